package com.klarna.mobile.sdk.core.io.configuration

import com.google.gson.annotations.SerializedName
import com.klarna.mobile.sdk.core.io.configuration.sdk.Debugging
import com.klarna.mobile.sdk.core.io.configuration.sdk.Features
import com.klarna.mobile.sdk.core.io.configuration.sdk.Initialization
import com.klarna.mobile.sdk.core.io.configuration.sdk.Overrides
import com.klarna.mobile.sdk.core.io.configuration.sdk.Payments
import com.klarna.mobile.sdk.core.io.configuration.sdk.Texts
import com.klarna.mobile.sdk.core.io.configuration.sdk.endpoints.EndPoints

/**
 * Containing all the configurable options possible for the Klarna SDK.
 */
internal data class KlarnaSDK(
    /** Important information regarding initialization of the SDK */
    @SerializedName("initialization")
    val initialization: Initialization,
    /** Payments module support */
    @SerializedName("payments")
    val payments: Payments,
    /** Endpoints where SDK collects analytics information */
    @SerializedName("analytics")
    val analytics: EndPoints,
    /** Endpoint where developer submits exceptions and issues uncaught by developers themselves */
    @SerializedName("dev-data")
    val devData: EndPoints,
    /** Support for debugging */
    @SerializedName("debugging")
    val debugging: Debugging,
    /**
     * Settings that can be overridden in the configuration.
     */
    @SerializedName("overrides")
    val overrides: Overrides,
    @SerializedName("features")
    val features: Features,
    @SerializedName("texts")
    val texts: Texts
)
