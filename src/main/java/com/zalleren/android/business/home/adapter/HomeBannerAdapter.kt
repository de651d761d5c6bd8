/*
 * Binds home banner modules into a banner widget. For each bound item it loads the image and
 * reports a 1-based index both to onItemShowCallback and to the trace area.
 */
package com.zalleren.android.business.home.adapter

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

import com.telnedor.litbcore.widget.banner.EzBannerAdapter
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.LayoutModule

class HomeBannerAdapter(
    val context: Context,
    val categoryName: String
) : EzBannerAdapter<LayoutModule>() {

    var onItemShowCallback: (Int) -> Unit = {}

    override fun bindData(helper: ItemHelper, data: LayoutModule) {
        helper.findViewById<AppCompatImageView>(com.ador.android.R.id.ivBanner).loadBitmap(
            data.imgUrl,
            type = EImagePlaceholder.BIG_LOGO_PH
        )
        // The index comes from indexOf, so equal modules report the first match's position.
        onItemShowCallback(this.data.indexOf(data) + 1)
        TrackHooker.setTraceAreaChildIndexParam(helper.itemView, this.data.indexOf(data) + 1)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_home_top_banner
    }
}
