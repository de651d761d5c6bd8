/*
 * Reacts to an order fee by updating the policy tips. It then either publishes the order id and
 * fee to the view model or, for VIP cashiers, fetches the VIP rules instead.
 */
package com.zalleren.android.business.pay

import com.zalleren.android.business.pay.common.CashierType
import com.zalleren.android.business.pay.widget.PaymentLayout

class OrderPolicyCallback(
    private val activity: PaymentActivity,
    private val layout: PaymentLayout
) : (String?) -> Unit {
    override fun invoke(orderFee: String?) {
        // A null fee is treated as an empty string here and in the published pair.
        activity.handlePolicyTips(orderFee ?: "")
        if (activity.cashierType != CashierType.VIP) {
            val params = Pair(layout.orderId, orderFee ?: "")
            activity.viewModel.orderTotalAmountEvent.value = params
        } else {
            activity.viewModel.fetchVipRuleInfo()
        }
    }
}
