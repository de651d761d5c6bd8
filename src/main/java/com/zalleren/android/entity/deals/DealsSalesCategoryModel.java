/*
 * Turns the NavCategories array of a JSON object into ValuesBean entries, kept in array order.
 */
package com.zalleren.android.entity.deals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The categories of the flash-sale page.
 */
public class DealsSalesCategoryModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<ValuesBean> NavCategories = new ArrayList<>();

    /**
     * A null json, or one without a NavCategories array, leaves the list empty instead of
     * throwing.
     */
    public DealsSalesCategoryModel(JSONObject json) {
        JSONArray array = json == null ? null : json.optJSONArray("NavCategories");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Array items that are not JSON objects are skipped, so the list can be shorter
                // than the array.
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    ValuesBean bean = new ValuesBean();
                    // A missing key reads as an empty string, not null.
                    bean.categoryId = object.optString("categoryId");
                    bean.categoryName = object.optString("categoryName");
                    NavCategories.add(bean);
                }
            }
        }
    }

    /**
     * One category.
     */
    public static class ValuesBean implements Serializable {
        private static final long serialVersionUID = 1L;

        public String categoryId;
        public String categoryName;
    }
}
