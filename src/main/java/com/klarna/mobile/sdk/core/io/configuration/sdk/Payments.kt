package com.klarna.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName
import com.klarna.mobile.sdk.core.io.configuration.sdk.endpoints.EndPointUrl

/**
 * Holds payments configuration.
 */
internal data class Payments(
    /**
     * URL to be used to load the script which wraps payments module
     */
    @SerializedName("wrapper-snippet-url")
    val wrapperSnippetUrl: EndPointUrl
)
