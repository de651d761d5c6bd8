package com.klarna.mobile.sdk.core.io.configuration.sdk.debugging

import com.google.gson.annotations.SerializedName

/**
 * Holds an object of debugging options for internal console options.
 */
internal data class Console(

    @SerializedName("level")
    val level: String,

    @SerializedName("privacy")
    val privacy: String,

    /**
     * Endpoint where we send console logs.
     */
    @SerializedName("log-endpoint-url")
    val logEndpointUrl: String
)
