/*
 * Relays each GSYVideoPlayer progress callback, with its four values unchanged, to a static
 * progress handler of either CommunityRecommendAdapter or TweetDetailAdapter. It passes along the
 * player this listener was built for.
 */
package com.zalleren.android.business.communityv2;

import com.zalleren.android.ui.widget.CommonItemVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

/**
 * Forwards video progress to the adapter selected by {@code kind}.
 */
public final class CommunityVideoProgressListener implements GSYVideoProgressListener {
    public final int kind;
    public final CommonItemVideoPlayer player;

    public CommunityVideoProgressListener(CommonItemVideoPlayer commonItemVideoPlayer, int kind) {
        this.kind = kind;
        this.player = commonItemVideoPlayer;
    }

    @Override
    public final void onProgress(int progress, int secondaryProgress, int currentPosition, int duration) {
        // Kind 0 selects the recommend adapter and any other value selects the tweet detail
        // adapter. The handler receives the player rather than this listener as its context.
        switch (this.kind) {
            case 0:
                CommunityRecommendAdapter.onVideoProgressChanged(this.player, progress, secondaryProgress, currentPosition, duration);
                return;
            default:
                TweetDetailAdapter.onVideoProgressChanged(this.player, progress, secondaryProgress, currentPosition, duration);
                return;
        }
    }
}
