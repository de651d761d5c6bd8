/*
 * Holds a product's banner images as a list item typed BANNER, along with video, scale, selection
 * and flip-message state. Its one method turns the image entities into ProductPhotoItem objects.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.business.productitem.FlipMsg
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.model.ProductPhotoItem

class ProductBannerModel(
    var itemImgs: MutableList<ProductItemEntity.ProductItemImage>? = mutableListOf(),
    var hasVideo: Boolean = false,
    val imageScale: Double = 1.0,
    var selectPosition: Int = 0,
    var flipMsgs: MutableList<FlipMsg>? = mutableListOf(),
    var isGoneColorName: Boolean = false,
) : ProductMultiModel(ProductType.BANNER) {

    /**
     * Builds one photo item per banner image, keeping their order, and returns an empty list when
     * itemImgs is null.
     */
    fun mapperProductPhotoItem(): ArrayList<ProductPhotoItem> {
        val photoItems = itemImgs.orEmpty().map {
            ProductPhotoItem().apply {
                reviewImg.bigimage = it.imgUrl
                isVideoSnapshot = it.hasVideo
                videoUri = it.videoUrl
                tags_id = it.tagsId?.toInt() ?: 0
                skuName = it.skuInfo?.name ?: ""
                tags_id = it.images_to_images_tags_info?.tags_id ?: 0
                // Without tag info, photo_by falls back to -1 rather than 0.
                photo_by = it.images_to_images_tags_info?.photo_by ?: -1
            }
        }.toList()
        // The mapped list is copied into an ArrayList because the method's return type requires
        // one.
        return photoItems.toCollection(ArrayList())
    }
}
