/*
 * Shows a product detail screen: a collapsing app bar holding banner, SKU and reviews cards, then
 * a two-column grid of recommendations followed by a recently-viewed quick-add card. The activity
 * copies the product id, edm key and default sku from the intent into the view model, builds its
 * views, then observes view model LiveData and starts loading with initFetchData, and the skeleton
 * placeholder is hidden when the summary arrives. Scrolling the app bar drives the banner pager
 * margin and the title bar fade. Add-to-cart results from the view model and from the quick-add
 * cards all pass through one handler that updates the cart count and shows a timed bottom notice.
 * EventBus events re-fetch data or update cards, and a pending favorite action is carried through
 * a login round trip.
 */
package com.zalleren.android.business.product.detail

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenHeight
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.toast
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.product.common.EProductStatus
import com.zalleren.android.business.product.detail.cards.ProductBannerCard
import com.zalleren.android.business.product.detail.cards.ProductReviewsCard
import com.zalleren.android.business.product.detail.cards.ProductSkuCard
import com.zalleren.android.business.product.detail.cards.QuickAddToCartCard
import com.zalleren.android.business.product.detail.models.ProductBannerInfoModel
import com.zalleren.android.business.product.detail.models.ProductMatchRecommendModel
import com.zalleren.android.business.product.detail.models.QuickAddCardType
import com.zalleren.android.business.productitem.ProductListGridItemWithColor
import com.zalleren.android.business.productitem.ProductMultiTypeEntity
import com.zalleren.android.business.root.CustomTabManager
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.widget.NaviBarView
import com.zalleren.android.entity.ShareParams
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.fragment.LitbSharePopupWindow
import com.zalleren.android.util.AppUtil
import com.velsatia.uimodel.skeleton.SkeletonView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as IProductDetailHost so cards can report banner and color SKU changes and request bottom
 * sheets; each report is relayed to the sibling card.
 */
class ProductDetailActivity : BaseActivityV2(), IProductDetailHost {
    private val viewModel by viewModels<ProductDetailViewModelV2>()
    /**
     * Load-more is configured but switched off entirely, with no automatic, manual or short-list
     * loading, so the grid grows only through addData calls from the recommendation and
     * recently-viewed observers.
     */
    private val rvAdapter: InnerRecommendRvAdapter by lazy {
        InnerRecommendRvAdapter().apply {
            with(loadMoreModule) {
                preLoadNumber = 8
                isAutoLoadMore = false
                isEnableLoadMore = false
                isEnableLoadMoreIfNotFullPage = false
            }
        }
    }

    // IPD 购物车添加反馈
    private var tvBottomToast: TextView? = null
    /**
     * Timer that hides the bottom notice three seconds after an add-to-cart success; it is kept so
     * a newer result can cancel it before it fires.
     */
    private var addToCartToastJob: Job? = null
    private var appBar: AppBarLayout? = null
    private var CLLayout: CoordinatorLayout? = null
    private var ll_container: LinearLayout? = null
    private var boughtItWithCard: QuickAddToCartCard? = null
    private var recyclerView: RecyclerView? = null
    /*titlebar */
    private var bottomNaviBar: NaviBarView? = null
    private var ivThumbnail: ImageView? = null
    private var btnShare: View? = null
    /**
     * Assigned only inside refreshTitleBar, so it stays null until the first app bar offset
     * callback, and favorite icon updates before then have no target.
     */
    private var btnFavorite: ImageView? = null

    private var productBannerCard: ProductBannerCard? = null
    private var productSkuCard: ProductSkuCard? = null
    private var reviewsCard: ProductReviewsCard? = null
    private var collapsingToolbarLayout: CollapsingToolbarLayout? = null
    /**
     * Shimmer placeholder laid over CLLayout until the first product summary arrives.
     */
    private var skeletonView:SkeletonView?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        // Registered here and unregistered in onDestroy, so onReceiveEvent is only called while
        // the activity exists.
        EventBus.getDefault().register(this)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        // The intent extras must reach the view model before initData, because its initFetchData
        // call reads them.
        initParams()
        initView()
        initData()
    }
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    private fun initSkeletonView() {
        CLLayout?.let {
            // The null check means the placeholder is built only once, even if this method runs
            // again.
            if(skeletonView==null){
                skeletonView = SkeletonView.Builder(this)
                    .loadView(R.layout.layout_product_skeleton)
                    .onBindView(it)
                    .addShimmerViews(R.id.shimmer_layout, R.id.shimmer_2, R.id.shimmer_3)
                    .show()
                skeletonView?.targetView?.let {
                    val flBannerContainer = it.findViewById<FrameLayout?>(R.id.flBannerContainer)
                    flBannerContainer?.let {
                        val layoutParam =
                            flBannerContainer.layoutParams as LinearLayout.LayoutParams
                        // Setting the placeholder banner height to the screen width makes it
                        // square, e.g. a 1080 px wide screen gives a 1080 px tall block; the cast
                        // requires flBannerContainer to sit inside a LinearLayout.
                        layoutParam.height = getScreenWidth(this)
                        flBannerContainer.layoutParams = layoutParam
                    }
                }
            }
        }
    }
    private fun initView() {
        val llTitleContainer = findViewById<View>(R.id.ll_title_container)
        bottomNaviBar = findViewById<NaviBarView>(R.id.bottom_navi_bar)
        ivThumbnail = findViewById<ImageView>(R.id.iv_thumbnail)
        tvBottomToast = findViewById<TextView>(R.id.tv_bottom_toast)
        // Starts with the notice hidden and holding the added-to-bag text until the product status
        // is known.
        refreshBottomToast(true)
        // A null listener still marks the bar clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        findViewById<View>(R.id.cl_bar_container).setOnClickListener(null)
        btnShare = findViewById<View>(R.id.btn_share)
        CLLayout = findViewById<CoordinatorLayout>(R.id.cl_layout)
        appBar = findViewById<AppBarLayout>(R.id.app_bar)
        ll_container = findViewById<LinearLayout>(R.id.ll_container)
        appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val screenWidth = appBarLayout.resources.displayMetrics.widthPixels
            val absVerticalOffSet = Math.abs(verticalOffset)
            // At 1080 px width the threshold is 237, so the banner pager margin follows the scroll
            // only for the first 237 px of collapse.
            val threshold = (screenWidth * 0.22f).toInt()// 屏幕宽度的22%
            if (absVerticalOffSet <= threshold) {
                productBannerCard?.updatePagerMargin(absVerticalOffSet)
            }
            // Past the threshold, alpha ramps linearly over range = width − threshold: at width
            // 1080, an offset of 500 gives (500−237)/843 ≈ 0.31 and a background alpha of 79;
            // offsets up to 237 give 0, and offsets from 1080 upward give 1.
            val offset = absVerticalOffSet - threshold
            val range = screenWidth - threshold
            val alpha = if(absVerticalOffSet < threshold){
                0f
            }else if(offset < 0 || offset > range){
                1f
            }else{
                offset / range.toFloat()
            }
            llTitleContainer?.setBackgroundColor(Color.argb((255 * alpha).toInt(), 255, 255, 255))
            refreshTitleBar(alpha)
        })
        productBannerCard = findViewById(R.id.productBannerCard)
        productSkuCard = findViewById(R.id.productSkuCard)
        reviewsCard = findViewById(R.id.productReviewsCard)
        collapsingToolbarLayout = findViewById(R.id.collapse_layout)
        boughtItWithCard = findViewById<QuickAddToCartCard>(R.id.boughtItWithCard)
        boughtItWithCard?.type = QuickAddCardType.BOUGHT_IT_WITH
        boughtItWithCard?.addCartCallback = { handleAddToCartResult(it) }
        initRecyclerView()
        initSkeletonView() // 添加骨架加载
    }

    private fun initRecyclerView() {
        val rv = findViewById<RecyclerView>(R.id.rv_content)
        recyclerView = rv
        rv?.let {
            val layoutManager = GridLayoutManager(it.context, 2)
            // Each position takes one of the two columns, except the last, which spans both
            // whenever any recently-viewed model is in the list. This depends on that model being
            // appended after the recommendations; for example, five items with the model last make
            // position 4 full width.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The trailing recently-viewed card takes the full row
                    val hasRecently = rvAdapter.data.any { item -> item is ProductMatchRecommendModel }
                    return if (hasRecently && position == rvAdapter.data.size - 1) 2 else 1
                }
            }
            it.layoutManager = layoutManager
            it.adapter = rvAdapter
        }
    }

    private fun initParams() {
        val productId = intent?.getStringExtra("productId")
        // Missing extras become empty strings, so the view model is never given null ids.
        viewModel.productId = productId ?: ""
        val edmKey = intent?.getStringExtra("edmKey")
        viewModel.edmKey = edmKey ?: ""

        val defaultSkuId = intent?.getStringExtra("sku")
        viewModel.defaultSku = defaultSkuId ?: ""
    }

    private fun initData() {
        viewModel.favoriteResource.observe(this) { refreshFavoriteStatus(it) }
        // An empty or null list hides the section title. In either case the recently-viewed fetch
        // starts only after recommendations arrive, so that card lands after them in the grid.
        viewModel.recommendResource.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                findViewById<View>(R.id.tv_ymal_title).visibility = View.VISIBLE
                rvAdapter.addData(list)
            } else {
                findViewById<View>(R.id.tv_ymal_title).visibility = View.GONE
            }
            viewModel.getRecentlyViewed()
        }
        viewModel.recommendRefreshResource.observe(this) {
            if (it) {
                // The backing list is cleared directly, so the adapter is notified right after.
                rvAdapter.data.clear()
                rvAdapter.notifyDataSetChanged()
            }
        }
        viewModel.bannerResource.observe(this) { loadThumbnailImage(it) }
        viewModel.productSummaryResource.observe(this) {
            hideLoadingDialog()
            skeletonView?.hide()
            // Each summary delivery, including re-fetches after login or locale events, calls
            // addBrowseHistory and checks again whether the product ships to the current country.
            viewModel.addBrowseHistory()
            refreshBottomToast(it?.productStatus != EProductStatus.COUNTRY_NOT_REACHABLE)
        }
        viewModel.addToCartResource.observe(this) { handleAddToCartResult(it) }
        // Starts the loads whose results the observers above and recentlyResource below consume.
        viewModel.initFetchData()
        // Appends rather than replaces; a refresh empties the list first through
        // recommendRefreshResource.
        viewModel.recentlyResource.observe(this) {
            if (it != null) {
                rvAdapter.addData(it)
            }
        }
    }


    /**
     * Keeps the SKU card's selection in step with the banner page the user swiped to;
     * onColorSkuChanged below handles the reverse direction.
     */
    override fun onBannerChanged(imageInfo: ProductItemEntity.ProductItemImage?) {
        productSkuCard?.onSelectedSkuChanged(imageInfo)
    }

    override fun onColorSkuChanged(skuInfo: SkuInfoValue?) {
        productBannerCard?.onBannerBindSkuChanged(skuInfo)
    }

    /**
     * Tags the action to resume after login; onReceiveEvent checks it when the login-success event
     * arrives.
     */
    enum class EActionAfterLogin {
        FAVORITE_ACTION,
    }

    inner class InnerRecommendRvAdapter :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null),
        LoadMoreModule {
        init {
            // Only type 0 has a layout here; every other view type is built in
            // onCreateDefViewHolder as a QuickAddToCartCard.
            addItemType(0, R.layout.item_product_detail_recommend_layout)
        }

        override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
            if (item is ProductMultiTypeEntity) {
                // Even layout positions are treated as the left column and get 12 dp of outer
                // padding with 4.5 dp inner; odd positions mirror that.
                if (holder.layoutPosition % 2 == 0) {
                    holder.itemView.setPadding(getDp(12), 0, getDp(4.5), 0)
                } else {
                    holder.itemView.setPadding(getDp(4.5), 0, getDp(12), 0)
                }

                (holder.itemView as? ProductListGridItemWithColor)?.let { view ->
                    item.p?.let { info ->
                        view.enableViewPagerScroll(false)
                        // The shape is set on the shared entity before binding, so every
                        // recommendation tile draws a rectangular image.
                        info.mainImageInfo?.typeShapeEnum = "RECTANGLE"
                        LogUtils.d(" info.mainImageInfo?.typeShapeEnum = ${info.mainImageInfo?.typeShapeEnum}")
                        view.bindProduct(0,info)
                        view.setOnClickListener {
                            NativeJumper.jumpProductDetail(
                                this@ProductDetailActivity,
                                info.productId
                            )
                        }

                        // When logged in, the tile flips its local favourite flag and redraws
                        // before the request returns. Otherwise the product id is stored and login
                        // starts, and the later login-success event passes that id to
                        // initFetchData.
                        view.onFavoriteClick = { productId, e ->
                            if (AppUtil.isLogin()) {
                                val isFavorite = info.favourite
                                info.favourite = isFavorite != true
                                view.updateFavoriteView(info)
                                viewModel.doFavoriteRequest(productId, e == true)
                            } else {
                                actionModelAfterLogin =
                                    Pair(EActionAfterLogin.FAVORITE_ACTION, productId)
                                LoginHelper.login(this@ProductDetailActivity)
                            }
                        }
                    }
                }
            } else if(item is ProductMatchRecommendModel) {
                (holder.itemView as? QuickAddToCartCard)?.let {
                    // The divider above the recently-viewed card shows only when at least one
                    // type-0 recommendation tile is in the list.
                    val show = data.any { it.itemType == 0 }
                    if (show) {
                        it.findViewById<View>(R.id.top_divider).visibility = View.VISIBLE
                    } else {
                        it.findViewById<View>(R.id.top_divider).visibility = View.GONE
                    }
                    it.type = QuickAddCardType.RECENTLY_VIEWED
                    it.notifyUi(item)
                    it.addCartCallback = { handleAddToCartResult(it) }
                }
            }
        }

        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolder {
            // Any view type other than 0 gets a card created in code instead of an inflated
            // layout.
            return if (viewType == 0) {
                super.onCreateDefViewHolder(parent, viewType)
            } else {
                val cardView = QuickAddToCartCard(parent.context)
                BaseViewHolder(cardView)
            }
        }
    }
    fun scrollView() {
    }

    /**
     * The same text view serves two roles. With enable false it stays visible and disabled,
     * showing the cannot-ship message. With enable true it holds the added-to-bag text and stays
     * hidden until handleAddToCartResult shows it.
     */
    private fun refreshBottomToast(enable: Boolean) {
        tvBottomToast?.isEnabled = enable
        tvBottomToast?.text = if (enable) getString(R.string.Item_has_been_added_to_your_bag) else getString(
            R.string.can_not_ship_to_country
        )
        tvBottomToast?.visibility = if(!enable){View.VISIBLE}else{View.GONE}
    }

    private fun refreshFavoriteStatus(isFavorite: Boolean?) {
        if (isFavorite == true) {
            btnFavorite?.setImageResource(R.drawable.ic_nav_favorite_selected)
        } else {
            btnFavorite?.setImageResource(R.drawable.selector_navi_favorite)
        }
    }

    private fun loadThumbnailImage(imageInfo: ProductBannerInfoModel?) {
        ivThumbnail?.let { iv ->
            Glide.with(iv)
                .load(imageInfo?.mainImgUrl)
                .dontAnimate()
                .into(iv)
        }
    }

    /**
     * Set by doFavoriteAction and by the recommendation tiles when login is needed; it pairs the
     * action with the product id to favorite.
     */
    var actionModelAfterLogin: Pair<EActionAfterLogin, String>? = null

    @Subscribe
    fun onReceiveEvent(event: BusEvent) {
        // Login, logout, country, currency and language changes all count as user-info changes,
        // and each one triggers a full re-fetch behind a loading dialog.
        val isUserInfoChanged = when (event.eventContent) {
            "busevent_login_success",
            "BUSEVENT_LOGOUT",
            "busevent_msg_country_changed",
            "busevent_change_currency",
            "bus_refresh_mine_page_on_language_change" -> true

            else -> false
        }
        if (isUserInfoChanged) {
            // A product id is passed only for a login success with a pending favorite action, so
            // initFetchData can complete that favorite; every other case passes null.
            val productId =
                actionModelAfterLogin?.let {
                    if (event.eventContent == "busevent_login_success" && it.first == EActionAfterLogin.FAVORITE_ACTION) {
                        it.second
                    } else {
                        null
                    }
                }
            showLoadingDialog()
            viewModel.initFetchData(productId)
        } else if (event.eventContent == "LIKE_REVIEW") {
            // Values that are missing or of another type become null and are passed on that way to
            // the reviews card.
            val reviewId = event.getData("reviewId") as? Int
            val helpful = event.getData("status") as? Boolean
            val newSize = event.getData("dataSize") as? Int
            reviewsCard?.updateItemHelpfulView(reviewId,helpful, newSize, )
        }else if(event.eventContent == "ON_CHANGE_BANNER"){
           val bannerImg = event.getData("bannerImage")
           val pid = event.getData("pid") as? String
           // A banner change applies when it carries no product id or one that matches this
           // product, and only if it has both an image entity and an integer page position.
           if(pid.isNullOrEmpty() || pid == viewModel.productId){
               if(bannerImg != null && bannerImg is ProductItemEntity.ProductItemImage){
                  val pos = event.getData("pos")
                  if(pos is Int){
                     productBannerCard?.setCurrentPage(pos)
                  }
               }
           }
        }
    }

    /**
     * Runs on every app bar offset change, so the click listeners are attached again each time,
     * and btnFavorite is looked up here.
     */
    private fun refreshTitleBar(alpha: Float) {
        findViewById<ImageView>(R.id.btn_back)?.also {
            it.setOnClickListener { finish() }
        }

        btnShare?.setOnClickListener { doShareAction() }
        btnFavorite =
            findViewById<ImageView>(R.id.btn_favorite)?.also {
                it.setOnClickListener { doFavoriteAction() }
            }
        // Above 0.65 alpha, the back, share and favorite buttons switch to their selected state
        // and the thumbnail shows; an alpha of 0.31, for example, keeps the thumbnail hidden.
        val callTopBarDartMode = alpha > 0.65f
        ivThumbnail?.visibility = if (callTopBarDartMode) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.btn_back)?.also {
            it.isSelected = callTopBarDartMode
        }

        btnShare?.isSelected = callTopBarDartMode

        btnFavorite?.isSelected = callTopBarDartMode

    }

    override fun showBottomDialog(
        view: View,
        dismiss: (BottomSheetDialog) -> Unit,
    ) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetEdit)
        // The caller receives the dialog before its content is set, so it can keep a reference for
        // dismissing it later.
        dismiss(dialog)
        dialog.setContentView(view)
        val window = dialog.window
        window?.let {
            val sheetView = it.findViewById<View>(R.id.design_bottom_sheet)
            // Clears the sheet container's default background so the supplied view's own
            // background shows.
            sheetView?.setBackgroundDrawable(ColorDrawable(0))
        }
        val bottomSheet = dialog.delegate.findViewById<View>(R.id.design_bottom_sheet)
        val layoutParams = bottomSheet?.layoutParams
        // Integer division runs first: a 2340 px screen gives 2340/5*4 = 1872 px, four fifths of
        // the height.
        layoutParams?.height = getScreenHeight(this) / 5 * 4
        //设置布局显示高度
        bottomSheet?.let {
            // Opening expanded shows the full height at once instead of a partial peek.
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
    }

    private fun doFavoriteAction() {
        if (AppUtil.isLogin()) {
            viewModel.toggleProductFavorite()
        } else {
            // Records the pending favorite so it can be completed after the login-success event.
            actionModelAfterLogin = EActionAfterLogin.FAVORITE_ACTION to viewModel.productId
            LoginHelper.login(this)
        }
    }

    private fun doShareAction() {
        viewModel.productInfo?.let { it ->
            val shareParams = ShareParams()
            shareParams.description =
                if (it.isPayZero()) {
                    getString(
                        R.string.pay_zero_product_detail_share,
                        (it.groupbuyMemberNum ?: 1).toString(),
                    )
                } else {
                    getString(R.string.shopping_share_new_hot_product)
                }
            shareParams.url = MatchInterfaceFactory.getMatchInterface().getItemShareUrl(it.itemUrl)

            val uri = Uri.parse(it.itemUrl)
            // Only hierarchical URIs are attached; an opaque one, such as a mailto: string, leaves
            // uri unset while url is still filled.
            if (uri.isHierarchical) {
                shareParams.uri = uri
            }
            shareParams.needShortLink = true
            shareParams.scene = -1
            shareParams.source = "product_detail"
            shareParams.imgUrl = it.mainImgUrl
            LitbSharePopupWindow(this, shareParams)
                .showAtLocation(bottomNaviBar, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0,)
        }
    }

    /**
     * Cancelling the old timer stops it from hiding a notice shown by a later result.
     */
    private fun interceptToastTask() {
        if (addToCartToastJob != null) {
            addToCartToastJob?.cancel()
            addToCartToastJob = null
        }
        tvBottomToast?.visibility = View.GONE
    }

    private fun handleAddToCartResult(resultInfo: ProductAddCartEntity?) {
        // Hidden first for every outcome, because this handler finishes both successful and failed
        // adds.
        hideLoadingDialog()
        if (resultInfo != null) {
            interceptToastTask()
            
            // A server message takes priority: it is shown as a toast, and the cart count update
            // and bottom notice are skipped.
            val message = resultInfo.messages?.firstOrNull()
            if (message != null) {
                toast(message.text ?: "")
                return
            }
            
            // The total goes to the tab badge and is also broadcast locally as
            // ACTION_REFRESH_CART_DATA, with the total as a string extra.
            resultInfo.totalResults?.let { total ->
                CustomTabManager.updateCartCount(total.toString())
                BoxApplication.getLocalBroadcastManager().sendBroadcast(Intent("ACTION_REFRESH_CART_DATA").putExtra("ACTION_REFRESH_CART_DATA", total.toString()))
            }
            
            // 显示底部toast
            tvBottomToast?.visibility = View.VISIBLE
            // The job runs in lifecycleScope, so it is cancelled when the activity is destroyed,
            // and it clears its own reference when it completes.
            addToCartToastJob = lifecycleScope.launch {
                delay(3000)
                withContext(Dispatchers.Main) {
                    tvBottomToast?.visibility = View.GONE
                }
                addToCartToastJob = null
            }
        } else {
            // A null result is treated as a failed add: the notice is hidden and a failure toast
            // is shown.
            tvBottomToast?.visibility = View.GONE
            toast(getString(R.string.product_detail_failed_to_add_to_cart))
        }
    }
}
