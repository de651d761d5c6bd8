/*
 * Parses size chart JSON into SizeChartItem tables, each holding a header row, data rows, sku ids
 * and units. parserSizeChart appends one item per array entry to the instance's items list and
 * returns that same list, so calling it twice on one instance accumulates entries.
 * parserSizeChartItem fills the four lists of one item. SkuSizeChartItem reads these lists by
 * pairing each row index with a sku index and each column index with a header and unit index.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新尺链model
 */

public class SizeChart implements Serializable{
    //详情页尺寸表数据
    public ArrayList<SizeChartItem> items = new ArrayList<SizeChartItem>();
    /**
     * The lists are parallel: row i of data belongs to skuIds i, and column j of each row matches
     * head j and mUnits j.
     */
    public  static class SizeChartItem implements Serializable {
        //头部数据
        public ArrayList<String> head = new ArrayList<String>();
        //数据列
        public ArrayList<String[]> data = new ArrayList<String[]>();
        //sku id
        public ArrayList<String> skuIds = new ArrayList<String>();
        //单位
        public ArrayList<String> mUnits= new ArrayList<String>();
    }

    /**
     * Returns null for a null array; otherwise it returns the shared items list with this call's
     * entries appended.
     */
    public ArrayList<SizeChartItem> parserSizeChart(JSONArray jarray) {
        if (jarray == null)
            return null;
        for (int i = 0; i < jarray.length(); i++) {
            SizeChartItem item = new SizeChartItem();
            // parserSizeChartItem returns null for a non-object entry or a JSONException, and that
            // null is still added to items.
            item =  parserSizeChartItem(jarray.optJSONObject(i));
            items.add(item);
        }
        return items ;
    }



    public SizeChartItem parserSizeChartItem(JSONObject jo) {
        if (jo == null)
            return null;
        SizeChartItem item = new SizeChartItem();
        try {
            //最下面的数据列
            JSONArray data = jo.optJSONArray("data");
            ArrayList<String[]> datas = new ArrayList<String[]>();
            if (data != null && data.length() > 0) {
                for (int i = 0; i < data.length(); i++) {
                    // Every data entry must itself be an array, and empty rows are not added, so a
                    // later row's index counts only non-empty rows.
                    JSONArray oneSize = (JSONArray) data.get(i);
                    if (oneSize != null && oneSize.length() > 0) {
                        String[] oneSizeString = new String[oneSize.length()];
                        for (int j = 0; j < oneSize.length(); j++) {
                            // getString also accepts numbers and returns them as text.
                            oneSizeString[j] = oneSize.getString(j);
                        }
                        datas.add(oneSizeString);
                    }
                }
                // When data is missing or empty, item.data keeps its empty default list; head and
                // skuIds below follow the same rule.
                item.data = datas;
            }

            //head 头部数据
            JSONArray head = jo.optJSONArray("head");
            ArrayList<String> headS = new ArrayList<String>();
            if (head != null && head.length() > 0) {
                for (int i = 0; i < head.length(); i++) {
                    headS.add(head.getString(i));
                }
                item.head = headS;
            }

            JSONArray skuValuesIds = jo.optJSONArray("skuValuesIds");
            ArrayList<String> skuValuesIdList = new ArrayList<String>();
            if (skuValuesIds != null && skuValuesIds.length() > 0) {
                for (int i = 0; i < skuValuesIds.length(); i++) {
                    skuValuesIdList.add(skuValuesIds.getString(i));
                }
                item.skuIds = skuValuesIdList;
            }
            // 解析单位
            JSONArray unit = jo.optJSONArray("unit");
            if (unit != null && unit.length() > 0) {
                for (int i = 0; i < unit.length(); i++) {
                    // Units are appended straight onto the default list.
                    item.mUnits.add(unit.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException discards the whole item rather than returning it half filled.
            return null;
        }
        return item;
    }

}
