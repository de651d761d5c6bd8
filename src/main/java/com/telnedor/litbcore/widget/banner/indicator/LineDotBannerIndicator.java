/*
 * Shows a row of page dots for a banner. onChanged rebuilds one AppCompatTextView per page in this
 * horizontal LinearLayout, and onPageSelected moves the highlight by restyling every dot.
 * getIndicatorView places the row along the bottom of a FrameLayout parent using the direction and
 * margins, then returns this view itself. The setters only store values, so each takes effect at
 * the next call that reads it: direction and margins in getIndicatorView, spacing in onChanged,
 * and dot size, drawables and dotCircle in onChanged or onPageSelected.
 */
package com.telnedor.litbcore.widget.banner.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.telnedor.litbcore.R;
import com.telnedor.litbcore.utils.DimensionsExKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class LineDotBannerIndicator extends LinearLayout implements BannerIndicator {

  /**
   * Horizontal placement read by getIndicatorView; all three keep the row on the bottom edge.
   */
  @Retention(RetentionPolicy.SOURCE) @IntDef({ Direction.LEFT, Direction.CENTER, Direction.RIGHT }) public @interface Direction {
    int LEFT = 0;
    int CENTER = 1;
    int RIGHT = 2;
  }

  private int mDirection = Direction.CENTER;
  private float mIndicatorPadding;
  private int mRightMargin;
  private int mLeftMargin;
  private int mBottomMargin;
  /**
   * May lie outside 0..mDotsCount-1, in which case no dot is highlighted.
   */
  private int mCurrentSelectedPosition;
  /**
   * Number of dots the restyle loop walks; onChanged keeps it equal to indicatorView's size.
   */
  private int mDotsCount;

  private boolean dotCircle;
  private float dotSize;

  private ArrayList<AppCompatTextView> indicatorView;
  private Drawable selectedDrawable;
  private Drawable unselectedDrawable;

  public LineDotBannerIndicator(Context context) {
    super(context);
    initView();
  }

  public LineDotBannerIndicator(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public LineDotBannerIndicator(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * Defaults shared by all constructors: the values 3, 9 and 5 scaled by dip2px for gap, bottom
   * margin and dot size, circular unselected dots, and the library's select and unselect shapes.
   */
  private void initView() {
    setOrientation(HORIZONTAL);
    indicatorView = new ArrayList<>();
    mIndicatorPadding = DimensionsExKt.dip2px(getContext(), 3);
    mRightMargin = 0;
    mLeftMargin = 0;
    mBottomMargin = DimensionsExKt.dip2px(getContext(), 9);
    dotSize = DimensionsExKt.dip2px(getContext(), 5);
    dotCircle = true;
    selectedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_select);
    unselectedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_unselect);
  }

  /**
   * Restyles every dot from the current selection. The selected dot wraps its content width.
   * Unselected dots are dotSize wide when dotCircle is true, matching their dotSize height;
   * otherwise they wrap too. Assumes indicatorView holds at least mDotsCount views, which
   * onChanged ensures.
   */
  private void setIndicatorDrawable() {
    for (int i = 0; i < mDotsCount; i++) {
      AppCompatTextView view = indicatorView.get(i);
      LinearLayout.LayoutParams param = (LayoutParams) view.getLayoutParams();
      if (i == mCurrentSelectedPosition) {
        param.width = LayoutParams.WRAP_CONTENT;
        view.setBackgroundDrawable(selectedDrawable);
      } else {
        param.width = dotCircle ? (int) dotSize : LayoutParams.WRAP_CONTENT;
        view.setBackgroundDrawable(unselectedDrawable);
      }
      // Reassigning the params requests a new layout, so the width change shows.
      view.setLayoutParams(param);
    }
  }

  @Override @NonNull public View getIndicatorView() {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // A direction outside the three constants leaves gravity at the FrameLayout default.
    switch (mDirection) {
      case Direction.LEFT:
        params.gravity = Gravity.BOTTOM | Gravity.START;
        break;
      case Direction.CENTER:
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        break;
      case Direction.RIGHT:
        params.gravity = Gravity.BOTTOM | Gravity.END;
        break;
    }
    params.leftMargin = mLeftMargin;
    params.bottomMargin = mBottomMargin;
    params.rightMargin = mRightMargin;
    setLayoutParams(params);
    return this;
  }

  @Override public void onChanged(int dotsCount, int currentSelectedPosition) {
    mDotsCount = dotsCount;
    // Clearing both the list and the child views first keeps repeated calls from piling up dots; a
    // count of zero or less leaves the row empty.
    indicatorView.clear();
    removeAllViews();
    for (int i = 0; i < mDotsCount; i++) {
      TextView indicatorImage = new AppCompatTextView(getContext());
      LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      // The float size is truncated, so 5.6 becomes 5.
      params.height = (int) dotSize;
      // Every dot, the last included, gets this trailing gap.
      params.rightMargin = (int) mIndicatorPadding;
      indicatorImage.setLayoutParams(params);
      indicatorImage.setTextColor(Color.BLACK);
      addView(indicatorImage);
      indicatorView.add((AppCompatTextView) indicatorImage);
    }
    mCurrentSelectedPosition = currentSelectedPosition;
    setIndicatorDrawable();
  }

  @Override public void onPageSelected(int position) {
    mCurrentSelectedPosition = position;
    setIndicatorDrawable();
  }

  /**
   * Scroll progress is ignored; the highlight moves only in onPageSelected.
   */
  @Override public void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {

  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  public void setmDirection(@Direction int direction) {
    mDirection = direction;
  }

  public void setmLeftMargin(int leftMargin) {
    mLeftMargin = leftMargin;
  }

  public void setmRightMargin(int rightMargin) {
    mRightMargin = rightMargin;
  }

  public void setmBottomMargin(int bottomMargin) {
    mBottomMargin = bottomMargin;
  }

  public void setSpace(float space) {
    mIndicatorPadding = DimensionsExKt.dip2px(getContext(), space);
  }

  public void setDotSize(float dotSize) {
    this.dotSize = DimensionsExKt.dip2px(this, dotSize);
  }

  public void setDotCircle(boolean dotCircle) {
    this.dotCircle = dotCircle;
  }

  public void setSelectedDrawable(@DrawableRes int selectedDrawable) {
    this.selectedDrawable = ContextCompat.getDrawable(getContext(), selectedDrawable);
  }

  public void setUnselectedDrawable(@DrawableRes int unselectedDrawable) {
    this.unselectedDrawable = ContextCompat.getDrawable(getContext(), unselectedDrawable);
  }
}
