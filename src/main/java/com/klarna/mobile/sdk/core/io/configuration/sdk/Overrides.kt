package com.klarna.mobile.sdk.core.io.configuration.sdk

/** The configuration's overrides, each for an app, OS and version range. */
internal class Overrides : ArrayList<OverrideConfig>()
