/*
 * Confirms delivery of an order package and returns an OderConfirmDeliveryResult with the server
 * message and, when given, the list position the caller passed in. mPosition is stored by get and
 * read back in parseSuccessResult, so the result tells the listener which row it belongs to.
 */
package com.zalleren.android.request.order;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

/**
 * 订单确认收货 确认收货 Zeus接口
 */
public class OrderConfirmDeliveryRequest extends ZeusJsonObjectRequest {
	/**
	 * Kept between get and parse; the two-argument get sets it back to -1.
	 */
	public int mPosition = -1;// -1: no position

	public OrderConfirmDeliveryRequest(RequestResultListener listener) {
		super(RequestType.TYPE_ORDER_CONFIRMDELIVERY_GET, listener);
	}

	/**
	 * 确认收货
	 * 
	 * @param order_id
	 * @param package_id
	 */
	public int get(int position, String order_id, String package_id) {
		mPosition = position;
		// The session key is always sent, while order_id and package_id go in as optional
		// parameters.
		String sessionkey = AppUtil.handleSessionKey(null, 0, "");

		addRequiredParam("sessionkey", sessionkey);
		addOptionalParam("order_id", order_id);// 如果不传则，自动匹配当前的订单号。默认匹配当前订单号
		addOptionalParam("package_id", package_id);// 取消的包裹号。默认不填，则为当前上下文的包裹号

		HttpManager.getInstance().get(this);

		// The return value is always 0 and carries no status; the outcome arrives only through the
		// listener.
		return 0;
	}

	/**
	 * 确认收货
	 * 
	 * @param order_id
	 * @param package_id
	 */
	public int get(String order_id, String package_id) {
		return get(-1, order_id, package_id);
	}

	@Override
	public Object parseSuccessResult(Object jsobj) {
		try {
			// The result object is filled in and returned, so listeners receive it.
			OderConfirmDeliveryResult re = new OderConfirmDeliveryResult();
			JSONObject response = (JSONObject) jsobj;
			// A null reply still returns a result, with message left null.
			if (response != null) {
				String message = response.optString("message");
				re.setMessage(message);
			}

			// For a negative position the setter is skipped and the int field keeps its default 0,
			// so get("A", "P") yields position 0, not -1.
			if (mPosition >= 0) {
				re.setPosition(mPosition);
			}
			return re;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	@Override
	public String getRequestMethod() {
		return "/orders/confirmDelivery";
	}

	/**
	 * Plain holder passed to the listener; position carries the caller's value only when get was
	 * called with a position of 0 or more.
	 */
	public static final class OderConfirmDeliveryResult {
		public String message;
		public int position;

		public String getMessage() {
			return message;
		}

		public int getPosition() {
			return position;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setPosition(int position) {
			this.position = position;
		}

	}
}
