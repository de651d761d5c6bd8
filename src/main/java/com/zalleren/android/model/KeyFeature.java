/*
 * Parses product key features from a JSON array, merging entries that share a values_title into
 * one item. parserKeyFeatureItemList calls parserKeyFeatureItem for each element, then collects
 * the merged items from a map. KeyFeatureItem is an inner class, so items are created through a
 * KeyFeature instance.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class KeyFeature implements Serializable {

    /**
     * Fixed stream id; changing it breaks reading any KeyFeature serialized before the change.
     */
    public static final long serialVersionUID = 7382351359868556981L;

    /**
     * Not filled by the parsers here; callers assign the parsed list themselves.
     */
    public ArrayList<KeyFeatureItem> keyfeatureItemList = new ArrayList<KeyFeatureItem>();

    public class KeyFeatureItem implements Serializable {

        public KeyFeatureItem() {

        }

        public static final long serialVersionUID = 7382351359868556982L;

        public int group_id;

        public String group_title;

        public String values_title;

        public String attribute_url;

        public String values;

        public int is_feature;
    }

    /**
     * Needs a non-null object; a null argument throws NullPointerException. Missing keys give ""
     * or 0.
     */
    public KeyFeatureItem parserKeyFeatureItem(JSONObject jsonObject) {
        KeyFeatureItem item = new KeyFeatureItem();

        item.attribute_url = jsonObject.optString("attribute_url");
        item.group_id = jsonObject.optInt("group_id");
        item.group_title = jsonObject.optString("group_title");
        item.is_feature = jsonObject.optInt("is_feature");
        item.values = jsonObject.optString("values");
        item.values_title = jsonObject.optString("values_title");
        return item;
    }

    public ArrayList<KeyFeatureItem> parserKeyFeatureItemList(JSONArray jsonArray) {
        if (jsonArray == null) {
            // A null array gives null, not an empty list, so callers must check for both.
            return null;
        }

        // items sharing a values_title are merged, their values joined by commas
        ConcurrentHashMap<String, KeyFeatureItem> keyFeatureMap = new ConcurrentHashMap<String, KeyFeature.KeyFeatureItem>();
        ArrayList<KeyFeatureItem> itemList = new ArrayList<KeyFeatureItem>();

        for (int i = 0; i < jsonArray.length(); i++) {
            KeyFeatureItem item = parserKeyFeatureItem(jsonArray.optJSONObject(i));
            // optString never returns null, so the key is always valid for ConcurrentHashMap.
            // Entries with no values_title all merge under "".
            if (keyFeatureMap.containsKey(item.values_title)) {
                KeyFeatureItem existing = keyFeatureMap.get(item.values_title);
                // Appends to the first item seen, in place. Titles Color, Color, Size with values
                // Red, Blue, M give Color "Red,Blue" and Size "M".
                existing.values = existing.values + "," + item.values;
            } else {
                keyFeatureMap.put(item.values_title, item);
            }
        }

        // Output follows the map's iteration order, not the input order, so the merged items may
        // come back reordered.
        Set<Map.Entry<String, KeyFeatureItem>> itemEntry = keyFeatureMap.entrySet();
        for (Map.Entry<String, KeyFeatureItem> entry : itemEntry) {
            itemList.add(entry.getValue());
        }
        return itemList;
    }
}
