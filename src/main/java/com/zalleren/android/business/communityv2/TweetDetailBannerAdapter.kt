/*
 * Banner adapter that shows each resource item as an image page, using the same top-banner layout
 * at every position. Binding loads the item's url center-cropped with the small-logo placeholder.
 */
package com.zalleren.android.business.communityv2

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.telnedor.litbcore.widget.banner.EzBannerAdapter
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap

class TweetDetailBannerAdapter : EzBannerAdapter<CommunityRecommendData.ReviewDto.ResourceItemInfo>() {
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_product_top_banner
    }

    override fun bindData(
        itemHelper: EzBannerAdapter<CommunityRecommendData.ReviewDto.ResourceItemInfo>.ItemHelper,
        data: CommunityRecommendData.ReviewDto.ResourceItemInfo
    ) {
        itemHelper.findViewById<AppCompatImageView>(com.ador.android.R.id.ivBanner)
            .loadBitmap(
                data.url,
                EImagePlaceholder.SMALL_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP
            )
        // The video marker is hidden on every bind whatever the item holds, so no page from this
        // adapter shows it.
        itemHelper.findViewById<AppCompatImageView>(R.id.ivVideo)
            .visibility = View.GONE
    }
}
