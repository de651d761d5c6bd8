/*
 * Slides an attached view off the bottom of a CoordinatorLayout and back as vertical nested
 * scrolls arrive. onStartNestedScroll accepts only vertical scrolls and measures the slide
 * distance once. onNestedPreScroll compares each scroll step with a threshold and calls hide or
 * show. These run 200 ms translation animations whose listeners keep isAnimate and visibility in
 * step, so a new animation starts only when none is running.
 */
package com.zalleren.android.util.behavior

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class FooterBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Set true when an animation starts and false when it ends, so scroll steps during an
     * animation are ignored.
     */
    private var isAnimate = false
    private var MOVE_LENGTH = 0f
    /**
     * Distance from the view's top to the layout's bottom; for example, height 1000 and y 900 give
     * 100, so the threshold is 20.
     */
    private var viewY = 0f
    private val INTER_POLATOR : FastOutSlowInInterpolator by lazy {
        FastOutSlowInInterpolator()
    }

    private fun hide(b: View) {
        val animator = b.animate().translationY(viewY).setInterpolator(INTER_POLATOR).setDuration(200)
        animator.setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // INVISIBLE marks the hidden state that onNestedPreScroll checks before calling
                // show.
                b.visibility = View.INVISIBLE
                isAnimate = false
            }

            override fun onAnimationCancel(animator: Animator) {
                // A cancelled hide reverses into a show.
                show(b);
            }

            override fun onAnimationStart(animator: Animator) {
                isAnimate = true
            }
        })
        animator.start()

    }

    private fun show(b: View) {
        val animator = b.animate().translationY(0f).setInterpolator(INTER_POLATOR).setDuration(200)
        animator.setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                isAnimate = false
            }

            override fun onAnimationCancel(animator: Animator) {
                hide(b)
            }

            override fun onAnimationStart(animator: Animator) {
                // Made visible before it moves so the slide-in can be seen.
                b.visibility = View.VISIBLE
                isAnimate = true
            }
        })
        animator.start()

    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Until the first measurement, MOVE_LENGTH is 0, so any dy of 0 or more shows a hidden
        // view.
        if (dy >= MOVE_LENGTH && !isAnimate && (child.visibility == View.INVISIBLE))
            show(child)
        else if (dy < -MOVE_LENGTH && !isAnimate && child.visibility == View.VISIBLE)
            hide(child)
    }


    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int
    ): Boolean {
        // Measure once how far the footer must slide to leave the screen; a fifth of it is the scroll threshold.
        if (child.visibility == View.VISIBLE && viewY == 0f) {
            viewY = coordinatorLayout.height - child.y
            MOVE_LENGTH = viewY / 5
        }
        return nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }
}
