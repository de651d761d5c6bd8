package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.model.NewSortModel;
import com.zalleren.android.ui.adapter.NewFlashSaleSortAdapter;

import java.util.ArrayList;

/**
 * Sort choices dropped down under a bar of the product lists. The list shows the item at
 * mSortItemSelectIndex as selected; a tap tells the listener onSortSelect(position), then
 * onItemClick. A tap on the dimmed area below the list closes the popup.
 */
public class NewFlashSaleDetailPopupWindow extends PopupWindow {

    public interface NewSortPopupWindowClickListener {
        void onItemClick();

        void onSortSelect(int index);
    }

    /** The selected sort; callers keep it in step with their own selection. */
    public int mSortItemSelectIndex = 0;

    private final NewFlashSaleSortAdapter mAdapter;

    public NewFlashSaleDetailPopupWindow(Context context) {
        super(context);
        FrameLayout content = new FrameLayout(context);
        content.setBackgroundColor(0x80000000);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView list = new RecyclerView(context);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new NewFlashSaleSortAdapter(context);
        list.setAdapter(mAdapter);
        content.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setPopupWindowListener(NewSortPopupWindowClickListener listener) {
        mAdapter.setPopupWindowClickListener(listener);
    }

    public void setPopwindowHeight(int height) {
        setHeight(height);
    }

    /**
     * Drops the sorts down under anchor with mSortItemSelectIndex selected.
     */
    public void show(View anchor, ArrayList<NewSortModel> sortItems) {
        mAdapter.addData(sortItems, mSortItemSelectIndex);
        showAsDropDown(anchor);
    }

    public void showWithSelect(View anchor, ArrayList<NewSortModel> sortItems, int selectIndex) {
        mSortItemSelectIndex = selectIndex;
        show(anchor, sortItems);
    }
}
