package com.zalleren.android.util;

import android.content.Context;

/**
 * dp to pixel conversion, as the listing filter popup and the coupon cards size their views.
 */
public class DensityPixel {

    /** dp to whole pixels for the screen's density, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        return AppUtil.DensityUtil.dip2px(context, dpValue);
    }
}
