/*
 * Holds one promotion of the flash-sale and promotion pages as text only: category, display and
 * discount texts, a date range, start and end times, sale names and texts, logo, colours and
 * images.
 */
package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A promotion of the flash-sale and promotion pages.
 */
public class PromotionItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String cid;
    public String category_name;
    public String display_text;
    public String discount_text;
    public String discount_value;
    public String discount_show_type;
    public String discount_show_value;
    public String discount_show_min;
    public String discount_show_max;
    public String display_date_range;
    public String start_time;
    public String end_time;
    public String sale_ends_text;
    public String super_sale_name;
    public String super_sale_text;
    public String flash_sales_logo;
    public String backgroud_color;
    public String backgroud_image;
    public String recommend_image;
    /**
     * The four muti_image fields are independent slots; each may be null.
     */
    public String muti_image1;
    public String muti_image2;
    public String muti_image3;
    public String muti_image4;
}
