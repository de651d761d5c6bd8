/*
 * Gson reads JSON keys rectangle and square into these nullable strings, leaving absent keys null.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CateShowImgGallery(
    @SerializedName("rectangle")
    var rectangle: String? = null,
    @SerializedName("square")
    var square: String? = null
) : Serializable
