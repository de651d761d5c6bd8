/*
 * Shows a paged grid of recommended products for a product detail page. It reads its tab id,
 * product id, tab index and tabs-empty flag from the parcelable that newInstance stores. On setup
 * it binds one of two adapters, adds spacing and scroll reporting, and then initView observes the
 * view model and asks for the first page. Requests go out as ItemReviewsParams posted to
 * productRecommendEvent, and replies arrive in onRecommendResult. That method replaces or appends
 * the items and moves pageNo on only after a full page.
 */
package com.zalleren.android.business.product

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.impl.FavBaseFragmentV2
import com.zalleren.android.business.product.adapter.RecommendTabsAdapter
import com.zalleren.android.business.product.adapter.WhatIsHotProductAdapter
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.ProductHotProductModel
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.ui.view.NestedChildRecyclerView
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import com.zalleren.android.viewmodel.InjectorUtil

/**
 * @Description : 商品详情商品推荐
 */
class RecommendFragment : FavBaseFragmentV2() {

    /**
     * The load-more module's preload count: the next page is requested when the list scrolls to
     * within this many items of its end.
     */
    private val DEFAULT_PRE_LOAD_NUM = 8

    /**
     * A tabId of 0 selects the hot-product layout and a two-column grid, and it is the only tab
     * that fires the empty-result callbacks. It falls back to 0 when no arguments are set.
     */
    private val tabId: Int by lazy { arguments?.getParcelable<RecommendTabParams>("params")?.tabId ?: 0 }

    private val productId: String by lazy { arguments?.getParcelable<RecommendTabParams>("params")?.productId ?: "" }

    /**
     * Falls back to true when the arguments are missing, which selects mWhatIsHotAdapter in
     * mRealAdapter.
     */
    private val isRecommendTabsEmpty: Boolean by lazy { arguments?.getParcelable<RecommendTabParams>("params")?.isRecommendTabsEmpty ?: true }

    private val index: Int by lazy { arguments?.getParcelable<RecommendTabParams>("params")?.tabIndex ?: 0 }

    /**
     * Called only when the first page of tab 0 arrives, with true if that page has no items.
     */
    var onDataEmpty: ((Boolean) -> Unit)? = null

    /**
     * The page number sent with the next request. It starts at 1 and is raised only after a
     * success that returns at least 20 items.
     */
    private var pageNo = 1

    val viewModel by viewModels<ProductDetailViewModel> { InjectorUtil.productDetailViewModelFactory }

    var onFastAddCartClick: ((skuId: String, fromType: String, index: String) -> Unit)? = null

    var onNewFastAddCartClick: ((skuId: String, fromType: String, index: String) -> Unit)? = null

    var recommendDataEmpty: ((isEmpty: Boolean) -> Unit)? = null

    private val mAdapter by lazy {
        RecommendTabsAdapter(
            productId,
            if (tabId == 0)
                R.layout.item_product_hot_product else R.layout.item_product_tab_recommend,
            index,
            "$tabId"
        ).apply {

            /**
             * 老点击
             */
            setOnFastAddCartClick { skuId, fromType, index ->
                this@RecommendFragment.onFastAddCartClick?.invoke(skuId, fromType, index)
            }
            // Posts the inverted state paired with the sku. For example, callState true posts
            // (false, skuId) to the view model.
            setFavCheckCallback { callState, skuId ->
                viewModel.productFavoriteEvent.value = !callState to skuId
            }

            /**
             * 新点击
             */
            setNewFastAddToCart { skuId, fromType, index ->
                this@RecommendFragment.onNewFastAddCartClick?.invoke(skuId, fromType, index.toString())
                // Only the new add-to-cart path sends a report event. It carries the item index,
                // the product id and the sku.
                ReportUtils.sendReportEvent(
                    ReportUtils.createProductInfoRecommendEvent(
                        index,
                        "product_addtocart",
                        productId,
                        sku_id = skuId
                    ),
                    ECtrLogAction.CLICK
                )
            }

        }
    }

    private val mWhatIsHotAdapter by lazy {
        WhatIsHotProductAdapter(
            productId
        ).apply {
            setFavCheckCallback { callState, skuId ->
                viewModel.productFavoriteEvent.value = !callState to skuId
            }
            // This adapter's callback supplies no index, so an empty string is passed on.
            setNewFastAddToCart { skuId, fromType -> this@RecommendFragment.onNewFastAddCartClick?.invoke(skuId, fromType, "") }
        }
    }

    /**
     * Because this is lazy, the adapter choice and its load-more setup happen once, on first use.
     * Scrolling near the end then calls loadMoreProduct.
     */
    private val mRealAdapter: BaseQuickAdapter<ProductMultiModel, BaseViewHolder> by lazy {
        (if (isRecommendTabsEmpty) mWhatIsHotAdapter else mAdapter).apply {
            loadMoreModule.preLoadNumber = DEFAULT_PRE_LOAD_NUM
            loadMoreModule.loadMoreView = LitbCommonLoadMoreView()
            loadMoreModule.setOnLoadMoreListener {
                loadMoreProduct()
            }
        }
    }

    private fun loadMoreProduct() {
        // Posting the params asks the view model to fetch a page. Since pageNo only advances on
        // success, a retry after an error asks for the same page again.
        viewModel.productRecommendEvent.value = ItemReviewsParams(productId, pageNo, tabId = tabId)
    }

    override fun setupContentView() {
        contentView?.apply {
            findViewById<RecyclerView>(com.ador.android.R.id.recyclerView)?.apply {
                layoutManager = GridLayoutManager(context, if (tabId == 0) 2 else 3)
                adapter = mRealAdapter
                addOnScrollListener(scrollListener)
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Adds a 4.5dp inset on the outer edges only. With 2 columns, even
                        // positions get a left inset and odd positions a right one. With 3
                        // columns, position 3 (3 % 3 = 0) gets a left inset, position 5 (5 % 3 =
                        // 2) gets a right one, and position 4 gets none.
                        val childAdapterPosition = parent.getChildAdapterPosition(view)
                        if (tabId == 0) {
                            if(childAdapterPosition % 2 == 0) {
                                outRect.left = 4.5.getDp()
                            } else {
                                outRect.right = 4.5.getDp()
                            }
                        } else {
                            when (childAdapterPosition % 3) {
                                0 -> {
                                    outRect.left = 4.5.getDp()
                                }
                                2 -> {
                                    outRect.right = 4.5.getDp()
                                }
                            }
                        }
                    }
                })
            }
            setBackgroundColor(this@RecommendFragment.resources.getColor(R.color.cor_f2))
            if (isRecommendTabsEmpty) {
                // Padding is cleared only when the hot-product adapter is shown.
                setPadding(0, 0, 0, 0)
            }
        }
        initView()
    }

    private val scrollListener = OnReportViewScrollListener()

    fun changeFav(pid: String, isFav: Boolean) {
        (mAdapter.data.forEachIndexed { index, any ->
            if (any is ProductHotProductModel) {
                // Matches the id against the item id as a string. Each match has its favorite
                // count moved by one and its flag set, and that row is redrawn. A null count stays
                // null.
                if (pid == any.item?.itemId.toString()) {
                    if (isFav) {
                        any.item?.favoriteTimes = any.item?.favoriteTimes?.plus(1)
                    } else {
                        any.item?.favoriteTimes = any.item?.favoriteTimes?.minus(1)
                    }
                    any.item?.favorite = isFav
                    mAdapter.notifyItemChanged(index)
                }
            }
        })
    }

    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }

    fun initView() {
        // The observers are bound to this fragment, and the first request goes out right after
        // them using the current pageNo.
        viewModel.productFavoriteResource.observe(this) { onEmptyResult(it) }
        viewModel.productRecommendResource.observe(this) { onRecommendResult(it) }
        loadMoreProduct()
    }

    override fun getLayoutId() = R.layout.fragment_product_recommend

    private fun onEmptyResult(status: Resource<*>) {

    }

    private fun onRecommendResult(status: Resource<List<ProductMultiModel>>) {
        when (status.status) {
            Status.SUCCESS -> {
                // Null data is treated as an empty page.
                val data = status.data ?: mutableListOf()
                // The first page replaces the list; later pages are appended. The one-pixel scroll
                // runs only when contentView is a NestedChildRecyclerView.
                if (pageNo == 1) {
                    if (tabId == 0) {
                        onDataEmpty?.invoke(data.isEmpty())
                        recommendDataEmpty?.invoke(data.isEmpty())
                    }
                    mRealAdapter.setNewInstance(data as MutableList<ProductMultiModel>?)
                    (contentView as? NestedChildRecyclerView)?.smoothScrollBy(0, 1)
                } else {
                    mRealAdapter.addData(data)
                }
                // 20 is taken as a full page. For example, 20 items move pageNo from 1 to 2 and
                // keep paging open, while 12 items end paging and no further requests are made.
                if (data.size >= 20) {
                    pageNo++
                    mRealAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    mRealAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            Status.ERROR -> {
                // Marks the load as failed so it can be retried. pageNo is left as it was, so the
                // same page is requested again.
                mRealAdapter.loadMoreModule.loadMoreFail()
                if (pageNo <= 1) {
                    pageNo = 1
                }
            }
            else -> {

            }
        }
    }

    fun isEmpty() = mAdapter.data.isEmpty()

    companion object {
        // Stores the params under the "params" key that the lazy properties read from.
        fun newInstance(params: RecommendTabParams) = RecommendFragment().apply {
            arguments = Bundle().apply {
                putParcelable("params", params)
            }
        }
    }
}
