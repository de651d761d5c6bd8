/*
 * Requests the category tree below one category and folds the reply into a CategoryTreeBean. Each
 * get overload stores categoryId and depth in fields before dispatching, because getRequestMethod
 * builds the path from mRequestId. parseSuccessResult reads the top-level category fields and
 * turns each child into a CategoryTreeItem through bean.parseCategoryTree. It keeps only the items
 * that AppUtil.isBelongToNudityCategory does not flag.
 */
package com.zalleren.android.request.category;

import com.zalleren.android.model.CategoryTreeBean;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusInfoJsonArrayRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryTreeRequest extends ZeusInfoJsonArrayRequest {

    /**
     * Both fields are set by get, and mRequestId also becomes part of the request path.
     */
    public String mRequestId;
    public int mDepth;

    public CategoryTreeRequest(RequestResultListener callback) {
        super(RequestType.TYPE_CATEGORIES_TREE_GET, callback);
    }

    /**
     * 获取分类数据
     * 
     * @param categoryId 分类id
     * @param depth
     */
    public void get(String categoryId, int depth) {
        mRequestId = categoryId;
        mDepth = depth;
        addRequiredParam("categoryId", mRequestId);
        addRequiredParam("depth", mDepth);
        addOptionalParam("count", true);
        HttpManager.getInstance().get(this);
    }

    /**
     * 获取分类数据
     * 
     * @param categoryId 分类id
     * @param depth 深度
     * @param isShowDefaultImage 分类是否显示默认图片
     */
    public void get(String categoryId, int depth, boolean isShowDefaultImage) {
        // The flag is added before delegating, so the request carries isShowDefaultImage together
        // with categoryId, depth and count.
        addOptionalParam("isShowDefaultImage", isShowDefaultImage);
        get(categoryId, depth);
    }

    /**
     * 获取分类数据
     * 
     * @param categoryId 分类id
     * @param depth
     * @param isOnlyField 是否只要一些字段
     * @param isShowDefaultImage
     */
    public void get(String categoryId, int depth, boolean isOnlyField, boolean isShowDefaultImage) {
        // isOnlyField is not read here: onlyListVisible is always sent as true.
        mRequestId = categoryId;
        mDepth = depth;
        addRequiredParam("categoryId", mRequestId);
        addRequiredParam("depth", mDepth);
        addOptionalParam("count", true);
        addOptionalParam("onlyListVisible", true);
        addOptionalParam("isShowDefaultImage", isShowDefaultImage);
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        StringBuilder sb = new StringBuilder();
        // For example, mRequestId "12" gives "/categories/12/tree". If no get has run, mRequestId
        // is null and the path contains "null".
        sb.append("/categories/").append(mRequestId).append("/tree");
        return sb.toString();
    }

    @Override
    public Object parseSuccessResult(Object result) {
        CategoryTreeBean bean = new CategoryTreeBean();
        try {
            JSONArray array = (JSONArray) result;
            JSONObject json;
            JSONArray relatedCategories;
            for (int i = 0; i < array.length(); i++) {
                json = (JSONObject) array.get(i);
                if (null != json) {
                    // 大分类相关数据（各个分类集合对象）
                    bean.cid = json.optString("cid", "");
                    bean.display_text = json.optString("display_text", "");
                    bean.category_name = json.optString("category_name", "");

                    // 各个分类集合对象
                    relatedCategories = json.optJSONArray("children");
                    if (null != relatedCategories) {
                        int length = relatedCategories.length();
                        JSONObject categoryJs;
                        CategoryTreeItem after;
                        for (int j = 0; j < length; j++) {
                            // A non-object child makes the cast throw, which ends parsing, and the
                            // bean is still returned with whatever was added before.
                            categoryJs = (JSONObject) relatedCategories.get(j);
                            after = bean.parseCategoryTree(categoryJs);
                            if (!AppUtil.isBelongToNudityCategory(after)) {
                                bean.mSecondMenuList.add(after);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
