// Stand-in for Twitter Kit (com.twitter.sdk.android), which is not served here.
package com.twitter.sdk.android.tweetui;

import io.fabric.sdk.android.Kit;

/** The kit that shows tweets. */
public class TweetUi extends Kit {
}
