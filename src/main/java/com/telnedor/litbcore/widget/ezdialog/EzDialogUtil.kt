/*
 * Stateless helpers for the dialog: an argument check, the display size, theme-aware lookups that
 * try an attribute, then a resource id, then a fallback, a padding setter and a wait for layout.
 * Each resolve method obtains a TypedArray for one attribute and recycles it in a finally block,
 * so it is released even on an early return.
 */
package com.telnedor.litbcore.widget.ezdialog

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

object EzDialogUtil {

    /** Throws when neither the value nor the resource of a dialog setting was given. */
    @JvmStatic
    fun assertOneSet(method: String, b: Any?, @StringRes a: Int?) {
        if (a == null && b == null) {
            throw IllegalArgumentException("$method: You must specify a resource ID or literal value")
        }
    }

    /** The display size as (width, height) in px. */
    @Suppress("DEPRECATION")
    fun WindowManager.getWidthAndHeight(): Pair<Int, Int> {
        val size = Point()
        defaultDisplay.getSize(size)
        return Pair(size.x, size.y)
    }

    /**
     * A static form for Java callers, named widthAndHeightOf so that it does not clash on the JVM
     * with the extension of the same name.
     */
    @JvmStatic
    @JvmName("widthAndHeightOf")
    fun getWidthAndHeight(windowManager: WindowManager): Pair<Int, Int> = windowManager.getWidthAndHeight()

    @JvmStatic
    fun resolveString(dialog: EzDialog, @StringRes res: Int?, @StringRes fallback: Int?): CharSequence? {
        // res wins over fallback, and both null or 0 yields null without any lookup.
        val resourceId = res ?: fallback ?: 0
        if (resourceId == 0) return null
        return dialog.windowContext.resources.getText(resourceId)
    }

    @JvmStatic
    fun resolveDrawable(context: Context, @DrawableRes res: Int?, @AttrRes attr: Int?, fallback: Drawable?): Drawable? {
        // A theme drawable for attr wins. When the theme has none, res is loaded, and fallback is
        // used only when res is null.
        if (attr != null) {
            val a = context.theme.obtainStyledAttributes(intArrayOf(attr))
            try {
                val d = a.getDrawable(0)
                if (d != null) return d
            } finally {
                a.recycle()
            }
        }
        if (res == null) return fallback
        return ContextCompat.getDrawable(context, res)
    }

    /** The color res, else the theme's attr, else fallback, else 0. */
    @JvmStatic
    fun resolveColor(context: Context, @ColorRes res: Int? = null, @AttrRes attr: Int? = null, fallback: (() -> Int)? = null): Int {
        // When attr is given, res is never read: the theme color is returned, or fallback() when
        // it is 0, which also covers a color set to fully transparent black.
        if (attr != null) {
            val a = context.theme.obtainStyledAttributes(intArrayOf(attr))
            try {
                val result = a.getColor(0, 0)
                if (result == 0 && fallback != null) return fallback()
                return result
            } finally {
                a.recycle()
            }
        }
        if (res == null) return fallback?.invoke() ?: 0
        return ContextCompat.getColor(context, res)
    }

    /** The theme's dimension attr in px, 0 when the theme sets none. */
    @JvmStatic
    fun resolveDimen(context: Context, @AttrRes attr: Int): Float {
        val a = context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            // getDimension converts the theme value to px, e.g. 8dp at density 3 gives 24f.
            return a.getDimension(0, 0f)
        } finally {
            a.recycle()
        }
    }

    fun View.updatePadding(
        left: Int = paddingLeft,
        top: Int = paddingTop,
        right: Int = paddingRight,
        bottom: Int = paddingBottom
    ) {
        // Returns without calling setPadding when every side already matches; omitted sides keep
        // their current padding through the defaults.
        if (left == paddingLeft && top == paddingTop && right == paddingRight && bottom == paddingBottom) return
        setPadding(left, top, right, bottom)
    }

    /** Runs block once the view has been measured with a non-zero height. */
    fun <T : View> T.waitForHeight(block: T.() -> Unit) {
        // If the view is already measured, runs block now and installs no listener.
        if (measuredWidth > 0 && measuredHeight > 0) {
            this.block()
            return
        }
        // Runs block on each layout where the measured height is positive and differs from the
        // last run, and removes itself on the first layout whose height repeats. Heights 0, 300,
        // 300 run block once at 300 and then detach; heights 0, 300, 400 run it twice and keep
        // listening.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            var lastHeight: Int? = null

            override fun onGlobalLayout() {
                if (lastHeight != null && lastHeight == measuredHeight) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    return
                }
                if (measuredWidth > 0 && measuredHeight > 0 && lastHeight != measuredHeight) {
                    lastHeight = measuredHeight
                    this@waitForHeight.block()
                }
            }
        })
    }
}
