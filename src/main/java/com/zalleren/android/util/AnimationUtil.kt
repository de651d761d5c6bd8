package com.zalleren.android.util

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

object AnimationUtil {

    /**
     * The add-to-cart animation: the product image appears (scaleDuration) and flies to the cart
     * badge while shrinking (moveDuration), after delay ms; toTopMargin lowers the landing point.
     * tackStart runs as the flight starts, completeListener and updateCart when it has landed.
     */
    data class AddCartAnimationParams @JvmOverloads constructor(
        val mainImageView: View,
        val mainImageCartView: View,
        val scaleDuration: Long = 200,
        val moveDuration: Long = 800,
        val updateCart: ((Boolean) -> Unit)? = null,
        val toTopMargin: Int = 0,
        val tackStart: ((Boolean) -> Unit)? = null,
        val completeListener: (() -> Unit)? = null,
        val delay: Int = 0
    )

    @JvmStatic
    fun addCartSuccessAnimation(params: AddCartAnimationParams) {
        val image = params.mainImageView
        val from = IntArray(2).also { image.getLocationInWindow(it) }
        val to = IntArray(2).also { params.mainImageCartView.getLocationInWindow(it) }
        image.visibility = View.VISIBLE
        image.scaleX = 0f
        image.scaleY = 0f
        image.animate().scaleX(1f).scaleY(1f)
            .setStartDelay(params.delay.toLong())
            .setDuration(params.scaleDuration)
            .withEndAction {
                params.tackStart?.invoke(true)
                image.animate()
                    .translationX((to[0] - from[0]).toFloat())
                    .translationY((to[1] - from[1] + params.toTopMargin).toFloat())
                    .scaleX(0.1f).scaleY(0.1f)
                    .setStartDelay(0)
                    .setDuration(params.moveDuration)
                    .withEndAction {
                        image.visibility = View.GONE
                        image.translationX = 0f
                        image.translationY = 0f
                        image.scaleX = 1f
                        image.scaleY = 1f
                        params.completeListener?.invoke()
                        params.updateCart?.invoke(true)
                    }
                    .start()
            }
            .start()
    }

    /** Fades the view in, e.g. the cart badge after a product was added. */
    @JvmStatic
    @JvmOverloads
    fun opaqueAnimation(view: View, duration: Long = 300): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(duration)
    }

    /** Slides a view down out of its place (e.g. the write-review button while the list scrolls). */
    @JvmStatic
    fun moveToViewBottom(): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        ).apply { duration = 300 }
    }

    /** Slides a view back up into its place. */
    @JvmStatic
    fun moveToViewLocation(): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        ).apply { duration = 300 }
    }
}
