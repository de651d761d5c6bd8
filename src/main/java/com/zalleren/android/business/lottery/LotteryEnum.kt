/*
 * Lottery entrance placements, each carrying the page name logged as the CTR mp field.
 */
package com.zalleren.android.business.lottery

enum class LotteryEnum(val mp:String) {
    ORDER_LIST_TYPE("order_orderlist"),
    ORDER_DETAIL_TYPE("order_orderdetail"),
    TRACKING_TYPE("order_tracking"),
    MY_ACCOUNT_TYPE("myaccount"),
    HOME_PAGE_TYPE("index")
}
