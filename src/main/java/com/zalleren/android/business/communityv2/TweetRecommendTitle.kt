/*
 * Title-only list row with the fixed item type 295.
 */
package com.zalleren.android.business.communityv2

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TweetRecommendTitle(val title: String) : MultiItemEntity {
    override val itemType: Int get() {
        return 295
    }
}
