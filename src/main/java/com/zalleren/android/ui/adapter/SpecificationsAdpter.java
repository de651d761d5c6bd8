/*
 * Flattens the groups of a Specifications object into one list of items and shows each item as its
 * name plus its values joined by commas. The flattening happens once in the constructor, so the
 * adapter shows the groups as they were at construction time.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.Specifications;

import java.util.ArrayList;

public class SpecificationsAdpter extends BaseAdapter {

	public ArrayList<Specifications.SpecificationItem> mList;
	public Context mContext;

	public SpecificationsAdpter(Specifications attributes, Context mContext) {
		this.mContext = mContext;
		// Snapshot of the items at construction; later changes to attributes' groups are not
		// picked up.
		this.mList = transferList(attributes);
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

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		SpecificationsHolder picHolder = null;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.specifications_item, null);
			picHolder = new SpecificationsHolder();
			picHolder.name = (TextView) view.findViewById(R.id.item_name);
			picHolder.value = (TextView) view.findViewById(R.id.item_value);
			view.setTag(picHolder);
		} else {
			picHolder = (SpecificationsHolder) view.getTag();
		}
		Specifications.SpecificationItem item = ((Specifications.SpecificationItem) getItem(i));
		// Skips filling the row when there is no item.
		if(item != null) {
			picHolder.name.setText(item.specName);
			StringBuilder sbView = new StringBuilder();
			// Joins values with commas and no trailing comma, e.g. ["a","b","c"] gives "a,b,c"; an
			// empty specValue gives empty text.
			for (int size = 0; size < item.specValue.size(); size++) {
				if (size == item.specValue.size() - 1) {
					sbView.append(item.specValue.get(size).value);
				} else {
					sbView.append(item.specValue.get(size).value + ",");
				}
			}
			picHolder.value.setText(sbView.toString());
		}
		return view;
	}

	/**
	 * Concatenates each group's specItemList in order, e.g. groups of 2 and 3 items give 5 rows.
	 */
	public ArrayList<Specifications.SpecificationItem> transferList(Specifications attributes) {
		ArrayList<Specifications.SpecificationItem> mDestionList = new ArrayList<>();
		for(int i = 0; i < attributes.specificationsList.size(); i++){
			mDestionList.addAll(attributes.specificationsList.get(i).specItemList);
		}
		return mDestionList;
	}

	public class SpecificationsHolder {
		public TextView name;
		public TextView value;
	}
}
