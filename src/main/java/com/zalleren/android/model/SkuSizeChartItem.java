/*
 * Turns parsed size chart tables into per-sku lists of "header:value" strings in centimetres and
 * inches. getSkuSizeChartItems pairs the i-th sku id of each SizeChartItem with its i-th data row
 * and builds text for every column except the first and any column headed "Size". When a column's
 * unit is CM, the inch text is converted through getInchFromCm. The map is keyed by sku id, so a
 * sku that appears in more than one chart keeps the last chart processed.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 尺寸表item
 */

public class SkuSizeChartItem implements Serializable  {

    //inch数据列数组
    public ArrayList<String> mInchDatas = new ArrayList<String>();
    //cm数据列数组
    public ArrayList<String> mCmDatas = new ArrayList<String>();
    //sku id
    public String mSkuValueId;

    /**
     * 把多个SizeChartItem转成map<skuId,SkuSizeChartItem 详情页尺寸表item数据列>
     */
    public static HashMap<String, SkuSizeChartItem> getSkuSizeChartItems(ArrayList<SizeChart.SizeChartItem> settledProductItem) {
        // 用来维护sku->CM/INCH的尺寸表字符串的hash表
        HashMap<String, SkuSizeChartItem> skuSizeString = new HashMap<String, SkuSizeChartItem>();
        // A null or empty input yields an empty map, never null.
        if (settledProductItem == null || settledProductItem.isEmpty()) {
            return skuSizeString;
        }
        for (SizeChart.SizeChartItem sizeChartItem : settledProductItem) {
            if (sizeChartItem == null) {
                continue;
            }
            ArrayList<String> skuIds = sizeChartItem.skuIds;
            // One try covers a whole chart. An exception for one sku (too few rows or units, or a
            // non-numeric value) skips that sku and the rest of its chart, while earlier skus stay
            // in the map and later charts are still processed.
            try {
                for (int i = 0; i < skuIds.size(); i++) {
                    SkuSizeChartItem skuSizeChartItem = new SkuSizeChartItem();
                    String sku = skuIds.get(i);
                    String[] dataItem = sizeChartItem.data.get(i);
                    ArrayList<String> head = sizeChartItem.head;
                    for (int j = 0; j < head.size(); j++) {
                        String headKey = head.get(j);
                        // Column 0 and any "Size" column are left out, matching
                        // case-insensitively.
                        if (!"Size".equalsIgnoreCase(headKey)&&j!=0) {
                            String dataV = dataItem[j];
                            // The cm text is always the raw value. The inch text starts identical
                            // and is converted only for CM columns, so other units show the same
                            // text in both lists.
                            String weightCm = headKey + ":" + dataV;
                            String weightInch = headKey + ":" + dataV;
                            if("CM".equalsIgnoreCase(sizeChartItem.mUnits.get(j))){
                                // Each end of a range is converted separately, so "50-60" becomes
                                // "19 ¾-23 ½".
                                if (dataV.contains("-")) {
                                    String[] weight = dataV.split("-");
                                    String weightInchNew = getInchFromCm(Double.parseDouble(weight[0]));
                                    weightInchNew = weightInchNew + "-" + getInchFromCm(Double.parseDouble(weight[1]));
                                    weightInch = headKey + ":" + weightInchNew;
                                } else {
                                    weightInch = headKey + ":" + getInchFromCm(Double.parseDouble(dataV));
                                }
                            }

                            skuSizeChartItem.mCmDatas.add(weightCm);
                            skuSizeChartItem.mInchDatas.add(weightInch);
                        }
                    }
                    skuSizeChartItem.mSkuValueId = sku;
                    skuSizeString.put(sku, skuSizeChartItem);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return skuSizeString;
    }

    /**
     * Converts to inches and rounds to quarter steps. For example, 100 cm is 39.37 in with
     * fraction 0.37, which falls in the quarter band and gives "39 ¼". Fractions below 0.1225
     * print only the whole number.
     */
    public static String getInchFromCm(double cm) {

        double inchNum = cm / 2.54;
        int realPart = (int) Math.floor(inchNum);
        String realPartInch = String.valueOf(realPart);
        // For a non-negative input, the remainder lies in [0, 1) and selects the fraction band
        // below.
        double floatPart = inchNum % 1;

        // A fraction of 0.875 or more rounds up to the next whole inch, with no fraction shown.
        if (floatPart >= 0.875) {
            realPartInch = String.valueOf(realPart + 1);
        } else if (floatPart >= 0.625) {
            realPartInch = realPart + " \u00be";//3/4
        } else if (floatPart >= 0.375) {
            realPartInch = realPart + " \u00bd";//1/2
        } else if (floatPart >= 0.1225) {
            realPartInch = realPart + " \u00bc";//1/4
        }

        return realPartInch;
    }



}
