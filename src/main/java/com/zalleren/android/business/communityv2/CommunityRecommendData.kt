/*
 * Holds a community recommendation feed as a list of ReviewDto entries, filled from JSON through
 * the Gson names on the fields. Each entry can carry review, tweet, topic, video or product data,
 * and its type picks the list layout through itemType. Nested types hold image sizes, replies and
 * an official-account badge, and every type here declares Serializable.
 */
package com.zalleren.android.business.communityv2

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.zalleren.android.entity.product.ProductRecommendEntity
import java.io.Serializable

/**
 * The list starts as an empty mutable list, so code that reads it needs no null check unless a
 * parser writes null into it.
 */
data class CommunityRecommendData(val communityRecommendReviewList: MutableList<ReviewDto> = mutableListOf()) :
    Serializable {
    data class ReviewDto(
        @SerializedName("review_id")
        val reviewId: Int? = 0,
        @SerializedName("item_id")
        val productId: Long? = 0,
        @SerializedName("customer_name")
        val customerName: String? = "",
        @SerializedName("customer_id")
        val customerId: String? = "",
        @SerializedName("order_id")
        val orderId: Int? = null,
        @SerializedName("dest_content")
        val reviewText: String? = "",
        @SerializedName("customer_group")
        val customerGroup: List<Int>? = null,
        @SerializedName("favourited")
        var favourite: Boolean? = false,
        val dateAdded: Long? = 0,
        @SerializedName("review_replies")
        val replyList: MutableList<CommentDto>? = null,
        val order: Int = 0,
        val imageDto: ResourceItemInfo? = null,
        val videoId: String? = null,
        val video: ResourceItemInfo? = null,
        val productRetrenchedInfoDtoList: MutableList<ProductRecommendEntity.RecommendItem> = mutableListOf(),
        val tweetId: String? = null,
        val tweetText: String? = null,
        val tweetImages: MutableList<ResourceItemInfo> = mutableListOf(),
        val topicId: String? = null,
        val topicImage: ResourceItemInfo? = null,
        val forwardLink: String? = null,
        val type: Int? = null,
        val showTime: Long? = null,
        val productRetrenchedInfoDto: ProductRecommendEntity.RecommendItem? = null,

        @SerializedName("recommendOrderDto")
        var orderProductDto: CommunityExploreData.OrderProductDto? = null,
        var isVipReview: Boolean = false
    ) : Serializable, MultiItemEntity {
        // A null type maps to layout 1 and any other value passes through unchanged, so type 3
        // gives itemType 3.
        override val itemType: Int
            get() = type ?: 1

        data class ResourceItemInfo(
            @SerializedName("imgUrl")
            val url: String? = "",
            val width: Int? = null,
            val height: Int? = null
        ) : Serializable {
            /**
             * With width 300 and height missing or zero, h becomes 300; with both missing, h is 0.
             */
            val h: Int
                get() = if ((height ?: 0) <= 0 && (width ?: 0) > 0) (width ?: 0) else (height ?: 0)
            /**
             * With width -1 and height 200, w becomes 200, so a one-sided size yields a square.
             */
            val w: Int
                get() = if ((width ?: 0) <= 0 && (height ?: 0) > 0) (height ?: 0) else (width ?: 0)
        }

        // This class and its nested entity are Serializable, so a ReviewDto with a non-null
        // replyList can pass through Java serialization.
        data class CommentDto(
            @SerializedName("reply_id")
            val replyId: Int? = 0,
            @SerializedName("review_id")
            val reviewId: Int? = 0,
            @SerializedName("customer_name")
            val nickName: String? = "",
            @SerializedName("dest_content")
            val replyText: String? = "",
            val dateAdded: Long? = 0,
            val communityOfficialEntity: CommunityOfficialEntity? = null
        ) : Serializable {
            /**
             * Both fields are nullable; words gets its default text only when the value is left
             * out at construction.
             */
            data class CommunityOfficialEntity(
                val iconUrl: String? = null,
                val words: String? = "Sunmarket"
            ) : Serializable
        }
    }


}
