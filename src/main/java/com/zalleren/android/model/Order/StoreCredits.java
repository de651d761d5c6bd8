/*
 * Store-credit figures for checkout, with amounts, balance, currency and type all kept as strings.
 */
package com.zalleren.android.model.Order;

public class StoreCredits {
    public String payment_amount;

    public String type;
    public String balance;
    public String currency;
    public String base_payment_amount;
    public String extra_amount;
}
