/*
 * Holds the four offline-payment identifiers read from a JSON object; isEmpty lets Order drop a
 * detail that carries none of them.
 */
package com.zalleren.android.model.Order;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;

import java.io.Serializable;

import org.json.JSONObject;

public class OfflinePaymentDetail implements Serializable {

	public String order_id = null;
	public String customer_id = null;
	public String opc_token = null;
	public String payment_url = null;

	public OfflinePaymentDetail() {
	}

    /**
     * True only when all four fields are null or "", as after construction from null JSON.
     */
    public boolean isEmpty() {
        return (TextUtils.isEmpty(order_id) && TextUtils.isEmpty(customer_id) && TextUtils.isEmpty(opc_token) && TextUtils.isEmpty(payment_url));
    }


	public static final ILogger logger = LoggerFactory
			.getLogger(OfflinePaymentDetail.class.getSimpleName());

	public OfflinePaymentDetail(JSONObject json) {
		// Null JSON leaves all four fields null; a missing key gives "" through optString.
		if (json == null)
			return;
		order_id = json.optString("order_id");
		customer_id = json.optString("customer_id");
		opc_token = json.optString("opc_token");
		payment_url = json.optString("payment_url");
	}
}
