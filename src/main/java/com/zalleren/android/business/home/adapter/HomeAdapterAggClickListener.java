/*
 * Click listener that forwards an AggEntity, its BaseViewHolder, the HomeAdapter, a StringBuilder
 * and the clicked view to one of two static HomeAdapter flash handlers.
 */
package com.zalleren.android.business.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.entity.home.AggEntity;

public final class HomeAdapterAggClickListener implements View.OnClickListener{
  public final int selector;
  public final AggEntity aggEntity;
  public final BaseViewHolder holder;
  public final HomeAdapter adapter;
  /**
   * The field holds the caller's builder by reference, so anything a handler appends is visible to
   * every other holder of the same builder.
   */
  public final StringBuilder builder;
  
  public HomeAdapterAggClickListener(AggEntity aggEntity, BaseViewHolder holder, HomeAdapter adapter, StringBuilder builder, int n) {
    this.selector = n;
    this.aggEntity = aggEntity;
    this.holder = holder;
    this.adapter = adapter;
    this.builder = builder;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.selector) {
      // Selector 0 goes to forwardFlash1B2SClick, and any other value goes to forwardFlashP3Click.
      default: {
        HomeAdapter.forwardFlashP3Click(this.aggEntity, this.holder, this.adapter, this.builder, view);
        return;
      }
      case 0: {
        HomeAdapter.forwardFlash1B2SClick(this.aggEntity, this.holder, this.adapter, this.builder, view);
      }
    }
  }
}
