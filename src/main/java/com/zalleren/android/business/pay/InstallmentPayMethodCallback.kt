/*
 * Bridges payment method widget events to PaymentActivity. Messages become an error dialog, and
 * installment recalculations refresh the displayed order price.
 */
package com.zalleren.android.business.pay

import com.zalleren.android.business.pay.widget.paymethod.PayMethodCallback
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO

class InstallmentPayMethodCallback(private val activity: PaymentActivity) : PayMethodCallback {
    override fun message(msg: CharSequence?) {
        activity.showPayErrorDialog(msg.toString())
    }

    override fun updateInstallmentInfo(data: CalculateInstallmentDTO?) {
        // A null DTO passes a null total and an empty payment amount.
        activity.showOrderPrice(data?.totalAmount, data?.totalPaymentAmount ?: "")
    }
}
