/*
 * Hides the skeleton placeholder, then calls the adapter's showLayoutHeight on the flash-deal
 * layout with false.
 */
package com.zalleren.android.business.home.adapter

import com.zalleren.android.business.flash.HomeFlashDealLayout
import com.velsatia.uimodel.skeleton.SkeletonView

internal class HomeAdapterConvert4(
  private val skeletonView: SkeletonView,
  private val adapter: HomeAdapter,
  private val homeFlashDeal: HomeFlashDealLayout
) : () -> Unit {
  override fun invoke() {
    skeletonView.hide()
    adapter.showLayoutHeight(homeFlashDeal, false)
  }
}
