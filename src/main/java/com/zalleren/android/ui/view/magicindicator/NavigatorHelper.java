package com.zalleren.android.ui.view.magicindicator;

/**
 * Keeps which title of a CommonNavigator is selected and tells the titles, while the pager moves,
 * which one is being left and which entered, and how far.
 */
public class NavigatorHelper {

    public interface OnNavigatorScrollListener {
        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }

    private int mTotalCount;
    private int mCurrentIndex;
    private OnNavigatorScrollListener mListener;

    public void setNavigatorScrollListener(OnNavigatorScrollListener listener) {
        mListener = listener;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
        if (mCurrentIndex >= totalCount) {
            mCurrentIndex = Math.max(0, totalCount - 1);
        }
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void onPageSelected(int position) {
        int last = mCurrentIndex;
        mCurrentIndex = position;
        if (mListener == null) {
            return;
        }
        for (int i = 0; i < mTotalCount; i++) {
            if (i == position) {
                mListener.onSelected(i, mTotalCount);
            } else if (i == last) {
                mListener.onDeselected(i, mTotalCount);
            }
        }
    }

    /**
     * The pager shows position with positionOffset (0..1) of position + 1. Moving on from the
     * current page leaves position and enters the next; dragging back to an earlier page leaves the
     * next and enters position.
     */
    public void onPageScrolled(int position, float positionOffset) {
        if (mListener == null || positionOffset <= 0f || position + 1 >= mTotalCount) {
            return;
        }
        if (mCurrentIndex <= position) {
            mListener.onLeave(position, mTotalCount, positionOffset, true);
            mListener.onEnter(position + 1, mTotalCount, positionOffset, true);
        } else {
            mListener.onLeave(position + 1, mTotalCount, 1f - positionOffset, false);
            mListener.onEnter(position, mTotalCount, 1f - positionOffset, false);
        }
    }
}
