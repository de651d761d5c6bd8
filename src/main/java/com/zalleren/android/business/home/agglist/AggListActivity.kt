/*
 * Shows a paged, two-column list of recommended products for the Params passed in the intent.
 * onCreate reads the Params, sets up the adapter, shows a loading dialog, requests page 1 and then
 * wires the views. Each scroll event updates a running scroll total that toggles the back-to-top
 * button, and loads the next page when the end of the list is near. A favorite tap records the row
 * and column and posts an event to favoriteViewModel; when the result arrives through
 * productFavoriteResource, handleFavResource uses the recorded row and column to update that cell.
 * The cart badge is filled from CartViewModel.
 */
package com.zalleren.android.business.home.agglist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.home.HomeRequest
import com.zalleren.android.business.listing.DoubleProductListAdapter
import com.zalleren.android.business.product.refreshCartIcon
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.productitem.SearchProductItemParams
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.listing.SearchResp
import com.zalleren.android.extensions.launchAndCollectCustom
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.StatusBarUtil
import java.io.Serializable

/**
 * 个性化推荐 列表
 */
class AggListActivity : FavBaseActivityV2() {

    /**
     * Column (1 or 2) of the last favorite tap. favClick sets it and handleFavResource reads it
     * when the result arrives.
     */
    var viewPosition: Int = 0
    /**
     * Row index of the last favorite tap. Only one pending tap is remembered, so a second tap
     * before the first result arrives overwrites it.
     */
    private var positions: Int = 0
    var request = HomeRequest(this)
    var pageNo: Int = 1
    private val favoriteViewModel: ProductDetailViewModel by viewModels()
    /**
     * Guards firstLoadReport so the manual exposure report runs once, after the first page is
     * shown.
     */
    var isFirstLoad = true

    // region Struct
    private val productListAdapter: DoubleProductListAdapter by lazy {
        // Each favorite callback adds its column number (1 for onFavoriteClick, 2 for
        // onFavoriteClick2) so the result can be applied to the right cell of a two-item row.
        DoubleProductListAdapter().apply {
            onItemClick(this@AggListActivity::onProductItemClick)
            onFavoriteClick = { productId, isFav, position -> favClick(productId, isFav, position, 1) }
            onFavoriteClick2 = { productId, isFav, position -> favClick(productId, isFav, position, 2) }
        }
    }

    /**
     * Set before each request and cleared in its callbacks. loadMore checks it so scroll events
     * during a request do not start a second one.
     */
    private var isLoading = false

    /**
     * Cleared once a page returns fewer than 20 products. After that loadMore stops requesting and
     * the end marker is shown.
     */
    private var hasMore = true

    private var mTotalScrolled = 0 //scroll 的总高度

    private var firstVisibleItem = 0
    private var totalItemCount = 0

    /**
     * Resets the scroll total together with the jump, so onScrolled measures from the top again.
     * showProductList also calls this when it clears the list.
     */
    private fun backToTop() {
        mTotalScrolled = 0
        findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
        findViewById<ImageButton>(R.id.back_to_top).visibility = View.GONE
    }

    private val viewModel: CartViewModel by viewModels()

    companion object {
        // Serializable so it can travel in the "params" intent extra. Every field is nullable and
        // starts as an empty string.
        class Params : Serializable {
            var pId: String? = ""
            var title: String? = ""
            var ctrArea: String? = ""
            var objId: String? = ""
            var categoryId: String? = ""
            var ctrEntity: String? = ""
            var cid: String? = ""
            var aggType: String? = ""
        }

        // Stores params under the "params" extra, which the lazy params property reads back and
        // casts.
        fun openActivity(params: Params?, context: Context?) {
            val intent = Intent(context, AggListActivity::class.java)
            Log.i("LITB_LISTING", "ProductListActivity: params：" + params.toString())
            intent.putExtra("params", params)
            context?.startActivity(intent)
        }
    }


    /**
     * Records the row and column before posting, because the favorite result arrives later without
     * them. The event is posted only when AppUtil.jumpLogin returns false, and a null isFav is
     * sent as false.
     */
    private fun favClick(productId: String, isFav: Boolean?, position: Int, viewPosition: Int) {
        this.viewPosition = viewPosition
        positions = position

        if (!AppUtil.jumpLogin(this, "fromCategory")) {
            favoriteViewModel.productFavoriteEvent
                .setValue(Pair(isFav ?: false, productId))
        }
    }

    /**
     * Appends or replaces the list depending on isClear (the only call here passes false), then
     * triggers the one-time exposure report.
     */
    private fun initData(resp: SearchResp?, isClear: Boolean) {
        this.showProductList(resp, isClear)
        firstLoadReport()
    }

    val onReportViewScrollListener = object : OnReportViewScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            mTotalScrolled += dy
            //滑动距离大于一个屏幕时显示返回顶部按钮
            val currentHeight = AppUtil.getScreenHeight()
            // Example: with a screen height of 1920, scrolling down 2000 px shows the button;
            // scrolling back up 100 px leaves 1900 and hides it.
            if (mTotalScrolled >= currentHeight) {
                findViewById<ImageButton>(R.id.back_to_top).visibility = View.VISIBLE
            } else {
                if (findViewById<ImageButton>(R.id.back_to_top).visibility != View.GONE) {
                    findViewById<ImageButton>(R.id.back_to_top).visibility = View.GONE
                }
            }
            // Runs on every scroll event, including upward ones; loadMore ignores those through
            // its dy check.
            loadMore(dy)
        }
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(onReportViewScrollListener)
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            adapter = productListAdapter
        }
        AppUtil.getScreenWidth()
        findViewById<ImageButton>(R.id.back_to_top).setOnClickListener { backToTop() }
        findViewById<ImageView>(R.id.leftbutton).setOnClickListener { finish() }
        // The search field shows the title but cannot take focus, so a tap opens
        // SearchWordsActivity instead of editing.
        findViewById<EditText>(R.id.searchEdit).setText(params.title)
        findViewById<EditText>(R.id.searchEdit).isFocusable = false
        findViewById<EditText>(R.id.searchEdit).isFocusableInTouchMode = false
        findViewById<EditText>(R.id.searchEdit).setOnClickListener {
            startActivity(Intent(this, SearchWordsActivity::class.java))
        }
        findViewById<LitbIconView>(R.id.iv_cart).setOnClickListener {
            startActivity(Intent(this, CartActivityV2::class.java))
        }
        initRecyclerView()
    }

    private fun loadMore(dy: Int) {
        findViewById<RecyclerView>(R.id.recycler_view).let {
            val layoutManager = it.layoutManager
            // Requires the RecyclerView's layout manager to be a LinearLayoutManager; any other
            // type makes this cast throw.
            layoutManager as LinearLayoutManager

            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            totalItemCount = layoutManager.itemCount

            val visibleItemCount = it.childCount

            // Loads when scrolling down within 4 items of the end. Example: 40 items, first
            // visible 30, 6 children gives 36 >= 36, so the next page is requested.
            if (dy > 0 && !isLoading && (firstVisibleItem + visibleItemCount >= totalItemCount - 4) && hasMore) {
                loadProductList(true)
            }
        }
    }

    private fun loadProductList(isLoadMore: Boolean) {
        // The page number advances before the request is sent, and a fresh load resets it to 1. A
        // failed load-more is rolled back, so the next scroll asks for the same page again.
        pageNo = if (isLoadMore) pageNo + 1 else 1
        isLoading = true
        // The first lambda receives a result whose second element is the product list, and the
        // second lambda undoes the page advance. Both dismiss the loading dialog.
        request.fetchHomePersonalRecommendProducts(pageNo, {
            hideLoadingDialog()
            (it.second as MutableList<HomeProductEntity>?)?.let { productList ->
                val searchResp = SearchResp()
                searchResp.productDtoList.addAll(productList)
                initData(searchResp, false)
                isLoading = false
                // Example: a page of 20 keeps paging on; a page of 13 stops it and shows the end
                // marker.
                hasMore = productList.size >= 20
            }
            // Cleared again outside the let so that a null list also ends the loading state.
            isLoading = false
            if (!hasMore) {
                productListAdapter.showTheEnd()
            }
        }, {
            hideLoadingDialog()
            if (isLoadMore) pageNo -= 1
            isLoading = false
        }, { }, params.aggType, params.objId, params.pId, false)
    }

    /**
     * On success, passes the recorded row and (column, new state) to notifyFav and redraws that
     * row; null data counts as not favorite. A null resource falls to the empty branch.
     */
    private fun handleFavResource(resource: Resource<Boolean>?) {
        when (resource?.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                productListAdapter.notifyFav(
                    Pair(
                        positions,
                        Pair(viewPosition, resource?.data ?: false)
                    )
                )
                productListAdapter.notifyItemChanged(positions)
            }
            Status.ERROR -> {
                hideLoadingDialog()
            }
            Status.LOADING -> {
                showLoadingDialog()
            }
            else -> {

            }
        }
    }

    /**
     * Clears the adapter's view types and categories, then shows the empty page.
     */
    private fun onError(error: LitbError?) {
        hideLoadingDialog()
        LogUtils.d("  onError ${error}  ${error?.cause?.message}")
        productListAdapter.clearViewTypes()
        productListAdapter.setCategories(arrayListOf())
        showEmptyPage()
    }

    fun onProductItemClick(productParams: SearchProductItemParams) {
        // Items with a null or empty product id are ignored.
        if (productParams.productId.isNullOrEmpty()) return
        NativeJumper.jumpProductDetail(this, productParams.productId)
    }

    private fun refreshCartNum(num: Int) {
        // A count of zero does not overwrite Constants.CART_COUNT, so the badge keeps its previous
        // value.
        if (num != 0) {
            Constants.CART_COUNT = num.toString()
        }
        LogUtils.i("LISTING_CARNUM", "购物车数量：" + Constants.CART_COUNT)
        findViewById<AppCompatTextView?>(R.id.tvCartCount)?.refreshCartIcon(Constants.CART_COUNT)
    }

    // endregion

    // region Process/Method
    private fun showEmptyPage() {
        productListAdapter.showEmptyPage()
        productListAdapter.notifyDataSetChanged()
    }

    /**
     * With isClear, scrolls to the top and replaces the categories. An empty page only shows the
     * end marker when appending. The adapter is redrawn in every case.
     */
    private fun showProductList(resp: SearchResp?, isClear: Boolean) {
        if (isClear) {
            backToTop()
            productListAdapter.clearViewTypes()
            productListAdapter.setCategories(resp?.categoryInfoList ?: arrayListOf())
        }
        if (resp?.productDtoList.isNullOrEmpty()) {
            if (!isClear) {
                productListAdapter.showTheEnd()
            }
        } else {
            productListAdapter.addProductData(resp?.productDtoList)
        }

        productListAdapter.notifyDataSetChanged()
        hideLoadingDialog()
    }

    // endregion

    // region Interface
    fun changeFav(pid: String, isFav: Boolean) {
        productListAdapter.doubleData.forEachIndexed { index, doubleProductInfo ->
            if (pid == doubleProductInfo.item1?.productId) {
                productListAdapter.notifyFav(
                    Pair(index, Pair(1, isFav))
                )
            } else if (pid == doubleProductInfo.item2?.productId) {
                productListAdapter.notifyFav(
                    Pair(index, Pair(2, isFav))
                )
            }
            productListAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Marks the product as favorite in every row that shows it.
     */
    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    /**
     * Marks the product as not favorite in every row that shows it.
     */
    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }

    // endregion

    // region Life Cycle/ Override
    fun firstLoadReport() {
        // Passes an idle scroll state to the listener so that items visible without any scrolling
        // are also reported.
        if (isFirstLoad) {
            //主动触发第一次曝光
            findViewById<RecyclerView>(R.id.recycler_view).let { rcv ->
                onReportViewScrollListener.onScrollStateChanged(rcv, RecyclerView.SCROLL_STATE_IDLE)
            }
            isFirstLoad = false
        }
    }

    /**
     * Read on first access in onCreate. The extra must hold a Params, or the cast throws.
     */
    private val params: Params by lazy {
        intent.getSerializableExtra("params") as Params
    }

    fun loadCartNum() {
        launchAndCollectCustom({
            viewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
        }) {
            var productNum = 0
            // Sums the quantity of each cart item, counting a null quantity as 0. Example:
            // quantities 2, null and 3 give 5.
            entity?.cartItems?.forEach { item ->
                productNum += item.itemQty ?: 0
            }
            refreshCartNum(productNum)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before any findViewById call below.
        setContentView(R.layout.activity_agg_list)
        StatusBarUtil.setTransparentStatusBar(this)
        loadCartNum()
        // Tracking fields are set on the adapter before the first page is requested.
        productListAdapter.mCtrEntity = params.ctrEntity ?: ""
        productListAdapter.ctrArea = params.ctrArea
        productListAdapter.pageType = "agg"
        productListAdapter.cid = params.cid

        showLoadingDialog()
        loadProductList(false)
        this.initView()
        // Favorite results from favClick come back through this observer, which is tied to this
        // activity's lifecycle.
        favoriteViewModel.productFavoriteResource.observe(this) {
            handleFavResource(it)
        }
        TrackHooker.tracePageId(this, params.categoryId)
    }

    // endregion
}
