/*
 * Mutable holder for a package's reward text, tags, product pre-review entries, point cap and a
 * string-keyed points map, each defaulting to empty or zero.
 */
package com.zalleren.android.business.review.v2

import com.velsatia.protoapi.order.ProductPreReviewInfo
import com.velsatia.protoapi.order.ReviewTag

data class PackageReviewInfo(
    var maxRewards: String = "",
    var packageTags: MutableList<ReviewTag> = mutableListOf(),
    var productReviewInfoList: MutableList<ProductPreReviewInfo> = mutableListOf(),
    var maxPoints: Int = 0,
    var pointsRuleMap: MutableMap<String, Int> = mutableMapOf()
)
