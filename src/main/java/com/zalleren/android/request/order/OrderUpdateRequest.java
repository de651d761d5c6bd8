/*
 * Sends an update that links an order id to a unique preorder id through vela.order.update, and
 * passes the raw response to the listener unchanged.
 */
package com.zalleren.android.request.order;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

public class OrderUpdateRequest extends VelaJsonObjectRequest{

	public OrderUpdateRequest(RequestResultListener listener) {
		super(RequestType.TYPE_ORDER_UPDATE_GET, listener);
		setSid();
	}

    /**
     * The preorder id comes first and the order id second; swapping the arguments sends each value
     * under the other key.
     */
    public void get(String unique_preorder_id, String order_id) {
        addRequiredParam("order_id", order_id);
        addRequiredParam("unique_preorder_id", unique_preorder_id);
        HttpManager.getInstance().get(this);
    }
   

	@Override
	public String getRequestMethod() {
		return  "vela.order.update";
	}


	@Override
	public Object parseSuccessResult(Object resultObj) {
        return resultObj;
	}
	
	
}
