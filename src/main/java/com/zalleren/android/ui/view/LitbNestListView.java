/*
 * Lays out every item of a BaseNestAdapter as a direct child of a vertical LinearLayout,
 * optionally separated by solid-colour divider views. setAdapter registers a LitbNestDataObserver
 * with the adapter. onAttachedToWindow registers it again and onDetachedFromWindow releases it.
 * The observer's three callbacks go through the static relay methods to the private notify
 * methods, which rebuild all children, append the next page of up to PAGE_SIZE items, or replace
 * one item. Each built item view gets click and long-click handlers that report this view, the
 * item view, its position and the adapter's item id.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zalleren.android.R;
import com.zalleren.android.ui.adapter.BaseNestAdapter;

import javax.annotation.Nonnull;

/**
 * description: 嵌套RecycleView 的ListView
 */
public class LitbNestListView extends LinearLayout {
    /**
     * Adapter is non-null once setAdapter has been called; the notify methods dereference it
     * without a null check, so they must not run before setAdapter.
     */
    private BaseNestAdapter mBaseNestAdapter;
    /**
     * Created in the first setAdapter call and reused for later adapters; its callbacks are the
     * only route that builds or changes children.
     */
    private LitbNestDataObserver mLitbNestDataObserver;
    @ColorInt
    private int mDividerColor;
    /**
     * Divider height in pixels; zero or less means no dividers. When positive, the partial-load
     * and item-change paths assume one divider after every item except the last.
     */
    private int mDividerHeight;
    /**
     * Checked only when children are built: items built while it is null get no click handler,
     * while handlers already attached read the field again on each click.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * Number of items notifyInCompletePartData appends per call.
     */
    private final int PAGE_SIZE = 5;


    public LitbNestListView(Context context) {
        super(context);
        init(context, null);
    }

    public LitbNestListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LitbNestListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LitbNestListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    /**
     * Reads divider colour and height from the LitbNestListView styleable by index, defaulting to
     * transparent and zero, so a view created from code has no dividers until setDivider is
     * called.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        setOrientation(VERTICAL);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LitbNestListView);
            mDividerColor = array.getColor(0, 0x00000000);
            mDividerHeight = array.getDimensionPixelSize(1, 0);
        }
    }

    /**
     * Rebuilds every child from scratch, asking getView for each position with no recycled view
     * and adding a divider after every item but the last when dividers are on, so 4 items give 7
     * children. Building stops at the first null view, leaving that item and all later ones out.
     */
    private void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < mBaseNestAdapter.getCount(); i++) {
            final int position = i;
            // Held as final together with position so the handlers below report this item.
            final View child = mBaseNestAdapter.getView(position, null, this);
            if (child == null) {
                return;
            }
            if (null != mOnItemClickListener) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is read again at click time, so a listener replaced later
                        // is honoured.
                        if (null != getOnItemClickListener(LitbNestListView.this)) {
                            getOnItemClickListener(LitbNestListView.this).onItemClick(
                                    LitbNestListView.this,
                                    child,
                                    position,
                                    getBaseNestAdapter(LitbNestListView.this).getItemId(position));
                        }
                    }
                });
            }
            if (null != mOnItemLongClickListener) {
                child.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (null != getOnItemLongClickListener(LitbNestListView.this)) {
                            getOnItemLongClickListener(LitbNestListView.this).onItemLongClick(
                                    LitbNestListView.this,
                                    child,
                                    position,
                                    getBaseNestAdapter(LitbNestListView.this).getItemId(position));
                        }
                        // The listener's boolean result is not used; returning false leaves the
                        // long press unconsumed as far as Android is concerned.
                        return false;
                    }
                });
            }

            this.addView(child);
            //设置divider
            if (mDividerHeight > 0 && position < mBaseNestAdapter.getCount() - 1) {
                // Skipped after the last item so dividers only sit between items; each spans the
                // full width at mDividerHeight pixels in mDividerColor.
                View v = new View(getContext());
                LinearLineWrapLayout.LayoutParams p = new LinearLineWrapLayout.LayoutParams(LayoutParams.MATCH_PARENT, mDividerHeight);
                v.setLayoutParams(p);
                v.setBackgroundColor(mDividerColor);
                this.addView(v);
            }
        }
    }

    /**
     * 通知初始化部分数据
     */
    private void notifyInCompletePartData(boolean isFirst) {
        //是否要移除所有view
        if (isFirst) {
            removeAllViews();
        }
        // Child count includes divider views, so with dividers on it is halved (rounded up) to get
        // the number of items shown.
        int totalRealCount = mBaseNestAdapter.getCount();
        int currentRealCount = mDividerHeight > 0 ? (getChildCount() + 1) / 2 : getChildCount();
        //当前真实应该加载的数量
        int curRealLoadCount = Math.min(currentRealCount + PAGE_SIZE, totalRealCount);
        // Example with dividers on and 12 items: 5 shown items give 10 children, (10+1)/2 = 5,
        // target min(10, 12) = 10, so items 5 to 9 are added. The next call adds 10 and 11 with no
        // divider after 11, giving 23 children. The call after that finds 12 >= 12 and only marks
        // loading complete.
        if (currentRealCount >= curRealLoadCount) {
            //数据已加载完成
            mBaseNestAdapter.onDataLoadComplete = true;
            return;
        }
        // The adapter's onDataLoadComplete flag is cleared whenever a page is appended and set
        // only when nothing is left to add.
        mBaseNestAdapter.onDataLoadComplete = false;

        // Appends from the first unshown position up to the target, wiring handlers and dividers
        // as the full rebuild does; a null view ends the page early.
        for (int i = currentRealCount; i < curRealLoadCount; i++) {
            final int position = i;
            View child = mBaseNestAdapter.getView(position, null, this);
            if (child == null) {
                return;
            }
            if (null != mOnItemClickListener) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != getOnItemClickListener(LitbNestListView.this)) {
                            getOnItemClickListener(LitbNestListView.this).onItemClick(
                                    LitbNestListView.this,
                                    child,
                                    position,
                                    getBaseNestAdapter(LitbNestListView.this).getItemId(position));
                        }
                    }
                });
            }
            if (null != mOnItemLongClickListener) {
                child.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (null != getOnItemLongClickListener(LitbNestListView.this)) {
                            getOnItemLongClickListener(LitbNestListView.this).onItemLongClick(
                                    LitbNestListView.this,
                                    child,
                                    position,
                                    getBaseNestAdapter(LitbNestListView.this).getItemId(position));
                        }
                        return false;
                    }
                });
            }
            this.addView(child);
            //设置divider
            if (mDividerHeight > 0 && position < mBaseNestAdapter.getCount() - 1) {
                View v = new View(getContext());
                LinearLineWrapLayout.LayoutParams p = new LinearLineWrapLayout.LayoutParams(LayoutParams.MATCH_PARENT, mDividerHeight);
                v.setLayoutParams(p);
                v.setBackgroundColor(mDividerColor);
                this.addView(v);
            }
        }
    }

    /**
     * Replaces one child in place; position is an item index, mapped to its child index by
     * skipping the divider views.
     */
    private void notifyItemChanged(final int position) {
        // Positions outside the adapter's current count throw LitbNestListViewException before any
        // child is touched.
        if (position < 0 || position >= mBaseNestAdapter.getCount()) {
            throw new LitbNestListViewException("LitbNestListView notifyItemChanged : Index out of change.");
        }
        // Items sit at even indexes when dividers are on, so item 3 is child 6; without dividers
        // it is child 3.
        final int childIndex = mDividerHeight > 0 ? position * 2 : position;
        removeViewAt(childIndex);
        final View child = mBaseNestAdapter.getView(position, null, this);
        if (null != mOnItemClickListener) {
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != getOnItemClickListener(LitbNestListView.this)) {
                        getOnItemClickListener(LitbNestListView.this).onItemClick(
                                LitbNestListView.this,
                                child,
                                position,
                                getBaseNestAdapter(LitbNestListView.this).getItemId(position));
                    }
                }
            });
        }
        if (null != mOnItemLongClickListener) {
            child.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (null != getOnItemLongClickListener(LitbNestListView.this)) {
                        getOnItemLongClickListener(LitbNestListView.this).onItemLongClick(
                                LitbNestListView.this,
                                child,
                                position,
                                getBaseNestAdapter(LitbNestListView.this).getItemId(position));
                    }
                    return false;
                }
            });
        }
        // Inserting at the index just vacated keeps the surrounding dividers and the order of the
        // other items unchanged.
        this.addView(child, childIndex);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the observer again when the view returns to a window; before the first
        // setAdapter both fields are null and nothing happens.
        if (null != mBaseNestAdapter && null != mLitbNestDataObserver) {
            mBaseNestAdapter.registerObserver(mLitbNestDataObserver);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (null != mBaseNestAdapter) {
            // Detaches the observer so adapter changes while off-window don't rebuild children;
            // onAttachedToWindow registers it again.
            mBaseNestAdapter.unRegisterObserver();
        }
        super.onDetachedFromWindow();
    }

    //region public methods

    /**
     * 设置Adapter
     *
     * @param adapter
     */
    public void setAdapter(@Nonnull BaseNestAdapter adapter) {
        setAdapter(adapter, null, null);
    }

    /**
     * 设置Adapter
     *
     * @param adapter
     * @param onItemClickListener
     * @param onItemLongClickListener
     */
    public void setAdapter(@Nonnull BaseNestAdapter adapter, OnItemClickListener onItemClickListener, OnItemLongClickListener onItemLongClickListener) {
        // Rejects null at runtime with LitbNestListViewException, since the annotation alone
        // doesn't stop a null argument.
        if (adapter == null) {
            throw new LitbNestListViewException("LitbNestListView setAdapter : Adapter must not be null.");
        }
        if (mLitbNestDataObserver == null) {
            mLitbNestDataObserver = new LitbNestDataObserver();
        }
        this.mBaseNestAdapter = adapter;
        // Registered before notifyDataChange so the adapter's notification can reach this view.
        // Children are built only through that notification, and both listeners are replaced, so
        // passing null clears them.
        this.mBaseNestAdapter.registerObserver(mLitbNestDataObserver);
        this.mOnItemClickListener = onItemClickListener;
        this.mOnItemLongClickListener = onItemLongClickListener;
        this.mBaseNestAdapter.notifyDataChange();
    }


    /**
     * 设置divider
     *
     * @param color
     * @param height
     */
    public void setDivider(@ColorInt int color, int height) {
        // Only stored: children already shown keep their old dividers until the next rebuild
        // through the observer.
        this.mDividerColor = color;
        this.mDividerHeight = height;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Applies to items built afterwards; handlers already attached use the new listener on
        // their next click.
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }


    //region listener

    /**
     * 单击监听
     */
    public interface OnItemClickListener {
        /**
         * Receives this view as parent, the item view, its adapter position and the adapter's
         * getItemId for that position.
         */
        void onItemClick(final ViewGroup parent, final View view, final int position, final long id);
    }


    /**
     * 长按监听
     */
    public interface OnItemLongClickListener {
        /**
         * The returned boolean is not used by this view.
         */
        boolean onItemLongClick(final ViewGroup parent, final View view, final int position, final long id);
    }
    //endregion


    //region Inner class

    /**
     * 自定义RecyclerView 的 AdapterDataObserver
     */
    public class LitbNestDataObserver {

        /**
         * 数据源改变
         */
        public void onDataChanged() {
            relayDataChanged(LitbNestListView.this);
        }

        /**
         * 数据源有部分改变（用于分页请求）
         */
        public void onInCompletePartData(boolean isFirst) {
            // isFirst true clears all children, so paging restarts from item 0.
            relayInCompletePartData(LitbNestListView.this, isFirst);
        }

        /**
         * 数据源中的一条item 有改变
         *
         * @param position
         */
        public void onItemChanged(final int position) {
            // position must be within the adapter's count or LitbNestListViewException is thrown.
            relayItemChanged(LitbNestListView.this, position);
        }
    }

    /**
     * LitbNestListView 错误
     */
    public class LitbNestListViewException extends RuntimeException {
        public LitbNestListViewException(String s) {
            super(s);
        }
    }
    //endregion

    //endregion

    //region static util methods

    public static void relayDataChanged(LitbNestListView nestListView) {
        // The relays let the observer trigger the private notify methods on a given list view.
        nestListView.notifyDataChanged();
    }

    public static void relayInCompletePartData(LitbNestListView nestListView, boolean isFirst) {
        nestListView.notifyInCompletePartData(isFirst);
    }

    public static void relayItemChanged(LitbNestListView nestListView, int position) {
        nestListView.notifyItemChanged(position);
    }

    public static OnItemClickListener getOnItemClickListener(LitbNestListView nestListView) {
        // The item handlers call this at click time, so they see the listener set most recently.
        return nestListView.mOnItemClickListener;
    }

    public static BaseNestAdapter getBaseNestAdapter(LitbNestListView nestListView) {
        return nestListView.mBaseNestAdapter;
    }

    public static OnItemLongClickListener getOnItemLongClickListener(LitbNestListView nestListView) {
        return nestListView.mOnItemLongClickListener;
    }

    //endregion

}
