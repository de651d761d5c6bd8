/*
 * Holds one category node with nested subcategories and selected attribute groups.
 */
package com.zalleren.android.entity.listing

import android.text.TextUtils
import java.io.Serializable

class CategoryInfo : Serializable {
    var categoryId: String = ""
    var name: String = ""
    var img: String = ""
    var categoryUrl: String = ""
    var linkUrl: String = ""
    var productCount: Int = 0
    var subCategoryList: List<CategoryInfo>? = null
    var selectedAttributeGroups: List<AttributeItem>? = arrayListOf()

    /**
     * Prefers categoryUrl, falls back to linkUrl, and returns an empty string when both are empty.
     */
    fun handleCategoryUrl(): String = if (!TextUtils.isEmpty(categoryUrl)) { categoryUrl } else if (!TextUtils.isEmpty(linkUrl)) { linkUrl } else { "" }
}
