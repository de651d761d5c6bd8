/*
 * Serves the product detail data as LiveData: most methods start a request when observed and emit
 * one Resource built from the result, and a thrown or failed call becomes an ERROR resource
 * carrying the response's error message, if there is one. fetchProductItemInfo reshapes the
 * combined product load, marking default SKU positions and building the page's row list before it
 * re-emits. The price, stock, cart and delivery-SKU calls adapt ProductCombineSaleRepo flows.
 * Namespace switches are answered synchronously from values stored under the namespace plus the
 * attribute name.
 */
package com.zalleren.android.business.product.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.business.review.ReviewTogetherRepository
import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.entity.product.CombineSaleProductEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductFastDeliveryEntity
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.MyAlsoLikeEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.entity.product.RecommendTabsEntity
import com.zalleren.android.entity.product.SupportCodInfo
import com.zalleren.android.request.NameSpaceAttrName
import com.zalleren.android.util.FileUtil
import kotlinx.coroutines.flow.flow

/**
 * 商品详情数据: the product (vela item, details, delivery skus) as a ProductEntity, its reviews,
 * recommendations, price, stock, favourite state and add-to-cart. The product, price, stock and
 * cart calls are ProductCombineSaleRepo's; namespace switches are read from what NameSpaceManager
 * stored.
 */
class ProductDetailRepository {

    private val combineSaleRepo = ProductCombineSaleRepo()

    private val reviewRepository = ReviewTogetherRepository()

    /**
     * [defaultSkuMap] (sku id -> value id) preselects those values; [apis] names the calls the
     * page needs — the item and its details are always fetched.
     */
    fun fetchProductItemInfo(
        productId: String,
        edmKey: String,
        defaultSkuMap: Map<String, String>?,
        apis: ArrayList<String>
    ): LiveData<Resource<ProductEntity>?> = liveData {
        // Each resource is re-emitted with the same status and throwable, so LOADING and ERROR
        // pass through along with whatever entity they carry.
        flow<Resource<CombineSaleProductEntity>> {
            fetchProductItemInfo(
                combineSaleRepo.productItemGet(productId, edmKey),
                combineSaleRepo.productDetails(productId),
                combineSaleRepo,
                productId
            )
        }.collect { resource ->
            val entity = resource.data?.productEntity
            // For each group named in defaultSkuMap, defaultPosition becomes the index of the
            // matching value. Example: {colour: v2} with values [v1, v2] gives 1; an id with no
            // match (-1) leaves the position unchanged.
            entity?.skuModel?.skuMap?.values?.forEach { group ->
                val valueId = defaultSkuMap?.get(group?.skuId ?: "") ?: return@forEach
                val index = group?.values?.indexOfFirst { it.valueId == valueId } ?: -1
                if (index >= 0) group?.defaultPosition = index
            }
            // The page's rows: the title, then the SKU row the adapter draws the choice in.
            entity?.let { it.list = listOfNotNull(it.titleInfo, it.skuModel?.let { sku -> ProductSkuTiledModel(it, sku) }) }
            emit(Resource(resource.status, entity, resource.throwable))
        }
    }

    /**
     * The map only widens the type to a nullable Resource; each value passes through unchanged.
     */
    fun fetchItemReviews(params: ItemReviewsParams): LiveData<Resource<ProductItemReviewEntity>?> =
        reviewRepository.fetchItemReviews(params).map<Resource<ProductItemReviewEntity>, Resource<ProductItemReviewEntity>?> { it }

    /**
     * "You may also like": the items bought with this one (vela item.ultimatelybuy.get), six to a
     * page.
     */
    fun fetchHotProduct(params: ItemReviewsParams): LiveData<Resource<MutableList<ProductMultiModel>>?> = liveData {
        // A thrown call becomes null and ends in the error branch with a null message.
        val result = runCatching {
            LitbVelaService.with().path("vela.item.ultimatelybuy.get")
                .parameters(listOf("item_id" to params.productId, "page_no" to params.pageNo, "page_size" to params.pageSize))
                .asyncIO<MyAlsoLikeEntity>()
        }.getOrNull()
        if (result != null && result.isSuccess) {
            val list = mutableListOf<ProductMultiModel>()
            // The list holds at most one row, and none when the mapping yields null; even an empty
            // list is emitted as success.
            ProductYouAlsoLikeModel.map(result.info?.ultimatelyBuy?.items)?.let { list.add(ProductYouAlsoLikeModel(it)) }
            emit(Resource.success(list))
        } else {
            emit(Resource.error(Throwable(result?.errorMsg), null))
        }
    }

    fun fetchFavoriteProduct(pair: Pair<Boolean, String>): LiveData<Resource<Boolean>?> = liveData {
        flow<Resource<Boolean>> { emitFavoriteStatus(favoriteRequest(pair), pair) }.collect { emit(it) }
    }

    /**
     * [pair] is (favourite now, product id): a favourite is removed, anything else added.
     */
    suspend fun fetchFavorite(pair: Pair<Boolean, String>): Boolean {
        // Returns false unless a SUCCESS resource carried true; when there are several successes,
        // the last one decides.
        var result = false
        flow<Resource<Boolean>> { emitFavoriteStatus(favoriteRequest(pair), pair) }.collect {
            if (it.status == Status.SUCCESS) result = it.data == true
        }
        return result
    }

    private fun favoriteRequest(pair: Pair<Boolean, String>) = LitbVelaService.with()
        .path(if (pair.first) "vela.user.favorite.remove" else "vela.user.favorite.add")
        .parameters(listOf("item_id" to pair.second, "sid" to FileUtil.loadString("pref_sid")))

    fun fetchHasFavoriteProduct(productId: String): LiveData<Resource<Boolean>?> = liveData {
        val request = LitbVelaService.with().path("vela.user.favorite.isMy")
            .parameters(listOf("item_id" to productId, "sid" to FileUtil.loadString("pref_sid")))
        flow<Resource<Boolean>> { hasFavoriteProductFlow(request) }.collect { emit(it) }
    }

    fun fetchRecommendTabs(productId: Long): LiveData<Resource<RecommendTabsEntity>?> = liveData {
        val result = runCatching {
            LitbService.with().path(LitbApi.PRODUCT_TAB_LIST).parameters(listOf("item_id" to productId))
                .asyncIO<RecommendTabsEntity>()
        }.getOrNull()
        // Success can still carry null info; only a missing or unsuccessful result becomes an
        // error.
        emit(if (result != null && result.isSuccess) Resource.success(result.info) else Resource.error(Throwable(result?.errorMsg), null))
    }

    /**
     * These three adapt the ProductCombineSaleRepo flows; asLiveData starts collecting when the
     * LiveData gets an active observer.
     */
    fun fetchItemsOverseaSku(params: ProductItemPriceParams): LiveData<Resource<ProductOverseaSkuEntity?>?> =
        combineSaleRepo.fetchItemsOverseaSku(params).asLiveData()

    fun fetchProductItemPrice(params: ProductItemPriceParams): LiveData<Resource<ProductSkuValidationEntity?>?> =
        combineSaleRepo.fetchProductItemPrice(params).asLiveData()

    fun fetchProductAddToCart(params: ProductAddCartParams): LiveData<Resource<ProductAddCartEntity?>?> =
        combineSaleRepo.fetchProductAddToCart(params).asLiveData()

    fun fetchCodInfo(): LiveData<Resource<Boolean?>?> = liveData {
        val result = runCatching {
            LitbService.with().path(LitbApi.PRODUCT_SUPPORT_COD_INFO)
                .parameters(listOf("country" to FileUtil.loadString("pref_country_code3")))
                .asyncIO<SupportCodInfo>()
        }.getOrNull()
        // Only isSupport is passed on, and null info gives a success carrying null.
        emit(if (result != null && result.isSuccess) Resource.success(result.info?.isSupport) else Resource.error(Throwable(result?.errorMsg), null))
    }

    fun fetchFastDelivery(productId: String): LiveData<Resource<ProductFastDeliveryEntity?>> = liveData {
        val result = runCatching { combineSaleRepo.fetchFastRequest(productId).asyncIO<ProductFastDeliveryEntity>() }.getOrNull()
        emit(if (result != null && result.isSuccess) Resource.success(result.info) else Resource.error(Throwable(result?.errorMsg), null))
    }

    fun fetchCombineSale(productId: String): LiveData<Resource<CombineSaleInfo?>> = liveData {
        val result = runCatching {
            LitbService.with().path(LitbApi.COMBINATION_LIST).parameters(listOf("item_id" to productId))
                .asyncIO<CombineSaleInfo>()
        }.getOrNull()
        emit(if (result != null && result.isSuccess) Resource.success(result.info) else Resource.error(Throwable(result?.errorMsg), null))
    }

    fun fetchOpenLiveChatNameSpace(onSuccess: (Boolean) -> Unit, onFailure: () -> Unit) {
        // A stored switch calls onSuccess with its value; when none is stored, onFailure is
        // called.
        nameSpaceSwitch("LITB.APP", NameSpaceAttrName.OPEN_LIVECHAT)?.let(onSuccess) ?: onFailure()
    }

    /**
     * Whether sizes may show in inches.
     */
    fun getNameSpaceValue(success: (Boolean) -> Unit) {
        // A missing switch counts as false.
        success(nameSpaceSwitch("LITB.OTHER.COUNTRIES", NameSpaceAttrName.SIZE_CHART_CM_INCHES) == true)
    }

    /**
     * Whether ready-stock (fast delivery) times are shown.
     */
    fun getSkuAvailableNameSpaceValue(success: (Boolean) -> Unit) {
        success(nameSpaceSwitch("LITB.PAGE.PRODUCT", NameSpaceAttrName.READY_STOCK_TIPS) == true)
    }

    /** The stored switch (NameSpaceManager keeps namespace + attrName); null when none is stored. */
    private fun nameSpaceSwitch(namespace: String, attrName: String): Boolean? {
        val value = FileUtil.loadString(namespace + attrName)
        // Empty and missing both mean unset; "1" or "true" in any letter case means on, and any
        // other text means off. Example: "TRUE" gives true, "0" gives false, "" gives null.
        if (value.isNullOrEmpty()) return null
        return value == "1" || value.equals("true", true)
    }

    fun fetchCategoryPath(productInfo: ProductEntity?) {
        combineSaleRepo.fetchCategoryPath(productInfo)
    }

    /**
     * The product id is formatted into the path; any thrown error gives null.
     */
    suspend fun queryCategoryByPid(productId: String): BaseResultEntity<List<String>>? = runCatching {
        LitbService.with().path(String.format(LitbApi.QUERY_CATEGORY, productId)).asyncIO<List<String>>()
    }.getOrNull()
}
