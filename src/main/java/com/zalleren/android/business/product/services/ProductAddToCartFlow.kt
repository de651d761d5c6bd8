/*
 * Emits add-to-cart states to a flow collector: loading first, then either a success carrying the
 * entity or an error. The GET runs on Dispatchers.IO. Add-to-cart tracking fires only on success,
 * before the success value is emitted.
 */
package com.zalleren.android.business.product.services

import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.api.LitbVelaRequestWrapper
import com.zalleren.android.business.product.ProductDetailTrackHelper
import com.zalleren.android.entity.product.ProductAddCartEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<Resource<ProductAddCartEntity>>.emitAddToCart(
    request: LitbVelaRequestWrapper,
    repo: ProductCombineSaleRepo
) {
    try {
        emit(Resource.loading(null))
        // runCatching logs any throw from the request or the parse and maps it to null, so it
        // takes the error branch.
        val addCardResult = runCatching {
            withContext(Dispatchers.IO) {
                syncAddToCart(LitbServiceMethod.GET, request)
            }
        }.getOrElse { throwable ->
            LogUtils.printException(throwable)
            null
        }

        // A null result and a result whose isSuccess is false both end in the same error.
        if (addCardResult != null && addCardResult.isSuccess) {
            ProductDetailTrackHelper.trackAddToCart(repo.trackModel, "af_add_to_cart")
            ProductDetailTrackHelper.trackAdjustEvent("wbbu4c", repo.trackModel)
            emit(Resource.success(addCardResult.info))
        } else {
            emit(Resource.error(Throwable("网络请求失败"), null))
        }
    } catch (e: Exception) {
        LogUtils.printException(e)
        emit(Resource.error(e, null))
    }
}
