/*
 * Sends the Cybersource iframe payment check as a POST and reads the reply into a
 * CybersourceIframeCheckModel holding the next API to call and, for some APIs, its ids. The
 * constructor fixes the request type and attaches the sid. post copies the caller's fields,
 * form-encoded, into the inherited obj body before HttpManager sends it, and parseSuccessResult
 * reads the answer.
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

public class CybersourceIframeCheckRequest extends VelaJsonObjectRequest {
    public CybersourceIframeCheckRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_CHECKOUT_CYBERSOURCE_CHECK, requestResultListener);
        setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.cybersource.iframe.check";
    }

    @Override
    public Object parseSuccessResult(Object data) {
        CybersourceIframeCheckModel model = new CybersourceIframeCheckModel();
        JSONObject object = (JSONObject)data;
        object = object.optJSONObject("payment_response");
        model.api = object.optString("api");
        // An empty api, or vela.checkout.success.detail.get, returns a model holding only api. Any
        // other api reads unique_preorder_id from parameters, and only vela.order.get also reads
        // order_id. For example, api vela.order.get with order_id 77 sets both ids.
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
        // The unencoded object is kept in mObj, overwritten on each call.
        mObj=jsonObject;
        final Iterator<?> it=jsonObject.keys();
        // Encoding runs only while obj is still null, so later posts on this instance reuse the
        // first encoded body.
        if(obj==null){
            obj=new JSONObject();
            while (it.hasNext()) {
                final String name = it.next().toString();
                final String value = jsonObject.optString(name);

                try {
                    // Every value is taken as text and URL-encoded with UTF-8, so "x y=1" is
                    // stored as "x+y%3D1". A key whose encoding fails is printed and omitted.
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
