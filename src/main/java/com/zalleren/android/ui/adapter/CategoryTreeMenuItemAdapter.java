/*
 * Backs a list view of categories, showing each name with its count wrapped in parentheses. The
 * list is held by reference, and a null list counts as empty.
 */
package com.zalleren.android.ui.adapter;

import app.text.PathStringHelpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.Category;


import java.util.ArrayList;

public class CategoryTreeMenuItemAdapter extends BaseAdapter {
    public LayoutInflater mInflater;
    public ArrayList<Category> mDataList;

    public CategoryTreeMenuItemAdapter(Context context,ArrayList<Category> data){
        mInflater = LayoutInflater.from(context);
        mDataList = data;

    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 :mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mDataList == null){
            return null;
        }
        // Out-of-range positions yield null, which getView turns into a row left with whatever
        // text it already had.
        if (position>=0 && position < mDataList.size()){
            return mDataList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // Recycled views are reused, but the text views are looked up by id on every call
            // because no holder is kept.
            convertView = mInflater.inflate(R.layout.category_detail_list_item,null);
        }
        Category category = (Category) getItem(position);
        if (category != null){
            ((TextView)convertView.findViewById(R.id.category_detail_item_title)).setText(category.category_name);
            ((TextView)convertView.findViewById(R.id.category_detail_item_count)).setText(PathStringHelpers.newBuilderFrom("(").append(category.count).append(")").toString());
        }
        return convertView;
    }
}
