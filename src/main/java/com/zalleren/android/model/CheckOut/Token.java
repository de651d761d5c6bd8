/*
 * Serializable saved-card token built from JSON. It resembles CardToken but keeps token_id as a
 * string and has no valid_for_order.
 */
package com.zalleren.android.model.CheckOut;

import java.io.Serializable;

import org.json.JSONObject;

public class Token implements Serializable {

    public String token_id;
    public String subscription_id;
    public String pname;
    public String card_brand;
    public String card_type;
    public String card_no;
    public String pid;

    public Token() {}

    /**
     * A null object leaves every field null. Otherwise absent keys become empty strings, and a
     * numeric token_id is stored as text, so 15 becomes "15".
     */
    public Token(JSONObject jsonObject) {
        if (jsonObject == null) return;
        token_id = jsonObject.optString("token_id");
        subscription_id = jsonObject.optString("subscription_id");
        pname = jsonObject.optString("pname");
        card_brand = jsonObject.optString("card_brand");
        card_type = jsonObject.optString("card_type");
        card_no = jsonObject.optString("card_no");
        pid = jsonObject.optString("pid");
    }

}
