package com.zalleren.android.ui.adapter;

import android.view.View;

import com.zalleren.android.ui.view.VerticalBannerView;

import java.util.List;

/**
 * Items of a VerticalBannerView: the subclass creates an item view and fills it with an entry.
 */
public abstract class BaseBannerAdapter<T> {

    private final List<T> mDatas;

    public BaseBannerAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View itemView, T data);
}
