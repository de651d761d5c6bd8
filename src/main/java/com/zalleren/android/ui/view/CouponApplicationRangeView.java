/*
 * Draws a coupon's usage-range and category-range texts one above the other, each either cut to
 * one ellipsized line or wrapped in full. setData stores the texts and builds the paint. onMeasure
 * rebuilds both StaticLayouts for the current expanded state and adds up their heights, and onDraw
 * paints them. When either text needs more than one line, a fold or unfold icon is drawn at the
 * right, and a click flips the expanded state, lays the view out again and tells the listener.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.LitbIconView;
import com.zalleren.android.util.AppUtil;

public class CouponApplicationRangeView extends View implements View.OnClickListener {
	private String mUsageRange;
	private String mCateogriesRange;
	private TextPaint mTextPaint;
	private StaticLayout mSlUsage;
	private StaticLayout mSlCategories;
	private int mIconPadding = 0;
	private int mIconWitdh = 0;
	private int mIconHeight = 0;
	private int mLineSpacing = 0;
	private boolean expandable = false, expanded = false;
	private CouponExpandedListener mCouponExpandedListener;

	public interface CouponExpandedListener {
		void expanded(boolean isExpanded);
	}

	/**
	 * Returns true as soon as either non-empty text takes more than one line at the given width.
	 * When a text is non-empty it needs mTextPaint, which setData creates.
	 */
	public boolean isExpandable(int width) {
		boolean isExpandable = false;

		if (!AppUtil.isEmptyString(mUsageRange)) {
			StaticLayout sl = new StaticLayout(mUsageRange, mTextPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
			if (sl.getLineCount() > 1) {
				isExpandable = true;
				return isExpandable;
			}
		}

		if (!AppUtil.isEmptyString(mCateogriesRange)) {
			StaticLayout sl = new StaticLayout(mCateogriesRange, mTextPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
			if (sl.getLineCount() > 1) {
				isExpandable = true;
				return isExpandable;
			}
		}

		return isExpandable;
	}

	public CouponApplicationRangeView(Context context) {
		super(context);
	}

	public CouponApplicationRangeView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public CouponApplicationRangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public CouponApplicationRangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void onClick(View view) {
		expanded = !expanded;
		// Both calls are needed to make onMeasure run again and rebuild the layouts as wrapped or
		// as single lines for the new state.
		this.forceLayout();
		requestLayout();
		if (mCouponExpandedListener != null) {
			mCouponExpandedListener.expanded(expanded);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		expandable = isExpandable(canvas.getWidth());
		if (expandable) {
			// The icon view is not in the hierarchy, so on every draw it is built, measured and
			// laid out by hand, then painted straight onto the canvas.
			LitbIconView icon = new LitbIconView(getContext());
			if (expanded) {
				icon.setIcon(R.string.icon_fold);
			} else {
				icon.setIcon(R.string.icon_unfold);
			}
			icon.setIconSize(R.dimen.dip_size_21px);
			icon.setIconColor(ContextCompat.getColor(getContext(), R.color.cor_8));

			icon.measure(MeasureSpec.makeMeasureSpec(mIconWitdh, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mIconHeight, MeasureSpec.EXACTLY));
			icon.layout(getPaddingStart(), getPaddingTop(), getPaddingStart() + mIconWitdh, getPaddingTop() + mIconHeight);

			canvas.save();
			float x = canvas.getWidth() - mIconWitdh - getPaddingEnd();
			// Centers the icon on the first line, taking the text size as the line height.
			float y = getPaddingTop() + (getResources().getDimensionPixelSize(R.dimen.text_size_32px) - mIconHeight) / 2;
			canvas.translate(x, y);
			icon.draw(canvas);
			canvas.restore();
			// The view only takes clicks while the icon is shown.
			setOnClickListener(this);
		} else {
			setOnClickListener(null);
		}

		if (mSlUsage != null) {
			canvas.save();
			canvas.translate(getPaddingStart(), getPaddingTop());
			mSlUsage.draw(canvas);
			canvas.restore();
		}

		if (mSlCategories != null) {
			// The categories text sits mLineSpacing below the usage text, or at the top when there
			// is no usage text.
			if (mSlUsage != null) {
				int ypos = mSlUsage.getHeight();
				canvas.save();
				canvas.translate(getPaddingStart(), getPaddingTop() + ypos + mLineSpacing);
				mSlCategories.draw(canvas);
				canvas.restore();
			} else {
				canvas.save();
				canvas.translate(getPaddingStart(), getPaddingTop());
				mSlCategories.draw(canvas);
				canvas.restore();
			}
		}

		if (mSlUsage == null && mSlCategories == null) {
			setVisibility(GONE);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
		int availableWidthSize = measuredWidth;
		int height = 0;

		mLineSpacing = getResources().getDimensionPixelOffset(R.dimen.dip_size_10px);
		mIconPadding = getResources().getDimensionPixelSize(R.dimen.dip_size_9px);
		mIconHeight = getResources().getDimensionPixelSize(R.dimen.dip_size_21px);
		mIconWitdh = mIconHeight * 2;

		// Collapsed: each text sits on one unbounded line, ellipsized at the width left beside the
		// icon. For example, width 400, padding 15 on each side, icon padding 10 and an icon 40
		// wide leave 400 - 10 - 40 - 15 - 15 = 320.
		if (!expanded) {
			availableWidthSize = measuredWidth - mIconPadding - mIconWitdh - getPaddingStart() - getPaddingEnd();
			if (!AppUtil.isEmptyString(mUsageRange)) {
				mSlUsage = new StaticLayout(mUsageRange, 0, mUsageRange.length(), mTextPaint, Integer.MAX_VALUE, Layout.Alignment
						.ALIGN_NORMAL, 1.0f, 0, false, TextUtils.TruncateAt.END, availableWidthSize);
				height += mSlUsage.getHeight();
			} else {
				mSlUsage = null;
			}
			if (!AppUtil.isEmptyString(mCateogriesRange)) {
				mSlCategories = new StaticLayout(mCateogriesRange, 0, mCateogriesRange.length(), mTextPaint, Integer.MAX_VALUE,
						Layout.Alignment
								.ALIGN_NORMAL, 1.0f, 0, false, TextUtils.TruncateAt.END, availableWidthSize);
				height += mSlCategories.getHeight();
			} else {
				mSlCategories = null;
			}
		} else {
			// Expanded: texts wrap at the inner width, and room for the icon is taken off only if
			// some text still needs more than one line there.
			availableWidthSize = measuredWidth - getPaddingStart() - getPaddingEnd();
			expandable = isExpandable(availableWidthSize);
			if (expandable) {
				availableWidthSize = availableWidthSize - mIconPadding - mIconWitdh;
			}
			if (!AppUtil.isEmptyString(mUsageRange)) {
				mSlUsage = new StaticLayout(mUsageRange, mTextPaint, availableWidthSize, Layout.Alignment
						.ALIGN_NORMAL, 1.0f, 0, false);
				height += mSlUsage.getHeight();
			} else {
				mSlUsage = null;
			}
			if (!AppUtil.isEmptyString(mCateogriesRange)) {
				mSlCategories = new StaticLayout(mCateogriesRange, mTextPaint, availableWidthSize,
						Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
				height += mSlCategories.getHeight();
			} else {
				mSlCategories = null;
			}
		}

		// mLineSpacing is added once, whether one text or two are shown.
		height += getPaddingTop();
		height += getPaddingBottom();
		height += mLineSpacing;
		setMeasuredDimension(measuredWidth, height);
	}

	public void reset() {
		mTextPaint = null;
		mUsageRange = null;
		mCateogriesRange = null;
		mSlUsage = null;
		mSlCategories = null;
		mIconPadding = 0;
		mIconWitdh = 0;
		mIconHeight = 0;
		expandable = false;
		expanded = false;
	}

	/**
	 * A new paint is made on every call. Visibility is only raised here; onDraw hides the view
	 * when both texts are empty.
	 */
	public void setData(boolean isExpanded, String usageRange, String cateogriesRange) {
		reset();
		expanded = isExpanded;
		mUsageRange = usageRange;
		mCateogriesRange = cateogriesRange;
		if (!AppUtil.isEmptyString(usageRange) || !AppUtil.isEmptyString(cateogriesRange)) {
			setVisibility(VISIBLE);
		}
		mTextPaint = new TextPaint();
		mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.cor_8));
		mTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_32px));
		this.forceLayout();
		requestLayout();
	}

	public void setCouponExpandedListener(CouponExpandedListener expandedListener) {
		mCouponExpandedListener = expandedListener;
	}
}
