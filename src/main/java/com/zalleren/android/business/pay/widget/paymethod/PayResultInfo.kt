/*
 * Holds, in one mutable object, what a payment attempt gathers: card and bank details, installment
 * choice, tax or ID document, contact and cash-on-delivery data, the interface mode, and the
 * payment or Google Pay response.
 */
package com.zalleren.android.business.pay.widget.paymethod

import com.zalleren.android.business.pay.GooglePayResp
import com.zalleren.android.entity.pay.PaymentParams
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO
import com.velsatia.protoapi.cashdesk.CodInfo
import com.velsatia.protoapi.cashdesk.PayResp
import com.velsatia.protoapi.common.InterfaceModeEnum
import com.velsatia.protoapi.common.TaxCodeOrIdCardTypeEnum

/**
 * Every property has a default, so an empty instance can be built and filled field by field; the
 * nullable objects stay null until set, and securityCode starts as "0".
 */
data class PayResultInfo(
    var cardTypeId: Long = 0,
    var cardTypeCode: String = "",
    var cardNo: String = "",
    var expiredDate: String = "",
    var securityCode: String = "0",
    var name: String = "",
    var bankCode: String = "",
    var installmentInfo: CalculateInstallmentDTO ?= null,
    var kalrnaToken: String = "",
    var taxCodeOrIdCard: String = "",
    var taxCodeOrIdCardTypeEnum: TaxCodeOrIdCardTypeEnum = TaxCodeOrIdCardTypeEnum.CODE_TYPE_UNKNOWN,
    var phoneCode: PaymentParams.PhoneCodeParams ?= null,
    var codInfo: CodInfo ?= null,
    var interfaceMode: InterfaceModeEnum = InterfaceModeEnum.INTERFACE_MODE_NORMAL,
    var payResp: PayResp ?= null,
    var googlePayResp: GooglePayResp ?= null
)
