/*
 * Builds Google Analytics hit maps together with parallel plain-text "log" maps, and keeps them in
 * a local database queue as TrackDataEntity rows. Each row is serialized with Gson and read back
 * later by priority and time. Product impressions do not get a row each: they are buffered in a
 * shared static list per section and written as one priority-101 row. A batch is written when the
 * section changes, when the buffer is full, or when insertTrackData stores any other priority.
 * Upload capacity and the last upload time are kept as single rows with id 0.
 */
package com.zalleren.android.analytics;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;
import com.google.gson.Gson;
import com.zalleren.android.analytics.bean.ProductDisplayTrackData;
import com.zalleren.android.analytics.database.AddedProductEntity;
import com.zalleren.android.analytics.database.TrackCapacityEntity;
import com.zalleren.android.analytics.database.TrackDataEntity;
import com.zalleren.android.analytics.database.TrackLastTimeEntity;
import com.zalleren.android.analytics.database.dao.AddedProductEntityDao;
import com.zalleren.android.analytics.database.dao.TrackDataEntityDao;
import com.zalleren.android.analytics.track.PurchaseParams;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.entity.pay.PayResultSuccessDetailEntity;
import com.zalleren.android.model.CartEntity;
import com.zalleren.android.model.CartItem;
import com.zalleren.android.model.CheckOut.CheckoutSuccessDetail;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.Order.OrderItem;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TrackDataManager {
    /**
     * Serializes the hit maps and log maps into the JSON strings stored on each TrackDataEntity.
     */
    private final Gson mGson = new Gson();
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile TrackDataManager sInstance;

    /**
     * The lazy singleton is checked once without the lock and once inside it. Concurrent first
     * callers therefore create exactly one manager, and with it one impression buffer.
     */
    public static TrackDataManager getInstance() {
        if (sInstance == null) {
            synchronized (TrackDataManager.class) {
                if (sInstance == null)
                    sInstance = new TrackDataManager();
            }
        }
        return sInstance;
    }

    /**
     * The static impression buffer is created here, not at its declaration, so it only exists once
     * getInstance has built the manager.
     */
    private TrackDataManager() {
        mProductDisplayTrackDatas = new CopyOnWriteArrayList<>();
    }

    /**
     * Pending product impressions that have not yet been written to the database, at most 20 and
     * normally all from one section. Copy-on-write lets flushProductDisplayData iterate over a
     * snapshot while another thread adds, without ConcurrentModificationException.
     */
    private static CopyOnWriteArrayList<ProductDisplayTrackData> mProductDisplayTrackDatas;

    /**
     * Section of the impressions now in the buffer; it starts empty and is only replaced when a
     * new batch starts.
     */
    private static String mCurrentProductSection = "";

    /**
     * Actions understood by the product and promotion builders. The name string is what
     * generateProductLogData and generatePromotionLogData write under the "action" key.
     */
    public enum ACTION {
        ACTION_DISPLAY("action_display", 0),
        ACTION_CLICK("action_click", 1),
        ACTION_DETAIL("action_detail", 2),
        ACTION_PURCHASE("action_purchase", 3),
        ACTION_REFUND("action_refund", 4),
        ACTION_CHECKOUT("action_checkout", 5),
        ACTION_CHECKOUT_OPTIONS("action_checkout_options", 6),
        ACTION_ADD("action_add", 7),
        ACTION_REMOVE("action_remove", 8);

        ACTION(String name, int value) {
            this.name = name;
            this.value = value;
        }

        private final String name;
        private final int value;
    }

    /**
     * Turns every buffered impression into one screen-view hit, each impression listed under its
     * own section name. The hit is stored at priority 101 with the first item's screen name. For
     * example, three buffered impressions become a single row with three impressions. An empty
     * buffer stores nothing.
     */
    public void flushProductDisplayData() {
        if (!mProductDisplayTrackDatas.isEmpty()) {
            TrackDataEntity entity = new TrackDataEntity();
            HitBuilders.ScreenViewBuilder builder;
            try {
                builder = new HitBuilders.ScreenViewBuilder();
                for (ProductDisplayTrackData data : mProductDisplayTrackDatas) {
                    builder.addImpression(data.toProduct(), data.getSection());
                }
                entity.setMTrackTime(System.currentTimeMillis());
                entity.setMPriority(101);
                entity.setMTrackType("track_type_enhancement");
                entity.setMScreenName(mProductDisplayTrackDatas.get(0).getScreenName());
                // The same built map is serialized for both the track and the log column, so an
                // impression row's log data mirrors its hit data.
                entity.setMTrackData(mGson.toJson(builder.build()));
                entity.setMLogData(mGson.toJson(builder.build()));
                BoxApplication.getInstance().getGreenDaoSession().getTrackDataEntityDao().insert(entity);
                // The buffer is cleared only after the insert returns. If building or inserting
                // throws, the impressions stay buffered and are tried again on the next flush.
                mProductDisplayTrackDatas.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the full overload with no custom dimensions.
     */
    public void insertTrackData(int priority, String trackType, String screenName, Map<String, String> trackData, Map<String, String> logData) {
        insertTrackData(priority, trackType, screenName, trackData, logData, null);
    }

    /**
     * Queues one hit as a database row; a null trackData stores nothing. This is what happens to
     * the null that generateProductTrackData returns while it buffers an impression. Priority 101
     * is reserved for impression batches, and every other priority flushes the buffer first.
     */
    public void insertTrackData(int priority, String trackType, String screenName, Map<String, String> trackData, @Nullable Map<String, String> logData, @Nullable Map<String, String> customDimensions) {
        if (trackData == null) {
            return;
        }
        // Any other hit first writes out the pending product impressions
        if (priority != 101) {
            flushProductDisplayData();
        }
        // The timestamp is taken after the flush, so the flushed impression row always gets an
        // earlier or equal track time than this hit. The two keep their order when rows are read
        // oldest first.
        TrackDataEntity entity = new TrackDataEntity();
        entity.setMTrackTime(System.currentTimeMillis());
        entity.setMPriority(priority);
        entity.setMTrackType(trackType);
        entity.setMScreenName(screenName);
        entity.setMTrackData(mGson.toJson(trackData));
        // Log data is optional; when null, the log column is left unset on the entity.
        if (logData != null) entity.setMLogData(mGson.toJson(logData));
        // A null dimensions map is still serialized; Gson turns null into the text "null", which
        // is stored as is.
        entity.setMTrackDimensionValues(mGson.toJson(customDimensions));
        try {
            // An insert failure is only printed, so this hit is dropped without notice to the
            // caller.
            BoxApplication.getInstance().getGreenDaoSession().getTrackDataEntityDao().insert(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A log map holding only the track type tag, matching the empty hit from
     * generateScreenUrlTrackData.
     */
    public Map<String, String> generateScreenLogData() {
        Map<String, String> logData = new HashMap<>();
        logData.put("track_type", "track_type_screen");
        return logData;
    }

    /**
     * Numbers are stored as strings through string concatenation; price 12.5 becomes "12.5" and
     * quantity 2 becomes "2". Null text arguments are kept as null values in the HashMap.
     */
    public Map<String, String> generateItemlogData(String transactionId, String name, String sku, String category,
                                                   double price, long quantity, String currencyCode) {
        Map<String, String> logData = new HashMap<>();
        logData.put("track_type", "track_type_item");
        logData.put("id", transactionId);
        logData.put("name", name);
        logData.put("sku", sku);
        logData.put("category", category);
        logData.put("price", price + "");
        logData.put("quantity", quantity + "");
        logData.put("currency", currencyCode);
        return logData;
    }

    /**
     * Only the currency code goes through + "", so a null currency is stored as the text "null"
     * while other null strings stay null values.
     */
    public Map<String, String> generateTransactionLogData(String transactionId, String transactionAffiliation, double transactionRevenue,
                                                          double transactionTax, double transactionShipping, String transactionCurrencyCode) {
        Map<String, String> logData = new HashMap<>();
        logData.put("track_type", "track_type_transaction");
        logData.put("transactionId", transactionId);
        logData.put("affiliation", transactionAffiliation);
        logData.put("revenue", transactionRevenue + "");
        logData.put("tax", transactionTax + "");
        logData.put("shipping", transactionShipping + "");
        logData.put("currencyCode", transactionCurrencyCode + "");
        return logData;
    }

    public Map<String, String> generateUrlLogData() {
        Map<String, String> logData = new HashMap<>();
        logData.put("track_type", "track_type_url");
        return logData;
    }

    /**
     * Category and action get the same "android_" prefix as generateEventTrackData, so log and hit
     * agree; category "cart" becomes "android_cart".
     */
    public Map<String, String> generateEventLogData(String eventCategory, String eventAction, String eventLable) {
        Map<String, String> logData = new HashMap<>();
        logData.put("track_type", "track_type_event");
        logData.put("eventCategoty", "android_" + eventCategory);
        logData.put("eventAction", "android_" + eventAction);
        logData.put("eventLabel", eventLable);
        return logData;
    }

    /**
     * Text fields are added only when AppUtil.isEmptyString reports them non-empty, so absent
     * values leave the key out entirely. Position, price and the action name are always written;
     * price is passed through as the given string.
     */
    public Map<String, String> generateProductLogData(String id, String name, String category, String brand,
                                                      String variant, int position, String price, ACTION action) {
        Map<String, String> logData = new HashMap<>();
        logData.put("track_type", "track_type_enhancement");
        if (!AppUtil.isEmptyString(id))
            logData.put("id", id);
        if (!AppUtil.isEmptyString(name))
            logData.put("name", name);
        if (!AppUtil.isEmptyString(category))
            logData.put("category", category);
        if (!AppUtil.isEmptyString(brand))
            logData.put("brand", brand);
        if (!AppUtil.isEmptyString(variant))
            logData.put("variant", variant);
        logData.put("position", position + "");
        logData.put("price", price);
        logData.put("action", action.name);
        return logData;
    }

    /**
     * Same pattern as the product log: optional keys are skipped when empty, and only the action
     * name is always present.
     */
    public Map<String, String> generatePromotionLogData(String id, String name, String creative, String position, ACTION action) {
        Map<String, String> logData = new HashMap<>();
        logData.put("track_type", "track_type_enhancement");
        if (!AppUtil.isEmptyString(id))
            logData.put("id", id);
        if (!AppUtil.isEmptyString(name))
            logData.put("name", name);
        if (!AppUtil.isEmptyString(creative))
            logData.put("creative", creative);
        if (!AppUtil.isEmptyString(position))
            logData.put("position", position);
        logData.put("action", action.name);
        return logData;
    }

    /**
     * Flattens the cart into numbered keys starting at 1. Two items give id1, name1, price1,
     * quantity1, then id2, name2, price2, quantity2. The checkout step is fixed at "1". A null
     * list returns null, while an empty list returns just the three header keys.
     */
    public Map<String, String> generateCheckOutLogData(ArrayList<CartItem> cartItems, String option) {
        if (cartItems == null) {
            return null;
        }
        int index;
        Map<String, String> logData = new HashMap<>();
        logData.put("track_type", "track_type_enhancement");
        logData.put("checkout_step", "1");
        logData.put("checkout_option", option);
        for (index = 0; index < cartItems.size(); index++) {
            CartItem cartItem = cartItems.get(index);
            logData.put("id" + (index + 1), cartItem.item_id);
            logData.put("name" + (index + 1), cartItem.item_name);
            logData.put("price" + (index + 1), cartItem.sale_price + "");
            logData.put("quantity" + (index + 1), cartItem.item_qty + "");
        }
        return logData;
    }

    /**
     * The parameters are swapped relative to the CartItem overload because both lists erase to
     * ArrayList. Two overloads with the same order would have the same erased signature and could
     * not both be declared. The output keys are identical.
     */
    public Map<String, String> generateCheckOutLogData(String option, ArrayList<PartialCheckoutCartItem> cartItems) {
        if (cartItems == null) {
            return null;
        }
        int index;
        Map<String, String> logData = new HashMap<>();
        logData.put("track_type", "track_type_enhancement");
        logData.put("checkout_step", "1");
        logData.put("checkout_option", option);
        for (index = 0; index < cartItems.size(); index++) {
            PartialCheckoutCartItem cartItem = cartItems.get(index);
            logData.put("id" + (index + 1), cartItem.item_id);
            logData.put("name" + (index + 1), cartItem.item_name);
            logData.put("price" + (index + 1), cartItem.sale_price + "");
            logData.put("quantity" + (index + 1), cartItem.item_qty + "");
        }
        return logData;
    }

    /**
     * Same numbered flattening as the cart overloads, taken from an order's items. A null order or
     * a null item list returns null.
     */
    public Map<String, String> generatePendingOrderCheckOutLogData(Order order, String option) {
        if (order == null || order.getOrderItems() == null) {
            return null;
        }
        int index;
        Map<String, String> logData = new HashMap<>();
        logData.put("track_type", "track_type_enhancement");
        logData.put("checkout_step", "1");
        logData.put("checkout_option", option);
        for (index = 0; index < order.getOrderItems().size(); index++) {
            OrderItem item = order.getOrderItems().get(index);
            logData.put("id" + (index + 1), item.item_id);
            logData.put("name" + (index + 1), item.item_name);
            logData.put("price" + (index + 1), item.sale_price + "");
            logData.put("quantity" + (index + 1), item.item_qty + "");
        }
        return logData;
    }

    /**
     * Builds a step-1 checkout hit from an order. The option is attached only when it is
     * non-empty. Each item's sale_price and item_qty strings are parsed before addProduct runs, so
     * an item whose price or quantity does not parse is left out of the hit entirely. For example,
     * a quantity of "x" drops that item while the rest are still added.
     */
    public Map<String, String> generatePendingOrderCheckOutTrackData(Order order, String option) {
        if (order == null || order.getOrderItems() == null) {
            return null;
        }
        HitBuilders.ScreenViewBuilder builder;
        ProductAction productAction;
        productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
                .setCheckoutStep(1);
        if (!AppUtil.isEmptyString(option)) {
            productAction.setCheckoutOptions(option);
        }
        builder = new HitBuilders.ScreenViewBuilder();
        for (OrderItem orderItem : order.getOrderItems()) {
            try {
                builder.addProduct(
                        new Product()
                                .setId(orderItem.item_id)
                                .setName(orderItem.item_id)
                                .setPrice(Double.parseDouble(orderItem.sale_price))
                                .setQuantity(Integer.parseInt(orderItem.item_qty)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The checkout action is attached after all products, whatever number were added,
        // including zero.
        builder.setProductAction(productAction);
        return builder.build();
    }

    /**
     * Flattens a checkout success into purchase log keys. A null detail or a null or empty item
     * list returns null. Tax and shipping are always "0", and item prices come from
     * sale_price_usd.
     */
    public Map<String, String> generatePurchaseLogData(CheckoutSuccessDetail.InternalCheckoutSuccessDetail successDetail) {
        if (successDetail == null || successDetail.mOrderItemList == null || successDetail.mOrderItemList.isEmpty()) return null;
        Map<String, String> logData = new HashMap<>();

        double revenue = 0;

        try {
            // An order total that does not parse leaves revenue at 0, which is logged as "0.0"
            // rather than failing the whole record.
            revenue = Double.parseDouble(successDetail.order_total);
        } catch (Exception e) {
            e.printStackTrace();
        }

        logData.put("track_type", "track_type_enhancement");
        logData.put("transactionId", successDetail.order_id);
        logData.put("transactionAffiliation", "All In-app");
        logData.put("transactionRevenue", revenue + "");
        logData.put("transactionTax", "0");
        logData.put("transactionShipping", "0");
        for (int index = 0; index < successDetail.mOrderItemList.size(); index++) {
            OrderItem item = successDetail.mOrderItemList.get(index);
            logData.put("id" + (index + 1), item.item_id);
            logData.put("sku" + (index + 1), item.item_id );
            logData.put("price" + (index + 1), item.sale_price_usd + "");
            logData.put("quantity" + (index + 1), item.item_qty + "");
        }
        return logData;
    }

    /**
     * A screen view with no extra fields, used for plain screen and URL hits.
     */
    public Map<String, String> generateScreenUrlTrackData() {
        return new HitBuilders.ScreenViewBuilder().build();
    }

    /**
     * Direct wrapper over the transaction builder; its fields line up with
     * generateTransactionLogData.
     */
    public Map<String, String> generateTransactionTrackData(String transactionId, String transactionAffiliation, double transactionRevenue,
                                                            double transactionTax, double transactionShipping, String transactionCurrencyCode) {
        return new HitBuilders.TransactionBuilder()
                .setTransactionId(transactionId)
                .setAffiliation(transactionAffiliation)
                .setRevenue(transactionRevenue)
                .setTax(transactionTax)
                .setShipping(transactionShipping)
                .setCurrencyCode(transactionCurrencyCode)
                .build();
    }

    /**
     * The "android_" prefix matches generateEventLogData, so the stored hit and its log row name
     * the same event.
     */
    public Map<String, String> generateEventTrackData(String category, String action, String label) {
        return new HitBuilders.EventBuilder()
                .setCategory("android_" + category)
                .setAction("android_" + action)
                .setLabel(label)
                .build();
    }

    /**
     * Direct wrapper over the item builder; its arguments line up with generateItemlogData.
     */
    public Map<String, String> generateItemTrackData(String transactionId, String name, String sku, String category,
                                                     double price, long quantity, String currencyCode) {
        return new HitBuilders.ItemBuilder()
                .setTransactionId(transactionId)
                .setName(name)
                .setSku(sku)
                .setCategory(category)
                .setPrice(price)
                .setQuantity(quantity)
                .setCurrencyCode(currencyCode)
                .build();
    }

    /**
     * Fills a Product only with usable values. Text is set only when non-empty, and position,
     * price and quantity only when zero or more, so the -1 from the shorter overload leaves price
     * and quantity unset. The action then decides the hit: click, add, remove and detail attach
     * the product with that action, and a click also records the section as the list. Display goes
     * through the impression buffer, and any other action returns a bare screen view.
     */
    public Map<String, String> generateProductTrackData(String screenName, String id, String name, String category, String brand,
                                                        String variant, int position, double price, int quantity,
                                                        String section, ACTION action) {
        Product product = new Product();

        if (!AppUtil.isEmptyString(id))
            product.setId(id);
        if (!AppUtil.isEmptyString(id))
            product.setName(id);
        if (!AppUtil.isEmptyString(category))
            product.setCategory(category);
        if (!AppUtil.isEmptyString(brand))
            product.setBrand(brand);
        if (!AppUtil.isEmptyString(variant))
            product.setVariant(variant);
        if (position >= 0)
            product.setPosition(position);
        if (price >= 0)
            product.setPrice(price);
        if (quantity >= 0) {
            product.setQuantity(quantity);
        }
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        switch (action) {
            case ACTION_CLICK:
                ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK);
                productAction.setProductActionList(section);
                builder.addProduct(product).setProductAction(productAction);
                break;
            case ACTION_REMOVE:
                productAction = new ProductAction(ProductAction.ACTION_REMOVE);
                builder.addProduct(product).setProductAction(productAction);
                break;
            case ACTION_ADD:
                productAction = new ProductAction(ProductAction.ACTION_ADD);
                builder.addProduct(product).setProductAction(productAction);
                break;
            case ACTION_DISPLAY:
                // Impressions of one section are collected (up to 20) and sent together
                ProductDisplayTrackData productDisplayTrackData = new ProductDisplayTrackData(screenName, section,
                        id, name, category, brand, variant, position, price, quantity);
                // The impression joins the buffer when it belongs to the current section and fewer
                // than 20 are held. For example, with 20 impressions from section "A" buffered,
                // the 21st "A" falls through to the else branch, as does any impression from
                // section "B". Returning null here makes insertTrackData store nothing for this
                // call.
                if (TextUtils.equals(mCurrentProductSection, section) && mProductDisplayTrackDatas.size() < 20) {
                    mProductDisplayTrackDatas.add(productDisplayTrackData);
                    return null;
                } else {
                    // An empty buffer, on the first call or after a flush, starts a new batch and
                    // adopts this impression's section.
                    if (mProductDisplayTrackDatas.isEmpty()) {
                        mProductDisplayTrackDatas.add(productDisplayTrackData);
                        mCurrentProductSection = section;
                        return null;
                    } else {
                        // The previous batch goes into this hit as impressions. The new impression
                        // does not go out now: it starts the next batch, and the caller receives
                        // the previous batch as a hit with no product action.
                        for (ProductDisplayTrackData data : mProductDisplayTrackDatas) {
                            builder.addImpression(data.toProduct(), data.getSection());
                        }
                        mProductDisplayTrackDatas.clear();
                        mProductDisplayTrackDatas.add(productDisplayTrackData);
                        mCurrentProductSection = section;
                    }
                }
                break;
            case ACTION_DETAIL:
                productAction = new ProductAction(ProductAction.ACTION_DETAIL);
                builder.addProduct(product).setProductAction(productAction);
                break;
            default:
                break;
        }
        return builder.build();
    }

    /**
     * Builds a promotion hit with only the non-empty fields set. A click becomes an event carrying
     * the promotion, with the creative as its category and "click" as its action. Every other
     * action returns the screen view prepared before the switch, which carries the promotion
     * without a promotion action.
     */
    public Map<String, String> generatePromotionTrackData(String id, String name, String creative, String position, ACTION action) {
        Promotion promotion = new Promotion();

        if (!AppUtil.isEmptyString(id))
            promotion.setId(id);
        if (!AppUtil.isEmptyString(name))
            promotion.setName(name);
        if (!AppUtil.isEmptyString(creative))
            promotion.setCreative(creative);
        if (!AppUtil.isEmptyString(position))
            promotion.setPosition(position);
        HitBuilders.HitBuilder builder = new HitBuilders.ScreenViewBuilder().addPromotion(promotion);
        switch (action) {
            case ACTION_CLICK:
                return new HitBuilders.EventBuilder()
                        .addPromotion(promotion)
                        .setPromotionAction(Promotion.ACTION_CLICK)
                        .setCategory(creative)
                        .setAction("click")
                        .build();
            default:
                break;
        }
        return builder.build();
    }

    /**
     * isOut picks which product action string is logged: the checkout-option action when true,
     * plain checkout otherwise. The step is stored as text.
     */
    public Map<String, String> generateCheckOutOptionLogData(boolean isOut, int step, String option) {
        Map<String, String> logData = new HashMap<>();
        logData.put("track_type", "track_type_enhancement");
        logData.put("action", isOut ? ProductAction.ACTION_CHECKOUT_OPTION : ProductAction.ACTION_CHECKOUT);
        logData.put("checkout_step", step + "");
        logData.put("checkout_option", option);
        return logData;
    }

    /**
     * Same choice of action as the log version, sent as an event with category "Checkout" and
     * action "Option". The option is attached only when it is non-empty.
     */
    public Map<String, String> generateCheckOutOptionTrackData(boolean isOut, int step, String option) {
        ProductAction productAction;
        if (isOut) {
            productAction = new ProductAction(ProductAction.ACTION_CHECKOUT_OPTION);
        } else {
            productAction = new ProductAction(ProductAction.ACTION_CHECKOUT);
        }
        productAction.setCheckoutStep(step);
        if (!AppUtil.isEmptyString(option)) {
            productAction.setCheckoutOptions(option);
        }
        return new HitBuilders.EventBuilder().setProductAction(productAction)
                .setCategory("Checkout")
                .setAction("Option")
                .build();
    }

    /**
     * Builds a step-1 checkout hit with one product per cart item, using the numeric price and
     * quantity fields directly. Unlike the order version, the option is set even when empty. A
     * null list returns null, and an empty list gives a checkout action with no products.
     */
    public Map<String, String> generateCheckOutTrackData(ArrayList<CartItem> cartItems, String option) {
        if (cartItems == null) {
            return null;
        }
        Map<String, String> trackData;
        HitBuilders.ScreenViewBuilder builder;
        Product product;
        ProductAction productAction;
        productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
                .setCheckoutStep(1)
                .setCheckoutOptions(option);
        builder = new HitBuilders.ScreenViewBuilder();
        for (CartItem cartItem : cartItems) {
            product =
                    new Product()
                            .setId(cartItem.item_id)
                            .setName(cartItem.item_id)
                            .setPrice(cartItem.sale_price)
                            .setQuantity(cartItem.item_qty);
            builder.addProduct(product);
        }
        builder.setProductAction(productAction);
        trackData = builder.build();
        return trackData;
    }

    /**
     * Swapped parameter order for the same erasure reason as the log overload; otherwise identical
     * to the CartItem version.
     */
    public Map<String, String> generateCheckOutTrackData(String option, ArrayList<PartialCheckoutCartItem> cartItems) {
        if (cartItems == null) {
            return null;
        }
        Map<String, String> trackData;
        HitBuilders.ScreenViewBuilder builder;
        Product product;
        ProductAction productAction;
        productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
                .setCheckoutStep(1)
                .setCheckoutOptions(option);
        builder = new HitBuilders.ScreenViewBuilder();
        for (PartialCheckoutCartItem cartItem : cartItems) {
            product =
                    new Product()
                            .setId(cartItem.item_id)
                            .setName(cartItem.item_id)
                            .setPrice(cartItem.sale_price)
                            .setQuantity(cartItem.item_qty);
            builder.addProduct(product);
        }
        builder.setProductAction(productAction);
        trackData = builder.build();
        return trackData;
    }

    /**
     * Cart entries expose boxed values, so a null price or quantity becomes 0 instead of failing
     * on unboxing. Id and name are joined with an empty string, so a null id or name is sent as
     * the text "null".
     */
    public Map<String, String> generateCheckTrackData(String option, List<CartEntity.CartItem> cartItems) {
        if (cartItems == null) {
            return null;
        }
        Map<String, String> trackData;
        HitBuilders.ScreenViewBuilder builder;
        Product product;
        ProductAction productAction;
        productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
                .setCheckoutStep(1)
                .setCheckoutOptions(option);
        builder = new HitBuilders.ScreenViewBuilder();
        for (CartEntity.CartItem cartItem : cartItems) {
            Double price = cartItem.getSalePrice();
            if(price == null){
                price = 0.0;
            }
            Integer qty = cartItem.getItemQty();
            if(qty == null){
                qty = 0;
            }
            product =
                    new Product()
                            .setId("" + cartItem.getItemId())
                            .setName("" + cartItem.getItemName())
                            .setPrice(price)
                            .setQuantity(qty);
            builder.addProduct(product);
        }
        builder.setProductAction(productAction);
        trackData = builder.build();
        return trackData;
    }


    /**
     * Builds a purchase hit from a checkout success. The order total becomes revenue, with 0 when
     * it does not parse, and tax and shipping are 0. A null detail or a null or empty item list
     * returns null.
     */
    public Map<String, String> generatePurchaseTrackData(CheckoutSuccessDetail.InternalCheckoutSuccessDetail successDetail) {
        if (successDetail == null || successDetail.mOrderItemList == null || successDetail.mOrderItemList.isEmpty()) return null;
        Map<String, String> trackData;
        HitBuilders.ScreenViewBuilder builder;
        Product product;
        ProductAction productAction;
        double revenue = 0;

        try {
            revenue = Double.parseDouble(successDetail.order_total);
        } catch (Exception e) {
            e.printStackTrace();
        }

        productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                .setTransactionId(successDetail.order_id)
                .setTransactionAffiliation("All In-app")
                .setTransactionRevenue(revenue)
                .setTransactionTax(0)
                .setTransactionShipping(0);
        builder = new HitBuilders.ScreenViewBuilder();
        double price;
        for (OrderItem orderItem : successDetail.mOrderItemList) {
            // Both defaults are reset for each item, so a bad value never carries over from the
            // previous item. A price that does not parse becomes 0 and a quantity that does not
            // parse becomes 1; for example, quantity "3" gives 3 and an empty string gives 1.
            price = 0d;
            try {
                price = Double.parseDouble(orderItem.sale_price_usd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int qty = 1;
            try {
                qty = Integer.parseInt(orderItem.item_qty);
            } catch (Exception e) {
                e.printStackTrace();
            }
            product =
                    new Product()
                            .setId(orderItem.item_id)
                            .setName(orderItem.item_id)
                            .setPrice(price)
                            .setQuantity(qty);
            builder.addProduct(product);
        }
        builder.setProductAction(productAction);
        trackData = builder.build();
        return trackData;
    }

    /**
     * Uses insertOrReplace, so a row that collides on its key is overwritten instead of raising an
     * error. Other failures are printed and ignored.
     */
    public void insertAddedProduct(String mpid){
        AddedProductEntity addedProductEntity = new AddedProductEntity();
        addedProductEntity.setMPid(mpid);
        try {
            BoxApplication.getInstance().getGreenDaoSession().getAddedProductEntityDao().insertOrReplace(addedProductEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every stored row whose MPid equals the given value, each one through its own entity
     * delete. No match is a no-op, and query or delete errors are swallowed.
     */
    public void deleteAddedProduct(String mpid){
        try {
            List<AddedProductEntity> addedProductEntityList = BoxApplication.getInstance().getGreenDaoSession().getAddedProductEntityDao().queryBuilder().where(AddedProductEntityDao.Properties.MPid.eq(mpid)).list();
            if(addedProductEntityList != null) {
                for (AddedProductEntity added : addedProductEntityList){
                    added.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Capacity lives in a single row with id 0. When that row is missing or the read fails, 60 is
     * returned.
     */
    public int getTrackCapacity(){
        try {
            TrackCapacityEntity entity = BoxApplication.getInstance().getGreenDaoSession().getTrackCapacityEntityDao().load(0l);
            if(entity != null){
                return entity.getMTrackCapacity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 60;
    }

    /**
     * The last time lives in row 0. Without it the current time is returned, so a caller measuring
     * time since the last upload sees roughly zero.
     */
    public long getTrackLastTime(){
        try {
            TrackLastTimeEntity entity = BoxApplication.getInstance().getGreenDaoSession().getTrackLastTimeEntityDao().load(0l);
            if(entity != null){
                return entity.getMTrackLastTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }

    /**
     * Writes row 0: it is inserted when the table is empty and updated otherwise. This keeps a
     * single capacity row instead of adding one on each call.
     */
    public void updateTrackCapacity(int capacity){
        TrackCapacityEntity trackCapacityEntity = new TrackCapacityEntity();
        trackCapacityEntity.setMId(0l);
        trackCapacityEntity.setMTrackCapacity(capacity);
        try {
            if(BoxApplication.getInstance().getGreenDaoSession().getTrackCapacityEntityDao().count() == 0){
                BoxApplication.getInstance().getGreenDaoSession().getTrackCapacityEntityDao().insert(trackCapacityEntity);
            }else{
                BoxApplication.getInstance().getGreenDaoSession().getTrackCapacityEntityDao().update(trackCapacityEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same insert-or-update pattern on row 0 as updateTrackCapacity, for the last upload time.
     */
    public void updateTrackLastTime(long time){
        TrackLastTimeEntity trackLastTimeEntity = new TrackLastTimeEntity();
        trackLastTimeEntity.setMId(0l);
        trackLastTimeEntity.setMTrackLastTime(time);
        try {
            if(BoxApplication.getInstance().getGreenDaoSession().getTrackLastTimeEntityDao().count() == 0){
                BoxApplication.getInstance().getGreenDaoSession().getTrackLastTimeEntityDao().insert(trackLastTimeEntity);
            }else{
                BoxApplication.getInstance().getGreenDaoSession().getTrackLastTimeEntityDao().update(trackLastTimeEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Number of queued hit rows; a failed count reports 0.
     */
    public long getTrackDataSum(){
        long sum = 0;
        try {
            sum = BoxApplication.getInstance().getGreenDaoSession().getTrackDataEntityDao().count();
        } catch (Exception e) {
            sum = 0;
        }
        return sum;
    }

    /**
     * Reads a batch of at most count rows, highest priority first and oldest first within one
     * priority. For example, priority-101 impression rows come before any lower-priority rows
     * whatever their age. Returns null on failure.
     */
    @Nullable
    public List<TrackDataEntity> getTrackDatas(int count){
        try {
            return BoxApplication.getInstance().getGreenDaoSession().getTrackDataEntityDao().queryBuilder().orderDesc(TrackDataEntityDao.Properties.MPriority).orderAsc(TrackDataEntityDao.Properties.MTrackTime).offset(0).limit(count).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only impression batches (priority 101), oldest first, limited to count; null on failure.
     */
    @Nullable
    public List<TrackDataEntity> getProductDisplayTrackDatas(int count){
        try {
            return BoxApplication.getInstance().getGreenDaoSession().getTrackDataEntityDao().queryBuilder()
                    .where(TrackDataEntityDao.Properties.MPriority.eq(101)).orderAsc(TrackDataEntityDao.Properties.MTrackTime).offset(0).limit(count).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The same purchase log layout built from a payment-result detail. The total is read as a
     * number, so there is no parse step. Item ids and prices are turned into text with + "".
     */
    public Map<String, String> generatePurchaseLogData(PayResultSuccessDetailEntity.PayResultSuccessCheckoutSuccessDetail successDetail) {
        if (successDetail == null || successDetail.getOrderItems() == null || successDetail.getOrderItems().isEmpty()) return null;
        Map<String, String> logData = new HashMap<>();

        double revenue = 0;

        try {
            revenue = successDetail.getOrderTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }

        logData.put("track_type", "track_type_enhancement");
        logData.put("transactionId", successDetail.getOrderId());
        logData.put("transactionAffiliation", "All In-app");
        logData.put("transactionRevenue", revenue + "");
        logData.put("transactionTax", "0");
        logData.put("transactionShipping", "0");
        for (int index = 0; index < successDetail.getOrderItems().size(); index++) {
            PayResultSuccessDetailEntity.OrderItem item = successDetail.getOrderItems().get(index);
            logData.put("id" + (index + 1), item.getItemId() + "");
            logData.put("sku" + (index + 1), item.getItemId() +  "");
            logData.put("price" + (index + 1), item.getSalePriceUsd() + "");
            logData.put("quantity" + (index + 1), item.getItemQty() + "");
        }
        return logData;
    }

    /**
     * Payment-result version of the purchase hit. Quantity is converted to text and parsed back,
     * so a value that does not parse as an int falls back to 1. Price comes from the numeric
     * getter, starting from 0.
     */
    public Map<String, String> generatePurchaseTrackData(PayResultSuccessDetailEntity.PayResultSuccessCheckoutSuccessDetail successDetail) {
        if (successDetail == null || successDetail.getOrderItems() == null || successDetail.getOrderItems().isEmpty()) return null;
        Map<String, String> trackData;
        HitBuilders.ScreenViewBuilder builder;
        Product product;
        ProductAction productAction;
        double revenue = 0;

        try {
            revenue = successDetail.getOrderTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }

        productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                .setTransactionId(successDetail.getOrderId())
                .setTransactionAffiliation("All In-app")
                .setTransactionRevenue(revenue)
                .setTransactionTax(0)
                .setTransactionShipping(0);
        builder = new HitBuilders.ScreenViewBuilder();
        double price;
        for (PayResultSuccessDetailEntity.OrderItem orderItem : successDetail.getOrderItems()) {
            price = 0d;
            try {
                price = orderItem.getSalePriceUsd();
            } catch (Exception e) {
                e.printStackTrace();
            }
            int qty = 1;
            try {
                qty = Integer.parseInt(orderItem.getItemQty() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            product =
                    new Product()
                            .setId(orderItem.getItemId() + "")
                            .setName(orderItem.getItemId() + "")
                            .setPrice(price)
                            .setQuantity(qty);
            builder.addProduct(product);
        }
        builder.setProductAction(productAction);
        trackData = builder.build();
        return trackData;
    }

    /**
     * Purchase log from PurchaseParams. A null argument or an empty product list returns null. The
     * revenue key is filled from getOrderItemsCount(), and each product's id is written under both
     * the id and sku keys.
     */
    public Map<String, String> generatePurchaseLogData(PurchaseParams purchaseParams) {
        if (purchaseParams == null || purchaseParams.getProductItems().isEmpty()) return null;
        Map<String, String> logData = new HashMap<>();

        double revenue = 0;

        try {
            revenue = purchaseParams.getOrderItemsCount();
        } catch (Exception e) {
            e.printStackTrace();
        }

        logData.put("track_type", "track_type_enhancement");
        logData.put("transactionId", purchaseParams.getOrderId());
        logData.put("transactionAffiliation", "All In-app");
        logData.put("transactionRevenue", revenue + "");
        logData.put("transactionTax", "0");
        logData.put("transactionShipping", "0");
        for (int index = 0; index < purchaseParams.getProductItems().size(); index++) {
            PurchaseParams.ProductItem item = purchaseParams.getProductItems().get(index);
            logData.put("id" + (index + 1), item.getProductId() + "");
            logData.put("sku" + (index + 1), item.getProductId() +  "");
            logData.put("price" + (index + 1), item.getPrice() + "");
            logData.put("quantity" + (index + 1), item.getQty() + "");
        }
        return logData;
    }

    /**
     * Purchase hit from PurchaseParams. Revenue is parsed from getRevenue() and each price from
     * getPrice(), with 0 when either does not parse. Products are named by getProductName(), not
     * by their id.
     */
    public Map<String, String> generatePurchaseTrackData(PurchaseParams purchaseParams) {
        if (purchaseParams == null || purchaseParams.getProductItems().isEmpty()) return null;
        Map<String, String> trackData;
        HitBuilders.ScreenViewBuilder builder;
        Product product;
        ProductAction productAction;
        double revenue = 0;

        try {
            revenue = Double.parseDouble(purchaseParams.getRevenue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                .setTransactionId(purchaseParams.getOrderId())
                .setTransactionAffiliation("All In-app")
                .setTransactionRevenue(revenue)
                .setTransactionTax(0)
                .setTransactionShipping(0);
        builder = new HitBuilders.ScreenViewBuilder();
        double price;
        for (PurchaseParams.ProductItem orderItem : purchaseParams.getProductItems()) {
            price = 0d;
            try {
                price = Double.parseDouble(orderItem.getPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            int qty = 1;
            try {
                qty = orderItem.getQty();
            } catch (Exception e) {
                e.printStackTrace();
            }
            product =
                    new Product()
                            .setId(orderItem.getProductId() + "")
                            .setName(orderItem.getProductName() + "")
                            .setPrice(price)
                            .setQuantity(qty);
            builder.addProduct(product);
        }
        builder.setProductAction(productAction);
        trackData = builder.build();
        return trackData;
    }

    /**
     * Shorter overload: passing -1 for price and quantity fails the zero-or-more checks, so
     * neither is set on the product.
     */
    public Map<String, String> generateProductTrackData(String screenName, String id, String name, String category, String brand, String variant, int position, String section, ACTION action) {
        return generateProductTrackData(screenName, id, name, category, brand, variant, position, -1, -1, section, action);
    }
}
