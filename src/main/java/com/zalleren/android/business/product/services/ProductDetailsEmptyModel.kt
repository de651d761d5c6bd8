/*
 * A ProductMultiModel tagged ProductType.EMPTY, carrying no data of its own.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

class ProductDetailsEmptyModel : ProductMultiModel(ProductType.EMPTY)
