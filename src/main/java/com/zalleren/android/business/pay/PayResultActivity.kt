/*
 * Shows the outcome of a payment and, beneath it, a paged two-column grid of recommended products.
 * onCreate reads the serial number, order id and tracking number from the extras, observes the
 * payment view model and posts a status query. While the status stays PROCESSING it re-queries a
 * bounded number of times, then puts the status row first in the adapter and restarts product
 * paging. Product pages arrive through a second observed resource and are appended to the same
 * adapter, whose row types set the grid span. The cart badge is refreshed on every resume, and
 * favourite changes update matching product rows in place.
 */
package com.zalleren.android.business.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toast
import com.google.android.material.imageview.ShapeableImageView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.pay.adapter.PaymentResultAdapter
import com.zalleren.android.business.pay.widget.PayResultItemDecoration
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.cart.CartViewModelFactoryProvider
import com.zalleren.android.viewmodel.InjectorUtil
import com.zalleren.android.business.review.market.EReviewType
import com.zalleren.android.business.review.market.MarketReviewDialog
import com.zalleren.android.business.review.market.MarketReviewManager
import com.zalleren.android.entity.pay.PayResultType
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import com.zalleren.android.util.AddCartUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.refreshCartNum
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.PaymentStatusEnum
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random

class PayResultActivity : FavBaseActivityV2() {
    private val viewModel: PaymentViewModel by viewModels(factoryProducer = PaymentViewModelFactoryProvider)
    private val payPalViewModel: PayPalViewModel by viewModels(factoryProducer = PayPalViewModelFactoryProvider)
    private val detailViewModel: ProductDetailViewModel by viewModels { InjectorUtil.productDetailViewModelFactory }
    private val cartViewModel: CartViewModel by viewModels(factoryProducer = CartViewModelFactoryProvider)
    val presenter = OrderPresenter(this)
    /**
     * Sent together with orderId as the pair posted in each status query.
     */
    private var paymentSerialNo: String = ""
    private var orderId = 0L
    /**
     * Page number posted to the product event; initProductPage resets it to 1 and loadMoreProduct
     * advances it.
     */
    private var pageNo = 1
    /**
     * Running count of products received so far, compared with the server total in loadMoreProduct
     * to detect the last page.
     */
    private var totalPageSize = 0
    /**
     * Incremented before every status query, so the first query already leaves it at 2; see the
     * PROCESSING check in initViewModel.
     */
    private var loopCount = 1
    private var titleBar: LinearLayout? = null
    /**
     * Tracking number passed to trackPaymentResultLoad, taken from the extras or drawn at random.
     */
    private var randomTrack = 0

    /**
     * Built on first access; both callbacks hold this activity so adapter rows can call back into
     * it.
     */
    private val mAdapter: PaymentResultAdapter by lazy {
        PaymentResultAdapter().apply {
            loadMoreModule.loadMoreView = LitbCommonLoadMoreView(false)
            setPaymentResultCallback(PaymentResultCallback(this@PayResultActivity))
            setOnAddFastCartClick(AddFastCartClickListener(this@PayResultActivity))
        }
    }

    /**
     * Created only the first time initGooglePlayReview decides to show it.
     */
    private val googlePlayReviewDialog: MarketReviewDialog by lazy {
        MarketReviewDialog(this@PayResultActivity).apply {
            type = EReviewType.AFTER_PAYMENT
        }
    }

    override fun screenName(): String {
        return "payresult"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_result)
        // With no extras, defaults stay in place: an empty serial, orderId 0 and randomTrack 0.
        // The random draw happens only when extras exist but carry 0, giving a value from 1000 to
        // 9998.
        intent?.extras?.let {
            paymentSerialNo = it.getString(PAYMENT_SERIAL_NO, "")
            orderId = it.getLong(ORDER_ID, 0)
            randomTrack = it.getInt(RANDOM_TRACK, 0)
            if (randomTrack == 0) {
                randomTrack = Random.nextInt(1000, 9999)
            }
        }
        initViewModel()
        initEvent()
        detailViewModel.productFavoriteResource.observe(this) { it?.status }
        findViewById<TextView>(R.id.tvPageTitle).setText(R.string.Payment)
        // The show event is reported once per creation, and a click event on each tap that opens
        // the cart.
        findViewById<ConstraintLayout>(R.id.iv_to_cart).apply {
            isVisible = true
            ReportUtils.sendReportEvent(
                ReportUtils.createIconCartEvent("paysuccess"), ECtrLogAction.SHOW
            )
            setOnClickListener {
                startActivity(Intent(this@PayResultActivity, CartActivityV2::class.java))
                ReportUtils.sendReportEvent(
                    ReportUtils.createIconCartEvent("paysuccess"), ECtrLogAction.CLICK
                )
            }
        }
        findViewById<AppCompatImageView>(R.id.leftbutton).isVisible = false

        //顶层显示添加购买的商品图片
        findViewById<ShapeableImageView>(R.id.ivProductCovers).bringToFront()
        // Each image emitted by the shared SkuImageLiveData is loaded into the cover view, which
        // was brought to the front. onAddCartSuccess also hands this view to AddCartUtil.
        SkuImageLiveData.getInstance().observe(this) {
            findViewById<ShapeableImageView>(R.id.ivProductCovers).loadImage(this, it)
        }
    }

    override fun onResume() {
        super.onResume()
        //展示购物车商品数量
        loadCartCount()
    }

    /**
     * 展示购物车商品数量
     */
    private fun loadCartCount() {
        // The block runs, or suspends, only while the activity is resumed, so the badge is not
        // touched in the background.
        lifecycleScope.launchWhenResumed {
            val result = cartViewModel.cartStoreInfo(
                ShoppingCartUtil.getPreorderId().toString()
            )
            var count: Int
            findViewById<ConstraintLayout>(R.id.iv_to_cart)?.apply {
                isVisible = true
            }
            findViewById<AppCompatTextView>(R.id.tvCartCount).apply {
                // Sums itemQty over cart items, counting a null quantity as 0; a null entity or
                // item list gives 0. For quantities 2, null and 3 the badge shows 5.
                count = result.entity?.cartItems?.fold(0) { acc, vendorItemEntity ->
                    acc + (vendorItemEntity.itemQty ?: 0)
                } ?: 0
                refreshCartNum(this, count)
            }
        }
    }

    private fun initViewModel() {
        viewModel.queryPayStatusResource.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    showLoadingDialog()
                }
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    resource.data?.let { info ->
                        val mapper = info.mapper()
                        // Trace: the initial query raises loopCount to 2, a PROCESSING reply
                        // re-queries (3), and another re-queries again (4). A third PROCESSING
                        // reply fails the check and is shown as the result, so at most three
                        // queries run.
                        if (mapper.paymentStatus == PaymentStatusEnum.PROCESSING && loopCount <= 3) {
                            fetchQueryOrderStatus()
                        } else {
                            loadPayStatusInfo(info, mapper)
                        }
                        // Products are requested after every successful reply, including those
                        // that only trigger a re-query.
                        fetchProducts()
                    }
                }
                Status.ERROR -> {
                    // The toast and failure tracking happen only when the error has a message; the
                    // dialog is hidden and products requested either way.
                    resource.throwable?.message?.let {
                        toast(it)
                        PaymentTrackHelper.trackPayComplete(
                            screenName(), resource.data?.payChannel?.name ?: "", true, it
                        )
                    }
                    hideLoadingDialog()
                    fetchProducts()
                }
                else -> {}
            }
        }
        viewModel.homeRecommendProductsResource.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // A success with null data is handled as a failure.
                    resource.data?.let {
                        loadMoreProduct(it)
                    } ?: run { onProductFailure() }
                }
                Status.ERROR -> {
                    onProductFailure()
                }
                else -> {}
            }
        }
        fetchQueryOrderStatus()
    }

    private fun initEvent() {
        // Loading the next page starts when the list is scrolled to its end, but not while the
        // loaded rows do not fill the screen.
        mAdapter.loadMoreModule.apply {
            setOnLoadMoreListener { fetchProducts() }
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = false
        }
        findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            addItemDecoration(PayResultItemDecoration())
            adapter = mAdapter
            layoutManager = GridLayoutManager(this@PayResultActivity, 2).apply {
                // Product rows take one of the two columns; any other row, and a position outside
                // the data, spans both.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (mAdapter.data.getOrNull(position)) {
                            is PayResultProductModel -> 1
                            else -> 2
                        }
                    }
                }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    private fun loadPayStatusInfo(info: QueryPayStatusResp, mapper: PayResultInfoModel) {
        val orderInfo = info.orderInfo
        PaymentTrackHelper.trackPaymentResultLoad(
            screenName(), orderInfo.orderId, info.payNameCode, info.paymentSerialNo, randomTrack
        )
        // The status row is found by item type ordinal; its absence means this is the first final
        // status shown.
        val hasPayResult = mAdapter.data.firstOrNull { it.itemType == PayResultType.PAYMENT_INFO.ordinal } != null
        if (!hasPayResult) {
            // setNewInstance replaces any products loaded before the status arrived with just the
            // info row, so paging restarts and fetchProducts then reloads from the first page.
            mAdapter.setNewInstance(mutableListOf(mapper))
            initProductPage()
            fetchProducts()
        } else {
            // A later status updates the existing row and keeps the products already loaded.
            mAdapter.notifyPayInfo(mapper)
        }

        // A status still PROCESSING after the retries is handled like SUCCESSED. Order success is
        // tracked, PayPal Express gets its extra info, a review may be requested and a PAY_RESULT
        // bus event with data true is posted.
        if (mapper.paymentStatus == PaymentStatusEnum.SUCCESSED || mapper.paymentStatus == PaymentStatusEnum.PROCESSING) {
            PaymentTrackHelper.statisticsOrderSuccess("${orderInfo.orderId}")
            if (mapper.payNameCode == PayNameEnum.PAYPAL_EXPRESS) {
                mAdapter.notifyPaypalInfo()
            }
            PaymentTrackHelper.trackPaymentResultLoad(screenName())
            PaymentTrackHelper.trackPayComplete(screenName(), mapper.payChannel, false)

            initGooglePlayReview()
            BusEvent("PAY_RESULT").apply {
                data = true
            }.also { EventBus.getDefault().post(it) }
        } else if (mapper.paymentStatus == PaymentStatusEnum.FAILED) {
            // A failed payment is tracked with the localized failure text; other statuses are only
            // tracked as loaded above.
            PaymentTrackHelper.trackPayComplete(
                screenName(), mapper.payChannel, true, getString(R.string.sorry_payment_fail)
            )
        }
        // Set for every status that reaches here, so the order list knows to reload.
        OrderListActivityV2.orderListRefresh = true
    }

    private fun initGooglePlayReview() {
        // Nothing is requested without Google Play. Variant B shows the in-app dialog only when
        // MarketReviewManager allows it; other variants call AppUtil.requestGoogleReview with an
        // empty callback.
        if(AppUtil.checkGooglePlayInstall()){
            if (FeatureABValueManager.isGooglePlayReviewB()) {
                if (MarketReviewManager.checkPopShow()) {
                    googlePlayReviewDialog.show()
                }
            } else {
                AppUtil.requestGoogleReview(
                    this@PayResultActivity
                ) { }
            }
        }
    }

    private fun initProductPage(){
        pageNo = 1
        totalPageSize = 0
    }

    private fun fetchProducts() {
        // Posting the current page triggers a load whose result reaches the
        // homeRecommendProductsResource observer.
        viewModel.homeRecommendProductsEvent.value = pageNo
    }

    private fun fetchQueryOrderStatus() {
        loopCount++
        viewModel.queryPayStatusEvent.value = Pair(paymentSerialNo, orderId)
    }

    /**
     * 处理服务器相关数据
     *
     * @param pair Pair<商品个数，商品集合>
     */
    private fun loadMoreProduct(pair: Pair<Int, List<PayResultProductModel>>) {
        // pair.first is the server's product total and pair.second this page's products. An empty
        // or null page adds nothing but still goes through the end check below.
        pair.second?.takeIf { it.isNotEmpty() }?.let {
            // 对你也可能感兴趣的数据 just for you 数据源
            val likeModel = PayResultAlsoLikeModel()
            // On page 1 the also-like header is put before the products, unless the adapter
            // already holds a model equal to it.
            if (pageNo == 1 && !mAdapter.data.contains(likeModel)) {
                val list = ArrayList<PayResultMultiModel>().apply {
                    add(likeModel)
                    addAll(it)
                }
                mAdapter.addData(list)
            } else {
                mAdapter.addData(it)
            }
        }
        // The comparison uses the count from before this page. With a total of 30 and pages of 20
        // and 10, the first reply sets the count to 20 and pageNo to 2, and the second sets 30 and
        // 3. Only the third reply, at 30 >= 30, ends loading.
        if (totalPageSize >= pair.first) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            pageNo++
            totalPageSize += pair.second?.size ?: 0
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * 当加载产品失败 暂时无要展示 回显失败信息
     */
    private fun onProductFailure() {
        // A failure on the first page resets paging. Marking load-more as failed lets the user
        // retry from the footer, which calls fetchProducts again.
        if (pageNo <= 1) initProductPage()
        mAdapter.loadMoreModule.apply {
            isEnableLoadMore = true
            loadMoreFail()
        }
    }

    fun changeFav(pid:String,isFav:Boolean){
        // The pid is matched against the product id as a string, and every matching row is updated
        // and redrawn, not just the first.
        mAdapter.data.forEachIndexed { index, model ->
            if(model is PayResultProductModel){
                if (pid == model.product?.productId.toString()) {
                    model.product?.isFavorite = isFav
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Both overrides are invoked through the base activity and only update the rows; they make no
     * request of their own.
     */
    override fun fetchAddFav(pid: String) {
        changeFav(pid,true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid,false)
    }


    /**
     * Adapter callbacks call this to show the added item. It passes the cover image and cart count
     * views found in this layout.
     */
    internal fun onAddCartSuccess(entity: ProductAddCartEntity){
        AddCartUtil.onAddCartSuccess(entity,findViewById(R.id.ivProductCovers),findViewById(R.id.tvCartCount))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //修改密码的回调
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            LogUtils.d("密码修改成功")
            ToastUtil.showToast(resources.getString(R.string.a_new_password_has_been_set_successfully))
        }
    }

    companion object {
        /**
         * Keys shared by openActivity, which writes the extras, and onCreate, which reads them.
         */
        const val PAYMENT_SERIAL_NO = "payment_serial_no"
        const val ORDER_ID = "order_id"
        const val RANDOM_TRACK = "random_track"
        /**
         * The defaults leave the serial empty and randomTrack 0, in which case onCreate draws a
         * random tracking number.
         */
        fun openActivity(
            context: Context,
            orderId: Long,
            paymentSerialNo: String = "",
            randomTrack: Int = 0
        ) {
            bundleOf(
                PAYMENT_SERIAL_NO to paymentSerialNo,
                ORDER_ID to orderId,
                RANDOM_TRACK to randomTrack
            ).also {
                val intent = Intent(context, PayResultActivity::class.java)
                intent.putExtras(it)
                context.startActivity(intent)
            }
        }
    }
}
