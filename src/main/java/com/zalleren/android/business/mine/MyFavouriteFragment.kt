/*
 * Shows the user's favourites in a two-column staggered grid, with recommended products listed
 * below, and offers fast add-to-cart from AbsAddToCartFragment. Logged-in users get favourites
 * from the server through loadData, 20 per page. Guests see the favourites stored on the device by
 * LocalFavorites. Once favourites run out or the list is empty, loadRecommendProducts appends a
 * title row and recommendation rows. The loading and has-more flags are shared by the scroll
 * listener, the loaders and the event handlers, and decide which request may start next. Every
 * removal path ends in addEmptyPage, so an empty-state row appears once no favourite row is left.
 */
package com.zalleren.android.business.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telnedor.litbcore.http.Status
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.impl.FavActionEvent
import com.zalleren.android.base.impl.FavActionType
import com.zalleren.android.base.impl.FavLiveData
import com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2
import com.zalleren.android.business.cart.AbsAddToCartFragment
import com.zalleren.android.business.cart.AddCartPageSourceType
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.request.favorite.FavoriteRemoveRequest
import com.zalleren.android.request.favorite.FavoritesGetRequest
import com.zalleren.android.request.v2.RecommendRequest
import com.zalleren.android.ui.view.AlertDialog
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.LatestRecord
import com.zalleren.android.util.LocalFavorites
import kotlinx.android.synthetic.main.fragment_mine_favourite.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFavouriteFragment : AbsAddToCartFragment() {

    /**
     * Set while a recommendation request is in flight. addEmptyPage, loadData and the scroll
     * listener check it so they do not start a second fetch.
     */
    private var isRecommendLoading = false

    /**
     * Page number of the last favourites request. A fresh load resets it to 1 and each load-more
     * adds 1.
     */
    var pageSize: Int = 0
    /**
     * Stays true only while the last favourites page came back full (20 items), meaning another
     * page may exist.
     */
    private var hasMoreFavData = true
    /**
     * Same rule for recommendations: true while the last non-empty batch had exactly 20 items.
     */
    private var hasMoreRecommendData = true
    /**
     * Ids passed to favoritesRemove. doRemove replaces the contents with a single id, and
     * removeFavChange drops an id once it has been removed elsewhere.
     */
    var mSelectList = ArrayList<String>()
    /**
     * Cleared on success and in both failure callbacks. While it is set, the scroll listener
     * starts neither a favourites nor a recommendation load.
     */
    private var isFavLoading = false

    /**
     * loadData joins these with commas into the field list sent with every favourites request.
     */
    var FIELDS = arrayOf(
            "item_id",
            "item_img_shape",
            "item_status",
            "currency",
            "sale_price",
            "original_price",
            "favorite_times",
            "specialPromotionIcons",
            "display_text",
            "item_name",
            "item_images_info",
            "is_cash_on_delivery",
            "is_made_to_order",
            "item_imgs_small"
    )

    /**
     * The login prompt opens login. Fast add-to-cart fetches cart info by product id only,
     * ignoring the callback's other two arguments.
     */
    val mAdapter by lazy {
        MineFavouriteAdapter().also { adapter ->
            adapter.onClickLogin = {
                LoginHelper.login(context)
            }
            adapter.fastAddToCart = { productId, _, _ ->
                fetchAddToCartInfo(productId)
            }
        }
    }

    /**
     * Publishes the params through productViewModel's add-to-cart event for its observers.
     */
    override fun handleAddToCart(params: ProductAddCartParams) {
        productViewModel.productAddToCartEvent.value = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Guests get no server paging, so recommendations are requested straight away next to the
        // local favourites.
        if (AppUtil.isLogin(context)) {
            loadData(false)
        } else {
            getLocalFavDataList()
            loadRecommendProducts()
        }
        // For a REMOVE event the row is dropped locally; any other action reloads page 1.
        FavLiveData.instance.observe(viewLifecycleOwner) { event: FavActionEvent ->
            removeFavChange(event.action == FavActionType.REMOVE, event.pid)
        }
    }

    override fun onResume() {
        super.onResume()
        // While hidden, no reload happens here; onHiddenChanged reloads when the fragment is shown
        // again.
        if (isHidden) return
        if (AppUtil.isLogin(context)) {
            loadData(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageSource(AddCartPageSourceType.MINE_FAV)
        // Pairs with the unregister in onDestroy; both BusEvent subscribers below depend on it.
        EventBus.getDefault().register(this)
        // A false result for a logged-in user counts as the product being unfavourited, so its row
        // is removed without a reload.
        setOnFavClick { pid, result ->
            if (!result && AppUtil.isLogin(context)) removeFavChange(true, pid)
        }
        setOnAddCartClick { }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_favourite
    }

    override fun screenName(): String {
        return "account.favourite"
    }

    override fun onCartAddSuccess(data: ProductAddCartEntity?) {
        super.onCartAddSuccess(data)
        ProductAddCartEntity.toastMessage(data)
    }

    override fun initView() {
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

        // A zero change duration and no change animations make notifyItemChanged, used for
        // favourite counts, redraw a cell without a cross-fade.
        recyclerView.itemAnimator?.changeDuration = 0L
        (recyclerView?.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        val b = recyclerView?.layoutManager as StaggeredGridLayoutManager
        // With GAP_HANDLING_NONE the layout manager does not rebalance columns on its own. Gaps
        // are instead recomputed by invalidateSpanAssignments when scrolling goes idle.
        b.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE

        recyclerView.addOnScrollListener(object : OnReportViewScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val indexs = b.findFirstVisibleItemPositions(null)
                // Only the first column's top position is used; a null or empty result counts as
                // 0.
                val topPosition = if (indexs != null && indexs.isNotEmpty()) indexs[0] else 0
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        b.invalidateSpanAssignments()
                        (parentFragment as? MyLitbNewFragmentFeatureBV2)?.setScrolling(false)
                        // Example: a top position of 5 posts true and 2 posts false. The else-if
                        // covers every case the first branch leaves.
                        if (topPosition >= 3) {
                            EventBus.getDefault().post(BusEvent("busevent_mine_top").apply {
                                data = true
                            })
                        } else if (topPosition < 3) {
                            EventBus.getDefault().post(BusEvent("busevent_mine_top").apply {
                                data = false
                            })
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        (parentFragment as? MyLitbNewFragmentFeatureBV2)?.setScrolling(true)
                    }
                }
                // Runs on every scroll-state change, idle included.
                hideAll()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Fires when the list holds no more rows than the span count (2 rows: 2 - 2 = 0)
                // or cannot scroll further down. Favourites take priority. Recommendations load
                // only when no favourites request is pending and the user is a guest or favourites
                // are exhausted.
                if ((mAdapter.data.size - b.spanCount) <= 0 || !recyclerView.canScrollVertically(1)) {
                    if (!isFavLoading && hasMoreFavData && AppUtil.isLogin(context)) {
                        loadData(true)
                    } else if (!isRecommendLoading && hasMoreRecommendData && !isFavLoading) {
                        loadRecommendProducts()
                    }
                }
            }
        })

        mAdapter.apply {
            // Both removal callbacks go through removeItem's confirmation dialog.
            onItemRemove = { itemId ->
                removeItem(itemId)
            }
            onLongClick = { }
            onRemoveClickListener = {
                removeItem(it)
            }

            // A true flag means the product was just favourited. The event carries !flag with the
            // pid, and a favourited product with info is put at the top of the favourites.
            checkFavCallback = { flag, pid, info ->
                productViewModel.productFavoriteEvent.value = !flag to pid
                if (info != null && flag) {
                    addFav(info)
                }
                mAdapter.data.forEachIndexed { index, any ->
                    if (any is RecommendEntity && pid == any.info.productId) {
                        if (flag) {
                            // For example, 41 becomes 42. A null count stays null because of the
                            // safe call.
                            any.info.favoriteTimes = (any.info.favoriteTimes)?.plus(1L)
                        } else {
                            any.info.favoriteTimes = (any.info.favoriteTimes)?.minus(1L)
                        }
                        mAdapter.notifyItemChanged(index)
                    }

                }
            }
        }

        // The resource status is observed without any handling
        productViewModel.productFavoriteResource.observe(viewLifecycleOwner) { resource ->
            when (resource?.status ?: return@observe) {
                Status.SUCCESS -> {
                }
                Status.ERROR -> {
                }
                Status.LOADING -> {
                }
            }
        }
    }

    fun removeItem(itemId: String) {
        val builder = AlertDialog.Builder(context)
        builder.setDialogMessage(getString(R.string.Remove_this_item))
        // Only the positive button removes. Cancel is given no handler.
        builder.setPositiveBut(getString(R.string.Remove)) {
            doRemove(itemId)
        }
        builder.setNegativeBut(getString(R.string.Cancel), null)
        builder.create().show()
    }

    /**
     * Narrows the selection to this one id. The reload is started right after the remove request
     * is sent, not when it completes.
     */
    fun doRemove(itemId: String) {
        mSelectList.clear()
        mSelectList.add(itemId)
        favoritesRemove()
        loadData(false)
    }

    fun hideAll() {
        mAdapter.hideAll()
    }

    /**
     * Logged-in users have the rows filtered only when the server confirms. Guests have the item
     * removed from LocalFavorites and LatestRecord at once. Both paths drop favourite and invalid
     * rows whose item_id is selected, then add the empty state if needed and refresh everything.
     */
    private fun favoritesRemove() {
        if (AppUtil.isLogin(context)) {
            FavoriteRemoveRequest(object : RequestResultListener {
                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    // Removing through the iterator deletes rows in place while looping, which
                    // indexed removal inside forEach could not do.
                    mAdapter.data.iterator().apply {
                        while (hasNext()) {
                            val data = next()
                            if ((data is GirdViewEntity && mSelectList.contains(data.item.item_id)) || (data is GirdInvalidViewEntity && mSelectList.contains(data.item.item_id))) {
                                remove()
                            }
                        }
                    }
                    addEmptyPage()
                    mAdapter.notifyDataSetChanged()
                }
            }).removeItems(mSelectList.joinToString(","))
        } else {
            mSelectList.forEach {
                LocalFavorites.getInstance().remove(it)
                LatestRecord.getInstance().removeFav(it)
            }

            mAdapter.data.iterator().apply {
                while (hasNext()) {
                    val data = next()
                    if ((data is GirdViewEntity && mSelectList.contains(data.item.item_id)) || (data is GirdInvalidViewEntity && mSelectList.contains(data.item.item_id))) {
                        remove()
                    }
                }
            }
            addEmptyPage()
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun getLocalFavDataList() {
        val infoList = LocalFavorites.getInstance().favoriteList
        if (infoList != null && infoList.size > 0) {
            // Inserted at index 0, ahead of any rows already present.
            mAdapter.data.addAll(0, infoList.map {
                GirdViewEntity(it)
            })
        } else {
            // Also triggers recommendation loading through addEmptyPage.
            addEmptyPage()
        }
    }

    private fun loadRecommendData(list: List<HomeProductEntity>) {
        mAdapter.data.apply {
            val noneNullTitle = lastOrNull { it is RecommendTitleEntity }
            // Adds at most one title row, however many batches arrive.
            if (noneNullTitle == null) {
                mAdapter.data.add(RecommendTitleEntity())
            }
            val newList = list.map {
                RecommendEntity(it)
            }.toMutableList()
            // Captured before the append: with 5 rows, start is 4.
            val start = mAdapter.data.size - 1
            mAdapter.data += newList
            mAdapter.notifyItemRangeChanged(start, newList.size)
            val list = mAdapter.data.filter {
                it.type == TYPE.GRID || it.type == TYPE.GRIDINVALID
            }
            // Counts only favourite and invalid rows; with fewer than 20, visibleReport is called
            // on the list.
            if (list.size < 20) {
                recyclerView.visibleReport()
            }
        }

    }

    fun addEmptyPage() {
        // Does nothing while any favourite row remains or an empty-page row already exists, so
        // repeated calls insert at most one.
        if (mAdapter.data.none { it is GirdViewEntity || it is GirdInvalidViewEntity }) {
            if (mAdapter.data.find { it.type == TYPE.EMPTY_PAGE } == null) {
                mAdapter.data.add(0, object : FavoriteMultiEntity {
                    override val type: TYPE
                        get() = TYPE.EMPTY_PAGE
                })
                mAdapter.notifyItemInserted(0)
                // Without a stored pref_sid session id, a session id is fetched first and
                // recommendations load in its success callback.
                if (TextUtils.isEmpty(FileUtil.loadString(context, "pref_sid"))) {
                    RequestUtil.getSessionId(context, object : RequestResultListener {
                        override fun onSuccess(type: RequestType?, result: Any?) {
                            if (!isRecommendLoading) {
                                loadRecommendProducts()
                            }
                        }
                    })
                } else if (!isRecommendLoading) {
                    loadRecommendProducts()
                }
            }

        }
    }

    fun addFav(itemInfo: ProductInfo) {
        val firstProduct = mAdapter.data.firstOrNull {
            it.type == TYPE.EMPTY_PAGE
        }
        // An existing empty-page row is replaced at index 0, where addEmptyPage inserts it.
        // Otherwise the favourite is put in front.
        if (firstProduct != null) {
            mAdapter.data[0] = GirdViewEntity(itemInfo)
        } else {
            mAdapter.data.add(0, GirdViewEntity(itemInfo))
            mAdapter.notifyItemInserted(0)
        }
    }

    override fun onPause() {
        super.onPause()
        hideAll()
    }

    override fun onVisible() {
        // 重新加载暂无数据的页面
        arrayOf(TYPE.EMPTY_PAGE, TYPE.RECOMMEND_TITLE).forEach { type ->
            val index = this.mAdapter.data.indexOfFirst { it.type == type }
            if (index >= 0) {
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Delivered on the main thread. This subscriber and onLoginCallBack both receive every
     * BusEvent and filter by eventContent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: BusEvent) {
        if (event.eventContent == "bus_event_mine_tab_top") {
            recyclerView.scrollToPosition(0)
        } else if (event.eventContent == "BUSEVENT_LOGOUT") {
            // The size is read before clear so the removal notice gets the old row count.
            val removeSize = mAdapter.data.size
            mAdapter.data.clear()
            mAdapter.notifyItemRangeRemoved(0, removeSize)

            // After a logout this re-adds the empty state and loads recommendations.
            addEmptyPage()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Reloads page 1 each time the fragment becomes visible, but only while it is
            // attached.
            if (this.isAdded) {
                loadData(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the posting thread.
     */
    @Subscribe
    fun onLoginCallBack(event: BusEvent) {
        if (event.eventContent == "busevent_mine_favourite") {
            loadData(false)
        }
    }

    fun loadData(isLoadMore: Boolean) {
        isFavLoading = true
        val request = FavoritesGetRequest(object : RequestResultListener {

            override fun onSuccess(type: RequestType?, result: Any?) {
                val list: List<ProductInfo> = (result as NarrowSearchResult).productItems
                // If the view is gone, the rows are left untouched but the loading flag is still
                // cleared.
                if (recyclerView != null) {
                    // A fresh load clears the rows and scrolls to the top before the new page is
                    // appended.
                    if (!isLoadMore) {
                        mAdapter.data.clear()
                        mAdapter.notifyDataSetChanged()
                        recyclerView?.scrollToPosition(0)
                    }
                    // Example: 13 items means no further page, so recommendations start if none
                    // are loading.
                    hasMoreFavData = list.size == 20
                    mAdapter.data += list.map {
                        GirdViewEntity(it)
                    }
                    if (!hasMoreFavData && !isRecommendLoading) {
                        loadRecommendProducts()
                    }
                    // Shows the empty state when the server returned no favourites.
                    addEmptyPage()
                }
                isFavLoading = false
            }

            override fun onFailure(e: LitbError?) {
                super.onFailure(e)
                isFavLoading = false
            }

            override fun onFailure(type: RequestType?, o: Any?) {
                super.onFailure(type, o)
                isFavLoading = false
            }
        })

        val builder = StringBuilder(FIELDS.size)
        builder.append(FIELDS[0])
        for (i in 1 until FIELDS.size) {
            builder.append(",").append(FIELDS[i])
        }
        var connection = builder.toString()

        // Example: a fresh load followed by three load-mores requests page 4.
        if (isLoadMore) {
            pageSize += 1
        } else {
            pageSize = 1
        }

        // Arguments are the page number, 20 items per page, the comma-joined field list and true.
        request.get(pageSize, 20, connection, true)
    }

    /**
     * Created once and reused for every recommendation fetch.
     */
    private val recommendRequest by lazy { RecommendRequest() }

    fun loadRecommendProducts() {
        isRecommendLoading = true
        recommendRequest.fetchRecommendList(null, {
            // An empty batch leaves hasMoreRecommendData and the adapter unchanged, and only
            // clears the loading flag.
            if (it.size > 0) {
                hasMoreRecommendData = it.size == 20
                // The adapter's isLoading mirrors whether more recommendations may follow.
                mAdapter.isLoading = hasMoreRecommendData
                loadRecommendData(it)
            }
            isRecommendLoading = false
        }, {
            isRecommendLoading = false
        })
    }

    companion object {
        /**
         * Arguments are an empty bundle.
         */
        fun newInstance(): MyFavouriteFragment {
            val args = Bundle()
            val fragment = MyFavouriteFragment()
            fragment.arguments = args
            return fragment
        }

        /** ItemClickDispatcher's case 3: the remove dialog's positive button removes the item. */
        @JvmStatic
        fun onRemoveItemClick(fragment: MyFavouriteFragment, itemId: String, view: View) {
            // Removes at once, without the confirmation dialog that removeItem shows.
            fragment.doRemove(itemId)
        }
    }

    /**
     * Removing drops the first favourite or invalid row for pid, clears pid from the selection,
     * restores the empty state if needed and refreshes. Any other change reloads page 1, whatever
     * the login state.
     */
    fun removeFavChange(isRemove: Boolean, pid: String?) {
        if (isRemove) {
            mAdapter.data.apply {
                val noneNullTitle = find {
                    (it is GirdViewEntity && it.item.item_id == pid) || (it is GirdInvalidViewEntity && it.item.item_id == pid)
                }
                if (noneNullTitle != null) {
                    remove(noneNullTitle)
                }
            }
            if (pid != null && mSelectList.contains(pid)) {
                mSelectList.remove(pid)
            }
            addEmptyPage()
            mAdapter.notifyDataSetChanged()
        } else {
            loadData(false)
        }
    }
}
