package com.zalleren.android.business.order.request

import com.google.gson.reflect.TypeToken
import com.zalleren.android.business.order.bean.TicketItem
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusInfoJsonArrayRequest
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.util.GsonUtils

import org.json.JSONArray

/**
 * The customer-service reasons offered for an order in its status, as TicketItems: whether a
 * ticket can still be created for a reason, or the id of the one already open.
 */
class TicketReasonsByOrderStatusGetV2 constructor(listener: RequestResultListener) : ZeusInfoJsonArrayRequest(RequestType.TYPE_TICKET_REASONS_GET, listener) {

    fun get(orderStatusId: Int, orderId: String) {
        addRequiredParam("sessionkey", AppUtil.handleSessionKey(null, 0, ""))
        addRequiredParam("order_status_id", orderStatusId)
        addRequiredParam("order_id", orderId)
        addRequiredParam("language_code", FileUtil.loadString("pref_language"))
        HttpManager.getInstance().get(this)
    }

    /**
     * A bad answer gives an empty list.
     */
    override fun parseSuccessResult(result: Any?): Any {
        val array = result as? JSONArray ?: return ArrayList<TicketItem>()
        return GsonUtils.getGsonInstance().fromJson<ArrayList<TicketItem>>(
            array.toString(), object : TypeToken<ArrayList<TicketItem>>() {}.type
        ) ?: ArrayList<TicketItem>()
    }

    override fun getRequestMethod(): String {
        return "/ticket/getTicketReasonsByOrderStatus"
    }
}
