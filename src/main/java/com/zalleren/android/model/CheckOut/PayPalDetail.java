/*
 * Serializable set of payment redirect URLs (payment, return, cancel and shopping) plus an invoice
 * number.
 */
package com.zalleren.android.model.CheckOut;

import java.io.Serializable;

public class PayPalDetail implements Serializable{

    public String paypal_url;
    public String return_url;
    public String cancel_url;
    public String shopping_url;
    public String invoice_number;

}
