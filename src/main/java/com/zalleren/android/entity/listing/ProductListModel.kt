/*
 * String constants in a companion object; the class itself holds no state.
 */
package com.zalleren.android.entity.listing

class ProductListModel {
    companion object {
        /**
         * Const, so inlined at each use.
         */
        const val CategoryFilter = "Category"
        const val PriceFilter = "Price"
        const val ViewFilter = "View"
        const val FILTERID_REVIEW = "REVIEW_SCORE_FILTER_2"
        const val FILTERID_PRICE = "CUSTOMER_MIN_AND_MAX_FILTER_3"
        const val Any = "Any"
    }
}
