package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * /items/fastDelivery's timing for one product, as ProductActivity reads it: the ready-stock
 * process time (time, else hours), the product it is for, and the expected date.
 */
data class ProductFastDeliveryEntity(
    var time: String? = null,
    var hours: String? = null,
    var productId: String? = null,
    var expectedDate: String? = null
) : Serializable
