/*
 * Holds the category page data as a nullable list of CategoryTab entries.
 */
package com.zalleren.android.entity.category

data class CategoryHomeEntity(
    var categoryTabs: List<CategoryTab>?)
