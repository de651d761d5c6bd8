/*
 * A product thumbnail with a quantity label that stays INVISIBLE, keeping its layout space, until
 * bindView receives an OrderProduct. bindView then shows the view, loads the image URL into
 * imageView and sets the quantity, for example 3 becomes "x3".
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telnedor.litbcore.glide.EzGlideApp
import com.zalleren.android.R
import com.velsatia.protoapi.order.OrderProduct
import kotlinx.android.synthetic.main.item_image_qty.view.*

class ImageQtyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun initView() {
        // Fills the parent's width and wraps its height. A parent that adds this view with its own
        // params replaces these.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        View.inflate(context, R.layout.item_image_qty, this)
        visibility = View.INVISIBLE
    }

    fun bindView(orderProduct: OrderProduct) {
        visibility = View.VISIBLE
        EzGlideApp.with(context)
            .load(orderProduct.imageUrl)
            .into(imageView)
        tvQty.text = "x${orderProduct.quantity}"
    }
}
