/*
 * Requests the home-page categories with the same country rule as the cached variant, but parses
 * the reply into a category tree. get picks the country code and sends through HttpManager.
 * parseSuccessResult turns each array entry into a second-level menu through
 * VelaHomeCategoryTreeBean.parseCategoryTree and adds it to the returned bean.
 */
package com.zalleren.android.request.category;

import android.text.TextUtils;

import com.zalleren.android.model.Country;
import com.zalleren.android.model.VelaHomeCategoryTreeBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusInfoJsonArrayRequest;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页新分类
 * 
 */
public class HomepageCategoriesRequest extends ZeusInfoJsonArrayRequest {
	private String mRequestId;
	private int mDepth;

	public HomepageCategoriesRequest(RequestResultListener l) {
		super(RequestType.TYPE_VELAHOMEPAGECATEGORIES_GET, l);
	}

	public void get(String requestId, int depth) {
		mRequestId = requestId;
		mDepth = depth;
		addRequiredParam("feature_category_header", true);
		String country = FileUtil.loadString("pref_country");
		// "USA" is sent unless the stored country maps to an entry that has both ISO codes; then
		// the three-letter code is sent.
		if (TextUtils.isEmpty(country)) {
			addRequiredParam("country", "USA");
		} else {
			Country c = AppConfigUtil.getInstance().getCountryMap()
					.get(country);
			if (c == null || TextUtils.isEmpty(c.country_iso_code_2)
					|| TextUtils.isEmpty(c.country_iso_code_3)) {
				addRequiredParam("country", "USA");
			} else {
				addRequiredParam("country", c.country_iso_code_3);
			}

		}
		HttpManager.getInstance().get(this);
	}

	@Override
	public String getRequestMethod() {
		return "/categories/VelaHomePageCategories";
	}

	@Override
	public Object parseSuccessResult(Object obj) {
		VelaHomeCategoryTreeBean vBean = new VelaHomeCategoryTreeBean();
		try {
			JSONArray jsonArray = (JSONArray) obj;
			vBean.cid = "";
			vBean.display_text = "";
			vBean.category_name = "";
			final int size = jsonArray.length();
			// An exception partway through keeps the menus added so far, so a partly filled bean
			// is returned rather than null.
			for (int i = 0; i < size; i++) {
				// The cast throws if an entry is not a JSON object, which ends the loop via the
				// catch.
				JSONObject secondMenu = (JSONObject) jsonArray
						.get(i);
				vBean.mSecondMenuList.add(vBean
						.parseCategoryTree(secondMenu));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vBean;
	}
}
