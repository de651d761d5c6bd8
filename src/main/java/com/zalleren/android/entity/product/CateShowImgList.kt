/*
 * Carries rectangle and square strings from JSON via Gson, and is Java-serializable.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CateShowImgList(
    @SerializedName("rectangle")
    var rectangle: String? = null,
    @SerializedName("square")
    var square: String? = null
) : Serializable
