/*
 * Holds one reward of the customer, with amount, currency, expiry date and tip, amount text, type
 * and description, all as text read from JSON by the static parse.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * One reward of the customer's rewards.
 */
public class RewardItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String amount;
    public String currency;
    public String expire_date;
    public String expire_tip;
    public String amount_txt;
    public String type;
    public String description;

    /**
     * Returns null for a null object, so callers such as RewardData.parseRewardItem pass that on.
     * Keys missing from a present object become empty text, the amount included; it is never a
     * number.
     */
    public static RewardItem parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        RewardItem item = new RewardItem();
        item.amount = json.optString("amount");
        item.currency = json.optString("currency");
        item.expire_date = json.optString("expire_date");
        item.expire_tip = json.optString("expire_tip");
        item.amount_txt = json.optString("amount_txt");
        item.type = json.optString("type");
        item.description = json.optString("description");
        return item;
    }
}
