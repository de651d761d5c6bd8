/*
 * Gson-mapped models for the community explore feed: a list of orders, each carrying the buyer's
 * display name, a VIP flag and a list of recommended products with a favourite flag. Every
 * constructor parameter has a default, so missing JSON fields keep those defaults. The
 * @SerializedName annotations map the JSON keys to differently named properties.
 */
package com.zalleren.android.business.communityv2

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.zalleren.android.entity.product.ProductRecommendEntity
import java.io.Serializable

data class CommunityExploreData(
    val communityRecommendOrderList: List<OrderProductDto> = ArrayList()
) : MultiItemEntity, Serializable {

    /**
     * Always 0 here and in OrderProductDto, so a multi-type adapter treats every entry as the same
     * view type.
     */
    override val itemType: Int = 0

    data class OrderProductDto(
        var orderId: Int? = 0,
        var dataPurchased: Long? = 0L,
        @SerializedName(value = "customerName")
        var nickName: String? = "",
        var order: Int = 0,
        @SerializedName(value = "recommendProductDtoList")
        var list: MutableList<ProductDto> = ArrayList(),
        var isVipOrder: Boolean = false
    ) : MultiItemEntity, Serializable {
        override val itemType: Int = 0

        data class ProductDto(
            @SerializedName(value = "productRetrenchedInfoDto")
            val productRetrenchedInfoDto: ProductRecommendEntity.RecommendItem? = null,

            @SerializedName(value ="favourited")
            var favourite:Boolean? = false
            ): Serializable {

        }
    }


}
