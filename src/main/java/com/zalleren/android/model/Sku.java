/*
 * Holds one product option definition as public string fields, with nested types for custom
 * images, custom option groups and their items. Only the nested parts are parsed here:
 * parseCustomSku builds a CustomSku with one CustomSkuItem per entry of its items array.
 * CustomImag and CustomSkuItem each read their own fields from a JSON object in a constructor. The
 * toString methods build readable text from the field values.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sku implements Serializable {
    /**
     * Every value here is kept as text, including custom_price, unlike the int price in
     * CustomSkuItem.
     */
    public String title, allow_blank, sku_id, parent_id, mode, mode_key, name, sku_type, custom_price, sizeSuggestion;
    /**
     * values and child start as null, not empty lists.
     */
    public ArrayList<Value> values;
    public ArrayList<Sku.CustomSku> child;
    public String custom_name;
    public String custom_text;
    public Sku.CustomImag custom_img;
    public String curtain_price_least;
    public String curtain_price_most;

    public Sku() {
    }

    public static class CustomImag implements Serializable {
        public String big;
        public String small;

        public CustomImag() {
        }

        /**
         * A null object leaves both URLs null; missing keys give "".
         */
        public CustomImag(JSONObject ci) {
            if (ci == null)
                return;
            big = ci.optString("big");
            small = ci.optString("small");

        }
    }

    public static class CustomSkuItem implements Serializable {
        public String quantity;
        public String title;
        public String value_id;
        /**
         * optInt converts numeric strings and yields 0 for a missing or non-numeric price.
         */
        public int price = 0;
        public String sku_id;
        public String name;

        public CustomSkuItem() {

        }

        @Override
        public String toString() {
            return "CustomSkuItem{" +
                "quantity='" + quantity + '\'' +
                ", title='" + title + '\'' +
                ", value_id='" + value_id + '\'' +
                ", price=" + price +
                ", sku_id='" + sku_id + '\'' +
                ", name='" + name + '\'' +
                '}';
        }

        /**
         * A null object leaves every string field null and price at 0.
         */
        public CustomSkuItem(JSONObject jo) {
            if (jo == null)
                return;
            this.quantity = jo.optString("quantity");
            this.title = jo.optString("title");
            this.value_id = jo.optString("value_id");
            this.price = jo.optInt("price");
            this.sku_id = jo.optString("sku_id");
            this.name = jo.optString("name");
        }
    }

    public static class CustomSku implements Serializable {
        public String title;
        public String mode_key;
        public ArrayList<Sku.CustomSkuItem> customSkuItems;
    }

    /**
     * Returns null only for a null object; otherwise the result always has a non-null item list,
     * which is empty when "items" is missing.
     */
    public static Sku.CustomSku parseCustomSku(JSONObject jo) {
        if (jo == null)
            return null;
        Sku.CustomSku customSku = new Sku.CustomSku();
        customSku.title = jo.optString("title");
        customSku.mode_key = jo.optString("mode_key");
        ArrayList<Sku.CustomSkuItem> customSkuItemsList = new ArrayList<Sku.CustomSkuItem>();
        JSONArray items = jo.optJSONArray("items");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                // optJSONObject gives null for a non-object entry, and that entry becomes a
                // CustomSkuItem with null fields rather than being skipped.
                customSkuItemsList.add(new Sku.CustomSkuItem(items.optJSONObject(i)));
            }
        }
        customSku.customSkuItems = customSkuItemsList;
        return customSku;

    }

    @Override
    public String toString() {
        // sizeSuggestion is not printed. child entries print with default object text because
        // CustomSku defines no toString.
        return "Sku{" +
            "sku_id='" + sku_id + '\'' +
            ", parent_id='" + parent_id + '\'' +
            ", name='" + name + '\'' +
            ", title='" + title + '\'' +
            ", mode='" + mode + '\'' +
            ", mode_key='" + mode_key + '\'' +
            ", allow_blank='" + allow_blank + '\'' +
            ", values=" + values +
            ", child=" + child +
            ", custom_name='" + custom_name + '\'' +
            ", custom_price='" + custom_price + '\'' +
            ", custom_text='" + custom_text + '\'' +
            ", sku_type='" + sku_type + '\'' +
            ", custom_img=" + custom_img +
            ", curtain_price_least='" + curtain_price_least + '\'' +
            ", curtain_price_most='" + curtain_price_most + '\'' +
            '}';
    }
}
