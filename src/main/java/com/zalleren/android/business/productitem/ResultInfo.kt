/*
 * Gson-mapped, Serializable holder for an optional RecommProductInfo read from the "info" key.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResultInfo(
    @SerializedName("info")
    var info: RecommProductInfo? = null
) : Serializable {

}
