/*
 * Shows a drop-down list of city and postcode pairs below an anchor view and narrows it as the
 * caller passes typed text to filter. The inner adapter holds a full list and a filtered list. Its
 * Filter builds matches off the main thread from the full list, matching by postcode prefix or by
 * city-name prefix as the shared isPostcode flag selects, then publishes them as the filtered
 * list. Tapping a row passes the item to the registered listener and dismisses the popup, but only
 * when a listener is set. The popup never takes focus, so typing stays with the window beneath it.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.CityPostcode;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

public class CityPostcodePopupwindow extends PopupWindow{
    public Context mContext;
    public ArrayList<CityPostcode> mDatas;
    public ListView mListview;

    public CityPostcodeAdapter mAdapter;
    public OnFilterItemClickListener mOnFilterClickListener;
    /**
     * Selects both the field that filtering matches on and the order of the two parts in each
     * row's text; changing it does not refresh rows already on screen.
     */
    public boolean isPostcode = false;
    
    public interface OnFilterItemClickListener{
    	void onItemClick(CityPostcode mItem);
    }
    
    public CityPostcodePopupwindow(Context context, ArrayList<CityPostcode> list, boolean isPostcode){
        super(context);
        mContext=context;
        mDatas=list;
        this.isPostcode = isPostcode;
        View contentView= LayoutInflater.from(context).inflate(R.layout.city_postcode_combine_popupwindow, null);
        setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Not focusable and not dismissed by outside touches, so the view under the popup keeps
        // key input; INPUT_METHOD_NEEDED with ADJUST_RESIZE lets the popup sit alongside the soft
        // keyboard.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initView(contentView);
    }

    private void initView(View view){
        mListview= (ListView) view.findViewById(R.id.listview_pop);
        mAdapter=new CityPostcodeAdapter(mDatas);
        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
    
    /**
     * Filtering is asynchronous: the visible list changes later, when publishResults runs on the
     * main thread. A null or empty string restores the whole list.
     */
    public void filter(String str){
    	if (mAdapter != null) {
			mAdapter.getFilter().filter(str);
		}
    }
    
    public void setIsPostcode(boolean isPostcode){
    	this.isPostcode = isPostcode;
    }
    
    /**
     * Points both the full and the filtered list at the new list, so any active filter is dropped
     * until filter is called again.
     */
    public void setList(ArrayList<CityPostcode> list){
    	mDatas = list;
		mAdapter.setList(mDatas);
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
    }
    
    public class CityPostcodeAdapter extends BaseAdapter implements Filterable, AdapterView.OnItemClickListener{
        /**
         * Source list for every filter pass; afterFilterList is what the rows show, and both start
         * as the same reference.
         */
        public ArrayList<CityPostcode> allCityAndPostcode; 
        public ArrayList<CityPostcode> afterFilterList;
        public ArrayFilter mFilter;
        public final Object mLock = new Object();
        /**
         * Caps how many matches a filter pass keeps; zero or less removes the cap.
         */
        public int maxMatch = 100;
        
        public CityPostcodeAdapter(ArrayList<CityPostcode> list){
        	afterFilterList = list;
        	allCityAndPostcode = list;
        }
        
        public void setList(ArrayList<CityPostcode> list){
        	afterFilterList = list;
        	allCityAndPostcode = list;
        }
        
        
        @Override
        public int getCount() {
            return afterFilterList != null ? afterFilterList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
        	if (afterFilterList != null && afterFilterList.size() > i) {
        		return afterFilterList.get(i);
			}
            return null;
        }

        @Override
        public long getItemId(int i) {
        	return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            PostcodeHolder holder;
            if(view == null){
                view= LayoutInflater.from(mContext).inflate(R.layout.city_postcode_item,null);
                holder = new PostcodeHolder();
                
                holder.mDisplayTv = (TextView) view.findViewById(R.id.display_tv);

                view.setTag(holder);
            }else{
            	holder = (PostcodeHolder) view.getTag();
            }
            CityPostcode mItem = (CityPostcode) getItem(i);
            if (mItem != null) {
            	// For postcode "10115" and city "Berlin", this gives "10115,Berlin" when
            	// isPostcode is set, otherwise "Berlin,10115".
            	String displayStr = isPostcode ? mItem.postcode + "," + mItem.cityName : mItem.cityName + "," + mItem.postcode;
                holder.mDisplayTv.setText(displayStr);
			}

            return view;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        	if(mOnFilterClickListener != null){
        		// The position indexes the filtered list, which is the list the rows are drawn
        		// from.
        		CityPostcode mItem = afterFilterList.get(position);
        		if (mItem != null) {
        			mOnFilterClickListener.onItemClick(mItem);
				}

        		CityPostcodePopupwindow.this.dismiss();
        	}
		}
        
        @Override
		public Filter getFilter() {
            // One Filter is created lazily and then reused; each new filter request cancels
            // requests that have not yet run.
            if (mFilter == null) {
                mFilter = new ArrayFilter();
            }
            return mFilter;
        }

		public class ArrayFilter extends Filter {
			@Override
			public FilterResults performFiltering(CharSequence prefix) {
				FilterResults results = new FilterResults();

				if (prefix == null || prefix.length() == 0) {
					synchronized (mLock) {
						// An empty prefix yields a fresh copy of the full list, so publishing it
						// never hands out the source list itself.
						ArrayList<CityPostcode> list = new ArrayList<CityPostcode>(allCityAndPostcode);
						results.values = list;
						results.count = list.size();
					}
				} else {
					// Both sides are lower-cased, making the match case-insensitive: the prefix
					// "ber" matches "Berlin".
					String prefixString = prefix.toString().toLowerCase();

					final ArrayList<CityPostcode> values = allCityAndPostcode;
					final int count = values.size();

					final ArrayList<CityPostcode> newValues = new ArrayList<CityPostcode>(count);

					for (int i = 0; i < count; i++) {
						final CityPostcode data = values.get(i);
						if (isPostcode) {
							if (data.postcode.toLowerCase().startsWith(prefixString)) {
								// contains relies on CityPostcode equality and keeps each equal
								// entry only once.
								if (!newValues.contains(data)) {
									newValues.add(data);
								}
							}
						}else {
							if (data.cityName.toLowerCase().startsWith(prefixString)) {
								if (!newValues.contains(data)) {
									newValues.add(data);
								}
							}
						}
						
						// With maxMatch at 100, the loop breaks as soon as the 100th match has
						// been added.
						if (maxMatch > 0) {
							if (newValues.size() > maxMatch - 1) {
								break;
							}
						}
					}
					
					results.values = newValues;
					results.count = newValues.size();
				}
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			public void publishResults(CharSequence constraint, FilterResults results) {
				// With zero matches the adapter is marked invalid instead of changed; getCount
				// then reports 0 from the empty list.
				afterFilterList = (ArrayList<CityPostcode>) results.values;
				if (results.count > 0) {
            		mListview.invalidateViews();
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}
			}
			
		}

        public class PostcodeHolder{
            public TextView mDisplayTv;
        }
    }

    public void setmOnFilterClickListener(OnFilterItemClickListener listener){
    	this.mOnFilterClickListener = listener;
    }

    public void show(View anchor){
        // The popup is placed first, then the animation style is set and update applies it to the
        // window already showing.
        showAsDropDown(anchor);
        this.setAnimationStyle(R.style.PopupAnimation);
        update();
    }

    public void notifyDatas() {
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and later, the height is set to the space between the anchor's visible bottom
        // and the screen height. For example, a 1920 px screen with the anchor bottom at 400 gives
        // 1520. On API 24 exactly, the status bar height is added on top.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // 7.0
            if (Build.VERSION.SDK_INT == 24) {
                h += AppUtil.getStatusBarHeight(mContext);
            }
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
