/*
 * Shows up to three product thumbnails with their quantities, a total item count and an optional
 * shipping warning line for one order. The layout inflates its children in the constructor, so
 * bindView can be called right after creation. The three ImageQtyView slots are addressed by index
 * through views.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalleren.android.R
import com.velsatia.protoapi.order.OrderProduct
import com.velsatia.protoapi.order.WarnTip
import kotlinx.android.synthetic.main.item_order_products.*

class OrderProductLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Lazy, so the slot views are looked up only after init has inflated the layout; slot index 0
    // to 2 matches the product index.
    val views by lazy {
        val list = arrayListOf<ImageQtyView>()
        list.add(imageQtyView1)
        list.add(imageQtyView2)
        list.add(imageQtyView3)
        list
    }

    init {
        initView()
    }

    // Binds the first size products to the slots in order; size must not exceed products.size or
    // 3.
    private fun initVIews(products: List<OrderProduct>, size: Int) {
        for (index in 0 until size) {
            views[index].bindView(products[index])
        }
    }

    private fun initView() {
        this.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        inflate(context, R.layout.item_order_products, this)
    }

    fun bindView(products: List<OrderProduct>, list: List<WarnTip>) {
        // Chooses by product count: 3 or more fill every slot, 2 hides the third slot, 1 hides the
        // last two, and an empty list leaves the slots untouched. INVISIBLE keeps the hidden
        // slots' space, so the row width stays fixed.
        when {
            products.size > 2 -> {
                initVIews(products, 3)
            }
            products.size > 1 -> {
                views[2].visibility = View.INVISIBLE
                initVIews(products, 2)
            }
            products.size > 0 -> {
                views[2].visibility = View.INVISIBLE
                views[1].visibility = View.INVISIBLE
                initVIews(products, 1)
            }
        }
        // Sums the quantities of all products, not only the three shown; e.g. quantities 1, 2, 1,
        // 3 show three thumbnails but label "7" above the items string.
        var quantity = 0
        products.forEach {
            quantity += it.quantity
        }
        // Hidden first and shown only when at least one WarnTip exists; the text is the same two
        // fixed strings whatever the tips contain.
        tvItemShipWarn.visibility = View.GONE
        if (list.size > 0) {
            tvItemShipWarn.text = "${context.getString(R.string.warning_tips)}${context.getString(R.string.click_for_more_information)}"
            tvItemShipWarn.visibility = View.VISIBLE
        }
        tvItems.text = "$quantity\n${resources.getString(R.string.items)}"
    }
}
