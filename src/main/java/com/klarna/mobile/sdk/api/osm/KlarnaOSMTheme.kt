/*
 * Color theme choices for onsite messaging: light, dark, or automatic.
 */
package com.klarna.mobile.sdk.api.osm

public enum class KlarnaOSMTheme  {
    LIGHT,
    DARK,
    AUTOMATIC
    }
