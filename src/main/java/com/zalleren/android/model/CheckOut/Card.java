/*
 * Holds one saved card. It is filled either field by field after the no-argument constructor or
 * all at once from a JSON object.
 */
package com.zalleren.android.model.CheckOut;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * A saved card of a check-out.
 */
public class Card implements Serializable {
    private static final long serialVersionUID = 1L;

    public String card_id;
    public String card_name;
    public String card_icon;
    public String card_class;
    public String card_code;
    public String card_brand;

    public Card() {
    }

    /**
     * A null json leaves every field null, while a key missing from a non-null json becomes an
     * empty string.
     */
    public Card(JSONObject json) {
        if (json == null) {
            return;
        }
        card_id = json.optString("card_id");
        card_name = json.optString("card_name");
        card_icon = json.optString("card_icon");
        card_class = json.optString("card_class");
        card_code = json.optString("card_code");
        card_brand = json.optString("card_brand");
    }
}
