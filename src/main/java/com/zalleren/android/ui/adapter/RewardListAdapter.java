/*
 * Shows a list of RewardItem entries as rewards_item rows, filling in amount, expiry date, type
 * and an optional description. getView reuses the recycled row when one is given and reads its
 * cached views from a listHolder tag; otherwise it inflates a new row. The expiry date turns red
 * when the entry has an expiry tip, and the description block is hidden when the description is
 * empty.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ViewLogHelpers;
import com.zalleren.android.R;
import com.zalleren.android.model.RewardItem;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

public class RewardListAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<RewardItem> rewardList;

    public RewardListAdapter(Context context, ArrayList<RewardItem> rewardList) {
        this.mContext = context;
        this.rewardList = rewardList;
    }

    @Override
    public int getCount() {
        return this.rewardList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the RewardItem; callers that need the
        // entry must index the list they passed in.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        listHolder h;
        View view;
        if (convertView == null) {
            h = new listHolder();
            // Passing the parent with attachToRoot false gives the row its layout params from the
            // parent, while the list still does the attaching.
            view = LayoutInflater.from(this.mContext).inflate(R.layout.rewards_item, parent, false);
            h.amountnumber = (TextView) view.findViewById(R.id.amountnumber);
            h.date = (TextView) view.findViewById(R.id.date);
            h.type = (TextView) view.findViewById(R.id.type);
            h.descSummer = (LinearLayout) view.findViewById(R.id.desc_summer);
            h.desc = (TextView) view.findViewById(R.id.desc);
            view.setTag(h);
        } else {
            view = convertView;
            h = (listHolder) view.getTag();
        }
        if (position == this.rewardList.size()) {
            h.line.setVisibility(View.GONE);
        }
        h.amountnumber.setText(this.rewardList.get(position).amount_txt);
        h.date.setText(this.rewardList.get(position).expire_date);
        // The colour is set on both branches because a recycled row may still carry the colour
        // from its previous entry.
        if (TextUtils.isEmpty(this.rewardList.get(position).expire_tip)) {
            ViewLogHelpers.setTextColorRes(this.mContext, R.color.font_color, h.date);
        } else {
            ViewLogHelpers.setTextColorRes(this.mContext, R.color.littlered, h.date);
        }
        h.type.setText(this.rewardList.get(position).type);
        if (AppUtil.isEmptyString(this.rewardList.get(position).description)) {
            h.descSummer.setVisibility(View.GONE);
        } else {
            // The block is made visible again here because a reused row may have been hidden for
            // an entry with no description.
            h.descSummer.setVisibility(View.VISIBLE);
            h.desc.setText(this.rewardList.get(position).description);
        }
        return view;
    }

    /**
     * Plain cache of one row's views, filled once when the row is inflated.
     */
    public class listHolder {
        public TextView amountnumber;
        public TextView date;
        public TextView desc;
        public LinearLayout descSummer;
        public View line;
        public TextView type;

        public listHolder() {
        }
    }
}
