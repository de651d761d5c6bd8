/*
 * A text view that draws glyphs from an icon font asset and builds its text from icon strings,
 * optional size and color spans, and plain text. XML attributes are applied once at construction.
 * Each add method either appends to the current text or first clears it and rebuilds the text in a
 * fixed order. The nested Builder creates a view in code and applies only the settings it was
 * given.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalleren.android.R;

/**
 * 加载图标，如果加载图标字体文件失败，将使用系统默认的字体替代，不影响其他功能。
 */

public class LitbIconView extends AppCompatTextView {


    public LitbIconView(Context context) {
        this(context, null);
    }

    public LitbIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LitbIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs after the superclass constructor, so any style applied there is already in place. Font
     * loading failures are caught here, and the view then keeps its default typeface.
     */
    private void init(Context context, AttributeSet attrs) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
            setTypeface(typeface);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (attrs != null) {
            // Entries in the styleable array are read by position: index 3 goes to addIcon, index
            // 1 goes to addLeftIcon, index 2 is the text size in pixels (default text_size_12sp),
            // and index 0 is the text color (default white).
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LitbIconView);
            // Order matters here: the right-hand glyph is appended first, then addLeftIcon puts
            // its glyph in front of it. For example, icon "A" and left icon "B" produce the text
            // "BA".
            addIcon(a.getString(3));
            addLeftIcon(a.getString(1));
            setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    a.getDimensionPixelSize(
                            2,
                            context.getResources().getDimensionPixelSize(R.dimen.text_size_12sp)));
            setTextColor(a.getColor(0, Color.WHITE));
            a.recycle();
        }
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 快速生成一个Icon。
     */
    public static class Builder {

        /**
         * -1 marks a field that was never set, and build skips it. The color is tracked by
         * mColorSet instead, because every int is a valid color.
         */
        @StringRes
        private int mIconRes = -1;
        @ColorInt
        private int mColor = -1;
        private boolean mColorSet;
        private float mSize = -1;
        private boolean mSizeInPx;

        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder icon(@StringRes int icon) {
            mIconRes = icon;
            return this;
        }

        public Builder color(@ColorInt int color) {
            mColor = color;
            mColorSet = true;
            return this;
        }

        /**
         * An int argument picks this overload, because Java prefers an exact match over widening
         * to float. The value is therefore treated as a dimension resource and turned into pixels
         * right away.
         */
        public Builder size(@DimenRes int size) {
            mSize = mContext.getResources().getDimensionPixelSize(size);
            mSizeInPx = true;
            return this;
        }

        /**
         * The value is kept unconverted and later applied as sp through setIconSize(float).
         */
        public Builder size(float size) {
            mSize = size;
            mSizeInPx = false;
            return this;
        }

        public LitbIconView build() {
            // The view is built without attributes, so init only sets the font and the gravity.
            // The XML defaults for size and color do not apply here.
            LitbIconView iconView = new LitbIconView(mContext);
            // Only fields that were set are applied to the new view.
            if (mIconRes > -1) {
                // setIcon replaces the whole text with the string resource, not appending to it.
                iconView.setIcon(mIconRes);
            }
            if (mColorSet) {
                iconView.setIconColor(mColor);
            }
            if (mSize > -1) {
                if (mSizeInPx) {
                    iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSize);
                } else {
                    iconView.setIconSize(mSize);
                }
            }
            return iconView;
        }
    }


    /**
     * 添加Icon到行尾的方法。
     *
     * @param iconRes 需要添加的图标资源id
     */
    public void addIcon(@StringRes int iconRes) {
        // Appends with no spans, so the glyph takes the view's current size and color.
        SpannableString str = new SpannableString(getResources().getString(iconRes));
        append(str);
    }

    /**
     * 添加Icon，并指定Size。
     *
     * @param iconRes 需要添加的图标资源id
     * @param dpSize  图标大小
     */
    public void addIcon(@StringRes int iconRes, int dpSize) {
        SpannableString str = new SpannableString(getResources().getString(iconRes));
        // The single-argument AbsoluteSizeSpan reads its value as pixels, so dpSize is applied as
        // a pixel size. The span covers only this glyph.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(dpSize);
        str.setSpan(span, 0, str.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        append(str);
    }

    /**
     * 添加Icon到行尾，并指定Color和Size。
     *
     * @param iconRes     需要添加的图标资源id
     * @param colorResIds 图标颜色
     * @param dpSize      图标大小
     */
    public void addIcon(@StringRes int iconRes, @ColorRes int colorResIds, int dpSize) {
        // The size and color spans both cover only the glyph, so text appended later keeps the
        // view's own size and color.
        SpannableStringBuilder str = new SpannableStringBuilder(getResources().getString(iconRes));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(dpSize);
        str.setSpan(sizeSpan, 0, str.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), colorResIds));
        str.setSpan(colorSpan, 0, str.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This replaces any earlier padding with fixed pixel values on all four sides.
        setPadding(2, 2, 3, 2);
        append(str);
    }

    /**
     * 添加Icon，并指定Size和Color。
     *
     * @param iconRes     需要添加的图标资源id
     * @param dpSize      图标大小
     * @param colorResIds 图标颜色
     * @param spannable   {@link SpannableStringBuilder} 添加到此Icon后的内容
     */
    public void addLeftIcon(@StringRes int iconRes, @ColorRes int colorResIds, int dpSize, SpannableStringBuilder spannable) {
        // Clears the text first, so the result is exactly the styled glyph followed by the given
        // spannable. TextUtils.concat keeps the spans from both parts.
        setText("");
        SpannableStringBuilder str = new SpannableStringBuilder(getResources().getString(iconRes));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(dpSize);
        str.setSpan(sizeSpan, 0, str.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), colorResIds));
        str.setSpan(colorSpan, 0, str.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        append(TextUtils.concat(str, spannable));
        setPadding(2, 2, 3, 2);
    }

    /**
     * 清空内容后添加Icon，再追加文字。
     *
     * @param iconResId 图标资源Id
     * @param origin    Icon后的文字
     */
    public void addLeftIcon(@StringRes int iconResId, String origin) {
        // Rebuilds the text as the glyph followed by origin, with no spans on either part.
        setText("");
        addIcon(iconResId);
        append(origin);
    }

    /**
     * 添加Icon到另一个Icon的左侧。
     *
     * @param iconResId 图标资源Id
     */
    public void addLeftIcon(@StringRes int iconResId) {
        // Takes only a plain-text snapshot of the current text, so any spans on it are lost when
        // it is appended again after the new glyph.
        String text = getText().toString();
        setText("");
        addIcon(iconResId);
        append(text);
    }

    /**
     * 添加Icon到行尾。
     *
     * @param icon 字体字符，如\ue62a
     */
    public void addIcon(String icon) {
        // A null or empty string leaves the text unchanged.
        if (TextUtils.isEmpty(icon)) {
            return;
        }
        SpannableString str = new SpannableString(icon);
        append(str);
    }

    /**
     * 清空内容后添加指定Size的Icon，再追加文字。
     *
     * @param iconRes 图标资源Id
     * @param icon    Icon后的文字
     * @param dpSize  图标大小
     */
    public void addLeftIcon(@StringRes int iconRes, String icon, int dpSize) {
        // Same order as addLeftIcon(int, String), but the glyph carries a pixel size span from
        // addIcon(int, int).
        setText("");
        addIcon(iconRes, dpSize);
        append(icon);
    }

    /**
     * 添加一个Icon到另一个Icon的左侧。
     *
     * @param icon Icon字符串，如\ue62a
     */
    public void addLeftIcon(String icon) {
        // Unlike the resource version, empty input returns before the current text is cleared, so
        // nothing changes.
        if (TextUtils.isEmpty(icon)) {
            return;
        }
        String text = getText().toString();
        setText("");
        SpannableString str = new SpannableString(icon);
        append(str);
        append(text);
    }

    /**
     * Mirror of addLeftIcon(int, String): the text comes first and the glyph is appended after it.
     */
    public void addRightIcon(@StringRes int iconResId, String origin) {
        setText("");
        append(origin);
        addIcon(iconResId);
    }

    public void addLeftIconWithTypeface(@StringRes int iconResId, String origin, int typeface) {
        setText("");
        addIcon(iconResId);
        SpannableString str = new SpannableString(origin);
        // The int is a Typeface style constant such as Typeface.BOLD. The style span covers only
        // origin, not the glyph in front of it.
        StyleSpan span = new StyleSpan(typeface);
        str.setSpan(span, 0, origin.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        append(str);
    }

    /**
     * The float overload sets the size in sp. An int argument would select the dimension-resource
     * overload below.
     */
    public void setIconSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setIconSize(@DimenRes int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(size));
    }

    /**
     * setText(int) replaces all existing content, including any spans added earlier.
     */
    public void setIcon(@StringRes int icon) {
        setText(icon);
    }

    public void setIconColor(@ColorInt int color) {
        setTextColor(color);
    }
}
