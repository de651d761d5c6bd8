/*
 * Sends a new-user coupon CLICK report event built from the adapter's current category name and
 * tab position and the item's template sort and id, matching the SHOW event that
 * HomeAdapterConvert12 sends.
 */
package com.zalleren.android.business.home.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.entity.home.HomeFloorEntity

internal class HomeAdapterConvert14(
  private val adapter: HomeAdapter,
  private val item: MultiItemEntity
) : () -> Unit {
  override fun invoke() {
    ReportUtils.apply {
      this.sendReportEvent(
        createNewUserCouponEvent(
          adapter.categoryName,
          adapter.tabPosition, (item as HomeFloorEntity).templateSort,
          (item as HomeFloorEntity).templateId
        ),
        action = ECtrLogAction.CLICK
      )
    }
  }
}
