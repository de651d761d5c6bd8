package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * Card with rounded corners and no shadow (product cards of "you might also like").
 */
public class RadiusCardView extends CardView {

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCardElevation(0);
        if (getRadius() == 0) {
            setRadius(6 * context.getResources().getDisplayMetrics().density);
        }
    }
}
