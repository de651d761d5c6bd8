/*
 * Shows one home tab as a two-column staggered list: the tab's floors first, across both columns,
 * then recommended products appended page by page through the adapter's load-more row. Loading
 * starts in onViewCreated with the floors the tab entity brought, or with a fetch by tab id.
 * floorLoad resets the paging and asks for the first product page, loadProducts appends each page
 * and decides whether another follows, and loadAggProducts puts recommendation blocks in among the
 * products. Pull-to-refresh, login and logout all go through reloadHomeTab, which fetches the
 * floors again; the companion holds static entry points that take the fragment as an argument.
 */
package com.zalleren.android.business.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.http.Resource
import com.zalleren.android.R
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.impl.FavActionEvent
import com.zalleren.android.base.impl.FavActionType
import com.zalleren.android.base.impl.FavLiveData
import com.zalleren.android.business.home.adapter.HomeAdapter
import com.zalleren.android.business.lottery.LotteryEnum
import com.zalleren.android.business.lottery.LotteryHelper
import com.zalleren.android.business.lottery.LotteryViewModel
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.model.Advertisement
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * One page of the home tab strip: the tab's floors, then its recommended products page by page.
 * The floors come with the tab entity or are fetched by tab id.
 */
class HomeTabFragmentV2 : BaseFragment() {

    /**
     * Read from the arguments in onCreate; when it is null the page stays empty and the refresh
     * spinner is stopped.
     */
    private var homeTabEntity: HomeTabEntity? = null
    private var tabPosition: Int = 0
    /**
     * The next product page to ask for; floorLoad resets it to 1, and loadProducts moves it on
     * only when more products remain.
     */
    private var pageNo: Int = 1
    /**
     * The number of products received since the last floorLoad, not a page count; it is compared
     * with the server's total to stop paging.
     */
    private var totalPageSize: Int = 0
    private var mLayoutManager: StaggeredGridLayoutManager? = null

    /**
     * Created on first use with the hosting activity, or with null when that activity is not a
     * BaseActivity.
     */
    private val presenter: HomePresenter by lazy { HomePresenter(activity as? BaseActivity) }

    /**
     * Built on first use from homeTabEntity and tabPosition, so it must not be touched before
     * onCreate has read the arguments, or it keeps an empty tab name and position 0. Its refresh
     * callback reloads the whole tab, and its scrollTop callback scrolls this list.
     */
    private val homeAdapter: HomeAdapter by lazy {
        HomeAdapter("Home", homeTabEntity?.tabName ?: "", tabPosition, homeTabEntity?.categoryIds).apply {
            refreshListCallback = { reloadHomeTab(this@HomeTabFragmentV2) }
            scrollTop = { backToTop() }
        }
    }

    /** The back-to-top button shows once the list is scrolled past its first rows. */
    val canBackToTop: Boolean
        get() = view?.findViewById<View>(R.id.fabTop)?.visibility == View.VISIBLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match the ones newInstance writes.
        arguments?.apply {
            homeTabEntity = getSerializable("homeTabEntity") as? HomeTabEntity
            tabPosition = getInt("tabPosition")
        }
        // Registered for the fragment's whole life, not the view's, so handleEvent can run while
        // there is no view; its view lookups are null-safe calls and do nothing then.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_home_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshListener = HomeTabRefreshListener(this)
        mLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        view.findViewById<RecyclerView>(R.id.tabRecyclerView).apply {
            layoutManager = mLayoutManager
            adapter = homeAdapter
            // The floors (banners, categories, flash sale, collections, the products' header) span
            // both columns; the products and the recommendation blocks among them take one column.
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(child: View) {
                    // getOrNull turns positions outside the data, such as NO_POSITION (-1) or a
                    // row after the last item, into null, which leaves that row's span unchanged.
                    val item = homeAdapter.data.getOrNull(getChildLayoutPosition(child))
                    if (item is HomeFloorEntity) (child.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
                }
                override fun onChildViewDetachedFromWindow(child: View) {}
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // This is the first visible position of the first column, read only when
                        // scrolling settles. For example, 2 hides the button and 3 shows it.
                        val first = mLayoutManager?.findFirstVisibleItemPositions(null)?.firstOrNull() ?: 0
                        view.findViewById<View>(R.id.fabTop).visibility = if (first >= 3) View.VISIBLE else View.GONE
                    }
                }
            })
        }
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).apply {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))
            setOnRefreshListener(refreshListener)
            // The spinner stays on until the first product page, a product failure or a missing
            // tab entity stops it.
            isRefreshing = true
        }
        view.findViewById<AppCompatImageView>(R.id.fabTop).setOnClickListener {
            backToTop()
            // This fragment receives the posted BusEvent too, but handleEvent matches only the
            // login and logout contents, so it ignores this one.
            EventBus.getDefault().post(BusEvent("busevent_home_top"))
        }
        homeAdapter.loadMoreModule.apply {
            loadMoreView = LitbCommonLoadMoreView(showNoMore = true)
            setOnLoadMoreListener(refreshListener)
            isAutoLoadMore = true
            // The load-more row asks for a page even when the rows don't fill the screen, as
            // happens after a short set of floors.
            isEnableLoadMoreIfNotFullPage = true
        }
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are attached again with each new view.
        FavLiveData.instance.observe(viewLifecycleOwner, HomeTabObserver(this, 0))
        ViewModelProvider(this)[LotteryViewModel::class.java].apply {
            lotteryConfigResource.observe(viewLifecycleOwner, HomeTabObserver(this@HomeTabFragmentV2, 1))
            // The lottery info is fetched once per view, and its result reaches the observer
            // above.
            fetchLotteryInfo(LotteryHelper.HOME_PAGE_DRAW_ID)
        }
        // The tab list brings the floors of the first tab; the others are fetched by tab id.
        homeTabEntity?.apply {
            // apply returns the non-null entity, so the elvis branch runs only when homeTabEntity
            // is null.
            if (floors.isNullOrEmpty()) fetchHomeFloor() else floorLoad(floors)
        } ?: finishRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun backToTop() {
        view?.findViewById<RecyclerView>(R.id.tabRecyclerView)?.scrollToPosition(0)
        view?.findViewById<View>(R.id.fabTop)?.visibility = View.GONE
    }

    /**
     * Fetches the floors by tab id; with no entity, the tab id and country code are sent as empty
     * strings. On failure the product paging is not started.
     */
    private fun fetchHomeFloor() {
        presenter.fetchHomeFrontModules(
            tabPosition,
            homeTabEntity?.tabId ?: "",
            homeTabEntity?.currentCountryCode ?: "",
            { floorLoad(it) },
            { litbError ->
                onFailure(litbError)
                // Posted to the view's message queue, so it runs after the current work on the
                // main thread; nothing is posted once the view is gone.
                view?.post(HomeTabRunnable(this, 2))
            }
        )
    }

    private fun floorLoad(floorEntities: List<HomeFloorEntity>?) {
        // The floors replace all rows, so product paging starts over at page 1 with no products
        // counted.
        pageNo = 1
        totalPageSize = 0
        // Null floors are dropped before the list replaces the adapter's data.
        homeAdapter.setNewInstance(floorEntities?.filterNotNull()?.toMutableList<MultiItemEntity>())
        view?.post(HomeTabRunnable(this, 1))
        // The recommended products follow the floors, from their first page, asked through the
        // load-more row, which asks no page while one is on its way.
        homeAdapter.loadMoreModule.loadMoreToLoading()
    }

    private fun fetchHomeProducts() {
        // The failure's error is discarded; only the load-more row shows that the page failed.
        presenter.fetchHomeRecommendProducts(
            homeTabEntity?.categoryIds ?: "",
            pageNo,
            homeTabEntity?.currentCountryCode ?: "",
            { loadProducts(it) },
            { onProductFailure() },
            { loadAggProducts(it) }
        )
    }

    /**
     * The pull-to-refresh spinner also stops here, on the success path.
     */
    private fun loadProducts(pair: Pair<Int, MutableList<HomeProductEntity>>) {
        finishRefresh()
        val products = pair.second
        if (products.isNotEmpty()) {
            // The products start under one "most popular" header row.
            if (homeAdapter.data.none { it.itemType == HomeLayoutType.MostPopular.layoutType }) {
                homeAdapter.addData(HomeFloorEntity(type = HomeLayoutType.MostPopular.layoutType))
            }
            homeAdapter.addData(products)
        }
        // Example with a total of 45 and pages of 20: after page one, 20 < 45 and pageNo becomes
        // 2; after page two, 40 < 45 and pageNo becomes 3; page three brings 5, 45 >= 45, and the
        // row ends. A reported total of 0 ends paging after the first non-empty page.
        totalPageSize += products.size
        if (products.isEmpty() || totalPageSize >= pair.first) {
            homeAdapter.loadMoreModule.loadMoreEnd()
        } else {
            pageNo += 1
            homeAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /** Recommendation blocks go in at the product position each names. */
    private fun loadAggProducts(pair: Pair<Int, List<MultiItemEntity>>) {
        // Each insert shifts the rows after it, so a later block's position counts in the list as
        // earlier inserts left it. Example: with the first product at 6, pos 4 gives index 10, but
        // with only 8 rows the block goes at 8, the end. A block that is not an AggEntity goes at
        // the first product.
        val firstProduct = homeAdapter.firstProductPosition
        pair.second.forEach { agg ->
            val pos = (agg as? com.zalleren.android.entity.home.AggEntity)?.pos ?: 0
            homeAdapter.addData(minOf(firstProduct + pos, homeAdapter.data.size), agg)
        }
    }

    private fun onProductFailure() {
        finishRefresh()
        // pageNo is unchanged, so the next load-more request asks for the failed page again.
        homeAdapter.loadMoreModule.loadMoreFail()
    }

    private fun finishRefresh() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
    }

    /**
     * On login, reloads the tab and then calls the adapter's notifyNewCoupon; on logout, only
     * reloads. Other contents, including busevent_home_top, are ignored; TextUtils.equals also
     * accepts a null content.
     */
    @Subscribe
    fun handleEvent(event: BusEvent) {
        if (TextUtils.equals(event.eventContent, "busevent_login_success")) {
            reloadHomeTab(this)
            homeAdapter.notifyNewCoupon()
        } else if (TextUtils.equals(event.eventContent, "BUSEVENT_LOGOUT")) {
            reloadHomeTab(this)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(model: HomeTabEntity, tabPosition: Int): HomeTabFragmentV2 {
            val fragment = HomeTabFragmentV2()
            // The keys must match the ones onCreate reads.
            fragment.arguments = bundleOf("homeTabEntity" to model, "tabPosition" to tabPosition)
            return fragment
        }

        @JvmStatic
        fun onRefreshData(fragment: HomeTabFragmentV2) {
            reloadHomeTab(fragment)
        }

        @JvmStatic
        fun onLoadMoreData(fragment: HomeTabFragmentV2) {
            fragment.fetchHomeProducts()
        }

        /**
         * Always fetches the floors by tab id, even for a tab whose entity came with floors, so a
         * reload gets them from the server.
         */
        @JvmStatic
        fun reloadHomeTab(fragment: HomeTabFragmentV2) {
            fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = true
            fragment.fetchHomeFloor()
        }

        @JvmStatic
        fun showHomeTabContent(fragment: HomeTabFragmentV2) {
            fragment.finishRefresh()
        }

        /**
         * Stops the spinner and marks the load-more row as failed.
         */
        @JvmStatic
        fun showHomeTabError(fragment: HomeTabFragmentV2) {
            fragment.finishRefresh()
            fragment.homeAdapter.loadMoreModule.loadMoreFail()
        }

        /** A favourite added or removed elsewhere is shown on the product rows with that id. */
        @JvmStatic
        fun onFavActionChanged(fragment: HomeTabFragmentV2, event: FavActionEvent) {
            // Every matching row is updated, not only the first; rows of other types are skipped.
            fragment.homeAdapter.data.forEachIndexed { index, item ->
                if (item is ProductItemEntity && item.productId == event.pid) {
                    // Any action other than ADD clears the flag.
                    item.favourite = event.action == FavActionType.ADD
                    fragment.homeAdapter.notifyItemChanged(index)
                }
            }
        }

        @JvmStatic
        fun onAdvertisementChanged(fragment: HomeTabFragmentV2, item: Advertisement.AdvertisementItem?) {
            // A null item leaves the lottery button as it is.
            if (item != null) {
                LotteryHelper.initLotteryView(item, fragment.view?.findViewById<ImageView>(R.id.btn_lottery), LotteryEnum.HOME_PAGE_TYPE)
            }
        }

        /** The shared home-tab resource observer (ResourceObserver kind 2) only follows the call. */
        @JvmStatic
        fun onHomeTabResource(resource: Resource<*>) {
        }
    }
}
