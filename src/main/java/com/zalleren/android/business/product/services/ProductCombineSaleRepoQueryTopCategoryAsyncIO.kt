/*
 * Performs the top category request synchronously, choosing syncGet or syncPostWithBody from the
 * given method, and parses the body with Gson into BaseResultEntity<CategoryTopEntity>.
 */
package com.zalleren.android.business.product.services

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.entity.product.CategoryTopEntity
import com.zalleren.android.request.HttpManager

/**
 * Sends the top category request with [method] and parses the response, logging it on [runCatchingRequest].
 */
internal inline suspend fun queryTopCategoryAsyncIO(
    method: LitbServiceMethod,
    request: LitbRequestWrapper,
    runCatchingRequest: LitbRequestWrapper,
): BaseResultEntity<CategoryTopEntity>? {
    // Nothing here switches dispatcher or catches errors, so the caller chooses the thread and
    // receives any network or parse exception.
    return if (method == LitbServiceMethod.GET) {
        val http = HttpManager.getInstance().syncGet(request)
            // The parameterized TypeToken keeps CategoryTopEntity as the type argument so that
            // info is parsed as that type.
            Gson().fromJson<BaseResultEntity<CategoryTopEntity>>(http?.toString() ?: "",
                TypeToken.getParameterized(
                    BaseResultEntity::class.java,
                    object : TypeToken<CategoryTopEntity>() {}.type,
                ).type)
            .apply {
                // Logging goes to runCatchingRequest, which may be a different object from the
                // request actually sent; apply still returns the parsed result.
                runCatchingRequest.chuckHttpLog(this)
            }
    } else {
        val http = HttpManager.getInstance().syncPostWithBody(request)
            Gson().fromJson<BaseResultEntity<CategoryTopEntity>>(http?.toString() ?: "",
                TypeToken.getParameterized(
                    BaseResultEntity::class.java,
                    object : TypeToken<CategoryTopEntity>() {}.type,
                ).type)
            .apply {
                runCatchingRequest.chuckHttpLog(this)
            }
    }
}
