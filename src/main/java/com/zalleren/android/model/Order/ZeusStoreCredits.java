/*
 * Store-credit data with separate general, balance, used and reward values, all held as strings.
 */
package com.zalleren.android.model.Order;

public class ZeusStoreCredits {

    public String general_sc_amount; // 全场通用
    public String general_sc_amount_value; // 全场通用

    public String type;
    public String balance;
    public String currency;

    /**
     * Unlike StoreCredits, this class keeps the store-credit balance and the used amounts in their
     * own fields.
     */
    public String storecredit_balance;
    public String storecredit_used_value;
    public String storecredit_used_currency_value;

    public String base_payment_amount;
    public String rewardValue;
}
