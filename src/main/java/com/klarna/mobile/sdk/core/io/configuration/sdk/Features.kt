/*
 * Maps the JSON key cardScanning to that feature's enabled state.
 */
package com.klarna.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName

internal data class Features(
    @SerializedName("cardScanning")
    val cardScanning: FeatureState
)
