/*
 * A ProductMultiModel of type DETELES_GONE holding a mutable title, empty by default.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

class ProductDetailsTitleGoneModel(
    var title: String = "",
) : ProductMultiModel(ProductType.DETELES_GONE)
