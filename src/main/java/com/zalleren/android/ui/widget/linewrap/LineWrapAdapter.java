/*
 * Base adapter that fills a LineWrapView with item views and wires up item clicks.
 * notifyCustomListView binds the view, rebuilds its children from getCount() and getView(), then
 * re-attaches both click handlers and tags each child with its index. notifyDataSetChanged reruns
 * this on the bound view, so a view must be bound first.
 */
package com.zalleren.android.ui.widget.linewrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * LineWrapView 的 数据适配器，所有要用 LineWrapView 的地方，都必须要实现 该 Adapter
 */
public class LineWrapAdapter {
	private View mView;
	public AdapterView.OnItemLongClickListener itemLongClickListener;
	public AdapterView.OnItemClickListener itemClickListener;
	public LineWrapView.OnItemCancelClickListener itemCancelClickListener;
	private ViewGroup mViewGroup;
	public LineWrapView lineWrapView;

	/**
	 * One instance is shared by all children. The position comes from the child's index tag, the
	 * parent argument is null, and the id argument receives getCount().
	 */
	private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			AdapterView.OnItemClickListener listener = itemClickListener;
			if (listener != null) {
				listener.onItemClick(null, v, (Integer) v.getTag(), getCount());
			}
		}
	};

	private final void getAllView() {
		lineWrapView.removeAllViews();
		int count = getCount();
		for (int i = 0; i < count; i++) {
			View convertView = getView(i, mView, mViewGroup);
			lineWrapView.addView(convertView, i);
		}
	}

	public int getCount () {
		return 0;
	}

	public Object getItem (int position) {
		return null;
	}

	public long getItemId (int position) {
		return position;
	}

	public AdapterView.OnItemClickListener getItemClickListener () {
		return itemClickListener;
	}

	public View getView (int position , View convertView , ViewGroup parent) {
		return null;
	}

	/**
	 * Freshly added children carry no handlers or tags, so both listeners must be applied again
	 * after getAllView.
	 */
	public void notifyCustomListView (LineWrapView lineWrapView) {
		this.lineWrapView = lineWrapView;
		lineWrapView.removeAllViews();
		getAllView();
		setOnItemClickListener(itemClickListener);
		setOnItemLongClickListener(itemLongClickListener);
	}

	public void notifyDataSetChanged () {
		notifyDataSetChanged(true);
	}

	/**
	 * The flag is static, so it affects every LineWrapView; true makes the next layout schedule
	 * one delayed rebuild.
	 */
	public void notifyDataSetChanged (boolean addChildType) {
		LineWrapView.setAddChildType(addChildType);
		notifyCustomListView(this.lineWrapView);
	}

	public void setOnItemCancelClickListener (LineWrapView.OnItemCancelClickListener listener) {
		itemCancelClickListener = listener;
	}

	/**
	 * lineWrapView is read unchecked, so this needs a prior notifyCustomListView. Only the
	 * children present now get the handler.
	 */
	public void setOnItemClickListener (AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
		int count = lineWrapView.getChildCount();
		for (int i = 0; i < count; i++) {
			View itemView = lineWrapView.getChildAt(i);
			itemView.setTag(i);
			itemView.setOnClickListener(mOnClickListener);
		}
	}

	public void setOnItemLongClickListener (AdapterView.OnItemLongClickListener listener) {
		itemLongClickListener = listener;
		int count = lineWrapView.getChildCount();
		for (int i = 0; i < count; i++) {
			View itemView = lineWrapView.getChildAt(i);
			itemView.setTag(i);
			// The listener is read at press time. With none set, this returns false, so the long
			// press is not consumed.
			itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick (View v) {
					AdapterView.OnItemLongClickListener listener = itemLongClickListener;
					if (listener != null) {
						return listener.onItemLongClick(null, v, (Integer) v.getTag(), 0);
					}
					return false;
				}
			});
		}
	}
}
