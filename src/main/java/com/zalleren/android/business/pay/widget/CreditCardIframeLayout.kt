/*
 * Adds currency selection and a billing-address section to a credit-card payment method, and
 * changes how both behave depending on the pay channel and on showFormLayout. initEvent must run
 * first because it connects inputCurrency and billAddressLayout. After that, bindData,
 * loadBillingAddress and setCheck update the shared checked flag. That flag is combined with
 * showFormLayout in checkBillingAddress to decide whether the address section is shown as checked.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.util.AttributeSet
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.config.rpcSuccess
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.common.PayChannelEnum

class CreditCardIframeLayout(context: Context, attributeSet: AttributeSet? = null) :
    AbsPayMethodLayout(context, attributeSet) {


    override fun getLayoutId() = R.layout.item_payment_method_credit_iframe

    private lateinit var billAddressLayout: BillAddressLayout

    /**
     * In form mode, a failed billing-address load on the STR channel sets this flag to true. A
     * later setCheck call that is not a right-button click sets it back to false.
     */
    var checked : Boolean = false
    override fun initEvent(context: Context, attributeSet: AttributeSet?) {
        this.inputCurrency = findViewById(R.id.currencySelect)
        billAddressLayout = findViewById(R.id.billAddressLayout)
        billAddressLayout.enableAddress(true)
    }

    override fun bindData(model: PayMethodMultiModel) {
        super.bindData(model)
        // When the form is not shown, the address section is placed at the front.
        billAddressLayout.isPayFrontLocation = !showFormLayout
        inputCurrency?.mPayMethodName = payMethodName
        if (payMethodInfo?.getPayChannel() == PayChannelEnum.IGN_CC_IFRAME_CHANNEL.toString()) {
            billAddressLayout.updateIngenicoOptStyle()
        }
    }

    /**
     * Without the form, the IGN channel depends only on the currency check. Other channels pass if
     * the currency check passes or the address dialog check returns false. With the form, the STR
     * channel with no billing address returns false only when the currency check fails and the
     * dialog check returns true. Every other case in form mode uses the currency check result.
     */
    override fun checkPayValidate(): Boolean {
        var checkValidate = false
        if (!showFormLayout) {
            if (payMethodInfo?.getPayChannel() == PayChannelEnum.IGN_CC_IFRAME_CHANNEL.toString()) {
                checkValidate = this.checkCurrencyValidate()
                return checkValidate
            }
            var billCheck = !billAddressLayout.checkBillingAddressDialog()
            if (this.checkCurrencyValidate() || billCheck) {
                checkValidate = true
            }
            return checkValidate
        }
        val billingAddressDTO = billAddressLayout.billingAddress
        if (payMethodInfo?.getPayChannel() == PayChannelEnum.STR_CC_IFRAME_CHANNEL.toString() && billingAddressDTO == null) {
            if (!this.checkCurrencyValidate()) {
                var billCheck = billAddressLayout.checkBillingAddressDialog()
                if (billCheck) {
                    return checkValidate
                }
            }
            checkValidate = true
        } else {
            checkValidate = this.checkCurrencyValidate()
        }
        return checkValidate
    }

    override fun loadBillingAddress(billingAddress: GetBillingAddressDetailFakeResp?) {
        super.loadBillingAddress(billingAddress)
        // A successful response updates the address before setData runs. The else branch only runs
        // in form mode.
        if (billingAddress != null && billingAddress.hasResult() && billingAddress.result?.code?.rpcSuccess() == true) {
            refreshBillingAddress(billingAddress.data)
        } else if (showFormLayout) {
            if (payMethodInfo?.getPayChannel() == PayChannelEnum.STR_CC_IFRAME_CHANNEL.toString()) {
                Track.getSingleton().GAEventTrack(40, "myaccount", "pay_code", "show", "billing_load_error", null)
                checked = true
                billAddressLayout.updateIngenicoOptStyle()
            }
        }
        // This runs on every path, including a null response. A missing prompt text is passed as
        // an empty string.
        billAddressLayout.setData(orderId, checkBillingAddress(), billingAddress, payMethodInfo?.getPromptText() ?: "")
    }

    override fun payResultInfo(): PayResultInfo {
        return PayResultInfo()
    }

    override fun refreshBillingAddress(addressDTO: Address) {
        super.refreshBillingAddress(addressDTO)
        billAddressLayout.refreshBillingAddress(addressDTO)
        // In form mode, refreshing the address unchecks the address section and reapplies the
        // option style.
        if (showFormLayout) {
            billAddressLayout.setCheck(false)
            billAddressLayout.updateIngenicoOptStyle()
        }
    }

    override fun setCheck(isChecked: Boolean, rightBtnClick: Boolean, isFirst: Boolean) {
        super.setCheck(isChecked, rightBtnClick, isFirst)
        checked = isChecked
        // On a right-button click, checked keeps the value that was just passed in, and the
        // address section is left unchanged.
        if (rightBtnClick) return
        if (showFormLayout) {
            checked = false
        } else {
            // This branch only runs when showFormLayout is false. In that case
            // checkBillingAddress() evaluates to false, so the address section is set to
            // unchecked.
            billAddressLayout.setCheck(
                checkBillingAddress()
            )
        }
    }

    /**
     * This is true only in form mode while checked is set, for example right after a failed load
     * on the STR channel.
     */
    private fun checkBillingAddress() = showFormLayout && checked
}
