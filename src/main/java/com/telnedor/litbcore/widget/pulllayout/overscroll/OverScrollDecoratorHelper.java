/*
 * Installs a bounce over-scroll on a RecyclerView by taking over its touch listener: dragging past
 * an end translates the whole view instead of scrolling it, and release animates the view back.
 * BounceDecor moves from idle to a drag on the start or end side, then to bounce-back and idle
 * again, and reports each state change to the state listener and each translation to the update
 * listener.
 */
package com.telnedor.litbcore.widget.pulllayout.overscroll;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    private OverScrollDecoratorHelper() {
    }

    /** Fits the bounce effect to recyclerView, scrolling along orientation. */
    public static IOverScrollDecor setUpOverScroll(RecyclerView recyclerView, int orientation) {
        // Any orientation other than ORIENTATION_HORIZONTAL gives vertical.
        return new BounceDecor(recyclerView, orientation == ORIENTATION_HORIZONTAL);
    }

    /** Moves the view by a third of the finger's path past an end; bounces back in 400 ms. */
    private static final class BounceDecor implements IOverScrollDecor, View.OnTouchListener {
        /**
         * A 90 px finger move past an end translates the view by 30 px.
         */
        private static final float DRAG_RATIO = 3f;

        private final RecyclerView view;
        private final boolean horizontal;
        /**
         * Both listeners start as no-ops, so they can be called without null checks.
         */
        private IOverScrollStateListener stateListener = (decor, oldState, newState) -> { };
        private IOverScrollUpdateListener updateListener = (decor, state, offset) -> { };
        private int state = STATE_IDLE;
        private float lastPos;
        /**
         * Set on a down; a move that arrives without one takes its own position as the base, which
         * gives a delta of 0.
         */
        private boolean tracking;

        @SuppressLint("ClickableViewAccessibility")
        BounceDecor(RecyclerView view, boolean horizontal) {
            this.view = view;
            this.horizontal = horizontal;
            // Turns off the platform edge effect, so only the translation shows the over-scroll.
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Replaces any touch listener set before. When onTouch returns true, the
            // RecyclerView's own touch handling does not see the event.
            view.setOnTouchListener(this);
        }

        @Override
        public void setOverScrollStateListener(IOverScrollStateListener listener) {
            stateListener = listener;
        }

        @Override
        public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
            updateListener = listener;
        }

        private float pos(MotionEvent event) {
            return horizontal ? event.getX() : event.getY();
        }

        private float translation() {
            return horizontal ? view.getTranslationX() : view.getTranslationY();
        }

        private void translate(float offset) {
            if (horizontal) {
                view.setTranslationX(offset);
            } else {
                view.setTranslationY(offset);
            }
            updateListener.onOverScrollUpdate(this, state, offset);
        }

        private void moveTo(int newState) {
            int oldState = state;
            state = newState;
            stateListener.onOverScrollStateChange(this, oldState, newState);
        }

        private boolean atStart() {
            return horizontal ? !view.canScrollHorizontally(-1) : !view.canScrollVertically(-1);
        }

        private boolean atEnd() {
            return horizontal ? !view.canScrollHorizontally(1) : !view.canScrollVertically(1);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastPos = pos(event);
                    tracking = true;
                    // Returning false lets the RecyclerView see the down and handle it as usual.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (!tracking) {
                        lastPos = pos(event);
                        tracking = true;
                    }
                    float delta = pos(event) - lastPos;
                    lastPos = pos(event);
                    // A drag starts only from idle or mid-bounce: a move toward higher coordinates
                    // at the start, or toward lower ones at the end. Taking over mid-bounce
                    // changes the state, so the animator's checks then skip it.
                    if (state == STATE_IDLE || state == STATE_BOUNCE_BACK) {
                        if (delta > 0 && atStart()) {
                            moveTo(STATE_DRAG_START_SIDE);
                        } else if (delta < 0 && atEnd()) {
                            moveTo(STATE_DRAG_END_SIDE);
                        } else {
                            return false;
                        }
                    }
                    float offset = translation() + delta / DRAG_RATIO;
                    // Crossing zero ends the drag: on the start side with translation 3 and delta
                    // -12, offset is -1, so the view snaps to 0, goes idle and the event falls
                    // through, letting the list scroll within the same gesture.
                    if ((state == STATE_DRAG_START_SIDE && offset <= 0) || (state == STATE_DRAG_END_SIDE && offset >= 0)) {
                        translate(0);
                        moveTo(STATE_IDLE);
                        return false;
                    }
                    translate(offset);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    // Only a release during a drag bounces back; a release while idle or already
                    // bouncing is passed on.
                    if (state == STATE_DRAG_START_SIDE || state == STATE_DRAG_END_SIDE) {
                        bounceBack();
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        private void bounceBack() {
            moveTo(STATE_BOUNCE_BACK);
            ValueAnimator animator = ValueAnimator.ofFloat(translation(), 0f);
            animator.setDuration(400);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                if (state == STATE_BOUNCE_BACK) {
                    translate((Float) animation.getAnimatedValue());
                }
            });
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    // Goes idle only if no drag took over during the bounce.
                    if (state == STATE_BOUNCE_BACK) {
                        moveTo(STATE_IDLE);
                    }
                }
            });
            animator.start();
        }
    }
}
