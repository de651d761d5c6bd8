/*
 * Wraps a PlacementConfigError as a Throwable whose message is its errorMessage.
 */
package com.klarna.mobile.sdk.core.io.osm.configuration

internal class PlacementConfigException(val configError: PlacementConfigError) :
    Throwable(message = configError.errorMessage)
