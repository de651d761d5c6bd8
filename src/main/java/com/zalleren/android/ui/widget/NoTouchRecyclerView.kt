/*
 * A RecyclerView that intercepts every touch before its children see it and then leaves it
 * unhandled, so items get no touches, no finger scrolling runs here, and the gesture passes back
 * to the parent.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoTouchRecyclerView: RecyclerView {

    constructor(context : Context ) : super(context)
    constructor(context:Context,attrs:AttributeSet?) : super(context,attrs)
    constructor(context:Context,attrs:AttributeSet?,defStyle:Int) : super(context,attrs,defStyle)

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning true on every event keeps all touches, clicks included, away from the item views.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
