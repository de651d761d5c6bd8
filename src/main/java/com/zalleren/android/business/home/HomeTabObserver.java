/*
 * Observer that forwards each changed value to a static HomeTabFragmentV2 handler picked by the
 * selector. Selector 0 treats the value as a FavActionEvent, and every other value treats it as an
 * Advertisement.AdvertisementItem.
 */
package com.zalleren.android.business.home;

import androidx.lifecycle.Observer;

import com.zalleren.android.base.impl.FavActionEvent;
import com.zalleren.android.model.Advertisement;

public final class HomeTabObserver implements androidx.lifecycle.Observer{
  public final int selector;
  public final HomeTabFragmentV2 fragment;
  
  public HomeTabObserver(HomeTabFragmentV2 fragmentV2, int n) {
    this.selector = n;
    this.fragment = fragmentV2;
  }
  
  @Override
  public final void onChanged( Object object) {
    switch (this.selector) {
      default: {
        // The cast does not check that the value matches the selector. A value of the other type
        // throws ClassCastException here, so each instance must observe a source of the matching
        // type.
        HomeTabFragmentV2.onAdvertisementChanged(this.fragment, (Advertisement.AdvertisementItem)object);
        return;
      }
      case 0: {
        HomeTabFragmentV2.onFavActionChanged(this.fragment, (FavActionEvent)object);
        return;
      }
    }
  }
}
