/*
 * Shows the narrow-search filter groups for one category as a sticky expandable list, and returns
 * the user's choices to the calling activity. onCreate reads the category tree and any earlier
 * result list from saved state or the intent, then picks the category id from the tree. If a
 * result list came in, it is shown directly; otherwise it is fetched with NarrowSearchRequest, and
 * onSuccess builds the adapter. Taps toggle sub-item selection inside the shared
 * mResultListCategory, which reset, apply and back then read. Picking another category through
 * CategoriesFilterActivity reloads the data only when the category id changes.
 */
package com.zalleren.android.business.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.category.CategoriesFilterActivity;
import com.zalleren.android.model.CategoryTreeBean;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.narrowSearch.NarrowSearchRequest;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.NarrowSearchExpandStickyLvAdapter;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.slideExpandablelistview.NarrowSearchStickyExpandListView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;

import java.util.ArrayList;

/**
 * Receives network results as the RequestResultListener, and handles clicks on the back button,
 * category line, reset and apply.
 */
public class NarrowSearchReUIFilterActivity extends SwipeBackBaseActivity implements RequestResultListener, View.OnClickListener {
	/**
	 * Request code for CategoriesFilterActivity; onActivityResult only accepts results that carry
	 * this code and RESULT_OK.
	 */
	public static final int    REQUEST_CODE_CHOOSECATEGORY = 110;
	
	/**
	 * Intent and state keys shared with callers; FROM_TYPE decides in onCreate whether filters are
	 * loaded at all.
	 */
	public static final String TYPE_CATEGORY               = "category_type";
	public static final String FROM_TYPE                   = "from_type";
    public static final String CATEGORY_TREE_BEEN  		   = "category_tree_been";
    public static final String RESULT_DATA                 = "result_data";
    public static final String HAVE_FILETER                = "have_filter";
//decide if have filter result
    public boolean 			changeCategory   = false;
    /**
     * True only after setFilterAdapter gets a non-empty list; sent back by both performBackClick
     * and apply.
     */
    public boolean 				haveFilter       = false;
//info
    public String 				mCId;
    public String 				mFromType;
    public String 				mCategoryName;
    
    

	/**
	 * The single mutable model behind the adapter: click, reset and apply all change or return
	 * these same objects, and onDestroy clears it.
	 */
	public ArrayList<NarrowCategory> 				mResultListCategory;
	public CategoryTreeBean 						mCategoryTreeBeen;
    
    
    
// ui param
	public View                           				 mNoResultView;
	public LoadingInfoView    							 mLoadingInfoView;
	public NarrowSearchStickyExpandListView    		 mStickyListView;
	public NarrowSearchExpandStickyLvAdapter 			 mNarrowSearchExpandableLvAdapter;
	
	public RelativeLayout mCategoryLine;
	public TextView       mCurrenCategory;
	
	
	private void createListener() {   	
    	// Lets the error view's refresh run the same request again for the current mCId.
    	mRefreshListener = new LoadingInfoView.RefreshListener() {
            @Override
            public void onRefresh() {
                reloadFilterData();
            }
        };
        
		mOnCategoryItemClickLsn = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Before any data has loaded there is nothing to toggle, so the tap is ignored.
				if (null == mResultListCategory) {
					return;
				}
				boolean isHasSelectItem = false;
				int selectSubCount = 0;
                //not perform if group not expand
                int groupPos = mNarrowSearchExpandableLvAdapter.getExpandSectionIndex();

                // Acts only when the adapter reports an expanded group whose index is inside the
                // list; position indexes that group's sub-item list.
                if (position >= 0 && groupPos >= 0 && groupPos < mResultListCategory.size()) {
                    NarrowCategory categroyItem = mResultListCategory.get(groupPos);
                    ArrayList<NarrowCategory> categoryItemSubList = mResultListCategory.get(groupPos).subItemList;
                    NarrowCategory categroySubItem = categoryItemSubList.get(position);
                	final boolean isSubItemChoose = categroySubItem.is_selected;
                	categroySubItem.is_selected = !isSubItemChoose;

                    // Recounts every sub-item rather than adjusting a running count. Example: with
                    // one of three items selected, tapping another unselected item gives count
                    // "2". Deselecting the only selected item gives count "" and an unselected
                    // group.
                    for (int subpos = 0; subpos < categoryItemSubList.size(); subpos++) {
                        NarrowCategory item = categoryItemSubList.get(subpos);
                        if (item.is_selected) {
                            isHasSelectItem = true;
                            selectSubCount++;
                        }
                    }
                	if (isHasSelectItem) {
                		categroyItem.is_selected = true;
                    	categroyItem.count = String.valueOf(selectSubCount);
                	}
                	else {
                		categroyItem.is_selected = false;
                    	categroyItem.count = "";
                	}
                	// The adapter holds the same objects, so a refresh is enough to show the new
                	// selection and count.
                	if (mNarrowSearchExpandableLvAdapter != null) {
                		mNarrowSearchExpandableLvAdapter.notifyDataSetChanged();
                	}
                	
                }
			}
			
		};
		mOnHeaderClickListener = new StickyListHeadersListView.OnHeaderClickListener() {

			@Override
			public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
				if (mStickyListView != null) {
					// Passes the header tap to the list so the tapped group expands or collapses.
					mStickyListView.performExpandToggleViewClick(l, header, itemPosition);
				}
			}
			
		};
        
    }
	

    /**
     * The back arrow goes through onClick to performBackClick.
     */
    private void initTitleBarView() {
        ((ImageView)findViewById(R.id.ns_filter_back_btn)).setOnClickListener(this);
        
        TextView titleView = (TextView)findViewById(R.id.ns_filter_title);
        titleView.setText(getResources().getString(R.string.narrow_search_filter_title));
    }
    
    private void initView() {
    	 initTitleBarView();
    	 
    	 mCategoryLine = (RelativeLayout)findViewById(R.id.category_line);
    	 mCategoryLine.setOnClickListener(this);
    	 
    	 mCurrenCategory = (TextView)findViewById(R.id.current_category);
    	 mCurrenCategory.setText(mCategoryName);
    	 
    	 mNoResultView = findViewById(R.id.ns_filter_no_result);
         mLoadingInfoView = (LoadingInfoView)findViewById(R.id.ns_filter_loading);
         // mRefreshListener must already exist here, which is why onCreate calls createListener
         // before initView.
         mLoadingInfoView.setRefreshListener(mRefreshListener);
         
         mStickyListView = (NarrowSearchStickyExpandListView)findViewById(R.id.ns_filter_list_lv);
         
         ((TextView)findViewById(R.id.ns_filter_reset)).setOnClickListener(this);
         ((TextView)findViewById(R.id.ns_filter_apply)).setOnClickListener(this);
    }
	
	
// UIListener
	public LoadingInfoView.RefreshListener            				      	 mRefreshListener;
	public AdapterView.OnItemClickListener        						 mOnCategoryItemClickLsn;
	public StickyListHeadersListView.OnHeaderClickListener      						 mOnHeaderClickListener;




// network
	private void reloadFilterData() {
		loadFilterData();
	}
	
	private void loadFilterData() {
		// Without a category id no request is made, and the empty view is shown instead.
		if (TextUtils.isEmpty(mCId)) {
	    	showNoResultView();
	    	return;
		}
		String map = null;
		String orderData = null;
		String filters = "6d";
		boolean switchFilter = false;
		// The activity is passed to the request and is later the tag for HttpManager.cancelAll in
		// onDestroy. These literal arguments are the same on every load.
		new NarrowSearchRequest(NarrowSearchReUIFilterActivity.this).get(mCId, 1, 20, map, filters, switchFilter, orderData);

		showLoadingView();
	}
	
	private void performBackClick() {
		    // Unlike apply, back returns only the tree and haveFilter, not the edited result list.
		    Intent intent = new Intent();
		    intent.putExtra(NarrowSearchReUIFilterActivity.CATEGORY_TREE_BEEN, mCategoryTreeBeen);
		    intent.putExtra(NarrowSearchReUIFilterActivity.HAVE_FILETER, haveFilter);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.hold, R.anim.slide_down_out);
	}
	
	
// view control
    private void setFilterAdapter(ArrayList<NarrowCategory> result) {
        // A null or empty list clears haveFilter and shows the empty view; this also undoes the
        // showResultView that onSuccess calls just before.
        if (result == null || result.size() <= 0) {
        	haveFilter = false;
        	showNoResultView();
            return;
        }
        haveFilter = true;
        // A new adapter is built on each call, and the item click listener is passed to the
        // adapter rather than to the list view.
        mNarrowSearchExpandableLvAdapter = new NarrowSearchExpandStickyLvAdapter(this, result);
        mNarrowSearchExpandableLvAdapter.setOnItemClickListener(mOnCategoryItemClickLsn);
        mStickyListView.setAdapter(mNarrowSearchExpandableLvAdapter);
        mStickyListView.setOnHeaderClickListener(mOnHeaderClickListener);
    }
    
    private void showLoadingView(){
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showLoading();
        mNoResultView.setVisibility(View.GONE);
        mStickyListView.setVisibility(View.GONE);
    }
    
    private void showErrorView(String text){
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showError(true);
        mNoResultView.setVisibility(View.GONE);
        mStickyListView.setVisibility(View.GONE);
    }
    
    private void showNoResultView(){
        mLoadingInfoView.setVisibility(View.GONE);
        mNoResultView.setVisibility(View.VISIBLE);
        mStickyListView.setVisibility(View.GONE);
    }
    
    private void showResultView() {
        mLoadingInfoView.setVisibility(View.GONE);
        mNoResultView.setVisibility(View.GONE);
        mStickyListView.setVisibility(View.VISIBLE);
    }
	

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Listeners are created before the layout and views are set up, because initView wires
		// mRefreshListener into the loading view.
		createListener();
	    setContentView(R.layout.narrow_search_reui_filter_activity);
	    
	    // Swipe-back is switched off, so leaving goes through back or apply, which both set a
	    // result.
	    setSwipeBackEnable(false);
		
		// Saved state comes first so a recreated activity keeps its own copies instead of the
		// launch extras.
		if (savedInstanceState != null) {
			mFromType        = savedInstanceState.getString(FROM_TYPE);
			mCategoryTreeBeen = (CategoryTreeBean)savedInstanceState.getSerializable(CATEGORY_TREE_BEEN);
            mResultListCategory    = (ArrayList<NarrowCategory>)savedInstanceState.getSerializable(RESULT_DATA);
		} else {
			mFromType        = getIntent().getStringExtra(FROM_TYPE);
			mCategoryTreeBeen = (CategoryTreeBean)getIntent().getSerializableExtra(CATEGORY_TREE_BEEN);
            mResultListCategory    = (ArrayList<NarrowCategory>) getIntent().getSerializableExtra(RESULT_DATA);
		}
		
		/*find out cid	 */ 
		if (mCategoryTreeBeen != null) {
			if (mCategoryTreeBeen.current_select_category != null) {
				mCId = mCategoryTreeBeen.current_select_category.cid;
				mCategoryName = mCategoryTreeBeen.current_select_category.category_name;
			}
			else if (mCategoryTreeBeen.current_select_treeitem != null) {
				mCId = mCategoryTreeBeen.current_select_treeitem.cid;
				mCategoryName = mCategoryTreeBeen.current_select_treeitem.category_name;	
			}
			else {
				mCId = mCategoryTreeBeen.cid;
				mCategoryName = mCategoryTreeBeen.category_name;	
			}
		}

	    
	    initView();

        // An empty from-type, "category_type" (ignoring case) or "deal_type" allows filters; any
        // other type shows the empty view without a request.
        if (TextUtils.isEmpty(mFromType) || TYPE_CATEGORY.equalsIgnoreCase(mFromType) || "deal_type".equals(mFromType)) {
            if (mResultListCategory != null) {
            	// setFilterAdapter sets haveFilter again and turns it back to false if the passed
            	// list is empty.
            	haveFilter = true;
                setFilterAdapter(mResultListCategory);
                // The return ends onCreate here; an incoming list is reused without a network
                // request.
                return;
            }
            else {
                loadFilterData();
            }
        }
        else {
            showNoResultView();
        }
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	}

	@Override
	public void onPause() {
	    super.onPause();
	}
	
	@Override
    public void onDestroy() {
		//clear filter adapter
        if (mNarrowSearchExpandableLvAdapter != null) {
            // Releases adapter resources and empties the shared list before in-flight requests
            // tagged with this activity are cancelled.
            mNarrowSearchExpandableLvAdapter.releaseResource();
        }
		if (mResultListCategory != null) {
			mResultListCategory.clear();
		}

        //clean network request
        HttpManager.getInstance().cancelAll(NarrowSearchReUIFilterActivity.this);
        super.onDestroy();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first back-key event is handled, so holding the key does not set the result and
	    // finish repeatedly.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	    	performBackClick();
        }
        // The event is reported as not consumed for every key.
        return false;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    
	    if (requestCode == REQUEST_CODE_CHOOSECATEGORY
	        && resultCode == RESULT_OK) {
	    	// The returned tree replaces the current one; onRefresh then works out the new id and
	    	// label from it.
	    	mCategoryTreeBeen = (CategoryTreeBean)data.getSerializableExtra(CATEGORY_TREE_BEEN);
	    	onRefresh();
	    }
	}
	
	public void onRefresh() {
		// Starts from the current id, so with no tree categoryid equals mCId and nothing reloads.
		String categoryid = mCId;
		if (mCategoryTreeBeen != null) {
			if (mCategoryTreeBeen.current_select_category != null) {
				categoryid = mCategoryTreeBeen.current_select_category.cid;
				mCategoryName = mCategoryTreeBeen.current_select_category.category_name;
			}
			else if (mCategoryTreeBeen.current_select_treeitem != null) {
				categoryid = mCategoryTreeBeen.current_select_treeitem.cid;
				mCategoryName = mCategoryTreeBeen.current_select_treeitem.category_name;
			}
			else {
				categoryid = mCategoryTreeBeen.cid;
				mCategoryName = mCategoryTreeBeen.category_name;
			}
		}
    	// The label is updated even when the id stays the same.
    	mCurrenCategory.setText(mCategoryName);
    	// mCId may be null here when onCreate found no tree and no id.
    	if (!TextUtils.equals(mCId, categoryid)) {
    		// Dropping the old list before the request keeps reset and apply from acting on the
    		// previous category's groups while loading.
    		changeCategory = true;
    		mCId = categoryid;
    		mResultListCategory = null;
            loadFilterData();
    	}
	}

	@Override
	public void onSuccess(RequestType request_type, Object data) {
		switch (request_type) {
		case TYPE_NS_DETAIL_GET:
            // If data is not a NarrowSearchResult, the earlier list stays, which after onRefresh
            // is null, so the empty view is shown.
            if (data != null && data instanceof NarrowSearchResult) {
            	mResultListCategory = ((NarrowSearchResult)data).resultList;
            }
            showResultView();
            setFilterAdapter(mResultListCategory);
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onFailure(RequestType request_type, Object data) {
        switch (request_type) {
        case TYPE_NS_DETAIL_GET:
            // The loading view switches to its error state, and its refresh listener can retry via
            // reloadFilterData.
            showErrorView(null);
            break;
        default:
            break;
        }
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ns_filter_back_btn:
			performBackClick();
			break;
		case R.id.category_line:
			// The current tree goes to the picker, and its answer comes back through
			// onActivityResult.
			Intent intent = new Intent(this, CategoriesFilterActivity.class);
			intent.putExtra(NarrowSearchReUIFilterActivity.CATEGORY_TREE_BEEN, mCategoryTreeBeen);
			startActivityForResult(intent, NarrowSearchReUIFilterActivity.REQUEST_CODE_CHOOSECATEGORY);
			overridePendingTransition(R.anim.slide_up_in, R.anim.hold);      	
			break;
		case R.id.ns_filter_reset:
			// Reset does nothing on a null or empty list; otherwise it clears every group's
			// selection and count and every sub-item's selection.
			if (mResultListCategory == null || mResultListCategory.size() == 0) {
				break;
			}
			for (NarrowCategory group : mResultListCategory) {
				group.is_selected = false;
				group.count = "";
				for (NarrowCategory sub_group : group.subItemList) {
					sub_group.is_selected = false;
				}
			}
        	if (mNarrowSearchExpandableLvAdapter != null) {
        		mNarrowSearchExpandableLvAdapter.notifyDataSetChanged();
        	}
			break;
		case R.id.ns_filter_apply:
			// Apply is ignored with no data. Otherwise it returns the edited list, the tree and
			// haveFilter with RESULT_OK.
			if (mResultListCategory == null || mResultListCategory.size() == 0) {
				break;
			}
		    Intent data = new Intent();
		    data.putExtra(NarrowSearchReUIFilterActivity.RESULT_DATA, mResultListCategory);
		    data.putExtra(NarrowSearchReUIFilterActivity.CATEGORY_TREE_BEEN, mCategoryTreeBeen);
		    data.putExtra(NarrowSearchReUIFilterActivity.HAVE_FILETER, haveFilter);
            setResult(RESULT_OK, data);
            finish();
            overridePendingTransition(R.anim.hold, R.anim.slide_down_out);
			break;
		default:
			break;
		}
		
	}
	
	

}
