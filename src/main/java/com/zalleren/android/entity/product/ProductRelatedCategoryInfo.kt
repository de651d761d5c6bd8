/*
 * Holds one related category's id, image, name and url, read by Gson from snake_case JSON keys;
 * each field is nullable and defaults to null.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductRelatedCategoryInfo(
    @SerializedName("categories_id")
    var categoriesId: String? = null,
    @SerializedName("categories_img")
    var categoriesImg: String? = null,
    @SerializedName("categories_name")
    var categoriesName: String? = null,
    @SerializedName("categories_url")
    var categoriesUrl: String? = null
) : Serializable
