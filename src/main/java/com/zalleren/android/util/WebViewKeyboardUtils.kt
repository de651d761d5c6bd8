package com.zalleren.android.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.zalleren.android.R

/**
 * Keeps a web page's input above the soft keyboard: a web view does not resize on its own when the
 * keyboard opens, so the page's root is shrunk to the height the keyboard leaves free.
 */
object WebViewKeyboardUtils {

    /**
     * On every layout of the activity's content, while the keyboard covers more than a quarter of
     * the screen the content's first child gets the visible height less [bottomOffset] pixels
     * (the custom design page passes its 48dp bar plus the navigation bar); when the keyboard
     * closes the child fills the content again. A later call replaces the earlier listener.
     */
    @JvmStatic
    fun assistActivity(activity: Activity, bottomOffset: Int) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        val child: View = content.getChildAt(0) ?: return
        (content.getTag(R.id.webview_keyboard_listener) as? ViewTreeObserver.OnGlobalLayoutListener)?.let {
            content.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            child.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.bottom - rect.top
            val fullHeight = child.rootView.height
            val height = if (fullHeight - visibleHeight > fullHeight / 4) {
                visibleHeight - bottomOffset
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (child.layoutParams.height != height) {
                child.layoutParams.height = height
                child.requestLayout()
            }
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(listener)
        content.setTag(R.id.webview_keyboard_listener, listener)
    }
}
