/*
 * Holds the state of a product detail page and turns the page's requests into repository calls.
 * Most requests follow one pattern: the page posts parameters to an event, and a switchMap on that
 * event calls the repository and exposes the LiveData it returns, so observers see results only
 * for the latest parameters. The sku attribute stream also keeps the last sku response, so it can
 * be replayed without a new request. VIP rule data is loaded through a presenter into
 * vipInfoResource. The shipping dialog check and the user-type report then read it together with
 * the loaded product detail.
 */
package com.zalleren.android.business.product.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.telnedor.litbcore.http.Resource
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.business.checkout.VipModel
import com.zalleren.android.business.checkout.VipPresenter
import com.zalleren.android.business.product.beans.VipRuleBean
import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductFastDeliveryEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.entity.product.RecommendTabsEntity
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.model.CartEntity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.viewmodel.SingleLiveEvent

import kotlin.Pair

import kotlinx.coroutines.launch

// The repository has its default, so the no-argument factories of ReviewResultActivity,
// FindSimilarActivity and FlashSaleActivity can make this model (they failed without it).
class ProductDetailViewModel(
    val repository: ProductDetailRepository = ProductDetailRepository()
) : ViewModel() {

    val productIdEvent = SingleLiveEvent<ProductDetailGetParams>()
    /**
     * Posting new params swaps the source, so a response still pending for an earlier product is
     * no longer forwarded once a new id is posted.
     */
    val productDetailResource: LiveData<Resource<ProductEntity>?> = productIdEvent.switchMap {
        // The endpoint list sent depends on where the page was opened: Detail asks for all five,
        // QuickCart only for the first two. Because this when is used as a value with no else, any
        // new SkuBottomFrom value needs its own branch here before the code compiles.
        val apis = when (it.fromType) {
            SkuBottomFrom.Detail -> {
                arrayListOf(
                    "vela.item.get",
                    "/product/getProductDetails",
                    "vela.item.ultimatelybuy.get",
                    "/items/makeUp/list",
                    "/items/scroll/list"
                )
            }
            SkuBottomFrom.QuickCart -> {
                arrayListOf(
                    "vela.item.get",
                    "/product/getProductDetails"
                )
            }
        }
        repository.fetchProductItemInfo(it.productId, it.edmKey, it.defaultSkuMap, apis)
    }

    val productItemReviewsEvent = SingleLiveEvent<ItemReviewsParams>()
    val productItemReviewsResource: LiveData<Resource<ProductItemReviewEntity>?> =
        productItemReviewsEvent.switchMap {
            repository.fetchItemReviews(it)
        }

    val productRecommendEvent = SingleLiveEvent<ItemReviewsParams>()
    val productRecommendResource: LiveData<Resource<MutableList<ProductMultiModel>>?> =
        productRecommendEvent.switchMap {
            repository.fetchHotProduct(it)
        }

    val productFavoriteEvent = SingleLiveEvent<Pair<Boolean, String>>()
    val productFavoriteResource: LiveData<Resource<Boolean>?> = productFavoriteEvent.switchMap {
        repository.fetchFavoriteProduct(it)
    }

    val recommendTabsEvent = SingleLiveEvent<Long>()
    val recommendTabResource: LiveData<Resource<RecommendTabsEntity>?> = recommendTabsEvent.switchMap {
        repository.fetchRecommendTabs(it)
    }

    val productHasFavoriteEvent = SingleLiveEvent<String>()
    val productHasFavoriteResource: LiveData<Resource<Boolean>?> = productHasFavoriteEvent.switchMap {
        repository.fetchHasFavoriteProduct(it)
    }

    val productSkuAttrInfoEvent = SingleLiveEvent<ProductItemPriceParams?>()
    /**
     * Written only by the mapping below, whenever a sku response carries data. It stays null until
     * then, and a response with null data leaves the previous value in place.
     */
    var overseaCacheData: ProductOverseaSkuEntity? = null

    val productSkuAttrInfoResource: LiveData<Resource<ProductOverseaSkuEntity?>?> =
        productSkuAttrInfoEvent.switchMap {
            // Posting null replays the cached sku data as a success, with no network call. Any
            // non-null params start a new fetch.
            if (it == null) {
                // no params: re-emit the cached sku data
                liveData {
                    emit(Resource.success(overseaCacheData))
                }
            } else {
                val livedata = repository.fetchItemsOverseaSku(it)
                // Updates the cache each time the returned LiveData delivers sku data, so it holds
                // the latest response once that arrives.
                livedata.map { res ->
                    res?.data?.let { data -> overseaCacheData = data }
                    res
                }
            }
        }

    val productSkuItemPriceEvent = SingleLiveEvent<ProductItemPriceParams>()
    val productSkuItemPriceResource: LiveData<Resource<ProductSkuValidationEntity?>?> =
        productSkuItemPriceEvent.switchMap {
            repository.fetchProductItemPrice(it)
        }

    val productAddToCartEvent = SingleLiveEvent<ProductAddCartParams>()
    val productAddToCartResource: LiveData<Resource<ProductAddCartEntity?>?> =
        productAddToCartEvent.switchMap {
            repository.fetchProductAddToCart(it)
        }

    val productCodServiceEvent = SingleLiveEvent<Boolean>()
    /**
     * The posted Boolean is not passed on, so every post, true or false, triggers a fresh COD
     * request.
     */
    val productCodServiceResource: LiveData<Resource<Boolean?>?> = productCodServiceEvent.switchMap {
        repository.fetchCodInfo()
    }

    val productFastDeliveryEvent = SingleLiveEvent<String>()
    val productFastDeliveryResource: LiveData<Resource<ProductFastDeliveryEntity?>> =
        productFastDeliveryEvent.switchMap {
            repository.fetchFastDelivery(it)
        }

    val productCombineSaleEvent = SingleLiveEvent<String>()
    val productCombineSaleResource: LiveData<Resource<CombineSaleInfo?>> =
        productCombineSaleEvent.switchMap {
            repository.fetchCombineSale(it)
        }

    val skuProcessTimeEvent =
        SingleLiveEvent<Pair<List<String>, List<OrderDeliverySkuEntity.OrderDeliverySku>>>()
    val skuCoverUrl = SingleLiveEvent<String>()
    val skuImage = MutableLiveData<String>()

    /**
     * Lazy, so the LiveData is created on first access. It stays empty until fetchVipRuleInfo
     * publishes.
     */
    val vipInfoResource: MutableLiveData<VipRuleBean?> by lazy { MutableLiveData() }
    val shippingFeeResource: MutableLiveData<ProductItemEntity.ShipTipInfo?> by lazy { MutableLiveData() }
    private val vipPresenter by lazy { VipPresenter() }

    fun fetchOpenLiveChatNameSpace(
        onSuccess: (Boolean) -> Unit,
        onFailure: () -> Unit = {}
    ) {
        repository.fetchOpenLiveChatNameSpace(onSuccess, onFailure)
    }


    fun checkShowNewShippingDiscountDialog(): Boolean {
        val vipInfo = vipInfoResource.value?.vipInfo
        val ruleInfo = vipInfoResource.value?.ruleInfo
        // Only the lowest bit of customerTag marks a VIP: tag 3 gives 3 and 1 = 1, so VIP, while
        // tag 2 gives 0, so not VIP. Missing vip info counts as not VIP.
        val isVip = vipInfo?.let {
            (it.customerTag and 1) == 1
        } ?: false

        // VIPs are gated by the old-user exposure flag and everyone else by the new-user flag.
        val showNewShippingRule = (isVip && FeatureABValueManager.isProductExposureVipForOldUser()) ||
            (!isVip && FeatureABValueManager.isProductExposureVipForNew())

        // True only when a rule exists, vipValid is not true and the flag for the user's group is
        // on. For example, a non-VIP with a rule and the new-user flag on gets true, while the
        // same user with vipValid true gets false.
        return !(ruleInfo == null || (vipInfo?.vipValid == true) || !showNewShippingRule)
    }

    fun fetchNameSpaceValue(success: (Boolean) -> Unit) {
        repository.getNameSpaceValue(success)
    }

    fun fetchProductCategoryPath(productInfo: ProductEntity?) {
        repository.fetchCategoryPath(productInfo)
    }

    private val categoryResources = MutableLiveData<List<String>>()

    fun getCategoryResources() = categoryResources

    fun fetchQueryCategoryByPid(productId: String) {
        viewModelScope.launch {
            val data: BaseResultEntity<List<String>>? =
                repository.queryCategoryByPid(productId)
            // A successful answer with null info posts an empty list, while a failed or null
            // answer posts null, so observers can tell no categories from a failed request.
            // postValue accepts calls from any thread.
            if (data != null && data.isSuccess) {
                data.info?.let { categoryResources.postValue(it) } ?: categoryResources.postValue(
                    arrayListOf()
                )
            } else {
                categoryResources.postValue(null)
            }
        }
    }

    fun fetchSkuAvailableNameSpaceValue(success: (Boolean) -> Unit) {
        repository.getSkuAvailableNameSpaceValue(success)
    }

    /** The combine sale answer the page shows; null leaves the combine sale row as it is. */
    fun uploadCombineSaleData(data: CombineSaleInfo?): CombineSaleInfo? = data

    /**
     * Rule info is fetched first, then VIP info only for logged-in users, and each path ends in
     * one publication. The bean is published with setValue, so these callbacks must arrive on the
     * main thread.
     */
    fun fetchVipRuleInfo() {
        val ruleBean = VipRuleBean()
        vipPresenter.getAvailableVipRule({
            ruleBean.ruleInfo = it
            // Cleared so that a guest, or a failed VIP lookup, publishes a bean whose vipInfo is
            // null.
            ruleBean.vipInfo = null
            if (AppUtil.isLogin(AppUtil.getAppContext())) {
                vipPresenter.getVipInfo(VipModel(), { info ->
                    ruleBean.vipInfo = info
                    vipInfoResource.value = ruleBean
                }, {
                    // A failed VIP lookup still publishes the rule, which later checks treat as
                    // non-VIP.
                    vipInfoResource.value = ruleBean
                })
            } else {
                vipInfoResource.value = ruleBean
            }
        }, {
            // Null here means the rule lookup failed. The dialog check and the report then see no
            // rule.
            vipInfoResource.value = null
        })
    }

    fun notifyShippingFee() {
        // Reads the last delivered detail value. That value is only set once productDetailResource
        // has been observed and a response has arrived.
        val shipTipInfo = productDetailResource.value?.data?.shipTipInfo
        // Publishes only the first non-null tip. Later calls keep it, even if a newer detail
        // carries a different tip.
        if (shippingFeeResource.value == null && shipTipInfo != null) {
            shippingFeeResource.value = shipTipInfo
        }
    }

    fun reportUserTypeFeature() {
        // Reports only when the detail has loaded with the new shipping rule on and the VIP step
        // has published a bean. A null bean from a failed rule lookup returns early.
        if (productDetailResource.value?.data?.showNewShippingRule == true) {
            val ruleBean = vipInfoResource.value ?: return
            val ruleInfo = ruleBean.ruleInfo
            val vipInfo = ruleBean.vipInfo
            if (ruleInfo != null) {
                val isVip = vipInfo?.let { (it.customerTag and 1) == 1 } ?: false
                // Uses the same lowest-bit VIP test as checkShowNewShippingDiscountDialog, so both
                // agree on which user type applies.
                FeatureAbHelper.reportFeatureAB(if (isVip) "A1215740R" else "A1215740N")
            }
        }
    }

    var cartSkuItem: CartEntity.CartItem? = null
}
