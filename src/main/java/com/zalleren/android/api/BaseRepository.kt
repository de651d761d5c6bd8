package com.zalleren.android.api

import com.zalleren.android.business.order.v2.returnorexchange.uploadPictureSync
import kotlinx.coroutines.runBlocking

/**
 * Base of the repositories: executeHttp runs a request and sorts its answer into
 * ApiSuccessResponse, ApiEmptyResponse, ApiFailedResponse or ApiErrorResponse for parseData.
 */
open class BaseRepository {

    suspend fun <T> executeHttp(block: suspend () -> BaseResultEntity<T>?): BaseResultEntity<T> {
        val result = try {
            block()
        } catch (e: Throwable) {
            return ApiErrorResponse(e)
        }
        return when {
            result == null -> ApiErrorResponse(HttpException(-1, "An unknown error"))
            result.result != "success" -> ApiFailedResponse(result.code, result.errorMsg)
            result.info == null || (result.info as? Collection<*>)?.isEmpty() == true -> ApiEmptyResponse()
            else -> ApiSuccessResponse(result.info!!)
        }
    }

    /** Uploads the pictures at paths, blocking until done; returns their ids. */
    fun uploadPictureSyncBlock(paths: List<String>): List<String> {
        return runBlocking { uploadPictureSync(paths) }
    }
}
