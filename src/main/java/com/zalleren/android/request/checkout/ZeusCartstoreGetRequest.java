/*
 * Loads the cart for a preorder id, or in deleteAll sends a variant with hold_invalid false and
 * the id taken from ShoppingCartUtil. Parsing is left to CartZeusRequest. Each loader queues the
 * request first and only then calls ShoppingCartUtil.reSetUnPreorderId(0). Two static helpers are
 * also here. parseMessage reads a small message JSON. sortCartItem fills subSavePrice on master
 * cart items from the slave items that directly follow them.
 */
package com.zalleren.android.request.checkout;

import android.text.TextUtils;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.shoppingcart.CartZeusRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.ShoppingCartUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class ZeusCartstoreGetRequest extends CartZeusRequest {
    private static final ILogger logger
            = LoggerFactory.getLogger("ZeusCartstoreGetRequest");

    public ZeusCartstoreGetRequest(RequestResultListener listener) {
        super(RequestType.TYPE_ZEUS_CARTSTORE_GET, listener);
    }

    public void deleteAll() {
        // Optional, unlike the other parameters; the session key is added only when present.
        addOptionalParam("hold_invalid", false);
        String sessionKey = AppUtil.handleSessionKey(null,
                0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        // The preorder id is read here, before reSetUnPreorderId runs after the request is queued.
        addRequiredParam("unique_preorder_id", ShoppingCartUtil.getPreorderId());
        addRequiredParam("needSubTotalFreeGift", "1");
        // deleteAll always sends partial_check_out as 1.
        addRequiredParam("partial_check_out", 1);
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
        ShoppingCartUtil.reSetUnPreorderId(0);
    }

    public void get(int preorderId, String needSubTotalFreeGift, boolean mIsPartialCheckOut) {
        addRequiredParam("unique_preorder_id", preorderId);
        addRequiredParam("needSubTotalFreeGift", needSubTotalFreeGift);
        // The boolean is sent as 1 or 0 because the server parameter is numeric.
        addRequiredParam("partial_check_out", mIsPartialCheckOut? 1:0);
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
        // Runs after get(this) returns, so the request parameters were already fixed.
        ShoppingCartUtil.reSetUnPreorderId(0);
        LogUtils.d("loadShoppingCartList get");
    }

    @Override
    public Object parseSuccessResult(Object response) {
        return super.parseSuccessResult(response);
    }

    @Override
    public String getRequestMethod() {
        return "/cartstore/get";
    }

    public static Message parseMessage(String result) {
            try {
                Message message = new Message();
                // Malformed JSON throws and the method returns null. Missing keys become empty
                // strings through optString.
                JSONObject messageObject = new JSONObject(result);
                // The field is named strClass because class is a Java keyword; it holds the JSON
                // class value.
                message. strClass = messageObject.optString("class");
                message.params = messageObject.optString("params");
                message.text = messageObject.optString("text");
                return message;
            } catch (Exception e) {
                e.printStackTrace();
            }
        return null;
    }

    public static void sortCartItem(final ArrayList<PartialCheckoutCartItem> cartItemList) {
        // 累计紧随其后的赠品项的节省金额
        for (int i = 0; i < cartItemList.size(); i++) {
            // List order is never changed; only subSavePrice on master items is written.
            PartialCheckoutCartItem checkoutCartItem = cartItemList.get(i);
            if (checkoutCartItem.slave_item_keys.size() > 0) {
                int slaveSize = checkoutCartItem.slave_item_keys.size();
                // Slaves are expected right after their master. With a master at index 2 and two
                // slave keys, only indices 3 and 4 are checked.
                int startPos = i + 1;
                int endPos =  startPos + slaveSize;
                double subSavePrice = 0;
                for (int j = startPos; j < endPos; j++) {
                    // The scan stops at the end of the list when there are fewer trailing items
                    // than slave keys.
                    if (!(j < cartItemList.size())) {
                        break;
                    }

                    PartialCheckoutCartItem checkoutCartSlaveItem = cartItemList.get(j);
                    boolean exists = false;
                    for (String cartItemKey : checkoutCartSlaveItem.master_item_keys) {
                        // A following item counts only if it lists this master's key, ignoring
                        // case, and is not marked is_free_gift.
                        if ((checkoutCartItem.cart_item_key.equalsIgnoreCase(cartItemKey)) && (!checkoutCartSlaveItem.is_free_gift)) {
                            exists = true;
                            break;
                        }
                    }

                    if (exists) {
                        // For example, a save_price of 1.5 with item_qty 2 adds 3.0.
                        subSavePrice += (checkoutCartSlaveItem.save_price * checkoutCartSlaveItem.item_qty);
                    }
                }

                // A zero total leaves any earlier subSavePrice value in place instead of clearing
                // it.
                if (subSavePrice > 0) {
                    checkoutCartItem.subSavePrice = subSavePrice;
                }
            }
        }
    }

    /**
     * Plain holder for parseMessage output; it implements Serializable so it can be passed where
     * serialized objects are needed.
     */
    public static class Message implements Serializable {
        public String strClass;
        public String params;
        public String text;
    }
}
