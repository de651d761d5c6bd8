/*
 * Adapts a list of module items into cells that each show an optional icon and an optional name,
 * and treats the items as rows of three. getCount reports the item count and also stores the
 * number of rows in mTotalLineCount. getView uses that number to find the cells in the last row.
 * For each of those cells it posts a check that runs after layout and tells the registered lines
 * listener whether the name text wraps or is ellipsized.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.ModuleItem;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

public class ProductDetailModuleAdapter extends BaseAdapter {

    public Context mContext;
    public LayoutInflater mInflater;
    public ArrayList<ModuleItem> mModuleList;
    /**
     * Number of three-item rows. It is rewritten on each getCount call and read by getView, so it
     * is only current once getCount has run.
     */
    public int mTotalLineCount = 0;


    public ProductDetailModuleAdapter(Context context,
                                      ArrayList<ModuleItem> moduleItem) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mModuleList = moduleItem;
    }

    public class ModuleHolder {
        public ImageView moduleIcon;
        public TextView moduleName;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (mModuleList != null) {
            count = mModuleList.size();
        }
        // Rounds up: 7 items give 7/3 = 2 plus 1 for the leftover item, so 3 rows. 6 items give
        // exactly 2, and an empty or null list gives 0.
        if (count % 3 == 0) {
            mTotalLineCount = count / 3;
        } else {
            mTotalLineCount = count / 3 + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        if (mModuleList != null) {
            return mModuleList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ModuleHolder holder;
        View view;
        // Each view is inflated once and then reused. The holder stored as its tag saves repeating
        // findViewById on recycled views.
        if (convertView == null) {
            holder = new ModuleHolder();
            view = mInflater.inflate(
                    R.layout.product_detail_module_item, null);
            holder.moduleIcon = (ImageView) view.findViewById(R.id.item_icon);
            holder.moduleName = (TextView) view.findViewById(R.id.item_text);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ModuleHolder) view.getTag();
        }

        ModuleItem item = (ModuleItem) getItem(position);

        // A zero or negative resource id hides the icon, so a recycled view does not keep the
        // previous item's image.
        if (item.imgRes > 0) {
            holder.moduleIcon.setVisibility(View.VISIBLE);
            holder.moduleIcon.setImageResource(item.imgRes);
        } else {
            holder.moduleIcon.setVisibility(View.GONE);
        }

        final String info = item.moduleName;
        if (AppUtil.isEmptyString(info)) {
            holder.moduleName.setVisibility(View.GONE);
        } else {
            holder.moduleName.setVisibility(View.VISIBLE);
            String name;
            // Backslash characters are stripped from the displayed name only for card items; other
            // names are shown as given.
            if (TextUtils.equals(item.tag, "product_model_card") && info.contains("\\")) {
                name = info.replace("\\", "");
            } else {
                name = info;
            }
            holder.moduleName.setText(name);
        }

        // Turns the zero-based position into a one-based row, rounding up. Position 6 gives 7/3 =
        // 2 with remainder 1, so row 3; position 5 gives 6/3 = 2 with no remainder, so row 2.
        int row = (position + 1) / 3;
        int remainder = (position + 1) % 3;
        boolean isLastLine;
        if (remainder != 0) {
            row = row + 1;
        }
        if (row == mTotalLineCount) {
            isLastLine = true;
        } else {
            isLastLine = false;
        }

        if (isLastLine) {
            final TextView nameView = holder.moduleName;
            // Posted so the check runs after the text view has been laid out. Before that,
            // getLayout can return null, and then nothing is reported.
            nameView.post(new Runnable() {

                @Override
                public void run() {
                    Layout layout = nameView.getLayout();
                    if (null != layout) {
                        int overFlow = layout.getEllipsisCount(layout.getLineCount() - 1);
                        int lineCount = layout.getLineCount();
                        // A single line with no ellipsized characters reports false. Anything else
                        // reports true and then drops the listener, so overflow is reported at
                        // most once until a new listener is registered.
                        if (lineCount <= 1 && overFlow <= 0) {
                            if (null != mLinesChangedListener) {
                                mLinesChangedListener.onLinesChanged(false);
                            }
                        } else {
                            if (null != mLinesChangedListener) {
                                mLinesChangedListener.onLinesChanged(true);
                                mLinesChangedListener = null;
                            }
                        }
                    }

                }
            });
        }

        return view;
    }

    public OnModuleLinesChangedListener mLinesChangedListener;

    /**
     * Replaces any earlier listener, since only one is held at a time.
     */
    public void addOnModuleLinesChangedListener(OnModuleLinesChangedListener listener) {
        mLinesChangedListener = listener;
    }

    public interface OnModuleLinesChangedListener {
        public void onLinesChanged(boolean isOverFlow);
    }
}
