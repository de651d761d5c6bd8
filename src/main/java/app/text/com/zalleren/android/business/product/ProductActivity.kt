package com.zalleren.android.business.product

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.screenHeight
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.business.product.services.ProductCombineSaleVM
import com.zalleren.android.business.product.services.ProductDetailRepository
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.widget.ProductDetailMorePopupWindow
import com.zalleren.android.business.product.wrapper.ShippingRuleWrapper
import com.zalleren.android.business.review.ReviewTogetherViewModel
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.ShareProductInfo
import com.zalleren.android.model.ProductSharePosterData
import com.zalleren.android.ui.fragment.LitbSharePopupWindow
import com.zalleren.android.ui.view.ProductSharePosterView
import com.velsatia.uimodel.skeleton.SkeletonView
import zendesk.chat.ObservationScope
import kotlin.math.abs

// 产品详情
class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {

    private lateinit var mShareBtn: AppCompatTextView
    private val reviewViewModel by viewModels<ReviewTogetherViewModel> { ViewModelProvider.NewInstanceFactory() }

    /**
     * Built on first use, so productId and edmKey are read from the intent only after the activity
     * has one.
     */
    private val mAdapter: ProductAdapter by lazy {
        ProductAdapter(productId).apply {
            // Every adapter callback routes back into this activity, and the adapter holds them
            // for its whole lifetime.
            onLikeClick = { onProductLikeClick(this) }
            loadingTabsListener = { loadingTabs(it) }
            showPromotionCallback = { showPromotionDialog(it) }
            skuColorSizeClick = { showSkuDialog() }
            skuServiceClick = { showSkuDialog() }
            preSaleClick = { showPreSaleDialog(it) }
            edmPriceClick = { showEdmPriceDialog(it) }
            countDownOverCallback = { onCountDownOver(this) }
            viewMoreClick = { onViewMoreClick() }
            defaultSkuSelectCallback = { onDefaultSkuSelected(it) }
            onShareClick = { showSharePopupWindow() }
            skuProcessTimeTipClick = { showProcessTimeTip(it) }
            newFastToCart = { fastAddToCart(this, it) }
            combineSaleItemClick = { onCombineSaleItemClick(it) }
            recommendDataEmptyCallback = { onRecommendDataEmpty() }
            productBannerChangeListener = { onProductBannerChanged(it) }
            handleCustomProduct = { handleCustomProduct(it) }
            onShowDesignTag = { showDesignTag(it) }
            onShippingDetailClick = { showShippingDetail(it) }
            favCheckCallback = { checkFavorite(it) }
            // Left empty, so discount taps do nothing here.
            discountClick = { }
            edmKey = this@ProductActivity.edmKey
        }
    }

    private var skuFragment: SkuInfoBottomDialogFragment? = null
    var combineSkuFragment: CombineSaleSkuBottomDialogFragment? = null
    private var topHeight = 32.dp

    private val sHeight: Int by lazy {
        screenHeight
    }

    companion object {
        private const val EVENT_SAVE_POSTER_VIEW_URI = 0x1002
        const val DEFAULT_SKU_ID_KEY = "defaultSkuId"
        const val DEFAULT_SKU_VALUE_KEY = "defaultSkuValueId"
        const val LOGIN_REQUEST_CODE = 0x2767
        const val LOGIN_QA_REQUEST_CODE = 0x2768
        const val REVIEW_REQUEST_CODE = 0x276A
    }

    val viewModel by viewModels<ProductDetailViewModel> { ViewModelProvider.NewInstanceFactory() }
    val combineViewModel by viewModels<ProductCombineSaleVM> { ViewModelProvider.NewInstanceFactory() }

    val myObservationScope = ObservationScope()

    private val morePopupWindow: ProductDetailMorePopupWindow by lazy {
        ProductDetailMorePopupWindow(
            this@ProductActivity,
            productId,
        )
    }

    /**
     * Defaults to "" when the extra is absent. The field is never null, but it can be empty.
     */
    val productId: String by lazy {
        intent.extras?.getString("productId", "") ?: ""
    }

    val edmKey: String by lazy {
        intent.extras?.getString("edmKey", "") ?: ""
    }

    private val prmCod: String by lazy {
        intent.extras?.getString("prm_code", "") ?: ""
    }
    private var skeletonView: SkeletonView? = null
    var productInfo: ProductEntity? = null

    private val delayRoute: String? by lazy {
        intent.getStringExtra("delayRoute")
    }
    /**
     * Tracks whether delayRoute has already been acted on, so it is followed at most once.
     */
    private var delayRouteHandled = false

    /**
     * 自定义sku属性Map
     */
    private val defaultSkuMap: HashMap<String, String>? by lazy {
        // Both extras fall back to "" when missing, so the parsing below never sees null.
        val skuIds = intent.extras?.getString(DEFAULT_SKU_ID_KEY, "") ?: ""
        val skuValueIds = intent.extras?.getString(DEFAULT_SKU_VALUE_KEY, "") ?: ""

        var skuIdAndValuePair: HashMap<String, String>? = null
        val lastSkuId = skuIds.lastIndexOf(",")
        val lastSkuValueId = skuValueIds.lastIndexOf(",")
        if (lastSkuId != -1 && lastSkuValueId != -1) {
            val skuIdStr = skuIds.substring(0, skuIds.length - 1)
            val skuValueIdStr = skuValueIds.substring(0, skuValueIds.length - 1)
            // 数组数量可能不一致
            val skuIdList = skuIdStr.split(",")
            val skuValueIdList = skuValueIdStr.split(",")
            if (skuIds.isNotEmpty() && skuValueIds.isNotEmpty()) {
                skuIdAndValuePair = HashMap()
                // Ids and values are paired by position only when both lists are the same length.
                // If the counts differ, the result is an empty map, not null, so callers see "no
                // default SKU" either way.
                if (skuIdList.size == skuValueIdList.size) {
                    // SKU id数量和value数量一致，才能进行赋值，否则有问题
                    skuIdList.forEachIndexed { idx, s ->
                        skuIdAndValuePair!![s] = skuValueIdList[idx]
                    }
                }
            }
        } else {
            // With no comma in either string, the whole strings form one pair. For example, "a"
            // and "1" give {a=1}. If either string is empty, the map stays null.
            if (skuIds.isNotEmpty() && skuValueIds.isNotEmpty()) {
                skuIdAndValuePair = HashMap()
                skuIdAndValuePair[skuIds] = skuValueIds
            }
        }
        skuIdAndValuePair
    }

    private var pageNo = 1
    var isAddCartWithAnimation = false

    private var repo = ProductDetailRepository()

    private var shareInfo: ShareProductInfo? = null
    private var sharePopupWindow: LitbSharePopupWindow? = null

    /**
     * Evaluated once on first access. The index is that of the first TAB item in the adapter at
     * that moment, or -1 if none is loaded yet.
     */
    private val recommendTitle: Pair<Int, String> by lazy {
        Pair(
            mAdapter.data.indexOfFirst { model ->
                model.itemType == ProductType.TAB.ordinal
            },
            getString(R.string.product_detail_recommended),
        )
    }
    private val shippingRuleWrapper: ShippingRuleWrapper by lazy {
        ShippingRuleWrapper(this)
    }

    private val productNoDetailOnScrollListener = object : RecyclerView.OnScrollListener() {
        // 滚动的偏移量
        private var totalScrollOffset = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Reads the absolute offset from the RecyclerView on every callback instead of summing
            // dy, so it never drifts.
            totalScrollOffset = recyclerView.computeVerticalScrollOffset()
            // 回到顶部按钮
            val backToTopBtn = findViewById<ImageView>(R.id.btnTop)
            if (totalScrollOffset > sHeight) {
                backToTopBtn?.visibility = View.VISIBLE
            } else {
                backToTopBtn?.visibility = View.GONE
            }

            // 滚动偏移累计不超过500
            if (totalScrollOffset > 500) {
                totalScrollOffset = 500
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * result API requires.
     */
    private val activityCustomSkuLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            productInfo?.run {
                // Plays the add-to-cart animation only when the custom SKU screen reports a cart
                // add and animation is enabled. It uses the returned picture, falling back to the
                // product's own.
                if ((result.data?.getBooleanExtra(CustomModelActivity.CUSTOM_SKU_IS_CART_BACK, false) == true) && isAddCartWithAnimation) {
                    addCartWithAnimation(this, result.data?.getStringExtra(CustomModelActivity.CUSTOM_SKU_PIC_URL) ?: picUrl)
                }
            }
        }

    private lateinit var mSharePosterView: ProductSharePosterView
    private var mSharePosterData: ProductSharePosterData? = null
    private var mProductCoverBitmap: Bitmap? = null
    private var mShareUri: Uri? = null
    private lateinit var titleBar: LinearLayout
    private lateinit var titleCircleImage: AppCompatImageView

    private val productOnScrollListener = object : OnReportViewScrollListener() {

        // 滚动的偏移量
        private var totalScrollOffset = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            totalScrollOffset = recyclerView.computeVerticalScrollOffset()
            // tab线/tab
            val tabLayout = this@ProductActivity.findViewById<TabLayout>(R.id.tabLayout)
            // Tabs stay INVISIBLE rather than GONE near the top, so they keep their layout space
            // while hidden. The line is removed entirely.
            tabLayout?.visibility = if (totalScrollOffset < 10) View.INVISIBLE else View.VISIBLE
            val tabLine = this@ProductActivity.findViewById<View>(R.id.tabLine)
            tabLine?.visibility = if (totalScrollOffset < 10) View.GONE else View.VISIBLE

            // 回到顶部按钮
            val backToTopBtn = this@ProductActivity.findViewById<ImageView>(R.id.btnTop)
            // The back-to-top button appears only once the list has scrolled more than one full
            // screen height.
            backToTopBtn?.visibility = if (totalScrollOffset > sHeight) View.VISIBLE else View.GONE

            // 滚动偏移累计不超过500
            if (totalScrollOffset > 500) {
                totalScrollOffset = 500
            }

            // 标题栏透明度随滚动偏移变化，70dp 时完全不透明
            val totalMaxOffset = 70.dp.toFloat()
            // Clamps the offset to 70dp, so the alpha below never exceeds 1. For example, with
            // 35dp scrolled, alpha is 0.5 and the background alpha is 127.
            val actuallyOffset = if (totalScrollOffset > totalMaxOffset) totalMaxOffset else totalScrollOffset.toFloat()
            var newAlpha = abs((actuallyOffset * 1f) / totalMaxOffset)
            // Values under 0.2 snap to fully transparent, so the bar stays clear during the first
            // few pixels of scrolling.
            if (newAlpha < 0.2) {
                newAlpha = 0f
            }

            titleBar.setBackgroundColor(
                Color.argb(
                    (255 * newAlpha).toInt(),
                    255,
                    255,
                    255,
                ),
            )
            tabLayout?.alpha = newAlpha
            tabLine?.alpha = newAlpha
            titleCircleImage.alpha = newAlpha

            // Above 0.8 alpha the bar is mostly white, so the dark icon set is used. Otherwise the
            // icons meant for the banner background are shown.
            if (newAlpha > 0.8) {
                titleBarIcon(
                    leftIcon = R.drawable.ic_search_back,
                    rightBtnIcon = R.drawable.icon_detail_cart,
                    rightSubBtnIcon = R.drawable.icon_cart_more,
                    rightIconSize = 32
                )
            } else {
                titleBarIcon(
                    leftIcon = R.drawable.product_ic_backarrow,
                    rightBtnIcon = R.drawable.icon_product_detail_add_cart,
                    rightSubBtnIcon = R.drawable.product_ic_more,
                    rightIconSize = 32
                )
            }

            // 根据第一个完全可见的条目切换tab
            val firstPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            // Item types are matched by their ProductType ordinal. Reordering that enum changes
            // which items map to which tab.
            val tabPosition = when (mAdapter.data.getOrNull(firstPosition)?.itemType) {
                ProductType.BANNER.ordinal -> 0
                ProductType.HOT_PRODUCT_DETAILS_TITLE.ordinal -> 1

                ProductType.REVIEWS_AND_QA.ordinal -> 2
                ProductType.DETAIL_SELLING_POINT.ordinal,
                ProductType.PRODUCT_TITLE.ordinal,
                ProductType.HOT_PRODUCT.ordinal,
                ProductType.TAB.ordinal,
                -> 3

                else -> -1
            }
            if (tabPosition != -1) {
                tabLayout?.getTabAt(tabPosition)?.select()
            }
        }
    }

    /**
     * Messages such as EVENT_SAVE_POSTER_VIEW_URI are dispatched to handleMessage on the thread
     * that created the activity.
     */
    private val mHandler = Handler { msg -> handleMessage(msg) }

}
