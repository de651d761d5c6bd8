/*
 * Pairs a delivery rating with its review tags, which default to an empty mutable list.
 */
package com.zalleren.android.business.review.v2

import com.velsatia.protoapi.order.ReviewTag

data class DeliveryReviewInfo(
    val deliveryRating: Int,
    val deliveryReviewTag: MutableList<ReviewTag> = mutableListOf(),
)
