/*
 * Handles a tap on one carousel banner. If the carousel entry at the bound index has a URL, it
 * opens that deep link with the owner's context. It then always sends a click report and traces
 * the tapped view.
 */
package com.zalleren.android.business.account.view

import android.view.View
import com.telnedor.litbcore.utils.OnLazyClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.model.Advertisement

class AdvertiseBannerClickListener(
    private val advertisement: Advertisement,
    private val index: Int,
    private val owner: MyLitbNewFragmentFeatureBV2,
) : OnLazyClickListener {
    override fun onLazyClick(v: View) {
        // The same zero-based index selects the entry here and is sent unchanged in the report
        // below.
        val carouselInfo = advertisement.main_carouselList[index]
        if (!carouselInfo.adUrl.isNullOrEmpty()) {
            ParseDeepLinkActivity.openDeepLinkActivity(
                owner.requireContext(), carouselInfo.adUrl
            )
        }

        // The position is sent zero-based, so index 0 is reported as "0". BannerReportCallback
        // instead sends index + 1 for its show reports.
        ReportUtils.sendReportEvent(
            ReportUtils.createPersonalBannerEvent(
                carouselInfo.unique_id,
                index.toString()
            ), ECtrLogAction.CLICK
        )
        TrackHooker.traceRootParam(v)
    }
}
