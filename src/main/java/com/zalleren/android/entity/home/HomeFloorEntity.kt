/*
 * Describes one home floor for a multi-item adapter, storing its layout type directly in type,
 * which defaults to Other (0). Optional header, background, layout, product and layer data ride
 * along. As a Serializable class, it needs every value it holds, including whatever sits in
 * otherData, to be serializable for Java serialization to succeed.
 */
package com.zalleren.android.entity.home

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.productitem.ProductItemEntity
import java.io.Serializable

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
    // The evenly banner's source: its module kind, products and tracking layers.
    var dtype: String? = null,
    var products: List<ProductItemEntity>? = null,
    var layer: List<LayoutModule>? = null
) : MultiItemEntity, Serializable {
    /**
     * Reads the mutable type field, so changing type after creation changes which view the adapter
     * picks.
     */
    override val itemType: Int get() = type

}
