/*
 * Prepares one list item's video player. It configures a GSYVideoOptionBuilder for a URL and list
 * position and then shows the item's thumbnail and cover. The builder loops playback, skips
 * caching while playing, and turns off touch gestures, fullscreen locking, the wifi tip and
 * orientation handling. Every player gets the shared TAG as its play tag.
 */
package com.zalleren.android.business.communityv2

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.ui.widget.CommonItemVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class CommunityVideoHolder(view: View) : BaseViewHolder(view) {
    companion object {
        const val TAG = "CommunityVideoHolder"
    }

    /**
     * One builder per holder, reused on every bind; each bind overwrites the previous URL and
     * position.
     */
    private var videoOptionBuilder: GSYVideoOptionBuilder? = GSYVideoOptionBuilder()
    var videoPlayer: CommonItemVideoPlayer? = itemView.findViewById(R.id.videoView)

    fun onBind(url: String, position: Int) {
        // The elvis return skips the cover step only if the builder is null.
        videoOptionBuilder?.setIsTouchWiget(false)
            ?.setIsTouchWigetFull(false)
            ?.setThumbPlay(false)
            ?.setNeedLockFull(false)
            ?.setNeedShowWifiTip(false)
            ?.setNeedOrientationUtils(false)
            ?.setUrl(url)
            ?.setCacheWithPlay(false)
            ?.setRotateViewAuto(false)
            ?.setLockLand(false)
            ?.setPlayTag(TAG)
            ?.setLooping(true)
            ?.setShowFullAnimation(false)
            ?.setPlayPosition(position)
            ?.build(videoPlayer) ?: return
        // Thumbnail layout and cover are made visible so the item shows a still image until
        // playback starts.
        videoPlayer?.run {
            getThumbLayout().visibility = View.VISIBLE
            mCoverImage?.visibility = View.VISIBLE
        }
    }
}
