package com.zalleren.android.common.track;

import android.app.Activity;

/**
 * The pages TrackHooker keeps on its stack: the page class, the name pushed for it, whether the
 * page pushes its own id (else "name$0" is pushed when it is created), and whether its entry is
 * popped again when the page resumes (pages whose items push an entry before opening another page).
 * Pages are named by canonical class name, as analytics/v2/TrackerDataHelper does, so this table
 * builds without the screen classes.
 */
public enum TracePageEnum {
    SEARCH_MAIN("com.zalleren.android.business.searchv2.SearchWordsActivity", "searchmain", true, false),
    SEARCH_RESULT("com.zalleren.android.business.listing.ProductListActivity", "searchresult", true, false),
    CATEGORY_PRODUCT_LIST("com.zalleren.android.business.listing.ProductListActivity", "categorylist", true, false),
    FIND_SIMILAR("com.zalleren.android.business.similar.FindSimilarActivity", "findsimilar", true, false),
    PRODUCT_DETAIL("com.zalleren.android.business.product.detail.ProductDetailActivity", "product", true, false),
    AGG_LIST("com.zalleren.android.business.home.agglist.AggListActivity", "agglist", true, false),
    TOP_LIST("com.zalleren.android.business.toplist.TopListActivity", "toplist", true, false),
    FLASH_SALE("com.zalleren.android.business.flash.alias.FlashSaleActivity", "flashsale", true, false),
    FAVOURITE("com.zalleren.android.business.mine.FavouriteBActivity", "myfavorites", true, true),
    ORDER_DETAIL("com.zalleren.android.business.order.v2.OrderDetailActivityV2", "orderdetail", true, true),
    LOGISTICS("com.zalleren.android.business.order.v2.LogisticsActivity", "tracking", true, true),
    REVIEW_RESULT("com.zalleren.android.business.review.v2.ReviewResultActivity", "reviewsuccess", true, true),
    PAY_RESULT("com.zalleren.android.business.pay.PayResultActivity", "paysuccess", true, true);

    private final String pageClassName;
    private final String param;
    private final boolean hasPageId;
    private final boolean resumeNeedPop;

    TracePageEnum(String pageClassName, String param, boolean hasPageId, boolean resumeNeedPop) {
        this.pageClassName = pageClassName;
        this.param = param;
        this.hasPageId = hasPageId;
        this.resumeNeedPop = resumeNeedPop;
    }

    /**
     * Null while the page class is not part of the app.
     */
    @SuppressWarnings("unchecked")
    public Class<? extends Activity> getPageClass() {
        try {
            return (Class<? extends Activity>) Class.forName(pageClassName);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public String getParam() {
        return param;
    }

    public boolean hasPageId() {
        return hasPageId;
    }

    public boolean isResumeNeedPop() {
        return resumeNeedPop;
    }

    /**
     * The first page whose class is the activity's class, or null.
     */
    public static TracePageEnum getPage(Activity activity) {
        for (TracePageEnum page : values()) {
            if (activity.getClass().getName().equals(page.pageClassName)) {
                return page;
            }
        }
        return null;
    }

    public static String getPageName(Activity activity) {
        TracePageEnum page = getPage(activity);
        return page == null ? null : page.getParam();
    }
}
