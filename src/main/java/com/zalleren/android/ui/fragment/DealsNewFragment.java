/*
 * Shows a deals screen with a horizontal strip of category tabs over a list. Tab 0 is a paged
 * "Just For You" recommendation list. Every other tab loads one flash sale result for its category
 * id, split into new-arrival and ending-soon lists. Requests are sent with this fragment as the
 * callback, and onSuccess/onFailure route each result by RequestType. Results that arrive after
 * the user has moved to the other kind of tab are dropped. The broadcast receiver only sets flags
 * for currency and language changes, and onResume and onHiddenChanged act on them later.
 */
package com.zalleren.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.business.deals.DealsNewAdapter;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.entity.deals.DealsGroupBuyModel;
import com.zalleren.android.entity.deals.DealsGroupBuyPopupWindowModel;
import com.zalleren.android.entity.deals.DealsSalesCategoryModel;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.checkIn.JustForYouBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.flashSales.newRequest.DealsJustForYouRequest;
import com.zalleren.android.request.flashSales.newRequest.FlashSalesNewRequest;
import com.zalleren.android.request.flashSales.newRequest.NewSalesProductCategoryRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.BaseDealsViewHolder;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;

import java.util.ArrayList;
import java.util.List;

public class DealsNewFragment extends DealsBaseFragment {
    /**
     * Number of items asked for per Just For You page; also the starting value of
     * mJustForYouItemTotalResult.
     */
    public static final int PAGE_SIZE = 18;
    public static final String EXTRA_CATEGORY_ID = "cid";
    public static final String EXTRA_DEALS_TITLE = "title";
    public static final String DEALS_JUST_FOR_YOU_ID = "0";
    /**
     * Resolved once at class load. It is the id for the category menu request, the id of both
     * fixed tabs, and the default mCategoryId.
     */
    public static final String DEALS_CATEGORY_ID = MatchInterfaceFactory.getMatchInterface().getDealsCid();
    /**
     * handleSalesCategory always puts the Just For You entry first, so index 0 always means that
     * tab.
     */
    public static final int JUST_FOR_YOU_TAB_INDEX = 0;

    public LayoutInflater mInflater;
    public HorizontalScrollView mDealsCategoryScrollView;
    public ImageView mIconBack;
    public LinearLayout mLayoutDealsCategory;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public LinearLayoutManager mLayoutManager;
    public RecyclerView mDealsRecyclerView;
    public LinearLayout mLayoutResultEmpty;
    public DealsActivity.OnActionBarUiChangeListener mOnActionBarUiChangeListener;
    public LoadingInfoView mLoadingView;
    public DealsNewAdapter mDealsAdapter;

    public String mTitle;
    public String mTitleExtra;
    public String mCategoryIdExtra;
    /**
     * One-based page of the Just For You list. requestItemsData and swipe refresh reset it to 1,
     * and scroll paging increments it.
     */
    public int mPageNo = 1;
    //dealsProductCategoryID
    public String mCategoryId = DEALS_CATEGORY_ID;
    /**
     * Positions match the tab views built by showCategoryHorizontalView, so a tab's index reads
     * its category id from here.
     */
    public List<DealsGroupBuyPopupWindowModel> mDealsProductCategoryList = new ArrayList<>();
    public DealsGroupBuyModel mDealsGroupBuyModel;
    public DealsGroupBuyModel.FlashSalesNewBean mFlashSalesCategory;
    /**
     * Compared by text against string resources to choose which flash sale list to show. The
     * header tabs replace it, and onCreate starts it at the new-arrival label.
     */
    public String mSelectedSalesCategoryValue;
    /**
     * Set by the receiver and consumed only when the fragment is shown, so a change while hidden
     * is applied once on return.
     */
    public boolean mLanguageChanged = false;
    public boolean mCurrencyChanged = false;

    public int mProductCategorySelectedIndex = 0;
    /**
     * Starts at PAGE_SIZE, which lets scroll paging ask for pages before the server has reported a
     * total. It is overwritten only by a positive totalResults.
     */
    public int mJustForYouItemTotalResult = PAGE_SIZE;
    /**
     * True while a Just For You request is outstanding. It blocks scroll paging, so the same page
     * is not requested twice.
     */
    private boolean mJustForYouLoading = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before initListener attaches listeners to them and before
        // requestItemsData shows mLoadingView.
        initView(view);
        initListener();
        // A category id passed in the arguments replaces the default deals category. It must be
        // set before requestItemsData, which reads it for the flash sale request. Just For You
        // ignores mCategoryId, so such a fragment opens on the flash sale tab after it.
        if (!AppUtil.isEmptyString(mCategoryIdExtra)) {
            mCategoryId = mCategoryIdExtra;
            mProductCategorySelectedIndex = JUST_FOR_YOU_TAB_INDEX + 1;
        }
        requestItemsData();
        // The tab strip is fetched separately. Until it arrives, no tab views exist, even though
        // the list request is already out.
        requestSalesProductCategory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // New arrivals is the default flash sale sub-list before any header tab is clicked.
        mSelectedSalesCategoryValue = getString(R.string.newarrival);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTitleExtra = arguments.getString(EXTRA_DEALS_TITLE);
            mCategoryIdExtra = arguments.getString(EXTRA_CATEGORY_ID);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.change.currency");
        intentFilter.addAction("action.change.language");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registered in onCreate and removed in onDestroy, so the receiver outlives view
        // recreation and keeps flagging changes while the fragment is hidden.
        BoxApplication.getLocalBroadcastManager().registerReceiver(mBroadcastReceiver, intentFilter);
        // Used by showCategoryHorizontalView to inflate each tab item.
        mInflater = LayoutInflater.from(mContext);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_deals_new, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment does nothing here; onHiddenChanged does the same work when it is
        // shown.
        if (isHidden()) {
            return;
        }

        // Only the currency flag is handled on resume; the language flag waits for
        // onHiddenChanged, which also reloads the tabs.
        if (mCurrencyChanged) {
            mCurrencyChanged = false;
            requestItemsData();
        }
        if (actionBarWrapper != null) {
            actionBarWrapper.setActionBarVisible(View.GONE);
        }
        JupiterLogUtil.getInstance().sendMsgJupiterLog("flash-sales",
                "", "", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // When hidden inside RootActivity, that activity's table menu view is turned off.
            if (mContext instanceof RootActivity) {
                ((RootActivity) mContext).isShowTableMenuView(false);
            }
        } else {
            // Title and action bar state are reapplied each time the fragment is shown again.
            initTitleView();
            if (mLanguageChanged) {
                mLanguageChanged = false;
                // A language change reloads both the list and the tab labels, since both come from
                // the server in the current language.
                onLanguageChanged();
            }

            if (mCurrencyChanged) {
                mCurrencyChanged = false;
                requestItemsData();
            }
            JupiterLogUtil.getInstance().sendMsgJupiterLog("flash-sales", "", "", "");
        }
    }

    @Override
    public void onSuccess(RequestType requestType, Object data) {
        switch (requestType) {
            case TYPE_FLASHSALE_MENU_GET:
                // A menu response rebuilds the whole tab strip and keeps the current selection
                // index.
                handleSalesCategory((DealsSalesCategoryModel) data);
                break;
            case TYPE_FLASHSALE_DETAIL_GET:
                //dealsProduct
                if (mProductCategorySelectedIndex == JUST_FOR_YOU_TAB_INDEX) {
                    // A flash sale response that arrives after the user switched to Just For You
                    // is discarded, so it cannot overwrite that list.
                    return;
                }
                mDealsGroupBuyModel = (DealsGroupBuyModel) data;
                // If the model or flash_sales_new is null, mFlashSalesCategory keeps its earlier
                // value, and the call below redraws the previous data.
                if (mDealsGroupBuyModel != null && mDealsGroupBuyModel.flash_sales_new != null) {
                    mFlashSalesCategory = mDealsGroupBuyModel.flash_sales_new;
                }
                onPopupWindowSalesCategoryChanged();
                onRequestFinished();
                // The list can be INVISIBLE from an earlier empty result, so a successful load
                // shows it again.
                if (mSwipeRefreshLayout.getVisibility() != View.VISIBLE) {
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_DEALS_JUST_FOR_YOU:
                //justForYou
                mJustForYouLoading = false;
                // The loading flag is cleared before this check, so a discarded response still
                // frees scroll paging.
                if (mProductCategorySelectedIndex != JUST_FOR_YOU_TAB_INDEX) {
                    return;
                }
                JustForYouBean justForYouBean = (JustForYouBean) data;
                List<DealsDetailsItemModel> dealsItemList = null;
                if (justForYouBean != null) {
                    dealsItemList = justForYouBean.dealsItemList;
                    // A totalResults of zero or less keeps the earlier total, which starts at
                    // PAGE_SIZE.
                    if (justForYouBean.totalResults > 0) {
                        mJustForYouItemTotalResult = justForYouBean.totalResults;
                    }
                }
                // A null item list leaves the adapter as it was, but the spinner and loading view
                // are still cleared below.
                if (dealsItemList != null) {
                    // Page 1 replaces the list: the adapter is cleared and the footer is added
                    // back before the first page goes in. Later pages only append.
                    if (mPageNo == 1) {
                        mDealsAdapter.clearData();
                        mDealsAdapter.addFooter();
                    }
                    mDealsAdapter.addRecommendData(dealsItemList, mJustForYouItemTotalResult);
                }
                onRequestFinished();
                // The empty state is decided only on the first page; a later empty page never
                // hides items already shown.
                if (mPageNo == 1) {
                    if (mDealsAdapter.getData().size() > 0) {
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mLayoutResultEmpty.setVisibility(View.GONE);
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
                        mLayoutResultEmpty.setVisibility(View.VISIBLE);
                    }
                }

                break;
        }
    }

    @Override
    public void onFailure(RequestType requestType, Object error) {
        // A failed menu request falls to default, so the tabs keep whatever they last showed.
        super.onFailure(requestType, error);
        switch (requestType) {
            case TYPE_FLASHSALE_DETAIL_GET:
                onRequestFinished();
                // onRequestFinished hides the loading view, and these lines show it again in error
                // mode. Its refresh listener then calls requestItemsData.
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingView.showError(true);
                break;
            case TYPE_DEALS_JUST_FOR_YOU:
                // Clearing the flag lets scrolling ask for a page again after a failure.
                mJustForYouLoading = false;
                onRequestFinished();
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingView.showError(true);
                break;
            default:
                break;
        }
    }

    /**
     * Only sets flags; the reloads run in onResume or onHiddenChanged, once the fragment is
     * visible.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "action.change.currency")) {
                mCurrencyChanged = true;
            } else if (TextUtils.equals(action, "action.change.language")) {
                mLanguageChanged = true;
            }
        }
    };

    private void initView(View rootView) {
        initTitleView();
        mDealsCategoryScrollView = (HorizontalScrollView) rootView.findViewById(R.id.deals_category_scroll_view);
        mIconBack = (ImageView) rootView.findViewById(R.id.icon_back);
        mLayoutDealsCategory = (LinearLayout) rootView.findViewById(R.id.layout_deals_category);
        mLoadingView = rootView.findViewById(R.id.loading_view);
        mDealsRecyclerView = (RecyclerView) rootView.findViewById(R.id.deals_recycler_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.deals_refresh_layout);
        mLayoutResultEmpty = (LinearLayout) rootView.findViewById(R.id.layout_result_empty);
        // Vertical, not reversed. The scroll listener reads findLastVisibleItemPosition from it.
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mDealsAdapter = new DealsNewAdapter(mContext);

        mDealsRecyclerView.setLayoutManager(mLayoutManager);
        mDealsRecyclerView.setAdapter(mDealsAdapter);
        mDealsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.shop_service_green
                , R.color.babydetail_bg, R.color.address_change_hint);

        // Inside RootActivity the back arrow is hidden; in any other host it finishes that
        // activity.
        if (getActivity() instanceof RootActivity) {
            mIconBack.setVisibility(View.GONE);
        } else {
            mIconBack.setVisibility(View.VISIBLE);
        }
    }

    private void initTitleView() {
        // A title passed in the arguments wins. Otherwise the string resource is used.
        if (TextUtils.isEmpty(mTitleExtra)) {
            try {
                mTitle = getResources().getString(R.string.Deals);
            } catch (Exception e) {
                e.printStackTrace();
                // getResources throws when the fragment is not attached to a context, so a literal
                // title is used instead.
                mTitle = "Deals";
            }
        } else {
            mTitle = mTitleExtra;
        }
        // Only a DealsActivity host with a registered listener gets the title. Otherwise the
        // shared action bar is hidden, and RootActivity drops its top title-bar margin to 0.
        if (getActivity() instanceof DealsActivity && mOnActionBarUiChangeListener != null) {
            mOnActionBarUiChangeListener.setTitle(mTitle);
            mOnActionBarUiChangeListener.setTitleVisible(View.VISIBLE);
        } else if (actionBarWrapper != null) {
            actionBarWrapper.setActionBarVisible(View.GONE);
            if (mContext instanceof RootActivity) {
                ((RootActivity) mContext).setFrgContentMarginTopTitleBarHeight(0);
            }
        }
    }

    private void initListener() {
        mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mDealsAdapter
                .addSalesCategoryTabClickListener(new BaseDealsViewHolder.OnSalesCategoryClickListener() {
                    @Override
                    public void onClick(String value) {
                        // A header tab click redraws from the cached mFlashSalesCategory, with no
                        // network request.
                        mSelectedSalesCategoryValue = value;
                        onPopupWindowSalesCategoryChanged();
                    }
                });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //justForYou
                if (mProductCategorySelectedIndex == JUST_FOR_YOU_TAB_INDEX) {
                    if (mJustForYouLoading) {
                        // Drops the in-flight page request before resetting to page 1, so an old
                        // page cannot be appended after the refreshed first page.
                        HttpManager.getInstance().cancelAll(DealsNewFragment.this);
                    }
                    mPageNo = 1;
                    // Passing false keeps the full-screen loading view hidden, because the swipe
                    // spinner already shows progress.
                    requestDealsJustForYou(false);
                } else {
                    requestNewFlashSales(false);
                }
                // Two or fewer entries means only the two fixed tabs exist, because the menu
                // failed or was empty, so the menu is fetched again.
                if (mDealsProductCategoryList.size() <= 2) {
                    requestSalesProductCategory();
                }
            }
        });

        mLoadingView.setRefreshListener(new LoadingInfoView.RefreshListener() {
            @Override
            public void onRefresh() {
                // Retry from the error view reloads only the current tab's list, with the loading
                // view shown.
                requestItemsData();
            }
        });

        mDealsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // States below 2 are RecyclerView's idle (0) and dragging (1), so settling after a
                // fling is skipped. Only Just For You pages, and only when no page is in flight.
                if (mProductCategorySelectedIndex == JUST_FOR_YOU_TAB_INDEX && newState < 2
                        && !mJustForYouLoading) {
                    int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                    // Asks for the next page when the last adapter position is visible and count
                    // minus one is below the total. For example, count 19, last visible 18 and
                    // total 40 gives 18 < 40, so page 2 is requested.
                    if (lastVisibleItem == mDealsAdapter.getItemCount() - 1
                            && mDealsAdapter.getItemCount() - 1 < mJustForYouItemTotalResult) {
                        ++mPageNo;
                        requestDealsJustForYou(false);
                    }
                }
            }
        });
    }

    private void onLanguageChanged() {
        requestItemsData();
        requestSalesProductCategory();
    }

    private void handleSalesCategory(DealsSalesCategoryModel data) {
        // Rebuilt from scratch on every menu response. Entries 0 and 1 are fixed and both carry
        // DEALS_CATEGORY_ID, followed by server categories in order.
        mDealsProductCategoryList.clear();
        DealsGroupBuyPopupWindowModel justForYouItemModel = new DealsGroupBuyPopupWindowModel();
        justForYouItemModel.itemLabel = getString(R.string.deals_just_for_you);
        justForYouItemModel.categoryId = DEALS_CATEGORY_ID;
        mDealsProductCategoryList.add(justForYouItemModel);
        DealsGroupBuyPopupWindowModel allSaleItemModel = new DealsGroupBuyPopupWindowModel();
        allSaleItemModel.itemLabel = getString(R.string.All_Events);
        allSaleItemModel.categoryId = DEALS_CATEGORY_ID;
        mDealsProductCategoryList.add(allSaleItemModel);
        if (data != null) {
            List<DealsSalesCategoryModel.ValuesBean> values = data.NavCategories;
            if (values != null && values != null) {
                for (DealsSalesCategoryModel.ValuesBean item : values) {
                    if (item == null) continue;
                    DealsGroupBuyPopupWindowModel categoryItem = new DealsGroupBuyPopupWindowModel();
                    categoryItem.itemLabel = item.categoryName;
                    // The numeric server id is stored as text because mCategoryId and the flash
                    // sale request take a String.
                    categoryItem.categoryId = String.valueOf(item.categoryId);
                    mDealsProductCategoryList.add(categoryItem);
                }
            }
        }
        // The list is redrawn with the existing selection, so a tab chosen from the arguments or
        // by the user stays highlighted.
        showCategoryHorizontalView(mProductCategorySelectedIndex);
    }

    private void showCategoryHorizontalView(int selectedIndex) {
        // Also stores the selection. TopScrollTabSelectedListener depends on this before
        // requestItemsData reads the index.
        mProductCategorySelectedIndex = selectedIndex;
        mLayoutDealsCategory.removeAllViews();
        for (int i = 0; i < mDealsProductCategoryList.size(); i++) {
            View item = mInflater.inflate(R.layout.layout_deals_top_category_item, mLayoutDealsCategory, false);
            LinearLayout llRoot = item.findViewById(R.id.root_category);
            llRoot.setOnClickListener(new TopScrollTabSelectedListener(i));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llRoot.getLayoutParams();
            int marginStart = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_50px);
            // The first tab gets the smaller start margin, so the strip starts closer to the edge.
            if (i == 0) {
                marginStart = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_40px);
            }
            layoutParams.setMarginStart(marginStart);
            llRoot.setLayoutParams(layoutParams);
            DealsGroupBuyPopupWindowModel categoryItem = mDealsProductCategoryList.get(i);
            TextView tvName = item.findViewById(R.id.category_name);
            tvName.setText(categoryItem.itemLabel);
            View divider = item.findViewById(R.id.selected_divider);
            // Selected tab: underline visible and white text. Others: underline INVISIBLE, keeping
            // the same height, with the paler color.
            if (mProductCategorySelectedIndex == i) {
                divider.setVisibility(View.VISIBLE);
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                divider.setVisibility(View.INVISIBLE);
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.cor_fde7e6));
            }
            mLayoutDealsCategory.addView(item);
        }
        // Posted so that it runs after layout, when the strip's and tab layout's measured heights
        // are known.
        mLayoutDealsCategory.post(new Runnable() {
            @Override
            public void run() {
                int statusHeight = AppUtil.getStatusBarHeight(mContext);
                int tabLayoutHeight = 0;
                if (mContext instanceof RootActivity && ((RootActivity) mContext).getTabLayout() != null) {
                    tabLayoutHeight = ((RootActivity) mContext).getTabLayout().getMeasuredHeight();
                }
                // Screen height minus tab strip, status bar and RootActivity's tab layout (0 in
                // other hosts). For example, 2000 - 120 - 60 - 150 = 1670 px for the refresh
                // layout and the list.
                int realHeight = AppUtil.getScreenHeight() - mDealsCategoryScrollView.getMeasuredHeight() - statusHeight - tabLayoutHeight;
                CoordinatorLayout.LayoutParams swipeParams = (CoordinatorLayout.LayoutParams) mSwipeRefreshLayout.getLayoutParams();
                swipeParams.height = realHeight;
                mSwipeRefreshLayout.setLayoutParams(swipeParams);

                ViewGroup.LayoutParams layoutParams = mDealsRecyclerView.getLayoutParams();
                layoutParams.height = realHeight;
                mDealsRecyclerView.setLayoutParams(layoutParams);
            }
        });
    }

    private void requestItemsData() {
        // Only Just For You is paged, so only it resets mPageNo. The flash sale request is sent
        // once for mCategoryId.
        if (mProductCategorySelectedIndex == JUST_FOR_YOU_TAB_INDEX) {
            mPageNo = 1;
            requestDealsJustForYou();
        } else {
            requestNewFlashSales();
        }
    }

    private void onPopupWindowSalesCategoryChanged() {
        // The list starts with a header item labeled with the selected sub-list, followed by that
        // sub-list's items.
        if (mFlashSalesCategory != null) {
            List<DealsDetailsItemModel> list = new ArrayList<>();
            DealsDetailsItemModel headerModel = new DealsDetailsItemModel();
            headerModel.isHeader = true;
            headerModel.salesCategoryLabel = mSelectedSalesCategoryValue;
            list.add(headerModel);
            // New arrivals shows today_arrival and then current_sales. The adapter is replaced
            // even if both are null, leaving only the header.
            if (TextUtils.equals(mSelectedSalesCategoryValue, getString(R.string.newarrival))) {
                if (mFlashSalesCategory.today_arrival != null) {
                    list.addAll(mFlashSalesCategory.today_arrival);
                }
                if (mFlashSalesCategory.current_sales != null) {
                    list.addAll(mFlashSalesCategory.current_sales);
                }
                mDealsAdapter.addAllData(list);
            } else if (TextUtils.equals(mSelectedSalesCategoryValue, getString(R.string.EndingSoon))) {
                // If ending_soon is null the adapter is not touched and keeps the earlier list.
                // Any other label also leaves it unchanged.
                if (mFlashSalesCategory.ending_soon != null) {
                    list.addAll(mFlashSalesCategory.ending_soon);
                    mDealsAdapter.addAllData(list);
                }
            }
        }
        // Runs even when mFlashSalesCategory is null, so the empty state reflects whatever the
        // adapter holds.
        if (mDealsAdapter.getData().size() > 0) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mLayoutResultEmpty.setVisibility(View.GONE);
        } else {
            mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
            mLayoutResultEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by success and failure. It stops the swipe spinner and hides the loading view;
     * onFailure then shows that view again as an error.
     */
    private void onRequestFinished() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
        }
    }

    private void requestSalesProductCategory() {
        // Always asks with DEALS_CATEGORY_ID, whatever tab is selected, so the strip is the same
        // from any tab.
        new NewSalesProductCategoryRequest(this).get(DEALS_CATEGORY_ID);
    }

    private void requestDealsJustForYou() {
        requestDealsJustForYou(true);
    }

    private void requestDealsJustForYou(boolean show) {
        // True shows the full-screen loading view. Swipe refresh and scroll paging pass false.
        if (show) {
            showLoadingView();
        }
        // Set before sending, so the scroll listener cannot fire a second request for the same
        // page.
        mJustForYouLoading = true;
        new DealsJustForYouRequest(this).get(mPageNo, PAGE_SIZE, DEALS_JUST_FOR_YOU_ID);
    }

    private void requestNewFlashSales() {
        requestNewFlashSales(true);
    }

    private void requestNewFlashSales(boolean show) {
        if (show) {
            showLoadingView();
        }
        // Reads mCategoryId, which a tab click or the arguments set before this call.
        new FlashSalesNewRequest(this).get(mCategoryId);
    }

    private void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.showLoading();
    }

    @Override
    public void setOnActionBarUiChangeListener(DealsActivity.OnActionBarUiChangeListener listener) {
        this.mOnActionBarUiChangeListener = listener;
    }

    /**
     * One instance per tab view; the position is fixed when the strip is built and indexes
     * mDealsProductCategoryList.
     */
    public class TopScrollTabSelectedListener implements View.OnClickListener {

        public int mSelectViewPosition;

        public TopScrollTabSelectedListener(int position) {
            this.mSelectViewPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Tapping the tab that is already selected does nothing.
            if (mSelectViewPosition == mProductCategorySelectedIndex) {
                return;
            }
            // Redraws the strip first, which also stores the new index that requestItemsData will
            // read.
            showCategoryHorizontalView(mSelectViewPosition);
            mCategoryId = mDealsProductCategoryList.get(mSelectViewPosition).categoryId;
            // Cancels every pending request of this fragment and clears the paging flag, so the
            // new tab's first page can start at once.
            HttpManager.getInstance().cancelAll(DealsNewFragment.this);
            mJustForYouLoading = false;
            requestItemsData();
        }
    }
}
