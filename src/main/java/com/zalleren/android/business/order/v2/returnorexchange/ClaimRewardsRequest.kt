/*
 * Suspends while the activity's view model claims rewards for this order, sending an empty order
 * id when params or its id is null.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import com.zalleren.android.business.order.bean.TicketPopResponse

suspend fun ApologizeActivity.requestClaimRewards(): TicketPopResponse? {
    return viewModel.claimRewards(params?.orderId ?: "")
}
