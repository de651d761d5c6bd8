/*
 * A Serializable tree node, since each category can nest its own ChildCategory children.
 */
package com.zalleren.android.entity.category

import java.io.Serializable

data class ChildCategory(
    var categoryId: Int?,
    var categoryName: String?,
    var categoryChildren: List<ChildCategory>?): Serializable
