/*
 * Backs a list of narrowing categories in a search filter. The constructor flattens each
 * NarrowCategory into a display name and an optional result count, held in parallel arrays.
 * getView then renders one row per category from those arrays together with the category's
 * is_focused, is_selected and subItemList fields, so index i means the same category in all three.
 * A row label is the name, plus the count in parentheses when one exists, with a "USD " prefix
 * stripped. mSelectPos is only stored and returned; no row rendering reads it.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.NarrowCategory;

import helper.view.text.color.MessageBuilder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class FilterAdapter extends BaseAdapter {
    public static final ILogger logger = LoggerFactory.getLogger("NarrowSearchActivity FilterAdapter");
    public Context mContext;
    /**
     * Display names in category order; a null or empty display_text becomes an empty string, never
     * null.
     */
    public String[] datas = null;
    /**
     * Counts parallel to datas; an entry is null when the category has no count of its own, which
     * makes getView show the bare name.
     */
    public String[] resultCount = null;
    public LayoutInflater mInflater;
    /**
     * Starts at -1 until setmSelectPos is called.
     */
    public int mSelectPos = -1;
    public ArrayList<NarrowCategory> categories;


    /**
     * categories.size() is read first, so a null list fails here; the row count comes from the
     * arrays built now, not from later changes to the list.
     */
    public FilterAdapter(Context context, ArrayList<NarrowCategory> categories) {
        this.mContext = context;

        String[] categoryName = new String[categories.size()];
        String[] categoryResultCount = new String[categories.size()];

        for (int i = 0; i < categories.size(); i++) {
            NarrowCategory narrowCategory = categories.get(i);

            if (narrowCategory.display_text != null && !narrowCategory.display_text.equalsIgnoreCase("")) {
                categoryName[i] = narrowCategory.display_text;
            } else {
                categoryName[i] = "";
            }

            // A category with its own count shows it. Otherwise each sub-item count is parsed only
            // so that non-integer values get logged, and the entry stays null.
            if (narrowCategory.count != null && !narrowCategory.count.equalsIgnoreCase("")) {
                categoryResultCount[i] = narrowCategory.count;

            } else {
                ArrayList<NarrowCategory> subItemList = narrowCategory.subItemList;
                int size = subItemList.size();

                for (int ii = 0; ii < size; ii++) {
                    try {
                        Integer.parseInt(subItemList.get(ii).count);
                    } catch (Exception e) {
                        logger.e(e.getMessage());
                    }
                }
                categoryResultCount[i] = null;
            }
        }

        this.datas = categoryName;
        this.resultCount = categoryResultCount;
        this.categories = categories;

        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return datas != null ? datas.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas[position] : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are recycled, so the branches below set the background, text colour and check
        // visibility on every call, replacing whatever another row left there.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.refine_item, null);
        }

        String price = datas[position];
        String nResultCount = resultCount[position];

        RelativeLayout container = (RelativeLayout) convertView.findViewById(com.ador.android.R.id.container);
        TextView nameTV = (TextView) convertView.findViewById(R.id.name);
        View checked = convertView.findViewById(R.id.checked);

        // Focused rows get the highlight background and white text with the check hidden. Other
        // rows show the check only when selected and never when they have sub-items: a selected
        // category with two sub-items gets red text but no check.
        if (categories.get(position).is_focused && null != container) {
            container.setBackgroundResource(R.drawable.narrow_search_litb);
            nameTV.setTextColor(mContext.getResources().getColor(R.color.white));
            checked.setVisibility(View.INVISIBLE);
        } else {
            container.setBackgroundResource(0);
            if (categories.get(position).is_selected) {
                checked.setVisibility(View.VISIBLE);
                MessageBuilder.applyTextColor(mContext, R.color.littlered, nameTV);
            } else {
                nameTV.setTextColor(mContext.getResources().getColor(R.color.sort_item_n));
                checked.setVisibility(View.INVISIBLE);
            }
            if (categories.get(position).subItemList != null && categories.get(position).subItemList.size() > 0) {
                checked.setVisibility(View.INVISIBLE);
            }
        }

        logger.v(" price : " + price);
        if (price != null) {
            // The name is turned into bytes with the platform default charset and read back as
            // UTF-8, then "USD " is removed, e.g. "USD 10-20" becomes "10-20".
            price = new String(price.getBytes(), StandardCharsets.UTF_8);

            price = price.replace("USD ", "");
        }

        logger.v(" replaced price : " + price);

        // A null or empty count shows the bare name; name "Red" with count "12" shows "Red(12)".
        if (nResultCount == null || nResultCount.equalsIgnoreCase("")) {
            nameTV.setText(price);
        } else {
            nameTV.setText(price + "(" + nResultCount + ")");
        }

        // The divider is hidden only under the last row, so the list ends without a trailing line.
        if (position == categories.size() - 1) {
            convertView.findViewById(R.id.single_line).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.single_line).setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public int getmSelectPos() {
        return mSelectPos;
    }

    public void setmSelectPos(int mSelectPos) {
        this.mSelectPos = mSelectPos;
    }

}
