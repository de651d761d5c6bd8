/*
 * Holds a URL and detail text, both starting as empty strings rather than null.
 */
package com.zalleren.android.model.CheckOut;

public class AstropayModel {
    public String url="";
    public String detail="";
}
