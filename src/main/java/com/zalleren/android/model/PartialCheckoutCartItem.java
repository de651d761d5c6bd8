/*
 * Turns one cart line of the cart list JSON into a flat object through the static parseCartItem,
 * which reads scalar fields, pre-sale info, icon ids, chosen SKUs and two nested objects passed to
 * Gson. Master and slave item keys are filled through CartItem.addStrings. The cart page also uses
 * its UI state flags and message fields, which the parser leaves at their defaults.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import org.json.JSONArray;
import org.json.JSONObject;

import com.zalleren.android.entity.flash.ProductFlashInfoEntity;
import com.zalleren.util.GsonUtils;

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
    /**
     * checked comes from the server; editChecked, showInvalidTop, isLastItem, hasDivider,
     * promotionBean and the four mMsg fields are not set by parseCartItem.
     */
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
    /**
     * A HashSet, so the same slave key is held once and the keys have no order, unlike
     * master_item_keys.
     */
    public HashSet<String> slave_item_keys = new HashSet<>();
    public long item_id_long;
    public double listing_price;
    public int discount;
    public boolean is_channel;
    public boolean isPreSell;
    /** Set by the cart page on the line that shows the cash-on-delivery tip. */
    public boolean isCodTips;
    public ArrayList<Integer> cart_item_icons = new ArrayList<>();
    public ArrayList<SelectSku> selectSkus = new ArrayList<>();
    public ProductFlashInfoEntity newProductFlashInfoRef;
    public ShippingFeeDiscountInfo shippingFeeDiscountInfoRef;

    /** Reads one cart line of the cart list answer. */
    public static PartialCheckoutCartItem parseCartItem(JSONObject json) {
        // Never returns null: a null json gives an item with every field at its default and the
        // collections empty.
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
        // Amounts that are missing or can't be read as numbers become 0 through the explicit
        // default.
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
        // isPreSell is set only when product_presell_info is an object; presellTime is then 0 if
        // that object lacks presellTime.
        JSONObject presell = json.optJSONObject("product_presell_info");
        if (presell != null) {
            item.presellTime = presell.optLong("presellTime");
            item.isPreSell = true;
        }
        // item_id is read a second time as a long; if it can't be read as a number, item_id_long
        // is 0 while item_id still holds its text.
        item.item_id_long = json.optLong("item_id");
        item.listing_price = json.optDouble("listing_price", 0);
        item.discount = json.optInt("discount");
        item.is_channel = json.optBoolean("is_channel");
        // Each array entry goes through optInt, so an entry that isn't a number adds 0 to
        // cart_item_icons.
        JSONArray icons = json.optJSONArray("cart_item_icons");
        if (icons != null) {
            for (int i = 0; i < icons.length(); i++) {
                item.cart_item_icons.add(icons.optInt(i));
            }
        }
        // The same key read as text above is read here as an object; for {"12":"45"} it adds
        // SelectSku("12","45"), one per key.
        JSONObject skus = json.optJSONObject("selected_skus");
        if (skus != null) {
            for (java.util.Iterator<String> keys = skus.keys(); keys.hasNext(); ) {
                String skuId = keys.next();
                item.selectSkus.add(new SelectSku(skuId, skus.optString(skuId)));
            }
        }
        // The nested object is turned back to text and read by Gson, so it stays null when the key
        // is absent or not an object.
        JSONObject flash = json.optJSONObject("newProductFlashInfoRef");
        if (flash != null) {
            item.newProductFlashInfoRef = GsonUtils.getGsonInstance().fromJson(flash.toString(), ProductFlashInfoEntity.class);
        }
        JSONObject shippingFee = json.optJSONObject("shippingFeeDiscountInfoRef");
        if (shippingFee != null) {
            item.shippingFeeDiscountInfoRef = GsonUtils.getGsonInstance().fromJson(shippingFee.toString(), ShippingFeeDiscountInfo.class);
        }
        // master_item_keys is an ordered list; slave_item_keys is the set declared above.
        CartItem.addStrings(json.optJSONArray("master_item_keys"), item.master_item_keys);
        CartItem.addStrings(json.optJSONArray("slave_item_keys"), item.slave_item_keys);
        return item;
    }

    /** The discount in percent, as the server gives it (20 for 20% off). */
    public int getDiscount() {
        // Returns the parsed value unchanged; 0 when the key was missing.
        return discount;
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

        /**
         * Stores the sku id and value id exactly as given, with no check for null.
         */
        public SelectSku(String sku_id, String value) {
            this.sku_id = sku_id;
            this.value = value;
        }
    }
}
