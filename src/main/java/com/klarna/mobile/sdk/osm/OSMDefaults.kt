/*
 * Fallback OSM settings, visible only within this module: a US English locale, the demo
 * environment and the light theme.
 */
package com.klarna.mobile.sdk.osm

import com.klarna.mobile.sdk.api.osm.KlarnaOSMEnvironment
import com.klarna.mobile.sdk.api.osm.KlarnaOSMTheme

object OSMDefaults {
    internal const val defaultLocale = "en-US"
    internal val defaultEnvironment = KlarnaOSMEnvironment.DEMO
    internal val defaultTheme = KlarnaOSMTheme.LIGHT
}
