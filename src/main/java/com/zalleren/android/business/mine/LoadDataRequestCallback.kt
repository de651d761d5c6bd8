package com.zalleren.android.business.mine

import com.zalleren.android.api.LitbError
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType

/**
 * Answer to [FavouriteBActivity.loadData]: a fresh load replaces the favourites, a load-more
 * appends them. A page shorter than the 20 asked for ends the favourites and starts the
 * recommendations below them. Success and failure both clear the activity's loading flag.
 */
class LoadDataRequestCallback(
    private val isLoadMore: Boolean,
    private val activity: FavouriteBActivity
) : RequestResultListener {

    override fun onSuccess(type: RequestType?, result: Any?) {
        val list = (result as NarrowSearchResult).productItems
        with(activity) {
            if (!isLoadMore) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            hasMoreFavData = list.size == 20
            adapter.data.addAll(list.map { NormalEntity(it) })
            if (!hasMoreFavData && !isRecommendLoading) {
                loadRecommendProducts()
            }
            addEmptyPage()
            adapter.notifyDataSetChanged()
            isFavLoading = false
        }
    }

    override fun onFailure(error: LitbError?) {
        activity.isFavLoading = false
    }

    override fun onFailure(type: RequestType?, result: Any?) {
        activity.isFavLoading = false
    }
}
