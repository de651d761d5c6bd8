/*
 * Fills a tag shape, a rectangle with one pointed end, in a color resource. Width and height are
 * cached in onMeasure and used in onDraw. The point sits on the left normally and on the right
 * when the saved language preference is "ar".
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalleren.android.R;
import com.zalleren.android.util.FileUtil;

public class GroupBuyCountingBgView extends View {
    
    public Paint mPaint;
    public Context mContext;
    public Path mPath;
    public int mLeftArrowWidth;
    public int mViewHeight;
    public int mViewWidth;

    public GroupBuyCountingBgView (Context context) {
        this(context, null);
    }

    public GroupBuyCountingBgView (Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // Horizontal depth of the pointed end, measured in from the edge it sits on.
        mLeftArrowWidth = getResources().getDimensionPixelSize(R.dimen.dip_size_40px);
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.group_buy_counting_bg));
        mPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Arrow points to the right for Arabic layouts
        boolean isArabCountry = TextUtils.equals(FileUtil.loadString("pref_language"), "ar");

        // The path object is reused across draws, so it must be cleared before the new outline is
        // traced.
        mPath.reset();
        // With width 300, height 80 and arrow 40, the outline runs (0,40), (40,0), (300,0),
        // (300,80), (40,80), back to (0,40); for "ar" it runs (300,40), (260,0), (0,0), (0,80),
        // (260,80), back to (300,40).
        mPath.moveTo(isArabCountry ? mViewWidth : 0, mViewHeight / 2);
        mPath.lineTo(isArabCountry? mViewWidth - mLeftArrowWidth : mLeftArrowWidth, 0);
        mPath.lineTo(isArabCountry? 0 : mViewWidth, 0);
        mPath.lineTo(isArabCountry? 0 : mViewWidth, mViewHeight);
        mPath.lineTo(isArabCountry? mViewWidth - mLeftArrowWidth : mLeftArrowWidth, mViewHeight);
        mPath.lineTo(isArabCountry? mViewWidth : 0, mViewHeight / 2);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These cached sizes are the only dimensions onDraw uses.
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
    }
}
