/*
 * RecyclerView that wraps the caller's adapter so that position 0 is a refresh header container,
 * position 1 is a vertical container of header views, the caller's rows come next, and a load-more
 * footer container is the last position. Touches at the top of the list grow the refresh header to
 * half the pull distance, and a release refreshes once the pull reaches the header view's natural
 * height. setRefreshing opens or closes the header and drives a header view that implements
 * RefreshTrigger. A scroll listener's load-more callback is passed on only while load-more is
 * enabled and no refresh runs.
 */
package com.zalleren.android.ui.widget.IRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with a pull-down refresh header, header views above the rows and a load-more footer.
 * Pulling down at the top past the refresh header's height refreshes; coming to rest on the last
 * row while load-more is enabled asks for the next page. The rows' adapter is set with setIAdapter.
 */
public class IRecyclerView extends RecyclerView {

    /**
     * The three fixed view types sit at the extremes of int so they do not clash with the inner
     * adapter's types, as long as that adapter avoids these values.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MAX_VALUE;

    private final RefreshHeaderLayout mRefreshHeaderContainer;
    private final LinearLayout mHeaderViewContainer;
    private final FrameLayout mLoadMoreFooterContainer;
    private View mRefreshHeaderView;
    private View mLoadMoreFooterView;
    private Adapter mIAdapter;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private float mLastY = -1;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeaderContainer = new RefreshHeaderLayout(context);
        // The refresh header container starts at height 0, so it takes no space until it is pulled
        // or refreshing.
        mRefreshHeaderContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mHeaderViewContainer = new LinearLayout(context);
        mHeaderViewContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderViewContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLoadMoreFooterContainer = new FrameLayout(context);
        mLoadMoreFooterContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addOnScrollListener(new OnLoadMoreScrollListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // The conditions are checked when the callback fires, so disabling load-more or
                // refreshing silences it without removing the listener.
                if (mLoadMoreEnabled && !mRefreshing && mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setRefreshHeaderView(View view) {
        mRefreshHeaderContainer.removeAllViews();
        mRefreshHeaderView = view;
        if (view != null) {
            mRefreshHeaderContainer.addView(view);
        }
    }

    public void setLoadMoreFooterView(View view) {
        mLoadMoreFooterContainer.removeAllViews();
        mLoadMoreFooterView = view;
        if (view != null) {
            mLoadMoreFooterContainer.addView(view);
        }
    }

    public View getLoadMoreFooterView() {
        return mLoadMoreFooterView;
    }

    public void addHeaderView(View view) {
        mHeaderViewContainer.addView(view);
    }

    public Adapter getIAdapter() {
        return mIAdapter;
    }

    public void setIAdapter(Adapter adapter) {
        mIAdapter = adapter;
        // Only the wrapper reaches RecyclerView, and getIAdapter still returns the inner adapter.
        setAdapter(new WrapperAdapter(adapter));
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows the refresh header and tells the refresh listener (true), or closes it (false). */
    public void setRefreshing(boolean refreshing) {
        // Repeated calls with the same value do nothing, so the listener hears one onRefresh per
        // refresh.
        if (refreshing == mRefreshing) {
            return;
        }
        mRefreshing = refreshing;
        RefreshTrigger trigger = mRefreshHeaderView instanceof RefreshTrigger ? (RefreshTrigger) mRefreshHeaderView : null;
        if (refreshing) {
            // The header opens to the header view's own measured height, and the trigger is told
            // that both the header height and the final height equal that value.
            int height = headerHeight();
            if (trigger != null) {
                trigger.onStart(true, height, height);
                trigger.onRefresh();
            }
            setHeaderHeight(height);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh();
            }
        } else {
            if (trigger != null) {
                trigger.onComplete();
                trigger.onReset();
            }
            setHeaderHeight(0);
        }
    }

    private int headerHeight() {
        if (mRefreshHeaderView == null) {
            return 0;
        }
        // Measuring with UNSPECIFIED gives the header view's natural height, whatever the
        // container's current pulled height is.
        mRefreshHeaderView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return mRefreshHeaderView.getMeasuredHeight();
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeaderContainer.getLayoutParams();
        lp.height = Math.max(0, height);
        mRefreshHeaderContainer.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Without a header view or a refresh listener, while refreshing, or when the list can
        // still scroll up, the pull is dropped and touches go to normal scrolling.
        if (mRefreshHeaderView == null || mOnRefreshListener == null || mRefreshing || canScrollVertically(-1)) {
            mLastY = -1;
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no down recorded, for example when the list only reached the top
                // during this gesture, starts the pull from here.
                if (mLastY < 0) {
                    mLastY = e.getRawY();
                }
                // The header follows half the finger's travel, so a pull of 240 pixels opens it
                // 120.
                int pulled = (int) ((e.getRawY() - mLastY) / 2);
                if (pulled > 0) {
                    setHeaderHeight(pulled);
                    if (mRefreshHeaderView instanceof RefreshTrigger) {
                        ((RefreshTrigger) mRefreshHeaderView).onMove(false, false, pulled);
                    }
                    // Consuming the move keeps RecyclerView from scrolling the rows while the
                    // header is being pulled.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 100-pixel header view, releasing 200 or more pixels below the start
                // refreshes, while 199 pixels gives 99.5 and snaps the header shut.
                boolean far = mLastY >= 0 && (e.getRawY() - mLastY) / 2 >= headerHeight();
                mLastY = -1;
                if (mRefreshHeaderView instanceof RefreshTrigger) {
                    ((RefreshTrigger) mRefreshHeaderView).onRelease();
                }
                if (far) {
                    setRefreshing(true);
                } else {
                    setHeaderHeight(0);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /** Refresh header, header views, the rows, then the load-more footer. */
    private class WrapperAdapter extends Adapter<ViewHolder> {
        /**
         * The inner adapter, whose positions are the wrapper positions minus 2.
         */
        private final Adapter inner;

        WrapperAdapter(Adapter inner) {
            this.inner = inner;
            // Inner changes are passed on shifted by the two leading fixed positions. A move is
            // reported as a full change rather than mapped.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Inner position 3 is wrapper position 5.
                    notifyItemRangeChanged(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Three fixed positions are added, so an empty inner adapter still yields the refresh
            // header, the header views and the footer.
            return inner.getItemCount() + 3;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == 1) {
                return TYPE_HEADER;
            }
            // The footer is checked before the inner type. With 5 rows, position 7 is the footer
            // and positions 2 to 6 map to rows 0 to 4.
            if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return inner.getItemViewType(position - 2);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View fixed = viewType == TYPE_REFRESH_HEADER ? mRefreshHeaderContainer
                    : viewType == TYPE_HEADER ? mHeaderViewContainer
                    : viewType == TYPE_LOAD_MORE_FOOTER ? mLoadMoreFooterContainer : null;
            if (fixed != null) {
                // Each fixed container is a single view instance. It is detached from any earlier
                // parent before a new holder wraps it, since a view can have only one parent.
                if (fixed.getParent() instanceof ViewGroup) {
                    ((ViewGroup) fixed.getParent()).removeView(fixed);
                }
                return new ViewHolder(fixed) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int type = getItemViewType(position);
            // Fixed positions need no binding, because their content is set through
            // setRefreshHeaderView, addHeaderView and setLoadMoreFooterView.
            if (type != TYPE_REFRESH_HEADER && type != TYPE_HEADER && type != TYPE_LOAD_MORE_FOOTER) {
                inner.onBindViewHolder(holder, position - 2);
            }
        }
    }
}
