// Stand-in for Twitter Kit (com.twitter.sdk.android), which is not served here.
package com.twitter.sdk.android.core;

import io.fabric.sdk.android.Kit;

/** The sign-in kit; the stand-in signs nobody in. */
public class TwitterCore extends Kit {

    public TwitterCore(TwitterAuthConfig authConfig) {
    }
}
