/*
 * Builds a flash-sale entry straight from a JSONObject in its constructor, including an optional
 * superscript object and a list of category images. Missing keys leave "" for strings and 0 for
 * ints, because the opt getters are used throughout. The two nested types parse their own objects
 * the same way. Every type here implements Serializable, so a whole parsed item can be serialized,
 * and the JSON is not kept.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 秒杀model
 */

public class HomePagesFlashSaleListItem implements Serializable{

    public int cpid;
    public int pos;
    public String brandTitleFull;
    public String brandTitle;
    public String text;
    public String number;
    public String off;
    public String endTime;
    public int type;
    public String discountText;
    public String highlightText;

    public SuperscriptBean superscript;

    /**
     * Built empty at declaration, so the list is never null, even when the constructor returns
     * early on null input.
     */
    public List<CategoryImagesItem> categoryMutiImages = new ArrayList<>();

    public HomePagesFlashSaleListItem(JSONObject jsonObject){
        // A null object leaves every field at its Java default and the image list empty.
        if(null == jsonObject) return;
        cpid = jsonObject.optInt("cpid");
        pos = jsonObject.optInt("pos");
        brandTitleFull = jsonObject.optString("brandTitleFull");
        brandTitle = jsonObject.optString("brandTitle");
        text = jsonObject.optString("text");
        endTime = jsonObject.optString("endTime");
        type = jsonObject.optInt("type");
        off = jsonObject.optString("off");
        number = jsonObject.optString("number");
        discountText = jsonObject.optString("discountText");
        highlightText = jsonObject.optString("highlightText");
        // superscript is set only when the key holds an object; otherwise it stays null, so
        // callers must null-check it.
        JSONObject superscriptObj = jsonObject.optJSONObject("superscript");
        if(null != superscriptObj) {
            superscript = new SuperscriptBean(superscriptObj);
        }
        JSONArray jsonArray = jsonObject.optJSONArray("categoryMutiImages");
        // Elements that are not objects are skipped, so list positions can shift: for the array
        // [obj, "x", obj] the list gets 2 entries, at positions 0 and 1.
        if(null != jsonArray && jsonArray.length() > 0){
            for(int i = 0;i<jsonArray.length();i++){
                JSONObject object = jsonArray.optJSONObject(i);
                if(null != object){
                    categoryMutiImages.add(new CategoryImagesItem(object));
                }
            }
        }
    }

    public static class SuperscriptBean implements Serializable{
        public String text;
        public String name;

        /**
         * A null object leaves text and name null, not "".
         */
        public SuperscriptBean(JSONObject jsonObject){
            if(null != jsonObject) {
                text = jsonObject.optString("text");
                name = jsonObject.optString("name");
            }
        }
    }
    public static class CategoryImagesItem implements Serializable{
        public int product_id;
        public String image_url;

        public CategoryImagesItem(JSONObject jsonObject){
            if(null != jsonObject) {
                product_id = jsonObject.optInt("product_id");
                image_url = jsonObject.optString("image_url");
            }
        }
    }
}
