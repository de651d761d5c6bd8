/*
 * Fetches the categories related to one category, adding the country parameters to the request,
 * and returns them as a list of RelatedCategory.
 */
package com.zalleren.android.request.category;

import android.util.Log;

import com.zalleren.android.model.RelatedCategory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusInfoJsonArrayRequest;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

import org.json.JSONArray;

public class ReleatedCategoriesRequest extends ZeusInfoJsonArrayRequest {

    public ReleatedCategoriesRequest(RequestResultListener callback) {
        super(RequestType.TYPE_RELATED_CATEGORIES_GET, callback);
    }

    public void get(String cateId) {
        addRequiredParam("category_id", cateId);
        addCountryOptionalParams();
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        // A null result gives null, while an empty array gives an empty list.
        if (result == null) {
            return null;
        }
        ArrayList<RelatedCategory> relatedCategories = new ArrayList<RelatedCategory>();
        JSONArray array = (JSONArray) result;
        for (int i = 0; i < array.length(); i++) {
            // Each entry is parsed by RelatedCategory.parseDate. Entries for which
            // AppUtil.isNudity returns true are left out and only logged with their id under the
            // RemoveCount tag.
            RelatedCategory related = RelatedCategory.parseDate(array.optJSONObject(i));
            if (!AppUtil.isNudity(related.categories_id)) {
                relatedCategories.add(related);
            } else {
                Log.d("RemoveCount", "ReleatedCategoriesRequest------------ category_id = " + related.categories_id);
            }
        }
        return relatedCategories;
    }

    @Override
    public String getRequestMethod() {
        return "/categories/ReleatedCategories";
    }

}
