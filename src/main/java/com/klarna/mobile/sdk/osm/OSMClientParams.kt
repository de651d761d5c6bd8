/*
 * Mutable holder for OSM client settings; locale, environment and theme must be present, while the
 * other four fields may be null.
 */
package com.klarna.mobile.sdk.osm

import com.klarna.mobile.sdk.api.osm.KlarnaOSMEnvironment
import com.klarna.mobile.sdk.api.osm.KlarnaOSMRegion
import com.klarna.mobile.sdk.api.osm.KlarnaOSMTheme

internal data class OSMClientParams(
    var clientId: String?,
    var placementKey: String?,
    var locale: String,
    var purchaseAmount: Long?,
    var environment: KlarnaOSMEnvironment,
    var region: KlarnaOSMRegion?,
    var theme: KlarnaOSMTheme,
)
