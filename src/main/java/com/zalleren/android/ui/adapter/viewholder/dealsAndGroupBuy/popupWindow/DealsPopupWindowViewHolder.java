/*
 * Binds one option row of a deals popup list. It shows the model's label, and it marks the row as
 * chosen when its adapter position equals mSelectPosition: a chosen row shows the check icon and
 * uses the titlered colour, and other rows hide the icon and use font_color.
 */
package com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.popupWindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.entity.deals.DealsGroupBuyPopupWindowModel;

public class DealsPopupWindowViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    /**
     * Public so the owner can move the mark; while it stays at 0, the first row is the one marked.
     */
    public int mSelectPosition = 0;
    public DealsGroupBuyPopupWindowModel model;
    public TextView mItemLabel;
    public ImageView mIconItemSelected;

    public DealsPopupWindowViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        initView(itemView);
    }

    private void initView(View view) {
        mItemLabel = view.findViewById(R.id.item_label);
        mIconItemSelected = view.findViewById(R.id.icon_item_selected);
    }

    public void showPopWindow(DealsGroupBuyPopupWindowModel dealItem) {
        model = dealItem;
        handlePopWindow();
    }

    private void handlePopWindow() {
        mItemLabel.setText(model.itemLabel);
        // Both branches set the icon and the colour, so a recycled row never keeps the mark of the
        // item it showed before.
        if (getAdapterPosition() == mSelectPosition) {
            mIconItemSelected.setVisibility(View.VISIBLE);
            mItemLabel.setTextColor(ContextCompat.getColor(context, R.color.titlered));
        } else {
            mIconItemSelected.setVisibility(View.GONE);
            mItemLabel.setTextColor(ContextCompat.getColor(context, R.color.font_color));
        }
    }
}
