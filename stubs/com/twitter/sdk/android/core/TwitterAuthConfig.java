// Stand-in for Twitter Kit (com.twitter.sdk.android), which is not served here.
package com.twitter.sdk.android.core;

/** The app's Twitter consumer key and secret; the stand-in kits sign nobody in, so none is kept. */
public class TwitterAuthConfig {

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    }
}
