package com.zalleren.android.common.track;

import android.app.Activity;

import com.zalleren.android.business.flash.alias.FlashSaleActivity;
import com.zalleren.android.business.home.agglist.AggListActivity;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.mine.FavouriteBActivity;
import com.zalleren.android.business.order.v2.LogisticsActivity;
import com.zalleren.android.business.order.v2.OrderDetailActivityV2;
import com.zalleren.android.business.pay.PayResultActivity;
import com.zalleren.android.business.product.detail.ProductDetailActivity;
import com.zalleren.android.business.review.v2.ReviewResultActivity;
import com.zalleren.android.business.searchv2.SearchWordsActivity;
import com.zalleren.android.business.similar.FindSimilarActivity;
import com.zalleren.android.business.toplist.TopListActivity;

/**
 * The pages TrackHooker keeps on its stack: the page class, the name pushed for it, whether the
 * page pushes its own id (else "name$0" is pushed when it is created), and whether its entry is
 * popped again when the page resumes (pages whose items push an entry before opening another page).
 */
public enum TracePageEnum {
    SEARCH_MAIN(SearchWordsActivity.class, "searchmain", true, false),
    SEARCH_RESULT(ProductListActivity.class, "searchresult", true, false),
    CATEGORY_PRODUCT_LIST(ProductListActivity.class, "categorylist", true, false),
    FIND_SIMILAR(FindSimilarActivity.class, "findsimilar", true, false),
    PRODUCT_DETAIL(ProductDetailActivity.class, "product", true, false),
    AGG_LIST(AggListActivity.class, "agglist", true, false),
    TOP_LIST(TopListActivity.class, "toplist", true, false),
    FLASH_SALE(FlashSaleActivity.class, "flashsale", true, false),
    FAVOURITE(FavouriteBActivity.class, "myfavorites", true, true),
    ORDER_DETAIL(OrderDetailActivityV2.class, "orderdetail", true, true),
    LOGISTICS(LogisticsActivity.class, "tracking", true, true),
    REVIEW_RESULT(ReviewResultActivity.class, "reviewsuccess", true, true),
    PAY_RESULT(PayResultActivity.class, "paysuccess", true, true);

    private final Class<? extends Activity> pageClass;
    private final String param;
    private final boolean hasPageId;
    private final boolean resumeNeedPop;

    TracePageEnum(Class<? extends Activity> pageClass, String param, boolean hasPageId, boolean resumeNeedPop) {
        this.pageClass = pageClass;
        this.param = param;
        this.hasPageId = hasPageId;
        this.resumeNeedPop = resumeNeedPop;
    }

    public Class<? extends Activity> getPageClass() {
        return pageClass;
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
            if (activity.getClass() == page.pageClass) {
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
