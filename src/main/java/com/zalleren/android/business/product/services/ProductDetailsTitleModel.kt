/*
 * A ProductMultiModel of type HOT_PRODUCT_DETAILS_TITLE holding a mutable title, empty by default.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

class ProductDetailsTitleModel(var title: String = "")
    : ProductMultiModel(ProductType.HOT_PRODUCT_DETAILS_TITLE)
