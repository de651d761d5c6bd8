/*
 * A ProductType.DEAL_LABEL list model carrying optional flash sale and pre-sale info, both null
 * until set.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType

class ProductDealLabelModel(
    var flashInfo: ProductFlashInfoEntity? = null,
    var preSellInfo: ProductItemEntity.ProductPreSellInfo? = null,
) : ProductMultiModel(ProductType.DEAL_LABEL)
