/*
 * Builds a paged request for an item's questions and answers and turns the reply into a QAResults
 * holding one QAItem per entry plus the total count. The constructor fixes the request type and
 * listener and calls setSid. get adds the parameters and hands the request to the shared
 * HttpManager, and the reply later arrives in parseSuccessResult.
 */
package com.zalleren.android.request.item;

import com.zalleren.android.model.QAItem;
import com.zalleren.android.model.QAResults;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Use the method to get questions&answers of Item
 */
public class ItemQAsGetRequest extends VelaJsonObjectRequest {

	public ItemQAsGetRequest(RequestResultListener listener) {
		super(RequestType.TYPE_ITEMS_QAS_GET, listener);

		setSid();
	}

	public void get(String item_id, int page_no, int page_size) {
		addRequiredParam("item_id", item_id);
		// Get data of this page number
		addOptionalParam("page_no", page_no);
		// Get data of this size of page
		addOptionalParam("page_size", page_size);
		// filter_by is always sent as 0, whatever page values the caller passes.
		addOptionalParam("filter_by", 0);

		HttpManager.getInstance().get(this);

	}

	@Override
	public Object parseSuccessResult(Object resposne) {
		QAResults resultList = new QAResults();

		try {
			JSONObject response = (JSONObject) resposne;

			// If the reply has no qas array, optJSONArray gives null and the length call throws;
			// the catch then returns the QAResults with no items added and total_results left
			// unset.
			JSONArray jsonArray = response.optJSONArray("qas");
			int length = jsonArray.length();
			// Get all the questions and answers of Item

			for (int i = 0; i < length; i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);

				QAItem item = QAItem.parseQAItem(jsonObject);
				resultList.items.add(item);
			}
			resultList.total_results = response.optInt("total_results");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultList;
	}

	@Override
	public String getRequestMethod() {
		return "vela.item.qas.get";
	}

}
