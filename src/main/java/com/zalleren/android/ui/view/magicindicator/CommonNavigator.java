/*
 * Builds a horizontal scroll view whose content is a row of adapter-made titles with the indicator
 * stacked over them. init rebuilds that tree when it is attached, when the adapter changes, or
 * when the adapter reports new data. onLayout records each title's bounds into a list that is
 * shared with the indicator. Pager events reach NavigatorHelper first, which calls back into this
 * class, and this class forwards each call to the title at that index. The scroll then follows the
 * moving position, blended between two titles.
 */
package com.zalleren.android.ui.view.magicindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zalleren.android.ui.view.magicindicator.abs.CommonNavigatorAdapter;
import com.zalleren.android.ui.view.magicindicator.abs.IPagerIndicator;
import com.zalleren.android.ui.view.magicindicator.abs.IPagerNavigator;
import com.zalleren.android.ui.view.magicindicator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of titles with an indicator over them, made by a CommonNavigatorAdapter. It keeps
 * the selected title at scrollPivotX (0 left edge .. 1 right edge) of its width while the pager
 * moves.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    /**
     * Keeps the selected index and title count and turns scroll offsets into the enter and leave
     * calls this class receives.
     */
    private final NavigatorHelper mNavigatorHelper = new NavigatorHelper();
    /**
     * Fraction of this view's width at which the followed title's centre is kept: 0 is the left
     * edge and 1 is the right edge.
     */
    private float mScrollPivotX = 0.5f;
    /**
     * Filled in onLayout and passed to the indicator as the same list object, so every later clear
     * and refill also changes what the indicator reads.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    /**
     * Takes the new count first, because init reads the count from the helper and not from the
     * adapter.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mNavigatorHelper.setTotalCount(mAdapter.getCount());
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        mNavigatorHelper.setNavigatorScrollListener(this);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Setting the adapter that is already set does nothing. Before the first attach
     * mTitleContainer is null, so building waits until onAttachToMagicIndicator. Clearing the
     * adapter sets the count to 0 and rebuilds an empty row.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
            mNavigatorHelper.setTotalCount(mAdapter.getCount());
            if (mTitleContainer != null) {
                init();
            }
        } else {
            mNavigatorHelper.setTotalCount(0);
            init();
        }
    }

    public float getScrollPivotX() {
        return mScrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public NavigatorHelper getNavigatorHelper() {
        return mNavigatorHelper;
    }

    /**
     * Drops all old views and builds them again. The indicator container is added after the
     * titles, so the indicator is drawn over them.
     */
    private void init() {
        removeAllViews();
        mScrollView = new HorizontalScrollView(getContext());
        mScrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer = new FrameLayout(getContext());
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Reset so that with no adapter, or after a rebuild, no earlier indicator gets layout or
        // scroll calls.
        mIndicator = null;
        mPositionDataList.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0, n = mNavigatorHelper.getTotalCount(); i < n; i++) {
            Object title = mAdapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                // The title is also cast to IPagerTitleView, so the adapter must return objects
                // that are both.
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                IPagerTitleView titleView = (IPagerTitleView) title;
                // New titles take their first colour state from the helper's current index, so a
                // rebuild keeps the selection.
                if (i == mNavigatorHelper.getCurrentIndex()) {
                    titleView.onSelected(i, n);
                } else {
                    titleView.onDeselected(i, n);
                }
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Bounds are read after the children are laid out, so titles that change size get fresh
        // positions on every layout.
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            // Places the indicator and the scroll on the current title with no offset, until the
            // pager scrolls again.
            mIndicator.onPageScrolled(mNavigatorHelper.getCurrentIndex(), 0f, 0);
        }
        scrollToPosition(mNavigatorHelper.getCurrentIndex(), 0f);
    }

    /**
     * Scrolls so that the point between the current and the next title, blended by positionOffset,
     * sits at the pivot. For example, centres 300 and 400 at an offset of 0.5 give 350, and with a
     * width of 400 and a pivot of 0.5 this scrolls to 150.
     */
    private void scrollToPosition(int position, float positionOffset) {
        if (mScrollView == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.min(Math.max(position, 0), last));
        // Clamped, so on the last title "next" is the same title and the scroll stays on it.
        PositionData next = mPositionDataList.get(Math.min(Math.max(position + 1, 0), last));
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
        mScrollView.scrollTo((int) (center - getWidth() * mScrollPivotX), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The helper goes first so the titles' colours update in the same frame as the indicator.
        mNavigatorHelper.onPageScrolled(position, positionOffset);
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToPosition(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        mNavigatorHelper.onPageSelected(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    /**
     * Goes through the adapter so the observer above rebuilds the views.
     */
    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null for an index outside the row or a child that is not a title, so the forwarding
     * calls below do nothing instead of failing.
     */
    private IPagerTitleView titleAt(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        View v = mTitleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        IPagerTitleView title = titleAt(index);
        if (title != null) {
            title.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        IPagerTitleView title = titleAt(index);
        if (title != null) {
            title.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        IPagerTitleView title = titleAt(index);
        if (title != null) {
            title.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        IPagerTitleView title = titleAt(index);
        if (title != null) {
            title.onDeselected(index, totalCount);
        }
    }
}
