/*
 * Holds Gson-mapped rectangle and square strings; both stay null when the JSON omits them.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CateShowImgTights(
    @SerializedName("rectangle")
    var rectangle: String? = null,
    @SerializedName("square")
    var square: String? = null
) : Serializable
