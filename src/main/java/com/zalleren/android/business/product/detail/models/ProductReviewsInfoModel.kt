/*
 * Holds a product's review summary: a total count, a no-content count and an average rating fixed
 * at construction, plus statistic, display and raw network review lists that are filled in
 * afterwards.
 */
package com.zalleren.android.business.product.detail.models

import com.zalleren.android.entity.product.ProductItemReviewEntity
import java.io.Serializable

data class ProductReviewsInfoModel(
    val totalSize: Int,
    val noContentSize: Int,
    val reviewAvgRating: Float
) {
    /**
     * Because these lists are declared in the body, the data class's equals, hashCode and toString
     * leave them out, and copy() gives the new instance empty lists.
     */
    var reviewStatistic = mutableListOf<Pair<String, Float>>()
    var reviewList = mutableListOf<ReviewItemInfo>()
    var originNetReviewList = mutableListOf<ProductItemReviewEntity.ItemReviewInfo>()

    class ReviewItemInfo : Serializable {
        var reviewId: Int? = null
        var userName: String = ""
        var reviewRating: Float = 0f
        var skuInfo: String = ""
        var comment: String = ""
        var commentTime: String = ""
        val imgList = mutableListOf<ProductItemReviewEntity.ItemReviewImg>()
        var likeCount: Int = 0
        var isLike: Boolean = false
        var hasServiceReply: Boolean = false
        var serviceName: String = ""
        var replyTime: String = ""
        var replyContent: String = ""
        var expandReplyContent: Boolean = false
        var isValidReview: Boolean = true
    }
}
