/*
 * Holds the detail section data: SKU services, the description, model try-on entries and
 * content-and-care lines.
 */
package com.zalleren.android.business.product.detail.models

import com.zalleren.android.entity.product.ProductItemEntity

class ProductDetailInfoModel {

    // SKU 服务列表
    val skuServiceList: List<ProductItemEntity.SkuServiceInfo> = arrayListOf()

    // 详细介绍
    var detailContent = ""

    // 模特试穿图片列表
    val modelTryOnList: List<ModelTryOnInfo> = arrayListOf()

    // 服装内容与护理
    var contentAndCare: List<String> = arrayListOf()

    /**
     * Each try-on entry pairs an avatar with wear info and a list of sizes.
     */
    data class ModelTryOnInfo(val avatarUrl: String, val wearInfo: String, val sizeList: List<String>)
}
