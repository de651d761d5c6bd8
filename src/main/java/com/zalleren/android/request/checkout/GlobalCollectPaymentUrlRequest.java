/*
 * Requests a GlobalCollect hosted payment page for a pre-order. get adds the pre-order, card,
 * optional bank and return-URL parameters and sends the request through HttpManager.
 * parseSuccessResult maps the gc_payment_response object onto a GCUrlModel. Unlike
 * GCPaymentUrlRequest it has no callback branch, and it also reads a return URL from the addon
 * object.
 */
package com.zalleren.android.request.checkout;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.CheckOut.GCUrlModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class GlobalCollectPaymentUrlRequest extends VelaJsonObjectRequest {

    /**
     * The log tag is the same one GCPaymentUrlRequest uses, so output from both classes appears
     * under one name.
     */
    public static final ILogger logger = LoggerFactory
            .getLogger("GCPaymentUrlRequest");

    public GlobalCollectPaymentUrlRequest(RequestResultListener listener) {
        super(RequestType.TYPE_CHECKOUT_GLOBALCOLLECT_IFRAME_GET, listener);
        setSid();
    }

    /**
     * ideal_bank is sent only for a non-empty id. The return URL is https on the current API host
     * followed by /wordpay/redirected.php.
     */
    public void get(int unique_preorder_id, String card_id, String ibanBBId) {
        addRequiredParam("unique_preorder_id", unique_preorder_id);
        addRequiredParam("card_id", card_id);
        if (!TextUtils.isEmpty(ibanBBId)) {
            addRequiredParam("ideal_bank", ibanBBId);
        }

        StringBuilder builder = new StringBuilder();
        builder.append("https://").append(MatchInterfaceFactory.getMatchInterface().getApiHost())
                .append("/wordpay/redirected.php");
        addRequiredParam("return_url", builder.toString());

        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.gc.iframe.get";
    }

    @Override
    public Object parseSuccessResult(Object result) {
        logger.v(new StringBuilder(" content = ").append((result.toString())).toString());
        try {
            // The model is created before the key check, so a reply without gc_payment_response
            // still yields an empty GCUrlModel; null comes only from an exception.
            GCUrlModel gcUrlModel = new GCUrlModel();
            JSONObject resultObj = (JSONObject) result;
            boolean hasCallback = resultObj.has("gc_payment_response");
            if (hasCallback) {
                JSONObject jsonObjectparam = resultObj.optJSONObject("gc_payment_response");
                // optBoolean's default makes success false when the key is missing.
                gcUrlModel.isSuccess = jsonObjectparam.optBoolean("success");

                JSONObject gc_addon_Obj = jsonObjectparam.optJSONObject("gc_addon");
                // Both addon URLs stay unset when gc_addon is absent, and optString gives empty
                // strings for keys missing inside it.
                if (gc_addon_Obj != null) {
                    gcUrlModel.gc_addon_url = gc_addon_Obj.optString("gc_addon_url");
                    gcUrlModel.gc_addon_return_url = gc_addon_Obj.optString("gc_addon_return_url");
                }
                JSONObject msgJSon = jsonObjectparam.optJSONObject("message");
                if (null != msgJSon) {
                    gcUrlModel.result_message = msgJSon.optString("text");
                }
            }
            return gcUrlModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
