// Stand-in for Twitter Kit (com.twitter.sdk.android), which is not served here.
package com.twitter.sdk.android.tweetui.internal;

import android.view.MotionEvent;
import android.view.View;

/**
 * Handles taps on links in tweet text. Only the static touch handler that the app's shared
 * listener class calls is here; the stand-in shows no tweets, so no touch is handled.
 */
public class SpanClickHandler {

    /** @return whether the touch was handled */
    public static boolean a(SpanClickHandler handler, View view, MotionEvent event) {
        return false;
    }
}
