/*
 * Keeps the last bitmap it was given. rotateBy makes a turned copy of that bitmap and sets it
 * through setImageBitmap, which replaces the stored one. Rotations therefore add up, and
 * getImageBitmap returns the current turned picture.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Photo being edited that can be turned in steps; getImageBitmap returns the turned picture.
 */
public class RotatableImageView extends AppCompatImageView {

    /**
     * Holds the last bitmap set, including the turned copies made by rotateBy; it is null until
     * one is set.
     */
    private Bitmap mBitmap;

    public RotatableImageView(Context context) {
        super(context);
    }

    public RotatableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Stored before it is shown, so that rotateBy and getImageBitmap always work on the
        // picture on screen.
        mBitmap = bm;
        super.setImageBitmap(bm);
    }

    /** Turns the picture clockwise by degrees. */
    public void rotateBy(int degrees) {
        // There is nothing to turn before a bitmap has been set.
        if (mBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The new bitmap is sized to the turned bounds, so a 400x300 picture turned by 90 becomes
        // 300x400; passing true filters the pixels when turning.
        setImageBitmap(Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true));
    }

    public Bitmap getImageBitmap() {
        return mBitmap;
    }
}
