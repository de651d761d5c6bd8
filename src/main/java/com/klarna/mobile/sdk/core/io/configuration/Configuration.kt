package com.klarna.mobile.sdk.core.io.configuration

import com.google.gson.annotations.SerializedName

/**
 * Grouping the whole configuration of the Klarna SDK in one layer
 */
internal data class Configuration(
    /** The Klarna SDK configuration model */
    @SerializedName("klarna-sdk")
    val klarnaSdk: KlarnaSDK
)
