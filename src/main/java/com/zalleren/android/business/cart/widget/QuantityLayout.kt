/*
 * Implements a cart quantity stepper with a minus button, a plus button and a value text, bounded
 * by minQuantity and maxQuantity and stepped by deltaQuantity. Button clicks go through
 * setQuantity(Boolean), which clamps the value via subtractQuantity or addQuantity, restyles the
 * buttons through modifyViewClickable and reports to OnQuantityChanged. Once an
 * OnLimitPurchaseQtyChange listener is registered, clicks go to changeQty instead, and only that
 * listener is told. Bounds start from XML attributes and are replaced by setQuantity(Int, Int,
 * Int) or setRealQty. A feature flag decides whether reaching the maximum disables the plus button
 * or only sets isLimitedQty.
 */
package com.zalleren.android.business.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.google.android.material.textview.MaterialTextView
import com.zalleren.android.R
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.util.ToastUtil
import kotlin.jvm.JvmOverloads

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so both layout inflation
 * and code can create the view.
 */
class QuantityLayout @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private lateinit var btnMinus: AppCompatImageView
    private lateinit var btnPlus: AppCompatImageView
    private lateinit var tvValue: MaterialTextView// 商品数量
    /**
     * Every path that changes this value also rewrites tvValue, so the text and the field stay in
     * step.
     */
    private var currentQuantity: Int = 0
    private var minQuantity: Int = 0
    private var maxQuantity: Int = 0
    private var startQuantity: Int = 0
    private var textColorRes: Int = 0
    private var enable = true
    /**
     * Step applied per click, 1 by default; results that would pass a bound are clamped to that
     * bound.
     */
    private var deltaQuantity: Int = 0

    private var onQuantityChanged: OnQuantityChanged? = null
    private var onLimitPurchaseQtyChanged: OnLimitPurchaseQtyChange? = null//限购数量变化监听

    // 是否限购了
    private var isLimitedQty = false

    init {
        LayoutInflater.from(context).inflate(R.layout.item_quantity_view, this)
        // The attributes must be read before setQuantity(startQuantity) and setEnable below, which
        // use the values filled in here.
        obtainStyledAttributes(context, attributeSet, defStyleAttr)
        btnMinus = findViewById(R.id.btnMinus)
        btnPlus = findViewById(R.id.btnPlus)
        tvValue = findViewById(com.ador.android.R.id.tvValue)
        // With one argument this call resolves to the private setQuantity(Int), because Kotlin
        // prefers the overload that needs no default values; no listener is registered yet, so
        // nothing is notified.
        setQuantity(startQuantity)
        setEnable(enable)

        btnMinus.setOnClickListener {
            // With a limit listener registered, both buttons call changeQty(maxQuantity) instead
            // of stepping, so the value is set to the maximum and only the limit listener hears of
            // it.
            if (onLimitPurchaseQtyChanged != null) {
                changeQty(maxQuantity)
            } else {
                setQuantity(true)
            }
        }
        btnPlus.setOnClickListener {
            if (onLimitPurchaseQtyChanged != null) {
                changeQty(maxQuantity)
            } else if (isLimitedQty && FeatureABValueManager.isOptCartTopTips()) {
                ToastUtil.showToast(String.format(it.context.getString(R.string.only_s_stock), maxQuantity.toString()))
            } else {
                setQuantity(false)
            }

        }
    }

    /**
     * 获取商品数量
     */
    fun getQuantity(): Int {
        return currentQuantity
    }

    fun setQtyEnable(enable: Boolean) {
        // Only disabling is handled; passing true leaves the current colours and enabled states as
        // they are.
        if (!enable) {
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_f2f2f2))
            ImageViewCompat.setImageTintList(
                    btnMinus, AppCompatResources.getColorStateList(
                    context,
                    R.color.color_f2f2f2
            )
            )
            ImageViewCompat.setImageTintList(
                    btnPlus, AppCompatResources.getColorStateList(
                    context,
                    R.color.color_f2f2f2
            )
            )
            btnMinus.isEnabled = false
            btnPlus.isEnabled = false
        }
    }

    /**
     * 真实的初始显示数据，并且 min 面按钮会高亮
     */
    fun setRealQty(value: Int, minQty: Int = 1, maxQty: Int = 99) {
        minQuantity = minQty
        maxQuantity = maxQty
        currentQuantity = value
        tvValue.text = value.toString()
        // Unlike the other setters, this passes isChange false, so the minus button is really
        // enabled or disabled. For example, min 1 with value 1 gives a disabled, light minus
        // button. maxQty is not capped at 99 here.
        modifyViewClickable(currentQuantity > minQty, true, false)
        modifyViewClickable(currentQuantity < maxQuantity, false, false)
    }

    /**
     * 是否显示 red
     */
    fun showErrorQty() {
        tvValue.setTextColor(ContextCompat.getColor(context, R.color.red))
    }

    /**
     * 是否显示 error
     */
    fun showInvalidQty() {
        tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_f2f2f2))
    }

    fun showNormalQty() {
        tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
    }

    /**
     * Click handler for both buttons: the new value goes to OnQuantityChanged, with the delete
     * flag on subtract, before the text is updated.
     */
    private fun setQuantity(isSubtract: Boolean) {
        if (isSubtract) {
            subtractQuantity(currentQuantity).let {
                currentQuantity = it.first
                onQuantityChanged?.onQuantityChangedListener(currentQuantity, it.second)
            }
        } else {
            currentQuantity = addQuantity(currentQuantity)
            onQuantityChanged?.onQuantityChangedListener(currentQuantity)
        }
        tvValue.text = currentQuantity.toString()
    }

    private fun subtractQuantity(currentQuantity: Int): Pair<Int, Boolean> {
        var delete = false
        // Example with min 1 and delta 1: value 3 becomes 2; value 2 becomes 1 with delete false;
        // value 1 stays 1 with delete true.
        return if (currentQuantity - deltaQuantity <= minQuantity) {
            if (currentQuantity - deltaQuantity < minQuantity) {
                delete = true
            }
            // With isChange true on the minus side, the button is only tinted dark, so it stays
            // clickable at the minimum and a further press reports delete.
            modifyViewClickable(false, true, true)
            minQuantity to delete
        } else {
            // After a decrement the value is below the maximum, so the plus side is made available
            // again.
            modifyViewClickable(true, false, true)
            (currentQuantity - deltaQuantity) to delete
        }
    }

    private fun addQuantity(currentQuantity: Int): Int {
        // Example with delta 1 and max 99: value 98 becomes 99 and the plus side is disabled or
        // marked limited; value 97 becomes 98.
        return if (currentQuantity + deltaQuantity >= maxQuantity) {
            modifyViewClickable(false, false, true)
            maxQuantity
        } else {
            // The minus side only gets its dark tint back; its enabled state is not changed here.
            modifyViewClickable(true, true, true)
            currentQuantity + deltaQuantity
        }
    }

    private fun setQuantity(number: Int) {
        currentQuantity = number
        tvValue.text = currentQuantity.toString()
        // The popup choice also uses this method, so picked values are reported like clicks, but
        // the button states are not recomputed.
        onQuantityChanged?.onQuantityChangedListener(currentQuantity)
    }

    private fun setEnable(enable: Boolean) {
        // On the minus side, isChange true only applies the dark tint. So enable = false greys the
        // text and limits the plus side, while minus stays dark and clickable.
        modifyViewClickable(enable, true, true)
        modifyViewClickable(enable, false, true)
        tvValue.apply {
            if (enable) {
                setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            }
        }
    }

    /**
     * Minus side: with isChange the button is only tinted dark and isEnable is ignored; without
     * it, the enabled state and tint follow isEnable. Plus side: isChange is ignored; the flag
     * decides whether isEnable sets the enabled state or is stored inverted in isLimitedQty, and
     * the tint follows isEnable.
     */
    private fun modifyViewClickable(isEnable: Boolean, isSubtract: Boolean, isChange: Boolean) {
        if (isSubtract) {
            if (isChange) {
                enableChange(btnMinus)
            } else {
                btnMinus.isEnabled = isEnable
                if (isEnable) enableChange(btnMinus)
                else enableNone(btnMinus)
            }
        } else {
            // 设置是否已经限购了
            if (!FeatureABValueManager.isOptCartTopTips()) {
                btnPlus.isEnabled = isEnable
            } else {
                isLimitedQty = !isEnable
            }
            if (isEnable) enableChange(btnPlus)
            else enableNone(btnPlus)
        }
    }

    private fun enableChange(v: AppCompatImageView) {
        ImageViewCompat.setImageTintList(
                v,
                AppCompatResources.getColorStateList(context, R.color.color_333333)
        )
    }

    private fun enableNone(v: AppCompatImageView) {
        ImageViewCompat.setImageTintList(
                v,
                AppCompatResources.getColorStateList(context, R.color.color_f2f2f2)
        )
    }

    fun setQuantity(value: Int, minQty: Int = 1, maxQty: Int = 99) {
        this.minQuantity = minQty
        // The maximum is capped at 99 here, so maxQty 150 becomes 99, and a value of 120 then
        // counts as being at the maximum.
        this.maxQuantity = if (maxQty > 99) 99 else maxQty
        this.currentQuantity = value
        // Buttons are only moved toward their limit state; a value inside the range does not
        // re-enable a button that was disabled earlier.
        if (value <= minQty) {
            modifyViewClickable(false, true, true)
        }
        if (value >= maxQuantity) {
            modifyViewClickable(false, false, true)
        }
        tvValue.text = currentQuantity.toString()
        // Each call replaces the click listener. Bounds and value are read at tap time, so later
        // setter calls are reflected in the popup.
        tvValue.setOnClickListener {
            // popupwindow显示
            val choiceView = QtyChoicePopupWindow(context)
            val min = minQuantity
            val max = maxQuantity
            choiceView.initPopupWindow(min, max, currentQuantity)
            choiceView.setOnChanged {
                // Choices of zero or below are ignored, so the popup cannot bring the quantity to
                // zero.
                if (it <= 0) {
                    return@setOnChanged
                }
                setQuantity(it)
            }
            choiceView.showAsDropDown(tvValue, 0, 0)
        }
    }


    fun addOnQuantityChanged(changed: OnQuantityChanged) {
        this.onQuantityChanged = changed
    }

    fun addLimitPurchaseChangeListener(qtyChange: OnLimitPurchaseQtyChange) {
        this.onLimitPurchaseQtyChanged = qtyChange
    }

    fun changeQty(currQty: Int) {
        // Example with min 1 and max 5: currQty 5 disables and greys plus and enables minus;
        // currQty 1 does the reverse. Here both buttons get their enabled state directly, whatever
        // the feature flag says.
        if (currQty >= maxQuantity) {
            btnPlus.isEnabled = false
            ImageViewCompat.setImageTintList(
                    btnPlus, AppCompatResources.getColorStateList(context, R.color.color_CCCCCC)
            )
        } else {
            btnPlus.isEnabled = true
            ImageViewCompat.setImageTintList(
                    btnPlus, AppCompatResources.getColorStateList(context, R.color.color_333333)
            )
        }
        if (currQty <= minQuantity) {
            btnMinus.isEnabled = false
            ImageViewCompat.setImageTintList(
                    btnMinus, AppCompatResources.getColorStateList(context, R.color.color_CCCCCC)
            )
        } else {
            btnMinus.isEnabled = true
            ImageViewCompat.setImageTintList(
                    btnMinus, AppCompatResources.getColorStateList(context, R.color.color_333333)
            )
        }
        currentQuantity = currQty
        tvValue.text = currQty.toString()
        // Only the limit listener is told; OnQuantityChanged is not called on this path.
        onLimitPurchaseQtyChanged?.onLimitPurchaseQtyChangeListener(currentQuantity)

    }

    interface OnQuantityChanged {
        /**
         * delete is true only when a minus press would go below the minimum, and the quantity
         * passed is then minQuantity.
         */
        fun onQuantityChangedListener(quantity: Int, delete: Boolean = false)
    }

    interface OnLimitPurchaseQtyChange {
        fun onLimitPurchaseQtyChangeListener(quantity: Int)
    }


    private fun obtainStyledAttributes(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.QuantityLayout,
                    defStyleAttr,
                    0
            ).apply {
                // Attributes are read by position in the QuantityLayout styleable, so these
                // indexes must match its attribute order. The defaults are min 1, max 99, start 0,
                // step 1 and enabled.
                minQuantity = getInteger(4, 1)
                maxQuantity = getInteger(3, 99)
                startQuantity = getInteger(5, 0)
                deltaQuantity = getInteger(1, 1)
                textColorRes =
                        getResourceId(0, R.color.color_333333)
                enable = getBoolean(2, true)
            }.recycle()
        } else {
            // Views created in code get the same defaults as the XML fallbacks above.
            minQuantity = 1
            maxQuantity = 99
            startQuantity = 0
            deltaQuantity = 1
            textColorRes = R.color.color_333333
            enable = true
        }
    }
}
