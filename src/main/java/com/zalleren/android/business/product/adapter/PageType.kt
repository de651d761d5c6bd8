package com.zalleren.android.business.product.adapter

/**
 * Where the product page was opened from.
 */
enum class PageType {
    NOTIFICATION, // 通知栏
    DETAIL, // 详情页
    UNKNOWN // 其它
}
