package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.ProductDetailFooter;
import com.zalleren.android.ui.widget.waterfall.WaterfallNoMoreFooterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the paged product waterfalls (home, listings, favourites, history, recommendations ...).
 * The subclass builds its adapter over dataList, loads page pageNow of requestPageSize items in
 * loadListData() and hands each page to onListDataLoaded(); reaching the end of the list loads the
 * next page until a page comes back short, and a failed page is asked for again next time.
 */
public abstract class BaseWaterFallFragment<T> extends BaseFragment {

    /** Told when a pull-to-refresh starts, so the host can reset its title bar. */
    public interface RefreshActionBarListener {
        void onRefresh(boolean refresh);
    }

    /** Sort order shared by the home waterfalls. */
    public static String sSortType = "";
    /** Sort code the category listing sends with its item query. */
    public static String sort = "";

    public WaterfallPullRefreshListView listView;
    public WaterfallPullRefreshListView mListView;
    public BaseAdapter adapter;
    public BaseAdapter mAdapter;
    /** The adapter the recommendation list builds in setupAdapter. */
    public BaseAdapter productAdapter;
    public ArrayList<T> dataList = new ArrayList<>();
    /** The same list as dataList, under the names the subclasses read it by. */
    public ArrayList<T> mDataList = dataList;
    public ArrayList<T> mProductList = dataList;
    public ArrayList<T> productList = dataList;
    public ArrayList<T> productReviewList = dataList;
    public ProductDetailFooter productDetailFooter;
    /** The same footer, as the product detail lists read it. */
    public ProductDetailFooter mFooter;
    public List<View> mHeaderViews = new ArrayList<>();
    public HashMap<String, String> extraParams = new HashMap<>();
    public RefreshActionBarListener refreshActionBarListener;
    public RefreshActionBarListener mRefreshActionBarListener;

    public int pageNow = 1;
    public int mPage = 1;
    /** pageNow under the names the subclasses read (kept equal to it). */
    public int mPageIndex = 1;
    public int mPageNum = 1;
    public int pageIndex = 0;
    public int requestPageSize = 20;
    public int pageSize = 20;
    public int mPageSize = 20;
    public int mDisplayScrollToTopBtnCont = 12;
    public boolean isLoading;
    public boolean mIsLoading;
    public boolean isRefreshing;
    /** Set by the lists that replace their rows with the next answer; cleared when it is in. */
    public boolean isRefresh;
    /** Cleared by the recommendation list when its answer is in. */
    public boolean isRequesting;
    /** Sort code of the recommendation request; "0" is the default order. */
    public String sortOrder = "0";
    /** isRefreshing under the name the listings read (kept equal to it). */
    public boolean mIsRefreshing;
    public boolean noMoreData;
    public boolean mNoMoreData;
    /** Set by the lists that end paging themselves (with mNoMoreData or noMoreData). */
    public boolean mIsLoadFinished;
    /** Set by the new-in list once its last page is in. */
    public boolean mLoadedAll;
    /** Cleared by the product detail lists when their page request fails. */
    public boolean mLoading;
    public boolean mCategoryDataLoaded;
    public boolean allowDelete;
    public String categoryId = "";
    public String mCid = "";
    public String cid = "";
    public String categoryName = "";
    /** The page title the list shows in the host's title bar. */
    public String title;
    public String mCategoryName = "";
    public int brandId = -1;
    public int mBrandId = -1;
    /** Told to reload when the loading/error header's retry is tapped. */
    public com.zalleren.android.ui.widget.LoadingInfoView.RefreshListener mHeaderRefreshListener;
    public String fieldNames = "";
    /** The page now asked for, as the category and recommendation lists read it. */
    public int page = 1;
    public View favoritesDeleteLayout;
    public View favoritesDeleteBtnLayout;

    /** Shown instead of the list when it is empty (showFavoritesEmptyView), with the null tip. */
    public TextView mEmptyView;
    public String mNullTipMsg = "";
    public List<PLA_AbsListView.OnWaterfallScrollChangeListener> mScrollChangeListeners = new ArrayList<>();

    public boolean mCanShowLoading = true;
    /** Whether the list may show the home cache first (the A/B flag the new-products list reads). */
    public boolean useHomeCache;
    public android.widget.ImageView mScrollToTopButton;
    /** The item fields each page asks for (the listings pass them with their requests). */
    public static String sRequestExtra = BaseWaterFallABFragment.fieldNames;
    /** The adapter the listings build in initAdapter(); put on the list like adapter/mAdapter. */
    public BaseAdapter mListAdapter;
    /** The category's name as its page URL has it, reported with the category id. */
    public String mCategoryUrlName = "";

    private RequestType mListRequestType;
    private boolean mPullRefreshEnable = true;
    private boolean mImgPreLoad = true;
    private int mScrollToTopThreshold = 12;

    public abstract void loadListData();

    /** Shows cached items before the first page arrives. */
    public void loadCache() {
    }

    /** Builds adapter over dataList. */
    public void initAdapter() {
    }

    /** Builds the adapter (the lists that build mAdapter under this name). */
    public void createAdapter() {
    }

    /** Builds the adapter (the recommendation list's name; it builds productAdapter). */
    public void setupAdapter() {
    }

    /** Whether the list asks for further pages as it is scrolled to the end. */
    public boolean canLoadMore() {
        return true;
    }

    /** The rows are in: the list shows them in place of the empty view. */
    public void refreshView() {
        showListContent();
        if (mEmptyView != null && !dataList.isEmpty()) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /** The favourite marks of the rows are shown again. */
    public void refreshFavorites() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Closes the progress dialog (the recommendation list's name). */
    public void dismissLoading() {
        hideLoading();
    }

    /** A request failed (the lists that take the error under this name). */
    public void onRequestError(RequestType type, Object error) {
    }

    /** The list is loaded again from page 1. */
    public void onRefresh(WaterfallPullRefreshListView listView) {
        onRefresh();
        onPullRefresh(listView);
        onListPullRefresh(listView);
        onPullDownToRefresh(listView);
    }

    /** The list is loaded again from page 1 (the lists that take it under these names). */
    public void onPullRefresh(WaterfallPullRefreshListView listView) {
    }

    public void onListPullRefresh(WaterfallPullRefreshListView listView) {
    }

    public void onPullDownToRefresh(WaterfallPullRefreshListView listView) {
    }

    /** Whether the list can be pulled down to reload; the lists that can say so. */
    public boolean supportsPullRefresh() {
        return false;
    }

    /** Whether the list is a product listing page; the listings say so. */
    public boolean isProductListPage() {
        return false;
    }

    /** Whether the list's screen is tracked; the lists that are say so. */
    public boolean isTrackable() {
        return false;
    }

    /** The list is loaded again from page 1 (the listings clear their items here). */
    public void onRefresh() {
    }

    /** The flash sale list's half-arc background: the flash colour fading down from the top of the list. */
    public void setNewHalfArcBgVisible(boolean visible) {
        if (listView == null) {
            return;
        }
        int flash = androidx.core.content.ContextCompat.getColor(listView.getContext(), com.zalleren.android.R.color.flash_color);
        listView.setBackground(visible ? new android.graphics.drawable.GradientDrawable(
                android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[]{flash, android.graphics.Color.TRANSPARENT}) : null);
    }

    /** Whether reaching the end of the list asks for the next page. */
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /** The list view is made: the listings add their headers here. */
    public void initNewHomePage() {
    }

    /** An item of the listings' own list (mDataList) was tapped; position is past the headers. */
    public void onItemClick2(PLA_AdapterView<?> parent, View view, int position, long id) {
    }

    /** A page for the listings that keep their items in mDataList. */
    public void showDataList(ArrayList<T> list) {
    }

    /** Like handleEmptyResultWithSize; header is the list header the listings keep shown. */
    public boolean checkEmptyResult(RequestType type, ArrayList<T> list, int total, View header) {
        return handleEmptyResultWithSize(type, list, total);
    }

    /** The flash sale list's name for checkEmptyResult. */
    public boolean handleEmptyResultForView(RequestType type, ArrayList<T> list, int total, View header) {
        return checkEmptyResult(type, list, total, header);
    }

    /** A list request ended without a page: loading stops. */
    public void finishListRequest() {
        mIsLoading = false;
        stopLoading();
    }

    /** Everything is in: paging stops and the "no more" footer shows. */
    public void finishLoading() {
        isLoading = false;
        onLoadMoreEnded();
        refreshComplete();
    }

    /** A load ended without data (a failure): the loading footer goes away. */
    public void stopLoading() {
        isLoading = false;
        refreshComplete();
    }

    public void onRequestSuccess(RequestType type, Object data) {
    }

    public void onRequestFailed(RequestType type, Object data) {
    }

    /** Loads again; with refresh the list starts over from page 1. */
    public void loadListData(boolean refresh) {
        if (refresh) {
            pageNow = 1;
            mPage = mPageIndex = mPageNum = page = pageNow;
            isRefreshing = mIsRefreshing = true;
            onRefresh(listView);
            if (noMoreData || mNoMoreData || mIsLoadFinished || mLoadedAll) {
                noMoreData = mNoMoreData = mIsLoadFinished = mLoadedAll = false;
                if (listView != null) {
                    listView.addLoadMoreView();
                }
            }
        }
        isLoading = true;
        loadListData();
    }

    /** Lets the subclass style the list before the first page loads. */
    public void configureListView(WaterfallPullRefreshListView listView) {
    }

    public void onItemClicked(PLA_AdapterView<?> parent, View view, int position, long id) {
    }

    /** Same click as onItemClicked, for the lists whose adapter is over their own list. */
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
    }

    /** Like onRequestSuccess, for the lists that take the answer under this name. */
    public void onRequestSucceeded(RequestType type, Object data) {
    }

    /** A request failed (the lists that take it under this name). */
    public void onRequestFinished(RequestType type, Object data) {
    }

    /** Called while the list is set up, for the lists that turn pull-to-refresh off. */
    public void onPullRefreshDisabled(WaterfallPullRefreshListView listView) {
    }

    /** The list headers scrolled into or out of view. */
    public void notifyHeadersVisibilityChanged() {
    }

    /** Whether the loading footer shows while the first page loads. */
    public void canShowLoading(boolean canShow) {
        mCanShowLoading = canShow;
    }

    public void setBackgroundColorResource(int colorRes) {
        if (getView() != null) {
            getView().setBackgroundColor(androidx.core.content.ContextCompat.getColor(getView().getContext(), colorRes));
        }
    }

    public void setBackgroundColorRes(int colorRes) {
        setBackgroundColorResource(colorRes);
    }

    /** The loading footer while a page loads. */
    public void showLoadingView() {
        if (listView != null) {
            listView.showLoadingMore();
        }
    }

    public void hideLoadingView() {
        if (listView != null) {
            listView.hideLoadingMore();
        }
    }

    /**
     * Adds the back-to-top button: it shows once the list has scrolled past
     * mDisplayScrollToTopBtnCont items and jumps back to the top when tapped.
     */
    public void initScrollToTopButton() {
        if (listView == null || !(getView() instanceof FrameLayout) || mScrollToTopButton != null) {
            return;
        }
        mScrollToTopButton = new android.widget.ImageView(getView().getContext());
        mScrollToTopButton.setImageResource(com.zalleren.android.R.drawable.icon_top);
        mScrollToTopButton.setVisibility(View.GONE);
        mScrollToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.scrollToTopDirect();
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.END);
        ((FrameLayout) getView()).addView(mScrollToTopButton, params);
        addScrollChangeListener(new PLA_AbsListView.OnWaterfallScrollChangeListener() {
            @Override
            public void onScrollStateChanged(PLA_AbsListView v, int scrollState) {
            }

            @Override
            public void onScrollChange(PLA_AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {
                mScrollToTopButton.setVisibility(firstVisibleItem >= mDisplayScrollToTopBtnCont ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrollToTopDirectly(PLA_AbsListView v) {
                mScrollToTopButton.setVisibility(View.GONE);
            }
        });
    }

    /** Puts the adapter the subclass built (adapter or mAdapter) on the list. */
    public void initListView() {
        if (adapter == null) {
            adapter = mAdapter;
        }
        if (listView != null && adapter != null) {
            listView.setAdapter(adapter);
        }
    }

    /** The last page is in: the "no more" footer replaces the loading one. */
    public void onLoadMoreEnded() {
        noMoreData = true;
        if (listView != null) {
            listView.removeLoadMoreView(new WaterfallNoMoreFooterView(listView.getContext()));
        }
    }

    public void setSupplierId(int supplierId) {
    }

    /** The category listed; the subclasses read it as categoryId, mCid or cid. */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        mCid = categoryId;
        cid = categoryId;
    }

    public void setCategoryName(String name) {
        categoryName = name;
        mCategoryName = name;
    }

    public void setBrandId(int id) {
        brandId = id;
        mBrandId = id;
    }

    public void setHeaderRefreshListener(com.zalleren.android.ui.widget.LoadingInfoView.RefreshListener listener) {
        mHeaderRefreshListener = listener;
    }

    public void setRefreshActionBarListener(RefreshActionBarListener listener) {
        refreshActionBarListener = listener;
        mRefreshActionBarListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout root = new FrameLayout(inflater.getContext());
        listView = new WaterfallPullRefreshListView(inflater.getContext());
        mListView = listView;
        listView.setBaseWaterFallFragment(this);
        // Headers added before the view existed (addListHeaderView in onCreate).
        for (View header : mHeaderViews) {
            listView.addHeaderView(header);
        }
        initNewHomePage();
        productDetailFooter = new ProductDetailFooter(inflater.getContext());
        mFooter = productDetailFooter;
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmptyView = new TextView(inflater.getContext());
        mEmptyView.setGravity(android.view.Gravity.CENTER);
        mEmptyView.setVisibility(View.GONE);
        root.addView(mEmptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The favourites and history lists' delete bar (shown in selection mode) and the history's floating date label.
        favoritesDeleteLayout = new FrameLayout(inflater.getContext());
        favoritesDeleteLayout.setVisibility(View.GONE);
        TextView deleteButton = new TextView(inflater.getContext());
        deleteButton.setText(com.zalleren.android.R.string.Delete);
        deleteButton.setGravity(android.view.Gravity.CENTER);
        favoritesDeleteBtnLayout = deleteButton;
        ((FrameLayout) favoritesDeleteLayout).addView(deleteButton);
        root.addView(favoritesDeleteLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        TextView dateView = new TextView(inflater.getContext());
        dateView.setId(com.zalleren.android.R.id.dateView);
        dateView.setVisibility(View.GONE);
        root.addView(dateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view starts over from page 1 (below), so the rows of the old view go.
        dataList.clear();
        createAdapter();
        initAdapter();
        setupAdapter();
        if (adapter == null) {
            adapter = mAdapter != null ? mAdapter : productAdapter;
        }
        if (adapter == null) {
            adapter = mListAdapter;
        }
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        listView.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(PLA_AdapterView<?> parent, View v, int position, long id) {
                int index = position - listView.getHeaderViewsCount();
                if (index >= 0 && index < dataList.size()) {
                    onItemClicked(parent, v, index, id);
                }
                if (index >= 0 && adapter != null && index < adapter.getCount()) {
                    onItemClick(parent, v, index, id);
                }
                if (index >= 0 && index < mDataList.size()) {
                    onItemClick2(parent, v, index, id);
                }
            }
        });
        listView.setOnScrollListener(new PLA_AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(PLA_AbsListView v, int scrollState) {
            }

            @Override
            public void onScroll(PLA_AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadNextPage();
                }
            }
        });
        listView.setOnScrollChangeListener(new PLA_AbsListView.OnWaterfallScrollChangeListener() {
            @Override
            public void onScrollStateChanged(PLA_AbsListView v, int scrollState) {
                for (PLA_AbsListView.OnWaterfallScrollChangeListener l : new ArrayList<>(mScrollChangeListeners)) {
                    l.onScrollStateChanged(v, scrollState);
                }
            }

            @Override
            public void onScrollChange(PLA_AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {
                for (PLA_AbsListView.OnWaterfallScrollChangeListener l : new ArrayList<>(mScrollChangeListeners)) {
                    l.onScrollChange(v, firstVisibleItem, visibleItemCount, totalItemCount, scrollY);
                }
                // The list headers are scrolling in or out of view.
                if (firstVisibleItem < listView.getHeaderViewsCount()) {
                    notifyHeadersVisibilityChanged();
                }
            }

            @Override
            public void onScrollToTopDirectly(PLA_AbsListView v) {
                for (PLA_AbsListView.OnWaterfallScrollChangeListener l : new ArrayList<>(mScrollChangeListeners)) {
                    l.onScrollToTopDirectly(v);
                }
            }
        });
        configureListView(listView);
        onPullRefreshDisabled(listView);
        loadCache();
        if (mCanShowLoading) {
            listView.showLoadingMore();
        }
        pageNow = 1;
        mPage = mPageIndex = mPageNum = page = pageNow;
        noMoreData = false;
        isLoading = true;
        loadListData();
    }

    /** Asks for the next page unless one is loading or the last one is in. */
    public void loadNextPage() {
        if (isLoading || noMoreData || mNoMoreData || mIsLoadFinished || mLoadedAll || dataList.isEmpty() || !canLoadMore() || !isLoadMoreEnabled()) {
            return;
        }
        isLoading = true;
        pageNow++;
        mPage = mPageIndex = mPageNum = page = pageNow;
        listView.showLoadingMore();
        loadListData();
    }

    /** The host (title bar animation, scroll-to-top button ...) follows the list's scrolling. */
    public void addScrollChangeListener(PLA_AbsListView.OnWaterfallScrollChangeListener listener) {
        if (listener != null && !mScrollChangeListeners.contains(listener)) {
            mScrollChangeListeners.add(listener);
        }
    }

    public void removeScrollChangeListener(PLA_AbsListView.OnWaterfallScrollChangeListener listener) {
        mScrollChangeListeners.remove(listener);
    }

    /** The text shown when the list is empty. */
    public void setNullTipMsg(String msg) {
        mNullTipMsg = msg;
    }

    /** Shows the message in place of the empty list. */
    public void showErrorMessage(String msg) {
        mNullTipMsg = msg;
        showFavoritesEmptyView();
    }

    /** Shows the null tip in place of the empty list. */
    public void showFavoritesEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setText(mNullTipMsg);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /** Leaves the delete (selection) mode; the lists that have one override it. */
    public void resetDeleteBtn() {
    }

    public boolean getLoadingStatus() {
        return isLoading;
    }

    public void setListRequestType(RequestType type) {
        mListRequestType = type;
    }

    public void setListPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setListPullRefreshEnable(boolean enable, boolean blockUI) {
        mPullRefreshEnable = enable;
        if (listView != null) {
            listView.blockUI(blockUI);
        }
    }

    public void setIsEnableImgPreLoad(boolean enable) {
        mImgPreLoad = enable;
    }

    public void setScrollToTopThreshold(int threshold) {
        mScrollToTopThreshold = threshold;
        mDisplayScrollToTopBtnCont = threshold;
    }

    public void setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;
    }

    public void addListHeaderView(View header) {
        mHeaderViews.add(header);
        if (listView != null) {
            listView.addHeaderView(header);
        }
    }

    /**
     * A page has arrived: the first page replaces the list, later ones are appended. A page shorter
     * than requestPageSize is the last one.
     */
    public void onListDataLoaded(ArrayList<T> list) {
        if (pageNow == 1) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        if (list == null || list.size() < requestPageSize) {
            noMoreData = true;
            if (listView != null && !dataList.isEmpty()) {
                listView.removeLoadMoreView(new WaterfallNoMoreFooterView(listView.getContext()));
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (mEmptyView != null && !dataList.isEmpty()) {
            mEmptyView.setVisibility(View.GONE);
        }
        // A list with rows lets its host's title bar offer editing (BrowseHistoryActivity's Edit).
        if (mRefreshActionBarListener != null && !dataList.isEmpty()) {
            mRefreshActionBarListener.onRefresh(true);
        }
        isLoading = false;
        refreshComplete();
    }

    /** Appends a page (the product detail lists call it appendDataList or fillList). */
    public void appendDataList(ArrayList<T> list) {
        appendData(list);
    }

    public void fillList(ArrayList<T> list) {
        appendData(list);
    }

    /** The last page is in (the product detail lists' names): the "no more" footer shows. */
    /** The last page is in (the photo review list's name). */
    public void noMoreData() {
        onLoadMoreEnded();
    }

    /** The pull-down refresh ends (the photo review list's name). */
    public void stopRefreshing() {
        refreshComplete();
    }

    public void showNoMoreData() {
        onLoadMoreEnded();
    }

    public void showEndOfList() {
        onLoadMoreEnded();
    }

    public void onLoadEmpty() {
        onLoadMoreEnded();
    }

    /** A page request ended (the product detail lists' names): the loading footer goes away. */
    public void onLoadFinished() {
        stopLoading();
    }

    public void onDataLoaded() {
        stopLoading();
    }

    /** Puts the built adapter on the list (the name the ultimately-bought list calls). */
    public void setupViews() {
        initListView();
    }

    public void appendData(ArrayList<T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** A page failed: it is asked for again with the next load. */
    public void onLoadFailed() {
        isLoading = false;
        if (pageNow > 1) {
            pageNow--;
            mPage = mPageIndex = mPageNum = page = pageNow;
        }
        refreshComplete();
    }

    public void refreshComplete() {
        isRefreshing = mIsRefreshing = false;
        isRefresh = false;
        if (listView != null) {
            listView.hideLoadingMore();
        }
    }

    /** The lists call it right after setting noMoreData: the "no more" footer replaces the loading one. */
    public void removeNoMoreFooter() {
        if (listView != null) {
            listView.removeLoadMoreView(new WaterfallNoMoreFooterView(listView.getContext()));
        }
    }

    public void showListContent() {
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }
    }

    public void showNoResultView() {
        if (listView != null) {
            listView.hideLoadingMore();
        }
        if (mEmptyView != null) {
            mEmptyView.setText(com.zalleren.android.R.string.Sorryyoursearchreturnednoresults);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @return true when the first page came back empty (the no-result view is shown and nothing
     * else is to be done)
     */
    public boolean handleEmptyResultWithSize(RequestType type, ArrayList<T> list, int total) {
        isLoading = false;
        if (pageNow == 1 && (list == null || list.isEmpty())) {
            dataList.clear();
            noMoreData = true;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            showNoResultView();
            // The favourites and history lists show their own tip (as NewProductsFragment does).
            if (type == RequestType.TYPE_USER_FAVORITES_GET || type == RequestType.TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET) {
                showFavoritesEmptyView();
            }
            return true;
        }
        return false;
    }

    /** The recommendation list's name for handleEmptyResultWithSize. */
    public boolean checkEmptyList(RequestType type, ArrayList<T> list, int total) {
        return handleEmptyResultWithSize(type, list, total);
    }

    public boolean handleEmptyResult(RequestType type, ArrayList<T> list) {
        return handleEmptyResultWithSize(type, list, 0);
    }

    public boolean handleEmptyResult(RequestType type, ArrayList<T> list, int total) {
        return handleEmptyResultWithSize(type, list, total);
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        super.onSuccess(type, data);
        if (type == mListRequestType) {
            isLoading = false;
        }
        onRequestSuccess(type, data);
        onRequestSucceeded(type, data);
    }

    @Override
    public void onFailure(RequestType type, Object data) {
        if (type == mListRequestType) {
            onLoadFailed();
        }
        onRequestFailed(type, data);
        onRequestError(type, data);
        onRequestFinished(type, data);
    }
}
