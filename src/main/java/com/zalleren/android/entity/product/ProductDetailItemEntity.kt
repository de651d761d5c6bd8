/*
 * Serializable wrapper around one nullable product item, null by default.
 */
package com.zalleren.android.entity.product

import java.io.Serializable

data class ProductDetailItemEntity(
    var item: ProductItemEntity? = null
) : Serializable
