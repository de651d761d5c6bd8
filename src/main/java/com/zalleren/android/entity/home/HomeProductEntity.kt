package com.zalleren.android.entity.home

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.productitem.ProductItemEntity

/**
 * A product as the home page's lists show it (title, main image, prices, tags), made from a
 * ProductInfo kept as its originProduct.
 */
class HomeProductEntity : ProductItemEntity(), MultiItemEntity {
    override val itemType: Int get() = HomeLayoutType.Product.layoutType
}
