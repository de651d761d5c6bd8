/*
 * Shows a row of star ImageViews built once in the constructor from styled attributes and draws a
 * float rating as filled, half and empty stars. setStar stores the rating, tells the rating
 * listener and redraws every star. Each star's click handler works out the new rating from the
 * current rating and the step size, then calls setStar. When the stored language preference is
 * "ar", the gap between stars goes on the left instead of the right.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalleren.android.R;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.math.BigDecimal;

public class LitbRatingBar extends LinearLayout {
    private boolean isAr = false;
    private float starImageSize;
    private final float starPadding;
    /**
     * Current rating: the whole part counts filled stars, and any fractional part shows one half
     * star after them.
     */
    private float starStep;
    /**
     * With Full, a click on the boundary star does nothing; with Half, it toggles that star
     * between half and full.
     */
    private StepSize stepSize;
    private final int starCount;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private Drawable starHalfDrawable;
    private boolean mClickable;
    private boolean isStarGradient = false;
    private OnRatingChangeListener onRatingChangeListener;

    public LitbRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        isAr = TextUtils.equals("ar", FileUtil.loadString("pref_language"));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LitbRatingBar);
        starImageSize = a.getDimension(6, 20.0f);
        starPadding = a.getDimension(7, 10f);
        starStep = a.getFloat(8, 1.0f);
        // Attribute value 0 maps to Half and 1 to Full; any other value makes fromStep throw
        // IllegalArgumentException, so construction fails.
        stepSize = StepSize.fromStep(a.getInt(9, 1));
        starCount = a.getInteger(1, 5);
        starEmptyDrawable = a.getDrawable(2);
        starFillDrawable = a.getDrawable(3);
        starHalfDrawable = a.getDrawable(5);
        mClickable = a.getBoolean(0, true);
        isStarGradient = a.getBoolean(4, false);
        //回收资源
        a.recycle();

        for (int i = 0; i < starCount; i++) {
            // The last star gets no margin, so spacing falls only between stars.
            final ImageView imageView = getStarImageView(i == starCount - 1);
            imageView.setImageDrawable(starEmptyDrawable);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isRatingClickable(LitbRatingBar.this)) {
                        int starInt = (int) getStarStep(LitbRatingBar.this);
                        // The fraction comes from the float's decimal string, so 3.7 gives exactly
                        // 0.7 and a whole rating gives exactly 0.
                        float starFloat = new BigDecimal(Float.toString(getStarStep(LitbRatingBar.this)))
                                .subtract(new BigDecimal(Integer.toString(starInt)))
                                .floatValue();

                        // starInt ends as the index of the boundary star: 3.0 has no fraction, so
                        // it drops to 2, the third and last filled star, while 2.5 stays 2, the
                        // half star. A click on any other star rates up to and including the
                        // clicked star.
                        if (starFloat == 0) starInt = starInt - 1;

                        if (indexOfChild(view) > starInt) {
                            setStar(indexOfChild(view) + 1);
                        } else if (indexOfChild(view) == starInt) {

                            // Full steps leave the rating unchanged when the boundary star is
                            // clicked.
                            if (getStepSize(LitbRatingBar.this) == StepSize.Full) return;

                            // Comparing constant states tells whether this star currently shows
                            // the half image: a click on index 2 turns 2.5 into 3.0, and 3.0 into
                            // 2.5.
                            if (imageView.getDrawable().getCurrent().getConstantState().equals(
                                    getStarHalfDrawable(LitbRatingBar.this).getConstantState())) {
                                setStar(indexOfChild(view) + 1);
                            } else {
                                setStar(indexOfChild(view) + 0.5f);
                            }
                        } else {
                            setStar(indexOfChild(view) + 1.0f);
                        }
                    }
                }
            });
            addView(imageView);
        }

        // Applies the initial rating; no listener can be set yet, so none is told.
        setStar(starStep);
    }

    public static boolean isRatingClickable(LitbRatingBar bar) {
        return bar.mClickable;
    }

    public static float getStarStep(LitbRatingBar bar) {
        return bar.starStep;
    }

    public static StepSize getStepSize(LitbRatingBar bar) {
        return bar.stepSize;
    }

    public static Drawable getStarHalfDrawable(LitbRatingBar bar) {
        return bar.starHalfDrawable;
    }

    private ImageView getStarImageView(boolean isLast) {
        ImageView imageView = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(
                Math.round(starImageSize),
                Math.round(starImageSize));
        if (!isLast) {
            if (isAr) {
                lp.setMargins(Math.round(starPadding), 0, 0, 0);
            } else {
                lp.setMargins(0, 0, Math.round(starPadding), 0);
            }
        }
        // Each star is padded on all sides by this dimen resource inside its square of
        // starImageSize pixels.
        int px5 = (int) getResources().getDimension(R.dimen.dip_size_5px);
        imageView.setPadding(px5, px5, px5, px5);
        imageView.setLayoutParams(lp);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public enum StepSize {
        Half(0),
        Full(1);

        public int step;

        StepSize(int step) {
            this.step = step;
        }

        /**
         * Linear search over the two constants; an unmatched value throws
         * IllegalArgumentException.
         */
        public static StepSize fromStep(int step) {
            for (StepSize stepSize : StepSize.values()) {
                if (stepSize.step == step) return stepSize;
            }
            throw new IllegalArgumentException();
        }
    }

    public float getStar() {
        return starStep;
    }

    @Override
    public void setClickable(boolean clickable) {
        // Only decides whether star clicks change the rating; super is not called, so the view's
        // own clickable state is unchanged.
        this.mClickable = clickable;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float step);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setStar(float starStep) {
        if (onRatingChangeListener != null) {
            // The listener hears the new value before it is stored, so getStar inside the callback
            // still returns the previous rating.
            onRatingChangeListener.onRatingChange(starStep);
        }
        this.starStep = starStep;
        int starInt = (int) starStep;
        float starFloat = new BigDecimal(Float.toString(starStep)).subtract(new BigDecimal(Integer.toString(starInt))).floatValue();
        for (int i = 0; i < starInt; i++) {
            // With gradient stars on, filled star N uses the resource named icon_star_N when one
            // is found (id above 0), otherwise the shared fill drawable.
            int idIcon = AppUtil.getResId("icon_star_" + (i + 1));
            if (isStarGradient && idIcon > 0) {
                ((ImageView) this.getChildAt(i)).setImageResource(idIcon);
            } else {
                ((ImageView) this.getChildAt(i)).setImageDrawable(starFillDrawable);
            }
        }

        // Example with 5 stars and 3.5: stars 0 to 2 are filled, 3 and 4 set empty, then star 3
        // gets the half image.
        for (int i = starInt; i < starCount; i++) {
            ((ImageView) this.getChildAt(i)).setImageDrawable(starEmptyDrawable);
        }

        if (starFloat > 0) {
            ((ImageView) this.getChildAt(starInt)).setImageDrawable(starHalfDrawable);
        }
    }
    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        // The drawable setters take effect only at the next setStar call.
        this.starEmptyDrawable = starEmptyDrawable;
    }
    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }
    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }
    public void setStarImageSize(float starImageSize) {
        // Read only when stars are built in the constructor, so stars already shown keep their
        // size.
        this.starImageSize = starImageSize;
    }
}
