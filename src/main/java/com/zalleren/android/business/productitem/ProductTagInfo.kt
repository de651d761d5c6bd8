/*
 * Groups up to five optional product tags, one for each corner of the item and one placed before
 * the name, and Gson fills each from its own JSON key.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Any slot whose key is absent from the JSON stays null.
 */
data class ProductTagInfo(
    @SerializedName("leftTopTag")
    var leftTopTag: ProductTag? = null,
    @SerializedName("leftBottomTag")
    var leftBottomTag: ProductTag? = null,
    @SerializedName("rightTopTag")
    var rightTopTag: ProductTag? = null,
    @SerializedName("rightBottomTag")
    var rightBottomTag: ProductTag? = null,
    //名称前的tag
    @SerializedName("titleTag")
    var titleTag: ProductTag? = null
) : Serializable
