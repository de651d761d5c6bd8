/*
 * Shows the category tree as a sticky-header expandable list and routes taps to category, deals or
 * product-list screens. onCreate builds the listeners, onCreateView binds them and the shared
 * categoryItems list through initView, and onViewCreated requests categories only while that list
 * is empty. A successful reply goes through refreshFirstMenuCategory, which filters out cids
 * containing "-", refills categoryItems in place and toggles the loading, no-result and list
 * views; an exception during handling reloads while mRetryCount is below 2 and then shows the
 * error view.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.zalleren.android.R;
import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.VelaHomeCategoryTreeBean;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.HomepageCategoriesRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.CategoryTreeExpandItemAdapter;
import com.zalleren.android.ui.adapter.CategoryTreeExpandStickyLvAdapter;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.slideExpandablelistview.CategoryStickyExpandListView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;

import java.util.ArrayList;

public class CategoryMainFragment extends HomeBaseFragment{
	public LoadingInfoView mLoadingInfoView;
	public View mNoResultView;
	/**
	 * Shared by reference with treeAdapter, so updates must clear and refill this instance rather
	 * than replace it.
	 */
	public ArrayList<CategoryTreeItem> categoryItems = new ArrayList<CategoryTreeItem>();
	public CategoryTreeExpandStickyLvAdapter treeAdapter;
	public CategoryStickyExpandListView expandListView;

	/**
	 * Writes the views directly, so it only works after initView; it always issues the same
	 * request, and the reply comes back through onSuccess or onFailure.
	 */
	public void loadCategories() {
		mLoadingInfoView.setVisibility(View.VISIBLE);
		mLoadingInfoView.showLoading();
		mNoResultView.setVisibility(View.GONE);

		expandListView.setVisibility(View.GONE);
		HomepageCategoriesRequest category = new HomepageCategoriesRequest(this);
		// Sets a cache of 2 through setHoursCache, then requests root id "0" with a second
		// argument of 2.
		category.setHoursCache(2);
		category.get("0", 2);
	}


	/*
	 * (non-Javadoc)
	 * @see com.zalleren.android.ui.fragment.HomeBaseFragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Listeners are built before onCreateView so initView never registers null fields.
		createListener();

	}

	/**
	 * CategoryTreeItem item click listener
	 */
	public AdapterView.OnItemClickListener mOnCategoryTreeItemClickLsn;

	/**
	 * Header click listener
	 */
	public StickyListHeadersListView.OnHeaderClickListener mOnHeaderClickListener;


	private void createListener(){

		// Handed to mLoadingInfoView; retrying from the error view reruns loadCategories.
		mRefreshListener = new LoadingInfoView.RefreshListener(){

			@Override
			public void onRefresh(){


				loadCategories();
			}
		};

		mOnCategoryTreeItemClickLsn = new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id){

				// the adapter data is of Category type

				BaseAdapter adapter = (BaseAdapter) parent.getAdapter();
				// Ignores taps from adapters other than CategoryTreeExpandItemAdapter and
				// positions outside the returned data.
				if(adapter instanceof CategoryTreeExpandItemAdapter){
					ArrayList<Category> data = ((CategoryTreeExpandItemAdapter) adapter).getAllData();

					if(null != data && data.size() > 0 && position >= 0 && position < data.size()){

						Category category = data.get(position);
						if(null != category){

							// Null or any value other than "False" (ignoring case) opens the
							// category screen; "False" opens the flat product list.
							if (!"False".equalsIgnoreCase(category.is_parent)) {
								ProductListActivity.Companion.openCategoryActivity(category.cid, CategoryMainFragment.this.mContext,category.category_name);
							} else{
								skipToProductList(category);
							}

						}

					}
				}
			}
		};

		mOnHeaderClickListener = new StickyListHeadersListView.OnHeaderClickListener(){

			@Override
			public void onHeaderClick(StickyListHeadersListView stickyListHeadersListView, View headerView, int itemPosition, long headerId, boolean currentlySticky){

				if(null != expandListView){

					// itemPosition maps back to the header's CategoryTreeItem in the list's data.
					CategoryTreeItem item = (CategoryTreeItem) expandListView.getItemAtPosition(itemPosition);

					// has second menu should expand the the item
					// else should go to product listing
					if(item.mSecondMenuList.size() > 0){

						// A header that has children only expands or collapses.
						expandListView.performExpandToggleViewClick(stickyListHeadersListView, headerView, itemPosition);
					}
					// has not second menu
					// should enter the product listing page
					else{


						// These two fixed cids open DealsActivity, passing the name as the "title"
						// extra.
						if(("6829".equals(item.cid)) || ("9359".equals(item.cid))) {


							Intent i = new Intent(CategoryMainFragment.this.mContext, DealsActivity.class);
							i.putExtra("title", item.category_name);
							startActivity(i);
						} else {

							ProductListActivity.Companion.openCategoryActivity(item.cid, CategoryMainFragment.this.mContext,item.category_name);
						}
					}

				}
			}
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.category_menu_list, container, false);
		initView(view);

		// Only a RootActivity host is asked to offset content under its title bar.
		if(this.mContext instanceof RootActivity){

			((RootActivity) this.mContext).setFrgContentMarginTopTitleBarHeight();
		}

		return view;
	}

	@Override
	public void onDestroy(){

		// Clearing categoryItems also empties the adapter's data, since both share the list.
		mRefreshListener = null;
		mOnCategoryTreeItemClickLsn = null;
		mOnHeaderClickListener = null;

		categoryItems.clear();
		// release adapter resource
		if(null != treeAdapter){
			treeAdapter.releaseResource();
		}

		super.onDestroy();
	}

	@Override
	public void onDestroyView(){

		super.onDestroyView();
	}

	@Override
	public void onFailure(RequestType requestType, Object rlt){

		// Null and empty messages are both passed on as null.
		String error = (String) rlt;
		if(TextUtils.isEmpty(error)){
			showErrorView(null);
		}else{
			showErrorView(error);
		}

	}

	@Override
	public void onResume(){

		super.onResume();
	}

	@Override
	public void onSuccess(RequestType requestType, Object rlt){

		try{
			// Only the homepage-categories reply is handled; any other type, or a reply of the
			// wrong class, counts as success without touching the views.
			switch(requestType){
				case TYPE_VELAHOMEPAGECATEGORIES_GET:
					if(rlt instanceof VelaHomeCategoryTreeBean){
						refreshFirstMenuCategory((VelaHomeCategoryTreeBean) rlt);
					}
					break;
			}
			// Reached only without an exception, giving the next failure a fresh retry budget.
			mRetryCount = 0;
		}catch(Exception e){
			// Starting from 0, two failures each trigger a reload, and the third resets the count
			// and shows the error view.
			if(mRetryCount < 2){
				loadCategories();
				mRetryCount++;
			}else{
				mRetryCount = 0;
				onFailure(requestType, null);
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState){

		super.onViewCreated(view, savedInstanceState);

		// load categories only when there is no data yet
		if(categoryItems.size() == 0){
			// Skips the request when the fragment kept its data across a view rebuild.
			loadCategories();
		}
	}

	/**
	 * refresh the First-menu list data.
	 *
	 * @param categoryMenutBean to refresh first menu data
	 */
	public void refreshFirstMenuCategory(VelaHomeCategoryTreeBean categoryMenutBean){

		// A null or empty reply shows the no-result view and keeps the previous items.
		ArrayList<CategoryTreeItem> list = categoryMenutBean.mSecondMenuList;
		if(null != list && list.size() > 0){

			// clear old data
			categoryItems.clear();

			// drop categories whose cid contains "-"
			try {
				// Matches are collected first and removed in one removeAll, since removing during
				// the for-each would throw ConcurrentModificationException. Example: "7", "7-1",
				// "9" leave "7" and "9". A null item or cid throws before removeAll, leaving the
				// list unfiltered.
				ArrayList<CategoryTreeItem> removeList = new ArrayList<>();
				for (CategoryTreeItem categoryTreeItem : list) {
					if (categoryTreeItem.cid.contains("-")) {
						removeList.add(categoryTreeItem);
					}
				}
				list.removeAll(removeList);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Adds the bean's own filtered list, so the bean also loses the removed items.
			categoryItems.addAll(list);

			// notify data set change
			if (null != treeAdapter){

				treeAdapter.notifyDataSetChanged();
			}

			if(null != expandListView){

				// Jumps back to the first category after a refresh.
				expandListView.setSelection(0);

			}

			mLoadingInfoView.setVisibility(View.GONE);
			mNoResultView.setVisibility(View.GONE);
			expandListView.setVisibility(View.VISIBLE);
		}else{

			mLoadingInfoView.setVisibility(View.GONE);
			mNoResultView.setVisibility(View.VISIBLE);
			expandListView.setVisibility(View.GONE);
		}
	}




	/**
	 * @param view
	 * init view
	 */
	private void initView(View view){

		mNoResultView = view.findViewById(R.id.categort_menu_no_result);

		mLoadingInfoView = (LoadingInfoView) view.findViewById(R.id.categort_menu_loading);
		mLoadingInfoView.setRefreshListener(mRefreshListener);

		expandListView = (CategoryStickyExpandListView) view.findViewById(R.id.categort_menu_list_lv);

		// The adapter survives view rebuilds: built once over categoryItems, later restored, with
		// its open section passed back to the new list view.
		if(null == treeAdapter){

			treeAdapter = new CategoryTreeExpandStickyLvAdapter(this.mContext, categoryItems);
		}else{

			treeAdapter.restoreExpandView();
			expandListView.setExpandSectionIndex(treeAdapter.getExpandSectionIndex());
		}

		// Row taps go through the adapter; header taps go through the list view.
		treeAdapter.setOnItemClickListener(mOnCategoryTreeItemClickLsn);
		// set expandable list view adapter
		expandListView.setAdapter(treeAdapter);
		// set header view click listener
		expandListView.setOnHeaderClickListener(mOnHeaderClickListener);
	}

	/**
	 * RefreshListener start reload mRefreshListener
	 */
	public LoadingInfoView.RefreshListener mRefreshListener;

	/**
	 * when refresh failed , show this view
	 *
	 * @param errorDesc
	 */
	private void showErrorView(String errorDesc){

		// Shows the loading view in its error state so its refresh listener can retry.
		mLoadingInfoView.setVisibility(View.VISIBLE);
		mLoadingInfoView.showError(true);
		mNoResultView.setVisibility(View.GONE);

		expandListView.setVisibility(View.GONE);
	}

	/**
	 * skip to product list page
	 *
	 * @param category
	 */
	private void skipToProductList(Category category){

		// Targets the search package's ProductListActivity with cid, name, source tag
		// "category_type" and isNARROW false in the "data" extra.
		ProductListData data = new ProductListData();
		data.mCId = category.cid;
		data.mTitle = category.category_name;
		data.mFromType = "category_type";
		data.isNARROW = false;
		Intent i = new Intent(this.mContext, com.zalleren.android.business.search.ProductListActivity.class);
		i.putExtra("data", data);
		startActivity(i);
	}
}
