/*
 * An ImageView that, while width priority is on and a drawable is set, takes the full offered
 * width and derives its height from the drawable's aspect ratio, rounding up. In every other case
 * it measures as a normal ImageView.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ResizeableImageView extends AppCompatImageView {

  private boolean isWithPriority = true;

  public ResizeableImageView(Context context) {
    super(context);
  }

  public ResizeableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ResizeableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (isWithPriority) {
      Drawable d = getDrawable();
      if (d != null) {
        // The spec mode is ignored and only its size is used, so the view takes the offered width
        // whatever the mode is.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 1080 and a drawable of 400x300 give 1080 * 300 / 400 = 810.
        int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
        setMeasuredDimension(width, height);
        return;
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setWithPriority(boolean withPriority) {
    // Turning this off returns to normal measuring, but only after the next measure pass.
    isWithPriority = withPriority;
  }

}
