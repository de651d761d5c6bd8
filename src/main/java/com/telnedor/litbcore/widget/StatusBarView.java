/*
 * Paints a single solid color over a rectangle as wide as the display and as tall as the system
 * status bar, so a layout can reserve and tint the space behind the status bar. Measuring uses
 * those same two sizes unless the parent fixes a dimension exactly. The color comes from the
 * bgColor XML attribute in the two-argument constructor, or later from either setter, each of
 * which schedules a redraw.
 */
package com.telnedor.litbcore.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telnedor.litbcore.R;

public class StatusBarView extends View{
    private final Context mContext;
    @ColorRes
    private int mDefaultColorResId = R.color.transparent;
    private int mBgColor;
    private Paint mPaint;

    public StatusBarView(Context context) {
        super(context);

        mContext = context;
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        // Only this constructor reads the attribute; with the other two, mBgColor stays 0, a fully
        // transparent color, until a setter is called.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StatusBarView);
        mBgColor = array.getColor(R.styleable.StatusBarView_bgColor, context.getResources().getColor(mDefaultColorResId));
        array.recycle();
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
    }

    private int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    private int getSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // With EXACTLY 300 the result is 300; with AT_MOST or UNSPECIFIED the default is returned
        // and the spec size is ignored, even when the default is larger.
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                result = defaultSize;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }

        return result;
    }

    private int getStatusBarHeight() {
        final Resources resources = getContext().getResources();
        // Looks up the platform's own status bar dimension; an id of 0 means it was not found, and
        // the height becomes 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");

        int result;
        if(id > 0) {
            result = resources.getDimensionPixelSize(id);
        } else {
            result = 0;
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Created on the first draw and reused afterwards, so no Paint is allocated on each frame.
        if(mPaint == null) {
            mPaint = new Paint();
        }

        mPaint.setColor(mBgColor);
        // Sized from the screen and the status bar rather than from getWidth and getHeight, so an
        // exactly measured view can be drawn past or short of its bounds.
        canvas.drawRect(0, 0, getScreenWidth(getContext()), getStatusBarHeight(), mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(getSize(getScreenWidth(getContext()), widthMeasureSpec),
                getSize(getStatusBarHeight(), heightMeasureSpec));
    }

    /**
     * 设置状态栏的颜色
     *
     * @param colorResId 颜色资源 id
     */
    public void setStatusBarColor(@ColorRes int colorResId) {
        this.mDefaultColorResId = colorResId;
        mBgColor = ContextCompat.getColor(getContext(), colorResId);
        // postInvalidate queues a redraw and, unlike invalidate, may be called off the UI thread.
        postInvalidate();
    }

    public void setStatusColor(@ColorInt int color){
        mBgColor = color;
        postInvalidate();
    }
}
