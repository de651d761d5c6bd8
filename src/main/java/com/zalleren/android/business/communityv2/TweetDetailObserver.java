/*
 * Observes two resource streams for TweetDetailActivity with a single class. Kind 0 receives the
 * detail resource and any other kind receives the recommendation resource.
 */
package com.zalleren.android.business.communityv2;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;

/**
 * Forwards observed resources to the activity handler selected by {@code kind}.
 */
public final class TweetDetailObserver implements Observer {
    public final int kind;
    public final TweetDetailActivity activity;

    public TweetDetailObserver(TweetDetailActivity tweetDetailActivity, int i) {
        this.kind = i;
        this.activity = tweetDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        TweetDetailActivity tweetDetailActivity = this.activity;
        // Both branches cast the value to Resource, so this observer fits only streams that emit
        // Resource objects.
        switch (i) {
            case 0:
                TweetDetailActivity.onDetailResourceChanged(tweetDetailActivity, (Resource) obj);
                return;
            default:
                TweetDetailActivity.onRecommendResourceChanged(tweetDetailActivity, (Resource) obj);
                return;
        }
    }
}
