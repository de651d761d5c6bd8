/*
 * Row model tagged YOU_MAY_ALSO_LIKE that holds recommendation items grouped into sublists.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.business.flash.splitList
import com.zalleren.android.entity.product.MyAlsoLikeEntity.AlsoLikeItem
import com.zalleren.android.entity.product.ProductType

class ProductYouAlsoLikeModel(val items:MutableList<List<AlsoLikeItem>>?) : ProductMultiModel(ProductType.YOU_MAY_ALSO_LIKE) {
    companion object {
        /**
         * Returns null for null or empty input; otherwise passes a size of 6 to splitList and
         * copies each resulting piece into a mutable list.
         */
        fun map(items: List<AlsoLikeItem>?): MutableList<List<AlsoLikeItem>>? {
            if (items.isNullOrEmpty()) return null
            return items.splitList(6)
                .map { it.toMutableList() }
                .toMutableList()
        }
    }
}
