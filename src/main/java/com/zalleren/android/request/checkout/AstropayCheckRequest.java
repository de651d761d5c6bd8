/*
 * Sends the Astropay payment check as a POST and turns the reply's payment_response into a
 * CybersourceIframeCheckModel naming the API the client should call next. The constructor sets the
 * request type and sid. post URL-encodes each field of the caller's JSON object into the inherited
 * obj body and hands the request to HttpManager. The reply later comes back through
 * parseSuccessResult.
 */
package com.zalleren.android.request.checkout;

import android.text.TextUtils;

import com.zalleren.android.model.CheckOut.CybersourceIframeCheckModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONObject;

public class AstropayCheckRequest extends VelaJsonObjectRequest {
    public AstropayCheckRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_CHECKOUT_ASTROPAY_CHECK, requestResultListener);
        setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.astropay.payment.check";
    }

    @Override
    public Object parseSuccessResult(Object data) {
        CybersourceIframeCheckModel model = new CybersourceIframeCheckModel();
        JSONObject object = (JSONObject)data;
        object = object.optJSONObject("payment_response");
        model.api = object.optString("api");
        // An empty api, or the success-detail API, ends parsing with only api set. Otherwise the
        // parameters object is read. For example, api vela.order.get with order_id 42 fills both
        // unique_preorder_id and order_id, while any other api leaves order_id unset.
        if (TextUtils.isEmpty(model.api) || model.api.equals("vela.checkout.success.detail.get")) {
            return model;
        }
        object = object.optJSONObject("parameters");
        model.unique_preorder_id = object.optString("unique_preorder_id");
        if (model.api.equals("vela.order.get")) {
            model.order_id = object.optString("order_id");
        }
        return model;
    }

    public JSONObject mObj;
    public void post(final JSONObject jsonObject){
        // mObj keeps the caller's unencoded object and is replaced on every call.
        mObj=jsonObject;
        final Iterator<?> it=jsonObject.keys();
        // The body is built only while obj is null; a second post on the same instance sends the
        // body encoded the first time.
        if(obj==null){
            obj=new JSONObject();
            while (it.hasNext()) {
                final String name = it.next().toString();
                final String value = jsonObject.optString(name);

                try {
                    // Each value is read as text and form-encoded, so "a b&c" is stored as
                    // "a+b%26c". A key whose encoding throws is printed and left out of the body.
                    final String encodeValue= URLEncoder.encode(new String(value.getBytes(), StandardCharsets.UTF_8),"UTF-8");
                    obj.put(name,encodeValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        HttpManager.getInstance().post(this);
    }
}
