package com.zalleren.android.ui.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * A user's tap on a text seen on a screen: the screen settles and draws its frames (drawing moves
 * slides such as a drawer's on) until the text is seen, then the nearest view that takes the click,
 * from the text up, is tapped.
 */
object Taps {

    fun tap(activity: Activity, text: String, within: View = activity.window.decorView) {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString().trim() == text && StartChain.seen(v) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val root = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888))
        StartChain.settle(200)
        StartChain.runUntil(3_000) {
            root.draw(frame)
            find(within) != null
        }
        var view: View = find(within) ?: throw AssertionError("'$text' is not seen: ${StartChain.screen(activity)}")
        while (!view.hasOnClickListeners()) {
            view = view.parent as? View ?: throw AssertionError("nothing takes a tap on '$text'")
        }
        view.performClick()
    }
}
