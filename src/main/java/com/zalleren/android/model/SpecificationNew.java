/*
 * Turns a JSON array of specification attributes into items, merging entries that share a group
 * title and value title into a single item. parserSpecificationItemList calls
 * parserSpecificationItem for each entry and builds one SpecificationIntentItem per entry. Merged
 * items collect those intent items and join their raw values with commas. Items come back in the
 * order their key was first seen.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新规格参数 {"attribute_url":"...","group_id":39,"group_title":"General
 * Size"
 * ,"is_feature":0,"is_narrow":false,"values":"Plus Size","values_title":"Plus Size"}
 */
public class SpecificationNew implements Serializable {

    /**
     * Neither parser method in this class writes to this list; parserSpecificationItemList returns
     * a new list instead.
     */
    public ArrayList<SpecificationNewItem> specificationItemList = new ArrayList<SpecificationNew.SpecificationNewItem>();
    private static final long serialVersionUID = 7382351359868556983L;

    /**
     * The optString, optInt and optBoolean calls give "", 0 or false for missing keys, so a sparse
     * object still yields a full item.
     */
    public SpecificationNewItem parserSpecificationItem(JSONObject object) {
        SpecificationNewItem specificationNewItem = new SpecificationNewItem();
        specificationNewItem.attribute_url = object.optString("attribute_url");
        specificationNewItem.group_id = object.optInt("group_id");
        specificationNewItem.group_title = object.optString("group_title");
        specificationNewItem.is_feature = object.optInt("is_feature");
        specificationNewItem.values = object.optString("values");
        specificationNewItem.values_title = object.optString("values_title");

        specificationNewItem.is_narrow = object.optBoolean("is_narrow");
        specificationNewItem.attribute_value_id = object.optInt("attribute_value_id");
        specificationNewItem.attributes_values_title_url =
                object.optString("attributes_values_title_url");
        // The has check leaves explain null, not "", when the key is absent, so callers can tell
        // an absent explain from an empty one.
        if (object.has("explain")) {
            specificationNewItem.explain = object.optString("explain");
        }
        return specificationNewItem;
    }

    /**
     * Returns null for a null array and an empty list for an empty one. Duplicate keys are merged
     * into the item that was seen first.
     */
    public ArrayList<SpecificationNewItem> parserSpecificationItemList(JSONArray jsonarray) {
        if (jsonarray == null) {
            return null;
        }
        // The map finds an earlier item by key, and stringArrayList records the order in which
        // keys first appeared, because ConcurrentHashMap does not iterate in insertion order.
        ConcurrentHashMap<String, SpecificationNewItem> map =
                new ConcurrentHashMap<String, SpecificationNew.SpecificationNewItem>();
        ArrayList<SpecificationNewItem> arrayList = new ArrayList<SpecificationNew.SpecificationNewItem>();
        ArrayList<String> stringArrayList = new ArrayList<String>();
        for (int i = 0; i < jsonarray.length(); i++) {
            JSONObject object = jsonarray.optJSONObject(i);
            SpecificationNewItem specificationNewItem = parserSpecificationItem(object);
            SpecificationIntentItem specificationIntentItem = new SpecificationIntentItem();
            specificationIntentItem.attribute_value = specificationNewItem.values;
            specificationIntentItem.attribute_value_id = specificationNewItem.attribute_value_id;
            specificationIntentItem.isFeature = specificationNewItem.is_feature;
            specificationIntentItem.isNarrow = specificationNewItem.is_narrow;
            specificationIntentItem.explain = specificationNewItem.explain;
            specificationIntentItem.attribute_url = specificationNewItem.attribute_url;
            specificationIntentItem.values_title = specificationNewItem.values_title;
            // For example, group_title "General Size" and values_title "Plus Size" give the key
            // "General Size_Plus Size".
            String key = specificationNewItem.group_title + "_" + specificationNewItem.values_title;
            if (map.containsKey(key)) {
                SpecificationNewItem item = map.get(key);
                // Only values and intent_items change on the first item. Every other field of the
                // later entry survives only in its intent item. For example, values "S" then "M"
                // become "S,M".
                item.values += "," + specificationNewItem.values;
                item.intent_items.add(specificationIntentItem);
            } else {
                specificationNewItem.intent_items.add(specificationIntentItem);
                stringArrayList.add(key);
                map.put(key, specificationNewItem);
            }
        }
        // Walking the recorded keys rebuilds the list in first-seen order.
        for (String key : stringArrayList) {
            arrayList.add(map.get(key));
        }
        return arrayList;
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to its enclosing
     * SpecificationNew, and serializing an item also serializes that instance.
     */
    public class SpecificationNewItem implements Serializable {
        private static final long serialVersionUID = 7382351359868556984L;
        public String attribute_url;
        public int group_id;
        public String group_title;
        public int is_feature;
        public String values;
        public String values_title;
        public boolean is_narrow;
        public int attribute_value_id;
        public String attributes_values_title_url;
        public String explain;
        /**
         * Holds one intent item for each source entry merged into this item, starting with its
         * own.
         */
        public ArrayList<SpecificationIntentItem> intent_items =
                new ArrayList<SpecificationIntentItem>();
    }

    /**
     * 意图属性
     */
    public class SpecificationIntentItem implements Serializable {
        /**
         * A copy of one raw entry. attribute_value holds that entry's own values before any comma
         * joining.
         */
        private static final long serialVersionUID = 7382351359868556985L;
        public String attribute_url;
        public String attribute_value;
        public int attribute_value_id;
        public String values_title;
        public boolean isNarrow;
        public int isFeature;
        public String explain;
    }
}
