/*
 * Parses product specifications into three levels: groups of spec items, and items holding lists
 * of values. parserSpecificationsList builds each group, calls parserSpecItemList for its items,
 * and that calls parserSpecificationItem for each one. The nested classes are inner classes, so
 * they are created through a Specifications instance. The top-level string fields are not set by
 * these parsers.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Specifications implements Serializable {
    public static final long serialVersionUID = 7382351359868556980L;
    public String i_specifications;

    public ArrayList<SpecificationsList> specificationsList;

    public String showMoreSwitcher;
    public String i_showDetail;
    public String i_hideDetail;
    public String class_style;

    public String specItemName;

    public class SpecificationItem {
        public String thTitleClass;
        public String listStyle;
        public String specName;
        public ArrayList<SpecificationValue> specValue;
    }

    public class SpecificationValue {
        public String highLight;
        public String specTip;
        public String value;
    }

    public class SpecificationsList {
        public String specItemName;
        public ArrayList<SpecificationItem> specItemList;
    }

    /**
     * A null array gives null. Each element must be an object: a non-object element reaches
     * parserSpecificationItem as null and throws NullPointerException there.
     */
    public ArrayList<SpecificationItem> parserSpecItemList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList<SpecificationItem> list = new ArrayList<SpecificationItem>();
        for (int i = 0; i < jsonArray.length(); i++) {
            SpecificationItem item = parserSpecificationItem(jsonArray.optJSONObject(i));
            list.add(item);
        }
        return list;
    }

    /**
     * Needs a non-null object. listStyle, specName and thTitleClass become "" when absent.
     */
    public SpecificationItem parserSpecificationItem(JSONObject jsonObject) {
        SpecificationItem item = new SpecificationItem();
        item.listStyle = jsonObject.optString("listStyle");
        item.specName = jsonObject.optString("specName");
        item.thTitleClass = jsonObject.optString("thTitleClass");
        // A missing specValue array gives an empty value list.
        JSONArray specValueArray = jsonObject.optJSONArray("specValue");

        item.specValue = new ArrayList<Specifications.SpecificationValue>();
        for (int i = 0; specValueArray != null && i < specValueArray.length(); i++) {

            SpecificationValue specValue = new SpecificationValue();

            // Each specValue element must be an object; a non-object gives null and the next read
            // throws NullPointerException.
            JSONObject object = specValueArray.optJSONObject(i);

            specValue.highLight = object.optString("highLight");
            specValue.specTip = object.optString("specTip");
            specValue.value = object.optString("value");

            item.specValue.add(specValue);
        }
        return item;
    }

    /**
     * Each group gets its name and parsed items. A group without a specItemList array gets a null
     * specItemList, not an empty one, because parserSpecItemList returns null for a null array.
     */
    public ArrayList<SpecificationsList> parserSpecificationsList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList<SpecificationsList> list = new ArrayList<Specifications.SpecificationsList>();

        for (int i = 0; i < jsonArray.length(); i++) {
            SpecificationsList specificationsList = new SpecificationsList();
            // Every element must be an object; a non-object throws NullPointerException here.
            JSONArray array = jsonArray.optJSONObject(i).optJSONArray("specItemList");
            specificationsList.specItemList = parserSpecItemList(array);

            String specItemName = jsonArray.optJSONObject(i).optString("specItemName");
            specificationsList.specItemName = specItemName;
            list.add(specificationsList);
        }
        return list;
    }

}
