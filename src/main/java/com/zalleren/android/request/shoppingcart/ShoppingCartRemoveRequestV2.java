/*
 * Removes items from the cart with a POST to "/cartstore/items/delete", and CartZeusRequest parses
 * the reply. post sends the cart id, the keys to remove and a fixed free-gift flag, and attaches
 * the item list as the body when one is given. The static trackRemoveFromCart needs no request
 * instance and records a removal with TrackDataManager separately from the network call.
 */
package com.zalleren.android.request.shoppingcart;

import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.model.CartRemoveEntity;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

/***
 * Request to remove items from shopping cart
 */
public class ShoppingCartRemoveRequestV2 extends CartZeusRequest {
    public ShoppingCartRemoveRequestV2(RequestResultListener listener) {
        super(RequestType.TYPE_SHOPPINGCART_REMOVE_V2, listener);
    }

    /**
     * First drops the item from TrackDataManager's added-product records. It then inserts one
     * "RemoveFromCart" enhancement event built from the item's id, name and sale price with
     * quantity 1, plus matching product log data, both tagged ACTION_REMOVE. The null and -1
     * arguments fill slots this call does not supply.
     */
    public static void trackRemoveFromCart(PartialCheckoutCartItem item) {
        TrackDataManager.getInstance().deleteAddedProduct(item.item_id);
        TrackDataManager.getInstance().insertTrackData(80,
                "track_type_enhancement",
                "RemoveFromCart",
                TrackDataManager.getInstance().generateProductTrackData(
                        "RemoveFromCart",
                        item.item_id,
                        item.item_name,
                        null,
                        null, null,
                        -1, item.sale_price,
                        1,
                        "RemoveFromCart_" + item.item_id,
                        TrackDataManager.ACTION.ACTION_REMOVE),
                TrackDataManager.getInstance().generateProductLogData(
                        item.item_id,
                        item.item_name,
                        null,
                        null,
                        null,
                        -1,
                        item.sale_price + "",
                        TrackDataManager.ACTION.ACTION_REMOVE));
    }

    @Override
    public Object parseSuccessResult(Object result) {
        return super.parseSuccessResult(result);
    }

    @Override
    public String getRequestMethod() {
        return "/cartstore/items/delete";
    }

    public void post(String cartId, String removeItemKeys, ArrayList<CartRemoveEntity> items) {
        // A null or empty cartId is sent as "0", so the parameter is never blank.
        addRequiredParam("cart_id", AppUtil.isEmptyString(cartId) ? "0" : cartId);
        addRequiredParam("no_cart_items", removeItemKeys);
        // Always requested here, and sent as the string "1" rather than an int.
        addRequiredParam("needSubTotalFreeGift", "1");
        // The entity list becomes the body only when non-null; postWithBody is still used without
        // one.
        if (null != items) {
            addBody(items);
        }
        addUseShippingDecoupleParam();
        HttpManager.getInstance().postWithBody(this);
    }
}
