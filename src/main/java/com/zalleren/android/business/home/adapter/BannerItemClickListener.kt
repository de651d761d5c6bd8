/*
 * Handles a tap on a banner page: looks up the block at the tapped position in the banner's own
 * data, opens its link, and reports a CLICK event with that position.
 */
package com.zalleren.android.business.home.adapter

import android.view.View
import com.telnedor.litbcore.widget.banner.EzBannerAdapter
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.LayoutModule

/**
 * A banner page tapped: opens the page's block link and reports the click with the page's 1-based
 * position.
 */
internal class BannerItemClickListener(
  private val bannerAdapter: EzBannerAdapter<*>,
  private val adapter: HomeAdapter,
  private val item: HomeFloorEntity
) : (EzBannerAdapter<*>, View, Int) -> Unit {
  override fun invoke(clicked: EzBannerAdapter<*>, view: View, position: Int) {
    // The block is read from the bannerAdapter given at construction, not from the clicked
    // argument. An out-of-range position or an item that is not a LayoutModule opens and reports
    // nothing.
    val block = bannerAdapter.data.getOrNull(position) as? LayoutModule ?: return
    with(adapter) { view.itemClick(item.itemType, block.url) }
    // The report position is 1-based: page 0 is reported as "1".
    ReportUtils.sendReportEvent(
      ReportUtils.createBannerEvent(
        item.itemType, adapter.categoryName, adapter.tabPosition, (position + 1).toString(),
        item.templateSort, item.templateId
      ), ECtrLogAction.CLICK
    )
  }
}
