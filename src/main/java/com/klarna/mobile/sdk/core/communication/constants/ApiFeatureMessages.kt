/*
 * Request and response message names for querying API features, as strings.
 */
package com.klarna.mobile.sdk.core.communication.constants

internal object ApiFeatureMessages {

    internal const val apiFeatures = "getApiFeatures"

    internal const val apiFeaturesResponse = "getApiFeaturesResponse"
}
