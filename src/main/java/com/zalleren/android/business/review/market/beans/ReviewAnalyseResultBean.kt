/*
 * Holds a single nullable Boolean, so readers must handle null as well as true and false.
 */
package com.zalleren.android.business.review.market.beans

data class ReviewAnalyseResultBean(
    val allReviewPositive: Boolean?
)
