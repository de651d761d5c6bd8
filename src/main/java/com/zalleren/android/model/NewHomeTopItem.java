package com.zalleren.android.model;

/**
 * Home page top item data model
 */

public class NewHomeTopItem {

    /**
     * Type of special page for function items; NOTHING means none.
     */
    public enum FunctionName {
        DAILY_DEALS, NEW_PRODUCTS, NOTHING
    }

    /**
     * Category items use cate_id and function items use function.
     */
    public static final int TYPE_CATEGORY = 0;
    public static final int TYPE_FUNCTION = 1;

    public String item_name;  // name of the item
    public int local_img_res;     // resource id of local drawable
    public String img_url;       // url of the image
    public int item_type; // type of the item, 0:category item('cate_id'), 1:function item('function')
    public String cate_id;    // catalog id of item
    public FunctionName function;  // special page info

    public NewHomeTopItem(String name, int resId, String url, int type, String catId, FunctionName function) {
        this.item_name = name;
        this.local_img_res = resId;
        this.img_url = url;
        this.item_type = type;
        this.cate_id = catId;
        this.function = function;
    }
}
