/*
 * Shows one tab of an order list. Orders are loaded through OrderPresenter, more are fetched as
 * the user scrolls, and each order action from the adapter's callbacks goes to a dialog, an
 * activity or the presenter. onShouldInit wires everything in one pass: it creates the presenter
 * first, then sets up the refresh and scroll listeners, the adapter callbacks and the observers.
 * isLoading gates paging. It is set true before each request and cleared by the load-more
 * callback, or by the first page when it holds at least 20 orders. While the list scrolls, the
 * feedback and lottery images slide partly off-screen, and they return a second after scrolling
 * stops; two flags record which position each image is in.
 */
package com.zalleren.android.business.order.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerDataHelper
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.business.cart.AbsAddToCartFragment
import com.zalleren.android.business.lottery.LotteryEnum
import com.zalleren.android.business.lottery.LotteryHelper
import com.zalleren.android.business.lottery.LotteryViewModel
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.order.OrderViewModel
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.OrderItemType
import com.zalleren.android.business.order.bean.OrderParams
import com.zalleren.android.business.order.bean.OrderStatusEnum
import com.zalleren.android.business.order.bean.OrderType
import com.zalleren.android.business.order.bean.PackageItem
import com.zalleren.android.business.order.bean.ProductItem
import com.zalleren.android.business.order.bean.equalsStatus
import com.zalleren.android.business.order.v2.adapter.OrderListAdapter
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.order.v2.view.OrderRecyclerView
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentWebActivity
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.review.v2.WritePackageReviewActivity
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.model.BusEvent
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.OpenPushRecordUtil
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.common.PayNameEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class AllOrderFragment : AbsAddToCartFragment() {
    var pageNum = 0
    /**
     * Starts true so the scroll listener cannot page before the first refresh result arrives.
     */
    var isLoading = true
    /**
     * Running sum of vertical scroll deltas since the last backToTop. It is compared with the
     * screen height to decide whether the back-to-top button shows.
     */
    var mTotalScrolled = 0
    /**
     * True while the lottery button sits at its resting position. hideFloatImage sets it false and
     * showFloatImage sets it back to true.
     */
    private var isShowLotteryView = true
    /**
     * Same role as isShowLotteryView, but for the feedback icon.
     */
    private var isShowFloatImage = true
    var mOffset = 0
    private var isScrolling = false
    /**
     * Fetched from the activity's ViewModelStore in initLotteryData, so it is shared with the host
     * activity.
     */
    private var lotteryViewModel : LotteryViewModel? = null

    /**
     * Null until onShouldInit creates it; every call made through ?. before then does nothing.
     */
    var presenter: OrderPresenter? = null

    /**
     * Lazy, so the first access must happen while the fragment is attached to an activity.
     */
    val listAdapter by lazy { OrderListAdapter(requireActivity()) }

    /**
     * Registered as a field, because the Activity Result API needs registration before the
     * fragment is started. The result is ignored.
     */
    private val writeReviewActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Reached from the Multibanco branch of onPayWebClick. On RESULT_OK with a PayWebResultEntity
     * whose payNameCode equals MULTIBANCO (ignoring case), it opens the pay result screen. A
     * missing orderId falls back to 0 and a missing serial number to an empty string.
     */
    private val activityPayWebLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val entity = result.data?.getSerializableExtra("PayWebResultEntity") as? PayWebResultEntity
            if (entity != null && entity.payNameCode?.equals(PayNameEnum.MULTIBANCO.name, true) == true) {
                PayResultActivity.openActivity(
                    requireContext(),
                    entity.orderId ?: 0L,
                    entity.paymentSerialNo ?: ""
                )
            }
        }
    }

    /**
     * Reads back what newInstance stored under "params". When this is null, fetchOrderInfo does
     * nothing and screenName uses tab 1.
     */
    val params by lazy { arguments?.getSerializable("params") as OrderParams? }

    /**
     * Runs the delayed re-show of the floating images; onDestroyView clears its pending callbacks.
     */
    private val showFloatImageHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Scoped to the activity, so every fragment in the same activity sees the same
     * refreshOrderList signal.
     */
    private val viewModel: OrderViewModel by activityViewModels()

    companion object {
        fun newInstance(params: OrderParams): AllOrderFragment {
            val fragment = AllOrderFragment()
            val args = Bundle()
            args.putSerializable("params", params)
            fragment.arguments = args
            return fragment
        }
        // Duration in milliseconds for both the slide and the fade of the floating images.
        const val QUESTIONNAIRE_ANIMATION_DURATION = 600L
    }

    /**
     * Passed to the adapter as a function reference. The loading dialog is hidden on both the
     * success and failure callbacks; only success goes on to open customer service, with the order
     * id as a string.
     */
    fun customerServiceCallback(orderStatusId: Int, orderId: Long) {
        showLoadingDialog()
        OrderTrackHelper.orderList.clickCustomerService()
        presenter?.getCustomerService(
            orderStatusId, orderId, { items ->
                hideLoadingDialog()
                presenter?.toCustomerService(items, orderId.toString(), orderStatusId)
            }, {
                hideLoadingDialog()
            })
    }

    /**
     * Reloads the first page for this tab's type. The callback stops the spinner, sets the
     * feedback icon, replaces the adapter data and decides whether to page at once. Example: a
     * first page of 12 orders calls onLoadMore(true, type) right away, while a page of 20 only
     * clears isLoading so the scroll listener can page.
     */
    fun fetchOrderInfo(){
        params?.type?.let {
            // Blocks scroll-triggered paging while the refresh is in flight.
            isLoading = true
            presenter?.onRefresh(it, screenName()) { items ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
                hideLoadingDialog()
                // On the ALL and UNPAID tabs, any order with status id 27, 26 or 1 hides the
                // feedback icon and skips the questionnaire request. Other tabs always ask for the
                // questionnaire.
                if (it == OrderType.ALL || it == OrderType.UNPAID) {
                    var flag = false
                    for (item in items) {
                        if (item is OrderItemInfo && item.orderStatusId in listOf(
                                27, 26, 1
                            )
                        ) {
                            requireView().findViewById<ImageView>(R.id.ivFeedback)?.isVisible =
                                false //hide feedback icon
                            flag = true
                        }
                    }
                    if (!flag) {
                        //questionnaire entrance
                        presenter?.getQuestionnaire { hasQuestionnaire ->
                            requireView().findViewById<ImageView>(R.id.ivFeedback)?.isVisible = hasQuestionnaire.isNotEmpty()
                        }
                    }
                } else {
                    presenter?.getQuestionnaire { hasQuestionnaire ->
                        requireView().findViewById<ImageView>(R.id.ivFeedback)?.isVisible = hasQuestionnaire.isNotEmpty()
                    }
                }
                listAdapter.setNewInstance(items)
                // Only OrderItemInfo rows count toward the 20-row threshold; other row kinds in
                // items do not.
                val dataSize = items.filterIsInstance<OrderItemInfo>().size
                if(dataSize<20){
                    // On the UNPAID tab, onLoadMore returns early once the list has a non-EMPTY
                    // row. A short unpaid first page therefore leaves isLoading true and is never
                    // paged further.
                    onLoadMore(true,it)
                }else{
                    isLoading = false
                }
            }
        }
    }



    fun onLoadMore(orderbyRefundLimitTime: Boolean, type: OrderType?) {
        // EMPTY placeholder rows are ignored, so a tab showing only the placeholder is treated as
        // having no data.
        val dataList = listAdapter.dataList.filter { it.orderItemType != OrderItemType.EMPTY }
        if (type == OrderType.UNPAID && dataList.isNotEmpty()) return
        isLoading = true
        showLoadingDialog()
        // type must be non-null here because of the !!. The presenter receives the adapter's pids
        // along with the tab type.
        presenter?.onLoadMore(orderbyRefundLimitTime, type!!, listAdapter.pids) {
            hideLoadingDialog()
            // Rows are appended, not replaced. Clearing isLoading afterwards lets the next scroll
            // to the bottom page again.
            listAdapter.addData(it)
            isLoading =false
        }
    }


    /**
     * Resetting mTotalScrolled makes the back-to-top threshold count from the top again.
     * scrollToPosition jumps without animation.
     */
    private fun backToTop(){
        mTotalScrolled = 0
        requireView().findViewById<OrderRecyclerView>(R.id.rv_root).scrollToPosition(0)
        requireView().findViewById<ImageButton>(R.id.back_to_top).isVisible = false
    }


    /**
     * Multibanco payments (matched ignoring case) open in PaymentWebActivity through
     * activityPayWebLauncher, so the result handler above can route to the pay result screen.
     * Every other pay method opens pay_url through the router's web browser call.
     */
    fun onPayWebClick(
        payNo: Long,
        actionContent: ActionContent,
        pay_url: String?,
    ) {
        if (actionContent.payNameCode.equals(PayNameEnum.MULTIBANCO.name,true)) {
            val intent = Intent(activity, PaymentWebActivity::class.java)
            intent.putExtra("url", pay_url)
            intent.putExtra("title", "")
            intent.putExtra("pay_order_id", payNo.toString())
            intent.putExtra("payname_code", PayNameEnum.MULTIBANCO.name)
            intent.putExtra("extra_status_dark", true)
            intent.putExtra("extra_title_bg_color", R.color.white)
            activityPayWebLauncher.launch(intent)
        } else {
            LitbRouter.openWebBrowser(pay_url)
        }
    }


    /**
     * A package already in RECEIVED status goes straight to the review screen. Otherwise a
     * confirmation dialog appears, with wording chosen by isOutOfTime. OK confirms delivery
     * through the presenter; on success it tracks the click, shows the server message when it is
     * not blank, then opens the review screen. On failure it only hides the loading dialog, and
     * Cancel does nothing.
     */
    fun onConfirmPackageClick(
        orderId: Long,
        packageItem: PackageItem,
        productItem: ProductItem,
        isOutOfTime: Boolean,
    ) {
        if (equalsStatus(OrderStatusEnum.RECEIVED,packageItem.status)) {
            writeReview(orderId,packageItem,productItem)
            return
        }

        val title = if (isOutOfTime) R.string.confirm_product_receipt else R.string.have_you_received_the_product
        val subMsg = if (isOutOfTime) R.string.do_you_confirm_receipt_of_the_product else R.string.the_product_can_be_reviewed_only_after_receipt_thereof_do_you_confirm_receipt_and_would_like_to_review_the_product
        EzDialog(requireContext()).apply {
            title(title)
            message(subMsg)
            positiveButton(R.string.OK, click = {
                //Confirm Delivery:
                showLoadingDialog()
                presenter?.confirmDelivery(
                    orderId,
                packageItem.packageNo,
                {
                    hideLoadingDialog()
                    // The tracking payload lists only this product's pid.
                    val data = OrderTrackHelper.OrderConfirmDelivery().apply {
                        pIDs = arrayListOf(productItem.pid)
                    }
                    OrderTrackHelper.orderList.clickConfirmDelivery(data)

                    it.result.msg.takeIf { message ->
                         !message.isNullOrBlank()
                    }?.let { message ->
                        ToastUtil.showToast(message)
                    }

                    writeReview(orderId,packageItem,productItem)
                }) {
                    hideLoadingDialog()
                }

            })
            negativeButton(R.string.cancel)
            show()
        }

    }

    /**
     * Opens the package review screen for the order id as a string and the package number; its
     * result is ignored.
     */
    fun writeReview(orderId: Long, item: PackageItem, orderProductItem: ProductItem) {
        writeReviewActivityLauncher.launch(
            WritePackageReviewActivity.getIntent(
            requireContext(),
            WritePackageReviewActivity.WritePackageReviewParams(orderId.toString(), item.packageNo)
        ))
    }
    override fun initView() {

    }

    /**
     * Order matters here: the presenter is created before the listeners and callbacks that call it
     * through presenter?.
     */
    override fun onShouldInit() {
        initView()
        initData()
        presenter = OrderPresenter(requireActivity())

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.run {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))
            // A pull-to-refresh reloads the first page.
            setOnRefreshListener {
                fetchOrderInfo()
            }
        }

        requireView().findViewById<OrderRecyclerView>(R.id.rv_root)?.run {
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager = linearLayoutManager
            adapter = listAdapter
            // The screen height is read once and reused on every scroll event.
            val mScreenHeight = AppUtil.getScreenHeight()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Any non-idle state, dragging or settling, counts as scrolling.
                    setScrolling(newState != RecyclerView.SCROLL_STATE_IDLE)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Example: with a 2000 px screen, scrolling down 1200 and then 900 gives 2100,
                    // so the button shows. Scrolling back up 200 gives 1900, so it hides again.
                    mTotalScrolled += dy
                    // the back-to-top button appears once more than a screen has been scrolled
                    requireView().findViewById<ImageButton>(R.id.back_to_top).isVisible =
                        mTotalScrolled > mScreenHeight
                    // Pages when the last visible position reaches the last index, for example 24
                    // of 25 items. The isLoading check stops the repeated onScrolled calls from
                    // requesting the same page twice.
                    if (!isLoading
                        && linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.itemCount - 1
                    ) {
                        onLoadMore(false, params?.type)
                    }
                }
            })
            visibleReport()
        }
        // back to top
        requireView().findViewById<ImageButton>(R.id.back_to_top).setOnClickListener{
            backToTop()
        }

        listAdapter.setScreenName(screenName())
        // Does nothing when the activity is gone or destroyed. Otherwise it posts
        // BUSEVENT_BACK_HOME on the EventBus and then finishes the activity.
        listAdapter.setOnContinueShoppingClick {
            val activity = activity
            if (activity == null || activity.isDestroyed) return@setOnContinueShoppingClick
            EventBus.getDefault().post(BusEvent("BUSEVENT_BACK_HOME"))
            activity.finish()
        }
        // The coroutine belongs to the fragment's lifecycleScope. fetchOrderInfo itself runs on
        // the main thread.
        listAdapter.setRefreshCallback {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    fetchOrderInfo()
                }
            }
        }
        listAdapter.setCustomerService(this::customerServiceCallback)
        listAdapter.setConfirmPackageClick(this::onConfirmPackageClick)
        listAdapter.setPayWebClick(this::onPayWebClick)
        // ctrLogBean is set before fetchAddToCartInfo, so the add-to-cart flow carries this
        // click's tracking data. The list position goes into the report event.
        listAdapter.setOnFastAddCartClick{ pid, pos->
            ctrLogBean = CTRLogBean(
                "order_list",
                "cartpopup_addtocart",
                "youmayalsolike"
            ).apply {
                cpid = pid
                this.pid = pid
            }
            fetchAddToCartInfo(pid)
            ReportUtils.sendReportEvent(ReportUtils.createOrderListEvent(pos, cpid = pid),
                ECtrLogAction.CLICK)
        }

        // Observed with the activity as owner when one is attached. Only true values trigger a
        // reload.
        viewModel.refreshOrderList.observe(activity ?: this){
            if (it) {
                fetchOrderInfo()
            }
        }

        // Tab titles are pushed only when the host is an OrderListActivityV2 that is not
        // destroyed.
        presenter?.refreshTabs {
            if(activity is OrderListActivityV2 && activity?.isDestroyed != true){
                (activity as OrderListActivityV2).notifyTabTitle(it)
            }
        }
        refreshList()
        initLotteryData()
        FeatureAbHelper.reportFeatureAB("A1222570")
    }

    /**
     * Shows the refresh indicator after a 20 ms delay. Setting isRefreshing from code does not
     * invoke the refresh listener, so this call loads nothing by itself.
     */
    private fun refreshList(){
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.postDelayed({
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = true
        },20)

    }

    /**
     * Passes totalResults, or 0 when data or its count is null, to the host activity's add-cart
     * animation.
     */
    override fun onCartAddSuccess(data: ProductAddCartEntity?) {
        super.onCartAddSuccess(data)
        ProductAddCartEntity.toastMessage(data) {
            (activity as OrderListActivityV2).showAddCartAnimation(data?.totalResults ?: 0)
        }
    }

    /**
     * Drops the pending re-show runnables so they cannot run after the view is gone.
     */
    override fun onDestroyView() {
        showFloatImageHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * The lottery ViewModel is created once and then reused. Each non-null config it emits sets up
     * btn_lottery for the order list.
     */
    private fun initLotteryData() {
        val activity = activity
        if (lotteryViewModel == null && activity is ViewModelStoreOwner) {
            lotteryViewModel = ViewModelProvider(activity)[LotteryViewModel::class.java]
        }

        if (activity is LifecycleOwner) {
            lotteryViewModel?.lotteryConfigResource?.observe(activity) {
                if (it != null) {
                    LotteryHelper.initLotteryView(it, findViewById<ImageView>(R.id.btn_lottery), LotteryEnum.ORDER_LIST_TYPE)
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The stored flag key is the device's unique id followed by "feedback_mark". When the flag
        // is true, the feedback icon is hidden and its kept slide is dropped.
        if (FileUtil.loadBoolean(
                AppUtil.getUniqueId(requireContext()) + "feedback_mark",
                false
            )
        ) {
            requireView().findViewById<ImageView>(R.id.ivFeedback)?.run {
                clearAnimation()
                visibility = View.GONE
            }
        }

        findViewById<View>(R.id.btn_lottery)?.run {
            // Clearing the animation drops any offset kept by fillAfter, which puts the button
            // back at its layout position.
            if (isVisible) {
                clearAnimation()
            }
        }

        // Removes the push-reminder row once reminders may no longer be shown.
        val pushRemind = listAdapter.dataList.find { it.orderItemType == OrderItemType.OPEN_PUSH_REMIND }
        if(!OpenPushRecordUtil.checkCanShowPushRemind("order",requireActivity()) && pushRemind != null){
            // The index is taken before removal, so notifyItemRemoved gets the row's old position.
            val index = listAdapter.dataList.indexOf(pushRemind)
            listAdapter.dataList.remove(pushRemind)
            listAdapter.notifyItemRemoved(index)
        }


    }

    /**
     * Scrolling hides both images at once, and stopping schedules a re-show after 1000 ms. Earlier
     * pending re-shows are not removed. The flags checked inside the runnable and in
     * showFloatImage keep an image that is already shown from animating again.
     */
    internal fun setScrolling(scrolling: Boolean) {
        if (scrolling){
            isScrolling = true
            hideFloatImage(findViewById(R.id.ivFeedback))
            hideFloatImage(findViewById(R.id.btn_lottery))
        }else{
            isScrolling = false
            showFloatImageHandler.postDelayed({
                if (!isShowFloatImage) {
                    showFloatImage(findViewById(R.id.ivFeedback))
                }
                if (!isShowLotteryView){
                    showFloatImage(findViewById(R.id.btn_lottery))
                }
            },1000)

        }
    }

    /**
     * Slides the view from its partly hidden offset back to rest while fading from 0.5 to 1 alpha.
     * A gone view, or one already shown, is skipped.
     */
    private fun showFloatImage(view: View?) {
        view?.let {
            if (it.id == R.id.ivFeedback && (isShowFloatImage || it.isGone)) {
                return@let
            }
            // The lottery button keeps 33% of its width on screen and the feedback icon keeps
            // half.
            val ratio = if (it.id == R.id.btn_lottery){
                if(isShowLotteryView || it.isGone){
                    return
                }else{
                    0.67f
                }
            }else {
                0.5f
            }
            // Example (LTR): screen 1080, right edge 1040, width 120, ratio 0.5 gives an offset of
            // 40 + 60 = 100. The view then spans 1020 to 1140, leaving 60 px visible. In RTL, left
            // 40 gives -(40 + 60) = -100.
            val tmp = if (it.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                requireContext().getScreenWidth() - it.right + (it.measuredWidth * ratio).toInt()
            } else {
                -(it.left + (it.measuredWidth * ratio).toInt())
            }
            if (it.id == R.id.ivFeedback) {
                isShowFloatImage = true
            }
            if (it.id == R.id.btn_lottery) {
                isShowLotteryView = true
            }
            // The animation runs from the offset to 0, so the view ends at its layout position.
            val anim = TranslateAnimation(tmp.toFloat(), 0f, 0f, 0f).apply {
                duration = QUESTIONNAIRE_ANIMATION_DURATION
            }

            val alphaAni = AlphaAnimation(0.5f, 1f).apply {
                duration = QUESTIONNAIRE_ANIMATION_DURATION
            }

            // fillAfter keeps the end state after the animation ends, because the view's layout
            // position itself never changes.
            val animSet = AnimationSet(true).apply {
                fillAfter = true
                addAnimation(anim)
                addAnimation(alphaAni)
            }
            it.startAnimation(animSet)
        }
    }



    /**
     * The mirror of showFloatImage. Each flag is cleared before animating, so a second hide while
     * already hidden returns early.
     */
    private fun hideFloatImage(view: View?) {
        view?.let {
            if (it.id == R.id.ivFeedback) {
                if (!isShowFloatImage || it.isGone) {
                    return@let
                }
                isShowFloatImage = false //hide feedback icon
            }
            val ratio = if (it.id == R.id.btn_lottery){
                if(!isShowLotteryView || it.isGone){
                    return
                }else{
                    isShowLotteryView = false
                    0.67f
                }
            }else {
                0.5f
            }
            val tmp = if (it.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                requireContext().getScreenWidth() - it.right + (it.measuredWidth * ratio).toInt()
            } else {
                -(it.left + (it.measuredWidth * ratio).toInt())
            }

            // Ends at the offset; fillAfter keeps the view parked there until showFloatImage
            // animates it back.
            val anim = TranslateAnimation(0f, tmp.toFloat(), 0f, 0f).apply {
                duration = QUESTIONNAIRE_ANIMATION_DURATION
            }

            val alphaAni = AlphaAnimation(1f, 0.5f).apply {
                duration = QUESTIONNAIRE_ANIMATION_DURATION
            }

            val animSet = AnimationSet(true).apply {
                fillAfter = true
                addAnimation(anim)
                addAnimation(alphaAni)
            }
            it.startAnimation(animSet)
        }
    }

    /**
     * Example: params.index 2 gives "order.orderlist.tab3". A null index counts as 0, giving tab1.
     */
    override fun screenName(): String {
        return "order.orderlist.tab${(params?.index ?: 0) + 1}"
    }

    /**
     * Uses the screen name as both event values and adds the inherited trackProperties. The
     * tracker helper is updated before the screen event is sent.
     */
    private fun trackScreenEvent() {
        val screenName = screenName()
        val properties = trackProperties()
        TrackerEvent(screenName, screenName).let {
            it.addProperties(properties)
            TrackerDataHelper.updateTrackEvent(it)
            trackScreenEvent(it)
        }
    }

    @ExperimentalStdlibApi
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // The screen event is sent on the first time the fragment becomes visible.
        trackScreenEvent()
    }

    override fun getLayoutId() = R.layout.fragment_all_order


    override fun handleAddToCart(params: ProductAddCartParams) {
        // Assigning value posts synchronously to the LiveData, which must be done on the main
        // thread.
        productViewModel.productAddToCartEvent.value = params
    }


}
