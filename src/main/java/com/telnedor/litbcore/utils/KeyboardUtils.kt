/*
 * Watches an activity's soft keyboard height: registerSoftInputChangedListener adds a global
 * layout listener to the content view and stores it as a tag there, and unregisterKeyboard reads
 * that tag back to remove it. The tag holds only the last listener registered.
 */
package com.telnedor.litbcore.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.FrameLayout

object KeyboardUtils {
    private const val TAG_ON_GLOBAL_LAYOUT_LISTENER = -8

    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Float = dpValue * context.resources.displayMetrics.density + 0.5f

    /** Calls listener with the keyboard height each time it changes; 0 means closed. */
    @JvmStatic
    fun registerSoftInputChangedListener(activity: Activity, listener: (Int) -> Unit) {
        val contentView = activity.findViewById<FrameLayout>(android.R.id.content)
        // Seeded with the current height, so the listener is called only on later changes, not for
        // the state at registration.
        var lastHeight = keyboardHeight(activity)
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val height = keyboardHeight(activity)
            if (height != lastHeight) {
                lastHeight = height
                listener(height)
            }
        }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, layoutListener)
    }

    @JvmStatic
    fun unregisterKeyboard(activity: Activity) {
        val contentView = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        val layoutListener = contentView.getTag(TAG_ON_GLOBAL_LAYOUT_LISTENER) as? ViewTreeObserver.OnGlobalLayoutListener
        if (layoutListener != null) {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, null)
        }
    }

    private fun keyboardHeight(activity: Activity): Int {
        val decorView = activity.window.decorView
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        // The height is the gap between the decor view's bottom and the visible frame's bottom: a
        // decor bottom of 2340 and a visible bottom of 1500 give 840, and equal bottoms give 0.
        return Math.abs(decorView.bottom - rect.bottom)
    }
}
