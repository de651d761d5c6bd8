/*
 * Row kinds of the review result list; each ordinal serves as an adapter item type.
 */
package com.zalleren.android.business.review.v2

enum class ReviewResultType {
    REVIEW_INFO,
    RECOMMEND_PRODUCT_TITLE,
    RECOMMEND_PRODUCT
}
