package com.zalleren.android.entity.home

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * The item type defaults to Other (0) until type is set.
 */
data class HomeFloorEntity(
    var type: Int = HomeLayoutType.Other.layoutType,
    var header: LayoutHeaderModule? = null,
    var bgUrl: String? = null,
    var layout: LayoutModule? = null,
    var isJustForYou: Boolean = false,
    var templateSort: Int = 0,
    var templateId: Int = 0,
    var otherData: Any? = null,
    var flashCategoryId: String? = null,
    var ratio: Float? = 0f,
    var dtype: String? = null,
    var products: MutableList<LayoutModule>? = null,
    var layer: MutableList<Layer>? = null
) : MultiItemEntity, Serializable {
    /**
     * A layer of an evenly banner; the home adapter joins their track tags into the ctr ids.
     */
    data class Layer(var dataTrackTag: String? = null) : Serializable

    /**
     * The item type is whatever was stored in type, so it must hold a HomeLayoutType layoutType
     * value.
     */
    override val itemType: Int get() = type

}
