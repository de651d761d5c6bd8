// Stand-in for Twitter Kit (com.twitter.sdk.android), which is not served here.
package com.twitter.sdk.android.tweetui.internal;

import android.view.View;

/**
 * The tweet video controls. Only the static click handler that the app's shared listener class
 * calls is here; the stand-in shows no tweet videos, so it does nothing.
 */
public class VideoControlView {

    /** Click on the play/pause button. */
    public static void a(VideoControlView view, View clicked) {
    }
}
