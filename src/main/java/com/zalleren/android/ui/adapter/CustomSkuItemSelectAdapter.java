/*
 * Lists CustomSkuItem entries for an AdapterView, inflating value_item for each one and putting
 * the item's name into its name TextView.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.Sku;

import java.util.ArrayList;

public class CustomSkuItemSelectAdapter extends BaseAdapter {

    private static final ILogger logger = LoggerFactory.getLogger(CustomSkuItemSelectAdapter.class.getSimpleName());

    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Holds the caller's list by reference, so the caller's later changes show up on the next
     * refresh.
     */
    private ArrayList<Sku.CustomSkuItem> mValueList = null;

    public CustomSkuItemSelectAdapter(Context context, ArrayList<Sku.CustomSkuItem> valueList){
        mContext = context;
        mValueList = valueList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Unlike getItem, this dereferences the list directly, so the list must be non-null.
        return mValueList.size();
    }

    @Override
    public Object getItem(int position) {
        return mValueList == null ? null : mValueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the layout_ attributes on the item's root are not
            // applied.
            convertView = mInflater.inflate(R.layout.value_item, null);
        }

        Sku.CustomSkuItem item = mValueList.get(position);
        TextView nameText = (TextView) convertView.findViewById(R.id.name);
        nameText.setText(item.name);

        return convertView;
    }
}
