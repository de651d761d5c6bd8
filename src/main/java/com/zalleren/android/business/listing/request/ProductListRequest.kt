package com.zalleren.android.business.listing.request

import androidx.lifecycle.LifecycleOwner
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbService
import com.zalleren.android.entity.listing.RelatedSearchRespV2
import com.zalleren.android.entity.listing.SearchReq
import com.zalleren.android.entity.listing.SearchResp

object ProductListRequest {

    /**
     * One page of the product list: the whole request (keyword or category, page, sort, filters
     * and selected attributes) is posted as the JSON body.
     */
    fun getProductList(
        req: SearchReq,
        lifecycle: LifecycleOwner,
        success: (SearchResp?) -> Unit,
        failure: (LitbError?) -> Unit
    ) {
        LitbService.with(lifecycle).path(LitbApi.PRODUCT_LIST_FRONT_SEARCH_ITEM_LIST)
            .parametersBody(req)
            .post(success, failure)
    }

    /** The search words related to the keyword, shown when the list has few or no products. */
    fun getRelatedSearchWordsV2(
        keyword: String?,
        lifecycle: LifecycleOwner,
        success: (RelatedSearchRespV2?) -> Unit,
        failure: (LitbError?) -> Unit,
        queryType: Int
    ) {
        LitbService.with(lifecycle).path(LitbApi.RELATED_SEARCH_LIST)
            .parameters(listOf("keyword" to keyword, "queryType" to queryType))
            .get(success, failure)
    }
}
