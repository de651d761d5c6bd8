/*
 * Gathers a product's display and purchase data (prices, images, SKU availability, tabs, sharing,
 * shipping and cart limits) into mutable properties that all start with defaults, so an instance
 * can be created empty and filled in step by step.
 */
package com.zalleren.android.entity.product

import com.zalleren.android.business.cart.PurchaseLimitType
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.business.product.services.ProductTitleInfoModel
import java.io.Serializable

/**
 * Calling ProductEntity() gives lists as new empty ArrayLists, nullable fields as null, qtyOrder
 * as Pair(0, 0) and isReachable as true; as Serializable, it can be written out only if every
 * non-null held object is serializable too.
 */
class ProductEntity(
        var pId: String = "",
        var cId: String = "",
        var coverImage: String = "",
        var salePrice: Double = 0.0,
        var originPrice: Double = 0.0,
        var salePriceUsd: Double = 0.0,
        var imageList: List<ProductItemEntity.ProductItemImage> = ArrayList(),
        var list: List<ProductMultiModel> = ArrayList(),
        var unavailableSkus: List<List<String>> = ArrayList(),
        var availableSkus: List<List<String>> = ArrayList(),
        var tabMaps: List<Pair<Int, String>> = ArrayList(),
        var shareInfo: ShareProductInfo? = null,
        var qtyOrder: Pair<Int, Int> = Pair(0, 0),
        var shipProcessTime: String = "",
        var currency: String = "",
        var isPromotions: Boolean = false,
        var isThirdProduct: Boolean? = null,
        var isReachable: Boolean = true,
        var itemName: String = "",
        var categoryUrl: String = "",
        var productItem: ProductItemEntity? = null,
        var titleInfo: ProductTitleInfoModel? = null,
        var supportInch: Boolean = false,
        var defaultAddCartQty: Int? = null,
        var cartFastAddCartSkuAttr: Map<String, String>? = null,
        var showNewShippingRule: Boolean? = null,
        var shipTipInfo: ProductItemEntity.ShipTipInfo? = null,
        var purchaseLimitType: List<PurchaseLimitType>? = null,
        var qtyErrorMessage: String? = null,
        var design: ProductItemEntity.CustomDesignInfo? = null,
        var isGoneColorName: Boolean = false
) : Serializable {
    // Declared outside the constructor, so it starts as null and can be set only after
    // construction.
    var skuModel = null as ProductSkuModel?

    // The category path text that ProductCombineSaleRepo.fetchCategoryPath's answer fills in.
    var topPath: String = ""
}
