/*
 * Requests the home-page categories for the user's country and stores the raw reply in FileUtil
 * under "home_categories_cache" instead of parsing it. The returned VelaHomeCategoryTreeBean
 * carries only empty cid, display_text and category_name. get chooses the country param from the
 * stored preference and the country map, then sends through HttpManager.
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

public class HomeSlideCategoriesGet extends ZeusInfoJsonArrayRequest {

    private String mRequestId;
    private int mDepth;

    public HomeSlideCategoriesGet(RequestResultListener l) {
        super(RequestType.TYPE_HOMESLIDECATEGORIES_GET, l);
    }

    public void get(String requestId, int depth) {
        mRequestId = requestId;
        mDepth = depth;
        addRequiredParam("feature_category_header", true);
        String country = FileUtil.loadString("pref_country");
        // With no stored country, or a stored key missing from the map, or an entry lacking either
        // ISO code, "USA" is sent; otherwise the three-letter code is sent. For example, an entry
        // with codes "GB" and "GBR" sends "GBR".
        if (TextUtils.isEmpty(country)) {
            addRequiredParam("country", "USA");
        } else {
            Country c = AppConfigUtil.getInstance().getCountryMap().get(country);
            if (c == null || TextUtils.isEmpty(c.country_iso_code_2) || TextUtils.isEmpty(c.country_iso_code_3)) {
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
            // An empty array does not overwrite the cache, so a previously stored array stays in
            // place.
            if (jsonArray.length() > 0) {
                FileUtil.saveString("home_categories_cache", jsonArray.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vBean;
    }

}
