/*
 * Reads the add-to-cart answer through the static parseItem. The new total stays text, the plain
 * messages are read field by field into ShoppingCartMessage, and the operate messages and
 * promotions are read one entry at a time with Gson. All three lists start empty and only grow.
 */
package com.zalleren.android.model;

import com.zalleren.android.entity.product.ProductAddCartCartMessage;
import com.zalleren.util.GsonUtils;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer to adding to the cart: the new count, its messages and promotions.
 */
public class ShoppingCartAddBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String total_results;
    public ArrayList<ShoppingCartMessage> messageList = new ArrayList<>();
    public ArrayList<ProductAddCartCartMessage> operateMessageList = new ArrayList<>();
    public ArrayList<Promotion> showPromotionList = new ArrayList<>();

    /**
     * Never returns null: a null json gives a bean with total_results null and three empty lists.
     */
    public static ShoppingCartAddBean parseItem(JSONObject json) {
        ShoppingCartAddBean bean = new ShoppingCartAddBean();
        if (json == null) {
            return bean;
        }
        bean.total_results = json.optString("total_results");
        readMessages(json.optJSONArray("messages"), bean.messageList);
        JSONArray operateMessages = json.optJSONArray("operateMessages");
        if (operateMessages != null) {
            for (int i = 0; i < operateMessages.length(); i++) {
                // Each entry is turned back to text with optString and read by Gson; an entry that
                // gives null is left out, so the list may be shorter than the array.
                ProductAddCartCartMessage message = GsonUtils.getGsonInstance().fromJson(operateMessages.optString(i), ProductAddCartCartMessage.class);
                if (message != null) {
                    bean.operateMessageList.add(message);
                }
            }
        }
        JSONArray promotions = json.optJSONArray("showPromotionList");
        if (promotions != null) {
            for (int i = 0; i < promotions.length(); i++) {
                // Promotions are read the same way as operate messages, and a null result is
                // skipped.
                Promotion promotion = GsonUtils.getGsonInstance().fromJson(promotions.optString(i), Promotion.class);
                if (promotion != null) {
                    bean.showPromotionList.add(promotion);
                }
            }
        }
        return bean;
    }

    /**
     * Appends one ShoppingCartMessage for each object entry in array order; a null array adds
     * nothing, and entries that are not objects are skipped.
     */
    private static void readMessages(JSONArray array, ArrayList<ShoppingCartMessage> into) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                ShoppingCartMessage message = new ShoppingCartMessage();
                message.text = object.optString("text");
                message.type = object.optString("type");
                // qtyWarning stays text and is empty when the key is absent.
                message.qtyWarning = object.optString("qtyWarning");
                into.add(message);
            }
        }
    }

    /**
     * A notice of the cart answer (its text, kind and quantity warning).
     */
    public static class ShoppingCartMessage implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * text, type and qtyWarning are each empty text when their key was missing, and null only
         * if the message was built outside readMessages.
         */
        public String text;
        public String type;
        public String qtyWarning;
    }
}
