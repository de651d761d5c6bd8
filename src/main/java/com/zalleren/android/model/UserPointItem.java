/*
 * Builds one points record from a JSON object through a static parser that copies five keys into
 * public fields of the same names.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * One record of the customer's points.
 */
public class UserPointItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public int point_from;
    public int amount;
    public String src_content;
    public String display_content;
    public String create_date;

    public static UserPointItem parseUserPointItem(JSONObject json) {
        // A null object yields null rather than an empty item, so code building a list from this
        // must skip nulls.
        if (json == null) {
            return null;
        }
        UserPointItem item = new UserPointItem();
        // The opt getters never throw: a missing or unconvertible key gives 0 or an empty string,
        // so a sparse record still parses.
        item.point_from = json.optInt("point_from");
        item.amount = json.optInt("amount");
        item.src_content = json.optString("src_content");
        item.display_content = json.optString("display_content");
        item.create_date = json.optString("create_date");
        return item;
    }
}
