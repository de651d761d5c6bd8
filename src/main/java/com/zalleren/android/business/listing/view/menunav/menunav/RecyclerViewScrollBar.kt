/*
 * Draws a track over the whole view and, when the attached list can scroll horizontally, a thumb
 * on top of it. The setters chain and only store values; applyChange or the next scroll redraws
 * with them. attachRecyclerView moves the single scroll listener to the new list. onDraw reads the
 * list's range, extent and offset on each frame.
 */
package com.zalleren.android.business.listing.view.menunav.menunav

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal scroll bar under a horizontally scrolling RecyclerView: the thumb's width is the
 * visible share of the list and its offset follows the list's scroll offset.
 */
class RecyclerViewScrollBar(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var trackColor = 0
    private var thumbColor = 0
    private var radius = 0f
    private var recyclerView: RecyclerView? = null

    /** Set while the scroll under way was started by the layout itself rather than by the user's drag. */
    private var scrollBySelf = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // A user drag clears the flag; drawing never reads it.
                scrollBySelf = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Every scroll step triggers a redraw, and the redraw reads the new offset.
            invalidate()
        }
    }

    fun setTrackColor(color: Int): RecyclerViewScrollBar {
        trackColor = color
        return this
    }

    fun setThumbColor(color: Int): RecyclerViewScrollBar {
        thumbColor = color
        return this
    }

    fun setRadius(radius: Int): RecyclerViewScrollBar {
        this.radius = radius.toFloat()
        return this
    }

    fun applyChange() {
        invalidate()
    }

    fun setScrollBySelf(scrollBySelf: Boolean) {
        this.scrollBySelf = scrollBySelf
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        // Removes the listener from the previous list so that only one list drives the bar.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = trackColor
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        val rv = recyclerView ?: return
        val range = rv.computeHorizontalScrollRange()
        val extent = rv.computeHorizontalScrollExtent()
        // No thumb when the list has no content or all of it fits; this also keeps range minus
        // extent above zero in the division below.
        if (range <= 0 || extent >= range) return
        // For example, width 300, range 1000 and extent 250 give a 75-wide thumb. An offset of 375
        // then puts its left edge at 225 × 375 / 750 = 112.5.
        val thumbWidth = width * extent.toFloat() / range
        val left = (width - thumbWidth) * rv.computeHorizontalScrollOffset() / (range - extent)
        paint.color = thumbColor
        rect.set(left, 0f, left + thumbWidth, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
