/*
 * Requests the check-in rule: get() hands this request to the shared HttpManager, and
 * parseSuccessResult reduces the JSON reply to its isSignInToday flag.
 */
package com.zalleren.android.request.checkIn

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest

import org.json.JSONObject

class CheckInRuleRequest(listener: RequestResultListener) : ZeusJsonObjectRequest(RequestType.TYPE_CHECK_IN_RULE, listener) {

    override fun getRequestMethod(): String {
        return "/activities/signInRule"
    }

    fun get() {
        HttpManager.getInstance().get(this)
    }

    /**
     * A null result gives null, while a JSONObject without isSignInToday makes getBoolean throw
     * JSONException.
     */
    override fun parseSuccessResult(result: Any?): Any? {
        val obj = result as JSONObject?

        return obj?.getBoolean("isSignInToday")
    }
}
