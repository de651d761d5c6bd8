/*
 * Implements a ViewPager2 page transformer that pulls each page toward the centered one by a
 * margin that grows with its distance. It also shrinks the page on the cross axis by the same
 * distance and lowers its elevation. Every call first checks that the page is hosted by a
 * ViewPager2.
 */
package com.telnedor.litbcore.widget.banner.transformer

import android.view.View
import android.view.ViewParent

import androidx.annotation.Px
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Banner滑动时的缩放特效(用于ViewPager2)
 */
class MultiplePagerScaleInTransformer(
    @param:Px private val margin: Int,
    private val scale: Float = 1f,
) : ViewPager2.PageTransformer {
    /**
     * Throws IllegalStateException unless the page sits in a RecyclerView whose parent is a
     * ViewPager2, which is how ViewPager2 hosts its pages.
     */
    private fun requireViewPager(page: View): ViewPager2 {
        val parent = page.parent
        val parentParent = parent.parent

        check(parent is RecyclerView && parentParent is ViewPager2) {
            "Expected the page view to be managed by a ViewPager2 instance."
        }

        return parentParent
    }

    override fun transformPage(page: View, position: Float) {
        val viewPager = requireViewPager(page)

        // With margin 20 and position 1 (the next page), offset is -20, moving that page 20px
        // toward the centered page.
        val offset = position * -margin
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // In right-to-left layout the next page lies on the left, so the sign is flipped.
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
            // With scale 0.2 and position 0.5, scaleY is 0.9, while the centered page at position
            // 0 stays at 1.
            page.scaleY = 1 - Math.abs(position) * scale
        } else {
            page.translationY = offset
            page.scaleX = 1 - Math.abs(position) * scale
        }
        // The centered page gets the highest elevation, so it draws above its neighbours.
        page.elevation = 1 - Math.abs(position) * scale
    }
}
