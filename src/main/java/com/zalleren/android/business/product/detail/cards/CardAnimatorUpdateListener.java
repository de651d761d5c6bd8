/*
 * Forwards each ValueAnimator frame to one of four static update handlers, chosen by the mode.
 * Each handler gets the stored target, cast to the type it expects, together with the animator
 * itself.
 */
package com.zalleren.android.business.product.detail.cards;

import android.animation.ValueAnimator;
import android.view.View;

import com.zalleren.android.util.AnimationUtil;
import com.stripe.android.view.ViewWidthAnimator;
import com.twitter.sdk.android.tweetui.internal.SwipeToDismissTouchListener;

import java.util.List;

public final class CardAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    /**
     * Held as Object so one listener type can serve unrelated targets. Mode 0 needs a List, 1 a
     * View, 2 a ViewWidthAnimator, and any other value a SwipeToDismissTouchListener. A mismatch
     * throws ClassCastException on the first frame.
     */
    public final Object target;

    public CardAnimatorUpdateListener(Object object, int n) {
        this.mode = n;
        this.target = object;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Evaluated on every frame, but mode is final, so the same branch runs for the listener's
        // whole life.
        switch (this.mode) {
            case 0: {
                ProductSkuCard.onViewsAnimationUpdate((List)this.target, valueAnimator);
                return;
            }
            case 1: {
                AnimationUtil.onViewAnimationUpdate((View)this.target, valueAnimator);
                return;
            }
            case 2: {
                ViewWidthAnimator.a((ViewWidthAnimator)this.target, valueAnimator);
                return;
            }
            default: {
                SwipeToDismissTouchListener.a((SwipeToDismissTouchListener)this.target, valueAnimator);
                return;
            }
        }
    }
}
