// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

/**
 * Plays one video URL with a MediaPlayer onto a TextureView and keeps the player state:
 * normal, preparing, playing, paused, completed or error.
 */
public abstract class GSYVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    /**
     * The library also has a buffering state, CURRENT_STATE_PLAYING_BUFFERING_START, and numbers
     * pause, complete and error 5, 6 and 7. This stub has no buffering state and numbers them 3, 4
     * and 5, so code that compares raw state ints gets other values here, and a stall while
     * playing stays in the playing state.
     */
    protected static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 3;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 4;
    public static final int CURRENT_STATE_ERROR = 5;

    private static final long PROGRESS_INTERVAL_MS = 300;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected boolean mLooping;
    protected long mSeekOnStart = -1;
    protected GSYSampleCallBack mVideoAllCallBack;
    protected MediaPlayer mMediaPlayer;
    protected Surface mSurface;

    private GSYStateUiListener stateUiListener;
    private GSYVideoProgressListener progressListener;
    private int bufferPercent;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING && mMediaPlayer != null) {
                reportProgress();
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the video to play; it starts with {@link #startPlayLogic()}. */
    public void setUp(String url) {
        mUrl = url;
    }

    /** Sets the video to play (cacheWithPlay and title are not used here). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        setUp(url);
        return true;
    }

    /** Prepares the video from the start (or from the seek-on-start position) and plays it. */
    public void startPlayLogic() {
        releaseMediaPlayer();
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // Each view here has its own MediaPlayer, unlike the library, which plays through the
        // shared GSYVideoManager. So starting one view here does not stop a video playing in
        // another view.
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        try {
            player.setDataSource(getContext(), Uri.parse(mUrl));
            player.setLooping(mLooping);
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            player.setOnPreparedListener(mp -> onMediaPrepared());
            player.setOnCompletionListener(mp -> setStateAndUi(CURRENT_STATE_AUTO_COMPLETE));
            player.setOnErrorListener((mp, what, extra) -> {
                setStateAndUi(CURRENT_STATE_ERROR);
                return true;
            });
            player.setOnBufferingUpdateListener((mp, percent) -> bufferPercent = percent);
            setStateAndUi(CURRENT_STATE_PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            setStateAndUi(CURRENT_STATE_ERROR);
        }
    }

    private void onMediaPrepared() {
        if (mMediaPlayer == null) {
            return;
        }
        float volume = GSYVideoManager.instance().isNeedMute() ? 0f : 1f;
        mMediaPlayer.setVolume(volume, volume);
        if (mSeekOnStart > 0) {
            mMediaPlayer.seekTo((int) mSeekOnStart);
            mSeekOnStart = -1;
        }
        mMediaPlayer.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && mMediaPlayer != null) {
            mMediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Plays on from a pause; seek is accepted for the library's signature and not needed here. */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE && mMediaPlayer != null) {
            mMediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops and frees the media player; the player goes back to its normal state. */
    public void release() {
        releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private void releaseMediaPlayer() {
        handler.removeCallbacks(progressTicker);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        bufferPercent = 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** The play position in ms while playing or paused, else 0. */
    public long getCurrentPositionWhenPlaying() {
        if ((mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) && mMediaPlayer != null) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /** Position in ms the next start plays from. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        stateUiListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    /** Takes the new state, shows it and tells the state listener. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_PLAYING) {
            handler.removeCallbacks(progressTicker);
            handler.post(progressTicker);
        }
        onStateShown(state);
        if (stateUiListener != null) {
            stateUiListener.onStateChanged(state);
        }
    }

    /** Shows the given state in the player's views. */
    protected abstract void onStateShown(int state);

    /** Told the played and buffered parts; see {@link GSYVideoProgressListener}. */
    protected void onProgressShown(int progress, int secondaryProgress, int currentPosition, int duration) {
        if (progressListener != null) {
            progressListener.onProgress(progress, secondaryProgress, currentPosition, duration);
        }
    }

    private void reportProgress() {
        int position = mMediaPlayer.getCurrentPosition();
        int duration = mMediaPlayer.getDuration();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        onProgressShown(progress, bufferPercent, position, duration);
    }

    /** The surface to draw on is ready. */
    protected void onSurfaceAvailable(Surface surface) {
    }

    /** A new frame was drawn on the surface. */
    protected void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        onSurfaceAvailable(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        onSurfaceUpdated(mSurface);
    }
}
