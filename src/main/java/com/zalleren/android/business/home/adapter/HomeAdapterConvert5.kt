/*
 * Sends a flash-sale SHOW report from the adapter's category and tab, the item's template sort and
 * id, and two indexes turned into strings.
 */
package com.zalleren.android.business.home.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.entity.home.HomeFloorEntity

internal class HomeAdapterConvert5(
  private val adapter: HomeAdapter,
  private val item: MultiItemEntity
) : (Int, Int) -> Unit {
  /**
   * Only index2 is shifted by one, so index 2 with index2 4 is reported as "2" and "5".
   */
  override fun invoke(index: Int, index2: Int) {
    ReportUtils.sendReportEvent(
      ReportUtils.createFlashSaleEvent(
        adapter.categoryName,
        adapter.tabPosition, (item as HomeFloorEntity).templateSort,
        (item as HomeFloorEntity).templateId, index.toString(),
        (index2 + 1).toString()
      ),
      action = ECtrLogAction.SHOW
    )
  }
}
