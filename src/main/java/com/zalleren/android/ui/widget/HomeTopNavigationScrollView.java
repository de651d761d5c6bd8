/*
 * A horizontally scrolling strip of item views, all held in one horizontal LinearLayout, with a
 * single selected item. A click or setCurrentPosition goes through updateTabItem, which records
 * the new selection, posts a smooth scroll that keeps a neighbouring item in sight, and recolours
 * every item. The selection is matched against each item's view id in updateTabItem and
 * addItemView, and against child position in refreshItemStyles and scrollToItem, so item ids are
 * expected to equal their positions. As the adapter's data delegate it reads items from the child
 * views' tags, and it forwards clicks and scroll changes to optional listeners.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.ui.adapter.FragmentPagerItemAdapter;

import java.util.ArrayList;

public class HomeTopNavigationScrollView extends HorizontalScrollView implements View.OnClickListener, FragmentPagerItemAdapter.DataDelegate {

    public interface HomeTopNavigationScrollListener {
        void onHomeTopNavigationScrollChanged(HorizontalScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    public interface OnItemClickListener {
        void onItemClickListener(HorizontalScrollView parent, View view);
    }

    /**
     * Parcels the superclass state and then one int position; the Parcel constructor must read
     * them back in that same order.
     */
    public static class SavedState extends BaseSavedState {
        public int position;

        public static final Creator<SavedState> CREATOR
                = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }
    }

    /**
     * Every view passed to addItemView, kept so releaseResource can detach their click listeners;
     * created on the first add.
     */
    public ArrayList<ViewGroup> mItemViewList;
    /**
     * Pending scroll task; non-null only between post and run, so attach and detach can repost or
     * cancel it.
     */
    public Runnable mItemSelector;
    /**
     *	Save the selectedIndex
     */
    public int selectedItemId = 0;

    public LinearLayout itemContainer;

    public HomeTopNavigationScrollListener scrollViewListener = null;

    public OnItemClickListener itemClickListener;

    public HomeTopNavigationScrollView(Context context) {
        super(context);
        initViews(context);
    }

    public HomeTopNavigationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HomeTopNavigationScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Fill-viewport lets the container stretch to the scroll view's width when the items are
     * narrower; the container is the scroll view's only direct child.
     */
    private void initViews(Context context){
        setFillViewport(true);
        setClickable(true);
        setHorizontalScrollBarEnabled(false);
        setBackgroundResource(R.color.white);

        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The target offset is worked out inside a posted runnable, so child lefts and widths are read
     * after layout rather than at call time. Any earlier pending runnable is cancelled, so only
     * the latest request scrolls.
     */
    public void scrollToItem(final int position, final boolean scrollForward) {
        final View selectedView = itemContainer.getChildAt(position);

        if (mItemSelector != null) {
            removeCallbacks(mItemSelector);
        }
        mItemSelector = new Runnable() {
            public void run() {
                final int scrollX;
                if (scrollForward) {
                    // Keep the next item visible to the right of the selected one
                    int selectedViewRightWidth = 0;
                    if (position < itemContainer.getChildCount()-1) {
                        selectedViewRightWidth = itemContainer.getChildAt(position+1).getWidth();
                    }
                    // Example: view width 300, selected item at left 500 with width 100, next item
                    // width 80 gives 500 - (300 - 100 - 80) = 380, so the visible range ends at
                    // 680, the next item's right edge.
                    scrollX = selectedView.getLeft() - (getWidth() - selectedView.getWidth() - selectedViewRightWidth);
                } else {
                    // Keep the previous item visible to the left of the selected one
                    int selectedViewLeftWidth = 0;
                    if (position > 0) {
                        selectedViewLeftWidth = itemContainer.getChildAt(position-1).getWidth();
                    }
                    // Example: selected left 500 and previous width 80 give 420, so the previous
                    // item starts at the left edge.
                    scrollX = selectedView.getLeft() - selectedViewLeftWidth;
                }
                smoothScrollTo(scrollX, 0);
                // Cleared so onAttachedToWindow does not repost a scroll that has already run.
                mItemSelector = null;
            }
        };
        post(mItemSelector);
    }

    /**
     * A null view is ignored. The new item is styled at once by comparing its view id with
     * selectedItemId.
     */
    public void addItemView(ViewGroup view) {
        if (view == null) { return; }
        if (mItemViewList == null) {
            mItemViewList = new ArrayList<ViewGroup>();
        }
        mItemViewList.add(view);
        view.setOnClickListener(this);
        itemContainer.addView(view);
        final TextView tvView = (TextView) view.findViewById(R.id.itemTxt);
        if(tvView!=null){
            // Only items with an R.id.itemTxt child are styled, and such items must also contain
            // R.id.select and R.id.content.
            view.findViewById(R.id.select).setVisibility(View.GONE);
            view.setBackgroundResource(R.color.white);
            final int index = view.getId();
            if(index == selectedItemId){
                tvView.setTextColor(getResources().getColor(R.color.littlered));
                view.findViewById(R.id.content).setBackgroundResource(R.color.bgcolor);
            }else {
                tvView.setTextColor(getResources().getColor(R.color.primary_text_on_light));
                view.findViewById(R.id.content).setBackgroundResource(R.color.white);
            }
        }
    }

    /**
     * Restyles every child by position: the child whose index equals selectedItemId gets the
     * highlighted text and content colours, and all others get the plain ones.
     */
    public void refreshItemStyles(){
        int childNum = itemContainer.getChildCount();
        for(int i=0; i<childNum; i++){
            View childView = itemContainer.getChildAt(i);
            final TextView tvView = (TextView) childView.findViewById(R.id.itemTxt);
            if(tvView!=null){
                childView.findViewById(R.id.select).setVisibility(View.GONE);
                childView.setBackgroundResource(R.color.white);
                if(i == selectedItemId){
                    tvView.setTextColor(getResources().getColor(R.color.littlered));
                    childView.findViewById(R.id.content).setBackgroundResource(R.color.bgcolor);
                }else {
                    tvView.setTextColor(getResources().getColor(R.color.primary_text_on_light));
                    childView.findViewById(R.id.content).setBackgroundResource(R.color.white);
                }
            }
        }
    }

    @Override
    public FragmentPagerItemAdapter.Item getItem(int index) {
        final int count = itemContainer.getChildCount();
        if(index>=0 && index<count){
            final Object tag = itemContainer.getChildAt(index).getTag();
            if(tag!=null && tag instanceof FragmentPagerItemAdapter.Item){
                return (FragmentPagerItemAdapter.Item) tag;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return itemContainer.getChildCount();
    }

    @Override
    public int getItemPosition(FragmentPagerItemAdapter.Item item) {
        final int count = itemContainer.getChildCount();
        for(int i=0; i<count; i++){
            if(itemContainer.getChildAt(i).getTag() == item){
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mItemSelector != null) {
            post(mItemSelector);
        }
    }

    @Override
    public void onClick(View v) {
        if(!updateTabItem(v))
            return;
        if(itemClickListener!=null){
            itemClickListener.onItemClickListener(this, v);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mItemSelector != null) {
            removeCallbacks(mItemSelector);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onHomeTopNavigationScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * Detaches click listeners and forgets the list, but leaves the views inside the container.
     */
    public void releaseResource() {
        if(mItemViewList != null) {
            for (ViewGroup view : mItemViewList) {
                view.setOnClickListener(null);
            }
            mItemViewList.clear();
        }
    }

    @Override
    public void removeAllViews() {
        if(itemContainer!=null){
            itemContainer.removeAllViews();
        }
    }

    /**
     * An out-of-range position is ignored. The child is found by position, but updateTabItem then
     * selects by its view id.
     */
    public void setCurrentPosition(int position){
        final int count = itemContainer.getChildCount();
        if(position >= 0 && position<count){
            View itemView = itemContainer.getChildAt(position);
            updateTabItem(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setScrollViewListener(
            HomeTopNavigationScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }


    /**
     *
     * @return have changed
     */
    public boolean updateTabItem(View view){
        if(view == null) return false;
        final int id = view.getId();
        if(selectedItemId == id) return false;

        // Example: moving from id 2 to id 5 scrolls forward and keeps item 6 in view; moving from
        // 5 to 2 keeps item 1 in view.
        final boolean scrollForward = id>selectedItemId;
        scrollToItem(id, scrollForward);

        selectedItemId = id;
        refreshItemStyles();
        return true;
    }
}
