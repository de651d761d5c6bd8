/*
 * Carries an add-on URL, its return URL, a success flag and a result message.
 */
package com.zalleren.android.model.CheckOut;

public class GCUrlModel {
    public boolean isSuccess;
    public String gc_addon_url;
    public String gc_addon_return_url;
    public String result_message;

}
