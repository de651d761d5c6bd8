package com.zalleren.android.business.product

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.initTitleBar
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.ui.view.NestedParentRecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {

    private lateinit var titleBar: LinearLayout
    var productInfo: ProductEntity? = null
    private var skuFragment: SkuInfoBottomDialogFragment? = null

    private var topHeight: Int = 0

    fun showTabItems(list: List<Pair<Int, String>>?) {
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val tabCount = tabLayout?.tabCount ?: 0
        //根据不同的模块去创建tab
        val newCount = list?.size ?: 0
        // No tabs yet, so one tab is built per entry. Each tab's tag is the entry itself and its
        // click scrolls to that entry's position.
        if (tabCount == 0) {
            //创建
            list?.onEachIndexed { index, item ->
                val newTab = findViewById<TabLayout>(R.id.tabLayout)?.newTab()
                newTab?.let {
                    it.text = item.second
                    it.tag = item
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
                // Only the missing tail is appended. Existing tabs keep their old text and click
                // targets even if the list contents changed.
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


    private fun scrollToTab(pair: Pair<Int, String>, view: View) {
        val recyclerView = findViewById<NestedParentRecyclerView>(R.id.recyclerView) ?: return
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pair.first, if (pair.first == 0) 0 else topHeight)
    }

    private fun scrollToTabIndex(pair: Pair<Int, String>?, view: View) {
        val recyclerView = findViewById<NestedParentRecyclerView>(R.id.recyclerView) ?: return
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pair?.first
                ?: 0, if (pair?.first == 0) 0 else topHeight)
    }

    private fun skuDialogLiveDataObserver() {
        // Both SKU resources and the add-cart event are observed with this activity as owner, so
        // their callbacks stop when it is destroyed.
        viewModel.productSkuAttrInfoResource.observe(this) { handleSkuAttrInfo(it) }
        viewModel.productSkuItemPriceResource.observe(this) { handleSkuItemPrice(it) }
        combineViewModel.addCartEvent.observe(this) { params -> handleAddCart(params) }
    }

    private fun handleSkuAttrInfo(resource: Resource<ProductOverseaSkuEntity>) {
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                val data = resource.data
                viewModel.setOverseaCacheData(data)
                // Without SKU data the order range falls back to 1..1.
                productInfo?.qtyOrder = Pair(data?.overseaSku?.stockQuantityMin ?: 1,
                        data?.overseaSku?.stockQuantityMax ?: 1)
                val tempQuantity = productInfo?.defaultAddCartQty ?: 1
                val limitQuantity = productInfo?.qtyOrder?.first ?: 1
                // The default add-cart quantity is raised to at least the minimum order. For
                // example, a default of 1 with a minimum of 3 becomes 3, and a default of 5 with a
                // minimum of 3 stays 5.
                productInfo?.defaultAddCartQty = Math.max(tempQuantity, limitQuantity)
                productInfo?.skuModel?.run {
                    //需要定义一个sku的type显示类型 attr名字 1
                    this.colorSizeLabel = if (this.skuMap.isNullOrEmpty()) "1" else this.selectSkuTitles
                    this.shippingInfo = data?.shipInfo
                    val mode = this.skuMap?.values?.filter { it?.modeType == SkuModeType.SELECT }
                    // The real processing time is shown only when every SELECT-mode attribute has
                    // a choice, or when the product is design-only. Otherwise the "choose a SKU"
                    // tip is shown.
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
                        val oneDay = TextUtils.equals(progressTime, "1")
                        // Pre-sale items keep the product's own processing time text
                        if (product?.skuModel?.processTimeType != ProductSkuModel.ProcessTimeType.PRE_SALE
                                && processTime?.progressTime != null) {
                            // The SELECT attributes are counted again on the product's own SKU
                            // model. If they differ from the chosen count, the tip replaces the
                            // time.
                            val selectModeCount = product?.skuModel?.skuMap
                                    ?.filter { it.value?.modeType == SkuModeType.SELECT }?.size
                            val selectedCount = product?.skuModel?.selectSkus?.size
                            processText = if (selectModeCount != selectedCount && !onlyDesign) {
                                getString(R.string.ProcessingTime) +
                                        " <font color='#333333'>" +
                                        getString(R.string.shipping_time_no_sku_tip) + "</font>"
                            } else {
                                // oneDay lets processingTime pick the singular wording when the
                                // time is exactly "1".
                                processingTime(processingTitle, "$progressTime $businessDays", oneDay)
                            }
                        }
                        // When the product has no processing text, an empty string is shown
                        // instead of null.
                        processText ?: ""
                    } else {
                        getString(R.string.ProcessingTime) +
                                " <font color='#333333'>" +
                                getString(R.string.shipping_time_no_sku_tip) + "</font>"
                    }
                    this.shippingMethodTitle = data?.shipInfo?.shippingMethodTitle ?: ""
                    this.processTimeInfo = data?.processTime
                }
                // The open dialog is refreshed only while it is shown and not being dismissed, so
                // a closing fragment is left alone.
                if (skuFragment?.dialog != null && skuFragment?.isRemoving == false) {
                    skuFragment?.refreshData(productInfo?.skuModel)
                }
                // The tiled SKU view in the page is refreshed whether or not the dialog is open.
                mAdapter.notifyTiledSku()
            }
            Status.ERROR -> {
                hideLoadingDialog()
                if (skuFragment?.dialog != null && skuFragment?.isRemoving == false) {
                    // After a failed SKU lookup the dialog's submit button is re-enabled so the
                    // user can retry.
                    skuFragment?.changeSubmitViewStatus(true)
                }
            }
            Status.LOADING -> {
                showLoadingDialog()
            }
        }
    }

    private fun handleSkuItemPrice(resource: Resource<ProductSkuValidationEntity>) {
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                val data = resource.data
                var originPrice: Double? = productInfo?.salePrice
                var originAmount: Double? = productInfo?.originPrice
                // Promotional items take the promotional price and others the plain price. A null
                // value keeps the product's sale price.
                if (productInfo?.isPromotions == true) {
                    data?.promotionalPrice?.toDouble()?.apply {
                        originPrice = this
                    }
                } else {
                    data?.price?.toDouble()?.apply {
                        originPrice = this
                    }
                }
                // For example, with an original amount of 20, a listing price of 25 replaces it
                // and 15 is ignored.
                data?.listingPrice?.toDouble()?.let {
                    //忽略标价低于原价的数值
                    if (it > (originAmount ?: 0.0)) originAmount = it
                }
                // The dialog gets the currency along with the prices. The page adapter below is
                // updated whether or not the dialog is open.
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

    private fun handleAddCart(params: ProductAddCartParams) {
        // The request is fired before the collector below subscribes to the result flow.
        combineViewModel.fetchAddFavoriteProduct(params)
        val addToCart: Flow<Resource<ProductAddCartEntity>> = combineViewModel.addToCart
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // return to STARTED. Each add-cart event launches one more collector on the same flow.
            repeatOnLifecycle(state) {
                addToCart.collect { resource ->
                    when (resource.status) {
                        // Any status other than LOADING, success or error, closes the loading
                        // dialog.
                        Status.LOADING -> showLoadingDialog()
                        else -> hideLoadingDialog()
                    }
                }
            }
        }
    }

    private fun titleBarIcon(leftIcon: Int?, rightBtnIcon: Int?, rightSubBtnIcon: Int?, rightIconSize: Int? = null) {
        titleBar.initTitleBar(
                leftBtnIcon = leftIcon, hideBottomView = true,
                rightBtnIcon = rightBtnIcon,
                rightBtnClick = { view -> onCartClick(view) },
                showRightSubView = true, rightSubViewIcon = rightSubBtnIcon,
                rightSubViewClick = { view -> onMoreClick(view) },
                hideShare = true, iconSize = rightIconSize)

    }

    private fun onMoreClick(view: View) {
        // Showing a popup on a finishing or destroyed activity is skipped.
        if (isFinishing || isDestroyed) return
        morePopupWindow.elevation = 10f
        runShowBlock(view) { morePopupWindow.showAsDropDown(view) }
    }

    // Shows right away when the anchor is attached, otherwise retries shortly after
    private fun runShowBlock(view: View, showBlock: (() -> Unit)) {
        if (view.windowToken != null) {
            showBlock.invoke()
        } else {
            // A single retry after 200 ms. If the view is still detached then, the block runs
            // anyway.
            view.postDelayed({ showBlock.invoke() }, 200)
        }
    }

    private fun onCartClick(view: View) {
        // The cart is opened before the click is reported, and the report goes out whether or not
        // the cart screen starts.
        startActivity(Intent(this@ProductActivity, CartActivityV2::class.java))
        ReportUtils.sendReportEvent(
            ReportUtils.createFastAddCartEvent(
                "product_info",
                "cart",
                "cart",
                productId = productId
            ), ECtrLogAction.CLICK
        )
    }
}
