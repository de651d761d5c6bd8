package com.klarna.mobile.sdk.core.io.configuration.sdk.endpoints

import com.google.gson.annotations.SerializedName

/**
 * Holds an object of endpoint urls
 */
internal data class EndPoints(

    @SerializedName("test-endpoint-url")
    val testEndpointUrl: EndPointUrl?,

    @SerializedName("prod-endpoint-url")
    val prodEndPointUrl: EndPointUrl?,

    @SerializedName("level")
    val level: Level?
)
