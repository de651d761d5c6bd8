/*
 * Runs with flash-deal data: it stores the data on the adapter, scrolls to the top when the holder
 * is at position 0, and hides the skeleton, as HomeAdapterConvert2 does but with no feature
 * report.
 */
package com.zalleren.android.business.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.business.flash.HomeFlashDealData
import com.velsatia.uimodel.skeleton.SkeletonView

internal class HomeAdapterConvert8(
  private val adapter: HomeAdapter,
  private val holder: BaseViewHolder,
  private val skeletonView: SkeletonView
) : (HomeFlashDealData) -> Unit {
  override fun invoke(flashData: HomeFlashDealData) {
    adapter.flashData = flashData
    if (holder.adapterPosition == 0) {
      adapter.scrollTop.invoke()
    }
    skeletonView.hide()
  }
}
