/*
 * Shows the screen that follows a submitted review: a header row with earned points, then a
 * two-column grid of recommended products paged in through OrderPresenter. Launch data travels as
 * intent extras that openActivity writes and lazy properties read back. onCreate builds the list,
 * requests the first page, may show a store-review prompt and wires the cart icon, while onResume
 * re-tracks the screen and refreshes the cart badge. The initial request and the load-more
 * listener share pageNo, which advances only after a non-empty page arrives. Favorite changes
 * reported by the base class are copied into the matching product items.
 */
package com.zalleren.android.business.review.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImage
import com.google.android.material.imageview.ShapeableImageView
import com.zalleren.android.R
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.review.market.EReviewType
import com.zalleren.android.business.review.market.MarketReviewDialog
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.request.v2.RecommendLoadMoreType
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import com.zalleren.android.util.AddCartUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.refreshCartNum
import com.zalleren.android.viewmodel.InjectorUtil

class ReviewResultActivity : FavBaseActivityV2() {

    private var titleBar: LinearLayout? = null
    private lateinit var recyclerView: RecyclerView

    /**
     * Built on first access from initEvent; the footer view and the quick-cart callback are set
     * once here for the adapter's lifetime.
     */
    private val mAdapter by lazy {
        ReviewResultAdapter().apply {
            loadMoreModule.apply {
                loadMoreView = LitbCommonLoadMoreView(false)
            }
            // A recommended product's cart button opens the quick add-to-cart sheet; its success
            // is shown on this page.
            onAddFastCartClick = { productId ->
                QuickAddCartWrapper(this@ReviewResultActivity).openQuickAddCartFragment(
                    ProductDetailGetParams(productId = productId, fromType = SkuBottomFrom.QuickCart),
                    {},
                    ::onAddCartSuccess
                )
            }
        }
    }

    /**
     * Must not be touched before onCreate assigns the lateinit recyclerView, or the access throws;
     * it is first read only inside load callbacks, which run after that.
     */
    private val rvTrack by lazy { DeduplicationReport(recyclerView, lifecycle) }

    /**
     * Every extra falls back to a default when absent: points 0, score 5, minRating 0, strings
     * empty. For example, openActivity with score null writes no "score", so ratingScore reads 5.
     */
    private val points: Long by lazy { intent?.getLongExtra("points", 0) ?: 0 }
    private val hasMoreReviews: Boolean by lazy {
        intent?.getBooleanExtra("hasMoreReviews", false) ?: false
    }
    private val productIds: String by lazy { intent?.getStringExtra("productIds") ?: "" }
    private val showReviewPop: Boolean by lazy {
        intent?.getBooleanExtra("showReviewPop", false) ?: false
    }
    private val reviewContent: String by lazy {
        intent?.getStringExtra("review").orEmpty()
    }
    private val ratingScore: Int by lazy {
        intent?.getIntExtra("score", 5) ?: 5
    }
    private val minRating: Int by lazy {
        intent?.getIntExtra("minRating", 0) ?: 0
    }

    private val recommendRequest by lazy {
        OrderPresenter(this)
    }

    /**
     * Next page to ask for. It stays unchanged after an empty or failed page, so a retry after
     * failure requests the same page number again.
     */
    private var pageNo = 1

    val viewModel by viewModels<ProductDetailViewModel> { ViewModelProvider.NewInstanceFactory() }
    private val cartViewModel by viewModels<CartViewModel> { InjectorUtil.cartViewModelFactory }

    /**
     * Lazy so the dialog is only built when initReviewPop actually shows it.
     */
    private val googlePlayReviewDialog: MarketReviewDialog by lazy {
        MarketReviewDialog(this).apply {
            type = EReviewType.AFTER_REVIEW
        }
    }

    private val scrollListener = OnReportViewScrollListener()

    private fun initEvent() {

        // Paging starts by itself near the list end, but not while the items are too few to fill
        // the screen.
        mAdapter.loadMoreModule.apply {
            setOnLoadMoreListener { reloadRecommendations() }
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = false
        }

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        recyclerView.adapter = mAdapter
        // Product cards take one of the two columns; the header, the title row and any position
        // beyond the data (getOrNull gives null) span both.
        recyclerView.layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (mAdapter.data.getOrNull(position) is ReviewResultProductModel) 1 else 2
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
        // Placed straight into the backing list before the adapter has drawn anything, so the
        // header always sits at position 0.
        mAdapter.data.add(ReviewInfoModel(points, hasMoreReviews))

        // First page; the callbacks match reloadRecommendations, and the middle callback does
        // nothing.
        recommendRequest.loadRecommendation(
            productIds,
            pageNo,
            { list ->
                if (list.isNullOrEmpty()) {
                    // A null or empty page stops further load-more calls.
                    loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_END)
                } else {
                    // Page 1 with items moves pageNo to 2, so the next load-more asks for page 2.
                    pageNo++
                    loadRecommendData(list.toMutableList())
                    loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_COMPLETE)
                    // Exposure tracking starts only once products are in the list.
                    rvTrack.startTrack()
                }
            },
            {
            },
            {
                loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_FAIL)
            }
        )
    }

    /**
     * No prompt at all without Google Play. The when takes only the first true branch, so the
     * in-app dialog wins over the system review request; minRating 4 or 5 qualifies, 3 does not.
     */
    private fun initReviewPop() {
        if (!AppUtil.checkGooglePlayInstall()) {
            return
        }
        when {
            showReviewPop && FeatureABValueManager.isGooglePlayReviewB() -> {
                googlePlayReviewDialog.apply {
                    copyReviewContent = reviewContent
                    score = ratingScore
                    show()
                }
            }
            minRating >= 4 && FeatureABValueManager.isGuideGooglePlayReview() -> {
                AppUtil.requestGoogleReview(this) { }
            }
        }
    }

    /**
     * launchWhenResumed keeps the work paused until the screen is resumed. The badge shows the sum
     * of item quantities, null quantity counting as 0: quantities 2, null, 1 give 3; a missing
     * entity gives 0.
     */
    private fun loadCartCount() {
        lifecycleScope.launchWhenResumed {
            val source = cartViewModel.cartStoreInfo(
                "${ShoppingCartUtil.getPreorderId()}"
            )
            findViewById<ConstraintLayout>(R.id.iv_to_cart)?.visibility = View.VISIBLE
            refreshCartNum(
                findViewById<AppCompatTextView>(R.id.tvCartCount),
                source.entity?.cartItems?.sumOf { it.itemQty ?: 0 } ?: 0
            )
        }
    }

    /**
     * Every outcome dismisses the loading dialog first, then sets the footer state; other load
     * types change nothing else.
     */
    private fun loadMoreConsumerAction(loadMoreType: RecommendLoadMoreType) {
        hideLoadingDialog()
        when (loadMoreType) {
            RecommendLoadMoreType.LOAD_MORE_COMPLETE -> {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            RecommendLoadMoreType.LOAD_MORE_END -> {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
            RecommendLoadMoreType.LOAD_MORE_FAIL -> {
                mAdapter.loadMoreModule.loadMoreFail()
            }
            else -> {
            }
        }
    }

    private fun loadRecommendData(data: MutableList<ProductItemEntity>) {
        // The "also like" title is added only once, ahead of the first product batch; later pages
        // append products alone.
        if (mAdapter.data.findLast { it is ReviewResultAlsoLikeModel } == null) {
            mAdapter.addData(ReviewResultAlsoLikeModel())
        }
        // Each product is wrapped so the span lookup and changeFav can recognise it by type.
        mAdapter.addData(data.map { ReviewResultProductModel(it) }.toMutableList())
    }

    private fun onAddCartSuccess(addCartEntity: ProductAddCartEntity) {
        AddCartUtil.onAddCartSuccess(
            addCartEntity,
            findViewById<ShapeableImageView>(R.id.ivProductCovers),
            findViewById<AppCompatTextView>(R.id.tvCartCount)
        )
    }

    /**
     * Scans all items and updates every product whose id, as text, equals pid, moving
     * favoriteTimes by one; a null count stays null. Each changed position is redrawn
     * individually.
     */
    fun changeFav(pid: String, isFav: Boolean) {
        mAdapter.data.forEachIndexed { index, baseDelegateModel ->
            if (baseDelegateModel is ReviewResultProductModel) {
                if (pid == baseDelegateModel.product?.productId.toString()) {
                    if (isFav) {
                        baseDelegateModel.product?.favoriteTimes =
                            baseDelegateModel.product?.favoriteTimes?.plus(1)
                    } else {
                        baseDelegateModel.product?.favoriteTimes =
                            baseDelegateModel.product?.favoriteTimes?.minus(1)
                    }
                    baseDelegateModel.product?.isFavorite = isFav
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }

    /**
     * The left button routes through here too, so each exit marks the order list for a refresh.
     */
    override fun finish() {
        OrderListActivityV2.orderListRefresh = true
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_review_result)

        recyclerView = findViewById(com.ador.android.R.id.recyclerView)

        initEvent()
        initReviewPop()
        // Registers a lifecycle-bound observer with an empty body.
        viewModel.productFavoriteResource.observe(this) { }

        findViewById<TextView>(R.id.tvPageTitle).setText(R.string.review)
        // The cart icon's show event is reported on every creation and its click event after the
        // cart screen is started.
        findViewById<ConstraintLayout>(R.id.iv_to_cart).apply {
            visibility = View.VISIBLE
            ReportUtils.sendReportEvent(ReportUtils.createIconCartEvent("reviewsuccess"), ECtrLogAction.SHOW)
            setOnClickListener {
                startActivity(Intent(this@ReviewResultActivity, CartActivityV2::class.java))
                ReportUtils.sendReportEvent(ReportUtils.createIconCartEvent("reviewsuccess"), ECtrLogAction.CLICK)
            }
        }
        findViewById<AppCompatImageView>(R.id.leftbutton).setOnClickListener { finish() }
        // Raises the cover image above its siblings in the same parent so other views don't cover
        // it.
        findViewById<ShapeableImageView>(R.id.ivProductCovers).bringToFront()
        // Each emitted SKU image URL replaces the cover image.
        SkuImageLiveData.getInstance().observe(this) { url -> loadProductCover(url) }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only the first; the cart count is reloaded too, so
        // returning from the cart shows the current number.
        val event = TrackerEvent(this::class.java.canonicalName, screenName())
        event.addProperties(trackProperties())
        trackScreenEvent(event)
        loadCartCount()
    }

    override fun screenName(): String = "review.success"

    /**
     * Load-more handler; repeats the first-page request with the current pageNo and the same
     * result handling.
     */
    private fun reloadRecommendations() {
        recommendRequest.loadRecommendation(
            productIds,
            pageNo,
            { list ->
                if (list.isNullOrEmpty()) {
                    loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_END)
                } else {
                    pageNo++
                    loadRecommendData(list.toMutableList())
                    loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_COMPLETE)
                    rvTrack.startTrack()
                }
            },
            {
            },
            {
                loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_FAIL)
            }
        )
    }

    private fun loadProductCover(url: String) {
        findViewById<ShapeableImageView>(R.id.ivProductCovers).loadImage(
            this@ReviewResultActivity,
            url
        )
    }

    companion object {
        /**
         * score and review are written only when non-null, so the screen then falls back to score
         * 5 and an empty review text.
         */
        fun openActivity(
            context: Context,
            points: Long,
            hasMoreReviews: Boolean,
            productIds: String,
            showReviewPop: Boolean,
            score: Int?,
            review: String?,
            minRating: Int = 0
        ) {
            val intent = Intent(context, ReviewResultActivity::class.java)
            intent.putExtra("points", points)
            intent.putExtra("hasMoreReviews", hasMoreReviews)
            intent.putExtra("productIds", productIds)
            intent.putExtra("showReviewPop", showReviewPop)
            score?.let { intent.putExtra("score", it) }
            review?.let { intent.putExtra("review", it) }
            intent.putExtra("minRating", minRating)
            context.startActivity(intent)
        }
    }
}
