/*
 * Base for product detail list models, whose item type is the ProductType ordinal, so reordering
 * that enum changes every type id.
 */
package com.zalleren.android.business.product.services

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.entity.product.ProductType
import java.io.Serializable

/**
 * 所有商品详情数据 Model 的父类
 */
open class ProductMultiModel(val type: ProductType) : MultiItemEntity, Serializable {
    override val itemType: Int
        get() = this.type.ordinal
}
