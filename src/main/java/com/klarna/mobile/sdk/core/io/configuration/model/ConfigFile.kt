/*
 * Gson model of the configuration JSON, with meta and configuration at the top level.
 * configuration holds the analytics and asset url groups, the overrides, the feature toggles and
 * the debug toggles. Every field is nullable, so a missing key leaves its field null and readers
 * must check each level.
 */
package com.klarna.mobile.sdk.core.io.configuration.model

import com.google.gson.annotations.SerializedName
import com.klarna.mobile.sdk.core.io.configuration.Meta
import com.klarna.mobile.sdk.core.io.configuration.sdk.Debugging
import com.klarna.mobile.sdk.core.io.configuration.model.config.AlternativeUrls
import com.klarna.mobile.sdk.core.io.configuration.model.config.OverridesList

/**
 * The SDK's remote configuration (config-v2.json): version, url groups and overrides.
 */
internal data class ConfigFile(
    @SerializedName("meta")
    val meta: Meta?,
    @SerializedName("configuration")
    val configuration: Configuration?
) {
    /**
     * analytics and assets are lists of named groups searched with findUrls, and overrides is an
     * OverridesList whose first entry applies.
     */
    internal data class Configuration(
        @SerializedName("analytics")
        val analytics: List<AlternativeUrls>?,
        @SerializedName("assets")
        val assets: List<AlternativeUrls>?,
        @SerializedName("overrides")
        val overrides: OverridesList?,
        @SerializedName("featureToggles")
        val featureToggles: FeatureToggles?,
        @SerializedName("debugToggles")
        val debugToggles: Debugging?
    )

    /**
     * Is null when the key blacklistUrls is absent.
     */
    internal data class FeatureToggles(
        @SerializedName("blacklistUrls")
        val blacklistUrls: ArrayList<String>?
    )
}
