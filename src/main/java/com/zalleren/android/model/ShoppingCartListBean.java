/*
 * Holds a cart answer as public fields with no parsing of its own; each of the four lists starts
 * empty rather than null, so readers can iterate them without a null check unless something
 * reassigns them.
 */
package com.zalleren.android.model;

import com.zalleren.android.model.Order.OrderTotal;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart list answer: its lines, special offers, totals and messages.
 */
public class ShoppingCartListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public ArrayList<CartItem> cart_items = new ArrayList<>();
    public ArrayList<CartItem> special_offers = new ArrayList<>();
    public ArrayList<OrderTotal> cart_totals = new ArrayList<>();
    public ArrayList<String> messages = new ArrayList<>();
    public int total_results;
    public String dateStart;
    public String dateEnd;
    public double subTotalFreeGiftPrice;
}
