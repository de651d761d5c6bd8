/*
 * Draws outlined text by letting TextView paint the same text twice per frame: first thick, bold
 * and in a resource stroke color, then thin and in fixed white over it. Both passes share the
 * view's own TextPaint, so each pass resets every paint property it changed.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.zalleren.android.R;

import java.lang.reflect.Field;

public class StrokeTextView extends TextView {
    private TextPaint mTextPaint;

    public StrokeTextView(Context context) {
        super(context);
        init();
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** 获取描边时的颜色 */
    @ColorInt
    private int getStrokeColor() {
        return getResources().getColor(R.color.register_hint);
    }

    private void init() {
        mTextPaint = getPaint();
    }


    @ColorInt
    private int getTextColor() {
        return 0xffffffff;
    }

    private void setTextColorUseReflection(int color) {
        Field field;
        try {
            // TextView's draw takes its color from this private field, so setting the paint color
            // alone would be overwritten; reflection failures are only printed, leaving the paint
            // color set.
            field = TextView.class.getDeclaredField("mCurTextColor");
            field.setAccessible(true);
            field.set(this, color);
            field.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        mTextPaint.setColor(color);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Stroke pass: width 4 with FILL_AND_STROKE widens each glyph into an outline that the
        // second, unstroked pass covers except at its edges.
        setTextColorUseReflection(getStrokeColor());
        mTextPaint.setStrokeWidth(4);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setShadowLayer(1, 0, 0, 0);
        super.onDraw(canvas);

        setTextColorUseReflection(getTextColor());
        mTextPaint.setStrokeWidth(0);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setFakeBoldText(false);
        mTextPaint.setShadowLayer(0, 0, 0, 0);
        super.onDraw(canvas);
    }
}
