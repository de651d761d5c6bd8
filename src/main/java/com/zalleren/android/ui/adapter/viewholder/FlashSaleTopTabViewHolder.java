/*
 * Shows one tab in a RecyclerView strip and marks the tab whose adapter position equals
 * mSelectPosition with a visible bottom line and bold text. showItem stores the model and then
 * restyles the row, so mSelectPosition must be set before showItem for the change to show.
 */
package com.zalleren.android.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.entity.deals.DealsGroupBuyPopupWindowModel;

public class FlashSaleTopTabViewHolder extends RecyclerView.ViewHolder{
    //item model
    public DealsGroupBuyPopupWindowModel item;
    /**
     * Defaults to 0, so the first tab looks selected until a caller changes this value on each
     * holder.
     */
    public int mSelectPosition = 0;

    private TextView mItemLabel;
    private View mTabBottomLine;

    public FlashSaleTopTabViewHolder(View itemView, Context context){
        super(itemView);
        initView(itemView);
    }

    public void showItem(DealsGroupBuyPopupWindowModel item) {
        this.item = item;
        handleItemViww();
    }

    private void initView(View rootView) {
        mItemLabel = (TextView) rootView.findViewById(R.id.tab_tv);
        mTabBottomLine = rootView.findViewById(R.id.tab_bottom_line);
    }

    private void handleItemViww() {
        mItemLabel.setText(item.itemLabel);
        // The check uses the holder's current list position, not the model. Unselected rows have
        // their line hidden and their typeface reset, which undoes styling a recycled holder may
        // still carry.
        if (getAdapterPosition() == mSelectPosition) {
            mTabBottomLine.setVisibility(View.VISIBLE);
            mItemLabel.setTypeface(Typeface.DEFAULT_BOLD);
        }else {
            mTabBottomLine.setVisibility(View.GONE);
            mItemLabel.setTypeface(Typeface.DEFAULT);
        }
    }
}
