/*
 * Serializable model of a group-buy product detail response. It holds a validity window given both
 * as longs and as preformatted text, the product id, and a nested bean with names, images, prices,
 * flags, icons and category data. Field names follow the response keys, and PositionIcons uses
 * Gson's SerializedName where the keys are not valid Java names. Every nested type here implements
 * Serializable, as Java serialization needs for each object in the graph.
 */
package com.zalleren.android.model;

import com.google.gson.annotations.SerializedName;
import com.zalleren.android.entity.deals.DealsGroupBuyItemImgsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:deep link 拼团中获取商品详情接口
 */
public class GroupBuyDetail implements Serializable {

    public long notValidBefore;
    public long notValidAfter;
    /**
     * Text forms of the two bounds above, kept as received and not computed here.
     */
    public String notValidBeforeFormat;
    public String notValidAfterFormat;
    public int productId;
    public GroupBuyProductDetailBean groupBuyProductDetail;

    public static class GroupBuyProductDetailBean implements Serializable {

        public int item_id;
        public String item_name;
        public String item_img_shape;
        public String main_img_url;
        public ItemImagesInfo item_images_info;
        public ImageUrlDtoBean imageUrlDto;
        public String imageUrlBase;
        public String item_url;
        public String item_url_pc;
        public String products_name_url;
        public String item_status;
        public int discount;
        public String saleType;
        public boolean is_discount;
        public boolean is_freeshipping;
        public CateShowImgsBean cate_show_imgs;
        /**
         * Elements are DealsGroupBuyItemImgsBean, which is itself Serializable.
         */
        public List<DealsGroupBuyItemImgsBean> item_imgs_small;
        public String display_text;
        /**
         * There are four price fields: sale_price alongside its USD form, original_price and
         * groupbuying_price; currency is kept as a separate string.
         */
        public double sale_price;
        public double sale_price_usd;
        public double original_price;
        public double groupbuying_price;
        public String currency;
        public int favorite_times;
        public int groupbuy_num;
        public int review_rating;
        public String cate_item_img_shape;
        public int groupbuy_effect_time;
        public PositionIcons positionIcons;
        public int engineID;
        public int group_type;
        public boolean is_show_name;
        public boolean has_simple_video;
        public boolean is_groupbuying;
        public boolean has_freegifts;
        /**
         * The promotion end is kept as a raw long timestamp.
         */
        public long groupbuy_promotion_end_timestamp;
        public SpecialPromotionIconsUrlBean specialPromotionIconsUrl;
        public int baseCategoryId;
        public int masterCategoryId;
        public String masterCategoryName;
        public String masterCategoryUrl;
        public List<String> specialPromotionIcons;


        /**
         * Width and height are held as strings, as are the image key and URLs.
         */
        public static class ItemImagesInfo implements Serializable {

            public String height;
            public String images_key;
            public String images_url;
            public String images_url_pre;
            public String width;
        }

        public static class ImageUrlDtoBean implements Serializable {

            public String bigImageUrl;
            public String shape;
            public String smallImageUrl;
        }

        /**
         * Three layouts, each with a square and a rectangle image URL.
         */
        public static class CateShowImgsBean implements Serializable {

            public GridBean grid;
            public ListBean list;
            public GalleryBean gallery;

            public static class GridBean implements Serializable {

                public String square;
                public String rectangle;
            }

            public static class ListBean implements Serializable {

                public String square;
                public String rectangle;
            }

            public static class GalleryBean implements Serializable {

                public String square;
                public String rectangle;
            }


        }

        /**
         * The JSON keys 5 and 2 are not legal Java identifiers, so SerializedName maps them onto
         * icon5 and icon2.
         */
        public static class PositionIcons implements Serializable {
            /**
             * 5 :
             * 2 :
             */

            @SerializedName("5")
            public String icon5;
            @SerializedName("2")
            public String icon2;
        }

        /**
         * Wraps a single productsicon1 entry holding one pc_icon_url.
         */
        public static class SpecialPromotionIconsUrlBean implements Serializable {

            public Productsicon1Bean productsicon1;

            public static class Productsicon1Bean implements Serializable {

                public String pc_icon_url;
            }
        }
    }
}
