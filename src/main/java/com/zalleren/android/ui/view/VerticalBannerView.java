/*
 * Shows adapter entries through two recycled child views: one on screen, one hidden. start() posts
 * mRoll, which fills the hidden view with the next item and slides it up from below while the
 * shown one leaves upward. It then swaps the two references and posts itself again. stop(),
 * setAdapter and detaching from the window cancel the pending roll.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zalleren.android.ui.adapter.BaseBannerAdapter;

/**
 * One entry at a time (the group-buy teams being formed) that rolls up to the next entry every few
 * seconds once started, going round the list.
 */
public class VerticalBannerView extends FrameLayout {

    private static final long GAP_MS = 3000;
    private static final long ANIM_MS = 500;

    private BaseBannerAdapter mAdapter;
    private View mCurrentView;
    private View mNextView;
    private int mPosition;
    private boolean mStarted;

    private final Runnable mRoll = new Runnable() {
        @Override
        public void run() {
            // With fewer than two entries nothing rolls, and the runnable does not post itself
            // again.
            if (!mStarted || mAdapter == null || mAdapter.getCount() < 2) {
                return;
            }
            // The position wraps round, e.g. with 3 entries position 2 goes to 0.
            mPosition = (mPosition + 1) % mAdapter.getCount();
            mAdapter.setItem(mNextView, mAdapter.getItem(mPosition));
            final View out = mCurrentView;
            final View in = mNextView;
            in.setTranslationY(getHeight());
            in.setVisibility(VISIBLE);
            in.animate().translationY(0).setDuration(ANIM_MS).start();
            // Once the outgoing view has left, it is hidden and put back at 0, ready to come in as
            // the next view.
            out.animate().translationY(-getHeight()).setDuration(ANIM_MS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    out.setVisibility(INVISIBLE);
                    out.setTranslationY(0);
                }
            }).start();
            mCurrentView = in;
            mNextView = out;
            // The 3000 ms gap is longer than the 500 ms animation, so each slide ends before the
            // next begins.
            postDelayed(this, GAP_MS);
        }
    };

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(BaseBannerAdapter adapter) {
        stop();
        removeAllViews();
        mAdapter = adapter;
        mPosition = 0;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        mCurrentView = adapter.getView(this);
        mNextView = adapter.getView(this);
        // The next view is added first, so the current view, added last, is drawn above it.
        addView(mNextView);
        addView(mCurrentView);
        mNextView.setVisibility(INVISIBLE);
        adapter.setItem(mCurrentView, adapter.getItem(0));
    }

    public BaseBannerAdapter getAdapter() {
        return mAdapter;
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        postDelayed(mRoll, GAP_MS);
    }

    public void stop() {
        mStarted = false;
        removeCallbacks(mRoll);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
