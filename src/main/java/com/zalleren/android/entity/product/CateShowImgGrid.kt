/*
 * Two nullable strings, rectangle and square, filled by Gson from matching JSON keys.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CateShowImgGrid(
    @SerializedName("rectangle")
    var rectangle: String? = null,
    @SerializedName("square")
    var square: String? = null
) : Serializable
