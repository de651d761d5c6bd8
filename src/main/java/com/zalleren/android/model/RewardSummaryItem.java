/*
 * Holds one reward total, its title, amount and display text as text, read from JSON by the static
 * parse.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * One total of the customer's rewards.
 */
public class RewardSummaryItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String amount;
    public String display_txt;

    /**
     * Returns null for a null object, as RewardData.parseRewardSummaryItem passes on; keys missing
     * from a present object become empty text.
     */
    public static RewardSummaryItem parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        RewardSummaryItem item = new RewardSummaryItem();
        item.title = json.optString("title");
        item.amount = json.optString("amount");
        item.display_txt = json.optString("display_txt");
        return item;
    }
}
