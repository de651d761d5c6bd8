/*
 * Wraps the return-or-exchange ticket endpoints as suspend calls that build a request with
 * LitbService.with().path(...), attach query parameters or a body, run it through executeHttp and
 * return the response's info field. Order-keyed requests share orderIdPair, while session id, user
 * id and language come from FileUtil preferences and time zones from the device default. Picture
 * upload alone moves itself onto Dispatchers.IO, handing the work to uploadPictureSyncBlock. The
 * class holds no fields, so calls need no particular order.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import com.zalleren.android.api.BaseRepository
import com.zalleren.android.api.LitbService
import com.zalleren.android.business.order.bean.CreateLogisticsResponse
import com.zalleren.android.business.order.bean.CreateTicketBody
import com.zalleren.android.business.order.bean.CreateTicketResponse
import com.zalleren.android.business.order.bean.PackageReceivedQueryResponse
import com.zalleren.android.business.order.bean.ReturnInfoEntity
import com.zalleren.android.business.order.bean.ReturnLogisticsResponse
import com.zalleren.android.business.order.bean.ReturnReasonEntity
import com.zalleren.android.business.order.bean.TicketListResponseEntity
import com.zalleren.android.business.order.bean.TicketPopResponse
import com.zalleren.android.util.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.TimeZone

class ReturnOrExchangeRepository : BaseRepository() {

    /**
     * Keeps the "orderId" key identical across every order-keyed request.
     */
    private fun orderIdPair(orderId: String) = "orderId" to orderId

    suspend fun getTipByReason(orderId: String, reasonId: String, productId: String): TicketPopResponse? {
        val wrapper = LitbService.with().path("/ticket/getTipByReason").parameters(
            listOf(
                orderIdPair(orderId),
                "reasonId" to reasonId,
                "productId" to productId,
                "sid" to FileUtil.loadString("pref_sid")
            )
        )
        // Gives back the info of whatever executeHttp returns, so the caller gets null when that
        // info is absent.
        return executeHttp { wrapper.execute<TicketPopResponse>() }.info
    }

    suspend fun uploadPictureSync(paths: List<String>): List<String> {
        // An empty list returns a fresh empty list with no thread switch and no upload call.
        if (paths.isEmpty()) return arrayListOf()
        // Runs the blocking upload on the IO dispatcher so the caller's dispatcher is not held
        // while it runs.
        return withContext(Dispatchers.IO) {
            return@withContext uploadPictureSyncBlock(paths)
        }
    }

    suspend fun getRoeProgressList(orderId: String): TicketListResponseEntity? {
        // This endpoint takes the zone id under "timeZone", while the ticket-list and pre-check
        // calls send it as "timeZoneStr"; the value is the device's zone id, e.g. "Europe/Paris".
        val wrapper = LitbService.with().path("/ticket/getRoeProgressList").parameters(
            listOf(
                orderIdPair(orderId),
                "timeZone" to TimeZone.getDefault().id
            )
        )
        return executeHttp { wrapper.execute<TicketListResponseEntity>() }.info
    }

    suspend fun getRoeTicketsList(orderId: String): TicketListResponseEntity? {
        val wrapper = LitbService.with().path("/ticket/getRoeByOrder").parameters(
            listOf(
                orderIdPair(orderId),
                "timeZoneStr" to TimeZone.getDefault().id
            )
        )
        return executeHttp { wrapper.execute<TicketListResponseEntity>() }.info
    }

    /**
     * Sends the device zone id alongside the product, package and SKU being checked.
     */
    suspend fun preCheckTickets(orderId: String, productId: String, packageId: String, skuCode: String): TicketPopResponse? {
        val wrapper = LitbService.with().path("/ticket/checkOrderByRoe").parameters(
            listOf(
                orderIdPair(orderId),
                "productId" to productId,
                "timeZoneStr" to TimeZone.getDefault().id,
                "packageId" to packageId,
                "skuCode" to skuCode
            )
        )
        return executeHttp { wrapper.execute<TicketPopResponse>() }.info
    }

    suspend fun getRoeTicketReasons(productId: String): ReturnReasonEntity? {
        val customer_id = FileUtil.loadInt("pref_user_id")
        val language_code = FileUtil.loadString("pref_language")
        // Typed Pair<String, Any?> because the values mix strings, an Int user id, a fixed Int
        // reason id and a Boolean.
        val params = mutableListOf<Pair<String, Any?>>(
            "sid" to FileUtil.loadString("pref_sid"),
            "reason_id" to 5,
            "customer_id" to customer_id,
            "language_code" to language_code,
            "ticketSubReason" to false
        )
        // An empty productId drops the key entirely rather than sending an empty value.
        if (productId.isNotEmpty()) {
            params.add("productId" to productId)
        }
        val wrapper = LitbService.with().path("/ticket/getTicketSubReason").parameters(params)
        return executeHttp { wrapper.execute<ReturnReasonEntity>() }.info
    }

    suspend fun isPackageReceived(orderId: String, packageNo: String?): PackageReceivedQueryResponse? {
        val wrapper = LitbService.with().path("/orders/isPackageReceived").parameters(
            listOf(
                orderIdPair(orderId),
                "packageId" to packageNo.orEmpty()
            )
        )
        return executeHttp { wrapper.execute<PackageReceivedQueryResponse>() }.info
    }

    suspend fun createTicket(body: CreateTicketBody): CreateTicketResponse? {
        val wrapper = LitbService.with().path("/ticket/createTicket")
        // The ticket goes out as the request body via mBody rather than as query parameters.
        wrapper.mBody = body
        return executeHttp { wrapper.execute<CreateTicketResponse>() }.info
    }

    suspend fun getRefundInfo(ticketId: String): TicketPopResponse? {
        // The ticket id is sent under the "returnOrderId" key.
        val wrapper = LitbService.with().path("/ticket/getRoePlayModeTips")
            .parameters(listOf("returnOrderId" to ticketId))
        return executeHttp { wrapper.execute<TicketPopResponse>() }.info
    }

    suspend fun createReturnLogisticsInfo(entity: ReturnInfoEntity): Boolean {
        val wrapper = LitbService.with().path("/ticket/createReturnLogisticsInfo")
        wrapper.mBody = entity
        // Yields false whenever info is null or its success value is null.
        return executeHttp { wrapper.execute<CreateLogisticsResponse>() }.info?.success ?: false
    }

    suspend fun claimRewards(orderId: String): TicketPopResponse? {
        val wrapper = LitbService.with().path("/ticket/claimRewards")
            .parameters(listOf(orderIdPair(orderId)))
        return executeHttp { wrapper.execute<TicketPopResponse>() }.info
    }

    suspend fun getReturnLogisticsInfo(orderId: String, requestId: Int): ReturnLogisticsResponse? {
        val wrapper = LitbService.with().path("/ticket/getReturnLogisticsInfo")
            .parameters(listOf(orderIdPair(orderId), "returnOrderId" to requestId))
        return executeHttp { wrapper.execute<ReturnLogisticsResponse>() }.info
    }
}
