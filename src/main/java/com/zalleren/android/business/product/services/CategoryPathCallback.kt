/*
 * Handles the JSON answer to a category-path request and feeds it into product tracking. A
 * destroyed wrapper stops all work. A null body, a non-success result or any exception is reported
 * as a LitbError through the wrapper's failure callback. On success, parsing through the
 * CategoryPathResponseType token builds a ProductTrackModel on the repo. That model is then read
 * back by both tracking calls.
 */
package com.zalleren.android.business.product.services

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbResponse
import com.zalleren.android.business.product.ProductDetailTrackHelper
import com.zalleren.android.entity.product.ProductCategoryInfo
import com.zalleren.android.entity.product.ProductCategoryPath
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductTrackModel
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.util.GsonUtils
import org.json.JSONObject
import java.util.ArrayList

internal class CategoryPathCallback(
    private val wrapper: LitbRequestWrapper,
    private val repo: ProductCombineSaleRepo,
    private val productInfo: ProductEntity
) : RequestResultCallback {
    override fun onResponse(result: JSONObject?) {
        // Returning here means no failure callback fires after the wrapper is torn down.
        if (wrapper.isDestroy()) {
            return
        }
        if (result == null) {
            val httpException = HttpException(-1, "An unknown error")
            wrapper.failure.invoke(LitbError.wrap(httpException, LitbResponse.error()))
            return
        }
        try {
            val entity: BaseResultEntity<ProductCategoryInfo> = GsonUtils.getGsonInstance()
                .fromJson(result.toString(), CategoryPathResponseType().type)
            wrapper.chuckHttpLog(entity)
            if (entity.result == "success") {
                // A success result without info tracks nothing and reports no failure.
                entity.info?.let {
                    // Null entries are dropped and a missing list becomes empty, so [a, null, b]
                    // turns into [a, b] and null turns into [].
                    val categoriesPath: MutableList<ProductCategoryPath> = it.categoriesPath?.filterNotNull()?.toMutableList() ?: ArrayList()
                    repo.trackModel = ProductTrackModel(
                        productInfo.pId,
                        productInfo.cId,
                        productInfo.itemName,
                        productInfo.currency,
                        productInfo.salePrice,
                        0,
                        categoriesPath
                    )
                    // Both tracking calls read repo.trackModel, so they must come after the
                    // assignment above.
                    ProductDetailTrackHelper.trackProduct(repo.trackModel, "af_content_view")
                    ProductDetailTrackHelper.trackAdjustEvent("YOUR_ADJUST_EVENT_TOKEN", repo.trackModel)
                }
            } else {
                var errorCode: Int = -1
                // The code defaults to -1 when the response carries none.
                entity.code?.let { errorCode = it }
                val msg = entity.errorMsg ?: "An unknown error"
                val httpException = HttpException(errorCode, msg)
                LogUtils.printException(httpException)
                wrapper.failure.invoke(LitbError.wrap(httpException, LitbResponse.error()))
            }
        } catch (e: Exception) {
            // This also catches exceptions thrown by the tracking calls, not only parse errors.
            wrapper.failure.invoke(LitbError.wrap(e, LitbResponse.error()))
        }
    }
}
