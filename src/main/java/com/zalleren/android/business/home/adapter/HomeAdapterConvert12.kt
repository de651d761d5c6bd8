/*
 * Runs as a no-argument callback bound to one holder, coupon view and item: it scrolls to the top
 * when the holder is at position 0, shows the coupon view through the adapter, then logs a
 * new-user coupon SHOW event.
 */
package com.zalleren.android.business.home.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.ui.view.coupon.HomeCouponView

internal class HomeAdapterConvert12(
  private val holder: BaseViewHolder,
  private val adapter: HomeAdapter,
  private val couponView: HomeCouponView,
  private val item: MultiItemEntity
) : () -> Unit {
  override fun invoke() {
    if (holder.adapterPosition == 0) {
      adapter.scrollTop.invoke()
    }
    // True here, while HomeAdapterConvert13 passes false for the same view.
    adapter.showLayoutHeight(couponView, true)
    ReportUtils.apply {
      this.sendReportEvent(
        createNewUserCouponEvent(
          adapter.categoryName,
          adapter.tabPosition, (item as HomeFloorEntity).templateSort,
          (item as HomeFloorEntity).templateId
        ),
        action = ECtrLogAction.SHOW
      )
    }
  }
}
