/*
 * Plays one video in full screen, taken from the intent's "videoUrl" extra, with the "imageUrl"
 * extra loaded as the cover on the thumbnail view. onCreate sets the layout and a transparent
 * status bar, and initView wires the back button before initPlayer builds the player. The player
 * is built only for a non-blank URL, and playback starts 500 ms later. isPlay and isPause are
 * shared by the control button, the prepare and completion callbacks, and onPause and onResume.
 * The selected control icon means playing.
 */
package com.zalleren.android.business.product.video

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.product.video.widget.CustomControlVideoPlayer
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class VideoPlayerActivity : BaseActivityV2() {

    private var videoPlayer: CustomControlVideoPlayer? = null
    private var btnBack: ImageView? = null
    private var ivPlayControl: ImageView? = null

    /**
     * Stays false until the player reports onPrepared. While it is false, doControlBtnClick
     * ignores every click.
     */
    private var isPlay: Boolean = false

    /**
     * True while playback is paused or has finished. The control button toggles it, onPause and
     * completion set it, and onResume clears it.
     */
    private var isPause: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)

        // 白色状态栏字体,半透明
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()

        initView()
    }

    private fun initView() {
        btnBack = findViewById<ImageView>(R.id.btn_back)
        btnBack?.setOnClickListener { finish() }

        videoPlayer = findViewById<CustomControlVideoPlayer>(R.id.video_player)
        initPlayer()
    }

    private fun initPlayer() {
        // The control icon lives inside the player's own layout, so it is looked up on
        // videoPlayer, not on the activity.
        ivPlayControl = videoPlayer?.findViewById(R.id.iv_control)
        ivPlayControl?.setOnClickListener {
            doControlBtnClick()
        }

        // Inflated without a parent. The builder takes it as the thumbnail, and its ivThumb gets
        // the cover image once the player is built.
        val thumbView = LayoutInflater.from(this).inflate(
            R.layout.item_video_plyer_thumb_layout, null, false
        )

        val videoUrl = intent?.getStringExtra("videoUrl")
        val coverUrl = intent?.getStringExtra("imageUrl")

        // With a blank or missing URL, nothing is built and nothing starts. isPlay then never
        // turns true, so the control button does nothing.
        if(!videoUrl.isNullOrBlank()){
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
            GSYVideoOptionBuilder()
                .setThumbImageView(thumbView)
                .setIsTouchWiget(true) // 设置是否可以通过触摸拖动
                .setRotateViewAuto(false) // 是否自动旋转
                .setLockLand(false) // 是否需要自动锁定屏幕
                .setAutoFullWithSize(false) // 是否自动全屏
                .setShowFullAnimation(false) // 是否使用全屏动画效果
                .setNeedLockFull(true) // 是否需要全屏锁定屏幕功能
                .setUrl(videoUrl) // 设置播放视频的URL
                .setCacheWithPlay(true) // 设置是否边播边缓存
                .setNeedOrientationUtils(false) // 设置是否使用屏幕旋转工具
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        isPlay = true
                        ivPlayControl?.isSelected = isPlay
                    }
                }) // 设置视频的所有回调事件
                .setGSYStateUiListener(this::onPlayStateChanged) // 设置播放状态的UI监听
                .build(videoPlayer)

            thumbView.findViewById<ImageView>(R.id.ivThumb).loadBitmap(coverUrl, EImagePlaceholder.BIG_LOGO_PH)
            // Delays the start by 500 ms through a post on the player view, after the options have
            // been applied by build.
            videoPlayer?.postDelayed(this::startVideoPlayback, 500)
        }
    }

    private fun doControlBtnClick() {
        // For example, a click after completion (isPause true, state AUTO_COMPLETE) restarts
        // playback from the beginning, while a click after a plain pause resumes where it stopped.
        if (isPlay) {
            val playerState = videoPlayer?.currentState
            if (isPause) {
                // 暂停状态, 需要播放
                if (playerState != null && playerState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                    // 播放结束了
                    videoPlayer?.startPlayLogic()
                } else {
                    // 暂停的播放
                    videoPlayer?.currentPlayer?.onVideoResume(false)
                }
            } else {
                // 播放状态, 需要暂停
                videoPlayer?.currentPlayer?.onVideoPause()
            }
            // Flips the flag only after acting on the old value. The icon is then selected exactly
            // when playback is running.
            isPause = !isPause
            ivPlayControl?.isSelected = !isPause
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release whenever a player was built; with a blank URL nothing was built.
        if (isPlay || !intent?.getStringExtra("videoUrl").isNullOrBlank()) {
            videoPlayer?.currentPlayer?.release()
        }
    }

    override fun onPause() {
        // Pauses the player before super.onPause, and marks it paused so the next button click
        // resumes it.
        videoPlayer?.currentPlayer?.onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        // Resumes on every return to the foreground and clears isPause, so the next button click
        // pauses.
        videoPlayer?.currentPlayer?.onVideoResume(false)
        super.onResume()
        isPause = false
    }
    private fun startVideoPlayback() {
        videoPlayer?.startPlayLogic()
    }

    private fun onPlayStateChanged(playState: Int) {
        // Marks the finished video as paused and unselects the icon, so the next click takes the
        // startPlayLogic branch in doControlBtnClick.
        if (playState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
            this.isPause = true
            this.ivPlayControl?.setSelected(false)
        }
    }
}
