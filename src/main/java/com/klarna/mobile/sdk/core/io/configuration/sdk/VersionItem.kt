/*
 * Holds optional app, OS and SDK version ranges; each is nullable, so any may be absent.
 */
package com.klarna.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName

internal data class VersionItem(
    @SerializedName("app")
    val app: VersionRange?,
    @SerializedName("os")
    val os: VersionRange?,
    @SerializedName("sdk")
    val sdk: VersionRange?
)
