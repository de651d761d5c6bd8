/*
 * Builds and sends the request that reads a customer's reminder status for a remind type. get adds
 * the parameters and hands the request to HttpManager, and the success result is passed on
 * unparsed.
 */
package com.zalleren.android.business.flash

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest

class FlashSaleCheckSubscribeRequest(listener: RequestResultListener) :
    ZeusJsonObjectRequest(RequestType.TYPE_FLASH_SALE_CHECK_SUBSCRIBE, listener) {

    operator fun get(customerId: Int?, remindType: String?) {
        // customerId is added only when it is present, while remindType is always added, even when
        // null.
        if (customerId != null) {
            addRequiredParam("customerId", customerId)
        }
        addRequiredParam("remindType",remindType)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String {
        return "/user/remind/getRemindStatus  "
    }

    override fun parseSuccessResult(obj: Any?): Any? {
        return obj
    }
}
