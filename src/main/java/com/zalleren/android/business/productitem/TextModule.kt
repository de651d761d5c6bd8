/*
 * Carries text content, read by Gson, with optional color and font size strings.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextModule(
    @SerializedName("content") var content: String? = null,
    var color: String? = null,
    var fontSize: String? = null
) : Serializable
