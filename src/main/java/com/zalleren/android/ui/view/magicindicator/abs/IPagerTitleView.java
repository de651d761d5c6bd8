package com.zalleren.android.ui.view.magicindicator.abs;

/**
 * One title of a CommonNavigator. While the pager moves from a page to the next, the title of the
 * page left gets onLeave and the one entered gets onEnter with how far (0..1) the move has gone.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
