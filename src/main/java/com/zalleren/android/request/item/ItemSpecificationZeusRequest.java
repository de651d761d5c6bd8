/*
 * Fetches the specification block for one product id and maps the JSON reply onto a Specifications
 * model. get adds pid and queues the request on HttpManager, and parseSuccessResult copies five
 * string fields and delegates the list to the model's own parser.
 */
package com.zalleren.android.request.item;

import com.zalleren.android.model.Specifications;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONObject;

public class ItemSpecificationZeusRequest extends ZeusJsonObjectRequest {

	public ItemSpecificationZeusRequest(RequestResultListener listener) {
		super(RequestType.TYPE_ITEMS_SPECIFICATIONS, listener);
	}

	public void get(String pid) {
		addRequiredParam("pid", pid);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object response) {
		try {
			JSONObject jsObject = (JSONObject) response;
			// A null reply yields null rather than an empty Specifications.
			if (null == jsObject) {
				return null;
			}
			final Specifications specification = new Specifications();
			// optString returns an empty string for any missing key, so absent fields become empty
			// strings, not null.
			specification.class_style = jsObject.optString("class_style");
			specification.i_hideDetail = jsObject.optString("i_hideDetail");
			specification.i_showDetail = jsObject.optString("i_showDetail");
			specification.i_specifications = jsObject
					.optString("i_specifications");
			specification.showMoreSwitcher = jsObject
					.optString("showMoreSwitcher");
			specification.specificationsList = specification
					.parserSpecificationsList(jsObject
							.optJSONArray("specificationsList"));
			return specification;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public String getRequestMethod() {

		return "/items/specifications";
	}

}
