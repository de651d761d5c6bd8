/*
 * Holds one step of an order's status history, a display text with its formatted date and time,
 * read from JSON by the second constructor.
 */
package com.zalleren.android.model.Order;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * One step of an order's status history.
 */
public class OrderStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    public String display_text;
    public String formated_date;
    public String formated_time;

    public OrderStatus() {
    }

    /**
     * A null object leaves all three fields null; in a present object, a missing key gives empty
     * text.
     */
    public OrderStatus(JSONObject json) {
        if (json == null) {
            return;
        }
        display_text = json.optString("display_text");
        formated_date = json.optString("formated_date");
        formated_time = json.optString("formated_time");
    }
}
