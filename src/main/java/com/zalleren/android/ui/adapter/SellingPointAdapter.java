/*
 * Lists a category's selling-point specifications, one row per SpecificationNewItem, each with a
 * 1-based index. Each row fills a wrapping layout with a title chip, one chip per intent value
 * and, when there is one, one chip per space-separated word of the item's explanation; these chips
 * are rebuilt on every bind. mIntentOnClickListener opens ProductListActivity for mCurrentPath
 * with a narrowing filter built from one intent value. It expects the clicked view's tag to be the
 * SpecificationNewItem and its id to be an index into intent_items, and its cast to Activity
 * requires mContext to be an Activity.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.search.ProductListActivity;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.model.SpecificationNew.SpecificationIntentItem;
import com.zalleren.android.model.SpecificationNew.SpecificationNewItem;
import com.zalleren.android.ui.view.WarpLinearLayout;

import java.util.ArrayList;

public class SellingPointAdapter extends BaseAdapter {
    public ArrayList<SpecificationNewItem> mList;
    public LayoutInflater mInflater;
    public Context mContext;

    public CategoryPath mCurrentPath = null;
    public View.OnClickListener mIntentOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            SpecificationNewItem item = (SpecificationNewItem) v.getTag();
            // The view id serves as the index into intent_items, so a wired chip's id must equal
            // that value's position.
            int index = v.getId();

            SpecificationIntentItem intentItem = item.intent_items.get(index);

            NarrowCategory intentCategory = new NarrowCategory();
            intentCategory.cid = "";
            intentCategory.display_text = item.values_title;
            // The filter group is the text after the first underscore, so "attr_12" gives "12"; if
            // there is no underscore, indexOf returns -1 and the whole URL is used.
            intentCategory.group = item.attribute_url.substring(item.attribute_url.indexOf("_") + 1);
            intentCategory.is_selected = true;
            intentCategory.count = "1";

            // The chosen value becomes the only sub-item of the filter, keyed by its attribute
            // value id as a string.
            NarrowCategory itemType = new NarrowCategory();
            itemType.display_text = intentItem.attribute_value;
            itemType.key = intentItem.attribute_value_id + "";
            itemType.count = "0";
            itemType.is_selected = true;
            intentCategory.subItemList.add(itemType);

            // The product list opens for the current category path, so mCurrentPath must be
            // non-null here.
            ProductListData topProduct = new ProductListData();
            topProduct.mCId = mCurrentPath.categories_id;
            topProduct.mTitle = mCurrentPath.categories_name;
            topProduct.mFromType = "category_type";
            topProduct.isNARROW = false;

            // Without a context, no navigation takes place.
            if (mContext != null) {
                Intent intent = new Intent(mContext, ProductListActivity.class);
                intent.putExtra("data", topProduct);
                intent.putExtra("AID", intentItem.attribute_value_id + "");

                intent.putExtra("INTENTCATEGORY", intentCategory);
                mContext.startActivity(intent);

                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    };

    /**
     * The list is taken from specification.specificationItemList as it is, so specification must
     * be non-null.
     */
    public SellingPointAdapter(SpecificationNew specification, Context context, CategoryPath currentPath) {
        mContext = context;
        mList = specification.specificationItemList;
        mCurrentPath = currentPath;

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SellingPointNewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.sellingpoint_adapter, null);

            holder = new SellingPointNewHolder();
            holder.mList = (WarpLinearLayout) convertView.findViewById(R.id.attribute_list);
            holder.mIndex = (TextView) convertView.findViewById(R.id.index);

            convertView.setTag(holder);
        } else {
            holder = (SellingPointNewHolder) convertView.getTag();
        }

        SpecificationNewItem item = (SpecificationNewItem) getItem(position);
        // A row's chips are a made-up title entry followed by the item's intent values; title
        // "Color" with values Red and Blue gives "Color:", "Red ,", "Blue".
        ArrayList<SpecificationIntentItem> itemList = new ArrayList<>();
        SpecificationNew n = new SpecificationNew();
        // SpecificationIntentItem is an inner class, so a throwaway SpecificationNew acts as its
        // enclosing instance; id -1 marks the title entry.
        SpecificationIntentItem intentItemLayer0 = n.new SpecificationIntentItem();
        intentItemLayer0.attribute_value = item.values_title;
        intentItemLayer0.attribute_value_id = -1;
        intentItemLayer0.isFeature = 0;
        itemList.add(intentItemLayer0);
        itemList.addAll(item.intent_items);
        holder.mIndex.setText((position + 1) + "");

        // Clearing is required because a recycled row still holds the chips of its previous item.
        holder.mList.removeAllViews();

        for (int i = 0; i < itemList.size(); i++) {
            LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.sellpoint_attribute_item,
                    null);
            SpecificationIntentItem intentItem = itemList.get(i);
            holder.mList.addView(layout);

            TextView content = (TextView) layout.findViewById(R.id.content);
            TextView split = (TextView) layout.findViewById(R.id.end_divider);
            content.setTextColor(mContext.getResources().getColor(R.color.register_hint));

            split.setVisibility(View.VISIBLE);
            // The i == 0 check comes first, so a row with no intent values still shows its title
            // with the colon instead of hiding the separator.
            if (i == 0) {
                split.setText(":");
                split.setTextColor(mContext.getResources().getColor(R.color.register_hint));
                content.setTextColor(mContext.getResources().getColor(R.color.register_hint));
            } else if (i == itemList.size() - 1) {
                split.setVisibility(View.GONE);
            } else {
                split.setText(" ,");
            }

            if (i != 0) {
                content.setTextColor(mContext.getResources().getColor(R.color.register_hint));
            }
            content.setText(intentItem.attribute_value);
        }
        // The explanation is skipped when it is empty or is the literal text null in any letter
        // case.
        if (!TextUtils.isEmpty(item.explain) && !"null".equalsIgnoreCase(item.explain)) {
            String explain = "-" + item.explain;
            // Splitting on single spaces makes one chip per word, so "soft cotton" becomes "
            // -soft" and " cotton"; two spaces in a row produce an empty chip.
            String[] strs = explain.split(" ");

            if (strs.length > 0) {
                for (int i = 0; i < strs.length; i++) {
                    LinearLayout layout1 = (LinearLayout) mInflater.inflate(R.layout.sellpoint_description_item,
                            null);
                    holder.mList.addView(layout1);
                    TextView content1 = (TextView) layout1.findViewById(R.id.content);
                    content1.setText(" " + strs[i]);
                }
            }
        }
        return convertView;
    }

    /**
     * Holds the index label and the wrapping container, found once per inflated row.
     */
    public class SellingPointNewHolder {
        public TextView mIndex;
        public WarpLinearLayout mList;
    }
}
