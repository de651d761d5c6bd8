package com.zalleren.android.business.checkout

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.google.android.gms.wallet.PaymentData
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.pay.GooglePayResp
import com.zalleren.android.business.pay.GooglePayToken
import com.zalleren.android.business.pay.PayMethodGooglePayModel
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.isUpVersionSupped
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.entity.pay.PaymentParams
import com.zalleren.android.business.listing.view.VerticalImageSpan
import com.zalleren.util.GsonUtils
import com.velsatia.protoapi.cashdesk.CardInfo
import com.velsatia.protoapi.cashdesk.CkoTokenDTO
import com.velsatia.protoapi.cashdesk.GooglePayDTO
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.cashdesk.PayNameReqData
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayTypeEnum
import com.velsatia.protoapi.order.CheckedProduct
import com.velsatia.protoapi.order.OrderProduct
import org.json.JSONObject
import java.util.Random

class CheckoutActivity : BaseActivityV2() {
    private lateinit var payTypeEnum: PayTypeEnum
    var orderId = 0L
    private val randomTrack = Random().nextInt(10)

    var payParams: PaymentParams? = null

    var googlePayMethodModel: PayMethodGooglePayModel? = null
    var googlePayResultInfo: PayResultInfo? = null

    private fun requestPay(payInfo: PayNameDTO, payResultInfo: PayResultInfo, ckoTokenList: List<CkoTokenDTO>?) {
        // Works on a copy so the shared payParams keeps its base values and each attempt fills in
        // only its own payment fields; if payParams is null, a null payEvent is posted.
        val payParams = this.payParams?.copy()
        val cardInfo = CardInfo.newBuilder()
            .setCardNo(payResultInfo.cardNo)
            .setCardTypeId(payResultInfo.cardTypeId)
            .setCardTypeCode(payResultInfo.cardTypeCode)
            .setExpiredDate(payResultInfo.expiredDate)
            .setSecurityCode(payResultInfo.securityCode)
            .setName(payResultInfo.name)
            .build()
        payParams?.apply {
            // payNameCode is only overwritten for methods that fail isUpVersionSupped; otherwise
            // the existing code in the copied params is kept, while payNameCodeStr is always set.
            if (!payInfo.isUpVersionSupped()) {
                this.payNameCode = payInfo.payNameCode
            }
            this.payNameCodeStr = payInfo.payNameCodeStr
            this.cardInfo = cardInfo
            taxCodeOrIdCardTypeEnum = payResultInfo.taxCodeOrIdCardTypeEnum
            taxCodeOrIdCard = payResultInfo.taxCodeOrIdCard
            installmentInfo = payResultInfo.installmentInfo
            bankCode = payResultInfo.bankCode
            authToken = payResultInfo.kalrnaToken
            phoneCode = payResultInfo.phoneCode
            interfaceMode = payResultInfo.interfaceMode
            requestType = 5
            payChannel = payInfo.payChannel
            // Google Pay data takes precedence: CKO tokens are only attached when there is no
            // googlePayResp, and payNameReqData is left unchanged when both are absent.
            payResultInfo.googlePayResp?.let {
                val googlePay = PayNameReqData.newBuilder().setGooglePay(
                    GooglePayDTO.newBuilder()
                        .setSignature(it.token?.signature)
                        .setProtocolVersion(it.token?.protocolVersion)
                        .setSignedMessage(it.token?.signedMessage)
                        .build()
                ).build()
                payNameReqData = googlePay
            } ?: ckoTokenList?.let {
                payNameReqData = PayNameReqData.newBuilder().addAllCko(ckoTokenList).build()
            }
        }
        // Stored before posting the event so later handling of the pay result can see which pay
        // type was requested.
        payTypeEnum = payInfo.payType
        viewModel.payEvent.value = payParams

        // randomTrack is fixed per activity instance (0..9), so every click from the same screen
        // reports the same bucket.
        PaymentTrackHelper.trackPaymentButtonClick(
            screenName(),
            orderId,
            payInfo.payNameCode,
            randomTrack
        )
    }

    // Handles the result of the Google Pay sheet.
    private fun resolvePaymentForResult(result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                // Every step in this chain is null-checked; if the intent, PaymentData,
                // payMethodInfo or googlePayResultInfo is missing, nothing happens and no dialog
                // is shown.
                result.data?.let { intent ->
                    PaymentData.getFromIntent(intent)?.let { googlePayData ->
                        googlePayMethodModel?.payMethodInfo?.let { payMethodData ->
                            googlePayResultInfo?.let { payResultInfo ->
                                val tokenJO = JSONObject(googlePayData.toJson())
                                // Drills into the Google Pay response JSON as
                                // paymentMethodData.tokenizationData.token;
                                // getJSONObject/getString throw JSONException if any level is
                                // absent, and nothing here catches it.
                                val paymentMethodData = tokenJO.getJSONObject("paymentMethodData")
                                val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
                                // The token is itself a JSON string, parsed again below into
                                // GooglePayToken for its signature, protocolVersion and
                                // signedMessage.
                                val paymentToken = tokenizationData.getString("token")
                                Track.getSingleton().GAEventTrack(
                                    40,
                                    screenName(),
                                    PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                                    "CreateGoogleToken_Succ",
                                    "", null,
                                )
                                // Setting googlePayResp here is what makes requestPay build a
                                // GooglePay request instead of a CKO token request, since
                                // ckoTokenList is passed as null.
                                payResultInfo.googlePayResp =
                                    GooglePayResp(
                                        GsonUtils.getGsonInstance().fromJson(paymentToken, GooglePayToken::class.java)
                                    )
                                showLoadingDialog()
                                requestPay(payMethodData, payResultInfo, null)
                            }
                        }
                    }
                }
            }

            // A cancelled sheet is treated as a failed payment, offering the same continue or
            // cancel order choices.
            RESULT_CANCELED -> {
                Track.getSingleton().GAEventTrack(
                    40,
                    screenName(),
                    PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                    "LoadGooglePay_Cancel",
                    "", null,
                )
                val message = getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
                showPayErrorDialog(message, null)
            }
        }
    }

    private fun showEditMsgDialog(b: List<String>) {
        // The dialog instance is reused, so it is dismissed first to avoid stacking a second show
        // on a visible dialog.
        editMsgDialog.dismiss()
        editMsgDialog.run {
            message(null, resources.getString(R.string.dear_customer__in_order_to_provide_a_better_shipping_service_please_correct_this_address))
            positiveButton(R.string.edit_shipping_address, null, {
                checkoutPresenter.run {
                    AddressActivity.openActivity(
                        this@CheckoutActivity,
                        addressInfo?.clearInvalidAddressInfo(b), 23213,
                        scene = AddressSource.CHECKOUT
                    )
                }
            }, null, null)
            // Not cancelable, so the user must go through the edit address action.
            cancelable(false)
            show()
        }
    }

    private fun showContinueProductDialog(products: List<OrderProduct>, newItems: List<CheckedProduct>) {
        // The country name is force-unwrapped; a missing address or country throws here.
        errorProductDialog.showContinuePurchaseDialog(products, checkoutPresenter.addressInfo?.country?.name!!)
        errorProductDialog.apply {
            // Replaces the checked items with only newItems before reloading checkout data.
            setOnTopButtonClickListener { ArrayList(newItems).run { checkoutPresenter.req.setCheckedItems(this) }; errorProductDialog.dismiss(); showLoadingDialog(); checkoutPresenter.modifyCheckoutInfo(::bindCheckoutData, ::getCheckoutError) }
            setOnBottomButtonClickListener {
                finish()
            }
            setBottomText(this@CheckoutActivity.resources.getString(R.string.back_to_cart))
        }
    }

    private fun showBackCartDialog(products: List<OrderProduct>) {
        // Same force-unwrap as in showContinueProductDialog; the only action leaves checkout.
        errorProductDialog.showBackCartDialog(products, checkoutPresenter.addressInfo?.country?.name!!, type)
        errorProductDialog.setOnTopButtonClickListener { errorProductDialog.dismiss(); finish() }
    }

    private fun showNetWorkErrorDialog(message: String?) {
        hideLoadingDialog()
        // The message argument is ignored; a fixed error string is always shown.
        dialog.message(R.string.errormsg, null)
        dialog.show()
    }

    private fun showMessageDialog() {
        dialog.show()
    }

    private fun showPayErrorDialog(message: String?, channel: String?) {
        EzDialog(this).apply {
            title(R.string.sorry_payment_fail, null)
            message(null, message)
            cancelable(false)
            // For PayPal the only button cancels the order; other methods get Continue plus a
            // separate cancel button.
            if (checkoutPresenter.isPayPalMethod()) {
                positiveButton(
                    R.string.Cancel, null, {
                        showLoadingDialog()
                        presenter.cancelOrder(orderId, {
                            showCancelOrderSuccess()
                        }, {
                            showCancelOrderFail()
                        })
                    }, R.drawable.shape_ez_dialog_cancel, R.color.color_66
                )
            } else {
                positiveButton(
                    R.string.Continue, null, {
                        dismiss()
                    }, null, null
                )
            }
            if (!checkoutPresenter.isPayPalMethod())
                negativeButton(
                    R.string.cancel, null, {
                        showLoadingDialog()
                        presenter.cancelOrder(orderId, {
                            showCancelOrderSuccess()
                        }, {
                            showCancelOrderFail()
                        })
                    }, null
                )
        }.show()
    }

    private fun showPayPalPSD2Dialog(link: String?) {
        link?.apply {
            val desc = getString(R.string.paypal_over_capture_tips)
            val logoDrawable = AppCompatResources.getDrawable(this@CheckoutActivity, R.drawable.icon_paypal_logo)?.apply {
                // Bounds must be set or the image span draws with zero size.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            val sb = getString(R.string.redirect_to_paypal)
            // Two trailing spaces give room for the logo span, which covers the second of them,
            // from sb.length + 1 to the end.
            val str = sb + "  "
            SpannableString(str).let { spannableBody ->
                logoDrawable?.run {
                    val start = sb.length + 1
                    val end = spannableBody.length
                    spannableBody.setSpan(VerticalImageSpan(this), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                EzDialog(this@CheckoutActivity).apply {
                    view.findViewById<TextView>(com.ador.android.R.id.btnSubmit).run {
                        setTextColor(ContextCompat.getColor(this@CheckoutActivity, R.color.color_333333))
                        typeface = Typeface.DEFAULT_BOLD
                    }
                    view.findViewById<TextView>(com.ador.android.R.id.tvMessage).run {
                        gravity = Gravity.START
                        setPadding(0, getDp(5), 0, 0)
                    }
                    message(null, desc)
                    positiveButton(null, spannableBody, { openPayLink(this@CheckoutActivity, link, null, 2) }, R.drawable.shape_paypal_redirect_bg, null)
                    cancelable(false)
                    // Closing the dialog also finishes the activity, since the order cannot
                    // continue without the redirect.
                    rightClose {
                        it.dismiss()
                        finish()
                    }
                }.show()
            }
        }
    }
}
