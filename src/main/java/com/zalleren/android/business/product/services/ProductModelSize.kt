package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

/**
 * 商品详情 - 模特尺寸信息
 */
class ProductModelSize(
    val avatar: String? = "",
    val sizeInfos: List<String>? = ArrayList(),
    val trySize: String? = ""
) : ProductMultiModel(ProductType.MODEL_SIZE)
