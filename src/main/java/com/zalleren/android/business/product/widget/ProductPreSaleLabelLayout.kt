/*
 * Shows a presale countdown and its tip while the presale end time lies in the future; otherwise
 * hides both without freeing their space.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.zalleren.android.R
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.ui.view.timer.EzCountdownTimerView

class ProductPreSaleLabelLayout @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

  private var containerView: View = LayoutInflater.from(context).inflate(
    R.layout.item_product_detail_presale, this, true)

  fun onBindData(entity: ProductItemEntity.ProductPreSellInfo, endCallback: () -> Unit) {
    // Milliseconds left; a null end timestamp counts as 0, so the result is negative and the
    // hidden branch runs.
    val countdown = (entity.newPresellEndTimestamp ?: 0L) - System.currentTimeMillis()
    if (countdown > 0) {
      containerView.findViewById<EzCountdownTimerView>(R.id.countDownView)?.isVisible = true
      containerView.findViewById<AppCompatTextView>(R.id.tvCountDownTips)?.isVisible = true

      containerView.findViewById<EzCountdownTimerView>(R.id.countDownView)
        ?.start(countdown, { endCallback() })
    } else {
      // isInvisible keeps the views' space in the layout, so this label's size does not change
      // when the countdown is absent.
      containerView.findViewById<EzCountdownTimerView>(R.id.countDownView)?.isInvisible = true
      containerView.findViewById<AppCompatTextView>(R.id.tvCountDownTips)?.isInvisible = true
    }
  }
}
