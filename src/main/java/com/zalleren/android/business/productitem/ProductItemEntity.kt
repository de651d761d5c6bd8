/*
 * Holds one product item read from JSON by Gson, whose SerializedName keys map response fields
 * onto these properties. Properties without the annotation are read under their own field names.
 * The mapper method turns the item into a ProductEntity carrying only the fields that entity
 * takes. Implementing Serializable lets the item be passed through Java serialization.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import com.zalleren.android.entity.product.CateShowImgEntity
import com.zalleren.android.model.ProductInfo

import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so any key missing from the JSON keeps the value given here (for example
 * remainStock 1, or empty tag lists). In mapper, defaultSku, productTagsV2 and productImgList are
 * copied into new mutable collections, so changing the entity's collections leaves this item's
 * unchanged. For the favourite flag, isFavorite false with favourite true gives false, while
 * isFavorite null with favourite true gives true. The title becomes null when title or its
 * textInfo is null.
 */
open class ProductItemEntity(

        @SerializedName("productId")
        var productId: String? = null,

        @SerializedName("title")
        var title: TitleText? = null,

        @SerializedName("mainImageInfo")
        var mainImageInfo: ProductImageInfo? = null,

        @SerializedName("salePrice")
        var salePrice: Double? = 0.0,

        @SerializedName("originalPrice")
        var originalPrice: Double? = 0.0,

        @SerializedName("salePriceDesc")
        var salePriceDesc: String? = null,

        @SerializedName("originalPriceDesc")
        var originalPriceDesc: String? = null,

        @SerializedName("url")
        var url: String? = null,

        @SerializedName("fakeSalesCount")
        var fakeSalesCount: Int? = 0,

        @SerializedName("reviewAvgRating")
        var reviewAvgRating: Float? = 0f,

        @SerializedName("productTagInfo")
        var productTagInfo: ProductTagInfo? = null,

        @SerializedName("defaultSku")
        var defaultSku: Map<String, String>? = null,

        var originProduct: ProductInfo? = null,

        @SerializedName("productTags")
        var productTags: List<NewProductTagInfo>? = ArrayList(),

        @SerializedName("productTagsV2")
        var productTagsV2: List<NewProductTagInfo>? = ArrayList(),

        @SerializedName("favorite")
        var favourite: Boolean? = null,

        @SerializedName("showTip")
        var showTip: ShowTip? = null,

        @SerializedName("scoreIconUrl")
        var scoreIconUrl: String? = null,

        @SerializedName("hotScoreStr")
        var hotScoreStr: String? = null,

        @SerializedName("recommendReason")
        var recommendReason: String? = null,

        @SerializedName("engineID")
        var engineID: String? = null,

        @SerializedName("categoryId")
        var categoryId: String? = null,

        @SerializedName("isFavorite")
        var isFavorite: Boolean? = null,

        @SerializedName("cate_show_imgs")
        var cateShowImgs: CateShowImgEntity? = null,

        var objId: String? = "",
        var isShowFindSimilar: Boolean = false,
        var productTip: String? = null,
        var remainStock: Int = 1,
        var favoriteTimes:Long? = 0,

        @SerializedName("skus")
        val skus: List<SkuColorInfo>? = null,

        @SerializedName("productImgList")
        var productImgList: List<ProductColorImageInfo>? = null,

        var imageAttribute: ImageAttr? = null

) : Serializable {
        // isFavorite takes precedence; falls back to favourite when absent
        fun mapper() = ProductEntity(
                title = title?.textInfo?.content,
                skus = skus,
                mainImageInfo = mainImageInfo?.mapper(),
                defaultSku = defaultSku?.toMutableMap(),
                productTagsV2 = productTagsV2?.toMutableList(),
                favourite = isFavorite ?: favourite,
                productId = productId,
                salePrice = salePrice,
                salePriceDesc = salePriceDesc,
                originalPrice = originalPrice,
                originalPriceDesc = originalPriceDesc,
                productImgList = productImgList?.toMutableList(),
                imageAttribute = imageAttribute
        )
}
