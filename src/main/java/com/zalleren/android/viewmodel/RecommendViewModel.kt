/*
 * Fetches recommendation data through LitbService and hands each result to the caller's callbacks
 * rather than to LiveData, so the caller decides what a result or a failure does. getRecommendTabs
 * asks for the tabs, getRecommendProducts asks for one tab's products by its id, and
 * createNewEmpty gives a placeholder list row.
 */
package com.zalleren.android.viewmodel

import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.model.Message.NotificationType
import com.zalleren.android.model.RecommendParams
import com.zalleren.android.model.RecommendTabEntity
import com.zalleren.android.request.RecommendParametersManager

/**
 * The recommendation tabs under the notifications and the products of one tab, page by page
 * (20 a page, the first page is 0).
 */
class RecommendViewModel : ViewModel() {

    /**
     * Five fields of params go into the query, and the failure callback gets no detail of the
     * error.
     */
    fun getRecommendTabs(params: RecommendParams, success: (RecommendTabEntity) -> Unit, failure: () -> Unit) {
        LitbService.with()
            .path(LitbApi.RECOMMEND_TAB)
            .parameters(
                listOf(
                    "userType" to params.userType,
                    "device_uid" to params.device_uid,
                    "network_type" to params.network_type,
                    "deviceName" to params.deviceName,
                    "landPageUrl" to params.landPageUrl
                )
            )
            .get<RecommendTabEntity>({ success(it) }, { failure() })
    }

    fun getRecommendProducts(tabId: String, pageNo: Int, success: (ProductRecommendEntity?) -> Unit, failure: () -> Unit) {
        val parameters = mutableListOf<Pair<String, Any?>>(
            "tabId" to tabId,
            "pageNo" to pageNo,
            "pageSize" to PAGE_SIZE
        )
        // The shared recommendation parameters follow tabId, pageNo and pageSize in the query;
        // with 20 a page, pageNo 2 asks for items 40 to 59.
        parameters.addAll(RecommendParametersManager.getRecommendParameters())
        LitbService.with()
            .path(LitbApi.RECOMMEND_LIST)
            .parameters(parameters)
            .get<ProductRecommendEntity>({ success(it) }, { failure() })
    }

    /** The row shown when there are no messages. */
    fun createNewEmpty(): MultiItemEntity = object : MultiItemEntity {
        // The type is the enum's ordinal, so reordering NotificationType changes this row's item
        // type.
        override val itemType: Int
            get() = NotificationType.Empty.ordinal
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
