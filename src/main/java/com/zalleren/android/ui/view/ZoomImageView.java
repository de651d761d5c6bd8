/*
 * Keeps its own Matrix. On the first pinch or drag it copies the current image matrix into it and
 * switches to MATRIX scaling, so the picture does not jump. The scale detector sees every event
 * first. Pinches scale the matrix about the fingers' focus, and single-finger moves translate it
 * and are reported to the move listener. UP or CANCEL is reported as a release. mScale tracks only
 * the zoom, held between 1 and 4.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture of a collage cell that can be zoomed with two fingers and moved with one. The move
 * listener hears each move and the release (the collage swaps pictures dropped on another cell).
 */
public class ZoomImageView extends AppCompatImageView {

    public interface OnMoveEventListener {
        void onMoveEvent(MotionEvent event);

        void onReleaseEvent(MotionEvent event);
    }

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private OnMoveEventListener mMoveListener;
    private float mScale = 1f;
    private float mLastX;
    private float mLastY;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The total zoom is clamped and only the step to it is applied. At 3.5 with a
                // detector factor of 1.5, the target is 4 and the step 4/3.5, about 1.14.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                float factor = target / mScale;
                mScale = target;
                if (getScaleType() != ScaleType.MATRIX) {
                    mMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    public void setOnMoveEventListener(OnMoveEventListener listener) {
        mMoveListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                // Keeps parents from intercepting, so the drag stays with the picture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored while two fingers are down or a pinch runs, so zooming and
                // moving do not mix.
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    if (getScaleType() != ScaleType.MATRIX) {
                        mMatrix.set(getImageMatrix());
                        setScaleType(ScaleType.MATRIX);
                    }
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    setImageMatrix(mMatrix);
                    if (mMoveListener != null) {
                        mMoveListener.onMoveEvent(event);
                    }
                }
                // The last point is updated on every move, including during a pinch. The first
                // single-finger move afterwards then starts from where the finger really is.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After one of two fingers lifts, the other becomes the reference point: index 1
                // if index 0 lifted, otherwise index 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMoveListener != null) {
                    mMoveListener.onReleaseEvent(event);
                }
                break;
            default:
                break;
        }
        // Always true, so this view receives the whole gesture.
        return true;
    }
}
