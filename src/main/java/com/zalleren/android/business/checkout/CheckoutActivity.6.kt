package com.zalleren.android.business.checkout

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.uikit.LoadingButton
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.checkout.layouts.CheckoutSubTotalLayout
import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayout
import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayoutV2
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.entity.pay.PayResponseEntity
import com.velsatia.protoapi.cashdesk.PayConfirmResp
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PaymentStatusEnum
import com.velsatia.protoapi.order.CheckoutData
import com.velsatia.protoapi.order.DisplayText

class CheckoutActivity : BaseActivityV2() {

    var orderId = 0L

    private var loopCount = 0
    private var needQueryEvent = false
    private var paypalDirectPaymentSerialNo: String? = null

    private fun initViewModel() {
        payPalViewModel.paypalStantStartResource.observe(this) { onPayPalDirectResult(it) }
        viewModel.payConfirmResource.observe(this) { onPayConfirmResult(it) }
        viewModel.payResource.observe(this) { onPayResult(it) }
        viewModel.queryPayStatusResource.observe(this) { onQueryPayStatusResult(it) }
    }

    private fun onPayConfirmResult(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                val data = (resource.data as? Pair<*, *>)
                val payResp = data?.second as? PayConfirmResp
                // A REDIRECT confirmation keeps the serial number so the later status query can
                // identify this payment after the PayPal PSD2 dialog; every other status goes
                // straight to the result screen.
                if (payResp != null && payResp.paymentStatus == PaymentStatusEnum.REDIRECT) {
                    paypalDirectPaymentSerialNo = payResp.paymentSerialNo
                    showPayPalPSD2Dialog(payResp.payNameResult.reDirectUrl)
                } else {
                    // The pair carries the order id first and the confirm response second; a
                    // missing or mistyped element falls back to order 0 and an empty serial number
                    // rather than failing.
                    PayResultActivity.openActivity(this, ((data?.first) as? Number)?.toLong() ?: 0L, (data?.second as? PayConfirmResp)?.paymentSerialNo ?: "")
                    finish()
                }
            }
            Status.ERROR -> {
                hideLoadingDialog()
                // On a confirm error the result screen opens for the activity's own orderId, since
                // the response pair is not available.
                PayResultActivity.openActivity(this, orderId)
                finish()
            }
            else -> {}
        }
    }

    private fun onPayResult(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val response = (resource.data as? Pair<*, *>)?.second as? PayResponseEntity
                // The first element of the pair is passed on only if it is itself a Pair; any
                // other type arrives as null.
                loadPayResult((resource.data as? Pair<*, *>)?.first as? Pair<Int, String>, response)
            }
            Status.ERROR -> {
                resource.throwable?.message?.let {
                    showPayErrorDialog(it, null)
                }
                // The payment progress is made cancelable again only after a failure; while the
                // request is loading it stays non-cancelable.
                payProgressCancelable(true)
                hideLoadingDialog()
                findViewById<LoadingButton>(R.id.btnAction).hindProgress()
            }
            Status.LOADING -> {
                payProgressCancelable(false)
            }
            else -> {}
        }
    }

    private fun onQueryPayStatusResult(resource: Resource<*>) {
        // This is cleared before the status is inspected, so every query response, including a
        // failed one, ends the pending-query state.
        needQueryEvent = false
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                when ((resource.data as? QueryPayStatusResp)?.paymentStatus) {
                    PaymentStatusEnum.QUERYING -> {
                        // loopCount is only read here, so the polling limit depends on whatever
                        // increments it elsewhere; while it stays at 3 or below, a QUERYING status
                        // triggers another status query, and past that the result screen opens
                        // with the status still unresolved.
                        if (loopCount <= 3) {
                            queryOrderStatus((resource.data as? QueryPayStatusResp)?.paymentSerialNo ?: "")
                        } else {
                            openPayResult((resource.data as? QueryPayStatusResp)?.paymentSerialNo ?: "")
                        }
                    }
                    // WAITCONFIRM is reported and shown the same way as a completed payment.
                    PaymentStatusEnum.SUCC, PaymentStatusEnum.WAITCONFIRM -> {
                        reportGooglePaySuccessOrFail(true)
                        openPayResult((resource.data as? QueryPayStatusResp)?.paymentSerialNo ?: "")
                    }
                    PaymentStatusEnum.REDIRECT -> {
                        // Only the iframe card channel continues to the payment screen on
                        // REDIRECT; other channels treat a redirect at this point as a failure and
                        // show an error.
                        if (checkoutPresenter.selectedPayFrontMethodInfo?.payChannel == PayChannelEnum.IGN_CC_IFRAME_CHANNEL.toString()) {
                            PaymentActivity.openPaymentActivity(
                                this,
                                this.orderId,
                                checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.ordinal ?: -1
                            )
                        } else {
                            var errMsg = ""
                            // The server message is preferred; an empty or null rtnMsg falls back
                            // to the generic retry-with-another-method text.
                            if (!TextUtils.isEmpty((resource.data as? QueryPayStatusResp)?.rtnMsg)) {
                                errMsg = (resource.data as? QueryPayStatusResp)?.rtnMsg ?: ""
                            } else {
                                errMsg = getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
                            }
                            showPayErrorDialog(errMsg, null)
                        }
                    }
                    else -> {
                        // Every status not matched above counts as a failed payment, both for
                        // reporting and for the dialog.
                        reportGooglePaySuccessOrFail(false)
                        var errMsg = ""
                        if (!TextUtils.isEmpty((resource.data as? QueryPayStatusResp)?.rtnMsg)) {
                            errMsg = (resource.data as? QueryPayStatusResp)?.rtnMsg ?: ""
                        } else {
                            errMsg = getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
                        }
                        showPayErrorDialog(errMsg, null)
                    }
                }
            }
            Status.ERROR -> {
                resource.throwable?.message?.let {
                    showPayErrorDialog(it, null)
                }
                reportGooglePaySuccessOrFail(false)
                hideLoadingDialog()
                findViewById<LoadingButton>(R.id.btnAction).hindProgress()
            }
            else -> {}
        }
    }

    companion object

    // Maps a switch index to the handler that updates the checkout when the switch changes.
    private object ActivityCheckedListener {
        operator fun invoke(activity: CheckoutActivity, which: Int): CompoundButton.OnCheckedChangeListener {
            return when (which) {
                0 -> CompoundButton.OnCheckedChangeListener { button, checked -> activity.onShippingInsuranceChecked(activity, button, checked) }
                1 -> CompoundButton.OnCheckedChangeListener { button, checked -> activity.onShippingInsuranceV2Checked(activity, button, checked) }
                else -> CompoundButton.OnCheckedChangeListener { button, checked -> activity.onRewardsCreditChecked(activity, button, checked) }
            }
        }
    }

    /**
     * The duty value is always sent as 1, and only isChecked varies.
     */
    private fun onSwitchToggled(activity: CheckoutActivity, view: CompoundButton, isChecked: Boolean) {
        activity.showLoadingDialog()
        activity.checkoutPresenter.modifyDutyInsurance(
            1,
            isChecked,
            activity::bindCheckoutData,
            activity::getCheckoutError
        )
    }

    private fun onShippingInsuranceChecked(activity: CheckoutActivity, view: CompoundButton, isChecked: Boolean) {
        activity.showLoadingDialog()
        activity.checkoutPresenter.modifyShippingInsurance(
            isChecked,
            activity::bindCheckoutData,
            activity::getCheckoutError
        )
    }

    private fun onShippingInsuranceV2Checked(activity: CheckoutActivity, view: CompoundButton, isChecked: Boolean) {
        activity.showLoadingDialog()
        activity.checkoutPresenter.modifyShippingInsurance(
            isChecked,
            activity::bindCheckoutData,
            activity::getCheckoutError
        )
    }

    private fun onRewardsCreditChecked(activity: CheckoutActivity, view: CompoundButton, isChecked: Boolean) {
        activity.showLoadingDialog()
        activity.checkoutPresenter.modifyRewardsCreditSelect(
            isChecked,
            activity::bindCheckoutData,
            activity::getCheckoutError
        )
    }

    private fun initSwitch(checkoutData: CheckoutData) {
        // The rewards row shows only when both reward and coupon display flags are set.
        findViewById<LinearLayout>(R.id.llRewards).visibility = if (checkoutData.elementInfo.showReward && checkoutData.elementInfo.showCoupon) View.VISIBLE else View.GONE

        checkoutData.elementInfo.run {
            val isShowShippingInsurance = showShippingInsurance
            // Both insurance views are hidden first, so neither stays visible when the flag is off
            // or the insurance has no name.
            findViewById<CheckoutSwitchLayout>(R.id.switchShippingInsurance).visibility = View.GONE
            findViewById<CheckoutSwitchLayoutV2>(R.id.switchShippingInsuranceNew).visibility = View.GONE
            if (isShowShippingInsurance) {
                if (checkoutData.shippingInsurance != null && !TextUtils.isEmpty(checkoutData.shippingInsurance.name)) {

                    // With zero or one shipping package the newer layout is shown, and with two or
                    // more the original one; for example, a count of 2 selects
                    // switchShippingInsurance.
                    val insuranceViewVersion1: Boolean = checkoutData.shippingPackagesCount <= 1

                    findViewById<CheckoutSwitchLayoutV2>(R.id.switchShippingInsuranceNew).run {
                        visibility = if (insuranceViewVersion1) View.VISIBLE else View.GONE
                    }

                    findViewById<CheckoutSwitchLayout>(R.id.switchShippingInsurance).run {
                        visibility = if (!insuranceViewVersion1) View.VISIBLE else View.GONE
                    }

                    var insuranceData = checkoutData.shippingInsurance
                    // A missing tip is filled with the local default text on a rebuilt copy, and
                    // both layouts are bound with that same copy.
                    if (insuranceData.tip.isNullOrEmpty()) {
                        insuranceData = insuranceData.toBuilder().setTip(resources.getString(R.string.shipping_insurance_offers_premium_protection_and_safety_for_your_valuable_items_during_international_shipping_well_reship_your_package_immediately_at_no_extra_charge_if_its_reported_lost_or_damaged)).build()
                    }

                    findViewById<CheckoutSwitchLayout>(R.id.switchShippingInsurance).run {
                        bindData(insuranceData)
                    }

                    findViewById<CheckoutSwitchLayoutV2>(R.id.switchShippingInsuranceNew).run {
                        bindData(insuranceData)
                    }
                }

                // Listeners are attached whenever insurance display is enabled, even if the
                // insurance data was absent and neither view was made visible.
                findViewById<CheckoutSwitchLayout>(R.id.switchShippingInsurance).setOnCheckedChangeListener(ActivityCheckedListener(this@CheckoutActivity, 0))
                findViewById<CheckoutSwitchLayoutV2>(R.id.switchShippingInsuranceNew).setOnCheckedChangeListener(ActivityCheckedListener(this@CheckoutActivity, 1))
            }

            val showScCreditInfo = checkoutData.elementInfo.showReward
            findViewById<CheckoutSwitchLayout>(R.id.switchRewardsCredit).visibility = View.GONE
            if (showScCreditInfo) {
                // hasScAmount checks scInfo for null, but the next line reads scInfo.tip without
                // that check.
                val hasScAmount = checkoutData.scInfo != null && !TextUtils.isEmpty(checkoutData.scInfo.amount)
                val hasScTip = !TextUtils.isEmpty(checkoutData.scInfo.tip)
                if (hasScAmount || hasScTip) {
                    findViewById<CheckoutSwitchLayout>(R.id.switchRewardsCredit).visibility = View.VISIBLE
                    findViewById<CheckoutSwitchLayout>(R.id.switchRewardsCredit).bindData(checkoutData.scInfo)
                    // The argument is inverted, so the unavailable state is shown when
                    // scInfo.available is false.
                    findViewById<CheckoutSwitchLayout>(R.id.switchRewardsCredit).showScAvailable(!checkoutData.scInfo.available)
                }
                findViewById<CheckoutSwitchLayout>(R.id.switchRewardsCredit).setOnCheckedChangeListener(ActivityCheckedListener(this@CheckoutActivity, 2))
            }
        }
    }

    private fun initSubTotal(orderSummary: List<DisplayText>) {
        // The subtotal layout is made visible on every call, including when orderSummary is empty.
        findViewById<CheckoutSubTotalLayout>(R.id.layoutSubtotal).visibility = View.VISIBLE
        findViewById<CheckoutSubTotalLayout>(R.id.layoutSubtotal).bindSubTotal(orderSummary)
    }
}
