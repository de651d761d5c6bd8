package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

/**
 * 详情页-新品 tag Model
 *
 */
class ProductNewTag() : ProductMultiModel(ProductType.NEW_TAG)
