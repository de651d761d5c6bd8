/*
 * Sends a product id and a discount key to the server and passes the raw reply back unchanged. It
 * is built with a null listener, so nothing in this class reacts to the result, and nothing is
 * sent until get is called.
 */
package com.zalleren.android.request.item;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

/**
 * 从邮件中点击某个product,跳转到详情页时,使用该请求上传邮件中的参数 product_id 和 discount_key
 */

public class ItemSetEdmKeyRequest extends VelaJsonObjectRequest {
	@Override
	public String getRequestMethod() {
		return "vela.item.set.discountkey";
	}

	public ItemSetEdmKeyRequest() {
		super(RequestType.TYPE_ITEM_SET_EDMKEY, null);

		setSid();
	}

	/**
	 * Both values are added as required parameters before the request is queued.
	 */
	public void get(String product_id, String edmkey) {
		addRequiredParam("product_id", product_id);

		// discount_key, 新版EDM邮件中地址会接口一个 USERDATA（用户数据）. 属性为 discount_key
		addRequiredParam("discount_key", edmkey);

		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object response) {
		return response;
	}
}
