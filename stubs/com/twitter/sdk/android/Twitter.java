// Stand-in for Twitter Kit (com.twitter.sdk.android), which is not served here.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterAuthConfig;

import io.fabric.sdk.android.Kit;

/** All Twitter kits together. */
public class Twitter extends Kit {

    public Twitter(TwitterAuthConfig authConfig) {
    }
}
