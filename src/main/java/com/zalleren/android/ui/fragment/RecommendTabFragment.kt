/*
 * Shows one recommendation tab as a two-column staggered product list that fetches pages from
 * RecommendViewModel and appends them as the user scrolls. The tab id and index come from a
 * TabParams parcel that newInstance stores in the arguments and that the lazy properties read
 * back. onViewCreated creates the view model, wires the list in initView and requests page 0.
 * Later pages come from the adapter's load-more listener, and each request uses pageNo and then
 * advances it. Quick-add-to-cart sheets report show and click events and pass add-cart results to
 * onAddSuccess, while scroll distance drives onShowTopButton.
 */
package com.zalleren.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.product.adapter.PageType
import com.zalleren.android.business.product.adapter.RecommendTabsAdapter
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.ProductHotProductModel
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.common.widget.LITBStaggeredGridLayoutManager
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.ui.activity.NotificationActivity
import com.zalleren.android.ui.view.NestedChildRecyclerView
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.viewmodel.RecommendViewModel
import kotlinx.android.synthetic.main.fragment_product_recommend.*

class RecommendTabFragment : BaseFragmentV2() {

    val DEFAULT_PRE_LOAD_NUM = 8

    // Falls back to an empty id when there are no arguments or the parcel has no tab id.
    private val tabId: String by lazy {
        val params: TabParams? = arguments?.getParcelable("params")
        params?.tabId ?: ""
    }

    private val index: Int by lazy {
        val params: TabParams? = arguments?.getParcelable("params")
        params?.tabIndex ?: 0
    }

    // Built on first access, which happens in initView, so the host activity that decides pageType
    // must already be attached by then.
    private val mAdapter: RecommendTabsAdapter by lazy {
        RecommendTabsAdapter("", R.layout.item_product_hot_product, index, tabId).apply {
            pageType = if (activity is NotificationActivity) PageType.NOTIFICATION else PageType.DETAIL
            // Casts the fragment's context to FragmentActivity to host the quick-add sheet.
            newFastAddToCart = { id, fromType, showPosition ->
                QuickAddCartWrapper(this@RecommendTabFragment.context as FragmentActivity).openQuickAddCartFragment(
                    ProductDetailGetParams(
                        productId = id,
                        fromType = SkuBottomFrom.QuickCart
                    ),
                    block = {
                        ReportUtils.sendReportEvent(
                            ReportUtils.createNotificationAddCartDialogEvent(
                                "tab$showPosition",
                                pids = id
                            ),
                            ECtrLogAction.SHOW
                        )
                        it.setOnAddCartClick {
                            // The show event carries the product id as pids, while the click event
                            // carries the clicked value as cpid; both are tagged with the
                            // position, for example "tab3".
                            ReportUtils.sendReportEvent(
                                ReportUtils.createNotificationAddCartDialogEvent(
                                    "tab$showPosition",
                                    cpid = it
                                ),
                                ECtrLogAction.CLICK
                            )
                        }
                        it.setOnAddCartSuccessCallBack {
                            onAddCartSuccess(it)
                        }
                    })
            }

            loadMoreModule.apply {
                // Starts the next request while a few items are still unseen, so scrolling rarely
                // reaches the end before data arrives.
                preLoadNumber = DEFAULT_PRE_LOAD_NUM
                loadMoreView = LitbCommonLoadMoreView()
                setOnLoadMoreListener {
                    // Post-increment: the current pageNo is requested and the field moves on, so
                    // page 1 is asked for after the initial page 0.
                    loadRecommendProducts(tabId.toString(), pageNo++)
                }
            }
        }
    }

    var onShowTopButton: ((Boolean) -> Unit)? = null
    var onAddSuccess: ((Int) -> Unit)? = null

    private var recommendViewModel: RecommendViewModel? = null
    // Running sum of vertical scroll deltas, so scrolling up subtracts and the value tracks the
    // net offset from the top.
    private var mTotalScrolled = 0

    var pageNo = 0

    companion object {
        /**
         * Stores the params under the same "params" key that tabId and index read lazily.
         */
        fun newInstance(params: TabParams) = RecommendTabFragment().apply {
            arguments = Bundle().apply {
                putParcelable("params", params)
            }
        }
    }

    /** The next page of this tab, as the list's load-more asks for it. */
    fun loadNextPage() = loadRecommendProducts(tabId.toString(), pageNo++)

    // A null response or null item list yields an empty model list, which still replaces or
    // appends and then ends load-more.
    private fun loadRecommendProducts(tabId: String, pageNo: Int) {
        // The first lambda handles a successful response and the second handles a failure.
        recommendViewModel?.getRecommendProducts(tabId, pageNo, {
            val models = mutableListOf<ProductMultiModel>()
            it?.items?.apply {
                models.addAll(map { item ->
                    ProductHotProductModel(item)
                })
            }
            // Page 0 replaces the list contents, and any later page is appended below the existing
            // items.
            if (pageNo == 0) {
                mAdapter.setNewInstance(models)
                (contentView as? NestedChildRecyclerView)?.smoothScrollBy(0, 1)
            } else {
                mAdapter.addData(models)
            }
            // Twenty items is treated as a full page: a page of 20 keeps load-more active, while a
            // page of 12 marks the list as ended.
            if (models.size >= 20) {
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }, {
            // The failed page is requested again on the next load-more.
            this@RecommendTabFragment.pageNo = pageNo
            mAdapter.loadMoreModule.loadMoreFail()
        })
    }

    // When the response carries any message, the first message's text is toasted and onAddSuccess
    // is skipped. Otherwise the listener gets totalResults, or 0 when it is null.
    private fun onAddCartSuccess(entity: ProductAddCartEntity?) {
        if ((entity?.messages?.size ?: 0) > 0) {
            toast(entity?.messages?.get(0)?.text ?: "")
        } else {
            onAddSuccess?.invoke(entity?.totalResults ?: 0)
        }
    }

    fun initView() {
        // The top button appears once the net scroll reaches two screen heights, for example 2000
        // px on a 1000 px screen.
        val screenHeight = AppUtil.getScreenHeight() * 2
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(object : OnReportViewScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mTotalScrolled += dy
                onShowTopButton?.invoke(mTotalScrolled >= screenHeight)
            }
        })
        recyclerView.layoutManager = LITBStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.setPadding(0, 0, 0, 0)

        (recyclerView?.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutId(): Int = R.layout.fragment_product_recommend

    // The view model must exist before the first load, because loadRecommendProducts does nothing
    // while recommendViewModel is null.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recommendViewModel = ViewModelProvider(this).get(RecommendViewModel::class.java)
        initView()
        // Requests page 0 and leaves pageNo at 1 for the first load-more.
        loadRecommendProducts(tabId.toString(), pageNo++)
    }
}
