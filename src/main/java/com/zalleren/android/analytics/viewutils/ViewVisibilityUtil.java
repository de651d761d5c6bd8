/*
 * Reports a view as VISIBLE only when it is non-null, shown, and its global visible rectangle
 * overlaps the screen bounds; otherwise it returns INVISIBLE.
 */
package com.zalleren.android.analytics.viewutils;

import android.graphics.Rect;
import android.view.View;

import com.zalleren.android.util.AppUtil;

public class ViewVisibilityUtil {

    public static int getViewVisibility(View view) {
        if (view == null) return View.INVISIBLE;
        if (!view.isShown()) return View.INVISIBLE;
        Rect visibleRect = new Rect();
        view.getGlobalVisibleRect(visibleRect);

        return visibleRect.intersect(new Rect(0, 0, AppUtil.getScreenWidth(), AppUtil.getScreenHeight())) ?
                View.VISIBLE : View.INVISIBLE;
    }

}
