/*
 * Wraps a plain Adapter in a PagerAdapter so its views page horizontally. Each page view is tagged
 * with its position, so the page-change callback can find it again and pass it to the switch
 * listener. An optional timer on a main-thread handler moves on one page per interval, wrapping
 * from the last page to the first, until it is stopped or the view leaves the window. setAdapter
 * also jumps to a starting position, clamped to the item range.
 */
package com.zalleren.android.ui.widget.viewflow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner flow: the adapter's views side by side, swiped horizontally, optionally turning to the
 * next one on a timer. The switch listener hears each view that comes into place.
 */
public class ViewFlow extends ViewPager {

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);

        void onWebViewAttach(WebView webView);

        void onWebViewDestroy(WebView webView);
    }

    /** Time each banner stays before the timer turns to the next. */
    private static final long AUTO_FLOW_INTERVAL = 4000;

    /**
     * Bound to the main looper, so the timer runnable runs on the UI thread, where setCurrentItem
     * may be called.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Adapter mAdapter;
    private ViewSwitchListener mSwitchListener;
    private boolean mAutoFlow;
    private final Runnable mFlow = new Runnable() {
        @Override
        public void run() {
            // Checks the flag on every run, so a run queued before stopAutoFlowTimer does nothing.
            // With fewer than two items the chain ends and is not posted again.
            if (mAutoFlow && mAdapter != null && mAdapter.getCount() > 1) {
                // Wraps around: with 3 items, item 2 goes to (2+1)%3 = 0. The runnable then posts
                // itself again for the next step.
                setCurrentItem((getCurrentItem() + 1) % mAdapter.getCount(), true);
                mHandler.postDelayed(this, AUTO_FLOW_INTERVAL);
            }
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ViewFlow.this.onPageSelected(position);
            }
        });
    }

    void onPageSelected(int position) {
        if (mSwitchListener != null) {
            // Finds the page view by the position tag set in instantiateItem. findViewWithTag
            // returns null when no child carries that tag.
            mSwitchListener.onSwitched(findViewWithTag(position), position);
        }
    }

    public void setAdapter(Adapter adapter) {
        setAdapter(adapter, 0);
    }

    public void setAdapter(final Adapter adapter, int initialPosition) {
        mAdapter = adapter;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // convertView is passed as null, so the adapter builds a new view for each page
                // the pager creates.
                View view = adapter.getView(position, null, container);
                // The boxed Integer tag is what findViewWithTag matches, using equals, in
                // onPageSelected.
                view.setTag(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (adapter.getCount() > 0) {
            setSelection(initialPosition);
        }
    }

    /** Number of views kept on each side of the shown one. */
    public void setSideBuffer(int buffer) {
        // The pager keeps at least one page on each side; 0 or a negative value becomes 1.
        setOffscreenPageLimit(Math.max(1, buffer));
    }

    public void setSelection(int position) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        // Clamps into range: with 5 items, 9 becomes 4 and -2 becomes 0. Passing false jumps
        // without the slide animation.
        setCurrentItem(Math.max(0, Math.min(position, mAdapter.getCount() - 1)), false);
    }

    public int getSelectedItemPosition() {
        return getCurrentItem();
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        mSwitchListener = listener;
    }

    public void startAutoFlowTimer() {
        mAutoFlow = true;
        // Removing first stops a second start from queuing a second runnable, which would double
        // the pace.
        mHandler.removeCallbacks(mFlow);
        mHandler.postDelayed(mFlow, AUTO_FLOW_INTERVAL);
    }

    public void stopAutoFlowTimer() {
        mAutoFlow = false;
        mHandler.removeCallbacks(mFlow);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any queued step, so the handler stops advancing pages once the view is detached.
        mHandler.removeCallbacks(mFlow);
        super.onDetachedFromWindow();
    }
}
