/*
 * Shows the cart as grouped rows in a RecyclerView, reloads it whenever the fragment becomes
 * visible, and turns row, bottom-bar and title-bar taps into view-model calls. fetchCart gets a
 * CartDataSource from the view model and hands it to FetchCartRefreshAction. refreshAdapter,
 * showCartInfo and shoppingCouponInfo each take such a source and redraw the rows, the bottom bar
 * and the coupon button. Select, quantity and remove edits go through active, update and remove;
 * each shows the loading dialog and passes the new source to RemoveCartItemsResultAction. Checkout
 * and PayPal take only the checked, valid rows, read from the adapter's current data by
 * checkedItems. The companion's static handlers take the fragment as a parameter, so they can
 * reach its private views and methods.
 */
package com.zalleren.android.business.cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.utils.initTitleBar
import com.telnedor.litbcore.utils.showDialog
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.cart.common.ktx.containsNewUserPriceItem
import com.zalleren.android.business.cart.coupons.CartCouponsDialog
import com.zalleren.android.business.cart.vm.CartDataSource
import com.zalleren.android.business.cart.vm.CartEmptyModel
import com.zalleren.android.business.cart.vm.CartGroupFlashItemModel
import com.zalleren.android.business.cart.vm.CartGroupItemModel
import com.zalleren.android.business.cart.vm.CartMultiModel
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.cart.widget.CartItemModifyType
import com.zalleren.android.business.cart.widget.CouponFloatingView
import com.zalleren.android.business.cart.widget.InvalidDialogFragment
import com.zalleren.android.business.checkout.CheckoutParams
import com.zalleren.android.business.checkout.OrderProductEntity
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.model.CartEntity
import com.zalleren.android.model.CartRemoveEntity
import com.zalleren.android.ui.widget.UseCouponPopupWindow
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.ShoppingCartUtil
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The cart tab (also hosted by CartActivityV2 with "main_tab" = false): the cart rows by group,
 * select and quantity edits, removal, coupons, and checkout or PayPal for the checked rows.
 */
class CartFragmentV2 : AbsAddToCartFragment() {

    /**
     * Built by the factory from CartViewModelFactoryProvider and scoped to this fragment, so it
     * outlives view recreation.
     */
    val viewModel: CartViewModel by viewModels(factoryProducer = CartViewModelFactoryProvider)

    /**
     * Created on first use with the page name "shoppingcart".
     */
    val mAdapter: CartAdapterV2 by lazy { CartAdapterV2(screenName()) }

    var cartEntityInfo: CartEntity? = null
    /**
     * onCouponButtonClick shows this above llBottom; while it is null, that click does nothing.
     */
    var mUseCouponPopupWindow: UseCouponPopupWindow? = null
    var tvRightSubBtn: AppCompatTextView? = null
    /**
     * Set in initView; showCartInfo and onCouponButtonClick read it, so neither may run before
     * initView.
     */
    lateinit var llBottom: LinearLayout

    /** Set when the user went to sign in from checkout; checkout resumes once the cart is back. */
    var isLoginBack = false
    /**
     * The cart count recorded by handleCheckout just before the sign-in screen opens.
     */
    var preLoginCartItems = 0

    /** Set by the root activity when the cart is opened from its tab. */
    var openCartByTab = false

    private var swipeRefresh: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var cbSelectAll: AppCompatCheckBox? = null
    private var tvTotalPrice: AppCompatTextView? = null
    private var ivGoTop: AppCompatImageView? = null
    private var couponFloatingView: CouponFloatingView? = null
    /**
     * The last list given to onCouponList; the floating coupon dialog binds it, and it is still
     * null before any list arrives.
     */
    private var couponList: List<MultiItemEntity>? = null

    /**
     * Both launchers are registered in onCreate, because the Activity Result API requires
     * registration before the fragment is started.
     */
    private lateinit var loginLauncher: ActivityResultLauncher<Intent>
    private lateinit var editLauncher: ActivityResultLauncher<Intent>

    /**
     * Defaults to true when there are no arguments or the key is absent; the title bar shows its
     * back button only when this is false.
     */
    private val isMainTab: Boolean
        get() = arguments?.getBoolean("main_tab", true) ?: true

    override fun getLayoutId(): Int = R.layout.fragment_cart_tab

    /**
     * Posts the request to the product view model; a successful add comes back through
     * onCartAddSuccess.
     */
    override fun handleAddToCart(params: ProductAddCartParams) {
        productViewModel.productAddToCartEvent.value = params
    }

    override fun onCartAddSuccess(data: com.zalleren.android.entity.product.ProductAddCartEntity?) {
        super.onCartAddSuccess(data)
        // Reloads after a successful add so the new row, count and totals show.
        fetchCart()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setPageSource(AddCartPageSourceType.Cart)
        // The integer passed to CartResultCallback tells the two callbacks apart.
        loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CartResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)
        editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CartResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)
    }

    override fun initView() {
        // Nothing is bound when there is no content view.
        val root = contentView ?: return
        root.initTitleBar(title = getString(R.string.Bag), showLeftBtn = !isMainTab)
        tvRightSubBtn = findViewById(R.id.tvRightSubBtn)
        // The id comes from another R class; the non-null assertion throws if the layout has no
        // such view.
        llBottom = findViewById(com.ador.android.R.id.llBottom)!!
        swipeRefresh = findViewById(R.id.swipeRefresh)
        recyclerView = findViewById(R.id.rvCart)
        cbSelectAll = findViewById(R.id.cbSelectAll)
        tvTotalPrice = findViewById(R.id.tvTotalPrice)
        ivGoTop = findViewById(R.id.ivGoTop)
        couponFloatingView = findViewById(R.id.couponFloatingView)

        // One listener object serves both pull-to-refresh and load more.
        val refreshListener = CartRefreshListener(this)
        swipeRefresh?.setOnRefreshListener(refreshListener)
        mAdapter.loadMoreModule.setOnLoadMoreListener(refreshListener)
        // Paging stays off, because fetchCart loads the whole cart in one go.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = mAdapter
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The go-top button shows once the first row has scrolled away (read from the rows laid
                // out: canScrollVertically's estimate counts a hidden, zero-height top notice as scrolled).
                val first = recyclerView.getChildAt(0)
                // Example: a first child at position 0 with top -12 shows the button; at position
                // 0 with top 0 it hides it.
                ivGoTop?.visibility = if (first != null && (recyclerView.getChildAdapterPosition(first) > 0 || first.top < 0)) View.VISIBLE else View.GONE
            }
        })

        // The second argument tells the shared listener class which control it serves.
        findViewById<View>(R.id.btnCheckout)?.setOnClickListener(CartClickListener(this, 1))
        cbSelectAll?.setOnClickListener(CartClickListener(this, 2))
        findViewById<View>(R.id.btnPaypal)?.setOnClickListener(CartClickListener(this, 3))
        couponFloatingView?.setOnClickListener(CartClickListener(this, 4))
        ivGoTop?.setOnClickListener(CartClickListener(this, 5))

        // Only the type, the new state and the items reach onSelect; the last two arguments are
        // dropped.
        mAdapter.selectCallback = { type, select, items, _, _ -> onSelect(type, select, items) }
        // Rows call this to reload the whole cart.
        mAdapter.refreshCallback = { fetchCart() }
        mAdapter.clickInvalidItems = { items ->
            // the sheet's remove links report back through the rows' callback (INVALID_REMOVE_CLICK)
            showDialog(InvalidDialogFragment.newInstance(items.toMutableList()).apply { deleteAllCallback = mAdapter.selectCallback }, childFragmentManager)
        }
        // Observed with the view's lifecycle, so the observer goes away with the view.
        viewModel.getCouponListResource().observe(viewLifecycleOwner, FragmentResourceObserver(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // the tab's first opening adds the fragment (no onHiddenChanged): it is a tab opening too
        if (!isHidden) fetchCart(openCartByTab)
        openCartByTab = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again also reloads it.
        if (!hidden) fetchCart(openCartByTab)
        openCartByTab = false
    }

    override fun screenName(): String = "shoppingcart"

    fun checkContextNotNull(block: (Context) -> Unit) {
        // The block runs only while the fragment has a context; otherwise it is skipped silently.
        context?.let(block)
    }

    /** Loads the cart from the store. */
    fun fetchCart(forceReportCtr: Boolean = false) {
        // lifecycleScope cancels this load if the fragment is destroyed first.
        lifecycleScope.launch {
            val dataSource = viewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
            FetchCartRefreshAction(this@CartFragmentV2, dataSource, forceReportCtr).invoke()
        }
    }

    /**
     * Shows the rows: an empty cart gets the empty header; the top notice, if any, goes first.
     */
    fun refreshAdapter(source: CartDataSource) {
        // A copy, so the empty placeholder is never added to the source's own list.
        val tempDataList: MutableList<CartMultiModel> = source.cartList.toMutableList()
        if (tempDataList.isEmpty()) {
            tempDataList.add(CartEmptyModel())
        }
        lifecycleScope.launch {
            val tips = viewModel.fetchCartTopTips()
            val callback = CartRefreshAdapterCallback(tempDataList, this@CartFragmentV2, source)
            if (tips != null) CartTopNoticeAction(callback).invoke(tips) else callback("")
            // The spinner and loading dialog end only after the rows have been handed on; this
            // covers pull-to-refresh and the edits that showed the dialog.
            swipeRefresh?.isRefreshing = false
            hideLoadingDialog()
        }
    }

    /** The bottom bar: select-all state and the total of the checked rows. */
    fun showCartInfo(source: CartDataSource) {
        val entity = source.entity
        // The count is the sum of quantities, not of rows: rows with quantities 2 and 3 give 5,
        // and a null quantity counts as 0.
        ShoppingCartUtil.setCartCount(entity?.cartItems?.sumOf { it.itemQty ?: 0 } ?: 0)
        // The count goes out as a string, under an extra key equal to the action name.
        BoxApplication.getLocalBroadcastManager().sendBroadcast(Intent("ACTION_REFRESH_CART_DATA").putExtra("ACTION_REFRESH_CART_DATA", "${ShoppingCartUtil.getCartCount()}"))
        // A missing or non-numeric cart id is stored as 0; remove reads it back.
        ShoppingCartUtil.setCartId(entity?.cartId?.toIntOrNull() ?: 0)
        cbSelectAll?.isEnabled = !source.selectAllDisable
        // checkedItems reads the adapter's current rows, so the box stays unchecked when no valid
        // row is checked, even if the source reports select-all.
        cbSelectAll?.isChecked = source.isSelectAll && checkedItems().isNotEmpty()
        val total = entity?.cartTotals?.lastOrNull()
        // Uses the last totals entry. Example: currency "$" and price 12.5 give the total text
        // followed by " $12.5"; a null price shows 0.0, and no totals give empty text.
        tvTotalPrice?.text = total?.let { "${getString(R.string.total)} ${it.currency ?: ""}${it.price ?: 0.0}" } ?: ""
        // The bottom bar is hidden when the cart has no items.
        llBottom.visibility = if (entity?.cartItems.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Asks for the coupons of the products in the cart; the title bar button opens them. */
    fun shoppingCouponInfo(source: CartDataSource) {
        // Example: item ids 11 and 42 give "11,42"; items without an id are skipped.
        val ids = source.entity?.cartItems?.mapNotNull { it.itemId }?.joinToString(",") ?: ""
        if (ids.isEmpty()) {
            tvRightSubBtn?.visibility = View.GONE
            return
        }
        lifecycleScope.launch {
            val res = viewModel.shoppingCouponInfo(ids)
            // A null response or null info goes to the error callback.
            if (res?.info != null) CartCouponInfoCallback(this@CartFragmentV2).invoke(res.info)
            else CartCouponErrorCallback(this@CartFragmentV2).invoke(null, null)
        }
    }

    fun resetGoTopViewState() {
        ivGoTop?.visibility = View.GONE
    }

    fun expandFloatingCoupon() {
        couponFloatingView?.expand()
    }

    /**
     * Flattens both group kinds, drops whole invalid groups and every other row type, then keeps
     * rows whose checked is exactly true and that are not invalid; a null checked counts as
     * unchecked.
     */
    private fun checkedItems(): List<CartEntity.CartItem> =
        mAdapter.data.flatMap {
            when (it) {
                is CartGroupItemModel -> if (it.isInvalidProduct) listOf() else it.group.cartItems ?: listOf()
                is CartGroupFlashItemModel -> it.group.cartItems ?: listOf()
                else -> listOf()
            }
        }.filter { it.checked == true && !it.isInvalidProduct }

    /**
     * Same flattening as checkedItems, without the checked filter; invalid rows inside valid
     * groups stay in, and onSelectAllClick filters them out.
     */
    private fun allItems(): List<CartEntity.CartItem> =
        mAdapter.data.flatMap {
            when (it) {
                is CartGroupItemModel -> if (it.isInvalidProduct) listOf() else it.group.cartItems ?: listOf()
                is CartGroupFlashItemModel -> it.group.cartItems ?: listOf()
                else -> listOf()
            }
        }

    private fun onSelect(type: CartItemModifyType, select: Boolean, items: List<CartEntity.CartItem>) {
        when (type) {
            // select is the row check box's state after the click (as select-all reads its box).
            CartItemModifyType.CHECKED -> active(select, items)
            // Only the first item is updated.
            CartItemModifyType.QTY_CLICK -> items.firstOrNull()?.let { update(it) }
            CartItemModifyType.REMOVE_CLICK, CartItemModifyType.MIN_QTY_REMOVE_CLICK ->
                checkContextNotNull(DeleteCartItemsAction(this, items))
            // Invalid rows skip the first dialog and go straight to the second confirmation.
            CartItemModifyType.INVALID_REMOVE_CLICK -> confirmTwiceDelete(this, items)
            CartItemModifyType.SKU_CLICK -> items.firstOrNull()?.itemId?.let { fetchAddToCartInfo(it.toString()) }
        }
    }

    private fun active(activeStatus: Boolean, items: List<CartEntity.CartItem>) {
        showLoadingDialog()
        lifecycleScope.launch {
            // Each row is sent as its key with 1 for checked or 0 for unchecked; a missing key is
            // sent as "".
            val checked = items.map { (it.cartItemKey ?: "") to (if (activeStatus) 1 else 0) }
            // The view model is also told whether any of the rows carries a new-user price.
            val source = viewModel.cartActive(activeStatus, checked, items.containsNewUserPriceItem())
            RemoveCartItemsResultAction(this@CartFragmentV2).invoke(source)
        }
    }

    private fun update(item: CartEntity.CartItem) {
        showLoadingDialog()
        lifecycleScope.launch {
            // Sends the row's current checked state and the preorder id along with the row.
            val source = viewModel.cartUpdate(item.checked == true, ShoppingCartUtil.getPreorderId().toString(), item)
            RemoveCartItemsResultAction(this@CartFragmentV2).invoke(source)
        }
    }

    /** Removes the rows from the cart. */
    fun remove(deleteItems: List<CartEntity.CartItem>) {
        showLoadingDialog()
        lifecycleScope.launch {
            // Each removal carries 0, the row key and its quantity, with a null quantity sent as
            // 0.
            val removeItems = deleteItems.map { CartRemoveEntity(0, it.cartItemKey, it.itemQty ?: 0) }
            // Uses the cart id that showCartInfo stored.
            val source = removeCartItems(deleteItems, ShoppingCartUtil.getCartId().toString(), removeItems)
            RemoveCartItemsResultAction(this@CartFragmentV2).invoke(source)
        }
    }

    /** Adds the removed rows' products to the wish list. */
    fun moveToFavorite(items: List<CartEntity.CartItem>) {
        // Rows without a product id are skipped; each product gets its own event.
        items.mapNotNull { it.itemId }.forEach {
            // (favourite now, id): false asks for vela.user.favorite.add
            productViewModel.productFavoriteEvent.value = false to it.toString()
        }
    }

    /**
     * Built from the rows checked at call time.
     */
    private fun checkoutParams(): CheckoutParams = CheckoutParams().apply {
        checkedItems = ArrayList(checkedItems().map { item ->
            OrderProductEntity().apply {
                productId = item.itemId ?: 0
                productKey = item.cartItemKey ?: ""
                quantity = item.itemQty ?: 0
                // Prefers the USD sale price, then the sale price, then 0.0.
                dollarPrice = item.salePriceUsd ?: item.salePrice ?: 0.0
                // A missing category id becomes 0 before the conversion to Int.
                categoriesId = (item.baseCategoriesId ?: 0).toInt()
                productDesign = item.productDesign
                thumbnailImageUrl = item.thumbnailImgUrl ?: ""
            }
        })
    }

    /**
     * Checkout of the checked rows: signs in first, then the purchase limits are checked; within
     * them checkout opens, otherwise the limit dialog.
     */
    fun handleCheckout() {
        val items = checkedItems()
        if (items.isEmpty()) {
            com.zalleren.android.util.ToastUtil.showToast(getString(R.string.select_at_least_one_item))
            return
        }
        if (!AppUtil.isLogin(context)) {
            // Remembered so checkout can resume once the user is signed in and the cart has
            // reloaded.
            isLoginBack = true
            preLoginCartItems = ShoppingCartUtil.getCartCount()
            // Without a context no sign-in screen opens, but the flags stay set.
            context?.let {
                val params = com.zalleren.android.business.login.LoginParams()
                params.fromType = "checkout"
                loginLauncher.launch(
                    Intent(it, LoginHelper.formatLoginClass()).putExtra("params", params)
                )
            }
            return
        }
        // Tracking runs before the limit check, whatever its result.
        CartTrackHelper.trackCheckout(screenName(), items, false)
        CartTrackHelper.handleCheckout(screenName(), false)
        // Built before the coroutine starts, so the limit handler gets the rows checked at the
        // moment of the tap.
        val params = checkoutParams()
        lifecycleScope.launch {
            PurchaseLimitResultHandler(this@CartFragmentV2, params).invoke(purchaseLimitCheckForCheckout())
        }
    }

    /** PayPal for the checked rows, after the same purchase limit check. */
    fun handlePaypal() {
        // No empty check here; onPaypalButtonClick returns before calling this when nothing is
        // checked.
        CartTrackHelper.trackCheckout(screenName(), checkedItems(), true)
        CartTrackHelper.handleCheckout(screenName(), true)
        lifecycleScope.launch {
            // The flow's body hands its collector to purchaseLimitCheck, which emits the limit
            // results; PurchaseLimitCollector handles each emitted list.
            flow<List<PurchaseLimitEntity>?> { purchaseLimitCheck(this) }.collect(PurchaseLimitCollector(this@CartFragmentV2))
        }
    }

    /** Opens the PayPal express page of the checked rows. */
    fun toPaypal() {
        val params = checkoutParams()
        // Marks the checkout page as a PayPal payment.
        params.payNameCode = com.velsatia.protoapi.common.PayNameEnum.PAYPAL
        val intent = Intent(context, com.zalleren.android.business.checkout.CheckoutActivity::class.java)
        intent.putExtra("params", params)
        // The loading dialog is closed before leaving; the page's result comes back through
        // editLauncher's callback.
        hideLoadingDialog()
        editLauncher.launch(intent)
    }

    companion object {

        /** Second confirmation before the rows are removed. */
        @JvmStatic
        fun confirmTwiceDelete(fragment: CartFragmentV2, deleteItems: List<CartEntity.CartItem>) {
            // The confirmation runs only while the fragment has a context.
            fragment.checkContextNotNull(ConfirmTwiceDeleteAction(fragment, deleteItems))
        }

        /** Cart entry of the shared address/cart click dispatcher: opens the cart. */
        @JvmStatic
        fun onCartClick(view: View) {
            // Starts the cart activity with no extras.
            view.context.startActivity(Intent(view.context, CartActivityV2::class.java))
        }

        /** Pull to refresh. */
        @JvmStatic
        fun onRefresh(fragment: CartFragmentV2) {
            // A pull-to-refresh always forces the CTR report.
            fragment.fetchCart(true)
        }

        /** The cart has no further pages: load more just ends. */
        @JvmStatic
        fun loadMore(fragment: CartFragmentV2) {
            // true hides the no-more footer instead of showing it.
            fragment.mAdapter.loadMoreModule.loadMoreEnd(true)
        }

        /** The title bar coupon button. */
        @JvmStatic
        fun onCouponButtonClick(fragment: CartFragmentV2, view: View) {
            // Centred at the bottom of the window that holds llBottom.
            fragment.mUseCouponPopupWindow?.showAtLocation(
                fragment.llBottom, android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL, 0, 0
            )
        }

        /** Checkout button. */
        @JvmStatic
        fun onCheckoutButtonClick(fragment: CartFragmentV2, view: View) {
            fragment.handleCheckout()
        }

        /** Select all: checks every row, or unchecks them all when all are checked. */
        @JvmStatic
        fun onSelectAllClick(fragment: CartFragmentV2, view: View) {
            // Invalid rows are never sent; with no valid row left, the tap does nothing.
            val all = fragment.allItems().filter { !it.isInvalidProduct }
            if (all.isEmpty()) return
            // Sends the box's state after the tap: an unchecked box that is tapped gives true,
            // which checks every valid row.
            fragment.active(fragment.cbSelectAll?.isChecked == true, all)
        }

        /** PayPal button. */
        @JvmStatic
        fun onPaypalButtonClick(fragment: CartFragmentV2, view: View) {
            // With nothing checked, the tap does nothing.
            if (fragment.checkedItems().isEmpty()) return
            CartPaypalClickHandler(fragment).invoke(view)
        }

        /** Floating coupon: the coupons that apply to the checked rows. */
        @JvmStatic
        fun onCouponFloatingClick(fragment: CartFragmentV2, view: View) {
            // The dialog gets the last stored list, which is null if none has arrived yet.
            val dialog = CouponsDialogFactory.invoke()
            dialog.bindData(fragment.couponList)
            showDialog(dialog, fragment.childFragmentManager)
            // Each opening reports a CTR click.
            fragment.viewModel.reportCtrEvent(action = com.zalleren.android.analytics.bean.ECtrLogAction.CLICK)
        }

        /** Go to top. */
        @JvmStatic
        fun onGoTopClick(fragment: CartFragmentV2, view: View) {
            fragment.recyclerView?.scrollToPosition(0)
            fragment.resetGoTopViewState()
        }

        /** The coupon list of the cart: the floating coupon shows the best saving. */
        @JvmStatic
        fun onCouponList(fragment: CartFragmentV2, pair: Pair<String?, List<MultiItemEntity>>) {
            // Stored before the view check, so the coupon dialog has the list even when the
            // floating view is missing.
            fragment.couponList = pair.second
            val view = fragment.couponFloatingView ?: return
            // handleCouponsLogic posts the list before it stores the cart isSwitchCartUI reads
            view.post {
                // The view is hidden when the switched cart UI is off or there are no coupons.
                if (!fragment.viewModel.isSwitchCartUI() || pair.second.isEmpty()) {
                    view.visibility = View.GONE
                    return@post
                }
                view.visibility = View.VISIBLE
                // A null or empty first value shows the unavailable state; otherwise that value is
                // shown as the available saving.
                if (pair.first.isNullOrEmpty()) {
                    view.refreshState(CouponFloatingView.CouponFloatingType.COUPON_UNAVAILABLE)
                } else {
                    view.refreshState(CouponFloatingView.CouponFloatingType.COUPON_AVAILABLE, pair.first)
                }
            }
        }

        /** Back from sign in: the cart is reloaded and checkout resumes (isLoginBack). */
        @JvmStatic
        fun onLoginResult(fragment: CartFragmentV2, result: ActivityResult) {
            // Only a non-OK result clears the resume flag; the cart reloads either way.
            if (result.resultCode != Activity.RESULT_OK) {
                fragment.isLoginBack = false
            }
            fragment.fetchCart()
        }

        /** Back from checkout or PayPal: the cart is reloaded. */
        @JvmStatic
        fun onCheckoutResult(fragment: CartFragmentV2, result: ActivityResult) {
            // The result itself is ignored.
            fragment.fetchCart()
        }

        /** Delete dialog: remove. */
        @JvmStatic
        fun onDeleteConfirm(dialog: CommonDialog, fragment: CartFragmentV2, items: List<CartEntity.CartItem>, view: View) {
            dialog.dismiss()
            // The first dialog closes before the second confirmation opens.
            confirmTwiceDelete(fragment, items)
        }

        /** Delete dialog: remove and move to the wish list. */
        @JvmStatic
        fun onDeleteAndFavorite(dialog: CommonDialog, fragment: CartFragmentV2, items: List<CartEntity.CartItem>, view: View) {
            dialog.dismiss()
            // The favourite events are posted straight away, without waiting for the removal to
            // finish.
            fragment.remove(items)
            fragment.moveToFavorite(items)
        }

        /** Remind dialog: go on to checkout. */
        @JvmStatic
        fun onRemindCheckout(dialog: CommonDialog, onCheckoutClick: Function0<Unit>, view: View) {
            dialog.dismiss()
            // The dialog closes before the checkout callback runs.
            onCheckoutClick()
        }

        /** A dialog's cancel or close. */
        @JvmStatic
        fun onDialogDismiss(dialog: CommonDialog, view: View) {
            dialog.dismiss()
        }
    }
}
