/*
 * Shows a paged waterfall of new products for one category and date range, with a two-tab header
 * above the list. loadListData calls requestNewProducts, and each response arrives in
 * onRequestSuccess. On page 1, the leading category entries are split off and passed to the host
 * activity. The products go through addDataList, where favorite flags are set before display. For
 * a logged-in user this waits on a second favorites search response. Otherwise it uses
 * LocalFavorites directly. The success path casts getActivity() to NewProductsV2WaterfallActivity,
 * so the fragment expects to be hosted by that activity.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.search.NewProductsV2WaterfallActivity;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.GetNewProductsRequest;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;

import java.util.ArrayList;
import java.util.Map;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public class NewProductsFragment extends BaseWaterFallFragment<ProductInfo> {
    /**
     * Holds one page of products for a logged-in user while the favorites search runs. Both
     * callbacks for that request read it, then clear it after display.
     */
    private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<ProductInfo>();
    /**
     * Category entries taken from the head of the page-1 response. Image updates and removals for
     * these entries are pushed to the host activity.
     */
    private final ArrayList<ProductInfo> mCategories = new ArrayList<ProductInfo>();

    /**
     * Start and end dates are sent unchanged with every new-products request and with each
     * category drill-down intent. They are set only through setNewProductsInterval.
     */
    private String mNewProductsStartDate;
    private String mNewProductsEndDate;

    private View mHeader;
    private final View.OnClickListener mOnHeaderTabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Any view other than the today tab maps to position 1.
            int position = 1;
            if (view == mTvToday) {
                position = 0;
            }

            if (getActivity() instanceof NewProductsV2WaterfallActivity) {
                ((NewProductsV2WaterfallActivity) getActivity()).onHeaderClick(position);
            }
        }
    };

    private TextView mTvToday;
    private TextView mTvThisWeek;

    /**
     * Header tab states: below 0 means hidden, 0 means plain, above 0 means highlighted. Both
     * start at -1, so the header stays hidden until saveHeaderStatus or setHeaderStatus gives
     * other values.
     */
    private int mCurTodayStatus = -1;
    private int mCurWeekStatus = -1;

    /**
     * Non-empty pages from a logged-in user stop here after sending a favorites search. That
     * response then does the filtering and display. Other pages are displayed at once. An empty or
     * null list, or a null adapter, also falls through to display.
     */
    private void addDataList(ArrayList<ProductInfo> list) {
        if (list != null && list.size() > 0 && adapter != null) {

            if (AppUtil.isLogin(activity)) {
                // A refresh or a first page drops any products still buffered from an earlier
                // page.
                if ((isRefreshing || pageNow == 1)) {
                    mFavoriteSearchDataList.clear();
                }
                mFavoriteSearchDataList.addAll(list);
                StringBuilder favoriteIds = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    if (!AppUtil.isEmptyString(list.get(i).item_id)) {
                        favoriteIds.append(list.get(i).item_id).append(",");
                    }
                }
                // The ids are joined with commas and the trailing comma is cut off. For example,
                // ids "a" and "b" build "a,b," and the request gets "a,b". An empty builder sends
                // "".
                new FavoritesSearchRequest(this).get(StringUtil.isStringNull(
                        favoriteIds.toString()) ? "" : favoriteIds.toString()
                        .substring(0, favoriteIds.toString().length() - 1));

                return;
            } else {
                for (ProductInfo pinfo : list) {
                    // Guest users get their favorite flags straight from the on-device store, so
                    // no request is needed.
                    pinfo.is_favorited = LocalFavorites.getInstance().contains(pinfo.item_id);
                }

            }
        }

        if (pageNow == 1) {
            setListPullRefreshEnable(true, true);
        }

        // Filtering happens before super.onListDataLoaded, so duplicates never reach the list.
        filterRepeatedProduct(list);
        super.onListDataLoaded(list);
        if (noMoreData) {
            removeNoMoreFooter();
        }
    }

    /**
     * 过滤重复项
     */
    private void filterRepeatedProduct(ArrayList<ProductInfo> list) {
        if (list == null || list.size() == 0)
            return;

        // Matches are collected first and removed afterwards, because removing during the for-each
        // loop would throw ConcurrentModificationException.
        ArrayList<ProductInfo> pendingDeleted = new ArrayList<ProductInfo>();
        for (ProductInfo pinfo : list) {
            if (TextUtils.isEmpty(pinfo.item_id))
                continue;
            if (TextUtils.isEmpty(extraParams.get(pinfo.item_id))) {
                extraParams.put(pinfo.item_id, pinfo.item_name);
            } else {
                pendingDeleted.add(pinfo);
            }
        }

        if (pendingDeleted.size() > 0) {
            list.removeAll(pendingDeleted);
        }
    }

    private void onWaterfallItemClick(ProductInfo info, int position) {
        // A category id of 0 marks a plain product. Any other value is a category entry that opens
        // its own waterfall.
        if (info.mCategoryId == 0) {
            NativeJumper.INSTANCE.jumpProductDetail(activity, info.item_id);
            Map<String, String> extraData = TrackDataManager.getInstance().generateProductLogData(info.item_id,
                    info.item_name,
                    info.mCategoryName,
                    info.brand_name,
                    null,
                    position,
                    info.is_group_buying ? String.valueOf(info.group_buying_price.doubleValue()) : info.sale_price + "",
                    TrackDataManager.ACTION.ACTION_CLICK);

            TrackDataManager.getInstance().insertTrackData(
                    80,
                    "track_type_enhancement",
                    "New Products 2.0",
                    TrackDataManager.getInstance().generateProductTrackData("New Products 2.0",
                            info.item_id,
                            info.item_name,
                            info.mCategoryName,
                            info.brand_name,
                            null,
                            position,
                            "New Products 2.0_Water Fall",
                            TrackDataManager.ACTION.ACTION_CLICK),
                    extraData
            );
            return;
        }
        Intent intent = new Intent(getActivity(), NewProductsV2WaterfallActivity.class);
        // The category id is sent as a string, and the current date range goes with it so the new
        // screen covers the same interval.
        intent.putExtra("bundle_key_categoryid", info.mCategoryId + "");
        intent.putExtra("bundle_key_categoryname", info.mCategoryName);
        intent.putExtra("bundle_key_startdate", mNewProductsStartDate);
        intent.putExtra("bundle_key_enddate", mNewProductsEndDate);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Re-syncs favorite flags on the items already shown, then redraws. When logged in, it applies
     * the pending add and remove id sets and then clears them, so each pending change is applied
     * once. For a guest, each item takes its flag from the local favorites map, and an id missing
     * from the map becomes not favorited.
     */
    private void refreshFavoriteList() {
        if (dataList == null || dataList.size() == 0)
            return;
        if (AppUtil.isLogin(activity)) {
            HashSet<String> tmpAdd = LocalFavorites.getInstance().getTmpAddFavoritesList();
            HashSet<String> tmpRemove = LocalFavorites.getInstance().getTmpRemoveFavoritesList();
            for (ProductInfo item : dataList)
                if (item.is_favorited) {
                    if (tmpRemove.contains(item.item_id)) {
                        item.is_favorited = false;
                    }
                } else {
                    if (tmpAdd.contains(item.item_id)) {
                        item.is_favorited = true;
                    }
                }
            LocalFavorites.getInstance().tmpClear();
        } else {
            ConcurrentHashMap<String, ProductInfo> favoritesMap = LocalFavorites.getInstance().getFavoriteMap();
            for (ProductInfo item : dataList) {
                if (item == null || item.item_id == null) {
                    continue;
                }
                ProductInfo lu = favoritesMap.get(item.item_id);
                if (lu == null) {
                    if (item.is_favorited) {
                        item.is_favorited = false;
                    }
                } else {
                    item.is_favorited = lu.is_favorited;
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void requestNewProducts() {
        // Outstanding requests tied to this fragment are cancelled first, so a stale page response
        // cannot arrive after the new one.
        HttpManager.getInstance().cancelAll(this);
        // The category id "-400" is sent as 0. Any other value must parse as an integer.
        new GetNewProductsRequest(this).get(true, false, TextUtils.equals(categoryId, "-400") ? 0 : Integer.parseInt(categoryId), mNewProductsStartDate, mNewProductsEndDate, pageNow, pageSize);
        // Both an empty category and "-400" are logged under "root".
        if (AppUtil.isEmptyString(categoryId) || "-400".equals(categoryId)) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("newproducts/%s/%s", "root", "" + pageNow, "");
        } else {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("newproducts/%s/%s", categoryId, "" + pageNow, "");
        }
    }

    @Override
    public void onRequestSuccess(RequestType type, final Object data) {
        switch (type) {
            case TYPE_ITEMS_GET_NEW_PRODUCTS:
                if (data instanceof NarrowSearchResult) {
                    final NarrowSearchResult result = (NarrowSearchResult) data;
                    if (result != null) {
                        ArrayList<ProductInfo> originList = result.productItems;
                        // The copy is iterated while category entries are removed from originList,
                        // so the loop is not disturbed by its own removals.
                        final ArrayList<ProductInfo> allList = new ArrayList<ProductInfo>();
                        if (originList != null) {
                            allList.addAll(originList);
                        }
                        boolean hasNext = result.hasNext;
                        // finish stays true only for an empty result. That path has already
                        // updated the view and isLoading, so the method returns early.
                        boolean finish = true;
                        if (originList != null && originList.size() > 0) {
                            if (!hasNext) {
                                noMoreData = true;
                            }
                            finish = false;
                        } else {
                            if (pageNow == 1) {
                                dataList.clear();
                                adapter.notifyDataSetChanged();

                                // Within this case type is always TYPE_ITEMS_GET_NEW_PRODUCTS, so
                                // an empty first page always shows the no-results error message.
                                if (type != RequestType.TYPE_USER_FAVORITES_GET && type != RequestType.TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET) {
                                    if (type == RequestType.TYPE_ITEMS_GET_NEW_PRODUCTS) {
                                        showErrorMessage(getString(R.string.Sorryyoursearchreturnednoresults));
                                    } else {
                                        showNoResultView();
                                    }
                                } else {
                                    showFavoritesEmptyView();
                                }
                            } else if (!hasNext) {
                                noMoreData = true;
                            }
                            isLoading = false;
                        }

                        if (finish) {
                            return;
                        }

                        // Only page 1 carries category entries, and they must come first. The loop
                        // stops at the first item with category id 0. For example, [catA, catB,
                        // prod1, catC] yields categories [catA, catB] and leaves [prod1, catC] as
                        // products.
                        if (pageNow == 1) {
                            mCategories.clear();
                            for (int i = 0; i < allList.size(); i++) {
                                ProductInfo productInfo = allList.get(i);
                                if (productInfo.mCategoryId != 0) {
                                    // A first image of "0" makes a separate request for page 1
                                    // with size 3 of that category. Its reply comes back through
                                    // the ArrayList branch below.
                                    if ("0".equals(productInfo.mCategoryImage[0])) {
                                        new GetNewProductsRequest(this).get(false, true, productInfo.mCategoryId, mNewProductsStartDate, mNewProductsEndDate, 1, 3);
                                    }
                                    mCategories.add(productInfo);
                                    originList.remove(productInfo);
                                } else {
                                    break;
                                }
                            }
                            ((NewProductsV2WaterfallActivity) getActivity()).updateCategories(mCategories);
                        }
                        addDataList(originList);
                    }
                } else if (data instanceof ArrayList<?>) {
                    @SuppressWarnings("unchecked")
                    ArrayList<String> params = (ArrayList<String>) data;
                    if (params == null)
                        return;
                    if (mCategories != null) {
                        // An id with no images removes that category and ends the method. If no
                        // category matches, the loop below finds nothing either.
                        if (params.size() == 1) {
                            for (int i = 0; i < mCategories.size(); i++) {
                                ProductInfo info = mCategories.get(i);
                                if (params.get(0).equals(info.mCategoryId + "")) {
                                    mCategories.remove(i);
                                    ((NewProductsV2WaterfallActivity) getActivity()).updateCategories(mCategories);
                                    return;
                                }
                            }
                        }
                        boolean findTheCategoryAndUpdateImage = false;
                        for (int i = 0; i < mCategories.size(); i++) {
                            ProductInfo info = mCategories.get(i);
                            if (params.get(0).equals(info.mCategoryId + "")) {
                                // Images are copied in order into mCategoryImage, so the array
                                // needs at least params.size() - 1 slots.
                                for (int j = 1; j < params.size(); j++) {
                                    info.mCategoryImage[j - 1] = params.get(j);
                                }
                                // A single image fills all three slots. For example, ["12", "u"]
                                // leaves category 12 with images [u, u, u].
                                if (params.size() == 2) {
                                    info.mCategoryImage[1] = info.mCategoryImage[0];
                                    info.mCategoryImage[2] = info.mCategoryImage[0];
                                }
                                findTheCategoryAndUpdateImage = true;
                                break;
                            }
                        }
                        if (findTheCategoryAndUpdateImage) {
                            ((NewProductsV2WaterfallActivity) getActivity()).updateCategories(mCategories);
                        }
                    }
                }
                break;
            case TYPE_FAVORITES_SEARCH:
                // An empty buffer means nothing is waiting for favorite flags, so only the loading
                // state is reset.
                if (mFavoriteSearchDataList.size() == 0) {
                    isLoading = false;
                } else {
                    @SuppressWarnings("unchecked")
                    HashSet<String> myFavoritesSet = (HashSet<String>) data;
                    // The response is the set of favorited ids. A null or empty set leaves the
                    // flags exactly as they arrived.
                    if (myFavoritesSet != null && myFavoritesSet.size() > 0) {
                        for (ProductInfo info : mFavoriteSearchDataList) {
                            info.is_favorited = myFavoritesSet.contains(info.item_id);
                        }
                    }

                    if (pageNow == 1) {
                        setListPullRefreshEnable(true, true);
                    }
                    filterRepeatedProduct(mFavoriteSearchDataList);
                    // This calls the override below rather than super, so the no-more footer is
                    // still removed.
                    this.onListDataLoaded(mFavoriteSearchDataList);
                    mFavoriteSearchDataList.clear();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(RequestType type, Object data) {
        switch (type) {
            case TYPE_ITEMS_GET_NEW_PRODUCTS:
                onLoadFailed();
                break;
            case TYPE_FAVORITES_SEARCH:
                // On failure, the buffered page is shown without favorite updates, but only if its
                // first item's cid matches the current category. Otherwise the page is not
                // displayed.
                if (mFavoriteSearchDataList.size() != 0 && categoryId.equals(mFavoriteSearchDataList.get(0).cid)) {
                    if (pageNow == 1) {
                        setListPullRefreshEnable(true, true);
                    }
                    refreshComplete();
                    filterRepeatedProduct(mFavoriteSearchDataList);
                    this.onListDataLoaded(mFavoriteSearchDataList);
                    mFavoriteSearchDataList.clear();
                } else {
                    isLoading = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void configureListView(WaterfallPullRefreshListView listView) {

    }

    @Override
    public void onItemClicked(PLA_AdapterView<?> parent, View view, int position, long id) {
        // The position indexes dataList directly.
        ProductInfo info = dataList.get(position);
        if (info != null) {
            onWaterfallItemClick(info, position);
        }
    }

    @Override
    public void onListDataLoaded(ArrayList<ProductInfo> list) {
        // Once the last page has been loaded, the no-more footer is removed after every display.
        super.onListDataLoaded(list);

        if (noMoreData) {
            removeNoMoreFooter();
        }
    }

    /**
     * Does nothing if called before onCreate has inflated the header.
     */
    public void initHeader(String today, String thisWeek) {
        if (null == mHeader) {
            return;
        }
        mTvToday.setText(today);
        mTvThisWeek.setText(thisWeek);
    }

    @Override
    public void loadListData() {
        requestNewProducts();
    }

    @Override
    public void loadCache() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The home-cache switch is read from stored preferences and defaults to true.
        useHomeCache = FileUtil.loadBoolean("feature_ab_home_cache", true);

        // The header is built here and not when the view is created. Status saved earlier through
        // saveHeaderStatus is applied before the header is attached to the list.
        mHeader = LayoutInflater.from(activity).inflate(R.layout.layout_new_arrival_tab, null);
        mTvToday = (TextView) mHeader.findViewById(R.id.tv_new_arrival_tab_today);
        mTvToday.setOnClickListener(mOnHeaderTabClickListener);
        mTvThisWeek = (TextView) mHeader.findViewById(R.id.tv_new_arrival_tab_thisweek);
        mTvThisWeek.setOnClickListener(mOnHeaderTabClickListener);
        setHeaderStatus(mCurTodayStatus, mCurWeekStatus);
        addListHeaderView(mHeader);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initScrollToTopButton();
    }

    @Override
    public void onDestroy() {
        mFavoriteSearchDataList.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favorite flags are re-synced on every resume, before the background is reset.
        refreshFavoriteList();
        setBackgroundColorRes(R.color.transparent);
    }

    /**
     * Only stores the values, which onCreate then applies. Changing an existing header requires
     * setHeaderStatus.
     */
    public void saveHeaderStatus(int todayStatus, int weekStatus) {
        mCurTodayStatus = todayStatus;
        mCurWeekStatus = weekStatus;
    }

    public void setHeaderStatus(int todayStatus, int weekStatus) {
        if (null == mHeader) {
            return;
        }
        // The test is on the sum. With the default (-1, -1), the whole header is hidden.
        if (todayStatus + weekStatus == -2) {
            mHeader.setVisibility(View.GONE);
        } else {
            mHeader.setVisibility(View.VISIBLE);
            // For each tab, a negative status hides it, 0 shows it plain in white with no
            // background, and a positive status shows it bold in red with the tab background.
            if (todayStatus < 0) {
                mTvToday.setVisibility(View.GONE);
            } else if (todayStatus == 0) {
                mTvToday.setVisibility(View.VISIBLE);
                mTvToday.setTextColor(getResources().getColor(R.color.white));
                mTvToday.setTypeface(Typeface.DEFAULT);
                mTvToday.setBackground(null);
            } else {
                mTvToday.setVisibility(View.VISIBLE);
                mTvToday.setTextColor(getResources().getColor(R.color.titlered));
                mTvToday.setTypeface(Typeface.DEFAULT_BOLD);
                mTvToday.setBackgroundResource(R.drawable.shape_bg_new_arrival_tab);
            }
            if (weekStatus < 0) {
                mTvThisWeek.setVisibility(View.GONE);
            } else if (weekStatus == 0) {
                mTvThisWeek.setVisibility(View.VISIBLE);
                mTvThisWeek.setTextColor(getResources().getColor(R.color.white));
                mTvThisWeek.setTypeface(Typeface.DEFAULT);
                mTvThisWeek.setBackground(null);
            } else {
                mTvThisWeek.setVisibility(View.VISIBLE);
                mTvThisWeek.setTextColor(getResources().getColor(R.color.titlered));
                mTvThisWeek.setTypeface(Typeface.DEFAULT_BOLD);
                mTvThisWeek.setBackgroundResource(R.drawable.shape_bg_new_arrival_tab);
            }
        }
    }

    public void setNewProductsInterval(String startDate, String endDate) {
        mNewProductsStartDate = startDate;
        mNewProductsEndDate = endDate;
    }

    @Override
    public void initAdapter() {
        // The adapter is built over the same dataList the fragment mutates. It tracks under the
        // "New Products 2.0" page name, and its favorite button is hidden.
        adapter = new WaterfallProductListAdapter(activity, dataList);
        ((WaterfallProductListAdapter) adapter).setTrackPage("New Products 2.0");
        ((WaterfallProductListAdapter) adapter).showFavoriteBtn(false);
    }
}
