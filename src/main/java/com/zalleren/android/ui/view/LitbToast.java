/*
 * Wraps one platform Toast, which makeText creates from a text and a duration. setText and
 * setGravity change that same Toast, so call them before show to affect what appears.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's text toast: makeText, optionally change text or gravity, then show.
 */
public class LitbToast {

    private final Toast toast;

    private LitbToast(Toast toast) {
        this.toast = toast;
    }

    public static LitbToast makeText(Context context, String text, int duration) {
        return new LitbToast(Toast.makeText(context, text, duration));
    }

    public void setText(String text) {
        toast.setText(text);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        toast.show();
    }
}
