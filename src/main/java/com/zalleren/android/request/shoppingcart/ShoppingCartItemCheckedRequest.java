/*
 * Checks or unchecks cart items by key with a POST to "/cartstore/active", and CartZeusRequest
 * parses the reply. post turns its flags into 1/0 parameters, adds the optional price map as the
 * body, appends the shipping-decouple parameter and sends through HttpManager.postWithBody.
 */
package com.zalleren.android.request.shoppingcart;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;

import java.util.HashMap;

public class ShoppingCartItemCheckedRequest extends CartZeusRequest {

    public ShoppingCartItemCheckedRequest(RequestResultListener listener) {
        super(RequestType.TYPE_SHOPPINGCART_ITEMCHECK, listener);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        return super.parseSuccessResult(result);
    }

    @Override
    public String getRequestMethod() {
        return "/cartstore/active";
    }

    /**
     * @param isActive           true: check, false: uncheck
     * @param itemKeys           item keys
     * @param isNeedTotal        if need total
     * @param needCartItemPrices request body, sent when not null
     */
    public void post(boolean isActive, String itemKeys, boolean isNeedTotal, HashMap<String, Integer> needCartItemPrices) {
        addRequiredParam("activeStatus", isActive ? 1 : 0);
        // The keys to check or uncheck are passed under "no_cart_items", the same parameter name
        // the remove request uses.
        addRequiredParam("no_cart_items", itemKeys);
        // The isNeedTotal flag decides needSubTotalFreeGift.
        addRequiredParam("needSubTotalFreeGift", isNeedTotal ? 1 : 0);
        if (null != needCartItemPrices) {
            addBody(needCartItemPrices);
        }
        addUseShippingDecoupleParam();
        // postWithBody is used even when no body was added.
        HttpManager.getInstance().postWithBody(this);
    }
}
