/*
 * Holds the display data for one checkout product row, filled by callers and read by
 * OrderProductItemLayout; its isExpand flag is changed in place when the row's warning text is
 * tapped.
 */
package com.zalleren.android.business.checkout.layouts

data class OrderProductItemInfo(
    var productKey: String = "",
    var productId: Long = 0,
    var productName: String = "",
    var salePrice: String = "",
    var quantity: Int = 0,
    // 展示的sku 年月 0000-0000；年月 0000-0000; 年月 0000-0000
    var displaySkus: MutableList<String> = mutableListOf(),
    var imageUrl: String = "",
    var adjustQuantity: Int = 0,
    var isExpand: Boolean = false,
    var warnTitle: String = "",
    var expandTips: String = "",
    var unExpandTips: String = "",
    var isNewUserPrice: Boolean = false
)
