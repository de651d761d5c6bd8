/*
 * Holds one daily-deals tab on the home page: the tab name, a height, a target category and its
 * product cards. Each card is a flat set of public fields for prices, promotion tags, status, end
 * time and favorite state. There is no parsing here and no code ties items_list to items.
 */
package com.zalleren.android.model;

import java.util.List;

public class HomePagesDailyDealsBean {

    public String tab_name;
    public int pc_height;
    public int category_id;
    public String category_url;
    public List<Integer> items_list;
    public List<DailyDealsItemValue> items;

    public static class DailyDealsItemValue {

        public int products_id;
        public String products_name_url;
        public String products_name;
        public String product_image;
        /**
         * Prices are doubles, so a display needs formatting, for example 9.9 becomes "9.90".
         */
        public double listing_price;
        public double final_price;
        public List<String> promotion_tag;
        public boolean free_shipping;
        public boolean showing_discount;
        public int discount;
        public String item_status;
        public long groupbuy_promotion_end_timestamp;//后台结束时间
        public boolean favorite_by_user;//是否收藏
        public SpecialPromotionIcon specialPromotionIconsUrl;
        public int sort_order;

        public static class SpecialPromotionIcon {

            public String iconclearance;

            public String iconclearancenew;

        }
    }


}
