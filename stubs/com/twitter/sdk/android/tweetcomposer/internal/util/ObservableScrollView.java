// Stand-in for Twitter Kit (com.twitter.sdk.android), which is not served here.
package com.twitter.sdk.android.tweetcomposer.internal.util;

/** The composer's scroll view; only its listener type is used. */
public class ObservableScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(int scrollY);
    }
}
