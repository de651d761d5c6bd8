/*
 * Click handler for a pending order's action that picks a destination from the action's redirect
 * type: the pay result screen, the fragment's web-pay flow, or the payment screen. The last two
 * also send a tracking event. An unknown redirect type opens nothing, but the view is still traced
 * afterwards.
 */
package com.zalleren.android.business.account.view

import android.view.View
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.OrderActionRedirectType
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.common.track.TrackHooker
import kotlin.random.Random

/**
 * 见 [MyLitbNewFragmentFeatureBV2.showPendingOrderInfo]
 */
internal class PendingOrderActionHandler(
    private val actionContent: ActionContent,
    private val fragment: MyLitbNewFragmentFeatureBV2,
    private val orderItem: OrderItemInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        actionContent.redirectType.let {
            when (it) {
                OrderActionRedirectType.PAY_RESULT.redirectType -> {
                    // The last argument is a random integer from 1000 to 9998, since the upper
                    // bound of nextInt is exclusive.
                    PayResultActivity.openActivity(fragment.requireContext(),
                        orderItem.orderID, "", Random.nextInt(1000, 9999))

                }
                OrderActionRedirectType.PAY_WEB.redirectType -> {
                    val link = actionContent.link
                    fragment.onPayWebClick(orderItem.orderID, actionContent, link)
                    OrderTrackHelper.orderDetail.clickOfflineInfo()
                }
                OrderActionRedirectType.PAYMENT.redirectType -> {
                    PaymentActivity.openPaymentActivity(fragment.requireContext(),
                        orderItem.orderID)
                    OrderTrackHelper.orderDetail.clickToPay()
                }
            }
        }
        // Runs after the when block for every redirect type, including unmatched ones.
        TrackHooker.traceRootParam(view)
    }
}
