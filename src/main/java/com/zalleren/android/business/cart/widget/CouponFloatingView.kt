/*
 * Shows a floating coupon badge that switches between an expanded pill, with a title and a label,
 * and a collapsed form that shows only the coupon icon. refreshState fills in the texts, icon and
 * padding for a CouponFloatingType and then calls expand. collapseAnim and expandAnim run 500 ms
 * animations that move the guideline, fade the texts and resize both icons, then call collapse or
 * expand to set the exact end state. isCollapsed and isAnimation are shared by all four methods,
 * and each animation returns early unless the view is in its starting state and idle.
 */
package com.zalleren.android.business.cart.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.business.cart.widget.CouponFloatingView.CouponFloatingType.COUPON_AVAILABLE
import com.zalleren.android.business.cart.widget.CouponFloatingView.CouponFloatingType.COUPON_UNAVAILABLE

class CouponFloatingView constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var containerView: View
    private lateinit var viewBg: View
    private lateinit var guideline: Guideline
    private lateinit var llContent: View
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var ivMiniCoupon: ImageView
    private lateinit var ivCouponBg: ImageView
    /**
     * Icon sizes: the mini icon is 32dp expanded and 24dp collapsed, and its background is 44dp
     * expanded and 36dp collapsed; 44dp is also the width kept for the icon area.
     */
    private val dp24 by lazy { getDp(24) }
    private val dp32 by lazy { getDp(32) }
    private val dp36 by lazy { getDp(36) }
    private val dp44 by lazy { getDp(44) }
    /**
     * Set by collapse and cleared by expand; collapseAnim runs only while it is false, and
     * expandAnim only while it is true.
     */
    private var isCollapsed = false
    /**
     * Set when an animation starts and cleared by collapse or expand, which onAnimationEnd calls;
     * it blocks a second animation from starting while one runs.
     */
    private var isAnimation = false
    /**
     * Read by expand to decide whether the label is shown.
     */
    private var type: CouponFloatingType = CouponFloatingType.COUPON_AVAILABLE
    private var maxSaving: String? = ""

    enum class CouponFloatingType {
        COUPON_AVAILABLE,
        COUPON_UNAVAILABLE,
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_coupon_floating_layout, this)
        initView()
    }

    private fun initView() {
        containerView = findViewById(com.ador.android.R.id.cl_container)
        viewBg = findViewById(R.id.view_bg)
        guideline = findViewById(R.id.guideline)
        llContent = findViewById(com.ador.android.R.id.ll_content)
        tvTitle = findViewById(R.id.tv_totalSaving)
        tvContent = findViewById(R.id.tv_label)
        ivMiniCoupon = findViewById(R.id.iv_mini_coupon)
        ivCouponBg = findViewById(R.id.iv_bg)
    }

    /**
     * Jumps straight to the collapsed end state. The text alphas go back to 1 so the texts are
     * opaque when the content is shown again.
     */
    fun collapse() {
        llContent.isVisible = false
        tvTitle.alpha = 1f
        tvContent.alpha = 1f

        guideline.setGuidelinePercent(1.0f)

        ivMiniCoupon.layoutParams?.apply {
            width = dp24
            height = dp24
        }

        ivCouponBg.layoutParams?.apply {
            width = dp36
            height = dp36
        }

        isCollapsed = true
        isAnimation = false
    }

    fun collapseAnim() {
        if (isCollapsed || isAnimation) {
            return
        }

        isAnimation = true

        // Distance the guideline travels while shrinking down to the icon
        val total = containerView.width - dp44

        val animation = ValueAnimator.ofFloat(0f, 1f)
        animation.duration = 500
        animation.addUpdateListener {
            val f = it.animatedValue

            if (f !is Float) {
                return@addUpdateListener
            }

            // Moves the guideline from 1.0 toward dp44 / width. For example, with width 300 and
            // dp44 = 44, total is 256: f = 0.5 gives 172/300 ≈ 0.57, and f = 1 gives 44/300 ≈
            // 0.15.
            val guidelinePercent = (containerView.width - f * total) / containerView.width

            guideline.setGuidelinePercent(guidelinePercent)

            // Texts fade out during the first half of the animation
            var alpha: Float = (1 - f * 2)

            // For example, f = 0.25 gives alpha 0.5, and any f of 0.5 or more clamps to 0.
            if (alpha < 0) alpha = 0f

            tvTitle.alpha = alpha
            tvContent.alpha = alpha

            ivMiniCoupon.layoutParams?.apply {
                // Shrinks linearly from 32dp to 24dp, passing 28dp at f = 0.5.
                val d = (dp32 - (dp32 - dp24) * f).toInt()

                width = d
                height = d
            }

            ivCouponBg.layoutParams?.apply {
                val d = (dp44 - (dp44 - dp36) * f).toInt()

                width = d
                height = d
            }
        }

        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // Snaps to exact sizes, hides llContent (which stays visible during the animation)
                // and clears isAnimation.
                collapse()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

        })
        animation.start()
    }

    /**
     * Jumps straight to the expanded end state. The label is shown only for COUPON_AVAILABLE.
     */
    fun expand() {
        llContent.isVisible = true
        tvContent.isVisible = type == COUPON_AVAILABLE
        tvTitle.alpha = 1f
        tvContent.alpha = 1f

        guideline.setGuidelinePercent(1.0f)
        ivMiniCoupon.layoutParams?.apply {
            width = dp32
            height = dp32
        }

        ivCouponBg.layoutParams?.apply {
            width = dp44
            height = dp44
        }

        isCollapsed = false
        isAnimation = false
    }

    fun expandAnim() {
        if (!isCollapsed || isAnimation) {
            return
        }

        llContent.isVisible = true
        tvTitle.isVisible = true
        // The label is shown only if it has text; refreshState empties it for COUPON_UNAVAILABLE.
        tvContent.isVisible = tvContent.text.isNotEmpty()

        // Start with only the icon area visible, then grow over the content width
        val total = llContent.width + dp44
        val contentWidth = llContent.width
        // The guideline starts where only the icon area shows. For example, with a content width
        // of 200 and dp44 = 44, total is 244 and the start is 44/244 ≈ 0.18.
        val start = getDp(44).toFloat() / total
        guideline.setGuidelinePercent(start)

        isAnimation = true

        val animation = ValueAnimator.ofFloat(0f, 1f)
        animation.duration = 500
        animation.addUpdateListener {
            val f = it.animatedValue

            if (f !is Float) {
                return@addUpdateListener
            }

            // Runs from the start fraction at f = 0 up to 1.0 at f = 1. In the example above, f =
            // 0.5 gives 144/244 ≈ 0.59.
            val guidelinePercent = (f * contentWidth + dp44) / total

            guideline.setGuidelinePercent(guidelinePercent)

            // The texts fade in over the whole run, while collapseAnim fades them out over only
            // its first half.
            tvTitle.alpha = f
            tvContent.alpha = f

            ivMiniCoupon.layoutParams?.apply {
                // The icons grow back from 24dp to 32dp and from 36dp to 44dp, mirroring
                // collapseAnim.
                val d = (f * (dp32 - dp24) + dp24).toInt()

                width = d
                height = d
            }

            ivCouponBg.layoutParams?.apply {
                val d = (f * (dp44 - dp36) + dp36).toInt()

                width = d
                height = d
            }
        }

        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // Sets exact sizes, applies the label visibility for the current type and clears
                // both flags.
                expand()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

        })
        animation.start()
    }

    /**
     * Stores the type and saving text, updates the views for that type, then always leaves the
     * view expanded through expand.
     */
    fun refreshState(type: CouponFloatingType, maxSaving: String? = null) {
        this.type = type
        this.maxSaving = maxSaving
        when(type) {
            COUPON_AVAILABLE -> {
                tvTitle.text = maxSaving
                tvContent.text = context.getString(R.string.Maximum_Saving)
                tvContent.isVisible = true
                ivCouponBg.isVisible = true
                // The available state pads the content by 12dp at the start and 18dp at the end;
                // the unavailable state removes that padding.
                llContent.setPaddingRelative(getDp(12), 0, getDp(18), 0)
                ivMiniCoupon.setImageResource(R.drawable.ic_coupon_white)
            }
            COUPON_UNAVAILABLE -> {
                tvTitle.text = context.getString(R.string.Check_Coupons)
                tvContent.text = ""
                tvContent.isVisible = false
                // INVISIBLE hides the background but keeps its space in the layout.
                ivCouponBg.visibility = View.INVISIBLE
                llContent.setPaddingRelative(0, 0, getDp(0), 0)
                ivMiniCoupon.setImageResource(R.drawable.ic_coupon_red)
            }
        }
        expand()
    }


}
