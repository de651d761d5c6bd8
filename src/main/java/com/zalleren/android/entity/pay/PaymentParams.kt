/*
 * Holds the inputs for one payment request as a single mutable value object; only orderId must be
 * supplied, and every other field starts at a default, so callers set just the fields a given
 * payment needs.
 */
package com.zalleren.android.entity.pay

import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO
import com.velsatia.protoapi.cashdesk.CardInfo
import com.velsatia.protoapi.cashdesk.PayNameReqData
import com.velsatia.protoapi.cashdesk.Request3DSParam
import com.velsatia.protoapi.common.InterfaceModeEnum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.TaxCodeOrIdCardTypeEnum

/**
 * All properties are vars in a data class, so equals, hashCode and copy cover every field, and an
 * instance changed after being put in a hash-based collection may no longer be found there.
 */
data class PaymentParams(
        var orderId: Long,
        var payNameCode: PayNameEnum = PayNameEnum.PAY_NAME_UNKNOWN,
        var payNameCodeStr: String = "",
        var riskSessionId: String? = null,
        var cardInfo: CardInfo? = null,
        var installmentInfo: CalculateInstallmentDTO? = null,
        var request3Ds: Request3DSParam? = null,
        var bankCode: String? = null,
        var taxCodeOrIdCardTypeEnum: TaxCodeOrIdCardTypeEnum? = null,
        var taxCodeOrIdCard: String? = null,
        var returnUrl: String? = null,
        var cancelUrl: String? = null,
        var authToken: String? = null,
        var phoneCode: PhoneCodeParams? = null,
        var interfaceMode: InterfaceModeEnum = InterfaceModeEnum.INTERFACE_MODE_NORMAL,
        var payChannel: String = "",
        var requestType: Int = 2,
        var paymentLocation: String = "PaymentActivity",
        var screenName :String ="",
        var payNameReqData: PayNameReqData? = null
) {
    /**
     * Groups the inputs held under phoneCode; phone and firebaseToken may stay null, while smsCode
     * is non-null and starts as an empty string.
     */
    data class PhoneCodeParams(
        var phone: String? = null,
        var firebaseToken: String? = null,
        var smsCode: String = ""
    )
}
