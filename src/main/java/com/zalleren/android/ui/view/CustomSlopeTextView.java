/*
 * Draws its text rotated 45 degrees clockwise around the view's center; measuring and layout stay
 * as TextView does them, so the view's bounds are not enlarged.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomSlopeTextView extends TextView {
    public CustomSlopeTextView(Context context) {
        super(context);
    }

    public CustomSlopeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSlopeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        //x轴顺时针旋转45度
        canvas.rotate(45f,getMeasuredWidth() / 2 ,getMeasuredHeight() / 2 );
        // The background is drawn before onDraw, so only the text is drawn rotated.
        super.onDraw(canvas);
    }
}
