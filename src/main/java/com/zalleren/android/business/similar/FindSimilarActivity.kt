/*
 * Shows a two-column grid of products similar to the one whose id arrives in the "pid" intent
 * extra, fetched page by page through FindSimilarViewModel. loadSimilarData runs once from
 * onCreate for page 1 and later from the adapter's load-more listener. The first successful page
 * puts a base-product header, a section title and the recommended items into the adapter, then
 * starts exposure tracking. Favorite results from favoriteViewModel drive the loading dialog and
 * an adapter update at favoriteClickIndex. The cart badge is reloaded on every resume, and the
 * EventBus registration made in onCreate is removed in onDestroy.
 */
package com.zalleren.android.business.similar

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.google.android.material.imageview.ShapeableImageView
import com.zalleren.android.R
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import com.zalleren.android.util.AddCartUtil
import com.zalleren.android.util.refreshCartNum
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.viewmodel.InjectorUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FindSimilarActivity : BaseActivityV2() {
    /**
     * Starts at 1 and only increases after a non-empty page is added, so an empty or failed fetch
     * leaves it on the same page for the next attempt.
     */
    private var pageNo = 1

    /**
     * Adapter position that handleFavoriteResult updates when a favorite request succeeds; -1
     * until assigned.
     */
    internal var favoriteClickIndex = -1

    internal val favoriteViewModel by viewModels<ProductDetailViewModel>()

    private val findSimilarViewModel by viewModels<FindSimilarViewModel> { InjectorUtil.findSimilarViewModelFactory }

    private val cartViewModel by viewModels<CartViewModel> { InjectorUtil.cartViewModelFactory }

    /**
     * Together with tempFavorite, holds the favorite request that onLoginCallBack replays; a null
     * tempFavorite is sent as false.
     */
    internal var tempItemId = ""
    internal var tempFavorite: Boolean? = false

    private val productId by lazy {
        // A missing extra becomes an empty string, which is still passed to the fetch, the adapter
        // and the page trace.
        intent?.getStringExtra("pid") ?: ""
    }

    private val mAdapter by lazy {
        FindSimilarAdapter().apply {
            baseProductId = productId
            loadMoreModule.apply {
                loadMoreView = LitbCommonLoadMoreView()
                isEnableLoadMore = true
                setOnLoadMoreListener {
                    // Load-more is ignored while pageNo is still 1, so page 1 is only requested by
                    // initData and is not fetched twice if the listener fires before that first
                    // page arrives.
                    if (pageNo != 1) loadSimilarData()
                }
            }
            onFavoriteClick = FindSimilarAdapterFavoriteClick(this@FindSimilarActivity)
            onAddFastCartClick = FindSimilarAdapterAddFastCartClick(this@FindSimilarActivity)
        }
    }

    private lateinit var similarRv: RecyclerView

    private val rvTrack by lazy {
        // Lazy because similarRv is only assigned in initView; reading this before then would
        // throw UninitializedPropertyAccessException.
        DeduplicationReport(similarRv, lifecycle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_similar)
        EventBus.getDefault().register(this)

        ReportUtils.sendReportEvent(
            ReportUtils.createFindSimilarEvent("", "topfavorite"),
            ECtrLogAction.SHOW
        )

        findViewById<TextView>(R.id.tvPageTitle).setText(R.string.find_similar)

        findViewById<ConstraintLayout>(R.id.iv_to_cart).apply {
            visibility = View.VISIBLE
            ReportUtils.sendReportEvent(
                ReportUtils.createIconCartEvent("findsimilar"),
                ECtrLogAction.SHOW
            )
            setOnClickListener { openCartFromIcon(it) }
        }

        findViewById<AppCompatImageView>(R.id.leftbutton).setOnClickListener { closeActivity(it) }

        // The same cover view is passed to AddCartUtil.onAddCartSuccess, so it is raised above its
        // siblings in the layout.
        findViewById<ShapeableImageView>(R.id.ivProductCovers).bringToFront()

        Track.getSingleton().GAEventTrack(
            40,
            "similar",
            "FindSimilarFavorite",
            "show",
            "FindSimilarFavorite",
            null
        )

        // initView must run before initData: loadSimilarData fills mAdapter and may start rvTrack,
        // which both need similarRv set up.
        initView()
        initData()
        // Each emitted SKU image URL replaces the cover shown in ivProductCovers.
        SkuImageLiveData.getInstance().observe(this@FindSimilarActivity, Observer {
            loadProductCover(it)
        })

        TrackHooker.tracePageId(this, productId)
    }

    private fun initData() {
        loadSimilarData()
    }

    private fun initMainInfo() {
        findSimilarViewModel.productInfo?.let {
            val baseProductEntity = SimilarBaseProductEntity(
                productId = it.productId,
                imageUrl = it.mainImageInfo?.imgUrl,
                price = it.salePriceDesc,
                productDesc = it.title?.textInfo?.content
            )
            // Inserting at 0 when items already exist keeps the header as the first row.
            if (mAdapter.data.isEmpty()) {
                mAdapter.addData(baseProductEntity)
            } else {
                mAdapter.addData(0, baseProductEntity)
            }
        }
    }

    private fun initView() {
        similarRv = findViewById(R.id.rvSimilar)
        // Zero duration makes item-change updates, such as a favorite toggle, redraw without the
        // change animation.
        similarRv.itemAnimator?.changeDuration = 0

        similarRv.adapter = mAdapter
        similarRv.layoutManager = GridLayoutManager(this, 2)
        val manager = similarRv.layoutManager
        val gridManager = manager as? GridLayoutManager
        gridManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Recommended products take one of the two spans, so two fit per row; the header,
                // the title and any position outside the data (getOrNull returns null) take the
                // full width.
                return if (mAdapter.data.getOrNull(position) is SimilarRecommendEntity) 1 else 2
            }
        }
        similarRv.addItemDecoration(SimilarItemDecoration())
        favoriteViewModel.productFavoriteResource.observe(this, Observer {
            it?.let { handleFavoriteResult(it) }
        })
    }

    private fun loadProductCover(cover: String?) {
        findViewById<ShapeableImageView>(R.id.ivProductCovers).loadImage(this, cover)
    }

    private fun handleFavoriteResult(it: Resource<Boolean>) {
        when (it.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                // Null data is treated as "not favorited".
                mAdapter.updateFavorite(favoriteClickIndex, it.data ?: false)
            }

            Status.ERROR -> hideLoadingDialog()
            Status.LOADING -> showLoadingDialog()
            else -> {}
        }
    }

    private fun loadCartCount() {
        // launchWhenResumed suspends the block whenever the activity is not resumed.
        lifecycleScope.launchWhenResumed {
            val cartInfo = cartViewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
            val cartView = findViewById<ConstraintLayout>(R.id.iv_to_cart)
            cartView?.visibility = View.VISIBLE
            val cartNumView = findViewById<AppCompatTextView>(R.id.tvCartCount)
            // Sums every item's quantity with nulls counted as 0; quantities 2, null and 3 give 5,
            // and a missing entity or item list gives 0.
            var num = 0
            cartInfo.entity?.cartItems?.forEach { item ->
                num += item.itemQty ?: 0
            }
            refreshCartNum(cartNumView, num)
        }
    }

    private fun loadSimilarData() {
        launchWithLoadingAndCollectCustom(
            { findSimilarViewModel.fetchSimilarProducts(pageNo, productId) },
            {
                // A null info or item list counts as an empty page and ends paging below.
                val list = it.info?.items ?: mutableListOf()
                if (pageNo == 1) {
                    // The header is added on page 1 even when that page has no items.
                    initMainInfo()
                }
                if (list.isEmpty()) {
                    // Ends load-more without incrementing pageNo; the false argument is passed as
                    // given to the adapter's load-more module.
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    // Item type 2 is the "similar items" section title
                    if (pageNo == 1 && mAdapter.data.none { entity ->
                            entity.itemType == 2
                        }) {
                        mAdapter.addData(SimilarTitleEntity(resources.getString(R.string.similar_items)))
                    }
                    mAdapter.addData(list.map { product ->
                        SimilarRecommendEntity(product)
                    }.toMutableList())
                    if (pageNo == 1) {
                        // Exposure tracking starts once, after the first page of items is in the
                        // list.
                        rvTrack.startTrack()
                    }
                    mAdapter.loadMoreModule.loadMoreComplete()
                    // After page 1 succeeds, pageNo becomes 2, which also lets the load-more guard
                    // pass from then on.
                    pageNo++
                }
            },
            {
                // pageNo is unchanged, so a retry asks for the same page again.
                mAdapter.loadMoreModule.loadMoreFail()
            }
        )
    }

    internal fun onAddCartSuccess(entity: ProductAddCartEntity) {
        val covers = findViewById<ShapeableImageView>(R.id.ivProductCovers)
        val cartNum = findViewById<AppCompatTextView>(R.id.tvCartCount)
        // The flying cover and the cart count view are handed to AddCartUtil for the add-to-cart
        // feedback.
        AddCartUtil.onAddCartSuccess(entity, covers, cartNum)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCallBack(event: BusEvent) {
        // Only this event content replays the pending favorite; the result comes back through
        // productFavoriteResource, which initView observes.
        if (event.eventContent == "bus_event_find_similar") {
            favoriteViewModel.productFavoriteEvent.value = Pair(tempFavorite ?: false, tempItemId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up cart changes made on other screens, such as the cart
        // screen opened from the icon.
        loadCartCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    private fun closeActivity(view: View) {
        finish()
    }

    private fun openCartFromIcon(view: View) {
        startActivity(Intent(this, CartActivityV2::class.java))
        // The CLICK report pairs with the SHOW report sent for this icon in onCreate.
        ReportUtils.sendReportEvent(ReportUtils.createIconCartEvent("findsimilar"), ECtrLogAction.CLICK)
    }
}
