/*
 * Shows a package's tracking timeline and then pages product recommendations below it, all as rows
 * in one LogisticsAdapter list. onCreate requests the logistics data, and its success path,
 * setLogisticsInfo, builds the timeline rows, attaches the adapter and scroll listeners, and
 * starts the first recommendation page. Later pages are appended by loadRecommend, with the
 * pageNo, isLoading and hasMore fields guarding it. Scroll state slides the floating feedback and
 * lottery buttons off the screen edge and back, and the isShowFloatImage and isShowLotteryView
 * flags keep those animations from repeating. The cart entry, badge and quick add-cart are tied to
 * the isOrderFastCart switch, and the help icon leads to customer service.
 */
package com.zalleren.android.business.order.v2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ador.android.R as AdorR
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.toast
import com.google.android.material.imageview.ShapeableImageView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.lottery.LotteryEnum
import com.zalleren.android.business.lottery.LotteryHelper
import com.zalleren.android.business.lottery.LotteryViewModel
import com.zalleren.android.business.order.bean.LogisticsItem
import com.zalleren.android.business.order.bean.OrderItemType
import com.zalleren.android.business.order.bean.OrderOpenPushRemindEntity
import com.zalleren.android.business.order.bean.OrderTrackExpandInfo
import com.zalleren.android.business.order.bean.RecommBottom
import com.zalleren.android.business.order.bean.RecommProduct
import com.zalleren.android.business.order.bean.RecommTitle
import com.zalleren.android.business.order.bean.TrackInfo
import com.zalleren.android.business.order.v2.adapter.LogisticsAdapter
import com.zalleren.android.business.order.v2.presenter.LogisticsPresenter
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.order.v2.view.BackUpRecyclerView
import com.zalleren.android.business.order.v2.view.TrackingBottomSheetFragment
import com.zalleren.android.business.order.v2.viewholder.TrackInfoViewHolder
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.entity.listing.DoubleProductInfo
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AddCartUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.OpenPushRecordUtil
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.ToastUtil
import com.zalleren.android.util.refreshCartNum
import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp
import com.zalleren.android.viewmodel.InjectorUtil

/**
 * 物流追踪详情页面
 */
class LogisticsActivity : BaseActivityV2() {

    /**
     * Used only by loadCartCount to fetch the cart and total its item quantities for the badge.
     */
    private val cartViewModel: CartViewModel by viewModels { InjectorUtil.cartViewModelFactory }

    /**
     * Created on first use. Its callbacks send contact-list taps to showBottomDialog and add-cart
     * taps to a quick add-cart sheet for that product id, and a successful add ends in
     * onAddCartSuccess. The add-cart lambda ignores its second argument.
     */
    private val logisticsAdapter by lazy {
        LogisticsAdapter(this).apply {
            screenName = screenName()
            showBottomDialogCall = this@LogisticsActivity::showBottomDialog
            onAddCartClick = { pid, _ ->
                QuickAddCartWrapper(this@LogisticsActivity).openQuickAddCartFragment(
                    ProductDetailGetParams(pid, fromType = SkuBottomFrom.QuickCart), {}, this@LogisticsActivity::onAddCartSuccess
                )
            }
        }
    }

    private val logisticsPresenter: LogisticsPresenter by lazy {
        LogisticsPresenter().apply {
            screenName()
        }
    }
    /**
     * Index of the next recommendation page to request. It is incremented only after a non-empty
     * page has been appended.
     */
    var pageNo = 0
    /**
     * Set true when a recommendation request starts and cleared in its loadFinish callback, so
     * loadMore cannot start a second request while one is running.
     */
    var isLoading = false
    /**
     * Becomes false once a recommendation page returns fewer than 10 products. After that,
     * loadMore stops requesting.
     */
    private var hasMore = true
    val orderPresenter = OrderPresenter(this)
    /**
     * True while the floating feedback button sits at its layout position. hideFloatImage clears
     * it, showFloatImage sets it, and each method returns early when the flag already matches.
     */
    private var isShowFloatImage = true
    /**
     * Same role as isShowFloatImage, but for the lottery button.
     */
    private var isShowLotteryView = true

    /**
     * Read from the launching intent's serializable extra under ARG_PARAMS. A default
     * LogisticsParams is used when the intent carries no extras bundle.
     */
    private val params: LogisticsParams by lazy {
        intent.extras?.let {
            it.getSerializable(ARG_PARAMS) as LogisticsParams
        } ?: LogisticsParams()
    }

    private var isScrolling = false

    /**
     * Main-thread handler used to restore the floating buttons one second after scrolling stops.
     */
    private val showFloatImageHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Provides the lottery configuration observed in initLotteryData.
     */
    private val lotteryViewModel: LotteryViewModel by viewModels()

    companion object {
        private const val ARG_PARAMS = "LogisticsKey"

        // Does nothing when context is null. Otherwise it starts this activity with params stored
        // as the extra that the params property reads back.
        fun openActivity(context: Context?, params: LogisticsParams) {
            context?.let {
                val intent = Intent(it, LogisticsActivity::class.java)
                intent.putExtra(ARG_PARAMS, params)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logistics)

        // 根据参数 设置标题
        val titleResId = if (params.isFromTrack) {
            R.string.Track
        } else {
            R.string.detail
        }

        setTitle(titleResId)
        // 加载数据中
        showLoadingDialog()
        // On success, setLogisticsInfo hides the loading dialog and builds the list. On error, the
        // dialog is hidden and the message is shown as a toast, and the list stays without an
        // adapter.
        logisticsPresenter.getLogisticsInfo(
            params.orderId, params.packageNo,
            setLogisticsInfo = {
                setLogisticsInfo(it)
            },
            onError = {
                hideLoadingDialog()
                toast(it)
            },
        )
        // Under the fast-cart switch, the cart entry is shown, a show event is reported, and a tap
        // opens the cart and reports a click. Otherwise the container, icon and count badge are
        // all hidden.
        if (FeatureABValueManager.isOrderFastCart()) {
            findViewById<ConstraintLayout>(R.id.iv_to_cart).run {
                visibility = View.VISIBLE
                ReportUtils.sendReportEvent(
                    ReportUtils.createIconCartEvent("order_track"),
                    ECtrLogAction.SHOW,
                )
                setOnClickListener {
                    startActivity(Intent(this@LogisticsActivity, CartActivityV2::class.java))
                    ReportUtils.sendReportEvent(
                        ReportUtils.createIconCartEvent("order_track"),
                        ECtrLogAction.CLICK,
                    )
                }
            }
        } else {
            findViewById<ConstraintLayout>(R.id.iv_to_cart).visibility = View.GONE
            findViewById<LitbIconView>(R.id.iv_cart).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tvCartCount).visibility = View.GONE
        }

        // The help icon is always shown. Only its drawable depends on the fast-cart switch, and a
        // tap starts the customer-service lookup for this order.
        findViewById<ImageView>(R.id.ivHelp).run {
            visibility = View.VISIBLE
            if (FeatureABValueManager.isOrderFastCart()) {
                setImageResource(R.drawable.vector_drawable_new_helpcenter)
            } else {
                setImageResource(R.drawable.vector_drawable_helpcenter)
            }
            setOnClickListener { customerServiceCallback(params.orderStatusId, params.orderId) }
        }

        findViewById<AppCompatImageView>(R.id.leftbutton).setOnClickListener { finish() }

        // 加载封面
        findViewById<ShapeableImageView>(R.id.ivProductCovers).let {
            // Drawn above its siblings. The same view is passed to AddCartUtil in onAddCartSuccess
            // along with the cart badge.
            it.bringToFront()

            // Each new path published by SkuImageLiveData is loaded into the cover while this
            // activity's lifecycle is active.
            SkuImageLiveData.getInstance().observe(this) { path ->
                it.loadImage(this@LogisticsActivity, path)
            }
        }
        // The page title is always Track, whatever isFromTrack chose for the activity title above.
        findViewById<TextView>(R.id.tvPageTitle).setText(R.string.Track)
        initLotteryData()

        FeatureAbHelper.reportFeatureAB("A1222570")
    }

    /**
     * 初始化抽奖数据
     */
    private fun initLotteryData() {
        // A null config is ignored. btn_lottery is searched for inside the timeline RecyclerView,
        // so it is found only if the row containing it is currently attached.
        lotteryViewModel.lotteryConfigResource.observe(this) { item ->
            item?.let {
                findViewById<BackUpRecyclerView>(R.id.rvTimeline).let { rv ->
                    LotteryHelper.initLotteryView(it, rv?.findViewById<ImageView>(R.id.btn_lottery), LotteryEnum.TRACKING_TYPE)
                }
            }
        }

        // The observer is registered first. The fetched config then arrives through
        // lotteryConfigResource.
        lotteryViewModel.fetchLotteryInfo("42143")
    }

    override fun onResume() {
        super.onResume()
        // The flag is stored per device id under the "feedback_mark" suffix. When it is set, the
        // feedback button is stopped and hidden, but only if its row is attached.
        if (FileUtil.loadBoolean(AppUtil.getUniqueId(this) + "feedback_mark", false)) {
            findViewById<BackUpRecyclerView>(R.id.rvTimeline).findViewById<View>(AdorR.id.ivFeedback)?.let { imageView ->
                imageView.clearAnimation()
                imageView.visibility = View.GONE
            }
        }

        findViewById<BackUpRecyclerView>(R.id.rvTimeline)?.run {
            findViewById<View>(R.id.btn_lottery)?.let { view ->
                if (view.visibility == View.VISIBLE) {
                    // Clearing the animation drops the transform kept by fillAfter, so the button
                    // is drawn at its layout position again.
                    view.clearAnimation()
                }
            }
        }

        // 返回可以更新 已开启推送通知
        val orderOpenPushRemindEntity = logisticsAdapter.mDataList.find { it.orderItemType == OrderItemType.OPEN_PUSH_REMIND }
        // The push reminder row is removed once notifications are enabled. The index is taken
        // before removal so notifyItemRemoved gets the row's old position.
        if (AppUtil.isNotificationEnable(this) && orderOpenPushRemindEntity != null) {
            val removedIndex = logisticsAdapter.mDataList.indexOf(orderOpenPushRemindEntity)
            logisticsAdapter.mDataList.remove(orderOpenPushRemindEntity)
            logisticsAdapter.notifyItemRemoved(removedIndex)
        }
        // Runs on every resume, so the badge also reflects changes made on other screens.
        loadCartCount()
    }

    private fun loadCartCount() {
        // launchWhenResumed suspends the block while the activity is not resumed.
        lifecycleScope.launchWhenResumed {
            val cartResource = cartViewModel.cartStoreInfo("${ShoppingCartUtil.getPreorderId()}")
            // Null quantities count as 0, and a missing entity or item list gives 0. For example,
            // quantities 2, null and 3 give 5.
            val itemCount = cartResource.entity?.cartItems?.sumOf { it.itemQty ?: 0 } ?: 0
            refreshCartNum(findViewById<AppCompatTextView>(R.id.tvCartCount), itemCount)
        }
    }

    /**
     * Passes the cover image and the count badge to AddCartUtil along with the add result.
     */
    private fun onAddCartSuccess(cartEntity: ProductAddCartEntity) {
        AddCartUtil.onAddCartSuccess(
            cartEntity,
            findViewById<ShapeableImageView>(R.id.ivProductCovers),
            findViewById<AppCompatTextView>(R.id.tvCartCount),
        )
    }

    /**
     * Slides the view from its off-edge offset back to its layout position while fading it from
     * 0.5 to 1 alpha over 600 ms. For either floating button, it returns when the button is
     * already shown or is GONE.
     */
    private fun showFloatImage(v: View?) {
        if (v == null) return
        if (v.id == AdorR.id.ivFeedback && (isShowFloatImage || v.visibility == View.GONE)) return
        var distance = 0f

        if (v.id == R.id.btn_lottery) {
            if (isShowLotteryView || v.visibility == View.GONE) return
            // The lottery button moves out by 0.67 of its width. Any other view moves out by half
            // its width.
            distance += .67f
        } else {
            distance += .5f
        }

        val moveX = if (v.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            // In left-to-right layouts, the offset is the gap to the right screen edge plus the
            // width fraction. For example, screen 1080, right 1040 and width 100 give 1080 − 1040
            // + 50 = 90. In right-to-left layouts, left 40 gives −(40 + 50) = −90.
            getScreenWidth(this) - v.right + (v.measuredWidth * distance).toInt()
        } else {
            -(v.left + (v.measuredWidth * distance).toInt())
        }

        if (v.id == AdorR.id.ivFeedback) {
            // The flags are set before the animation starts, so another call during the 600 ms
            // returns early.
            isShowFloatImage = true
        }
        if (v.id == R.id.btn_lottery) {
            isShowLotteryView = true
        }
        val moveToLeftAnim = TranslateAnimation(moveX.toFloat(), 0F, 0F, 0F)
        moveToLeftAnim.duration = 600
        val alphaAnim = AlphaAnimation(0.5F, 1F)
        alphaAnim.duration = 600
        val set = AnimationSet(true)
        // fillAfter keeps the final transform once the animation ends, so the view stays where the
        // animation leaves it.
        set.fillAfter = true
        set.addAnimation(moveToLeftAnim)
        set.addAnimation(alphaAnim)
        v.startAnimation(set)
    }

    /**
     * Mirrors showFloatImage. It moves the view from its position out by the same offset and fades
     * it to 0.5, then clears the matching flag. Views other than the two floating buttons get no
     * guard and no flag change.
     */
    private fun hideFloatImage(v: View?) {
        if (v == null) return
        if (v.id == AdorR.id.ivFeedback) {
            if (!isShowFloatImage) return
            if (v.visibility == View.GONE) return
            isShowFloatImage = false
        }
        var distance = 0f
        if (v.id == R.id.btn_lottery) {
            if (!isShowLotteryView) return
            if (v.visibility == View.GONE) return
            isShowLotteryView = false
            distance += .67f
        } else {
            distance += .5f
        }

        // Uses the same formula as showFloatImage, so the restore starts where the hide ended as
        // long as the layout has not changed.
        val moveX = if (v.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            getScreenWidth(this) - v.right + (v.measuredWidth * distance).toInt()
        } else {
            -(v.left + (v.measuredWidth * distance).toInt())
        }
        val moveToRightAnim = TranslateAnimation(0F, moveX.toFloat(), 0F, 0F)
        moveToRightAnim.duration = 600
        val alphaAnim = AlphaAnimation(1F, 0.5F)
        alphaAnim.duration = 600
        val set = AnimationSet(true)
        set.fillAfter = true
        set.addAnimation(moveToRightAnim)
        set.addAnimation(alphaAnim)
        v.startAnimation(set)
    }

    /** The package's phone numbers or e-mail addresses in a bottom sheet; a picked address opens a mail app. */
    private fun showBottomDialog(items: ArrayList<String>, action: TrackInfoViewHolder.Action) {
        // The second argument depends only on whether the action is SendEmail. An email pick goes
        // to openMail, and any other pick opens the dialer with the number, without placing a
        // call.
        TrackingBottomSheetFragment.newInstance(items, if (action == TrackInfoViewHolder.Action.SendEmail) 1000 else 0).apply {
            itemClickCallback = if (action == TrackInfoViewHolder.Action.SendEmail) this@LogisticsActivity::openMail
            else { phone -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) }
        }.show(supportFragmentManager, "tracking_phone_email")
    }

    /**
     * Finds activities that handle a mailto SENDTO intent and collects one launch intent per
     * distinct package. If any exist, a chooser is shown. Otherwise the address is copied to the
     * clipboard and a toast confirms it.
     */
    private fun openMail(name: String) {
        val uri = Uri.parse("mailto:$name")
        val emailIntent = Intent(Intent.ACTION_SENDTO, uri)

        val pm = packageManager
        val resInfo = pm.queryIntentActivities(emailIntent, 0)
        val packageList = ArrayList<String>()
        val appList = ArrayList<Intent>()
        for (i in resInfo.indices) {
            val packName = resInfo[i].activityInfo.packageName
            if (!packageList.contains(packName)) {
                packageList.add(packName)
                pm.getLaunchIntentForPackage(packName)?.let {
                    appList.add(it)
                }
            }
        }
        if (appList.isNotEmpty()) {
            // The chooser wraps a fresh mailto intent. The collected launch intents only decide
            // whether a mail app exists.
            val ci = Intent.createChooser(Intent(Intent.ACTION_SENDTO, uri), "Send mail")
            if (ci != null) {
                startActivity(ci)
            } else {
                getSystemService(Context.CLIPBOARD_SERVICE).let {
                    // Returns without copying or showing a toast when no clipboard service is
                    // available.
                    if (it == null) return
                    val cm = it as ClipboardManager
                    val cdm = ClipData.newPlainText("mail", name)
                    cm.setPrimaryClip(cdm)
                    ToastUtil.showToast(getString(R.string.copy_successfully))
                }
            }
        } else {
            // No mail app handles mailto here, so the address is copied instead.
            getSystemService(Context.CLIPBOARD_SERVICE).let {
                if (it == null) return
                val cm = it as ClipboardManager
                val cdm = ClipData.newPlainText("mail", name)
                cm.setPrimaryClip(cdm)
                ToastUtil.showToast(getString(R.string.copy_successfully))
            }
        }
    }

    /**
     * 设置物流信息
     */
    private fun setLogisticsInfo(pbInfo: GetLogisticsInfoFakeResp) {
        // Rows are appended in this order: the optional push reminder, the TrackInfo header, the
        // timeline items and the expand footer. Recommendations follow later. The list is never
        // cleared, so each call adds rows.
        hideLoadingDialog()

        val logisticsList = LogisticsItem.map(pbInfo)
        findViewById<BackUpRecyclerView>(R.id.rvTimeline).apply {
            // The adapter is attached only once data has arrived, so the timeline stays empty
            // while loading.
            setAdapter(logisticsAdapter)
            visibleReport()
        }
        logisticsAdapter.let {
            it.params = params
        }

        // 系统通知 app 开关打开引导
        if (OpenPushRecordUtil.checkCanShowPushRemind("order", this)) {
            Track.getSingleton().GAEventTrack(40, screenName(), "app_push_bar", "show", screenName(), null)
            TrackerEvent(this::class.java.canonicalName, screenName(), "pushenablebar").apply {
                addProperties(
                    mapOf(
                        "type" to "show",
                    ),
                )
                trackActionEvent(this)
            }
            logisticsAdapter.mDataList.add(OrderOpenPushRemindEntity())
        }

        logisticsAdapter.mDataList.add(TrackInfo(pbInfo))
        logisticsList.map { logisticsAdapter.mDataList.add(it) }

        // 存在隐藏的轨迹时 增加展开收起样式
        val hasMore = logisticsList.any {
            (it.event?.show == false) || it.childEvents.any { child -> !child.show }
        }
        // The footer is always added and records whether any event or child event is hidden. For
        // example, a single event with show false makes hasMore true.
        logisticsAdapter.mDataList.add(OrderTrackExpandInfo(hasMore))

        logisticsAdapter.let {
            // With nothing hidden, the timeline is marked as already expanded.
            it.trackExpand = !hasMore
            // A full refresh, because every row was added at once.
            it.notifyDataSetChanged()
        }

        findViewById<BackUpRecyclerView>(R.id.rvTimeline).apply {
            setBackVisibleHeight(AppUtil.getScreenHeight() * 3)
            loadMoreListener = (object : BackUpRecyclerView.OnLoadMoreListener {
                override fun loadMore() {
                    // The qualified names reach the fields. An unqualified hasMore would resolve
                    // to the local val declared above.
                    if (this@LogisticsActivity.hasMore && !this@LogisticsActivity.isLoading) {
                        loadRecommend()
                    }
                }
            })
            onScrollListener = (object : BackUpRecyclerView.OnScrollListener {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Dragging hides the floating buttons and idle schedules their return.
                    // SETTLING is ignored, so a fling keeps them hidden until it stops.
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            setScrolling(false)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            setScrolling(true)
                        }
                    }
                }
            })
        }

        orderPresenter.trackQuestionnaireShow("package tracking")
        // The fetched questionnaire is stored on the adapter.
        orderPresenter.getQuestionnaire { logisticsAdapter.questionnaire = it }

        // Requests the first recommendation page right after the timeline. Later pages come
        // through loadMore.
        loadRecommend()
    }

    private fun setScrolling(scrolling: Boolean) {
        isScrolling = scrolling
        if (scrolling) {
            findViewById<BackUpRecyclerView>(R.id.rvTimeline).findViewById<View>(AdorR.id.ivFeedback)?.let {
                hideFloatImage(it)
            }
            findViewById<BackUpRecyclerView>(R.id.rvTimeline).findViewById<View>(R.id.btn_lottery)?.let {
                hideFloatImage(it)
            }
        } else {
            // 停止滚动后延迟恢复悬浮图标
            showFloatImageHandler.postDelayed({
                if (!isShowFloatImage) {
                    showFloatImage(findViewById<BackUpRecyclerView>(R.id.rvTimeline)?.findViewById(AdorR.id.ivFeedback))
                }
                if (!isShowLotteryView) {
                    showFloatImage(findViewById<BackUpRecyclerView>(R.id.rvTimeline)?.findViewById(R.id.btn_lottery))
                }
            }, 1000)
        }
    }

    fun loadRecommend() {
        // Set before the request so loadMore cannot overlap it. loadFinish resets it.
        isLoading = true
        orderPresenter.loadRecommendation(
            params.pId,
            pageNo,
            success = { list ->
                if (list.isNullOrEmpty()) {
                    // A null or empty page changes nothing: no rows are added and neither pageNo
                    // nor hasMore changes.
                    return@loadRecommendation
                }
                val start = logisticsAdapter.mDataList.size
                if (logisticsAdapter.mDataList.none { it.orderItemType == OrderItemType.RECOMM_TITLE }) {
                    // The recommendation title is added only once, before the first page's
                    // products.
                    logisticsAdapter.mDataList.add(RecommTitle(getString(R.string.recommendation)))
                }
                list.forEachIndexed { index, productItemEntity ->
                    if (index % 2 == 0) {
                        val doubleProductInfo = DoubleProductInfo().apply {
                            item1 = productItemEntity
                        }
                        if (index + 1 < list.size) {
                            doubleProductInfo.item2 = list[index + 1]
                        }
                        // Products are paired into rows at even indices. For example, 5 products
                        // give rows (0,1), (2,3) and (4 alone), so 3 rows are added, or 4 with the
                        // title on the first page.
                        logisticsAdapter.mDataList.add(RecommProduct(params.packageNo.toString(), doubleProductInfo))
                    }
                }
                logisticsAdapter.notifyItemRangeInserted(start, logisticsAdapter.mDataList.size - start)
                pageNo++
                hasMore = list.size >= 10
                if (list.size < 10) {
                    // The bottom marker is appended after the range notification, so it is
                    // reported as its own insertion.
                    logisticsAdapter.mDataList.add(RecommBottom())
                    // A page of 10 or more keeps paging. For example, a page of 7 ends paging and
                    // adds the bottom marker.
                    logisticsAdapter.notifyItemInserted(logisticsAdapter.mDataList.size - 1)
                }
            },
            loadFinish = {
                isLoading = false
            },
        )
    }

    /**
     * 跳转到客服
     */
    private fun customerServiceCallback(orderStatusId: Int, orderId: Long) {
        // The loading dialog is hidden on both outcomes. On success, the ticket list and the order
        // id as a string are passed to toCustomerService.
        showLoadingDialog()
        orderPresenter.getCustomerService(
            orderStatusId,
            orderId,
            success = { ticketList ->
                hideLoadingDialog()
                orderPresenter.toCustomerService(
                    ticketList,
                    orderId.toString(),
                    orderStatusId,
                )
            },
            fail = {
                hideLoadingDialog()
            },
        )
    }
}
