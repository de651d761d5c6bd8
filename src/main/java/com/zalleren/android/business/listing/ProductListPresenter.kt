/*
 * Drives a product listing screen by building one shared SearchReq from ProductListParams and the
 * user's filter and sort choices, then fetching pages through ProductListRequest. loadBigWord and
 * filterList reset pageNo to 1 and call loadData, which delivers a refresh, while loadMoreData
 * requests the next page and delivers it as a non-refresh. The req object is changed in place, so
 * a filter or sort stays set until a later call overwrites it. A separate recommendation feed runs
 * through RecommendProductPresenter with its own paging, and each request sets loading, which both
 * callbacks clear.
 */
package com.zalleren.android.business.listing

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.recommend.RecommendProductPresenter
import com.zalleren.android.business.listing.request.ProductListRequest
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.entity.listing.RelatedSearchRespV2
import com.zalleren.android.entity.listing.SearchReq
import com.zalleren.android.entity.listing.SearchResp
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ProductReferenceManager

class ProductListPresenter(val lifecycle: LifecycleOwner, val params: ProductListParams) {

    /**
     * Written by filterList with the chosen sort and set to an empty string by loadBigWord when
     * both keyword and category are present.
     */
    private var sortCode: String? = null

    var relatedWordConfig: RelatedSearchRespV2? = null

    val recommendProductPresenter by lazy { RecommendProductPresenter() }
    
    var loading = false
    var hasMoreRecommend = false
    
    var pageNo = 1
    var pageSize = 22
    /**
     * Compared against pageNo * pageSize in hasMore and overwritten by every loadData result, so
     * the starting value counts only before the first load.
     */
    var total = 100
    var limit = 6

    var req = SearchReq()
    /**
     * Snapshot of req taken at the end of loadBigWord, read back by resetParameter.
     */
    var reqArchive = SearchReq()

    var pids = ""

    fun getDefaultListViewType(): Int {
        return FileUtil.loadInt("default_product_list_view_type")
    }

    fun getRelatedSearchWordsV2(onSuccess: (RelatedSearchRespV2?) -> Unit, onFailure: (LitbError?) -> Unit = {}, queryType: Int = 1) {
        // The response is stored before onSuccess runs, so later loadData results can set the
        // few-count and empty flags on this same object.
        ProductListRequest.getRelatedSearchWordsV2(params.keywords, lifecycle, {
            relatedWordConfig = it
            onSuccess.invoke(relatedWordConfig)
        }, onFailure, queryType)
    }

    fun filterList(
        sortedBy: String? = null,
        selectedAttributes: HashMap<String, HashSet<FilterValue>>? = null,
        filters: ArrayList<ListFilter>? = null,
        success: (SearchResp?, isRefresh: Boolean) -> Unit,
        failure: (LitbError?) -> Unit
    ) {
        // A null argument leaves the earlier value in req, so filters pile up across calls unless
        // they are replaced.
        pageNo = 1
        sortedBy?.let {
            req.sortedBy = it
            sortCode = it
        }
        selectedAttributes?.let {
            req.selectedAttributes = it
        }
        filters?.let {
            req.filters = it
        }
        Log.i("LITB_LISTENER", "filterList: => req：$req")
        loadData(success, failure)
    }

    fun hasMore(): Boolean {
        // With pageNo 2 and pageSize 22, 44 < 100 gives true; at pageNo 5, 110 ≥ 100 gives false.
        return if (pageNo * pageSize < total) {
            LogUtils.i("LITB_LISTING", "加载更多! $pageNo $pageSize -> total：$total")
            true
        } else {
            LogUtils.i("LITB_LISTING", "不加载更多.. $pageNo $pageSize -> total：$total")
            false
        }
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun loadBigWord(
        viewModel: ProductListViewModel,
        success: (SearchResp?, isRefresh: Boolean) -> Unit,
        failure: (LitbError?) -> Unit
    ) {
        pageNo = 1
        req.keyword = params.keywords.toString()
        req.categoryId = params.cid.toString()
        req.pageSize = pageSize
        req.sortedBy = params.sortType
        // When the view model has no selections, req keeps whatever filters it held before.
        if (viewModel.currentSelectFilters.isNotEmpty()) {
            req.filters = viewModel.currentSelectFilters.toCollection(ArrayList())
        }
        if (!params.attr.isNullOrEmpty()) {
            req.selectedAttributes = params.attr ?: hashMapOf()
        }
        if (!TextUtils.isEmpty(req.keyword) && !TextUtils.isEmpty(req.categoryId)) {
            sortCode = ""
        }
        req.searchType = params.pageType.requestType

        // Taken after every field above is set, so it records the full search identity for this
        // load.
        reqArchive = req.copy()

        loadData(success, failure)
    }

    fun resetParameter() {
        LogUtils.i("LITB_LISTING", "恢复存档，恢复前： resp：$req")
        // Only these five fields are restored; filters, sort, attributes and paging keep their
        // current values.
        req.searchType = reqArchive.searchType
        req.categoryId = reqArchive.categoryId
        req.keyword = reqArchive.keyword
        req.userStatus = reqArchive.userStatus
        req.features = reqArchive.features
        LogUtils.i("LITB_LISTING", "恢复存档，恢复后->： resp：$req")
    }


    fun loadData(
        success: (SearchResp?, isRefresh: Boolean) -> Unit,
        failure: (LitbError?) -> Unit
    ) {
        LogUtils.i("LITB_LISTING", "加载商品！ $req")
        req.pageNo = pageNo
        // Grouping is asked for only on first-page loads that come from search; loadMoreData
        // always turns it off.
        req.makeGroup = params.fromType == "search"
        req.topPid = params.topPIds.toString()
        loading = true
        hasMoreRecommend = false
        ProductListRequest.getProductList(req, lifecycle, {
            it?.filterList()
            // A null response gives total 0, which also makes hasMore return false.
            total = it?.total ?: 0

            relatedWordConfig?.run {
                // With a fewCount of 10, a total of 5 sets isFewCount to true, and a total of 0
                // sets it to false. A missing config or fewCount gives a limit of 0, so the flag
                // is never set.
                isFewCount = if (total > 0 && total < (relatedWordConfig?.config?.fewCount ?: 0)) {
                    true
                } else {
                    false
                }
            }

            relatedWordConfig?.run {
                isNoneDisplay = total == 0
            }
            // success runs before loading is cleared, so the callback still sees loading as true.
            success(it, true)
            loading = false
        }, {
            total = 0
            relatedWordConfig?.run {
                isFewCount = false
            }

            relatedWordConfig?.run {
                isNoneDisplay = true
            }
            loading = false
            // A failure first sends a null refresh through success so the list can be reset, and
            // only then calls failure.
            success(null, true)
            failure(it)
        })
    }

    fun loadMoreData(
        success: (SearchResp?, isRefresh: Boolean) -> Unit,
        failure: (LitbError?) -> Unit
    ) {
        loading = true
        // pageNo moves forward before the request is sent, and the error callback undoes this.
        req.pageNo = ++pageNo
        req.makeGroup = false
        LogUtils.i("LITB_LISTING", "加载更多的商品！ $req")
        ProductListRequest.getProductList(req, lifecycle, {
            it?.let { resp ->
                resp.filterList()
            }
            success(it, false)
            loading = false
        }, {
            // A failed next page rolls pageNo back so the same page is requested again; loading is
            // cleared and failure is passed the error.
            pageNo--
            loading = false
            LogUtils.d("loadMoreData  error  ${it?.exception?.message}")
            failure(it)
        })
    }

    fun loadRecommendData(success: (ArrayList<ProductItemEntity>?) -> Unit, error: () -> Unit) {
        LogUtils.i("LITB_LISTING", "加载推荐商品！")
        loading = true
        recommendProductPresenter.loadRecommendProduct("0",
            params.keywords,
            pids,
            {
                loading = false
                // For example, recommendation pageNo 2 with pageSize 20 against a total of 50
                // gives 40 < 50, so more pages remain.
                val currentTotal = recommendProductPresenter.pageNo * recommendProductPresenter.pageSize // 累计请求下一页已经展示的条数
                hasMoreRecommend = currentTotal < (recommendProductPresenter.total)
                success.invoke(it)
            },
            {
                hasMoreRecommend = false
                loading = false
                error.invoke()
            })
    }

    fun loadMoreRecommendData(success: (ArrayList<ProductItemEntity>?) -> Unit, error: () -> Unit) {
        LogUtils.i("LITB_LISTING", "加载更多的推荐商品！")
        loading = true
        // Works like loadRecommendData but asks RecommendProductPresenter for its next page. It
        // uses the same pids and keywords and updates hasMoreRecommend the same way.
        recommendProductPresenter.loadMoreRecommendProduct("0",
            params.keywords,
            pids,
            {
                loading = false
                val currentTotal = recommendProductPresenter.pageNo * recommendProductPresenter.pageSize // 累计请求下一页已经展示的条数
                hasMoreRecommend = currentTotal < (recommendProductPresenter.total)
                success.invoke(it)
            },
            {
                hasMoreRecommend = false
                loading = false
                error.invoke()
            })
    }

    fun prmCode(position: Int): String {
        // The item position is passed with a fixed page prefix to build its tracking code.
        return ProductReferenceManager.getInstance().getPagePrmCode("-3.5.710.", position)
    }

}
