/*
 * Holds a points count and a more-reviews flag as a REVIEW_INFO result item.
 */
package com.zalleren.android.business.review.v2

class ReviewInfoModel(val points: Long, val hasMoreReviews: Boolean) : ReviewResultMultiModel(ReviewResultType.REVIEW_INFO)
