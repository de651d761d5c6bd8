/*
 * Forwards a touch event to one of two static handlers chosen by the selector. It returns that
 * handler's result as the flag Android uses to decide whether the touch was consumed.
 */
package com.zalleren.android.business.review.v2;

import android.view.MotionEvent;
import android.view.View;

import com.twitter.sdk.android.tweetui.internal.SpanClickHandler;

public final class PackageReviewTouchListener implements View.OnTouchListener {
    public final int selector;
    /**
     * Typed as Object because its real type depends on the selector: a WritePackageReviewActivity
     * for 0 and a SpanClickHandler for anything else. A mismatch throws ClassCastException on the
     * first touch.
     */
    public final Object target;

    public PackageReviewTouchListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.selector) {
            case 0:
                return WritePackageReviewActivity.onContentTouch((WritePackageReviewActivity) this.target, view, motionEvent);
            default:
                return SpanClickHandler.a((SpanClickHandler) this.target, view, motionEvent);
        }
    }
}
