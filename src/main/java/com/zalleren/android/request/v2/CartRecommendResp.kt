/*
 * Gson-mapped response carrying cart recommendations: the source label, recommended items, the
 * total result count and engine ids.
 */
package com.zalleren.android.request.v2

import com.google.gson.annotations.SerializedName
import com.zalleren.android.entity.product.ProductRecommendEntity

/**
 * Every field is nullable and defaults to null, so keys missing from the JSON stay null and
 * callers must null-check.
 */
data class CartRecommendResp(
        @SerializedName("recommend_by") val recommendBy: String? = null,
        @SerializedName("items") val items: List<ProductRecommendEntity.RecommendItem>? = null,
        @SerializedName("total_results") val totalResults: Int? = null,
        @SerializedName("engineIds") val engineIds: List<Int>? = null//推荐引擎类型
)
