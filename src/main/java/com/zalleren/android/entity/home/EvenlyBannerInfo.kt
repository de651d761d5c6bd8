/*
 * Carries a row of banners that share one height for the evenly banner layout.
 */
package com.zalleren.android.entity.home

import com.chad.library.adapter.base.entity.MultiItemEntity

data class EvenlyBannerInfo(
    val bannerList:List<String>?=ArrayList(),
    val height:Int
):MultiItemEntity {
    /**
     * Fixed at 19 whatever the list holds.
     */
    override val itemType: Int get() =HomeLayoutType.EvenlyBanner.layoutType

}
