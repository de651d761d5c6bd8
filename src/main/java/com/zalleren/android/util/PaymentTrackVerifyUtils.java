/*
 * Collects purchase event parameters for several tracking platforms in one shared static table,
 * with one map per platform keyed by the PAYMENT_TRACK_PLATFORM_ constants. Each
 * put…PaymentTrackData builder fills a fresh map with fixed event fields plus the caller's values
 * and stores it through putPaymentTrackData, replacing any earlier map for that platform.
 * getPaymentTrackData reads a stored map back. getPaymentTrackDataType turns a map into key to
 * value-plus-type-label strings, using getObjectType to tag each value so that the parameters and
 * their Java types can be checked.
 */
package com.zalleren.android.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.helper.common.util.MessageBuilder;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PaymentTrackVerifyUtils {
    /**
     * These are the keys of mPaymentTrackDatas; each builder method below stores under exactly one
     * of them, and a caller reads a map back with the same key.
     */
    public final static String PAYMENT_TRACK_PLATFORM_GATRANSACTION = "GA";
    public final static String PAYMENT_TRACK_PLATFORM_FACEBOOK = "FaceBook";
    public final static String PAYMENT_TRACK_PLATFORM_ADWORDS = "AdWords";
    public final static String PAYMENT_TRACK_PLATFORM_GAEVENT = "GAEvemt";
    public final static String PAYMENT_TRACK_PLATFORM_FIREBASE = "Firebase";
    public final static String PAYMENT_TRACK_PLATFORM_APPSFLYER = "AppsFlyer";

    /**
     * Maps a platform key to the latest event map for it. The table is public and static, so it is
     * shared by all callers and can also be replaced from outside; it is created lazily on the
     * first put or get.
     */
    public static HashMap<String, HashMap<String, Object>> mPaymentTrackDatas;

    /**
     * 获取对象的类型名
     */
    public static String getObjectType(Object obj) {
        // Default label: null and any type not tested below, such as Short or a map, keep this
        // label.
        String typeName = " --> Verify failed!";
        if (obj instanceof Integer) {
            typeName = " --> Integer";
        } else if (obj instanceof String) {
            // 进一步判断是否是 StringJsonArray
            Gson gson = new Gson();
            try {
                // A string that Gson can read as a JSON list, such as [1,2], is labelled
                // JsonArray. Plain text such as abc makes Gson throw, and the catch labels it
                // String.
                List<Object> objects = gson.fromJson(obj.toString(), new TypeToken<List<Object>>() {
                }.getType());
                // A null parse result is also treated as a plain string.
                if (objects != null) {
                    typeName = " --> JsonArray";
                } else {
                    typeName = " --> String";
                }
            } catch (Exception exception) {
                // Parse failures are expected for ordinary text; the trace is printed, and the
                // value still gets the String label.
                exception.printStackTrace();
                typeName = " --> String";
            }
        } else if (obj instanceof Double) {
            typeName = " --> Double";
        } else if (obj instanceof Float) {
            typeName = " --> Float";
        } else if (obj instanceof Long) {
            typeName = " --> Long";
        } else if (obj instanceof Boolean) {
            typeName = " --> Boolean";
        } else if (obj instanceof Date) {
            typeName = " --> Date";
        }
        return typeName;
    }

    /**
     * 添加一个事件到匹配上报时间表
     *
     * @param platformKey 对应上报Key PAYMENT_TRACK_PLATFORM_*
     * @param data        埋点数据
     */
    public static void putPaymentTrackData(String platformKey, HashMap<String, Object> data) {
        // Lazy creation means the first put needs no separate setup.
        if (mPaymentTrackDatas == null) {
            mPaymentTrackDatas = new HashMap<>();
        }
        // A second event for the same platform overwrites the first, so only the latest map per
        // key is kept.
        mPaymentTrackDatas.put(platformKey, data);
    }

    /**
     * 获取一个事件到匹配上报时间表
     *
     * @param platformKey 对应上报Key PAYMENT_TRACK_PLATFORM_*
     */
    public static HashMap<String, Object> getPaymentTrackData(String platformKey) {
        // Reading also creates the empty table; a key that was never stored returns null.
        if (mPaymentTrackDatas == null) {
            mPaymentTrackDatas = new HashMap<>();
        }
        return mPaymentTrackDatas.get(platformKey);
    }

    /**
     * 获取一条上报事件数据中添加参数的类型
     */
    public static HashMap<String, Object> getPaymentTrackDataType(HashMap<String, Object> data) {
        // A null map gives null rather than an empty result.
        if (data == null) {
            return null;
        }
        HashMap<String, Object> keyType = new HashMap<>();
        Set<Map.Entry<String, Object>> entrys = data.entrySet();
        for (Map.Entry<String, Object> entry : entrys) {
            String key = entry.getKey().toString();
            Object value = entry.getValue();
            // Each value becomes its text followed by the type label. A Double 9.99 gives "9.99
            // --> Double", and a null value gives "null --> Verify failed!".
            keyType.put(key, value + getObjectType(value));
        }
        return keyType;
    }

    /**
     * 生成一个GATranstion的付款完成事件的埋点
     *
     * @param account  基础
     * @param cost     总价
     * @param currency 币种
     */
    public static void putGATransactionPaymentTrackData(String account, double cost, String currency) {
        // The cost is stored as a double and the transaction id is the account argument; the
        // screen name and affiliation are fixed.
        HashMap<String, Object> data = new HashMap<>();
        data.put("screenName", "transactions");
        data.put("transactionId", account);
        data.put("affiliation", "All In-app");
        data.put("roderTotal", cost);
        data.put("currency", currency);
        putPaymentTrackData(PAYMENT_TRACK_PLATFORM_GATRANSACTION, data);
    }

    /**
     * 生成一个FaceBook的付款数据
     *
     * @param valueToSum      总价格
     * @param fbNumItems      购买数量
     * @param fbContentId     支付圈子描述
     * @param fbCurrencyValue 币种
     */
    public static void putFaceBookPaymentTrackData(double valueToSum, String fbNumItems, String fbContentId, String fbCurrencyValue) {
        // The map returned by MessageBuilder.createMap gets further entries below, so it must be
        // mutable.
        HashMap<String, Object> data = MessageBuilder.createMap("eventName", "fb_mobile_purchase");
        data.put("valueToSum", valueToSum);
        data.put("fb_content_type", "Product");
        // Only valueToSum is numeric here. The item count, content id and currency stay strings,
        // so the type check reports them as String unless their text parses as a JSON list.
        data.put("fb_num_items", fbNumItems);
        data.put("fb_content_id", fbContentId);
        data.put("fb_currency", fbCurrencyValue);
        putPaymentTrackData(PAYMENT_TRACK_PLATFORM_FACEBOOK, data);
    }

    /**
     * 生成一个AdWords付款验证
     *
     * @param value 总价格
     */
    public static void putAdWordsPaymentTrackData(String value) {
        HashMap<String, Object> data = new HashMap<>();
        // The conversion id and the label are the same on every call; only value comes from the
        // caller, as a string.
        data.put("conversionId", "1055900039");
        data.put("label", "Ww91COmZ4gcQh4O_9wM");
        data.put("value", value);
        putPaymentTrackData(PAYMENT_TRACK_PLATFORM_ADWORDS, data);
    }

    /**
     * 生成一个GAEvent付款验证
     */
    public static void putGAEventPaymentTrackData(String orderId, String orderEcommerce, String currency) {
        HashMap<String, Object> data = MessageBuilder.createMap("screenName", "android_transactions");
        // The order fields are stored twice: once with an android_ prefix under action and
        // category, and once as given. For orderId 42 and orderEcommerce 9.99, category is
        // android_42 and action is android_9.99.
        data.put("action", "android_" + orderEcommerce);
        data.put("category", "android_" + orderId);
        data.put("label", currency);
        data.put("orderId", orderId);
        data.put("orderEcommerce", orderEcommerce);
        data.put("currency", currency);
        putPaymentTrackData(PAYMENT_TRACK_PLATFORM_GAEVENT, data);
    }

    /**
     * 生成一个Firebase付款验证
     */
    public static void putFirebasePaymentTrackData(String transactionId, double value, String currency) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("event_name", "ecommerce_purchase");
        data.put("transaction_id", transactionId);
        // value is a double here, unlike the string amounts used for AdWords and AppsFlyer.
        data.put("value", value);
        data.put("currency", currency);
        putPaymentTrackData(PAYMENT_TRACK_PLATFORM_FIREBASE, data);
    }

    /**
     * 生成一个AppsFlyer付款验证
     */
    public static void putAppsFlyerPaymentTrackData(String af_revenue, String af_order_id, String af_content_id, String af_price, String af_quantity, String af_currency) {
        HashMap<String, Object> data = new HashMap<>();
        // All six purchase fields pass through as strings under their own names, next to the fixed
        // af_purchase event name.
        data.put("eventName", "af_purchase");
        data.put("af_revenue", af_revenue);
        data.put("af_order_id", af_order_id);
        data.put("af_content_id", af_content_id);
        data.put("af_price", af_price);
        data.put("af_quantity", af_quantity);
        data.put("af_currency", af_currency);
        putPaymentTrackData(PAYMENT_TRACK_PLATFORM_APPSFLYER, data);
    }
}
