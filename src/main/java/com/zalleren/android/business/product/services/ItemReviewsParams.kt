/*
 * Paging parameters for a product's reviews, defaulting to page 1, size 20, tab 0.
 */
package com.zalleren.android.business.product.services

class ItemReviewsParams(var productId: String, var pageNo: Int = 1, var pageSize: Int = 20, var tabId: Int = 0) {
    var type:Int? = null
}
