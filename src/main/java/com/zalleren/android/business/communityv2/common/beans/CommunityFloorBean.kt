/*
 * Holds one floor of community content: its type, image, link and a mutable list of blocks.
 */
package com.zalleren.android.business.communityv2.common.beans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommunityFloorBean(
    val type: Int?,
    val imgUrl: String?,
    val jumpLink: String?,
    var blocks: List<CommunityBlockInfo>?
) {

    /**
     * Each block is a MultiItemEntity, so an adapter can choose a layout by itemType. Every field
     * has a default, and jumpLink can be reassigned.
     */
    data class CommunityBlockInfo(
        override val itemType: Int = 0,
        val name: String = "",
        val imgUrl: String = "",
        var jumpLink: String = "",
        val productId: String = "",
        val salePrice: Double = 0.0,
        val originPrice: Double = 0.0,
        val salePriceDesc: String = "",
        val originPriceDesc: String = ""
    ) : MultiItemEntity

}
