/*
 * Converts dp and sp to pixels and reads screen and action bar sizes. Overloads with no context,
 * or given a null one, read Resources.getSystem(), whose metrics are the whole display's; the
 * others read the given context's resources.
 */
package com.telnedor.litbcore.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment

private fun density(context: Context?): Float =
    (context?.resources ?: Resources.getSystem()).displayMetrics.density

/**
 * Adding 0.5 before toInt rounds non-negative results to nearest: at density 2.625, 10 dp is 26.25
 * + 0.5 = 26.75, giving 26, and 11 dp is 28.875 + 0.5 = 29.375, giving 29.
 */
private fun dpToPx(context: Context?, dpValue: Float): Int = (dpValue * density(context) + 0.5f).toInt()

/** dp → px, with the system density. */
val Int.dp: Int get() = getDp(this)

val Float.dp: Int get() = getDp(this)

/**
 * Passes a null context, so Int.dp, Float.dp and Number.getDp always use the system density.
 */
fun getDp(value: Number): Int = dpToPx(null, value.toFloat())

@JvmName("numberGetDp")
fun Number.getDp(): Int = getDp(this)

fun Context.dip2px(dpValue: Int): Int = dpToPx(this, dpValue.toFloat())

fun Context.dip2px(dpValue: Float): Int = dpToPx(this, dpValue)

@JvmName("contextDip2px")
fun dip2px(context: Context?, dpValue: Int): Int = dpToPx(context, dpValue.toFloat())

@JvmName("contextDip2px")
fun dip2px(context: Context?, dpValue: Float): Int = dpToPx(context, dpValue)

fun dip2px(view: View, dpValue: Int): Int = dpToPx(view.context, dpValue.toFloat())

fun dip2px(view: View, dpValue: Float): Int = dpToPx(view.context, dpValue)

/**
 * Unlike the dp helpers, this goes through applyDimension, so the user's font scale applies, and
 * toInt truncates rather than rounds.
 */
fun Context.sp2px(spValue: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue.toFloat(), resources.displayMetrics).toInt()

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

fun View.getScreenWidth(): Int = context.getScreenWidth()

fun View.getScreenHeight(): Int = context.getScreenHeight()

fun Fragment.getScreenWidth(): Int? = context?.getScreenWidth()

fun Fragment.getScreenHeight(): Int? = context?.getScreenHeight()

@JvmName("screenWidthOf")
fun getScreenWidth(context: Context?): Int = (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

@JvmName("screenHeightOf")
fun getScreenHeight(context: Context?): Int = (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels

/**
 * These share the JVM name screenHeightOf with the Context? overload; their parameter types
 * differ, so Java sees them as overloads.
 */
@JvmName("screenHeightOf")
fun getScreenHeight(view: View): Int = view.getScreenHeight()

@JvmName("screenHeightOf")
fun getScreenHeight(fragment: Fragment): Int? = fragment.getScreenHeight()

val Context.screenWidth: Int
    @JvmName("screenWidthOfContext") get() = getScreenWidth()

val Context.screenHeight: Int
    @JvmName("screenHeightOfContext") get() = getScreenHeight()

/** Height of the theme's action bar, 0 when the theme sets none. */
fun Context.actionBarHeight(): Int {
    val tv = TypedValue()
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
        TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
    } else 0
}
