/*
 * Checked-change listener that captures a UserLikesActivity, a UserLikeBean and a view. When the
 * button toggles, it passes them, together with the button and its new checked state, to the like
 * handler for selector 0 or to the unlike handler for any other selector.
 */
package com.zalleren.android.business.home;

import android.view.View;
import android.widget.CompoundButton;

public final class UserLikeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
  public final int selector;
  public final UserLikesActivity activity;
  public final UserLikeBean bean;
  public final View view;
  
  public UserLikeCheckedChangeListener(UserLikesActivity activity, UserLikeBean bean, View view, int n) {
    this.selector = n;
    this.activity = activity;
    this.bean = bean;
    this.view = view;
  }
  
  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
    switch (this.selector) {
      // Every selector except 0 takes the unlike path, including values other than 1.
      default: {
        UserLikesActivity.onUnlikeCheckedChanged(this.activity, this.bean, this.view, compoundButton, bl);
        return;
      }
      case 0: {
        UserLikesActivity.onLikeCheckedChanged(this.activity, this.bean, this.view, compoundButton, bl);
      }
    }
  }
}
