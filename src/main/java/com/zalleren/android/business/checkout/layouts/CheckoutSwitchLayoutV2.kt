/*
 * A checkout row with a label, a price, a toggle switch, a right-side amount and question icons
 * that open a tip dialog. The row is filled from XML attributes at construction, or later by one
 * of the two bindData overloads. Each overload stores its tip in dialogTip before deciding which
 * question icon to show, since an empty tip hides that icon. Other public methods turn the row
 * into a coupon arrow row, a "not available" row or a duty-free notice by hiding the switch and
 * restyling the texts.
 */
package com.zalleren.android.business.checkout.layouts

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.setDrawableRight
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.business.listing.view.VerticalImageSpan
import com.velsatia.protoapi.order.DisplayText
import com.velsatia.protoapi.order.ScInfo
import kotlinx.android.synthetic.main.item_checkout_switch_v2.view.*

@SuppressLint("CustomViewStyleable")
class CheckoutSwitchLayoutV2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    // initView must run first because tvName, tvPrice and ivQuestion exist only after the layout
    // is inflated into this view.
    init {
        initView()
        attributeSet?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.CheckoutSwitchLayout)
            // Attribute indices within R.styleable.CheckoutSwitchLayout
            tvName.text = ta.getString(2)
            tvPrice.text = ta.getString(0)
            // The default of true keeps the left question icon visible unless the XML attribute
            // turns it off.
            ta.getBoolean(1, true).let { showQuestion ->
                ivQuestion.visibility = if (showQuestion) View.VISIBLE else View.GONE
            }
        }
    }

    // Holds the HTML tip text for the dialog. An empty value makes showQuestionIcon and
    // showRightQuestionIcon hide their icon.
    var dialogTip: String = ""
    // Built on first access, so its initial message uses whatever dialogTip held then.
    // showMessageDialog replaces that message before every show, so later tip changes still
    // appear.
    val dialog: EzDialog by lazy {
        EzDialog(context).message(text = Html.fromHtml(dialogTip)).positiveButton(R.string.OK)
    }

    // When selected, shows the amount as given in the primary colour. Otherwise it strips every
    // "-" and fills the to_deduct_s template in grey, so "-$5.00" is passed to the template as
    // "$5.00".
    private fun changeSCSelectStyle(selected: Boolean, amount: String) {
        if (selected) {
            tvRightPrice.text = amount
            tvRightPrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
        } else {
            tvRightPrice.text =
                String.format(
                    resources.getString(R.string.to_deduct_s),
                    amount.replace("-", "")
                )
            tvRightPrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_666666
                )
            )
        }
    }

    private fun initView() {
        View.inflate(context, R.layout.item_checkout_switch_v2, this)
        ivQuestion.setOnClickListener { showMessageDialog() }
        ivRightQuestion.setOnClickListener { showMessageDialog() }
    }

    // Resets the message from the current dialogTip each time, because the lazy dialog keeps its
    // first message otherwise.
    private fun showMessageDialog() {
        dialog.message(text = dialogTip.formatAsHtml())
        dialog.show()
    }

    // When a tip exists, it shows the left icon and hides the right one. With an empty tip it only
    // hides the left icon and leaves the right icon as it was.
    private fun showQuestionIcon() {
        if (dialogTip.isEmpty()) {
            ivQuestion.visibility = View.GONE
        } else {
            ivQuestion.visibility = View.VISIBLE
            ivRightQuestion.visibility = View.GONE
        }
    }

    // Appends ":" to the name, so "Shipping" is shown as "Shipping:".
    fun bindData(displayText: DisplayText) {
        tvName.text = "${displayText.name}:"
        tvPrice.text = displayText.value
        dialogTip = displayText.tip
        switch1.isSelected = displayText.selected
        // Setting isChecked notifies a listener already registered through
        // setOnCheckedChangeListener if the state changes, so binding can fire it.
        switch1.isChecked = displayText.selected
        // Must follow the dialogTip assignment because the icon choice reads it.
        showQuestionIcon()
    }

    fun hideRightQuestionIcon() {
        ivRightQuestion.visibility = View.GONE
        ivQuestion.visibility = View.GONE
    }

    fun hindSwitch() {
        switch1.visibility = View.GONE
    }

    // Sets the coupon label and replaces the switch with a right arrow.
    fun initCoupon() {
        tvName.setText(R.string.Coupon)
        showRightArrow()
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

    // When true, marks the row unavailable and sets a flash-sale tip. It also makes the right text
    // open the dialog through a question drawable. False leaves the row unchanged.
    fun showEnableStatus(show: Boolean) {
        if (show) {
            switch1.visibility = View.GONE
            setRightTextAndColor(
                resources.getString(R.string.not_available),
                ContextCompat.getColor(context, R.color.color_999999)
            )
            dialogTip =
                context.resources.getString(R.string.your_order_contains_flash_sale_items_unavailable_for_coupons_or_rewards)
            tvRightPrice.run {
                setDrawableRight(R.drawable.placeorder_ic_question)
                setOnClickListener { showMessageDialog() }
            }
        }
    }

    // When true, converts the row into a grey 12sp duty-free notice with 12dp padding on every
    // side except the top. The notice ends in a question image, and tapping the text opens the tax
    // tip.
    fun showOnlyTextView(freeDuty: Boolean) {
        if (freeDuty) {
            val pd = 12.dp

            setPadding(pd, 0, pd, pd)
            setBackgroundColor(Color.WHITE)
            visibility = View.VISIBLE
            var descStr =
                context.resources.getString(R.string.duty_and_tax_are_exempted_for_shipment_parcel_less_than_800_usd) + "  "
            val drawableQuestionIv = context.resources.getDrawable(R.drawable.placeorder_ic_question)
            // ImageSpan drawables need explicit bounds; here the intrinsic size is used.
            drawableQuestionIv.setBounds(
                0, 0, drawableQuestionIv.intrinsicWidth,
                drawableQuestionIv.intrinsicHeight
            )
            val span = SpannableString(descStr)
            // The span covers only the final character, which is the second appended space.
            span.setSpan(
                VerticalImageSpan(drawableQuestionIv),
                descStr.length - 1, descStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvName.setTextColor(resources.getColor(R.color.color_999999))
            tvName.text = span

            dialogTip =
                resources.getString(R.string.according_to_the_trade_facilitation_and_trade_enforcement_act_of_2015tftea__if_the_value_of_the_shipment_imported_by_one_person_on_one_day_is_less_than_800_usd__the_shipment_will_be_exempted_from_duty_and_tax_payment)
            hindSwitch()
            tvName.textSize = 12f
            tvName.setOnClickListener {
                showMessageDialog()
            }
            // INVISIBLE rather than GONE keeps the price's space in the layout.
            tvPrice.visibility = View.INVISIBLE
        } else {
            // This branch resets only the text size, the click handler and the price visibility.
            tvName.textSize = 14f
            tvName.setOnClickListener(null)
            tvPrice.visibility = View.VISIBLE
            tvPrice.visibility = View.VISIBLE
        }
    }

    fun showRightArrow() {
        switch1.visibility = GONE
        // setCompoundDrawables draws with the bounds the drawable already has, so they are set to
        // its intrinsic size here.
        val arrow =
            context.resources.getDrawable(com.zalleren.android.R.drawable.arrow_right).also {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            }

        tvRightPrice.setCompoundDrawables(null, null, arrow, null)
        tvRightPrice.setCompoundDrawablesRelative(null, null, arrow, null)
    }

    // Mirror of showQuestionIcon for the right-side icon: a non-empty tip shows it and hides the
    // left one.
    fun showRightQuestionIcon() {
        if (dialogTip.isEmpty()) {
            ivRightQuestion.visibility = View.GONE
        } else {
            ivRightQuestion.visibility = View.VISIBLE
            ivQuestion.visibility = GONE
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
            // Shows the switch and the right text again without changing the right text's content
            // or colour.
            switch1.visibility = View.VISIBLE
            tvRightPrice.visibility = View.VISIBLE
        }
    }

    fun showSwitch() {
        switch1.visibility = View.VISIBLE
    }

    fun switchChecked(): Boolean {
        return switch1.isChecked
    }

    // Fills the row for reward credit. The tip is set before the icon decision, the switch is
    // checked (which may fire a registered listener), and the amount is then styled by selection
    // state.
    fun bindData(sc: ScInfo) {
        tvName.text = resources.getString(R.string.rewards__credit)
        dialogTip = sc.tip
        switch1.visibility = View.VISIBLE
        switch1.isSelected = sc.selected
        showRightQuestionIcon()
        switch1.isChecked = sc.selected
        changeSCSelectStyle(sc.selected, sc.amount)
    }
}
