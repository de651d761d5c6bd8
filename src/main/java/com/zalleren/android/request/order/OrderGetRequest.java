/*
 * Loads the details of one order and returns an OrderGetResult pairing the parsed Order with a
 * list position. get(int, Order) stores the position and forwards the order's two ids to
 * get(String, String), which adds the parameters and queues the request. parseSuccessResult then
 * reads the stored position back.
 */
package com.zalleren.android.request.order;

import com.zalleren.android.model.Order.Order;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderGetRequest extends VelaJsonObjectRequest {

	/**
	 * Set only by get(int, Order); calling get(String, String) directly keeps the previous value,
	 * or 0 on a new instance.
	 */
	public int mPosition;

	public OrderGetRequest(RequestResultListener listener) {
		super(RequestType.TYPE_ORDER_DETAIL_GET, listener);
		setSid();
	}

	/**
	 * 根据订单唯一id获取订单详情
	 * 
	 */
	public void get(String unique_preorder_id, String order_id) {
		// 订单唯一id
		addRequiredParam("order_id", order_id);
		// 订单预编号
		addRequiredParam("unique_preorder_id", unique_preorder_id);
		// 返回 可支付运费
		addRequiredParam("vela_8742", 1);
		//是否展示二次改价
		this.addUseShippingDecoupleParam();
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object jsobj) {
		try {
			// A null reply throws on the next line, and the catch returns null.
			JSONObject response = (JSONObject) jsobj;
			JSONObject jsorder = response.optJSONObject("order");
			Order order = new Order(jsorder);
			
			OrderGetResult re = new OrderGetResult();
			re.setOrder(order);
			re.setPosition(mPosition);
			
			return re;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	public void get(int position, Order order) {
		mPosition = position;
		// With a null order the position is still stored, but no request is sent.
		if (order != null)
			this.get(order.unique_preorder_id, order.order_id);
	}

	@Override
	public String getRequestMethod() {
		return "vela.order.get";
	}
	
	public static final class OrderGetResult {
		public Order order;
		public int position;
		
		public Order getOrder() {
			return order;
		}
		public int getPosition() {
			return position;
		}
		public void setOrder(Order order) {
			this.order = order;
		}
		public void setPosition(int position) {
			this.position = position;
		}

	}

}
