/*
 * Banner page indicator that shows the page as "current/count", with an optional badge beside it
 * naming the color from the SKU info of the image at the current position. onChanged rebuilds both
 * text views and skips the badge when isGoneColorName is set. onPageSelected stores the new
 * position and refreshes both views through addItemView. The badge shortens long names and lets a
 * tap show more, saving that tap on the image entity through its indicator-expand flag. The whole
 * view sits at the bottom start of a FrameLayout parent.
 */
package com.zalleren.android.business.product.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.telnedor.litbcore.utils.ViewsExtKt;
import com.telnedor.litbcore.widget.banner.indicator.BannerIndicator;
import com.zalleren.android.R;
import com.zalleren.android.entity.product.ProductItemEntity;
import com.zalleren.android.entity.product.SkuInfoValue;

import java.util.List;

import kotlin.Unit;

public class ProductBannerIndicatorV2 extends LinearLayout implements BannerIndicator {

    private int mCurrentSelectedPosition;
    private int mDotsCount;
    private AppCompatTextView indicatorText;
    private AppCompatTextView colorDescTextView;
    private int mBottomRightMargin;
    private int lrPadding;
    private int tbPadding;
    private List<ProductItemEntity.ProductItemImage> imageList;
    /**
     * When true, onChanged creates no badge view, so addItemView skips its badge branch.
     */
    private boolean isGoneColorName;

    public ProductBannerIndicatorV2(Context context, @NonNull List<ProductItemEntity.ProductItemImage> imageList) {
        super(context);
        initView();
        // imageList is assigned after initView. The AttributeSet constructors never set it, so
        // addItemView leaves the color badge hidden.
        this.imageList = imageList;
    }


    /**
     * isGoneColorName is set after the delegated constructor returns. Only onChanged reads it, and
     * onChanged runs later.
     */
    public ProductBannerIndicatorV2(Context context, @NonNull List<ProductItemEntity.ProductItemImage> imageList,boolean isGoneColorName) {
        this(context,imageList);
        this.isGoneColorName = isGoneColorName;
    }

    public ProductBannerIndicatorV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductBannerIndicatorV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void addItemView() {
        int current = mCurrentSelectedPosition + 1;
        // A position below zero still shows "1": position -1 gives current 0, so the text becomes
        // "1/count".
        String currentStr = current <= 0 ? "1" : String.valueOf(current);
        String countStr = currentStr + "/" + mDotsCount;
        if (indicatorText != null) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(countStr);
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), currentStr.length(), countStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, currentStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            indicatorText.setText(spannableString);
        }

        if (colorDescTextView != null) {
            // The badge is cleared and hidden first, so every early return below leaves it empty
            // and GONE.
            colorDescTextView.setText("");
            colorDescTextView.setVisibility(GONE);
            if (imageList == null || imageList.isEmpty()) {
                return;
            }
            int imageIndex = mCurrentSelectedPosition;
            // An out-of-range position falls back to the first image. A null or empty list leaves
            // the badge hidden.
            if (imageIndex < 0 || imageIndex > imageList.size() - 1) {
                imageIndex = 0;
            }
            final ProductItemEntity.ProductItemImage productImage = imageList.get(imageIndex);
            SkuInfoValue skuInfoValue = productImage.getSkuInfo();
            // With no SKU name the badge stays hidden, but its height is still matched to the
            // indicator text.
            if (skuInfoValue == null || TextUtils.isEmpty(skuInfoValue.getName())) {
                if(indicatorText != null){
                    // ViewsExtKt.height hands a height to the callback, which copies it into the
                    // badge's layout params so the badge takes the height reported for
                    // indicatorText.
                    ViewsExtKt.height(indicatorText, height -> {
                        ViewGroup.LayoutParams params = colorDescTextView.getLayoutParams();
                        params.height = height;
                        colorDescTextView.setLayoutParams(params);
                        return Unit.INSTANCE;
                    });
                }
                return;
            }
            final String colorName = skuInfoValue.getName();
            colorDescTextView.setVisibility(VISIBLE);
            // The 31-character filter also applies to setText, so no more than 31 characters of a
            // name are ever shown. TruncateAt.END only adds an ellipsis when the text is wider
            // than the view.
            InputFilter[] filters = {new InputFilter.LengthFilter(31)};
            colorDescTextView.setSingleLine(true);
            colorDescTextView.setEllipsize(TextUtils.TruncateAt.END);
            colorDescTextView.setFilters(filters);
            colorDescTextView.setText(colorName);
            // Clears a listener left from an earlier page before deciding whether this name needs
            // one.
            colorDescTextView.setOnClickListener(null);

            // Names longer than 24 characters start cut to 25. A tap marks the image expanded and,
            // for names over 31, shows 27 characters plus "..." (30 in all, within the filter).
            // Once a name is expanded, on the next refresh a name over 44 characters skips this
            // branch and shows its first 31. An expanded name of 25 to 44 characters is cut to 25
            // again. For example, a 40-character name shows 25, then 27 plus "..." after a tap.
            if (colorName.length() > 24 && (!productImage.getIndicatorExpand() || colorName.length() <= 44)) {
                colorDescTextView.setText(colorName.substring(0, 25));
                colorDescTextView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        productImage.setIndicatorExpand(true);
                        if (colorName.length() > 31) {
                            colorDescTextView.setText(colorName.substring(0, 27) + "...");
                        }
                    }
                });
            }

            // Also runs for a visible badge, giving it the same height as the indicator text.
            if(indicatorText != null){
                ViewsExtKt.height(indicatorText, height -> {
                    ViewGroup.LayoutParams params = colorDescTextView.getLayoutParams();
                    params.height = height;
                    colorDescTextView.setLayoutParams(params);
                    return Unit.INSTANCE;
                });
            }
        }
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        // CENTER_VERTICAL centers the count and the badge against each other in the row. The dp
        // sizes 6, 10 and 1 are converted once for later use.
        setGravity(Gravity.CENTER_VERTICAL);
        mBottomRightMargin = DimensionsExKt.dip2px(getContext(), 6);
        lrPadding = DimensionsExKt.dip2px(getContext(), 10);
        tbPadding = DimensionsExKt.dip2px(getContext(), 1);
    }

    @NonNull
    @SuppressLint("RtlHardcoded")
    @Override
    public View getIndicatorView() {
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored at the bottom start, with the 6dp value used as both the left and bottom
        // margin.
        params.gravity = GravityCompat.START | Gravity.BOTTOM;
        params.leftMargin = params.bottomMargin = mBottomRightMargin;
        setLayoutParams(params);
        return this;
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onChanged(int count, int current) {
        // Both child views are recreated, so any badge listener set earlier is dropped along with
        // the old view.
        removeAllViews();
        mDotsCount = count;
        indicatorText = new AppCompatTextView(getContext());
        indicatorText.setTextSize(14f);
        indicatorText.setTextColor(ContextCompat.getColor(getContext(),R.color.color_686868));
        indicatorText.setPadding(lrPadding, tbPadding, lrPadding, tbPadding);
        indicatorText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.product_banner_indicator_white));
        addView(indicatorText);

        if(!isGoneColorName){
            colorDescTextView = new AppCompatTextView(getContext());
            colorDescTextView.setTextSize(11f);
            colorDescTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_686868));
            colorDescTextView.setPadding(lrPadding, 0, lrPadding, 0);
            colorDescTextView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.product_banner_indicator_white));
            colorDescTextView.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams marges = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 5dp start margin keeps the badge apart from the count.
            marges.setMarginStart(DimensionsExKt.dip2px(getContext(), 5));
            colorDescTextView.setLayoutParams(marges);
            addView(colorDescTextView);
        }
        
        // onChanged does not store current. addItemView uses the position last set by
        // onPageSelected, or 0 before any.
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
