/*
 * Shows one category tab of a flash sale as a paged product list with buy and remind buttons,
 * reusing the add-to-cart flow of AbsAddToCartFragment. Nothing loads until the tab first becomes
 * visible: onVisibleFirst reads the arguments written by newInstance, hooks up this fragment's
 * FlashProductViewModel and the activity-wide FlashSaleViewModel, then requests offset 0. The
 * host's display style builds the adapter and layout manager, while host refresh events and
 * EventBus login or currency events reload the list, deferring the reload through needRefresh
 * while the tab is hidden. pageNow links each request to onProductListLoaded, which replaces the
 * list on offset 0 and appends otherwise. Remind taps pass login and calendar permission checks,
 * and the remind result writes or removes a calendar entry and flips the row's reminder flag.
 */
package com.zalleren.android.business.flash.alias.category

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.utils.requestPermission
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.cart.AbsAddToCartFragment
import com.zalleren.android.business.cart.AddCartPageSourceType
import com.zalleren.android.business.flash.alias.FlashSaleViewModel
import com.zalleren.android.business.flash.alias.IFlashHost
import com.zalleren.android.business.flash.alias.model.FlashRemindInfo
import com.zalleren.android.business.listing.DoubleProductListAdapter
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.flash.FlashDealProductInfoItem
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.CalendarReminderUtils
import com.zalleren.android.util.EzPermissionManager
import com.zalleren.android.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The layout id can be overridden through the constructor, but newInstance always uses the default
 * layout.
 */
class FlashSaleFragment(@LayoutRes private val layoutId: Int = R.layout.fragment_flash_sale) :
    AbsAddToCartFragment() {
    private var flashId: String? = null
    private var category: String? = null
    private var productIdsList: String? = null

    /**
     * Set when a reload is asked for while the tab is hidden; onVisible consumes it and reloads
     * from offset 0.
     */
    private var needRefresh = false
    /**
     * Becomes true after the first request, so refreshProductList only defers reloads for tabs
     * that have loaded at least once.
     */
    private var hasInitRequest = false
    /**
     * Offset of the most recent request; onProductListLoaded reads it to choose between replacing
     * and appending, so it must be set before fetchProductList is called.
     */
    private var pageNow = 0

    private var tabIndex: Int = 1
    private var categoryEn: String = ""

    private val viewModel: FlashProductViewModel by viewModels()
    /**
     * Stays null until the host emits a display style, because refreshRvStyle is the only place
     * that creates it.
     */
    private var rvAdapter: FlashProductAdapter? = null
    private var hostViewModel: FlashSaleViewModel? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Created on first access with whatever recyclerView holds at that moment; the first access
     * comes from onProductListLoaded after an offset-0 load, which runs after onViewCreated has
     * set recyclerView.
     */
    private val recyclerViewReport: DeduplicationReport by lazy {
        DeduplicationReport(recyclerView, lifecycle)
    }

    private fun init() {
        flashId = arguments?.getString("flashId")
        category = arguments?.getString("category")
        productIdsList = arguments?.getString("productIdsList")
        // The fallback of 1 applies only when there is no arguments bundle; a bundle without the
        // key makes getInt return 0.
        tabIndex = arguments?.getInt("tabIndex") ?: 1
        categoryEn = arguments?.getString("categoryEn") ?: ""

        // Tags add-to-cart actions started from this page as flash-sale traffic for the base
        // class.
        pageSource = AddCartPageSourceType.Flash

        // If the fragment is detached there is no activity, so no observers are attached and no
        // results will be delivered.
        activity?.let {
            hostViewModel = ViewModelProvider(it).get(FlashSaleViewModel::class.java)
            hostViewModel?.displayStyleResource?.observe(this, ::onDisplayStyleChanged)
            hostViewModel?.refreshEvent?.observe(this, ::onRefreshEvent)
            // Product results are bound to the view lifecycle. The host and remind observers are
            // bound to the fragment, so they outlive this fragment's view.
            viewModel.productListResource.observe(viewLifecycleOwner, ::onProductListLoaded)
            // Remind results are observed against the fragment itself, so a result arriving while
            // the view is gone still reaches handleRemindResult, which relies on rvAdapter being
            // null-safe.
            viewModel.remindStatusResource.observe(this, ::handleRemindResult)
        }
    }

    private fun onDisplayStyleChanged(style: Int?) {
        refreshRvStyle(style)
    }

    /**
     * The event's value is ignored; any emission triggers a reload, deferred if the tab is hidden.
     */
    private fun onRefreshEvent(event: Boolean?) {
        refreshProductList()
    }

    /**
     * Called for both first pages and load-more pages; pageNow decides the merge. An empty page
     * ends paging, a non-empty page allows the next load, and a null result is treated as the end
     * as well.
     */
    private fun onProductListLoaded(list: List<MultiItemEntity>?) {
        hideLoadingDialog()
        list?.let {
            if (pageNow == 0) rvAdapter?.setList(it) else rvAdapter?.addData(it)
            if (it.isEmpty()) {
                rvAdapter?.loadMoreModule?.loadMoreEnd(false)
            } else {
                rvAdapter?.loadMoreModule?.loadMoreComplete()
            }
        } ?: kotlin.run {
            rvAdapter?.loadMoreModule?.isEnableLoadMore = true
            rvAdapter?.loadMoreModule?.loadMoreEnd(false)
        }
        // Exposure tracking is reset only when the list was replaced, so appended pages keep the
        // impressions already recorded.
        if (pageNow == 0) {
            recyclerViewReport.reTrack()
            recyclerViewReport.startTrack()
        }
        // The empty view is checked against the adapter's full data, so an empty later page never
        // shows it once earlier pages exist.
        if (rvAdapter?.data?.isEmpty() == true) {
            rvAdapter?.setEmptyView(R.layout.item_empty_flash_layout)
        }
    }

    /**
     * With the quick-add flag on, the add-to-cart popup is opened in place and its show, favourite
     * and add callbacks send report events tagged with this tab; otherwise the tap simply opens
     * product details.
     */
    private fun buyNow(position: Int, item: FlashDealProductInfoItem) {
        if (FeatureABValueManager.isFlashQuickAddCart()) {
            fetchAddToCartInfo(item.productId.toString())
            onShow = {
                ReportUtils.sendReportEvent(
                    ReportUtils.createFlashSalePageEvent(pageType = tabIndex,
                        pageEn = categoryEn,
                        preferName = "cartpopup_addtocart",
                        productId = item.productId.toString()),
                    ECtrLogAction.SHOW)
            }
            onFavClick = { result, _ ->
                ReportUtils.sendReportEvent(
                    ReportUtils.createFlashSalePageEvent(pageType = tabIndex,
                        pageEn = categoryEn,
                        preferName = "cartpopup_favorite",
                        relatedId = item.productId.toString()),
                    ECtrLogAction.CLICK)
            }
            onAddCartClick = { result ->
                ReportUtils.sendReportEvent(
                    ReportUtils.createFlashSalePageEvent(pageType = tabIndex,
                        pageEn = categoryEn,
                        preferName = "cartpopup_addtocart",
                        relatedId = item.productId.toString()),
                    ECtrLogAction.CLICK)
            }
        } else {
            jumpToDetail(position, item)
        }
    }

    /**
     * Reminders are allowed only when the matching flash session has a positive start time and
     * either at least 3*60*1000 = 180000 left on countdownToStart or a reminder already set. For
     * example, a countdown of 120000 with remindStatus false shows the toast, but with
     * remindStatus true it proceeds so the reminder can be cancelled. If no session matches
     * item.flashId, nothing happens.
     */
    private fun remindMe(item: FlashDealProductInfoItem) {
        activity?.let { a ->
            val entity =
                hostViewModel?.flashInfoResource?.value?.firstOrNull { it.flashId == item.flashId }
            entity?.let {
                val timestamp = it.startTime
                val countDownSpanToStart = it.countdownToStart
                if (timestamp > 0 && (countDownSpanToStart >= (3 * 60 * 1000) || item.remindStatus)) {
                    // Login is checked before permissions; after jumping to login the tap is
                    // dropped and must be repeated.
                    if (!AppUtil.isLogin(a)) {
                        AppUtil.jumpLogin(a)
                        return
                    }
                    // Both calendar permissions must already be granted; otherwise only a
                    // permission request is made and fetchRemind is not called on this tap.
                    if (EzPermissionManager.getInstance()
                            .checkSelfPermission(a, "android.permission.READ_CALENDAR",
                                "android.permission.WRITE_CALENDAR")
                    ) {
                        viewModel.fetchRemind(item)
                    } else {
                        requestCalendarPermission()
                    }
                } else {
                    toast(getString(R.string.flash_channel_dont_leave))
                }
            }
        }
    }

    /**
     * Requests write and read calendar access together under request code 10086.
     */
    private fun requestCalendarPermission() {
        if (shouldShowRequestPermissionRationale("android.permission.WRITE_CALENDAR") && shouldShowRequestPermissionRationale(
                "android.permission.READ_CALENDAR")
        ) {
            requestPermission(
                "android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR",
                requestCode = 10086)
        } else {
            requestPermission(
                "android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR",
                requestCode = 10086)
        }
    }

    /**
     * A null result means the remind request failed and only shows a failure toast. A non-null
     * result updates every adapter row whose flashId and productId both match, so duplicate rows
     * of the same product are all toggled.
     */
    private fun handleRemindResult(result: FlashRemindInfo?) {
        result?.let {
            rvAdapter?.data?.forEachIndexed { index, obj ->
                if (obj is FlashDealProductInfoItem) {
                    if ((it.flashId == obj.flashId) && (it.productId == obj.productId)) {
                        val entity =
                            hostViewModel?.flashInfoResource?.value?.firstOrNull { fl ->
                                fl.flashId == obj.flashId
                            }
                        // The new state is the opposite of the current one: a row without a
                        // reminder gets an ADD calendar event, a row with one gets CANCEL.
                        val settingReminder = !obj.remindStatus
                        // Start and end times are multiplied by 1000 before being passed. A
                        // missing start becomes 0, and a missing end becomes start plus 60, so a
                        // start of 1000 with no end passes 1000000 and 1060000.
                        val startTime = entity?.startTime?.toLong() ?: 0L
                        val endTime = entity?.endTime?.toLong() ?: (startTime + 60)
                        CalendarReminderUtils.addCalendarEvent(activity,
                            if (settingReminder) CalendarReminderUtils.CalendarEvent.ADD else CalendarReminderUtils.CalendarEvent.CANCEL,
                            "【${getString(R.string.flash_sale)}】 ${obj.productName}",
                            obj.productsLinkUrl,
                            startTime * 1000,
                            endTime * 1000,
                            obj.productId)
                        // The row flag is flipped right after the calendar call is issued; the
                        // success or failure toast arrives separately through handleCalendar.
                        obj.remindStatus = settingReminder
                        rvAdapter?.notifyItemChanged(index)
                        if (settingReminder) {
                            // After setting a reminder, AppUtil is asked to check notification
                            // status; cancelling skips this check.
                            AppUtil.checkNotificationStatus(activity)
                        }
                    }
                }
            }
        } ?: kotlin.run {
            context?.let {
                ToastUtil.showMessage(it, getString(R.string.unable_to_add_reminder_to_your_calendar))
            }
        }
    }

    /**
     * A visible tab reloads immediately. A hidden tab that has loaded before is marked for reload
     * on its next onVisible. A tab that has never loaded ignores the request, because
     * onVisibleFirst will load it anyway.
     */
    private fun refreshProductList() {
        if (isVisibleToUser) {
            requestProductList(true)
        } else if (hasInitRequest) {
            needRefresh = true
        }
    }

    private fun requestProductList(isRefresh: Boolean) {
        // Offset of the next page: loaded item count rounded up to a multiple of 20
        pageNow =
            if (isRefresh) 0 else ((rvAdapter?.data?.size ?: 0) / 20 + if (((rvAdapter?.data?.size
                    ?: 0) % 20 == 0)
            ) 0 else 1) * 20
        viewModel.fetchProductList(flashId, category, pageNow, productIdsList)
        hasInitRequest = true
    }

    /**
     * Swaps the layout manager for the host's style: the LIST ordinal gives a single column, and
     * any other value, including null, gives a two-column grid in which product rows take one span
     * and every other item spans the full width.
     */
    private fun refreshRvStyle(style: Int?) {
        recyclerView?.apply {
            val manager = if (style == DoubleProductListAdapter.Companion.ProductViewType.LIST.ordinal) {
                LinearLayoutManager(context)
            } else {
                GridLayoutManager(context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (rvAdapter?.getItemOrNull(position) is FlashDealProductInfoItem) {
                                1
                            } else {
                                2
                            }
                        }
                    }
                }
            }
            layoutManager = manager
            // The adapter is built once, on the first style emission; later style changes keep the
            // same adapter and its data and only rebind it with the new displayStyle.
            if (adapter == null) {
                // The adapter's state flag comes from the host's flashStateMap entry for this
                // flashId and is null when there is no entry.
                rvAdapter = createRvAdapter(hostViewModel?.flashStateMap?.get(flashId))
                adapter = rvAdapter
            }
            rvAdapter?.displayStyle = style ?: 0
            rvAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Load more runs automatically on scroll but not while the first page fails to fill the
     * screen; only the buy and remind buttons report child clicks.
     */
    private fun createRvAdapter(state: Boolean?): FlashProductAdapter {
        return FlashProductAdapter(tabIndex, categoryEn, 0, state).apply {
            loadMoreModule.apply {
                loadMoreView = LitbCommonLoadMoreView()
                setOnLoadMoreListener { onLoadMore() }
                isAutoLoadMore = true
                isEnableLoadMoreIfNotFullPage = false
            }
            addChildClickViewIds(R.id.btn_buy, R.id.btn_remind)
            // The typed adapter is passed along so the click handlers can call getItemOrNull
            // without casting BaseQuickAdapter.
            setOnItemChildClickListener { adapter, view, position ->
                this@FlashSaleFragment.onItemChildClick(this@apply, adapter, view, position)
            }
            setOnItemClickListener { adapter, view, position ->
                this@FlashSaleFragment.onItemClick(this@apply, adapter, view, position)
            }
        }
    }

    private fun onLoadMore() {
        requestProductList(false)
    }

    /**
     * Only product rows react; the click is reported with a 1-based location before opening the
     * detail page.
     */
    private fun onItemClick(
        adapter: FlashProductAdapter, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int,
    ) {
        if (adapter.getItemOrNull(position) is FlashDealProductInfoItem) {
            val item = adapter.getItemOrNull(position) as FlashDealProductInfoItem
            ReportUtils.sendReportEvent(
                ReportUtils.createFlashSalePageEvent(pageType = tabIndex,
                    pageEn = categoryEn,
                    preferName = "product_info",
                    location = (position + 1).toString(),
                    relatedId = item.productId.toString()),
                ECtrLogAction.CLICK)
            jumpToDetail(position, item)
        }
    }

    private fun onItemChildClick(
        adapter: FlashProductAdapter, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int,
    ) {
        if (adapter.getItemOrNull(position) is FlashDealProductInfoItem) {
            val item = adapter.getItemOrNull(position) as FlashDealProductInfoItem
            when (view.id) {
                // The add-to-cart click is reported after buyNow runs, whether buyNow opened the
                // popup or the detail page.
                R.id.btn_buy -> {
                    buyNow(position, item)
                    ReportUtils.sendReportEvent(
                        ReportUtils.createFlashSalePageEvent(pageType = tabIndex,
                            pageEn = categoryEn,
                            preferName = "product_addtocart",
                            relatedId = item.productId.toString(),
                            location = (position + 1).toString()),
                        ECtrLogAction.CLICK)
                }

                R.id.btn_remind -> {
                    remindMe(item)
                }
            }
        }
    }

    /**
     * Forces noCartItems to 0 on every add-to-cart from this page before posting the params to
     * productViewModel.
     */
    override fun handleAddToCart(params: ProductAddCartParams) {
        params.noCartItems = 0
        productViewModel.productAddToCartEvent.setValue(params)
    }

    /**
     * Besides opening the product detail page, records flashId as the page id in TrackHooker for
     * tracking.
     */
    fun jumpToDetail(position: Int, item: FlashDealProductInfoItem) {
        activity?.let {
            NativeJumper.jumpProductDetail(it, item.productId.toString())
            TrackHooker.tracePageId(activity, flashId)
        }
    }

    /**
     * EventBus delivers calendar results here for this fragment's reminder calls; nothing is shown
     * once the fragment has no context.
     */
    @Subscribe
    fun handleCalendar(event: CalendarReminderUtils.CalendarResultModel) {
        context?.let {
            when (event.event) {
                CalendarReminderUtils.CalendarEvent.ADD -> {
                    ToastUtil.showMessage(it,
                        if (event.result) {
                            getString(R.string.flash_reminder_set_successfully)
                        } else {
                            getString(R.string.unable_to_add_reminder_to_your_calendar)
                        })
                }

                CalendarReminderUtils.CalendarEvent.CANCEL -> {
                    ToastUtil.showMessage(it,
                        if (event.result) {
                            getString(R.string.flash_have_successfully_cancelled_the_reminder)
                        } else {
                            getString(R.string.this_calendar_reminder_cannot_be_cancelled)
                        })
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Runs on each return to visibility and reloads from offset 0 only if a reload was deferred
     * while hidden.
     */
    override fun onVisible() {
        super.onVisible()
        if (needRefresh) {
            needRefresh = false
            requestProductList(true)
        }
    }

    /**
     * All setup happens on first visibility instead of onCreate. init observes with
     * viewLifecycleOwner, which AndroidX only provides while the view exists, so this must run
     * after the view is created.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        init()
        showLoadingDialog()
        requestProductList(true)
    }

    override fun initView() {
    }

    /**
     * productIdsList is stored only when non-null, so init reads null for it when it was not
     * given.
     */
    companion object {
        fun newInstance(
            tabIndex: Int,
            categoryEn: String,
            flashId: String,
            category: String,
            productIdsList: String?,
        ): FlashSaleFragment {
            return FlashSaleFragment().apply {
                val bundle = Bundle().apply {
                    putInt("tabIndex", tabIndex)
                    putString("categoryEn", categoryEn)
                    putString("flashId", flashId)
                    putString("category", category)
                    if (productIdsList != null) {
                        putString("productIdsList", productIdsList)
                    }
                }
                arguments = bundle
            }
        }
    }

    /**
     * EventBus registration lasts from onCreate to onDestroy, so bus events can arrive while the
     * view is destroyed; the handlers guard with null-safe access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both login success and a currency change reload the list through refreshProductList,
     * including its deferral while hidden.
     */
    @Subscribe
    fun onLoginReceived(event: BusEvent) {
        val refreshEvents = arrayOf("busevent_login_success", "busevent_change_currency")
        if (refreshEvents.contains(event.eventContent)) {
            refreshProductList()
        }
    }

    /**
     * Sets recyclerView here, before any load can reach recyclerViewReport or refreshRvStyle; the
     * listener is defined first but captures rv directly.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rv = findViewById<RecyclerView>(R.id.rv_content)
        rv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is false only when the list cannot scroll further up,
                // meaning it is at the top. The host is told about it on every scroll, and only
                // when the view's context implements IFlashHost.
                val isTop = !rv.canScrollVertically(-1)
                if (rv.context is IFlashHost) {
                    (rv.context as IFlashHost).childScrollStatus(isTop)
                }
            }
        })
        recyclerView = rv
    }
}
