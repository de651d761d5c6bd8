/*
 * Builds a horizontal row of two TextViews: a single-line key at the start, and a value of up to
 * two lines that fills the rest of the width. When the view is inflated from XML, the texts, text
 * appearances and gap come from its attributes; when it is built in code, they come from the field
 * defaults. After construction, the setters change text, color, size or style on the two children
 * directly.
 */
package com.zalleren.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.zalleren.android.R;

/**
 * 类描述：
 * * 左边是key，右边是value的通用布局
 */

public class LitbKeyValueLayout extends LinearLayout {

    public TextView mTvKey;
    public TextView mTvValue;
    /**
     * Defaults used when no attribute set is given. TypedArray.getString returns null for an
     * attribute that is not set, so after XML inflation these can hold null.
     */
    public String mKey = "";
    public String mValue = "";

    /**
     * Style resource ids. They stay 0 when the view is built without attributes; otherwise they
     * default to the normal key and value styles.
     */
    @StyleRes
    public int mKeyStyle;
    @StyleRes
    public int mValueStyle;
    /**
     * Gap in pixels, applied as the value's left margin. From XML it is read as a dimension and
     * falls back to 30 pixels.
     */
    public int mInterval = 30;

    public LitbKeyValueLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LitbKeyValueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LitbKeyValueLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LitbKeyValueLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by fixed indices 0 to 4 of the styleable array, so these indices
            // must match the attribute order in that array.
            TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.LitbKeyValueLayout);
            mKey = typeArray.getString(0);

            mValue = typeArray.getString(3);

            mKeyStyle = typeArray.getResourceId(1, R.style.normal_key_style);
            mValueStyle = typeArray.getResourceId(4, R.style.normal_value_style);

            mInterval = typeArray.getDimensionPixelSize(2, 30);
        }

        // The children are created only after the attributes are resolved, so each one is built
        // with its final style, text and margin.
        setOrientation(LinearLayout.HORIZONTAL);
        mTvKey = new TextView(context);
        mTvKey.setGravity(Gravity.START);
        mTvKey.setMaxLines(1);
        // The text appearance is applied first. Later setKeyColor or setKeySize calls override the
        // color and size it sets.
        mTvKey.setTextAppearance(getContext(), mKeyStyle);
        mTvKey.setText(mKey);
        LinearLayout.LayoutParams keyParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTvKey.setLayoutParams(keyParam);
        addView(mTvKey);

        mTvValue = new TextView(context);
        mTvValue.setGravity(Gravity.END);
        mTvValue.setMaxLines(2);
        mTvValue.setTextAppearance(getContext(), mValueStyle);
        mTvValue.setText(mValue);
        // A weight of 1 with wrap_content width lets the value take all the space the key leaves,
        // and its END gravity pushes the text to the right edge.
        LinearLayout.LayoutParams valueParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        valueParam.setMargins(mInterval, 0, 0, 0);
        mTvValue.setLayoutParams(valueParam);
        addView(mTvValue);
    }

    public void setKey(String key) {
        if (mTvKey != null) {
            mTvKey.setText(key);
        }
    }

    /**
     * color is a color resource id, resolved through ContextCompat, not a raw ARGB value.
     */
    public void setKeyColor(@ColorRes int color) {
        if (mTvKey != null) {
            mTvKey.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    /**
     * unit is a TypedValue complex unit such as COMPLEX_UNIT_SP, and size is read in that unit.
     */
    public void setKeySize(int unit, float size) {
        if (mTvKey != null) {
            mTvKey.setTextSize(unit, size);
        }
    }

    public void setKeyStyle(@StyleRes int style) {
        if (mTvKey != null) {
            // The single-argument setTextAppearance exists from API 23; older releases need the
            // overload that takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mTvKey.setTextAppearance(style);
            } else {
                mTvKey.setTextAppearance(getContext(), style);
            }
        }
    }

    public void setValue(String value) {
        if (mTvValue != null) {
            mTvValue.setText(value);
        }
    }

    public void setValueColor(@ColorRes int color) {
        if (mTvValue != null) {
            mTvValue.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    public void setValueSize(int unit, float size) {
        if (mTvValue != null) {
            mTvValue.setTextSize(unit, size);
        }
    }

    public void setValueStyle(@StyleRes int style) {

        if (mTvValue != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mTvValue.setTextAppearance(style);
            } else {
                mTvValue.setTextAppearance(getContext(), style);
            }
        }
    }
}
