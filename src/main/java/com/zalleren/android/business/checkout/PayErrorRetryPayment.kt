/*
 * Dialog button callback that reopens the payment screen for the checkout activity's current order
 * id.
 */
package com.zalleren.android.business.checkout

import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.business.pay.PaymentActivity

internal class PayErrorRetryPayment(
    private val dialog: EzDialog,
    private val activity: CheckoutActivity
) : (EzDialog) -> Unit {
    /**
     * The EzDialog passed in is ignored; the context comes from the dialog captured at
     * construction.
     */
    override fun invoke(it: EzDialog) {
        PaymentActivity.openPaymentActivity(dialog.context, activity.orderId)
    }
}
