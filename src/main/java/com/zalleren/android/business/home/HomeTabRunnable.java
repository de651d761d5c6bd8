/*
 * Deferred task that runs one HomeTabFragmentV2 step chosen by the selector. Selector 0 reloads
 * the tab, 1 shows the content, and any other value shows the error state.
 */
package com.zalleren.android.business.home;

public final class HomeTabRunnable implements Runnable{
  public final int selector;
  public final HomeTabFragmentV2 fragment;
  
  public HomeTabRunnable(HomeTabFragmentV2 fragmentV2, int n) {
    this.selector = n;
    this.fragment = fragmentV2;
  }
  
  @Override
  public final void run() {
    switch (this.selector) {
      default: {
        HomeTabFragmentV2.showHomeTabError(this.fragment);
        return;
      }
      case 1: {
        HomeTabFragmentV2.showHomeTabContent(this.fragment);
        return;
      }
      case 0: {
        HomeTabFragmentV2.reloadHomeTab(this.fragment);
      }
    }
  }
}
