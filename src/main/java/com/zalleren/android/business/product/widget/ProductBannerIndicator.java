/*
 * Banner page indicator that shows the page as text such as "3/5" in a single white text view at
 * the bottom end of its FrameLayout parent. onChanged rebuilds that text view for a new page
 * count. onPageSelected only stores the position and rewrites the text. The scrolling callbacks
 * are ignored.
 */
package com.zalleren.android.business.product.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.telnedor.litbcore.utils.DimensionsExKt;
import com.telnedor.litbcore.widget.banner.indicator.BannerIndicator;
import com.zalleren.android.R;

public class ProductBannerIndicator extends LinearLayout implements BannerIndicator {

    /**
     * Zero-based page index, shown plus one.
     */
    private int mCurrentSelectedPosition;
    private int mDotsCount;

    private AppCompatTextView indicatorText;
    private int mBottomRightMargin;
    private int lrPadding;
    private int tbPadding;

    public ProductBannerIndicator(Context context) {
        super(context);
        initView();
    }

    public ProductBannerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductBannerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Builds "current/count" with the one-based page in bold and everything from the slash onward
     * at 10dp. For example, position 2 of 5 gives "3/5" with a bold "3" and a small "/5". Before
     * the first onChanged there is no text view, so nothing is shown.
     */
    private void addItemView() {
        String currentStr = String.valueOf(mCurrentSelectedPosition+1);
        String countStr = currentStr + "/" + mDotsCount;
        if (indicatorText != null) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(countStr);
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), currentStr.length(), countStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, currentStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            indicatorText.setText(spannableString);
        }
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        // The dp sizes (6 for the margins, 10 and 1 for the horizontal and vertical padding) are
        // converted once here and reused by getIndicatorView and onChanged.
        mBottomRightMargin = DimensionsExKt.dip2px(getContext(), 6);

        lrPadding = DimensionsExKt.dip2px(getContext(), 10);
        tbPadding = DimensionsExKt.dip2px(getContext(), 1);
    }

    @NonNull
    @Override
    public View getIndicatorView() {
        // The layout params are set on the view itself. The parent that adds it must be a
        // FrameLayout for the gravity and margins to apply.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = GravityCompat.END | Gravity.BOTTOM;
        params.rightMargin = params.bottomMargin = mBottomRightMargin;
        setLayoutParams(params);
        return this;
    }

    @Override
    public void onChanged(int count, int current) {
        // The old text view is removed first, so repeated calls leave exactly one child.
        removeAllViews();
        mDotsCount = count;

        indicatorText = new AppCompatTextView(getContext());
        indicatorText.setTextSize(14f);
        indicatorText.setTextColor(Color.WHITE);
        indicatorText.setPadding(lrPadding, tbPadding, lrPadding, tbPadding);
        indicatorText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.favorite_index_bg));
        addView(indicatorText);

        // The position is stored before addItemView so the new text uses it.
        mCurrentSelectedPosition = current;
        addItemView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurrentSelectedPosition = position;
        addItemView();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
