/*
 * A FrameLayout that inflates the product-detail flash label when it is constructed. onBindData
 * fills the label from a ProductFlashInfoEntity: the background, remaining-stock text, countdown
 * hint, a running countdown timer, and a click that opens the flash home page for the product's
 * activity. The companion's onFlashLabelClick makes the same jump for callers that handle the
 * click themselves.
 */
package com.zalleren.android.business.flash

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.zalleren.android.R
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import com.zalleren.android.ui.view.timer.EzCountdownTimerView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.GlideImageLoader

class ProductDetailFlashLabelLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
        FrameLayout(context, attributeSet, defStyleAttr) {

        /**
         * With attachToRoot true, inflate returns this layout itself, so containerView lookups and
         * the plain findViewById below search the same tree.
         */
        private val containerView: View =
            LayoutInflater.from(context).inflate(R.layout.item_product_detail_flash, this, true)

    private var mImageLoader: GlideImageLoader = GlideImageLoader(
        AppUtil.getAppContext(),
        R.drawable.cateloading
    )

        @SuppressLint("SetTextI18n")
        fun onBindData(
            screenName: String,
            entity: ProductFlashInfoEntity,
            endCallback: () -> Unit
        ) {
            containerView.findViewById<ConstraintLayout>(R.id.container).setBackgroundResource(R.drawable.icon_new_flash_deal_header)

            containerView.findViewById<TextView>(R.id.tvLeftCount).text = String.format(
                context.getString(R.string.flash_channel_left),
                entity.leftStock
            )

            // Null countdowns become 0. Only the pair's first value is used, as the hint text.
            val timeMap = flashCountDownFormat(
                entity.countdownToStart?.toLong() ?: 0L,
                entity.countdownToEnd?.toLong() ?: 0L,
                context
            )
            // Starts the timer toward getEndToTime, or 0 when that is null, and passes a lambda
            // that forwards to endCallback. Each call to onBindData starts it again.
            containerView.findViewById<EzCountdownTimerView>(R.id.countDownView)
                .start(entity.getEndToTime() ?: 0L, { endCallback() })
            findViewById<AppCompatTextView>(R.id.tvCountDownTips).text = timeMap.first

            // The safe call skips wiring the click when the layout has no viewFlash. The product
            // id is passed as a string.
            containerView.findViewById<View>(R.id.viewFlash)?.setOnClickListener {
                jumpToFlashHome(
                    context,
                    entity.activityId?.toString(),
                    null,
                    null,
                    "${entity.productId}"
                )
            }
        }

    companion object {
        /** The flash label's click: the flash sale of this product, as the label's own click opens it. */
        @JvmStatic
        fun onFlashLabelClick(layout: ProductDetailFlashLabelLayout, entity: ProductFlashInfoEntity, view: View) {
            // Uses the clicked view's context for the jump.
            jumpToFlashHome(view.context, entity.activityId?.toString(), null, null, "${entity.productId}")
        }
    }
}
