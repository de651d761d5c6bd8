/*
 * Base layout for a credit-card payment method, built on AbsPayMethodLayout. On construction it
 * registers itself as a lifecycle observer of the host AppCompatActivity. Billing-address
 * responses are passed to the optional billAddressLayout, and a successful response also prefills
 * the cardholder name field. The security code label opens a tip dialog. The method label shows
 * the masked last four card digits when PayCreditRegex accepts the selected card type, and falls
 * back to the default label otherwise. The three input and address views are nullable, and each
 * step that uses one is skipped while it is null.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.telnedor.litbcore.widget.ezdialog.customView
import com.zalleren.android.R
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.showSubLabelText
import com.zalleren.android.business.pay.config.PayCreditRegex
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.config.rpcSuccess
import com.zalleren.android.extensions.getAttachedActivity
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.cashdesk.CardTypeDTO

abstract class AbsCreditCardLayout(
    context: Context, attributeSet: AttributeSet? = null
) : AbsPayMethodLayout(context, attributeSet), LifecycleObserver {
    /**
     * The code of this card type is passed to the regex check, and its logoUrl becomes the label
     * icon in the masked label.
     */
    var selectCardInfo: CardTypeDTO? = null
    /**
     * Forwarded to billAddressLayout.setData on every loadBillingAddress call.
     */
    var checked = false
    var billAddressLayout: BillAddressLayout? = null
    var inputCreditName: PaymentFormLayout? = null
    var inputCreditCvn: PaymentFormLayout? = null

    /**
     * Throws IllegalStateException unless the attached activity is an AppCompatActivity, so the
     * layout can only be built inside one.
     */
    init {
        (getAttachedActivity() as? AppCompatActivity ?: throw IllegalStateException()).lifecycle.addObserver(this)
    }

    /**
     * Resolved on first access and checked the same way as in init.
     */
    val activity: AppCompatActivity by lazy {
        getAttachedActivity() as? AppCompatActivity ?: throw IllegalStateException()
    }

    override fun bindData(model: PayMethodMultiModel) {
        super.bindData(model)
        // Runs after super.bindData, so it reads showFormLayout as it stands once the base class
        // has bound the model.
        billAddressLayout?.isPayFrontLocation = !showFormLayout
    }

    /**
     * Returns true when there is no billAddressLayout, so a missing address section does not block
     * the check.
     */
    open fun checkBillingAddressDialog() = billAddressLayout?.checkBillingAddressDialog() ?: true

    override fun loadBillingAddress(response: GetBillingAddressDetailFakeResp?) {
        super.loadBillingAddress(response)
        // The address is refreshed only when a result exists and its code passes rpcSuccess.
        // Otherwise the current fields stay as they are.
        if (response != null && response.hasResult()) {
            val code = response.result?.code
            if (code != null && rpcSuccess(code)) {
                refreshBillingAddress(response.data)
            }
        }

        // Runs whether or not the response succeeded, and even when it is null.
        billAddressLayout?.setData(
            orderId = orderId,
            checked = checked,
            response = response,
            methodName = payMethodInfo?.promptText.orEmpty()
        )
    }

    override fun refreshBillingAddress(address: Address) {
        super.refreshBillingAddress(address)
        // Both names must be non-null. For example, "Ana" and "Li" give "Ana Li".
        if (address.firstName != null && address.lastName != null) {
            inputCreditName?.setText(
                address.firstName + " " + address.lastName
            )
        }
        billAddressLayout?.refreshBillingAddress(address)
    }

    /**
     * Call this only after inputCreditCvn is assigned, or it does nothing.
     */
    fun setSecurityCode() {
        if (null != inputCreditCvn) {
            val drawable: Drawable? = ContextCompat.getDrawable(
                context, R.drawable.icon_question_product
            )
            drawable?.apply {
                // setCompoundDrawables draws using the drawable's own bounds, so without this step
                // the icon would not appear.
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
            inputCreditCvn?.getTitleLabel()?.setCompoundDrawables(
                null, null, drawable, null
            )
            inputCreditCvn?.getTitleLabel()?.setOnClickListener {
                showSecurityCode()
            }
        }
    }

    open fun showSecurityCode() {
        val tipsView = LayoutInflater.from(context).inflate(
            R.layout.item_payment_security_code_tips, null
        )
        val creditCardTipsText = context.getString(R.string.this_code_is_a_3_or_4_digit_printed_on_the_back_front_of_your_credit_cards)
        // Fills any format argument in the resource with an empty string before the text is
        // rendered as HTML.
        val creditCardTips = String.format(creditCardTipsText, "")
        tipsView.findViewById<AppCompatTextView>(R.id.tvCodeTips)
            .text = creditCardTips.formatAsHtml()
        val dialog = EzDialog(context)
        dialog.customView(customView = tipsView)
        dialog.rightClose {
            dismiss()
        }
        dialog.show()
    }

    open fun changeMethodLabel(cardNo: String) {
        if (PayCreditRegex.regexCredit(context, payResultInfo(), selectCardInfo?.code)) {
            // Only card numbers longer than 4 characters are masked: "4111111111111111" becomes
            // "****1111", and 4 or fewer characters give an empty label.
            val textTips = if (cardNo.length > 4) {
                val cardNumber = cardNo.substring(cardNo.length - 4)
                StringBuilder().run {
                    append("****")
                    append(cardNumber)
                    toString()
                }
            } else {
                ""
            }
            // The card list is cleared here, unlike in methodLabelDefault, which passes
            // payMethodInfo's cardListList.
            payMethod?.bindData(
                labelIcon = selectCardInfo?.logoUrl,
                labelText = textTips,
                subLabelText = payMethodInfo?.showSubLabelText(),
                cardList = null,
                payNameCode = payMethodInfo?.payNameCodeValue ?: 0,
                showFromLayout = showFormLayout,
                payChannel = payMethodInfo?.payChannel
            )
        } else {
            methodLabelDefault()
        }
    }

    /**
     * Rebuilds the label from payMethodInfo's logo, prompt text and card list. It is used when the
     * regex check fails.
     */
    open fun methodLabelDefault() {
        payMethod?.bindData(
            labelIcon = payMethodInfo?.logoUrl,
            labelText = payMethodInfo?.promptText,
            subLabelText = payMethodInfo?.showSubLabelText(),
            cardList = payMethodInfo?.cardListList,
            payNameCode = payMethodInfo?.payNameCodeValue ?: 0,
            showFromLayout = showFormLayout,
            payChannel = payMethodInfo?.payChannel
        )
    }

    companion object {
        /** DispatchingClickListener's case 5: the security code label shows the security code tip. */
        @JvmStatic
        fun onCreditCardLayoutClick(layout: AbsCreditCardLayout, view: View) {
            // Because this goes through showSecurityCode, a subclass that overrides that method
            // also changes what this click does.
            layout.showSecurityCode()
        }
    }
}
