// Stand-in for Twitter Kit (com.twitter.sdk.android), which is not served here.
package com.twitter.sdk.android.tweetcomposer;

/**
 * The tweet composer's view. Only the static scroll handler that the app's shared callback class
 * calls is here; the stand-in composer has no view of its own, so it does nothing.
 */
public class ComposerView {

    /** The composer's scroll view moved to scrollY. */
    public static void c(ComposerView view, int scrollY) {
    }
}
