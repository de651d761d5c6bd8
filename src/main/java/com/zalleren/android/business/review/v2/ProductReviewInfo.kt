/*
 * Holds one product's review as the user entered it, and map turns it into the ProductReview
 * message that addPackageReview sends. The tag and image lists default to empty, so a review
 * without them maps to a message with no tags and no images.
 */
package com.zalleren.android.business.review.v2

import com.velsatia.protoapi.order.ImageInfo
import com.velsatia.protoapi.order.ProductReview
import com.velsatia.protoapi.order.ReviewTag
import java.util.ArrayList

data class ProductReviewInfo(
    val productId: String,
    val productReviewTag: List<ReviewTag> = ArrayList(),
    val text: String,
    val rating: Int,
    val imageInfo: List<ImageInfo> = ArrayList(),
    val skuCode: String
) {
    /**
     * Fields are copied one to one, and clearing before addAll makes the repeated fields match
     * this object's lists exactly.
     */
    fun map(): ProductReview {
        return ProductReview.newBuilder()
            .setProductId(productId)
            .setRating(rating)
            .setText(text)
            .setSkuCode(skuCode)
            .clearReviewImages()
            .clearReviewTag()
            .addAllReviewImages(imageInfo)
            .addAllReviewTag(productReviewTag)
            .build()
    }
}
