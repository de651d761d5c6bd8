package androidx.coordinatorlayout.widget;

import android.util.Log;

/**
 * Statement sequences the app's build shrinker outlined into this class (app code, not part of
 * the coordinatorlayout library).
 */
public final class StringLogHelpers {
    private StringLogHelpers() {
    }

    /** Appends the currency symbol and the amount; returns the whole text. */
    public static String appendAmount(StringBuilder builder, String currency, int amount) {
        return builder.append(currency).append(amount).toString();
    }

    /** prefix followed by the time, e.g. a file title made unique by the current millis. */
    public static String withTime(String prefix, long time) {
        return prefix + time;
    }

    /** Cuts {@code -endOffset} characters off the end and {@code start} off the front. */
    public static String substring(String s, int endOffset, int start) {
        return s.substring(start, s.length() + endOffset);
    }

    /** Logs value under tag and returns value. */
    public static String logAndReturn(String tag, String value) {
        Log.d(tag, value);
        return value;
    }
}
