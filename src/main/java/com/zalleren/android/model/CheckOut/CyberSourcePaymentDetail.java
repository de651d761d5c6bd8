/*
 * Parses a card-payment detail object into a token, preorder and billing address ids, a nested
 * billing address, order totals, stored billing cards and the chosen card id.
 */
package com.zalleren.android.model.CheckOut;

import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.model.Order.OrderTotal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CyberSourcePaymentDetail {

    public String checkout_cybersource_token;
    public int unique_preorder_id;
    public int billing_address_id;
    public AddressFormat billing_address;
    public ArrayList<OrderTotal> order_totals;

    public ArrayList<CreditCardItem> cybersource_billing_cards;
    public int selected_card_id;

    public CyberSourcePaymentDetail() {}

    public CyberSourcePaymentDetail(JSONObject jsonObject) {
        // With a null object every field keeps its default, so both lists stay null rather than
        // empty.
        if (jsonObject == null) return;

        checkout_cybersource_token = jsonObject.optString("checkout_cybersource_token");
        unique_preorder_id = jsonObject.optInt("unique_preorder_id");

        billing_address_id = jsonObject.optInt("billing_address_id");
        // An AddressFormat is always built here, even when the key is absent and optJSONObject
        // yields null.
        billing_address = new AddressFormat(jsonObject.optJSONObject("billing_address"));

        order_totals = new ArrayList<>();
        JSONArray orderTotalsJsonArray = jsonObject.optJSONArray("order_totals");
        // The null check sits in the loop condition, so a missing array leaves order_totals empty.
        // An array of three entries adds three totals.
        for (int i=0; orderTotalsJsonArray != null && i<orderTotalsJsonArray.length(); i++) {
            order_totals.add(new OrderTotal(orderTotalsJsonArray.optJSONObject(i)));
        }

        cybersource_billing_cards = new ArrayList<>();
        JSONArray creditCardsJSONArray = jsonObject.optJSONArray("cybersource_billing_cards");
        for (int i=0; creditCardsJSONArray != null && i<creditCardsJSONArray.length(); i++) {
            // A non-object entry comes through as null, and CreditCardItem then returns an item
            // with every field at its default.
            cybersource_billing_cards.add(new CreditCardItem(creditCardsJSONArray.optJSONObject(i)));
        }

        selected_card_id = jsonObject.optInt("selected_card_id");
    }

}
