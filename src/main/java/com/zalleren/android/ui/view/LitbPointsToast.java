/*
 * Wraps one platform Toast. makeText creates it with the given text and duration and centres it on
 * the screen with zero offsets, and show displays it.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Centred toast announcing points just earned, e.g. "+5 points".
 */
public class LitbPointsToast {

    private final Toast toast;

    private LitbPointsToast(Toast toast) {
        this.toast = toast;
    }

    public static LitbPointsToast makeText(Context context, String text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return new LitbPointsToast(toast);
    }

    public void show() {
        toast.show();
    }
}
