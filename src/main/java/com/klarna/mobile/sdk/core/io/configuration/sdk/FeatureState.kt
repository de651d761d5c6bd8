/*
 * Holds one feature's on or off flag, read from the JSON key enabled.
 */
package com.klarna.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName

internal data class FeatureState(
    @SerializedName("enabled")
    val enabled: Boolean
)
