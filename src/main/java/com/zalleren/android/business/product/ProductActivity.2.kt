package com.zalleren.android.business.product

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.adapter.BannerSkuAttrAdapter
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.ProductDetailsEmptyModel
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.business.product.services.ProductTabLoadingModel
import com.zalleren.android.business.product.services.ProductTabModel
import com.zalleren.android.business.product.widget.ProductDetailMorePopupWindow
import com.zalleren.android.business.product.wrapper.ShippingRuleWrapper
import com.zalleren.android.business.review.ReviewTogetherViewModel
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.model.ProductSharePosterData
import com.zalleren.android.ui.view.ProductSharePosterView
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ProductReferenceManager
import com.velsatia.uimodel.skeleton.SkeletonView
import kotlinx.android.synthetic.main.activity_product.*
import java.util.LinkedHashMap
import kotlin.Pair

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {

    internal val viewModel by lazy {
        ViewModelProvider(this)[ProductDetailViewModel::class.java]
    }

    internal val reviewViewModel by lazy {
        ViewModelProvider(this)[ReviewTogetherViewModel::class.java]
    }

    internal val morePopupWindow by lazy {
        ProductDetailMorePopupWindow(this)
    }

    private lateinit var titleCircleImage: AppCompatImageView

    internal val productId by lazy {
        // A missing extra becomes an empty string rather than null, so later string use is always
        // non-null.
        intent.getStringExtra(ProductDetailHelper.KEY_ID) ?: ""
    }

    internal val prmCod by lazy {
        intent.getStringExtra(ProductDetailHelper.KEY_PRM_CODE) ?: ""
    }

    internal var productInfo: ProductEntity? = null

    private val mAdapter by lazy {
        ProductAdapter(this) {
            viewModel.fetchCouponList(it)
        }
    }

    private var skeletonView: SkeletonView? = null

    private val shippingRuleWrapper by lazy {
        ShippingRuleWrapper(this)
    }

    // screen height in pixels
    private val sHeight: Int by lazy {
        resources.displayMetrics.heightPixels
    }

    internal val recommendTitle: Pair<Int, String> by lazy {
        intent.getIntExtra(ProductReferenceManager.RECOMMEND_TYPE_KEY, 0) to intent.getStringExtra(
            ProductReferenceManager.RECOMMEND_CATEGORY_TITLE_KEY
        ).orEmpty()
    }

    // 产品海报view
    private lateinit var mSharePosterView: ProductSharePosterView

    // 产品海报数据
    private var mSharePosterData: ProductSharePosterData? = null

    /**
     * getSharePosterViewUri runs off the main thread. The handler message then brings
     * showNormalSharePoster back to the main looper. The message is sent even when
     * mSharePosterData is null.
     */
    private fun getSharePosterUri(bitmap: Bitmap) {
        Thread {
            mSharePosterData?.let { data ->
                data.sharePosterUri = mSharePosterView.getSharePosterViewUri(bitmap)
            }
            mHandler.obtainMessage(MsgType.MESSAGE_HANDLER_SHARE).sendToTarget()
        }.start()
    }

    /**
     * Returning false lets the handler fall through to its default message handling after the
     * callback runs.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper()) {
            if (it.what == MsgType.MESSAGE_HANDLER_SHARE) {
                showNormalSharePoster()
            }
            false
        }

    interface MsgType {
        companion object {
            /**
             * Only this value triggers the share poster. Any other message is ignored by the
             * callback.
             */
            const val MESSAGE_HANDLER_SHARE = 0x1000 + 2
        }
    }

    /**
     * Nothing happens unless both the SKU value and the product's skuModel are present.
     */
    fun skuClick(productInfo: ProductEntity?, skuInfo: SkuInfoValue?) {
        skuInfo ?: return
        productInfo?.skuModel ?: return
        showSkuDialog(productInfo, skuInfo)
    }

    private fun bannerBindSkuAttr() {
        mAdapter.mTitleSkuAttrInfo.observe(this) {
            it ?: return@observe

            mAdapter.setBannerSkuAttrClickListener(object : BannerSkuAttrAdapter.AttrClick {
                override fun onSkuAttrClick(item: SkuInfoEntity?) {
                    showSkuDialog(productInfo, item)
                }

                override fun onIsRealTimeDataChange(value: Boolean) {
                    productInfo?.skuModel?.isRealTimeData = value
                }
            })
        }
    }

    private fun fetchDetailData() {
        // Detail is fetched only when product id, currency and country are all non-empty.
        // Otherwise the empty view is shown and no request is made.
        if (viewModel.pId.isEmpty() || viewModel.currencyType.isEmpty() || viewModel.countryNo.isEmpty()) {
            showProductEmpty()
            return
        }
        viewModel.fetchProductDetail()
    }

    private fun initEvent() {
        viewModel.fetchOpenLiveChatNameSpace(onSuccess = {
            initChatComponent(it)
        })
        viewModel.recommendTabResource.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Both success and error mark the tabs as loaded. Error adds a ProductTabModel
                    // with null data and flags the tabs as empty, so the placeholder is still
                    // replaced by a tab section.
                    mAdapter.setTabsLoaded(true)
                    mAdapter.setRecommendTabsEmpty(false)
                    mAdapter.addData(ProductTabModel(it.data))
                }
                Status.ERROR -> {
                    mAdapter.setTabsLoaded(true)
                    mAdapter.setRecommendTabsEmpty(true)
                    mAdapter.addData(ProductTabModel(null))
                }
                else -> {}
            }
        }
        viewModel.productDetailResource.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    skeletonView?.hide()
                    productInfo = it.data
                    mAdapter.setPInfo(productInfo)
                    productInfo?.run {
                        ProductDetailTrackHelper.loadProductInfo(
                            this,
                            productId,
                            prmCod
                        )
                        mAdapter.setSkuAttrClickListener(object :
                            SkuDialogSkuClick(this) {
                            override fun onClick(skuInfoValue: SkuInfoValue) {
                                skuClick(this@run, skuInfoValue)
                            }
                        })
                    }
                    addBrowseHistory()

                    val skuModel = productInfo?.skuModel
                    val outOfStock =
                        skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.OUTOFSTOCK
                    val discarded =
                        skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.DISCONTINUED

                    bottomLayout?.isVisible = true
                    btnAddCart?.isEnabled = true
                    // Enabled is reset to true first, so a product reloaded after being out of
                    // stock or discontinued does not keep a disabled button. Each status check
                    // then disables it again.
                    if (skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.OUTOFSTOCK) {
                        btnAddCart?.isEnabled = !outOfStock
                    }
                    if (skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.DISCONTINUED) {
                        btnAddCart?.isEnabled = !discarded
                    }
                    btnAddCart?.apply {
                        // Out of stock takes priority over the design-only label, so such a
                        // product never gets the custom design click handler or its show event.
                        text = if (outOfStock) getString(R.string.OutOfStock) else
                            if (isOnlyDesign()) {
                                // A printType of 2 reports status "4", and every other value,
                                // including a missing design, reports "2".
                                val status = if (it.data?.design?.printType == 2) "4" else "2"
                                ReportUtils.sendReportEvent(
                                    ReportUtils.createCustomDesignEvent(status),
                                    ECtrLogAction.SHOW
                                )
                                setOnClickListener {
                                    ReportUtils.sendReportEvent(ReportUtils.createCustomDesignEvent(status, productInfo?.pId), ECtrLogAction.CLICK)
                                    WebUrlManager.openCustomDesign(this@ProductActivity, productInfo?.pId.orEmpty())
                                }
                                getString(R.string.custom_my_own_design)
                            } else getString(R.string.ADDTOCART)
                    }
                    tvSoldOut?.isVisible = discarded

                    // The detail rows replace the whole list, and a tab loading placeholder is
                    // appended after them. The recommend tab observer later adds a ProductTabModel
                    // at the end of the list, on either success or error.
                    mAdapter.setNewInstance(productInfo?.list)
                    mAdapter.addData(ProductTabLoadingModel())
                    fetchReviewList()
                    showTabItems(productInfo?.tabMaps)
                    Glide.with(titleCircleImage).load(productInfo?.coverImage)
                        .into(titleCircleImage)
                    initShareInfo(productInfo?.shareInfo)
                    refreshFavoriteStatus()
                    viewModel.fetchProductCategoryPath(productInfo)
                    viewModel.productCodServiceEvent.value = true
                    hideLoadingDialog()

                    // 追踪信息页面
                    val productReference = ProductReferenceManager.getInstance().productReference
                    productReference?.let { ref ->
                        ref.setPrmCode(prmCod)
                        val cId = productInfo?.cId.orEmpty()
                        ref.setFromCategoryId(cId)
                    }
                    // 设置套装商品信息
                    loadCombineSaleData()

                    // This runs on every successful detail load. Each call adds another observer
                    // on mTitleSkuAttrInfo, and each emission sets the banner click listener
                    // again.
                    bannerBindSkuAttr()
                    if (productInfo?.showNewShippingRule == true) {
                        viewModel.notifyShippingFee()
                        viewModel.fetchVipRuleInfo()
                    }

                    if (isOnlyDesign()) {
                        // A design-only product sends an empty attribute map, so the price request
                        // carries no selected SKU attributes.
                        viewModel.productSkuAttrInfoEvent.value = ProductItemPriceParams(productId, LinkedHashMap())
                    }

                    checkDelayRoute(it.data)
                }
                Status.ERROR -> {
                    skeletonView?.hide()
                    productInfo = null
                    hideLoadingDialog()
                    showProductEmpty()
                    // On error the list holds only the empty-state row. Recommend tabs are still
                    // requested so the page shows something below it.
                    mAdapter.setNewInstance(mutableListOf(ProductDetailsEmptyModel()))
                    loadRecommendTabs() // 拉接口，获取推荐列表数据
                }
                else -> {
                }
            }
        }
        viewModel.vipInfoResource.observe(this) {
            shippingRuleWrapper.bind(recyclerView, it)
            viewModel.reportUserTypeFeature()
        }
        viewModel.productItemReviewsResource.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { data ->
                        mAdapter.notifyItemReviews(ProductReviewQaModel.map(data))
                    }
                }
                else -> {
                }
            }
        }
        viewModel.productFavoriteResource.observe(this) {
            when (it.status) {
                Status.LOADING -> showLoadingDialog()
                Status.ERROR -> hideLoadingDialog()
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    refreshFavorite(it.data ?: false)
                }
                else -> {
                }
            }
        }
        viewModel.productHasFavoriteResource.observe(this) {
            when (it.status) {
                Status.ERROR -> hideLoadingDialog()
                Status.SUCCESS -> {
                    // The loading dialog is hidden only once product details exist, so a favorite
                    // check that finishes first does not dismiss the dialog shown while details
                    // load.
                    if (productInfo != null) {
                        hideLoadingDialog()
                    }
                    refreshFavorite(it.data ?: false)
                }
                else -> {
                }
            }
        }
        viewModel.skuCoverUrl.observe(this){
            ivProductCover.loadImage(this,it)
        }
        viewModel.productAddToCartResource.observe(this) {
            when (it.status) {
                Status.LOADING -> showLoadingDialog()
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    addToCartSuccess(it.data, false)
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                    toast(getString(R.string.product_detail_failed_to_add_to_cart))
                }
            }
        }

        viewModel.productCodServiceResource.observe(this) {
            // The COD service row is added only on success with data exactly true. A null or false
            // result adds nothing.
            if (it.status == Status.SUCCESS&&it.data == true) {
                mAdapter.notifySkuService(ProductItemEntity.SkuServiceInfo(R.drawable.vector_cod_tips, getString(R.string.cash_on_delivery), ""))
            }
        }

        // The fetch starts after the detail and tab observers are registered, so their results
        // reach the observers above.
        fetchDetailData()

        skuDialogLiveDataObserver()

        viewModel.fetchNameSpaceValue {
            // The flag is stored in productInfo only if details have already arrived, but it is
            // always saved to FileUtil.
            productInfo?.supportInch = it
            FileUtil.saveBoolean("PRODUCT_SUPPORTINCH",it)
        }
        viewModel.productFastDeliveryResource.observe(this) {
            if (it.status == Status.SUCCESS) {
                val defaultTime = getString(R.string.delivery_time_default)
                val fastDeliveryTimeStr =
                    getString(R.string.over_fast_delivery_order_within_hours_days)
                // The time field wins over hours. An empty string or a null value from both gives
                // the default text, so a successful response always writes some process time.
                val processTime = (it.data?.time ?: it.data?.hours)?.let { scopeTime ->
                    if (scopeTime.isNotEmpty()) {
                        String.format(fastDeliveryTimeStr, scopeTime)
                    } else {
                        defaultTime
                    }
                } ?: defaultTime
                // A non-empty productId in the response selects the matching ProductEntity in the
                // adapter's data, otherwise the timing falls back to productInfo. The cast is
                // unchecked: if no entity in the list has that pId, find returns null and the cast
                // throws.
                val editProductEntity = it.data?.productId?.let { pId -> if (pId.isNotEmpty()){ mAdapter.data.find { model ->  model is ProductEntity && model.pId == pId  } as ProductEntity}else null}
                (editProductEntity ?: productInfo)?.skuModel?.apply {
                    this.skuProcessTime = processTime
                    this.expectedDate = it.data?.expectedDate
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        viewModel.fetchSkuAvailableNameSpaceValue {
            // Fast delivery timing is requested only when the namespace value is true.
            if (it)viewModel.productFastDeliveryEvent.value = productId
        }
        viewModel.skuProcessTimeEvent.observe(this){
            if (it.status == Status.SUCCESS) {
                val defaultTime = getString(R.string.delivery_time_default)
                val fastDeliveryTimeStr =
                    getString(R.string.over_fast_delivery_order_within_hours_days)
                // This path differs from the one above: an empty time string writes null instead
                // of the default text, and it only touches an entity found in the adapter, never
                // productInfo.
                val processTime = (it.data?.time ?: it.data?.hours)?.let { scopeTime ->
                    if (scopeTime.isNotEmpty()) {
                        String.format(fastDeliveryTimeStr, scopeTime)
                    } else {
                        null
                    }
                }
                val editProductEntity = it.data?.productId?.let { pId -> if (pId.isNotEmpty()){
                    mAdapter.data.find { model ->  model is ProductEntity && model.pId == pId  } as ProductEntity}else null
                }?.apply {
                    this.skuModel?.skuProcessTime = processTime
                    this.skuModel?.expectedDate = it.data?.expectedDate
                }
                // The adapter is refreshed only when a matching entity was found and edited. A
                // response with an empty or unmatched productId leaves the list untouched.
                if (editProductEntity != null)mAdapter.notifyDataSetChanged()
            }
        }
        viewModel.productCombineSaleResource.observe(this){
            when(it.status){
                Status.LOADING -> {
                    showLoadingDialog()
                }
                Status.SUCCESS ->{
                    hideLoadingDialog()
                    // The combine sale callback runs only when uploadCombineSaleData returns
                    // non-null. Every status except loading and success still hides the dialog.
                    viewModel.uploadCombineSaleData(it.data)?.let { data->
                        combineSaleResourceCallback(data)
                    }
                }

                else -> hideLoadingDialog()
            }
        }
    }
}
