/*
 * A checkout row view that shows a label and amount, a switch whose checked state callers read or
 * listen to, and question icons that open a tip dialog. Callers set it up through one of the
 * bindData overloads or through the coupon, availability and duty-free modes, each of which
 * changes which child views are visible. Every mode writes the shared dialogTip, which both the
 * icon-visibility checks and the dialog read. Because of this, a mode must set the tip before any
 * icon check runs.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.removeDrawableRight
import com.telnedor.litbcore.utils.setDrawableRight
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.velsatia.protoapi.order.DisplayText
import com.velsatia.protoapi.order.ScInfo
import kotlinx.android.synthetic.main.item_checkout_switch.view.*

class CheckoutSwitchLayout : FrameLayout {

    // Empty means no tip, and the question icons stay hidden. It is read on every dialog show, so
    // the latest value set by any mode is the one shown.
    var dialogTip: String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr) {
        // The layout is inflated first so that the child views exist before the XML attributes are
        // written into them.
        initView()
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckoutSwitchLayout)
            // Styleable indices: 2 = name text, 0 = price text, 1 = question icon visibility
            val title = typedArray.getString(2)
            tvName.text = title
            val price = typedArray.getString(0)
            tvPrice.text = price
            // If the attribute is missing, the left question icon defaults to visible.
            val showSwitch = typedArray.getBoolean(1, true)
            ivQuestion.visibility = if (showSwitch) View.VISIBLE else View.GONE
        }
    }

    private fun initView() {
        FrameLayout.inflate(context, R.layout.item_checkout_switch, this)
        // Both icons open the same dialog, so which icon is visible decides only where the tip is
        // placed, not what it says.
        ivQuestion.setOnClickListener {
            showMessageDialog()
        }
        ivRightQuestion.setOnClickListener {
            showMessageDialog()
        }
    }

    private fun changeSCSelectStyle(selected: Boolean, price: String) {
        if (selected) {
            tvRightPrice.text = price
            tvRightPrice.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            // When the credit is not selected, the minus sign is removed and the amount goes into
            // the deduct template. For example, "-5.00" becomes "5.00" inside the template and is
            // shown in grey, while a selected row shows "-5.00" unchanged in the primary colour.
            tvRightPrice.text = String.format(
                resources.getString(R.string.to_deduct_s), price.replace("-", ""))
            tvRightPrice.setTextColor(
                ContextCompat.getColor(context, R.color.color_666666))
        }
    }

    fun bindData(sc: ScInfo) {
        tvName.text = resources.getString(R.string.rewards__credit)
        // The tip has to be set before showRightQuestionIcon runs, because that method decides
        // visibility from it.
        dialogTip = sc.tip
        switch1.isSelected = sc.selected
        switch1.visibility = View.VISIBLE
        showRightQuestionIcon()
        // Setting isChecked here calls any listener already registered through
        // setOnCheckedChangeListener if the state actually changes.
        switch1.isChecked = sc.selected
        changeSCSelectStyle(
            sc.selected,
            sc.amount
        )
    }

    fun bindData(displayText: DisplayText) {
        tvName.text = displayText.name + ":"
        tvPrice.text = displayText.value
        dialogTip = displayText.tip
        switch1.isSelected = displayText.selected
        switch1.isChecked = displayText.selected
        showQuestionIcon()
    }

    fun switchChecked(): Boolean {
        return switch1.isChecked
    }

    // Passing false leaves the row unchanged. It does not undo an earlier call made with true.
    fun showEnableStatus(show: Boolean) {
        if (show) {
            switch1.visibility = View.GONE
            setRightTextAndColor(
                resources.getString(R.string.not_available),
                ContextCompat.getColor(context, R.color.color_999999)
            )
            dialogTip = context.resources.getString(R.string.your_order_contains_flash_sale_items_unavailable_for_coupons_or_rewards)
            tvRightPrice.setDrawableRight(R.drawable.placeorder_ic_question)
            tvRightPrice.setOnClickListener {
                showMessageDialog()
            }
        }
    }

    fun showScAvailable(show: Boolean) {
        if (show) {
            switch1.visibility = View.GONE
            setRightTextAndColor(
                resources.getString(R.string.not_available),
                ContextCompat.getColor(context, R.color.color_999999)
            )
        } else {
            // This restores only visibility. The text and colour written by the "not available"
            // branch stay until something else overwrites them.
            switch1.visibility = View.VISIBLE
            tvRightPrice.visibility = View.VISIBLE
        }
    }

    // The dialog is built once, on first use, from whatever tip is set at that moment. Later tips
    // are applied by showMessageDialog.
    val dialog: EzDialog by lazy {
        EzDialog(context).message(text = Html.fromHtml(dialogTip))
            .positiveButton(res = R.string.OK)
    }

    private fun showMessageDialog() {
        // The message is replaced before every show so that a tip changed after the dialog was
        // created is still displayed.
        dialog.message(text = dialogTip.formatAsHtml())
        dialog.show()
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        switch1.setOnCheckedChangeListener(listener)
    }

    fun setRightText(showAmount: String?) {
        tvRightPrice.text = showAmount
    }

    fun setRightTextAndColor(showAmount: String?, @ColorInt color: Int) {
        tvRightPrice.text = showAmount
        tvRightPrice.setTextColor(color)
    }

    // Hiding the switch frees the right side for the arrow. The bounds must be set before the
    // drawable is attached, because setCompoundDrawables uses them as given.
    fun showRightArrow() {
        switch1.visibility = View.GONE
        val drawable = context.resources.getDrawable(R.drawable.icon_right)
        drawable.setBounds(
            0,
            0,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        tvRightPrice.setCompoundDrawables(null, null, drawable, null)
        tvRightPrice.setCompoundDrawablesRelative(null, null, drawable, null)
    }

    fun initCoupon() {
        tvName.setText(R.string.Coupon)
        showRightArrow()
    }

    private fun showQuestionIcon() {
        // With an empty tip, only the left icon is hidden and the right icon keeps its current
        // state.
        if (dialogTip.isNullOrEmpty()) {
            ivQuestion.visibility = View.GONE
        } else {
            ivQuestion.visibility = View.VISIBLE
            ivRightQuestion.visibility = View.GONE
        }
    }

    fun showRightQuestionIcon() {
        if (dialogTip.isNullOrEmpty()) {
            ivRightQuestion.visibility = View.GONE
        } else {
            ivRightQuestion.visibility = View.VISIBLE
            ivQuestion.visibility = View.GONE
        }
    }

    fun hideRightQuestionIcon(){
        ivRightQuestion.visibility = View.GONE
        ivQuestion.visibility = View.GONE
    }

    fun hindSwitch() {
        switch1.visibility = View.GONE
    }

    fun showSwitch() {
        switch1.visibility = View.VISIBLE
    }

    // Passing false restores the text size, drawable, click handling and price visibility. It does
    // not reshow the switch or replace the duty-free label text.
    fun showOnlyTextView(freeDuty: Boolean) {
        if (freeDuty) {
            visibility = View.VISIBLE
            tvName.text = resources.getString(R.string.duty_and_tax_are_exempted_for_shipment_parcel_less_than_800_usd)
            dialogTip = resources.getString(R.string.according_to_the_trade_facilitation_and_trade_enforcement_act_of_2015tftea__if_the_value_of_the_shipment_imported_by_one_person_on_one_day_is_less_than_800_usd__the_shipment_will_be_exempted_from_duty_and_tax_payment)
            hindSwitch()
            tvName.textSize = 12f
            tvName.setDrawableRight(R.drawable.placeorder_ic_question)
            tvName.setOnClickListener {
                showMessageDialog()
            }
            tvPrice.visibility = View.INVISIBLE
        } else {
            tvName.textSize = 14f
            tvName.removeDrawableRight()
            tvName.setOnClickListener(null)
            tvPrice.visibility =  View.VISIBLE
            tvPrice.visibility = View.VISIBLE
        }
    }
}
