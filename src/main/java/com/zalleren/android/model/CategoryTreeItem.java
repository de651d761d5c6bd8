/*
 * Holds one category node and its direct child categories. The static parseCategoryTree fills a
 * new item from JSON and turns each entry of the "children" array into a Category in
 * mSecondMenuList. It reads no icons, no is_parent and no top-level default-image array, so those
 * keep their field defaults. Exceptions are printed and swallowed, so a partly filled item can be
 * returned.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>Describe:整个目录树的几个子节点
 */
public class CategoryTreeItem implements Serializable {

    public String cid;

    public String template_id;

    public String parent_cid;

    public String category_name;

    public String display_text;

    public String category_count;

    public String[] category_default_images;

    public String category_default_image;

    /**
     * Filled in JSON array order by either parser; it is empty, not null, when there are no
     * children.
     */
    public ArrayList<Category> mSecondMenuList = new ArrayList<Category>();

    public ArrayList<Category> mVelaOnlineMenuCategoryList = new ArrayList<Category>();

    public String category_img;

    public String link_url;

    /**
     * Holds the text "true" or "false". The static parser never sets it, so items built there
     * always keep "true".
     */
    public String is_parent = "true";

	public int state = 0;

	public String category_icon;

	public String category_icon_active;


    public CategoryTreeItem() {

    }


    /**
     * Sets top-level fields first, then children. A missing "children" array throws inside the
     * loop, and the catch returns the item with its top-level fields set but no children.
     */
    public static CategoryTreeItem parseCategoryTree(JSONObject jo) {
        CategoryTreeItem children = new CategoryTreeItem();

        try {


            children.template_id = jo.optString("template_id", "");
            children.cid = jo.optString("cid", "");
            children.parent_cid = jo.optString("parent_cid", "");
            children.display_text = jo.optString("display_text", "");
            children.category_name = jo.optString("category_name", "");
            children.category_default_image = jo.optString("category_default_image", "");
            JSONObject c_images = jo.optJSONObject("category_images");
            if (c_images != null) {
                children.category_img = c_images.optString("big_img_h_url");
            }

            JSONArray jr = jo.optJSONArray("children");

            for (int i = 0; i < jr.length(); i++) {
                // A non-object element throws ClassCastException. The catch stops the loop, so
                // later children are lost and earlier ones stay in the list.
                JSONObject node = (JSONObject) jr.get(i);


                Category node_item = new Category();
                // The child count is read from "product_count" here, unlike the "count" key used
                // by CategoryTreeBean.
                node_item.count = node.optString("product_count", "");
                node_item.template_id = node.optString("template_id", "");
                node_item.cid = node.optString("cid", "");

                node_item.parent_cid = node.optString("parent_cid", "");
                node_item.display_text = node.optString("display_text", "");
                node_item.category_name = node.optString("category_name", "");
                node_item.category_default_image = node.optString("category_default_image", "");

                JSONArray dfimges = node.optJSONArray("category_default_images");
                if (dfimges != null) {
                    node_item.category_default_images = new String[dfimges.length()];
                    for (int x = 0; x < dfimges.length(); x++) {
                        node_item.category_default_images[x] = dfimges.optString(x);
                    }
                }

                JSONObject child_cim_images = node.optJSONObject("category_images");
                if (child_cim_images != null) {
                    node_item.category_img = child_cim_images.optString("big_img_h_url");
                }

                children.mSecondMenuList.add(node_item);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return children;
    }

}
