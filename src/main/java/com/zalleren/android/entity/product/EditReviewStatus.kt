/*
 * Gson model for submit_status; submitStatus stays null when that field is absent.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName

data class EditReviewStatus(
    @SerializedName("submit_status")
    val submitStatus: Boolean? = null
)
