package com.zalleren.android.business.pay.widget.paymethod

import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO

/** What a pay method layout reports back to the payment screen. */
interface PayMethodCallback {
    fun updateInstallmentInfo(data: CalculateInstallmentDTO?)

    fun message(msg: CharSequence?)
}
