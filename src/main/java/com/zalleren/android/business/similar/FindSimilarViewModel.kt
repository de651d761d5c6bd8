/*
 * Loads pages of similar products through the repository and keeps the last response's main
 * product info in productInfo. That field decides whether the next request carries productIdReq.
 */
package com.zalleren.android.business.similar

import androidx.lifecycle.ViewModel

import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.entity.home.HomePersonalRecommendEntity
import com.zalleren.android.entity.home.HomeProductEntity

class FindSimilarViewModel(
    private val repository: FindSimilarRepository,
) : ViewModel() {
    var productInfo: HomeProductEntity? = null

    suspend fun fetchSimilarProducts(
        pageNo: Int,
        productId: String,
    ): BaseResultEntity<HomePersonalRecommendEntity> {
        // The extra product id is only sent while no main product info has been loaded yet
        val productIdReq: String? = if (productInfo == null) productId else null
        val res = repository.fetchSimilarProducts(
            pageNo = pageNo,
            productId = productId,
            productIdReq = productIdReq,
        )
        // Overwritten on every call, so a response without info clears it and the next request
        // sends productIdReq again.
        productInfo = res.info?.mainInfo
        return res
    }
}
