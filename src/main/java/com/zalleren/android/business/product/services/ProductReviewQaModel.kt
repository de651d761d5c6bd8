/*
 * Carries review and Q&A data for the product detail list as a REVIEWS_AND_QA item. Companion
 * extension functions turn a review entity into this model, using zero or an empty list wherever
 * the entity holds null. They also turn review image entities into photo items. Only the counts,
 * reviews and size statistics are copied from the entity, so every other field keeps its default
 * unless it is set later.
 */
package com.zalleren.android.business.product.services

import androidx.core.text.HtmlCompat
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.model.ProductPhotoItem

/**
 * 商品详情 - 评论&Q&A 模型
 */
class ProductReviewQaModel(
    var reviewCount: Int = 0, var qaCount: Int = 0,
    var reviews: List<ProductItemReviewEntity.ItemReviewInfo> = ArrayList(),
    var salePrice: Double = 0.toDouble(),
    var currency: String = "",
    var itemName: String = "",
    var imageUrl: String = "",
    var reviewRating: Float = 0.0f,
    var noContentCount: Int = 0,
    var sizeReviewStatistic: List<ProductItemReviewEntity.ReviewStatistic> = ArrayList()
) : ProductMultiModel(ProductType.REVIEWS_AND_QA) {

    fun getReviewRatingDesc(): CharSequence {
        // A rating of 4.5 renders as 4.5 followed by a gray /5, while a rating of zero or below
        // gives an empty string.
        return if (reviewRating > 0) {
            HtmlCompat.fromHtml(
                "$reviewRating<font color='#CCCCCC'>/5</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else ""
    }

    companion object {

        fun ProductItemReviewEntity.map(): ProductReviewQaModel {
            val model = ProductReviewQaModel()

            //评论总数
            model.reviewCount = totalResults ?: 0

            //评论集合
            model.reviews = reviews ?: ArrayList()

            model.noContentCount = noContentCount ?: 0

            model.sizeReviewStatistic = sizeReviewStatistic ?: ArrayList()

            return model
        }

        fun List<ProductItemReviewEntity.ItemReviewImg>.map(): ArrayList<ProductPhotoItem> {
            val photos = this.map {
                val item = ProductPhotoItem()
                item.isUserReviewPhoto = false
                item.reviewImg.bigimage = it.originalImageUrl
                item.reviewImg.imgId = it.imgId
                item.reviewImg.video = it.video
                item
            }
            // The mapped list is copied because this function must return an ArrayList.
            val newPhotos = ArrayList<ProductPhotoItem>()
            newPhotos.addAll(photos)
            return newPhotos
        }
    }
}
