/*
 * Serializable payment method with id, code, display text, image URL and sort order.
 */
package com.zalleren.android.model.CheckOut;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentMethod implements Serializable {
    public String pm_id;
    public String pm_code;
    public String title;
    public String description;
    public String img_url;
    public String sort_order;

    /**
     * Created empty, so every instance starts with a usable card list.
     */
    public ArrayList<String> cards = new ArrayList<>();
}
