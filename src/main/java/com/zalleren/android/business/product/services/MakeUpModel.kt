/*
 * Wraps required, read-only make-up data as a product list item typed MAKE_UP.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.MakeUpEntity
import com.zalleren.android.entity.product.ProductType

class MakeUpModel(val info: MakeUpEntity,) : ProductMultiModel(ProductType.MAKE_UP) {
}
