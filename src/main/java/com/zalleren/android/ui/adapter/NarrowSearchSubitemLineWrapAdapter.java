/*
 * Supplies the chip views for a line-wrapping row of narrow-search categories: getCount and
 * getItem read the category list, getView inflates or reuses a chip, writes its label and switches
 * its background and text colour on is_selected, and setOnItemClickListener attaches a click
 * handler to each existing child of lineWrapView.
 */
package com.zalleren.android.ui.adapter;

import app.text.PathStringHelpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.facebook.ViewLogHelpers;
import com.zalleren.android.R;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.ui.widget.linewrap.LineWrapAdapter;

import java.util.ArrayList;

public class NarrowSearchSubitemLineWrapAdapter extends LineWrapAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final ArrayList<NarrowCategory> mDataList;

    public NarrowSearchSubitemLineWrapAdapter(Context context, ArrayList<NarrowCategory> datalist) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = datalist;
    }


    @Override
    public int getCount() {
        // A null list means no chips.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.narrow_search_subitem, parent, false);
        }

        holder = new ViewHolder();
        holder.content = (TextView) convertView.findViewById(R.id.content);

        NarrowCategory narrowCategory = ((NarrowCategory) getItem(position));

        // A count of "0" shows the bare display_text; otherwise the builder "display_text(" is
        // passed to appendTwoStrings with count and ")", so for display_text "Red" and count "12"
        // the helper receives "Red(", "12" and ")".
        String str = "0".equals(narrowCategory.count) ? narrowCategory.display_text
                : PathStringHelpers.appendTwoStrings(new StringBuilder().append(narrowCategory.display_text).append("("), narrowCategory.count, ")");

        holder.content.setText(str);

        // Both branches set background and colour, so a reused chip never keeps the look of its
        // previous state.
        if (narrowCategory.is_selected) {
            holder.content.setBackgroundResource(R.drawable.shape_bg_ns_filter_item_selected);
            ViewLogHelpers.setTextColorRes(mContext, R.color.titlered, holder.content);
        } else {
            holder.content.setBackgroundResource(R.drawable.shape_bg_round_corner_gray99);
            ViewLogHelpers.setTextColorRes(mContext, R.color.cor_9, holder.content);
        }
        return convertView;
    }

    public static class ViewHolder {
        private TextView content;
    }

    @Override
    public void setOnItemClickListener(final AdapterView.OnItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
        // Needs lineWrapView to already hold one child per item, in list order; each listener
        // reports its own captured position, with a null AdapterView and id 0.
        for (int i = 0; i < getCount(); i++) {
            final int position = i;
            lineWrapView.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NarrowSearchSubitemLineWrapAdapter.this.itemClickListener.onItemClick(null, v, position, 0);
                }
            });
        }
    }
}
