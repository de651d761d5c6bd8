/*
 * Queries the same sub-category endpoint but wraps the kept entries in a VelaOnlineCategoryMenu
 * holding one root Category with those entries as its children. get stores the category id and
 * name in fields before sending, and parseSuccessResult reads them to build the root. Entries
 * flagged by AppUtil.isNudity are dropped before the tree is built.
 */
package com.zalleren.android.request.category;

import android.util.Log;

import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategorySecondThreeFloorRequestBean;
import com.zalleren.android.model.VelaOnlineCategoryMenu;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusInfoJsonArrayRequest;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryTemplateOneFiveSevenZeusRequest extends
		ZeusInfoJsonArrayRequest {

	public CategoryTemplateOneFiveSevenZeusRequest(RequestResultListener l) {
		super(RequestType.TYPE_CATEGORY_SECON_THREE_FLOOR_TEMPLATE, l);
	}

	@Override
	public String getRequestMethod() {

		return "/categories/VelaSecondThreeFloors";
	}

	private String category_id;
	private String category_name;

	/**
	 * The id and name kept here become the root category and the menu's cid when the reply is
	 * parsed.
	 */
	public void get(String category_id, String category_name) {
		addRequiredParam("categoryId", category_id);
		this.category_id = category_id;
		this.category_name = category_name;
		addCountryOptionalParams();
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object object) {
		
		VelaOnlineCategoryMenu vBean = new VelaOnlineCategoryMenu();
		ArrayList<CategorySecondThreeFloorRequestBean> mList = new ArrayList<CategorySecondThreeFloorRequestBean>();
		JSONArray jsonArray = (JSONArray) object;
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject menuJSON = jsonArray.optJSONObject(i);

			CategorySecondThreeFloorRequestBean secondThreeFloorRequestBean = CategorySecondThreeFloorRequestBean
					.parseData(menuJSON);
			// Flagged categories are logged and skipped, so they never appear as children.
			if(AppUtil.isNudity(secondThreeFloorRequestBean.category_id)){
				Log.d("RemoveCount", "CategorySecondThreeFloorZeusRequest------------ category_id = "+secondThreeFloorRequestBean.category_id);
			}else{
				mList.add(secondThreeFloorRequestBean);
			}
		}
		Category category = new Category();
		category.cid = category_id;
		category.category_name = category_name;
		// The root count is the number of kept children, not a product total; for example, 4
		// entries with 1 filtered out gives "3".
		category.count = String.valueOf(mList.size());
		for (CategorySecondThreeFloorRequestBean bean : mList) {

			Category cc = new Category();
			cc.cid = bean.category_id;
			cc.category_name = bean.category_name;
			// A child's count is its own product_count written as a string.
			cc.count = String.valueOf(bean.product_count);
			cc.category_img = bean.category_image_url;
			category.mChildList.add(cc);
		}

		// The result always holds exactly one root category, whose cid matches the menu's cid.
		vBean.categoryList.add(category);
		vBean.cid = category_id;
		return vBean;
	}

}
