/*
 * Binds a list of past search keywords to recycled list rows, each showing the keyword, an arrow
 * glyph and a delete glyph drawn with an icon font loaded once from assets. Rows keep their three
 * text views in a ViewHolder stored as the view tag. A tap on the delete glyph is passed, with the
 * row position, to the listener set through setOnDeleteListener; the list itself is not changed
 * here.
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

public class SearchHistoryKeywordAdapterV2 extends BaseAdapter {

    public Context mContext = null;
    public LayoutInflater mInflater = null;
    public ArrayList<String> mDataList = null;

    public OnDeleteListener mOnDeleteListener;

    public Typeface font = null;

    public SearchHistoryKeywordAdapterV2(Context context, ArrayList<String> list) {

        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = list;

        // Loaded once per adapter, so getView only assigns the shared typeface and does not read
        // the asset on every bind.
        font = Typeface.createFromAsset(mContext.getAssets(),
                "iconfont/iconfont.ttf");
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the adapter can exist before data arrives.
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
        // Views are inflated and looked up only for a new row; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.search_keyword_history_item_v22,
                    parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String key = (String) getItem(position);
        holder.content.setText(key);

        // The glyph strings from resources show as icons only with the icon font applied.
        holder.tv_delete.setTypeface(font);
        holder.tv_delete.setText(mContext.getString(R.string.icon_delete));

        holder.tv_choose.setTypeface(font);
        holder.tv_choose.setText(mContext.getString(R.string.icon_goarrow));

        // A fresh listener is set on every bind so the captured position matches the row now
        // shown; otherwise a recycled row would report the position it was first bound to.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onDelete(v, position);
                }
            }
        });

        return convertView;

    }

    /**
     * Clicks read the field when they fire, so the listener can be set at any time; while it is
     * null, delete taps do nothing.
     */
    public void setOnDeleteListener(OnDeleteListener listener) {
        mOnDeleteListener = listener;
    }

    public interface OnDeleteListener {
        public void onDelete(View v, int index);
    }

    public static class ViewHolder {

        public TextView tv_choose;
        public TextView content;
        public TextView tv_delete;

        public ViewHolder(View v) {
            tv_choose = (TextView) v.findViewById(R.id.tv_choose);
            content = (TextView) v.findViewById(R.id.content);
            tv_delete = (TextView) v.findViewById(com.ador.android.R.id.tv_delete);
        }

    }
}
