/*
 * Shows a vertical, paged list of recommended products for one top-list entry, configured by a
 * TopParams object passed as the "params" extra. onCreate copies those parameters into the
 * adapter, requests the first page and attaches one scroll listener that both requests further
 * pages and fades in the toolbar and status bar. loadData and the listener share pageNo, isLoading
 * and hasMore, so at most one page request runs at a time. The cart badge reads the shared
 * Constants.CART_COUNT string, and favourite callbacks update the matching rows in place.
 */
package com.zalleren.android.business.toplist

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.home.HomeRequest
import com.zalleren.android.business.product.refreshCartIcon
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.extensions.launchAndCollectCustom
import com.zalleren.android.util.Constants
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.StatusBarUtil
import com.zalleren.android.viewmodel.InjectorUtil
import kotlinx.android.synthetic.main.activity_toplist.*
import java.io.Serializable

class TopListActivity : FavBaseActivityV2() {

    private var firstVisibleItem: Int = 0
    var isLoading = false
    private var totalItemCount : Int = 0
    var request = HomeRequest(this)
    /**
     * Read on first access in onCreate, so a missing or differently typed extra makes this cast
     * throw there.
     */
    private val params : TopParams by lazy {
        intent.getSerializableExtra("params") as TopParams
    }
    var adapter = ToplistAdapter()
    var pageNo = 1
    var hasMore = true
    var isFirstLoad = true
    private val viewModel :CartViewModel by viewModels {
        InjectorUtil.cartViewModelFactory
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoadingDialog()
        StatusBarUtil.setTransparentStatusBar(this)
        setContentView(R.layout.activity_toplist)
        // The count is fetched from the server only when the shared value reads "0"; otherwise
        // onResume just displays the stored value.
        if (Constants.CART_COUNT== "0"){
            loadCartNum()
        }
        adapter.activity = this
        adapter.title = params.title
        adapter.subTitle = params.subTitle
        adapter.mPos = params.pos ?: ""
        adapter.ctrArea = params.ctrArea
        adapter.ctrEntity = params.ctrEntity
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        loadData(false)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(reportViewScrollListener)
        iv_back.setOnClickListener {
            finish()
        }

        iv_to_cart.setOnClickListener{
            startActivity(Intent(this,CartActivityV2::class.java))
        }
        TrackHooker.tracePageId(this,params.categoryId)
    }

    override fun onResume() {
        super.onResume()
        refreshCartNum()
    }

    /**
     * A zero argument leaves CART_COUNT unchanged and only redraws the badge. onResume relies on
     * this through the default, and a fetched total of 0 also keeps the old value.
     */
    private fun refreshCartNum(carNum: Int = 0) {
        if (carNum != 0) Constants.CART_COUNT = carNum.toString()
        LogUtils.i("LISTING_CARNUM", "购物车数量：" + Constants.CART_COUNT)
        tvCartCount?.let { it.refreshCartIcon(Constants.CART_COUNT) }
    }


    /**
     * Every row with a matching id is updated, so duplicates all change. A null favoriteTimes
     * stays null.
     */
    fun changeFav(pid: String, isFav: Boolean) {
        adapter.mProductEntities.forEachIndexed { index, homeProductEntity ->
            if (homeProductEntity.productId == pid){
                homeProductEntity.isFavorite = isFav
                if (isFav) homeProductEntity.favoriteTimes = homeProductEntity.favoriteTimes?.plus(1)
                else homeProductEntity.favoriteTimes = homeProductEntity.favoriteTimes?.minus(1)
                adapter.notifyItemChanged(index)
            }
        }
    }
    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }

    fun loadCartNum(){
        launchAndCollectCustom({
            viewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
        },{
            // Adds the item quantities and counts a null quantity as 0, e.g. quantities 2, null
            // and 1 give 3. A null entity or item list gives 0.
            val carNum = entity?.cartItems?.sumOf {
                it.itemQty ?: 0
            }?:0
            refreshCartNum(carNum)
        })
    }


    fun loadData(isLoadMore: Boolean) {
        isLoading = true
        // pageNo is advanced before the request is sent, and the failure callback undoes it. A
        // refresh clears the rows, but the list is only redrawn when the response arrives.
        if (isLoadMore){
            pageNo++
        }else{
            adapter.mProductEntities.clear()
            pageNo = 1
        }
        request.fetchHomePersonalRecommendProducts(pageNo,{
            hideLoadingDialog()
            isLoading = false
            it.second?.let {
                adapter.mProductEntities.addAll(it)
                // A full page of 20 or more items means more may follow. For example, 20 items
                // allow another request, while 13 stop paging. The adapter receives the same flag
                // as isEnd.
                hasMore = it.size >= 20
                adapter.isEnd = hasMore
                adapter.notifyDataSetChanged()
            }
            // After the first response, an idle scroll state (0) is reported once by hand, so rows
            // visible without any scrolling still reach the report listener.
            if (isFirstLoad){
                reportViewScrollListener.onScrollStateChanged(recyclerView,0)
                isFirstLoad = false
            }
        },{
            hideLoadingDialog()
            isLoading = false
            // Rolls back the increment so the next scroll asks for the same page again. For
            // example, if page 3 fails, pageNo returns to 2, and the next load requests 3.
            if (isLoadMore) pageNo--
        }, {

        },params.ctrArea, params.objId ,"",false)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            LoginHelper.TOPLIST_CODE -> {
                // A successful return from login reloads the list from page 1.
                if (resultCode == Activity.RESULT_OK)  loadData(false)
            }
            else -> {}
        }
    }
    val reportViewScrollListener = object : OnReportViewScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            firstVisibleItem =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            totalItemCount =
                (recyclerView.layoutManager as LinearLayoutManager).itemCount
            val visibleItemCount = recyclerView.childCount
            if (hasMore && dy > 0) {
                // Requests the next page once the last visible row is within two items of the end,
                // scrolling down only. isLoading stays true until the request returns, so one scroll
                // burst fires one request.
                if (!isLoading && firstVisibleItem + visibleItemCount >= totalItemCount - 2) {
                    loadData(true)
                }
            }

            //状态栏背景改变
            //根据滑动的距离和基础设定值得出一个百分比
            val maxOffset = getDp(70).toFloat()
            // The scroll offset is capped at 70dp and then divided by it. For example, with 70dp
            // at 210px, an offset of 105px gives 0.5 and alpha 127, while 300px is capped and
            // gives 1.0, which is fully opaque.
            var percent = recyclerView.computeVerticalScrollOffset().toFloat()
                .let { if (it > maxOffset) maxOffset else it } * 1f / maxOffset

            percent = Math.abs(percent)//小于0.2的话就当做是0处理
            if (percent < 0.2)
                percent = 0f

            //根据百分比算出透明值
            val alpha = percent * 255
            //获得颜色值
            val color = Color.argb(alpha.toInt(), 0, 0, 0);
            // The title shows only at full opacity, meaning the list has scrolled at least 70dp.
            if (percent < 1) {
                tvToolbarTitle.visibility = View.GONE
            } else {
                tvToolbarTitle.visibility = View.VISIBLE
            }
            statusBar.setBackgroundColor(color)
            toolbar.setBackgroundColor(color)
            StatusBarUtil.setStatusBarLightColor(
                this@TopListActivity,
                color
            )
        }

    }

    /**
     * Sent as the Serializable "params" extra. A null pos becomes "" when it is copied to the
     * adapter.
     */
    class TopParams : Serializable{
        var ctrArea :String? = ""
        var objId :String? = ""
        var categoryId :String? = ""
        var title : String? = ""
        var pos : String? = ""
        var subTitle : String = ""
        var ctrEntity : String? = null
    }
}
