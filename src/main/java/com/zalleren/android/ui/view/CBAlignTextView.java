package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function1;

/**
 * Text of a tracking step, aligned with the step's check mark.
 */
public class CBAlignTextView extends AppCompatTextView {

    public CBAlignTextView(Context context) {
        super(context);
    }

    public CBAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    /**
     * Restyles the text already set: the block gets it and returns the text to show (e.g. with a
     * coloured prefix).
     */
    public void setSpannableText(Function1<CharSequence, CharSequence> block) {
        setText(block.invoke(getText()));
    }
}
