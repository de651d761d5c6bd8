/*
 * Holds a product review page as parsed by Gson: the review list, the total count, and summary
 * values such as rating breakdowns and an average. Each ItemReviewInfo goes into a multi-type list
 * adapter as a normal review row. It can turn itself into a ProductReviewsInfoModel.ReviewItemInfo
 * for display, preferring translated text over the original and using only the first reply.
 * getUserAvatar turns a relative photo path into a full URL using the image host. Every nested
 * type is Serializable, which Java serialization of the whole tree needs.
 */
package com.zalleren.android.entity.product

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.zalleren.android.business.product.detail.models.ProductReviewsInfoModel
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.AppUtil
import java.io.Serializable

data class ProductItemReviewEntity(
    @SerializedName("reviews")
    var reviews: MutableList<ItemReviewInfo>? = mutableListOf(),
    @SerializedName("total_results")
    var totalResults: Int? = null,
    //没有评价科目
    var noContentCount: Int? = null,
    var sizeReviewStatistic: MutableList<ReviewStatistic>? = null,
    var reviewAvgRating: Float = 0f,
    var isVipReview: Boolean = false
) : Serializable {
    /**
     * View-type ids for a multi-type list adapter; they must stay distinct so rows do not share a
     * layout. This file returns only NORMAL_REVIEW, from ItemReviewInfo.itemType.
     */
    companion object {
        const val NORMAL_REVIEW = 0x111
        const val EXPAND_REVIEW = 0x222
        const val NO_MORE_FOOTER = 0x333
        const val REVIEW_TOP = 0x444
    }

    /**
     * One row of a rating breakdown: a label and its share. The file does not fix whether percent
     * is a fraction or a percentage.
     */
    data class ReviewStatistic(
        var title: String? = "",
        var percent: Float? = 0f
    ) : Serializable

    /**
     * One review with its author, ratings, images, replies and product snapshot. Nullable wrappers
     * such as Boolean? are compared with == true below, so a null value reads as false.
     */
    data class ItemReviewInfo(
        @SerializedName("approved")
        var approved: Int? = null,
        @SerializedName("customer_country_image_name")
        var customerCountryImageName: String? = null,
        @SerializedName("customer_id")
        var customerId: Int? = null,
        @SerializedName("customer_name")
        var customerName: String? = null,
        @SerializedName("dateAdded")
        var dateAdded: Int? = null,
        @SerializedName("dest_content")
        var destContent: String? = null,
        @SerializedName("feature")
        var feature: Int? = null,
        @SerializedName("formated_date")
        var formatedDate: String? = null,
        @SerializedName("fromOtherSite")
        var fromOtherSite: Boolean? = null,
        @SerializedName("has_imgs")
        var hasImgs: Boolean? = null,
        @SerializedName("inTranslateListIndex")
        var inTranslateListIndex: Int? = null,
        @SerializedName("is_insider")
        var isInsider: Boolean? = null,
        @SerializedName("is_like")
        var isLike: Boolean? = null,
        @SerializedName("is_recommend")
        var isRecommend: Boolean? = null,
        @SerializedName("item_id")
        var itemId: Int? = null,
        @SerializedName("language_id")
        var languageId: Int? = null,
        @SerializedName("order")
        var order: Int? = null,
        @SerializedName("photo_url")
        var photoUrl: String? = null,
        @SerializedName("productRetrenchedDto")
        var productRetrenchedDto: ProductRetrenchedDto? = ProductRetrenchedDto(),
        @SerializedName("products_imgurl")
        var productsImgurl: String? = null,
        @SerializedName("products_name")
        var productsName: String? = null,
        @SerializedName("reply_count")
        var replyCount: Int? = null,
        @SerializedName("review_id")
        var reviewId: Int? = null,
        @SerializedName("review_imgs")
        var reviewImgs: MutableList<ItemReviewImg>? = mutableListOf(),
        @SerializedName("review_like")
        var reviewLike: Int? = null,
        @SerializedName("review_rating")
        var reviewRating: Float? = null,
        @SerializedName("review_replies")
        var reviewReplies: MutableList<ItemReviewReply>? = mutableListOf(),
        @SerializedName("review_text")
        var reviewText: String? = null,
        @SerializedName("reviewType")
        var reviewType: Int? = null,
        @SerializedName("review_unlike")
        var reviewUnlike: Int? = null,
        @SerializedName("reviews_business_status")
        var reviewsBusinessStatus: Int? = null,
        @SerializedName("reviews_business_type")
        var reviewsBusinessType: Int? = null,
        @SerializedName("saveFacebookProfile")
        var saveFacebookProfile: Boolean? = null,
        @SerializedName("share")
        var share: Boolean? = null,
        @SerializedName("shareType")
        var shareType: Int? = null,
        @SerializedName("shareUrl")
        var shareUrl: String? = null,
        @SerializedName("customer_group")
        var customerGroup: MutableList<Int>? = null,
        /*是否有评价内容*/
        var hasContent: Boolean? = null,
        var hasBeenTranslated: Boolean = true,
        var isVipReview: Boolean = false
    ) : Serializable,MultiItemEntity {

        // Declared in the class body rather than the constructor, so it is left out of equals,
        // hashCode, copy and toString. formatReviewInfo does not fill it; callers must store its
        // result here themselves.
        var reviewUiInfo: ProductReviewsInfoModel.ReviewItemInfo? = null

        // Fixed value, so every review row uses the same adapter layout whatever its content.
        override val itemType: Int get() = NORMAL_REVIEW

        // Builds a fresh UI object on every call from the current field values, so later edits to
        // this entity are not reflected in an earlier result.
        fun formatReviewInfo(): ProductReviewsInfoModel.ReviewItemInfo {
            val uiReviewInfo = ProductReviewsInfoModel.ReviewItemInfo()
            // Masks the name to its first and last characters, e.g. "Alice" becomes "A***e" and a
            // one-letter "A" becomes "A***A". A null or blank name leaves userName at the
            // ReviewItemInfo default.
            if (!customerName.isNullOrBlank()) {
                uiReviewInfo.userName = "${customerName?.firstOrNull() ?: ""}***${customerName?.lastOrNull() ?: ""}"
            }
            uiReviewInfo.reviewId = reviewId
            uiReviewInfo.reviewRating = reviewRating ?: 0f
            // Only an explicit true counts, so a null hasContent marks the review as not valid.
            uiReviewInfo.isValidReview = hasContent == true
            uiReviewInfo.skuInfo = productRetrenchedDto?.attributeDisplay ?: ""
            // Translated text wins when it has any non-whitespace character. For example,
            // destContent "  " with reviewText "Nice" gives "Nice", and both null give "".
            uiReviewInfo.comment = if (!destContent.isNullOrBlank()) destContent ?: "" else reviewText ?: ""
            uiReviewInfo.commentTime = formatedDate ?: ""
            uiReviewInfo.isLike = isLike == true
            uiReviewInfo.likeCount = reviewLike ?: 0
            // Appends the same ItemReviewImg objects rather than copies, so changing an image here
            // also changes the UI list.
            reviewImgs?.forEach { img->
                uiReviewInfo.imgList.add(img)
            }
            // Only the first reply is shown; any further replies in reviewReplies are ignored. An
            // empty or null list sets hasServiceReply to false and leaves the reply fields unset.
            val reply = reviewReplies?.firstOrNull()
            uiReviewInfo.hasServiceReply = reply != null
            if(reply != null){
                uiReviewInfo.serviceName = reply.customerName ?: ""
                uiReviewInfo.replyTime = reply.formatedDate ?: ""
                // Same rule as for the review comment: the translated reply is used unless it is
                // null or blank, then replyText, then "".
                uiReviewInfo.replyContent = if (!reply.destContent.isNullOrBlank()) reply.destContent ?: "" else reply.replyText ?: ""
            }
            return uiReviewInfo
        }

        // Returns "" when AppUtil reports the path as empty; otherwise returns an absolute URL.
        fun getUserAvatar(): String{
            return if(AppUtil.isEmptyString(photoUrl)){
                ""
            }else{
                if(photoUrl?.startsWith("http") == true){
                    photoUrl ?:""
                }else{
                    //服务器返回的数据是相对路径 要拼接到完整的服务器路径的
                    MatchInterfaceFactory.getMatchInterface().getImageHost() + photoUrl
                }
            }
        }
    }

    /**
     * Product snapshot attached to a review. ItemReviewInfo defaults it to an empty instance, so
     * attributeDisplay is read without a null check unless the JSON sends an explicit null.
     * formatReviewInfo uses only attributeDisplay from this class.
     */
    data class ProductRetrenchedDto(
        @SerializedName("currency")
        var currency: String? = null,
        @SerializedName("display_id")
        var displayId: String? = null,
        @SerializedName("imageUrlDto")
        var imageUrlDto: ItemReviewImageUrlDto? = null,
        @SerializedName("item_id")
        var itemId: Int? = null,
        @SerializedName("item_images_info")
        var itemImagesInfo: ItemReviewImagesInfo? = null,
        @SerializedName("item_imgs_small")
        var itemImgsSmall: MutableList<ItemReviewImgsSmall>? = mutableListOf(),
        @SerializedName("item_name")
        var itemName: String? = null,
        @SerializedName("item_url")
        var itemUrl: String? = null,
        @SerializedName("item_url_pc")
        var itemUrlPc: String? = null,
        @SerializedName("sale_price")
        var salePrice: String? = null,
        @SerializedName("sale_price_usd")
        var salePriceUsd: Double? = null,
        @SerializedName("attributeDisplay")
        var attributeDisplay: String? = null,
        @SerializedName("main_img_url")
        var mainImageUrl: String? = null
    ) : Serializable

    /**
     * One review image in several sizes, plus an optional video. formatReviewInfo passes these
     * objects to the UI list unchanged.
     */
    data class ItemReviewImg(
        @SerializedName("big_img_url")
        var bigImgUrl: String? = null,
        @SerializedName("img_id")
        var imgId: String? = null,
        @SerializedName("middle_image_url")
        var middleImageUrl: String? = null,
        @SerializedName("mobile_image_url")
        var mobileImageUrl: String? = null,
        @SerializedName("position")
        var position: Int? = null,
        @SerializedName("small_image_url")
        var smallImageUrl: String? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("video")
        var video: String? = null,
        @SerializedName("original_image_url")
        var originalImageUrl: String? = null
    ) : Serializable

    /**
     * A reply to a review. formatReviewInfo reads customerName, formatedDate, destContent and
     * replyText, and only from the first reply. commentReplies holds a further level of replies
     * that this file does not read.
     */
    data class ItemReviewReply(
        @SerializedName("approved")
        var approved: String? = null,
        @SerializedName("canDelete")
        var canDelete: Boolean? = null,
        @SerializedName("comment_like")
        var commentLike: Int? = null,
        @SerializedName("comment_replies")
        var commentReplies: MutableList<ItemReviewCommendReplyInfo>? = mutableListOf(),
        @SerializedName("comment_unlike")
        var commentUnlike: Int? = null,
        @SerializedName("customer_id")
        var customerId: Int? = null,
        @SerializedName("customer_name")
        var customerName: String? = null,
        @SerializedName("customer_photo_url")
        var customerPhotoUrl: String? = null,
        @SerializedName("dest_content")
        var destContent: String? = null,
        @SerializedName("formated_date")
        var formatedDate: String? = null,
        @SerializedName("inTranslateListIndex")
        var inTranslateListIndex: Int? = null,
        @SerializedName("is_like")
        var isLike: Boolean? = null,
        @SerializedName("isReplied")
        var isReplied: Boolean? = null,
        @SerializedName("language_id")
        var languageId: Int? = null,
        @SerializedName("replier_is_admin")
        var replierIsAdmin: Boolean? = null,
        @SerializedName("reply_count")
        var replyCount: Int? = null,
        @SerializedName("reply_id")
        var replyId: Int? = null,
        @SerializedName("reply_text")
        var replyText: String? = null,
        @SerializedName("review_id")
        var reviewId: Int? = null
    ) : Serializable

    /**
     * Big and small image URLs for the product, plus a shape value kept as a string.
     */
    data class ItemReviewImageUrlDto(
        @SerializedName("bigImageUrl")
        var bigImageUrl: String? = null,
        @SerializedName("shape")
        var shape: String? = null,
        @SerializedName("smallImageUrl")
        var smallImageUrl: String? = null
    ) : Serializable

    /**
     * Image metadata in which height and width arrive as strings, so callers must parse them
     * before doing any arithmetic.
     */
    data class ItemReviewImagesInfo(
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
     * A small product image with its ids, URL and position.
     */
    data class ItemReviewImgsSmall(
        @SerializedName("image_id")
        var imageId: String? = null,
        @SerializedName("img_id")
        var imgId: String? = null,
        @SerializedName("img_url")
        var imgUrl: String? = null,
        @SerializedName("position")
        var position: Int? = null
    ) : Serializable

    /**
     * A reply inside a reply thread, linking the sender (customerId, customerName) to the person
     * addressed (customerToId, customerToName). It carries the ids of both the reply and the
     * review it belongs to.
     */
    data class ItemReviewCommendReplyInfo(
        @SerializedName("approved")
        var approved: String? = null,
        @SerializedName("canDelete")
        var canDelete: Boolean? = null,
        @SerializedName("canReply")
        var canReply: Boolean? = null,
        @SerializedName("comment_id")
        var commentId: Int? = null,
        @SerializedName("customer_id")
        var customerId: Int? = null,
        @SerializedName("customer_name")
        var customerName: String? = null,
        @SerializedName("customer_photo_url")
        var customerPhotoUrl: String? = null,
        @SerializedName("customer_to_id")
        var customerToId: Int? = null,
        @SerializedName("customer_to_name")
        var customerToName: String? = null,
        @SerializedName("formated_date")
        var formatedDate: String? = null,
        @SerializedName("is_commentator")
        var isCommentator: Boolean? = null,
        @SerializedName("is_reviewer")
        var isReviewer: Boolean? = null,
        @SerializedName("reply_id")
        var replyId: Int? = null,
        @SerializedName("reply_text")
        var replyText: String? = null,
        @SerializedName("reply_to_id")
        var replyToId: Int? = null,
        @SerializedName("reply_to_type")
        var replyToType: Int? = null,
        @SerializedName("review_id")
        var reviewId: Int? = null
    ) : Serializable
}
