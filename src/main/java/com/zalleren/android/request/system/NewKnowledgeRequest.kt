/*
 * Fetches static page content and parses the whole JSON reply into an Info object with Gson. If
 * the reply is not a JSONObject or fails to parse, the error is logged and parseSuccessResult
 * returns null.
 */
package com.zalleren.android.request.system

import com.zalleren.android.entity.Info
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils
import org.json.JSONObject

class NewKnowledgeRequest(val listener: RequestResultListener) : ZeusJsonObjectRequest(RequestType.TYPE_TERMS, listener) {

    override fun parseSuccessResult(o: Any?): Any? {
        try {
            val obj = o as JSONObject
            return GsonUtils.getGsonInstance().fromJson(obj.toString(), Info::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun get(){
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String {
        return "/pages/staticPages"
    }

}
