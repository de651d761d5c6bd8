/*
 * Loads the shopping cart for a preorder id and builds a ShoppingCartListBean from the reply, in
 * stages. Cart items are parsed and reordered, then each item's hasDivider and subSavePrice are
 * worked out from the items that follow it. After that, the free-gift totals, special offers,
 * messages and cart totals are copied. An exception stops parsing where it happens, but the partly
 * filled bean is still returned. On every parse, the first item's thumbnail URL is saved to
 * preferences.
 */
package com.zalleren.android.request.shoppingcart;

import com.zalleren.android.model.CartItem;
import com.zalleren.android.model.Order.OrderTotal;
import com.zalleren.android.model.ShoppingCartListBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopingCartListRequest extends VelaJsonObjectRequest {

    public ShopingCartListRequest(RequestResultListener listener) {
        super(RequestType.TYPE_SHOPPINGCART_GET, listener);
        setSid();
    }

    /**
     * Asks for the subtotal free-gift data that parseSuccessResult later reads into
     * subTotalFreeGiftPrice, dateStart and dateEnd.
     */
    public void addGiftStatus() {
        addRequiredParam("needSubTotalFreeGift", true);
    }

    public void get(int uniquePreorderId) {
        addGiftStatus();
        addRequiredParam("unique_preorder_id", uniquePreorderId);
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        ShoppingCartListBean shopingCartListBean = new ShoppingCartListBean();
        try {
            JSONObject jsonObject = (JSONObject) result;
            JSONArray cartItemsArray = jsonObject.optJSONArray("cart_items");
            // A missing "cart_items" array makes length() throw on null. The bean then comes back
            // with no items and none of the later fields set.
            for (int i = 0; i < cartItemsArray.length(); i++) {
                JSONObject cartItem = cartItemsArray.optJSONObject(i);
                CartItem cartObj = CartItem.parseCartItem(cartItem);
                shopingCartListBean.cart_items.add(cartObj);
            }
            // free gifts go after the non-gift items that have master keys
            Collections.sort(shopingCartListBean.cart_items, new Comparator<CartItem>() {
                @Override
                public int compare(CartItem cartItem1, CartItem cartItem2) {
                    // Pairs that match neither branch score 0, and Collections.sort is stable, so
                    // those items keep the server's order. Example: free gift G, then item A with
                    // master keys, gives A then G, while two plain items stay as they arrived.
                    if (cartItem1.is_free_gift && cartItem2.master_item_keys.size() > 0 && !cartItem2.is_free_gift) {
                        return 1;
                    } else if (!cartItem1.is_free_gift && cartItem1.master_item_keys.size() > 0
                            && cartItem2.is_free_gift) {
                        return -1;
                    }
                    return 0;
                }
            });

            // For a non-gift item with master keys, hasDivider becomes false when the next item is
            // a gift or also has master keys, and true otherwise. Example: A (has master keys)
            // followed by B (no master keys, not a gift) gives A.hasDivider = true. The last item,
            // and items without master keys, keep whatever parseCartItem set.
            for (int i = 0; i < shopingCartListBean.cart_items.size(); i++) {
                CartItem cartObj = shopingCartListBean.cart_items.get(i);
                if (cartObj.master_item_keys.size() > 0 && !cartObj.is_free_gift) {
                    if (i + 1 < shopingCartListBean.cart_items.size()) {
                        CartItem nextCartObj = shopingCartListBean.cart_items.get(i + 1);
                        if (nextCartObj.is_free_gift) {
                            cartObj.hasDivider = false;
                        } else {
                            cartObj.hasDivider = nextCartObj.master_item_keys.size() > 0 ? false : true;
                        }
                    }
                }
            }

            // An item with n slave keys is compared only with the next n items, capped at the list
            // end. Each following non-gift item that lists this item's key among its master keys
            // (ignoring case) adds its save_price. Example: X has 2 slave keys and is followed by
            // Y (save 1.5) and Z (save 0.5), both naming X. X then gets subSavePrice 2.0 and no
            // divider. A total of 0 gives X a divider instead, overriding the previous loop.
            for (int i = 0; i < shopingCartListBean.cart_items.size(); i++) {
                CartItem cartObj = shopingCartListBean.cart_items.get(i);
                if (cartObj.slave_item_keys.size() > 0) {
                    int keysArrSize = cartObj.slave_item_keys.size();
                    double slavePriceTotal = 0.0;
                    for (int j = i + 1; j < i + 1 + keysArrSize && j < shopingCartListBean.cart_items.size(); j++) {
                        CartItem slaveCartObj = shopingCartListBean.cart_items.get(j);
                        boolean isMatched = false;
                        for (String masterItemKey : slaveCartObj.master_item_keys) {
                            if (cartObj.cart_item_key.equalsIgnoreCase(masterItemKey)) {
                                if (!slaveCartObj.is_free_gift) {
                                    isMatched = true;
                                    break;
                                }
                            }
                        }
                        if (isMatched) {
                            slavePriceTotal += slaveCartObj.save_price;
                        }
                    }
                    if (slavePriceTotal > 0.0) {
                        cartObj.subSavePrice = slavePriceTotal;
                        cartObj.hasDivider = false;
                    } else {
                        cartObj.hasDivider = true;
                    }
                }
            }

            // optDouble gives NaN when the key is absent, and optString gives "".
            shopingCartListBean.subTotalFreeGiftPrice = jsonObject.optDouble("subTotalFreeGiftPrice");
            shopingCartListBean.dateStart = jsonObject.optString("dateStart");
            shopingCartListBean.dateEnd = jsonObject.optString("dateEnd");

            JSONArray specialOffersArr = jsonObject.optJSONArray("special_offers");
            // Absent special offers or messages are skipped; an absent cart_totals array throws,
            // ending parsing and leaving its field at the default.
            for (int i = 0; specialOffersArr != null && i < specialOffersArr.length(); i++) {
                JSONObject cartItem = specialOffersArr.optJSONObject(i);
                CartItem cartObj = CartItem.parseCartItem(cartItem);
                shopingCartListBean.special_offers.add(cartObj);
            }
            JSONArray jsonArray = jsonObject.optJSONArray("messages");
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject messageObject = jsonArray.optJSONObject(i);
                // Messages are kept as raw JSON text; parseMessage turns one back into text and
                // params.
                shopingCartListBean.messages.add(messageObject.toString());
            }
            // Defaults to 0 when "total_results" is absent.
            shopingCartListBean.total_results = jsonObject.optInt("total_results");

            JSONArray orderTotalsArr = jsonObject.optJSONArray("cart_totals");
            for (int i = 0; i < orderTotalsArr.length(); i++) {
                JSONObject cartItem = orderTotalsArr.optJSONObject(i);
                OrderTotal orderTotalItemObject = new OrderTotal(cartItem);
                shopingCartListBean.cart_totals.add(orderTotalItemObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs after the try block, so the preference is written even when parsing failed. An
        // empty cart stores "".
        ArrayList<CartItem> list = shopingCartListBean.cart_items;
        String url = list != null && list.size() > 0 ? list.get(0).thumbnail_img_url : "";
        FileUtil.saveString("pref_cart_thumbnail_img_url", url);
        return shopingCartListBean;
    }

    @Override
    public String getRequestMethod() {
        return "vela.shoppingcart.get";
    }

    /**
     * Holds the text and params strings of one entry from the bean's messages list.
     */
    public static class Message implements Serializable {
        public String text;
        public String params;

    }

    /**
     * Rebuilds a Message from one string stored in messages. Missing keys become "". Text that is
     * not a valid JSON object throws inside the try, and null is returned.
     */
    public static Message parseMessage(String result) {
        try {
            Message message = new Message();
            JSONObject jsonObject = new JSONObject(result);
            message.params = jsonObject.optString("params");
            message.text = jsonObject.optString("text");
            return message;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
