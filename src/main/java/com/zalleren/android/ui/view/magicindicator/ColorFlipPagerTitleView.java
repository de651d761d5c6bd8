/*
 * Switches a title between two text colours instead of blending them. The navigator calls it when
 * the title is selected or deselected, and calls it during a pager move as the title is left or
 * entered. Both colours are 0 until they are set.
 */
package com.zalleren.android.ui.view.magicindicator;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zalleren.android.ui.view.magicindicator.abs.IPagerTitleView;

/**
 * A text title that shows selectedColor while selected and normalColor otherwise; while the pager
 * moves, the colour flips when the move is half done.
 */
public class ColorFlipPagerTitleView extends TextView implements IPagerTitleView {

    private int mNormalColor;
    private int mSelectedColor;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10 dp of side padding in pixels; at density 3 this is 30 px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Before the move is half done the title keeps the selected colour. For example, a
        // leavePercent of 0.4 stays selected and 0.5 turns normal.
        setTextColor(leavePercent >= 0.5f ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The mirror of onLeave: an enterPercent of 0.5 or more shows the selected colour.
        setTextColor(enterPercent >= 0.5f ? mSelectedColor : mNormalColor);
    }
}
