/*
 * Click listener that forwards a HomeNewUserProductAdapter, a LayoutModule and the clicked view to
 * the adapter's static onImageClick for selector 0 and to onItemClick for every other selector.
 */
package com.zalleren.android.business.home.adapter;

import android.view.View;

import com.zalleren.android.entity.home.LayoutModule;

public final class HomeNewUserProductClickListener implements View.OnClickListener{
  public final int selector;
  public final HomeNewUserProductAdapter adapter;
  public final LayoutModule layoutModule;
  
  public HomeNewUserProductClickListener(HomeNewUserProductAdapter adapter, LayoutModule layoutModule, int n) {
    this.selector = n;
    this.adapter = adapter;
    this.layoutModule = layoutModule;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.selector) {
      // Selectors other than 0 land here, so a listener built with 1, or with any other value,
      // routes to onItemClick.
      default: {
        HomeNewUserProductAdapter.onItemClick(this.adapter, this.layoutModule, view);
        return;
      }
      case 0: {
        HomeNewUserProductAdapter.onImageClick(this.adapter, this.layoutModule, view);
      }
    }
  }
}
