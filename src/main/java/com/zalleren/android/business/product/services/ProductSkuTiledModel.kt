package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductType

/**
 * 详情页-sku平铺信息Model
 *
 */
class ProductSkuTiledModel(
    var productEntity: ProductEntity,
    var skuModel: ProductSkuModel
) : ProductMultiModel(ProductType.SKU)
