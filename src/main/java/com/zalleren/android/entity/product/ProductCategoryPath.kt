/*
 * Gson model for one category path entry, mapping snake_case id and name keys.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName

data class ProductCategoryPath(
    @SerializedName("categories_id")
    var categoriesId: String? = null,
    @SerializedName("categories_name")
    var categoriesName: String? = null,
)
