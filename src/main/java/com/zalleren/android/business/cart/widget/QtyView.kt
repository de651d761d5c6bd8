/*
 * A cart quantity picker that shows its value as "Qty:N" and opens a QtyChoicePopupWindow when
 * tapped. Bounds, starting value and enabled state come from XML attributes, or from fixed
 * defaults when there are none. A value picked in the popup goes through the private setQuantity,
 * which notifies the registered OnQuantityChanged listener. The public setQuantity changes the
 * value and bounds from code without notifying anyone. The arrow icon points up while the popup is
 * open and down after it is dismissed.
 */
package com.zalleren.android.business.cart.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.zalleren.android.R

class QtyView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr) {
    private var minQuantity = 0
    private var maxQuantity = 0
    private var startQuantity = 0
    private var deltaQuantity = 0
    private var currentQuantity = 0
    private var isLimitedQty = false

    private var onQuantityChanged: OnQuantityChanged? = null
    private var onLimitPurchaseQtyChanged: OnLimitPurchaseQtyChange? = null

    @ColorRes
    private var textColorRes = 0
    private var enable = true


    private val tvValue: MaterialTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_qty, this)
        // Attributes must be read before setQuantity(startQuantity) below, or the field defaults
        // of 0 would be used; with no attributes the view starts at "Qty:0".
        obtainStyledAttributes(context, attributeSet, defStyleAttr)
        tvValue = findViewById(com.ador.android.R.id.tvValue)
        val ivArrow = findViewById<ImageView>(R.id.ivArrow)

        // No listener can be registered yet, so setting the first value here notifies nobody.
        setQuantity(startQuantity)
        setEnable(enable)

        setOnClickListener {
            ivArrow.setImageResource(R.drawable.vector_arrow_up)
            val qtyPopupWindow = QtyChoicePopupWindow(context)
            // The popup is built on every tap from the current bounds, so changes made through the
            // public setQuantity show up on the next tap.
            qtyPopupWindow.initPopupWindow(minQuantity, maxQuantity, currentQuantity)

            qtyPopupWindow.setOnChanged {
                // Only positive picks are applied; zero or a negative value leaves the quantity
                // and the listener untouched.
                if (it > 0) setQuantity(it)
            }

            qtyPopupWindow.showAsDropDown(this@QtyView, 0, 0)

            qtyPopupWindow.onDissmissCalled {
                ivArrow.setImageResource(R.drawable.vector_arrow_down)
            }
        }
    }


    private fun obtainStyledAttributes(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) {
        if (null != attributeSet) {
            val ta: TypedArray = context.theme.obtainStyledAttributes(
                attributeSet, R.styleable.QuantityLayout, defStyleAttr, 0
            )
            // Attributes are read by position within the QuantityLayout styleable, so these
            // indices depend on that declaration's order.
            minQuantity = ta.getInteger(4, 1)
            maxQuantity = ta.getInteger(3, 99)
            startQuantity = ta.getInteger(5, 0)
            deltaQuantity = ta.getInteger(1, 1)
            textColorRes = ta.getResourceId(
                0,
                R.color.color_333333
            )
            enable = ta.getBoolean(2, true)
            // Recycling returns the TypedArray to the pool; it must not be read after this.
            ta.recycle()
        } else {
            minQuantity = 1
            maxQuantity = 99
            startQuantity = 0
            deltaQuantity = 1
            textColorRes = R.color.color_333333
            enable = true
        }
    }

    private fun setEnable(enable: Boolean) {
        if (enable) {
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        } else {
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
        }
    }

    private fun setQuantity(number: Int) {
        currentQuantity = number
        tvValue.text = "Qty:$currentQuantity"
        // The delete flag takes its default of false here.
        onQuantityChanged?.onQuantityChangedListener(currentQuantity)
    }

    fun addOnQuantityChanged(changed: OnQuantityChanged) {
        // Only one listener is held; a second call replaces the first.
        this.onQuantityChanged = changed
    }


    // Sets the value and bounds without notifying the listener; the maximum is capped at 99
    fun setQuantity(value: Int, minQty: Int = 1, maxQty: Int = 99) {
        // Calling with just a value resets the bounds to 1..99.
        this.minQuantity = minQty
        this.maxQuantity = if (maxQty > 99) 99 else maxQty
        currentQuantity = value
        tvValue.text = "Qty:$currentQuantity"
    }

    interface OnQuantityChanged {
        fun onQuantityChangedListener(quantity: Int, delete: Boolean = false)
    }

    interface OnLimitPurchaseQtyChange {
        fun onLimitPurchaseQtyChangeListener(quantity: Int)
    }
}
