/*
 * Turns a JSON object of promotion rules into typed Promotion entries. Each entry is stored in its
 * own field and appended to promotionArrayList, whose order is the order of appending. Both
 * constructors walk the same keys: a single shipping rule (the local variant is preferred), a
 * free-shipping module, shipping groups, and amount, price and quantity rules. After those come
 * entries built only from a type name. The second constructor also adds a cash-on-delivery entry
 * with a currency symbol, and its free-shipping branch appends fewer entries than setList.
 * Shipping method titles come from the optional shipping_module_titles object and are passed down
 * into each parsed detail.
 */
package com.zalleren.android.model;

import android.text.TextUtils;

import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.FileUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromotionInfor implements Serializable {
    /**
     * These strings are keys in the incoming JSON and also the promotionType tag stored on each
     * Promotion. CASH_ON_DELIVERY and REWARD_EFFECT_VALUE serve only as tags, because those
     * entries come from constructor arguments rather than from a key.
     */
    public static final String SHIPPING_SINGLE_LOCAL = "shipping_single_local";
    public static final String SHIPPINT_SINGLE = "shipping_single";
    public static final String FREE_SHIPPING_MODULE = "free_shipping_module";
    public static final String SHIPPING_GROUPS = "shipping_groups";
    public static final String AMOUNT_GROUP = "amount_group";
    public static final String PRICE_SINGLE = "price_single";
    public static final String PRICE_GROUP = "price_group";
    public static final String QUANTITY_SINGLE = "quantity_single";
    public static final String QUANTITY_GROUP = "quantity_group";
    public static final String REWARD_EFFECT_VALUE = "reward_effect_value";
    public static final String CASH_ON_DELIVERY = "cash_on_delivery";

    /**
     * Most entries set one of the fields below and are also appended here. A field can be set
     * without its entry being appended (see the free-shipping choice), and shippingGroup ends up
     * holding only the last group parsed.
     */
    public ArrayList<Promotion> promotionArrayList = new ArrayList<>();
    public Promotion shippingSingle;
    public Promotion shippingSingleLocal;
    public Promotion freeShippingModule;
    public Promotion shippingGroup;
    public Promotion amountGroup;
    public Promotion priceSingle;
    public Promotion priceGroup;
    public Promotion quantitySingle;
    public Promotion quantityGroup;
    public Promotion rewardEffectValue;
    public Promotion cashOnDelivery;
    /**
     * free_shipping_module holds the raw value of that key. free_shipping_title is that value
     * looked up in shipping_module_titles, and stays null when there is no match.
     */
    public String free_shipping_module;
    public String free_shipping_title;


    /**
     * This is an inner (non-static) class, so each instance is tied to the PromotionInfor that
     * created it, and serializing one also serializes that outer object. Rules parsed from JSON
     * fill the rule fields. Entries built from a type name alone carry only promotionType and, for
     * cash on delivery, the price text.
     */
    public class Promotion implements Serializable {
        public String discount_effect_type;
        public String discount_type_id;
        public String not_valid_after;
        public String not_valid_before;
        public String discount_group_type_id;
        public String discount_rule_id;
        public String category_id;
        public String category_name;
        public ArrayList<PromotionDetail> promotionList;
        public String link;

        public boolean is_all_order;
        public String promotionType;
        public String cash_on_delivery_price_text;

        public Promotion(){

        }

        public Promotion(String promotionType){
            this.promotionType = promotionType;
        }

        public Promotion(String promotionType, String cash_on_delivery_price_text){
            this.promotionType = promotionType;
            this.cash_on_delivery_price_text = cash_on_delivery_price_text;
        }

        /**
         * Missing string keys become empty strings through optString, and a missing is_all_order
         * becomes false. link stays null unless its key is present. The rule's parameters come
         * from discount_effect_parameters through parseList.
         */
        public Promotion(JSONObject json, String promotionType, JSONObject titleJsonObject) {
            this.promotionType = promotionType;
            category_id = json.optString("category_id");
            category_name = json.optString("category_name");
            discount_effect_type = json.optString("discount_effect_type");
            discount_group_type_id = json.optString("discount_group_type_id");
            discount_rule_id = json.optString("discount_rule_id");
            discount_type_id = json.optString("discount_type_id");
            not_valid_after = json.optString("not_valid_after");
            not_valid_before = json.optString("not_valid_before");
            promotionList = parseList(json.optJSONArray("discount_effect_parameters"), titleJsonObject);
            is_all_order = json.optBoolean("is_all_order");
            if (json.has("link"))
                link = json.optString("link");
        }

        /**
         * Builds one PromotionDetail per array element. A missing pricing_parameter becomes NaN
         * and a missing discount_off becomes 0. The title is filled only when the method is
         * non-empty and the titles object has that method as a key; for example, method "standard"
         * with titles {"standard":"Standard"} gives the title "Standard".
         */
        public ArrayList<PromotionDetail> parseList(JSONArray json, JSONObject titleJsonObject) {

            ArrayList<PromotionDetail> list = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                JSONObject obj = json.optJSONObject(i);
                PromotionDetail detail = new PromotionDetail();
                detail.pricing_parameter = obj.optDouble("pricing_parameter");
                detail.discount_off = obj.optInt("discount_off");
                detail.pricing_type = obj.optString("pricing_type");
                detail.quantity_min = obj.optString("quantity_min");
                detail.subtotal_min = obj.optString("subtotal_min");
                detail.shipping_method = obj.optString("shipping_method");
                // The string comparison also skips a titles object whose text form is "null".
                if (!TextUtils.isEmpty(detail.shipping_method) && titleJsonObject != null && !titleJsonObject.toString().equals("null")) {
                    if (titleJsonObject.has(detail.shipping_method)) {
                        detail.shipping_method_title = titleJsonObject.optString(detail.shipping_method);
                    }
                }
                list.add(detail);
            }
            return list;
        }
    }


    public PromotionInfor(JSONObject words, double reward_effect_value) {
        setList(words, reward_effect_value);
    }

    /**
     * Returns null for a null object or one whose text form is "null"; otherwise it parses a full
     * rule from the object.
     */
    public Promotion getItem(JSONObject json, String promotionType, JSONObject titleJsonObject) {
        if (json != null && !json.toString().equals("null")) {
            return new Promotion(json, promotionType, titleJsonObject);
        } else {
            return null;
        }
    }

    /**
     * Builds an entry that carries only its type, for entries whose content is not in the JSON,
     * such as the free-shipping module and the reward entry.
     */
    public Promotion getItem(String promotionType){
        Promotion promotion = new Promotion(promotionType);
        return promotion;

    }

    /**
     * Works like the one-argument form but adds display text. It is used for cash on delivery,
     * with the currency symbol already prefixed.
     */
    public Promotion getItem(String promotionType, String cash_on_delivery_price_text){
        Promotion promotion = new Promotion(promotionType, cash_on_delivery_price_text);
        return promotion;

    }

    /**
     * Fills the fields and promotionArrayList from words; when words is null, only the reward
     * entry can be added. The first constructor calls it once, and a second call would append to
     * the existing list.
     */
    public void setList(JSONObject words, double reward_effect_value) {
        if (words != null) {
            JSONObject word = words.optJSONObject(SHIPPING_SINGLE_LOCAL);
            JSONObject titleJsonObject = null;
            if (words.has("shipping_module_titles")) {
                titleJsonObject = words.optJSONObject("shipping_module_titles");
            }
            if(word != null){
                shippingSingleLocal = getItem(word, SHIPPING_SINGLE_LOCAL, titleJsonObject);
                promotionArrayList.add(shippingSingleLocal);
            }
            word = words.optJSONObject(SHIPPINT_SINGLE);
            // The single rule is parsed only when no local variant exists, so at most one of
            // shippingSingleLocal and shippingSingle is set.
            if (word != null && words.optJSONObject(SHIPPING_SINGLE_LOCAL) == null) {
                shippingSingle = getItem(word, SHIPPINT_SINGLE, titleJsonObject);
            }


            free_shipping_module = words.optString(FREE_SHIPPING_MODULE);
            // optString turns a JSON null into the text "null", which skips the module. A missing
            // key yields an empty string, which still creates the entry but finds no title.
            if(!free_shipping_module.equals("null")){
                freeShippingModule = getItem(FREE_SHIPPING_MODULE);
                if (!TextUtils.isEmpty(free_shipping_module) && titleJsonObject != null && titleJsonObject.has(free_shipping_module)) {
                    free_shipping_title = titleJsonObject.optString(free_shipping_module);
                }
            }

            // When both a single shipping rule and a free-shipping module exist, the loop stops at
            // the first detail with discount_off 100. For example, discounts [50, 100] set isSame
            // at index 1, so only shippingSingle is appended. Discounts [50, 80] end with isSame
            // false, so the module is appended before the single rule.
            if(shippingSingle != null && freeShippingModule != null){
                // shipping_single 中有 100% 折扣的条件时，只显示 shipping_single
                boolean isSame = false;
                int size = shippingSingle.promotionList.size();
                for(int i = 0; i < size; i++){
                    if(shippingSingle.promotionList.get(i).discount_off == 100){
                        isSame = true;
                    } else {
                        isSame = false;
                    }
                    if(isSame){
                        break;
                    }
                }
                if(isSame){
                    promotionArrayList.add(shippingSingle);
                } else {
                    if(shippingSingleLocal == null){
                        promotionArrayList.add(freeShippingModule);
                        promotionArrayList.add(shippingSingle);
                    }
                }
            } else {
                if(shippingSingle != null){
                    promotionArrayList.add(shippingSingle);
                } else if(freeShippingModule != null) {
                    promotionArrayList.add(freeShippingModule);
                }
            }


            // Each key of shipping_groups becomes its own entry, in key iteration order;
            // shippingGroup is overwritten on each pass.
            word = words.optJSONObject(SHIPPING_GROUPS);
            if(word != null){
                Iterator it = word.keys();
                while (it.hasNext()){
                    shippingGroup = getItem(word.optJSONObject((String) it.next()), SHIPPING_GROUPS, titleJsonObject);
                    promotionArrayList.add(shippingGroup);
                }
            }

            // The remaining rule types follow in a fixed order: amount group, price single, price
            // group, quantity single, then quantity group.
            word = words.optJSONObject(AMOUNT_GROUP);
            if(word != null) {
                amountGroup = getItem(word, AMOUNT_GROUP, titleJsonObject);
                promotionArrayList.add(amountGroup);
            }


            word = words.optJSONObject(PRICE_SINGLE);
            if (word != null) {
                priceSingle = getItem(word, PRICE_SINGLE, titleJsonObject);
                promotionArrayList.add(priceSingle);
            }

            word = words.optJSONObject(PRICE_GROUP);
            if(word != null) {
                priceGroup = getItem(word, PRICE_GROUP, titleJsonObject);
                promotionArrayList.add(priceGroup);
            }

            word = words.optJSONObject(QUANTITY_SINGLE);
            if(word != null) {
                quantitySingle = getItem(word, QUANTITY_SINGLE, titleJsonObject);
                promotionArrayList.add(quantitySingle);
            }

            word = words.optJSONObject(QUANTITY_GROUP);
            if(word != null) {
                quantityGroup = getItem(word, QUANTITY_GROUP, titleJsonObject);
                promotionArrayList.add(quantityGroup);
            }
        }

        // Any non-zero reward value, positive or negative, adds a reward entry at the end, even
        // when words is null.
        if (reward_effect_value != 0) {
            rewardEffectValue = getItem(REWARD_EFFECT_VALUE);
            promotionArrayList.add(rewardEffectValue);
        }
    }


    /**
     * Repeats setList's parsing, then adds a cash-on-delivery entry ahead of the reward entry.
     */
    public PromotionInfor(JSONObject words, double reward_effect_value,
                          String currency, String cash_on_delivery_price_text) {
        if (words != null) {
            JSONObject word = words.optJSONObject(SHIPPING_SINGLE_LOCAL);
            JSONObject titleJsonObject = null;
            if (words.has("shipping_module_titles")) {
                titleJsonObject = words.optJSONObject("shipping_module_titles");
            }
            if(word != null){
                shippingSingleLocal = getItem(word, SHIPPING_SINGLE_LOCAL, titleJsonObject);
                promotionArrayList.add(shippingSingleLocal);
            }
            word = words.optJSONObject(SHIPPINT_SINGLE);
            if (word != null && words.optJSONObject(SHIPPING_SINGLE_LOCAL) == null) {
                shippingSingle = getItem(word, SHIPPINT_SINGLE, titleJsonObject);
            }

            free_shipping_module = words.optString(FREE_SHIPPING_MODULE);
            if(!free_shipping_module.equals("null")){
                freeShippingModule = getItem(FREE_SHIPPING_MODULE);
                if (!TextUtils.isEmpty(free_shipping_module) && titleJsonObject != null && titleJsonObject.has(free_shipping_module)) {
                    free_shipping_title = titleJsonObject.optString(free_shipping_module);
                }
            }

            if(shippingSingle != null && freeShippingModule != null){
                // shipping_single 中有 100% 折扣的条件时，只显示 shipping_single
                boolean isSame = false;
                int size = shippingSingle.promotionList.size();
                for(int i = 0; i < size; i++){
                    if(shippingSingle.promotionList.get(i).discount_off == 100){
                        isSame = true;
                    } else {
                        isSame = false;
                    }
                    if(isSame){
                        break;
                    }
                }
                if(isSame){
                    promotionArrayList.add(shippingSingle);
                } else {
                    // When there is no 100% discount, this constructor appends only the
                    // free-shipping module. shippingSingle stays set but is left out of the list,
                    // whereas setList appends both.
                    if(shippingSingleLocal == null){
                        promotionArrayList.add(freeShippingModule);
                    }
                }
            } else {
                if(shippingSingle != null){
                    promotionArrayList.add(shippingSingle);
                } else if(freeShippingModule != null) {
                    promotionArrayList.add(freeShippingModule);
                }
            }


            word = words.optJSONObject(SHIPPING_GROUPS);
            if(word != null){
                Iterator it = word.keys();
                while (it.hasNext()){
                    shippingGroup = getItem(word.optJSONObject((String) it.next()), SHIPPING_GROUPS, titleJsonObject);
                    promotionArrayList.add(shippingGroup);
                }
            }

            word = words.optJSONObject(AMOUNT_GROUP);
            if(word != null) {
                amountGroup = getItem(word, AMOUNT_GROUP, titleJsonObject);
                promotionArrayList.add(amountGroup);
            }


            word = words.optJSONObject(PRICE_SINGLE);
            if (word != null) {
                priceSingle = getItem(word, PRICE_SINGLE, titleJsonObject);
                promotionArrayList.add(priceSingle);
            }

            word = words.optJSONObject(PRICE_GROUP);
            if(word != null) {
                priceGroup = getItem(word, PRICE_GROUP, titleJsonObject);
                promotionArrayList.add(priceGroup);
            }

            word = words.optJSONObject(QUANTITY_SINGLE);
            if(word != null) {
                quantitySingle = getItem(word, QUANTITY_SINGLE, titleJsonObject);
                promotionArrayList.add(quantitySingle);
            }

            word = words.optJSONObject(QUANTITY_GROUP);
            if(word != null) {
                quantityGroup = getItem(word, QUANTITY_GROUP, titleJsonObject);
                promotionArrayList.add(quantityGroup);
            }
        }

        // An empty currency falls back to the one saved under pref_currency. The symbol is what
        // getSymbolLeft returns for that currency, or getSymbold's result when that is empty.
        if(TextUtils.isEmpty(currency)){
            currency = FileUtil.loadString("pref_currency");
        }
        String symbold = AppConfigUtil.getInstance().getSymbolLeft(currency);
        if(TextUtils.isEmpty(symbold)){
            symbold = AppConfigUtil.getInstance().getSymbold(currency);
        }
        // The entry is added only for non-empty text; for example, symbol "$" and text "5.00" give
        // "$5.00". It comes after all JSON rules and before the reward entry.
        if(!TextUtils.isEmpty(cash_on_delivery_price_text)){
            cashOnDelivery = getItem(CASH_ON_DELIVERY, symbold +cash_on_delivery_price_text);
            promotionArrayList.add(cashOnDelivery);
        }

        if (reward_effect_value != 0) {
            rewardEffectValue = getItem(REWARD_EFFECT_VALUE);
            promotionArrayList.add(rewardEffectValue);
        }
    }







    /**
     * Holds one parameter set of a rule, filled by parseList. parseList never sets type, so it is
     * 0 on every parsed detail.
     */
    public class PromotionDetail implements Serializable{
        public double pricing_parameter;
        public int discount_off;
        public String pricing_type;
        public String shipping_method;
        public String quantity_min;
        public String shipping_method_title;
        public int type;
        public String subtotal_min;
    }
}
