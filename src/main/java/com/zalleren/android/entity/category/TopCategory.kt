/*
 * Serializable top-level category entry with an id, name, image URL, image link and ratio.
 */
package com.zalleren.android.entity.category

import java.io.Serializable

data class TopCategory(
    var categoryId: String?,
    var categoryName: String?,
    var imgUrl: String?,
    var imgLink: String?,
    var ratio: Double?): Serializable
