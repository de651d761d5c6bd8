/*
 * Wraps a review's tweet images as a multi-item list entry with a fixed item type of 296. map
 * returns null for a null review; otherwise the new entry shares the review's list object.
 */
package com.zalleren.android.business.communityv2

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TweetDetailBanner(
    var tweetImages: List<CommunityRecommendData.ReviewDto.ResourceItemInfo> = ArrayList()
) : MultiItemEntity {
    override val itemType: Int get() = 296
    companion object {
        fun map(source: CommunityRecommendData.ReviewDto?): TweetDetailBanner? {
            return source?.let { data ->
                TweetDetailBanner().apply {
                    tweetImages = data.tweetImages
                }
            }
        }
    }
}
