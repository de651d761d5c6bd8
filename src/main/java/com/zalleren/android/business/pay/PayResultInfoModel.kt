/*
 * Holds the payment outcome shown in the result list's payment info row; every field is mutable
 * with a default, so it can be built empty and filled later.
 */
package com.zalleren.android.business.pay

import com.zalleren.android.entity.pay.PayResultType
import com.zalleren.android.entity.pay.PaymentOrderInfo
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.PaymentStatusEnum

/**
 * Default status is SUCCESSED, paired with an unknown pay method.
 */
class PayResultInfoModel(
    var orderId: Long = 0L, // 订单ID
    var payNameCode: PayNameEnum = PayNameEnum.PAY_NAME_UNKNOWN, //支付方式CODE
    var paymentStatus: PaymentStatusEnum = PaymentStatusEnum.SUCCESSED, //支付状态
    var payInfos: MutableList<PaymentOrderInfo> = mutableListOf(),
    var ticketUrl: String = "",
    var ticketText: String = "",
    var paymentStatusDesc: String = "",
    var tips: String = "",
    var payChannel: String = "", // 渠道支付商ID
) : PayResultMultiModel(PayResultType.PAYMENT_INFO)
