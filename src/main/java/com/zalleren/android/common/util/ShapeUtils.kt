/*
 * Context extensions that build GradientDrawable backgrounds from color resources. They cover a
 * solid shape with optional corners and stroke, a two-color gradient, and a circle built on the
 * solid-shape helper. Radii pass through getDp, while stroke width is used as given in pixels.
 */
package com.zalleren.android.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.getDp

fun Context.createRectShape(
    @ColorRes solidColor: Int,
    radiusWithDp: Int? = null,
    shape: Int = GradientDrawable.RECTANGLE,
    strokePixel: Int? = null,
    @ColorRes strokeColor: Int? = null,
): Drawable {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.shape = shape
    gradientDrawable.setColor(
        ContextCompat.getColor(
            this,
            solidColor
        )
    )
    // A null radius leaves the corners at the drawable default.
    val cornerRadius = radiusWithDp?.getDp()
    cornerRadius?.let { gradientDrawable.cornerRadius = it.toFloat() }
    // The stroke is applied only when width and color are both given; either one alone is ignored.
    if (strokeColor != null && strokePixel != null) {
        gradientDrawable.setStroke(strokePixel, ContextCompat.getColor(this, strokeColor))
    }
    return gradientDrawable
}

fun Context.createGradientShape(
    @ColorRes startColor: Int,
    @ColorRes endColor: Int,
    radius: Int? = null,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BL_TR,
): Drawable {
    return GradientDrawable().apply {
        // Colors run from startColor to endColor along orientation, bottom-left to top-right by
        // default.
        colors = intArrayOf(
            ContextCompat.getColor(this@createGradientShape, startColor),
            ContextCompat.getColor(this@createGradientShape, endColor)
        )
        this.orientation = orientation
        radius?.let {
            cornerRadius = it.getDp().toFloat()
        }
    }
}

fun Context.createCircleShape(
    @ColorRes solidColor: Int,
    radiusWithDp: Int
): Drawable {
    // The diameter in pixels is twice the converted radius and becomes the square bounds of the
    // oval.
    val size = radiusWithDp.getDp() * 2 //px
    return createRectShape(
        solidColor = solidColor,
        radiusWithDp = radiusWithDp,
        shape = GradientDrawable.OVAL
    ).apply {
        setBounds(0, 0, size, size)
    }

}
