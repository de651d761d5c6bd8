package com.zalleren.android.ui.widget.verticletablayout;

/**
 * What a {@link VerticalTabLayout} shows: one tab per position, with its title, icon, background
 * and badge, and the data item behind it.
 */
public interface TabAdapter {

    int getCount();

    LitbTabView.TabTitle getTitle(int position);

    LitbTabView.TabIcon getIcon(int position);

    Object getData(int position);

    /** A background resource for the tab, or 0 for none. */
    int getBackground(int position);

    /** The badge number of the tab; 0 shows none. */
    int getBadge(int position);
}
