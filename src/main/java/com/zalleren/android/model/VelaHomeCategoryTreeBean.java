/*
 * Builds a category menu from JSON, reading at most three levels. parseCategoryTree reads one
 * top-level node into a CategoryTreeItem and hands each child to parseCategoryTreeNodeItem, which
 * in turn reads each grandchild with parseCategoryTreeItem as a leaf; deeper children are never
 * read. parseData instead converts already built Category objects into CategoryTreeItem entries
 * without touching JSON.
 */
package com.zalleren.android.model;

import com.zalleren.android.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VelaHomeCategoryTreeBean implements Serializable{
	
	private static final long serialVersionUID = 8276648124334726249L;
	
	public String cid;
	public String display_text;
	public String category_name;
	public ArrayList<CategoryTreeItem> mSecondMenuList = new ArrayList<CategoryTreeItem>();

    /**
     * Leaf parser: never looks at a children array. category_name fills both display_text and
     * category_name, and is_parent falls back to the string "true" when absent.
     */
    private Category parseCategoryTreeItem(JSONObject jsonObj) {
    	Category item = new Category();
        item.template_id = jsonObj.optString("template_id", "");
        item.cid = jsonObj.optString("category_id", "");
        item.parent_cid = jsonObj.optString("parent_cid", "");
        item.display_text = jsonObj.optString("category_name", "");
        item.is_parent = jsonObj.optString("is_parent", "true");
        item.count = jsonObj.optString("product_count", "");
        item.category_name = jsonObj.optString("category_name", "");
        item.category_default_image = jsonObj.optString("category_default_image", "");
		
        JSONArray photoArray = jsonObj.optJSONArray("category_default_images");
        if (photoArray != null) {
        	// Left null when category_default_images is absent, so readers must check it before
        	// use.
        	item.category_default_images = new String[photoArray.length()];
        	for (int i = 0; i < photoArray.length(); i++) {
        		item.category_default_images[i] = photoArray.optString(i);
        	}
        }
        
        // big_img_h_url replaces category_image_url whenever the category_images object exists,
        // even if it lacks that key, in which case category_img becomes "".
        item.category_img = jsonObj.optString("category_image_url");
        JSONObject iconObj = jsonObj.optJSONObject("category_images");
        if (iconObj != null) {
        	item.category_img = iconObj.optString("big_img_h_url");
        }
        return item;
    }
	
    /**
     * Same field mapping as parseCategoryTreeItem, plus one level of children parsed as leaves.
     */
    private Category parseCategoryTreeNodeItem(JSONObject jsonObj) {
    	Category item = new Category();
        item.template_id = jsonObj.optString("template_id", "");
        item.cid = jsonObj.optString("category_id", "");
        item.parent_cid = jsonObj.optString("parent_cid", "");
        item.display_text = jsonObj.optString("category_name", "");
        item.is_parent = jsonObj.optString("is_parent", "true");
        item.count = jsonObj.optString("product_count", "");
        item.category_name = jsonObj.optString("category_name", "");
        item.category_default_image = jsonObj.optString("category_default_image", "");
  
        JSONArray photoArray = jsonObj.optJSONArray("category_default_images");
        if (photoArray != null) {
        	item.category_default_images = new String[photoArray.length()];
        	for (int i = 0; i < photoArray.length(); i++) {
        		item.category_default_images[i] = photoArray.optString(i);
        	}
        }
        
        item.category_img = jsonObj.optString("category_image_url");
        JSONObject iconObj = jsonObj.optJSONObject("category_images");
        if (iconObj != null) {
        	item.category_img = iconObj.optString("big_img_h_url");
        }
        
        // A child that cannot be read throws JSONException, which is logged and skipped, so later
        // children still load.
        JSONArray menuChildrenArray = jsonObj.optJSONArray("children");
        if (menuChildrenArray != null) {
            for (int j = 0; j < menuChildrenArray.length(); j++) {
                try {
                    JSONObject menuChildObj = (JSONObject) menuChildrenArray.get(j);
                    if (menuChildObj != null) {
                        item.mChildList.add(parseCategoryTreeItem(menuChildObj));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return item;
    }
    
    /**
     * Never returns null: an exception stops reading at that point and the partly filled item is
     * returned. If children is absent, optJSONArray gives null and the loop throws at once,
     * leaving the header fields set and mSecondMenuList empty.
     */
    public CategoryTreeItem parseCategoryTree(JSONObject jsonObj) {
    	CategoryTreeItem menuItem = new CategoryTreeItem();
    	try {
    		//mainMenu
    		menuItem.template_id = jsonObj.optString("template_id", "");
    		menuItem.cid = jsonObj.optString("category_id", "");
    		menuItem.parent_cid = jsonObj.optString("parent_cid", "");
    		menuItem.display_text = jsonObj.optString("category_name", "");
    		menuItem.category_name = jsonObj.optString("category_name", "");
    		menuItem.is_parent = jsonObj.optString("is_parent", "true");
    		menuItem.category_default_image = jsonObj.optString("category_default_image", "");
    		menuItem.category_count = jsonObj.optString("product_count", "");
    		menuItem.category_icon = jsonObj.optString("category_image_url");
    		menuItem.link_url = jsonObj.optString("link_url");
    		JSONObject categoryImagesObj = jsonObj.optJSONObject("category_images");
    		if (categoryImagesObj != null) {
    			// Unlike the lower-level parsers, category_img has no fallback to
    			// category_image_url here and stays null when category_images is missing.
    			menuItem.category_img = categoryImagesObj.optString("big_img_h_url");
    		}
    		JSONObject jsonCateIcon = jsonObj.optJSONObject("category_icons");
    		if (jsonCateIcon != null) {
    			JSONObject stickIcon = jsonCateIcon.optJSONObject("stick_icon");
    			if (stickIcon != null) {
    				// Wider screens take the double-size icons: a width of 720 reads icon_2x, 480
    				// reads icon, and exactly 510 still takes the small set. Without stick_icon,
    				// category_icon keeps the category_image_url value.
    				if (AppUtil.getScreenWidth() > 510) {
    					menuItem.category_icon = stickIcon.optString("icon_2x", "");
    					menuItem.category_icon_active = stickIcon.optString("icon_2x_active", "");
    				} else {
    					menuItem.category_icon = stickIcon.optString("icon", "");
    					menuItem.category_icon_active = stickIcon.optString("icon_active", "");
    				}
    			}
    		}
    		JSONArray secondMenuArray = jsonObj.optJSONArray("children");
    		for (int i = 0; i < secondMenuArray.length(); i++) {
    			JSONObject secondMenuObj = (JSONObject) secondMenuArray.get(i);
    			menuItem.mSecondMenuList.add(parseCategoryTreeNodeItem(secondMenuObj));
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
        return menuItem;
    }
    
    /**
     * One CategoryTreeItem per Category, in input order; an empty list gives an empty result.
     * category_default_images and mChildList are shared by reference, so changing them through
     * either object affects the other.
     */
    public ArrayList<CategoryTreeItem> parseData(List<Category> parentCategory) {
    	ArrayList<CategoryTreeItem> menuItems  = new ArrayList<CategoryTreeItem>();
    	for (Category parent : parentCategory) {
    		CategoryTreeItem menuItem = new CategoryTreeItem();
    		menuItem.cid = parent.cid;
    		menuItem.parent_cid = parent.parent_cid;
    		menuItem.template_id = parent.template_id;
    		menuItem.category_name = parent.category_name;
    		menuItem.category_icon = parent.category_icon;
    		menuItem.category_icon_active = parent.category_icon_active;
    		menuItem.display_text = parent.display_text;
    		menuItem.category_count = parent.count;
    		menuItem.is_parent = parent.is_parent;				
    		menuItem.category_default_images = parent.category_default_images;
    		menuItem.category_default_image = parent.category_default_image;
    		menuItem.category_img = parent.category_img;
    		menuItem.link_url = parent.link_url;
    		menuItem.mSecondMenuList = parent.mChildList;
    		menuItems.add(menuItem);
    	}
    	return menuItems;
    }

}
