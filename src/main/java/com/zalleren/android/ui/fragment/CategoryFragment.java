/*
 * Shows a category menu as a sticky-header expandable list and sends taps to listing screens.
 * onCreate builds the listeners, onCreateView hands them and the shared categoryItems list to the
 * views through initView, and onViewCreated starts loadCategories only while that list is empty.
 * The request answers through onSuccess or onFailure; onSuccess turns the reply into a
 * VelaHomeCategoryTreeBean for refreshFirstMenuCategory, which drops items whose cid contains "-",
 * refills categoryItems in place and switches among the loading, no-result and list views. An
 * exception while handling a reply reloads while mRetryCount is below 2, then falls back to the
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
import com.zalleren.android.business.search.SearchActivity;
import com.zalleren.android.config.FlavorsHelper;
import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.VelaHomeCategoryTreeBean;
import com.zalleren.android.model.VelaOnlineCategoryMenu;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.HomepageCategoriesRequest;
import com.zalleren.android.request.category.VelaSecondCategoryGet;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.CategoryTreeExpandItemAdapter;
import com.zalleren.android.ui.adapter.CategoryTreeExpandStickyLvAdapter;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.slideExpandablelistview.CategoryStickyExpandListView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;

import java.util.ArrayList;

public class CategoryFragment extends HomeBaseFragment{
	public LoadingInfoView mLoadingInfoView;
	public View mNoResultView;
	/**
	 * The adapter is built over this exact instance in initView, so it must be cleared and
	 * refilled in place; assigning a new list would leave the adapter showing the old one.
	 */
	public ArrayList<CategoryTreeItem> categoryItems = new ArrayList<CategoryTreeItem>();
	public CategoryTreeExpandStickyLvAdapter treeAdapter;
	public CategoryStickyExpandListView expandListView;

	/**
	 * Touches the views through showLoadingView, so it must run after initView has bound them; the
	 * fragment is passed as the request callback, so the result arrives later in onSuccess or
	 * onFailure.
	 */
	public void loadCategories() {
		showLoadingView();
		if (FlavorsHelper.isAdor()) {
			// The flavor branch asks for one fixed category id through a different request class;
			// its reply is the online-menu type handled in onSuccess.
			new VelaSecondCategoryGet(this).get("1180");
		} else {
			HomepageCategoriesRequest category = new HomepageCategoriesRequest(this);
			// The default branch sets a cache of 2 through setHoursCache, then requests the root
			// id "0" with a second argument of 2.
			category.setHoursCache(2);
			category.get("0", 2);
		}
	}


	/*
	 * (non-Javadoc)
	 * @see com.zalleren.android.ui.fragment.HomeBaseFragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The listeners must exist before onCreateView, because initView registers these fields on
		// the views; creating them later would bind null listeners.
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

	/**
	 * Opens search; registered on the action bar's right button in initTitleBar.
	 */
	public LightNavActionBarWrapper.IRightButtonClickListener mRightButtonClickListener;

	private void createListener(){

		// Given to mLoadingInfoView in initView, so tapping retry in the error view reruns the
		// whole load.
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
				// Only rows backed by a CategoryTreeExpandItemAdapter carry Category data; taps in
				// any other adapter are ignored, as are positions outside the data bounds.
				if(adapter instanceof CategoryTreeExpandItemAdapter){
					ArrayList<Category> data = ((CategoryTreeExpandItemAdapter) adapter).getAllData();

					if(null != data && data.size() > 0 && position >= 0 && position < data.size()){

						Category category = data.get(position);
						if(null != category){

							// Any is_parent other than "False" in any case, null included, opens
							// the category screen; only values such as "False" or "false" go to
							// the flat product list.
							if (!"False".equalsIgnoreCase(category.is_parent)) {
								ProductListActivity.Companion.openCategoryActivity(category.cid, CategoryFragment.this.mContext,category.category_name);
							} else{
								skipToProductList(category);
							}

						}

					}
				}
			}
		};

		// Header taps come from the sticky list; itemPosition is mapped back to its
		// CategoryTreeItem through getItemAtPosition.
		mOnHeaderClickListener = new StickyListHeadersListView.OnHeaderClickListener(){

			@Override
			public void onHeaderClick(StickyListHeadersListView stickyListHeadersListView, View headerView, int itemPosition, long headerId, boolean currentlySticky){

				if(null != expandListView){

					CategoryTreeItem item = (CategoryTreeItem) expandListView.getItemAtPosition(itemPosition);

					// has second menu should expand the the item
					// else should go to product listing
					if(item.mSecondMenuList.size() > 0){

						// A header with children only toggles its expansion and opens no screen.
						expandListView.performExpandToggleViewClick(stickyListHeadersListView, headerView, itemPosition);
					}
					// has not second menu
					// should enter the product listing page
					else{


						// These two fixed cids open DealsActivity with the name in the "title"
						// extra instead of the category listing.
						if(("6829".equals(item.cid)) || ("9359".equals(item.cid))) {


							Intent i = new Intent(CategoryFragment.this.mContext, DealsActivity.class);
							i.putExtra("title", item.category_name);
							startActivity(i);
						} else {

							ProductListActivity.Companion.openCategoryActivity(item.cid, CategoryFragment.this.mContext,item.category_name);
						}
					}

				}
			}
		};

		mRightButtonClickListener = new LightNavActionBarWrapper.IRightButtonClickListener(){

			@Override
			public void onRightButtonClick(){

				Intent gotoSearch = new Intent(CategoryFragment.this.mContext, SearchActivity.class);
				CategoryFragment.this.startActivity(gotoSearch);
			}
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.category_menu_list, container, false);
		initView(view);

		// When hosted by RootActivity, the host is asked to push the content below its title bar.
		if(this.mContext instanceof RootActivity){

			((RootActivity) this.mContext).setFrgContentMarginTopTitleBarHeight();
		}

		return view;
	};

	@Override
	public void onDestroy(){

		// Dropping the listener references and clearing categoryItems also empties the adapter,
		// which shares that list.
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

		// The reply is cast to String; null and empty messages both take the null branch.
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
			// Both reply types end up as one VelaHomeCategoryTreeBean: the online menu is wrapped
			// by copying its cid and converting categoryList with parseData. Other request types,
			// or replies of the wrong class, change nothing on screen.
			switch(requestType){
				case TYPE_VELAHOMEPAGECATEGORIES_GET:
					if(rlt instanceof VelaHomeCategoryTreeBean){
						refreshFirstMenuCategory((VelaHomeCategoryTreeBean) rlt);
					}
					break;
				case TYPE_VELA_ONLINE_CATEGORY_MENU_GET:
					if (rlt instanceof VelaOnlineCategoryMenu){
						VelaOnlineCategoryMenu bean = (VelaOnlineCategoryMenu)rlt;
						VelaHomeCategoryTreeBean vBean = new VelaHomeCategoryTreeBean();
						vBean.cid = bean.cid;
						vBean.mSecondMenuList = vBean.parseData(bean.categoryList);
						refreshFirstMenuCategory(vBean);
					}
					break;
			}
			// Reached only when handling finished without an exception, so the next failure starts
			// a fresh retry budget.
			mRetryCount = 0;
		}catch(Exception e){
			// Starting from 0: the first failure reloads and sets 1, the second reloads and sets
			// 2, the third resets to 0 and shows the error view.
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
			// When the view is rebuilt while the fragment keeps its data, the existing items are
			// shown again without a new request.
			loadCategories();
		}
	}

	/**
	 * refresh the first-menu list data
	 *
	 * @param categoryMenutBean to refresh first menu data
	 */
	public void refreshFirstMenuCategory(VelaHomeCategoryTreeBean categoryMenutBean){

		// A null or empty reply shows the no-result view and leaves the previous categoryItems as
		// they were.
		ArrayList<CategoryTreeItem> list = categoryMenutBean.mSecondMenuList;
		if(null != list && list.size() > 0){

			// clear old data
			categoryItems.clear();
			// The filter edits the bean's own list and returns it, so the bean loses those items
			// too.
			categoryItems.addAll(removeUselessItem(list));

			// notify data set change
			if (null != treeAdapter){

				treeAdapter.notifyDataSetChanged();
			}

			if(null != expandListView){

				// Scrolls back to the top so a refreshed menu starts at its first category.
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
	 * 删除包含有“-”cid的类目
	 * @param categoryItems
	 * @return
	 */
	public ArrayList<CategoryTreeItem> removeUselessItem(ArrayList<CategoryTreeItem> categoryItems) {
		// Matches are gathered first and removed afterwards with removeAll, since removing while
		// the for-each runs would throw ConcurrentModificationException. Example: cids "12",
		// "12-3", "40" leave "12" and "40". A null item or null cid throws inside the loop, before
		// removeAll, so the list comes back unfiltered.
		try {
			ArrayList<CategoryTreeItem> removeList = new ArrayList<>();
			for (CategoryTreeItem categoryTreeItem : categoryItems) {
				if (categoryTreeItem.cid.contains("-")) {
					removeList.add(categoryTreeItem);
				}
			}
			categoryItems.removeAll(removeList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return categoryItems;
	}


	/**
	 * Title bar
	 */
	private void initTitleBar(){

		// Runs on every view creation: sidebar icon on the left, the category title, and a search
		// icon on the right wired to mRightButtonClickListener.
		mActionBarWrapper.setLeftButtonVisible(View.VISIBLE);
		mActionBarWrapper.setLeftButtonImg(R.drawable.actionbar_sidebar_ic);

		mActionBarWrapper.setTitleVisible(View.VISIBLE);
		mActionBarWrapper.setTitle(R.string.AllCategory);

		mActionBarWrapper.setRightButtonVisible(View.VISIBLE);
		mActionBarWrapper.setRightButtonImg(R.drawable.actionbar_search_ic);
		mActionBarWrapper.setOnRightButtonClickListener(mRightButtonClickListener);
	}

	/**
	 * @param view
	 * init view
	 */
	private void initView(View view){

		initTitleBar();

		mNoResultView = view.findViewById(R.id.categort_menu_no_result);

		mLoadingInfoView = (LoadingInfoView) view.findViewById(R.id.categort_menu_loading);
		mLoadingInfoView.setRefreshListener(mRefreshListener);

		expandListView = (CategoryStickyExpandListView) view.findViewById(R.id.categort_menu_list_lv);

		// The adapter outlives the view. On the first pass it is built over categoryItems; on
		// later passes it restores its expand view and the list is told which section was open, so
		// the expansion survives.
		if(null == treeAdapter){

			treeAdapter = new CategoryTreeExpandStickyLvAdapter(this.mContext, categoryItems);
		}else{

			treeAdapter.restoreExpandView();
			expandListView.setExpandSectionIndex(treeAdapter.getExpandSectionIndex());
		}

		// Row taps are routed through the adapter, header taps through the list view itself.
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

		// Puts the loading view into its error state, where its refresh listener can restart the
		// load.
		mLoadingInfoView.setVisibility(View.VISIBLE);
		mLoadingInfoView.showError(true);
		mNoResultView.setVisibility(View.GONE);

		expandListView.setVisibility(View.GONE);
	}

	/**
	 * show loading view
	 */
	public void showLoadingView(){

		mLoadingInfoView.setVisibility(View.VISIBLE);
		mLoadingInfoView.showLoading();
		mNoResultView.setVisibility(View.GONE);

		expandListView.setVisibility(View.GONE);
	}

	/**
	 * skip to product list page
	 *
	 * @param category
	 */
	private void skipToProductList(Category category){

		// Opens the search package's ProductListActivity, not the listing one used elsewhere, with
		// the cid, name, source tag "category_type" and isNARROW false packed into the "data"
		// extra.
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
