/*
 * Deferred task with a single action. It captures a view holder, a list, the HomeAdapter, an
 * AggEntity, a title, a position and four image views, and when run it passes them all unchanged
 * to HomeAdapter.forwardP4Data.
 */
package com.zalleren.android.business.home.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.entity.home.AggEntity;

import java.util.ArrayList;

public final class HomeAdapterBindRunnable implements Runnable{
  public final BaseViewHolder holder;
  public final HomeAdapter adapter;
  public final AppCompatImageView imageView;
  public final AggEntity aggEntity;
  public final ArrayList list;
  public final AppCompatImageView badgeView;
  public final AppCompatImageView iconView;
  public final AppCompatImageView labelView;
  /**
   * Set from the constructor's int argument n. It sits between the title and badgeView both in the
   * constructor and in the forwardP4Data call, so the argument order must line up in both places.
   */
  public final int position;
  public final String title;
  
  public HomeAdapterBindRunnable(BaseViewHolder holder, ArrayList list, HomeAdapter adapter, AppCompatImageView imageView, AggEntity aggEntity, String title, int n, AppCompatImageView badgeView, AppCompatImageView iconView, AppCompatImageView labelView) {
    this.holder = holder;
    this.list = list;
    this.adapter = adapter;
    this.imageView = imageView;
    this.aggEntity = aggEntity;
    this.title = title;
    this.position = n;
    this.badgeView = badgeView;
    this.iconView = iconView;
    this.labelView = labelView;
  }
  
  @Override
  public final void run() {
    HomeAdapter.forwardP4Data(this.holder, this.list, this.adapter, this.imageView, this.aggEntity, this.title, this.position, this.badgeView, this.iconView, this.labelView);
  }
}
