package com.zalleren.android.ui.view.magicindicator;

/**
 * Where a title of a CommonNavigator sits, in the navigator's scrolling content.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
