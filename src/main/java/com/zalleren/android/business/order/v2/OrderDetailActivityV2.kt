/*
 * Shows one order's detail screen. loadData asks the presenter for the order, empties the adapter
 * and rebuilds it in a fixed order: an optional push-remind bar, order info, package products,
 * delivery, summary. It then sets up the bottom area, which either shows a pay bar with a
 * countdown or starts loading recommended products. Actions that change the order set backRefresh,
 * and clickBackClose copies it to OrderListActivityV2.orderListRefresh before finishing with
 * RESULT_OK. Scrolling slides the feedback and lottery floating buttons partly off screen and
 * brings them back a second after the list goes idle.
 */
package com.zalleren.android.business.order.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.toSafeInt
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.lottery.LotteryEnum
import com.zalleren.android.business.lottery.LotteryHelper
import com.zalleren.android.business.lottery.LotteryViewModel
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.BottomInfo
import com.zalleren.android.business.order.bean.DeliveryInfo
import com.zalleren.android.business.order.bean.DetailViewType
import com.zalleren.android.business.order.bean.LogisticsEntrance
import com.zalleren.android.business.order.bean.OrderActionCode
import com.zalleren.android.business.order.bean.OrderActionRedirectType
import com.zalleren.android.business.order.bean.OrderDetailOpenPushRemindEntity
import com.zalleren.android.business.order.bean.OrderInfo
import com.zalleren.android.business.order.bean.OrderStatusEnum
import com.zalleren.android.business.order.bean.PackageStatusType
import com.zalleren.android.business.order.bean.ProductInfo
import com.zalleren.android.business.order.bean.RecommendProduct
import com.zalleren.android.business.order.bean.ReturnEntrance
import com.zalleren.android.business.order.bean.SummaryInfo
import com.zalleren.android.business.order.bean.countDownTime
import com.zalleren.android.business.order.bean.equalsStatus
import com.zalleren.android.business.order.bean.showPackageNum
import com.zalleren.android.business.order.v2.adapter.OrderDetailAdapter
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.order.v2.returnorexchange.ReturnOrExchangeViewModel
import com.zalleren.android.business.order.v2.returnorexchange.ReturnRelatedInfoFillActivity
import com.zalleren.android.business.order.v2.view.OrderDetailRecycleView
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.pay.PaymentWebActivity
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.review.ReviewsPostsActivityV2
import com.zalleren.android.business.review.v2.WritePackageReviewActivity
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.ui.view.NestedParentRecyclerView
import com.zalleren.android.util.AddCartUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.OpenPushRecordUtil
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.ToastUtil
import com.zalleren.android.util.refreshCartNum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.order.OrderItem

import java.io.Serializable

import kotlin.random.Random

import kotlinx.android.synthetic.main.activity_order_detail2.*

class OrderDetailActivityV2 : FavBaseActivityV2() {
    // Built in onCreate. Every update method and onResume reach it, so nothing may touch it before
    // onCreate has run.
    lateinit var adapter: OrderDetailAdapter
    // Set by pay, cancel, confirm receipt, opening the review list and countdown expiry. It is
    // read only when leaving through clickBackClose.
    var backRefresh = false
    // Set from the last recommendation response. The load-more listener only requests another page
    // while it is true.
    internal var hasMoreRecommend = false
    // Blocks overlapping load-more requests. It is set true when a recommendation request starts
    // and set false in the presenter's second callback.
    private var isRecommendLoading = false
    // Page number sent with the next load-more request; loadRecommendations advances it.
    internal var pageNum = 0
    val presenter = OrderPresenter(this@OrderDetailActivityV2)
    // Set from BottomInfo.productIds only when a pay action is shown. It is passed unchanged to
    // every recommendation request.
    var mPids = ""
    // Resolved once, on first access. A serialized OrderDetailParams under "params" wins;
    // otherwise a non-zero "ORDER_ID" long extra is wrapped with location value 3. With neither,
    // it is null and loads fall back to order id 0.
    val params: OrderDetailParams? by lazy {
        intent?.getSerializableExtra("params") as? OrderDetailParams ?: intent.getLongExtra("ORDER_ID", 0L).takeIf { it != 0L }?.let { OrderDetailParams(it) }
    }
    // Used only to delay bringing the floating buttons back. onDestroy empties its queue so no
    // delayed show runs after the screen is gone.
    private val showFloatImageHandler: Handler by lazy { Handler() }
    // True while the feedback button sits in place. hideFloatImage and showFloatImage check and
    // flip it, so each slide runs once per hide or show.
    private var isShowFloatImage = true
    // True while the lottery button sits in place; it plays the same role as isShowFloatImage.
    private var isShowLotteryView = true
    private val cartViewModel by viewModels<CartViewModel>(factoryProducer = CartViewModelFactoryProvider)
    // Registered as a field because result launchers must be registered before the activity
    // starts. A RESULT_OK from the review screen reloads the whole order.
    private val writeReviewActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                loadData()
            }
        }
    // Serves the refund-progress check and is internal, so other code in this package can reach
    // it.
    internal val viewModel by viewModels<ReturnOrExchangeViewModel> { ViewModelProvider.NewInstanceFactory() }
    private val lotteryViewModel by viewModels<LotteryViewModel>()
    // Takes favourite toggles through productFavoriteEvent. Its resource drives the loading dialog
    // set up in onCreate.
    private val favoriteViewModel by viewModels<ProductDetailViewModel>(factoryProducer = FavoriteViewModelFactoryProvider)

    // Floating views slide aside while scrolling and come back a second after it stops
    private var isScrolling: Boolean = false
        set(value) {
            field = value
            // Dragging hides both buttons. hideFloatImage returns early for views already hidden
            // or gone, so repeated drag events start no new animation.
            if (value) {
                hideFloatImage(back_up_rv?.findViewById(com.ador.android.R.id.ivFeedback))
                hideFloatImage(back_up_rv?.findViewById(R.id.btn_lottery))
            } else {
                // The flags are checked when the delay ends, not when it is posted, so a button
                // already back in place is not animated again.
                showFloatImageHandler.postDelayed(
                    {
                        if (!isShowFloatImage) {
                            showFloatImage(back_up_rv?.findViewById(com.ador.android.R.id.ivFeedback))
                        }
                        if (!isShowLotteryView) {
                            showFloatImage(back_up_rv?.findViewById(R.id.btn_lottery))
                        }
                    },
                    1000
                )
            }
        }

    // Routes a bottom-bar action. A TO_PAY action code, compared ignoring case, wins over any
    // redirect type and opens the payment screen. Otherwise redirectType picks pay result, web
    // payment info or payment; any other redirect type does nothing.
    private fun bottomClickType(actionContent: ActionContent, bottomInfo: BottomInfo) {
        if (actionContent.actionCode.equals(
                OrderActionCode.TO_PAY.code,
                ignoreCase = true
            )
        ) {
            backRefresh = true
            PaymentActivity.openPaymentActivity(this, bottomInfo.orderId)
            OrderTrackHelper.orderDetail.clickToPay()
            return
        }
        when (actionContent.redirectType) {
            OrderActionRedirectType.PAY_RESULT.redirectType -> {
                // Random.nextInt excludes its upper bound, so the pay result screen gets a number
                // from 1000 to 9998 and an empty string.
                PayResultActivity.openActivity(this, bottomInfo.orderId, "", Random.nextInt(1000, 9999))
            }

            OrderActionRedirectType.PAY_WEB.redirectType -> {
                val link = actionContent.link
                // Multibanco payments show their link inside PaymentWebActivity. Every other pay
                // name opens the link through the router's web browser.
                if (actionContent.payNameCode.equals(
                        PayNameEnum.MULTIBANCO.name,
                        ignoreCase = true
                    )
                    //多聚宝-银行 在webview内展示付款信息
                ) {
                    val intent = Intent(this, PaymentWebActivity::class.java)
                    intent.putExtra("url", link)
                    intent.putExtra("title", "")
                    // the pay page reads the order id as text, as the order list passes it
                    intent.putExtra("pay_order_id", bottomInfo.orderId.toString())
                    intent.putExtra("payname_code", PayNameEnum.MULTIBANCO.name)
                    intent.putExtra("extra_status_dark", true)
                    intent.putExtra("extra_title_bg_color", R.color.white)
                    this.startActivity(intent)
                } else {
                    LitbRouter.openWebBrowser(link)
                }
                // Tracked on both branches, whichever way the link opened.
                OrderTrackHelper.orderDetail.clickOfflineInfo()
            }

            // Same effect as the TO_PAY action-code case above, reached through the redirect type
            // instead.
            OrderActionRedirectType.PAYMENT.redirectType -> {
                backRefresh = true
                PaymentActivity.openPaymentActivity(this, bottomInfo.orderId)
                OrderTrackHelper.orderDetail.clickToPay()
            }
        }
    }

    // Shows the loading dialog and, on success, reloads the order. loadData's own callbacks hide
    // the dialog, so only the failure path hides it here.
    private fun cancelOrderCallback(orderId: Long) {
        showLoadingDialog()
        OrderTrackHelper.orderDetail.clickCancelOrder()
        presenter.cancelOrder(orderId, {
            ToastUtil.showToast(getString(R.string.order_successfully_canceled))
            backRefresh = true
            loadData()
        }, {
            this.hideLoadingDialog()
            ToastUtil.showToast(R.string.errormsg)
        })
    }

    // Confirms one package by order id and package number. Success goes straight on to the review
    // screen, and a review saved there reloads the order through writeReviewActivityLauncher.
    private fun confirmDelivery(productInfo: ProductInfo, order: OrderItem) {
        presenter.confirmDelivery(productInfo.orderId, productInfo.packageNo, {
            hideLoadingDialog()
            ToastUtil.showToast(R.string.successful_product_receipt_confirmed)
            backRefresh = true
            writeReview(productInfo, order)
        }, {
            this.hideLoadingDialog()
            ToastUtil.showToast(R.string.errormsg)
        })
    }

    // confirm true asks a plain receipt question; false asks for receipt as the step before a
    // review. Both OK buttons show loading and run the same confirmDelivery.
    private fun confirmDeliveryDialog(
        productInfo: ProductInfo, order: OrderItem, confirm: Boolean
    ) {
        val title: Int
        val message: Int
        if (confirm) {
            title = R.string.confirm_product_receipt
            message = R.string.do_you_confirm_receipt_of_the_product
        } else {
            title = R.string.have_you_received_the_product
            message =
                R.string.the_product_can_be_reviewed_only_after_receipt_thereof_do_you_confirm_receipt_and_would_like_to_review_the_product
        }
        EzDialog(this).apply {
            title(title)
            message(message)
            positiveButton(R.string.OK, click = {
                showLoadingDialog()
                confirmDelivery(productInfo, order)
            })
            negativeButton(R.string.cancel)
        }.show()
    }

    // confirm true always goes to the receipt dialog. Otherwise a package already RECEIVED opens
    // the review list if the item is reviewed, or the write-review screen if not. Any other status
    // asks for receipt first.
    private fun confirmPackageClick(
        productInfo: ProductInfo, order: OrderItem, confirm: Boolean
    ) {
        if (confirm) {
            confirmDeliveryDialog(productInfo, order, confirm)
            return
        }
        if (equalsStatus(OrderStatusEnum.RECEIVED, productInfo.packageStatus)) {
            if (order.reviewed) {
                backRefresh = true
                val intent = Intent(this, ReviewsPostsActivityV2::class.java)
                intent.putExtra("type", "type_reviews")
                startActivity(intent)
            } else {
                writeReview(productInfo, order)
            }
        } else {
            confirmDeliveryDialog(productInfo, order, confirm)
        }
    }

    // Fetches customer service data for the status and order id, then hands it to the presenter to
    // open. The loading dialog is hidden on both outcomes.
    private fun customerServiceCallback(
        orderStatusId: Int,
        orderId: Long
    ) {
        showLoadingDialog()
        //从订单详情页-客户服务
        OrderTrackHelper.orderDetail.clickCustomerService()
        presenter.getCustomerService(orderStatusId, orderId, {
            hideLoadingDialog()
            presenter.toCustomerService(it, orderId.toString(), orderStatusId)
        }, {
            hideLoadingDialog()
        })
    }

    // Posts the current favourite state, null counted as false, paired with the pid; position and
    // viewPosition are not read. A user who must log in is sent to login and nothing is posted.
    private fun favClick(
        pid: String,
        favourite: Boolean?,
        position: Int,
        viewPosition: Int
    ) {
        if (AppUtil.jumpLogin(this, "fromCategory")) return
        favoriteViewModel.productFavoriteEvent.value = (favourite ?: false) to pid
    }

    // Used when the order has no bottom actions at all.
    private fun hideBottom() {
        ll_topay.isVisible = false
        ll_actions.isVisible = false
    }

    // Slides a button toward its nearest screen edge while fading it to half opacity, and
    // fillAfter keeps it there. Views with neither known id animate without touching any flag.
    private fun hideFloatImage(floatView: View?) {
        if (floatView == null) return
        if (floatView.id == com.ador.android.R.id.ivFeedback) {
            if (!isShowFloatImage || floatView.visibility == View.GONE) return
            isShowFloatImage = false
        } else if (floatView.id == R.id.btn_lottery) {
            if (!isShowLotteryView || floatView.visibility == View.GONE) return
            isShowLotteryView = false
        }

        // In LTR the button moves right by the gap to the screen's right edge plus half its width,
        // or two thirds for the lottery button. In RTL it moves left by its left position plus the
        // same share. Example: a 120 px feedback button with right at 1000 on a 1080 px screen
        // moves 60 + 80 = 140 px.
        val yLength: Int = if (floatView.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            (
                    (
                            if (floatView.id == R.id.btn_lottery)
                                floatView.measuredWidth * 0.67f
                            else
                                floatView.measuredWidth * 0.5f
                            ).toInt() + (getScreenWidth() - floatView.right)
                    )
        } else {
            //View.LAYOUT_DIRECTION_RTL
            -(
                    (
                            if (floatView.id == R.id.btn_lottery)
                                floatView.measuredWidth * 0.67f
                            else
                                floatView.measuredWidth * 0.5f
                            ).toInt() + floatView.left
                    )
        }
        // Slide and fade share one duration inside one set, so they finish together.
        TranslateAnimation(
            0f,
            yLength.toFloat(),
            0f,
            0f
        ).apply {
            duration = QUESTIONNAIRE_ANIMATION_DURATION
        }.also { animation1 ->
            AlphaAnimation(1.0f, 0.5f).apply {
                duration = QUESTIONNAIRE_ANIMATION_DURATION
            }.also { animation2 ->
                val animationSet = AnimationSet(true).apply {
                    fillAfter = true
                }
                animationSet.addAnimation(animation1)
                animationSet.addAnimation(animation2)
                floatView.startAnimation(animationSet)
            }
        }
    }

    // The observer is attached before the fetch starts. Null config items are skipped and leave
    // the button as it is.
    private fun initLotteryData() {
        lotteryViewModel.lotteryConfigResource.observe(this) { item ->
            if (item != null) {
                LotteryHelper.initLotteryView(
                    item,
                    back_up_rv?.findViewById<ImageView>(R.id.btn_lottery),
                    LotteryEnum.ORDER_DETAIL_TYPE
                )
            }
        }
        lotteryViewModel.fetchLotteryInfo("42142")
    }

    // Runs in lifecycleScope once resumed. It sums the cart's item quantities, counting a null
    // quantity as 0, and shows 0 when the cart entity or its item list is null.
    private fun loadCartCount() {
        lifecycleScope.launchWhenResumed {
            cartViewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString()).entity
                ?.cartItems?.sumOf { it.itemQty ?: 0 }
                .let {
                    refreshCartNum(tvCartCount, it ?: 0)
                }
        }
    }

    // Hands the add-cart result, the cover image view and the cart count view to AddCartUtil.
    private fun onAddCartSuccess(entity: ProductAddCartEntity) {
        AddCartUtil.onAddCartSuccess(entity, ivProductCovers, tvCartCount)
    }

    // Loads the return or exchange progress list behind a loading indicator, then hands the
    // response to RefundProgressHandler for this order id.
    private fun onCheckRefundClick(orderId: String) {
        launchWithLoadingAndCollectCustom({
            viewModel.getRoeProgressList(orderId)
        }, { response ->
            RefundProgressHandler(this@OrderDetailActivityV2, orderId)(response)
        })
    }

    // requestId may be null and is put into the intent as it is.
    internal fun onFillInfoClick(orderId: String, requestId: Int?) {
        Intent(this, ReturnRelatedInfoFillActivity::class.java).apply {
            putExtra("orderId", orderId)
            putExtra("requestId", requestId)
        }.also {
            startActivity(it)
        }
    }

    // Works only when the return popup flag is on. The entrance is inserted only for status 1 or
    // 2; other statuses and a null response add nothing.
    private fun requestROEInfo() {
        if (FeatureABValueManager.isShowRoePopup()) {
            presenter.getReturnLogisticsEntrance(params?.orderId ?: 0) {
                if (it?.status == 2 || it?.status == 1) {
                    updateReturnEntrance(it)
                }
            }
        }
    }

    // Shows the pay bar instead of the action row and wires its button to bottomClickType. A
    // countdown starts only for positive seconds; at zero it hides the countdown row, shows the
    // divider and reloads the order.
    private fun setToPayBottomView(info: BottomInfo, actionContent: ActionContent) {
        ll_topay.isVisible = true
        ll_actions.isVisible = false
        tv_total.text = info.grandTotal
        tv_topay.run {
            text = actionContent.actionDesc
            setOnClickListener {
                bottomClickType(actionContent, info)
            }
        }
        // The countdown row and the divider line are never shown together. For example, 0 seconds
        // shows the line, while 30 seconds shows the countdown.
        val countdownTime = info.countDownTime(this).apply {
            llCountDown?.isVisible = second > 0
            bottomLine?.isVisible = second <= 0
        }
        if (countdownTime.second > 0) {
            tv_left_time.text = countdownTime.first
            countDownView.start(countdownTime.second, {
                llCountDown.isVisible = false
                bottomLine?.isVisible = true
                backRefresh = true
                loadData()
            })
        }
    }

    // Reverse of hideFloatImage. It starts at the same computed offset, slides back to 0 and fades
    // from half to full opacity. It returns early if the button is already shown or gone.
    private fun showFloatImage(floatView: View?) {
        if (floatView == null) return
        if (floatView.id == com.ador.android.R.id.ivFeedback) {
            if (isShowFloatImage || floatView.visibility == View.GONE) return
        } else if (floatView.id == R.id.btn_lottery) {
            if (isShowLotteryView || floatView.visibility == View.GONE) return
        }
        val yLength: Int = if (floatView.layoutDirection == View.LAYOUT_DIRECTION_LTR)
            (
                    (
                            if (floatView.id == R.id.btn_lottery)
                                floatView.measuredWidth * 0.67f
                            else
                                floatView.measuredWidth * 0.5f
                            ).toInt() + (getScreenWidth() - floatView.right)
                    )
        else
            -(
                    (
                            if (floatView.id == R.id.btn_lottery)
                                floatView.measuredWidth * 0.67f
                            else
                                floatView.measuredWidth * 0.5f
                            ).toInt() + floatView.left
                    )

        // The flags flip before the animation starts, so a hide that arrives during this show is
        // accepted.
        if (floatView.id == com.ador.android.R.id.ivFeedback) {
            this@OrderDetailActivityV2.isShowFloatImage = true
        }
        if (floatView.id == R.id.btn_lottery) {
            this@OrderDetailActivityV2.isShowLotteryView = true
        }
        TranslateAnimation(
            yLength.toFloat(),
            0f,
            0f,
            0f
        ).apply {
            duration = QUESTIONNAIRE_ANIMATION_DURATION
        }.also { animation1 ->
            AlphaAnimation(0.5f, 1.0f).apply {
                duration = QUESTIONNAIRE_ANIMATION_DURATION
            }.also { animation2 ->
                val animationSet = AnimationSet(true).apply {
                    fillAfter = true
                }
                animationSet.addAnimation(animation1)
                animationSet.addAnimation(animation2)
                floatView.startAnimation(animationSet)
            }
        }
    }

    // Resets the bar first: hides the pay bar, stops any countdown and clears the action views.
    // Each TO_PAY or OfflinePayments action fills the pay bar, and with several such actions the
    // last one sets its text and click. If none is found, recommendations load from the first
    // page.
    private fun updateBottomInfo(info: BottomInfo) {
        ll_topay?.isVisible = false
        countDownView?.stop()
        ll_actions.removeAllViews()
        var topayFlag = false
        // A null or empty action list hides the whole bottom area. Recommendations still load,
        // since topayFlag stays false.
        if (info.action != null && info.action.isNotEmpty()) {
            info.action.forEach {
                when (it.actionCode) {
                    PackageStatusType.TO_PAY.type, PackageStatusType.OfflinePayments.type -> {
                        setToPayBottomView(info, it)
                        mPids = info.productIds
                        topayFlag = true
                    }
                }
            }
        } else {
            hideBottom()
        }
        if (!topayFlag) {
            loadRecommendations(false)
        }
    }

    private fun updateOrderInfo(info: OrderInfo) {
        adapter.addData(info)
    }

    // Inserts the return entrance right after the ORDER_INFO row and wires both click callbacks.
    // Without an ORDER_INFO row nothing is inserted. Example: ORDER_INFO at index 1 puts the
    // entrance at 2 and notifies that single insert.
    private fun updateReturnEntrance(info: LogisticsEntrance?) {
        val position = adapter.data.indexOfFirst { orderDetailModel ->
            orderDetailModel.type == DetailViewType.ORDER_INFO
        }
        if (position >= 0) {
            adapter.data.add(position + 1, ReturnEntrance(info, params?.orderId.toString()))
            adapter.notifyItemInserted(position + 1)

            adapter.onCheckRefundClick = { orderId ->
                onCheckRefundClick(orderId)
            }
            adapter.onFillInfoClick = { orderId, requestId ->
                onFillInfoClick(orderId, requestId)
            }
        }
    }

    // Goes through the result launcher so that a saved review triggers loadData.
    private fun writeReview(productInfo: ProductInfo, order: OrderItem) {
        writeReviewActivityLauncher.launch(
            WritePackageReviewActivity.getIntent(
                this@OrderDetailActivityV2,
                WritePackageReviewActivity.WritePackageReviewParams(
                    productInfo.orderId.toString(),
                    productInfo.packageNo
                )
            )
        )
    }

    // The exit path for both back press and the toolbar back button. It publishes backRefresh to
    // the order list's static flag, then returns RESULT_OK with an empty intent.
    override fun clickBackClose() {
        val resultIntent = Intent()
        OrderListActivityV2.orderListRefresh = backRefresh
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onBackPressed() {
        clickBackClose()
    }

    // Wires adapter callbacks and list listeners before any data arrives. Without the return popup
    // flag the order loads here; with it, onResume does the loading, so coming back to the screen
    // reloads it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail2)
        adapter = OrderDetailAdapter()
        adapter.onFavoriteClick = { vtPid, vtFavourite, vtPosition ->
            favClick(vtPid, vtFavourite, vtPosition, 1)
        }
        adapter.onFavoriteClick2 = { vtPid, vtFavourite, vtPosition ->
            favClick(vtPid, vtFavourite, vtPosition, 2)
        }

        // Only the sheet's success callback is passed on. It updates the cart badge and refreshes
        // the row at pos; pos is text, and a non-numeric value becomes null.
        adapter.onAddCartClick = { pid, pos ->
            QuickAddCartWrapper(this).openQuickAddCartFragment(
                ProductDetailGetParams(
                    pid,
                    fromType = SkuBottomFrom.QuickCart
                ),
                {},
                (object : IAddCartCallback {
                    override fun onAddToCartSuccess(entity: ProductAddCartEntity) {
                        onAddCartSuccess(entity)
                        adapter.updateProductList(pos.toIntOrNull(), pid)
                    }

                    override fun onAddToCartFailure(msg: String?) {
                    }
                })::onAddToCartSuccess
            )
        }

        back_up_rv.setAdapter(adapter)
        (
                back_up_rv?.findViewById<NestedParentRecyclerView>(R.id.recyclerview)
                    ?.itemAnimator as DefaultItemAnimator?
                )?.apply {
                // With change animations off, notifyItemChanged from favourite toggles redraws
                // rows without a cross-fade.
                supportsChangeAnimations = false
            }
        back_up_rv.setStickHeight(0)
        back_up_rv.visibleReport()
        back_up_rv.setBackVisibleHeight(AppUtil.getScreenHeight() * 3)
        back_up_rv.loadMoreListener = (object : OrderDetailRecycleView.OnLoadMoreListener {
            override fun loadMore() {
                // Skips while a request is in flight or after the last page reported no more.
                if (!isRecommendLoading && hasMoreRecommend) {
                    loadRecommendations(true)
                }
            }
        })

        back_up_rv.onScrollListener = (object : OrderDetailRecycleView.OnScrollListener {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // SETTLING is ignored, so during a fling the buttons stay hidden until the list
                // goes idle.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isScrolling = false
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isScrolling = true
                    }
                }
            }
        })

        if (!FeatureABValueManager.isShowRoePopup()) {
            loadData()
        }
        initLotteryData()

        // The loading dialog follows the favourite request status. A null or other status changes
        // nothing.
        favoriteViewModel.productFavoriteResource.observe(this) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> hideLoadingDialog()
                Status.ERROR -> hideLoadingDialog()
                Status.LOADING -> showLoadingDialog()
                else -> {
                }
            }
        }
        tvPageTitle.setText(R.string.Order_Details)

        // With the fast-cart flag, the cart icon is shown and both its show and its click are
        // reported. Without the flag, all three cart views are hidden, the count included.
        if (FeatureABValueManager.isOrderFastCart()) {
            iv_to_cart.isVisible = true
            ReportUtils.sendReportEvent(ReportUtils.createIconCartEvent("order_detail"), ECtrLogAction.SHOW)
            iv_to_cart.setOnClickListener {
                startActivity(Intent(this, CartActivityV2::class.java))
                ReportUtils.sendReportEvent(ReportUtils.createIconCartEvent("order_detail"), ECtrLogAction.CLICK)
            }
        } else {
            iv_to_cart.isVisible = false
            iv_cart.isVisible = false
            tvCartCount.isVisible = false
        }
        ivHelp.isVisible = true
        // The toolbar back button goes through clickBackClose, so backRefresh is passed on.
        leftbutton.setOnClickListener {
            clickBackClose()
        }
        // Brought to the front so it draws above its sibling views. Each image posted to
        // SkuImageLiveData is loaded into it.
        ivProductCovers.bringToFront()
        SkuImageLiveData.getInstance().observe(this) {
            ivProductCovers.loadImage(this, it)
        }
        FeatureAbHelper.reportFeatureAB("A1222570")
    }

    // Removes pending delayed shows and stops the countdown, so neither runs against a finished
    // activity.
    override fun onDestroy() {
        super.onDestroy()
        showFloatImageHandler.removeCallbacksAndMessages(null)
        countDownView?.stop()
    }

    // On every resume it does five things. It hides the feedback button once its mark is saved for
    // this device id and clears any leftover lottery animation. It drops the push-remind row when
    // reminders may no longer be shown, reloads when the return popup flag is on, and refreshes
    // the cart count.
    override fun onResume() {
        super.onResume()
        if (FileUtil.loadBoolean(
                AppUtil.getUniqueId(
                    this
                ) + "feedback_mark",
                false
            )
        ) {
            val feedbackImg = back_up_rv.findViewById<View>(com.ador.android.R.id.ivFeedback)
            feedbackImg?.let {
                it.clearAnimation()
                it.isVisible = false
            }
        }
        val lotteryBtn = back_up_rv.findViewById<View>(R.id.btn_lottery)
        if (lotteryBtn?.isVisible == true) {
            // Clearing drops any fillAfter offset left by hideFloatImage, so the button is drawn
            // at its laid-out place.
            lotteryBtn.clearAnimation()
        }

        adapter.run {
            val openPushRemind = this.data.find { it.type == DetailViewType.OPEN_PUSH_REMIND }
            // The index is taken before removal, so the adapter is notified of the row's old
            // position.
            if (!OpenPushRecordUtil.checkCanShowPushRemind("order", this@OrderDetailActivityV2) && openPushRemind != null) {
                val index = this.data.indexOf(openPushRemind)
                this.data.remove(openPushRemind)
                this.notifyItemRemoved(index)
            }
        }

        if (FeatureABValueManager.isShowRoePopup()) {
            loadData()
        }
        loadCartCount()
    }

    // Walks every RecommendProduct row, each holding up to two products, and updates the first
    // matching item's favourite flag and count by one. Returning from forEachIndexed only ends the
    // current row, so later rows with the same pid are updated too. A null favoriteTimes stays
    // null.
    fun changeFav(pid: String, isFav: Boolean) {
        adapter.data.forEachIndexed { index, it ->
            if (it is RecommendProduct) {
                if (it.products.item1 != null) {
                    if (pid == it.products.item1?.productId) {
                        it.products.item1?.favourite = isFav
                        if (isFav) {
                            it.products.item1?.favoriteTimes = it.products.item1?.favoriteTimes?.plus(1L)
                        } else {
                            it.products.item1?.favoriteTimes = it.products.item1?.favoriteTimes?.minus(1L)
                        }
                        adapter.notifyItemChanged(index)
                        return@forEachIndexed
                    }
                }
                if (it.products.item2 != null) {
                    if (pid == it.products.item2?.productId) {
                        it.products.item2?.favourite = isFav
                        if (isFav) {
                            it.products.item2?.favoriteTimes = it.products.item2?.favoriteTimes?.plus(1L)
                        } else {
                            it.products.item2?.favoriteTimes = it.products.item2?.favoriteTimes?.minus(1L)
                        }
                        adapter.notifyItemChanged(index)
                        return@forEachIndexed
                    }
                }
            }
        }
    }

    // Both favourite overrides from FavBaseActivityV2 only forward to changeFav.
    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }

    fun updateDeliveryInfo(info: DeliveryInfo) {
        adapter.addData(info)
    }

    // The callback is set before the rows are added, so every package row uses the current
    // handler.
    fun updateProductInfo(infoList: MutableList<ProductInfo>) {
        adapter.confirmPackageClick = { productInfo, item, confirm ->
            confirmPackageClick(productInfo, item, confirm)
        }
        adapter.addDataProducts(infoList)
    }

    // Gives the adapter the screen name and the cancel and customer service callbacks, then adds
    // the summary row. It then searches the actions from last to first for a CustomerService
    // action and picks the help icon by the fast-cart flag.
    fun updateSummaryInfo(info: SummaryInfo) {
        adapter.run {
            screenName = screenName()
            cancelOrderCallback = { orderId ->
                this@OrderDetailActivityV2.cancelOrderCallback(orderId)
            }
            customerService = { orderStatusId, orderId ->
                customerServiceCallback(orderStatusId, orderId)
            }
            this.addData(info)
        }
        var customerServiceModel: ActionContent? = null
        run famous@{
            info.actions?.reversed()?.forEach {
                if (it.actionCode == PackageStatusType.CustomerService.type) {
                    customerServiceModel = it
                    return@famous
                }
            }
        }

        if (FeatureABValueManager.isOrderFastCart()) {
            ivHelp.setImageResource(R.drawable.vector_drawable_new_helpcenter)
        } else {
            ivHelp.setImageResource(R.drawable.vector_drawable_helpcenter)
        }
        customerServiceModel?.let {
            ivHelp.setOnClickListener {
                customerServiceCallback(info.orderStatusId.toInt(), info.orderId)
            }
        }
        // Tracks the help click, then opens customer service, converting the status id with
        // toSafeInt.
        ivHelp.setOnClickListener {
            OrderTrackHelper.orderDetail.clickHelperService()
            customerServiceCallback(info.orderStatusId.toSafeInt(), info.orderId)
        }
    }

    // Stops the countdown, shows loading, then fetches with order id 0 and location 3 when params
    // are missing. On a successful result the adapter is emptied and rebuilt. A failed result or
    // request shows the error toast and leaves the old rows.
    fun loadData() {
        //重置action条
        countDownView?.stop()

        this.showLoadingDialog()
        presenter.loadOrderDetail(
            params?.orderId ?: 0,
            params?.orderLocationValue ?: 3,
            {
                this.hideLoadingDialog()
                if (it.result.result) {
                    adapter.setNewInstance(mutableListOf())
                    val orderInfo =
                        OrderInfo.mapper(it.data)
                    presenter.orderDetailInfo = orderInfo
                    // The questionnaire is requested for every status except these three codes,
                    // which hide the feedback button instead.
                    if (!(orderInfo.orderStatus.equals("27") || orderInfo.orderStatus.equals("26") || orderInfo.orderStatus.equals("1"))) {
                        presenter.getQuestionnaire(FeedbackVisibilityHandler(this@OrderDetailActivityV2))
                    } else {
                        val feedbackImg = back_up_rv?.findViewById<View>(com.ador.android.R.id.ivFeedback)
                        feedbackImg?.isVisible = false
                    }
                    if (OpenPushRecordUtil.checkCanShowPushRemind(
                            "order",
                            this@OrderDetailActivityV2
                        )
                    ) {
                        // Reports the push bar being shown, then adds its row first so it sits
                        // above the order info.
                        TrackerEvent(
                            this::class.java.canonicalName,
                            screenName(),
                            "pushenablebar"
                        ).apply {
                            addProperties(mutableMapOf("type" to "show"))
                        }.trackActionEvent()
                        adapter.addData(OrderDetailOpenPushRemindEntity())
                    }
                    updateOrderInfo(orderInfo)
                    // The response may arrive after later rows are added; the entrance is still
                    // inserted right after ORDER_INFO.
                    requestROEInfo()
                    // Packages whose status shows a package number
                    val packageCount = it.data.packageListList?.filter { orderPackage ->
                        showPackageNum(
                            OrderStatusEnum.values().lastOrNull { status ->
                                status.status.equals(orderPackage.packageStatus, ignoreCase = true)
                            } ?: OrderStatusEnum.UNKNOWN
                        )
                    }?.size ?: 0
                    // Each package is mapped with its index, the count and first and last flags
                    // found by indexOf. Equal package objects all take the first match's position.
                    updateProductInfo(
                        it.data.packageListList?.mapIndexed { index, orderPackage ->
                            ProductInfo.mapper(
                                index,
                                packageCount,
                                orderPackage,
                                it.data.orderId,
                                it.data.packageListList.indexOf(orderPackage) == 0,
                                it.data.packageListList.indexOf(orderPackage) == it.data.packageListList.size - 1,
                                it.data.newOrderTrack,
                                it.data.orderStatus
                            )
                        }?.toMutableList() ?: mutableListOf()
                    )
                    updateDeliveryInfo(DeliveryInfo.mapper(it.data))
                    updateSummaryInfo(SummaryInfo.mapper(it.data))
                    updateBottomInfo(BottomInfo.mapper(it.data))
                } else {
                    ToastUtil.showToast(R.string.errormsg)
                }
            },
            {
                this.hideLoadingDialog()
                ToastUtil.showToast(R.string.errormsg)
            }
        )
    }

    // Requests recommended products for mPids and appends them to the adapter. Example: a first
    // load asks for page 0 and sets pageNum to 1; the next load-more asks for page 1 and sets 2.
    fun loadRecommendations(isLoadMore: Boolean) {
        isRecommendLoading = true
        presenter.loadRecommendation(
            mPids,
            if (isLoadMore) pageNum else 0,
            { recommendProducts, hasMore ->
                hasMoreRecommend = hasMore
                // A first page sets pageNum to 1, and each load-more adds one. A first-page
                // request uses 0; a load-more request uses the pageNum value from before the call.
                pageNum = if (isLoadMore) pageNum + 1 else 1
                adapter.addData(recommendProducts)
            },
            {
                isRecommendLoading = false
            }
        )
    }

    // Serialized into the "params" extra. orderLocationValue defaults to 3, the same fallback
    // loadData uses.
    open class OrderDetailParams(
        val orderId: Long,
        var orderLocationValue: Int = 3
    ) : Serializable

    companion object {
        /**
         * Used only when started from an Activity, so that caller receives the RESULT_OK set by
         * clickBackClose.
         */
        const val ORDER_DETAIL_REQUEST_CODE = 256
        /**
         * Duration in milliseconds of every hide and show animation of the floating buttons.
         */
        const val QUESTIONNAIRE_ANIMATION_DURATION: Long = 600
        /**
         * From a non-Activity context the screen starts without a result, and a null context
         * starts nothing.
         */
        fun openActivity(context: Context?, params: OrderDetailParams) {
            val intent = Intent(context, OrderDetailActivityV2::class.java)
            intent.putExtra("params", params)
            if (context is Activity) {
                context.startActivityForResult(intent, ORDER_DETAIL_REQUEST_CODE)
            } else {
                context?.startActivity(intent)
            }
        }
    }
}
