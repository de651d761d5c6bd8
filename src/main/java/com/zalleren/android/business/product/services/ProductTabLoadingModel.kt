package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

/**
 * 详情页-Tab 加载中 Model
 *
 */
class ProductTabLoadingModel : ProductMultiModel(ProductType.TAB_LOADING)
