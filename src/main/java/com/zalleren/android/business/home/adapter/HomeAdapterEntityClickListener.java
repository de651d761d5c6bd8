/*
 * Click listener that passes a HomeAdapter, a HomeFloorEntity and the clicked view to
 * forwardNewUserProductsTap for selector 0 or to forwardAdvanceSaleClick for any other selector.
 */
package com.zalleren.android.business.home.adapter;

import android.view.View;

import com.zalleren.android.entity.home.HomeFloorEntity;

public final class HomeAdapterEntityClickListener implements View.OnClickListener{
  public final int selector;
  public final HomeAdapter adapter;
  public final HomeFloorEntity floorEntity;
  
  public HomeAdapterEntityClickListener(HomeAdapter adapter, HomeFloorEntity floorEntity, int n) {
    this.selector = n;
    this.adapter = adapter;
    this.floorEntity = floorEntity;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.selector) {
      // Any non-zero selector lands here, not only 1, so an unexpected value still runs the
      // advance-sale handler.
      default: {
        HomeAdapter.forwardAdvanceSaleClick(this.adapter, this.floorEntity, view);
        return;
      }
      case 0: {
        HomeAdapter.forwardNewUserProductsTap(this.adapter, this.floorEntity, view);
      }
    }
  }
}
