/*
 * Backs a sticky-header list where each position is both a section header (category title, count
 * and arrow) and a body holding that category's subitems in a line-wrapping view, so section and
 * position are the same number. One section at a time is treated as expanded, chosen with
 * setExpandSectionIndex; binding that position records its header arrow, split line and body
 * holder so closeExpandView can collapse them later without a rebind. The BitSet mirrors which
 * positions were last bound as open, and clicks on subitems are forwarded to a listener set from
 * outside. clearView and releaseResource drop the recorded views, and releaseResource also drops
 * the context.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.ui.widget.linewrap.LineWrapView;
import com.zalleren.android.ui.widget.slideExpandablelistview.StickyExpandListView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.BitSet;

public class NarrowSearchExpandStickyLvAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, StickyListHeadersAdapter, SectionIndexer, StickyExpandListView.ExpandSections {

	private final ArrayList<NarrowCategory> mDataList;
	/**
	 * One bit per position, written in getView and cleared in closeExpandView; it reflects the
	 * last bind, not mExpandSectionIndex directly.
	 */
	private final BitSet mOpenItems = new BitSet();
	private ImageView mExpandNarrowIv;
	private itemViewHolder mExpandListView;
	private View mSplitLineView;
	/**
	 * -1 means no section is expanded.
	 */
	private int mExpandSectionIndex = -1;
	/**
	 * Filled with a default of 200 per bound position.
	 */
	private final SparseIntArray viewHeights = new SparseIntArray(10);
	private final LayoutInflater mInflater;
	private Context mContext;
	private AdapterView.OnItemClickListener mOnItemClickListener;

	public NarrowSearchExpandStickyLvAdapter(Context context, ArrayList<NarrowCategory> dataList) {
		mContext = context;
		mDataList = dataList;
		mInflater = LayoutInflater.from(mContext);
	}

	/**
	 * search item, expand listview height calculation formula
	 */
	private int getListViewHeightBasedOnChild(ListView listView) {
		// 获取ListView对应的Adapter
		BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
		if (listAdapter == null) {
			return -1;
		}
		// list height = dividers + child item's height * count
		int childItemCount = listAdapter.getCount();
		int totalHeight = (int) (childItemCount * mContext.getResources().getDimension(R.dimen.category_first_menu_item_height));
		totalHeight += listView.getDividerHeight() * (childItemCount - 1);
		return totalHeight;
	}

	/**
	 * The child list and both dividers are shown or hidden together according to the position's
	 * bit.
	 */
	private void updateExpandableView(final itemViewHolder expandItemView, int position) {
		boolean expanded = mOpenItems.get(position);

		if (expanded) {
			expandItemView.getChildListView(expandItemView).setVisibility(View.VISIBLE);
			expandItemView.getDividerAbove(expandItemView).setVisibility(View.VISIBLE);
			expandItemView.getDividerBelow(expandItemView).setVisibility(View.VISIBLE);
		} else {
			expandItemView.getChildListView(expandItemView).setVisibility(View.GONE);
			expandItemView.getDividerAbove(expandItemView).setVisibility(View.GONE);
			expandItemView.getDividerBelow(expandItemView).setVisibility(View.GONE);
		}

	}

	/**
	 * Forgets the recorded expanded views without changing their visibility.
	 */
	public void clearView() {
		mExpandListView = null;
		mExpandNarrowIv = null;
		mSplitLineView = null;
	}

	/**
	 * The index is reset even when no views were recorded; each recorded view is restored and then
	 * nulled so the next bind of an expanded section can record fresh ones.
	 */
	public void closeExpandView(int position) {
		mExpandSectionIndex = -1;
		if (mExpandListView != null) {
			mOpenItems.set(position, false);
			updateExpandableView(mExpandListView, position);
			mExpandListView = null;
		}
		if (mExpandNarrowIv != null) {
			mExpandNarrowIv.setImageResource(R.drawable.categories_list_narrow_down);
			mExpandNarrowIv = null;
		}
		if (mSplitLineView != null) {
			mSplitLineView.setVisibility(View.VISIBLE);
			mSplitLineView = null;
		}
	}

	@Override
	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	public int getExpandSectionIndex() {
		return mExpandSectionIndex;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {

		headerViewHolder holder;
		if (convertView == null) {
			holder = new headerViewHolder();
			convertView = mInflater.inflate(R.layout.narrow_search_list_item, null);
			holder.setTitleTv(holder, (TextView) convertView.findViewById(R.id.ns_item_title));
			holder.setCountTv(holder, (TextView) convertView.findViewById(R.id.ns_item_count));
			holder.setNarrowIv(holder, (ImageView) convertView.findViewById(R.id.category_first_menun_narrow));
			holder.setSplitLineView(holder, convertView.findViewById(R.id.category_first_menun_item_line));

			convertView.setTag(holder);
		} else {
			holder = (headerViewHolder) convertView.getTag();
		}

		// make a hidden header visible again
		if (convertView.getVisibility() == View.INVISIBLE) {
			convertView.setVisibility(View.VISIBLE);
		}

		NarrowCategory titleData = (NarrowCategory) getItem(position);
		if (titleData != null) {
			holder.getTitleTv(holder).setText(titleData.display_text);
			holder.getCountTv(holder).setText(titleData.count);
			// The count is shown only for selected categories.
			if (titleData.is_selected == true) {
				holder.getCountTv(holder).setVisibility(View.VISIBLE);
			} else {
				holder.getCountTv(holder).setVisibility(View.GONE);
			}
		}

		// The expanded section's header hides its split line and shows the hide arrow; only the
		// first header bound while none is recorded is kept for closeExpandView.
		if (mExpandSectionIndex == position) {
			holder.getSplitLineView(holder).setVisibility(View.GONE);
			holder.getNarrowIv(holder).setImageResource(R.drawable.arrow_hide);
			if (mExpandNarrowIv == null) {
				mExpandNarrowIv = holder.getNarrowIv(holder);
				mSplitLineView = holder.getSplitLineView(holder);
			}
		} else {
			holder.getSplitLineView(holder).setVisibility(View.VISIBLE);
			holder.getNarrowIv(holder).setImageResource(R.drawable.arrow_show);
		}

		return convertView;
	}

	@Override
	public Object getItem(int position) {
		if (mDataList == null) {
			return null;
		}
		if (position < 0 || position >= mDataList.size()) {
			return null;
		}
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Section and position are the same here, so this returns position itself, for example 4 gives
	 * 4.
	 */
	public int getSectionStart(int position) {
		int section = getSectionForPosition(position);
		return getPositionForSection(section);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// cache the child views in a tag to avoid repeated findViewById calls

		itemViewHolder holder;
		if (convertView == null) {
			holder = new itemViewHolder();
			convertView = mInflater.inflate(R.layout.narrow_search_item_layout, null);
			holder.setChildListView(holder, (LineWrapView) convertView.findViewById(R.id.narrow_item_list));
			holder.getChildListView(holder).setDividerWidth((int) mContext.getResources().getDimension(R.dimen.dip_size_30px));
			holder.getChildListView(holder).setDividerHeight((int) mContext.getResources().getDimension(R.dimen.dip_size_30px));
			holder.setDividerAbove(holder, convertView.findViewById(R.id.divider_ns_item_above));
			holder.setDividerBelow(holder, convertView.findViewById(R.id.divider_ns_item_below));
			convertView.setTag(holder);
		} else {
			holder = (itemViewHolder) convertView.getTag();
		}

		NarrowCategory narrowItem = (NarrowCategory) getItem(position);
		if (narrowItem != null) {
			ArrayList<NarrowCategory> subItemList = narrowItem.subItemList;

			// A new child adapter is built on every bind, and this adapter listens for subitem
			// clicks so it can forward them.
			NarrowSearchSubitemLineWrapAdapter childAdapter = new NarrowSearchSubitemLineWrapAdapter(mContext, subItemList);
			holder.getChildListView(holder).setAdapter(childAdapter);
			holder.getChildListView(holder).setOnItemClickListener(this);
		}

		// store a default height of 200 for positions without a saved height
		if (viewHeights.get(position, -1) == -1) {
			viewHeights.put(position, 200);
		}

		// mark the expanded section as open and remember its holder
		if (mExpandSectionIndex == position) {
			mOpenItems.set(position, true);
			if (mExpandListView == null) {
				mExpandListView = holder;

			}
		} else {
			mOpenItems.set(position, false);
		}

		// Runs after the bit is updated so a recycled body shows the state of its new position.
		updateExpandableView(holder, position);

		return convertView;
	}

	public boolean isHeaderExpand(int position) {
		return mOpenItems.get(position);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (mOnItemClickListener != null) {
			mOnItemClickListener.onItemClick(parent, view, position, id);
		}
	}

	/**
	 * After this, getView and getListViewHeightBasedOnChild must not be called, since both read
	 * mContext.
	 */
	public void releaseResource() {
		if (mContext != null) {
			mContext = null;
		}
		mExpandNarrowIv = null;
		mExpandListView = null;
		mSplitLineView = null;
		mOpenItems.clear();
		viewHeights.clear();
	}

	/**
	 * Only stores the index; views change when rows are next bound.
	 */
	public void setExpandSectionIndex(int expandSectionIndex) {
		mExpandSectionIndex = expandSectionIndex;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	@Override
	public long getHeaderId(int position) {
		// Each position has its own header id, so every row starts a new sticky section.
		return position;
	}

	@Override
	public int getSectionForPosition(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		return section;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
	
	/**
	 * Container for expand item-views.
	 */
	public static class itemViewHolder {
		private View mDividerAbove;
		private LineWrapView mChildListView;
		private View mDivierBelow;

		public static LineWrapView getChildListView(itemViewHolder holder) {
			return holder.mChildListView;
		}

		public static LineWrapView setChildListView(itemViewHolder holder, LineWrapView mChildListView) {
			holder.mChildListView = mChildListView;
			return holder.mChildListView;
		}

		public static View getDividerAbove(itemViewHolder holder) {
			return holder.mDividerAbove;
		}

		public static View setDividerAbove(itemViewHolder holder, View mDividerAbove) {
			holder.mDividerAbove = mDividerAbove;
			return holder.mDividerAbove;
		}

		public static View getDividerBelow(itemViewHolder holder) {
			return holder.mDivierBelow;
		}

		public static View setDividerBelow(itemViewHolder holder, View mDivierBelow) {
			holder.mDivierBelow = mDivierBelow;
			return holder.mDivierBelow;
		}
	}

	/**
	 * Container for header views.
	 */
	public static class headerViewHolder {
		private TextView titleTv;
		private TextView countTv;
		private ImageView narrowIv;
		private View splitLineView;

		public static TextView getTitleTv(headerViewHolder holder) {
			return holder.titleTv;
		}

		public static TextView setTitleTv(headerViewHolder holder, TextView titleTv) {
			holder.titleTv = titleTv;
			return holder.titleTv;
		}

		public static TextView getCountTv(headerViewHolder holder) {
			return holder.countTv;
		}

		public static TextView setCountTv(headerViewHolder holder, TextView countTv) {
			holder.countTv = countTv;
			return holder.countTv;
		}

		public static ImageView getNarrowIv(headerViewHolder holder) {
			return holder.narrowIv;
		}

		public static ImageView setNarrowIv(headerViewHolder holder, ImageView narrowIv) {
			holder.narrowIv = narrowIv;
			return holder.narrowIv;
		}
		
		public static View getSplitLineView(headerViewHolder holder) {
			return holder.splitLineView;
		}

		public static View setSplitLineView(headerViewHolder holder, View splitLineView) {
			holder.splitLineView = splitLineView;
			return holder.splitLineView;
		}

	}
}
