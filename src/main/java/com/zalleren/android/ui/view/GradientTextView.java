/*
 * Paints the text with a vertical linear gradient between two colours by setting a shader on the
 * text paint during each layout pass.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;

public class GradientTextView extends TextView {
    private LinearGradient mLinearGradient;
    private int mStartColor;
    private int mEndColor;


    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        // A single colour becomes a gradient with equal ends, so it still replaces any earlier
        // two-colour shader.
        setTextColor(color, color);
        super.setTextColor(color);
    }

    public void setTextColor(@ColorInt int startColor, @ColorInt int endColor) {
        // The gradient runs from y 0 to the height at the time of this call and is rebuilt
        // when a colour is set or when the layout changes.
        mStartColor = startColor;
        mEndColor = endColor;
        mLinearGradient = new LinearGradient(0, 0, 0, this.getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
        // The new shader only reaches the paint in onLayout, so a layout pass is requested here.
        this.requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient is rebuilt only when the bounds changed, so its end tracks the current
        // height. The shader is then set on every pass, and it is null until a colour has been
        // set.
        if (changed && mLinearGradient != null) {
            mLinearGradient = new LinearGradient(0, 0, 0, this.getHeight(), mStartColor, mEndColor, Shader.TileMode.CLAMP);
        }
        TextPaint paint = getPaint();
        paint.setShader(mLinearGradient);
    }
}
