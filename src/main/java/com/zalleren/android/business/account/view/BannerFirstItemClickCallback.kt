/*
 * Handles a click on the first carousel entry. If that entry has a non-empty URL, it opens the
 * deep link with the owner's context, reports a click at position "1" and traces the view. With no
 * URL nothing runs, not even the report.
 */
package com.zalleren.android.business.account.view

import android.view.View
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.model.Advertisement

class BannerFirstItemClickCallback(
    private val advertisement: Advertisement,
    private val owner: MyLitbNewFragmentFeatureBV2,
) : Function1<View?, Unit> {
    override fun invoke(v: View?) {
        // Index 0 is read directly, so main_carouselList must hold at least one entry before this
        // is invoked.
        if (!advertisement.main_carouselList[0].adUrl.isNullOrEmpty()) {
            ParseDeepLinkActivity.openDeepLinkActivity(
                owner.context, advertisement.main_carouselList[0].adUrl
            )
            val carouselInfo = advertisement.main_carouselList[0]
            ReportUtils.sendReportEvent(
                ReportUtils.createPersonalBannerEvent(
                    carouselInfo?.unique_id, "1"
                ), ECtrLogAction.CLICK
            )

            TrackHooker.traceRootParam(v)
        }
    }
}
