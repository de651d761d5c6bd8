/*
 * Holds the products offered for buying together and an optional size chart as a list item typed
 * BUY_TOGETHER. The companion extension turns the product entities into ProductBuyTogetherItem
 * objects with null-safe defaults.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductTogetherEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.model.ProductBuyTogetherItem
import com.zalleren.android.model.SizeChart

class ProductBuyTogetherModel(
    var buyTogetherProducts: List<ProductTogetherEntity.BuyTogetherProductInfo> = arrayListOf(),
    var sizeChart: SizeChart? = null
) : ProductMultiModel(ProductType.BUY_TOGETHER) {

    companion object {

        /**
         * Being a member extension of the companion, this is callable only where the companion is
         * in scope.
         */
        fun List<ProductTogetherEntity.BuyTogetherProductInfo>.mapperOldTogethers(): ArrayList<ProductBuyTogetherItem> {
            // Entries whose itemId is null or 0 are dropped, so itemId.toString() below never
            // yields "null". The discount is truncated, so 12.7 becomes 12.
            val products: List<ProductBuyTogetherItem> = filter {
                (it.itemId ?: 0) != 0
            }.map { it ->
                ProductBuyTogetherItem(
                    it.attributes ?: "",
                    (it.discount ?: 0.0).toInt(),
                    it.isDiscount ?: false,
                    it.itemId.toString(),
                    it.itemName,
                    it.mainImgUrl,
                    it.originalPrice ?: 0.0,
                    it.salePrice ?: 0.0,
                    false,
                )
            }
            // Copies the result because the declared return type is ArrayList.
            return ArrayList(products)
        }
    }
}
