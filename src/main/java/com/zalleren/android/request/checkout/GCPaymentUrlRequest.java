/*
 * Requests a hosted payment page address for a pre-order and turns the JSON reply into a model.
 * The constructor tags the request with its type and session id. get adds the pre-order, card,
 * optional bank and return-URL parameters and hands the request to the shared HttpManager.
 * parseSuccessResult later maps the response to a CallbackModel when the server names another API
 * to call, or otherwise to a GCUrlModel carrying the page URL and message.
 */
package com.zalleren.android.request.checkout;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.GCUrlModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class GCPaymentUrlRequest extends VelaJsonObjectRequest {

    public static final ILogger logger = LoggerFactory.getLogger("GCPaymentUrlRequest");

    public GCPaymentUrlRequest(RequestResultListener listener) {
        super(RequestType.TYPE_CHECKOUT_GC_IFRAME_GET, listener);
        setSid();
    }

    public void get(int unique_preorder_id, String card_id, String ibanBBId) {
        addRequiredParam("unique_preorder_id", unique_preorder_id);
		addRequiredParam("card_id", card_id);

        if(!TextUtils.isEmpty(ibanBBId)) {
            addRequiredParam("ideal_bank",ibanBBId);
        }
        
        StringBuilder builder = new StringBuilder();
		builder.append("https://").append(MatchInterfaceFactory.getMatchInterface().getApiHost()).append("/wordpay/redirected.php");
		addRequiredParam("return_url",builder.toString());

        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.realtime.iframe.get";
    }

    @Override
    public Object parseSuccessResult(Object result) {
        logger.v(new StringBuilder(" content = ").append((result.toString())).toString());
        GCUrlModel gcUrlModel = null;
        try {
            JSONObject resultObj = (JSONObject)result;
            // A callback key takes priority: when it is present, a CallbackModel is returned and
            // payment_response is never read.
            boolean hasCallback = resultObj.has("callback");
            if (hasCallback) {
                CallbackModel callbackModel = new CallbackModel();
                JSONObject jsonObject = resultObj.optJSONObject("callback");
                if (null != jsonObject) {
                    callbackModel.api = jsonObject.optString("api");
                    // Errors while reading parameters are swallowed, so result_message below is
                    // still filled in.
                    try {
                        JSONObject jsonObjectparam = jsonObject.optJSONObject("parameters");
                        if (null != jsonObjectparam) {
                            callbackModel.unique_preorder_id = jsonObjectparam.optString("unique_preorder_id");
                            // optString returns an empty string for a missing key, so when
                            // unique_preorder_id is absent or empty the id is read from the
                            // alternate unique_pre_order_id spelling.
                            if (callbackModel.unique_preorder_id == null || "".equals(callbackModel.unique_preorder_id)) {
                                callbackModel.unique_preorder_id = jsonObjectparam.optString("unique_pre_order_id");
                            }
                        }
                    } catch (Exception e) {
                    }
                    callbackModel.result_message = jsonObject.optString("result_message");
                }
                return callbackModel;
            }

            // A reply with neither callback nor payment_response returns null. With
            // payment_response, a GCUrlModel is returned, and its success flag and addon URL are
            // set only when success is present.
            if (resultObj.has("payment_response")) {
                gcUrlModel = new GCUrlModel();
                JSONObject jsonObject = resultObj.optJSONObject("payment_response");
                if (jsonObject.has("success")) {
                    gcUrlModel.isSuccess = jsonObject.optBoolean("success");

                    JSONObject gc_addon_Obj = jsonObject.optJSONObject("addon");
                    if (gc_addon_Obj != null) {
                        // The page URL is the string under key 0 of the addon's url object. If url
                        // is absent, the exception this raises is caught below and null is
                        // returned.
                        gcUrlModel.gc_addon_url = gc_addon_Obj.optJSONObject("url").optString("0");
                    }
                }
                // The message text is read whether or not success was present.
                JSONObject msgJSon = jsonObject.optJSONObject("message");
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
