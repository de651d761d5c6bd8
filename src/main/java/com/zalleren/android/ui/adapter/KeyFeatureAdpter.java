/*
 * Shows the title and value pairs of a KeyFeature as a BaseAdapter. The item list is taken from
 * keyfeatureItemList at construction, and getView reuses rows by keeping a KeyFeatureHolder in
 * each row's tag.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.KeyFeature;
import com.zalleren.android.model.KeyFeature.KeyFeatureItem;

import java.util.ArrayList;

public class KeyFeatureAdpter extends BaseAdapter {
	
	public Context mContext;
	public ArrayList<KeyFeatureItem> mList;
	
	public KeyFeatureAdpter(KeyFeature keyFeature, Context context) {
		mContext = context;
		// The list is held by reference; if it is null, the adapter reports zero rows.
		mList = keyFeature.keyfeatureItemList;
	}



	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null only when the list is null; an out-of-range position throws from
		// ArrayList.get.
		return mList == null ? null:mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KeyFeatureHolder holder = null;
		// New rows are inflated once and their views cached in the tag; recycled rows reuse that
		// cached holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.key_feature_item, null);
			holder = new KeyFeatureHolder();
			holder.value_title = (TextView)convertView.findViewById(R.id.values_title);
			holder.value = (TextView)convertView.findViewById(R.id.item_value);
			convertView.setTag(holder);
		}else {
			holder = (KeyFeatureHolder)convertView.getTag();
		}
		
		KeyFeatureItem item = (KeyFeatureItem)getItem(position);
		// A null item leaves whatever text the recycled row already showed.
		if (item != null) {
			holder.value_title.setText(item.values_title);
			holder.value.setText(item.values);
		}
		
		return convertView;
	}
	
	public class KeyFeatureHolder{
		public TextView value_title;
		public TextView value;
	}

}
