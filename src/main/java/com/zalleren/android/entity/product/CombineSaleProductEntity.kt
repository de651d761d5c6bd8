/*
 * Pairs a reassignable ProductEntity with a delivery-SKU list that starts empty.
 */
package com.zalleren.android.entity.product

import java.io.Serializable

class CombineSaleProductEntity(
    var productEntity: ProductEntity,
    var skus: MutableList<OrderDeliverySkuEntity.OrderDeliverySku> = arrayListOf()
) : Serializable
