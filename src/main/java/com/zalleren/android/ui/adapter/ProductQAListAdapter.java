/*
 * Adapts a list of QAItem entries to MyQAListView rows, binding each row by passing its item to
 * setData.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalleren.android.model.QAItem;
import com.zalleren.android.ui.view.MyQAListView;

import java.util.ArrayList;

public class ProductQAListAdapter extends BaseAdapter {
    public Context mContext;
    public ArrayList<QAItem> mDatas;

    public ProductQAListAdapter(Context context, ArrayList<QAItem> datas) {
        mContext = context;
        // Keeps the caller's list itself, so changes to it show once the adapter is notified; a
        // null list yields no rows.
        mDatas = datas;

    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or an out-of-range position instead of throwing.
        if (mDatas != null && position >= 0 && position < mDatas.size()) {
            return mDatas.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // A new MyQAListView is created only when no row view is recycled; recycled rows are
        // rebound through setData.
        if (contentView == null) {
            contentView = new MyQAListView(mContext);
        }
        QAItem qa = (QAItem) getItem(position);
        ((MyQAListView) contentView).setData(qa);

        return contentView;
    }
}
