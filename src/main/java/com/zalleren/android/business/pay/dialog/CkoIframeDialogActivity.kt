/*
 * Shows a card-entry dialog built on the Checkout.com PaymentForm view, configured from the
 * parameters held in CkoPayMediator. Each tokenisation result becomes a CkoTokenDTO in the
 * mediator's shared list. onCreate empties that list, reads ckoParams and then configures the
 * form. The form's callback shows and hides the loading dialog and closes the activity. A
 * submission ends with RESULT_OK only after two tokens are in the list, because the first token
 * triggers a second press of the pay button.
 */
package com.zalleren.android.business.pay.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.checkout.android_sdk.PaymentForm
import com.checkout.android_sdk.Response.CardTokenisationFail
import com.checkout.android_sdk.Response.CardTokenisationResponse
import com.checkout.android_sdk.Utils.CardUtils
import com.checkout.android_sdk.Utils.Environment
import com.checkout.android_sdk.network.NetworkError
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.velsatia.protoapi.cashdesk.CkoClientParam
import com.velsatia.protoapi.cashdesk.CkoTokenDTO
import com.zhihu.matisse.internal.utils.UIUtils

class CkoIframeDialogActivity : BaseActivityV2() {

    private var ckoToken: CkoClientParam? = null
    /**
     * Lazy lookup, so it must first be read after setContentView; a null found before the layout
     * exists would be cached.
     */
    private val paymentForm by lazy {
        findViewById<PaymentForm?>(R.id.pf_cko)
    }

    private fun createPaymentCallback(): PaymentForm.PaymentFormCallback {
        return object : PaymentForm.PaymentFormCallback {
            override fun onFormSubmit() {
                // show loading dialog
                showLoadingDialog()
            }

            override fun onTokenGenerated(response: CardTokenisationResponse?) {
                if (response != null) {
                    // A null issuer country is sent as an empty string, and expiry month and year
                    // are sent as their string form; a null response is ignored.
                    val ckoTokenDto = CkoTokenDTO.newBuilder().setType(response.type)
                        .setToken(response.token)
                        .setScheme(response.scheme)
                        .setBin(response.bin)
                        .setLast4(response.last4)
                        .setIssuerCountry(response.issuerCountry ?: "")
                        .setExpiryMonth(response.cardExpiryMonth.toString())
                        .setExpiryYear(response.cardExpiryYear.toString())
                        .build()
                    val ckoTokenList = CkoPayMediator.ckoTokenList
                    // With a cleared list, the first token is stored and the pay button is clicked
                    // again, which submits the form a second time. The second token reaches the
                    // else branch, so the list holds two entries before RESULT_OK is set.
                    if (ckoTokenList.isEmpty()) {
                        ckoTokenList.add(ckoTokenDto)
                        findViewById<View?>(R.id.pay_button)?.performClick()
                    } else {
                        ckoTokenList.add(ckoTokenDto)
                        hideLoadingDialog()
                        paymentForm?.clearForm()
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }

            override fun onNetworkError(error: NetworkError?) {
                hideLoadingDialog()
            }

            override fun onError(response: CardTokenisationFail?) {
                hideLoadingDialog()
            }

            /**
             * Finishes without setResult, so the caller receives the default cancelled result.
             */
            override fun onBackPressed() {
                hideLoadingDialog()
                finish()
                paymentForm?.clearForm()
            }
        }
    }

    private fun initConfigParams(paymentForm: PaymentForm) {
        // Relies on ckoToken having been read in onCreate first; if it is null, no environment or
        // key is set on the form.
        refreshCkoToken()
        paymentForm.mSubmitFormListener = createPaymentCallback()
        paymentForm.setAcceptedCard(arrayOf(CardUtils.Cards.VISA, CardUtils.Cards.MASTERCARD, CardUtils.Cards.AMEX))
        paymentForm.setAcceptedCardsLabel(paymentForm.context.getString(R.string.label_accepted_cards))
        paymentForm.setCardLabel(paymentForm.context.getString(R.string.placeholder_card_number))
        paymentForm.setDateLabel(paymentForm.context.getString(R.string.label_expiration_date))
        paymentForm.setCvvLabel(paymentForm.context.getString(R.string.placeholder_cvv))
        paymentForm.includeBilling(false)
        paymentForm.setPayButtonText(paymentForm.context.getString(R.string.done))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.marginStart = UIUtils.dp2px(paymentForm.context, 12f)
        layoutParams.marginEnd = UIUtils.dp2px(paymentForm.context, 12f)
        layoutParams.topMargin = UIUtils.dp2px(paymentForm.context, 10f)
        paymentForm.setPayButtonLayout(layoutParams)

        // Runs on every layout change of the pager, so hiding the toolbar and restyling the helper
        // text and pay button are reapplied each time the form lays out again. The lookups search
        // under the pager view.
        paymentForm.findViewById<ViewPager?>(com.ador.android.R.id.view_pager)
            ?.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                v?.apply {
                    findViewById<View?>(R.id.my_toolbar)?.apply {
                        visibility = View.GONE
                    }
                    findViewById<TextView?>(R.id.accepted_card_helper)?.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                        textSize = 15f
                    }
                    findViewById<Button?>(R.id.pay_button)?.apply {
                        setBackgroundResource(R.drawable.rect_solid_e33124_radius_4)
                        isAllCaps = false
                    }
                }
            }
    }

    private fun initView() {
        // A tap on the outer container closes the dialog.
        findViewById<View?>(R.id.fl_container)?.setOnClickListener { finish() }
        // consumes clicks on the content so only taps outside it close the dialog
        findViewById<View?>(R.id.cl_content)?.setOnClickListener { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the slide-up enter animation is applied when the
        // activity opens.
        overridePendingTransition(R.anim.push_up_in, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cko_iframe_layout)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.0f).init()
        // Emptied before the form is set up so the empty-list check in onTokenGenerated starts
        // fresh for this dialog.
        CkoPayMediator.clearToken()
        ckoToken = CkoPayMediator.ckoParams
        initView()
        paymentForm?.run {
            initConfigParams(this)
        }

    }

    private fun refreshCkoToken() {
        ckoToken?.apply {
            // Only the exact string PRODUCTION selects LIVE; any other value, including null,
            // falls back to SANDBOX.
            val environment = if (this.environment == "PRODUCTION") Environment.LIVE else Environment.SANDBOX
            paymentForm?.setEnvironment(environment)
            paymentForm?.setKey(publickey)
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears entered card data whenever the activity stops, which also happens after finish.
        paymentForm?.clearForm()
    }

    companion object {
        /** The shared click of StaticDispatchClickListener.ckoIframeClick: a tap on the content does nothing. */
        @JvmStatic
        fun onCkoIframeClick(view: View) {
        }

        /** DispatchingClickListener's case 4: a tap outside the content closes the dialog. */
        @JvmStatic
        fun onCloseClick(activity: CkoIframeDialogActivity, view: View) {
            activity.finish()
        }
    }
}
