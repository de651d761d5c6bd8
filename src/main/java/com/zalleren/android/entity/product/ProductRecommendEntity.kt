/*
 * Holds the product recommendation response as Gson-annotated, Serializable data classes and turns
 * each recommended item into a ProductEntity for a product card. Gson fills each field from the
 * JSON key named in its SerializedName annotation. A caller then takes an item from the items list
 * and calls formatProductCardInfo, which chooses the card image from the item's grid images by its
 * shape field and formats both prices. The nested image and icon classes only carry parsed values,
 * and the card mapping never reads them.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.productitem.MainImageInfo
import com.zalleren.android.business.productitem.NewProductTagInfo
import com.zalleren.android.business.productitem.ProductEntity
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import com.zalleren.android.extensions.textSymbolPrice
import java.io.Serializable

/**
 * Top-level response. Both properties are nullable, so a JSON null for items or uuid replaces the
 * empty defaults, and callers must handle a null list.
 */
data class ProductRecommendEntity(
        @SerializedName("items")
        var items: List<RecommendItem>? = ArrayList(),
        @SerializedName("uuid")
        var uuid: String? = ""
) : Serializable {
    /**
     * One recommended product. The card mapping reads only the name, shape, grid images, V2 tags,
     * favourite flag, id and the two prices; every other field is carried as parsed. The uuid
     * property has no SerializedName, so Gson matches it to a JSON key spelled exactly "uuid".
     */
    data class RecommendItem(
            @SerializedName("baseCategoryId")
            var baseCategoryId: Int? = null,
            @SerializedName("cate_item_img_shape")
            var cateItemImgShape: String? = null,
            @SerializedName("currency")
            var currency: String? = null,
            @SerializedName("discount")
            var discount: Int? = null,
            @SerializedName("display_text")
            var displayText: String? = null,
            @SerializedName("engineID")
            var engineID: Int? = null,
            @SerializedName("favorite_times")
            var favoriteTimes: Long? = 0,
            @SerializedName("has_freegifts")
            var hasFreegifts: Boolean? = null,
            @SerializedName("has_simple_video")
            var hasSimpleVideo: Boolean? = null,
            @SerializedName("imageUrlBase")
            var imageUrlBase: String? = null,
            @SerializedName("imageUrlDto")
            var imageUrlDto: ImageUrlDto = ImageUrlDto(),
            @SerializedName("is_cash_on_delivery")
            var isCashOnDelivery: Boolean? = null,
            @SerializedName("is_discount")
            var isDiscount: Boolean? = null,
            @SerializedName("isFavorite")
            var isFavorite: Boolean? = null,
            @SerializedName("is_freeshipping")
            var isFreeshipping: Boolean? = null,
            @SerializedName("is_groupbuying")
            var isGroupbuying: Boolean? = null,
            @SerializedName("is_made_to_order")
            var isMadeToOrder: Boolean? = null,
            @SerializedName("is_show_name")
            var isShowName: Boolean? = null,
            @SerializedName("item_id")
            var itemId: Int? = null,
            @SerializedName("item_images_info")
            var itemImagesInfo: ItemImagesInfo = ItemImagesInfo(),
            @SerializedName("item_img_shape")
            var itemImgShape: String? = null,
            @SerializedName("item_name")
            var itemName: String? = null,
            @SerializedName("item_short_name")
            var itemShortName: Any? = null,
            @SerializedName("item_status")
            var itemStatus: String? = null,
            @SerializedName("item_url")
            var itemUrl: String? = null,
            @SerializedName("item_url_pc")
            var itemUrlPc: String? = null,
            @SerializedName("main_img_url")
            var mainImgUrl: String? = null,
            @SerializedName("masterCategoryId")
            var masterCategoryId: Int? = null,
            @SerializedName("masterCategoryName")
            var masterCategoryName: String? = null,
            @SerializedName("masterCategoryUrl")
            var masterCategoryUrl: String? = null,
            @SerializedName("newFlashSaleInfoRef")
            var newFlashSaleInfoRef: ProductFlashInfoEntity? = null,
            @SerializedName("original_price")
            var originalPrice: Double? = null,
            @SerializedName("products_name_url")
            var productsNameUrl: String? = null,
            @SerializedName("recommendID")
            var recommendID: Any? = null,
            @SerializedName("review_count")
            var reviewCount: Int? = null,
            @SerializedName("review_rating")
            var reviewRating: Float? = null,
            @SerializedName("sale_price")
            var salePrice: Double? = null,
            @SerializedName("sale_price_usd")
            var salePriceUsd: Double? = null,
            @SerializedName("saleType")
            var saleType: String? = null,
            @SerializedName("sales_count")
            var salesCount: Int? = null,
            @SerializedName("salesCountFake")
            var salesCountFake: Int? = null,
            @SerializedName("specialPromotionIcons")
            var specialPromotionIcons: List<Any> = emptyList(),
            @SerializedName("specialPromotionIconsUrl")
            var specialPromotionIconsUrl: SpecialPromotionIconsUrl = SpecialPromotionIconsUrl(),
            @SerializedName("super_sale")
            var superSale: Any? = null,
            @SerializedName("cate_show_imgs")
            var cateShowImgs: CateShowImgEntity? = null,
            @SerializedName("reviewAvgRating")
            var reviewAvgRating: Float? = null,
            @SerializedName("productTags")
            var productTags: List<NewProductTagInfo>? = ArrayList(),
            @SerializedName("productTagsV2")
            var productTagsV2: List<NewProductTagInfo>? = ArrayList(),
            var uuid: String? = "",
    ) : Serializable {
        // The comparison is exact and case-sensitive. For example, "rectangle" gives RECTANGLE
        // with the grid's rectangle URL, while "Rectangle", null or any other value falls to
        // SQUARE with the grid's square URL. The URL stays null when cateShowImgs or its grid is
        // missing.
        private fun formatMainImageInfo(): MainImageInfo {
            val mainImageInfo = MainImageInfo()
            val imgTypeShape: String
            if (cateItemImgShape == "rectangle") {
                imgTypeShape = "RECTANGLE"
                mainImageInfo.imgUrl = cateShowImgs?.grid?.rectangle
            } else {
                imgTypeShape = "SQUARE"
                mainImageInfo.imgUrl = cateShowImgs?.grid?.square
            }
            mainImageInfo.typeShapeEnum = imgTypeShape
            return mainImageInfo
        }

        // The bare null arguments fill the positional slots between the named ones. toMutableList
        // copies the V2 tags into a new list, so later changes to the entity's list leave this
        // item's list alone. productId is the item id as text, or null when there is no id.
        fun formatProductCardInfo(): ProductEntity {
            return ProductEntity(
                    title = itemName,
                    null,
                    mainImageInfo = formatMainImageInfo(),
                    null,
                    productTagsV2 = productTagsV2?.toMutableList(),
                    favourite = isFavorite == true,
                    productId = itemId?.toString(),
                    salePrice = salePrice,
                    salePriceDesc = (salePrice ?: 0.0).textSymbolPrice(),
                    originalPrice = originalPrice,
                    originalPriceDesc = (originalPrice ?: 0.0).textSymbolPrice(),
                    null,
            )
        }
    }

    /**
     * Big and small image URLs with a shape string. The card mapping does not read this class,
     * which uses the grid images from cateShowImgs instead.
     */
    data class ImageUrlDto(
            @SerializedName("bigImageUrl")
            var bigImageUrl: String? = null,
            @SerializedName("shape")
            var shape: String? = null,
            @SerializedName("smallImageUrl")
            var smallImageUrl: String? = null
    ) : Serializable

    /**
     * Height and width are kept as strings, as they arrive in the JSON, so callers must parse them
     * before using them as numbers.
     */
    data class ItemImagesInfo(
            @SerializedName("height")
            var height: String? = null,
            @SerializedName("images_key")
            var imagesKey: String? = null,
            @SerializedName("images_url")
            var imagesUrl: String? = null,
            @SerializedName("images_url_pre")
            var imagesUrlPre: String? = null,
            @SerializedName("width")
            var width: String? = null
    ) : Serializable

    /**
     * With no fields, Gson skips any keys under this JSON object and produces an empty instance.
     */
    class SpecialPromotionIconsUrl : Serializable
}
