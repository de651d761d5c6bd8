/*
 * Serializable shipping insurance option. Price, base price and currency are all strings, so any
 * arithmetic needs parsing first.
 */
package com.zalleren.android.model.CheckOut;

import java.io.Serializable;

public class ShippingInsurance implements Serializable{
    public String si_id;
    public String si_code;
    public String title;
    public String description;
    public String price;
    public String base_price;
    public String currency;

}
