/*
 * Shows one product's detail page. The intent's product id, promotion key and optional default SKU
 * drive a detail request, and the response fills one RecyclerView adapter whose callbacks lead
 * back into this activity. Requests are made by setting ViewModel event values, and the LiveData
 * or Flow results are observed in initEvent, skuDialogLiveDataObserver and the bundle-sale
 * helpers, which update productInfo, the adapter, the bottom bar and any open SKU sheet.
 * productInfo is the state that many methods share, so the detail response must set it before SKU,
 * cart or share actions make sense. Scrolling fades the title bar in, switches header tabs and
 * shows a back-to-top button, an add to cart flies the cover picture to the cart badge, and
 * EventBus events and activity results keep the page in step with other screens.
 */
package com.zalleren.android.business.product

import android.content.Context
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
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.CheckBox
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.product.v1.NewSelectCustomSku
import com.zalleren.android.common.router.config.RouterPathEnum
import com.zalleren.android.entity.product.CombinationsInfo
import com.zalleren.android.entity.product.CombineSaleProductEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.SkuCustomSelectInfo
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.ui.fragment.MyFavoritesFragment
import com.zalleren.android.util.BrowseHistory
import com.zalleren.android.util.Constants
import com.zalleren.android.util.LatestRecord
import com.zalleren.android.util.ShoppingCartUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import android.os.Looper
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.http.Status
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.product.services.ProductDetailsEmptyModel
import com.zalleren.android.business.product.services.ProductTabLoadingModel
import com.zalleren.android.business.product.services.ProductTabModel
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.util.FileUtil
import com.zalleren.android.viewmodel.InjectorUtil
import com.zalleren.android.util.ProductReferenceManager
import kotlinx.android.synthetic.main.activity_product.*
import java.util.LinkedHashMap
import kotlin.Pair
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.statusBarHeight
import com.telnedor.litbcore.utils.toSafeLong
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.business.address.v2.layouts.StaticDispatchClickListener
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.extensions.height
import com.zalleren.android.ui.view.NestedParentRecyclerView
import com.zalleren.android.ui.widget.CircleImageView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FilePathUtil
import java.io.File
import java.io.FileOutputStream
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telnedor.litbcore.glide.EzGlideApp
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.business.product.adapter.ShippingInformationAdapter
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.entity.product.SkuBtnEnum
import com.zalleren.android.extensions.setRadius
import com.zalleren.android.ui.widget.LitbIconView
import android.animation.ValueAnimator
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.telnedor.litbcore.utils.getScreenHeight
import com.telnedor.litbcore.utils.initTitleBar
import com.telnedor.litbcore.utils.showDialog
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.zalleren.android.business.product.widget.CommonServiceLayout
import com.zalleren.android.business.product.widget.PromotionLayout
import com.zalleren.android.business.product.widget.SkuServiceLayout
import com.zalleren.android.business.product.widget.SkuTipsLayout
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.BezierEvaluator
import com.zalleren.android.util.JupiterLogUtil
import kotlin.jvm.internal.Ref
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import android.os.Bundle
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.business.product.services.ProductSkuTiledModel
import com.zalleren.android.business.product.v1.SkuCustomActivity
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest
import java.util.Locale
import org.greenrobot.eventbus.Subscribe

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {
    /**
     * The title bar's right text button. initTitleBar disables it, and it is enabled again only
     * once loadShareBitmap has saved the share cover, or once the Glide load in shareImageResource
     * is cleared.
     */
    private lateinit var mShareBtn: AppCompatTextView

    private val reviewViewModel by viewModels<ReviewTogetherViewModel> { InjectorUtil.reviewTogetherViewModelFactory }

    /**
     * Built on first access. Each lambda routes one adapter row event (likes, SKU rows,
     * promotions, share, banner swipes, custom SKU, shipping detail) to the activity method with
     * the same role. edmKey is copied once, at construction, so later reads of the adapter's
     * edmKey keep that value.
     */
    private val mAdapter: ProductAdapter by lazy {
        ProductAdapter(productId).apply {
            onLikeClick = { onProductLikeClick(this) }
            loadingTabsListener = { loadingTabs(it) }
            showPromotionCallback = { showPromotionDialog(it) }
            skuColorSizeClick = { showSkuDialog() }
            skuServiceClick = { showSkuDialog() }
            preSaleClick = { showPreSaleDialog() }
            edmPriceClick = { showEdmPriceDialog() }
            countDownOverCallback = { onCountDownOver(this) }
            viewMoreClick = { onViewMoreClick() }
            defaultSkuSelectCallback = { onDefaultSkuSelected(it) }
            onShareClick = { showSharePopupWindow() }
            skuProcessTimeTipClick = { showProcessTimeTip(it) }
            newFastToCart = { fastAddToCart(this, it) }
            combineSaleItemClick = { onCombineSaleItemClick(it) }
            recommendDataEmptyCallback = { onRecommendDataEmpty() }
            productBannerChangeListener = { onProductBannerChangeListener(it) }
            // Qualified because the adapter has a property of the same name, so an unqualified
            // call inside apply would invoke that property instead of this activity's method.
            handleCustomProduct = { sku, info, attr -> this@ProductActivity.handleCustomProduct(sku, info, attr) }
            onShowDesignTag = { this@ProductActivity.onShowDesignTag() }
            onShippingDetailClick = { this@ProductActivity.onShippingDetailClick(it) }
            favCheckCallback = { refreshFavorite(it) }
            discountClick = { }
            edmKey = this@ProductActivity.edmKey
        }
    }

    /**
     * The SKU sheet most recently opened by showSkuDialogWithProduct. SKU results refresh it only
     * while its dialog exists and it is not being removed. A currency change sets it to null, so
     * no later result reaches the old sheet.
     */
    private var skuFragment: SkuInfoBottomDialogFragment? = null

    var combineSkuFragment: CombineSaleSkuBottomDialogFragment? = null

    /**
     * The gap kept below the title bar when a header tab scrolls its row to the top. It starts at
     * 32.dp, and initTitleBar's height callback later sets it to 32 dp plus the measured title bar
     * height.
     */
    private var topHeight = 32.dp

    /**
     * The screen height, read once. Both scroll listeners show the back-to-top button only after
     * the list has scrolled further than this many pixels.
     */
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

        /**
         * Puts the extras under the keys productId, edmKey and prm_code, which the lazy fields
         * below read back. A missing value reads as an empty string there.
         */
        @JvmStatic
        fun openActivity(context: Context, productId: String?, edmKey: String?, prmCode: String) {
            context.startActivity(Intent(context, ProductActivity::class.java)
                .putExtra("productId", productId).putExtra("edmKey", edmKey).putExtra("prm_code", prmCode))
        }

        /** The title bar's product picture: back to the top of the page. */
        @JvmStatic
        fun onProductClick(view: View) {
            (view.context as? ProductActivity)?.onTitleBarTopClick(view)
        }

        // ProductActivityClickListener's targets: the title picture (5), cart (1), favourite (2),
        // add to cart (3) and back-to-top (4) clicks.
        @JvmStatic
        fun initEventLambda21(activity: ProductActivity, view: View) = activity.onTitleBarTopClick(view)

        @JvmStatic
        fun initEventLambda22(activity: ProductActivity, view: View) = activity.onCartClick(view)

        @JvmStatic
        fun initEventLambda23(activity: ProductActivity, view: View) = activity.onFavClick(view)

        @JvmStatic
        fun initOtherListenerLambda19(activity: ProductActivity, view: View) = activity.onAddCartClick(view)

        @JvmStatic
        fun initEventLambda16(activity: ProductActivity, view: View) = activity.onTopClick(view)

        // The title bar's cart (6) and more (7) buttons, and the design tag's close icon (8) and
        // overlay (any other id), as titleBarIcon and onShowDesignTag set them.
        @JvmStatic
        fun initEventLambda20(activity: ProductActivity, view: View) = activity.onCartClick(view)

        @JvmStatic
        fun initEventLambda24(activity: ProductActivity, view: View) = activity.onMoreClick(view)

        @JvmStatic
        fun initOtherListenerLambda18(activity: ProductActivity, view: View) {
            activity.findViewById<RelativeLayout>(R.id.rv_dialog).visibility = View.GONE
        }

        @JvmStatic
        fun initEventLambda17(activity: ProductActivity, view: View) {
            activity.findViewById<RelativeLayout>(R.id.rv_dialog).visibility = View.GONE
        }
    }

    /**
     * Adapter rows and dialogs reach it through public access. Requests are made by setting its
     * ...Event values, and this activity reads the answers from the ...Resource LiveData it
     * observes in initEvent.
     */
    val viewModel by viewModels<ProductDetailViewModel> { InjectorUtil.productDetailViewModelFactory }

    /**
     * Bundle-sale product lookups and bundle add-to-cart answers are read from it as Flows and
     * collected in lifecycleScope.
     */
    val combineViewModel by viewModels<ProductCombineSaleVM> { InjectorUtil.productCombineSaleVMFactory }

    /**
     * Cancelled in onDestroy.
     */
    val myObservationScope = ObservationScope()

    private val morePopupWindow: ProductDetailMorePopupWindow by lazy {
        ProductDetailMorePopupWindow(
            this@ProductActivity,
            productId,
        )
    }

    /**
     * productId, edmKey and prmCod are read lazily from the intent. Any missing extra becomes an
     * empty string, so requests built from these fields still get a non-null value.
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

    /**
     * delayRoute names a page target to open once the detail has loaded. delayRouteHandled makes
     * checkDelayRoute act on it for the first loaded product only, not after later refetches.
     */
    private val delayRoute: String? by lazy {
        intent.getStringExtra("delayRoute")
    }

    private var delayRouteHandled = false

    /**
     * 自定义sku属性Map
     */
    private val defaultSkuMap: HashMap<String, String>? by lazy {
        // Builds a skuId-to-valueId map from two comma lists in the intent. When both strings
        // contain a comma, the last character of each is cut and the rest is split, so "1,2," and
        // "10,20," give {1=10, 2=20}, while lists of unequal length give an empty map. When either
        // string lacks a comma, the whole strings form one pair, so "1" and "10" give {1=10}. If
        // either string is empty the result is null, and fetchDetailData passes it on unchanged.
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
                if (skuIdList.size == skuValueIdList.size) {
                    // SKU id数量和value数量一致，才能进行赋值，否则有问题
                    skuIdList.forEachIndexed { idx, s ->
                        skuIdAndValuePair!![s] = skuValueIdList[idx]
                    }
                }
            }
        } else {
            if (skuIds.isNotEmpty() && skuValueIds.isNotEmpty()) {
                skuIdAndValuePair = HashMap()
                skuIdAndValuePair[skuIds] = skuValueIds
            }
        }
        skuIdAndValuePair
    }

    /**
     * Reset to 1 by each detail fetch.
     */
    private var pageNo = 1

    /**
     * Set to true in refreshCartNum when the cart badge animation ends. The custom SKU result
     * plays its own fly-to-cart animation only once this is true.
     */
    var isAddCartWithAnimation = false

    private var repo = ProductDetailRepository()

    private var shareInfo: ShareProductInfo? = null

    private var sharePopupWindow: LitbSharePopupWindow? = null

    /**
     * A lazy pair: the adapter index of the recommend TAB row, with the recommend label. The index
     * is found on first access and kept, so it is -1 for the rest of the page if the row was not
     * in the data at that moment.
     */
    private val recommendTitle: Pair<Int, String> by lazy {
        Pair(
            mAdapter.data.indexOfFirst { model ->
                model.itemType == ProductType.TAB.ordinal
            },
            getString(R.string.product_detail_recommended),
        )
    }

    /**
     * Created on first use. It binds the VIP shipping rule views and shows the shipping discount
     * dialog.
     */
    private val shippingRuleWrapper: ShippingRuleWrapper by lazy {
        ShippingRuleWrapper(this)
    }

    /**
     * Used only after showProductEmpty swaps it in for productOnScrollListener. Without a product
     * there is no title fade or tab switching, only the back-to-top button.
     */
    private val productNoDetailOnScrollListener = object : RecyclerView.OnScrollListener() {
        // 滚动的偏移量
        private var totalScrollOffset = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // computeVerticalScrollOffset returns the offset of the whole list, so the value is
            // read again on each call instead of being summed from dy.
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
     * Registered in a field initializer, which runs before the activity starts, as
     * registerForActivityResult requires. The custom SKU screen's result is applied to the SKU
     * selection first. If the result also reports that the product went into the cart, and a cart
     * animation has already finished in this activity, the returned picture flies to the cart, or
     * the cover when no picture came back.
     */
    private val activityCustomSkuLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCustomSkuResult(result)
            productInfo?.run {
                if ((result.data?.getBooleanExtra(CustomModelActivity.CUSTOM_SKU_IS_CART_BACK, false) == true) && isAddCartWithAnimation) {
                    addCartWithAnimation(this, result.data?.getStringExtra(CustomModelActivity.CUSTOM_SKU_PIC_URL) ?: coverImage)
                }
            }
        }

    /**
     * Assigned in onCreate right after setContentView. Both the poster and the cover URIs are
     * built through it.
     */
    private lateinit var mSharePosterView: ProductSharePosterView

    /**
     * Created on the first initShareImageView call and filled by initProductSharePosterData. While
     * its sharePosterUri is null, shareProduct renders the poster again.
     */
    private var mSharePosterData: ProductSharePosterData? = null

    /**
     * The cover bitmap saved for sharing. It stays null when the Glide load is cleared before a
     * bitmap arrives, and getProductCoverUri then receives null.
     */
    private var mProductCoverBitmap: Bitmap? = null

    /**
     * The file URI of the saved cover PNG that is passed to the share popup. It stays null until
     * loadShareBitmap succeeds.
     */
    private var mShareUri: Uri? = null

    /**
     * Set in initTitleBar. onCreate runs that before initRecyclerView attaches
     * productOnScrollListener, and the listener, titleBarIcon and refreshCartNum all use this
     * field.
     */
    private lateinit var titleBar: LinearLayout

    /**
     * A small round cover added to the title. It starts fully transparent and fades in together
     * with the title bar background.
     */
    private lateinit var titleCircleImage: CircleImageView

    /**
     * Drives the title bar from the list's scroll offset. The header tabs and their line appear
     * past 10 px, the back-to-top button past one screen height, and the title background and
     * small cover fade in over the first 70.dp. The selected header tab follows the first fully
     * visible row.
     */
    private val productOnScrollListener = object : OnReportViewScrollListener() {

        // 滚动的偏移量
        private var totalScrollOffset = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            totalScrollOffset = recyclerView.computeVerticalScrollOffset()
            // tab线/tab
            val tabLayout = this@ProductActivity.findViewById<TabLayout>(R.id.tabLayout)
            // INVISIBLE keeps the tab row's space in the title bar, while the line under it
            // becomes GONE.
            tabLayout?.visibility = if (totalScrollOffset < 10) View.INVISIBLE else View.VISIBLE
            val tabLine = this@ProductActivity.findViewById<View>(R.id.tabLine)
            tabLine?.visibility = if (totalScrollOffset < 10) View.GONE else View.VISIBLE

            // 回到顶部按钮
            val backToTopBtn = this@ProductActivity.findViewById<ImageView>(R.id.btnTop)
            backToTopBtn?.visibility = if (totalScrollOffset > sHeight) View.VISIBLE else View.GONE

            // 滚动偏移累计不超过500
            if (totalScrollOffset > 500) {
                totalScrollOffset = 500
            }

            // 标题栏透明度随滚动偏移变化，70dp 时完全不透明
            val totalMaxOffset = 70.dp.toFloat()
            // Worked example: if 70.dp is 210 px, an offset of 105 px gives alpha 0.5, and any
            // offset from 210 px on gives 1. An offset of 30 px gives about 0.14, which is below
            // 0.2 and snaps to 0, so a small scroll leaves the bar clear.
            val actuallyOffset = if (totalScrollOffset > totalMaxOffset) totalMaxOffset else totalScrollOffset.toFloat()
            var newAlpha = abs((actuallyOffset * 1f) / totalMaxOffset)
            if (newAlpha < 0.2) {
                newAlpha = 0f
            }

            // A white background whose alpha byte follows newAlpha. For example, 0.5 gives 127.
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

            // Above 0.8 the dark icon set is used, otherwise the other set. titleBarIcon rebuilds
            // the bar on each scroll event, so its click listeners are set again every time.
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
            // Maps the first fully visible row to a header tab: banner 0, hot product details
            // title 1, reviews and Q&A 2, and selling points, product title, hot product or the
            // recommend TAB row 3. Other row types give -1 and leave the current tab selected. A
            // position of -1 (no fully visible row) makes getOrNull return null, which also gives
            // -1.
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
     * Only RESULT_OK with data applies, so a cancelled custom SKU screen changes nothing. The
     * extras are gathered into one SkuCustomSelectInfo, with missing strings as empty and missing
     * prices as 0.0, and passed to refreshCustomSku.
     */
    private fun onCustomSkuResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            val skuValue = data.getStringExtra("custom_sku") ?: ""
            val selectedName = data.getStringExtra("custom_sku_name") ?: ""
            val selectedResult = data.getStringExtra("custom_sku_selected_result") ?: ""
            val customSkuType = data.getStringExtra("custom_sku_type") ?: ""
            val skuPrice = data.getDoubleExtra("custom_sku_price", 0.0)
            val sukPromotionalPrice = data.getDoubleExtra("custom_sku_promotioanl_price", 0.0)
            // The per-field choices arrive as a serialized list. A missing extra leaves
            // newResultStr empty.
            val newSelectCustomSizes =
                data.getSerializableExtra("custom_sku_selected_NEW_result") as ArrayList<NewSelectCustomSku>?
            val newResultStr = SkuCustomSelectInfo.CustomSpannableStringBuilder()
            newSelectCustomSizes?.apply {
                forEachIndexed { index, item ->
                    val sb = SpannableString("${item.title}:${item.valueid}").apply {
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    this@ProductActivity,
                                    R.color.color_999999
                                )
                            ),
                            (item.title?.length ?: 1),
                            length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    newResultStr.append(sb)
                    // Commas go between items only, so two items give "a,b" with no trailing
                    // comma.
                    if (index + 1 != size)
                        newResultStr.append(",")
                }
            }
            refreshCustomSku(
                selectCustomInfo = SkuCustomSelectInfo(
                    skuValue, selectedName, selectedResult,
                    customSkuType, skuPrice, sukPromotionalPrice,
                    0.0, newResultStr
                )
            )
        }
    }

    /**
     * Starts a lookup of the clicked bundle product with this page's edmKey. It then collects
     * combineViewModel.productInfo in lifecycleScope through collectCombineSale, passing along the
     * row position and the tab.
     */
    internal fun combineItemClick(position: Int, tab: String, combineProduct: CombinationsInfo.CombineProduct) {
        combineViewModel.fetchProductItemInfo(combineProduct.productId.toString(), edmKey)

        val productInfo: Flow<Resource<CombineSaleProductEntity?>> = combineViewModel.productInfo
        lifecycleScope.launch {
            collectCombineSale(this@ProductActivity, Lifecycle.State.STARTED, productInfo, position, tab)
        }
    }

    /**
     * Shared by the main add button, bundle-sale adds and the ADD_CART_SUCCESS event, and a null
     * response does nothing. The SKU sheet is dismissed first. A message in messages is shown as a
     * toast and ends the method, so the cart count and the broadcast are left unchanged. Otherwise
     * a caution in operateMessages is shown, the badge is updated (without animation for bundles,
     * with the flying cover otherwise), and the cart data is broadcast.
     */
    internal fun addToCartSuccess(data: ProductAddCartEntity?, isCombineSale: Boolean = false) {
        if (data != null) {
            if (skuFragment != null) {
                skuFragment?.dismiss()
            }
            val qty = (data.totalResults ?: 0).toString()
            val caution = data.messages?.firstOrNull()
            if (caution != null) {
                toast(caution.text ?: "")
                return
            }
            data.operateMessages?.firstOrNull { it?.type == "caution" }?.apply {
                toast(text ?: "")
            }
            if (isCombineSale) {
                // Bundle adds show the success toast only when no caution was shown, so at most
                // one toast appears.
                if (data.operateMessages?.firstOrNull { it?.type == "caution" } == null) {
                    toast(R.string.add_to_cart_successfully)
                }
                refreshCartNum(data.totalResults ?: 0, isAnimation = false)
            } else {
                showAddCartAnimation(data.totalResults ?: 0)
                val event = TrackerEvent("", "product.detail", "addtocart")
                event.addProperties(mapOf("pid" to data.pid))
                trackActionEvent(event)
            }
            // The cached count and the local broadcast are handled on a new thread. qty is the
            // response total as text, "0" when the total is absent, and it is sent under the
            // ACTION_REFRESH_CART_DATA extra.
            Thread {
                ShoppingCartUtil.reSetUnPreorderId(0)
                Constants.CART_COUNT = qty
                val intent = Intent().apply {
                    action = "ACTION_REFRESH_CART_DATA"
                    putExtra("ACTION_REFRESH_CART_DATA", "" + qty)
                    putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true)
                    addCategory(Intent.CATEGORY_DEFAULT)
                }
                BoxApplication.getLocalBroadcastManager().sendBroadcast(intent)
            }.start()
        }
    }

    /**
     * Runs once per detail response. selectTypeSkus pairs a SKU type with its chosen value, and
     * all of them form the skuId-to-valueId map, with a missing id or value mapped as an empty
     * string. The banner moves to the chosen color only when a banner image has that color's
     * skuId. When every SELECT attribute is chosen, attribute info is requested; otherwise only
     * the tiled SKU row is redrawn. The price is requested in both cases.
     */
    private fun bannerBindSkuAttr() {
        val selectArr = productInfo?.skuModel?.selectTypeSkus ?: arrayListOf()
        if (selectArr.size <= 0) return
        val defaultSku = LinkedHashMap<String, String>()
        val defaultColorSku = selectArr.find { it.first == SkuTypeEnum.COLOR.type }
        selectArr.forEach {
            defaultSku[it.second.skuId ?: ""] = it.second.valueId ?: ""
        }
        //check color exist swiper
        val banner = productInfo?.list?.find { it.itemType == ProductType.BANNER.ordinal } as? ProductBannerModel
        var ifColorHasImage = false
        if (banner != null && !banner.itemImgs.isNullOrEmpty()) {
            // An empty color skuId never counts as a match, even against images whose skuId is
            // also empty.
            ifColorHasImage = banner.itemImgs?.find { TextUtils.equals(it.skuInfo?.skuId, defaultColorSku?.second?.skuId) && !TextUtils.isEmpty(defaultColorSku?.second?.skuId) } != null
        }
        if (defaultColorSku != null && ifColorHasImage) {
            mAdapter.notifyBannerData(defaultColorSku.second)
        }
        val defaultItemPric =
            ProductItemPriceParams(productId, defaultSku)
        if (isSelectAll()) {
            viewModel.productSkuAttrInfoEvent.value = defaultItemPric
        } else {
            mAdapter.notifyTiledSku()
        }
        viewModel.productSkuItemPriceEvent.value = defaultItemPric 
    }

    /**
     * 更改对应sku的CustomInfo相关数据
     */
    private fun changeCustomSkuInfo(
        map: Map.Entry<Pair<Int, String>, SkuInfoEntity?>,
        customInfo: SkuCustomSelectInfo,
    ) {
        // An entry matches when "name_itemId" equals the result's skuTypeValue; for example, name
        // "Size" with key id "12" gives "Size_12". A match resets defaultPosition to 0 and copies
        // the chosen name, attribute, size text and styled result onto every value of that SKU.
        // Entries that do not match are left as they are.
        val itemId = map.key.second
        val customSkuInfo = map.value
        customSkuInfo?.apply {
            val skuValue = "${name}_$itemId"
            if (TextUtils.equals(skuValue, customInfo.skuTypeValue)) {
                customSkuInfo.defaultPosition = 0
                customSkuInfo.values?.forEach {
                    it.selectedName = customInfo.selectedName
                    it.selectedCustomAttr = customInfo.updateSkuValue
                    it.selectedCustomSize = customInfo.selectedResult
                    it.newSelectResult = customInfo.newSelectResult
                }
            }
        }
    }

    private fun checkDelayRoute(productInfo: ProductEntity?) {
        // Acts only once, and only with a non-blank delayRoute and a loaded product. The flag is
        // set whatever the route is.
        if (!delayRouteHandled && !delayRoute.isNullOrBlank() && productInfo != null) {
            if (delayRoute == RouterPathEnum.REVIEWS.path) {
                val model = mAdapter.data.find {
                    it.type == ProductType.REVIEWS_AND_QA
                } as? ProductReviewQaModel
            }
            delayRouteHandled = true
        }
    }

    /**
     * Records the product in the browse history with its USD sale price as text. Any exception is
     * logged and swallowed, so a failure here does not stop the detail rendering that follows.
     */
    private fun addBrowseHistory() {
        try {
            BrowseHistory.getInstance().update(
                productId,
                productInfo?.salePriceUsd.toString()
            )
        } catch (e: Exception) {
            LogUtils.printException(e)
        }
    }

    /**
     * When there are no SKU views, or the map is empty, the product is added with no attributes.
     * Otherwise every SELECT attribute must be chosen and every INPUT field filled; if not, the
     * SKU sheet opens instead. The attribute map holds the typed INPUT values plus the attributes
     * of the last attribute-info request, which win on a shared key.
     */
    private fun addToCart() {
        mAdapter.skuViewList?.let { skuList ->
            if (skuList.isNotEmpty()) {
                val allInputSelect =
                    skuList.values.filter { it.getSkuMode() == SkuModeType.INPUT }
                        .all { it.getInputAttr().second.isNotEmpty() }
                if (isSelectAll() && allInputSelect) {
                    val inputSkuAttr = LinkedHashMap<String, String>()
                    skuList.forEach {
                        val skuMode = it.value
                        if (skuMode.getSkuMode() == SkuModeType.INPUT) {
                            skuMode.getInputAttr().let {
                                inputSkuAttr[it.first] = it.second
                            }
                        }
                    }
                    // resetProcessingTime sets this event to null, which leaves only the typed
                    // values here.
                    val skuAttrIemp = viewModel.productSkuAttrInfoEvent.value?.attr ?: LinkedHashMap()
                    if (skuAttrIemp.isNotEmpty()) {
                        inputSkuAttr.putAll(skuAttrIemp)
                    }
                    fetchAddToCart(inputSkuAttr)
                } else {
                    // show sku
                    showSkuDialog()
                    return
                }
            } else {
                fetchAddToCart(LinkedHashMap())
            }
        } ?: fetchAddToCart(LinkedHashMap())
    }

    /**
     * The quantity is the product's defaultAddCartQty, which handleSkuAttrInfo raises to the stock
     * minimum, or 1 when there is no product. The other arguments are fixed values, and the answer
     * arrives through productAddToCartResource.
     */
    private fun fetchAddToCart(attr: Map<String, String>) {
        val params = ProductAddCartParams(productId, attr, productInfo?.defaultAddCartQty ?: 1, 0,0, true, edmKey, 1 , productInfo.itemType()?.cartItemType)
        viewModel.productAddToCartEvent.value = params
    }

    /**
     * Used for the first load, for currency changes and when a count down ends. The
     * productDetailResource observer in initEvent handles what comes back.
     */
    private fun fetchDetailData() {
        pageNo = 1
        viewModel.productIdEvent.value = ProductDetailGetParams(productId, edmKey, defaultSkuMap, SkuBottomFrom.Detail)
    }

    /**
     * Reads the heart checkbox as it stands and sends that state with the id. A checked box is
     * tracked as a wishlist add and sends the REMOVE_FAVOURITE broadcast with the id, while an
     * unchecked box sends UPDATE_FAVOURITE. productFavoriteResource then sets the final checkbox
     * state.
     */
    private fun fetchFavoriteData() {
        val checkBox = findViewById<CheckBox?>(R.id.checkBoxFav)
        val checked = checkBox?.isChecked ?: false
        viewModel.productFavoriteEvent.value = Pair(checked, productId)
        //record Fav
        LatestRecord.getInstance().recordFav(productInfo?.cId ?: "", productId)
        if (checked) {
            trackWishList()
        }
        if (checked) {
            val intent = Intent().apply {
                putExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID, productId)
                action = MyFavoritesFragment.REMOVE_FAVOURITE
                addCategory(Intent.CATEGORY_DEFAULT)
            }
            sendBroadcast(intent)
        } else {
            Intent().apply {
                action = MyFavoritesFragment.UPDATE_FAVOURITE
                addCategory(Intent.CATEGORY_DEFAULT)
            }.also {
                sendBroadcast(it)
            }
        }
    }

    /**
     * Requests the first page of reviews with a third argument of 3; the login event sends the
     * same request without it. Results come back through productItemReviewsResource.
     */
    private fun fetchReviewList() {
        viewModel.productItemReviewsEvent.value = ItemReviewsParams(productId, 1, 3)
    }

    /**
     * Reads the theme's actionBarSize in pixels, or 0 when the theme has none. The TypedArray must
     * be recycled after use.
     */
    private fun getActionBarSize(): Float {
        val styledAttributes = obtainStyledAttributes(
            intArrayOf(
                android.R.attr.actionBarSize
            )
        )
        val actionBarSize = styledAttributes.getDimension(0, 0f)
        styledAttributes.recycle()
        return actionBarSize
    }

    /**
     * The loaded product: null before the first response and after a failed one. The
     * CHANGE_SKU_INFO and BUS_REFRESH_TILE_SKU_INPUT events replace it, and mAdapter.pInfo is set
     * with it each time.
     */
    internal var productInfo: ProductEntity? = null

    /**
     * The poster URI is rendered on a new thread, and the message then goes to mHandler, which
     * runs on the main looper, so the popup is updated there. MESSAGE_HANDLER_SHARE is 0x1000 + 2
     * = 4098, the value that mHandler matches.
     */
    private fun getSharePosterUri(bitmap: Bitmap) {
        Thread {
            mSharePosterData?.let { data ->
                data.sharePosterUri = mSharePosterView.getSharePosterViewUri(bitmap)
            }
            mHandler.obtainMessage(MsgType.MESSAGE_HANDLER_SHARE).sendToTarget()
        }.start()
    }

    interface MsgType {
        companion object {
            const val MESSAGE_HANDLER_SHARE = 0x1000 + 2
        }
    }

    /**
     * Registers the page observers and sends the first detail request; only onCreate calls it.
     * Each observer is bound to this activity's lifecycle.
     */
    private fun initEvent() {
        viewModel.fetchOpenLiveChatNameSpace(onSuccess = {
            initChatComponent(it)
        })
        // Success and failure both mark the tabs as loaded and tell the adapter whether the
        // recommend tabs are empty. Both append a tab row, with no data on failure.
        viewModel.recommendTabResource.observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    mAdapter.setTabsLoaded(true)
                    mAdapter.setRecommendTabsEmpty(false)
                    mAdapter.addData(ProductTabModel(it?.data))
                }
                Status.ERROR -> {
                    mAdapter.setTabsLoaded(true)
                    mAdapter.setRecommendTabsEmpty(true)
                    mAdapter.addData(ProductTabModel(null))
                }
                else -> {}
            }
        }
        // On success productInfo is set first, because the SKU click listener and nearly every
        // later step read it.
        viewModel.productDetailResource.observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    skeletonView?.hide()
                    productInfo = it?.data
                    mAdapter.pInfo = productInfo
                    productInfo?.run {
                        ProductDetailTrackHelper.loadProductInfo(
                            this,
                            productId,
                            prmCod
                        )
                        // Each tiled SKU click goes to skuClick with this product.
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

                    // The bar is shown and the button enabled, then the button is disabled for an
                    // out-of-stock or discontinued product.
                    bottomLayout?.isVisible = true
                    btnAddCart?.isEnabled = true
                    if (skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.OUTOFSTOCK) {
                        btnAddCart?.isEnabled = !outOfStock
                    }
                    if (skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.DISCONTINUED) {
                        btnAddCart?.isEnabled = !discarded
                    }
                    btnAddCart?.apply {
                        // The label checks out of stock first, then design-only, then falls back
                        // to add to cart. The design-only branch also logs a show event and
                        // replaces the button's click listener, so the button opens the custom
                        // design page instead of adding to the cart. status is "4" when printType
                        // is 2, otherwise "2".
                        text = if (outOfStock) getString(R.string.OutOfStock) else
                            if (isOnlyDesign()) {
                                val status = if (it?.data?.design?.printType == 2) "4" else "2"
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
                    // The sold-out label appears only for discontinued products.
                    tvSoldOut?.isVisible = discarded

                    // The row list replaces the adapter data, and a loading tab row goes last. The
                    // adapter's loadingTabsListener leads from that row to loadRecommendTabs.
                    mAdapter.setNewInstance(productInfo?.list?.toMutableList())
                    mAdapter.addData(ProductTabLoadingModel())
                    fetchReviewList()
                    showTabItems(productInfo?.tabMaps)
                    Glide.with(titleCircleImage).load(productInfo?.coverImage)
                        .into(titleCircleImage)
                    // Share data is prepared only when the response has share info. Without it the
                    // share button stays disabled.
                    productInfo?.shareInfo?.let { initShareInfo(it) }
                    refreshFavoriteStatus()
                    viewModel.fetchProductCategoryPath(productInfo)
                    // Asks for the cash-on-delivery check. Only a true answer adds the service
                    // row.
                    viewModel.productCodServiceEvent.value = true
                    hideLoadingDialog()

                    // 追踪信息页面
                    val productReference = ProductReferenceManager.getInstance().productReference
                    // The shared product reference, when present, gets this page's prm code and
                    // category. onDestroy clears the prm code again.
                    productReference?.let { ref ->
                        ref.setPrmCode(prmCod)
                        val cId = productInfo?.cId.orEmpty()
                        ref.setFromCategoryId(cId)
                    }
                    // 设置套装商品信息
                    loadCombineSaleData()

                    bannerBindSkuAttr()
                    // VIP and shipping rules are fetched only for products flagged with
                    // showNewShippingRule.
                    if (productInfo?.showNewShippingRule == true) {
                        viewModel.notifyShippingFee()
                        viewModel.fetchVipRuleInfo()
                    }

                    // Design-only products get attribute info right away, with an empty attribute
                    // map.
                    if (isOnlyDesign()) {
                        viewModel.productSkuAttrInfoEvent.value = ProductItemPriceParams(productId, LinkedHashMap())
                    }

                    checkDelayRoute(it?.data)
                }
                // A failed load clears productInfo and shows the empty page, then still loads
                // recommendations below it.
                Status.ERROR -> {
                    skeletonView?.hide()
                    productInfo = null
                    hideLoadingDialog()
                    showProductEmpty()
                    mAdapter.setNewInstance(mutableListOf(ProductDetailsEmptyModel()))
                    loadRecommendTabs() // 拉接口，获取推荐列表数据
                }
                else -> {
                }
            }
        }
        // Each VIP info emission rebinds the shipping rule views in the list and reports the user
        // type.
        viewModel.vipInfoResource.observe(this) {
            shippingRuleWrapper.bind(recyclerView, it)
            viewModel.reportUserTypeFeature()
        }
        viewModel.productItemReviewsResource.observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    // The reviews are mapped through ProductReviewQaModel's companion into the
                    // reviews row.
                    it?.data?.let { data ->
                        mAdapter.notifyItemReviews(with(ProductReviewQaModel) { data.map() })
                    }
                }
                else -> {
                }
            }
        }
        // The favourite toggle shows the loading dialog while pending, and the result sets the
        // heart.
        viewModel.productFavoriteResource.observe(this) {
            when (it?.status) {
                Status.LOADING -> showLoadingDialog()
                Status.ERROR -> hideLoadingDialog()
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    refreshFavorite(it?.data ?: false)
                }
                else -> {
                }
            }
        }
        // The loading dialog is hidden here only once productInfo exists. The heart is set in
        // either case.
        viewModel.productHasFavoriteResource.observe(this) {
            when (it?.status) {
                Status.ERROR -> hideLoadingDialog()
                Status.SUCCESS -> {
                    if (productInfo != null) {
                        hideLoadingDialog()
                    }
                    refreshFavorite(it?.data ?: false)
                }
                else -> {
                }
            }
        }
        // The hidden cover used by the cart animation follows the chosen SKU's picture.
        viewModel.skuCoverUrl.observe(this){
            ivProductCover.loadImage(this,it)
        }
        // Add-to-cart results for the main button. A failure shows a generic toast.
        viewModel.productAddToCartResource.observe(this) {
            when (it?.status) {
                Status.LOADING -> showLoadingDialog()
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    addToCartSuccess(it?.data, false)
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                    toast(getString(R.string.product_detail_failed_to_add_to_cart))
                }
                else -> {}
            }
        }

        // Only a success that carries true adds the cash-on-delivery service row. false, or an
        // error, adds nothing.
        viewModel.productCodServiceResource.observe(this) {
            if (it?.status == Status.SUCCESS&&it?.data == true) {
                mAdapter.notifySkuService(ProductItemEntity.SkuServiceInfo(R.drawable.vector_cod_tips, getString(R.string.cash_on_delivery), ""))
            }
        }

        // The detail request is sent only after the detail observer above has been registered.
        fetchDetailData()

        skuDialogLiveDataObserver()

        // The inch flag is written to the loaded product, if there is one, and is also persisted.
        viewModel.fetchNameSpaceValue {
            productInfo?.supportInch = it
            FileUtil.saveBoolean("PRODUCT_SUPPORTINCH",it)
        }
        viewModel.productFastDeliveryResource.observe(this) {
            if (it.status == Status.SUCCESS) {
                val defaultTime = getString(R.string.delivery_time_default)
                val fastDeliveryTimeStr =
                    getString(R.string.over_fast_delivery_order_within_hours_days)
                // The processing time uses time before hours. A non-empty value fills the
                // template, so "24" inserts 24, while an empty value, or both values null, gives
                // the default text.
                val processTime = (it.data?.time ?: it.data?.hours)?.let { scopeTime ->
                    if (scopeTime.isNotEmpty()) {
                        String.format(fastDeliveryTimeStr, scopeTime)
                    } else {
                        defaultTime
                    }
                } ?: defaultTime
                // A non-empty productId in the response selects the matching ProductEntity in the
                // adapter's data, otherwise the timing falls back to productInfo. If no entity in
                // the list has that pId, the timing also falls back to productInfo.
                val editProductEntity = it.data?.productId?.let { pId -> if (pId.isNotEmpty()){ mAdapter.data.find { model ->  model is ProductEntity && model.pId == pId  } as? ProductEntity}else null}
                (editProductEntity ?: productInfo)?.skuModel?.apply {
                    // Nothing is changed or redrawn when the chosen entity has no SKU model.
                    this.skuProcessTime = processTime
                    this.expectedDate = it.data?.expectedDate
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        // Fast delivery timing is requested only when the namespace flag is true.
        viewModel.fetchSkuAvailableNameSpaceValue {
            if (it)viewModel.productFastDeliveryEvent.value = productId
        }
        viewModel.skuProcessTimeEvent.observe(this) { onSkuTipsDialog(it) }
        // The loading dialog covers the bundle request. A success is converted by
        // uploadCombineSaleData, and a null result leaves the bundle row unchanged.
        viewModel.productCombineSaleResource.observe(this){
            when(it.status){
                Status.LOADING -> {
                    showLoadingDialog()
                }
                Status.SUCCESS ->{
                    hideLoadingDialog()
                    viewModel.uploadCombineSaleData(it.data)?.let { data->
                        combineSaleResourceCallback(data)
                    }
                }

                else -> hideLoadingDialog()
            }
        }
    }

    private fun onSkuTipsResult(result: Resource<Any?>) {
        when (result.status) {
            Status.SUCCESS -> {
                if (result.data != null && (result.data as List<String>).isNotEmpty()) {
                    mAdapter.notifySkuTips(result.data as List<String>)
                }
            }
            else -> {}
        }
    }

    /**
     * Passes the tip texts and the per-SKU delivery rows to the bottom sheet.
     */
    private fun onSkuTipsDialog(data: Pair<List<String>, List<OrderDeliverySkuEntity.OrderDeliverySku>>) {
        showSkuTipsDialog(data.first, data.second)
    }

    private fun onCombineSaleResult(result: Resource<CombineSaleInfo?>) {
        when (result.status) {
            Status.SUCCESS -> {
                if (result.data != null) {
                    mAdapter.notifyCombineSale(result.data!!)
                }
            }
            else -> {}
        }
    }

    /**
     * Pushes the converted bundle data into its adapter row.
     */
    private fun combineSaleResourceCallback(data: CombineSaleInfo) {
        mAdapter.notifyCombineSale(data)
    }

    /**
     * 分享弹窗数据data
     */
    private fun initProductSharePosterData(productInfo: ShareProductInfo?) {
        // Fills the poster data from the share info and the saved cover bitmap. It does nothing
        // when the info is null or when initShareImageView has not yet created mSharePosterData.
        // sharePosterUri is reset so the next share renders the poster with the new data.
        productInfo ?: return
        mSharePosterData?.apply {
            coverUri = mSharePosterView.getProductCoverUri(mProductCoverBitmap)
            sharePosterUri = null
            val displayCurrency = productInfo.currency
            currency = displayCurrency
            itemDesc = productInfo.displayText
            priceType = 1
            productPrice = productInfo.salePrice ?: 0.0
            itemUrl = productInfo.itemUrl
            productCoverImgUrlList = productInfo.coverImages
        }
    }

    /**
     * Covers the container with the skeleton layout until the detail observer hides it. The
     * skeleton's banner placeholder is made as tall as the screen is wide, which makes it square.
     */
    private fun initSkeletonView() {
        skeletonView = SkeletonView.Builder(this)
            .loadView(R.layout.layout_product_skeleton).onBindView(findViewById(R.id.container))
            .addShimmerViews(R.id.shimmer_layout, R.id.shimmer_2, R.id.shimmer_3).show()
        skeletonView?.targetView?.findViewById<FrameLayout?>(R.id.flBannerContainer)?.let { bannerContainer ->
            (bannerContainer.layoutParams as LinearLayout.LayoutParams).let {
                it.height = getScreenWidth(this)
                bannerContainer.layoutParams = it
            }
        }
    }

    private fun initTitleBar() {
        titleBar = findViewById(R.id.titleBar)
        mShareBtn = findViewById(R.id.tvRightBtn)
        // The callback gets the measured title bar height d. Header tab jumps keep 32 dp plus d
        // clear at the top, and the adapter is given d plus 10 dp.
        titleBar.height { d: Int ->
            topHeight = getDp(32) + d
            mAdapter.topHeight = d + getDp(10)
        }
        // The starting icons are the set that the scroll listener uses below 0.8 alpha.
        titleBarIcon(
            R.drawable.product_ic_backarrow, R.drawable.icon_product_detail_add_cart,
            R.drawable.product_ic_more, 32
        )
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // The small cover in the title starts transparent, and productOnScrollListener fades it
        // in. Its click listener (5) scrolls back to the top.
        titleCircleImage = CircleImageView(this)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.height = getDp(31)
        layoutParams.width = getDp(31)
        titleCircleImage.alpha = 0f
        titleCircleImage.layoutParams = layoutParams
        titleCircleImage.setCircleBackgroundColor(ContextCompat.getColor(titleCircleImage.context,R.color.color_EAEAEA))
        titleCircleImage.setOnClickListener(ProductActivityClickListener(this,5))

        findViewById<LinearLayout?>(R.id.titleContainer)?.run {
            addView(titleCircleImage)
            setOnClickListener(StaticDispatchClickListener.productClick)
        }
        // Sharing stays off until the share cover is ready.
        mShareBtn.isEnabled = false
        val firstVersionCode =
            FileUtil.loadInt(this, "pref_first_launch_versioncode", 0)

        // On the first visit of a fresh install, open the title bar menu once automatically
        if (firstVersionCode == 0 && !FileUtil.loadBoolean("hasLoadDetailPage", false)) {
            FileUtil.saveBoolean("hasLoadDetailPage", true)
            // The more button is clicked 1 s after the first visit, and 2 s after that
            // ProductActivityTitleBarTask runs on the main looper. The saved flag keeps this from
            // running again.
            titleBar.postDelayed({
                titleBar.findViewById<TextView>(R.id.tvRightSubBtn).performClick()
                Handler(Looper.getMainLooper()).postDelayed(ProductActivityTitleBarTask(this), 2000)
            }, 1000)
        }


    }

    private fun onTitleBarTopClick(@Suppress("UNUSED_PARAMETER") v: View) {
        findViewById<NestedParentRecyclerView>(R.id.recyclerView)?.smoothScrollToPosition(0)
    }

    private fun initRecyclerView() {
        val layout = LinearLayoutManager(this)
        layout.initialPrefetchItemCount = ProductType.values().size
        val recyclerView = (findViewById<View>(R.id.recyclerView) as NestedParentRecyclerView)
        recyclerView.layoutManager = layout
        recyclerView.adapter = mAdapter
        // The sticky height is the action bar plus the status bar minus 16 dp, all in pixels. For
        // example, 56 dp + 24 dp − 16 dp gives 64 dp.
        recyclerView.setStickyHeight(((getActionBarSize() + statusBarHeight()) - getDp(16)).toInt())
        // When the recommend tab row sticks, it turns slightly see-through white; when it
        // unsticks, it gets its gradient back. The row is found by its TAB type and is styled only
        // if its view holder is laid out.
        recyclerView.setStickyListener { sticky ->

            val pos = mAdapter.data.indexOfFirst { it.itemType == ProductType.TAB.ordinal }

            if (pos != -1) {
                (findViewById<View>(R.id.recyclerView) as RecyclerView).findViewHolderForAdapterPosition(
                    pos
                )?.itemView?.let { itemView ->
                    itemView.findViewById<TabLayout>(com.ador.android.R.id.recommendInsideTabLayout).run {
                        if (sticky) {
                            alpha = 0.9f
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    this@ProductActivity,
                                    R.color.color_e6ffffff
                                )
                            )
                        } else {
                            alpha = 1.0f
                            background = ResourcesCompat.getDrawable(
                                recyclerView.resources,
                                R.drawable.gradient_personal_center_list_bg, null
                            )
                        }
                    }
                }
            }

            // Every sticky change, stuck or not, selects header tab 3 when there are more than 3
            // tabs. Tab 3 is the index the scroll listener uses for the recommend row.
            if ((productInfo?.tabMaps?.size ?: 0) > 3) {
                findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(3)?.select()
            }
        }
        // showProductEmpty removes this listener again. Right after, change animations are turned
        // off so that notifyItemChanged redraws rows in place without a cross-fade.
        recyclerView.addOnScrollListener(productOnScrollListener)
        (recyclerView.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
    }

    /**
     * Creates the poster data once, then loads the product's cover as the share bitmap, or an
     * empty path when there is no product.
     */
    @Synchronized
    private fun initShareImageView(productInfo: ShareProductInfo) {
        if (mSharePosterData == null) {
            mSharePosterData = ProductSharePosterData()
        }
        shareImageResource(this.productInfo?.coverImage ?: "", productInfo)
    }

    private fun initShareInfo(shareInfo: ShareProductInfo) {
        this.shareInfo = shareInfo
        initShareImageView(shareInfo)
    }

    private fun initView() {
        // The numbers given to ProductActivityClickListener pick the handler: 1 cart, 2 favourite,
        // 3 add to cart, 4 back to top. The detail observer replaces the add-to-cart listener for
        // design-only products.
        findViewById<LinearLayout>(R.id.llCart)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.llCart)?.setOnClickListener(ProductActivityClickListener(this,1))
        findViewById<LinearLayout>(R.id.llFavLabel)?.setOnClickListener(ProductActivityClickListener(this,2))
        findViewById<AppCompatButton>(R.id.btnAddCart)?.setOnClickListener(ProductActivityClickListener(this,3))
        findViewById<AppCompatImageView>(R.id.btnTop)?.setOnClickListener(ProductActivityClickListener(this,4))
        setFavUI()
    }

    private fun onFavClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // When jumpLoginForResult returns false, the favourite is toggled right away. Otherwise,
        // after a RESULT_OK, the 10087 branch of onActivityResult calls fetchFavoriteData.
        if (!AppUtil.jumpLoginForResult(this, "fromProductDetails", 10087)) {
            fetchFavoriteData()
        }
    }

    private fun onAddCartClick(@Suppress("UNUSED_PARAMETER") view: View) {
        addToCart()
    }

    private fun onTopClick(@Suppress("UNUSED_PARAMETER") v: View) {
        findViewById<NestedParentRecyclerView>(R.id.recyclerView)?.smoothScrollToPosition(0)
    }

    private fun isOnlyDesign() = productInfo?.design?.designProductType == 2

    //是否选齐
    private fun isSelectAll() =
        productInfo?.skuModel?.skuMap?.values?.run {
            // Counts the SELECT-mode entries of skuMap and compares that count with the chosen
            // values. Two SELECT attributes with two choices give true, and with one choice give
            // false; INPUT attributes are not counted. With no product or SKU model both sides are
            // null and the result is true, while a missing skuMap alongside chosen values gives
            // false.
            val list = ArrayList<SkuInfoEntity?>()
            forEach {
                if (it?.modeType == SkuModeType.SELECT) {
                    list.add(it)
                }
            }
            list
        }?.size == productInfo?.skuModel?.selectSkus?.size

    private fun loadCombineSaleData() {
        viewModel.productCombineSaleEvent.value = productId
    }

    fun loadRecommendTabs() {
        viewModel.recommendTabsEvent.value = productId.toSafeLong()
    }

    /**
     * Saves the cover as a full-quality PNG in the share folder, replacing any earlier file with
     * that name. It keeps the file's URI and the bitmap, fills the poster data and enables the
     * share button. Any exception only prints its stack trace, which leaves the share button as it
     * was.
     */
    private fun loadShareBitmap(resource: Bitmap, productInfo: ShareProductInfo) {
        try {
            val dirFile = FilePathUtil.detailSharePath
            if (!dirFile.exists()) {
                // mkdir creates only the last folder level, so the parent must already exist.
                dirFile.mkdir()
            }
            val nameStr = "${getString(R.string.ador_app_name)}_share_image_cover.png"
            var file = File(dirFile, nameStr)
            if (file.exists()) {
                file.delete()
                file = File(dirFile, nameStr)
            }
            val outStream = FileOutputStream(file)
            resource.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            outStream.flush()
            outStream.close()
            mShareUri = ProductSharePosterView.getUri(file, this)
            mProductCoverBitmap = resource
            initProductSharePosterData(productInfo)
            mSharePosterView.setSharePosterData(mSharePosterData)
            mShareBtn.isEnabled = true
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    /**
     * Runs on the main looper. 4098 (MESSAGE_HANDLER_SHARE) passes the poster data to the share
     * popup. Returning false lets the Handler's own handleMessage run as well. onDestroy removes
     * pending messages.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper(), { msg ->
        when (msg.what) {
            4098 -> {
                sharePopupWindow?.setPicFormData(mSharePosterData)
            }
        }
        return@Handler false
    })

    /**
     * ProductAddCartEntity.toastMessage decides when the block runs. The block plays the flying
     * cover with the response total, or 0 when it is absent.
     */
    internal fun onAddCartSuccess(entity: ProductAddCartEntity?) {
        ProductAddCartEntity.toastMessage(entity) {
            showAddCartAnimation(entity?.totalResults ?: 0)
        }
    }

    /**
     * Keeps the SKU choice in step with the swiped banner picture. If the picture's value differs
     * from the value chosen for its skuId, it replaces that choice, or is added when none was
     * chosen; the open sheet is refreshed, and attribute info and price are requested. Example:
     * with {color=red} chosen and a blue picture, the map becomes {color=blue} and the red entry
     * is swapped for the blue one.
     */
    internal fun onProductBannerChangeListener(bannerImage: ProductItemEntity.ProductItemImage) {
        var selectSkus: MutableList<SkuInfoValue> = productInfo?.skuModel?.selectSkus?.toMutableList() ?: mutableListOf()
        // 将当前已选款式转map
        val currentMap = mutableMapOf<String, String>()
        selectSkus.forEach {
            currentMap.putAll(it.mapperSkuAttr())
        }

        val skuId = bannerImage.skuInfo?.skuId ?: ""
        val valueId = bannerImage.skuInfo?.valueId ?: ""
        val showSkuValueImage = bannerImage.skuInfo?.showSkuValueImage
        // A non-empty SKU picture becomes productInfo's cover and the animation cover, even when
        // the selection does not change.
        if (showSkuValueImage.isNullOrEmpty().not()) {
            productInfo?.coverImage = showSkuValueImage ?: ""
            viewModel.skuCoverUrl.value = showSkuValueImage ?: ""
        }

        // 已选款式中该skuId对应的valueId
        val desiredValue = currentMap[skuId]
        // 断言图片对应的valueId正常且与已选款式不同
        if (valueId.isNotEmpty() && TextUtils.equals(valueId, desiredValue).not()) {
            currentMap[skuId] = valueId

            val productPriceInfo = ProductItemPriceParams(productId, currentMap)
            // 让dialog刷新被选款式
            skuFragment?.let {
                if (it.dialog != null && !it.isRemoving) {
                    it.refreshData()
                }
            }
            // 不存在款式则添加
            if (TextUtils.isEmpty(desiredValue)) {
                bannerImage.skuInfo?.let { selectSkus.add(it) }
            }
            // The chosen entry with the picture's skuId is swapped for the picture's SkuInfoValue.
            // Entries of other SKUs stay as they are.
            selectSkus = selectSkus.map {
                if (true == bannerImage.skuInfo?.let { bannerInfo ->
                        TextUtils.equals(it.skuId, skuId)
                    }) {
                    bannerImage.skuInfo!!
                } else {
                    it
                }
            }.toMutableList()

            // The return here leaves onProductBannerChangeListener itself, so a disabled value
            // with this id stops everything below and no request is made. An enabled value past
            // index 12, that is the 14th value or later, sets its SKU's button to EXPAND.
            productInfo?.skuModel?.skuMap?.forEach {
                it.value?.values?.forEachIndexed { index, valueX ->
                    if (valueX.valueId == valueId) {
                        if (valueX.enable.not()) {
                            return
                        } else {
                            if (index > 12) {
                                it.value?.btnStatus = SkuBtnEnum.EXPAND
                            }
                        }
                    }
                }
            }

            //修改当前选中状态
            productInfo?.skuModel?.refreshSkuDefaultPosition(selectSkus)
            if (isSelectAll()) {
                viewModel.productSkuAttrInfoEvent.value = productPriceInfo
            } else {
                mAdapter.notifyTiledSku()
            }
            viewModel.productSkuItemPriceEvent.value = productPriceInfo
        }
    }

    /**
     * An empty list ends the method before any dialog or tracking. When the new discount dialog
     * applies, the wrapper shows it; otherwise a bottom dialog lists the rows under a header row
     * built in code. The VIP click tracking runs for either dialog and passes vipInfo even when it
     * is null.
     */
    internal fun onShippingDetailClick(shippingDetail: ProductItemEntity.ShipTipInfo) {
        if (shippingDetail.list.isNullOrEmpty()) return
        if (viewModel.checkShowNewShippingDiscountDialog()) {
            shippingRuleWrapper.showShippingDiscountDialog()
        } else {
            val dialog =
                CommonDialog.Builder(this).setContentView(R.layout.dialog_shipping_information)
                    .fromBottom(true).fullWidth().create()
            val contentView =
                layoutInflater.inflate(R.layout.item_shipping_fee_information, null, false)
            contentView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 44.getDp())
            contentView.setBackgroundColor(resources.getColor(R.color.color_f8f8f8))
            val llProductDemo = contentView.findViewById<LinearLayout>(R.id.llProductDemo)
            llProductDemo.gravity = Gravity.CENTER_VERTICAL
            llProductDemo.removeAllViews()

            // The header row's left cell is replaced by the text "1" followed by the Order string.
            val tvOrderNum = TextView(llProductDemo.context)
            tvOrderNum.text = "1" + tvOrderNum.resources.getString(R.string.Order)

            llProductDemo.addView(tvOrderNum)
            dialog.setOnClickListener(com.ador.android.R.id.ivClose) { dialog.dismiss() }
            dialog.setText(R.id.tvBottom, shippingDetail.supportedShipMethodsDesc ?: "")

            val tvShippingFee = contentView.findViewById<TextView>(R.id.tvShippingFee)
            tvShippingFee.setText(R.string.shipping_fee)
            val tvShippingFeePerItem = contentView.findViewById<TextView>(R.id.tvShippingFeePerItem)
            tvShippingFeePerItem.setText(R.string.per_item)
            tvShippingFeePerItem.typeface = Typeface.DEFAULT_BOLD
            tvShippingFeePerItem.setTextColor(tvShippingFeePerItem.resources.getColor(R.color.color_333333))
            val rvShippingFee = dialog.getView<RecyclerView>(R.id.rvShippingFee)
            val adapter = ShippingInformationAdapter()
            adapter.addHeaderView(contentView)
            adapter.setNewInstance(shippingDetail.list?.toMutableList())
            rvShippingFee.adapter = adapter
            dialog.show()
        }
        viewModel.vipInfoResource.value?.vipInfo.let {
            shippingRuleWrapper.onVipExposureCtrTrack(it, ECtrLogAction.CLICK)
        }


    }

    /**
     * Shows the design tag overlay with rounded corners. The close icon, or any click on the
     * overlay, hides it again.
     */
    internal fun onShowDesignTag() {
        findViewById<RelativeLayout>(R.id.rv_dialog).visibility = View.VISIBLE

        //圆角
        findViewById<ConstraintLayout>(R.id.cl_dialog).setRadius(6)
        findViewById<TextView>(R.id.tv_info).setRadius(6)
        findViewById<LitbIconView>(R.id.iconClose).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rv_dialog).visibility = View.GONE
        }
        findViewById<RelativeLayout>(R.id.rv_dialog).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rv_dialog).visibility = View.GONE
        }
    }

    /**
     * Opens the cookie web view with the given url and title, a dark status bar and a white title
     * bar.
     */
    internal fun openWebViewActivity(title: String?, url: String?) {
        val intent = Intent(this@ProductActivity, WebViewCookiesActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        startActivity(intent)
    }

    /**
     * 更新购物车数字
     *
     * @param count 购物车数字
     * @param isAnimation 是否需要动画
     */
    private fun refreshCartNum(count: Int, isAnimation: Boolean = false) {
        // A count of 0 keeps the cached count, so a missing total does not clear the badge.
        // Callers that need zero set Constants.CART_COUNT first, as the logout event does.
        if (count != 0) {
            Constants.CART_COUNT = count.toString()
        }
        // The animated badge grows from nothing with an overshoot over 300 ms. When it reads "1"
        // it also fades in from transparent; any other count keeps full alpha.
        if (isAnimation) {
            val tvTopCartNum = titleBar.findViewById<TextView>(R.id.tvTopCartNum)
            tvTopCartNum.refreshCartIcon(Constants.CART_COUNT)
            tvTopCartNum.scaleX = 0f
            tvTopCartNum.scaleY = 0f
            tvTopCartNum.alpha = if (tvTopCartNum.text == "1") 0f else 1f
            val nativeAlpha = ObjectAnimator.ofFloat(tvTopCartNum, "alpha", 0f, 1f)
            nativeAlpha.duration = 300
            val nativeScaleX = ObjectAnimator.ofFloat(tvTopCartNum, "scaleX", 0f, 1f)
            nativeScaleX.duration = 300
            val nativeScaleY = ObjectAnimator.ofFloat(tvTopCartNum, "scaleY", 0f, 1f)
            nativeScaleY.duration = 300
            val animatorSet = AnimatorSet()
            animatorSet.interpolator = OvershootInterpolator(3f)
            if (tvTopCartNum.text == "1") {
                animatorSet.playTogether(nativeAlpha, nativeScaleX, nativeScaleY)
            } else {
                animatorSet.playTogether(nativeScaleX, nativeScaleY)
            }
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Marks that a cart animation has run, which lets the custom SKU screen's
                // cart-back result play its own animation.
                override fun onAnimationEnd(animation: Animator) {
                    isAddCartWithAnimation = true
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animatorSet.start()
        } else {
            val tvTopCartNum = titleBar.findViewById<TextView>(R.id.tvTopCartNum)
            tvTopCartNum.refreshCartIcon(Constants.CART_COUNT)
        }
    }

    private fun refreshFavorite(checked: Boolean) {
        (findViewById<AppCompatCheckBox>(R.id.checkBoxFav))?.isChecked = checked
    }

    /**
     * The answer sets the heart through productHasFavoriteResource.
     */
    private fun refreshFavoriteStatus() {
        viewModel.productHasFavoriteEvent.value = productId
    }

    /*
    *分享图片加载资源文件
     */
    private fun shareImageResource(image: String, productInfo: ShareProductInfo) {

        // Loads the image as a bitmap without animation. A ready bitmap goes to loadShareBitmap.
        // If the load is cleared instead, the poster is built without a cover bitmap and sharing
        // is enabled all the same.
        EzGlideApp.with(this).asBitmap().load(image).dontAnimate().into(
            object : CustomTarget<Bitmap>() {


                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    loadShareBitmap(resource, productInfo)

                }

                override fun onLoadCleared(placeholder: Drawable?) {
                     initProductSharePosterData(productInfo)
                     mSharePosterView.setSharePosterData(mSharePosterData)
                    //当分享加载进来以后才能进行点击
                     mShareBtn.isEnabled = true
                }

            }

        )
    }

    /**
     * Needs share info with an item URL; otherwise nothing happens. The popup uses the activity
     * title, a hot-product text (for pay-zero items, a text with the group size, or -1 when the
     * size is missing), and the saved cover URI, which is null until loadShareBitmap succeeds.
     */
    private fun shareProduct() {
        if (shareInfo?.itemUrl == null) {
            return
        }
        JupiterLogUtil.getInstance()
            .sendMsgJupiterLog("share/%s_%s", shareInfo?.productsUrl, shareInfo?.itemId?.toString(), "")
        val shareUrl = MatchInterfaceFactory.getMatchInterface().getItemShareUrl(shareInfo?.itemUrl)

        var desc = getString(R.string.shopping_share_new_hot_product)
        if (shareInfo?.isPayZero == true) {
            desc =
                String.format(getString(R.string.pay_zero_product_detail_share), shareInfo?.groupbuyMemberNum ?: -1)
        }
        sharePopupWindow = LitbSharePopupWindow(
            this,
            title.toString(),
            desc,
            shareUrl,
            mShareUri,
            -1,
            "product",
            "product_detail",
        )

        // Build the poster image first if there is none yet, otherwise notify the handler right away
        if (mSharePosterData?.sharePosterUri == null) {
            // Rendering runs on a worker thread and ends by sending message 4098, the same message
            // sent directly in the else branch, so both paths end with mHandler passing the poster
            // data to the popup. The popup is created above so that the handler can reach it.
            val bitmap = mSharePosterView.sharePosterViewBitmap
            getSharePosterUri(bitmap)
        } else {
            mHandler.obtainMessage(4098).sendToTarget()
        }

        sharePopupWindow?.setPointTypeAndId(601, productId)
        // Anchored to the bottom bar, centred at the bottom of the window.
        sharePopupWindow?.showAtLocation(
            findViewById<View>(com.ador.android.R.id.bottomLayout),
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            0
        )
        ReportUtils.sendReportEvent(ReportUtils.createProductShareEvent(), ECtrLogAction.CLICK)
    }

    /**
     * Fades the hidden cover in over 200 ms after a 50 ms delay, then starts the flight. The badge
     * gets the new count only when the flight ends.
     */
    private fun showAddCartAnimation(cartNum: Int) {
        findViewById<ShapeableImageView>(R.id.ivProductCover).visibility = View.VISIBLE
        val animatorAlpha =
            ObjectAnimator.ofFloat(findViewById<ShapeableImageView>(R.id.ivProductCover), "alpha", 0F, 1F)
        animatorAlpha.duration = 200
        animatorAlpha.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                playMoveAnimation(this@ProductActivity, cartNum)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorAlpha.startDelay = 50
        animatorAlpha.start()

    }

    // Moves the cover image from the screen centre along a curve to the cart badge while shrinking it
    private fun playMoveAnimation(activity: ProductActivity, cartNum: Int) {

        // The start point is the cover's top-left when it is centred. For a 1080 × 1920 screen and
        // a 300 px cover that is (390, 810). A 40 px badge at window (1000, 100) has its centre at
        // (1020, 120), so the end is (870, -30), which puts the cover's centre on the badge. The
        // point given to BezierEvaluator is then (390, 390).
        val sX = (getScreenWidth(activity) - activity.findViewById<ShapeableImageView>(R.id.ivProductCover).width) / 2
        val sY =
            (getScreenHeight(activity) - activity.findViewById<ShapeableImageView>(R.id.ivProductCover).height) / 2
        val startPoint = Point(sX, sY)
        val location = IntArray(2)
        titleBar.findViewById<TextView>(R.id.tvTopCartNum).apply {
            getLocationInWindow(location)
        }
        val eX = location[0] + (activity.titleBar.findViewById<TextView>(R.id.tvTopCartNum).width) / 2
        val eY = location[1] + (activity.titleBar.findViewById<TextView>(R.id.tvTopCartNum).height) / 2
        val endPoint =
            Point(
                eX - activity.findViewById<ShapeableImageView>(R.id.ivProductCover).width / 2,
                eY - activity.findViewById<ShapeableImageView>(R.id.ivProductCover).height / 2
            )
        val point = Point(startPoint.x, (startPoint.y + endPoint.y) / 2)
        val translateAnimator = ValueAnimator.ofObject(BezierEvaluator(point), startPoint, endPoint)
        translateAnimator.duration = 800


        val scaleAnimatorX =
            ObjectAnimator.ofFloat(activity.findViewById<ShapeableImageView>(R.id.ivProductCover), "scaleX", 1.0f, 0.0f)
                .also { it.duration = 800 }
        val scaleAnimatorY =
            ObjectAnimator.ofFloat(activity.findViewById<ShapeableImageView>(R.id.ivProductCover), "scaleY", 1.0f, 0.0f)
                .also { it.duration = 800 }

        val animatorSet = AnimatorSet().also { it.interpolator = FastOutSlowInInterpolator() }

        // The move and both shrinks run together for 800 ms under one interpolator.
        animatorSet.play(translateAnimator).with(scaleAnimatorX).with(scaleAnimatorY)
        animatorSet.start()

        // Each animated Point is written to the cover's x and y.
        translateAnimator.addUpdateListener {

            val point = it.animatedValue as Point
            activity.findViewById<ShapeableImageView>(R.id.ivProductCover).x = point.x.toFloat()
            activity.findViewById<ShapeableImageView>(R.id.ivProductCover).y = point.y.toFloat()
        }
        translateAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Hide the cover and put it back in the centre for the next run
                activity.findViewById<ShapeableImageView>(R.id.ivProductCover).visibility = View.GONE
                activity.findViewById<ShapeableImageView>(R.id.ivProductCover).x =
                    (getScreenWidth(activity) - activity.findViewById<ShapeableImageView>(R.id.ivProductCover).width) / 2F
                activity.findViewById<ShapeableImageView>(R.id.ivProductCover).y =
                    (getScreenHeight(activity) - activity.findViewById<ShapeableImageView>(R.id.ivProductCover).height) / 2F
                activity.findViewById<ShapeableImageView>(R.id.ivProductCover).scaleX = 1f
                activity.findViewById<ShapeableImageView>(R.id.ivProductCover).scaleY = 1f
                activity.findViewById<ShapeableImageView>(R.id.ivProductCover).alpha = 0f
                refreshCartNum(cartNum, true)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Passes the new dialog to the caller before showing it, so the layout's close callback can
     * dismiss it. The sheet gets 4/5 of the screen height with integer division (1920 / 5 * 4 =
     * 1536 px), opens fully expanded and has a transparent frame, so only the layout's own
     * background shows.
     */
    private fun showBottomDialog(view: View, onDismiss: (dialog: BottomSheetDialog) -> Unit) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetEdit)
        onDismiss(dialog)
        dialog.setContentView(view)
        dialog.window?.apply {
            val bg = findViewById<View>(R.id.design_bottom_sheet)
            bg?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val delegate = dialog.delegate
        val bg = delegate?.findViewById<View>(R.id.design_bottom_sheet)
        val param = bg?.layoutParams
        param?.height = getScreenHeight(this) / 5 * 4
        bg?.also {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
    }

    private fun showCommonServiceDialog(data: Pair<CharSequence, CharSequence>) {
        val layout = CommonServiceLayout(this, null)
        // The dialog does not exist yet when the close callback is set, so the callback reads it
        // from this holder, which showBottomDialog fills.
        val dialog = Ref.ObjectRef<BottomSheetDialog>()
        layout.setData(data) { dialog.element?.dismiss() }
        showBottomDialog(layout) { dialog.element = it }
    }

    private fun showEdmPriceDialog() {
        val ezDialog = EzDialog(this@ProductActivity)
        ezDialog.message(null, getString(R.string.exclusive_price_only_valid_by_click_through_from_our_email_links))
        ezDialog.positiveButton(R.string.OK)
        ezDialog.show()
    }

    private fun showPreSaleDialog() {
        val title = getString(R.string.new_presale_title)
        // Three paragraphs, each followed by a blank line.
        val message = TextUtils.concat(
            getString(R.string.new_presale_content_one) + "\n\n",
            getString(R.string.new_presale_content_two) + "\n\n",
            getString(R.string.new_presale_content_three) + "\n\n",
        )
        showCommonServiceDialog(Pair(title, message))
    }

    private fun showProductEmpty() {
        // Turns the page into an empty state: a plain title bar with a dark back arrow, and no
        // bottom bar, header tabs or list padding. The plain scroll listener is swapped in, so the
        // bar no longer fades.
        titleBar.initTitleBar(
            getString(R.string.Product),
            R.drawable.icon_product_dark_back,
            false,
            false,
            "",
            null,
            null,
            false,
            "",
            null,
            null,
            -1,
            true
        )
        findViewById<ConstraintLayout>(R.id.bottomLayout)?.visibility = View.GONE
        findViewById<TabLayout>(R.id.tabLayout)?.visibility = View.GONE
        findViewById<View>(R.id.tabLine)?.visibility = View.GONE
        findViewById<NestedParentRecyclerView>(R.id.recyclerView)?.let {
            it.removeOnScrollListener(productOnScrollListener)
            it.addOnScrollListener(productNoDetailOnScrollListener)
            it.setPadding(0, 0, 0, 0)
        }
    }

    private fun showPromotionDialog(promotions: List<ProductItemEntity.PromotionLabel>) {
        val layout = PromotionLayout(this, null)
        val dialog = Ref.ObjectRef<BottomSheetDialog>()
        layout.setData(promotions.toMutableList()) { dialog.element?.dismiss() }
        showBottomDialog(layout) { dialog.element = it }
    }

    private fun showSkuDialog() {
        showSkuDialogWithProduct(productInfo, false)
    }

    /**
     * Does nothing for a null product. It serves this product and, through fastAddToCart, a
     * recommended one. In both cases the new sheet replaces skuFragment, so SKU results reach
     * whichever sheet is open. Each opening is tracked as addtocart_show with that product's id.
     */
    private fun showSkuDialogWithProduct(productInfo: ProductEntity?, isFastAddCart: Boolean) {
        productInfo?.let { product ->
            SkuInfoBottomDialogFragment.newInstance(
                product.pId,
                edmKey,
                productId,
                isFastAddCart,
                product
            ).apply {
                setSkuAttrClickListener(SkuAttrClickListener(product, this@ProductActivity))
                skuFragment = this
                showDialog(this, supportFragmentManager)
            }

            TrackerEvent("", "product.detail", "addtocart_show").apply {
                addProperties(
                    mapOf("pid" to product.pId)
                )
                trackActionEvent(this)
            }

        }
    }

    private fun showSkuServiceDialog(skuServiceInfos: List<ProductItemEntity.SkuServiceInfo>) {
        val layout = SkuServiceLayout(this, null)
        val dialog = Ref.ObjectRef<BottomSheetDialog>()
        layout.setData(skuServiceInfos.toMutableList()) { dialog.element?.dismiss() }
        showBottomDialog(layout) { dialog.element = it }
    }

    private fun showSkuTipsDialog(
        skuTips: List<String>,
        skuDetails: List<OrderDeliverySkuEntity.OrderDeliverySku>
    ) {
        val layout = SkuTipsLayout(this, null)
        val dialog = Ref.ObjectRef<BottomSheetDialog>()
        layout.setData(skuTips.toMutableList(), skuDetails) { dialog.element?.dismiss() }
        showBottomDialog(layout) { dialog.element = it }
    }

    /**
     * The first call builds one tab for each pair. Later calls only trim or append to match the
     * new count, so an equal count keeps the old labels. For example, 4 tabs with a 3-item list
     * remove tab 3, and 2 tabs with 4 items add tabs 2 and 3. Each pair's first value is the
     * adapter row that its tab scrolls to.
     */
    fun showTabItems(list: List<Pair<Int, String>>?) {
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val tabCount = tabLayout?.tabCount ?: 0
        //根据不同的模块去创建tab
        val newCount = list?.size ?: 0
        if (tabCount == 0) {
            //创建
            list?.onEachIndexed { index, item ->
                val newTab = findViewById<TabLayout>(R.id.tabLayout)?.newTab()
                newTab?.let {
                    it.text = item.second
                    it.tag = item
                    // Tabs from the first build keep the pair as their tag and use scrollToTab.
                    // Appended tabs keep their index as the tag and use scrollToTabIndex.
                    it.view.setOnClickListener { view -> scrollToTab(item, view) }
                    findViewById<TabLayout>(R.id.tabLayout)?.addTab(it)
                }
            }
        } else {
            //与外部数据进行比较
            if (tabCount == newCount) {
                //两个个数是一样的，啥也都不用动
            } else if (tabCount > newCount) {
                //将多余的都干掉
                for (index in tabCount - 1 downTo newCount) {
                    tabLayout?.removeTabAt(index)
                }
            } else {
                for (index in tabCount until newCount) {
                    val item = list?.get(index)
                    val newTab = findViewById<TabLayout>(R.id.tabLayout)?.newTab()
                    newTab?.let {
                        it.text = item?.second
                        it.tag = index
                        it.view.setOnClickListener { view -> scrollToTabIndex(item, view) }
                        findViewById<TabLayout>(R.id.tabLayout)?.addTab(it)
                    }
                }
            }
        }
    }

    /**
     * Row 0 goes straight to the top. Any other row stops topHeight below the top, so the title
     * bar does not cover it.
     */
    private fun scrollToTab(pair: Pair<Int, String>, view: View) {
        val recyclerView = findViewById<NestedParentRecyclerView>(R.id.recyclerView) ?: return
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pair.first, if (pair.first == 0) 0 else topHeight)
    }

    private fun scrollToTabIndex(pair: Pair<Int, String>?, view: View) {
        // A null pair scrolls to row 0 with no offset.
        val recyclerView = findViewById<NestedParentRecyclerView>(R.id.recyclerView) ?: return
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pair?.first
                ?: 0, if (pair?.first == 0) 0 else topHeight)
    }

    /**
     * The page and the SKU sheet share the attribute-info and price results. Bundle add-to-cart
     * requests go to handleAddCart.
     */
    private fun skuDialogLiveDataObserver() {
        viewModel.productSkuAttrInfoResource.observe(this) { it?.let(::handleSkuAttrInfo) }
        viewModel.productSkuItemPriceResource.observe(this) { it?.let(::handleSkuItemPrice) }
        combineViewModel.addCartEvent.observe(this) { params -> handleAddCart(params) }
    }

    /**
     * Applies an attribute-info answer to productInfo's SKU model, then redraws the open sheet and
     * the tiled SKU row. An error re-enables the sheet's submit state.
     */
    private fun handleSkuAttrInfo(resource: Resource<ProductOverseaSkuEntity?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                val data = resource.data
                // The raw answer is kept in overseaCacheData.
                viewModel.overseaCacheData = data
                // Order limits default to 1, and the default quantity is raised to the minimum: a
                // default of 1 with a minimum of 3 becomes 3.
                productInfo?.qtyOrder = Pair(data?.overseaSku?.stockQuantityMin ?: 1,
                        data?.overseaSku?.stockQuantityMax ?: 1)
                val tempQuantity = productInfo?.defaultAddCartQty ?: 1
                val limitQuantity = productInfo?.qtyOrder?.first ?: 1
                productInfo?.defaultAddCartQty = Math.max(tempQuantity, limitQuantity)
                productInfo?.skuModel?.run {
                    //需要定义一个sku的type显示类型 attr名字 1
                    this.colorSizeLabel = if (this.skuMap.isNullOrEmpty()) "1" else this.selectSkuTitles
                    this.shippingInfo = data?.shipInfo
                    val mode = this.skuMap?.values?.filter { it?.modeType == SkuModeType.SELECT }
                    // A processing time is worked out only when every SELECT attribute is chosen
                    // or the product is design-only. Otherwise the text is ProcessingTime followed
                    // by the no-SKU tip in an HTML font tag.
                    this.shipProcessTime = if ((mode != null && mode.size == this.selectSkus.size)
                            || isOnlyDesign()) {
                        val pair = data?.processTime to data?.shipInfo
                        val product = this@ProductActivity.productInfo
                        val onlyDesign = isOnlyDesign()
                        val businessDays = getString(R.string.business_days)
                        val processingTitle = getString(R.string.ProcessingTime)
                        val processTime = pair.first
                        var processText = product?.shipProcessTime
                        val progressTime = processTime?.progressTime
                        // oneDay is true only when progressTime is "1". For example, progressTime
                        // "5" is passed to processingTime as "5" followed by the business_days
                        // string.
                        val oneDay = TextUtils.equals(progressTime, "1")
                        // Pre-sale items keep the product's own processing time text
                        if (product?.skuModel?.processTimeType != ProductSkuModel.ProcessTimeType.PRE_SALE
                                && processTime?.progressTime != null) {
                            val selectModeCount = product?.skuModel?.skuMap
                                    ?.filter { it.value?.modeType == SkuModeType.SELECT }?.size
                            val selectedCount = product?.skuModel?.selectSkus?.size
                            processText = if (selectModeCount != selectedCount && !onlyDesign) {
                                getString(R.string.ProcessingTime) +
                                        " <font color='#333333'>" +
                                        getString(R.string.shipping_time_no_sku_tip) + "</font>"
                            } else {
                                processingTitle.processingTime("$progressTime $businessDays", oneDay)
                            }
                        }
                        processText ?: ""
                    } else {
                        getString(R.string.ProcessingTime) +
                                " <font color='#333333'>" +
                                getString(R.string.shipping_time_no_sku_tip) + "</font>"
                    }
                    this.shippingMethodTitle = data?.shipInfo?.shippingMethodTitle ?: ""
                    this.processTimeInfo = data?.processTime
                }
                // The sheet is refreshed only while it has a dialog and is not being removed. On
                // error, the same check guards changeSubmitViewStatus(true).
                if (skuFragment?.dialog != null && skuFragment?.isRemoving == false) {
                    skuFragment?.refreshData(productInfo?.skuModel)
                }
                mAdapter.notifyTiledSku()
            }
            Status.ERROR -> {
                hideLoadingDialog()
                if (skuFragment?.dialog != null && skuFragment?.isRemoving == false) {
                    skuFragment?.changeSubmitViewStatus(true)
                }
            }
            Status.LOADING -> {
                showLoadingDialog()
            }
        }
    }

    /**
     * The sale price is the promotional price for promotion products and the plain price
     * otherwise, keeping productInfo's salePrice when the answer lacks one. The list price is the
     * answer's listingPrice only when it is higher: an original 20 with a listing of 18 stays 20,
     * and with a listing of 25 becomes 25. Both prices go to the open sheet and to the adapter.
     */
    private fun handleSkuItemPrice(resource: Resource<ProductSkuValidationEntity?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                val data = resource.data
                var originPrice: Double? = productInfo?.salePrice
                var originAmount: Double? = productInfo?.originPrice
                if (productInfo?.isPromotions == true) {
                    data?.promotionalPrice?.toDouble()?.apply {
                        originPrice = this
                    }
                } else {
                    data?.price?.toDouble()?.apply {
                        originPrice = this
                    }
                }
                data?.listingPrice?.toDouble()?.let {
                    //忽略标价低于原价的数值
                    if (it > (originAmount ?: 0.0)) originAmount = it
                }
                if (skuFragment?.dialog != null && skuFragment?.isRemoving == false) {
                    skuFragment?.refreshSkuPrice(data?.currency, originPrice, originAmount)
                }
                mAdapter.notifySalePrice(originPrice, originAmount)
            }
            Status.ERROR -> {
                hideLoadingDialog()
            }
            Status.LOADING -> {
                showLoadingDialog()
            }
        }
    }

    /**
     * Sends the bundle add-to-cart request, then collects its Flow while the activity is at least
     * STARTED. repeatOnLifecycle stops the collection below STARTED and starts it again on return.
     * A success goes to addToCartSuccess as a bundle add.
     */
    private fun handleAddCart(params: ProductAddCartParams) {
        combineViewModel.fetchAddFavoriteProduct(params)
        val addToCart: Flow<Resource<ProductAddCartEntity?>> = combineViewModel.addToCart
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                addToCart.collect { resource ->
                    when (resource.status) {
                        Status.LOADING -> showLoadingDialog()
                        Status.SUCCESS -> {
                            hideLoadingDialog()
                            addToCartSuccess(resource.data, true)
                        }
                        else -> hideLoadingDialog()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the title bar icons with the cart and more listeners. The scroll listener calls it
     * on every scroll event to switch icon sets.
     */
    private fun titleBarIcon(leftIcon: Int?, rightBtnIcon: Int?, rightSubBtnIcon: Int?, rightIconSize: Int? = null) {
        titleBar.initTitleBar(
                leftIcon = leftIcon, showRightBtn = true,
                rightBtnIcon = rightBtnIcon,
                rightBtnClickListener = { view -> onCartClick(view) },
                showRightSubBtn = true, rightSubBtnIcon = rightSubBtnIcon,
                rightSubBtnClickListener = { view -> onMoreClick(view) },
                rightIconSize = rightIconSize)

    }

    private fun onMoreClick(view: View) {
        // Showing a popup on the window of a finishing or destroyed activity can throw, so such
        // clicks are ignored.
        if (isFinishing || isDestroyed) return
        morePopupWindow.elevation = 10f
        runShowBlock(view) { morePopupWindow.showAsDropDown(view) }
    }

    // Shows right away when the anchor is attached, otherwise retries shortly after
    private fun runShowBlock(view: View, showBlock: (() -> Unit)) {
        if (view.windowToken != null) {
            showBlock.invoke()
        } else {
            // Only one retry is made, 200 ms later, and the token is not checked again.
            view.postDelayed({ showBlock.invoke() }, 200)
        }
    }

    private fun onCartClick(view: View) {
        // Opens the cart and logs a cart click for this product.
        startActivity(Intent(this@ProductActivity, CartActivityV2::class.java))
        ReportUtils.sendReportEvent(
            ReportUtils.createFastAddCartEvent(
                "product_info",
                "cart",
                "cart",
                pid = productId
            ), ECtrLogAction.CLICK
        )
    }

    /**
     * Moves the banner to a SKU value only when a banner image has the same skuId; the value id is
     * not compared here. Without a banner row, or when that row has another model class, nothing
     * happens.
     */
    fun changeBanner(skuInfo: SkuInfoValue) {
        val isContains =
            productInfo?.list?.find { it.itemType == ProductType.BANNER.ordinal }
                ?.let { data ->
                    when (data) {
                        is ProductBannerModel -> {
                            data.itemImgs?.let { list ->
                                list.isNotEmpty() && list.any {
                                    TextUtils.equals(
                                        it.skuInfo?.skuId, skuInfo.skuId
                                    )
                                }
                            } ?: false
                        }
                        else -> {
                            false
                        }
                    }
                } ?: false
        if (isContains) {
            mAdapter.notifyBannerData(skuInfo)
        }
    }

    private fun trackWishList() {
        // The content id joins the product id and the lowercased language, with "en" when none is
        // saved, for example "123_en". The currency falls back to USD and the price to an empty
        // string.
        val map = HashMap<String, Any>()
        var lang = FileUtil.loadString("pref_language")
        if (TextUtils.isEmpty(lang)) {
            lang = "en"
        }
        map["af_content_id"] = "${productId}_${lang.lowercase(Locale.getDefault())}"
        map["af_currency"] = "${productInfo?.currency ?: "USD"}"
        map["af_price"] = productInfo?.salePrice ?: ""
        AppsFlyerHelper.trackEvent("af_add_to_wishlist", map)
    }

    /**
     * A favourite change made elsewhere touches the heart only when it is for this product.
     */
    override fun fetchAddFav(pid: String) {
        if (productId == pid) {
            refreshFavorite(true)
        }
    }

    override fun fetchRemoveFav(pid: String) {
        if (productId == pid) {
            refreshFavorite(false)
        }
    }

    @Synchronized
    override fun getProductInfo(): ProductEntity? = productInfo

    /**
     * The SKU, the product info and the attribute text go through static fields of
     * SkuCustomActivity, not intent extras, so they must be set before launch. A null product info
     * ends the call before anything is set. The result comes back to activityCustomSkuLauncher.
     */
    fun handleCustomProduct(sku: Sku, productInfo: ProductInfo?, attr: String) {
        if (productInfo == null) return
        SkuCustomActivity.CustomeSku = sku
        val skuIntent = Intent(
            this, SkuCustomActivity::class.java
        )
        SkuCustomActivity.mPinf = productInfo
        SkuCustomActivity.mCustomString = attr
        activityCustomSkuLauncher.launch(skuIntent)
    }

    /**
     * Handles EventBus events from other screens. Events that carry a pid act only when it matches
     * this product; for CHANGE_BANNER, CHANGE_PRICE and ON_CHANGE_BANNER, a null or empty pid also
     * counts as a match.
     */
    @Subscribe
    fun handleEvent(event: BusEvent) {
        when (event.eventContent) {
            "busevent_change_currency" -> {
                // A currency change rebuilds the page: the tab fragments are cleared, the old
                // sheet reference is dropped and the detail is fetched again.
                mAdapter.clearTabFragments()
                skuFragment = null
                fetchDetailData()
            }
            "BUSEVENT_LOGOUT" -> {
                // refreshCartNum keeps the cached count for a zero, so the signed-out empty cart is
                // cached here first.
                Constants.CART_COUNT = ""
                getShoppingCartCount(0)
                viewModel.fetchVipRuleInfo()
            }
            "busevent_login_success" -> {
                mAdapter.notifyNewCoupon()
                viewModel.productItemReviewsEvent.value =
                    ItemReviewsParams(productId, 1)
                // After login the cart is read again, and a cart list answer updates both the
                // cache and the badge.
                ZeusCartstoreGetRequest(object : RequestResultListener {
                    override fun onSuccess(requestType: RequestType?, data: Any?) {
                        if (data is PartialCheckoutShoppingCartListBean) {
                            Constants.CART_COUNT = data.total_results.toString()
                            getShoppingCartCount(data.total_results)
                        }
                    }
                }).get(ShoppingCartUtil.getPreorderId(), "1", true)
                viewModel.fetchVipRuleInfo()
            }
            "BUS_REFRESH_TILE_SKU_INPUT" -> {
                (event.data as? ProductEntity)?.let {
                    // The event's product replaces productInfo and the tiled SKU row's model. The
                    // row is redrawn even when the pid does not match.
                    if (it.pId == productId) {
                        productInfo = it
                        mAdapter.pInfo = it
                        mAdapter.data.find {
                            it.itemType == ProductType.SKU.ordinal
                        }?.let { data ->
                            if (data is ProductSkuTiledModel) {
                                it.skuModel?.let { skuModel ->
                                    data.skuModel = skuModel
                                }
                            }
                        }
                    }
                }
                mAdapter.notifyTiledSku()
            }
            "LIKE_REVIEW" -> {
                val reviewId = event.getData("reviewId")
                val isLike = event.getData("isLike")
                val reviewLike = event.getData("reviewLike")
                // The review id may be null, but when present it must be an Int; isLike must be a
                // Boolean and reviewLike an Int. Otherwise the event is ignored.
                if ((reviewId == null || reviewId is Int) && isLike is Boolean && reviewLike is Int) {
                    updateLike(reviewId as Int?, isLike, reviewLike)
                }
            }
            "CHANGE_BANNER" -> {
                val istContains = event.getData("skuInfoValue")
                val pid = event.getData("pid") as? String
                if (pid.isNullOrEmpty() || pid == productId) {
                    (istContains as? SkuInfoValue)?.let {
                        changeBanner(it)
                    }
                }
            }
            "CHANGE_SKU_INFO" -> {
                val pInfo = (event.getData("productEntity") as? ProductEntity)
                if (pInfo != null && pInfo.pId == productId) {
                    productInfo = pInfo
                    mAdapter.pInfo = pInfo
                    // skuClick is called without a value, so the banner is left alone and the
                    // selection is worked out from the new product's choices.
                    skuClick(pInfo)
                }
            }
            "CHANGE_PRICE" -> {
                val salePrice = event.getData("salePrice")
                val originPrice = event.getData("originPrice")
                val pid = event.getData("pid") as? String
                if (pid.isNullOrEmpty() || pid == productId) {
                    // Both prices must be Double; anything else is ignored.
                    if (null != salePrice && salePrice is Double && null != originPrice && originPrice is Double) {
                        mAdapter.notifySalePrice(salePrice, originPrice)
                    }
                }
            }
            "ADD_CART_SUCCESS" -> {
                (event.getData("ProductAddCartEntity") as? ProductAddCartEntity)?.let {
                    if (it.pid == productId) {
                        addToCartSuccess(it, false)
                    }
                }
            }
            "ON_CHANGE_BANNER" -> {
                val bannerImage = event.getData("bannerImage")
                val pid = event.getData("pid") as? String
                if ((pid.isNullOrEmpty() || pid == productId) && bannerImage != null && bannerImage is ProductItemEntity.ProductItemImage) {
                    val pos = event.getData("pos")
                    // An Int pos also moves the banner to that position before the selection
                    // follows the picture.
                    if (pos is Int) {
                        changeBanner(pos)
                    }
                    onProductBannerChangeListener(bannerImage)
                }
            }
        }
    }

    /**
     * Only RESULT_OK results act. 10087 is the login started by the favourite clicks: it repeats
     * the toggle and refreshes the coupons. 10090 reloads the reviews, and 10088 refreshes the
     * coupons.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            10087 -> {
                fetchFavoriteData()
                mAdapter.notifyNewCoupon()
            }
            10090 -> {
                fetchReviewList()
            }
            10088 -> {
                mAdapter.notifyNewCoupon()
            }
        }
    }

    /**
     * The layout must be set before any findViewById. mSharePosterView and titleBar are assigned
     * before the list and the observers that use them. The skeleton is shown last, and the detail
     * observer hides it on success or failure.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zalleren.android.R.layout.actvity_product_detail_v2)
        ProductDetailTrackHelper.trackOpenProduct(productId)
        mSharePosterView = findViewById(com.zalleren.android.R.id.productSharePosterView)
        initTitleBar()
        initView()
        initRecyclerView()
        initEvent()
        initSkeletonView()
    }

    /**
     * Pending handler messages are dropped, the shared prm code is cleared and the chat
     * observation scope is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        ProductReferenceManager.getInstance().productReference?.prmCode = null
        myObservationScope.cancel()
    }

    /**
     * Each return to the page redraws the badge from the cached cart count and asks for the
     * favourite state again, so changes made on other screens appear here.
     */
    override fun onResume() {
        super.onResume()
        getShoppingCartCount()
        refreshFavoriteStatus()
    }

    /**
     * The custom price replaces productInfo's sale price first, even when the method then returns
     * because the SKU map is empty. Matching SKU entries take the custom choice. If any values are
     * chosen, attribute info and price are requested for them, and the attributes are kept as
     * cartFastAddCartSkuAttr.
     */
    fun refreshCustomSku(selectCustomInfo: SkuCustomSelectInfo) {
        productInfo?.salePrice = selectCustomInfo.price
        productInfo?.let {
            if (it.skuModel?.skuMap?.isEmpty() == true) {
                return
            }
            it.skuModel?.skuMap?.entries?.forEach { entry ->
                changeCustomSkuInfo(entry, selectCustomInfo)
            }
            val selectSkus = it.skuModel?.selectSkus ?: mutableListOf()
            if (selectSkus.isNotEmpty()) {
                val attr = linkedMapOf<String, String>()
                selectSkus.forEach { data ->
                    val mapSku = data.mapperSkuAttr()
                    attr.putAll(mapSku)
                }
                val model = ProductItemPriceParams(productId, attr)
                viewModel.productSkuAttrInfoEvent.value = model
                viewModel.productSkuItemPriceEvent.value = model
                productInfo?.cartFastAddCartSkuAttr = model.attr
            }
        }
    }

    fun resetProcessingTime() {
        // Sends a null attribute-info event, so addToCart then finds no stored attributes.
        viewModel.productSkuAttrInfoEvent.value = null
    }

    /**
     * With no chosen values, the tiled row is redrawn with true. Otherwise the choices form the
     * attribute map, and the default positions and the animation cover follow them. Attribute info
     * is requested only when every SELECT attribute is chosen, and the price is requested in any
     * case.
     */
    fun skuClick(productInfo: ProductEntity?, skuInfo: SkuInfoValue? = null) {
        skuInfo?.let {
            changeBanner(it)
        }
        val selectSkus = productInfo?.skuModel?.selectSkus ?: mutableListOf()
        if (selectSkus.isEmpty()) {
            mAdapter.notifyTiledSku(true)
        } else {
            val attr = linkedMapOf<String, String>()
            selectSkus.forEach {
                val mapSku = it.mapperSkuAttr()
                attr.putAll(mapSku)
            }
            val model = ProductItemPriceParams(productId, attr)
            productInfo?.skuModel?.refreshSkuDefaultPosition(selectSkus)
            viewModel.skuCoverUrl.value = productInfo?.coverImage ?: ""
            if (isSelectAll()) {
                viewModel.productSkuAttrInfoEvent.value = model
            } else {
                mAdapter.notifyTiledSku()
            }
            viewModel.productSkuItemPriceEvent.value = model
        }
    }

    override fun trackProperties(): MutableMap<String, Any> =
        mutableMapOf<String, Any>().also {
            it["pid"] = productId
            it["prm"] = prmCod
        }

    /**
     * 点赞判定结果
     * @param reviewId
     * @param isLike 是否点赞
     * @param reviewLike 评论点赞数
     */
    fun updateLike(reviewId: Int?, isLike: Boolean?, reviewLike: Int) {
        // Updates one review's like in the reviews row. A reviewLike of -1 means no count came
        // with the event, so the local count moves by one: 10 becomes 11 on a like and 9 on an
        // unlike. The row is redrawn even if no review matches, and a null reviewId matches a
        // review whose id is null.
        val position = mAdapter.data.indexOfFirst { it.itemType == ProductType.REVIEWS_AND_QA.ordinal }
        if (position != -1) {
            if (mAdapter.data[position] is ProductReviewQaModel
                && (mAdapter.data[position] as ProductReviewQaModel).reviews.size > 0
            ) {
                val data = (mAdapter.data[position] as ProductReviewQaModel).reviews.firstOrNull {
                    it.reviewId == reviewId
                }
                data?.let {
                    it.isLike = isLike
                    if (reviewLike != -1) {
                        it.reviewLike = reviewLike
                    } else {
                        if (isLike == true) {
                            it.reviewLike = it.reviewLike?.plus(1)
                        } else {
                            it.reviewLike = it.reviewLike?.minus(1)
                        }
                    }
                }
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    /** The like on the title row: the product goes to or leaves the favourites, as the heart does. */
    private fun onProductLikeClick(adapter: ProductAdapter) {
        if (!AppUtil.jumpLoginForResult(this, "fromProductDetails", 10087)) {
            fetchFavoriteData()
        }
    }

    /** The tab placeholder came into view: the recommend tabs are fetched. */
    private fun loadingTabs(position: Int) {
        loadRecommendTabs()
    }

    /** A flash sale count down ended: the product is fetched again for its new price. */
    private fun onCountDownOver(adapter: ProductAdapter) {
        fetchDetailData()
    }

    /** "View more" goes to the recommend list below the details. */
    private fun onViewMoreClick() {
        // recommendTitle's index is taken once, on first use, so a -1 stays -1 for the rest of the
        // page.
        if (recommendTitle.first != -1) {
            findViewById<NestedParentRecyclerView>(R.id.recyclerView)?.smoothScrollToPosition(recommendTitle.first)
        }
    }

    private fun onDefaultSkuSelected(skuInfo: SkuInfoValue) {
        skuClick(productInfo, skuInfo)
    }

    private fun showSharePopupWindow() {
        shareProduct()
    }

    private fun showProcessTimeTip(tip: Pair<CharSequence, CharSequence>) {
        showCommonServiceDialog(tip)
    }

    /** The quick add of a recommended product opens its SKU sheet. */
    private fun fastAddToCart(adapter: ProductAdapter, product: ProductEntity?) {
        showSkuDialogWithProduct(product, true)
    }

    private fun onCombineSaleItemClick(click: Triple<Int, String, CombinationsInfo.CombineProduct>) {
        combineItemClick(click.first, click.second, click.third)
    }

    /** No recommend products: the recommend tab row is left out of the title tabs. */
    private fun onRecommendDataEmpty() {
        // recommendTitle.first is compared with each tab's row index.
        showTabItems(productInfo?.tabMaps?.filter { it.first != recommendTitle.first })
    }

    /**
     * The live chat entry of the page. Chat answers through its providers only once it is set up;
     * until then there is no account to ask whether an agent is online, and nothing is shown.
     */
    private fun initChatComponent(showOnlyIfOnline: Boolean) {
        zendesk.chat.Chat.INSTANCE.providers() ?: return
    }

    /** The heart starts from the favourite state the product list knows. */
    private fun setFavUI() {
        refreshFavoriteStatus()
    }

    /**
     * The default is the cached count parsed as a number, or 0 when it is empty or not a number,
     * as with "" after logout. refreshCartNum then keeps the cache as it is.
     */
    private fun getShoppingCartCount(count: Int = Constants.CART_COUNT.toIntOrNull() ?: 0) {
        refreshCartNum(count)
    }

    fun changeBanner(position: Int) {
        mAdapter.notifyBannerData(position)
    }

    /** The custom SKU screen put the product in the cart: its picture flies to the cart icon. */
    private fun addCartWithAnimation(product: ProductEntity, picUrl: String) {
        ivProductCover.loadImage(this, picUrl)
        // The count comes from the cache, or 0 when the cache does not parse.
        showAddCartAnimation(Constants.CART_COUNT.toIntOrNull() ?: 0)
    }

    internal fun dismissMorePopup() {
        // Closes the more popup only when it is showing; otherwise nothing happens.
        if (morePopupWindow.isShowing) morePopupWindow.dismiss()
    }

}
