/*
 * Turns a JSON object into a serializable saved-card record through a static factory. The factory
 * reads each field with a default, so missing keys become 0, empty strings or false.
 */
package com.zalleren.android.model.CheckOut;

import java.io.Serializable;

import org.json.JSONObject;

public class CardToken implements Serializable {

    public int token_id;
    public String subscription_id;
    public String pid;
    public String pname;
    public String card_type;
    public String card_brand;
    public String card_no;
    public boolean valid_for_order;

    /**
     * Returns null for a null input. Otherwise every field is read with an opt call that gives a
     * default instead of throwing. For example, an object without token_id yields token_id 0.
     */
    public static CardToken parseJasonCardToken(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        CardToken cardToken = new CardToken();
        try {
            // optInt also converts numeric strings, so "42" becomes 42 and a non-numeric value
            // becomes 0.
            cardToken.token_id = jsonObject.optInt("token_id");
            cardToken.subscription_id = jsonObject.optString("subscription_id", "");
            cardToken.pid = jsonObject.optString("pid", "");
            cardToken.pname = jsonObject.optString("pname", "");
            cardToken.card_type = jsonObject.optString("card_type", "");
            cardToken.card_brand = jsonObject.optString("card_brand", "");
            cardToken.card_no = jsonObject.optString("card_no", "");
            cardToken.valid_for_order = jsonObject.optBoolean("valid_for_order", false);
            return cardToken;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
