/*
 * Click listener that sends a view click to one of three static HomeFragment handlers, picked by
 * the selector fixed at construction, and passes the fragment and the clicked view through
 * unchanged.
 */
package com.zalleren.android.business.home;

import android.view.View;

public final class HomeFragmentClickListener implements View.OnClickListener{
  public final int selector;
  public final HomeFragment fragment;
  
  public HomeFragmentClickListener(HomeFragment fragment, int n) {
    this.selector = n;
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.selector) {
      // Any selector other than 0 or 1, such as 2 or a negative value, ends up here and runs the
      // logo handler.
      default: {
        HomeFragment.onLogoClick(this.fragment, view);
        return;
      }
      case 1: {
        HomeFragment.onTryAgainClick(this.fragment, view);
        return;
      }
      case 0: {
        HomeFragment.onLoginClick(this.fragment, view);
        return;
      }
    }
  }
}
