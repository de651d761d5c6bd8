package com.zalleren.android.business.checkout.bean

/**
 * 描述信息
 */
data class DescBean(
    var type: Int,
    var content: String,
)
