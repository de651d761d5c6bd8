/*
 * Fetches PayPal Express checkout detail with extra cart and order context. It shares the request
 * type and API method with PayPalExpressDetailRequest, but sends more parameters and parses the
 * reply with ZeusCheckOutDetailRequest's parser.
 */
package com.zalleren.android.request.checkout;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

public class PayPalExpressZeusDetailRequest extends VelaJsonObjectRequest {

	public static final ILogger logger = LoggerFactory.getLogger("PayPalExpressDetailRequest");

	public PayPalExpressZeusDetailRequest(RequestResultListener listener) {
		super(RequestType.TYPE_PAYPALEXPRESS_DETAIL_GET, listener);
		setSid();
	}


	public void get(String ecToken, int unique_preorder_id, int order_id, boolean is_hd, boolean isNURs) {
        addRequiredParam("ec_token", ecToken);
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }

        addRequiredParam("unique_preorder_id", unique_preorder_id);
        addRequiredParam("order_id", order_id);

        // from_cart follows the pre-order id: an id of 0 sends from_cart 1, and any other id, e.g.
        // 42, sends from_cart 0.
        if (unique_preorder_id == 0) {
            addRequiredParam("from_cart", 1);
        } else {
            addRequiredParam("from_cart", 0);
        }
        addRequiredParam("is_hd", is_hd);
        // cart_id is read from stored preferences under the key cart_id and defaults to 0 when
        // none is stored.
        int is_gift = FileUtil.loadInt(AppUtil.getAppContext(), "cart_id", 0);
        addRequiredParam("cart_id", is_gift);

        // isNURs is sent as vela_9638. The other two vela_ flags and setDefaultPayment are fixed
        // at 1.
        addRequiredParam("vela_9638", isNURs);
        addRequiredParam("vela_8078", 1);

        addRequiredParam("vela_8742",1);
        addRequiredParam("setDefaultPayment", 1);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		return ZeusCheckOutDetailRequest.parserCheckOutModel(result);
	}

	@Override
	public String getRequestMethod() {
		return "vela.paypalexpress.detail.get";
	}


}
