/*
 * Appends one page of recommended products to the order detail adapter, two per row. It also
 * updates the activity's paging state: the page number and whether more pages remain.
 */
package com.zalleren.android.business.order.v2

import com.zalleren.android.business.order.bean.RecommendBottom
import com.zalleren.android.business.order.bean.RecommendProduct
import com.zalleren.android.business.order.bean.RecommendTitle
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.entity.listing.DoubleProductInfo

class RecommendationsLoadHandler(
    private val isLoadMore: Boolean,
    private val activity: OrderDetailActivityV2
) : (List<ProductItemEntity>?) -> Unit {

    override fun invoke(it: List<ProductItemEntity>?) {
        if (!it.isNullOrEmpty()) {
            // The section title is added only on the first page, not when loading more.
            if (isLoadMore.not())
                activity.adapter.addData(RecommendTitle())

            // Pair consecutive products into one DoubleProductInfo
            it.orEmpty().windowed(size = 2, step = 2, partialWindows = true) { products ->
                DoubleProductInfo().apply {
                    item1 = products[0]
                    if (products.size > 1) {
                        item2 = products[1]
                    }
                }
            }.onEachIndexed { _, doublePro ->
                activity.adapter.addData(
                    data = RecommendProduct(
                        activity.params?.orderId ?: 0L,
                        doublePro
                    )
                )
            }

            ++activity.pageNum

            // A page with fewer than 10 items is treated as the last one and is closed with a
            // bottom marker. A page of exactly 10 leaves paging open.
            if (it.size < 10) {
                activity.hasMoreRecommend = false
                activity.adapter.addData(RecommendBottom())
            } else {
                activity.hasMoreRecommend = true
            }
        } else {
            // An empty or null page stops paging without adding a title, rows or a bottom marker,
            // and without advancing the page number.
            activity.hasMoreRecommend = false
        }
    }
}
