/*
 * Handles the JSON answer to the add request made through a LitbVelaRequestWrapper. Once the
 * wrapper is destroyed, nothing is processed. A null body, a non-success result or a parse
 * exception each reaches the wrapper's failure callback as a LitbError. A success result does
 * nothing here beyond the HTTP log.
 */
package com.zalleren.android.business.product.services

import com.google.gson.Gson
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbResponse
import com.zalleren.android.api.LitbVelaRequestWrapper
import com.zalleren.android.request.RequestResultCallback
import org.json.JSONObject

internal class EdmKeyAddCallback(
    private val wrapper: LitbVelaRequestWrapper
) : RequestResultCallback {
    override fun onResponse(result: JSONObject?) {
        if (wrapper.isDestroy()) {
            return
        }
        if (result == null) {
            val httpException = HttpException(-1, "An unknown error")
            wrapper.failure.invoke(LitbError.wrap(httpException, LitbResponse.error()))
            return
        }
        try {
            // A fresh Gson instance parses into a star-projected entity, so the info payload stays
            // untyped.
            val entity = Gson().fromJson<BaseResultEntity<*>>(result.toString(), EdmKeyAddResponseType().type)
            wrapper.chuckHttpLog(entity)
            if (entity.result == "success") {
                entity.info
            } else {
                // Falls back to -1 when the response carries no code.
                var errorCode: Int = -1
                entity.code?.let { errorCode = it }
                val msg = entity.errorMsg ?: "An unknown error"
                val httpException = HttpException(errorCode, msg)
                wrapper.failure.invoke(LitbError.wrap(httpException, LitbResponse.error()))
            }
        } catch (e: Exception) {
            wrapper.failure.invoke(LitbError.wrap(e, LitbResponse.error()))
        }
    }
}
