/*
 * Asks the server over GET for the Astropay payment URL of a pre-order and a card, and maps the
 * reply into an AstropayModel. get adds the pre-order id, card id and return URL as required
 * parameters and sends the request through HttpManager. The server's answer is read back by
 * parseSuccessResult.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.CheckOut.AstropayModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class AstropayUrlGet extends VelaJsonObjectRequest {
    public static final ILogger logger = LoggerFactory.getLogger("AstropayUrlGet");

    public AstropayUrlGet(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_ASTROPAY_URL_GET, requestResultListener);
        setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.astropay.url.get";
    }

    @Override
    public Object parseSuccessResult(Object data) {
        JSONObject jsonObject = (JSONObject) data;
        JSONObject jsonAddon = jsonObject.optJSONObject("addon");

        AstropayModel astropayModel = new AstropayModel();

        // The url sits inside addon, so without addon the model's url keeps whatever AstropayModel
        // starts with. detail is read from the top level and is an empty string when absent.
        if (jsonAddon != null) {
            astropayModel.url = jsonAddon.optString("url");
        }
        astropayModel.detail = jsonObject.optString("detail");

        return astropayModel;
    }

    public void get(int unique_preorder_id,String card_id,String return_url) {
        addRequiredParam("unique_preorder_id", unique_preorder_id);
        addRequiredParam("card_id", card_id);
        addRequiredParam("return_url", return_url);
        HttpManager.getInstance().get(this);
    }
}
