/*
 * Banner adapter that binds each item, taken as an Advertisement.AdvertisementItem, into the
 * ivBanner image of the item_personal_advertise_image_view layout. The image is loaded with a
 * big-logo placeholder and center crop scaling.
 */
package com.zalleren.android.business.account

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.telnedor.litbcore.widget.banner.EzBannerAdapter
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.model.Advertisement

class AdvertiseBannerAdapter : EzBannerAdapter<Any?>() {
    override fun bindData(helper: ItemHelper, data: Any?) {
        // Items must be AdvertisementItem; null or any other type makes this cast throw.
        val advertiseEntity = data as Advertisement.AdvertisementItem
        // The id comes from com.ador.android.R, not this app's R, and the layout returned by
        // getLayoutId must contain it.
        val image: AppCompatImageView = helper.findViewById(com.ador.android.R.id.ivBanner)
        image.apply {
            // Prefer the animated image, fall back to the static one
            loadBitmap(
                if (advertiseEntity.ad_gif_url.isEmpty()) advertiseEntity.ad_img_url else advertiseEntity.ad_gif_url,
                EImagePlaceholder.BIG_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP
            )
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_personal_advertise_image_view
    }

}
