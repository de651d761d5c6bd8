package com.zalleren.android.business.cart.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import com.zalleren.android.R
import com.zalleren.android.business.cart.vm.CartGroupFlashItemModel
import com.zalleren.android.model.CartEntity

/**
 * One flash-sale cart group: a header with the group name and the time left, then its products.
 * When the flash sale ends the cart is refreshed, since its prices no longer hold.
 */
class CartFlashGroupLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val llShowMessage: LinearLayout
    private val tvMessage: TextView
    private val tvAddMore: MaterialTextView
    private val llProduct: LinearLayout

    private var selectCallback: (CartItemModifyType, Boolean, List<CartEntity.CartItem>, Boolean, View?) -> Unit =
        { _, _, _, _, _ -> }
    private var timer: CountDownTimer? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_cart_discount_layout, this)
        tvMessage = findViewById(com.ador.android.R.id.tvMessage)
        tvAddMore = findViewById(R.id.tvAddMore)
        llProduct = findViewById(R.id.llProduct)
        llShowMessage = findViewById(R.id.llShowMessage)
    }

    fun bindData(
        screenName: String,
        item: CartGroupFlashItemModel,
        selectCallback: (CartItemModifyType, Boolean, List<CartEntity.CartItem>, Boolean, View?) -> Unit,
        refreshCallback: () -> Unit
    ) {
        this.selectCallback = selectCallback
        val cartItems = item.group.cartItems ?: listOf()
        val groupName = item.group.groupTypeName ?: item.group.showMessage ?: ""
        tvAddMore.visibility = View.GONE
        llShowMessage.visibility = if (groupName.isEmpty()) View.GONE else View.VISIBLE
        // Tapping the header checks or unchecks the whole flash group.
        tvMessage.setOnClickListener { onFlashItemsClick(this, cartItems, it) }

        timer?.cancel()
        val endToTime = item.group.endToTime ?: 0L
        val left = endToTime - System.currentTimeMillis()
        if (left > 0) {
            timer = object : CountDownTimer(left, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    tvMessage.text = "$groupName ${formatLeft(millisUntilFinished)}"
                }

                override fun onFinish() {
                    refreshCallback()
                }
            }.start()
        } else {
            tvMessage.text = groupName
        }

        // Rows are rebuilt on every bind, so a recycled layout never keeps another group's rows.
        llProduct.removeAllViews()
        cartItems.forEachIndexed { index, data ->
            val v = CartProductLayout(screenName, llProduct.context).apply {
                bindData(index, data) { type, checked, cItem, selected ->
                    selectCallback(type, checked, listOf(cItem), selected, this)
                }
            }
            if (index == cartItems.size - 1) v.findViewById<View>(com.ador.android.R.id.dividerLine).visibility = View.GONE
            llProduct.addView(v)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }

    companion object {
        /** hh:mm:ss of the time left */
        private fun formatLeft(millis: Long): String {
            val seconds = millis / 1000
            return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }

        /**
         * The group box: all items checked unchecks the group, otherwise the group gets checked.
         */
        @JvmStatic
        fun onGroupCheckClick(
            selectCallback: Function5<CartItemModifyType, Boolean, List<CartEntity.CartItem>, Boolean, View?, Unit>,
            layout: CartFlashGroupLayout,
            items: List<CartEntity.CartItem>,
            view: View?
        ) {
            val isChecked = items.isNotEmpty() && items.all { it.checked == true }
            // select is the group's state after the tap, as the rows' check boxes report theirs
            selectCallback(CartItemModifyType.CHECKED, !isChecked, items, true, view ?: layout)
        }

        @JvmStatic
        fun onFlashItemsClick(layout: CartFlashGroupLayout, items: List<*>, view: View?) {
            onGroupCheckClick(layout.selectCallback, layout, items.filterIsInstance<CartEntity.CartItem>(), view)
        }
    }
}
