/*
 * Loads navigation categories for an optional parent cid. It turns the NavCategories array into a
 * CategoryMenuListBean of Category entries, leaving out those that AppUtil marks as nudity sales
 * categories. The parser is static, so it can be used without a request instance. mCategory is
 * only stored and read back through its accessor pair, and the request itself never reads it.
 */
package com.zalleren.android.request.flashSales;

import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryMenuListBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlashSalesCategoryRequest extends ZeusJsonObjectRequest{

    public Category mCategory = null;

    public FlashSalesCategoryRequest(RequestResultListener listener) {
        super(RequestType.TYPE_FLASHSALE_MENU_GET, listener);
    }

    public void get(String cid){
        // Being optional, cid can be left out to request categories without a parent filter.
        addOptionalParam("cid", cid);
        HttpManager.getInstance().get(this);

    }
    @Override
    public String getRequestMethod() {
        return "/categories/NavCategoriesGet";
    }

    @Override
    public Object parseSuccessResult(Object response) {
        return parseFlashSalesCategoryData(response);
    }

    public static CategoryMenuListBean parseFlashSalesCategoryData(Object response) {
        // A null reply or one that is not an object gives null, not an empty bean.
        if (response == null||!(response instanceof JSONObject)) {
            return null;
        }
        JSONObject jsonTaskObject = (JSONObject) response;
        // A missing NavCategories array skips the loop and returns an empty bean.
        JSONArray categoryArray = jsonTaskObject.optJSONArray("NavCategories");
        CategoryMenuListBean listBean= new CategoryMenuListBean();
        try {
            if(null != categoryArray){
                final int length = categoryArray.length();
                JSONObject object;
                Category category;
                for (int i = 0; i < length; i++) {
                    // An element that is not an object throws, and the catch then returns the bean
                    // with only the categories added before that element.
                    object = (JSONObject) categoryArray.get(i);
                    category = new Category();
                    // A missing id or name defaults to an empty string.
                    category.cid =  object.optString("categoryId","");
                    category.display_text = object.optString("categoryName","");
                    if(!AppUtil.isNuditySalesCategory(category))
                    listBean.mMenuList.add(category);
                }
            }
            return listBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listBean;
    }
    	// -----------------------------翻译页面URL处理----------------------------------//
		public static String getTranslateUrl(String categoryUrl) {
			// The category URL is returned exactly as given.
			return categoryUrl;
	}

	public void setCategory(Category mCategory) {
		this.mCategory = mCategory;
	}

	public Category getCategory() {
		return mCategory;
	}

}
