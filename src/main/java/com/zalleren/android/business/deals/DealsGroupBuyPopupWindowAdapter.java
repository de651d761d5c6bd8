/*
 * Draws the rows of the deals category popup and tracks which row is selected. addData swaps in a
 * new list together with the selected row and the popup kind. Each bind pushes the selected
 * position into the holder before it draws. A row click moves the selection, rebinds every row and
 * calls the listener with the callback that matches the stored kind.
 */
package com.zalleren.android.business.deals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.entity.deals.DealsGroupBuyPopupWindowModel;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.popupWindow.DealsPopupWindowViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DealsGroupBuyPopupWindowAdapter extends RecyclerView.Adapter<DealsPopupWindowViewHolder> {
    public List<DealsGroupBuyPopupWindowModel> mDataList = new ArrayList<>();
    public LayoutInflater mInflater;
    public Context mContext;
    public static final int TYPE_SALES_CATEGORY = 0; // 0: sales category
    public static final int TYPE_PRODUCT_CATEGORY = 1; // 1: product category
    /**
     * Row drawn as selected; it is set by addData and by row clicks.
     */
    public int mSelectedItemPosition = 0;
    /**
     * Decides which listener callback a click fires; it is replaced on every addData.
     */
    public int mPopupWindowType = TYPE_SALES_CATEGORY;
    public DealsAndGroupBuyPopupWindow.DealsPopupWindowClickListener mClickListener;

    public DealsGroupBuyPopupWindowAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Always rebinds the whole list, even when dataList is null, which leaves the popup empty.
     */
    public void addData(List<DealsGroupBuyPopupWindowModel> dataList, int selectedItemPosition, int popupWindowType) {
        mSelectedItemPosition = selectedItemPosition;
        mPopupWindowType = popupWindowType;
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DealsPopupWindowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_deals_popup_window, parent, false);
        return new DealsPopupWindowViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull DealsPopupWindowViewHolder holder, int position) {
        // Set before showPopWindow, so the holder can compare its own position with the selection
        // while drawing.
        holder.mSelectPosition = mSelectedItemPosition;
        DealsGroupBuyPopupWindowModel popupWindowModel = mDataList.get(position);
        holder.showPopWindow(popupWindowModel);
        // The listener keeps the position from this bind; since every click calls
        // notifyDataSetChanged, all rows are bound again with current positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the selection and rebinding every row moves the highlight to the
                // clicked row right away.
                mSelectedItemPosition = position;
                notifyDataSetChanged();
                if (mClickListener != null) {
                    if (mPopupWindowType == TYPE_SALES_CATEGORY) {
                        mClickListener.onSalesCategoryChanged(position);
                    } else if (mPopupWindowType == TYPE_PRODUCT_CATEGORY) {
                        // The product callback passes the model's categoryId as text, together
                        // with the row position.
                        mClickListener.onProductCategoryChanged(String.valueOf(popupWindowModel.categoryId), position);
                    }
                    // Called for both popup kinds, after the kind-specific callback, and only when
                    // a listener is set.
                    mClickListener.onItemClick();
                }
            }
        });
    }

    public void setDealsPopupWindowClickListener(DealsAndGroupBuyPopupWindow.DealsPopupWindowClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
