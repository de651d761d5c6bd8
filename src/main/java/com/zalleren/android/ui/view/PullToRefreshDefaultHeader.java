/*
 * Serves as the header of a pull-to-refresh frame. It shows a frame-animation spinner and starts
 * it when a refresh is being prepared. It also forwards every position change to an optional pull
 * listener. The frame calls the PtrUIHandler methods as the refresh moves on: a reset only clears
 * view animations, and the begin and complete callbacks do nothing.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalleren.android.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新控件
 */

public class PullToRefreshDefaultHeader extends FrameLayout implements PtrUIHandler {

    /**
     * status is the frame's status byte, and moveDis is the current Y position reported by the
     * frame's indicator.
     */
    public interface OnPullListener {
        void onPull(byte status, float moveDis);
    }

    private ImageView mHeaderRefreshIv = null;

    private OnPullListener mOnPullListener;

    public PullToRefreshDefaultHeader(Context context) {
        super(context);
        initView();
    }

    public PullToRefreshDefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PullToRefreshDefaultHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void resetView() {
        if (mHeaderRefreshIv == null) {
            return;
        }
        // clearAnimation cancels view Animations on the ImageView; it does not call stop on the
        // frame-animation drawable.
        mHeaderRefreshIv.clearAnimation();
    }

    public void setOnPullListener(OnPullListener listener) {
        mOnPullListener = listener;
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout = inflater.inflate(R.layout.pull_to_refresh_header, this);
        mHeaderRefreshIv = layout.findViewById(R.id.ptr_id_spinner);
        mHeaderRefreshIv.setImageResource(R.drawable.loading_frame2);
        mHeaderRefreshIv.setVisibility(VISIBLE);

        resetView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if (mHeaderRefreshIv == null) {
            return;
        }

        // The instanceof test is also false for null, so the cast runs only when the drawable is a
        // frame animation.
        if (mHeaderRefreshIv.getDrawable() != null
                && mHeaderRefreshIv.getDrawable() instanceof AnimationDrawable) {
            mHeaderRefreshIv.clearAnimation();
            ((AnimationDrawable) (mHeaderRefreshIv.getDrawable())).start();
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (mOnPullListener != null) {
            mOnPullListener.onPull(status, ptrIndicator.getCurrentPosY());
        }

        // Every position change sets the offset at which the header stays during loading. The
        // offset is twice the title bar height plus the header height: a 48 px bar and a 60 px
        // header give 48*2+60 = 156. The dimension is cast to int before it is doubled.
        ptrIndicator.setOffsetToKeepHeaderWhileLoading((int)getContext().getResources().getDimension(R.dimen.title_bar_height) * 2 + ptrIndicator.getHeaderHeight());
    }
}
