/*
 * Blends two packed ARGB colour ints by a fraction.
 */
package com.zalleren.android.ui.view.magicindicator;

/**
 * 按 ARGB 各通道在两个颜色之间线性插值
 */

public class ArgbEvaluatorHolder {
    public static int eval(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // Each channel difference is scaled and truncated toward zero. For example, fraction 0.5
        // from 0xFF000000 to 0xFFFFFFFF gives red 0 + (int)127.5 = 127, so the result is
        // 0xFF7F7F7F. Channels stay within 0–255 only when fraction is between 0 and 1.
        return (startA + (int) (fraction * (endA - startA))) << 24
                | (startR + (int) (fraction * (endR - startR))) << 16
                | (startG + (int) (fraction * (endG - startG))) << 8
                | (startB + (int) (fraction * (endB - startB)));
    }
}
