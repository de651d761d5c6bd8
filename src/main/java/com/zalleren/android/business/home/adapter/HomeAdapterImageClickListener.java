/*
 * Click listener that holds the HomeAdapter, an AppCompatImageView, a HomeFloorEntity and a
 * LayoutModule. It forwards them, together with the clicked view, to forwardCollectionTwoClick
 * when the selector is 0 or to forwardCategoryTwoClick otherwise.
 */
package com.zalleren.android.business.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalleren.android.entity.home.HomeFloorEntity;
import com.zalleren.android.entity.home.LayoutModule;

public final class HomeAdapterImageClickListener implements View.OnClickListener{
  public final int selector;
  public final HomeAdapter adapter;
  public final AppCompatImageView imageView;
  public final HomeFloorEntity floorEntity;
  public final LayoutModule layoutModule;
  
  public HomeAdapterImageClickListener(HomeAdapter adapter, AppCompatImageView imageView, HomeFloorEntity floorEntity, LayoutModule layoutModule, int n) {
    this.selector = n;
    this.adapter = adapter;
    this.imageView = imageView;
    this.floorEntity = floorEntity;
    this.layoutModule = layoutModule;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.selector) {
      // Every selector except 0 goes to the category handler, including negative values. Both
      // handlers take the same argument list, so switching the selector changes only the target.
      default: {
        HomeAdapter.forwardCategoryTwoClick(this.adapter, this.imageView, this.floorEntity, this.layoutModule, view);
        return;
      }
      case 0: {
        HomeAdapter.forwardCollectionTwoClick(this.adapter, this.imageView, this.floorEntity, this.layoutModule, view);
      }
    }
  }
}
