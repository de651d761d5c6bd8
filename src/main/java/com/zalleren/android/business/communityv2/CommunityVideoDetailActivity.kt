/*
 * Shows one community review's video on its own screen. The review arrives as a serialized extra
 * under "params" and is read lazily. onCreate sets up the immersive status bar and wires the back
 * and menu buttons. Only if the network is reachable does it attach the player to the activity
 * lifecycle, start deduplicated reporting over the player's product scroll view, and begin
 * playback. The menu button opens a dropdown built once and reused.
 */
package com.zalleren.android.business.communityv2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.telnedor.litbcore.utils.dp
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.ui.widget.CommunityDetailVideoPlayer
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.ToastUtil

import kotlinx.android.synthetic.main.activity_community_video_detail.statusBarView

class CommunityVideoDetailActivity : BaseActivityV2() {

    /**
     * The safe cast yields null when the extra is missing or of another type; playback setup is
     * then skipped.
     */
    private val params: CommunityRecommendData.ReviewDto? by lazy {
        intent.getSerializableExtra("params") as? CommunityRecommendData.ReviewDto
    }

    private val morePopupWindow: CommunityVideoDetailPopupWindow by lazy {
        CommunityVideoDetailPopupWindow(this)
    }
    /**
     * Stays null when onCreate returns early for lack of network.
     */
    private var track: DeduplicationReport? = null
    private lateinit var videoView: CommunityDetailVideoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_community_video_detail)
        videoView = findViewById(R.id.videoPlayer)

        ImmersionBar.with(this)
            .titleBar(statusBarView)
            .statusBarDarkFont(true)
            .init()

        findViewById<ImageView>(com.ador.android.R.id.ivBack).setOnClickListener(this::onBackClick)
        findViewById<ImageView>(R.id.ivMenu).setOnClickListener(this::onMenuClick)
        // The click listeners are already set, so back and menu still work offline; the player is
        // never registered or started.
        if (!AppUtil.isNetworkAvailable(this)) {
            ToastUtil.showToast(getString(R.string.common_network_error))
            return
        }

        // The player is added as an observer so it receives this activity's lifecycle events
        // before playback begins.
        lifecycle.addObserver(videoView)
        track = DeduplicationReport(videoView.findViewById<ViewGroup>(R.id.productScrollView), lifecycle)
        params?.let {
            // Touch gestures are turned off before setUp and bindData, and playback starts only
            // after both.
            videoView.setIsTouchWiget(false)
            videoView.setUp(it.video?.url, false, "")
            videoView.bindData(it)
            videoView.startPlayLogic()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onMenuClick(view: View) {
        morePopupWindow.elevation = 10f
        // The negative y offset lifts the popup 5 dp so it overlaps the icon's bottom edge;
        // update() then applies the animation style set afterwards to the window already showing.
        morePopupWindow.showAsDropDown(view, 0, (-5).dp)
        morePopupWindow.animationStyle = R.style.PopupAnimation
        morePopupWindow.update()
    }

}
