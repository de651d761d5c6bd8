package com.zalleren.android.business.order.v2.cancelorder

import com.zalleren.android.api.BaseRepository
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.util.FileUtil

/**
 * Cancel-order calls: the reasons an order can be cancelled for, and the tip shown for a chosen
 * reason. Each returns the response's info, or null.
 */
class CancelOrderRepository : BaseRepository() {

    suspend fun checkCancelOrder(orderId: Long): CancelReasonEntity? {
        val wrapper = LitbService.with().path(LitbApi.CHECK_CANCEL_ORDER).parameters(
            listOf(
                "orderId" to orderId,
                "sid" to FileUtil.loadString("pref_sid"),
                "language_code" to FileUtil.loadString("pref_language")
            )
        )
        return executeHttp { wrapper.execute<CancelReasonEntity>() }.info
    }

    suspend fun getCancelOrderTips(orderId: Long, reasonId: String): CancelOrderTipEntity? {
        val wrapper = LitbService.with().path(LitbApi.CANCEL_ORDER_TIPS).parameters(
            listOf(
                "orderId" to orderId,
                "reasonId" to reasonId,
                "sid" to FileUtil.loadString("pref_sid")
            )
        )
        return executeHttp { wrapper.execute<CancelOrderTipEntity>() }.info
    }
}
