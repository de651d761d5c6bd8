/*
 * Gson-parsed like result: like status and points, both null when the JSON omits them.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName

data class ReviewLikeResponse(
    @SerializedName("like_status")
    val likeStatus: Boolean? = null,
    @SerializedName("points")
    val points: Float? = null
)
