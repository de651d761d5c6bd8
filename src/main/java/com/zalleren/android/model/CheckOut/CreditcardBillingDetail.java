/*
 * Groups what a card payment step needs in one Serializable object. The card, address format and
 * order total lists start empty, so they can be appended to without a null check.
 */
package com.zalleren.android.model.CheckOut;

import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.model.Order.OrderTotal;
import com.zalleren.android.request.shoppingcart.ShopingCartListRequest;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A card payment of a check-out: the saved cards, billing address forms, totals and where the card form posts.
 */
public class CreditcardBillingDetail implements Serializable {
    /**
     * Java serialization also writes the nested objects, so Message, CardToken and the list
     * element types must be Serializable for writing to succeed.
     */
    private static final long serialVersionUID = 1L;

    public String api;
    public ShopingCartListRequest.Message message;
    public String unique_preorder_id;
    public String billing_address_id;
    public String selected_card_id;
    public String checkout_cybersource_token;
    public CardToken cardToken;
    public String action_url;
    public String post_data;
    public boolean token_enabled;
    public ArrayList<Card> mCardList = new ArrayList<>();
    public ArrayList<AddressFormat> mAddressFormatList = new ArrayList<>();
    public ArrayList<OrderTotal> OrderTotalList = new ArrayList<>();
}
