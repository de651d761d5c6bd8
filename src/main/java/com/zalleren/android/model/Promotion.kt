/*
 * Promotion record whose fields Gson maps by the listed JSON names; every field is nullable with a
 * non-null default.
 */
package com.zalleren.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Promotion(
        @SerializedName("type") var type: Int? = 0,
        @SerializedName("message") var message: String? = "",
        @SerializedName("valid") var valid: Boolean? = false,
        @SerializedName("subtotalMin") var subtotalMin: Double? = 0.0
) : Serializable
