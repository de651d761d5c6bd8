/*
 * Exposes the endpoint type and its two URL conversions in this package under the same names, so
 * configuration model code needs no import from the endpoints package.
 */
package com.klarna.mobile.sdk.core.io.configuration.model.config.endpoints

import com.klarna.mobile.sdk.core.io.configuration.sdk.endpoints.toUrl as endPointToUrl
import com.klarna.mobile.sdk.core.io.configuration.sdk.endpoints.toUrlString as endPointToUrlString
import java.net.URL

/**
 * The configuration's endpoint type is the one in core.io.configuration.sdk.endpoints.
 */
internal typealias EndPointUrl = com.klarna.mobile.sdk.core.io.configuration.sdk.endpoints.EndPointUrl

/**
 * Nullable: a null from the endpoints package's conversion is returned as is.
 */
internal fun EndPointUrl.toUrl(): URL? = endPointToUrl()

internal fun EndPointUrl.toUrlString(): String = endPointToUrlString()
