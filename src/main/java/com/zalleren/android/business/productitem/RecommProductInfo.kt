/*
 * A Gson-mapped, serializable holder for recommended product items, null when absent.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class RecommProductInfo(
    @SerializedName("items")
    var items : ArrayList<ProductItemEntity>? = null
) : Serializable
