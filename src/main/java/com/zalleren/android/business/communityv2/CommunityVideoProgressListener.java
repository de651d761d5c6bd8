package com.zalleren.android.business.communityv2;

import com.zalleren.android.ui.widget.CommonItemVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

/**
 * Forwards video progress to the adapter selected by {@code kind}.
 */
public final class CommunityVideoProgressListener implements GSYVideoProgressListener {
    public final int kind;
    public final CommonItemVideoPlayer player;

    public CommunityVideoProgressListener(CommonItemVideoPlayer commonItemVideoPlayer, int i) {
        this.kind = i;
        this.player = commonItemVideoPlayer;
    }

    @Override
    public final void onProgress(int i, int i2, int i3, int i4) {
        int i5 = this.kind;
        CommonItemVideoPlayer commonItemVideoPlayer = this.player;
        // Kind 0 routes to CommunityRecommendAdapter. The four progress arguments are passed
        // through unchanged and in their original order.
        switch (i5) {
            case 0:
                CommunityRecommendAdapter.onVideoProgressChanged(commonItemVideoPlayer, i, i2, i3, i4);
                return;
            // Any kind other than 0 goes to TweetDetailAdapter, so an unknown kind is never
            // rejected. Adding a third target needs a new case placed before the default.
            default:
                TweetDetailAdapter.onVideoProgressChanged(commonItemVideoPlayer, i, i2, i3, i4);
                return;
        }
    }
}
