/*
 * Pairs a locale with its text value, both read as JSON strings.
 */
package com.klarna.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName

internal data class Localization(
    @SerializedName("locale")
    val locale: String,
    @SerializedName("value")
    val value: String
)
