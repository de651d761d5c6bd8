package com.zalleren.android.request.upload

import com.zalleren.android.business.order.bean.UploadResponse
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.OctetStreamUploadRequest
import com.zalleren.android.request.RequestResultListener
import com.zalleren.util.GsonUtils

class RoePictureUploadRequest(listener: RequestResultListener?) : OctetStreamUploadRequest(listener) {
   private val apiHost: String by lazy {
        MatchInterfaceFactory.getMatchInterface().apiHost
    }

    private val url:String

    init {
        // The upload host follows the configured API host: a host containing "zalleren"
        // (case-sensitive) selects the publish endpoint, anything else the test endpoint.
        url = if (apiHost.contains("zalleren", false)) {
            "https://tf.shop.example/tickets-fly/app/fileUpload/uploadFiles" // Publish
        } else {
            "http://$apiHost/tickets-fly/app/fileUpload/uploadFiles" // Test: the API host
        }
    }

    override fun getUploadUrl(): String {
        return url
    }

    /**
     * Gson or toString failures are not caught here and propagate to the caller.
     */
    override fun parseSuccessResult(o: Any?): Any {
        return GsonUtils.getGsonInstance()
            .fromJson(
                o.toString(),
                UploadResponse::class.java
            )
    }
}
