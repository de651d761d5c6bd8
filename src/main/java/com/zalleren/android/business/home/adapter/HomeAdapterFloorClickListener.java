/*
 * Click listener that carries the HomeAdapter, the image view, a HomeFloorEntity, its LayoutModule
 * and a position. It forwards them, together with the clicked view, to forwardBannerTwoClick for
 * selector 0, forwardBannerThreeClick for selector 1 or forwardBannerFourClick for any other
 * value. All three handlers share one argument list, so they see the same captured state.
 */
package com.zalleren.android.business.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalleren.android.entity.home.HomeFloorEntity;
import com.zalleren.android.entity.home.LayoutModule;

public final class HomeAdapterFloorClickListener implements View.OnClickListener{
  public final int selector;
  public final HomeAdapter adapter;
  public final AppCompatImageView imageView;
  public final HomeFloorEntity floorEntity;
  public final LayoutModule layoutModule;
  public final int position;
  
  /**
   * The constructor takes the position before the selector. For example, (adapter, img, floor,
   * module, 2, 1) stores position 2 and routes clicks to forwardBannerThreeClick.
   */
  public HomeAdapterFloorClickListener(HomeAdapter adapter, AppCompatImageView imageView, HomeFloorEntity floorEntity, LayoutModule layoutModule, int n, int n2) {
    this.selector = n2;
    this.adapter = adapter;
    this.imageView = imageView;
    this.floorEntity = floorEntity;
    this.layoutModule = layoutModule;
    this.position = n;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.selector) {
      default: {
        HomeAdapter.forwardBannerFourClick(this.adapter, this.imageView, this.floorEntity, this.layoutModule, this.position, view);
        return;
      }
      case 1: {
        HomeAdapter.forwardBannerThreeClick(this.adapter, this.imageView, this.floorEntity, this.layoutModule, this.position, view);
        return;
      }
      case 0: {
        HomeAdapter.forwardBannerTwoClick(this.adapter, this.imageView, this.floorEntity, this.layoutModule, this.position, view);
      }
    }
  }
}
