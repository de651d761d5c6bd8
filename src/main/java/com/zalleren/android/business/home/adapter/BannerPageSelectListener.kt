/*
 * Reports a SHOW event for a banner page each time a page is selected, with the same floor and
 * adapter fields as the banner's click reports.
 */
package com.zalleren.android.business.home.adapter

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.entity.home.HomeFloorEntity

/** A banner page shown: reported with its 1-based position. */
internal class BannerPageSelectListener(
  private val adapter: HomeAdapter,
  private val item: HomeFloorEntity
) : (Int) -> Unit {
  override fun invoke(position: Int) {
    // Page 0 is reported as "1"; every call sends one event, so showing the same page again
    // reports it again.
    ReportUtils.sendReportEvent(
      ReportUtils.createBannerEvent(
        item.itemType, adapter.categoryName, adapter.tabPosition, (position + 1).toString(),
        item.templateSort, item.templateId
      ), ECtrLogAction.SHOW
    )
  }
}
