/*
 * ListView adapter for sort options that marks the option at mSelectPos with a check mark, red
 * text and a red arrow. Known sort codes get a localized label and an arrow direction in place of
 * the server text. The constructor applies Constants.CURRENT_LOCAL to the context's Resources
 * before any labels are read.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.system.SysSortsRequest.SortItem;
import com.zalleren.android.util.Constants;

import java.util.ArrayList;

/**
 * 用作排序的列表项适配器
 *
 */
public class SortSelectAdapter extends BaseAdapter {

    public static final ILogger logger = LoggerFactory.getLogger("SortSelectAdapter");

    public ArrayList<SortItem> mSortItemList = null;
    public Context mContext = null;
    public LayoutInflater mInflater;
    /**
     * Index into mSortItemList with no bounds check. getmSelectCode throws if it is out of range
     * or the list is empty.
     */
    public int mSelectPos = 0;
    public Resources resources = null;

    public SortSelectAdapter(Context context, ArrayList<SortItem> list) {
        mContext = context;
        mSortItemList = list;
        mInflater = LayoutInflater.from(context);
        resources = context.getResources();
        // Updating the configuration changes the Resources shared through this context, so every
        // later lookup through them uses this locale too.
        if(Constants.CURRENT_LOCAL != null) {
            Configuration conf = resources.getConfiguration();
            DisplayMetrics dm = resources.getDisplayMetrics();
            conf.locale = Constants.CURRENT_LOCAL;
            resources.updateConfiguration(conf, dm);
        }
    }

    public int getmSelectPos() {
        return mSelectPos;
    }

    public void setmSelectPos(int mSelectPos) {
        this.mSelectPos = mSelectPos;
    }

    public String getmSelectCode() {
        return mSortItemList.get(mSelectPos).code;
    }

    @Override
    public int getCount() {
        return mSortItemList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mSortItemList != null) {
            return mSortItemList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers identify rows by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reused rows are looked up with findViewById on every call instead of through a
            // holder.
            convertView = mInflater.inflate(R.layout.sort_item, null);
        }
        SortItem item = mSortItemList.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(item.text);
        View checked = convertView.findViewById(R.id.checked);
        if (position == mSelectPos) {
            checked.setVisibility(View.VISIBLE);
            name.setTextColor(mContext.getResources().getColor(R.color.littlered));
        } else {
            name.setTextColor(mContext.getResources().getColor(R.color.sort_item_n));
            checked.setVisibility(View.INVISIBLE);
        }
        ImageView direction = (ImageView) convertView.findViewById(R.id.direction);
        direction.setVisibility(View.VISIBLE);
        // Codes are compared ignoring case. "6d", "4d", "5d" and "2d" get down arrows, "4a" gets
        // an up arrow, and the selected row uses the red variant. Other codes keep the
        // server-provided text.
        if (item.code.equalsIgnoreCase("6d")) {
            name.setText(resources.getString(R.string.Popular));
            direction.setImageResource(R.drawable.baby_list_arrow_down_b);
            if (position == mSelectPos) {
                direction.setImageResource(R.drawable.baby_list_arrow_down_r);
            }
        } else if (item.code.equalsIgnoreCase("4a")) {
            name.setText(resources.getString(R.string.Price));
            direction.setImageResource(R.drawable.baby_list_arrow_up_b);
            if (position == mSelectPos) {
                direction.setImageResource(R.drawable.baby_list_arrow_up_r);
            }
        } else if (item.code.equalsIgnoreCase("4d")) {
            name.setText(resources.getString(R.string.Price));
            direction.setImageResource(R.drawable.baby_list_arrow_down_b);
            if (position == mSelectPos) {
                direction.setImageResource(R.drawable.baby_list_arrow_down_r);
            }
        } else if (item.code.equalsIgnoreCase("5d")) {
            name.setText(resources.getString(R.string.NewArrivals));
            direction.setImageResource(R.drawable.baby_list_arrow_down_b);
            if (position == mSelectPos) {
                direction.setImageResource(R.drawable.baby_list_arrow_down_r);
            }
        } else if (item.code.equalsIgnoreCase("2d")) {
            name.setText(resources.getString(R.string.Relevance));
            direction.setImageResource(R.drawable.baby_list_arrow_down_b);
            if (position == mSelectPos) {
                direction.setImageResource(R.drawable.baby_list_arrow_down_r);
            }
        }

        // The divider is hidden only under the last row, and reset on others because rows are
        // recycled.
        if (position == mSortItemList.size() - 1) {
            convertView.findViewById(R.id.single_line).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.single_line).setVisibility(View.VISIBLE);
        }
        return convertView;
    }

}
