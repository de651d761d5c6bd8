/*
 * Describes one category tab; Gson reads topCategories from the JSON key "categoryFloors".
 */
package com.zalleren.android.entity.category

import com.google.gson.annotations.SerializedName

data class CategoryTab(
    var tabId: String?,
    var tabName: String?,
    @SerializedName("categoryFloors")var topCategories: List<TopCategory>?
)
