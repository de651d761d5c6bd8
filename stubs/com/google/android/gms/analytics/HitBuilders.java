// Stand-in for Google Analytics v4 hit builders (com.google.android.gms:play-services-analytics; the
// classes live in play-services-analytics-impl), which are not served here. The builders only make
// the parameter map; nothing is sent.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Builders of analytics hits: each makes the hit's parameters as a map. */
public class HitBuilders {

    /**
     * Fields shared by every hit: products (as product1.*, product2.* ...), impressions (per
     * list), promotions and the product action.
     */
    @SuppressWarnings("unchecked")
    public static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new LinkedHashMap<>();
        private final List<Product> products = new ArrayList<>();
        private final Map<String, List<Product>> impressions = new LinkedHashMap<>();
        private final List<Promotion> promotions = new ArrayList<>();
        private ProductAction productAction;

        protected HitBuilder(String hitType) {
            // The hit type is stored under the plain key "hitType", and every setter here uses
            // plain names such as "category" or "revenue", whereas the library's build map uses
            // Measurement Protocol keys such as "&t" and "&ec".
            params.put("hitType", hitType);
        }

        protected T set(String name, String value) {
            params.put(name, value);
            return (T) this;
        }

        public T addProduct(Product product) {
            products.add(product);
            return (T) this;
        }

        public T addImpression(Product product, String impressionList) {
            List<Product> list = impressions.get(impressionList);
            if (list == null) {
                list = new ArrayList<>();
                impressions.put(impressionList, list);
            }
            list.add(product);
            return (T) this;
        }

        public T addPromotion(Promotion promotion) {
            promotions.add(promotion);
            return (T) this;
        }

        public T setProductAction(ProductAction action) {
            productAction = action;
            return (T) this;
        }

        public T setPromotionAction(String action) {
            return set("promotionAction", action);
        }

        /**
         * Keys here read like product1.id or impressionList2.product1.name rather than the
         * library's Measurement Protocol forms, so code reading this map sees other key names than
         * it would with the library.
         */
        public Map<String, String> build() {
            Map<String, String> result = new LinkedHashMap<>(params);
            if (productAction != null) {
                result.putAll(productAction.build());
            }
            for (int i = 0; i < products.size(); i++) {
                result.putAll(products.get(i).build("product" + (i + 1) + "."));
            }
            int listIndex = 1;
            for (Map.Entry<String, List<Product>> entry : impressions.entrySet()) {
                String prefix = "impressionList" + listIndex;
                result.put(prefix + ".name", entry.getKey());
                List<Product> list = entry.getValue();
                for (int i = 0; i < list.size(); i++) {
                    result.putAll(list.get(i).build(prefix + ".product" + (i + 1) + "."));
                }
                listIndex++;
            }
            for (int i = 0; i < promotions.size(); i++) {
                result.putAll(promotions.get(i).build("promotion" + (i + 1) + "."));
            }
            return result;
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

        public ScreenViewBuilder() {
            super("screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(String category) {
            return set("category", category);
        }

        public EventBuilder setAction(String action) {
            return set("action", action);
        }

        public EventBuilder setLabel(String label) {
            return set("label", label);
        }
    }

    public static class TransactionBuilder extends HitBuilder<TransactionBuilder> {

        public TransactionBuilder() {
            super("transaction");
        }

        public TransactionBuilder setTransactionId(String transactionId) {
            return set("transactionId", transactionId);
        }

        public TransactionBuilder setAffiliation(String affiliation) {
            return set("affiliation", affiliation);
        }

        public TransactionBuilder setRevenue(double revenue) {
            return set("revenue", Double.toString(revenue));
        }

        public TransactionBuilder setTax(double tax) {
            return set("tax", Double.toString(tax));
        }

        public TransactionBuilder setShipping(double shipping) {
            return set("shipping", Double.toString(shipping));
        }

        public TransactionBuilder setCurrencyCode(String currencyCode) {
            return set("currencyCode", currencyCode);
        }
    }

    public static class ItemBuilder extends HitBuilder<ItemBuilder> {

        public ItemBuilder() {
            super("item");
        }

        public ItemBuilder setTransactionId(String transactionId) {
            return set("transactionId", transactionId);
        }

        public ItemBuilder setName(String name) {
            return set("name", name);
        }

        public ItemBuilder setSku(String sku) {
            return set("sku", sku);
        }

        public ItemBuilder setCategory(String category) {
            return set("category", category);
        }

        public ItemBuilder setPrice(double price) {
            return set("price", Double.toString(price));
        }

        public ItemBuilder setQuantity(long quantity) {
            return set("quantity", Long.toString(quantity));
        }

        public ItemBuilder setCurrencyCode(String currencyCode) {
            return set("currencyCode", currencyCode);
        }
    }
}
