/*
 * Places the order for a preorder and turns the reply into one of several result models, chosen by
 * which top-level key the server sent. The two get overloads build the same parameter set, one
 * from a ZeusCheckoutDetailModel and one from a CheckoutDetailModel, and send it through
 * HttpManager. parseSuccessResult checks callback, creditcard_billing_detail, paypal_detail and
 * checkout_success_detail in that order and returns a CallbackModel, CreditcardBillingDetail,
 * PayPalDetail or CheckoutSuccessDetail. A reply with none of these keys, or an exception while
 * parsing, yields null, so the caller must check both for null and for the runtime type of the
 * result.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.CheckoutDetailModel;
import com.zalleren.android.model.CheckOut.CheckoutSuccessDetail;
import com.zalleren.android.model.CheckOut.CreditcardBillingDetail;
import com.zalleren.android.model.CheckOut.PayPalDetail;
import com.zalleren.android.model.CheckOut.ZeusCheckoutDetailModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class PlaceorderRequest extends VelaJsonObjectRequest {

    public static final ILogger logger = LoggerFactory.getLogger("PlaceorderRequest");

    public PlaceorderRequest(RequestResultListener listerer) {
        super(RequestType.TYPE_PLACEORDER_GET, listerer);
        this.setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.placeorder";
    }

    public void get(ZeusCheckoutDetailModel model, int isInsurance, int isDutyInsurance,boolean useStoreCredit,boolean useLimitReward) {
        this.addRequiredParam("unique_preorder_id", model.unique_preorder_id);
        this.addRequiredParam("checkout_token", model.checkout_token);
        this.addRequiredParam("shipping_address_id", model.selected_shipping_address_id);
        this.addRequiredParam("sm_code", model.selected_shipping_method_code);

        String payment_methods;
        // Card-style codes are sent as globalcollect, and the match ignores case: "EBANX_credit"
        // goes out as pm_code=globalcollect, while "paypal" is sent unchanged. In this overload a
        // cybersource code is not folded and is sent as is.
        if ("wordpay".equalsIgnoreCase(model.selected_payment_method_code)
                || "ebanx_credit".equalsIgnoreCase(model.selected_payment_method_code)
                || "globalcollect".equalsIgnoreCase(model.selected_payment_method_code)) {
            payment_methods = "globalcollect";
        } else {
            payment_methods = model.selected_payment_method_code;
        }

        this.addRequiredParam("pm_code", payment_methods);
        this.addRequiredParam("duty_insurance_selected", isDutyInsurance);
        this.addRequiredParam("insurance_selected", isInsurance);
        this.addRequiredParam("gift_package", "[]");
        this.addRequiredParam("duty_selected", "1");

        // storeCredits is dereferenced only when useStoreCredit is true; this overload sends
        // storecredit_used_value as the partial store-credit amount.
        if(useStoreCredit) {
            this.addRequiredParam("storecredit_type", model.storeCredits.type);
            this.addRequiredParam("part_storecredit_value", model.storeCredits.storecredit_used_value);
        }
        String limitRewardTypeValue;
        // limit_reward_type is always sent and is empty when the reward is not used; snapshot_id
        // is sent in both cases.
        if (useLimitReward) {
            limitRewardTypeValue = "limit_reward";
        } else {
            limitRewardTypeValue = "";
        }
        this.addRequiredParam("limit_reward_type", limitRewardTypeValue);
        this.addRequiredParam("snapshot_id",model.selected_limit_reward_snapshot_id );
        HttpManager.getInstance().get(this);
    }

    public void get(CheckoutDetailModel model, int isInsurance, int isDutyInsurance, boolean useStoreCredit, boolean useLimitReward) {
        this.addRequiredParam("unique_preorder_id", model.unique_preorder_id);
        this.addRequiredParam("checkout_token", model.checkout_token);
        this.addRequiredParam("shipping_address_id", model.selected_shipping_address_id);
        this.addRequiredParam("sm_code", model.selected_shipping_method_code);

        String payment_methods;
        // Same case-insensitive folding as the other overload, except that cybersource is also
        // sent as globalcollect here.
        if ("wordpay".equalsIgnoreCase(model.selected_payment_method_code)
                || "cybersource".equalsIgnoreCase(model.selected_payment_method_code)
                || "ebanx_credit".equalsIgnoreCase(model.selected_payment_method_code)
                || "globalcollect".equalsIgnoreCase(model.selected_payment_method_code)) {
            payment_methods = "globalcollect";
        } else {
            payment_methods = model.selected_payment_method_code;
        }

        this.addRequiredParam("pm_code", payment_methods);
        this.addRequiredParam("duty_insurance_selected", isDutyInsurance);
        this.addRequiredParam("insurance_selected", isInsurance);
        this.addRequiredParam("gift_package", "[]");
        this.addRequiredParam("duty_selected", "1");

        if (useStoreCredit) {
            this.addRequiredParam("storecredit_type", model.storeCredits.type);
            // This overload sends base_payment_amount, not storecredit_used_value, as the partial
            // store-credit value.
            this.addRequiredParam("part_storecredit_value", model.storeCredits.base_payment_amount);
        }
        String limitRewardTypeValue;
        if (useLimitReward) {
            limitRewardTypeValue = "limit_reward";
        } else {
            limitRewardTypeValue = "";
        }
        this.addRequiredParam("limit_reward_type", limitRewardTypeValue);
        this.addRequiredParam("snapshot_id", model.selected_limit_reward_snapshot_id);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            JSONObject response = (JSONObject) result;

            // The has() checks run in order, so a reply that carries both callback and
            // paypal_detail is parsed as a callback.
            if (response.has("callback")) {
                CallbackModel model = new CallbackModel();
                JSONObject jsonObject = response.optJSONObject("callback");
                String api = jsonObject.optString("api", "");
                model.result_message = jsonObject.optString("result_message", "");

                // An exception while reading parameters is printed and the model is still returned
                // with api and result_message set; a missing parameters object leaves the id and
                // source as the model starts them.
                try {
                    jsonObject = jsonObject.optJSONObject("parameters");
                    if(jsonObject != null) {
                        model.unique_preorder_id = jsonObject.optString("unique_preorder_id", "");
                        model.source = jsonObject.optString("source", "");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                model.api = api;
                return model;

            } else if (response.has("creditcard_billing_detail")) {

                CreditcardBillingDetail detail = new CreditcardBillingDetail();
                JSONObject creditcardBilling = response.optJSONObject("creditcard_billing_detail");
                // Only api and the preorder id are taken; a missing parameters object throws on
                // the next read and the whole parse returns null.
                String api = creditcardBilling.optString("api", "");

                JSONObject jsonObject = creditcardBilling.optJSONObject("parameters");
                String unique_preorder_id = jsonObject.optString("unique_preorder_id", "");

                detail.api = api;
                detail.unique_preorder_id = unique_preorder_id;

                return detail;

            } else if (response.has("paypal_detail")) {
                PayPalDetail detail = new PayPalDetail();
                JSONObject jsonObject = response.optJSONObject("paypal_detail");
                String paypal_url = jsonObject.optString("paypal_url", "");
                String return_url = jsonObject.optString("return_url", "");
                String cancel_url = jsonObject.optString("cancel_url", "");
                String shopping_url = jsonObject.optString("shopping_url", "");
                // invoice defaults to null rather than an empty string, so invoice_number can be
                // null while the URLs are at worst empty.
                String invoice_number = jsonObject.optString("invoice", null);

                detail.paypal_url = paypal_url;
                detail.return_url = return_url;
                detail.cancel_url = cancel_url;
                detail.shopping_url = shopping_url;
                detail.invoice_number = invoice_number;
                return detail;
            }else if(response.has("checkout_success_detail")){
                // The success model is parsed from the whole response, not only from the
                // checkout_success_detail object.
                CheckoutSuccessDetail successDetail = CheckoutSuccessDetail.parseSuccessResult(response);
                return successDetail;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
