package com.klarna.mobile.sdk.core.io.configuration.sdk.endpoints

import com.google.gson.annotations.SerializedName

/**
 * Holds an url model.
 */
internal data class EndPointUrl(

    @SerializedName("scheme")
    val scheme: String,

    @SerializedName("host")
    val host: String,

    @SerializedName("path")
    var path: String
)
