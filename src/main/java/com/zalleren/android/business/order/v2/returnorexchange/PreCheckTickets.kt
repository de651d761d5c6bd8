/*
 * Fetches a ticket pre-check result on the IO dispatcher. It sends the wrapped request
 * synchronously through the shared HttpManager, parses the response text with Gson, hands the
 * parsed value to the request's chuckHttpLog and returns it. Any Throwable is printed through
 * LogUtils and becomes a null result.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.business.order.bean.TicketPopResponse
import com.zalleren.android.request.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun preCheckTickets(request: LitbRequestWrapper): BaseResultEntity<TicketPopResponse>? {
    try {
        val method = LitbServiceMethod.GET
        return withContext(Dispatchers.IO) {
            val response = if (method == LitbServiceMethod.GET) {
                HttpManager.getInstance().syncGet(request)
            } else {
                HttpManager.getInstance().syncPostWithBody(request)
            }
            // getParameterized rebuilds the full generic type BaseResultEntity<TicketPopResponse>
            // at runtime, which the class literal alone cannot express; a null response is parsed
            // as the empty string.
            val value = Gson().fromJson<BaseResultEntity<TicketPopResponse>>(
                response?.toString() ?: "",
                TypeToken.getParameterized(
                    BaseResultEntity::class.java,
                    object : TypeToken<TicketPopResponse>() {}.type
                ).type
            )
            request.chuckHttpLog(value)
            value
        }
    } catch (e: Throwable) {
        LogUtils.printException(e)
        return null
    }
}
