/*
 * Starts a PayPal Express session and parses the reply into either a CallbackModel or a
 * PayPalExpressUrlModel. get adds no parameters of its own and sends only what setSid set in the
 * constructor. parseSuccessResult checks for a callback first and otherwise reads the redirect
 * details from paypal_ec_detail.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.PayPalExpressUrlModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayPalExpressUrlRequest extends VelaJsonObjectRequest {
	
	public static final ILogger logger = LoggerFactory.getLogger("PayPalExpressUrlRequest");
	
	public PayPalExpressUrlRequest(RequestResultListener listener) {
		super(RequestType.TYPE_PAYPAL_EXPRESS_URL_GET, listener);
		setSid();
	}

	
	
	public void get() {
		HttpManager.getInstance().get(this);
	}
	
	@Override
	public String getRequestMethod() {
		return "vela.paypalexpress.start";
	}

	@Override
	public Object parseSuccessResult(Object result) {
		logger.v(new StringBuilder(" content = ").append((result.toString())).toString());
		try {
			PayPalExpressUrlModel payPalExpressUrlModel = new PayPalExpressUrlModel();
			JSONObject jsonObject = (JSONObject)result;
			boolean hasCallback = jsonObject.has("callback");
			if(hasCallback){
				CallbackModel callbackModel = new CallbackModel();
				JSONObject callbackObj = jsonObject.optJSONObject("callback");
				callbackModel.api = callbackObj.optString("api");
				// Here parameters is an array, not an object: element 0 holds unique_preorder_id
				// and element 1 holds order_id. An array with a single element makes
				// getJSONObject(1) throw, and the outer catch then returns null. An empty or
				// missing array leaves both ids unset.
				JSONArray jsonArray = callbackObj.optJSONArray("parameters");
				if(jsonArray != null && jsonArray.length() > 0){
					JSONObject param_0 = jsonArray.getJSONObject(0);
					String pre_order_id = param_0.optString("unique_preorder_id");

					JSONObject param_1 = jsonArray.getJSONObject(1);
					String order_id = param_1.optString("order_id");

					callbackModel.unique_preorder_id =pre_order_id;
					callbackModel.order_id = order_id;
				}
				return callbackModel;
			}else{
				// A reply with neither callback nor paypal_ec_detail leaves payObj null, so the
				// next line throws and the method returns null.
				JSONObject payObj = jsonObject.optJSONObject("paypal_ec_detail");
				String paypal_url = payObj.optString("paypal_url");
				String ec_token = payObj.optString("ec_token");
				String return_url = payObj.optString("return_url");
				String cancel_url = payObj.optString("cancel_url");
				// Keys missing from paypal_ec_detail come through as empty strings from optString.
				payPalExpressUrlModel.paypal_url = paypal_url;
				payPalExpressUrlModel.ec_token = ec_token;
				payPalExpressUrlModel.return_url = return_url;
				payPalExpressUrlModel.cancel_url = cancel_url;
				return payPalExpressUrlModel;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
