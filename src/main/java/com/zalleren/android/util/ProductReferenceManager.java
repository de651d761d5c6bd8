/*
 * Tracks which page a product was opened from, for the whole process. One lazily created manager
 * owns a single mutable ProductReference holding a source category id and a page code; callers
 * set, read and clear it through the shared instance. The nested constants hold dot-separated page
 * codes. getPagePrmCode prefixes one of these codes with "1" and appends a list position to form a
 * per-item source tag.
 */
package com.zalleren.android.util;

import androidx.annotation.Nullable;

/**
 * 标识每个商品的页面来源
 */

public class ProductReferenceManager {

    /**
     * Volatile so a thread that skips the lock in getInstance never sees a partly built manager.
     */
    private volatile static ProductReferenceManager sInstance;
    /**
     * Created once in the constructor and never replaced, so every caller of getProductReference
     * shares and mutates this same object.
     */
    private final ProductReference mProductReference;

    /**
     * Every code here starts with "-3." and ends with a dot, so getPagePrmCode can append a
     * position directly after it.
     */
    public static class PagePrmCode {

        /*挂钩*/
        public static final String PRMCODE_FLASHSALE_COLLECTION_WATERFALL = "-3.709.710.";////Flashsale
        public static final String PRMCODE_NEWPRODUCTS_WATERFALL          = "-3.702.710.";////new products
        public static final String PRMCODE_PRODUCTCOLLECTION_WATERFALL    = "-3.703.710.";////Product Collection
        public static final String PRMCODE_SEARCH_WATERFALL               = "-3.5.710.";  ////Serch Waterfall
        public static final String PRMCODE_MEN_BESTSELLER_WATERFALL       = "-3.708.710.";////men bestseller
        public static final String PRMCODE_MEN_NEWIN_WATERFALL            = "-3.707.710.";////men new in
        public static final String PRMCODE_WOMEN_BESTSELLER_WATERFALL     = "-3.706.710.";////women bestseller
        public static final String PRMCODE_WOMEN_NEWIN_WATERFALL          = "-3.705.710.";////women new in

        /*首页*/
        public static final String PRMCODE_HOME_PERSONALFLOW         = "-3.1.711.";///Home 推荐瀑布流
        public static final String PRMCODE_HOME_FAVORITES            = "-3.1.712.";///Home Favorites
        public static final String PRMCODE_HOME_HISTORY              = "-3.1.713.";///Home HISTORY
        public static final String PRMCODE_HOME_NEW_PRODUCTS          = "-3.1.714.";///Home NEW arrival
        public static final String PRMCODE_HOME_DAILY_DEALS          = "-3.1.715.";///Home Daily Deals
        public static final String PRMCODE_HOME_GROUPBUY            = "-3.1.716.";///Home IndiaGroupBuy
        public static final String PRMCODE_HOME_FLASHSALES           = "-3.1.717.";///Home Flash Sale
        public static final String PRMCODE_HOME_HOTSELECTION         = "-3.1.718.";///Home HotSelection

        /*购物车*/
        public static final String PRMCODE_CART_INYOURCART                  = "-3.10.740.";///Cart Page In your cart
        public static final String PRMCODE_CART_FREQUENTLYBOUGHTTOGETHER    = "-3.10.750.";///Cart Page Frequently bought together

        /*商品详情页*/
        public static final String PRMCODE_PRODUCT_YOUMAYALSOLIKE = "-3.3.720.";///You may also like
        public static final String PRMCODE_COMBINE_SALE    = "-3.3.721.";///Related products-Combine Sales
        public static final String PRMCODE_PRODUCT_NEWARRIVAL     = "-3.3.730.";///Explore Items From-NewArrivals
        public static final String PRMCODE_PRODUCT_SUPPLIER       = "-3.3.731.";///Explore Items From-More supplier
        public static final String PRMCODE_PRODUCT_BRAND          = "-3.3.732.";///Explore Items From-More Brand
        public static final String PRMCODE_PRODUCT_FREEGIFT       = "-3.3.733.";///Explore Items From-More FreeGift
        public static final String PRMCODE_PRODUCT_WHATSHOT       = "-3.3.734.";///Explore Items From-More WhatsHot
        public static final String PRMCODE_PRODUCT_SIMILARPRODUCTS = "-3.3.735.";///Explore Items From-More Similar products

        /**
         * Category listing codes, one per sort order, all sharing the "-3.2." prefix.
         */
        public static final String PRMCODE_CATEGORY_POPULAR = "-3.2.780.";///检索条件类型-默认排序（热搜榜）
        public static final String PRMCODE_CATEGORY_SALES   = "-3.2.781.";///检索条件类型-销量从高到低
        public static final String PRMCODE_CATEGORY_PRICE   = "-3.2.782.";///检索条件类型-价格从高到低
        public static final String PRMCODE_CATEGORY_NEW     = "-3.2.783.";///检索条件类型-商品上新时间从近到远

        public static final String PRMCODE_RECENTLYVIEWED_PRODUCTINFO = "-3.700.760.";///Recently viewed
        public static final String PRMCODE_USER_UNREVIEW_PRODUCTINFO  = "-3.704.760.";///未评论商品
        public static final String PRMCODE_PLACEORDER_PRODUCTINFO     = "-3.14.760.";///生成订单商品
        public static final String PRMCODE_ORDERDETAILS_PRODUCTINFO   = "-3.18.760.";///订单详情页面
        public static final String PRMCODE_MYFAVORITES_PRODUCTINFO    = "-3.19.760.";///我的收藏
        public static final String PRMCODE_USERREVIEWS_PRODUCTINFO    = "-3.56.760.";///user reviews
        public static final String PRMCODE_MYPOSTREVIEW_PRODUCTINFO   = "-3.57.760.";///me post review
        public static final String PRMCODE_COMMUNITY_PRODUCTINFO      = "-3.54.760.";
        public static final String PRMCODE_DEALS_PRODUCTINFO          = "-3.58.760.";///deals
        public static final String PRMCODE_COMMUNITYREVIEW_PRODUCTINFO = "-3.55.760.";///community review
        public static final String PRMCODE_COMMUNITYREVIEW_YOUMAYALSOLIKE = "-3.55.720.";///community review - you may also like
        public static final String PRM_CODE_COMMUNITY_RECOMMEND         = "-3.800.810.";///推荐页
        public static final String PRM_CODE_COMMUNITY_RECOMMEND_TWEET   = "-3.801.811.";///推荐页-广场推文
        public static final String PRM_CODE_COMMUNITY_RECOMMEND_VIDEO   = "-3.801.812.";///推荐页-视频推文
        public static final String PRM_CODE_COMMUNITY_RECOMMEND_TOPIC   = "-3.801.813.";///推荐页-话题
        public static final String PRM_CODE_COMMUNITY_EXPLORE           = "-3.801.814.";///发现页
        public static final String PRM_CODE_TWEET_DETAIL_RECOMMEND_REVIEW = "-3.801.815.";///推文详情-推荐热评
        public static final String PRM_CODE_NEW_FAV_RECOMMEND           = "-3.20.832.";
        public static final String PRMCODE_DEEPLINK                     = "-3.701.770.";///deeplink


    }


    /**
     * Private so getInstance is the only way to obtain the shared reference.
     */
    private ProductReferenceManager() {
        mProductReference = new ProductReference();
    }

    /**
     * 单例获取ProductReferenceManager
     */
    public static ProductReferenceManager getInstance() {
        // Double-checked locking: the unsynchronized check keeps later calls lock-free once the
        // instance exists.
        if (sInstance == null) {
            synchronized (ProductReferenceManager.class) {
                // Checked again under the lock because two threads can both pass the first check;
                // without it each would build a manager and replace the reference the other one
                // holds.
                if (sInstance == null) {
                    sInstance = new ProductReferenceManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Resets both fields to null but keeps the same object, so references already handed out by
     * getProductReference stay valid.
     */
    public void clearProductReference() {
        mProductReference.clear();
    }

    /**
     * Returns the one shared object rather than a snapshot, so values set through it are visible
     * to every other holder.
     */
    @Nullable
    public ProductReference getProductReference() {
        return mProductReference;
    }

    /**
     * 页面标识生成 1 + prmCode + position
     */
    public String getPagePrmCode(String prmCode, int position) {
        StringBuilder sb = new StringBuilder();
        sb.append("1");
        sb.append(prmCode);
        sb.append(position);
        return sb.toString();
    }


    /**
     * Both fields start as null and return to null on clear; the setters and getters do no locking
     * or validation.
     */
    public final static class ProductReference {
        private String mFromCategoryId;
        private String mPrmCode;

        public void clear() {
            mFromCategoryId = null;
            mPrmCode = null;
        }

        public String getFromCategoryId() {

            return mFromCategoryId;
        }

        public String getPrmCode() {
            return mPrmCode;
        }

        public void setFromCategoryId(String fromCategoryId) {
            mFromCategoryId = fromCategoryId;
        }

        public void setPrmCode(String prmCode) {
            mPrmCode = prmCode;
        }
    }


}
