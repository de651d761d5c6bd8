/*
 * Holds the values an override replaces; analytics endpoints are nullable, so an entry may omit
 * them.
 */
package com.klarna.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName
import com.klarna.mobile.sdk.core.io.configuration.sdk.endpoints.EndPoints

internal data class OverrideProperty(
    @SerializedName("analytics")
    val analytics: EndPoints?
)
