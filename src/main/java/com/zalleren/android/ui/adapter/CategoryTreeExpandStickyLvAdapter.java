/*
 * Drives a sticky-header list in which each position is one top-level category: the header row
 * shows its name, count, icon and arrow. The body row holds a nested ListView of its second-level
 * categories, backed by CategoryTreeExpandItemAdapter. At most one position is expanded at a time,
 * tracked by mExpandSectionIndex. getView opens or hides that position's child list, and
 * getHeaderView styles its header and caches the header's arrow, background and divider views.
 * closeExpandView and restoreExpandView later restyle the header through those cached references
 * and then drop them. Child-list clicks are routed through this adapter to a single registered
 * listener, and each section maps one-to-one onto a position.
 */
package com.zalleren.android.ui.adapter;

import app.text.PathStringHelpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.facebook.ViewLogHelpers;
import com.zalleren.android.R;
import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryTreeBean;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.ui.widget.slideExpandablelistview.ExpandCollapseAnimation;
import com.zalleren.android.ui.widget.slideExpandablelistview.StickyExpandListView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersAdapter;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.BitSet;

public class CategoryTreeExpandStickyLvAdapter extends BaseAdapter implements AdapterView.OnItemClickListener,
        StickyListHeadersAdapter, SectionIndexer, StickyExpandListView.ExpandSections{
	private final Context mContext;
    private final ArrayList<CategoryTreeItem> mDataList;
    private final LayoutInflater mInflater;
    private final GlideImageLoader mImageLoader;
    /**
     * Only set by the bean constructor; while null, no header title is highlighted.
     */
    private CategoryTreeBean mCategoryTreeBean = null;

    /**
     * One bit per position, set when that position's child list is shown.
     */
    private final BitSet mOpenItems = new BitSet();
    /**
     * -1 means no section is expanded.
     */
    private int mExpandSectionIndex = -1;

    /**
     * Views of the currently expanded section, cached while it is bound so they can be restyled
     * later; cleared by closeExpandView, restoreExpandView, clearView and releaseResource.
     */
    private ListView mExpandListView;
    private ImageView mExpandNarrowIv;
    private View mExpandHeaderView;
    private View mSplitLineView;
    /**
     * Measured child-list height per position, used as the target height of animateView.
     */
    private final SparseIntArray viewHeights = new SparseIntArray(10);

    private AdapterView.OnItemClickListener mOnItemClickListener;
    
    public static class itemViewHolder{
    	private ListView mChildListView;

    	private itemViewHolder(){}
    }
    
    public static class headerViewHolder{
    	private TextView mTitleTv;
    	private TextView mCountTv;
    	private ImageView mIconIv;
    	private ImageView mNarrowIv;
    	private View mBackgroundView;
    	private View mSplitLineView;

    	private headerViewHolder(){}
    }

    public CategoryTreeExpandStickyLvAdapter(Context context, ArrayList<CategoryTreeItem> datalist) {
        mContext = context;
        mDataList = datalist;
        mInflater = LayoutInflater.from(context);
        mImageLoader = new GlideImageLoader(context, R.drawable.latest);
    }

    /**
     * Estimates rather than measures: every child row is assumed to have the first-menu item
     * height, plus one divider between each pair of rows. For example, 4 rows of 48px with a 1px
     * divider give 4*48 + 3*1 = 195. Returns -1 when the list has no adapter.
     */
    private int getListViewHeightBasedOnChild(ListView listView) {
        BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
        if (adapter == null) {
            return -1;
        }
        int count = adapter.getCount();
        int allItemHeight = (int) (mContext.getResources().getDimension(R.dimen.category_first_menu_item_height) * count);

        return (count-1) * listView.getDividerHeight() + allItemHeight;
    }

    /**
     * Shows or hides the expand item view according to its open state.
     */
    private void updateExpandableView(View view, final int position) {
        if (mOpenItems.get(position)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Animates the view from startHeight to the stored height of the item,
     * or stops an animation that is still running.
     */
    public void animateView(final View v, final int startHeight, final int position) {
        Animation a = v.getAnimation();
        if (a != null && a.hasStarted() && !a.hasEnded()) {
            v.clearAnimation();
        } else {
            // Animates toward the stored height for this position, or toward 0 if none was ever
            // recorded; runs for 500 ms with an ease-in-out curve.
            Animation anim = new ExpandCollapseAnimation(v, startHeight, viewHeights.get(position, 0));
            anim.setDuration(500);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            v.startAnimation(anim);
        }
    }

    /**
     * Drops the cached views without restyling them; unlike releaseResource, it keeps the open
     * bits and measured heights.
     */
    public void clearView() {
        mExpandListView = null;
        mExpandNarrowIv = null;
        mExpandHeaderView = null;
        mSplitLineView = null;
    }

    /**
     * close expand view
     */
    public void closeExpandView(final int position) {
        // Resets the index even when no views are cached, so the next binds draw every section
        // collapsed.
        mExpandSectionIndex = -1;

        if (mExpandListView != null) {
            // The open bit is cleared only when a child list is cached for the section; otherwise
            // the bit stays until getView rebinds that position.
            mOpenItems.set(position, false);
            updateExpandableView(mExpandListView, position);
            mExpandListView = null;
        }

        if (mExpandNarrowIv != null) {
            mExpandNarrowIv.setImageResource(R.drawable.categories_list_narrow_down);
            mExpandNarrowIv = null;
        }
        if (mExpandHeaderView != null) {
            mExpandHeaderView.setBackgroundResource(R.drawable.search_bar);
            mExpandHeaderView = null;
        }
        if (mSplitLineView != null) {
            mSplitLineView.setVisibility(View.VISIBLE);
            mSplitLineView = null;
        }
    }

    @Override
    public int getCount() {
        return (mDataList == null) ? 0 : mDataList.size();
    }

    public int getExpandSectionIndex() {
        return mExpandSectionIndex;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
    	headerViewHolder headerviewholder;
    	View view;
    	if(convertView == null){
    		headerviewholder = new headerViewHolder();
    		view = mInflater.inflate(R.layout.category_menu_list_item, null);
    		headerviewholder.mTitleTv = (TextView)view.findViewById(R.id.category_first_menun_item_title);
    		headerviewholder.mCountTv = (TextView)view.findViewById(R.id.category_first_menun_item_count);
    		headerviewholder.mIconIv = (ImageView)view.findViewById(R.id.category_first_menun_item_icon_iv);
    		headerviewholder.mNarrowIv = (ImageView)view.findViewById(R.id.category_first_menun_narrow);
    		headerviewholder.mBackgroundView = view.findViewById(R.id.category_first_menun_item_bg);
    		headerviewholder.mSplitLineView = view.findViewById(R.id.category_first_menun_item_line);
            headerviewholder.mTitleTv.getPaint().setFakeBoldText(true);
            view.setTag(headerviewholder);
    	}else{
    		view = convertView;
    		headerviewholder = (headerViewHolder)view.getTag();
    	}
    	
    	
    	// The sticky list can leave a recycled header invisible, so it is made visible again
    	// before it is reused.
    	if(view.getVisibility() == View.INVISIBLE){
    		view.setVisibility(View.VISIBLE);
    	}
    	
        CategoryTreeItem item = (CategoryTreeItem) getItem(position);
        if (item != null) {
        	headerviewholder.mTitleTv.setText(item.category_name);
        	if(!TextUtils.isEmpty(item.category_count)){
        		// The count is shown in parentheses, such as " (12)"; when the count is empty the
        		// text view is left untouched.
        		headerviewholder.mCountTv.setText(PathStringHelpers.newBuilderFrom(" (").append(item.category_count).append(")").toString());
        	}


			CategoryTreeItem definecurrentcategory = (mCategoryTreeBean != null) ? mCategoryTreeBean.current_select_treeitem : null;
			// Titles are highlighted by cid against the bean's current tree item; without a bean
			// or a selection, every title is black.
			if(definecurrentcategory != null && item.cid.equals(definecurrentcategory.cid)){
				ViewLogHelpers.setTextColorRes(mContext, R.color.littlered, headerviewholder.mTitleTv);
			}else{
				ViewLogHelpers.setTextColorRes(mContext, R.color.black, headerviewholder.mTitleTv);
			}

        	if(!TextUtils.isEmpty(item.category_icon)){
        		mImageLoader.loadImage(item.category_icon, headerviewholder.mIconIv);
        	}else{
				// Without an icon URL, only these two category names get a built-in icon; any
				// other name keeps whatever image the view already had.
				if(item.category_name.equals("Flash Sale")) {
					headerviewholder.mIconIv.setImageResource(R.drawable.flashsaleicon);
				} else if(item.category_name.equals("Premium Brands")) {
					headerviewholder.mIconIv.setImageResource(R.drawable.preniumbrandsicon);
				}
        	}
        	// The expand arrow is shown only when there are second-level items to open.
        	if(item.mSecondMenuList.size() == 0){
        		headerviewholder.mNarrowIv.setVisibility(View.GONE);
        	}else {
				headerviewholder.mNarrowIv.setVisibility(View.VISIBLE);
			}
        }
        if (mExpandSectionIndex == position) {
            // Open styling is applied only while no arrow is cached, so only the first header
            // bound for the expanded section after the references were cleared gets restyled and
            // cached.
            if (mExpandNarrowIv == null) {
            	headerviewholder.mSplitLineView.setVisibility(View.GONE);
            	headerviewholder.mBackgroundView.setBackgroundResource(R.drawable.categories_list_bg);
            	headerviewholder.mNarrowIv.setImageResource(R.drawable.categories_list_narrow_up);

                mExpandNarrowIv = headerviewholder.mNarrowIv;
                mExpandHeaderView = headerviewholder.mBackgroundView;
                mSplitLineView = headerviewholder.mSplitLineView;
            }
        } else {
        	// Any position other than the expanded one is reset to collapsed styling, undoing open
        	// styling left on a recycled header.
        	headerviewholder.mSplitLineView.setVisibility(View.VISIBLE);
        	headerviewholder.mBackgroundView.setBackgroundResource(R.drawable.search_bar);
        	headerviewholder.mNarrowIv.setImageResource(R.drawable.categories_list_narrow_down);
        }

        return view;
    }

    @Override
    public Object getItem(int position) {
        if (mDataList == null) {
            return null;
        }
        // Out-of-range positions give null instead of throwing, so callers can probe any index.
        return (position < 0 || position >= mDataList.size()) ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
    	// Sections and positions are the same number, so each top-level category is its own
    	// section.
    	return section;
    }

    @Override
    public int getSectionForPosition(int position) {
    	return position;
    }
    
    public int getSectionStart(int position){
    	// Since both mappings are the identity, this returns the position unchanged.
    	return getPositionForSection(getSectionForPosition(position));
    }
    @SuppressLint("InflateParams")
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	itemViewHolder viewholer;
    	
        View view;
        
        if(convertView == null){
            viewholer = new itemViewHolder();
        	view = mInflater.inflate(R.layout.category_menu_expand, null);
        	viewholer.mChildListView = (ListView)view.findViewById(R.id.category_expand_menu_lv);
            view.setTag(viewholer);
        }else{
        	viewholer = (itemViewHolder)convertView.getTag();
        	view = convertView;
        }
        
        CategoryTreeItem item = (CategoryTreeItem) getItem(position);
        if (item != null) {
        	ArrayList<Category> datalist = item.mSecondMenuList;
        	// A fresh child adapter is built on every bind, so the nested list always reflects
        	// this position's current second-level list.
        	CategoryTreeExpandItemAdapter mItemAdapter = new CategoryTreeExpandItemAdapter(mContext, datalist);
        	viewholer.mChildListView.setAdapter(mItemAdapter);
        	// Child clicks reach this adapter's onItemClick, which forwards them to the registered
        	// listener.
        	viewholer.mChildListView.setOnItemClickListener(this);
        }

        // Height is measured once per position and reused; a stored -1 (no adapter at measure
        // time) is re-measured on the next bind because it matches the sentinel.
        if (viewHeights.get(position, -1) == -1) {
            int startHeight = getListViewHeightBasedOnChild(viewholer.mChildListView);
            viewHeights.put(position, startHeight);
        }
        
        if (mExpandSectionIndex == position) {
            mOpenItems.set(position, true);
            // Cached so closeExpandView can hide this list without a rebind.
            mExpandListView = viewholer.mChildListView;
        } else {
            mOpenItems.set(position, false);
        }
        
        // Visibility is applied on every bind, because a recycled view may still show the state of
        // another position.
        updateExpandableView(viewholer.mChildListView, position);
        return view;
    }
    
    /**
     * Reflects the last getView or closeExpandView for this position, not mExpandSectionIndex
     * directly.
     */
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
     * Also forgets the open bits and measured heights, but keeps mExpandSectionIndex, so the next
     * binds re-measure and reopen the same section.
     */
    public void releaseResource() {
        mExpandNarrowIv = null;
        mExpandListView = null;
        mExpandHeaderView = null;
        mSplitLineView = null;
        mOpenItems.clear();
        viewHeights.clear();
    }

    /**
     * Reapplies open styling to the cached header views and then drops them, so the next
     * getHeaderView for that section caches fresh views and styles them again.
     */
    public void restoreExpandView() {
        if (mExpandSectionIndex == -1) {
            return;
        }

        if (mExpandNarrowIv != null) {
            mExpandNarrowIv.setImageResource(R.drawable.categories_list_narrow_up);
            mExpandNarrowIv = null;
        }
        if (mExpandHeaderView != null) {
            mExpandHeaderView.setBackgroundResource(R.drawable.categories_list_bg);
            mExpandHeaderView = null;
        }
        if (mSplitLineView != null) {
            mSplitLineView.setVisibility(View.GONE);
            mSplitLineView = null;
        }
    }

    /**
     * Takes effect only on the next bind; no views are restyled here.
     */
    public void setExpandSectionIndex(int index) {
        mExpandSectionIndex = index;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    
	@Override
	public long getHeaderId(int position) {
		// Each position gets its own header id, so every category row is a separate sticky header.
		return position;
	}

	/**
	 * The bean must be non-null: its mSecondMenuList is the top-level list here, and the bean
	 * itself supplies the header highlight.
	 */
	public CategoryTreeExpandStickyLvAdapter(Context context,
			CategoryTreeBean categorytreebean) {
		mContext = context;
		mCategoryTreeBean = categorytreebean;
        mDataList = categorytreebean.mSecondMenuList;
        mInflater = LayoutInflater.from(context);
        mImageLoader = new GlideImageLoader(context, R.drawable.latest);
	}
	
}
