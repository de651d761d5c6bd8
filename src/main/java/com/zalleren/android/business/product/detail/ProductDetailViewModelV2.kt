/*
 * Loads one product for the detail page and splits it into per-card LiveData. initFetchData runs
 * the combined item/details fetch; on success bindProduct fills productInfo and the summary,
 * banner, basic, price, SKU and detail models, and then the delivery-time and SKU-specific price
 * requests are sent. Those follow-up calls, and add-to-cart, build their parameters from
 * findSelectedSkuMap, which reads the isSelected flags in productSkuInfoModel, so they reflect
 * whatever the SKU card has marked at the moment of the call. productId, edmKey and defaultSku
 * must be set before initFetchData, because each request reads them when it is built. Favourite
 * state, reviews, recommendation lists and collections run as separate requests, and each posts
 * only to its own LiveData.
 */
package com.zalleren.android.business.product.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.product.common.EProductStatus
import com.zalleren.android.business.product.common.ProductSkuHelper
import com.zalleren.android.business.product.detail.models.ProductBannerInfoModel
import com.zalleren.android.business.product.detail.models.ProductBasicInfoModel
import com.zalleren.android.business.product.detail.models.ProductCollectionModel
import com.zalleren.android.business.product.detail.models.ProductDeliveryTimeModel
import com.zalleren.android.business.product.detail.models.ProductDetailInfoModel
import com.zalleren.android.business.product.detail.models.ProductMatchRecommendModel
import com.zalleren.android.business.product.detail.models.ProductPriceInfoModel
import com.zalleren.android.business.product.detail.models.ProductReviewsInfoModel
import com.zalleren.android.business.product.detail.models.ProductSkuInfoModel
import com.zalleren.android.business.product.detail.models.ProductSummaryInfoModel
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductCombineSaleRepo
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.entity.product.CombineSaleProductEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.business.product.services.emitFavoriteStatus
import com.zalleren.android.business.product.services.fetchProductItemInfo
import com.zalleren.android.business.product.processingTime
import com.zalleren.android.business.product.shippingTime
import com.zalleren.android.business.product.services.hasFavoriteProductFlow
import com.zalleren.android.util.FileUtil
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.util.BrowseHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 商品详情页(新) ViewModel: fetches the product once and splits it into the models each card of
 * ProductDetailActivity observes. The SKU choice lives in [productSkuInfoModel] (the card marks the
 * selected values); price, delivery time and add-to-cart read it through [findSelectedSkuMap].
 */
class ProductDetailViewModelV2 : ViewModel() {

    /**
     * A single repository instance backs the product, price, stock and cart calls here, and it is
     * also handed to fetchProductItemInfo.
     */
    private val repository = ProductCombineSaleRepo()

    /**
     * Read when each request's parameters are built, so changing it after a call affects only
     * later calls.
     */
    var productId = ""
    var edmKey = ""
    /**
     * When not empty, this decides the preselection in buildSkuModel on its own: a value is
     * selected only if its skuAvailable key equals this string.
     */
    var defaultSku = ""

    /**
     * Set only by a successful load; addBrowseHistory does nothing while it is null.
     */
    var productInfo: ProductItemEntity? = null
        private set

    /**
     * The same instance is posted to skuResource, so selection changes made by the SKU card are
     * what findSelectedSkuMap reads here.
     */
    var productSkuInfoModel: ProductSkuInfoModel? = null
        private set

    val productSummaryResource = MutableLiveData<ProductSummaryInfoModel?>()
    val bannerResource = MutableLiveData<ProductBannerInfoModel?>()
    val productBasicInfoResource = MutableLiveData<ProductBasicInfoModel?>()
    val priceInfoResource = MutableLiveData<ProductPriceInfoModel?>()
    val skuResource = MutableLiveData<ProductSkuInfoModel?>()
    val deliveryTimeResource = MutableLiveData<ProductDeliveryTimeModel?>()
    val detailResource = MutableLiveData<ProductDetailInfoModel?>()
    val reviewsResource = MutableLiveData<ProductReviewsInfoModel?>()
    val collectionResource = MutableLiveData<ProductCollectionModel?>()
    /**
     * Null until the status call succeeds; toggleProductFavorite treats anything but true as not
     * favourite, so a click before the status arrives sends an add.
     */
    val favoriteResource = MutableLiveData<Boolean?>()
    val addToCartResource = MutableLiveData<ProductAddCartEntity?>()
    val recommendResource = MutableLiveData<List<MultiItemEntity>?>()
    /**
     * Set with value rather than postValue in initFetchData, so initFetchData must be called on
     * the main thread.
     */
    val recommendRefreshResource = MutableLiveData<Boolean>()
    val recentlyResource = MutableLiveData<ProductMatchRecommendModel?>()
    /**
     * Exposed read-only through getMatchRecommendResource, whereas recentlyResource is public and
     * also has a read-only getter.
     */
    private val matchRecommendResource = MutableLiveData<ProductMatchRecommendModel?>()

    fun getMatchRecommendResource(): LiveData<ProductMatchRecommendModel?> = matchRecommendResource

    /**
     * The public property recentlyResource already produces a getRecentlyResource() getter on the
     * JVM, so this function needs a different JVM name.
     */
    @JvmName("recentlyResourceData")
    fun getRecentlyResource(): LiveData<ProductMatchRecommendModel?> = recentlyResource

    /**
     * Loads the product; [favoriteProductId] is a product the user asked to favourite before
     * signing in, added once the page reloads after the login.
     */
    fun initFetchData(favoriteProductId: String? = null) {
        // The product load runs in its own coroutine; the calls after this launch start at once
        // without waiting for it.
        viewModelScope.launch {
            // fetchProductItemInfo emits into this flow's collector; catch turns an exception
            // thrown upstream into an ERROR resource, so the collector still runs.
            flow<Resource<CombineSaleProductEntity>> {
                fetchProductItemInfo(
                    repository.productItemGet(productId, edmKey),
                    repository.productDetails(productId),
                    repository,
                    productId
                )
            }
                .catch { emit(Resource.error(it, null)) }
                .collect { resource ->
                    if (resource.status != Status.SUCCESS) {
                        // Only ERROR posts null to the summary; any other non-success status is
                        // skipped without posting.
                        if (resource.status == Status.ERROR) productSummaryResource.postValue(null)
                        return@collect
                    }
                    // A success without a product item is dropped: nothing is posted and the
                    // follow-up calls are not made.
                    val item = resource.data?.productEntity?.productItem ?: return@collect
                    bindProduct(item)
                    // Both follow-ups run after bindProduct has stored productSkuInfoModel, so
                    // findSelectedSkuMap already sees the preselected values; called earlier, they
                    // would send an empty map.
                    fetchItemsOverseaSkuData()
                    fetchProductItemPrice()
                }
        }
        // The pending favourite is always sent as an add; its result is posted only if that id
        // equals this page's productId.
        if (!favoriteProductId.isNullOrEmpty()) {
            doFavoriteRequest(favoriteProductId, false)
        }
        fetchFavoriteStatus()
        fetchReviews()
        recommendRefreshResource.value = true
        fetchRecommend()
    }

    /**
     * Every card model comes from this one item; productInfo is set first, and the SKU model is
     * stored in the field before it is posted.
     */
    private fun bindProduct(item: ProductItemEntity) {
        productInfo = item
        productSummaryResource.postValue(ProductSummaryInfoModel().apply {
            productInfo = item
            // Reachability is checked first, so an unreachable product reports
            // COUNTRY_NOT_REACHABLE even when it is also out of stock or discontinued.
            productStatus = when {
                !item.isReachable() -> EProductStatus.COUNTRY_NOT_REACHABLE
                item.getItemStatusType() == ProductItemEntity.ProductItemStatusType.OUTOFSTOCK ||
                    item.getItemStatusType() == ProductItemEntity.ProductItemStatusType.DISCONTINUED ->
                    EProductStatus.NO_STOCK_OR_DISCONTINUED
                else -> EProductStatus.NORMAL
            }
        })
        bannerResource.postValue(ProductBannerInfoModel().apply {
            mainImgUrl = item.mainImgUrl ?: ""
            bannerList = item.itemImgs.orEmpty()
            bannerShape = item.formatPictureShapeType()
            videoUrl = item.simpleVideo?.videoUrl
            videoSnapshotUrl = item.simpleVideo?.snapshotUrl
        })
        productBasicInfoResource.postValue(ProductBasicInfoModel().apply {
            productName = item.optimizedItemName ?: item.displayText ?: ""
            productId = this@ProductDetailViewModelV2.productId
        })
        // This is the item's own price, with no discount text; a successful fetchProductItemPrice
        // later replaces it. A missing price is formatted as 0.0 rather than left blank.
        priceInfoResource.postValue(ProductPriceInfoModel().apply {
            salePrice = (item.salePrice ?: 0.0).textSymbolLeftPrice(item.currency)
            crossPrice = (item.originalPrice ?: 0.0).textSymbolLeftPrice(item.currency)
        })
        val skuModel = buildSkuModel(item)
        productSkuInfoModel = skuModel
        skuResource.postValue(skuModel)
        detailResource.postValue(ProductDetailInfoModel().apply { detailContent = item.descUrl ?: "" })
    }

    /**
     * One group per attribute; a value is preselected from the page's sku extra ("skuId_valueId")
     * or the product's default sku, and carries the values its choice rules out (DISTRIBUTE) or
     * leaves open (STOCK).
     */
    private fun buildSkuModel(item: ProductItemEntity): ProductSkuInfoModel {
        val model = ProductSkuInfoModel()
        model.availableSkus = item.getAvailableSkus()
        // Computed once per product and copied into every value; it decides which of the two maps
        // each value receives.
        val saleType = ProductSkuHelper.ESkuSaleType.typeOf(item.salesType)
        item.skus?.forEach { group ->
            val hasImage = group.values?.any { !it.skuImg.isNullOrEmpty() } == true
            val groupInfo = ProductSkuInfoModel.SkuGroupItemInfo(
                if (hasImage) ProductSkuInfoModel.ESkuViewType.IMAGE else ProductSkuInfoModel.ESkuViewType.TEXT,
                group
            )
            // A group without a skuId looks up the empty key.
            val defaultValueId = item.defaultSkuMap?.get(group.skuId ?: "")
            group.values?.forEach { value ->
                val key = value.skuAvailable
                groupInfo.skuInfoList.add(ProductSkuInfoModel.SkuViewInfo().apply {
                    skuName = value.name ?: ""
                    skuImageUrl = value.skuImg ?: ""
                    originSkuInfo = value
                    salesType = saleType
                    skuPrimaryKey = key
                    // Example: with defaultSku = "a", only a value keyed "a" is selected, and if
                    // no key matches, nothing is preselected even where defaultSkuMap names a
                    // value; with defaultSku empty, the value whose valueId equals
                    // defaultSkuMap[skuId] is selected.
                    isSelected = if (defaultSku.isNotEmpty()) defaultSku == key else defaultValueId == value.valueId
                    // Both branches call the same helper with the same key and differ only in the
                    // field that receives the result; any other sale type gets neither map.
                    when (saleType) {
                        ProductSkuHelper.ESkuSaleType.DISTRIBUTE ->
                            unavailableSkuMap = ProductSkuHelper.findSkuUnavailableMap(key, item)
                        ProductSkuHelper.ESkuSaleType.STOCK ->
                            availableSkuMap = ProductSkuHelper.findSkuUnavailableMap(key, item)
                        else -> {}
                    }
                })
            }
            // Groups are added in the order of item.skus, which is the order findSelectedSkuMap
            // walks them.
            model.skuList.add(groupInfo)
        }
        return model
    }

    /**
     * The chosen value of each group: group sku id -> value id; groups without a choice are left
     * out.
     */
    fun findSelectedSkuMap(): Map<String, String> {
        // Insertion order is kept, so the parameters list the groups in card order; before
        // bindProduct has run, the map is empty.
        val map = linkedMapOf<String, String>()
        productSkuInfoModel?.skuList?.forEach { group ->
            group.skuInfoList.firstOrNull { it.isSelected }?.originSkuInfo?.let {
                map[group.skuInfo.skuId ?: ""] = it.valueId ?: ""
            }
        }
        return map
    }

    /**
     * Price of the chosen combination: the promotional price when there is one, else the price,
     * with the listing price crossed out.
     */
    fun fetchProductItemPrice() {
        // The selection is captured now, so a SKU change after this call needs another call.
        val params = ProductItemPriceParams(productId, findSelectedSkuMap())
        viewModelScope.launch {
            repository.fetchProductItemPrice(params)
                .catch { emit(Resource.error(it, null)) }
                .collect { resource ->
                    val data: ProductSkuValidationEntity = resource.data ?: return@collect
                    // Nothing is posted unless the resource is a SUCCESS with data, so the earlier
                    // price stays on screen.
                    if (resource.status != Status.SUCCESS) return@collect
                    // A promotional price of 0 or below counts as none. Example: promotional 0
                    // with price 19.99 gives 19.99; promotional 15.5 gives 15.5; everything null
                    // gives 0.0.
                    val price = data.promotionalPrice?.takeIf { it > 0 } ?: data.price ?: 0.0
                    priceInfoResource.postValue(ProductPriceInfoModel().apply {
                        salePrice = price.textSymbolLeftPrice(data.currency)
                        crossPrice = (data.listingPrice ?: 0.0).textSymbolLeftPrice(data.currency)
                        // toInt() drops any fraction, so 23.7 shows as "-23%"; a discount of 0,
                        // below 0 or null shows no text.
                        showDiscount = data.promotionalDiscount?.takeIf { it > 0 }?.let { "-${it.toInt()}%" } ?: ""
                    })
                }
        }
    }

    fun fetchItemsOverseaSkuData() {
        val params = ProductItemPriceParams(productId, findSelectedSkuMap())
        viewModelScope.launch {
            repository.fetchItemsOverseaSku(params)
                .catch { emit(Resource.error(it, null)) }
                .collect { resource ->
                    if (resource.status != Status.SUCCESS) return@collect
                    val data: ProductOverseaSkuEntity = resource.data ?: return@collect
                    // the rows read as the quick add-to-cart sheet's: "Processing time 1-3 Business days",
                    // "Shipping time: Standard Shipping 7-15 Business days"
                    val app = BoxApplication.getInstance()
                    // The same business-days word is appended to both numbers.
                    val days = app.getString(R.string.business_days)
                    val process = data.processTime?.progressTime
                    val ship = data.shipInfo?.shippingTime
                    deliveryTimeResource.postValue(ProductDeliveryTimeModel().apply {
                        // An empty or missing time leaves that row's text empty; the last argument
                        // is true only when the value is exactly "1".
                        processingTimeText = if (process.isNullOrEmpty()) "" else
                            app.getString(R.string.ProcessingTime).processingTime("$process $days", process == "1")
                        // A colon is appended to the label before the helper adds the time and the
                        // method title, which becomes an empty string when missing.
                        shippingTimeText = if (ship.isNullOrEmpty()) "" else (app.getString(R.string.ShippingTime) + ":")
                            .shippingTime("$ship $days", data.shipInfo?.shippingMethodTitle ?: "", ship == "1")
                    })
                }
        }
    }

    fun fetchAddToCartRequest() {
        // Always one unit, with edmKey passed as the discount key and the two zero arguments
        // passed the same way on every add.
        val params = ProductAddCartParams(productId, findSelectedSkuMap(), 1, 0, 0, discountKey = edmKey)
        viewModelScope.launch {
            repository.fetchProductAddToCart(params)
                .catch { emit(Resource.error(it, null)) }
                .collect { resource ->
                    when (resource.status) {
                        // ERROR posts null so observers hear back on both outcomes; LOADING posts
                        // nothing.
                        Status.SUCCESS -> addToCartResource.postValue(resource.data)
                        Status.ERROR -> addToCartResource.postValue(null)
                        else -> {}
                    }
                }
        }
    }

    /**
     * Only a successful status is posted; otherwise favoriteResource keeps its value. The sid is
     * read from the stored preferences each time the request is built.
     */
    private fun fetchFavoriteStatus() {
        val request = LitbVelaService.with().path("vela.user.favorite.isMy")
            .parameters(listOf("item_id" to productId, "sid" to FileUtil.loadString("pref_sid")))
        viewModelScope.launch {
            flow<Resource<Boolean>> { hasFavoriteProductFlow(request) }
                .collect { if (it.status == Status.SUCCESS) favoriteResource.postValue(it.data) }
        }
    }

    /**
     * [isFavorite] is the state before the click: true removes the product, false adds it.
     */
    fun doFavoriteRequest(productId: String, isFavorite: Boolean) {
        // The productId parameter shadows the property, and the request uses the parameter.
        val request = LitbVelaService.with()
            .path(if (isFavorite) "vela.user.favorite.remove" else "vela.user.favorite.add")
            .parameters(listOf("item_id" to productId, "sid" to FileUtil.loadString("pref_sid")))
        viewModelScope.launch {
            flow<Resource<Boolean>> { emitFavoriteStatus(request, isFavorite to productId) }
                .collect {
                    // A result for any other product id is not posted, so this page's favourite
                    // state changes only for its own product.
                    if (it.status == Status.SUCCESS && productId == this@ProductDetailViewModelV2.productId) {
                        favoriteResource.postValue(it.data)
                    }
                }
        }
    }

    fun toggleProductFavorite() {
        doFavoriteRequest(productId, favoriteResource.value == true)
    }

    private fun fetchReviews() {
        // Only the first page of two reviews is requested for the card.
        val wrapper = LitbService.with().path(LitbApi.PRODUCT_ITEM_REVIEWS)
            .parameters(listOf("pid" to productId, "page_no" to 1, "page_size" to 2))
        viewModelScope.launch {
            // A thrown call, or a null body or info, ends the coroutine without posting, so
            // reviewsResource keeps its value.
            val entity = withContext(Dispatchers.IO) {
                runCatching {
                    wrapper.asyncIO<ProductItemReviewEntity>()?.info
                }.getOrNull()
            } ?: return@launch
            reviewsResource.postValue(
                ProductReviewsInfoModel(entity.totalResults ?: 0, entity.noContentCount ?: 0, entity.reviewAvgRating).apply {
                    // Each review is kept both raw and mapped, in the same order in both lists.
                    entity.reviews?.forEach { review ->
                        originNetReviewList.add(review)
                        reviewList.add(ProductReviewsInfoModel.ReviewItemInfo().apply {
                            reviewId = review.reviewId
                            userName = review.customerName ?: ""
                            reviewRating = review.reviewRating ?: 0f
                            comment = review.reviewText ?: ""
                            commentTime = review.formatedDate ?: ""
                            review.reviewImgs?.let { imgList.addAll(it) }
                            likeCount = review.reviewLike ?: 0
                            // A null isLike counts as not liked.
                            isLike = review.isLike == true
                        })
                    }
                })
        }
    }

    private fun fetchRecommend() {
        // Posts null; no recommendation request is made here.
        recommendResource.postValue(null)
    }

    fun getMatchProduct() {
        // Both lists go through fetchRecommendItems and differ only in path and target.
        fetchRecommendItems(LitbApi.GET_PRODUCT_MATCH_RECOMMEND, matchRecommendResource)
    }

    fun getRecentlyViewed() {
        fetchRecommendItems("/boughttogethers/recentlyview/get", recentlyResource)
    }

    fun loadCollections() {
        val wrapper = LitbService.with().path(LitbApi.GET_COLLECTION).parameters(listOf("item_id" to productId))
        viewModelScope.launch {
            val entity = withContext(Dispatchers.IO) {
                runCatching {
                    wrapper.asyncIO<ProductRecommendEntity>()?.info
                }.getOrNull()
            }
            // Posts null when the call fails, so the observer hears back either way; unlike
            // fetchRecommendItems, an empty item list is still wrapped.
            collectionResource.postValue(entity?.let { ProductCollectionModel(it.items) })
        }
    }

    private fun fetchRecommendItems(path: String, target: MutableLiveData<ProductMatchRecommendModel?>) {
        val wrapper = LitbService.with().path(path).parameters(listOf("item_id" to productId))
        viewModelScope.launch {
            val entity = withContext(Dispatchers.IO) {
                runCatching {
                    wrapper.asyncIO<ProductRecommendEntity>()?.info
                }.getOrNull()
            }
            // An empty or missing list posts null, the same as a failed call, so observers see
            // null both for failure and for nothing to show.
            target.postValue(entity?.items?.takeIf { it.isNotEmpty() }?.let { ProductMatchRecommendModel(it) })
        }
    }

    /**
     * Records the page in the local browse history once the product has loaded.
     */
    fun addBrowseHistory() {
        // Before the product has loaded there is nothing to record.
        val item = productInfo ?: return
        // The USD sale price is stored as a string, using 0.0 when it is missing.
        BrowseHistory.getInstance().update(productId, (item.salePriceUsd ?: 0.0).toString())
    }
}
