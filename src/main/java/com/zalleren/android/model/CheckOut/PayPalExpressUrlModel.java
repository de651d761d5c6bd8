/*
 * Holds a payment page URL, its token, and the return and cancel URLs.
 */
package com.zalleren.android.model.CheckOut;

public class PayPalExpressUrlModel {

    public String paypal_url;
    public String ec_token;
    public String return_url;
    public String cancel_url;

}
