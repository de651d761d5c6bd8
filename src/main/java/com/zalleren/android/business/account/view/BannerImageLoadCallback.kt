/*
 * Loads the first carousel entry's image into the given view and reports that banner as shown at
 * position "1". Both steps are skipped when the carousel list is empty. A null view skips only the
 * image load; the show report is still sent.
 */
package com.zalleren.android.business.account.view

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.model.Advertisement
import kotlin.collections.getOrNull

class BannerImageLoadCallback(
    private val advertisement: Advertisement,
) : Function1<AppCompatImageView?, Unit> {
    override fun invoke(view: AppCompatImageView?) {
        if (advertisement.main_carouselList.isNotEmpty()) {
            advertisement.main_carouselList[0].apply {
                // Uses the GIF URL, and falls back to the static image URL only when the GIF URL
                // is an empty string. The image gets a large-logo placeholder and center-crop
                // scaling.
                view?.loadBitmap(
                    this.ad_gif_url.ifEmpty { this.ad_img_url },
                    EImagePlaceholder.BIG_LOGO_PH,
                    ImageView.ScaleType.CENTER_CROP
                )
            }
            val carouselInfo = advertisement.main_carouselList.getOrNull(0)
            ReportUtils.sendReportEvent(
                ReportUtils.createPersonalBannerEvent(
                    carouselInfo?.unique_id, "1"
                ), ECtrLogAction.SHOW
            )
        }
    }
}
