/*
 * Turns cashier payment data into screen models, labels and callback URLs. The URL getters join a
 * path segment onto the match interface host. Several predicates classify a PayNameDTO, and two
 * mappers use them to turn a list of pay names into PayMethodMultiModel subclasses. Another mapper
 * turns a status response into a PayResultInfoModel with detail rows, a tip and a ticket link. All
 * user-facing text goes through the private getString, so strings come from the top activity when
 * there is one.
 */
package com.zalleren.android.business.pay

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import androidx.annotation.StringRes
import com.telnedor.litbcore.utils.toSafeDouble
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.entity.pay.PaymentOrderInfo
import com.zalleren.android.match.MatchInterfaceFactory
import com.velsatia.protoapi.cashdesk.CardTypeDTO
import com.velsatia.protoapi.cashdesk.OrderInfoDTO
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp
import com.velsatia.protoapi.common.FormTypeEnum
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.PayTypeEnum
import com.velsatia.protoapi.common.PaymentStatusEnum
import com.velsatia.protoapi.common.PromptTypeEnum
import java.util.Collections

val PAYMENT_RETURN_URL: String get() = "pay".appCaller() + "?ltstatus=true"
val PAYMENT_CANCEL_URL: String get() = "pay".appCaller() + "?ltstatus=false"
val PAYMENT_RETURN_ORDER_LIST_URL: String get() = "orderList".appCaller() + "?ltstatus=true"
val PAYMENT_CANCEL_ORDER_LIST_URL: String get() = "orderList".appCaller() + "?ltstatus=false"
val PAYPAL_PAYMENT_RETURN_URL: String get() = "paypal".appCaller() + "?ltstatus=true"
val PAYPAL_PAYMENT_CANCEL_URL: String get() = "paypal".appCaller() + "?ltstatus=false"
/**
 * The receiver becomes the last path segment under statics/app_caller on the host reported by
 * MatchInterfaceFactory.
 */
fun String.appCaller(): String = "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/statics/app_caller/" + this

/**
 * A null receiver falls back to an empty channel and PAY_NAME_UNKNOWN, so it yields false;
 * otherwise true for card or store credit codes, or for a channel equal to the
 * IGN_CC_IFRAME_CHANNEL name ignoring case.
 */
fun PayNameDTO?.creditChannel(): Boolean {
    val payChannel = this?.payChannel ?: ""
    val payNameCode = this?.payNameCode ?: PayNameEnum.PAY_NAME_UNKNOWN
    return payNameCode == PayNameEnum.CREDIT_OR_DEBIT_CARD ||
            payNameCode == PayNameEnum.STORE_CREDIT ||
            (payChannel.equals(PayChannelEnum.IGN_CC_IFRAME_CHANNEL.name, true) ||
                    payChannel.equals(PayChannelEnum.IGN_CC_IFRAME_CHANNEL.name, true))
}

/**
 * True only when the raw code value is neither 0 nor -1 and no form type is set; the mappers use
 * it to decide whether an unlisted pay name still gets a generic model.
 */
fun PayNameDTO.isUpVersionSupped(): Boolean {
    return !unSupportPayNameCode().contains(payNameCodeValue) &&
            formType == FormTypeEnum.FORM_TYPE_NONE
}

/**
 * The candidate list is rebuilt on each call, because whether the iframe card counts depends on
 * this DTO's channel.
 */
fun PayNameDTO.isContainsSpecialForm(): Boolean {
    val specialForm = mutableListOf<PayNameEnum>()
    specialForm.add(PayNameEnum.CREDIT_OR_DEBIT_CARD)
    specialForm.add(PayNameEnum.KLARNA_PAY_LATER)
    specialForm.add(PayNameEnum.KLARNA_SLICE_IT)
    specialForm.add(PayNameEnum.KLARNA_PAY_IN_3_INSTALLMENTS)
    specialForm.add(PayNameEnum.BRAZIL_INSTALLMENTS)
    specialForm.add(PayNameEnum.PARCELAMENTO)
    specialForm.add(PayNameEnum.MEXICO_INSTALLMENTS)
    specialForm.add(PayNameEnum.PAGO_A_PLAZOS)
    specialForm.add(PayNameEnum.COD)
    // This is an exact, case-sensitive match on the enum's toString, unlike the ignore-case checks
    // in creditChannel and payNameOrChannel.
    if (payChannel != PayChannelEnum.IGN_CC_IFRAME_CHANNEL.toString()) specialForm.add(PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME)
    return specialForm.contains(payNameCode)
}

fun PayNameDTO.isCreditCardIframe(): Boolean {
    return payNameCode == PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME
}

/**
 * Raw pay name code values that isUpVersionSupped rejects.
 */
private fun unSupportPayNameCode(): List<Int> {
    return arrayListOf(0, -1)
}

/**
 * Pay types accepted by the mappers' fallback branch before they build a PayMethodNormalModel.
 */
private fun supportPayType(): List<PayTypeEnum> {
    //多种支付类型
    return arrayListOf(PayTypeEnum.PAY_TYPE_NORMAL, PayTypeEnum.PAY_TYPE_WEB_VIEW, PayTypeEnum.PAY_TYPE_BROWSER)
}

/**
 * Returns (show flag, (notice text, label)). For a disabled entry, only COD with codInfo puts a
 * prompt in the label slot, and the flag stays false. For an enabled entry with a COD charge, the
 * flag is true and both texts are filled. Every other case gives (false, ("", "")).
 */
fun PayNameDTO.showSubLabelText(): Pair<Boolean, Pair<String, CharSequence>> {
    if (this.disabled) {
        if (this.payNameCode == PayNameEnum.COD && this.codInfo != null) {
            // The prompt type picks which availability sentence is formatted, using the cash on
            // delivery name and promptAmount.
            when (this.codInfo.promptType) {
                PromptTypeEnum.PROMPT_TYPE_MORE -> {
                    return Pair(
                        false,
                        Pair(
                            "", String.format(
                                getString(R.string.cash_on_delivery_will_be_available_if_the_product_amount_is_below),
                                getString(R.string.cash_on_delivery),
                                this.codInfo.promptAmount
                            )
                        )
                    )
                }
                // Only the text before the first period of this resource is used as the format
                // string, so any later sentences in it are dropped.
                PromptTypeEnum.PROMPT_TYPE_LESS -> {
                    return Pair(
                        false,
                        Pair(
                            "", String.format(
                                getString(R.string.cash_on_delivery_will_be_available_if_the_product_amount_is_above).split(
                                    "."
                                ).getOrNull(0) ?: "%s",
                                getString(R.string.cash_on_delivery),
                                this.codInfo.promptAmount
                            )
                        )
                    )
                }
                else -> {
                    return Pair(false, Pair("", ""))
                }
            }
        }
        // Disabled entries that are not COD, or that lack codInfo, show nothing.
        return Pair(false, Pair("", ""))
    } else if (!TextUtils.isEmpty(this.codInfo.codCharge)) {
        // The fee is put into the resource's format placeholder to give the longer notice shown
        // beside the label.
        val disabledText = getString(R.string.a_non_refundable_fee_of_applies_on_cash_payment_to_save_on_this_amount_please_proceed_with_online_payment_methods)
            .format(this.codInfo.codCharge.toString())

        val spanText = "${getString(R.string.cod_fee)}: ${this.codInfo.codCharge}"
        // The three trailing spaces give the icon room: the ImageSpan covers the last two
        // characters, leaving one space before the icon. For "COD fee: 5" plus three spaces,
        // length 13, the span is 11 to 13.
        val spanText1 = "${spanText}   "
        val builder = SpannableStringBuilder()
        builder.append(spanText1)
        builder.setSpan(
            ImageSpan(BoxApplication.getInstance().applicationContext, R.drawable.duty_insurance_quetion_mark),
            spanText1.length - 2, spanText1.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        return Pair(true, Pair(disabledText, builder))
    }
    return Pair(false, Pair("", ""))
}

/**
 * Copies the identifiers, then builds detail rows and tips only for offline voucher or transfer
 * methods, and then may override tips by status.
 */
fun QueryPayStatusResp.mapper(): PayResultInfoModel {
    val model = PayResultInfoModel()
    model.orderId = orderInfo.orderId
    model.payNameCode = payNameCode
    model.paymentStatus = paymentStatus
    model.payChannel = payChannel?.name ?: ""
    // An empty rtnMsg falls back to the email summary text, using the logged-in user's email or an
    // empty string.
    model.paymentStatusDesc = if (TextUtils.isEmpty(rtnMsg)) {
        String.format(getString(R.string.well_send_an_email_to_summary), UserInfoManager.getInstance().getUserInfo()?.email ?: "")
    } else {
        rtnMsg
    }

    val payInfos = mutableListOf<PaymentOrderInfo>()
    var tips = ""
    var ticketUrl = ""
    var ticketText = ""
    // Only these four codes get rows, tips and ticket data here; other codes leave payInfos unset
    // and tips untouched until the status block below.
    when (payNameCode) {
        PayNameEnum.BOLETO, PayNameEnum.WIRETRANSFER, PayNameEnum.OXXO, PayNameEnum.MULTIBANCO -> {
            when (paymentStatus) {
                PaymentStatusEnum.INIT,
                PaymentStatusEnum.PROCESSING, -> {
                    payInfos.add(
                        PaymentOrderInfo(
                            "${getString(R.string.TotalAmount)}", "<strong>${orderInfo.realAmount}</strong>"
                        )
                    )
                    payInfos.add(PaymentOrderInfo(getString(R.string.OrderNumber) + ":", orderInfo.orderNo))
                    payInfos.add(PaymentOrderInfo(getString(R.string.PaymentMethod) + ":", payNameText))
                    // Each sub-result is checked on its own, so rows can build up from more than
                    // one. The ticket sources are checked in boleto, oxxo, multibanco order, and
                    // the last non-empty one sets ticketUrl and ticketText.
                    if (payNameResult != null) {
                        val boletoTicket = payNameResult.boletoTicket
                        if (boletoTicket != null
                            && !TextUtils.isEmpty(boletoTicket.number)
                        ) {
                            payInfos.add(
                                PaymentOrderInfo(
                                    getString(R.string.payment_code),
                                    boletoTicket.number
                                )
                            )
                            payInfos.add(
                                PaymentOrderInfo(
                                    getString(R.string.due_date) + ":",
                                    boletoTicket.expirationDate
                                )
                            )
                            payInfos.add(
                                PaymentOrderInfo(
                                    getString(R.string.boleto_for_qr_code),
                                    boletoTicket.barcode,
                                    true
                                )
                            )
                            ticketUrl = boletoTicket.ticketUrl
                            ticketText = getString(R.string.get_boleto_ticket)
                        }
                        // Transfer rows are added only when an account number is present; the
                        // other bank fields are added as they are, even if empty.
                        val transferInfo = payNameResult.transferInfo
                        if (transferInfo != null &&
                            !TextUtils.isEmpty(transferInfo.accountNo)
                        ) {
                            payInfos.add(PaymentOrderInfo(getString(R.string.company_name), transferInfo.companyName))
                            payInfos.add(PaymentOrderInfo(getString(R.string.account_number), transferInfo.accountNo))
                            payInfos.add(PaymentOrderInfo(getString(R.string.bank_name), transferInfo.bankName))
                            payInfos.add(PaymentOrderInfo(getString(R.string.bank_address), transferInfo.bankAddress))
                            payInfos.add(PaymentOrderInfo(getString(R.string.swift_code), transferInfo.swiftCode))
                        }
                        if (!TextUtils.isEmpty(payNameResult?.oxxoResp?.ticketUrl)) {
                            ticketUrl = payNameResult?.oxxoResp?.ticketUrl ?: ""
                            ticketText = getString(R.string.get_oxxo_ticket)
                        }
                        val multibancoResp = payNameResult.multibancoResp
                        if (multibancoResp != null && !TextUtils.isEmpty(multibancoResp.ticketUrl)) {
                            payInfos.add(PaymentOrderInfo(getString(R.string.Reference) + ":", multibancoResp.reference, isCopy = true))
                            payInfos.add(PaymentOrderInfo(getString(R.string.due_date) + ":", multibancoResp.expirationDate))
                            ticketUrl = multibancoResp.ticketUrl
                            ticketText = getString(R.string.get_you_multibanco_reference)
                        }
                    }
                    // payInfos reaches the model only for INIT and PROCESSING.
                    model.payInfos = payInfos
                    // MULTIBANCO gets no tip here; its tip comes from the status block further
                    // down.
                    when (payNameCode) {
                        PayNameEnum.WIRETRANSFER -> tips = getString(R.string.wire_transfer_description)
                        PayNameEnum.BOLETO -> tips = getString(R.string.please_go_to_boleto_authorized_agency_to_finish_the_transaction)
                        PayNameEnum.OXXO -> tips = getString(R.string.please_go_to_OXXO_authorized_agency_to_finish_the_transaction)
                        else -> {
                        }
                    }
                }
                PaymentStatusEnum.SUCCESSED -> {
                    when (payNameCode) {
                        PayNameEnum.WIRETRANSFER -> tips = getString(R.string.please_kindly_click_the_button_continue_purchase_to_choose_another_payment_method_for_finishing_the_payment)
                        else -> {
                        }
                    }
                }
                // Any failed voucher or transfer payment points the user to another method.
                PaymentStatusEnum.FAILED -> tips = getString(R.string.please_select_another_card_or_payment_method_to_pay)
                else -> {

                }
            }
            // tips is still "" when no branch set it, so these four codes get an empty tip written
            // to the model.
            model.tips = tips
        }
        else -> {
        }
    }
    // Always assigned, so both fields are empty unless a ticket source matched above.
    model.ticketUrl = ticketUrl
    model.ticketText = ticketText
    // Runs after the block above and only for non-final statuses. MULTIBANCO gets its reference
    // text, BOLETO, WIRETRANSFER and OXXO keep the tip set above, and every other code gets the
    // wait text. For example, PAYPAL PROCESSING gives the wait text, while BOLETO INIT keeps the
    // agency text.
    when (paymentStatus) {
        PaymentStatusEnum.SUCCESSED, PaymentStatusEnum.FAILED -> {

        }
        else -> {
            if (PayNameEnum.MULTIBANCO == payNameCode) {
                model.tips = getString(R.string.please_save_your_multibanco_reference_number_to_finish_payment_via_online_banking_atm_or_an_authorised_agent)
            } else if (payNameCode in arrayOf(PayNameEnum.BOLETO, PayNameEnum.WIRETRANSFER, PayNameEnum.OXXO)) {
            } else {
                model.tips = getString(R.string.it_will_take_a_few_minutes_for_us_to_confirm_the_transaction_status_with_the_payment_processor_please_kindly_wait)
            }
        }
    }
    return model
}

/**
 * 支付方式映射 通过接口请求后生成所有模型
 */
fun List<PayNameDTO>.mapper(
    orderInfo: OrderInfoDTO,
    cardList: List<CardTypeDTO>
): Pair<Int, List<PayMethodMultiModel>> {
    // Only entries that get a model are appended, so output positions can differ from input
    // positions; card and store credit entries are always skipped.
    val payMethodList: MutableList<PayMethodMultiModel> = mutableListOf()
    forEachIndexed { index, payNameDTO ->
        var model: PayMethodMultiModel? = null
        when (payNameDTO.payNameCode) {
            PayNameEnum.CREDIT_OR_DEBIT_CARD, PayNameEnum.STORE_CREDIT -> {
                // 信用卡和余额不生成模型
            }
            PayNameEnum.KLARNA_PAY_IN_3_INSTALLMENTS, PayNameEnum.KLARNA_PAY_LATER, PayNameEnum.KLARNA_SLICE_IT -> {
                model = PayMethodKlarnaModel()
            }

            PayNameEnum.BRAZIL_INSTALLMENTS, PayNameEnum.PAGO_A_PLAZOS,
            PayNameEnum.PARCELAMENTO, PayNameEnum.MEXICO_INSTALLMENTS -> {
                model = PayMethodCreditInstallmentsModel()
                // Installments are copied only when the DTO has some; otherwise the model keeps
                // its own default.
                if (payNameDTO.installmentsCount > 0) {
                    model.installments = payNameDTO.installmentsList
                }
            }
            PayNameEnum.PAYPAL_EXPRESS,
            PayNameEnum.COD,
            PayNameEnum.MULTIBANCO,
            PayNameEnum.PAYPAL,
            PayNameEnum.PRZELEWY24,
            PayNameEnum.OXXO -> {
                model = PayMethodNormalModel()
            }
            PayNameEnum.GOOGLE_PAY -> {
                // The Google Pay amount is parsed from the order's paymentAmount with
                // toSafeDouble, while setPayFrontMethodMapper takes it from a parameter.
                val precessAmount = orderInfo.paymentAmount.toSafeDouble()
                val gateway = payNameDTO.clientParam.googlePay.gateway
                val gatewayMerchantId = payNameDTO.clientParam.googlePay.gatewayMerchantId
                val priceAmount = GooglePaymentInfo(precessAmount, gateway, gatewayMerchantId)
                model = PayMethodGooglePayModel(priceAmount)
            }
            else -> {
                // An unlisted code gets an iframe model if it is the iframe card, or a normal
                // model if it passes isUpVersionSupped and has a supported pay type; otherwise it
                // is dropped.
                if (payNameDTO.isCreditCardIframe()) {
                    model = PayMethodCreditIframeModel()
                } else if (payNameDTO.isUpVersionSupped() && payNameDTO.payType in supportPayType()) {
                    model = PayMethodNormalModel()
                }
            }
        }
        // Every model gets the same cardList and orderInfo references plus its own DTO.
        model?.apply {
            this.cardList = cardList
            this.payMethodInfo = payNameDTO
            this.orderInfo = orderInfo
            payMethodList.add(this)
        }
    }

    // 默认选中的支付方式下标，没有则为 -1
    val selectPayMethod = payMethodList.mapIndexed { index, multiModel ->
        if (multiModel.payMethodInfo?.defaultPayName == true) index else null
    }.filterNotNull().lastOrNull() ?: -1
    // The index is the last model whose DTO has defaultPayName set, e.g. defaults at output
    // positions 1 and 3 give 3, and none gives -1.
    return Pair(selectPayMethod, payMethodList)
}

// 按指定的支付方式定位，需要时将其放到首位
fun List<PayNameDTO>.setPayFrontMethodMapper(
    orderInfo: OrderInfoDTO,
    cardList: List<CardTypeDTO>,
    payFrontMethodNameValue: Int,
    isPutToFirst: Boolean = true,
    paymentAmount: Double = 0.0
): Pair<Int, List<PayMethodMultiModel>> {
    // Uses the same per-entry branching as mapper; only the Google Pay amount source and the
    // choice of selected index differ.
    val payMethodList: MutableList<PayMethodMultiModel> = mutableListOf()
    forEachIndexed { index, payNameDTO ->
        var model: PayMethodMultiModel? = null
        when (payNameDTO.payNameCode) {
            PayNameEnum.CREDIT_OR_DEBIT_CARD, PayNameEnum.STORE_CREDIT -> {
                // 信用卡和余额不生成模型
            }
            PayNameEnum.KLARNA_PAY_IN_3_INSTALLMENTS, PayNameEnum.KLARNA_PAY_LATER, PayNameEnum.KLARNA_SLICE_IT -> {
                model = PayMethodKlarnaModel()
            }

            PayNameEnum.BRAZIL_INSTALLMENTS,
            PayNameEnum.PAGO_A_PLAZOS,
            PayNameEnum.PARCELAMENTO,
            PayNameEnum.MEXICO_INSTALLMENTS -> {
                model = PayMethodCreditInstallmentsModel()
                if (payNameDTO.installmentsCount > 0) {
                    model.installments = payNameDTO.installmentsList
                }
            }
            PayNameEnum.PAYPAL_EXPRESS,
            PayNameEnum.COD,
            PayNameEnum.MULTIBANCO,
            PayNameEnum.PAYPAL,
            PayNameEnum.PRZELEWY24,
            PayNameEnum.OXXO -> {
                model = PayMethodNormalModel()
            }
            PayNameEnum.GOOGLE_PAY -> {
                val gateway = payNameDTO.clientParam.googlePay.gateway
                val gatewayMerchantId = payNameDTO.clientParam.googlePay.gatewayMerchantId
                // The amount comes from the paymentAmount argument, so callers that omit it pass
                // 0.0.
                val priceAmount = GooglePaymentInfo(paymentAmount, gateway, gatewayMerchantId)
                model = PayMethodGooglePayModel(priceAmount)
            }
            else -> {
                if (payNameDTO.isCreditCardIframe()) {
                    model = PayMethodCreditIframeModel()
                } else if (payNameDTO.isUpVersionSupped() && payNameDTO.payType in supportPayType()) {
                    model = PayMethodNormalModel()
                }
            }
        }
        model?.apply {
            this.cardList = cardList
            this.payMethodInfo = payNameDTO
            this.orderInfo = orderInfo
            payMethodList.add(this)
        }
    }

    // 指定支付方式的下标，没有则为 -1
    val selectPayMethod = payMethodList.mapIndexed { index, multiModel ->
        if (multiModel.payMethodInfo?.payNameCode?.ordinal == payFrontMethodNameValue) index else null
    }.filterNotNull().lastOrNull() ?: -1
    // The match compares the enum ordinal with payFrontMethodNameValue, and the last match wins.
    // The swap trades places with the first item, e.g. [A, B, C] with a match at 2 becomes [C, B,
    // A].
    if (selectPayMethod != -1 && isPutToFirst) {
        Collections.swap(payMethodList, 0, selectPayMethod)
    }
    // With isPutToFirst set, 0 is returned whether or not a match was found; otherwise the match
    // index or -1 is returned.
    return when (isPutToFirst) {
        true -> Pair(0, payMethodList)
        else -> Pair(selectPayMethod, payMethodList)
    }
}

/**
 * True only for an enabled COD entry.
 */
fun PayNameDTO.showCod():Boolean=!this.disabled&&this.payNameCode==PayNameEnum.COD

/**
 * For either card iframe channel, matched ignoring case, the channel string itself is returned;
 * otherwise payNameCodeStr is returned, and a null receiver gives "".
 */
fun PayNameDTO?.payNameOrChannel():String{
    val payChannel = this?.payChannel ?: ""
    val messageType = if (payChannel.equals(PayChannelEnum.STR_CC_IFRAME_CHANNEL.name, true) ||
            payChannel.equals(PayChannelEnum.IGN_CC_IFRAME_CHANNEL.name, true)
    ) {
        payChannel
    } else {
        this?.payNameCodeStr ?: ""
    }
    return messageType
}

/**
 * The top activity is preferred so text is resolved with that activity's resources; the
 * application context is used when no activity is on top.
 */
private fun getString(@StringRes id: Int): String {
    return BoxApplication.getInstance().topActivity?.getString(id)
        ?: BoxApplication.getInstance().getString(id)
}

var PAYMENT_SCHEME = "${BoxApplication.getInstance().getString(R.string.DEEPLINK_SCHEME_LITB)}://${BoxApplication.getInstance().getString(
    R.string.payment_host)}"
