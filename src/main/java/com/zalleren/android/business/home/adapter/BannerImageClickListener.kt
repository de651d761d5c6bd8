/*
 * Handles a tap on the image of a one-block banner: opens the first block's link through the
 * adapter's itemClick, then reports a CLICK event at position "1".
 */
package com.zalleren.android.business.home.adapter

import android.view.View
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.LayoutModule

/** The one image of a single-block banner tapped: opens its link and reports position 1. */
internal class BannerImageClickListener(
  private val adapter: HomeAdapter,
  private val item: HomeFloorEntity,
  private val blocks: List<LayoutModule>
) : (View) -> Unit {
  override fun invoke(view: View) {
    // With no blocks, nothing is opened and nothing is reported.
    val block = blocks.firstOrNull() ?: return
    // itemClick is a member extension of HomeAdapter, so with(adapter) brings it into scope.
    with(adapter) { view.itemClick(item.itemType, block.url) }
    ReportUtils.sendReportEvent(
      ReportUtils.createBannerEvent(
        item.itemType, adapter.categoryName, adapter.tabPosition, "1", item.templateSort, item.templateId
      ), ECtrLogAction.CLICK
    )
  }
}
