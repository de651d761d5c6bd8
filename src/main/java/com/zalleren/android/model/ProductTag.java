/*
 * Models a product tag that parseItem builds from a JSON object by copying id, tagName, tagKey,
 * icon and sort into fields behind plain getters and setters.
 */
package com.zalleren.android.model;

import org.json.JSONObject;

public class ProductTag {

    private int tagId;
    private String tagName;
    private String tagKey;
    private String icon;
    private String sort;


    /**
     * Returns null for a null object. Missing keys do not fail: optInt gives 0 for id and
     * optString gives an empty string for the text fields, so {} yields a tag with id 0 and empty
     * names. sort is kept as a string, not a number.
     */
    public static ProductTag parseItem(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        ProductTag productTag = new ProductTag();
        productTag.setTagId(jsonObject.optInt("id"));
        productTag.setTagName(jsonObject.optString("tagName"));
        productTag.setTagKey(jsonObject.optString("tagKey"));
        productTag.setIcon(jsonObject.optString("icon"));
        productTag.setSort(jsonObject.optString("sort"));
        return productTag;
    }

    public String getIcon() {
        return icon;
    }

    public String getSort() {
        return sort;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagKey() {
        return tagKey;
    }

    public String getTagName() {
        return tagName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagKey(String tagKey) {
        this.tagKey = tagKey;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
