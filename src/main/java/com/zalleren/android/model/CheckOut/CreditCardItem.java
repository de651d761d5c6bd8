/*
 * Describes one selectable billing card, filled from JSON by its constructor.
 */
package com.zalleren.android.model.CheckOut;

import org.json.JSONObject;

public class CreditCardItem {

    public int card_id;
    public String card_code;
    public String card_name;
    public String card_brand;
    public String card_type;
    public String card_icon;

    public CreditCardItem() {}

    /**
     * A null object leaves every field at its default, 0 or null. Otherwise optString turns a
     * missing key into an empty string, and optInt turns one into 0.
     */
    public CreditCardItem(JSONObject jsonObject) {
        if (jsonObject == null) return;
        card_id = jsonObject.optInt("card_id");
        card_code = jsonObject.optString("card_code");
        card_name = jsonObject.optString("card_name");
        card_brand = jsonObject.optString("card_brand");
        card_type = jsonObject.optString("card_type");
        card_icon = jsonObject.optString("card_icon");
    }

}
