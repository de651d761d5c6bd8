/*
 * Item type codes that the similar-list entities return as itemType.
 */
package com.zalleren.android.business.similar

class SimilarItemEntity {
    companion object {
        const val BASE_PRODUCT_TYPE = 1
        const val SIMILAR_TITLE = 2
        const val SIMILAR_RECOMMEND = 3
    }
}
