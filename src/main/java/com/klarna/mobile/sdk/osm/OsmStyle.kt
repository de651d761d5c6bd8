/*
 * Maps an optional theme to one of two styles, which swap the same pair of color resources between
 * text and background, and loads the view's fonts. Callers first resolve a style from the theme,
 * then ask that style for colors and fonts against a Context.
 */
package com.klarna.mobile.sdk.osm

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.klarna.mobile.R
import com.klarna.mobile.sdk.api.osm.KlarnaOSMTheme
import com.klarna.mobile.sdk.internal.util.context.isDarkMode
import com.klarna.mobile.sdk.internal.util.orFalse

/**
 * This enum contains the different styles the OSM view can have.
 */
internal enum class OsmStyle(
    val foregroundColorRes: Int,
    val backgroundColorRes: Int,
) {
    /**
     * LIGHT draws dark text on a light background, and DARK reverses the same two color resources.
     */
    LIGHT(
        foregroundColorRes = R.color.osm_dark_color_klarna_inapp_sdk,
        backgroundColorRes = R.color.osm_light_color_klarna_inapp_sdk,
    ),
    DARK(
        foregroundColorRes = R.color.osm_light_color_klarna_inapp_sdk,
        backgroundColorRes = R.color.osm_dark_color_klarna_inapp_sdk,
    );

    fun getBackgroundColor(context: Context) = context.resources.getColor(backgroundColorRes)
    fun getForegroundColor(context: Context) = context.resources.getColor(foregroundColorRes)
    fun getHeadlineFont(context: Context): Typeface? = ResourcesCompat.getFont(context, R.font.headline_klarna_inapp_sdk)
    fun getTextFont(context: Context): Typeface? = ResourcesCompat.getFont(context, R.font.text_klarna_inapp_sdk)

    companion object {
        // A null theme resolves to LIGHT, so a view with no theme still gets a style. AUTOMATIC
        // asks the context about dark mode at each call, so the result can change between calls if
        // the system setting changes.
        fun resolve(context: Context, theme: KlarnaOSMTheme?): OsmStyle {
            return when (theme) {
                null -> LIGHT
                KlarnaOSMTheme.LIGHT -> LIGHT
                KlarnaOSMTheme.DARK -> DARK
                KlarnaOSMTheme.AUTOMATIC -> {
                    if (context.isDarkMode.orFalse()) DARK else LIGHT
                }
            }
        }
    }
}
