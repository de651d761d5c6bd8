/*
 * Wraps a list of review content strings in one immutable data holder.
 */
package com.zalleren.android.business.review.market.beans

data class ReviewAnalysePostBean(
    val reviewContent: List<String>
)
