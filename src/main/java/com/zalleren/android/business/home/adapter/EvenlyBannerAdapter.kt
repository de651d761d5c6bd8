/*
 * Binds a banner page by filling its LinearLayout root with one equal-width image per block of a
 * LayoutModule. Each image loads its block's imgUrl and carries a CTR click event built from the
 * constructor's tab and template fields. A tap opens the block's url as a deep link.
 */
package com.zalleren.android.business.home.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.widget.banner.EzBannerAdapter
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.LayoutModule

/**
 * 首页分栏banner view
 */
class EvenlyBannerAdapter(
    var ratio: Float,
    var categoryName: String,
    var tabPosition: Int,
    var templateSort: Int,
    var templateId: Int
) : EzBannerAdapter<Any>() {
    override fun getLayoutId(i: Int): Int = R.layout.banner_imageview

    override fun bindData(helper: ItemHelper, data: Any) {
        // The cast throws ClassCastException if the banner is given anything but a LayoutModule.
        val layoutModule = data as LayoutModule
        val container = helper.itemView as LinearLayout

        // Clearing first keeps a rebind of the same item view from appending to images of an
        // earlier bind.
        container.removeAllViews()
        layoutModule.blocks?.forEachIndexed { index, module ->
            val image = ImageView(helper.itemView.context)
            // Width 0 with weight 1 splits the row evenly, so three blocks each get a third of the
            // width.
            image.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            image.loadImage(helper.context, module.imgUrl)
            image.setCtrClickEvent(
                ReportUtils.createBannerClickEvent(
                    5,
                    categoryName,
                    tabPosition,
                    "1",
                    templateSort,
                    templateId,
                    layoutModule.blocks?.size ?: 0,
                    index + 1
                )
            )
            image.setOnClickListener {
                ParseDeepLinkActivity.openDeepLinkActivity(helper.itemView.context, module.url)
            }
            container.addView(image)
        }
    }
}
