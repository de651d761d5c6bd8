/*
 * Runs when flash-deal data arrives: it stores the data on the adapter, scrolls to the top if the
 * holder is at position 0, hides the skeleton placeholder, then sends a feature report gated by an
 * adapter flag.
 */
package com.zalleren.android.business.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.business.flash.HomeFlashDealData
import com.zalleren.android.featureAB.FeatureAbHelper
import com.velsatia.uimodel.skeleton.SkeletonView

internal class HomeAdapterConvert2(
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
    FeatureAbHelper.apply {
      // Report the feature exposure only once per adapter
      if (!adapter.reportedCustomFlashFloor) {
        this.reportFeatureAB("A1192923")
        // The flag is adapter state, not per holder.
        adapter.reportedCustomFlashFloor = true
      }
    }
  }
}
