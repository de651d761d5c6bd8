/*
 * Fetches product item price validation as a flow of Resource states. This FlowCollector extension
 * emits loading, then runs the HTTP call on Dispatchers.IO and parses the JSON with Gson into
 * BaseResultEntity<ProductSkuValidationEntity>. It then emits success with that result's info, or
 * an error. Network and parse failures inside the request block become an error emission rather
 * than a thrown exception.
 */
package com.zalleren.android.business.product.services

import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.request.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Must run where emitting is allowed, such as inside a flow builder; a call emits loading first,
 * then one success or error.
 */
internal inline suspend fun FlowCollector<Resource<ProductSkuValidationEntity>>.fetchProductItemPriceFlow(request:
                                                                                                          LitbRequestWrapper) {
    try {
        emit(Resource.loading(null))
        // A failed request is logged and treated as a missing result
        val entity: BaseResultEntity<ProductSkuValidationEntity>? = request.runCatching {
            withContext(Dispatchers.IO) {
                if (LitbServiceMethod.GET == LitbServiceMethod.GET) {
                    val http = HttpManager.getInstance().syncGet(request)
                    // TypeToken.getParameterized builds the full generic type, since a plain class
                    // token would lose the ProductSkuValidationEntity argument to erasure.
                    Gson().fromJson<BaseResultEntity<ProductSkuValidationEntity>>(http?.toString() ?: "",
                        TypeToken.getParameterized(
                            BaseResultEntity::class.java,
                            object : TypeToken<ProductSkuValidationEntity>() {}.type,
                        ).type).apply {
                        request.chuckHttpLog(this)
                    }
                } else {
                    val http = HttpManager.getInstance().syncPostWithBody(request)
                    Gson().fromJson<BaseResultEntity<ProductSkuValidationEntity>>(http?.toString() ?: "",
                        TypeToken.getParameterized(
                            BaseResultEntity::class.java,
                            object : TypeToken<ProductSkuValidationEntity>() {}.type,
                        ).type).apply {
                        request.chuckHttpLog(this)
                    }
                }
            }
        }.getOrElse {
            LogUtils.printException(it)
            null
        }
        // A null result and one whose isSuccess is false both map to the same error.
        if (entity != null && entity.isSuccess) {
            emit(Resource.success(entity.info))
        } else {
            emit(Resource.error(Throwable("网络请求失败"), null))
        }
    } catch (e: Exception) {
        LogUtils.printException(e)
        // Anything thrown outside the caught request, such as by emit itself, is logged and
        // rethrown to the collector.
        throw e
    }
}
