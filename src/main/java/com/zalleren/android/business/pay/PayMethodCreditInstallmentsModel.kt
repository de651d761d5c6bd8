/*
 * Credit installments row carrying the installment plans.
 */
package com.zalleren.android.business.pay

import com.zalleren.android.entity.pay.PayMethodType
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO

/**
 * 分期付款
 */
class PayMethodCreditInstallmentsModel: PayMethodMultiModel(PayMethodType.CREDIT_INSTALLMENTS) {
    /**
     * Empty until assigned, so no plans show by default.
     */
    var installments: List<CalculateInstallmentDTO> = arrayListOf()
}
