/*
 * Chooses which video in a RecyclerView plays automatically and ties that player to a lifecycle.
 * The caller reports the visible range through onScroll and then calls onScrollStateChanged. That
 * scan starts the topmost fully visible player one second later. At most one delayed start is
 * pending; a new scan, a pause or a destroy cancels it. As a lifecycle observer it pauses the
 * chosen player and saves its progress, resumes from that progress, and releases it on destroy.
 * Players are found by child index, currentPlayVideoPosition minus firstVisible, so the stored
 * range must be current.
 */
package com.zalleren.android.business.communityv2

import android.graphics.Rect
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class ScrollCalculatorHelper(private val playId: Int, private val recyclerView: RecyclerView?) : LifecycleEventObserver {
    private var firstVisible = 0
    private var lastVisible = 0
    private var visibleCount = 0
    /**
     * -1 means no video has been chosen; pause, resume and destroy then do nothing.
     */
    private var currentPlayVideoPosition = -1
    private var mPausedProgress: Long = 0
    /**
     * The posted runnable and the view it was posted on are kept together, because removing the
     * callback needs that same view.
     */
    private var pendingStart: Runnable? = null
    private var pendingPlayer: View? = null

    private fun cancelPendingStart() {
        pendingStart?.let { pendingPlayer?.removeCallbacks(it) }
        pendingStart = null
        pendingPlayer = null
    }

    /**
     * The index counts the layout manager's attached children, not adapter positions. Returns null
     * when there is no RecyclerView or layout manager, no child there, or the child's playId view
     * is not a GSYBaseVideoPlayer.
     */
    private fun getPlayerByIndex(index: Int): GSYBaseVideoPlayer? {
        var videoPlayer: GSYBaseVideoPlayer? = null
        val itemView: View = recyclerView?.layoutManager?.getChildAt(index) ?: return videoPlayer
        if (itemView != null) {
            videoPlayer = itemView.findViewById<View>(playId) as? GSYBaseVideoPlayer
        }
        return videoPlayer
    }

    private fun onDestroy() {
        cancelPendingStart()
        if (currentPlayVideoPosition != -1) {
            // For example, position 7 with firstVisible 5 releases child index 2.
            getPlayerByIndex(currentPlayVideoPosition - firstVisible)?.release()
        }
    }

    private fun onPause() {
        cancelPendingStart()
        if (currentPlayVideoPosition != -1) {
            val videoPlayer: GSYBaseVideoPlayer? = getPlayerByIndex(currentPlayVideoPosition - firstVisible)
            videoPlayer?.onVideoPause()
            // Progress is read after pausing and falls back to 0 when no player is found.
            mPausedProgress = videoPlayer?.currentPositionWhenPlaying ?: 0L
        }
    }

    private fun onResume() {
        if (currentPlayVideoPosition != -1) {
            val videoPlayer: GSYBaseVideoPlayer? = getPlayerByIndex(currentPlayVideoPosition - firstVisible)
            if (videoPlayer != null) {
                // The saved progress is set as the seek point before starting, so playback
                // continues where it paused.
                videoPlayer.setSeekOnStart(mPausedProgress)
                videoPlayer.startPlayLogic()
            }
        }
    }

    private fun playVideo() {
        cancelPendingStart()
        var shouldPlayVideo = false
        var videoPlayer: GSYBaseVideoPlayer? = null
        // Children are checked from the top, so the first fully visible player wins.
        for (i in 0 until visibleCount) {
            videoPlayer = getPlayerByIndex(i)
            if (videoPlayer != null) {
                val visibleRect = Rect()
                videoPlayer!!.getLocalVisibleRect(visibleRect)
                val itemHeight: Int = videoPlayer!!.height
                // A local visible rect running from 0 to the full height means the player is not
                // clipped; partly hidden players are skipped.
                if (visibleRect.top == 0 && visibleRect.bottom == itemHeight) {
                    val currentPlayerState = videoPlayer!!.currentPlayer.currentState
                    // Only an idle or errored player is started. One already playing or paused
                    // still becomes the current position but gets no new start.
                    shouldPlayVideo = (currentPlayerState == GSYVideoView.CURRENT_STATE_NORMAL) || (currentPlayerState == GSYVideoView.CURRENT_STATE_ERROR)
                    currentPlayVideoPosition = (firstVisible + i)
                    break
                }
            }
        }
        if(shouldPlayVideo){
            val start = object : Runnable {
                override fun run() {
                    // Pending references are cleared before starting, so a later cancel does not
                    // try to remove a callback that has already run.
                    pendingStart = null
                    pendingPlayer = null
                    videoPlayer!!.startPlayLogic()
                }
            }
            pendingStart = start
            pendingPlayer = videoPlayer
            // Calling onScrollStateChanged again within this second cancels the start through
            // cancelPendingStart.
            videoPlayer!!.postDelayed(start, 1000)
        }
    }

    fun onScroll(firstVisibleItem: Int, lastVisibleItem: Int, visibleItemCount: Int) {
        // The range is only stored here; playback changes only when onScrollStateChanged runs.
        firstVisible = firstVisibleItem
        lastVisible = lastVisibleItem
        visibleCount = visibleItemCount
    }

    fun onScrollStateChanged() {
        playVideo()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_PAUSE->{
                onPause()
            }
            Lifecycle.Event.ON_RESUME->{
                onResume()
            }
            Lifecycle.Event.ON_DESTROY->{
                onDestroy()
            }
            else -> {}
        }
    }


}
