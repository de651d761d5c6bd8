/*
 * Row model for the recommendations header; it holds no data.
 */
package com.zalleren.android.business.review.v2

class ReviewResultAlsoLikeModel constructor():
    ReviewResultMultiModel(ReviewResultType.RECOMMEND_PRODUCT_TITLE) {
}
