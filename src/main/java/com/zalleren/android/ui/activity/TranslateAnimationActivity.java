/*
 * Base for screens that close with a slide-from-right transition on the first back-key press, on
 * top of the swipe-back base activity.
 */
package com.zalleren.android.ui.activity;

import android.view.KeyEvent;

import com.zalleren.android.R;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;

public abstract class TranslateAnimationActivity extends SwipeBackBaseActivity {
    public static final ILogger logger = LoggerFactory.getLogger("TranslateAnimationActivity");

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        // Returns false for every key, including the back press it just handled, so the event is
        // reported as not consumed.
        return false;
    }
}
