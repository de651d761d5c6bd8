/*
 * Shows the checkout summary lines. bindSubTotal turns each DisplayText into a TitleValueLineView,
 * adding them to llRoot in list order.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zalleren.android.R
import com.velsatia.protoapi.order.DisplayText

/**
 * 结算页面汇总信息视图
 */
class CheckoutSubTotalLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun initView() {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        inflate(context, R.layout.item_checkout_subtotal, this)
    }

    /**
     * 绑定汇总数据
     */
    fun bindSubTotal(subTotal: List<DisplayText>) {
        // Old rows are removed first, so rebinding replaces the whole summary; an empty list
        // leaves it empty.
        findViewById<LinearLayout>(R.id.llRoot).removeAllViews()
        subTotal.forEach {
            val item = TitleValueLineView(context)
            item.bindData(it)
            findViewById<LinearLayout>(R.id.llRoot).addView(item)
        }
    }
}
