package com.klarna.mobile.sdk.core.io.configuration.model.config

import com.google.gson.annotations.SerializedName

/** Analytics level names as the configuration writes them. */
internal enum class AnalyticsLogLevel {
    @SerializedName("off")
    OFF,
    @SerializedName("error")
    ERROR,
    @SerializedName("info")
    INFO,
    @SerializedName("all")
    ALL
}

/** Overrides the configuration applies to this SDK. */
internal data class ConfigOverrides(
    @SerializedName("analyticsForceLogEvents")
    val analyticsForceLogEventsOverride: List<String>?,
    @SerializedName("analyticsLevel")
    val analyticsLevelOverride: AnalyticsLogLevel?
)

/** The overrides of the configuration; the first one applies. */
internal class OverridesList : ArrayList<ConfigOverrides>() {
    fun getApplicableOverrides(): ConfigOverrides? = firstOrNull()
}
