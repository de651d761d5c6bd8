package com.klarna.mobile.sdk.core.natives.apifeatures

import com.google.gson.annotations.SerializedName

/** An API feature the wrapper names, with its version. */
internal data class ApiFeature(
    @SerializedName("name")
    val name: String?,
    @SerializedName("version")
    val version: Int?
)
