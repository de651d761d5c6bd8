package com.zalleren.android.business.order.bean

/**
 * Codes are strings, not ordinal order; CustomerService "110" sits last.
 */
enum class PackageStatusType(val type: String) {
    TO_PAY("100"),/**去支付*/
    OfflinePayments("120"),
    Cancel("200"),/**取消*/
    ViewDetailWithPackage("210"),/**住到查看详情*/
    ViewTrack("220"),/**查看物流*/
    ConfirmDelivery("230"),
    Review("240"),  /**去评论*/
    ViewReview("250"),/**查看评论*/
    CustomerService("110")/**客服*/
}
