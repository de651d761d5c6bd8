/*
 * Requests a page of orders with the ticket flag set and returns the parsed orders minus some
 * placeholder entries. It keeps the constructor path of OrdersGetRequest but replaces its get, its
 * parsing and its method name.
 */
package com.zalleren.android.request.order;

import com.zalleren.android.model.Order.Order;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单是否可以加保险　的请求
 */
public class OrderCanAddTicketsRequest extends OrdersGetRequest {

	public OrderCanAddTicketsRequest(RequestResultListener listener) {
		super(listener);
		setSid();
	}
	 
	
	
	@Override
	public void get(int pageNo, int pageSize) {
		addRequiredParam("page_no", pageNo);// 请求的页码序号
		addRequiredParam("page_size", pageSize);// 订单分页的页大小
		addRequiredParam("ticket", true);// 是否可以添加保险的订单
		this.addUseShippingDecoupleParam();

		HttpManager.getInstance().get(this);
	}
	
	
	
	

	@Override
	public Object parseSuccessResult(Object jsobj) {
		try {
			JSONObject jsonobj = (JSONObject) jsobj;
			JSONArray jsOrderList = jsonobj.optJSONArray("orders");
			List<Order> orders = new ArrayList<Order>();

			// A reply without an orders array throws here, and the catch returns null instead of
			// an empty list.
			for (int i = 0; i < jsOrderList.length(); i++) {
				final JSONObject jsorder = jsOrderList.optJSONObject(i);
				Order order = new Order(jsorder);
				// An order is dropped when its display id is "--" or its status id is 12; three
				// orders, one shown as "--", give a list of two.
				if (order.display_order_id.compareToIgnoreCase("--") != 0
						&& order.current_order_status_id != 12) {
					orders.add(order);
				}
			}
			return orders;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	public String getRequestMethod() {
		return "vela.orders.get";
	}
	
	

}
