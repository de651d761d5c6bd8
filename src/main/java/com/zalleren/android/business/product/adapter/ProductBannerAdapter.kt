/*
 * Binds product images into a banner, sizing each image view from the given width/height pair. It
 * shows a video badge when the image has video. It loads the image scaled by imageScale, using a
 * bigger placeholder when the scale is exactly 1.0.
 */
package com.zalleren.android.business.product.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.banner.EzBannerAdapter
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductItemEntity

class ProductBannerAdapter(private val pair: Pair<Int,Int>, private val imageScale: Double) : EzBannerAdapter<Any>() {

    override fun bindData(helper: ItemHelper, data: Any) {
        // Throws ClassCastException if the banner is fed anything other than a ProductItemImage.
        data as ProductItemEntity.ProductItemImage
        val ivBanner = helper.findViewById<AppCompatImageView>(com.ador.android.R.id.ivBanner)
        val ivVideo = helper.findViewById<AppCompatImageView>(R.id.ivVideo)
        ivVideo.visibility = if (data.hasVideo) View.VISIBLE else View.GONE
        // Only a RelativeLayout parent's params are resized; otherwise the safe cast yields null.
        ivBanner.layoutParams = (ivBanner.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            // For example, a pair of (360, 480) in pixels gives a width of 360 minus 2dp and a
            // height of 480.
            width = pair.first - getDp(2)
            height = pair.second
        }

        ivBanner.loadBitmap(data.scaleImage(imageScale).also {
            LogUtils.d("banner url==>", it)
        }, if (imageScale == 1.0) {
            EImagePlaceholder.BIG_LOGO_PH
        } else {
            EImagePlaceholder.SMALL_LOGO_PH
        } , ImageView.ScaleType.CENTER_CROP)
    }

    override fun getLayoutId(position: Int) = R.layout.item_product_top_banner

}
