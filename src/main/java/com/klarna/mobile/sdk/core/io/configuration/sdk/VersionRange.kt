package com.klarna.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName

/**
 * Holds an range values for SDK version.
 */
internal data class VersionRange(

    @SerializedName("eq")
    val equal: ArrayList<String>?,

    @SerializedName("gte")
    val greaterThanOrEqual: String?,

    @SerializedName("lte")
    val lessThanOrEqual: String?
)
