/*
 * Lays out tag check boxes and relays their check changes to one outside listener. addItemView
 * adds each box as a child and also records it, so lookup by tag id and removal work on that list.
 * Each box reports to this layout, which forwards the change with the stored context. setChecked
 * changes a box without reporting it, and detaching from the window drops both the list and the
 * listener.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.LinearLineWrapLayout;

import java.util.ArrayList;

public class TagNavigationWrapLayout extends LinearLineWrapLayout implements CompoundButton.OnCheckedChangeListener{
	private ArrayList<View> mItemViews;
	private Context mContext;
	public OnItemCheckedChangeListener itemCheckedChangeListener;

	public TagNavigationWrapLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	public TagNavigationWrapLayout(Context context) {
		super(context);
		this.initViews(context);
	}

	private void initViews(Context context){
		mContext = context;
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Runs on detach; afterwards the list is empty and no listener is set, so a reattached layout
	 * reports nothing until setOnItemCheckedChangeListener is called again.
	 */
	private void recycle(){
		if(this.mItemViews != null){
			for(View view : this.mItemViews){
				view.setOnClickListener(null);
			}
			this.mItemViews.clear();
		}

		if(this.itemCheckedChangeListener != null){
			this.itemCheckedChangeListener = null;
		}
	}

	/**
	 * A null box is ignored; the list is created lazily, so getItemViews returns null until the
	 * first add.
	 */
	public void addItemView(CheckBox view){
		if(view != null){
			if(this.mItemViews == null){
				this.mItemViews = new ArrayList<View>();
			}
			this.mItemViews.add(view);
			view.setOnCheckedChangeListener(this);
			this.addView(view);
		}
	}

	/**
	 * Compares the text form of each box's product_tag_id tag, so a box with no tag matches only
	 * the string "null"; the first match wins, and an empty id returns null.
	 */
	public View getItemViewByTagId(String tagId){
		if(!TextUtils.isEmpty(tagId) && (this.mItemViews != null && !this.mItemViews.isEmpty())){
			for(View view : this.mItemViews){
				if(tagId.equals(String.valueOf(view.getTag(R.id.product_tag_id)))){
					return view;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the field itself, so changes made by callers also change what lookups and removal
	 * see.
	 */
	public ArrayList<View> getItemViews(){
		return this.mItemViews;
	}

	@Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
	    if(this.itemCheckedChangeListener != null){
	    	this.itemCheckedChangeListener.onItemCheckedChange(mContext, button, isChecked);
	    }
    }

	@Override
    public void onDetachedFromWindow() {
	    super.onDetachedFromWindow();
	    this.recycle();
    }

	public void removeItemView(View view){
		if(view != null && this.mItemViews != null){
			this.mItemViews.remove(view);
			removeView(view);
		}
	}

	/**
	 * Unhooks this layout around the change so that a programmatic check never reaches
	 * itemCheckedChangeListener.
	 */
	public void setChecked(CheckBox checkBox, boolean isChecked){
		if(checkBox != null){
			checkBox.setOnCheckedChangeListener(null);
			checkBox.setChecked(isChecked);
			checkBox.setOnCheckedChangeListener(this);
		}
	}

	public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener listener){
		itemCheckedChangeListener = listener;
	}

	public interface OnItemCheckedChangeListener{
		public void onItemCheckedChange(Context mContext, CompoundButton childView, boolean isChecked);
	}
}
