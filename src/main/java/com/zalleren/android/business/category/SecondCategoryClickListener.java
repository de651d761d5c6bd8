/*
 * Forwards a tap on a child category to one of two static handlers in SecondCategoryActivity,
 * chosen by a click type fixed at construction. The final fields bind each listener instance to
 * one category and one activity.
 */
package com.zalleren.android.business.category;

import android.view.View;

import com.zalleren.android.entity.category.ChildCategory;

public final class SecondCategoryClickListener implements View.OnClickListener {

    public final int clickType;
    public final ChildCategory childCategory;
    public final SecondCategoryActivity secondCategoryActivity;

    public SecondCategoryClickListener(ChildCategory childCategory, SecondCategoryActivity secondCategoryActivity,
            int click_type) {
        this.clickType = click_type;
        this.childCategory = childCategory;
        this.secondCategoryActivity = secondCategoryActivity;
    }

    @Override
    public void onClick(View v) {
        // Type 0 goes to the third-level handler; every other value goes to the second-level
        // handler.
        switch (clickType) {
            case 0:
                SecondCategoryActivity.onThirdItemClick(childCategory, secondCategoryActivity, v);
                break;
            default:
                SecondCategoryActivity.onSecondItemClick(childCategory, secondCategoryActivity, v);
                break;
        }

    }
}
