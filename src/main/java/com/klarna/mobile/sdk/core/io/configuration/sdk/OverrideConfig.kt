/*
 * Describes one override entry: which package and OS it targets, optional version ranges, and the
 * override properties.
 */
package com.klarna.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName

internal data class OverrideConfig(
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("versions")
    val versions: VersionItem?,
    @SerializedName("override")
    val override: OverrideProperty
)
