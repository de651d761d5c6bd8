/*
 * Builds a header of checkable tag items above a waterfall list and reports tag selections to
 * listeners. initTagNavigationHeader must run first, because it creates the wrap layout and the
 * styling fields that generateItemView reads, and the other methods use that layout. The selection
 * is a list of string tag ids. addTagNavigationHeader rebuilds every item,
 * refreshTagNavigationHeader adds and removes items against the views tracked in mViews, and
 * refreshItemSataus applies the selection to the check states. When an item's check state changes,
 * the shown selection is replaced, the ids are joined with commas and the listeners are told.
 */
package com.zalleren.android.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.zalleren.android.R;
import com.zalleren.android.model.ProductTag;
import com.zalleren.android.ui.fragment.BaseWaterFallFragment;
import com.zalleren.android.ui.view.LinearLineWrapLayout;
import com.zalleren.android.ui.widget.TagNavigationWrapLayout;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class TagNavigationUtil implements TagNavigationWrapLayout.OnItemCheckedChangeListener {

	private final Context mContext;

	private TagNavigationWrapLayout mTagNavigationWrapLayout;

	private LinearLayout mTagHeaderParent;

	public interface OnTagSelectedListener {
		public void onTagSelected(String tagIds);
	}

	public interface OnProductListTagSelectedListener extends OnTagSelectedListener {
		public void onTagNameSelected(String tagName);
	}

	/**
	 * Selected tag ids as strings, in the order they were added; duplicates are not filtered.
	 */
	private ArrayList<String> mSelectedTagIds;

	private boolean mIsRefreshTags = true;
	private boolean mShouldRefreshTagCount = true;
	/**
	 * True only while unCheckedItems runs; onItemCheckedChange sends no notification while it is
	 * set.
	 */
	private boolean mIsUnChecking = false;

	/**
	 * Item views keyed by their integer tag id, used to compare a new tag list with the items
	 * already shown.
	 */
	private WeakHashMap<Integer, View> mViews;

	/**
	 * Styling filled in by initTagNavigationHeader; every generated item shares this one layout
	 * params instance.
	 */
	public LinearLineWrapLayout.LayoutParams itemLayoutParams;
	public int itemPadding;
	public ColorStateList textColor;
	public float textSize;

	private OnTagSelectedListener mOnTagSelectedListener;
	private OnProductListTagSelectedListener mOnProductListTagSelectedListener;

	public TagNavigationUtil(Context context) {
		mContext = context;
		mSelectedTagIds = new ArrayList<String>();
		// Starts false here, overriding the field initializer.
		mIsRefreshTags = false;
		mIsUnChecking = false;
	}

	private CheckBox generateItemView(ProductTag data) { // builds the checkbox for one tag
		CheckBox view = new CheckBox(mContext);
		view.setText( data.getTagName() );
		// The id, name and key are stored on the view so onItemCheckedChange and the check-state
		// sync can read them back from the item.
		view.setTag(R.id.product_tag_id, data.getTagId());
		view.setTag(R.id.product_tag_name, data.getTagName());
		view.setTag(R.id.product_tag_key, data.getTagKey());
		view.setTextColor(textColor);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		// A transparent button drawable hides the check mark, so the checked state shows only
		// through the background and the text color state list.
		view.setButtonDrawable(R.color.transparent);
		view.setBackgroundResource(R.drawable.selector_bg_tagitem);
		view.setLayoutParams( itemLayoutParams );
		view.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
		return view;
	}

	private boolean refreshTagCount(ArrayList<ProductTag> tags) {// adds views for new tags and removes views of tags no longer present
		// Returning false tells refreshTagNavigationHeader there is nothing to compare against, so
		// it builds the header from scratch.
		if(null == mViews || mViews.isEmpty()){
			return false;
		}
		// Starts as a copy of every tracked view, and each tag still present is taken out, so what
		// remains belongs to tags missing from the new list. Example: tracked {1,2} and new tags
		// [2,3] leave {1} to remove and add a view for 3.
		HashMap<Integer, View> viewNeedRemoved = new HashMap<Integer, View>();
		viewNeedRemoved.putAll(mViews);
		for (ProductTag data : tags) {
			final int tagId = data.getTagId();
            if(!mViews.containsKey(tagId)){
                CheckBox view = generateItemView(data);
                mTagNavigationWrapLayout.addItemView(view);
                mViews.put((Integer) view.getTag(R.id.product_tag_id), view);
            }else {
                viewNeedRemoved.remove(tagId);
            }
		}
		
		for(Map.Entry<Integer, View> view : viewNeedRemoved.entrySet()){
		    mViews.remove(view.getKey());
		    mTagNavigationWrapLayout.removeItemView(view.getValue());
		}
		return true;
	}

	public void addSelectedTagIds(String ids) {
		// Null or empty input adds nothing.
		if (TextUtils.isEmpty(ids)) {
			return;
		}
		if (mSelectedTagIds == null) {
			mSelectedTagIds = new ArrayList<String>();
		}
		// A comma list such as "3,12" adds "3" and "12" separately; a single id is added as is.
		if (ids.contains(",")) {
			String[] idArr = ids.split(",");
			for (String id : idArr) {
				mSelectedTagIds.add(id);
			}
		} else {
			mSelectedTagIds.add(ids);
		}
	}

	public void addTagNavigationHeader(ArrayList<ProductTag> tags) {
		// An empty or null list only hides the header, leaving the old items in place.
		if (tags == null || tags.isEmpty()) {
			hideTagNavigationHeader();
			return;
		}
		
		mTagNavigationWrapLayout.removeAllViews();
		mTagNavigationWrapLayout.setOnItemCheckedChangeListener(this);
		
		boolean isNeedStoreView = true;
		
		if(null == mViews || mViews.isEmpty()){
            mViews = new WeakHashMap<Integer, View>();
        }else {
            isNeedStoreView = false;
            mViews.clear();
        }

		for (ProductTag data : tags) {
			CheckBox view = generateItemView(data);
			mTagNavigationWrapLayout.addItemView(view);
			if (isNeedStoreView) {
				mViews.put((Integer) view.getTag(R.id.product_tag_id), view);
			}
		}
		
		// Puts the stored selection back on the freshly built items so tags chosen earlier show as
		// checked.
		refreshItemSataus();
		mTagNavigationWrapLayout.setVisibility(View.VISIBLE);
	}

	public View getHeader() {
		return mTagHeaderParent;
	}

	public void hideTagNavigationHeader() {
		mTagNavigationWrapLayout.setVisibility(View.GONE);
	}

	public void initTagNavigationHeader(BaseWaterFallFragment fragment) {
		// The outer container gets the waterfall list's layout params because it becomes a header
		// view of that list.
		PLA_AbsListView.LayoutParams params = new PLA_AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mTagHeaderParent = new LinearLayout(mContext);
		mTagHeaderParent.setLayoutParams(params);
		
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mTagNavigationWrapLayout = new TagNavigationWrapLayout(mContext);
		mTagNavigationWrapLayout.setLayoutParams(params2);
		// Stays hidden until tags are added or refreshed.
		mTagNavigationWrapLayout.setVisibility(View.GONE);
		
		mTagHeaderParent.addView(mTagNavigationWrapLayout);
		fragment.addListHeaderView(mTagHeaderParent);
		Resources res = mContext.getResources();
		itemLayoutParams = new LinearLineWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		float marginSize = (float) res.getDimensionPixelSize(R.dimen.dip_size_24px);
		itemPadding = res.getDimensionPixelSize(R.dimen.dip_size_20px);
		textColor = res.getColorStateList(R.color.selector_color_tagitem);
		// Applied in sp units by generateItemView.
		textSize = 12f;
		
		int margin = (int) marginSize;
		itemLayoutParams.topMargin = margin;
		itemLayoutParams.leftMargin = margin;
		itemLayoutParams.rightMargin = margin;
	}

	public boolean isRefreshTags() {
		return mIsRefreshTags;
	}

	@Override
	public void onItemCheckedChange(Context context,
			CompoundButton buttonView, boolean isChecked) {
		// The integer tag id becomes a string, e.g. 12 becomes "12", to match the ids in
		// mSelectedTagIds.
		String tagId = buttonView.getTag(R.id.product_tag_id) + "";
		if (isChecked) {
			// Checking an item first drops the selected ids that have a shown item, so among shown
			// tags only the new one stays selected.
			unCheckedItems();
			mSelectedTagIds.add(tagId);
		} else {
			mSelectedTagIds.remove(tagId);
		}
		// Listeners receive the whole selection joined with commas, e.g. ids "3" and "12" become
		// "3,12".
		if(!mIsUnChecking && (null != mOnTagSelectedListener || null != mOnProductListTagSelectedListener)){
		  
		  StringBuilder sb = new StringBuilder();
		  for(int i = 0; i < mSelectedTagIds.size(); i++){
		      if (i > 0) {
	                sb.append(",");
	          }
	            sb.append(mSelectedTagIds.get(i));
		  }
		  
		  if(null != mOnTagSelectedListener){
		      mOnTagSelectedListener.onTagSelected(sb.toString());
		  }
          if(null != mOnProductListTagSelectedListener){
              // This listener gets the name of the item that changed, whether it was checked or
              // unchecked, before the joined ids.
              mOnProductListTagSelectedListener.onTagNameSelected(buttonView.getTag(R.id.product_tag_name) + "");
              mOnProductListTagSelectedListener.onTagSelected(sb.toString());
          }
          
          // Every item's check state is reset from the list, which unchecks the item whose id
          // unCheckedItems just dropped.
          if(null != mTagNavigationWrapLayout){
              ArrayList<View> views = mTagNavigationWrapLayout.getItemViews();
              if(null != views){
                  for(View view : views){
                      String id = view.getTag(R.id.product_tag_id) + "";
                      mTagNavigationWrapLayout.setChecked((CheckBox) view, mSelectedTagIds.contains(id));
                  }
              }
          }
		}
	}

	public void refreshItemSataus() {
		// An empty selection leaves the current check states as they are rather than clearing
		// them.
		if(null == mSelectedTagIds || mSelectedTagIds.isEmpty() || null == mTagNavigationWrapLayout){
			return;
		}
		ArrayList<View> views  = mTagNavigationWrapLayout.getItemViews();
		if(null != views){
			for(View view : views){
	            String id = view.getTag(R.id.product_tag_id) + "";
	            mTagNavigationWrapLayout.setChecked((CheckBox) view, mSelectedTagIds.contains(id));
	        }
		}
	}

	public void refreshTagNavigationHeader(ArrayList<ProductTag> tags) { // refresh the header LinearLayout layout
		if (tags == null || tags.isEmpty()) {
			hideTagNavigationHeader();
			return;
		}
		// With count refresh off, the existing items are kept and the header is only shown.
		if (shouldRefreshTagCount()) {
			boolean isValidRefresh = refreshTagCount(tags);
			if(!isValidRefresh){
			    addTagNavigationHeader(tags);
			    refreshItemSataus();
			}
		}
        mTagNavigationWrapLayout.setVisibility(View.VISIBLE);
	}

	public void setIsRefreshTags(boolean isRefreshTags) {
		mIsRefreshTags = isRefreshTags;
	}

	public void setOnProductListTagSelectedListener(
			OnProductListTagSelectedListener onTagSelectedListener) {
		this.mOnProductListTagSelectedListener = onTagSelectedListener;
	}
	
	public void setOnTagSelectedListener(OnTagSelectedListener onTagSelectedListener) {
        this.mOnTagSelectedListener = onTagSelectedListener;
    }
	
	

	public void setShouldRefreshTagCount(boolean shouldRefreshTagCount) {
		mShouldRefreshTagCount = shouldRefreshTagCount;
	}

	public boolean shouldRefreshTagCount() {
		return mShouldRefreshTagCount;
	}

	/**
	 * Removes from the selection every id that has a shown item, while ids without an item stay
	 * selected. Only the list changes, not the check boxes.
	 */
	public void unCheckedItems() {
	    if(null == mSelectedTagIds || mSelectedTagIds.isEmpty()){
	        return;
	    }
	    mIsUnChecking = true;
		ArrayList<String> li = new ArrayList<String>();
		// Loops over a copy because ids are removed from mSelectedTagIds inside the loop.
		li.addAll(mSelectedTagIds);
		
		for (String id : li) {
			if (mTagNavigationWrapLayout.getItemViewByTagId(id) instanceof CheckBox) {
				mSelectedTagIds.remove(id);
			}
		}
		mIsUnChecking = false;
	}
}
