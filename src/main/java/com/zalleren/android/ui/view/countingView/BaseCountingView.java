/*
 * Abstract LinearLayout base whose run, supplied by a subclass, is posted to the view's queue
 * while the view is attached. Detaching cancels pending runs and sets detached, so run can tell
 * that the view is gone.
 */
package com.zalleren.android.ui.view.countingView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public abstract class BaseCountingView extends LinearLayout implements Runnable {

    public OnCountDownListener countDownListener;

    public boolean detached = false;
    public BaseCountingView(Context context) {
        super(context);
        init(context, null);
    }

    public BaseCountingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseCountingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called from every constructor, so it runs before the subclass's own field initializers;
     * attrs is null when the one-argument constructor is used.
     */
    public abstract void init(Context context, AttributeSet attrs);
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        // Cancelling first stops a repeated attach from queuing a second run.
        removeCallbacks(this);
        post(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
        detached = true;
    }

    public void setOnCountDownListener(OnCountDownListener onCountDownListener) {
        this.countDownListener = onCountDownListener;
    }

    public interface OnCountDownListener {
        void onCountDownEnded();
    }
}
