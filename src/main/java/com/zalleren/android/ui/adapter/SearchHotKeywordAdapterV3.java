/*
 * Binds the top search keywords to list rows showing a 1-based rank, the keyword text and an arrow
 * glyph in an icon font loaded once from assets. Rows are recycled through a ViewHolder kept in
 * the view tag. The first three ranks get a red badge and the rest get a gray one.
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
import com.zalleren.android.model.TopKeySearch;

import java.util.ArrayList;

public class SearchHotKeywordAdapterV3 extends BaseAdapter {

    public Context mContext = null;
    public LayoutInflater mInflater = null;
    public ArrayList<TopKeySearch> mDataList = null;

    public Typeface font = null;

    public SearchHotKeywordAdapterV3(Context context, ArrayList<TopKeySearch> list) {

        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = list;

        font = Typeface.createFromAsset(mContext.getAssets(),
                "iconfont/iconfont.ttf");
    }

    @Override
    public int getCount() {

        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.search_keyword_hot_item_v33,
                    parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The item is assumed non-null; getItem returns null only for a null list, and then
        // getCount is 0 so no row is bound.
        TopKeySearch key = (TopKeySearch) getItem(position);
        holder.content.setText(key.keywords);
        // Rank is the position plus one, so position 0 shows "1".
        holder.tv_index.setText(String.valueOf(position + 1));

        holder.tv_choose.setTypeface(font);
        holder.tv_choose.setText(mContext.getString(R.string.icon_goarrow));

        // Both branches set the background because rows are recycled; without the else, a row
        // reused from rank 2 at rank 5 would keep its red badge.
        if (position < 3) {
            holder.tv_index.setBackgroundResource(R.drawable.shape_round_rectangle_red_v3);
        } else {
            holder.tv_index.setBackgroundResource(R.drawable.shape_round_rectangle_gray_v3);
        }

        return convertView;

    }


    /**
     * Holds the three views, found once per inflated row.
     */
    public static class ViewHolder {

        public TextView tv_index;
        public TextView content;
        public TextView tv_choose;

        public ViewHolder(View v) {
            tv_index = (TextView) v.findViewById(R.id.tv_index);
            content = (TextView) v.findViewById(R.id.content);
            tv_choose = (TextView) v.findViewById(R.id.tv_choose);
        }

    }
}
