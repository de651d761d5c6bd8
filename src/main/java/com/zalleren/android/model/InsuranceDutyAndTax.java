/*
 * Plain serializable holder for one duty-and-tax option. Every value, prices and currency
 * included, is kept as a string, so any math needs a conversion first.
 */
package com.zalleren.android.model;

import java.io.Serializable;

/**
 * Shipping tax schemes in "checkout" page
 */

public class InsuranceDutyAndTax implements Serializable {

    public String di_id;
    public String di_code;
    public String title;
    public String description;
    public String price;
    public String base_price;
    public String currency;
}
