/*
 * Shows the user's favourites in a two-column grid, taken from the server when signed in or from
 * local storage when signed out. Favourite rows take the full width; recommendation cards sit two
 * per row below a single title row. The user can enter an edit mode to select favourites and
 * remove them. Every row lives in the one adapter list: favourites arrive in pages through
 * FavoritesGetRequest, loadRecommendProducts appends recommendations, and addEmptyPage puts an
 * empty-page row at the top once no favourite rows remain. mSelectList holds the selected ids for
 * the row callbacks, the select-all box, the dialogs and favoritesRemove, while broadcasts and
 * fetchAddFav/fetchRemoveFav all feed changes into removeFavChange.
 */
package com.zalleren.android.business.mine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.impl.FavActionEvent
import com.zalleren.android.base.impl.FavActionType
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.base.impl.FavLiveData
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.product.refreshCartIcon
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.product.v1.SkuContentActivity
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.extensions.launchAndCollectCustom
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.favorite.FavoriteRemoveRequest
import com.zalleren.android.request.favorite.FavoritesGetRequest
import com.zalleren.android.request.v2.RecommendRequest
import com.zalleren.android.ui.fragment.MyFavoritesFragment
import com.zalleren.android.ui.view.AlertDialog
import com.zalleren.android.util.AddCartUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.JupiterLogUtil
import com.zalleren.android.util.LatestRecord
import com.zalleren.android.util.LocalFavorites
import com.zalleren.android.util.ShoppingCartUtil
import kotlinx.android.synthetic.main.activity_favourite_b.*
import org.greenrobot.eventbus.EventBus

class FavouriteBActivity : FavBaseActivityV2() {

    /**
     * Shared by the whole screen; methods here change adapter.data directly and then call the
     * matching notify method themselves.
     */
    val adapter = MyFavouriteAdapter()

    /**
     * loadData joins these names with commas and sends them with each favourites request, e.g.
     * "item_id,item_img_shape,...,item_imgs_small".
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
     * Set true when a favourites request starts; while it is true the scroll listener will not ask
     * for another favourites page.
     */
    var isFavLoading = false


    /**
     * Read and cleared by removeFavChange: when true, the next update notification is used up
     * once, resetting the flag, instead of reloading the list.
     */
    var isCurrentPageClickFav = false


    /**
     * Checked by the scroll listener and exitEditModeShowRecommend; while false, reaching the end
     * of the list or leaving edit mode loads recommendations instead of more favourites.
     */
    var hasMoreFavData = true
    /**
     * Holds the page number of the last favourites request: a fresh load sets 1 and each load-more
     * adds one, so three load-mores after the first load ask for page 4.
     */
    var pageSize = 0


    /**
     * Taken from the "from" extra; the value "FROM_CART" makes the cart button close this screen
     * instead of opening the cart.
     */
    var from: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favourite_b)
        from = intent.getStringExtra("from")
        initView()
        setBroadcast()
        // Signed-in users start from the first remote page. Otherwise the local favourites are
        // shown and recommendations are requested at once, because the scroll listener only pages
        // favourites while signed in.
        if (AppUtil.isLogin(this)) {
            loadData(false)
        } else {
            getLocalFavDataList()
            loadRecommendProducts()
        }
        // The cart count is fetched whether or not the user is signed in.
        loadCartNum()
    }

    /**
     * 初始化View监听
     */
    fun initView() {
        tv_delete.setOnClickListener {
            val dialogManager: AlertDialog.Builder = AlertDialog.Builder(this)
            dialogManager.setDialogMessage(getString(R.string.Remove_these_items))
            dialogManager.setPositiveBut(getString(R.string.Remove), View.OnClickListener { confirmDeleteSelected() })
            dialogManager.setNegativeBut(getString(R.string.Cancel), null)
            dialogManager.create().show()
        }
        iv_edit.setOnClickListener {
            enterEditModeFromCancel()
        }
        tv_cancel.setOnClickListener {
            exitEditModeShowRecommend()
        }
        cb_select_all.setOnCheckedChangeListener { buttonView, isChecked ->
            onSelectAllToggled(buttonView, isChecked)
        }
        iv_cart.setOnClickListener { startActivity(Intent(this, CartActivityV2::class.java)) }

        (recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        // Together with the line above, this turns off change animations, so rows redrawn after
        // selection changes do not cross-fade.
        recyclerView.itemAnimator?.changeDuration = 0
        // Two spans: the lookup below gives each recommendation card one span and every other row
        // both spans.
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = adapter

        (recyclerView.layoutManager as? GridLayoutManager)?.also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Favourite, invalid, title and empty-page rows return 2 and fill a row, while
                    // each RecommendEntity returns 1, so two cards share a row; a position past
                    // the end also gets 2 through getOrNull.
                    return if (adapter.data.getOrNull(position) is RecommendEntity) 1 else 2
                }
            }
            recyclerView.addItemDecoration(favouriteSpanDecoration(it))
        }
        listScrollListener()
        leftbutton.setOnClickListener { onBackClick() }
        iv_cart.setIcon(R.string.icon_cart_fat)
        // The remove button asks for confirmation before acting on every selected id.
        tv_delete.setOnClickListener {
            showRemoveSelectedDialog()
        }
        iv_edit.setOnClickListener {
            enterEditModeWithSelection()
        }
        tv_cancel.setOnClickListener {
            exitEditModeShowRecommend()
        }
        cb_select_all.setOnCheckedChangeListener { buttonView, isChecked ->
            onSelectAllToggled(buttonView, isChecked)
        }
        // The cart icon either closes this screen or opens the cart, depending on the "from" tag.
        iv_cart.setOnClickListener { onCartOrBackClick() }

        adapter.also { adp ->
            adp.onItemRemove = { pid ->
                removeItem(pid)
            }
            // A long press enters edit mode, which drops the recommendation rows. It then unchecks
            // select-all, which runs unSelectAll if the box was checked, marks the row in the
            // adapter and records its id through onItemChecked, so mSelectList and the delete
            // button follow.
            adp.onLongClick = { pid ->
                enterEditModeFromCancel()
                findViewById<CheckBox>(R.id.cb_select_all).isChecked = false
                adapter.setSelectPid(pid)
                adp.onItemChecked(pid, true)
            }
            adp.mAddToCartClickListener = addToCartClickListener
            // Quick add opens a sheet for the product; on success onAddCartSuccess passes the
            // result, the cover view and the count view to AddCartUtil.
            adp.mAddToCart = { pid ->
                QuickAddCartWrapper(this).openQuickAddCartFragment(ProductDetailGetParams(pid, fromType = SkuBottomFrom.QuickCart), {}, { onAddCartSuccess(it) })
            }
            // Keeps mSelectList free of duplicate ids and keeps the delete button enabled only
            // while at least one id is selected.
            adp.onItemChecked = { pid, isChecked ->
                val size = mSelectList.size
                val allSize = adapter.data.filter { it is NormalEntity || it is InvalidEntity }
                if (size == allSize.size) {
                    findViewById<CheckBox>(R.id.cb_select_all).isChecked = true
                }
                if (isChecked) {
                    if (!mSelectList.contains(pid)) mSelectList.add(pid)
                } else {
                    if (mSelectList.contains(pid)) mSelectList.remove(pid)
                }
                tv_delete.isEnabled = mSelectList.size != 0
            }
            // Tapping a heart posts the new status wanted, the opposite of the current one, paired
            // with the product id.
            adp.checkFavCallback = { favoriteStatus, productId, sku ->
                productViewModel.productFavoriteEvent.value = !favoriteStatus to productId
            }
        }
        productViewModel.productFavoriteResource.observe(this) { observeProductFavoriteStatus(it) }
        // Keeps the cover image view above the list, so images loaded into it draw over the rows.
        ivProductCovers.bringToFront()

        // Any image URL posted to the shared SkuImageLiveData is loaded into the cover view while
        // this activity is at least started.
        SkuImageLiveData.getInstance().observe(this) {
            loadCoverImage(it)
        }
    }

    /**
     * Drives paging for both favourites and recommendations from downward scrolls near the end of
     * the list.
     */
    private fun listScrollListener() {
        recyclerView.addOnScrollListener(object : OnReportViewScrollListener() {

            val height = AppUtil.getScreenHeight()

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val childCount = recyclerView.childCount
                // Subtracting four starts loading while the visible window is still within four
                // items of the end.
                val itemCount = (recyclerView.layoutManager as GridLayoutManager).itemCount - 4
                // Example: with 30 items, 6 children visible from position 20 gives 26 >= 26, so a
                // load fires. Favourites come first when signed in, not already loading and more
                // remain; otherwise another recommendation batch loads if none is in flight and
                // the last batch was full.
                if (dy > 0 && firstPosition + childCount >= itemCount) {
                    if (!isFavLoading && hasMoreFavData && AppUtil.isLogin(this@FavouriteBActivity)) {
                        loadData(true)
                    } else {
                        if (!isRecommendLoading && hasMoreRecommendData) loadRecommendProducts()
                    }
                }
            }
        })
    }

    /**
     * Used as the adapter's add-to-cart click handler. The clicked view must carry a ProductInfo
     * tag or the cast throws. Products with an empty id are ignored; others open
     * SkuContentActivity with the extras below and this screen's name, and then a log line is
     * sent.
     */
    private val addToCartClickListener = View.OnClickListener {
        val product = it.tag as ProductInfo
        if (!TextUtils.isEmpty(product.item_id)) {
            val intent = Intent(this@FavouriteBActivity, SkuContentActivity::class.java)
            intent.putExtra("extra_show_go_to_cart_selection_dialog", true)
            intent.putExtra("success_add_tips_mode", 2)
            intent.putExtra(
                "productId", product.item_id
            )
            intent.putExtra("from_page_name", screenName())
            SkuContentActivity.setTrackSection("Favorite")
            startActivity(intent)
            JupiterLogUtil.getInstance().sendMsgJupiterLog("sku/%s_%s?page=%s", product.item_name, product.item_id, "MyFavoritesFragment")
        }
    }

    /**
     * True while a recommendation request is in flight; both success and failure clear it, so the
     * scroll listener can try again.
     */
    var isRecommendLoading = false

    /** Spaces the two columns of recommendation cards; rows spanning both columns keep no gap. */
    private fun favouriteSpanDecoration(layoutManager: GridLayoutManager) = object : RecyclerView.ItemDecoration() {
        // With half at 4dp, a left-column card gets 8dp left and 4dp right, a right-column card
        // gets 4dp left and 8dp right, and both get 4dp top and bottom; outer edges and the centre
        // gap each come to 8dp.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Views not bound to an adapter position (-1) and full-width rows get no offset.
            if (position < 0 || layoutManager.spanSizeLookup.getSpanSize(position) != 1) return
            val half = 4.dp
            if (layoutManager.spanSizeLookup.getSpanIndex(position, layoutManager.spanCount) == 0) {
                outRect.set(2 * half, half, half, half)
            } else {
                outRect.set(half, half, 2 * half, half)
            }
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun loadCartNum() = launchAndCollectCustom(
        {
            viewModel.cartStoreInfo(
                ShoppingCartUtil.getPreorderId().toString()
            )
        },
        {
            // Sums item quantities and counts a missing quantity as 0, so quantities 2, null and 3
            // give 5.
            val num = entity?.cartItems?.sumOf { it.itemQty?.toInt() ?: 0 } ?: 0
            refreshCartNum(num)
        }
    )

    /**
     * Marks a favourites load in flight, builds the field list and requests the page;
     * LoadDataRequestCallback receives the load-more flag along with this activity.
     */
    fun loadData(isLoadMore: Boolean) {
        isFavLoading = true
        val request =
            FavoritesGetRequest(LoadDataRequestCallback(isLoadMore, this))
        val fields = StringBuilder(FIELDS.size)
        // FIELDS[0] goes first and a comma comes before each later name, so there is no leading or
        // trailing comma; an empty FIELDS would throw here.
        fields.append(FIELDS[0])
        for (i in 1 until FIELDS.size) {
            fields.append(",")
            fields.append(FIELDS[i])
        }
        if (isLoadMore) {
            pageSize += 1
        } else {
            pageSize = 1
        }
        request.get(pageSize, 20, fields.toString(), true)
    }


    /**
     * Listens for the remove and update favourite actions named in MyFavoritesFragment; the
     * receiver is unregistered in onDestroy.
     */
    fun setBroadcast() {
        val filter = IntentFilter()
        filter.addAction(MyFavoritesFragment.REMOVE_FAVOURITE)
        filter.addAction(MyFavoritesFragment.UPDATE_FAVOURITE)
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        registerReceiver(mBroadcastReceiver, filter)
    }

    private val mBroadcastReceiver = object : BroadcastReceiver() {
        // Both actions read the pid from the same REMOVE_FAVOURITE_PID extra: remove drops the row
        // here, while update may only reload the list.
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            if (TextUtils.equals(action, MyFavoritesFragment.REMOVE_FAVOURITE)) {
                removeFavChange(
                    true, intent.getStringExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID)
                )
            } else if (TextUtils.equals(action, MyFavoritesFragment.UPDATE_FAVOURITE)) {
                removeFavChange(
                    false, intent.getStringExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID)
                )
            }
        }
    }

    /**
     * Always leaves edit mode first. On removal, the first row with that pid is dropped, the empty
     * page is added if no favourites remain and the first page is reloaded. On an update, the list
     * reloads unless this page made the change, in which case the flag is used up once.
     */
    fun removeFavChange(isRemove: Boolean, pid: String?) {
        resetStatus()
        if (isRemove) {
            val item = adapter.data.firstOrNull {
                it is NormalEntity && it.item.item_id == pid
                        || it is InvalidEntity && it.item.item_id == pid
            }
            if (item != null) adapter.data.remove(item)
            if (mSelectList.contains(pid)) {
                mSelectList.remove(pid)
            }
            addEmptyPage()
            adapter.notifyDataSetChanged()
            loadData(false)
        } else {
            if (!isCurrentPageClickFav) {
                // 非本页点击收藏时，重新加载收藏列表
                loadData(false)
            } else {
                isCurrentPageClickFav = false
            }
        }
    }


    // 选中待删除商品在列表中的位置（从1开始）
    private val deleteItemsPos: String
        get() {
            // Example: selected ids at list indexes 0 and 2 give "1,3"; an empty selection gives
            // an empty string.
            val deletePosList = mutableListOf<String>()
            adapter.data.forEachIndexed { index, it ->
                if (it is NormalEntity && mSelectList.contains(it.item.item_id)) {
                    deletePosList.add((index + 1).toString())
                } else if (it is InvalidEntity && mSelectList.contains(it.item.item_id)) {
                    deletePosList.add((index + 1).toString())
                }
            }
            return deletePosList.joinToString(",")
        }

    /**
     * Base-class hook for an added favourite; it is handled like an update broadcast.
     */
    override fun fetchAddFav(pid: String) {
        removeFavChange(false, pid)
    }

    /**
     * Base-class hook for a removed favourite; it is handled like a remove broadcast.
     */
    override fun fetchRemoveFav(pid: String) {
        removeFavChange(true, pid)
    }


    private fun loadCoverImage(url: String) {
        ivProductCovers.loadImage(this, url)
    }

    fun addEmptyPage() {
        // 没有收藏商品且尚未添加空页面时，插入空页面并加载推荐
        adapter.data.firstOrNull { it is NormalEntity || it is InvalidEntity }
            ?: adapter.data.firstOrNull { it.type == TYPE.EMPTY_PAGE }
            ?: run {
                // Reached only when there is neither a favourite or invalid row nor an empty-page
                // row, so the empty page is inserted only once; the edit button is hidden since
                // nothing can be selected.
                findViewById<TextView>(R.id.iv_edit).visibility = View.GONE
                adapter.data.add(0, object : FavoriteMultiEntity {
                    override val type: TYPE
                        get() = TYPE.EMPTY_PAGE
                })
                adapter.notifyItemInserted(0)
                // Recommendations load below the empty page; loadRecommendProducts returns early
                // while in edit mode.
                loadRecommendProducts()
            }
    }

    /*
    *  单个删除
    * */
    fun doRemove(itemId: String) {
        // Replaces any current selection with this single id, so favoritesRemove acts on this item
        // only.
        mSelectList.clear()
        mSelectList.add(itemId)
        favoritesRemove()
    }

    /*
    * 本地的添加本地缓存收藏到列表
    * */
    private fun getLocalFavDataList() {
        // Local favourites are inserted at the top without a notify call; this runs from onCreate.
        val localList = LocalFavorites.getInstance().favoriteList
        if (localList != null && localList.size > 0) {
            adapter.data.addAll(0, localList.map { NormalEntity(it) })
        } else {
            addEmptyPage()
        }
    }

    fun removeItem(itemId: String) {
        // The single-item dialog is skipped while editing; in edit mode removal goes through the
        // selection and the bottom bar.
        if (!adapter.isEditStatus) {
            val dialogManager: AlertDialog.Builder = AlertDialog.Builder(this)
            dialogManager.setDialogMessage(getString(R.string.Remove_this_item))
            dialogManager.setPositiveBut(getString(R.string.Remove), View.OnClickListener { doRemove(itemId) })
            dialogManager.setNegativeBut(getString(R.string.Cancel), null)
            dialogManager.create().show()
        }
    }

    /**
     * Ids of the selected rows. resetStatus, unSelectAll and exitEditModeShowRecommend clear it,
     * and deleteItemsPos and favoritesRemove read it.
     */
    var mSelectList: ArrayList<String> = ArrayList()
    fun unSelectAll() {
        adapter.data.forEach {
            // Row flags and mSelectList are cleared together so they stay in step.
            if (it is NormalEntity) it.item.is_selected = false
            if (it is InvalidEntity) it.item.is_selected = false
        }
        mSelectList.clear()
        adapter.notifyDataSetChanged()
    }

    fun selectAll() {
        adapter.data.forEach {
            if (it is NormalEntity) it.item.is_selected = true
            if (it is InvalidEntity) it.item.is_selected = true
        }
        // The selection is rebuilt from scratch so each id appears only once in mSelectList.
        mSelectList.clear()
        // Favourite ids are added before invalid ids, so the order can differ from the list order.
        mSelectList.addAll(adapter.data.filterIsInstance<NormalEntity>().map { it.item.item_id })
        mSelectList.addAll(adapter.data.filterIsInstance<InvalidEntity>().map { it.item.item_id })
        adapter.notifyDataSetChanged()
    }

    /**
     * Leaves edit mode by restoring the header and bottom bar and clearing the selection; it
     * neither notifies the adapter nor unchecks select-all.
     */
    fun resetStatus() {
        adapter.isEditStatus = false
        tv_cancel.visibility = View.GONE
        iv_edit.visibility = View.VISIBLE
        rl_bottom.visibility = View.GONE
        iv_to_cart.visibility = View.VISIBLE
        mSelectList.clear()
    }

    private val recommendRequest: RecommendRequest by lazy { RecommendRequest() }
    var hasMoreRecommendData = true
    fun loadRecommendProducts() {
        // No recommendations are fetched in edit mode, since entering edit mode removes
        // recommendation rows.
        if (adapter.isEditStatus) return
        isRecommendLoading = true
        recommendRequest.fetchRecommendList(
            null,
            { resultList ->
                if (resultList.size > 0) {
                    // Exactly 20 results mean another batch may follow, and fewer end
                    // recommendation paging; an empty result changes nothing except the loading
                    // flag.
                    hasMoreRecommendData = resultList.size == 20
                    adapter.isLoading = hasMoreRecommendData
                    loadRecommendData(resultList)
                }
                isRecommendLoading = false
            }, {
                isRecommendLoading = false
            })
    }

    private fun loadRecommendData(result: MutableList<HomeProductEntity>) {
        // 取列表内最末尾一个"为你精选"标题，没有则添加
        val rowIterator = adapter.data.listIterator(adapter.data.size)
        var lastRecommendTitle: FavoriteMultiEntity? = null
        // The backward walk visits every row, because return@also only leaves the lambda; all that
        // matters below is whether any title row exists.
        while (rowIterator.hasPrevious()) {
            rowIterator.previous().also {
                if (it is RecommendTitleEntity) {
                    lastRecommendTitle = it
                    return@also
                }
            }
        }
        if (lastRecommendTitle == null) {
            adapter.data.add(RecommendTitleEntity())
        }
        // Index of the first inserted row (the new title row when one was added).
        val index = if (lastRecommendTitle == null) adapter.data.size - 1 else adapter.data.size
        adapter.data.addAll(result.map { RecommendEntity(it) })
        // Example: 5 rows and no title, with 20 results: adding the title makes 6 rows, so index
        // is 5 and 21 rows are announced. With a title already present, index is 5 and 20 rows are
        // announced.
        adapter.notifyItemRangeInserted(index, adapter.data.size - index)
        // 收藏商品不足20条时，上报列表曝光
        if (adapter.data.filter { it.type == TYPE.NORMAL || it.type == TYPE.INVALID }.size < 20) {
            recyclerView.visibleReport()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Passing 0 leaves Constants.CART_COUNT unchanged and just redraws the badge from it.
        refreshCartNum(0)
    }

    private fun refreshCartNum(cntProduct: Int) {
        // A zero count never replaces the stored value; the badge is drawn from the stored string
        // either way.
        if (cntProduct != 0) {
            Constants.CART_COUNT = cntProduct.toString()
        }
        LogUtils.i("LISTING_CARNUM", "购物车数量：${Constants.CART_COUNT}")
        findViewById<AppCompatTextView>(R.id.tvCartCount)?.refreshCartIcon(Constants.CART_COUNT)
    }

    /**
     * Created with NewInstanceFactory, so each view model is built through a no-argument
     * constructor and scoped to this activity.
     */
    val productViewModel: ProductDetailViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    private val viewModel: CartViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    private fun favoritesRemove() {
        if (AppUtil.isLogin(this)) {
            // Copy taken before the request, so the callback works on the ids that were sent.
            val removeIds = ArrayList(mSelectList)
            mSelectList.forEach {
                // tmpRemove is applied to the local store for each id before the server answers.
                LocalFavorites.getInstance().tmpRemove(it)
            }
            FavoriteRemoveRequest(object : RequestResultListener {
                override fun onFailure(e: LitbError?) {
                    super.onFailure(e)
                }

                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    removeIds.forEach {
                        // Each removed id is posted twice, on the EventBus and through
                        // FavLiveData.
                        FavActionEvent(FavActionType.REMOVE, it).apply {
                            EventBus.getDefault().post(this)
                            FavLiveData.instance.postValue(this)
                        }
                    }

                    // Rows are removed through the iterator so the list can change while it is
                    // being walked.
                    adapter.data.iterator().apply {
                        while (hasNext()) {
                            val row = next()
                            if (row is NormalEntity && removeIds.contains(row.item.item_id)
                                || row is InvalidEntity && removeIds.contains(row.item.item_id)
                            ) {
                                remove();
                            }
                        }

                    }
                    // resetStatus clears mSelectList; the events and row removal above use the ids
                    // captured before the request.
                    resetStatus()
                    addEmptyPage()
                    adapter.notifyDataSetChanged()
                }

                override fun onFailure(type: RequestType?, result: Any?) {
                    super.onFailure(type, result)
                }

            }).removeItems(mSelectList.joinToString(","))
        } else {
            // Signed out, there is no request: ids are removed from LocalFavorites and
            // LatestRecord, and the rows are dropped at once.
            mSelectList.forEach {
                LocalFavorites.getInstance().remove(it)
                LatestRecord.getInstance().removeFav(it)
            }
            adapter.data.iterator().apply {
                while (hasNext()) {
                    val row = next()
                    if (row is NormalEntity && mSelectList.contains(row.item.item_id)
                        || row is InvalidEntity && mSelectList.contains(row.item.item_id)
                    ) {
                        remove();
                    }
                }
            }
            resetStatus()
            addEmptyPage()
            adapter.notifyDataSetChanged()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in setBroadcast; unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(mBroadcastReceiver)
    }


    override fun screenName(): String {
        // Also sent as from_page_name when the SKU screen is opened.
        return "account.favourite"
    }

    private fun onAddCartSuccess(entity: ProductAddCartEntity) {
        AddCartUtil.onAddCartSuccess(entity, ivProductCovers, tvCartCount)
    }

    companion object {
        /**
         * A null context makes this do nothing; from is passed as the "from" extra.
         */
        fun openFavouriteActivity(from: String, context: Context?) {
            val intent = Intent(
                context, FavouriteBActivity::class.java
            )
            context?.startActivity(intent.putExtras(bundleOf("from" to from)))
        }
    }

    /**
     * Restores the header and bottom bar and unchecks select-all, which runs unSelectAll if the
     * box was checked. It also clears the selection and disables delete. Recommendation rows were
     * removed on entering edit mode, so they are reloaded here only when favourites have no more
     * pages.
     */
    private fun exitEditModeShowRecommend() {
        findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE // 取消
        findViewById<TextView>(R.id.iv_edit).visibility = View.VISIBLE  // 编辑
        findViewById<ConstraintLayout>(R.id.iv_to_cart).visibility = View.VISIBLE // cart
        adapter.isEditStatus = false
        findViewById<RelativeLayout>(R.id.rl_bottom).visibility = View.GONE
        findViewById<CheckBox>(R.id.cb_select_all).isChecked = false
        mSelectList.clear() // 清空已选择商品列表
        tv_delete.isEnabled = false
        adapter.notifyDataSetChanged()
        if (!hasMoreFavData) {
            loadRecommendProducts()
        }
    }

    private fun onCartOrBackClick() {
        if (from == "FROM_CART") {
            finish()
        } else {
            startActivity(Intent(this, CartActivityV2::class.java))
        }
    }

    private fun onSelectAllToggled(button: CompoundButton, isChecked: Boolean) {
        // Checking selects every favourite and invalid row and unchecking clears them; the delete
        // button then follows whether any id remains.
        if (isChecked) {
            selectAll()
        } else {
            unSelectAll()
        }
        tv_delete.isEnabled = mSelectList.size != 0
    }

    private fun confirmDeleteSelected() {
        ReportUtils.sendReportEvent(ReportUtils.createFavoriteEvent("favorites_delete", pos = deleteItemsPos, pids = mSelectList.joinToString(",")), ECtrLogAction.CLICK)
        favoritesRemove()
    }

    private fun showRemoveSelectedDialog() {
        val dialogManager: AlertDialog.Builder = AlertDialog.Builder(this)
        dialogManager.setDialogMessage(getString(R.string.Remove_these_items))
        this.let { context ->
            dialogManager.setPositiveBut(
                context.getString(R.string.Remove), View.OnClickListener { confirmRemoveSelected() }
            )
        }
        dialogManager.setNegativeBut(
            getString(R.string.Cancel),
            null
        )
        dialogManager.create().show()
    }

    private fun confirmRemoveSelected() {
        // The report is sent before favoritesRemove, because removal clears the selection that
        // deleteItemsPos and the pid list read.
        ReportUtils.sendReportEvent(ReportUtils.createFavoriteEvent("favorites_delete", pos = deleteItemsPos, pids = mSelectList.joinToString(",")), ECtrLogAction.CLICK)
        favoritesRemove()
        // Unchecking here runs unSelectAll only if the box was checked; that resets the row flags,
        // since the selection is already cleared when signed out.
        findViewById<CheckBox>(R.id.cb_select_all).isChecked = false
    }

    private fun enterEditModeFromCancel() {
        // Shows cancel and the bottom bar and hides edit and the cart; then the recommendation
        // title and card rows are stripped, so only favourite, invalid and empty-page rows remain.
        findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
        findViewById<TextView>(R.id.iv_edit).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.iv_to_cart).visibility = View.GONE
        adapter.isEditStatus = true
        findViewById<RelativeLayout>(R.id.rl_bottom).visibility = View.VISIBLE
        // removeAll takes a filtered copy, so the list is not changed while it is being filtered.
        adapter.data.removeAll(adapter.data.filter { it.type == TYPE.RECOMMEND_TITLE || it.type == TYPE.RECOMMEND })
        adapter.notifyDataSetChanged()
    }

    private fun enterEditModeWithSelection() {
        // Same steps as enterEditModeFromCancel: the header switches to cancel, the bottom bar
        // shows and recommendation rows are removed.
        findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
        findViewById<TextView>(R.id.iv_edit).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.iv_to_cart).visibility = View.GONE
        adapter.isEditStatus = true
        findViewById<RelativeLayout>(R.id.rl_bottom).visibility = View.VISIBLE
        adapter.data.removeAll(adapter.data.filter { it.type == TYPE.RECOMMEND_TITLE || it.type == TYPE.RECOMMEND })
        adapter.notifyDataSetChanged()
    }


    override fun onBackPressed() {
        // The cancel button is visible only in edit mode, so back leaves edit mode first and
        // closes the screen on the next press.
        if (findViewById<TextView>(R.id.tv_cancel).visibility == View.GONE) {
            finish()
        } else {
            exitEditModeShowRecommend()
        }
    }

    private fun observeProductFavoriteStatus(resource: Resource<Boolean>?) {
        when (resource?.status ?: return) {
            Status.SUCCESS -> {}
            Status.ERROR -> {}
            Status.LOADING -> {}
        }
    }
}
