/*
 * Sends a click to the back handler or the share handler of TweetDetailActivity, depending on the
 * kind given at construction.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;

/**
 * Forwards clicks to the activity handler selected by {@code kind}.
 */
public final class TweetDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final TweetDetailActivity activity;

    public TweetDetailClickListener(TweetDetailActivity tweetDetailActivity, int i) {
        this.kind = i;
        this.activity = tweetDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        TweetDetailActivity tweetDetailActivity = this.activity;
        // Only kind 0 goes back; any other value goes to share.
        switch (i) {
            case 0:
                TweetDetailActivity.onBackClick(tweetDetailActivity, view);
                return;
            default:
                TweetDetailActivity.onShareClick(tweetDetailActivity, view);
                return;
        }
    }
}
