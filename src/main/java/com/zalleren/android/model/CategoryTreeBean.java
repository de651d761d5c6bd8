/*
 * Builds a CategoryTreeItem from one JSON category node and adds each entry of its "children"
 * array as a Category in the item's mSecondMenuList. parseCategoryTree does not read or change the
 * bean's own fields; it only returns a new item. Parsing errors are printed and swallowed, so
 * callers may get an item that is only partly filled.
 */
package com.zalleren.android.model;

import com.zalleren.android.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 分类树beans
 */
public class CategoryTreeBean implements Serializable {

    public String cid;

    public String display_text;

    public String category_name;

    public CategoryTreeItem current_select_treeitem = null;

    public Category current_select_category = null;

    /**
     * Stays -1 until some other code sets a selected position.
     */
    public int select_positon = -1;

    public ArrayList<CategoryTreeItem> mSecondMenuList = new ArrayList<CategoryTreeItem>();


    public CategoryTreeBean() {

    }

    /**
     * Fills the fields in a fixed order inside one try block, so a failure keeps whatever was set
     * before it. A node whose "children" key is missing leaves jr null; the loop then throws, the
     * catch prints it, and the item comes back with no children.
     */
    public CategoryTreeItem parseCategoryTree(JSONObject jo) {
        CategoryTreeItem children = new CategoryTreeItem();

        try {
            children.template_id = jo.optString("template_id", "");
            children.cid = jo.optString("cid", "");

            children.parent_cid = jo.optString("parent_cid", "");
            children.display_text = jo.optString("display_text", "");
            children.category_name = jo.optString("category_name", "");
            // Defaults to the string "true", not a boolean, when the key is absent.
            children.is_parent = jo.optString("is_parent", "true");
            children.category_default_image = jo.optString("category_default_image", "");

            JSONArray dfimges = jo.optJSONArray("category_default_images");
            if (dfimges != null) {
                // The array has the same length as the JSON array; a non-string element becomes
                // its string form via optString.
                children.category_default_images = new String[dfimges.length()];
                for (int i = 0; i < dfimges.length(); i++) {
                    children.category_default_images[i] = dfimges.optString(i);
                }
            }


            JSONObject c_images = jo.optJSONObject("category_images");
            if (c_images != null) {
                // optString without a default gives an empty string when "big_img_h_url" is
                // missing.
                children.category_img = c_images.optString("big_img_h_url");
            }
            JSONObject category_icons = jo.optJSONObject("category_icons");
            if (category_icons != null) {
                JSONObject stick_icon = category_icons.optJSONObject("stick_icon");
                if (stick_icon != null) {
                    // Screens wider than 510 pixels get the "_2x" icon variants. For example, a
                    // width of 720 reads "icon_2x" and "icon_2x_active", while 480 reads "icon"
                    // and "icon_active".
                    if (AppUtil.getScreenWidth() > 510) {
                        children.category_icon = stick_icon.optString("icon_2x", "");
                        children.category_icon_active = stick_icon.optString("icon_2x_active", "");
                    } else {
                        children.category_icon = stick_icon.optString("icon", "");
                        children.category_icon_active = stick_icon.optString("icon_active", "");
                    }
                }
            }

            JSONArray jr = jo.optJSONArray("children");
            for (int i = 0; i < jr.length(); i++) {
                // A child that is not a JSON object throws ClassCastException. The catch ends the
                // loop, so later children are dropped and earlier ones are kept.
                JSONObject node = (JSONObject) jr.get(i);

                children.mSecondMenuList.add(parseCategoryTreeNodeItem(node));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return children;
    }

    /**
     * Maps one child node to a Category with no nested children and no icons. Its count comes from
     * the "count" key, while CategoryTreeItem.parseCategoryTree reads "product_count" instead.
     */
    private Category parseCategoryTreeNodeItem(JSONObject node) {
        Category mPraentCategory = new Category();
        mPraentCategory.template_id = node.optString("template_id", "");
        mPraentCategory.cid = node.optString("cid", "");

        mPraentCategory.parent_cid = node.optString("parent_cid", "");
        mPraentCategory.display_text = node.optString("display_text", "");
        mPraentCategory.is_parent = node.optString("is_parent", "true");
        mPraentCategory.count = node.optString("count", "");

        mPraentCategory.category_name = node.optString("category_name", "");
        mPraentCategory.category_default_image = node.optString("category_default_image", "");

        JSONArray dfimges = node.optJSONArray("category_default_images");
        if (dfimges != null) {
            mPraentCategory.category_default_images = new String[dfimges.length()];
            for (int i = 0; i < dfimges.length(); i++) {
                mPraentCategory.category_default_images[i] = dfimges.optString(i);
            }
        }

        JSONObject c_images = node.optJSONObject("category_images");
        if (c_images != null) {
            mPraentCategory.category_img = c_images.optString("big_img_h_url");
        }
        return mPraentCategory;
    }
}
