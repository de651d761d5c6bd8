/*
 * Click listener for UserLikesActivity that sends a click to the back handler when the selector is
 * 0 and to the manage handler for any other selector, passing the activity and the clicked view.
 */
package com.zalleren.android.business.home;

import android.view.View;

public final class UserLikesActivityClickListener implements View.OnClickListener{
  public final int selector;
  public final UserLikesActivity activity;
  
  public UserLikesActivityClickListener(UserLikesActivity activity, int n) {
    this.selector = n;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.selector) {
      default: {
        UserLikesActivity.onManageClick(this.activity, view);
        return;
      }
      case 0: {
        UserLikesActivity.onBackClick(this.activity, view);
      }
    }
  }
}
