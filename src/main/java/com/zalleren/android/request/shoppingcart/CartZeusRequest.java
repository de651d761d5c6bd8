package com.zalleren.android.request.shoppingcart;

import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.util.GsonUtils;

/**
 * A cartstore request: every answer is the cart, parsed into a
 * PartialCheckoutShoppingCartListBean.
 */
public abstract class CartZeusRequest extends ZeusJsonObjectRequest {

    public CartZeusRequest(RequestType type, RequestResultListener listener) {
        super(type, listener);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            return GsonUtils.getGsonInstance().fromJson(result.toString(),
                    PartialCheckoutShoppingCartListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
