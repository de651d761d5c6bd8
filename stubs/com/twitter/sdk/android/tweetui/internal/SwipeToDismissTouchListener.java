// Stand-in for Twitter Kit (com.twitter.sdk.android), which is not served here.
package com.twitter.sdk.android.tweetui.internal;

import android.animation.ValueAnimator;

/**
 * Swipe-to-dismiss of the tweet media gallery. Only the static animation step that the app's
 * shared listener class calls is here; the stand-in shows no gallery, so it does nothing.
 */
public class SwipeToDismissTouchListener {

    public static void a(SwipeToDismissTouchListener listener, ValueAnimator animator) {
    }
}
