/*
 * Loads a category menu and parses it into a CategoryMenuListBean. Both get overloads add their
 * parameters and dispatch through HttpManager: one asks by parent_cid, the other by a cids list
 * with a fields selection. mCategory is the category the caller asked about, and it is copied into
 * the result, so it should be set before the reply is parsed. Each entry of item_cates becomes a
 * Category with its images, stick icon and children.
 */
package com.zalleren.android.request.category;

import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryMenuListBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryDataRequest extends VelaJsonObjectRequest {

    /**
     * Read only in parseSuccessResult, and it stays null unless the caller sets it through
     * setCategory or the field.
     */
    public Category mCategory = null;

    public CategoryDataRequest(RequestResultListener callback) {
        super(RequestType.TYPE_CATEGORY_MENU_GET, callback);
        setSid();
    }

    public void get(String parent_cid) {
        addRequiredParam("parent_cid", parent_cid);
        HttpManager.getInstance().get(this);
    }

    public void get(String cids, String fields) {
        addRequiredParam("cids", cids);
        addRequiredParam("fields", fields);
        HttpManager.getInstance().get(this);
    }

    public Category getCategory() {
        return mCategory;
    }

    public void setCategory(Category mCategory) {
        this.mCategory = mCategory;
    }

    @Override
    public Object parseSuccessResult(Object result) {
        CategoryMenuListBean menuListBean = new CategoryMenuListBean();
        // The bean is created before the try, so the caller always gets a non-null bean, even when
        // the reply is null or parsing fails.
        menuListBean.mRequestCategory = mCategory;
        try {
            JSONObject jsObject = (JSONObject) result;
            if (null != jsObject) {
                JSONArray itemCates = jsObject.optJSONArray("item_cates");
                if (null != itemCates) {
                    JSONObject itemCate;
                    int cateLength = itemCates.length();
                    for (int i = 0; i < cateLength; i++) {
                        // A non-object entry makes this cast throw. The catch then stops the loop,
                        // and entries added before it stay in mMenuList.
                        itemCate = (JSONObject) itemCates.get(i);
                        Category item = new Category();
                        item.cid = itemCate.optString("cid", "");
                        item.parent_cid = itemCate.optString("parent_cid", "");
                        item.display_text = itemCate.optString("display_text", "");
                        item.category_name = itemCate.optString("category_name", "");
                        item.count = itemCate.optString("count", "");
                        // Missing fields fall back to defaults: item_img_shape becomes "square",
                        // is_parent the string "true", is_narrow false, and the other string
                        // fields empty strings.
                        item.item_img_shape = itemCate.optString("item_img_shape", "square");
                        item.sort_order = itemCate.optString("sort_order", "");
                        item.is_narrow = itemCate.optBoolean("is_narrow");
                        item.is_parent = itemCate.optString("is_parent", "true");
                        item.category_default_image = itemCate.optString("category_default_image", "");
                        // 解析分类图片
                        JSONArray itemCateDefaultImgs = itemCate.optJSONArray("category_default_images");
                        if (itemCateDefaultImgs != null) {
                            // category_default_images stays unset when the array is missing.
                            // Otherwise it gets one string per array element, in order.
                            item.category_default_images = new String[itemCateDefaultImgs.length()];
                            for (int k = 0; k < itemCateDefaultImgs.length(); k++) {
                                item.category_default_images[k] = itemCateDefaultImgs.optString(k);
                            }
                        }
                        // 解析分类图标
                        JSONObject itemIconsObject = itemCate.optJSONObject("category_icons");
                        if (null != itemIconsObject) {
                            JSONObject iconObject = itemIconsObject.optJSONObject("stick_icon");
                            if (null != iconObject) {
                                // Only the stick_icon set is read, with icon_2x and icon_2x_active
                                // filling the normal and active icons. Without stick_icon, both
                                // icon fields are left untouched.
                                item.category_icon = iconObject.optString("icon_2x", "");
                                item.category_icon_active = iconObject.optString("icon_2x_active", "");
                            }
                        }
                        // 解析分类子列表
                        JSONArray children = itemCate.optJSONArray("children");
                        if (children != null) {
                            int length = children.length();
                            for (int j = 0; j < length; j++) {
                                Category category = new Category();
                                JSONObject after = (JSONObject) children.get(j);
                                // Each child carries a single text field, copied into both
                                // category_name and display_text, and an id used as cid. Its other
                                // Category fields are left at their defaults.
                                category.category_name = after.optString("text", "");
                                category.display_text = after.optString("text", "");
                                category.cid = after.optString("id", "");
                                item.mChildList.add(category);
                            }
                        }
                        menuListBean.mMenuList.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return menuListBean;
    }

    @Override
    public String getRequestMethod() {
        return "vela.categories.get";
    }
}
