/*
 * Reports one favorite-status lookup to the collector as loading, then either success with the
 * favorited flag or an error, while the blocking GET runs on the IO dispatcher.
 */
package com.zalleren.android.business.product.services

import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.api.LitbVelaRequestWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Boolean>>.hasFavoriteProductFlow(request: LitbVelaRequestWrapper) {
    try {
        // Loading is emitted first so collectors can show progress before the request starts.
        emit(Resource.loading(null))
        val result = try {
            withContext(Dispatchers.IO) {
                syncHasFavoriteProduct(request, LitbServiceMethod.GET)
            }
        } catch (throwable: Throwable) {
            // A thrown request failure becomes null, so it lands in the same error branch as an
            // unsuccessful response.
            LogUtils.printException(throwable)
            null
        }
        if (result == null || !result.isSuccess) {
            emit(
                Resource.error(
                    Throwable("网络请求失败"),
                    null
                )
            )
        } else {
            val info = result.info
            // A successful response that has no info still counts as a failure.
            if (info == null) {
                emit(
                    Resource.error(
                        Throwable("网络请求失败"),
                        null
                    )
                )
            } else {
                emit(
                    Resource.success(info.isFavorited)
                )
            }
        }
    } catch (exception: Exception) {
        LogUtils.printException(exception)
        emit(Resource.error(exception, null))
    }
}
