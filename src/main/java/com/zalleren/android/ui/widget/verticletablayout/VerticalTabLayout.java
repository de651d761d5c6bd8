package com.zalleren.android.ui.widget.verticletablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling column of tabs made from a {@link TabAdapter}. One tab is selected at a time;
 * tapping a tab selects it (listeners hear onTabSelected), tapping the selected tab again gives
 * onTabReselected.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout mTabStrip;
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private TabAdapter mAdapter;
    private int mSelectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        mAdapter = adapter;
        mTabStrip.removeAllViews();
        mSelectedPosition = -1;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final LitbTabView tab = new LitbTabView(getContext()).setTitle(adapter.getTitle(i));
            if (adapter.getBackground(i) != 0) {
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    /**
     * @return the tab at position, or null when there is none
     */
    public TabView getTabAt(int position) {
        if (position < 0 || position >= mTabStrip.getChildCount()) {
            return null;
        }
        return (TabView) mTabStrip.getChildAt(position);
    }

    /**
     * Selects the tab at position and tells the listeners; positions without a tab are ignored.
     */
    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        boolean reselected = position == mSelectedPosition;
        TabView old = getTabAt(mSelectedPosition);
        if (old != null) {
            old.setChecked(false);
        }
        tab.setChecked(true);
        mSelectedPosition = position;
        for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }

    /**
     * The category tabs carry no CTR show events of their own (their adapter sets none), so there is
     * no reported state here to reset before the tabs are reported again.
     */
    public void resetCtrData() {
    }
}
