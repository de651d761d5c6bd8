/*
 * Gson model holding a product's category path as a nullable list.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName

data class ProductCategoryInfo(
    @SerializedName("categories_path")
    var categoriesPath: MutableList<ProductCategoryPath?>? = null,
)
