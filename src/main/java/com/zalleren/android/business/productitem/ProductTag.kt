/*
 * Holds one product tag that Gson fills from the JSON keys text, color and img, and any of the
 * three may be null.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductTag(
    @SerializedName("text")
    var text: String? = null,

    @SerializedName("color")
    var color: String? = null,

    @SerializedName("img")
    var img: String? = null
) : Serializable
