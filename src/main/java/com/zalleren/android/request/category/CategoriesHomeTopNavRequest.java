/*
 * Loads the home-page top navigation categories and parses them into a ZeusTopNavCatsItem.
 * parseSuccessResult prefers the new_categories array: when it exists and is non-empty, its
 * filtered list is set and returned at once, and the categories array is never read. Only
 * otherwise is categories parsed into navItem.categories without any filtering.
 */
package com.zalleren.android.request.category;

import com.zalleren.android.model.HomeTopNavData;
import com.zalleren.android.model.ZeusTopNavCatsItem;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoriesHomeTopNavRequest extends ZeusJsonObjectRequest {

    /**
     * With no callback, the request passes null as its listener.
     */
    public CategoriesHomeTopNavRequest() {
        this(null);
    }

    public CategoriesHomeTopNavRequest(RequestResultListener callback) {
        super(RequestType.TYPE_CATEGORIES_HOME_TOPNAV_GET, callback);
    }

    public void get() {
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        ZeusTopNavCatsItem navItem = null;
        // A missing key, a non-object entry or a non-numeric id throws and is caught below.
        // navItem already exists by then, so it is returned with no list set if the failure is in
        // the first loop, or with only categories unset if it is in the second.
        try {
            JSONObject jsObject = (JSONObject) result;
            navItem = new ZeusTopNavCatsItem();
            JSONArray array = jsObject.optJSONArray("new_categories");
            if (array != null) {
                int size = array.length();
                if (size > 0) {
                    ArrayList<HomeTopNavData> list = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        JSONObject object = array.getJSONObject(i);
                        HomeTopNavData product = new HomeTopNavData();
                        product.categoryId = object.getString("categories_id");
                        product.categoryName = object.getString("categories_name");
                        product.categoryIcon = object.getString("categories_icon");
                        // An id of -200 drops the entry, and -100 is rewritten to "0". For
                        // example, ids 5, -200 and -100 give a list with ids "5" and "0".
                        // Integer.valueOf throws for a non-numeric id, which ends parsing through
                        // the catch.
                        if (-200 == Integer.valueOf(product.categoryId)) {
                            continue;
                        } else if ("-100".equals(product.categoryId)) {
                            product.categoryId = "0";
                            list.add(product);
                        } else {
                            list.add(product);
                        }
                    }
                    // The list can be empty if every entry had id -200, yet it is still returned
                    // here and categories is skipped.
                    navItem.new_categories = list;
                    return navItem;
                }
            }

            array = jsObject.optJSONArray("categories");
            if (array != null) {
                int size = array.length();
                if (size > 0) {
                    ArrayList<HomeTopNavData> list = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        JSONObject object = array.getJSONObject(i);
                        HomeTopNavData topNav = new HomeTopNavData();
                        // Unlike the first loop, this loop neither filters nor rewrites any ids.
                        topNav.categoryId = object.getString("categories_id");
                        topNav.categoryName = object.getString("categories_name");
                        topNav.categoryIcon = object.getString("categories_icon");
                        list.add(topNav);
                    }
                    navItem.categories = list;
                }
            }

            return navItem;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return navItem;
    }

    @Override
    public String getRequestMethod() {
        return "/categories/topNavCategories";
    }

}
