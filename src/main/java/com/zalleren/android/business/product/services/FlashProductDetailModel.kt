/*
 * Wraps optional, mutable flash-sale info as a product list item typed FLASH_PRODUCT_DETAIL.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import com.zalleren.android.entity.product.ProductType

class FlashProductDetailModel(var  flashInfo: ProductFlashInfoEntity? = null,) : ProductMultiModel(ProductType.FLASH_PRODUCT_DETAIL) {

}
