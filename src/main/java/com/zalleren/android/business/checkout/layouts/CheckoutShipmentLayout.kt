/*
 * Renders one shipping package at checkout: its title, a single-select list of shipping-method
 * rows, the package's products and a duty/tax row with a tip line beneath it. bindShipmentLayout
 * rebuilds the method rows on each call. A local listener keeps at most one row checked and
 * forwards the newly chosen ShippingMethod to shippingMethodChangeListener. The duty section is
 * first reset to defaults and then set up from the package's disabled-insurance info, the
 * showDutyInsurance flag and whichever of dutyInsurance or duty has a non-empty name.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.text.TextUtils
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
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.velsatia.protoapi.order.ElementInfo
import com.velsatia.protoapi.order.ShippingMethod
import com.velsatia.protoapi.order.ShippingPackage
import com.velsatia.protoapi.order.WarnTip

import java.util.Locale

class CheckoutShipmentLayout : FrameLayout {
    /**
     * bindShipmentLayout sets this to null at its start, so a listener set before a bind is
     * dropped and must be set again after each bind.
     */
    var shippingMethodChangeListener: OnShippingMethodChangeListener? = null
    /**
     * Row callbacks read this field only when they fire, so a value assigned after binding still
     * takes effect.
     */
    var selectMemberCallback: ((Boolean) -> Unit)? = null
    /**
     * Looked up once in initView. It is nullable, so every later use goes through a safe call.
     */
    private var tvShippingDutyTip: AppCompatTextView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so initView runs once for each instance whichever
     * constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Passing this as the root attaches the inflated children directly to this FrameLayout,
        // which every later findViewById lookup relies on.
        inflate(context, R.layout.item_checkout_shipment, this)

        tvShippingDutyTip = findViewById<AppCompatTextView>(R.id.tvShippingDutyTip)

        findViewById<AppCompatTextView>(R.id.tvShippingTimeTip).setOnClickListener {
            showMessageDialog()
        }
    }

    /**
     * Built on first use and reused afterwards, so each tap on the time tip shows the same dialog
     * instance.
     */
    val dialog: EzDialog by lazy {
        EzDialog(context)
                .title(null, resources.getString(R.string.delivery_information))
                .message(null, resources.getString(R.string.your_order_will_be_shipped_after_proper_processing))
                .addContainerView(
                    View.inflate(
                        context,
                        R.layout.dialog_delivery_info_time,
                        null
                    )
                )
                .positiveButton(R.string.OK)
    }

    private fun showMessageDialog() {
        dialog.show()
    }


    /**
     * Does nothing when meetingDdp is false, so the tip keeps the GONE state from the reset in
     * bindShipmentLayout. Otherwise it shows the tip with text matching the switch's current
     * checked state.
     */
    private fun changeDutyText(meetingDdp: Boolean) {
        if (meetingDdp) {
            tvShippingDutyTip?.visibility = View.VISIBLE
            findViewById<CheckoutSwitchLayout>(R.id.switchDuty).showOnlyTextView(false)
            findViewById<CheckoutSwitchLayout>(R.id.switchDuty).hideRightQuestionIcon()
            changeDutyTipText(findViewById<CheckoutSwitchLayout>(R.id.switchDuty).switchChecked())
        }
    }

    /**
     * maybe will change data by calling this method many times.
     */
    fun bindShipmentLayout(
            title: String,
            shipment: ShippingPackage,
            meetingDdp: Boolean,
            list: List<WarnTip>,
            isFirstShowMember: Boolean,
            isVip: Boolean = false,
            elementInfo: ElementInfo
    ) {

        // Captured by the listener below, so each bind starts with no checked row and never refers
        // to rows from an earlier bind.
        var checkedLayout: CheckoutShippingMethodLayout? = null
        shippingMethodChangeListener = null


        var checkListener = object : CheckoutShippingMethodLayout.OnCheckedChangeListener {
            override fun onCheckedChanged(view: CheckoutShippingMethodLayout?, isChecked: Boolean) {
                // Unchecks the previous row before recording the new one, giving single-select
                // behaviour. Example: with A checked, checking B calls onCheckedChanged(B, true),
                // which unchecks A, stores B and reports B's method. An uncheck only clears state
                // and reports nothing.
                checkedLayout?.setCheck(false)

                if (isChecked) {
                    checkedLayout = view
                    view?.shippingMethod?.let {
                        shippingMethodChangeListener?.onShippingMethodChange(it)
                    }
                }
            }
        }

        // Clears rows from the previous bind so that repeated calls do not stack duplicates.
        findViewById<LinearLayout>(R.id.llShippingMethods).removeAllViews()
        findViewById<TextView>(R.id.tvTitle).text = title

        shipment.shippingMethodsList.forEach { shippingMethod ->
            var item = CheckoutShippingMethodLayout(context)
            item.bindShippingMethod(
                    shippingMethod,
                    checkListener,
                    isFirstShowMember,
                    { selectMemberCallback?.invoke(it) },
                    isVip,
                showGoldMember = elementInfo.showGoldMember,
            )
            findViewById<LinearLayout>(R.id.llShippingMethods).addView(item)
        }

        // The product list receives the package's products together with the caller's warning
        // tips.
        findViewById<OrderProductLayout>(R.id.layoutProductOrder).bindView(shipment.packageProductsList, list)


        // disabledType 1: duty insurance can't be chosen, show the tax note instead of the switch
        val disabledDutyInsurance = shipment.dutyInsuranceDisabledInfo?.takeIf {
            it.disabledType == 1
        }

        // duty tax insurance
        tvShippingDutyTip?.visibility = View.GONE
        tvShippingDutyTip?.text = ""
        tvShippingDutyTip?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        tvShippingDutyTip?.let { tip ->
            val drawables = tip.compoundDrawables
            // compoundDrawables is ordered left, top, right, bottom. This keeps the left, top and
            // bottom drawables and drops only the right icon that the disabled branch adds.
            tip.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3])
            // Clears the dialog listener that a previous disabled-insurance bind may have
            // attached.
            tip.setOnClickListener(null)
            tip.isClickable = false
        }


        // When insurance is disabled, the switch is hidden whatever showDutyInsurance says, and
        // the tip becomes a clickable note; the reset above clears its icon and click listener
        // on later binds.
        if (disabledDutyInsurance != null) {
            findViewById<CheckoutSwitchLayout>(R.id.switchDuty).visibility = View.GONE
            tvShippingDutyTip?.visibility = View.VISIBLE
            tvShippingDutyTip?.text = context.getString(R.string.note_you_are_in_charge_of_the_expenses_once_taxed)
            tvShippingDutyTip?.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            tvShippingDutyTip?.setDrawableRight(R.drawable.placeorder_ic_question)
            tvShippingDutyTip?.setOnClickListener {
                // Read when the tip is tapped and formatted into the message with the English
                // locale, both for the format string and for the price text.
                val exceedAmount = disabledDutyInsurance.exceedAmount
                EzDialog(context)
                    .message(
                        null,
                        String.format(
                            Locale.ENGLISH,
                            resources.getString(R.string.the_total_value_of_your_order_exceeds_you_will_meet_taxes_from_local_customs_and_will_be_asked_to_pay_the_taxes_yourself),
                            exceedAmount.textSymbolLeftPrice(locale = Locale.ENGLISH)
                        )
                    )
                    .positiveButton(R.string.OK)
                    .show()
            }
        } else {
            // When showDutyInsurance is false the switch is hidden and nothing else in the duty
            // section is bound, so the tip stays hidden and empty.
            findViewById<CheckoutSwitchLayout>(R.id.switchDuty).visibility =
                if(!elementInfo.showDutyInsurance) View.GONE else View.VISIBLE
            if(elementInfo.showDutyInsurance) {
                // Insurance takes precedence over plain duty, and a null value or empty name
                // counts as absent.
                if (shipment.dutyInsurance != null && !TextUtils.isEmpty(shipment.dutyInsurance.name)) {
                    var dutyInsurance = shipment.dutyInsurance
                    if (TextUtils.isEmpty(dutyInsurance.tip)) {
                        // Protobuf messages are immutable, so toBuilder creates a copy carrying
                        // the default tip and shipment.dutyInsurance itself is left unchanged.
                        dutyInsurance = dutyInsurance.toBuilder()
                            .setTip(
                                resources.getString(
                                    R.string.if_you_buy_duty__tax_insurance_and_your_package_is_charged_additional_duties_and_taxes_upon_delivery__please_contact_our_customer_service_and_we_will_compensate_the_duty_and_tax_you_have_paid
                                )
                            )
                            .build()
                    }
                    findViewById<CheckoutSwitchLayout>(R.id.switchDuty).bindData(dutyInsurance)

                    findViewById<CheckoutSwitchLayout>(R.id.switchDuty).visibility = View.VISIBLE
                    findViewById<CheckoutSwitchLayout>(R.id.switchDuty).showSwitch()
                    // Runs after bindData so that the tip text reflects the state of the switch
                    // that was just bound.
                    changeDutyText(meetingDdp)
                } else if (shipment.duty != null && !TextUtils.isEmpty(shipment.duty.name)) {
                    var duty = shipment.duty
                    if (TextUtils.isEmpty(duty.tip)) {
                        // Same default-tip substitution as for insurance, using the text for
                        // duty-only shipping.
                        duty = duty.toBuilder()
                            .setTip(resources.getString(R.string.orders_shipped_to_eu_countries_are_subject_to_duties__taxes_there_will_be_no_additional_charges_due_upon_delivery))
                            .build()
                    }
                    findViewById<CheckoutSwitchLayout>(R.id.switchDuty).bindData(duty)
                    findViewById<CheckoutSwitchLayout>(R.id.switchDuty).hindSwitch()
                    findViewById<CheckoutSwitchLayout>(R.id.switchDuty).visibility = View.VISIBLE
                    changeDutyText(meetingDdp)
                } else {
                    // Neither dutyInsurance nor duty has a name, so the duty row is hidden even
                    // though showDutyInsurance is true.
                    findViewById<CheckoutSwitchLayout>(R.id.switchDuty).visibility = View.GONE
                }
            }
        }
    }

    /**
     * changeDutyText calls this with the switch's current state during a bind. It is public so
     * that callers can refresh the tip when the switch toggles.
     */
    fun changeDutyTipText(isChecked: Boolean) {
        tvShippingDutyTip?.text = if (isChecked) {
            context.getString(R.string.when_choosing_duty_tax_insurance_we_cover_all_taxes_charges)
        } else {
            context.getString(R.string.your_package_might_be_taxed_by_customs_and_you_will_responsible_to_cover_these_expenses)
        }
    }

    /**
     * The listener is set on the inflated switch view, which bindShipmentLayout never recreates,
     * so it stays in place across rebinds.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        findViewById<CheckoutSwitchLayout>(R.id.switchDuty).setOnCheckedChangeListener(listener)
    }

    fun setOnShippingMethodChangeListener(listener: OnShippingMethodChangeListener) {
        shippingMethodChangeListener = listener
    }

    /**
     * changeDutyText passes false whenever a bind has meetingDdp set, which overrides any earlier
     * call made here.
     */
    fun showFreeText(freeDuty: Boolean) {
        findViewById<CheckoutSwitchLayout>(R.id.switchDuty).showOnlyTextView(freeDuty)
    }

    /**
     * Receives only the method of a newly checked row. Unchecking a row does not trigger a call.
     */
    interface OnShippingMethodChangeListener {
        fun onShippingMethodChange(shippingMethod: ShippingMethod)
    }
}
