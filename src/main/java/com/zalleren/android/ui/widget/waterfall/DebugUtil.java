package com.zalleren.android.ui.widget.waterfall;

import android.util.Log;

/**
 * Debug log of the waterfall views.
 */
public class DebugUtil {

    private static final String TAG = "Waterfall";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
