package com.zalleren.android.ui.view.magicindicator.abs;

import com.zalleren.android.ui.view.magicindicator.PositionData;

import java.util.List;

/**
 * The mark under the selected title of a CommonNavigator; it follows the pager between titles.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The places of the titles, in title order, once they are laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
