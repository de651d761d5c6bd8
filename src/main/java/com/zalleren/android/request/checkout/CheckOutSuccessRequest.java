/*
 * Loads the checkout result either by order id or by pre-order id, adding the session key when one
 * exists. The response is turned into a CallbackModel when it has a callback key, or into a
 * CheckoutSuccessDetail when it has checkout_success_detail. Both results, and the failure result,
 * carry mPreOrderId. That field is filled only by setPreOrderId, which must be called before the
 * response is parsed.
 */
package com.zalleren.android.request.checkout;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.CheckoutSuccessDetail;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckOutSuccessRequest extends VelaJsonObjectRequest
{
    private static final ILogger logger = LoggerFactory.getLogger("CheckOutSuccessRequest");
    /**
     * Not set by getByPreOrderId; it stays null unless setPreOrderId is called.
     */
    private String mPreOrderId;
    public CheckOutSuccessRequest(RequestResultListener listener) {
        super(RequestType.TYPE_CHECKOUT_SUCCESS_GET, listener);
        setSid();
    }

    public void get(String orderId) {
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        // An empty or null id is left out, so the request is sent with only the session key, or no
        // parameters at all.
        if (!TextUtils.isEmpty(orderId)) {
            addRequiredParam("order_id", orderId);
        }
        HttpManager.getInstance().get(this);
    }

    public void getByPreOrderId(String preOrderId) {
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        if (!TextUtils.isEmpty(preOrderId)) {
            addRequiredParam("pre_order_id", preOrderId);
        }
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object tag) {
        return parseCheckOutSuccessDetail(tag);
    }

    public Object parseCheckOutSuccessDetail(Object tag) {
        try {
            JSONObject data = (JSONObject) tag;
            // When the response has both keys, the callback branch wins and
            // checkout_success_detail is ignored.
            if (data.has("callback")) {
                CallbackModel mCallbackModel = new CallbackModel();
                JSONObject callbackObject = data.optJSONObject("callback");
                // A callback value that is not an object leaves callbackObject null; the call then
                // throws and the method returns null.
                String api = callbackObject.optString("api");

                // The parameters array is read from the top-level response, not from the callback
                // object. Entry 0 supplies unique_preorder_id and entry 1 supplies order_id. A
                // missing array or entry throws, and the result is null.
                JSONArray parameters = data.optJSONArray("parameters");
                JSONObject preOrderIdObject = parameters.getJSONObject(0);
                String preOrderId = preOrderIdObject.optString("unique_preorder_id");

                JSONObject orderIdObject = parameters.getJSONObject(1);
                String orderId = orderIdObject.optString("order_id");

                mCallbackModel.api = api;
                mCallbackModel.unique_preorder_id = preOrderId;
                mCallbackModel.order_id = orderId;
                mCallbackModel.pre_order_id = mPreOrderId;
                return mCallbackModel;
            } else if (data.has("checkout_success_detail")) {
                CheckoutSuccessDetail checkoutSuccessModel =
                        CheckoutSuccessDetail.parseSuccessResult(
                                data);
                // If parseSuccessResult returns null, or its detail is null, this line throws and
                // the method returns null.
                checkoutSuccessModel.checkout_success_detail.pre_order_id = mPreOrderId;
                return checkoutSuccessModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when neither key is present or any step above threw.
        return null;
    }

    @Override
    public Object parseFailureResult(Object tag) {
        Object data = super.parseFailureResult(tag);
        // The listener gets a two-element array: the base class failure data first, then the
        // pre-order id, which may be null.
        return new Object[] {data, mPreOrderId};
    }

    public void setPreOrderId(String preOrderId) {
        mPreOrderId = preOrderId;
    }

    @Override
    public String getRequestMethod()
    {
        return "vela.checkout.success.online.detail.get";
    }
}
