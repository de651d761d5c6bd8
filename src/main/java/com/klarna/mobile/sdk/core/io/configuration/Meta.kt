package com.klarna.mobile.sdk.core.io.configuration

import com.google.gson.annotations.SerializedName

/**
 * Configuration file metadata
 */
data class Meta(
    /** Description of the version of the configuration file */
    @SerializedName("version")
    val version: String,
    /**
     * The version of the schema used.
     */
    @SerializedName("schema")
    val schema: String
)
