package com.zalleren.android.business.product

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.business.product.services.ProductSkuTiledModel
import com.zalleren.android.business.product.v1.SkuCustomActivity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.SkuCustomSelectInfo
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest
import com.zalleren.android.ui.view.ProductSharePosterView
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ProductReferenceManager
import com.zalleren.android.util.ShoppingCartUtil
import com.velsatia.uimodel.skeleton.SkeletonView
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import zendesk.chat.ObservationScope

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {

    private val activityCustomSkuLauncher: ActivityResultLauncher<Intent>
    private lateinit var mSharePosterView: ProductSharePosterView

    internal var productInfo: ProductEntity? = null
    var skeletonView: SkeletonView? = null
    private var skuFragment: SkuInfoBottomDialogFragment? = null
    private val mHandler: Handler
    internal val myObservationScope: ObservationScope

    fun changeBanner(skuInfo: SkuInfoValue) {
        val isContains =
            productInfo?.list?.find { it.itemType == ProductType.BANNER.ordinal }
                ?.let { data ->
                    when (data) {
                        is ProductBannerModel -> {
                            // A banner with no image list counts as not holding this SKU.
                            data.itemImgs?.let { list ->
                                list.isNotEmpty() && list.any {
                                    TextUtils.equals(
                                        it.skuInfo?.skuId, skuInfo.skuId
                                    )
                                }
                            } ?: false
                        }
                        else -> {
                            false
                        }
                    }
                } ?: false
        // The banner is only re-pointed when one of its images belongs to the chosen SKU.
        if (isContains) {
            getMAdapter().notifyBannerData(skuInfo)
        }
    }

    private fun trackWishList() {
        val map = HashMap<String, Any>()
        var lang = FileUtil.loadString("pref_language")
        if (TextUtils.isEmpty(lang)) {
            lang = "en"
        }
        // The content id joins the product id and the saved language, e.g. pid 123 with no saved
        // language gives "123_en".
        map["af_content_id"] = "${getProductId()}_${lang.lowercase(Locale.getDefault())}"
        // Currency falls back to USD and price to an empty string when product info is absent.
        map["af_currency"] = "${productInfo?.currency ?: "USD"}"
        map["af_price"] = productInfo?.salePrice ?: ""
        AppsFlyerHelper.trackEvent("af_add_to_wishlist", map)
    }

    override fun fetchAddFav(pid: String) {
        // Favorite changes for other products are ignored.
        if (getProductId() == pid) {
            refreshFavorite(true)
        }
    }

    override fun fetchRemoveFav(pid: String) {
        if (getProductId() == pid) {
            refreshFavorite(false)
        }
    }

    /**
     * Reads are synchronized, so callers on other threads see the latest assigned productInfo.
     */
    @Synchronized
    override fun getProductInfo(): ProductEntity? = productInfo

    fun handleCustomProduct(sku: Sku, productInfo: ProductInfo?, attr: String) {
        if (productInfo == null) return
        // Sku, product info and attribute string reach SkuCustomActivity through its static fields
        // rather than intent extras, so they are set before the launch.
        SkuCustomActivity.CustomeSku = sku
        val skuIntent = Intent(
            this, SkuCustomActivity::class.java
        )
        SkuCustomActivity.mPinf = productInfo
        SkuCustomActivity.mCustomString = attr
        activityCustomSkuLauncher.launch(skuIntent)
    }

    @Subscribe
    fun handleEvent(event: BusEvent) {
        when (event.eventContent) {
            "busevent_change_currency" -> {
                // On a currency change the tab fragments and the cached SKU dialog are dropped, so
                // fetchDetailData rebuilds them with prices in the new currency.
                getMAdapter().clearTabFragments()
                skuFragment = null
                fetchDetailData()
            }
            "BUSEVENT_LOGOUT" -> {
                getShoppingCartCount(0)
                getViewModel().fetchVipRuleInfo()
            }
            "busevent_login_success" -> {
                getMAdapter().notifyNewCoupon()
                getViewModel().productItemReviewsEvent.value =
                    ItemReviewsParams(pid = getProductId(), 1)
                ZeusCartstoreGetRequest(object : RequestResultListener {
                    override fun onSuccess(requestType: RequestType?, data: Any?) {
                        if (data is PartialCheckoutShoppingCartListBean) {
                            // The cart total is kept globally as a string as well as shown in the
                            // badge.
                            Constants.CART_COUNT = data.total_results.toString()
                            getShoppingCartCount(data.total_results)
                        }
                    }
                }).get(ShoppingCartUtil.getPreorderId(), "1", true)
                getViewModel().fetchVipRuleInfo()
            }
            "BUS_REFRESH_TILE_SKU_INPUT" -> {
                (event.data as? ProductEntity)?.let {
                    // A refreshed entity replaces local and adapter state only for this product,
                    // and its skuModel is copied into the tiled SKU item when present.
                    if (it.pId == getProductId()) {
                        productInfo = it
                        getMAdapter().pInfo = it
                        getMAdapter().data.find {
                            it.itemType == ProductType.SKU.ordinal
                        }?.let { data ->
                            if (data is ProductSkuTiledModel) {
                                it.skuModel?.let { skuModel ->
                                    data.skuModel = skuModel
                                }
                            }
                        }
                    }
                }
                getMAdapter().notifyTiledSku()
            }
            "LIKE_REVIEW" -> {
                val reviewId = event.getData("reviewId")
                val isLike = event.getData("isLike")
                val reviewLike = event.getData("reviewLike")
                // reviewId may be null, so the cast is to Int?; isLike must be a Boolean and
                // reviewLike an Int, otherwise the event is ignored.
                if ((reviewId == null || reviewId is Int) && isLike is Boolean && reviewLike is Int) {
                    updateLike(reviewId as Int?, isLike, reviewLike)
                }
            }
            "CHANGE_BANNER" -> {
                val istContains = event.getData("skuInfoValue")
                val pid = event.getData("pid") as? String
                // An event with no pid applies to whatever product this page shows; otherwise the
                // pid must match this product.
                if (pid.isNullOrEmpty() || pid == getProductId()) {
                    (istContains as? SkuInfoValue)?.let {
                        changeBanner(it)
                    }
                }
            }
            "CHANGE_SKU_INFO" -> {
                val pInfo = (event.getData("productEntity") as? ProductEntity)
                // Only an entity for this product replaces the current one before the SKU click
                // logic runs.
                if (pInfo != null && pInfo.pId == getProductId()) {
                    productInfo = pInfo
                    getMAdapter().pInfo = pInfo
                    skuClick(pInfo)
                }
            }
            "CHANGE_PRICE" -> {
                val salePrice = event.getData("salePrice")
                val originPrice = event.getData("originPrice")
                val pid = event.getData("pid") as? String
                if (pid.isNullOrEmpty() || pid == getProductId()) {
                    // Both prices must arrive as Double, or the banner price is left unchanged.
                    if (null != salePrice && salePrice is Double && null != originPrice && originPrice is Double) {
                        getMAdapter().notifySalePrice(salePrice, originPrice)
                    }
                }
            }
            "ADD_CART_SUCCESS" -> {
                (event.getData("ProductAddCartEntity") as? ProductAddCartEntity)?.let {
                    if (it.pid == getProductId()) {
                        addToCartSuccess(it, false)
                    }
                }
            }
            "ON_CHANGE_BANNER" -> {
                val bannerImage = event.getData("bannerImage")
                val pid = event.getData("pid") as? String
                if ((pid.isNullOrEmpty() || pid == getProductId()) && bannerImage != null && bannerImage is ProductItemEntity.ProductItemImage) {
                    val pos = event.getData("pos")
                    // The banner position is optional; the image callback still runs without it.
                    if (pos is Int) {
                        changeBanner(pos)
                    }
                    onProductBannerChangeListener(bannerImage)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // 10087 refreshes favorites and coupons, 10090 reloads reviews, and 10088 refreshes
            // coupons only.
            10087 -> {
                fetchFavoriteData()
                getMAdapter().notifyNewCoupon()
            }
            10090 -> {
                fetchReviewList()
            }
            10088 -> {
                getMAdapter().notifyNewCoupon()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zalleren.android.R.layout.actvity_product_detail_v2)
        // Opening is tracked before any view setup, using the product id alone.
        ProductDetailTrackHelper.trackOpenProduct(getProductId())
        mSharePosterView = findViewById(com.zalleren.android.R.id.productSharePosterView)
        initTitleBar()
        initView()
        initRecyclerView()
        initEvent()
        initSkeletonView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending handler callbacks are removed so none run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null)
        // The shared prm code is cleared so it does not carry into the next product opened.
        ProductReferenceManager.getInstance().productReference?.prmCode = null
        // Cancelling the scope stops its observers once the page is gone.
        myObservationScope.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The cart count and favorite state are refreshed on every return, since other screens may
        // have changed them.
        getShoppingCartCount()
        refreshFavoriteStatus()
    }

    fun refreshCustomSku(selectCustomInfo: SkuCustomSelectInfo) {
        productInfo?.salePrice = selectCustomInfo.price
        productInfo?.let {
            // An empty skuMap stops here, but salePrice has already been replaced. A null skuMap
            // does not return and just skips the loop.
            if (it.skuModel?.skuMap?.isEmpty() == true) {
                return
            }
            it.skuModel?.skuMap?.entries?.forEach { entry ->
                changeCustomSkuInfo(entry, selectCustomInfo)
            }
            // Attributes of every selected SKU are merged in selection order into one map; a later
            // SKU with the same key overwrites an earlier one.
            val selectSkus = it.skuModel?.selectSkus ?: mutableListOf()
            if (selectSkus.isNotEmpty()) {
                val attr = linkedMapOf<String, Any?>()
                selectSkus.forEach { data ->
                    val mapSku = mapperSkuAttr(data)
                    attr.putAll(mapSku)
                }
                val model = ProductItemPriceParams(pid = getProductId(), attr = attr)
                // One params object drives both the attribute-info request and the price request,
                // and its attr is kept for fast add-to-cart.
                getViewModel().productSkuAttrInfoEvent.value = model
                getViewModel().productSkuItemPriceEvent.value = model
                productInfo?.cartFastAddCartSkuAttr = model.attr
            }
        }
    }

    fun resetProcessingTime() {
        // Clearing the event resets processing time until a new full selection is made.
        getViewModel().productSkuAttrInfoEvent.value = null
    }

    fun skuClick(productInfo: ProductEntity?, skuInfo: SkuInfoValue? = null) {
        skuInfo?.let {
            changeBanner(it)
        }
        val selectSkus = productInfo?.skuModel?.selectSkus ?: mutableListOf()
        // With nothing selected, the tiled SKU view is only refreshed and no price request is
        // sent.
        if (selectSkus.isEmpty()) {
            getMAdapter().notifyTiledSku(true)
        } else {
            val attr = linkedMapOf<String, Any?>()
            selectSkus.forEach {
                val mapSku = mapperSkuAttr(it)
                attr.putAll(mapSku)
            }
            val model = ProductItemPriceParams(pid = getProductId(), attr = attr)
            // The default SKU position is refreshed before the events fire, so observers see the
            // current selection.
            productInfo?.skuModel?.refreshSkuDefaultPosition(selectSkus)
            getViewModel().skuCoverUrl.value = productInfo?.coverImage ?: ""
            // Attribute info is requested only once every SKU dimension is chosen; otherwise only
            // the tiled SKU view is redrawn.
            if (isSelectAll()) {
                getViewModel().productSkuAttrInfoEvent.value = model
            } else {
                getMAdapter().notifyTiledSku()
            }
            // The price request is sent for partial selections as well.
            getViewModel().productSkuItemPriceEvent.value = model
        }
    }

    override fun trackProperties(): MutableMap<String, Any> =
        mutableMapOf<String, Any>().also {
            it["pid"] = getProductId()
            it["prm"] = getPrmCod()
        }

    /**
     * 点赞判定结果
     * @param reviewId
     * @param isLike 是否点赞
     * @param reviewLike 评论点赞数
     */
    fun updateLike(reviewId: Int?, isLike: Boolean?, reviewLike: Int) {
        // indexOfFirst gives -1 when no reviews section exists; nothing is then changed.
        val position = getMAdapter().data.indexOfFirst { it.itemType == ProductType.REVIEWS_AND_QA.ordinal }
        if (position != -1) {
            if (getMAdapter().data[position] is ProductReviewQaModel
                && (getMAdapter().data[position] as ProductReviewQaModel).reviews.size > 0
            ) {
                val data = (getMAdapter().data[position] as ProductReviewQaModel).reviews.firstOrNull {
                    it.reviewId == reviewId
                }
                data?.let {
                    it.like = isLike
                    // A reviewLike of -1 means no count was supplied, so the local count moves by
                    // one instead: 5 likes becomes 6 on a like, or 4 on an unlike. A null count
                    // stays null.
                    if (reviewLike != -1) {
                        it.reviewLike = reviewLike
                    } else {
                        if (isLike == true) {
                            it.reviewLike = it.reviewLike?.plus(1)
                        } else {
                            it.reviewLike = it.reviewLike?.minus(1)
                        }
                    }
                }
                // The reviews row is redrawn even when no review matched the id.
                getMAdapter().notifyItemChanged(position)
            }
        }
    }
}
