/*
 * Backs a sort-option list in a flash-sale popup and remembers which option is selected. addData
 * replaces the options and the selection and picks the row layout; each bind hands the selection
 * and option to the holder, and a tap moves the selection, rebinds every row and then informs the
 * popup's listener.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.NewSortModel;
import com.zalleren.android.ui.adapter.viewholder.flashSale.NewFlashSalePopupViewHolder;
import com.zalleren.android.ui.view.NewFlashSaleDetailPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class NewFlashSaleSortAdapter extends RecyclerView.Adapter<NewFlashSalePopupViewHolder> {

    private int mSelectedItemPosition = 0;
    private final List<NewSortModel> mDataList = new ArrayList<>();
    private final Context mContext;
    private final LayoutInflater mInflater;
    private NewFlashSaleDetailPopupWindow.NewSortPopupWindowClickListener mClickListener;
    public static final int SIZE_OF_CATEGORY_SORT_ITEMS = 3;
    private boolean isCategory = false;

    public NewFlashSaleSortAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void addData(List<NewSortModel> data, int selectPos) {
        mSelectedItemPosition = selectPos;
        mDataList.clear();
        if (data != null)
            mDataList.addAll(data);

        // Exactly three options mark a category sort list, which uses item_new_sort instead of the
        // flash-sale layout.
        isCategory = mDataList.size() == SIZE_OF_CATEGORY_SORT_ITEMS;
        notifyDataSetChanged();
    }

    @Override
    public NewFlashSalePopupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout follows isCategory at the moment each holder is created.
        if (isCategory) {
            view = mInflater.inflate(R.layout.item_new_sort, parent, false);
        } else {
            view = mInflater.inflate(R.layout.item_new_flash_sale_sort, parent, false);
        }
        return new NewFlashSalePopupViewHolder(view, mContext);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setPopupWindowClickListener(NewFlashSaleDetailPopupWindow.NewSortPopupWindowClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onBindViewHolder(NewFlashSalePopupViewHolder holder, final int position) {
        // The holder gets the selected position before showPopWindow draws the option.
        holder.mSelectPosition = mSelectedItemPosition;
        holder.showPopWindow(mDataList.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged rebinds all rows so the previously selected row is redrawn
                // too; the listener then gets onSortSelect with the tapped position before
                // onItemClick.
                mSelectedItemPosition = position;
                notifyDataSetChanged();
                if (mClickListener != null) {
                    mClickListener.onSortSelect(position);
                    mClickListener.onItemClick();
                }
            }
        });
    }
}
