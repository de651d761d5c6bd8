/*
 * Shortens the text while measuring so it fits the view's maximum line count at its measured
 * width. onMeasure lays out the full text with a StaticLayout, keeps every line before the last
 * allowed one, and ellipsizes the rest into that last line. setText records the full text unless a
 * flag marks the change as internal, so remeasuring at a new width always starts again from the
 * caller's original text.
 */
package com.velsatia.uimodel.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that responds to the measure mode to modify the number of characters shown
 */

public class MultiLineTextView extends AppCompatTextView {

    // The text as last set by a caller; onMeasure shortens from it, so a wider view shows more.
    private CharSequence mFullText;
    /**
     * True only while onMeasure applies the shortened text, so that setText does not replace
     * mFullText with it.
     */
    private boolean mEllipsizing;

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mEllipsizing) {
            mFullText = text;
        }
        super.setText(text, type);
    }

    //显示截断文本
    private String ellipsize(TextPaint paint, CharSequence text, int maxLines, int width) {
        StaticLayout layout = new StaticLayout(
                text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0.0f, true);

        if (layout.getLineCount() > maxLines) {
            StringBuilder ellipsized = new StringBuilder();

            int start = layout.getLineStart(maxLines - 1);
            ellipsized.append(text.subSequence(0, start))
                    .append(TextUtils.ellipsize(
                            text.subSequence(start, text.length()),
                            paint, width, getEllipsize(), false, null));

            return ellipsized.toString();
        }

        // Null means the text already fits within maxLines.
        return null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!TextUtils.isEmpty(getText())) {
            int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            // With no positive width the text is left unchanged until a real width is measured.
            if (availableWidth <= 0) {
                return;
            }
            String ellipsizedString = ellipsize(getPaint(), mFullText, getMaxLines(), availableWidth);

            if (ellipsizedString != null) {
                // Comparing first skips setText when the shortened text is already shown.
                if (!TextUtils.equals(ellipsizedString, getText())) {
                    mEllipsizing = true;
                    setText(ellipsizedString);
                    mEllipsizing = false;
                }
            } else if (!TextUtils.equals(mFullText, getText())) {
                // Restores the full text once it fits again, for example after the view grows
                // wider.
                setText(mFullText);
            }
        }
    }

    public MultiLineTextView(Context context) {
        super(context);
    }

    public MultiLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
