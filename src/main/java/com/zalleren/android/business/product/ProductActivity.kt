package com.zalleren.android.business.product

import android.content.Intent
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
import com.zalleren.android.R
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.business.product.services.ProductCombineSaleVM
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.product.v1.NewSelectCustomSku
import com.zalleren.android.common.router.config.RouterPathEnum
import com.zalleren.android.entity.product.CombinationsInfo
import com.zalleren.android.entity.product.CombineSaleProductEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductType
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

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {
    private lateinit var combineViewModelDelegate: Lazy<ProductCombineSaleVM>
    private val combineViewModel get() = combineViewModelDelegate.value

    private var pageNo = 0
    var productInfo: ProductEntity? = null

    private lateinit var edmKeyDelegate: Lazy<String>
    internal val edmKey get() = edmKeyDelegate.value

    private lateinit var delayRouteDelegate: Lazy<String?>
    private val delayRoute get() = delayRouteDelegate.value
    private var delayRouteHandled = false

    private var skuFragment: SkuInfoBottomDialogFragment? = null

    private lateinit var defaultSkuMapDelegate: Lazy<Map<String, String>>
    private val defaultSkuMap get() = defaultSkuMapDelegate.value

    private fun onCustomSkuResult(result: ActivityResult) {
        val data = result.data
        // Results other than RESULT_OK, or results without data, leave the custom SKU untouched.
        // Missing string extras become "" and missing prices become 0.0.
        if (result.resultCode == RESULT_OK && data != null) {
            val skuValue = data.getStringExtra("custom_sku") ?: ""
            val selectedName = data.getStringExtra("custom_sku_name") ?: ""
            val selectedResult = data.getStringExtra("custom_sku_selected_result") ?: ""
            val customSkuType = data.getStringExtra("custom_sku_type") ?: ""
            val skuPrice = data.getDoubleExtra("custom_sku_price", 0.0)
            val sukPromotionalPrice = data.getDoubleExtra("custom_sku_promotioanl_price", 0.0)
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
                    // Commas go between items only. Three selections give "a,b,c" with no trailing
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

    internal fun combineItemClick(position: Int, tab: String, combineProduct: CombinationsInfo.CombineProduct) {
        combineViewModel.fetchProductItemInfo(combineProduct.productId.toString(), edmKey)

        val productInfo: Flow<Resource<CombineSaleProductEntity>> = combineViewModel.productInfo
        lifecycleScope.launch {
            // repeatOnLifecycle restarts collection each time the activity reaches STARTED and
            // cancels it when the activity stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                productInfo.collect { }
            }
        }
    }

    internal fun addToCartSuccess(data: ProductAddCartEntity?, isCombineSale: Boolean = false) {
        if (data != null) {
            if (skuFragment != null) {
                skuFragment?.dismiss()
            }
            // qty is captured before the early return and is used only by the background thread.
            val qty = (data.totalResults ?: 0).toString()
            val caution = data.messages?.firstOrNull()
            // A message in messages ends the method after its toast. The sheet is already
            // dismissed, but the animation, tracking, cart count update and refresh broadcast are
            // all skipped.
            if (caution != null) {
                toast(caution.text ?: "")
                return
            }
            data.operateMessages?.firstOrNull { it?.type == "caution" }?.apply {
                toast(text ?: "")
            }
            if (isCombineSale) {
                // The success toast is shown only when no caution operate message was toasted just
                // above, so the user never sees both.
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
            // Resetting the preorder id, storing the cart count and sending the refresh broadcast
            // run on a new background thread. qty is the string form of totalResults, and null
            // becomes "0".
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

    private fun bannerBindSkuAttr() {
        val selectArr = productInfo?.skuModel?.selectTypeSkus ?: arrayListOf()
        // With no selected SKU types there is nothing to bind, so no price or attribute request is
        // sent.
        if (selectArr.size <= 0) return
        val defaultSku = LinkedHashMap<String, String>()
        val defaultColorSku = selectArr.find { it.first == SkuTypeEnum.COLOR.type }
        selectArr.forEach {
            // The map is keyed by skuId, so a null skuId becomes the "" key and a repeated skuId
            // keeps its last valueId.
            defaultSku[it.second.skuId ?: ""] = it.second.valueId ?: ""
        }
        //check color exist swiper
        val banner = productInfo?.list?.find { it.itemType == ProductType.BANNER.ordinal } as? ProductBannerModel
        var ifColorHasImage = false
        if (banner != null && !banner.itemImgs.isNullOrEmpty()) {
            // The banner switches only when an image carries the default color's skuId and that
            // skuId is non-empty. Two empty ids never count as a match.
            ifColorHasImage = banner.itemImgs?.find { TextUtils.equals(it.skuInfo?.skuId, defaultColorSku?.second?.skuId) && !TextUtils.isEmpty(defaultColorSku?.second?.skuId) } != null
        }
        if (defaultColorSku != null && ifColorHasImage) {
            mAdapter.notifyBannerData(defaultColorSku.second)
        }
        val defaultItemPric =
            ProductItemPriceParams(productId, defaultSku)
        // Attribute info is requested only once every SKU type is selected. Otherwise the tiled
        // SKU views are refreshed instead. The price request below is sent in both cases.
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
        map: Map.Entry<Pair<Int, String>, SkuInfoEntity>,
        customInfo: SkuCustomSelectInfo,
    ) {
        val itemId = map.key.second
        val customSkuInfo = map.value
        customSkuInfo?.apply {
            val skuValue = "${name}_$itemId"
            // Only the SKU whose "name_itemId" equals the custom result's skuTypeValue is updated.
            // Each of its values receives the same custom selection and the default position
            // resets to 0.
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
        // Handling happens at most once, and only after product info exists and the route is
        // non-blank. The flag is set whatever the route is, so later calls do nothing.
        if (!delayRouteHandled && !delayRoute.isNullOrBlank() && productInfo != null) {
            if (delayRoute == RouterPathEnum.REVIEWS.path) {
                val model = mAdapter.data.find {
                    it.type == ProductType.REVIEWS_AND_QA
                } as? ProductReviewQaModel
            }
            delayRouteHandled = true
        }
    }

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

    private fun addToCart() {
        mAdapter.skuViewList?.let { skuList ->
            if (skuList.isNotEmpty()) {
                // Every INPUT-mode SKU needs non-empty text. Together with isSelectAll, this
                // decides between adding directly and opening the SKU dialog.
                val allInputSelect =
                    skuList.values.filter { it.skuMode == SkuModeType.INPUT }
                        .all { it.inputAttr.second.isNotEmpty() }
                if (isSelectAll() && allInputSelect) {
                    val inputSkuAttr = LinkedHashMap<String, String>()
                    skuList.forEach {
                        val skuMode = it.value
                        if (skuMode.skuMode == SkuModeType.INPUT) {
                            skuMode.inputAttr.let {
                                inputSkuAttr[it.first] = it.second
                            }
                        }
                    }
                    val skuAttrIemp = viewModel.productSkuAttrInfoEvent.value?.attr ?: LinkedHashMap()
                    if (skuAttrIemp.isNotEmpty()) {
                        // Selected attributes are added after the input text, so an entry with the
                        // same key from the selected attributes replaces the typed value.
                        inputSkuAttr.putAll(skuAttrIemp)
                    }
                    fetchAddToCart(inputSkuAttr)
                } else {
                    // show sku
                    showSkuDialog()
                    return
                }
            } else {
                // A product with no SKU views, or an empty SKU view map, is added with no
                // attributes.
                fetchAddToCart(LinkedHashMap())
            }
        } ?: fetchAddToCart(LinkedHashMap())
    }

    private fun fetchAddToCart(attr: Map<String, String>) {
        // Quantity falls back to 1 when the product has no default add-to-cart quantity.
        val params = ProductAddCartParams(productId, attr, productInfo?.defaultAddCartQty ?: 1, 0,0, true, edmKey, 1 , itemType(productInfo)?.cartItemType)
        viewModel.productAddToCartEvent.value = params
    }

    private fun fetchDetailData() {
        // pageNo resets to 1 whenever detail data is requested again.
        pageNo = 1
        viewModel.productIdEvent.value = ProductDetailGetParams(productId, edmKey, defaultSkuMap, SkuBottomFrom.Detail)
    }

    private fun fetchFavoriteData() {
        val checkBox = findViewById<CheckBox?>(R.id.checkBoxFav)
        val checked = checkBox?.isChecked ?: false
        // The checkbox state is sent as read. A missing checkbox counts as unchecked.
        viewModel.productFavoriteEvent.value = Pair(checked, productId)
        //record Fav
        LatestRecord.getInstance().recordFav(productInfo?.cId ?: "", productId)
        if (checked) {
            trackWishList()
        }
        // A checked box broadcasts REMOVE_FAVOURITE with this productId. Otherwise a plain
        // UPDATE_FAVOURITE is broadcast.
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

    private fun fetchReviewList() {
        viewModel.productItemReviewsEvent.value = ItemReviewsParams(productId, 1, 3)
    }

    private fun getActionBarSize(): Float {
        val styledAttributes = obtainStyledAttributes(
            intArrayOf(
                android.R.attr.actionBarSize
            )
        )
        val actionBarSize = styledAttributes.getDimension(0, 0f)
        // TypedArray must be recycled after reading. The size is 0f when the theme has no
        // actionBarSize.
        styledAttributes.recycle()
        return actionBarSize
    }

}
