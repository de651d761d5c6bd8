/*
 * Extends a rounded image view so that its height follows its width through a scale factor. It can
 * also draw a centred play icon and an inflated overlay over the image. The overlay is kept only
 * when the stored reviewer_admin flag read in init is true, and showUnApproved then switches its
 * drawing on or off. A lazily built key-value map lets callers attach arbitrary data to the view.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.zalleren.android.R;
import com.zalleren.android.util.FileUtil;

import java.util.HashMap;

public class FixedShapeImageView extends SelectableRoundedImageView {
    public Bitmap playIcon;
    private HashMap<String, Object> mData;
    private float mScale = 1f;
    //是否显示未审核标记
    private boolean mShowUnApproved = false;
    private boolean mIsAdmin;
    private Paint mBitPaint;
    private View mUnApproveBg;
    //是否起播放标志
    private boolean mIsVideo = false;
    private int mBmWidth;
    private int mBmHeight;
    public FixedShapeImageView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FixedShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FixedShapeImageView(Context context) {
        super(context);
        init();
    }
    
    private void init() {
        // Read once at construction, so a later change to the stored flag only reaches views
        // created afterwards.
        mIsAdmin = FileUtil.loadBoolean("reviewer_admin", false);
        playIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_play_mini);
        mBmWidth = playIcon.getWidth();
        mBmHeight = playIcon.getHeight();
        initPaint();
    }

    /**
     * 初始化Paint
     */
    private void initPaint() {
        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(true);
    }

    @Nullable
    public Object getData(String key) {
        if (mData != null) {
            return mData.get(key);
        } else {
            return null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIsVideo && playIcon != null) {
            // Centres the icon: on a 300 by 200 canvas with a 40 by 40 icon, left is 130 and top
            // is 80.
            int top = (canvas.getHeight() - mBmHeight) / 2 ;
            int left = (canvas.getWidth() - mBmWidth) / 2 ;
            canvas.drawBitmap(playIcon, left, top, mBitPaint);
        }
        if (mShowUnApproved && mUnApproveBg != null) {

            // The overlay was inflated with no parent, so no hierarchy measures or lays it out. It
            // is sized to the full canvas here on every draw before it is drawn.
            int widthSpec = MeasureSpec.makeMeasureSpec(canvas.getWidth(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(canvas.getHeight(), MeasureSpec.EXACTLY);
            mUnApproveBg.measure(widthSpec, heightSpec);
            mUnApproveBg.layout(0, 0, canvas.getWidth(), canvas.getHeight());
            canvas.save();
            canvas.translate(0, 0);
            mUnApproveBg.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // Height follows width: a width of 400 with scale 0.75 gives 300, and the default scale of
        // 1 makes the view square.
        setMeasuredDimension(width, (int) (width * mScale));
    }

    public void setData(String key, Object value) {
        // The map is created on the first put, so getData returns null both before any data is set
        // and for a missing key.
        if (mData == null) {
            mData = new HashMap<String, Object>();
        }
        mData.put(key, value);
    }

    public void setScale(float scale) {
        mScale = scale;
        requestLayout();
    }

    /**
     * Passing false stores the scale without a layout request, so the new height appears on
     * whatever layout pass comes next.
     */
    public void setScale(float scale, boolean isNeedRequestLayout) {
        mScale = scale;
        if (isNeedRequestLayout) {
            requestLayout();
        }
    }

    /**
     * 设置没有审核过的覆盖层
     */
    public void setUnApproveBg(@LayoutRes int layoutId) {
        if (mIsAdmin) {// 只有管理员账号才能设置以及显示，其他用户全都不显示未审核标志
            mUnApproveBg = LayoutInflater.from(getContext()).inflate(layoutId, null);
        } else {
            mUnApproveBg = null;
        }
    }

    /**
     * 是否是视频
     */
    public void setVideo(boolean mIsVideo) {
        // No invalidate is issued here, so the icon appears or disappears on the next draw.
        this.mIsVideo = mIsVideo;
    }

    /**
     * 是否显示未审核状态
     */
    public void showUnApproved(boolean isApproved) {
        // Passing true draws the overlay, but only if setUnApproveBg kept one.
        mShowUnApproved = isApproved;
        invalidate();
    }
}
