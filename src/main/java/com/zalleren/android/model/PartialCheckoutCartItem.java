package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One line of the cart page, which can be checked out on its own; message rows (mIsMsg) carry a notice instead of a product.
 */
public class PartialCheckoutCartItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String cart_item_id;
    public String cart_item_key;
    public String item_id;
    public String item_name;
    public String thumbnail_img_url;
    public String currency;
    public double original_price;
    public double sale_price;
    public double save_price;
    public double subSavePrice;
    public double price_reduction_after_added;
    public double group_buying_price;
    public int item_qty;
    public int qty_order_min;
    public int qty_order_max;
    public int group_type;
    public String display_skus;
    public String selected_skus;
    public String sale_status;
    public boolean is_discount;
    public boolean is_free_gift;
    public boolean is_subtotal_free_gift;
    public boolean is_group_buying;
    public boolean is_pay_zero;
    public long presellTime;
    public boolean checked;
    public boolean editChecked;
    public boolean showInvalidTop;
    public boolean isLastItem;
    public boolean hasDivider;
    public PromotionBean promotionBean;
    public boolean mIsMsg;
    public String mMsgType;
    public String mMsgContent;
    public String mMsgClass;
    public ArrayList<String> master_item_keys = new ArrayList<>();
    public HashSet<String> slave_item_keys = new HashSet<>();

    /** Reads one cart line of the cart list answer. */
    public static PartialCheckoutCartItem parseCartItem(JSONObject json) {
        PartialCheckoutCartItem item = new PartialCheckoutCartItem();
        if (json == null) {
            return item;
        }
        item.cart_item_id = json.optString("cart_item_id");
        item.cart_item_key = json.optString("cart_item_key");
        item.item_id = json.optString("item_id");
        item.item_name = json.optString("item_name");
        item.thumbnail_img_url = json.optString("thumbnail_img_url");
        item.currency = json.optString("currency");
        item.original_price = json.optDouble("original_price", 0);
        item.sale_price = json.optDouble("sale_price", 0);
        item.save_price = json.optDouble("save_price", 0);
        item.price_reduction_after_added = json.optDouble("price_reduction_after_added", 0);
        item.group_buying_price = json.optDouble("group_buying_price", 0);
        item.item_qty = json.optInt("item_qty");
        item.qty_order_min = json.optInt("qty_order_min");
        item.qty_order_max = json.optInt("qty_order_max");
        item.group_type = json.optInt("group_type");
        item.display_skus = json.optString("display_skus");
        item.selected_skus = json.optString("selected_skus");
        item.sale_status = json.optString("sale_status");
        item.is_discount = json.optBoolean("is_discount");
        item.is_free_gift = json.optBoolean("is_free_gift");
        item.is_subtotal_free_gift = json.optBoolean("is_subtotal_free_gift");
        item.is_group_buying = json.optBoolean("is_group_buying");
        item.checked = json.optBoolean("checked");
        JSONObject presell = json.optJSONObject("product_presell_info");
        if (presell != null) {
            item.presellTime = presell.optLong("presellTime");
        }
        CartItem.addStrings(json.optJSONArray("master_item_keys"), item.master_item_keys);
        CartItem.addStrings(json.optJSONArray("slave_item_keys"), item.slave_item_keys);
        return item;
    }

    /**
     * One chosen SKU value (sku id and value id).
     */
    public static class SelectSku implements Serializable {
        private static final long serialVersionUID = 1L;

        public String sku_id;
        public String value;

        public SelectSku() {
        }

        public SelectSku(String sku_id, String value) {
            this.sku_id = sku_id;
            this.value = value;
        }
    }
}
