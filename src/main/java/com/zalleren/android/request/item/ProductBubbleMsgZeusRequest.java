/*
 * Fetches the bubble messages shown for one product and returns them in a SparseArray keyed by
 * their position in the reply. get attaches the stored session key when one exists, adds the
 * product id and queues the request, and parseSuccessResult turns each array entry into a
 * ProductDetailBubbleMsg.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;
import android.util.SparseArray;

import com.zalleren.android.model.ProductDetailBubbleMsg;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusInfoJsonArrayRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 产品详情弹窗消息
 */

public class ProductBubbleMsgZeusRequest extends ZeusInfoJsonArrayRequest {

	public ProductBubbleMsgZeusRequest(final RequestResultListener listener) {
		super(RequestType.TYPE_ZEUR_PRODUCT_BUBBLE_MSG, listener);
	}

	public void get(final String itemId) {
		final String sessionkey = FileUtil.loadString("pref_sessionkey");
		// The session key is read from saved preferences and sent only when non-empty; the request
		// still goes out without it.
		if (!TextUtils.isEmpty(sessionkey)) {
			addRequiredParam("sessionkey", sessionkey);
		}
		addRequiredParam("product_id", itemId);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(final Object response) {
		if (response != null) {
			try {
				final JSONArray jsonArray = (JSONArray) response;
				// An empty array returns null, not an empty SparseArray, as do a null reply and
				// any parse failure.
				if (jsonArray != null && jsonArray.length() > 0) {
					final SparseArray<ProductDetailBubbleMsg> extensionMsgs = new SparseArray<ProductDetailBubbleMsg>();
					for (int i = 0; i < jsonArray.length(); ++i) {
						final JSONObject json = (JSONObject) jsonArray.get(i);
						final ProductDetailBubbleMsg bubbleMsg = ProductDetailBubbleMsg
								.parseItem(json);
						// Keys are the indices 0, 1, 2 and so on, added in ascending order, which
						// is the order append handles without re-sorting.
						extensionMsgs.append(i, bubbleMsg);
					}
					return extensionMsgs;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public String getRequestMethod() {
		return "/items/getItemBubbleInfo";
	}
}
