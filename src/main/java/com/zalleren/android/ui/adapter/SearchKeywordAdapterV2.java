/*
 * Supplies up to seven top-search keyword chips to a line-wrapping container through
 * LineWrapAdapter. Each chip shows the keywords of one TopKeySearch item, and the first three also
 * show a hot glyph drawn in an icon font loaded once from assets. Item clicks reach the listener
 * through click handlers attached to the children already in the container.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.TopKeySearch;
import com.zalleren.android.ui.widget.linewrap.LineWrapAdapter;

import java.util.ArrayList;

public class SearchKeywordAdapterV2 extends LineWrapAdapter {

    public Context mContext = null;
    public LayoutInflater mInflater = null;
    public ArrayList<TopKeySearch> mDataList = null;

    public Typeface font = null;

    public View mLastLongClickedView = null;

    public SearchKeywordAdapterV2(Context context, ArrayList<TopKeySearch> list) {
        this(context, list, false);
    }

    public SearchKeywordAdapterV2(Context context, ArrayList<TopKeySearch> list, boolean showDeleteBtn) {

        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = list;

        font = Typeface.createFromAsset(mContext.getAssets(),
                "iconfont/iconfont.ttf");
    }

    @Override
    public int getCount() {
        // The count is capped at seven, so a list of 10 gives 7 chips and a null list gives none.
        if (mDataList == null) {
            return 0;
        } else if (mDataList.size() > 7) {
            return 7;
        }
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.search_keyword_item_v22,
                    parent, false);
        }

        TopKeySearch key = (TopKeySearch) getItem(position);
        TextView textView = (TextView) convertView.findViewById(R.id.content);
        textView.setText(key.keywords);

        TextView hoticon = (TextView) convertView.findViewById(R.id.tv_hoticon);
        hoticon.setTypeface(font);
        hoticon.setText(mContext.getString(R.string.icon_hotkey));
        // Both branches are needed because a reused view may still show the icon from an earlier
        // top-three position.
        if (position < 3) {
            hoticon.setVisibility(View.VISIBLE);
        } else {
            hoticon.setVisibility(View.GONE);
        }

        return convertView;

    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        // The handler reads this field at click time, and the callback gets a null AdapterView and
        // an id of 0.
        itemClickListener = l;
        // Only the first getCount() children get listeners. Each child needs to exist in
        // lineWrapView when this runs.
        for (int i = 0; i < this.getCount(); i++) {
            final int index = i;
            lineWrapView.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(null, view, index, 0);
                }
            });
        }
    }
}
