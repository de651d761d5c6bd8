/*
 * Gives a static entry point that starts a HomeAnimBuilder chain for the given view.
 */
package com.zalleren.android.ui.widget.HomeAnimTools;

import android.view.View;

import com.zalleren.android.ui.widget.HomeAnimTools.scroll_controller.HomeAnimBuilder;

public class HomeAnimTools {
    public static HomeAnimBuilder setupMotionControl(View view) {
        return new HomeAnimBuilder(view);
    }
}
