package com.zalleren.android.entity.product

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductItemEntity : Serializable {
    @SerializedName("item_images_info")
    private var imagesInfo: ProductItemImageInfo? = null


    data class ProductDiscountInfo(
        var type: Int?,
        var link: String?,
        var limitQty: Int?
    ) : Serializable


    data class ProductBlockNote(
        @SerializedName("block_type_name") var blockTypeName: String? = null,
        @SerializedName("block_desc") var blockDesc: String? = null
    ) : Serializable


    data class ProductSimpleVideo(
        @SerializedName("video_url")
        var videoUrl: String? = null,
        @SerializedName("snapshot_url")
        var snapshotUrl: String? = null,
        @SerializedName("id")
        var id: Int? = 0
    ) : Serializable {
        fun getHasVideoInfo(): Boolean {
            // A video counts only when both the stream URL and its snapshot are non-empty.
            return !TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(snapshotUrl)
        }
    }


    data class ProductItemImage(
        var position: Int? = null,
        @SerializedName("img_url")
        var imgUrl: String? = "",
        @SerializedName("tags_id")
        var tagsId: Int? = 0,
        @SerializedName("img_id")
        var imgId: String? = "",
        @SerializedName("item_images_info")
        var imagesInfo: ProductItemImageInfo? = null,
        var hasVideo: Boolean = false,
        var videoUrl: String = "",
        var images_to_images_tags_info: ImageTagsInfo? = null,
    ) : Serializable {
        /**
         * Properties declared in the body are left out of the data class equals, hashCode and
         * copy.
         */
        var indicatorExpand: Boolean = false

        var skuInfo: SkuInfoValue? = null

        // Any scale other than 1.0 uses the fixed 296x396 variant when both URL parts are present
        fun scaleImage(imageScale: Double): String {
            // The scale is compared exactly against 1.0, so a computed value such as 0.9999 still
            // switches to the resized variant.
            if (imageScale != 1.0 && !TextUtils.isEmpty(imagesInfo?.imagesUrlPre) && !TextUtils.isEmpty(
                    imagesInfo?.imagesUrl
                )
            ) {
                // For example, a prefix "p/" and a path "a.jpg" give "p/296x396/a.jpg". The prefix
                // must end with its own separator, because none is added before the size.
                return "${imagesInfo?.imagesUrlPre}296x396/${imagesInfo?.imagesUrl}"
            }
            // A null imgUrl yields an empty string, so callers always get a non-null URL.
            return imgUrl ?: ""
        }
    }

    data class ImageTagsInfo(
        var images_url: String? = "",
        var tags_id: Int = -1,
        var photo_by: Int = -1,
    ) : Serializable
}
