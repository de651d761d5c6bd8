/*
 * Shows a list of flash-sale deals for one category, split into a new-arrival tab and an
 * ending-soon tab, with two popup selectors above the list. Once the view exists it seeds the
 * product category list with an "All" entry, then requests the flash-sale data for mCategoryId and
 * the product categories; results return through onSuccess and onFailure, keyed by RequestType. A
 * detail response is cached in mFlashSalesCategory and re-sliced by the selected sales tab without
 * another request, while picking a product category sends a new request. Currency and language
 * broadcasts only set flags, which are acted on when the fragment is shown or resumed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.business.deals.DealsAdapter;
import com.zalleren.android.business.deals.DealsAndGroupBuyPopupWindow;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.entity.deals.DealsGroupBuyModel;
import com.zalleren.android.entity.deals.DealsGroupBuyPopupWindowModel;
import com.zalleren.android.entity.deals.DealsSalesCategoryModel;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.flashSales.newRequest.FlashSalesNewRequest;
import com.zalleren.android.request.flashSales.newRequest.NewSalesProductCategoryRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.view.SwipeRefreshLayout;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;

import java.util.ArrayList;
import java.util.List;

public class DealsFragment extends DealsBaseFragment {
    public static final String EXTRA_DEALS_TITLE = "title";
    public static final String EXTRA_CATEGORY_ID = "cid";
    /**
     * Read once when the class is loaded; it is the "All" category id, and the product category
     * request always uses it.
     */
    public static final String DEALS_CATEGORY_ID = MatchInterfaceFactory.getMatchInterface().getDealsCid();
    public LinearLayout mLayoutResultEmpty;
    public RecyclerView mDealsRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public LoadingInfoView mLoadingView;
    public TextView mDealsLabelLeft;
    public TextView mDealsLabelRight;
    public LinearLayout mLayoutSalesCategory;
    public LinearLayout mLayoutProductCategory;
    public DealsAndGroupBuyPopupWindow mPopupWindow;
    public LinearLayout mLayoutDealsCategorySelection;
    /**
     * Filled by handleSalesCategory: index 0 is always the "All" entry and server categories
     * follow, so popup positions map straight onto this list.
     */
    public List<DealsGroupBuyPopupWindowModel> mDealsProductCategoryList;
    /**
     * Holds the two tab entries built by initSalesCategoryData, new arrival at index 0 and ending
     * soon at index 1; onSuccess reads it by the popup's saved sales position.
     */
    public List<DealsGroupBuyPopupWindowModel> mDealsSalesCategoryList;
    public DealsAdapter mDealsAdapter;
    public LinearLayoutManager mLayoutManager;

    public DealsGroupBuyModel mDealsGroupBuyModel;
    /**
     * Last non-null flash_sales_new block received; switching the sales tab re-reads it instead of
     * sending a new request.
     */
    public DealsGroupBuyModel.FlashSalesNewBean mFlashSalesCategory;

    /**
     * The id sent with every flash-sale detail request; onViewCreated may replace it with the
     * "cid" argument, and the product popup may replace it again.
     */
    public String mCategoryId = DEALS_CATEGORY_ID;  // Default "deals" category id ,when pop window select actioning this category id will be changed

    /**
     * Pending-change flags set by the receiver below and cleared when the fragment is shown (both)
     * or resumed (currency only).
     */
    public boolean mLanguageChanged = false;
    public boolean mCurrencyChanged = false;

    // Marks currency / language changes so the data is reloaded when the fragment is shown again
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

    public String mTitle;
    public String mTitleExtra;
    public String mCategoryIdExtra;

    public DealsActivity.OnActionBarUiChangeListener mOnActionBarUiChangeListener;

    public DealsFragment() {
        mDealsProductCategoryList = new ArrayList<>();
        mDealsSalesCategoryList = new ArrayList<>();
    }


    public static void changeSalesCategory(DealsFragment fragment, String label) {
        // Delegates through the given instance so the anonymous listeners can reach the private
        // handler.
        fragment.onPopupWindowSalesCategoryChanged(label);
    }

    public static void reloadFlashSales(DealsFragment fragment) {
        fragment.requestNewFlashSales();
    }


    private void handleSalesCategory(@Nullable DealsSalesCategoryModel salesCategoryModel) {
        // Rebuilt from scratch each time, so a repeated menu response does not duplicate entries.
        mDealsProductCategoryList.clear();

        DealsGroupBuyPopupWindowModel categoryAll = new DealsGroupBuyPopupWindowModel();
        categoryAll.itemLabel = getString(R.string.All_Events);
        // The "All" entry reuses the default deals id, so choosing it reloads the unfiltered list.
        categoryAll.categoryId = DEALS_CATEGORY_ID;
        mDealsProductCategoryList.add(categoryAll);

        if (salesCategoryModel != null) {
            List<DealsSalesCategoryModel.ValuesBean> salesList = salesCategoryModel.NavCategories;
            if (salesList != null && salesList != null) {
                for (DealsSalesCategoryModel.ValuesBean valuesBean : salesList) {
                    // Null entries are skipped rather than added as blank rows.
                    if (valuesBean != null) {
                        DealsGroupBuyPopupWindowModel popupWindowModel = new DealsGroupBuyPopupWindowModel();
                        popupWindowModel.itemLabel = valuesBean.categoryName;
                        // Stored as a string because mCategoryId and the request take a string id.
                        popupWindowModel.categoryId = String.valueOf(valuesBean.categoryId);
                        mDealsProductCategoryList.add(popupWindowModel);
                    }
                }
            }
        }
    }


    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPopupWindow.setPopupWindowListener(new DealsAndGroupBuyPopupWindow.DealsPopupWindowClickListener() {
            @Override
            public void onItemClick() {
                mPopupWindow.dismiss();
            }

            @Override
            public void onProductCategoryChanged(String categoryId, int position) {
                // The positions saved on the popup are read back later, for example by onSuccess,
                // to know which tab is active.
                mPopupWindow.mProductCategorySelectedItemPosition = position; // Save the product category selected position
                // The position indexes the same list that was passed to show, so the label matches
                // the chosen category.
                mDealsLabelLeft.setText(mDealsProductCategoryList.get(position).itemLabel);
                mCategoryId = categoryId;
                // A product change needs new server data, unlike a sales tab change, which only
                // re-slices the cached response.
                reloadFlashSales(DealsFragment.this);
            }

            @Override
            public void onSalesCategoryChanged(int position) {
                mPopupWindow.mSalesCategorySelectedItemPosition = position; // Save the sales category selected position
                // Example: position 1 gives the ending-soon label, which
                // onPopupWindowSalesCategoryChanged maps to the ending_soon list.
                String rightLabel = mDealsSalesCategoryList.get(position).itemLabel;
                changeSalesCategory(DealsFragment.this, rightLabel);
            }
        });
        // Sales category click event
        mLayoutSalesCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.show(mLayoutDealsCategorySelection, mDealsSalesCategoryList, 0);
                }
            }
        });

        // Product category click event
        mLayoutProductCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.show(mLayoutDealsCategorySelection, mDealsProductCategoryList, 1);
                }
            }
        });

        // Tapping retry on the error view sends the detail request again with the current
        // mCategoryId.
        mLoadingView.setRefreshListener(new LoadingInfoView.RefreshListener() {
            @Override
            public void onRefresh() {
                reloadFlashSales(DealsFragment.this);
            }
        });
    }

    private void initSalesCategoryData() {
        // Labels come from getString, so rebuilding this list after a language change picks up the
        // new strings; neither entry sets a categoryId.
        DealsGroupBuyPopupWindowModel newArrivalCategory = new DealsGroupBuyPopupWindowModel();
        newArrivalCategory.itemLabel = getString(R.string.newarrival);

        DealsGroupBuyPopupWindowModel sellingCategory = new DealsGroupBuyPopupWindowModel();
        sellingCategory.itemLabel = getString(R.string.EndingSoon);

        mDealsSalesCategoryList.add(newArrivalCategory);
        mDealsSalesCategoryList.add(sellingCategory);
    }

    private void initTitleView() {
        // Initialize the title
        if (TextUtils.isEmpty(mTitleExtra)) {
            try {
                mTitle = getResources().getString(R.string.Deals);
            } catch (Exception e) {
                e.printStackTrace();
                mTitle = "Deals";
            }
        } else {
            mTitle = mTitleExtra;
        }
        // Inside DealsActivity the activity's bar is updated through its listener; otherwise the
        // fragment's own action bar is used, which assumes the host is a RootActivity because
        // mActivity is cast to it.
        if (getActivity() instanceof DealsActivity && mOnActionBarUiChangeListener != null) {
            mOnActionBarUiChangeListener.setTitle(mTitle);
            mOnActionBarUiChangeListener.setTitleVisible(View.VISIBLE);
        } else if (mActionBar != null) {
            ((RootActivity) mActivity).setFrgContentMarginTopTitleBarHeight();
            mActionBar.setActionBarVisible(View.VISIBLE);
            mActionBar.resetActionBar();
            mActionBar.setLeftButtonVisible(View.GONE);
            ((RootActivity) mActivity).setFrgContentMarginBottomTabHeight();
            mActionBar.setTitle(mTitle);
            mActionBar.setTitleVisible(View.VISIBLE);
        }
    }

    private void initView(View view) {
        // Runs before the views below are looked up; it only touches the action bar and resources,
        // not this layout.
        initTitleView();

        // Called only here and in onLanguageChanged, which clears the list first, so it holds
        // exactly two entries.
        initSalesCategoryData();

        mLoadingView = view.findViewById(R.id.loading_view);
        mDealsLabelLeft = view.findViewById(R.id.deals_label_left);
        mDealsLabelRight = view.findViewById(R.id.deals_label_right);
        mHeaderProgressBar = view.findViewById(R.id.header_progressbar);
        mDealsRecyclerView = view.findViewById(R.id.deals_recycler_view);
        mSwipeRefreshLayout = view.findViewById(R.id.deals_refresh_layout);
        mLayoutResultEmpty = view.findViewById(R.id.layout_result_empty);
        mLayoutSalesCategory = view.findViewById(R.id.layout_sales_category);
        mLayoutProductCategory = view.findViewById(R.id.layout_product_category);
        mLayoutDealsCategorySelection = view.findViewById(R.id.deals_category_selection);

        mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mDealsAdapter = new DealsAdapter(mActivity);
        mDealsRecyclerView.setLayoutManager(mLayoutManager);
        mDealsRecyclerView.setAdapter(mDealsAdapter);
        mDealsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Created before initListener, which attaches the popup callbacks to it.
        mPopupWindow = new DealsAndGroupBuyPopupWindow(getActivity());
    }

    private void onLanguageChanged() {
        // Cleared before rebuilding so the list stays at two entries, now with labels in the new
        // language.
        mDealsSalesCategoryList.clear();
        // Both labels are reset to their default entries in the new language before fresh data is
        // requested.
        mDealsLabelLeft.setText(R.string.All_Events);
        mDealsLabelRight.setText(R.string.newarrival);
        initSalesCategoryData();
        requestNewFlashSales();
        requestSalesProductCategory();
    }

    private void onPopupWindowSalesCategoryChanged(String rightLabel) {
        // With no cached response yet, the adapter is left as it is and only the empty-state
        // visibility and label are updated.
        if (mFlashSalesCategory != null) {
            if (TextUtils.equals(rightLabel, getString(R.string.newarrival))) {
                // The new-arrival tab shows today's arrivals followed by current sales; for
                // example, 3 arrivals and 5 current items give 8 rows with the arrivals first.
                List<DealsDetailsItemModel> data = new ArrayList<>();
                List<DealsDetailsItemModel> todayArrivalList = mFlashSalesCategory.today_arrival;
                if (todayArrivalList != null) {
                    data.addAll(todayArrivalList);
                }
                List<DealsDetailsItemModel> currentSalesList = mFlashSalesCategory.current_sales;
                if (currentSalesList != null) {
                    data.addAll(currentSalesList);
                }
                mDealsAdapter.addAllData(data);
            } else if (TextUtils.equals(rightLabel, getString(R.string.EndingSoon))) {
                List<DealsDetailsItemModel> endingList = mFlashSalesCategory.ending_soon;
                if (endingList != null) {
                    mDealsAdapter.addAllData(endingList);
                }
            }
        }
        // Visibility depends on what the adapter holds after the update, so an empty tab shows the
        // empty-result layout instead of the list.
        if (mDealsAdapter.getData().size() > 0) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mLayoutResultEmpty.setVisibility(View.GONE);
        } else {
            mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
            mLayoutResultEmpty.setVisibility(View.VISIBLE);
        }
        mDealsLabelRight.setText(rightLabel);
    }

    private void onRequestFinished() {
        mLayoutSalesCategory.setEnabled(true);
        mLayoutProductCategory.setEnabled(true);
        // Only stops the swipe indicator if a pull-to-refresh started it, since a request may also
        // have come from a category change.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.stopRefresh();
        }
        // Hides the full-screen loading view only when a request with loading had shown it.
        if (mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
        }
    }

    private void requestNewFlashSales() {
        // The no-argument form always shows the full loading view; pull-to-refresh uses the false
        // form because the swipe indicator is already showing.
        requestNewFlashSales(true);
    }

    private void requestNewFlashSales(boolean isShowLoading) {
        if (isShowLoading) {
            showLoadingView();
        }
        // Both selectors stay disabled until onRequestFinished, so the category cannot change
        // while a detail request is running.
        mLayoutSalesCategory.setEnabled(false);
        mLayoutProductCategory.setEnabled(false);
        new FlashSalesNewRequest(this).get(mCategoryId);
    }

    private void requestSalesProductCategory() {
        new NewSalesProductCategoryRequest(this).get(DEALS_CATEGORY_ID);
    }

    private void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        // The list is hidden during the load; onSuccess makes it visible again.
        mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
        mLoadingView.showLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitleExtra = bundle.getString(EXTRA_DEALS_TITLE);
            // The title and category id arguments are only stored here; they are applied once the
            // view exists.
            mCategoryIdExtra = bundle.getString(EXTRA_CATEGORY_ID);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.change.currency");
        filter.addAction("action.change.language");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registered for the fragment's whole life and paired with the unregister in onDestroy, so
        // flags are recorded even while the fragment is hidden.
        BoxApplication.getLocalBroadcastManager().registerReceiver(mBroadcastReceiver, filter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_deals, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onFailure(RequestType requestType, Object response) {
        super.onFailure(requestType, response);
        switch (requestType) {
            case TYPE_FLASHSALE_DETAIL_GET:
                // Re-enables the selectors and hides the loading view first, then shows it again
                // in its error state so the user can retry.
                onRequestFinished();
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingView.showError(true);
                break;
            // A failed menu request leaves only the "All" product entry, which onRefresh uses as
            // its cue to ask again.
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // While hidden, the RootActivity tab menu is turned off; it is turned back on when the
            // fragment is shown.
            if (mActivity instanceof RootActivity) {
                ((RootActivity) mActivity).isShowTableMenuView(false);
            }
        } else {
            // The title is set again on every show because another fragment may have changed the
            // shared action bar.
            initTitleView();
            // Each flag is cleared before its reload so one broadcast triggers one reload.
            if (mLanguageChanged) {
                mLanguageChanged = false;
                onLanguageChanged();
            }
            if (mCurrencyChanged) {
                mCurrencyChanged = false;
                requestNewFlashSales();
            }
            JupiterLogUtil.getInstance().sendMsgJupiterLog("flash-sales", "",
                    "", "");
            if (mActivity instanceof RootActivity) {
                ((RootActivity) mActivity).isShowTableMenuView(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // No full loading view here; the swipe indicator shows progress and onRequestFinished
        // stops it.
        requestNewFlashSales(false);
        // A size of one means only the seeded "All" entry exists, so the product categories never
        // loaded.
        if (mDealsProductCategoryList.size() <= 1) {
            // Only the "All" entry is present, request the product categories again
            requestSalesProductCategory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips this; its pending changes are applied in onHiddenChanged when it
        // is shown.
        if (!isHidden()) {
            if (mCurrencyChanged) {
                mCurrencyChanged = false;
                requestNewFlashSales();
            }
            JupiterLogUtil.getInstance().sendMsgJupiterLog("flash-sales", "",
                    "", "");
        }
    }

    @Override
    public void onSuccess(RequestType requestType, Object response) {
        switch (requestType) {
            case TYPE_FLASHSALE_MENU_GET:
                handleSalesCategory((DealsSalesCategoryModel) response);
                break;
            case TYPE_FLASHSALE_DETAIL_GET:
                mDealsGroupBuyModel = (DealsGroupBuyModel) response;
                // A null response or a null flash_sales_new block keeps the previously cached data
                // rather than clearing it.
                if (mDealsGroupBuyModel != null) {
                    DealsGroupBuyModel.FlashSalesNewBean categoryItem = mDealsGroupBuyModel.flash_sales_new;
                    if (categoryItem != null) {
                        mFlashSalesCategory = categoryItem;
                    }
                }
                // Re-applies the active sales tab to the new data; position 0 gives the
                // new-arrival slice and 1 the ending-soon slice.
                String salesCategoryLabel = mDealsSalesCategoryList.get(mPopupWindow.mSalesCategorySelectedItemPosition).itemLabel;
                onPopupWindowSalesCategoryChanged(salesCategoryLabel);
                onRequestFinished();

                // showLoadingView hid the list for this request; it is made visible again now that
                // the result has been applied.
                if (mSwipeRefreshLayout.getVisibility() != View.VISIBLE) {
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        // A non-empty "cid" argument replaces the default id before the first request goes out.
        if (!AppUtil.isEmptyString(mCategoryIdExtra)) {
            mCategoryId = mCategoryIdExtra;
        }
        // Seeds the product list with just the "All" entry so the popup has something to show
        // before the menu response arrives.
        handleSalesCategory(null);
        requestNewFlashSales();
        requestSalesProductCategory();
    }

    @Override
    public void setOnActionBarUiChangeListener(DealsActivity.OnActionBarUiChangeListener onActionBarUiChangeListener) {
        mOnActionBarUiChangeListener = onActionBarUiChangeListener;
    }
}
