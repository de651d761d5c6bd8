/*
 * Shows a thumbnail (a picture, a frame from a local video file, or a YouTube video's thumbnail)
 * inside an inflated layout with a play icon or play button on top, and can draw an "unapproved"
 * overlay over everything. The thumb mode should be set before setVideoId or setLocalVideo,
 * because they read it to choose between the small icon and the big button. The review item should
 * be set before the image setters, because they consult it to hide the play controls. Clicks on
 * the thumbnail or the play button go to the listener stored by setOnClickListener, while long
 * clicks reach only the thumbnail.
 */
package com.zalleren.android.youtube.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zalleren.android.R;
import com.zalleren.android.ui.view.RotatableImageView;
import com.zalleren.android.ui.widget.nineGridView.IReviewImage;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.youtube.utils.LitbYouTubeUtils;

import java.io.File;

/**
 * 缩略图
 */
public class YouTubeVideoView extends FrameLayout {

    public static final int THUMB_MODE_BIG = 1;
    public static final int THUMB_MODE_SMALL = 2;
    /**
     * Stays 0 until setThumbMode runs, and setVideoId and setLocalVideo treat 0 like BIG (button
     * shown, icon hidden) because they only test for SMALL.
     */
    private int mThumbMode;
    /**
     * A null item counts as "not a video" in the image setters.
     */
    private IReviewImage mIReviewImage;
    /**
     * Held here instead of on this view itself, so the overridden setOnClickListener never makes
     * the FrameLayout clickable.
     */
    private View.OnClickListener mOnPhotoItemClickListener;
    //是否是Admin
    private boolean mIsAdmin;
    //是否显示未审批背景图标
    private boolean mShowUnApproved = false;
    //图片加载组件
    private GlideImageLoader mImageLoader;
    //根View
    private View mParentView;
    //未审核图标
    private View mUnApproveBg;
    //视频图标
    private View mPlayIcon;
    //播放按钮
    private View mPlayBtn;
    //缩略图
    private RotatableImageView mRotatePhotoView;

    /**
     * Both constructors run init, so the child views exist whichever one inflation or code uses.
     */
    public YouTubeVideoView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YouTubeVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    //初始化根View
    private void init() {
        mImageLoader = new GlideImageLoader(getContext(), R.drawable.cateloading);
        // Read once per view, so setUnApproveBg uses the value stored at construction time.
        mIsAdmin = FileUtil.loadBoolean("reviewer_admin", false);
        // With attachToRoot true, inflate returns the root passed in, so mParentView is this view
        // and the layout's views become its children.
        mParentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_youtube_video_view, this, true);
        mPlayIcon = mParentView.findViewById(R.id.iv_youtube_video_view_play_icon);
        mPlayBtn = mParentView.findViewById(R.id.iv_youtube_video_view_play_button);
        mRotatePhotoView = (RotatableImageView) mParentView.findViewById(R.id.rpv_youtube_video_view_thumbnail);
        // The click listener sits on the thumbnail and the play button, which receive the touches, and
        // it forwards to whatever setOnClickListener stored. A listener set later is picked up without rewiring.
        OnClickListener itemClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPhotoItemClickListener != null) {
                    mOnPhotoItemClickListener.onClick(v);
                }
            }
        };
        mRotatePhotoView.setOnClickListener(itemClickListener);
        mPlayBtn.setOnClickListener(itemClickListener);
    }

    public Bitmap getImageBitmap() {
        return mRotatePhotoView.getImageBitmap();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 画未审核图标
        if (mShowUnApproved && mUnApproveBg != null) {
            // The overlay is never added as a child and gets no layout pass, so it is measured and
            // laid out to the canvas size on every draw, after super so it appears above all
            // children.
            mUnApproveBg.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
            mUnApproveBg.layout(0, 0, canvas.getWidth(), canvas.getHeight());
            // save and restore keep any canvas state the overlay changes from affecting later
            // drawing.
            canvas.save();
            canvas.translate(0, 0);
            mUnApproveBg.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this view's specs first, then FrameLayout measures them again
        // and sets this view's own size.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void rotateBy(int degrees) {
        mRotatePhotoView.rotateBy(degrees);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabled and clickable are toggled on the two children that take touches, so disabling
        // stops both from forwarding clicks.
        mRotatePhotoView.setEnabled(enabled);
        mRotatePhotoView.setClickable(enabled);
        mPlayBtn.setEnabled(enabled);
        mPlayBtn.setClickable(enabled);
    }

    public void setIReviewImage(IReviewImage iReviewImage) {
        this.mIReviewImage = iReviewImage;
    }

    public void setImageBitmap(Bitmap bitmap) {
        mRotatePhotoView.setImageBitmap(bitmap);
        // Non-video items hide both play controls, while for a video item their visibility is left
        // as it was.
        if (mIReviewImage == null || !mIReviewImage.isVideo()) {
            mPlayIcon.setVisibility(GONE);
            mPlayBtn.setVisibility(GONE);
        }
    }

    public void setImageResource(@DrawableRes int resId) {
        mRotatePhotoView.setImageResource(resId);
        if (mIReviewImage == null || !mIReviewImage.isVideo()) {
            mPlayIcon.setVisibility(GONE);
            mPlayBtn.setVisibility(GONE);
        }
    }

    public void setImageUrl(String url) {
        // The image loads asynchronously through the loader, but the controls are updated at once.
        mImageLoader.loadImage(url, mRotatePhotoView);
        if (mIReviewImage == null || !mIReviewImage.isVideo()) {
            mPlayIcon.setVisibility(GONE);
            mPlayBtn.setVisibility(GONE);
        }
    }

    public void setLocalVideo(String videoPath) {
        // Glide takes a frame from the local video file and shows the loading drawable until it is
        // ready.
        Glide.with(getContext()).load(Uri.fromFile(new File(videoPath)))
                .placeholder(R.drawable.cateloading)
                .into(mRotatePhotoView);
        // SMALL shows only the small icon; any other mode shows only the play button.
        if (THUMB_MODE_SMALL == mThumbMode) {
            mPlayIcon.setVisibility(VISIBLE);
            mPlayBtn.setVisibility(GONE);
        } else {
            mPlayIcon.setVisibility(GONE);
            mPlayBtn.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The stored listener receives the touched child (thumbnail or play button) as v, not this
        // view.
        mOnPhotoItemClickListener = l;
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        mRotatePhotoView.setOnLongClickListener(l);
    }

    public void setThumbMode(int thumbMode) {
        mThumbMode = thumbMode;
        // BIG fits the whole image inside the view; any other value crops it to fill.
        if (thumbMode == THUMB_MODE_BIG) {
            mRotatePhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            mRotatePhotoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    public void setUnApproveBg(@LayoutRes int layRes) {
        if (mIsAdmin) {
            // Inflated with no parent, so layout params on the overlay's root are dropped; for
            // non-admins the overlay is cleared, so showUnApproved(true) then draws nothing.
            mUnApproveBg = LayoutInflater.from(getContext()).inflate(layRes, null);
        } else {
            mUnApproveBg = null;
        }
    }

    public void setVideoId(String videoId) {
        // The context must be an Activity or the cast throws ClassCastException; the thumbnail URL
        // comes from LitbYouTubeUtils.
        mImageLoader.loadImage(LitbYouTubeUtils.getInstance((Activity) getContext())
                .getThumbByVideoId(videoId), mRotatePhotoView);
        if (THUMB_MODE_SMALL == mThumbMode) {
            mPlayIcon.setVisibility(VISIBLE);
            mPlayBtn.setVisibility(GONE);
        } else {
            mPlayIcon.setVisibility(GONE);
            mPlayBtn.setVisibility(VISIBLE);
        }
    }

    public void showUnApproved(boolean showUnApproved) {
        // The overlay also needs setUnApproveBg to have inflated one, which only happens for
        // admins.
        mShowUnApproved = showUnApproved;
        // Invalidate so dispatchDraw re-evaluates the overlay.
        this.invalidate();
    }

}
