package com.klarna.mobile.sdk.core.io.configuration

import com.google.gson.annotations.SerializedName

/**
 * Configuration file model data class.
 */
internal data class ConfigFile(
    /** Configuration file meta data */
    @SerializedName("meta")
    val meta: Meta,
    /** The actual configuration, stored under the key configuration */
    @SerializedName("configuration")
    val configuration: Configuration
)
