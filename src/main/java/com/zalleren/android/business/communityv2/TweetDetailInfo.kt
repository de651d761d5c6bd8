/*
 * Holds one tweet's id, text, author name, time and recommended products as a row for a multi-type
 * list. The companion map builds it from a review DTO, renaming customerName to nickName and
 * showTime to dateAdded.
 */
package com.zalleren.android.business.communityv2

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.entity.product.ProductRecommendEntity

data class TweetDetailInfo(
        var productRetrenchedInfoDtoList: MutableList<ProductRecommendEntity.RecommendItem> = mutableListOf(),
        var tweetId: String? = null,
        var tweetText: String? = null,
        var nickName: String? = null,
        var dateAdded: Long? = null) : MultiItemEntity {
    /**
     * Fixed type so a multi-type adapter can tell this row apart from TweetRecommendTitle rows,
     * which use 295.
     */
    override val itemType: Int get() {
        return 294
    }

    companion object {
        /**
         * Returns null for a null DTO. The product list is assigned by reference, so it stays
         * shared with the DTO.
         */
        fun map(reviewDto: CommunityRecommendData.ReviewDto?): TweetDetailInfo? {
            val tweetDetailInfo = reviewDto?.let {
                TweetDetailInfo().apply {
                    productRetrenchedInfoDtoList = it.productRetrenchedInfoDtoList
                    tweetId = it.tweetId
                    tweetText = it.tweetText
                    nickName = it.customerName
                    dateAdded = it.showTime
                }
            }
            return tweetDetailInfo
        }
    }
}
