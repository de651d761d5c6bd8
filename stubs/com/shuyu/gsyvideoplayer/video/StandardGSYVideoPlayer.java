// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * The player with its views: the video surface, a thumbnail layer, a bottom progress bar and an
 * optional start button. A subclass gives its own layout through {@link #getLayoutId()}; views
 * with the ids surface_container, thumb, bottom_progressbar and start are used from it, and the
 * missing ones are made here. A tap tells the callback onClickBlank; a sideways drag seeks.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    /** Holds the thumbnail view, shown while no video is drawn. */
    protected ViewGroup mThumbImageViewLayout;
    /** Bottom progress bar, 0 to 100. */
    protected ProgressBar B0;
    /** Set while a drag is seeking; the seek is made when the finger lifts. */
    protected boolean h0;
    protected View mStartButton;

    private boolean isTouchWiget = true;
    private boolean thumbPlay;
    private float downX;
    private float downY;
    private long downPosition;
    private long seekTarget;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        i(context);
    }

    /** @param fullFlag whether this is a full-screen copy; the stand-in makes none */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        i(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        i(context);
    }

    /** The layout of the player's views; 0 makes them all here. */
    public int getLayoutId() {
        return 0;
    }

    /** Builds the player's views; called once from the constructor. */
    protected void i(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        ViewGroup surfaceContainer = findByName("surface_container");
        if (surfaceContainer == null) {
            surfaceContainer = new FrameLayout(context);
            addView(surfaceContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        surfaceContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mThumbImageViewLayout = findByName("thumb");
        if (mThumbImageViewLayout == null) {
            mThumbImageViewLayout = new FrameLayout(context);
            addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mThumbImageViewLayout.setOnClickListener(v -> {
            if (thumbPlay && mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) {
                startPlayLogic();
            }
        });

        B0 = findByName("bottom_progressbar");
        if (B0 == null) {
            B0 = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            addView(B0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        B0.setMax(100);

        mStartButton = findByName("start");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> {
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findByName(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /** Sets a view's visibility; every state change goes through here. */
    protected void K(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    protected void onStateShown(int state) {
        boolean showingVideo = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
        K(mThumbImageViewLayout, showingVideo ? INVISIBLE : VISIBLE);
        if (state == CURRENT_STATE_NORMAL) {
            B0.setProgress(0);
        }
    }

    @Override
    protected void onProgressShown(int progress, int secondaryProgress, int currentPosition, int duration) {
        B0.setProgress(progress);
        B0.setSecondaryProgress(secondaryProgress);
        super.onProgressShown(progress, secondaryProgress, currentPosition, duration);
    }

    /** A tap on the player: shows or hides the start button. */
    protected void R(MotionEvent event) {
        if (mStartButton != null) {
            mStartButton.setVisibility(mStartButton.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        }
    }

    /**
     * A drag by (deltaX, deltaY) from where the finger went down: a mostly sideways drag over the
     * player's width seeks over the whole video, and sets {@link #h0} until the finger lifts.
     */
    protected void T(float deltaX, float deltaY) {
        if (mMediaPlayer == null || getWidth() == 0 || Math.abs(deltaX) <= Math.abs(deltaY)) {
            return;
        }
        int duration = mMediaPlayer.getDuration();
        if (duration <= 0) {
            return;
        }
        h0 = true;
        seekTarget = Math.max(0, Math.min(duration, downPosition + (long) (deltaX / getWidth() * duration)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downPosition = getCurrentPositionWhenPlaying();
                h0 = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isTouchWiget && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
                    T(dx, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (h0 && mMediaPlayer != null) {
                    mMediaPlayer.seekTo((int) seekTarget);
                } else if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onClickBlank(mUrl);
                    }
                    R(event);
                }
                h0 = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** Shows the given view as the thumbnail. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether dragging on the player seeks. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    /** Whether a tap on the thumbnail starts the video. */
    public void setThumbPlay(boolean thumbPlay) {
        this.thumbPlay = thumbPlay;
    }

    /** The stand-in shows no Wi-Fi tip, so this has no effect. */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }
}
