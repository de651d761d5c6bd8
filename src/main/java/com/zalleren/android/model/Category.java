/*
 * Describes one node of the category tree. Each node holds its children in mChildList, which
 * starts empty so that a leaf needs no null check.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One category of the category tree, with its children.
 */
public class Category implements Serializable {
    private static final long serialVersionUID = 1L;

    public String cid;
    public String parent_cid;
    public String category_name;
    public String category_img;
    public String category_icon;
    public String category_icon_active;
    public String category_default_image;
    public String[] category_default_images;
    /**
     * count, is_parent and sort_order are strings, so comparing them compares text: "10" sorts
     * before "9".
     */
    public String count;
    public String is_parent;
    public String display_text;
    public String link_url;
    public String template_id;
    public String item_img_shape;
    public String sort_order;
    public boolean is_view_all;
    public boolean is_narrow;
    public ArrayList<Category> mChildList = new ArrayList<>();
}
