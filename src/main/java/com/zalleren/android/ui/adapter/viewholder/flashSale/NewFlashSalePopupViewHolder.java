/*
 * Binds one row of a sort-option popup list. It shows the option's name and compares the row's
 * adapter position with mSelectPosition. The matching row gets the selected tick, the highlight
 * text color and the option's selected icon. Every other row gets the plain color and the
 * unselected icon. Callers set mSelectPosition and then call showPopWindow on each bind.
 */
package com.zalleren.android.ui.adapter.viewholder.flashSale;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.NewSortModel;

public class NewFlashSalePopupViewHolder extends RecyclerView.ViewHolder {

    private ImageView mItemIcon;
    private TextView mItemLabel;
    private ImageView mIconItemSelected;
    public NewSortModel sortModel;

    public Context context;
    /**
     * Starts at 0, so the first row shows as selected until a caller changes it. Changing it does
     * not redraw the row; the new value takes effect on the next showPopWindow.
     */
    public int mSelectPosition = 0;

    public NewFlashSalePopupViewHolder(View view, Context context) {
        super(view);
        this.context = context;
        initView(view);
    }

    private void initView(View view) {
        mItemLabel = view.findViewById(R.id.item_label);
        mIconItemSelected = view.findViewById(R.id.icon_item_selected);
        mItemIcon = view.findViewById(R.id.item_icon);
    }

    /**
     * Stores the model first because handlePopWindow reads every value from sortModel.
     */
    public void showPopWindow(NewSortModel sortModel) {
        this.sortModel = sortModel;
        handlePopWindow();
    }

    private void handlePopWindow() {
        mItemLabel.setText(sortModel.name);
        // getAdapterPosition is NO_POSITION (-1) when the holder is not currently bound, so such a
        // row never matches mSelectPosition.
        int position = getAdapterPosition();
        // The icon shows only when both drawable ids are positive. For example, selectImg set with
        // unselectImg 0 hides the icon in both states.
        boolean isIconShow = sortModel.selectImg > 0 && sortModel.unselectImg > 0;
        mItemIcon.setVisibility(isIconShow ? View.VISIBLE : View.GONE);
        if (position == mSelectPosition) {
            mIconItemSelected.setVisibility(View.VISIBLE);
            if (isIconShow) mItemIcon.setImageResource(sortModel.selectImg);
            mItemLabel.setTextColor(ContextCompat.getColor(context, R.color.titlered));
        } else {
            mIconItemSelected.setVisibility(View.GONE);
            mItemLabel.setTextColor(ContextCompat.getColor(context, R.color.font_color));
            if (isIconShow) mItemIcon.setImageResource(sortModel.unselectImg);
        }
    }


}
