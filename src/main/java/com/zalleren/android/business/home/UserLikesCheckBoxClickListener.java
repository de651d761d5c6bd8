/*
 * Click listener bound to one CheckBox. It forwards the click, together with that box, to
 * UserLikesActivity's static like handler for selector 0 or to its unlike handler otherwise, and
 * it holds no activity instance.
 */
package com.zalleren.android.business.home;

import android.view.View;
import android.widget.CheckBox;

public final class UserLikesCheckBoxClickListener implements View.OnClickListener{
  public final int selector;
  public final CheckBox checkBox;
  
  public UserLikesCheckBoxClickListener(CheckBox checkBox, int n) {
    this.selector = n;
    this.checkBox = checkBox;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.selector) {
      default: {
        UserLikesActivity.onUnlikeCheckBoxClick(this.checkBox, view);
        return;
      }
      case 0: {
        UserLikesActivity.onLikeCheckBoxClick(this.checkBox, view);
      }
    }
  }
}
