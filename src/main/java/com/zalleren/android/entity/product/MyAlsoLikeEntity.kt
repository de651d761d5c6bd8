/*
 * Models a recommendation response that Gson parses through the SerializedName keys:
 * MyAlsoLikeEntity wraps an ultimately_buy block, and that block's items list holds AlsoLikeItem
 * rows. Every property is a nullable var with a default, so Kotlin emits a no-argument constructor
 * and keys missing from the JSON keep their defaults, while an explicit JSON null still yields
 * null. The nested companion lets MakeUpItem data be shown through the same AlsoLikeItem type.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.productitem.NewProductTagInfo
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import java.io.Serializable

data class MyAlsoLikeEntity(
    @SerializedName("ultimately_buy")
    var ultimatelyBuy: ProductUltimatelyBuy? = null
) : Serializable {

    /**
     * items defaults to an empty list, but readers still need a null check because the field is
     * nullable and the JSON can set it to null.
     */
    data class ProductUltimatelyBuy(

        @SerializedName("items")
        var items: List<AlsoLikeItem>? = arrayListOf()
    ) : Serializable

    data class AlsoLikeItem(

        @SerializedName("baseCategoryId")
        var baseCategoryId: Int? = null,
        @SerializedName("currency")
        var currency: String? = null,
        @SerializedName("discount")
        var discount: Double? = null,
        @SerializedName("favorite_times")
        var favoriteTimes: Int? = null,
        @SerializedName("has_freegifts")
        var hasFreegifts: Boolean? = null,
        @SerializedName("is_discount")
        var isDiscount: Boolean? = null,
        @SerializedName("is_freeshipping")
        var isFreeshipping: Boolean? = null,
        @SerializedName("item_id")
        var itemId: Int? = null,
        @SerializedName("item_img_shape")
        var itemImgShape: String? = null,
        @SerializedName("item_name")
        var itemName: String? = null,
        @SerializedName("item_status")
        var itemStatus: String? = null,
        @SerializedName("item_url")
        var itemUrl: String? = null,
        @SerializedName("masterCategoryId")
        var masterCategoryId: Int? = null,
        @SerializedName("original_price")
        var originalPrice: Double? = null,
        @SerializedName("review_rating")
        var reviewRating: Int? = null,
        @SerializedName("sale_price")
        var salePrice: Double? = null,
        @SerializedName("saleType")
        var saleType: String? = null,
        @SerializedName("save_price")
        var savitemIdePrice: Double? = null,
        @SerializedName("specialPromotionIcons")
        var specialPromotionIcons: List<String>? = arrayListOf(),
        @SerializedName("thumbnail_img_url")
        var thumbnailImgUrl: String? = null,
        @SerializedName("productTagsV2")
        var productTagsV2: List<NewProductTagInfo>? = arrayListOf(),
        @SerializedName("newFlashSaleInfoRef")
        var newFlashSaleInfoRef: ProductFlashInfoEntity? = null
    ) : Serializable {
        companion object {
            /**
             * Copies only the image, both prices and the id, and every other field stays at its
             * default, so code that reads currency, name or tags gets null or an empty list for
             * mapped items.
             */
            fun mapper(item: MakeUpEntity.MakeUpItem): AlsoLikeItem {
                return AlsoLikeItem().apply {
                    // The rectangle image becomes the thumbnail.
                    thumbnailImgUrl = item.imageInfos.rectangleImgUrl
                    salePrice = item.salePrice
                    originalPrice = item.originalPrice
                    itemId = item.productId.toInt()
                }
            }

            fun mapperList(items: List<MakeUpEntity.MakeUpItem>): List<AlsoLikeItem> {
                // Keeps the input order and size, so an empty list yields an empty list.
                return items.map {
                    mapper(it)
                }
            }
        }
    }
}
