/*
 * Builds the combined-sale view of one product and emits it into the calling flow. It first issues
 * three requests in sequence on the IO dispatcher: item detail, product detail and delivery SKUs.
 * Only the item-detail result is required. If it is missing, an error Resource is emitted and
 * nothing else runs. Otherwise the item is merged with the optional product-detail data (category,
 * SKU parsing, colour-name rule) and the optional delivery SKUs into a ProductEntity wrapped in
 * CombineSaleProductEntity. The product and category are recorded and the repo's category-path
 * step runs before the single success emission.
 */
package com.zalleren.android.business.product.services

import android.text.TextUtils
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.api.LitbVelaRequestWrapper
import com.zalleren.android.entity.product.CategoryTopEntity
import com.zalleren.android.entity.product.CombineSaleProductEntity
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductDetailItemEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ShareProductInfo
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.LatestRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extension on FlowCollector so results go straight into the caller's flow. Each call that does
 * not throw emits exactly once, either the error or the success.
 */
internal suspend fun FlowCollector<Resource<CombineSaleProductEntity>>.fetchProductItemInfo(
    productDetailVelaRequest: LitbVelaRequestWrapper,
    productDetailsParameterWrap: LitbRequestWrapper,
    repo: ProductCombineSaleRepo,
    productId: String
) {
    val productEntity = ProductEntity()

    val requestChain = LitbServiceMethod.GET

    // Each request runs on the IO dispatcher; a failed one is logged and treated as absent
    val productDetailVelaResult = runCatching {
        withContext(Dispatchers.IO) {
            syncProductDetailItem(requestChain, productDetailVelaRequest)
        }
    }.onFailure {
        LogUtils.printException(it)
    }.getOrNull()

    val productDetailsResult = runCatching {
        withContext(Dispatchers.IO) {
            syncProductDetail(requestChain, productDetailsParameterWrap)
        }
    }.onFailure {
        LogUtils.printException(it)
    }.getOrNull()

    // Unlike the other two requests, whose wrappers are passed in, this wrapper is built by the
    // repo from productId.
    val productDeliveryParameterWrap = repo.fetchFastRequest(productId)
    val productDeliveryTimeResult = runCatching {
        withContext(Dispatchers.IO) {
            syncOrderDeliverySku(requestChain, productDeliveryParameterWrap)
        }
    }.onFailure {
        LogUtils.printException(it)
    }.getOrNull()

    val productItemEntity = (
        productDetailVelaResult
            ?.info as? ProductDetailItemEntity
        )
        ?.item
    // Requires isSuccess to be exactly true, so a null result or an info that is not a
    // ProductDetailItemEntity also ends here. The product-detail and delivery results already
    // fetched are then dropped.
    if (productItemEntity == null || productDetailVelaResult?.isSuccess != true) {
        emit(Resource.error(Throwable("网络请求失败"), null))
        return
    }

    val productItemImagesEntityList = productItemEntity.itemImgs
    val productSkuInfoEntityList = productItemEntity.skus

    val priorities = ArrayList<Pair<Int, String>>()
    priorities.add(Pair(0, repo.getString(R.string.product_detail_overview)))

    // Links each image to the COLOR SKU value whose imagePosition equals the image's position. For
    // example, an image at position 2 gets the value with imagePosition 2, and images without a
    // match get null. When there are no images or no COLOR values, this whole step is skipped and
    // skuInfo is left as it was.
    if (!productItemImagesEntityList.isNullOrEmpty()) {
        val productSkuInfoEntity = productSkuInfoEntityList
            ?.find { entity -> entity.skuType == SkuTypeEnum.COLOR.type }
        val skuInfoValueList = productSkuInfoEntity
            ?.values ?: arrayListOf()
        if (skuInfoValueList.size > 0) {
            productItemImagesEntityList.forEach { imagesEntity ->
                imagesEntity.skuInfo = skuInfoValueList.find { skuInfoValue ->
                    skuInfoValue.imagePosition != null && skuInfoValue.imagePosition == imagesEntity.position
                }
            }
        }
    }

    val productTitleInfoData = ProductTitleInfoModel.map(productItemEntity)
    // Null image URLs become empty strings, so the list keeps one entry per image. A missing
    // group-buy member count becomes 0.
    val shareProductInfo = ShareProductInfo(
        productItemEntity.itemId,
        productItemEntity.currency,
        productItemEntity.displayText,
        productItemEntity.salePrice,
        productItemEntity.itemUrl,
        productItemImagesEntityList
            ?.map { it.imgUrl ?: "" }
            ?.toMutableList(),
        productItemEntity.productsUrl,
        productItemEntity.isPayZero(),
        productItemEntity.groupbuyMemberNum ?: 0
    )

    // Empty when there are no images.
    val coverImage = productItemImagesEntityList
        ?.firstOrNull()
        ?.imgUrl ?: ""

    productEntity.pId = productId
    productEntity.itemName = productItemEntity.displayText ?: ""
    productEntity.salePrice = productTitleInfoData.salePrice
    productEntity.originPrice = productTitleInfoData.originalPrice
    productEntity.imageList = productItemImagesEntityList
        ?: ArrayList()
    productEntity.unavailableSkus = productItemEntity.unavailableSkus
    productEntity.availableSkus = productItemEntity.getAvailableSkus()
    productEntity.coverImage = coverImage
    productEntity.shareInfo = shareProductInfo

    val productDetailEntity = productDetailsResult
        ?.info as? ProductDetailEntity
    val productDetailInfoEntity = productDetailEntity
        ?.info

    // Receives the images after the colour linking above, so their skuInfo is already set.
    // productDetailEntity is null when the detail request failed.
    val (colorSkuInfo, skuModel) = repo.parseSkuModel(
        productItemImagesEntityList,
        productSkuInfoEntityList,
        productItemEntity,
        productDetailEntity
    )

    // Missing limits become 0. For example, a minimum of 1 with no maximum gives (1, 0).
    productEntity.qtyOrder = Pair(productItemEntity.qtyOrderMin ?: 0, productItemEntity.qtyOrderMax ?: 0)
    productEntity.shipProcessTime = skuModel.shipProcessTime ?: ""
    productEntity.currency = productItemEntity.currency ?: ""
    productEntity.isPromotions = productItemEntity.isPromotions ?: false
    productEntity.isThirdProduct = productItemEntity.isThirdProduct
    productEntity.isReachable = productItemEntity.isReachable()

    productEntity.skuModel = skuModel

    var cId = ""

    // cId and categoryUrl are taken only when the detail request reported success. Otherwise cId
    // stays empty and categoryUrl is not assigned.
    if (productDetailsResult != null && productDetailsResult.isSuccess) {
        cId = productDetailInfoEntity?.categoryId ?: ""
        productEntity.categoryUrl = productDetailInfoEntity?.categoryUrl ?: ""
    }

    // Color names are hidden when any top-level category of the product is in the configured list
    var isGoneColorCategory = false
    // Unlike cId above, this reads categoryId whenever the detail info parsed, whether or not
    // isSuccess was true.
    val categoryId = productDetailInfoEntity
        ?.categoryId
    if (!TextUtils.isEmpty(categoryId)) {
        val topCategoryResult = repo.queryTopCategory(categoryId!!)
        val topCategoryEntity = topCategoryResult
            ?.info as? CategoryTopEntity
        val categoryTopItemEntityList = topCategoryEntity
            ?.categoriesPaths ?: ArrayList()
        val goneColorNameCateIds = AppUtil.loadGoneColorNameCateList()
        categoryTopItemEntityList.forEach { categoryTopItemEntity ->
            if (goneColorNameCateIds.contains(categoryTopItemEntity.categoriesId.toString())) {
                isGoneColorCategory = true
            }
        }
    }

    productEntity.cId = cId
    productEntity.productItem = productItemEntity
    productEntity.titleInfo = productTitleInfoData
    productEntity.isGoneColorName = isGoneColorCategory
    val finalData = CombineSaleProductEntity(productEntity)

    // Delivery SKUs are appended only on success with a non-empty list. Otherwise finalData.skus
    // keeps whatever the entity was constructed with.
    if (productDeliveryTimeResult != null && productDeliveryTimeResult.isSuccess) {
        val skuEntity = productDeliveryTimeResult.info as? OrderDeliverySkuEntity
        if (skuEntity?.skus?.isNotEmpty() == true) {
            finalData.skus.addAll(skuEntity?.skus ?: arrayListOf())
        }
    }

    // cId may be empty here when the detail request failed.
    LatestRecord.getInstance().record(cId, productId)
    repo.fetchCategoryPath(productEntity)

    emit(Resource.success(finalData))
}
