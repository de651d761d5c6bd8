/*
 * Asks the ticket-notify endpoint whether the user has ticket notifications. get() adds the
 * parameters and hands the request to HttpManager, and parseSuccessResult reduces the JSON reply
 * to a Boolean.
 */
package com.zalleren.android.business.order.request

import android.text.TextUtils

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.android.util.AppUtil

import org.json.JSONObject

class TicketsRequest constructor(listener: RequestResultListener) : ZeusJsonObjectRequest(RequestType.TYPE_ORDER_TICKETS, listener) {


    fun get() {
        addRequiredParam("merchant_id", 1)
        val sessionKey = AppUtil.handleSessionKey(null, 0, "")
        // The session key is sent only when non-empty, so such requests carry only merchant_id.
        if (!TextUtils.isEmpty(sessionKey))
            addRequiredParam("sessionkey", sessionKey)
        HttpManager.getInstance().get(this)
    }

    override fun parseSuccessResult(result: Any?): Any {
        var bol = false
        result as JSONObject
        val itemArray = result.optJSONArray("items")
        // The result is true only for a non-empty items array; a missing key or an empty array
        // gives false.
        if (itemArray != null && itemArray.length() > 0) {
            bol = true
        }
        return bol
    }

    override fun getRequestMethod(): String {
        return "/ticket/getTicketNotify"
    }
}
