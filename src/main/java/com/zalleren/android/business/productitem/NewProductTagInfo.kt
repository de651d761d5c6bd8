/*
 * Describes a product tag by URL, display position and type; Gson maps type by its field name.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewProductTagInfo(
    @SerializedName("url")
    val url: String? = null,

    @SerializedName("displayPosition")
    val displayPosition: Int = 0,

    val type: String? = null,
) : Serializable
