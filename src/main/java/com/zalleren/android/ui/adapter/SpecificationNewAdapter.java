/*
 * Shows each specification entry as a wrapping row of labels: the entry's title, then its values
 * separated by commas. getView rebuilds the labels of a row on every bind. It puts the title first
 * as a pseudo value with id -1 and skips any value whose attribute_value_id already appeared in
 * that row. When the entry has a usable attribute_url, each value label is underlined, tagged with
 * the entry and given its value's index as its view id. mIntentOnClickListener reads those back to
 * build a one-value category filter and open ProductListActivity for mCurrentPath's category.
 */
package com.zalleren.android.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalleren.android.R;
import com.zalleren.android.business.search.ProductListActivity;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.ui.view.WarpLinearLayout;

import app.common.ui.util.MessageBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SpecificationNewAdapter extends BaseAdapter {
    public ArrayList<SpecificationNew.SpecificationNewItem> mList;
    public LayoutInflater mInflater;
    public Context mContext;
    public CategoryPath mCurrentPath;

    public SpecificationNewAdapter(SpecificationNew attributes, Context mContext, CategoryPath currentPath) {
        this.mContext = mContext;
        // Keeps a reference to the list inside attributes rather than copying it.
        this.mList = attributes.specificationItemList;
        this.mCurrentPath = currentPath;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList == null ? null : mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Holder caches the WarpLinearLayout so recycled rows skip findViewById.
        SpecificationNewHolder picHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.specification_adapter, null);
            picHolder = new SpecificationNewHolder();
            picHolder.mList = (WarpLinearLayout) view.findViewById(R.id.attribute_list);
            view.setTag(picHolder);
        } else {
            picHolder = (SpecificationNewHolder) view.getTag();
        }
        SpecificationNew.SpecificationNewItem item = ((SpecificationNew.SpecificationNewItem) getItem(i));


        // The title is wrapped as an intent item (id -1, isFeature 0) so it goes through the same
        // loop as the values. The sp.new syntax is needed because SpecificationIntentItem is an
        // inner class of SpecificationNew.
        SpecificationNew sp = new SpecificationNew();
        SpecificationNew.SpecificationIntentItem attributeItem =  sp.new SpecificationIntentItem();
        attributeItem.attribute_value = item.values_title;
        attributeItem.attribute_value_id = -1;
        attributeItem.isFeature = 0;
        ArrayList<SpecificationNew.SpecificationIntentItem> allItems = new ArrayList<>();
        allItems.add(attributeItem);
        allItems.addAll(item.intent_items);

        // The set is scoped to one row, so values only dedupe against labels already in this row.
        Set<Integer> attributeValueIdSet = new HashSet<>();
        // A recycled row still holds the labels of whatever entry it showed before, so they are
        // cleared first.
        picHolder.mList.removeAllViews();

        for(int c = 0; c < allItems.size();c++) {
            SpecificationNew.SpecificationIntentItem intentItem = allItems.get(c);
            // Set.add returns false for a repeated id, so only the first label with that id is
            // drawn. For example, with ids [-1, 5, 5, 7], 7 is drawn at c = 3. Because c keeps
            // counting over skipped items, c - 1 = 2 still indexes intent_items correctly.
            if (!attributeValueIdSet.add(intentItem.attribute_value_id)) {
                continue;
            }

            LinearLayout tempItemLayout = (LinearLayout) mInflater.inflate(R.layout.attribute_item, null);
            picHolder.mList.addView(tempItemLayout);

            TextView mTextView = tempItemLayout.findViewById(R.id.content);
            TextView mDividerTextView = tempItemLayout.findViewById(R.id.end_divider);

            // Default hint color; the title and link branches below override it.
            mTextView.setTextColor(mContext.getResources().getColor(R.color.edit_text_color_hint));
            mDividerTextView.setVisibility(View.VISIBLE);
            // The c == 0 test comes first, so the title gets ":" even when it is the only label.
            if (c == 0) {
                mDividerTextView.setText(":");
                MessageBuilder.setTextColorRes(mContext, R.color.black, mDividerTextView);
                MessageBuilder.setTextColorRes(mContext, R.color.black, mTextView);
            } else if (c == allItems.size() - 1) {
                mDividerTextView.setVisibility(View.GONE);
            } else {
                mDividerTextView.setText(" ,");
            }
            if (c != 0) {
                // The literal string "null" is treated like an empty url, and the value then shows
                // in light gray with no click handler.
                if (!"null".equals(item.attribute_url) && !TextUtils.isEmpty(item.attribute_url)) {
                    if (intentItem.isFeature == 1) {
                        MessageBuilder.setTextColorRes(mContext, R.color.littlered, mTextView);
                    } else {
                        mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cor_007aff));
                    }
                    mTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    // the view id holds the index into intent_items
                    mTextView.setId(c - 1);
                    // The tag carries the whole entry so the listener can reach intent_items and
                    // attribute_url.
                    mTextView.setTag(item);
                    mTextView.setOnClickListener(mIntentOnClickListener);
                } else {
                    MessageBuilder.setTextColorRes(mContext, R.color.lightgray, mTextView);
                }
            }
            mTextView.setText(intentItem.attribute_value);
        }
        return view;
    }

    public View.OnClickListener mIntentOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Relies on getView having set the tag to the entry and the id to the value's index in
            // intent_items.
            SpecificationNew.SpecificationNewItem item = (SpecificationNew.SpecificationNewItem) v.getTag();
            int currentIndex = v.getId();
            SpecificationNew.SpecificationIntentItem intentItem = item.intent_items.get(currentIndex);
            NarrowCategory category = new NarrowCategory();
            category.cid = "";
            category.display_text = item.values_title;

            // Keeps the text after the first underscore, e.g. "attr_12" gives "12". With no
            // underscore, indexOf returns -1, so the whole url is kept.
            category.group = item.attribute_url.substring(item.attribute_url.indexOf("_") + 1);

            category.is_selected = true;
            category.count = "1";

            NarrowCategory subCategory = new NarrowCategory();
            subCategory.display_text = intentItem.attribute_value;
            subCategory.key = intentItem.attribute_value_id + "";
            subCategory.count = "0";
            subCategory.is_selected = true;
            // The filter holds exactly one selected sub item: the clicked value.
            category.subItemList.add(subCategory);

            ProductListData mData = new ProductListData();
            mData.mCId = mCurrentPath.categories_id;
            mData.mTitle = mCurrentPath.categories_name;
            mData.mFromType = "category_type";
            mData.isNARROW = false;
            if (mContext != null) {
                Intent intent = new Intent(mContext, ProductListActivity.class);
                intent.putExtra("data", mData);
                intent.putExtra("AID", intentItem.attribute_value_id + "");
                intent.putExtra("INTENTCATEGORY", category);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    };

    public class SpecificationNewHolder {
        public WarpLinearLayout mList;
    }
}
