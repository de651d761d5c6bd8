/*
 * Runs the recommend feed page by page: a page number written to recommendEvent asks for it, and
 * recommendResource replaces the list on page 1 or appends later pages. Pull to refresh asks for
 * page 1 again. Scroll callbacks pass the visible rows to ScrollCalculatorHelper, which is also
 * tied to the view's lifecycle, so videos play by position. A heart tap stores its row and product
 * and posts at once or after the sign-in event; an order tap goes to the parent tab fragment.
 */
package com.zalleren.android.business.communityv2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.R
import com.zalleren.android.base.BaseLazyFragment
import com.zalleren.android.model.BusEvent
import com.zalleren.android.util.AppUtil
import com.zalleren.android.viewmodel.CommunityViewModelFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The community tab's reviews page: the recommend feed (reviews, customers' orders, videos,
 * tweets, topics), 20 a page, pulled down to refresh; a video plays when it is wholly on screen.
 */
class CommunityRecommendFragment : BaseLazyFragment() {

    companion object {
        fun newInstance(): CommunityRecommendFragment {
            return CommunityRecommendFragment()
        }
    }

    private val viewModel: CommunityViewModel by viewModels(factoryProducer = {
        CommunityViewModelFactory(CommunityRepository())
    })

    /**
     * Last page that loaded; it only moves on success.
     */
    private var pageNo = 1
    private var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Set in initView and tied to the view's lifecycle.
     */
    private var scrollCalculatorHelper: ScrollCalculatorHelper? = null

    // The favourite tapped last, kept for its result and for a retry after signing in.
    private var tempPosition = -1
    /**
     * Product id as text, taken from the tapped review.
     */
    private var tempProductId = ""
    private var tempFavorite: Boolean? = false

    private val mAdapter by lazy {
        CommunityRecommendAdapter().apply {
            loadMoreModule.setOnLoadMoreListener { loadMore() }
            // Stores the row position, the product id and the row's current favourite for the post
            // and for a replay after sign-in.
            onFavoriteClick = { review, position ->
                tempPosition = position
                tempProductId = review.productId.toString()
                tempFavorite = review.favourite
                if (!AppUtil.jumpLoginForResult(requireActivity(), "fromCommunityRecommend", 0)) {
                    // Reached only when jumpLoginForResult returns false; otherwise
                    // onLoginCallBack replays the tap.
                    postFavorite()
                }
            }
            // The order goes to the parent tab fragment, and nothing happens if the parent is of
            // another type.
            onOrderClick = { order ->
                (parentFragment as? CommunityTabFragment)?.setExploreItemSelect(order)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_community_recommend

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than its view's.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvCommunityRecommend)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mAdapter
        scrollCalculatorHelper = ScrollCalculatorHelper(R.id.videoView, recyclerView).also {
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Acts only when scrolling stops, not on every state change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollCalculatorHelper?.onScrollStateChanged()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Visible count is last - first + 1; for example, rows 3 to 5 give 3.
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                scrollCalculatorHelper?.onScroll(first, last, last - first + 1)
            }
        })
        refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.refreshCommunityRecommend).apply {
            // Refresh sets page 1, so the answer replaces the list and the spinner stops on
            // success or error.
            setOnRefreshListener { initData() }
        }
        viewModel.recommendResource.observe(viewLifecycleOwner, ::onFeedResourceChanged)
        viewModel.productFavoriteResource.observe(viewLifecycleOwner, ::onFavoriteResourceChanged)
    }

    override fun initData() {
        pageNo = 1
        viewModel.recommendEvent.value = pageNo
    }

    private fun loadMore() {
        viewModel.recommendEvent.value = pageNo + 1
    }

    private fun onFeedResourceChanged(resource: Resource<CommunityRecommendData>) {
        when (resource.status) {
            Status.SUCCESS -> {
                refreshLayout?.isRefreshing = false
                // Only the types this feed can show; others have no row layout.
                val list = resource.data?.communityRecommendReviewList
                    ?.filter { it.itemType in CommunityData.FIVE_TYPES } ?: emptyList()
                // The page is read back from the request value, not from the answer.
                val page = viewModel.recommendEvent.value ?: 1
                if (page == 1) {
                    mAdapter.setNewInstance(list.toMutableList())
                } else {
                    mAdapter.addData(list)
                }
                pageNo = page
                // The end is judged on the raw list. A page whose rows are all of unknown types
                // still lets paging go on even though it adds no rows.
                if (resource.data?.communityRecommendReviewList.isNullOrEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            Status.ERROR -> {
                // A failure also stops the refresh spinner, or it would keep turning.
                refreshLayout?.isRefreshing = false
                mAdapter.loadMoreModule.loadMoreFail()
            }
            else -> {
            }
        }
    }

    private fun postFavorite() {
        // Sends (stored state, product id); a null state goes as false.
        viewModel.productFavoriteEvent.value = Pair(tempFavorite ?: false, tempProductId)
    }

    private fun onFavoriteResourceChanged(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.LOADING -> showLoadingDialog()
            Status.SUCCESS -> {
                hideLoadingDialog()
                // Sets the heart at the stored position to the answer's value, or false when the
                // answer has no data.
                mAdapter.updateFavorite(tempPosition, resource.data ?: false)
            }
            Status.ERROR -> hideLoadingDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCallBack(event: BusEvent) {
        // Signed in from a heart tap: the tap is replayed.
        if (event.eventContent == "bus_event_community_recommend") {
            // Replays the last stored tap.
            postFavorite()
        }
    }
}
