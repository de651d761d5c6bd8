/*
 * Gson model of a category path: the outer object holds the list read from "categories_path", and
 * each item carries an id, names, URL and depth. Every field is nullable and defaults to null, so
 * a missing JSON key leaves it null.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName

data class CategoryTopEntity(
    @SerializedName("categories_path")
    var categoriesPaths: List<CategoryTopItemEntity>? = null
) {
    data class CategoryTopItemEntity(
        @SerializedName("categories_id")
        var categoriesId: Int? = null,
        @SerializedName("categories_name")
        var categoriesName: String? = null,
        @SerializedName("categories_name_en")
        var categoriesNameEn: String? = null,
        @SerializedName("category_url")
        var categoryUrl: String? = null,
        var depth: Int? = null

    ) {
        /**
         * Written by hand, so a new field appears here only if added explicitly.
         */
        override fun toString(): String {
            return "CategoryTopItemEntity(categoriesId=$categoriesId, categoriesName=$categoriesName, categoriesNameEn=$categoriesNameEn, categoryUrl=$categoryUrl, depth=$depth)"
        }
    }


}
