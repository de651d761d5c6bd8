/*
 * Row model tagged PRODUCT_TITLE that holds only a title string.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

class ProductTitleLabelModel(
    var title: String = ""
) : ProductMultiModel(ProductType.PRODUCT_TITLE)
