/*
 * A pull-to-refresh frame that installs its own default header when it is built. The header is
 * registered both as the header view and as the UI handler that receives the refresh callbacks.
 * Pull progress flows from the header, through an inner relay, to the listener set here. That
 * listener can be set or replaced at any time, because the relay reads the field on every event.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PullToRefreshFrameLayout extends PtrFrameLayout {
    private PullToRefreshDefaultHeader.OnPullListener mOnPullListener;
    private PullToRefreshDefaultHeader mPtrClassicHeader;

    public PullToRefreshFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PullToRefreshFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PullToRefreshFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        mPtrClassicHeader = new PullToRefreshDefaultHeader(getContext());
        setHeaderView(mPtrClassicHeader);
        addPtrUIHandler(mPtrClassicHeader);
        // While no outer listener is set, pull events are dropped.
        mPtrClassicHeader.setOnPullListener(new PullToRefreshDefaultHeader.OnPullListener() {
            @Override
            public void onPull(byte status, float moveDis) {
                if (mOnPullListener != null) {
                    mOnPullListener.onPull(status, moveDis);
                }
            }
        });
    }

    public PullToRefreshDefaultHeader getHeader() {
        return mPtrClassicHeader;
    }

    public void setOnPullListener(PullToRefreshDefaultHeader.OnPullListener listener) {
        mOnPullListener = listener;
    }
}
