package com.zalleren.android.business.similar

import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.entity.home.HomePersonalRecommendEntity

/**
 * The products similar to one product, page by page; the first page also brings the product
 * itself as mainInfo when its id is asked for again in productIdReq.
 */
class FindSimilarRepository {

    suspend fun fetchSimilarProducts(
        pageNo: Int,
        productId: String,
        productIdReq: String?,
    ): BaseResultEntity<HomePersonalRecommendEntity> {
        return LitbService.with().path(LitbApi.FIND_SIMILAR)
            .parameters(listOf("pageNo" to pageNo, "pageSize" to 20, "productId" to productId, "productIdReq" to productIdReq))
            .request<HomePersonalRecommendEntity>() ?: BaseResultEntity()
    }
}
