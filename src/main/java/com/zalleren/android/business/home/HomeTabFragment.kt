/*
 * Shows one home tab as a two-column staggered grid of floor entries, followed by a paged list of
 * recommended products when the tab has no floors. onViewCreated runs initView, which reads the
 * arguments, wires the list, pull-to-refresh, back-to-top button and load-more, and then
 * initEvent, which uses the tab's preloaded floors or fetches them through the presenter. pageNo
 * and totalPageSize are the shared paging state: every refresh path resets them through
 * initProductPage, and loadProducts advances them. The fragment stays registered on the default
 * EventBus from onCreate to onDestroy, so login and logout events reload the tab.
 */
package com.zalleren.android.business.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.home.adapter.HomeAdapter
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import com.zalleren.android.util.AppUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeTabFragment : BaseFragment() {

    /**
     * Built on first access from homeTabEntity and tabPosition, so it must not be touched before
     * initView has read the arguments; the first access is the adapter assignment that follows
     * that read. The adapter can ask for a full reload or a scroll back to the top through these
     * two callbacks.
     */
    private val homeAdapter: HomeAdapter by lazy {
        HomeAdapter(homeTabEntity?.tabName ?: "", tabPosition = tabPosition).apply {
            refreshListCallback = {
                refreshList()
            }
            scrollTop = {
                val tabRecyclerView = view?.findViewById<RecyclerView?>(R.id.tabRecyclerView)
                tabRecyclerView?.smoothScrollToPosition(0)
            }
        }
    }

    private var mLayoutManager: StaggeredGridLayoutManager? = null

    private var pageNo: Int = 1
    private var totalPageSize: Int = 0

    /**
     * The presenter receives null when the hosting activity is not a BaseActivity.
     */
    private val presenter: HomePresenter by lazy {
        HomePresenter(activity as? BaseActivity)
    }

    private var homeTabEntity: HomeTabEntity? = null
    private var tabPosition: Int = 0

    companion object {
        /**
         * Packs the tab and its position into the arguments bundle, where initView reads them back
         * under the same two keys.
         */
        fun newInstance(model: HomeTabEntity, tabPosition: Int): HomeTabFragment {
            val fragment = HomeTabFragment()
            val bundle: Bundle = bundleOf("homeTabEntity" to model, "tabPosition" to tabPosition)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_home_tab, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        setFabTopLayoutParams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    /**
     * Floors shipped with the tab are shown without a request; otherwise they are fetched. With no
     * tab entity at all, only the refresh spinner is stopped.
     */
    private fun initEvent() {
        homeTabEntity?.apply {
            if (floors.isNullOrEmpty()) {
                fetchHomeFloor(tabId ?: "", currentCountryCode ?: "")
            } else {
                floorLoad(floors)
            }
        } ?: showEmpty()
    }

    private fun initProductPage() {
        pageNo = 1
        totalPageSize = 0
    }

    /**
     * Must run before initEvent, because that step reads homeTabEntity, which is only set here.
     */
    private fun initView() {
        initProductPage()
        arguments?.apply {
            homeTabEntity = getSerializable("homeTabEntity") as? HomeTabEntity
            tabPosition = getInt("tabPosition")
        }
        mLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        view?.findViewById<RecyclerView>(R.id.tabRecyclerView)!!.apply {
            layoutManager = mLayoutManager
            adapter = homeAdapter
        }.run {
            addOnScrollListener(object : OnReportViewScrollListener() {
                private var firstVisiblePosition = 0
                private var visibleChildCount = 0
                private var totalItemCount = 0
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    visibleChildCount = mLayoutManager?.childCount ?: 0
                    totalItemCount = mLayoutManager?.itemCount ?: 0
                    // Returns one first-visible position per span; only the first span's value is
                    // kept.
                    val positions = mLayoutManager?.findFirstVisibleItemPositions(null)
                    if (positions != null && positions.isNotEmpty()) {
                        firstVisiblePosition = positions[0]
                    }
                    // Visibility is only re-evaluated when scrolling stops, not on every scroll
                    // step.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // show the back-to-top button once scrolled past the first rows
                        if (firstVisiblePosition >= 3) {
                            view?.findViewById<AppCompatImageView>(R.id.fabTop)!!.visibility = View.VISIBLE
                            setFabTopLayoutParams()
                        } else {
                            view?.findViewById<AppCompatImageView>(R.id.fabTop)!!.visibility = View.GONE
                        }
                    }
                }
            })
        }
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.apply {
            isEnabled = true
            setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))
            setOnRefreshListener {
                initProductPage()
                // Tabs with showTab refetch their own floors; otherwise the refresh is handed to
                // another subscriber by posting an event, which this fragment does not handle
                // itself.
                if (homeTabEntity != null && homeTabEntity!!.showTab) {
                    fetchHomeFloor(
                        homeTabEntity?.tabId ?: "",
                        homeTabEntity?.currentCountryCode ?: ""
                    )
                } else {
                    EventBus.getDefault().post(BusEvent("busevent_refresh_home"))
                }
            }
        }
        view?.findViewById<AppCompatImageView>(R.id.fabTop)?.also { fabTopView ->
            fabTopView.setOnClickListener {
                homeAdapter.notifyDataSetChanged()
                // The scroll is posted 10 ms later instead of running immediately, so it runs
                // after the data-set change has been notified.
                view?.findViewById<RecyclerView>(R.id.tabRecyclerView)?.postDelayed({
                    view?.findViewById<RecyclerView?>(R.id.tabRecyclerView)?.smoothScrollToPosition(0)
                }, 10L)
                EventBus.getDefault().post(BusEvent("busevent_home_top"))
            }
        }
        // The spinner starts on and stays on until a success or failure path calls finishRefresh.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = true
        initLoadMore()
    }

    private fun initLoadMore() {
        homeAdapter.loadMoreModule.apply {
            // Loading starts by itself near the end of the list, even when the first page does not
            // fill the screen, and each load requests the page held in pageNo.
            loadMoreView = LitbCommonLoadMoreView(showNoMore = true)
            setOnLoadMoreListener {
                fetchHomeProducts()
            }
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = true
        }
    }

    private fun finishRefresh() {
        // Stops the spinner 50 ms later and re-enables pulling, whichever load path finishes
        // first.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.postDelayed({
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isEnabled = true
        }, 50)
    }

    private fun fetchHomeFloor(tabId: String, currentCountryCode: String) {
        presenter.fetchHomeFrontModules(
            tabId,
            currentCountryCode,
            { floorEntities: List<HomeFloorEntity>? ->
                floorLoad(floorEntities)
            },
            { litbError: LitbError? ->
                onFailure(litbError)
            }
        )
    }

    private fun floorLoad(floorEntities: List<HomeFloorEntity>?) {
        // The adapter is cleared first, so a null floor list leaves the list empty before the
        // products fallback runs.
        homeAdapter.setNewInstance(null)
        LogUtils.d("HomePresenter==楼层信息===>", floorEntities?.toString())
        floorEntities?.let {
            val mutableListOf = mutableListOf<HomeFloorEntity>()
            mutableListOf.addAll(it.filterNotNull())
            homeAdapter.setNewInstance(mutableListOf)
        }
        // When there are no floors, the spinner is left running here; loadProducts or
        // onProductFailure stops it instead.
        if (!homeAdapter.loadMoreModule.isLoading && (floorEntities?.size ?: 0) > 0) {
            finishRefresh()
        }
        // no floors: fall back to the recommended products list
        if ((floorEntities?.size ?: 0) == 0) {
            fetchHomeProducts()
        }
    }

    private fun newUserFilter(floorEntity: HomeFloorEntity): Boolean {
        return false
    }

    /**
     * Does nothing when the tab entity is null; a missing categoryIds is sent as an empty string.
     */
    private fun fetchHomeProducts() {
        homeTabEntity?.apply {
            presenter.fetchHomeRecommendProducts(
                categoryIds ?: "",
                pageNo,
                currentCountryCode = currentCountryCode ?: "",
                { loadProducts(it) }) { litbError: LitbError? -> onProductFailure(litbError) }
        }
    }

    /**
     * pair.first is compared against totalPageSize, the number of products received before this
     * page. With pair.first 50 and pages of 20: page 1 sees 0, page 2 sees 20 and page 3 sees 40,
     * so each continues; page 4 sees 60 and ends loading. That last page's products are still
     * added.
     */
    private fun loadProducts(pair: Pair<Int, MutableList<HomeProductEntity>?>) {
        finishRefresh()
        val products = pair.second
        if (!products.isNullOrEmpty()) {
            val headerEntity = HomeFloorEntity(
                layoutType = HomeLayoutType.MostPopular.layoutType,
                isMainTab = TextUtils.isEmpty(homeTabEntity?.categoryIds)
            )
            // The header is added only when the adapter holds no item equal to it, so later pages
            // append products under the existing header.
            if (!homeAdapter.data.contains(headerEntity)) {
                homeAdapter.addData(headerEntity)
            }
            homeAdapter.addData(products)
        }
        // 取消加载更多
        if ((totalPageSize) >= pair.first) {
            homeAdapter.loadMoreModule.loadMoreEnd()
        } else {
            this@HomeTabFragment.pageNo += 1
            totalPageSize += (products?.size ?: 0)
            homeAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Handles a failed floor request by stopping the spinner and logging the response message.
     */
    override fun onFailure(litbError: LitbError?) {
        super.onFailure(litbError)
        finishRefresh()
        LogUtils.d("HomePresenter==楼层信息==failure=>", litbError?.response?.responseMessage)
    }

    private fun onProductFailure(litbError: LitbError?) {
        finishRefresh()
        // If the first page failed, the paging counters return to their start so the retry asks
        // for page 1 again.
        if (pageNo <= 1) {
            initProductPage()
        }
        // Load-more is re-enabled and marked failed so the footer can offer another attempt.
        homeAdapter.loadMoreModule.isEnableLoadMore = true
        homeAdapter.loadMoreModule.loadMoreFail()
    }

    @Subscribe
    fun handleEvent(event: BusEvent) {
        // A login success reloads the tab the same way a pull-to-refresh does, then tells the
        // adapter to update its coupon display.
        if (TextUtils.equals(event.eventContent, "busevent_login_success")) {
            initProductPage()
            if (homeTabEntity != null && homeTabEntity!!.showTab) {
                fetchHomeFloor(
                    homeTabEntity?.tabId ?: "",
                    homeTabEntity?.currentCountryCode ?: ""
                )
            } else {
                EventBus.getDefault().post(BusEvent("busevent_refresh_home"))
            }
            homeAdapter.notifyNewCoupon()
        } else if (TextUtils.equals(event.eventContent, "BUSEVENT_LOGOUT")) {
            // Logout calls refreshList, which refetches floors without checking showTab.
            refreshList()
        }
    }

    /**
     * Shared by the adapter's refresh callback and the logout event: resets paging, refetches
     * floors and shows the spinner until finishRefresh runs.
     */
    internal fun refreshList() {
        initProductPage()
        fetchHomeFloor(
            homeTabEntity?.tabId ?: "",
            homeTabEntity?.currentCountryCode ?: ""
        )
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = true
    }

    private fun setFabTopLayoutParams() {
        val fabTopParams =
            view?.findViewById<AppCompatImageView?>(R.id.fabTop)?.layoutParams as? RelativeLayout.LayoutParams
        // The bottom margin takes one of four values: 20 or 58 dp when HomeFragment.firstLoad is
        // false, and 58 or 101 dp when it is true, with the smaller value used when the user is
        // logged in. The right margin is always 12 dp.
        val bottomMarginDp = if (!HomeFragment.firstLoad) { // 20 58
            if (AppUtil.isLogin(activity)) {
                mContext.dip2px(20)
            } else {
                mContext.dip2px(58)
            }
        } else { // 58 101
            if (AppUtil.isLogin(activity)) {
                mContext.dip2px(58)
            } else {
                mContext.dip2px(101)
            }
        }
        fabTopParams?.setMargins(0, 0, 12.dp, bottomMarginDp)
        view?.findViewById<AppCompatImageView?>(R.id.fabTop)?.layoutParams = fabTopParams
    }

    /**
     * An empty tab only stops the spinner; the list is left as it is.
     */
    private fun showEmpty() {
        finishRefresh()
    }
}
