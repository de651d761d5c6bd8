/*
 * Holds the customer's reward list and reward totals; its two static helpers pass a JSON object on
 * to the item parsers and do not fill these lists.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * The customer's rewards and their totals.
 */
public class RewardData implements Serializable {
    private static final long serialVersionUID = 1L;

    public ArrayList<RewardItem> rewardList = new ArrayList<>();
    public ArrayList<RewardSummaryItem> summaryList = new ArrayList<>();

    /**
     * Delegates to RewardItem.parse, so it returns null for a null object.
     */
    public static RewardItem parseRewardItem(JSONObject json) {
        return RewardItem.parse(json);
    }

    /**
     * Delegates to RewardSummaryItem.parse, so it returns null for a null object.
     */
    public static RewardSummaryItem parseRewardSummaryItem(JSONObject json) {
        return RewardSummaryItem.parse(json);
    }
}
