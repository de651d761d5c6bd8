// Stand-in for AndroidAutoSize (me.jessyan:autosize), which is not served here.
package me.jessyan.autosize.utils;

import android.util.Log;

/** Debug logging under the "AndroidAutoSize" tag. */
public final class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
