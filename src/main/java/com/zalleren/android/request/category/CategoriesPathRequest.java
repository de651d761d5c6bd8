/*
 * Fetches the chain of categories leading to one category id and returns it as a list of
 * CategoryPath. get must store the id first, because getRequestMethod builds the URL path from it.
 * parseRequestResult is overridden so that the payload handed on as result.info is the
 * categories_path array inside info. parseSuccessResult then maps each entry of that array to an
 * id and a name.
 */
package com.zalleren.android.request.category;

import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResult;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoriesPathRequest extends ZeusJsonObjectRequest {

    private String mRequestId;
    private int mDepth;

    public CategoriesPathRequest(RequestResultListener l) {
        super(RequestType.TYPE_CATEGORIES_PATH_GET, l);
    }

    public void get(String requestId) {
        // Sets the field read by getRequestMethod; for example, get("25") makes the path
        // "/categories/25/path".
        mRequestId = requestId;
        addRequiredParam("categoryId", requestId);
        // The language code comes from the device's default locale, for example "en".
        addRequiredParam("language", Locale.getDefault().getLanguage());
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "/categories/" + mRequestId + "/path";
    }
    
    @Override
    public RequestResult parseRequestResult(JSONObject jsonObject) {
        try {
            final RequestResult result = new RequestResult();
            result.code = jsonObject.optInt("code");

            result.result = jsonObject.optString("result");
            // Only a "success" result reads info. getJSONObject and getJSONArray throw if info or
            // categories_path is missing, and the catch then returns a fresh RequestResult without
            // this reply's code.
            if ("success".equals(result.result)) {
                JSONObject info = jsonObject.getJSONObject("info");
                result.info = info.getJSONArray("categories_path");
            } else {
                result.errorMsg = jsonObject.optString("error_msg");
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new RequestResult();
    }

    @Override
    public Object parseSuccessResult(Object obj) {
        // A null payload gives null; otherwise a list is always returned, possibly empty.
        if(obj == null){
            return null;
        }
        ArrayList<CategoryPath> categoryPaths = new ArrayList<CategoryPath>();
        try {
            JSONArray categoryArray = (JSONArray) obj;
            JSONObject object;
            CategoryPath categoryPath;

            // A missing categories_id or categories_name, or an entry that is not an object,
            // throws and ends the loop, but the paths parsed before it are still returned.
            for (int i = 0; i < categoryArray.length(); i++) {
                object = (JSONObject) categoryArray.get(i);
                if (object != null) {
                    categoryPath = new CategoryPath();
                    categoryPath.categories_id = object.getString("categories_id");
                    categoryPath.categories_name = object.getString("categories_name");
                    categoryPaths.add(categoryPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return categoryPaths;
    }
}
