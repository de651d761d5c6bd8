package com.zalleren.android.request.v2

import androidx.lifecycle.LifecycleOwner
import com.zalleren.android.api.LitbService
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.request.RecommendParametersManager

/**
 * Pages through the personal recommendations ("picked for you"), 20 products a page: each
 * fetchRecommendList call loads the next page.
 */
class RecommendRequest {

    private var pageNo = 1

    fun fetchRecommendList(
        lifecycleOwner: LifecycleOwner?,
        success: (MutableList<HomeProductEntity>) -> Unit,
        failure: () -> Unit
    ) {
        val parameters = mutableListOf<Pair<String, Any?>>(
            "pageNo" to pageNo,
            "pageSize" to PAGE_SIZE,
            "catId" to "0"
        )
        parameters.addAll(RecommendParametersManager.getRecommendParameters())
        LitbService.with(lifecycleOwner)
            .path("/homepages/personalRecommend/items")
            .parameters(parameters)
            .get<RecommendPage>({ page ->
                pageNo++
                success(page.items ?: mutableListOf())
            }, { failure() })
    }

    private class RecommendPage(val items: MutableList<HomeProductEntity>?)

    companion object {
        private const val PAGE_SIZE = 20
    }
}
