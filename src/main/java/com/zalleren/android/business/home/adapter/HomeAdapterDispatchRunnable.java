/*
 * Deferred task that pairs an untyped target with one int. By selector, it passes both to a banner
 * auto-play step, an OTP countdown tick or one of two recycler scrolls.
 */
package com.zalleren.android.business.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedor.litbcore.widget.banner.EzBannerView;
import com.zalleren.android.business.login.OTPActivity;
import com.zalleren.android.extensions.ViewExtensionsKt;
import com.zalleren.android.ui.view.NestedParentRecyclerView;

public final class HomeAdapterDispatchRunnable implements Runnable{
  public final int selector;
  public final Object target;
  public final int value;
  
  /**
   * The int value comes before the selector, so (banner, 3, 0) sends 3 to the banner step.
   */
  public HomeAdapterDispatchRunnable(Object target, int n, int n2) {
    this.selector = n2;
    this.target = target;
    this.value = n;
  }
  
  @Override
  public final void run() {
    switch (this.selector) {
      default: {
        NestedParentRecyclerView.scrollRecyclerView((NestedParentRecyclerView)this.target, this.value);
        return;
      }
      case 2: {
        ViewExtensionsKt.smoothScrollRecyclerView((RecyclerView)this.target, this.value);
        return;
      }
      case 1: {
        OTPActivity.onTimedownTick((OTPActivity)this.target, this.value);
        return;
      }
      // Selector 0 has no body here. It leaves the switch and reaches the banner call below, while
      // every other case returns first.
      case 0: 
    }
    HomeAdapter.forwardAutoPlayRatioBanner((EzBannerView)this.target, this.value);
  }
}
