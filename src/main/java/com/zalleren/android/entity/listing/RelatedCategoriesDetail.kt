/*
 * Holds a category's child and parent category lists; either may be null.
 */
package com.zalleren.android.entity.listing

class RelatedCategoriesDetail {
    var childCategories: ArrayList<CategoryInfo>? = null
    var parentCategories: ArrayList<CategoryInfo>? = null
}
