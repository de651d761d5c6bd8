/*
 * Completes a card payment for a pre-order through one of three gateways chosen at construction.
 * mCurrentPayment decides both which token parameter get sends and which API method
 * getRequestMethod names, so the two agree. The two shorter get overloads pass null for the card
 * source they lack and call the full one, which adds the token, the saved-card fields and the card
 * details before sending. parseSuccessResult returns a CallbackModel, a CheckoutSuccessDetail, or
 * null.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.Card;
import com.zalleren.android.model.CheckOut.CardToken;
import com.zalleren.android.model.CheckOut.CheckoutSuccessDetail;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class PaymentCompleteRequest extends VelaJsonObjectRequest {
	
	public static final String cybersource = "cybersource";
	public static final String ebank_credit = "ebanx_credit";
	/**
	 * The worldpay constant's value is wordpay, matching the spelling in its token parameter and
	 * API method name.
	 */
	public static final String worldpay = "wordpay";
	
	/**
	 * The default cybersource is replaced by the constructor's argument. A value matching none of
	 * the constants sends no token, and getRequestMethod returns null for it.
	 */
	public String mCurrentPayment = cybersource;
	
	public PaymentCompleteRequest(String currentPayment,RequestResultListener listener) {
		super(RequestType.TYPE_CHECKOUT_PAYMENT_COMPLETE_GET, listener);
		setSid();
		mCurrentPayment = currentPayment;
	}

	/**
	 * Saved-token variant: it passes a null Card to the full overload.
	 */
	public void get(int unique_preorder_id, String checkout_payment_sign,
                    String card_brand, String card_type, String card_no,
                    String card_exp_month, int card_exp_year, String card_cvn,
                    int save_token, CardToken cardToken) {
		get(unique_preorder_id, checkout_payment_sign, card_brand,
				card_type, card_no, card_exp_month, card_exp_year, card_cvn,
				save_token, cardToken, null);
	}
	
	
	/**
	 * New-card variant: it passes a null CardToken to the full overload.
	 */
	public void get(int unique_preorder_id, String checkout_payment_sign,
                    String card_brand, String card_type, String card_no,
                    String card_exp_month, int card_exp_year, String card_cvn,
					int save_token, final Card card) {
		get(unique_preorder_id, checkout_payment_sign, card_brand,
				card_type, card_no, card_exp_month, card_exp_year, card_cvn,
				save_token, null, card);
	}

	/**
	 * get付款API
	 */
	public void get(int unique_preorder_id, String checkout_payment_sign,
                    String card_brand, String card_type, String card_no,
                    String card_exp_month, int card_exp_year, String card_cvn,
					int save_token, CardToken cardToken, final Card card) {
		addRequiredParam("unique_preorder_id", unique_preorder_id);

		// At most one token key is added: checkout_cybersource_token, checkout_wordpay_token or
		// checkout_ebanx_token.
		if (cybersource.equals(mCurrentPayment)) {
			addRequiredParam("checkout_cybersource_token", checkout_payment_sign);
		} else if (worldpay.equals(mCurrentPayment)) {
			addRequiredParam("checkout_wordpay_token", checkout_payment_sign);
		} else if (ebank_credit.equals(mCurrentPayment)) {
			addRequiredParam("checkout_ebanx_token", checkout_payment_sign);
		}
		// The save_token and saved-card fields apply only to cybersource and worldpay. ebanx
		// payments send neither.
		if ((worldpay.equals(mCurrentPayment) || cybersource.equals(mCurrentPayment))) {
			addOptionalParam("save_token", save_token);

			// With save_token 1, an existing CardToken takes precedence over a new Card, and if
			// both are null no card fields are added at all. Any other save_token value sends all
			// four fields as empty strings.
			if (save_token == 1) {// 选中
				if(cardToken != null){
					addOptionalParam("subscription_id", cardToken.subscription_id);
					addOptionalParam("card_name", cardToken.pname);
					addOptionalParam("card_id", cardToken.pid);
					addOptionalParam("card_icon", cardToken.pid);
				}else if(card != null){
					// A new Card sends an empty subscription_id alongside its own name, id and
					// icon.
					addOptionalParam("subscription_id", "");
					addOptionalParam("card_name", card.card_name);
					addOptionalParam("card_id", card.card_id);
					addOptionalParam("card_icon", card.card_icon);
				}
			} else {// 不选中
				addOptionalParam("subscription_id", "");
				addOptionalParam("card_name", "");
				addOptionalParam("card_id", "");
				addOptionalParam("card_icon", "");
			}
		}
		// The card details are sent for every gateway and every save_token value.
		addRequiredParam("card_brand", card_brand);
		addRequiredParam("card_type", card_type);
		addRequiredParam("card_no", card_no);
		addRequiredParam("card_exp_month", card_exp_month);
		addRequiredParam("card_exp_year", card_exp_year);
		addRequiredParam("card_cvn", card_cvn);

		HttpManager.getInstance().get(this);
	}

	@Override
	public String getRequestMethod() {
		if (cybersource.equals(mCurrentPayment)) {
	        return "vela.checkout.cybersource.payment.complete";
	    } else if (worldpay.equals(mCurrentPayment)) {
        	return "vela.checkout.wordpay.payment.complete";
        } else if (ebank_credit.equals(mCurrentPayment)) {
        	return "vela.checkout.ebanx.payment.complete";
        }
		return null;
	}

	@Override
	public Object parseSuccessResult(Object result) {
		try {
			 JSONObject resultObj = (JSONObject)result;
    		 boolean hasCallback = resultObj.has("callback");
    		 // A callback reply takes priority. Otherwise only a reply containing
    		 // checkout_success_detail is parsed, and any other reply returns null.
    		 if(hasCallback){
    			 CallbackModel callbackModel = new CallbackModel();
    			 JSONObject jsonObject = resultObj.optJSONObject("callback");
    			 callbackModel.api = jsonObject.optString("api");
                 // Errors while reading parameters are printed but do not stop result_code and
                 // result_message from being filled in.
                 try {
                     JSONObject jsonObjectparam = jsonObject.optJSONObject("parameters");
                     if(jsonObjectparam != null) {
						callbackModel.unique_preorder_id = jsonObjectparam.optString("unique_preorder_id");
					}
                 }catch (Exception e){
                	 e.printStackTrace();
                 }
                 
    			 // optInt gives 0 when result_code is missing.
    			 callbackModel.result_code = jsonObject.optInt("result_code");
    			 callbackModel.result_message = jsonObject.optString("result_message");
    			 return callbackModel;
    		 }else{
    			 boolean isOrderComplete = resultObj.has("checkout_success_detail");
    			 if(isOrderComplete){
    				 return CheckoutSuccessDetail.parseSuccessResult(result);
    			 }
    		 }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
