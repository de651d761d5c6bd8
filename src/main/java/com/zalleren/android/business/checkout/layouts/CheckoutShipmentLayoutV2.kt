/*
 * Renders one checkout shipment block: a title, a list of shipping-method rows rebuilt on every
 * bind, and a duty area. The duty area shows either a duty or duty-insurance switch, or a fixed
 * tax note that opens its own dialog. initView inflates the layout once from the constructor and
 * sets up a delivery-time tip whose trailing question icon leads to a lazily built dialog.
 * bindShipmentLayout keeps track of the checked method row inside its own closure and passes each
 * new choice to shippingMethodChangeListener. That listener is cleared at the start of every bind,
 * so callers must assign it after binding.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.setDrawableRight
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.business.checkout.CheckoutPresenter
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.business.listing.view.VerticalImageSpan
import com.velsatia.protoapi.order.ElementInfo
import com.velsatia.protoapi.order.OrderCostDisabledText
import com.velsatia.protoapi.order.ShippingMethod
import com.velsatia.protoapi.order.ShippingPackage
import java.util.Locale

class CheckoutShipmentLayoutV2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attributeSet, defStyle) {

    /**
     * Invoked only when a row reports a selection whose shipping method is not null.
     */
    var shippingMethodChangeListener: ((shippingMethod: ShippingMethod) -> Unit)? = null
    /**
     * Passed down to every method row as its member callback, with the row's boolean forwarded
     * unchanged.
     */
    var selectMemberCallback: ((usedMember: Boolean) -> Unit)? = null
    /**
     * Cached by initView; every bind resets it, and changeDutyTipText rewrites its text.
     */
    private var tvShippingDutyTip: AppCompatTextView? = null

    private fun onShippingTimeTipClick(view: View) {
        showMessageDialog()
    }

    /**
     * Built on the first tap and then reused, so the delivery-info container view is inflated once
     * and stays attached to one dialog instance.
     */
    val dialog by lazy {
        EzDialog(context)
            .title(null, resources.getString(R.string.delivery_information))
            .message(
                null,
                resources.getString(R.string.your_order_will_be_shipped_after_proper_processing)
            )
            .addContainerView(View.inflate(context, R.layout.dialog_delivery_info_time, null))
            .positiveButton(R.string.OK)
    }

    /**
     * Builds a new dialog on each tap, filling the format string with exceedAmount formatted with
     * the currency symbol on the left in English locale.
     */
    private fun onDutyInsuranceDisabledClick(text: OrderCostDisabledText, view: View) {

        EzDialog(context)
            .message(
                null,
                String.format(
                    Locale.ENGLISH, resources.getString(R.string.the_total_value_of_your_order_exceeds_you_will_meet_taxes_from_local_customs_and_will_be_asked_to_pay_the_taxes_yourself),
                    text.exceedAmount.textSymbolLeftPrice(null, Locale.ENGLISH)
                )
            )
            .positiveButton(R.string.OK)
            .show()
    }

    /**
     * Runs after the property initializers above, so tvShippingDutyTip is assigned before any bind
     * call.
     */
    init {
        initView()
    }

    /**
     * Acts only when meetingDdp is true; otherwise the tip keeps the GONE state the bind set. When
     * true, the tip text follows the switch's current checked state.
     */
    private fun changeDutyText(meetingDdp: Boolean) {
        if (meetingDdp) {
            tvShippingDutyTip?.visibility = View.VISIBLE
            findViewById<CheckoutSwitchLayoutV2>(R.id.switchDuty).showOnlyTextView(false)
            findViewById<CheckoutSwitchLayoutV2>(R.id.switchDuty).hideRightQuestionIcon()
            changeDutyTipText(findViewById<CheckoutSwitchLayoutV2>(R.id.switchDuty).switchChecked())
        }
    }

    private fun initView() {
        // Gives full width and wrapped height when this view is added without params; a parent's
        // addView with explicit params replaces these.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT

        )
        // Attaches the inflated children to this FrameLayout, so every findViewById in this class
        // searches that subtree.
        FrameLayout.inflate(context, R.layout.item_checkout_shipment_v2, this)
        tvShippingDutyTip = findViewById<AppCompatTextView>(R.id.tvShippingDutyTip)
        // The two trailing spaces leave a gap plus a last character for the icon span to replace;
        // for a 10-character string the span covers index 11 to 12.
        val text =
            "${context.resources.getString(R.string.total_delivery_time__processing_time__shipping_time)}  "

        val drawable = context.resources.getDrawable(R.drawable.placeorder_ic_question)
        // An image span draws nothing without bounds; the intrinsic size shows the icon at its
        // natural size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            VerticalImageSpan(drawable),
            text.length - 1,
            text.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<AppCompatTextView>(R.id.tvShippingTimeTip).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<AppCompatTextView>(R.id.tvShippingTimeTip).text =
            spannableString
        // The whole text view, not only the icon, opens the delivery dialog.
        findViewById<AppCompatTextView>(R.id.tvShippingTimeTip).setOnClickListener {
            onShippingTimeTipClick(it)
        }
    }

    private fun showMessageDialog() {
        dialog.show()
    }

    /**
     * Rebuilds the rows and duty area from scratch, so the same view can be bound again with new
     * data.
     */
    fun bindShipmentLayout(
        title: String,
        shipment: ShippingPackage,
        meetingDdp: Boolean,
        isFirstShowMember: Boolean,
        isVip: Boolean = false,
        elementInfo: ElementInfo,
        checkoutPresenter: CheckoutPresenter? = null
    ) {
        // The currently checked row, captured by every row's callback. Choosing A makes A current;
        // choosing B then unchecks A and makes B current. An unchoose event still unchecks the
        // current row but leaves the reference unchanged.
        var checkShippingMethodLayout: CheckoutShippingMethodLayoutV2? = null
        shippingMethodChangeListener = null

        // Clearing old rows first keeps a second bind from appending duplicates.
        findViewById<LinearLayout>(R.id.llShippingMethods).removeAllViews()
        findViewById<TextView>(R.id.tvTitle).text = title
        shipment.shippingMethodsList.forEach {
            val v = CheckoutShippingMethodLayoutV2(context)
            v.bindShippingMethod(it, { item, choose ->
                checkShippingMethodLayout?.setCheck(false)
                if (choose) {
                    checkShippingMethodLayout = item
                    val shippingMethod = item.getShippingMethod()
                    if (shippingMethod != null) {
                        shippingMethodChangeListener?.invoke(shippingMethod)
                    }
                }
            }, isFirstShowMember, { selectMemberCallback?.invoke(it) }, isVip, elementInfo.showGoldMember, checkoutPresenter)
            // Fires the tracking events for each row whose shippingTag has its lowest bit set,
            // e.g. 3 and 1 is 1 but 2 and 1 is 0, on every bind where all three flags hold.
            if (elementInfo.showGoldMember && isVip && isFirstShowMember) {
                if ((it.shippingTag and 1) == 1) {
                    val gaEvent = GAEvent()
                    gaEvent.eventLabel = "会员专属优惠运费展示"
                    gaEvent.eventCategory = "show"
                    gaEvent.eventAction = "show"
                    gaEvent.screenName = "placeorder.memberdiscount"
                    Track.getSingleton().GAEventTrack(gaEvent)
                    ReportUtils.sendReportEvent(ReportUtils.createMember("member_shippingfee"), ECtrLogAction.SHOW)
                }
            }
            findViewById<LinearLayout>(R.id.llShippingMethods).addView(v)
        }
        val dutyInsuranceDisabledInfo = shipment.dutyInsuranceDisabledInfo
        // Resets the tip before choosing a branch: hidden, empty, grey, with no right icon and no
        // click handler. This undoes anything an earlier bind into the disabled branch set up.
        tvShippingDutyTip?.visibility = View.GONE
        tvShippingDutyTip?.text = ""
        tvShippingDutyTip?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        tvShippingDutyTip?.let { tip ->
            val drawables = tip.compoundDrawables
            // compoundDrawables is ordered left, top, right, bottom; passing null at index 2 drops
            // only the right icon.
            tip.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3])
            tip.setOnClickListener(null)
            tip.isClickable = false
        }
        // Missing disabled info and any disabledType other than 1 both take the switch path.
        if (dutyInsuranceDisabledInfo == null || dutyInsuranceDisabledInfo.disabledType != 1) {
            findViewById<CheckoutSwitchLayoutV2>(R.id.switchDuty).visibility =
                if (elementInfo.showDutyInsurance) View.VISIBLE else View.GONE

            // Returning here skips the when below, so the tip stays hidden and the switch stays
            // gone.
            if (!elementInfo.showDutyInsurance) {
                return
            }
            when {
                // Duty insurance takes priority over plain duty when both have names. An empty or
                // missing tip is replaced through a builder copy, because the message object is
                // not edited in place.
                !TextUtils.isEmpty(shipment.dutyInsurance?.name) -> {
                    var dutyInsurance = shipment.dutyInsurance
                    val dutyInsuranceDisplay = dutyInsurance.tip
                    if (dutyInsuranceDisplay == null || dutyInsuranceDisplay.isEmpty()) {
                        dutyInsurance = dutyInsurance.toBuilder().setTip(
                            resources.getString(R.string.if_you_buy_duty__tax_insurance_and_your_package_is_charged_additional_duties_and_taxes_upon_delivery__please_contact_our_customer_service_and_we_will_compensate_the_duty_and_tax_you_have_paid)
                        ).build()
                    }
                    findViewById<CheckoutSwitchLayoutV2>(R.id.switchDuty).bindData(dutyInsurance)
                    findViewById<CheckoutSwitchLayoutV2>(R.id.switchDuty).visibility =
                        View.VISIBLE
                    findViewById<CheckoutSwitchLayoutV2>(R.id.switchDuty).showSwitch()
                    changeDutyText(meetingDdp)
                }
                // Plain duty shows the same switch view with the toggle hidden, as information
                // only.
                !TextUtils.isEmpty(shipment.duty?.name) -> {
                    var duty = shipment.duty
                    val dutyDisplay = duty.tip
                    if (dutyDisplay == null || dutyDisplay.isEmpty()) {
                        duty =
                            duty.toBuilder().setTip(resources.getString(R.string.orders_shipped_to_eu_countries_are_subject_to_duties__taxes_there_will_be_no_additional_charges_due_upon_delivery))
                                .build()
                    }
                    findViewById<CheckoutSwitchLayoutV2>(R.id.switchDuty).bindData(duty)
                    findViewById<CheckoutSwitchLayoutV2>(R.id.switchDuty).hindSwitch()
                    findViewById<CheckoutSwitchLayoutV2>(R.id.switchDuty).visibility =
                        View.VISIBLE
                    changeDutyText(meetingDdp)
                }
                else -> {
                    // Neither entry has a name, so the duty area is hidden even though
                    // showDutyInsurance is true.
                    findViewById<CheckoutSwitchLayoutV2>(R.id.switchDuty).visibility =
                        View.GONE
                }
            }
        } else {
            // With disabledType 1 the switch is hidden and the tip becomes a dark, clickable note
            // with a question icon; the reset above clears this on the next bind.
            findViewById<CheckoutSwitchLayoutV2>(R.id.switchDuty).visibility = View.GONE
            tvShippingDutyTip?.visibility = View.VISIBLE
            tvShippingDutyTip?.text =
                context.getString(R.string.note_you_are_in_charge_of_the_expenses_once_taxed)
            tvShippingDutyTip?.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            tvShippingDutyTip?.setDrawableRight(R.drawable.placeorder_ic_question)
            tvShippingDutyTip?.setOnClickListener {
                onDutyInsuranceDisabledClick(dutyInsuranceDisabledInfo, it)
            }
        }
    }

    /**
     * Chooses between two fixed messages by the switch state; changeDutyText calls it during bind,
     * and it is public so it can also be called later.
     */
    fun changeDutyTipText(checked: Boolean) {
        tvShippingDutyTip?.text = if (checked) {
            context.getString(R.string.when_choosing_duty_tax_insurance_we_cover_all_taxes_charges)
        } else {
            context.getString(R.string.your_package_might_be_taxed_by_customs_and_you_will_responsible_to_cover_these_expenses)
        }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        // Passes the listener through to the duty switch; it does not update the tip text by
        // itself.
        findViewById<CheckoutSwitchLayoutV2>(R.id.switchDuty).setOnCheckedChangeListener(listener)
    }

    fun showFreeText(freeDuty: Boolean) {
        // Passes the flag to the switch's text-only mode; changeDutyText sets the same mode to
        // false whenever meetingDdp is true.
        findViewById<CheckoutSwitchLayoutV2>(R.id.switchDuty).showOnlyTextView(freeDuty)
    }
}
