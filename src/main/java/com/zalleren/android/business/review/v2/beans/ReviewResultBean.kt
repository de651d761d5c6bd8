/*
 * Bundles the result of submitting a package review with the text and rating that were sent.
 */
package com.zalleren.android.business.review.v2.beans

import com.velsatia.protoapi.order.AddPackageReviewResp

data class ReviewResultBean(
    val status: Boolean,
    val resp: AddPackageReviewResp?,
    val showPop: Boolean,
    val reviewContent: String,
    val rating: Int,
    val minRating: Int = 0
)
