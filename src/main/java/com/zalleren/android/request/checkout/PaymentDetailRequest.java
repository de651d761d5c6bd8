/*
 * Fetches the payment detail for one preorder under a chosen payment method and parses the reply
 * into a CreditcardBillingDetail. The method code given to the constructor is kept in
 * mCurrentPayment and drives both the remote method name and which response keys the parser reads,
 * so sending and parsing always use the same code. A caller builds the request, then calls get
 * with the preorder id, which adds that id and passes the request to the shared HttpManager.
 * parseSuccessResult then fills the model from the method-specific wrapper object, and any
 * exception while parsing turns the result into null.
 */
package com.zalleren.android.request.checkout;

import android.text.TextUtils;

import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.model.CheckOut.Card;
import com.zalleren.android.model.CheckOut.CardToken;
import com.zalleren.android.model.CheckOut.CreditcardBillingDetail;
import com.zalleren.android.model.Order.OrderTotal;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartListRequest;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentDetailRequest extends VelaJsonObjectRequest {

    /**
     * Method code compared against mCurrentPayment; its value is also the prefix of the remote
     * method name and of the response keys read for this method.
     */
    public static final String worldpay = "wordpay";

    public static final String cybersource = "cybersource";

    public static final String globalcollect = "globalcollect";

    public static final String realtimebank = "realtimebank";

	public static final String astropay = "astropay";
	
	/**
	 * Selects the ebanx detail method and the ebanx_* response keys.
	 */
	public static final String ebank_credit = "ebanx_credit";

	public static final String astropay_credit = "astropay_credit";
	
    public static final String requestDetailWorldpay = "vela.checkout.wordpay.payment.detail.get";

    public static final String requestDetailCybersource = "vela.checkout.cybersource.payment.detail.get";

    public static final String requestDetailRealtimeBank = "vela.checkout.gc.payment.detail.get";

	public static final String requestDetaileBank = "vela.checkout.ebanx.payment.detail.get";

	public static final String requestDetailAstropay = "vela.checkout.astropay.payment.detail.get";

    /**
     * The constructor always overwrites this default with methodCode, so a null or unknown code
     * makes getRequestMethod return null and parseSuccessResult return null.
     */
    public String mCurrentPayment = cybersource;

    public PaymentDetailRequest(String methodCode, RequestResultListener listerer) {
        super(RequestType.TYPE_CHECKOUT_PAYMENT_DETAIL_GET, listerer);
        this.setSid();
        this.mCurrentPayment = methodCode;
    }

    @Override
    public String getRequestMethod() {
        // globalcollect maps to the gc detail method, while realtimebank gets its own realtime
        // method, yet both are parsed from gc_payment_detail; any code not listed here yields
        // null.
        if (cybersource.equals(mCurrentPayment))
            return requestDetailCybersource;
        else if (worldpay.equals(mCurrentPayment))
            return requestDetailWorldpay;
        else if (globalcollect.equals(mCurrentPayment))
            return requestDetailRealtimeBank;
        else if (ebank_credit.equals(mCurrentPayment))
            return requestDetaileBank ;
        else if (astropay.equals(mCurrentPayment))
            return requestDetailAstropay;
        else if (realtimebank.equals(mCurrentPayment))
            return "vela.checkout.realtime.payment.detail.get";
        return null;
    }

    /**
     * Call once after construction; the preorder id goes out as an int here, while the other
     * checkout requests take it as a String.
     */
    public void get(int unique_preorder_id) {
        this.addRequiredParam("unique_preorder_id", unique_preorder_id);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            CreditcardBillingDetail detail = new CreditcardBillingDetail();

            JSONObject response = (JSONObject) result;
            JSONObject creditcardBilling = null;
            // Each method code reads its own wrapper object from the top-level response, with
            // realtimebank and globalcollect sharing gc_payment_detail.
            if (cybersource.equals(mCurrentPayment))
                creditcardBilling = response.optJSONObject("cybersource_payment_detail");
            else if (worldpay.equals(mCurrentPayment))
                creditcardBilling = response.optJSONObject("wordpay_payment_detail");
            else if (realtimebank.equals(mCurrentPayment) || globalcollect.equals(mCurrentPayment))
                creditcardBilling = response.optJSONObject("gc_payment_detail");
            else if (ebank_credit.equals(mCurrentPayment))
				creditcardBilling = response.optJSONObject("ebanx_payment_detail");
			else if (astropay.equals(mCurrentPayment))
				creditcardBilling = response.optJSONObject("astropay_payment_detail");

            // No wrapper for the current method gives the same null result as a parse failure.
            if (creditcardBilling == null)
                return null;

            // Whatever the method, the token lands in checkout_cybersource_token, so callers find
            // it in one field for every gateway.
            if (cybersource.equals(mCurrentPayment))
                detail.checkout_cybersource_token = creditcardBilling.optString("checkout_cybersource_token");
            else if (worldpay.equals(mCurrentPayment))
                detail.checkout_cybersource_token = creditcardBilling.optString("checkout_wordpay_token");
            else if (realtimebank.equals(mCurrentPayment) || globalcollect.equals(mCurrentPayment))
                detail.checkout_cybersource_token = creditcardBilling.optString("checkout_gc_token");
            else if (ebank_credit.equals(mCurrentPayment))
				detail.checkout_cybersource_token = creditcardBilling.optString("checkout_ebanx_token");
			else if (astropay.equals(mCurrentPayment))
				detail.checkout_cybersource_token = creditcardBilling.optString("checkout_astropay_token");

			// Saved-card support is read only for worldpay and cybersource; for other methods
			// token_enabled and cardToken keep whatever CreditcardBillingDetail starts them with.
			if (worldpay.equals(mCurrentPayment) || cybersource.equals(mCurrentPayment)) {
				detail.token_enabled = creditcardBilling.optBoolean("token_enabled", false);
				JSONObject disjsonObect = creditcardBilling.optJSONObject("token");
				if (disjsonObect != null) {
					detail.cardToken = CardToken.parseJasonCardToken(disjsonObect);
				}
			}

            // Missing ids become empty strings rather than null.
            detail.unique_preorder_id = creditcardBilling.optString("unique_preorder_id", "");
            detail.billing_address_id = creditcardBilling.optString("billing_address_id", "");
            detail.selected_card_id = creditcardBilling.optString("selected_card_id", "");

            JSONArray billingAddresses = creditcardBilling.optJSONArray("billing_address");
            if (billingAddresses != null) {
                int size = billingAddresses.length();
                for (int i = 0; i < size; i++) {
                    // Each entry is cast to JSONObject, so a non-object entry throws
                    // ClassCastException and the outer catch returns null.
                    JSONObject addreObject = (JSONObject) billingAddresses.get(i);
                    AddressFormat addressFormat = new AddressFormat(addreObject);
                    detail.mAddressFormatList.add(addressFormat);
                }
            }

            JSONArray orderTotals = creditcardBilling.optJSONArray("order_totals");
            if (orderTotals != null) {
                int size = orderTotals.length();
                for (int i = 0; i < size; i++) {
                    JSONObject totalObj = (JSONObject) orderTotals.get(i);
                    OrderTotal orderTotal = new OrderTotal(totalObj);
                    detail.OrderTotalList.add(orderTotal);
                }
            }

            // The card list key uses the same per-method prefix as the wrapper; the cards are read
            // here but added to the model only after the cybersource post data is built.
            JSONArray billingCards = null;
            if (cybersource.equals(mCurrentPayment))
                billingCards = creditcardBilling.optJSONArray("cybersource_billing_cards");
            else if (worldpay.equals(mCurrentPayment))
                billingCards = creditcardBilling.optJSONArray("wordpay_billing_cards");
            else if (realtimebank.equals(mCurrentPayment) || globalcollect.equals(mCurrentPayment))
                billingCards = creditcardBilling.optJSONArray("gc_billing_cards");
            else if (ebank_credit.equals(mCurrentPayment))
				billingCards = creditcardBilling.optJSONArray("ebanx_billing_cards");
			else if (astropay.equals(mCurrentPayment))
				billingCards = creditcardBilling.optJSONArray("astropay_billing_cards");
                
			// Only cybersource builds a form post, and it reads iframe_info from the top-level
			// response, not from the wrapper object.
			if (cybersource.equals(mCurrentPayment)) {

            String str = "";
            for (Iterator iterator = response.keys(); iterator.hasNext(); ) {
                str += " " + iterator.next().toString();
            }

            // iframe_info and post_fields are used without null checks, so a cybersource reply
            // missing either ends in the catch with a null result.
            JSONObject iframeInfo = response.optJSONObject("iframe_info");
            detail.action_url = iframeInfo.optString("action_url");
            JSONObject objFields = iframeInfo.optJSONObject("post_fields");
            String postData = "";
            // Builds a form-encoded body in which each key and value is URL-encoded as UTF-8 and
            // pairs are joined with '&'; an empty value or the string "null", which optString
            // gives for JSON null, becomes an empty value. Example: fields {a:"x y", b:null} give
            // "a=x+y&b=&" before the trailing '&' is trimmed.
            for (Iterator iterator = objFields.keys(); iterator.hasNext(); ) {
                String key = iterator.next().toString();
                String value = objFields.optString(key);
                key = new String(key.getBytes(), StandardCharsets.UTF_8);
                key = URLEncoder.encode(key, "UTF-8");

                if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                        value = URLEncoder.encode(new String(value.getBytes(), StandardCharsets.UTF_8), "UTF-8");
                    postData += key + "=" + value + "&";
                } else {
                    postData += key + "=&";
                }
            }
            // Drops the trailing '&'; with no post fields postData is empty, substring(0, -1)
            // throws, and parsing returns null.
            postData = postData.substring(0, postData.length() - 1);
                detail.post_data = postData;
            }

            if (billingCards != null) {
                int size = billingCards.length();
                for (int i = 0; i < size; i++) {
                    JSONObject cardObj = (JSONObject) billingCards.get(i);
                    Card card = new Card(cardObj);
                    detail.mCardList.add(card);
                }
            }

            // Only the first server message is kept, parsed through
            // ShopingCartListRequest.parseMessage.
            JSONArray array = response.optJSONArray("messages");
            if (array != null && array.length() > 0) {
                detail.message = ShopingCartListRequest.parseMessage(array.optString(0));
            }

            return detail;

        } catch (Exception e) {
            // Any parse failure is printed and the caller receives null instead of a partly filled
            // model.
            e.printStackTrace();
        }
        return null;
    }
}
