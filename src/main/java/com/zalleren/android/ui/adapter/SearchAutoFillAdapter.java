/*
 * Supplies rows for a search suggestion list from an in-memory list of strings. Each row shows the
 * keyword and an arrow glyph from an icon font; the first searchHistorySize rows also show a
 * history glyph and an indent. Callers fill the list with add, addAll and clear and set the
 * history count with setSearchHistorySize; none of these refresh the view, which only changes when
 * the list is redrawn.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalleren.android.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAutoFillAdapter extends BaseAdapter {

    public static class ViewHolder{
        public TextView tv_history;
        public TextView tv_keyword;
        public TextView tv_choose;

        public ViewHolder(View view){
            tv_history = view.findViewById(R.id.tv_history);
            tv_keyword = view.findViewById(R.id.tv_keyword);
            tv_choose = view.findViewById(R.id.tv_choose);
        }
        
    }
    /**
     * The icon font is loaded from assets once per adapter and set on both glyph text views.
     */
    public final Context mContext;
    public final LayoutInflater mInflater;
    public List<String> mKeyData;
    public final Typeface font;
    /**
     * Count of leading entries treated as history; the default 0 marks no row as history.
     */
    public int searchHistorySize;

    public SearchAutoFillAdapter(Context context) {
        mContext = context;
        mKeyData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        font = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
    }

    @Override
    public int getCount() {
        return mKeyData.size();
    }

    @Override
    public Object getItem(int position) {
        return mKeyData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.search_list_item_v2_v3, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Read from the tag on both paths, since the new-view branch stored the holder just above.
        holder = (ViewHolder) convertView.getTag();
        holder.tv_keyword.setText(String.valueOf(getItem(position)));
        holder.tv_choose.setTypeface(font);
        holder.tv_choose.setText(mContext.getString(R.string.icon_goarrow));

        // Example: with searchHistorySize 3, positions 0 to 2 get the history glyph and left
        // padding, position 3 onward does not.
        if (position < searchHistorySize){
            holder.tv_history.setTypeface(font);
            holder.tv_history.setText(mContext.getString(R.string.icon_history));
            holder.tv_history.setVisibility(View.VISIBLE);
            holder.tv_keyword.setPadding((int) mContext.getResources().getDimension(R.dimen.dip_size_21px), 0, 0, 0);
        }else{
            // The else branch resets visibility and padding because a recycled view may carry a
            // history row's settings.
            holder.tv_history.setVisibility(View.GONE);
            holder.tv_keyword.setPadding(0, 0, 0, 0);
        }
        return convertView;
    }

    /**
     * Only stores the count; rows take it on their next getView.
     */
    public void setSearchHistorySize(int size) {
        this.searchHistorySize = size;
    }

    /**
     * auto fill data
     */
    public void add(String item) {
        mKeyData.add(item);
    }
    /**
     * auto fill data
     */
    public void addAll(List<String> collection) {
        mKeyData.addAll(collection);
    }

    /**
     * clear old data before add new
     */
    public void clear(){
        mKeyData.clear();
    }

}
