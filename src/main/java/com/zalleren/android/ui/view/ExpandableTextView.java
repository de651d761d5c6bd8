/*
 * Shows long text either shrunk or in full. mCurrState holds the current state, and newText
 * derives the shown text from mOrigText, mFutureTextViewWidth and that state. onClick flips the
 * state, tells the listener, then re-renders. updateForRecyclerView replaces the text, width and
 * state together, so a rebound row takes whatever state its caller passes in.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Review text that shows at most a few lines with an expand hint; a tap expands or shrinks it and
 * tells the listener, which keeps the state per row so recycled rows come back as they were.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    /**
     * A shrunk text shows at most this many lines, and longer text is cut inside the fourth.
     */
    private static final int MAX_LINES_ON_SHRINK = 4;
    private static final String ELLIPSIS = "...";

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    private OnExpandListener mOnExpandListener;
    private CharSequence mOrigText = "";
    private String mToExpandHint = "";
    /**
     * The width is supplied by the caller rather than measured, so lines can be counted before
     * this view has been laid out. Padding is subtracted in newText.
     */
    private int mFutureTextViewWidth;
    private int mCurrState = STATE_SHRINK;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setExpandListener(OnExpandListener listener) {
        mOnExpandListener = listener;
    }

    public void setmToExpandHint(String hint) {
        mToExpandHint = hint == null ? "" : hint;
    }

    public int getExpandState() {
        return mCurrState;
    }

    /**
     * Binds a recycled row: text, the width to measure lines with, and the state kept for the row.
     */
    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, int expandState,
                                      boolean processLinks) {
        mFutureTextViewWidth = futureTextViewWidth;
        mCurrState = expandState;
        mOrigText = text == null ? "" : text;
        setText(newText());
    }

    @Override
    public void onClick(View v) {
        // The listener is told before the text changes, so it can record the new state for the
        // row.
        if (mCurrState == STATE_SHRINK) {
            mCurrState = STATE_EXPAND;
            if (mOnExpandListener != null) {
                mOnExpandListener.onExpand(this);
            }
        } else {
            mCurrState = STATE_SHRINK;
            if (mOnExpandListener != null) {
                mOnExpandListener.onShrink(this);
            }
        }
        setText(newText());
    }

    private CharSequence newText() {
        int width = mFutureTextViewWidth - getPaddingLeft() - getPaddingRight();
        // Returns the full text when expanded, when no positive width is known yet, or when the
        // text is empty.
        if (mCurrState == STATE_EXPAND || width <= 0 || TextUtils.isEmpty(mOrigText)) {
            return mOrigText;
        }
        // Breaks the text into lines with this view's paint at the given width: line spacing
        // multiplier 1, no extra spacing, no font padding.
        Layout layout = new StaticLayout(mOrigText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                1f, 0f, false);
        if (layout.getLineCount() <= MAX_LINES_ON_SHRINK) {
            return mOrigText;
        }
        // This is the character offset where the fourth line (index 3) ends.
        int end = layout.getLineEnd(MAX_LINES_ON_SHRINK - 1);
        // Frees room, counted in characters, for "...", a space and the hint. For example, an end
        // of 120 with the hint "More" gives a cut of 120 - 3 - 1 - 4 = 112. A negative result is
        // clamped to 0.
        int cut = Math.max(0, end - ELLIPSIS.length() - mToExpandHint.length() - 1);
        return new SpannableStringBuilder(mOrigText.subSequence(0, cut)).append(ELLIPSIS)
                .append(' ').append(mToExpandHint);
    }
}
