/*
 * Reports a carousel position as shown the first time the banner reaches it. The presenter's
 * bannerReportRecord is the shared set of positions already sent, so repeated calls for one index
 * report once.
 */
package com.zalleren.android.business.account.view

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.model.Advertisement
import kotlin.collections.getOrNull

class BannerReportCallback(
    private val owner: MyLitbNewFragmentFeatureBV2,
    private val advertisement: Advertisement,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // Each banner position is reported as shown only once
        if (!owner.presenter.bannerReportRecord.contains(index)) {
            // getOrNull means an index past the list still sends a report, with a null id.
            val carouselInfo = advertisement.main_carouselList.getOrNull(index)
            // Positions are sent one-based: index 0 goes out as "1", and index 2 as "3".
            ReportUtils.sendReportEvent(
                ReportUtils.createPersonalBannerEvent(
                    carouselInfo?.unique_id, (index + 1).toString()
                ), ECtrLogAction.SHOW
            )
            owner.presenter.bannerReportRecord.add(index)
        }
    }
}
