/*
 * Models a titled group of products read from JSON by Gson. Each product nests its prices, the
 * texts for those prices, an image shape and a pair of image URLs. Every level is Serializable, so
 * the whole tree can be passed as one object.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MakeUpEntity(
        @SerializedName("title")
        var title: String,// 标题
        @SerializedName("products")
        var products: List<MakeUpItem> = ArrayList()) : Serializable {

    /**
     * One product entry: the two prices are numbers, and the text shown for each price is held in
     * a separate field.
     */
    data class MakeUpItem(
            @SerializedName("productId")
            var productId: Long,
            @SerializedName("url")
            var url: String,
            @SerializedName("salePrice")
            var salePrice: Double,// 新价格
            @SerializedName("originalPrice")
            var originalPrice: Double,// 原价格
            @SerializedName("salePriceDesc")
            var salePriceDesc: String,// 新价格描述
            @SerializedName("originalPriceDesc")
            var originalPriceDesc: String,// 原价格描述
            @SerializedName("imageShape")
            var imageShape: String,
            @SerializedName("imageInfos")
            var imageInfos: ImageInfo) : Serializable {
        /**
         * Both URLs are kept, and nothing here picks between them.
         */
        data class ImageInfo(
                @SerializedName("squareImgUrl")
                var squareImgUrl: String,// 方型图
                @SerializedName("rectangleImgUrl")
                var rectangleImgUrl: String) : Serializable// 矩形图
    }
}
