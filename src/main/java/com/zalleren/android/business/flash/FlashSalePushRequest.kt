/*
 * Sends the request that adds or updates a customer's reminder status for a remind type. get
 * attaches the parameters and submits the request through HttpManager's get, and
 * parseSuccessResult returns the response object as received.
 */
package com.zalleren.android.business.flash

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest

class FlashSalePushRequest(listener: RequestResultListener) :
    ZeusJsonObjectRequest(RequestType.TYPE_FLASH_SALE_ADD_PUSH, listener) {

    operator fun get(remindStatus: Int?, customerId: Int?,remindType: String?) {
        // remindStatus and customerId are added only when non-null, while remindType is added even
        // when null.
        if (remindStatus != null) {
            addRequiredParam("remindStatus", remindStatus)
        }
        if (customerId != null) {
            addRequiredParam("customerId", customerId)
        }
        addRequiredParam("remindType",remindType)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String {
        return "/user/remind/addOrUpdateRemindStatus"
    }

    override fun parseSuccessResult(obj: Any?): Any? {
        return obj
    }

}
