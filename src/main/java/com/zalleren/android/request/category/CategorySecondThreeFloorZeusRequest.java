/*
 * Fetches the sub-category entries of a category and returns them as a list of
 * CategorySecondThreeFloorRequestBean, with categories that AppUtil flags as nudity removed. The
 * request can be narrowed by brand, supplier or tags. Each get overload adds its params plus the
 * country params and sends at once, so setTags must be called before get.
 */
package com.zalleren.android.request.category;

import android.util.Log;

import com.zalleren.android.model.CategorySecondThreeFloorRequestBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusInfoJsonArrayRequest;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategorySecondThreeFloorZeusRequest extends
		ZeusInfoJsonArrayRequest {

	public CategorySecondThreeFloorZeusRequest(RequestResultListener l) {
		super(RequestType.TYPE_CATEGORY_SECOND_THREE_FLOOR, l);
	}

	@Override
	public String getRequestMethod() {

		return "/categories/VelaSecondThreeFloors";
	}

	public void get(String categoryId) {

		addRequiredParam("categoryId", categoryId);
		addCountryOptionalParams();
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object object) {
		ArrayList<CategorySecondThreeFloorRequestBean> mList = new ArrayList<CategorySecondThreeFloorRequestBean>();
		JSONArray jsonArray = (JSONArray) object;
		// Each entry is parsed by parseData. Entries whose category_id AppUtil.isNudity flags are
		// only logged and left out of the list.
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject menuJSON = jsonArray.optJSONObject(i);
			CategorySecondThreeFloorRequestBean secondThreeFloorRequestBean = CategorySecondThreeFloorRequestBean
			.parseData(menuJSON);
			if(AppUtil.isNudity(secondThreeFloorRequestBean.category_id)){
				Log.d("RemoveCount", "CategorySecondThreeFloorZeusRequest------------ category_id = "+secondThreeFloorRequestBean.category_id);
			}else{
				mList.add(secondThreeFloorRequestBean);
			}
		}
		
		return mList;
	}

	/**
	 * Adds a param only; call it before any get, since the get methods send the request
	 * immediately.
	 */
	public void setTags(String tags){
		addRequiredParam("tags",tags);
	}
	/**
	 * A brandId of -1 leaves the brand param out. For example, get("5", -1) sends only categoryId
	 * and the country params.
	 */
	public void get(String categoryId, int brandId) {

		addRequiredParam("categoryId", categoryId);
		if (brandId != -1) {
			addRequiredParam("brandId", brandId);
		}
		addCountryOptionalParams();
		HttpManager.getInstance().get(this);
	}

	/**
	 * Putting the int first tells this supplier overload apart from the brand one; -1 leaves
	 * supplierId out.
	 */
	public void get(int supplierId, String categoryId) {

		addRequiredParam("categoryId", categoryId);
		if (supplierId != -1) {
			addRequiredParam("supplierId", supplierId);
		}
		addCountryOptionalParams();
		HttpManager.getInstance().get(this);
	}

	/**
	 * Either id can be -1 on its own, and each is then left out independently.
	 */
	public void get(String categoryId, int brandId, int supplierId) {

		addRequiredParam("categoryId", categoryId);
		if (brandId != -1) {
			addRequiredParam("brandId", brandId);
		}
		if (supplierId != -1) {
			addRequiredParam("supplierId", supplierId);
		}
		addCountryOptionalParams();
		HttpManager.getInstance().get(this);
	}

}
