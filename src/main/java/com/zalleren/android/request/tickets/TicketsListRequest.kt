/*
 * Ticket list request: its get operator adds the given type as type_id and the shipping-decouple
 * parameter, then passes itself to the shared HttpManager instance.
 */
package com.zalleren.android.request.tickets

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest

class TicketsListRequest(listener: RequestResultListener) : ZeusJsonObjectRequest(RequestType.TYPE_TICKET_LIST, listener) {

    override fun getRequestMethod(): String {
        return "/ticket/getExtendTicketList"
    }

    /**
     * Parameters are added before the HttpManager call, because the request object is handed over
     * at that point.
     */
    operator fun get(type: String) {
        addOptionalParam("type_id", type)
        addUseShippingDecoupleParam()
        HttpManager.getInstance().get(this)
    }

    public override fun parseSuccessResult(result: Any?): Any {
        return ""
    }


}
