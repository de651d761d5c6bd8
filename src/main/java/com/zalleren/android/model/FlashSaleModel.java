/*
 * Holds a flash-sale header and its item list; parseItem maps one JSON item into a FlashSaleItem
 * and turns its endTime text into epoch milliseconds.
 */
package com.zalleren.android.model;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.json.JSONObject;

public class FlashSaleModel {
    public String ctr_cids;
    public String id;
    public String flashsale_title;

    public ArrayList<FlashSaleItem> flashsale_list = new ArrayList<FlashSaleModel.FlashSaleItem>();

    /**
     * Null input gives null; any exception is printed and the partly filled item is returned, so
     * fields read after a failure keep their defaults.
     */
    public static FlashSaleItem parseItem(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        FlashSaleItem item = new FlashSaleItem();
        try {
            item.prodLink = jsonObject.optString("prodLink");
            item.prodImgSrc = jsonObject.optString("prodImgSrc");
            item.prodImgHyaline = jsonObject.optString("prodImgHyaline");
            item.logoImgSrc = jsonObject.optString("logoImgSrc");
            item.cpid = jsonObject.optInt("cpid");
            item.pos = jsonObject.optInt("pos");
            item.brandTitleFull = jsonObject.optString("brandTitleFull");
            item.brandTitle = jsonObject.optString("brandTitle");
            item.text = jsonObject.optString("text");
            item.dateRange = jsonObject.optString("dateRange");
            item.endTime = jsonObject.optString("endTime");
            // Slashes become dashes because Timestamp.valueOf accepts only the yyyy-[m]m-[d]d
            // hh:mm:ss form, so yyyy/mm/dd hh:mm:ss becomes yyyy-mm-dd hh:mm:ss.
            item.endTime = item.endTime.replace("/", "-");
            // Parsed in the JVM's default time zone; a malformed or empty endTime throws
            // IllegalArgumentException, which leaves timeseconds at 0 and type and the later text
            // fields unset.
            Timestamp ts = Timestamp.valueOf(item.endTime);
            item.timeseconds = ts.getTime();
            item.type = jsonObject.optInt("type");
            item.discountText = jsonObject.optString("discountText");
            item.highlightText = jsonObject.optString("highlightText");
            // The JSON key is highlineBgColor although the field is named hyalineBgColor.
            item.hyalineBgColor = jsonObject.optString("highlineBgColor");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    public static class FlashSaleItem {
        public String prodLink;
        public String prodImgSrc;
        public String prodImgHyaline;
        public String logoImgSrc;
        public int cpid;
        public int pos;
        public String brandTitleFull;
        public String brandTitle;
        public String text;
        public String dateRange;
        public String endTime;
        /**
         * Epoch milliseconds of endTime, or 0 if parsing failed.
         */
        public long timeseconds;
        public int type;
        public String discountText;
        public String highlightText;
        public String hyalineBgColor;
    }
}
