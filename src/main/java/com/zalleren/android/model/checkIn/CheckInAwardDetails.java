/*
 * Builds an award list from the JSON object's "list" array, copying each entry's amount,
 * awardType, checkInDays and dateAddedDisplay into a new AwardItemDetail in array order.
 */
package com.zalleren.android.model.checkIn;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The awards the customer's check-ins earned.
 */
public class CheckInAwardDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    public ArrayList<AwardItemDetail> mAwardItemDetailList = new ArrayList<>();

    /**
     * Declared to return Object, but the value is always a CheckInAwardDetails; a null json or a
     * missing "list" gives an empty list, never null.
     */
    public static Object parseJsonObject(JSONObject json) {
        CheckInAwardDetails details = new CheckInAwardDetails();
        JSONArray list = json == null ? null : json.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject object = list.optJSONObject(i);
                // Entries that are not JSON objects, such as a bare number, are skipped, so the
                // result can be shorter than the array.
                if (object != null) {
                    AwardItemDetail item = new AwardItemDetail();
                    // A missing amount falls back to 0; the int fields get optInt's default of 0
                    // and the date an empty string.
                    item.amount = object.optDouble("amount", 0);
                    item.awardType = object.optInt("awardType");
                    item.checkInDays = object.optInt("checkInDays");
                    item.dateAddedDisplay = object.optString("dateAddedDisplay");
                    details.mAwardItemDetailList.add(item);
                }
            }
        }
        return details;
    }

    /**
     * One award: what it is, how much, after how many days and when.
     */
    public static class AwardItemDetail implements Serializable {
        private static final long serialVersionUID = 1L;

        public double amount;
        public int awardType;
        public int checkInDays;
        public String dateAddedDisplay;
    }
}
