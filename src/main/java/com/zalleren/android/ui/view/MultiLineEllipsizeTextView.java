/*
 * TextView that, after each measure, shortens text running past its max line count. Lines before
 * the last allowed line are kept, and everything from there on is ellipsized into that one line.
 * When highlightText is set, the result can also be colored from the first match of that string to
 * the end. onMeasure finds the content width, ellipsize builds the shortened string, and
 * getSpannableText adds the color span.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalleren.android.R;

public class MultiLineEllipsizeTextView extends AppCompatTextView {

    public String highlightText;

    public MultiLineEllipsizeTextView(Context context) {
        super(context);
    }

    public MultiLineEllipsizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineEllipsizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String ellipsize(TextPaint paint, CharSequence text, int maxLine, int textWidth) {
        StaticLayout tempLayout = new StaticLayout(text, paint, textWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.f, 0, true);
        if (tempLayout.getLineCount() > maxLine) {
            int indexOfEllipsisLine = maxLine - 1;
            int subTextStart = tempLayout.getLineStart(indexOfEllipsisLine);
            CharSequence subText = text.subSequence(subTextStart,
                    text.length());
            StringBuilder sb = new StringBuilder();
            sb.append(text.subSequence(0, subTextStart)).append(
                    TextUtils.ellipsize(subText,
                            paint, textWidth, getEllipsize(), false, null));
            return sb.toString();
        }
        return null;
    }

    public SpannableStringBuilder getSpannableText(String text) {
        if (TextUtils.isEmpty(highlightText)) {
            return null;
        }
        int startSampleIndex = text.indexOf(highlightText);
        SpannableStringBuilder ssb = null;
        // A match at index 0, or no match at all (-1), leaves ssb null, and the caller then sets
        // plain text. Example: "Size: Large" with highlight "Large" gives index 6, so characters 6
        // to 11 are colored.
        if (startSampleIndex > 0) {
            ssb = new SpannableStringBuilder(text);
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.cor_8)), startSampleIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!TextUtils.isEmpty(getText())) {
            int parentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            // 宽度不大于0时不处理
            if (parentWidth <= 0) {
                return;
            }
            String ellipsizeText = ellipsize(getPaint(), getText(),
                    getMaxLines(), parentWidth);
            if (ellipsizeText != null) {
                SpannableStringBuilder ssb = getSpannableText(ellipsizeText);
                if (ssb != null) {
                    // Calling setText inside onMeasure starts another layout pass. Text is
                    // replaced only while ellipsize still finds too many lines.
                    setText(ssb);
                } else {
                    setText(ellipsizeText);
                }
            }
        }
    }

    /**
     * The highlight takes effect only on a later measure that actually shortens the text.
     */
    public void setSpannaleString(String text) {
        this.highlightText = text;
    }

}
