/*
 * A serializable tip with one message, mapped from the JSON key message.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShowTip(
    @SerializedName("message")
    val message: String = "",
) : Serializable
