/*
 * Deferred task that fills a cell by calling one of two static HomeAdapter data methods. The
 * caller does not pass the choice; the constructor used fixes it. The overload ending in an
 * AppCompatImageView sets selector 1 and leads to forwardC4Data. The overload taking a String sets
 * selector 0 and leads to forwardP1And2Data. The two share the Object field tag for that differing
 * argument.
 */
package com.zalleren.android.business.home.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.entity.home.AggEntity;

import java.util.ArrayList;

public final class HomeAdapterAggRunnable implements Runnable{
  public final int selector;
  public final BaseViewHolder holder;
  public final HomeAdapter adapter;
  public final AppCompatImageView imageView;
  public final AggEntity aggEntity;
  public final ArrayList list;
  public final AppCompatImageView badgeView;
  public final AppCompatImageView iconView;
  /**
   * Holds an AppCompatImageView when the selector is 1 and a String when it is 0, and run casts it
   * back by selector. The pairing set by the two constructors must be kept or the cast throws
   * ClassCastException.
   */
  public final Object tag;
  
  public HomeAdapterAggRunnable(BaseViewHolder holder, HomeAdapter adapter, AppCompatImageView imageView, AggEntity aggEntity, ArrayList list, AppCompatImageView badgeView, AppCompatImageView iconView, AppCompatImageView tag) {
    this.selector = 1;
    this.holder = holder;
    this.adapter = adapter;
    this.imageView = imageView;
    this.aggEntity = aggEntity;
    this.list = list;
    this.badgeView = badgeView;
    this.iconView = iconView;
    this.tag = tag;
  }
  
  /**
   * This overload takes the list before the adapter, unlike the other one. Callers must follow
   * each signature's own order.
   */
  public HomeAdapterAggRunnable(BaseViewHolder holder, ArrayList list, HomeAdapter adapter, AppCompatImageView imageView, AggEntity aggEntity, String tag, AppCompatImageView badgeView, AppCompatImageView iconView) {
    this.selector = 0;
    this.holder = holder;
    this.list = list;
    this.adapter = adapter;
    this.imageView = imageView;
    this.aggEntity = aggEntity;
    this.tag = tag;
    this.badgeView = badgeView;
    this.iconView = iconView;
  }
  
  @Override
  public final void run() {
    switch (this.selector) {
      default: {
        HomeAdapter.forwardC4Data(this.holder, this.adapter, this.imageView, this.aggEntity, this.list, this.badgeView, this.iconView, (AppCompatImageView)this.tag);
        return;
      }
      case 0: {
        HomeAdapter.forwardP1And2Data(this.holder, this.list, this.adapter, this.imageView, this.aggEntity, (String)this.tag, this.badgeView, this.iconView);
      }
    }
  }
}
