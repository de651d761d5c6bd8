/*
 * Calls the adapter's showLayoutHeight on the coupon view with false, where HomeAdapterConvert12
 * passes true.
 */
package com.zalleren.android.business.home.adapter

import com.zalleren.android.ui.view.coupon.HomeCouponView

internal class HomeAdapterConvert13(
  private val adapter: HomeAdapter,
  private val couponView: HomeCouponView
) : () -> Unit {
  override fun invoke() {
    adapter.showLayoutHeight(couponView, false)
  }
}
