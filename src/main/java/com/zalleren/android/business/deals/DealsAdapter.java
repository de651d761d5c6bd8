/*
 * Adapter for a deals RecyclerView that draws flash-sale rows, group-buy rows and a closing footer
 * row. Callers replace the contents through addAllData, which clears the list, appends the new
 * items plus one footer model, and notifies the view. getItemViewType maps each model to a type
 * (-1 for the footer, otherwise its itemType), and onCreateViewHolder picks the layout and holder
 * class from that type. Every holder is bound through BaseDealsViewHolder.showDealsDetail.
 */
package com.zalleren.android.business.deals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.BaseDealsViewHolder;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.DealsFooterViewHolder;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.FlashSalesViewHolder;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.GroupBuyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DealsAdapter extends RecyclerView.Adapter<BaseDealsViewHolder> {

    public Context mContext;
    public List<DealsDetailsItemModel> mDataList = new ArrayList<>();
    public LayoutInflater mInflater;

    public DealsAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void clearData() {
        mDataList.clear();
    }

    /**
     * A null list leaves the data unchanged, and an empty list added to an empty adapter adds no
     * footer either. Each call that leaves items behind appends one more footer. This method does
     * not notify the view, so callers must notify after using it directly.
     */
    public void addData(List<DealsDetailsItemModel> list) {
        if (list != null) {
            mDataList.addAll(list);
            if (mDataList.size() > 0) {
                DealsDetailsItemModel model = new DealsDetailsItemModel();
                model.isFooter = true;
                mDataList.add(model);
            }
        }
    }

    /**
     * Through this path the list holds either nothing or the new items followed by exactly one
     * footer.
     */
    public void addAllData(List<DealsDetailsItemModel> list) {
        clearData();
        addData(list);
        notifyDataSetChanged();
    }

    public List<DealsDetailsItemModel> getData() {
        return mDataList;
    }

    @NonNull
    @Override
    public BaseDealsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseDealsViewHolder baseDealsViewHolder;
        // -1 is the footer value returned by getItemViewType.
        if (viewType == -1) { // type footer
            View view = mInflater.inflate(R.layout.item_new_deals_footer, parent, false);
            baseDealsViewHolder = new DealsFooterViewHolder(view, mContext);
        } else if (viewType == 1) { // type flash sales
            View view = mInflater.inflate(R.layout.item_new_flash_sales, parent, false);
            baseDealsViewHolder = new FlashSalesViewHolder(view, mContext);

        } else { // type group buy
            View view = mInflater.inflate(R.layout.item_new_group_buy, parent, false);
            baseDealsViewHolder = new GroupBuyViewHolder(view, mContext);
        }
        return baseDealsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDealsViewHolder holder, int position) {
        holder.showDealsDetail(mDataList.get(position));
        // The else belongs to the inner if: a holder without a divider is left untouched.
        // Otherwise only row 0 hides its divider, so the first card has no line above it.
        if (holder.mDividerHint != null)
            if (position == 0) holder.mDividerHint.setVisibility(View.GONE);
            else holder.mDividerHint.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemViewType(int position) {
        DealsDetailsItemModel dealsDetailsItemModel = mDataList.get(position);
        // The footer flag is checked before itemType, so a footer model always gets -1, whatever
        // its itemType holds.
        if (dealsDetailsItemModel.isFooter) {
            return -1;
        } else {
            return dealsDetailsItemModel.itemType;
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
