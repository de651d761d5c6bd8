/*
 * Reports one oversea SKU lookup to the collector as loading, then success or error, while the
 * blocking GET runs on the IO dispatcher.
 */
package com.zalleren.android.business.product.services

import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<ProductOverseaSkuEntity>>.overseaSkuFlow(request: LitbRequestWrapper) {
    try {
        emit(Resource.loading(null))
        val result = try {
            withContext(Dispatchers.IO) {
                syncOverseaSku(request, LitbServiceMethod.GET)
            }
        } catch (throwable: Throwable) {
            // Any thrown failure is logged and mapped to null, so it takes the error branch below.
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
            // Here info is passed through without a null check.
            emit(
                Resource.success(result.info)
            )
        }
    } catch (exception: Exception) {
        // Exceptions that escape the steps above, such as ones raised during emit, are logged and
        // reported as an error.
        LogUtils.printException(exception)
        emit(Resource.error(exception, null))
    }
}
