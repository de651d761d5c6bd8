/*
 * Holds the init script location, read by Gson from the hyphenated JSON key init-script-url.
 */
package com.klarna.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName
import com.klarna.mobile.sdk.core.io.configuration.sdk.endpoints.EndPointUrl

internal data class Initialization(
    @SerializedName("init-script-url")
    val initScriptUrl: EndPointUrl
)
