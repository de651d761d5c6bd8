/*
 * Shows the user's browse history as a paged waterfall list of products. Each page of history
 * entries is read from the BrowseHistory store, written out as a JSON array string and sent with
 * RecentlyViewGetRequest. The returned products get their favorite flags before reaching
 * onListDataLoaded: a FavoritesSearchRequest sets them when the user is logged in, and
 * LocalFavorites sets them otherwise. The fragment observes BrowseHistory and listens for language
 * and currency broadcasts, and reloads the list on either. A selection mode, switched from the nav
 * action bar, lets items be picked and deleted from both the list and the store. While scrolling,
 * a floating label shows Today, Yesterday or the visit date of the first visible item.
 */
package com.zalleren.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.product.v1.SkuContentActivity;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.model.BrowseHistoryData;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.boughttogether.RecentlyViewGetRequest;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.ui.activity.FavHistoryModeTabActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.HistoryAndMyFavProductAdapter;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BrowseHistory;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

public class BrowseHistoryFragment extends BaseWaterFallFragment<ProductInfo> implements Observer {

    /**
     * Drives the floating date label: scroll state 0 hides it, any other state shows it, and every
     * scroll change recomputes its text from the first visible position.
     */
    private final PLA_AbsListView.OnWaterfallScrollChangeListener mOnScrollListener = new PLA_AbsListView.OnWaterfallScrollChangeListener() {
        @Override
        public void onScrollStateChanged(final PLA_AbsListView view, final int scrollState) {
            if (scrollState == 0) {
                mDateView.setVisibility(View.GONE);
            } else {
                showDateView();
            }
        }

        @Override
        public void onScrollChange(final PLA_AbsListView view, final int firstVisibleItem,
                                   final int visibleItemCount,
                                   final int totalItemCount, final int scrollPosition) {
            calcDate(firstVisibleItem);
        }

        @Override
        public void onScrollToTopDirectly(final PLA_AbsListView view) {
        }
    };
    /**
     * Today and yesterday as yyyy-MM-dd strings, set in initDateView; calcDate compares them as
     * plain strings, which orders correctly because the format is fixed-width and zero-padded.
     */
    private String mTodayDate;
    private String mYesterdayDate;
    /**
     * Reloads the list when the language or currency changes, since product data fetched earlier
     * was built for the old setting.
     */
    private final BroadcastReceiver mLocalBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (TextUtils.equals(action, "action.change.language") || TextUtils.equals(
                    action, "action.change.currency")) {
                loadListData(true);
            }
        }

    };
    private TextView mDateView;
    /**
     * Products picked in selection mode; kept as a subset of dataList with no duplicates, which
     * browseHistoryRemove relies on when it compares sizes.
     */
    private final ArrayList<ProductInfo> mSelectedDataList = new ArrayList<>();
    /**
     * Holds one page of products while the logged-in favorites lookup is pending; onRequestSuccess
     * and onRequestFailed both hand it to onListDataLoaded and then clear it.
     */
    private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();
    /**
     * False from onCreate, then follows onHiddenChanged; onRequestSuccess changes the delete icon
     * only while this is false.
     */
    public boolean hiddenFlag = true;
    private DeletAllCeckBoxChangedListener mDeletAllBtnCheckedListener;
    private LightNavActionBarWrapper mLightNavActionBarWrapper;
    /**
     * Opens the product page with the go-to-cart selection dialog flag set, passing the product
     * and its list position taken from the clicked view's tags.
     */
    private final View.OnClickListener mAddToCartClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            ProductInfo productInfo = (ProductInfo) v.getTag();
            int position = 0;
            // A missing integer tag fails on unboxing and a tag of another type fails on the cast;
            // both are caught and the position stays 0.
            try {
                position = (Integer) v.getTag(R.id.view_tag_key_integer);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (productInfo != null && !TextUtils.isEmpty(productInfo.item_id)) {

                final Intent detailIntent = new Intent(activity, SkuContentActivity.class);
                detailIntent.putExtra("extra_show_go_to_cart_selection_dialog", true);
                detailIntent.putExtra("productId", productInfo.item_id);
                detailIntent.putExtra("bundle_key_productinfo", productInfo);
                detailIntent.putExtra("bundle_key_position", position);
                detailIntent.putExtra("from_page_name", screenName());
                SkuContentActivity.setTrackSection("History");
                getActivity().startActivity(detailIntent);
                JupiterLogUtil.getInstance().sendMsgJupiterLog("sku/%s_%s?page=%s",
                        productInfo.item_name,
                        productInfo.item_id, "BrowseHistoryFragment");

            }
        }
    };

    /**
     * When logged in, the page is parked in mFavoriteSearchDataList and its ids are sent
     * comma-joined (ids 101, 205, 309 give "101,205,309"); onRequestSuccess finishes the load.
     * Otherwise the flags come from LocalFavorites and the page is delivered at once. get(0) needs
     * a non-empty list, and the only caller runs after handleEmptyResult has returned false.
     */
    private void addDataList(final ArrayList<ProductInfo> productList) {
        if (this.adapter != null) {
            if (AppUtil.isLogin(activity)) {
                mFavoriteSearchDataList.addAll(productList);
                StringBuilder sb = new StringBuilder(productList.get(0).item_id);
                for (int i = 1; i < productList.size(); i++) {
                    sb.append(",").append(productList.get(i).item_id);
                }
                FavoritesSearchRequest request = new FavoritesSearchRequest(this);
                request.get(sb.toString());
                return;
            }
            for (ProductInfo productInfo : productList) {
                productInfo.is_favorited = LocalFavorites.getInstance().contains(
                        productInfo.item_id);
            }
        }
        this.onListDataLoaded(productList);
        checkEnd();
    }

    /**
     * The size check treats equal sizes as all selected, then clears the whole store instead of
     * deleting item by item and shows the empty view.
     */
    private void browseHistoryRemove() {
        // 如果已经选中的和原来的数量一样,将所有浏览历史删除.
        if (dataList.size() == mSelectedDataList.size()) {
            dataList.clear();
            BrowseHistory.getInstance().clear();
            showFavoritesEmptyView();
        } else {
            dataList.removeAll(mSelectedDataList);
            BrowseHistory.getInstance().delete(mSelectedDataList);
        }
        mSelectedDataList.clear();
        // With no rows left there is nothing to delete, so the action bar's delete icon is hidden.
        if (mLightNavActionBarWrapper != null && dataList.size() <= 0) {
            mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.GONE);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the visit date of the item at the given position. The checks run in order: no stored
     * date shows Yesterday, a date earlier than yesterday shows the raw date, a date earlier than
     * today (that is, yesterday) shows Yesterday, and anything else shows Today. The string
     * compare is only meaningful when getVisitDate returns the same yyyy-MM-dd form.
     */
    private void calcDate(final int scrollPosition) {
        if (this.adapter == null) {
            mDateView.setVisibility(View.GONE);
            return;
        }
        final ProductInfo productInfo = (ProductInfo) this.adapter.getItem(scrollPosition);
        if (productInfo == null) {
            mDateView.setVisibility(View.GONE);
            return;
        }
        final String visitDate = BrowseHistory.getInstance().getVisitDate(productInfo.item_id);
        if (TextUtils.isEmpty(visitDate)) {
            mDateView.setText(R.string.Yesterday);
        } else if (visitDate.compareToIgnoreCase(mYesterdayDate) < 0) {
            mDateView.setText(visitDate);
        } else if (visitDate.compareToIgnoreCase(mTodayDate) < 0) {
            mDateView.setText(R.string.Yesterday);
        } else {
            mDateView.setText(R.string.Today);
        }
    }

    /**
     * Looks ahead at the page after the current one: loadListData reads from (pageNow - 1) *
     * requestPageSize, and this reads from pageNow * requestPageSize. With pageNow 2 and size 20
     * it checks offset 40, and an empty result marks the end of the list.
     */
    private void checkEnd() {
        final List<BrowseHistoryData> browseHistoryDatas = BrowseHistory.getInstance().get(
                pageNow * requestPageSize, requestPageSize);
        if (browseHistoryDatas == null || browseHistoryDatas.size() == 0) {
            noMoreData = true;
            removeNoMoreFooter();
        }
    }

    /**
     * History is paged from local storage, so pull-to-refresh is turned off.
     */
    @Override
    public void configureListView(final WaterfallPullRefreshListView listView) {
        setListPullRefreshEnable(false);
    }

    @NonNull
    @Override
    public String screenName() {
        return "account.viewhistory";
    }

    /**
     * The adapter shares dataList with the fragment, so changes to dataList show after
     * notifyDataSetChanged. Its cart icon uses mAddToCartClickListener.
     */
    @Override
    public void initAdapter() {
        this.adapter = new HistoryAndMyFavProductAdapter(activity, dataList);
        ((HistoryAndMyFavProductAdapter) this.adapter).setmShowCartIc(true);
        ((HistoryAndMyFavProductAdapter) this.adapter)
                .setmCartIcOnClickListener(mAddToCartClickListener);
    }

    @Override
    public void loadCache() {
    }

    /**
     * The receiver and observer registered here are removed in onDestroy. The nav action bar is
     * taken only from a FavHistoryModeTabActivity host; under any other host it stays null, so
     * initListener attaches nothing and the delete icon is never changed.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hiddenFlag = false;

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.change.language");
        intentFilter.addAction("action.change.currency");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mLocalBroadcast, intentFilter);
        // The observer is added on every create, including when restoring from saved state.
        // onDestroy always removes it, and removing an observer that is not registered has no
        // effect with java.util.Observable.
        BrowseHistory.getInstance().addObserver(this);
        if (getActivity() instanceof FavHistoryModeTabActivity) {
            mLightNavActionBarWrapper = ((FavHistoryModeTabActivity) getActivity())
                    .getLightNavActionBar();
        }
    }

    /**
     * Undoes the registrations made in onCreate and drops the selection and pending favorites
     * state.
     */
    @Override
    public void onDestroy() {
        mSelectedDataList.clear();
        mFavoriteSearchDataList.clear();
        BrowseHistory.getInstance().deleteObserver(this);
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mLocalBroadcast);
        super.onDestroy();
    }

    /**
     * Acts only when added to a FavHistoryModeTabActivity or RootActivity. Hiding leaves selection
     * mode and closes the delete bar, and showing again re-syncs favorite flags that may have
     * changed elsewhere.
     */
    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        hiddenFlag = hidden;
        if ((activity instanceof FavHistoryModeTabActivity || activity instanceof RootActivity)
                && isAdded()) {
            if (hidden) {
                setSelectViewStatus(false);
                BrowseHistoryFragment.this.adapter.notifyDataSetChanged();
                BrowseHistoryFragment.this.favoritesDeleteLayout.setVisibility(View.GONE);
            } else {
                refreshFavoriteList();
            }
        }
    }

    /**
     * In selection mode a click toggles the item's selection and its membership in
     * mSelectedDataList. Otherwise it opens the product detail and records a click event.
     */
    @Override
    public void onItemClicked(final PLA_AdapterView<?> parent, final View view,
                              final int position,
                              final long id) {
        final ProductInfo product = dataList.get(position);
        if (product == null) {
            return;
        }
        if (adapter != null) {
            if (((HistoryAndMyFavProductAdapter) adapter).isDisplaySelectView()) {
                if (product.is_selected) {
                    product.is_selected = false;
                    if (mSelectedDataList != null) {
                        // removeAll with a one-item list drops every entry equal to the product
                        // from the selection.
                        ArrayList<ProductInfo> dataList = new ArrayList<>();
                        dataList.add(product);
                        mSelectedDataList.removeAll(dataList);
                        dataList.clear();
                        // Once any item is deselected, fewer items are selected than exist, so the
                        // select-all checkbox is told to uncheck.
                        if (mSelectedDataList.size() < this.dataList.size()) {
                            if (mDeletAllBtnCheckedListener != null) {
                                mDeletAllBtnCheckedListener.onAllChecked(false);
                            }
                        }
                    }
                } else {
                    product.is_selected = true;
                    if (mSelectedDataList != null) {
                        mSelectedDataList.add(product);
                        // The sizes match only when every row is selected, because the selection
                        // never holds duplicates.
                        if (mSelectedDataList.size() == this.dataList.size()) {
                            if (mDeletAllBtnCheckedListener != null) {
                                mDeletAllBtnCheckedListener.onAllChecked(true);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            }
        }

        if (product != null) {
            NativeJumper.INSTANCE.jumpProductDetail(activity, product.item_id);

            // The logged price is group_buying_price while the product is in a group buy and
            // sale_price otherwise, turned into a string by appending "".
            TrackDataManager.getInstance()
                    .insertTrackData(80,
                            "track_type_enhancement",
                            "account.viewhistory", TrackDataManager.getInstance()
                                    .generateProductTrackData("account.viewhistory", product.item_id,
                                            product.item_name,
                                            product.mCategoryName, product.brand_name, null, position,
                                            "account.viewhistory_Water Fall",
                                            TrackDataManager.ACTION.ACTION_CLICK), TrackDataManager
                                    .getInstance().generateProductLogData(product.item_id,
                                            product.item_name,
                                            product.mCategoryName, product.brand_name, null, position,
                                            (product.is_group_buying ? product.group_buying_price
                                                    .doubleValue() : product.sale_price) + "",
                                            TrackDataManager.ACTION.ACTION_CLICK));

        }
    }

    /**
     * When the favorites lookup fails, the parked page is still shown with the favorite flags the
     * server returned, so that page is not lost.
     */
    @Override
    public void onRequestFailed(final RequestType type, final Object data) {
        switch (type) {
            case TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET:
                onLoadFailed();
                break;
            case TYPE_FAVORITES_SEARCH:
                refreshComplete();
                onListDataLoaded(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
            default:
                break;
        }
    }

    /**
     * Recently-viewed results may start a favorites lookup through addDataList; favorites results
     * finish that lookup for the parked page.
     */
    @Override
    public void onRequestSuccess(final RequestType type, final Object data) {
        switch (type) {

            case TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET:
                NarrowSearchResult narrowSearchResult = (NarrowSearchResult) data;
                if (narrowSearchResult != null) {
                    ArrayList<ProductInfo> productList = narrowSearchResult.productItems;
                    // The delete icon changes only when deleting is allowed, the fragment is
                    // visible and a nav bar exists. It is shown for a non-empty page unless the
                    // delete bar is already open, and hidden when the first page is empty.
                    if (allowDelete) {
                        if (!hiddenFlag) {
                            if (mLightNavActionBarWrapper != null) {
                                if (productList != null && productList.size() > 0) {
                                    if (favoritesDeleteLayout.getVisibility() != View.VISIBLE) {
                                        mLightNavActionBarWrapper
                                                .setIconFavoritesDeleteVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (pageNow == 1) {
                                        mLightNavActionBarWrapper
                                                .setIconFavoritesDeleteVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                    // handleEmptyResult can take over the whole response, and then no data is
                    // added.
                    if (handleEmptyResult(type, productList)) {
                        return;
                    }
                    addDataList(productList);
                } else {
                    // A null result body is treated as a failure of this request type.
                    onFailure(type, null);
                }
                break;
            case TYPE_FAVORITES_SEARCH:
                // The result is the set of favorited ids. A null or empty set leaves every flag as
                // the server returned it rather than clearing them.
                final HashSet<String> favoriteIds = (HashSet<String>) data;
                if (favoriteIds != null && favoriteIds.size() > 0) {
                    for (ProductInfo item : mFavoriteSearchDataList) {
                        item.is_favorited = favoriteIds.contains(item.item_id);
                    }
                }
                this.onListDataLoaded(mFavoriteSearchDataList);
                checkEnd();
                mFavoriteSearchDataList.clear();
                break;
            default:
                break;
        }

    }

    /**
     * Favorites may have changed on other screens, so flags are re-synced on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshFavoriteList();
    }

    /**
     * initDateView runs before the scroll listener is added, because the listener reads mDateView
     * and the date strings it sets.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDateView(view);
        addScrollChangeListener(mOnScrollListener);
        setNullTipMsg(activity.getResources().getString(
                R.string.you_have_not_viewed_any_products_yet));
        initListener();
    }

    /**
     * Today and yesterday use the device's default time zone and locale. Calendar.add rolls back
     * across month and year ends, and yesterday is recomputed only when today's string has
     * changed.
     */
    private void initDateView(View view) {
        mDateView = (TextView) view.findViewById(R.id.dateView);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance(); // this would default to now
        String date = format.format(calendar.getTime());
        if (!date.equals(mTodayDate)) {
            mTodayDate = date;
            calendar.add(Calendar.DAY_OF_MONTH, -1);// 获取昨天
            mYesterdayDate = format.format(calendar.getTime());
        }
    }

    private void initListener() {
        if (mLightNavActionBarWrapper != null) {
            mLightNavActionBarWrapper
                    .setOnHistoryListener(new LightNavActionBarWrapper.IHistoryDeleteClickListener() {
                        @Override
                        public void onClickDelete() {

                            // Selection mode is entered or left only when the base class allows
                            // deleting.
                            if (!allowDelete) {
                                return;
                            }
                            setSelectViewStatus(true);
                            favoritesDeleteLayout.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onClickDone() {
                            if (!allowDelete) {
                                return;
                            }
                            setSelectViewStatus(false);
                            favoritesDeleteLayout.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }


                    });

            // The confirmation dialog opens only when at least one item is selected. Confirming
            // closes the delete bar, shows the delete icon again, hides Done and then deletes.
            favoritesDeleteBtnLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (hasDeleteData()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setDialogMessage(getString(R.string.delete_confirm));

                        builder.setPositiveBut(getString(R.string.Delete),
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        favoritesDeleteLayout.setVisibility(View.GONE);
                                        mLightNavActionBarWrapper
                                                .setIconFavoritesDeleteVisibility(View.VISIBLE);
                                        mLightNavActionBarWrapper.setTvFavoritesDoneVisibility(
                                                View.GONE);
                                        deleteListData();
                                    }
                                });

                        builder.setNegativeBut(getString(R.string.Cancel), null);
                        builder.create().show();
                    }
                }
            });
        }
    }

    /**
     * Brings the is_favorited flags of loaded rows up to date without refetching. Logged in, it
     * applies the pending add and remove sets kept by LocalFavorites; logged out, it copies each
     * flag from the local favorites map, and a product missing from the map is unfavorited.
     */
    private void refreshFavoriteList() {
        if (dataList != null && dataList.size() != 0) {
            if (AppUtil.isLogin(activity)) {
                HashSet<String> favoriteSet = LocalFavorites.getInstance()
                        .getmTmpAddFavoritesListForHistory();
                HashSet<String> removeFavoriteSet = LocalFavorites.getInstance()
                        .getmTmpRemoveFavoritesListForHistory();
                for (ProductInfo productInfo : dataList) {
                    if (productInfo.is_favorited) {
                        if (removeFavoriteSet.contains(productInfo.item_id)) {
                            productInfo.is_favorited = false;
                        }
                    } else {
                        if (favoriteSet.contains(productInfo.item_id)) {
                            productInfo.is_favorited = true;
                        }
                    }
                }
                // Clearing the pending sets makes each recorded change apply only once.
                LocalFavorites.getInstance().tmpClearForHistory();
            } else {
                final ConcurrentHashMap<String, ProductInfo> localFavoriteItems = LocalFavorites
                        .getInstance().getFavoriteMap();
                for (ProductInfo productInfo : dataList) {
                    if (productInfo == null || TextUtils.isEmpty(productInfo.item_id)) {
                        continue;
                    }
                    ProductInfo localFavoriteProductInfo = localFavoriteItems
                            .get(productInfo.item_id);
                    if (localFavoriteProductInfo == null) {
                        if (productInfo.is_favorited) {
                            productInfo.is_favorited = false;
                        }
                    } else {
                        productInfo.is_favorited = localFavoriteProductInfo.is_favorited;
                    }
                }
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Raises the label above the list. Its text is computed for position 0 only while empty;
     * otherwise the last text stays until the next scroll change updates it.
     */
    private void showDateView() {
        if (this.adapter == null || this.adapter.getCount() == 0) {
            mDateView.setVisibility(View.GONE);
            return;
        }
        mDateView.setVisibility(View.VISIBLE);
        mDateView.bringToFront();
        if (TextUtils.isEmpty(mDateView.getText())) {
            calcDate(0);
        }
    }

    /**
     * Pages start at 1: with pageNow 1 and size 20 entries 0 to 19 are read. An empty first page
     * shows the empty view, and an empty later page marks the end. Otherwise each entry is written
     * unquoted into a JSON array, so item_id 101 with times 3 gives
     * [{"item_id":101,"times":3,"visit_time":...}].
     */
    @Override
    public void loadListData() {
        final List<BrowseHistoryData> browseHistoryDatas = BrowseHistory.getInstance().get(
                (pageNow - 1) * requestPageSize, requestPageSize);
        JupiterLogUtil.getInstance().sendMsgJupiterLog("history/%s", pageNow+"","","");
        if (browseHistoryDatas == null || browseHistoryDatas.size() == 0) {
            if (pageNow == 1) {
                showFavoritesEmptyView();
            } else {
                noMoreData = true;
                removeNoMoreFooter();
            }
        } else {
            StringBuilder itemidString = new StringBuilder("[");
            BrowseHistoryData bdata=browseHistoryDatas.get(0);
            itemidString.append("{\"item_id\":").append(bdata.item_id).append(",\"times\":").append(bdata.times).append(",\"visit_time\":").append(bdata.visit_time).append("}");
            for (int i = 1; i < browseHistoryDatas.size(); i++) {
                BrowseHistoryData data=browseHistoryDatas.get(i);
                itemidString.append(",{\"item_id\":").append(data.item_id).append(",\"times\":").append(data.times).append(",\"visit_time\":").append(data.visit_time).append("}");
            }
            itemidString.append("]");
            // The list request type is set before sending so the base class can match the response
            // to it.
            setListRequestType(RequestType.TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET);
            RecentlyViewGetRequest request = new RecentlyViewGetRequest(this);
            request.get(itemidString.toString(), fieldNames);
        }
    }

    /**
     * Any change reported by BrowseHistory reloads the list.
     */
    @Override
    public void update(final Observable observable, final Object data) {
        loadListData(true);
    }

    public boolean hasDeleteData() {
        return mSelectedDataList != null && mSelectedDataList.size() != 0 ? true : false;
    }

    public void setDeletAllCeckBoxChangedListener(DeletAllCeckBoxChangedListener listener) {
        mDeletAllBtnCheckedListener = listener;
    }

    /**
     * Sets or clears every row's flag and rebuilds mSelectedDataList to match, so the size checks
     * elsewhere stay correct.
     */
    public void setItemSelectStatus(boolean selectAll) {
        for (ProductInfo item : dataList) {
            item.is_selected = selectAll;
        }
        if (selectAll) {
            mSelectedDataList.clear();
            mSelectedDataList.addAll(dataList);
        } else {
            mSelectedDataList.clear();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the adapter's selection checkboxes; callers refresh the adapter afterwards.
     */
    public void setSelectViewStatus(boolean status) {
        if ((adapter != null) && (adapter instanceof HistoryAndMyFavProductAdapter)) {
            if (status) {
                ((HistoryAndMyFavProductAdapter) adapter).displaySelectView();
            } else {
                ((HistoryAndMyFavProductAdapter) adapter).hideSelectView();
            }
        }
    }

    /**
     * Removes the selected rows first, while the selection list is still filled, then leaves
     * selection mode.
     */
    public void deleteListData() {
        browseHistoryRemove();
        setSelectViewStatus(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Tells a select-all checkbox whether every row is currently selected.
     */
    public interface DeletAllCeckBoxChangedListener {
        void onAllChecked(boolean isChecked);
    }

    @Override
    public void resetDeleteBtn() {
        // The nav action bar is updated only when mLightNavActionBarWrapper is set. Leaving
        // selection mode refreshes the adapter; otherwise the favorite flags are re-synced instead.
        if (adapter != null && adapter instanceof HistoryAndMyFavProductAdapter) {
            if (mLightNavActionBarWrapper != null) {
                mLightNavActionBarWrapper.setTitleVisible(View.VISIBLE);
                // The delete icon stays visible only while the adapter still has rows.
                if (adapter.getCount() > 0) {
                    mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.VISIBLE);
                } else {
                    mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.GONE);
                }
                mLightNavActionBarWrapper.setTvFavoritesDoneVisibility(View.GONE);
            }
            favoritesDeleteLayout.setVisibility(View.GONE);
            if (((HistoryAndMyFavProductAdapter) adapter).isDisplaySelectView()) {
                setSelectViewStatus(false);
                adapter.notifyDataSetChanged();
            } else {
                refreshFavoriteList();
            }
        }
    }
}
