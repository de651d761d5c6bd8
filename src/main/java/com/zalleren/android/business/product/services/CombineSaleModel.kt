/*
 * Wraps optional combine-sale info as a product list item typed COMBINE_SALE.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.entity.product.ProductType

class CombineSaleModel(var info: CombineSaleInfo? = null, ) : ProductMultiModel(ProductType.COMBINE_SALE)
