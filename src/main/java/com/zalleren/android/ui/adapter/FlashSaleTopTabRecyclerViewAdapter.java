/*
 * Shows a row of flash-sale category tabs and tracks the selected one. On each bind, the holder
 * receives the selected position before showItem runs. A tab click, when clicks are enabled and
 * the tab is not already selected, records the new selection, rebinds every tab and reports the
 * tab's categoryId and itemLabel to the listener. Clicks do nothing until setTabClickEnable(true)
 * is called.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.entity.deals.DealsGroupBuyPopupWindowModel;
import com.zalleren.android.ui.adapter.viewholder.FlashSaleTopTabViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleTopTabRecyclerViewAdapter extends RecyclerView.Adapter<FlashSaleTopTabViewHolder> {

    private final LayoutInflater mInflater;
    private final Context mContext;
    private FlashSaleTopTabClickListener mClickListener;
    /**
     * The first tab starts out selected.
     */
    private int mSelectedItemPosition = 0;
    private final List<DealsGroupBuyPopupWindowModel> mDataList = new ArrayList<>();
    /**
     * Tabs ignore clicks until this is turned on.
     */
    private boolean mClickEnable = false;

    public FlashSaleTopTabRecyclerViewAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces all tabs, and a null list simply leaves the row empty.
     */
    public void addData(List<DealsGroupBuyPopupWindowModel> list) {
        this.mDataList.clear();
        if (list != null) {
            this.mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public int getCurrentSelectedTab() {
        return mSelectedItemPosition;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Does not notify, so the tabs only redraw the new selection on their next bind.
     */
    public void setCurrentSelectedTag(int index) {
        mSelectedItemPosition = index;
    }

    public void setFlashSaleTopTabClickListener(FlashSaleTopTabClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setTabClickEnable(Boolean clickableEnable) {
        mClickEnable = clickableEnable;
    }

    @Override
    public void onBindViewHolder(final FlashSaleTopTabViewHolder holder, final int position) {
        // Every holder receives the current selection on every bind, which is why a selection
        // change rebinds all tabs.
        holder.mSelectPosition = mSelectedItemPosition;
        final DealsGroupBuyPopupWindowModel groupBuyModel = mDataList.get(position);
        holder.showItem(groupBuyModel);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already selected, or clicking while disabled, changes
                // nothing and does not call the listener.
                if (mClickEnable && mSelectedItemPosition != position) {
                    mSelectedItemPosition = position;
                    // Rebinds all tabs so the old tab loses its selected look and the new one
                    // gains it.
                    notifyDataSetChanged();
                    if (mClickListener != null) {
                        mClickListener.onSalesCategoryChanged(
                                groupBuyModel.categoryId, groupBuyModel.itemLabel);
                    }
                }
            }
        });
    }

    @Override
    public FlashSaleTopTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = mInflater.inflate(R.layout.flash_sale_tab_item, parent, false);
        return new FlashSaleTopTabViewHolder(item, mContext);
    }

    /**
     * Receives the category id and label of the newly selected tab.
     */
    public interface FlashSaleTopTabClickListener {
        void onSalesCategoryChanged(String categoryId, String label);
    }
}
