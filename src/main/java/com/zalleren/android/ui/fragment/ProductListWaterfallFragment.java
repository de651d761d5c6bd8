/*
 * Shows a paged two-column product list for one category, a search query or a filter, and keeps
 * the category tiles, tag header and favorite flags in step with it. loadItemsData picks one
 * request from the filter state, the category id and the source type. Every answer returns through
 * onRequestSuccess, which updates the total and the tag header and hands the page to addDataList.
 * For logged-in users a page is parked in mFavoriteSearchDataList and shown only after the
 * favorites lookup answers. Category tiles and the clearance tile arrive as separate request types
 * and fill either the horizontal strip or the head of mDataList, and filter, sort and tag state
 * set through the public methods is read by the next load.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.ViewExtensionKt;
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.business.category.CategoryThreeFloorActivity;
import com.zalleren.android.business.category.CategoryTreeMenuActivity;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.deeplink.ParseDeepLinkActivity;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.CategorySecondThreeFloorRequestBean;
import com.zalleren.android.model.CategoryTreeBean;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.PriceInterval;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.CategoriesPathRequest;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.index.BestDealsRequest;
import com.zalleren.android.request.index.FreeShippingRequest;
import com.zalleren.android.request.index.NewArrivalRequest;
import com.zalleren.android.request.item.ItemQueryRequest;
import com.zalleren.android.request.narrowSearch.NarrowSearchRequest;
import com.zalleren.android.ui.adapter.CategoriesHoriziontalAdapter;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ProductReferenceManager;
import com.zalleren.android.util.TagNavigationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListWaterfallFragment extends BaseWaterFallFragment<ProductInfo>
        implements TagNavigationUtil.OnProductListTagSelectedListener {
    /**
     * The value "search" sends loads through the query request with its "2d" default sort; any
     * other value uses the category paths.
     */
    public String mFromType;
    /**
     * Starts at Integer.MAX_VALUE so canLoadMore allows paging before any answer has given a
     * total; only non-negative totals replace it.
     */
    public int mTotalNum = Integer.MAX_VALUE;
    public String mQuery = "";
    /**
     * Passed to the detail screen as "end_time", and only when non-empty.
     */
    public String endTime;
    /**
     * Set together with isTag by setTag; loads send it as a tag only while isTag is true.
     */
    public int mTag = -1;
    /**
     * Recomputed by updateNarrowCategory as "a selected normal attribute group exists"; while
     * true, non-search loads go through the narrow search request.
     */
    public boolean isFilter = false;
    public boolean isTag = false;
    public com.zalleren.android.ui.adapter.CategoriesHoriziontalAdapter mAdapter;
    public RecyclerView mTopCategoryRecyclerView;
    /**
     * Stays null until a load writes its default or updataSort sets a code; onDestroy resets it to
     * null.
     */
    public String mSortType = null;
    public com.zalleren.android.model.PriceInterval mPriceInterval;
    /**
     * Category path entries joined into the content type that addDataList reports for each page;
     * setmPathList only ever appends to it.
     */
    public ArrayList<CategoryPath> mPathList = new ArrayList<>();
    /**
     * Filter groups with their sub-items: selected normal groups become attributes in
     * getSelectedAttributes, selected tag groups become ids in getSelectedTagIds.
     */
    public ArrayList<NarrowCategory> resultListCategory = new ArrayList<>();
    /**
     * Holds a logged-in page while its favorites lookup runs; emptied after it is shown on success
     * or on finish.
     */
    public ArrayList<com.zalleren.android.model.ProductInfo> mFavoriteSearchDataList = new ArrayList<>();
    public TagNavigationUtil mTagNavigationUtil;
    /**
     * Count of tiles built from the last category-floor answer; when above zero and the strip is
     * not used, those tiles are put at the head of mDataList.
     */
    public int scrollPosition = 0;
    /**
     * Stays -1 until a category-floor answer arrives, then holds its tile count. That count is
     * also the mDataList index the TYPE_TWO_TAG_PIC handler reads as the clearance tile.
     */
    public int sizeOfCategory = -1;
    /**
     * Taken from each list answer; a value above zero lets the next category-floor answer add the
     * clearance tile.
     */
    public int countOfClearance = -1;
    /**
     * Set once the clearance tile is first handled, so that first-time branch runs only once.
     */
    public boolean haveTagEnter = false;
    public OnRefreshCategoryDataListener mOnRefreshCategoryDataListener;
    public boolean mHasSortByClicked = false; // true if sort button manually is clicked, and should report this action
    /**
     * Read only in onCreate, so it must be set through showTags before then.
     */
    public boolean mShowTags = false;
    /**
     * Default false; isPalaceFortmat returns it unchanged.
     */
    public boolean mFeatureA04781 = false;
    public String mMainShape = "";
    /**
     * Comma-separated tag ids such as "5,7"; loads send it as the tag, and it is forwarded to the
     * host activity on tag changes and on resume.
     */
    public String mSelectedTagIds;
    /**
     * A run of "&a=<value key>_<group>" pairs written by getSelectedAttributes and appended to the
     * reported URL.
     */
    public String mSelectedAttributes;

    /**
     * Set by onTagNameSelected; it goes into the reported URL only when mSelectedTagIds is also
     * non-empty.
     */
    public String mSelectedTagName;
    /** Opened from a product's specification (an attribute value), see setFromSpecification. */
    public boolean mFromSpecification = false;

    /**
     * Builds the URL of the listing the current request stands for and sends it to the log. It
     * also clears mHasSortByClicked, so a manual sort is reported once, and writes "6d" into
     * mSortType when no sort was set.
     */
    private void categoryRequestUrlReport() {
        mHasSortByClicked = false;
        String desc = "6d";
        if (!AppUtil.isEmptyString(mSortType)) {
            desc = mSortType;
        } else {
            mSortType = "6d";
        }

        final String host = MatchInterfaceFactory.getMatchInterface().getOldJupiterHost();
        final String lan = FileUtil.loadString("pref_language");
        final String id = mCategoryUrlName + "_" + mCid;
        StringBuilder urlBuilder = new StringBuilder("https://%s/%s%s/%s?s=%s");
        if (!TextUtils.isEmpty(mSelectedTagName) && !TextUtils.isEmpty(mSelectedTagIds)) {
            urlBuilder.append("&");
            urlBuilder.append("tag");
            urlBuilder.append("=");
            // Doubling each % keeps a literal percent in the tag name from being read as a format
            // specifier by String.format below. A name "Red" with ids "5,7" adds "&tag=Red_5,7".
            urlBuilder.append(mSelectedTagName.replace("%", "%%"));
            urlBuilder.append("_");
            urlBuilder.append(mSelectedTagIds);
        }
        String shape = "";
        if (!AppUtil.isEmptyString(mSelectedAttributes)) {
            shape = "/narrow";
            urlBuilder.append(mSelectedAttributes);
        }

        urlBuilder.append("&");

        final String url = String.format(urlBuilder.toString(), host, lan, shape, id, desc);
        JupiterLogUtil.getInstance().sendCategoryRequestUrlReportMsgJupiterLog(url);
    }

    /**
     * Builds the narrow-search body: one JSON array per selected normal group, keyed by group and
     * holding {"attributesValuesId": key} for each selected sub-item. Group "color" with key "9"
     * selected gives {"color":[{"attributesValuesId":"9"}]}, and mSelectedAttributes becomes
     * "&a=9_color". It returns null when there are no groups or no selected normal group.
     */
    private JSONObject getSelectedAttributes() {
        if (null == resultListCategory || resultListCategory.size() == 0) {
            return null;
        }
        JSONObject object = new JSONObject();
        boolean isEmpty = true;
        StringBuilder tagBuilder = new StringBuilder();
        for (NarrowCategory item : resultListCategory) {
            // Tag groups are skipped here; getSelectedTagIds collects them.
            if (item.is_selected && item.isNormal()) {
                isEmpty = false;
                JSONArray jsonArray = new JSONArray();
                for (NarrowCategory subItem : item.subItemList) {
                    if (subItem.is_selected) {
                        tagBuilder.append("&").append("a").append("=");
                        tagBuilder.append(subItem.key).append("_").append(item.group);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("attributesValuesId", subItem.key);
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A selected group with no selected sub-item is still written, with an empty
                // array.
                try {
                    object.put(item.group, jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // On this path mSelectedAttributes is not written, so it keeps whatever the last non-null
        // call stored.
        if (isEmpty) {
            return null;
        }
        mSelectedAttributes = tagBuilder.toString();
        return object;
    }

    /**
     * Builds the horizontal category strip as a list header and keeps it hidden until a
     * category-floor answer brings tiles. updateCategories relies on mTopCategoryRecyclerView set
     * here, and initNewHomePage calls this.
     */
    private void initTopCategoryListHeader() {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final View topListHeaderView = inflater.inflate(com.zalleren.android.R.layout.top_horiziontal_rv_layout, null);
        mTopCategoryRecyclerView = topListHeaderView.findViewById(com.zalleren.android.R.id.rv_products_categories);
        // One span in horizontal orientation gives a single scrolling row.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mTopCategoryRecyclerView.setLayoutManager(manager);
        mTopCategoryRecyclerView.setVisibility(View.GONE);
        addListHeaderView(topListHeaderView);
    }

    private void loadCategoryPath(String id) {
        new CategoriesPathRequest(this).get(id);
    }

    @Override
    public void loadCache() {

    }

    /**
     * Sends exactly one list request for page mPage and records its RequestType, which selects the
     * matching branch in onRequestSuccess and onRequestFinished.
     */
    private void loadItemsData() {
        // Cancelling this fragment's pending requests first keeps an answer for an older page,
        // sort or filter from landing after the new request is sent.
        HttpManager.getInstance().cancelAll(this);
        String desc = "2d";
        String order;
        // A search source always takes the query path, even when attributes are selected.
        if (isFilter && !"search".equals(mFromType)) {

            setListRequestType(RequestType.TYPE_NS_DETAIL_GET);
            String bundleTagIds = null;
            if (!TextUtils.isEmpty(mSortType)) {
                desc = mSortType;
            } else {
                desc = "6d";// popular
                // Writing the default back lets onItemClick2 and later reports use the sort this
                // request actually sent.
                mSortType = desc;
            }
            // getSelectedAttributes runs twice here and writes mSelectedAttributes the same way
            // each time; null sends no attribute body.
            if (null != getSelectedAttributes()) {
                bundleTagIds = getSelectedAttributes().toString();
            }

            NarrowSearchRequest narrowRequest = new NarrowSearchRequest(this);
            if (isTag) {
                narrowRequest.setTag(String.valueOf(mTag));
            }
            narrowRequest.get(mCid, mPage, mPageSize, bundleTagIds, desc, false,
                    sRequestExtra, mSelectedTagIds);

            // Filter loads are reported every time, with or without a sort click.
            categoryRequestUrlReport();
            JupiterLogUtil.getInstance().sendMsgJupiterLog("c/%s_%s/%s", mCategoryName, mCid, mPage + "");
        } else {
            // These three category ids go to dedicated requests that send no sort, brand or tag,
            // and they leave mSortType as it was. Only the new-arrivals request also sends the
            // page.
            if ("271".equals(mCid)) {
                setListRequestType(RequestType.TYPE_INDEX_BESTDEALS_GET);
                BestDealsRequest bestDealsRequest = new BestDealsRequest(this);
                bestDealsRequest.get(sRequestExtra);

            } else if ("66".equals(mCid)) {
                setListRequestType(RequestType.TYPE_INDEX_FREESHIPPING_GET);
                FreeShippingRequest freeShippingRequest = new FreeShippingRequest(this);
                freeShippingRequest.get(sRequestExtra);
            } else if ("272".equals(mCid)) {
                setListRequestType(RequestType.TYPE_RECOMMEND_NEWARRIVALS_GET);
                NewArrivalRequest newArrivalRequest = new NewArrivalRequest(this);
                newArrivalRequest.get(mCid, mPage, mPageSize, sRequestExtra);
            } else if ("search".equals(mFromType)) {
                setListRequestType(RequestType.TYPE_ITEMS_GET);
                order = "2d";// most relevant
                if (!TextUtils.isEmpty(mSortType)) {
                    order = mSortType;
                } else {
                    order = "2d";
                    mSortType = order;
                }
                ItemQueryRequest itemQueryRequest = new ItemQueryRequest(this);
                if (isTag) {
                    itemQueryRequest.setTag(String.valueOf(mTag));
                }
                // This comes after the mTag value, so when both are present the tag ids are the
                // last tag given to the request.
                if (!TextUtils.isEmpty(mSelectedTagIds)) {
                    itemQueryRequest.setTag(mSelectedTagIds);
                }

                if (mBrandId != -1) {
                    itemQueryRequest.setBrandId(mBrandId);
                }

                String price_min = "";
                String price_max = "";

                // Without a price interval, both bounds go out as empty strings.
                if (null != mPriceInterval) {
                    price_min = mPriceInterval.min_price;
                    price_max = mPriceInterval.max_price;
                }
                // The query is sent with an empty category id.
                String cid = "";
                itemQueryRequest.query(mQuery, cid, mPage, mPageSize, price_min, price_max,
                        order, sRequestExtra);

            } else {
                setListRequestType(RequestType.TYPE_ITEMS_GET);
                ItemQueryRequest request = new ItemQueryRequest(this);
                if (isTag) {
                    request.setTag(String.valueOf(mTag));
                }
                if (mBrandId != -1) {
                    request.setBrandId(mBrandId);
                }
                //sort
                if (!TextUtils.isEmpty(mSortType)) {
                    desc = mSortType;
                } else {
                    desc = "6d";// popular
                    mSortType = desc;
                }

                // A tag selection is reported here, and a sort click is reported again below, so a
                // load with both sends two reports; the first clears mHasSortByClicked only after
                // the second has been checked.
                if (!TextUtils.isEmpty(mSelectedTagIds)) {
                    request.setTag(mSelectedTagIds);
                    categoryRequestUrlReport();
                }

                request.get(mCid, mPage, mPageSize, desc, sRequestExtra);
            }
            if (mHasSortByClicked) {
                categoryRequestUrlReport();
            }
            JupiterLogUtil.getInstance().sendMsgJupiterLog("c/%s_%s/%s", mCategoryName, mCid, mPage + "");

        }

    }

    /**
     * Pushes the current tag ids to either of two host activity types; any other host gets
     * nothing.
     */
    private void updateNarrowSearchAttrbutes() {
        FragmentActivity activity = getActivity();
        if (activity instanceof CategoryTreeMenuActivity) {
            ((CategoryTreeMenuActivity) activity).uploadNarrowSearchAttributes(mSelectedTagIds);
        } else if (activity instanceof CategoryThreeFloorActivity) {
            ((CategoryThreeFloorActivity) activity).uploadNarrowSearchAttributes(mSelectedTagIds);
        }
    }

    /**
     * Clearing the list before the base refresh keeps the next first page from being appended to
     * old items. The tag header is marked to be rebuilt from the next page-1 answer.
     */
    @Override
    public void onRefresh() {
        if (mTagNavigationUtil != null) {
            mTagNavigationUtil.setIsRefreshTags(true);
        }
        mDataList.clear();
        super.onRefresh();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tag helper is built only when showTags(true) came before onCreate; otherwise
        // mTagNavigationUtil stays null and every tag step in this class is skipped.
        if (mShowTags) {
            mTagNavigationUtil = new TagNavigationUtil(mContext);
            mTagNavigationUtil.initTagNavigationHeader(this);
            // Starting with isRefreshTags false makes the first page-1 answer add the header with
            // mSelectedTagIds preselected instead of rebuilding it.
            mTagNavigationUtil.setIsRefreshTags(false);
            mTagNavigationUtil.setShouldRefreshTagCount(true);

        }
        // Registers this category with the product reference; onDestroy sets it back to null.
        ProductReferenceManager.getInstance().getProductReference().setFromCategoryId(mCid);
    }

    /**
     * A tag change rebuilds the header without refreshing tag counts, stores the ids, forwards
     * them to the host activity and the listener, and reloads the list through the base class.
     */
    @Override
    public void onTagSelected(String selectedTagIds) {
        if (mTagNavigationUtil != null) {
            mTagNavigationUtil.setIsRefreshTags(true);
            mTagNavigationUtil.setShouldRefreshTagCount(false);
        }
        mSelectedTagIds = selectedTagIds;
        updateNarrowSearchAttrbutes();
        loadListData(true);
        if (mOnRefreshCategoryDataListener != null) {
            mOnRefreshCategoryDataListener.onRefreshCategoryData(selectedTagIds);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();

        // Pull refresh is switched on only when the host is the search-package
        // ProductListActivity, which is a different class from the imported listing
        // ProductListActivity.
        if (getActivity() instanceof com.zalleren.android.business.search.ProductListActivity) {
            setListPullRefreshEnable(true, true);
        }

        // The first page is requested straight away, without going through loadListData.
        loadItemsData();
    }

    @Override
    public void onDestroy() {
        // Resetting the sort and clearing the lists means a re-created fragment starts from the
        // default sort.
        mSortType = null;
        resultListCategory.clear();
        mFavoriteSearchDataList.clear();
        ProductReferenceManager.getInstance().getProductReference().setFromCategoryId(null);
        super.onDestroy();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /** The last page is in once the pages asked for cover the total the answers give (mTotalNum). */
    @Override
    public boolean canLoadMore() {
        // With mPageSize 20 and a total of 75, page 3 gives 60 < 75 so more is loaded; page 4
        // gives 80, which stops paging.
        return mPage * mPageSize < mTotalNum;
    }

    @Override
    public void onPullRefreshDisabled(WaterfallPullRefreshListView listView) {

        setListPullRefreshEnable(false);
    }

    @Override
    public void loadListData() {
        loadItemsData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload data
        refreshFavoriteList();

        // The host activity gets the tag ids again after returning, for example from the detail
        // screen.
        if (!TextUtils.isEmpty(mSelectedTagIds)) {
            updateNarrowSearchAttrbutes();
        }
    }

    /**
     * Brings the favorite flag and count of each shown item up to date with changes made
     * elsewhere, then redraws; an empty list is left alone.
     */
    public void refreshFavoriteList() {

        if (mDataList == null || mDataList.size() == 0) {
            return;
        }

        // Logged in: one set holds ids favorited elsewhere and the other ids unfavorited
        // elsewhere. Each item is flipped only if it is in the set opposite to its current flag,
        // and its count moves by one.
        if (AppUtil.isLogin(mContext)) {
            HashSet<String> oldFavoritesIdSet = LocalFavorites.getInstance()
                    .getTmpAddFavoritesList();
            HashSet<String> newFavoritesIdSet = LocalFavorites.getInstance()
                    .getTmpRemoveFavoritesList();

            for (ProductInfo info : mDataList) {
                if (info.is_favorited) {
                    if (newFavoritesIdSet.contains(info.item_id)) {
                        info.is_favorited = false;
                        info.favorite_times--;
                    }
                } else {
                    if (oldFavoritesIdSet.contains(info.item_id)) {
                        info.is_favorited = true;
                        info.favorite_times++;
                    }
                }
            }

            // Clearing the temporary sets makes a second resume apply nothing twice.
            LocalFavorites.getInstance().tmpClearAll();
        } else {
            // Not logged in: the local favorites map decides. A flagged item missing from it is
            // unflagged and its count is lowered by one.
            ConcurrentHashMap<String, ProductInfo> favoritesMap = LocalFavorites
                    .getInstance().getFavoriteMap();

            for (ProductInfo info : mDataList) {
                if (info == null || TextUtils.isEmpty(info.item_id)) {
                    continue;
                }
                ProductInfo updateInfo = favoritesMap.get(info.item_id);

                if (updateInfo != null) {
                    info.is_favorited = updateInfo.is_favorited;
                    info.favorite_times = updateInfo.favorite_times;
                } else {
                    if (info.is_favorited) {
                        info.is_favorited = false;
                        info.favorite_times--;
                    }
                }
            }
        }

        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initAdapter() {
        // The track section is "Category_" plus the cid, e.g. "Category_12".
        mListAdapter = new WaterfallProductListAdapter(mContext, mDataList);
        ((WaterfallProductListAdapter) mListAdapter).setTrackSection(new StringBuilder("Category_").append(mCid).toString());
        ((WaterfallProductListAdapter) mListAdapter).setCid(mCid);
    }

    public boolean isPalaceFortmat() {
        return mFeatureA04781;
    }

    @Override
    public void initNewHomePage() {
        super.initNewHomePage();
        initTopCategoryListHeader();
    }

    @Override
    public void onItemClick2(PLA_AdapterView<?> parent, View view, int position,
                             long id) {
        // The position indexes mDataList directly, and that list can start with category tiles put
        // at its head.
        final ProductInfo info = mDataList.get(position);
        if (null != info) {
            Intent detailIntent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
            BabyTextUtil.setBabyIntent(info, detailIntent);
            detailIntent.putExtra("product_id", info.item_id);
            detailIntent.putExtra("product_forward_category_id", mCid);
            if (!TextUtils.isEmpty(endTime)) {
                detailIntent.putExtra("end_time", endTime);
            }
            // This code stays in place for any sort not listed below, "2d" included.
            String prmCode = "-3.2.780.";
            // The dedicated endpoints set no default sort, so a null mSortType is treated as an
            // unlisted code and keeps the default.
            switch (mSortType == null ? "" : mSortType) {
                case "4d": // price
                case "4a": // price
                    prmCode = "-3.2.782.";
                    break;
                case "5d": // new
                    prmCode = "-3.2.783.";
                    break;
                case "6d": // popular
                    prmCode = "-3.2.780.";
                    break;
                case "7d": // sales
                    prmCode = "-3.2.781.";
                    break;
            }
            // The product reference combines the sort's code with the clicked position.
            detailIntent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode(prmCode, position));
            detailIntent.putExtra("bundle_key_productinfo", info);

            if (getActivity() != null) {
                getActivity().startActivity(detailIntent);
                getActivity().overridePendingTransition(com.zalleren.android.R.anim.push_left_in,
                        com.zalleren.android.R.anim.push_left_out);
            }
            // The price logged is the group-buying price for group-buying items and the sale price
            // otherwise.
            TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Category",
                    TrackDataManager.getInstance().generateProductTrackData("Category", info.item_id, info.item_name,
                            info.mCategoryName, info.brand_name, null, position, new StringBuilder("Category_").append(mCid).toString(), TrackDataManager.ACTION.ACTION_CLICK),
                    TrackDataManager.getInstance().generateProductLogData(info.item_id, info.item_name, info.mCategoryName, info.brand_name, null,
                            position, new StringBuilder().append(info.is_group_buying ? info.group_buying_price.doubleValue() : info.sale_price).append("").toString(), TrackDataManager.ACTION.ACTION_CLICK));

        }
    }

    @Override
    public void onRequestSuccess(RequestType requestType, Object data) {
        // Routes each answer by its RequestType. The five list types share one path, while
        // favorites, clearance pictures, category floor and category tree answers each update
        // their own part of the view.
        switch (requestType) {
            case TYPE_ITEMS_GET:
            case TYPE_NS_DETAIL_GET:
            case TYPE_INDEX_BESTDEALS_GET:
            case TYPE_INDEX_FREESHIPPING_GET:
            case TYPE_RECOMMEND_NEWARRIVALS_GET: {
                NarrowSearchResult result = (NarrowSearchResult) data;
                if (result != null) {
                    // Only a page-1 answer touches the tag header: it is rebuilt when
                    // isRefreshTags is set, and otherwise added with the stored tag ids
                    // preselected.
                    if (1 == mPage) {
                        if (mTagNavigationUtil != null) {
                            if (mTagNavigationUtil.isRefreshTags()) {
                                mTagNavigationUtil.refreshTagNavigationHeader(result.tagsInfo);
                                mTagNavigationUtil.setOnProductListTagSelectedListener(this);
                            } else {
                                mTagNavigationUtil.addSelectedTagIds(mSelectedTagIds);
                                mTagNavigationUtil.addTagNavigationHeader(result.tagsInfo);
                                mTagNavigationUtil.setOnProductListTagSelectedListener(this);
                            }
                        }
                    }
                    ArrayList<ProductInfo> itemsList = result.productItems;
                    int total = 0;
                    // A total of "120" sets mTotalNum to 120. A non-numeric total leaves total at
                    // 0 and mTotalNum unchanged, and a negative one is ignored.
                    try {
                        total = Integer.valueOf(result.total);
                        if (total >= 0) {
                            if (mTotalNum != total) {
                                mTotalNum = total;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The empty-result check runs only before category data is in or while the
                        // list is empty; when it reports true, nothing is added.
                        if ((!mCategoryDataLoaded || mDataList.isEmpty())
                                && checkEmptyResult(requestType, itemsList, total, mTagNavigationUtil == null ? null : mTagNavigationUtil.getHeader())) {
                            return;
                        }
                        countOfClearance = result.countOfClearance;
                        if (countOfClearance > 0 && sizeOfCategory != -1 && !haveTagEnter) {
                            haveTagEnter = true;
                            ProductInfo countOfClearancecInfo = new ProductInfo();
                            countOfClearancecInfo.mCategoryId = Integer.parseInt(mCid);
                            countOfClearancecInfo.mCategoryName = getString(com.zalleren.android.R.string.Clearance);
                            countOfClearancecInfo.category_tag_id = 4;

                            final String title1 = new StringBuilder("Clearance1").append(mCid).toString();
                            final String title2 = new StringBuilder("Clearance2").append(mCid).toString();

                            final String image1 = FileUtil.loadString(title1);
                            final String image2 = FileUtil.loadString(title2);
                            countOfClearancecInfo.mCategoryImage[0] = image1;
                            countOfClearancecInfo.mCategoryImage[1] = image2;
                            for (int i = 0; i < 3; i++) {
                                if (StringUtil.isStringNull(countOfClearancecInfo.mCategoryImage[i])) {
                                    countOfClearancecInfo.mCategoryImage[i] = "zheliyoukeng";

                                }
                            }

                        }
                        // For the three dedicated requests, an answer whose first item carries a
                        // cid other than mCid is dropped whole, with no items added and the retry
                        // count left as it was.
                        if ((requestType == RequestType.TYPE_INDEX_FREESHIPPING_GET
                                || requestType == RequestType.TYPE_INDEX_BESTDEALS_GET
                                || requestType == RequestType.TYPE_RECOMMEND_NEWARRIVALS_GET)
                                && itemsList != null && itemsList.size() != 0 && !itemsList.get(0).cid
                                .equals(mCid)) {
                            return;
                        }
                        if (mPage == 1) {
                            hideLoadingView();
                        }
                        addDataList(itemsList);
                        // A page that is added resets the retry budget for the next
                        // ClassCastException.
                        mRetryCount = 0;
                    } catch (ClassCastException e) {
                        // A ClassCastException while processing triggers up to two reloads, then
                        // is reported as failure; the counter resets on success or on that failure.
                        if (mRetryCount < 2) {
                            mRetryCount++;
                            loadItemsData();
                        } else {
                            mRetryCount = 0;
                            onFailure(requestType, null);
                        }
                    }

                } else {
                    onFailure(requestType, null);
                }
            }
            break;
            case TYPE_FAVORITES_SEARCH:
                // The answer is the set of favorited ids among the parked items. Each parked item
                // is flagged by membership, and an empty or null set leaves the flags as they
                // came.
                HashSet<String> favDataSet = (HashSet<String>) data;
                if (favDataSet != null
                        && favDataSet.size() > 0) {
                    for (com.zalleren.android.model.ProductInfo info : mFavoriteSearchDataList) {
                        info.is_favorited = favDataSet.contains(info.item_id);
                    }
                }
                // Showing the parked page here, then emptying the list, lets the next logged-in
                // page start from an empty list.
                showDataList(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;

            case TYPE_TWO_TAG_PIC:
                NarrowSearchResult mBestDealsTagBeanList = (NarrowSearchResult) data;
                if (mBestDealsTagBeanList != null) {
                    ArrayList<ProductInfo> productItems = mBestDealsTagBeanList.productItems;
                    // Updates the clearance tile at index sizeOfCategory, but only while that
                    // index is inside the list and its category_tag_id is not -1.
                    if (sizeOfCategory != -1 && productItems != null) {
                        if (productItems.size() >= 2) {
                            if (sizeOfCategory < mDataList.size() && mDataList.get(sizeOfCategory).category_tag_id != -1) {
                                // The two pictures are the grid rectangle URLs of the first two
                                // products; with a single product, the branch below uses its URL
                                // for both slots.
                                String image1 = productItems.get(0).cateShapeImgs.get("grid").getImgUrl("rectangle");
                                String image2 = productItems.get(1).cateShapeImgs.get("grid").getImgUrl("rectangle");
                                if (sizeOfCategory < mDataList.size() && mDataList.get(sizeOfCategory).category_tag_id != -1) {
                                    mDataList.get(sizeOfCategory).mCategoryImage[0] = image1;
                                    mDataList.get(sizeOfCategory).mCategoryImage[1] = image2;
                                    if (!TextUtils.isEmpty(image1)) {
                                        // Non-empty URLs are stored under
                                        // "Clearance1"/"Clearance2" plus the cid, the same keys
                                        // read when the clearance tile is built, so the next tile
                                        // starts with these pictures.
                                        FileUtil.saveString(new StringBuilder("Clearance1").append(mCid).toString(), image1);
                                    }
                                    if (!TextUtils.isEmpty(image2)) {
                                        FileUtil.saveString(new StringBuilder("Clearance2").append(mCid).toString(), image2);
                                    }
                                    // Any of the first three slots left null gets the fixed
                                    // placeholder string.
                                    for (int i = 0; i < 3; i++) {
                                        if (StringUtil.isStringNull(mDataList.get(sizeOfCategory).mCategoryImage[i])) {
                                            mDataList.get(sizeOfCategory).mCategoryImage[i] = "zheliyoukeng";

                                        }
                                    }
                                    mListAdapter.notifyDataSetChanged();
                                }
                            }
                        } else if (productItems.size() > 0) {
                            if (sizeOfCategory < mDataList.size() && mDataList.get(sizeOfCategory).category_tag_id != -1) {
                                String image1 = productItems.get(0).cateShapeImgs.get("grid").getImgUrl("rectangle");
                                String image2 = productItems.get(0).cateShapeImgs.get("grid").getImgUrl("rectangle");
                                if (sizeOfCategory < mDataList.size() && mDataList.get(sizeOfCategory).category_tag_id != -1) {
                                    mDataList.get(sizeOfCategory).mCategoryImage[0] = image1;
                                    mDataList.get(sizeOfCategory).mCategoryImage[1] = image2;
                                    if (!TextUtils.isEmpty(image1)) {
                                        FileUtil.saveString(new StringBuilder("Clearance1").append(mCid).toString(), image1);
                                    }
                                    if (!TextUtils.isEmpty(image2)) {
                                        FileUtil.saveString(new StringBuilder("Clearance2").append(mCid).toString(), image2);
                                    }
                                    for (int i = 0; i < 3; i++) {
                                        if (StringUtil.isStringNull(mDataList.get(sizeOfCategory).mCategoryImage[i])) {
                                            mDataList.get(sizeOfCategory).mCategoryImage[i] = "zheliyoukeng";

                                        }
                                    }
                                    mListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                break;
            case TYPE_CATEGORY_SECOND_THREE_FLOOR:
                // Turns the category-floor entries into tiles, adds the clearance tile when due,
                // and shows them in the strip or at the head of the list.
                List<CategorySecondThreeFloorRequestBean> mCategoryList = (List<CategorySecondThreeFloorRequestBean>) data;
                ArrayList<ProductInfo> mCategoryInfos = new ArrayList<ProductInfo>();
                boolean mDealWithTag = false;
                if (sizeOfCategory != -1 && haveTagEnter) {
                    mDealWithTag = true;
                }
                for (int i = 0; i < mCategoryList.size(); i++) {
                    ProductInfo info = new ProductInfo();
                    String currentId = mCategoryList.get(i).category_id;
                    // An entry with an empty or "0" id is kept only if it has a link, which the
                    // click listener opens as a deep link.
                    if (StringUtil.isStringNull(currentId) || TextUtils.equals("0", currentId)) {
                        if (AppUtil.isEmptyString(mCategoryList.get(i).link_url)) {
                            continue;
                        }
                    }
                    try {
                        // An id that does not parse leaves mCategoryId at its default and the tile
                        // is still added.
                        info.mCategoryId = Integer.parseInt(currentId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    info.mCategoryName = mCategoryList.get(i).category_name;
                    info.mCategoryUrl = mCategoryList.get(i).link_url;
                    info.mCategoryImage[0] = mCategoryList.get(i).category_image_url;
                    // With no single image, the multi-image array is copied, and an entry with
                    // neither is skipped.
                    if (AppUtil.isEmptyString(info.mCategoryImage[0])) {
                        if (mCategoryList.get(i).category_muti_images_url == null) {
                            continue;
                        }
                        for (int j = 0; j < mCategoryList.get(i).category_muti_images_url.length; j++) {
                            info.mCategoryImage[j] = mCategoryList.get(i).category_muti_images_url[j];
                        }
                        // Each empty slot after the first takes the previous slot's value, so [a,
                        // b, null] becomes [a, b, b]; an empty first slot stays empty.
                        for (int m = 0; m < 3; m++) {
                            if (StringUtil.isStringNull(info.mCategoryImage[m])) {
                                if (m > 0) {
                                    info.mCategoryImage[m] = info.mCategoryImage[m - 1];
                                }
                            }
                        }
                    }
                    mCategoryInfos.add(info);
                }
                scrollPosition = mCategoryInfos.size();
                sizeOfCategory = mCategoryInfos.size();
                // The first time, the tile is added when the last list answer had clearance items;
                // its pictures come from the stored keys or the placeholder.
                if (countOfClearance > 0 && sizeOfCategory != -1 && !haveTagEnter) {
                    haveTagEnter = true;
                    ProductInfo countOfClearancecInfo = new ProductInfo();
                    countOfClearancecInfo.mCategoryId = Integer.parseInt(mCid);
                    countOfClearancecInfo.mCategoryName = mContext.getString(com.zalleren.android.R.string.Clearance);
                    countOfClearancecInfo.category_tag_id = 4;

                    final String image1 = new StringBuilder("Clearance1").append(mCid).toString();
                    final String image2 = new StringBuilder("Clearance2").append(mCid).toString();
                    countOfClearancecInfo.mCategoryImage[0] = FileUtil.loadString(image1);
                    countOfClearancecInfo.mCategoryImage[1] = FileUtil.loadString(image2);
                    for (int j = 0; j < 3; j++) {
                        if (StringUtil.isStringNull(countOfClearancecInfo.mCategoryImage[j])) {
                            countOfClearancecInfo.mCategoryImage[j] = "zheliyoukeng";

                        }
                    }
                    mCategoryInfos.add(countOfClearancecInfo);

                } else if (haveTagEnter && mDealWithTag) {
                    ProductInfo countOfClearancecInfo = new ProductInfo();
                    countOfClearancecInfo.mCategoryId = Integer.parseInt(mCid);
                    countOfClearancecInfo.mCategoryName = mContext.getString(com.zalleren.android.R.string.Clearance);
                    countOfClearancecInfo.category_tag_id = 4;

                    final String image1 = new StringBuilder("Clearance1").append(mCid).toString();
                    final String image2 = new StringBuilder("Clearance2").append(mCid).toString();
                    countOfClearancecInfo.mCategoryImage[0] = FileUtil.loadString(image1);
                    countOfClearancecInfo.mCategoryImage[1] = FileUtil.loadString(image2);
                    for (int j = 0; j < 3; j++) {
                        if (StringUtil.isStringNull(countOfClearancecInfo.mCategoryImage[j])) {
                            countOfClearancecInfo.mCategoryImage[j] = "zheliyoukeng";

                        }
                    }
                    mCategoryInfos.add(countOfClearancecInfo);
                }
                mCategoryDataLoaded = true;

                // When the strip exists and there are tiles, they go only to the strip; the list
                // is not changed and updateFilterPage is not called.
                if (mTopCategoryRecyclerView != null && mCategoryInfos.size() > 0) {
                    mTopCategoryRecyclerView.setVisibility(View.VISIBLE);
                    updateCategories(mCategoryInfos);
                    return;
                }
                updateFilterPage();
                // Tiles are put at index 0, ahead of any products already loaded.
                if (scrollPosition > 0) {
                    hideLoadingView();
                    mDataList.addAll(0, mCategoryInfos);
                    mListAdapter.notifyDataSetChanged();
                } else if (mDataList.size() > 0) {
                    hideLoadingView();
                    mListAdapter.notifyDataSetChanged();
                }
                break;
            // Builds one tile per second-level menu entry and puts them at the head of the list.
            case TYPE_CATEGORIES_TREE_GET:
                CategoryTreeBean mCategoryTreeBean = (CategoryTreeBean) data;
                ArrayList<ProductInfo> mMenuCategoryInfos = new ArrayList<ProductInfo>();
                for (int i = 0; i < mCategoryTreeBean.mSecondMenuList.size(); i++) {
                    ProductInfo info = new ProductInfo();
                    info.mCategoryId = Integer
                            .parseInt(mCategoryTreeBean.mSecondMenuList.get(i).cid);
                    if (mCategoryTreeBean.mSecondMenuList.get(i).category_default_images == null) {
                        // The break ends the whole loop, so the first entry without default images
                        // and every entry after it are left out.
                        break;
                    }
                    for (int j = 0; j < mCategoryTreeBean.mSecondMenuList.get(i).category_default_images.length; j++) {
                        info.mCategoryImage[j] = mCategoryTreeBean.mSecondMenuList
                                .get(i).category_default_images[j];
                    }
                    info.mCategoryName = mCategoryTreeBean.mSecondMenuList.get(i).category_name;
                    mMenuCategoryInfos.add(info);
                }
                mDataList.addAll(0, mMenuCategoryInfos);
                mListAdapter.notifyDataSetChanged();
                hideLoadingView();
                break;
            default:
                break;
        }
    }

    /**
     * Reports the page to analytics, then shows it. For logged-in users, showing is deferred until
     * the favorites lookup answers.
     */
    public void addDataList(ArrayList<ProductInfo> itemList) {
        if (itemList != null && itemList.size() > 0) {
            String language = FileUtil.loadString(
                    "pref_language");
            if (TextUtils.isEmpty(language)) {
                language = "en";
            }

            ArrayList<String> itemIds = new ArrayList<>();
            for (com.zalleren.android.model.ProductInfo procuctInfo : itemList) {
                // Only entries whose mCategoryId is 0 are reported, each as item id, "_" and the
                // lowercased language, e.g. "123_en".
                if (procuctInfo != null && procuctInfo.mCategoryId == 0) {
                    String formatString = procuctInfo.item_id + "_"
                            + language.toLowerCase();
                    itemIds.add(formatString);
                }
            }

            // The report is sent only when a category path is known.
            if (itemIds.size() > 0 && mPathList.size() > 0) {
                HashMap<String, Object> paramsData = new HashMap<String, Object>();
                String[] itemIdsArray = itemIds.toArray(new String[itemIds
                        .size()]);
                StringBuffer categoryParams = new StringBuffer("");
                for (CategoryPath categoryPath : mPathList) {
                    String categoryPathParam = categoryPath.categories_name
                            + " c" + categoryPath.categories_id + "_ > ";
                    categoryParams.append(categoryPathParam);
                }
                // Paths A(1) and B(2) build "A c1_ > B c2_ > ". The delete cuts from the last " >
                // " up to, but not including, the final character, giving "A c1_ > B c2_ ".
                categoryParams.delete(categoryParams.lastIndexOf(" > "),
                        categoryParams.length() - 1);
                paramsData.put("af_content_type",
                        categoryParams.toString());
                paramsData.put("af_content_list",
                        itemIdsArray);
                AppsFlyerHelper.INSTANCE.trackEvent(mContext,
                        "af_content_list", paramsData);
            }

            // Without an adapter, the page is shown at once with no favorite check.
            if (null == mListAdapter) {
                showDataList(itemList);
            } else {

                // The page is parked and its ids sent comma-joined, e.g. "11,12,13";
                // onRequestSuccess or onRequestFinished for TYPE_FAVORITES_SEARCH shows it.
                if (AppUtil.isLogin(mContext)) {
                    mFavoriteSearchDataList.addAll(itemList);
                    StringBuilder sb = new StringBuilder(itemList.get(0).item_id);
                    for (int i = 1; i < itemList.size(); i++) {
                        sb.append(",").append(itemList.get(i).item_id);
                    }

                    new FavoritesSearchRequest(this).get(sb.toString());
                } else {
                    // A guest's flags come from local favorites, and a flagged item's count is
                    // raised by one.
                    for (com.zalleren.android.model.ProductInfo info : itemList) {
                        info.is_favorited = LocalFavorites.getInstance().contains(info.item_id);

                        if (info.is_favorited) {
                            info.favorite_times++;
                        }
                    }
                    showDataList(itemList);
                }
            }

        } else {
            // A null list only clears mIsLoading inside showDataList, while an empty one runs its
            // display path with nothing added.
            showDataList(itemList);
        }
    }

    /**
     * Stores the sort and sets the adapter's filter label for it; an unknown code leaves the label
     * as it was. It does not reload, and it hides the tag header and detaches its listener until
     * the next page-1 answer.
     */
    public void updataSort(String sort, int position) {
        mSortType = sort;
        // An empty sort does not count as a click, so no report is sent for it.
        mHasSortByClicked = !AppUtil.isEmptyString(mSortType);
        if ("4a".equals(mSortType) || "4d".equals(mSortType)) {
            ((WaterfallProductListAdapter) mListAdapter)
                    .setFilter("price");
        } else {
            if ("5d".equals(mSortType)) {
                ((WaterfallProductListAdapter) mListAdapter).setFilter("new");
            } else {
                if ("6d".equals(mSortType)) {
                    ((WaterfallProductListAdapter) mListAdapter)
                            .setFilter("popular");
                } else {
                    if ("7d".equals(mSortType)) {
                        ((WaterfallProductListAdapter) mListAdapter).setFilter("sales");
                    } else {
                        if ("2d".equals(mSortType)) {
                            ((WaterfallProductListAdapter) mListAdapter).setFilter("relevance");
                        }
                    }
                }
            }
        }

        if (mTagNavigationUtil != null) {
            mTagNavigationUtil.setIsRefreshTags(true);
            mTagNavigationUtil.setShouldRefreshTagCount(false);
            mTagNavigationUtil.hideTagNavigationHeader();
            mTagNavigationUtil.setOnProductListTagSelectedListener(null);
        }
    }

    /**
     * Takes the filter groups, refreshes the track page, recomputes isFilter and the tag ids, and
     * asks for tag counts to be refreshed. It does not load anything itself.
     */
    public void updateNarrowCategory(
            ArrayList<NarrowCategory> categoryList) {
        // A null or empty list keeps the previous groups.
        if (null != categoryList && categoryList.size() > 0) {
            resultListCategory.clear();
            resultListCategory.addAll(categoryList);
        }

        updateFilterPage();

        isFilter = null != getSelectedAttributes();
        // While a filter is active the category strip is hidden; it shows again when the filter is
        // cleared, if the strip has tiles.
        if (mTopCategoryRecyclerView != null && mAdapter != null && mAdapter.getItemCount() > 0) {
            mTopCategoryRecyclerView.setVisibility(isFilter ? View.GONE : View.VISIBLE);
        }
        mSelectedTagIds = getSelectedTagIds();
        if (mTagNavigationUtil != null) {
            mTagNavigationUtil.setShouldRefreshTagCount(true);
        }
    }

    /**
     * The adapter's track page is "Filter" when any group is selected and "Category" otherwise;
     * this casts mListAdapter, so it must already exist.
     */
    public void updateFilterPage() {
        boolean isFromNarrowSearch = false;
        for (int i = 0; i < resultListCategory.size(); i++) {
            NarrowCategory category = resultListCategory.get(i);
            if (category.is_selected) {
                isFromNarrowSearch = true;
                break;
            }
        }
        if (!isFromNarrowSearch) {
            ((WaterfallProductListAdapter) mListAdapter).setTrackPage("Category");
        } else {
            ((WaterfallProductListAdapter) mListAdapter).setTrackPage("Filter");
        }
    }

    /**
     * Joins the tag_id of each selected sub-item in selected tag groups with commas, e.g. "5,7".
     * It returns null when there are no groups, and "" when groups exist but none is selected.
     */
    public String getSelectedTagIds() {
        if (null == resultListCategory || resultListCategory.size() == 0) {
            return null;
        }
        StringBuilder tagBuilder = new StringBuilder();
        int size = 0;
        for (NarrowCategory item : resultListCategory) {
            if (item.is_selected && item.is_tag) {
                for (NarrowCategory subItem : item.subItemList) {
                    if (subItem.is_selected) {
                        if (size > 0) {
                            tagBuilder.append(",");
                        }
                        tagBuilder.append(subItem.tag_id);
                        size++;
                    }
                }
            }
        }
        return tagBuilder.toString();
    }

    public boolean isFilter() {
        return isFilter;
    }

    /** The category strip is drawn again once the list's first page is in. */
    public void updateCategoryView() {
        if (mTopCategoryRecyclerView != null && mTopCategoryRecyclerView.getAdapter() != null) {
            mTopCategoryRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The first call creates the strip adapter with mOnCategoryClickListener, and later calls swap
     * its data. mTopCategoryRecyclerView must exist by then.
     */
    public void updateCategories(ArrayList<ProductInfo> categories) {
        if (mAdapter == null) {
            mAdapter = new CategoriesHoriziontalAdapter(mContext, categories, mOnCategoryClickListener);
            mTopCategoryRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.updateData(categories);
        }
    }

    @Override
    public void onTagNameSelected(String aTagName) {
        mSelectedTagName = aTagName;

    }

    public interface OnRefreshCategoryDataListener {

        void onRefreshCategoryData(String selectedTagIds);
    }

    public void setOnRefreshCategoryDataListener(OnRefreshCategoryDataListener aOnRefreshCategoryDataListener) {
        this.mOnRefreshCategoryDataListener = aOnRefreshCategoryDataListener;
    }

    public void showTags(boolean aShowTags) {
        this.mShowTags = aShowTags;
    }

    /**
     * A tile with a URL is opened as a deep link posted on the default EventBus; any other tile
     * opens the category screen for its id and name.
     */
    public CategoriesHoriziontalAdapter.OnItemClickListener mOnCategoryClickListener = new CategoriesHoriziontalAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(int position, ProductInfo item) {
            if (item == null) {
                return;
            }
            if (!AppUtil.isEmptyString(item.mCategoryUrl)) {
                String[] data = ParseDeepLinkActivity.parseUri(Uri.parse(item.mCategoryUrl));
                Intent intent = new Intent();
                intent.putExtra("deep_link_data", data);
                BusEvent busEvent = new BusEvent("busevent_jumpto_deeplink");
                busEvent.setData(intent);
                EventBus.getDefault().post(busEvent);
            } else {
                ProductListActivity.Companion.openCategoryActivity(item.mCategoryId + "", getActivity(), item.mCategoryName);
            }
        }
    };

    /**
     * Negative numbers are ignored; other values reach only the search-package ProductListActivity
     * host, as text.
     */
    public void setTotalNum(int number) {
        if (number < 0) {
            return;
        }

        if (null != getActivity()
                && getActivity() instanceof com.zalleren.android.business.search.ProductListActivity) {
            ((com.zalleren.android.business.search.ProductListActivity) getActivity()).setTotalNum(String.valueOf(number));
        }
    }

    /**
     * Runs the closing step for each request type; the list types end the base class's pending
     * request.
     */
    @Override
    public void onRequestFinished(RequestType requestType, Object data) {
        switch (requestType) {
            case TYPE_ITEMS_GET:
            case TYPE_INDEX_FREESHIPPING_GET:
            case TYPE_INDEX_BESTDEALS_GET:
            case TYPE_RECOMMEND_NEWARRIVALS_GET:
            case TYPE_NS_DETAIL_GET:
                finishListRequest();
                break;

            case TYPE_CATEGORY_SECOND_THREE_FLOOR:
                // Marks category data as loaded even when no success was handled, which turns off
                // the empty-result check for non-empty lists.
                mCategoryDataLoaded = true;
                hideLoadingView();
                mListAdapter.notifyDataSetChanged();
                break;
            case TYPE_FAVORITES_SEARCH:
                refreshComplete();
                // After a success this list is already empty and nothing is added; otherwise the
                // parked page is shown with the flags it came with.
                showDataList(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
            default:
                break;
        }
    }

    /**
     * Appends the page in one of three ways: a refresh scrolls back to the top, a first page sends
     * a visibility report, and later pages close the load-more footer.
     */
    @Override
    public void showDataList(ArrayList<ProductInfo> data) {
        // Cleared before the null checks, so even a null page ends the loading state.
        mIsLoading = false;
        if (data == null || mDataList == null) {
            return;
        }
        if (mRefreshActionBarListener != null) {
            mRefreshActionBarListener.onRefresh(true);

        }
        if (mIsRefreshing) {
            hideLoadingView();
            refreshComplete();
            mDataList.addAll(data);
            mListAdapter.notifyDataSetChanged();
            // Scrolling is posted to the handler so it runs after the list has taken the new data.
            new Handler().post(new Runnable() {
                public void run() {
                    mListView.scrollToTopDirect();
                }
            });
        } else if (mPage == 1) {

            mDataList.addAll(data);
            mListAdapter.notifyDataSetChanged();
            hideLoadingView();
            ViewExtensionKt.visibleReport(mListView);
        } else {
            mDataList.addAll(data);
            mListAdapter.notifyDataSetChanged();
            mListView.hideLoadingMore();
        }
    }

    public void setSelectedTagIds(String selectedTagIds) {
        mSelectedTagIds = selectedTagIds;
    }

    public void setFromSpecification(boolean fromSpecification) {
        mFromSpecification = fromSpecification;
    }

    /**
     * Enables mTag for later loads; it is not turned off again in this class.
     */
    public void setTag(int aTag) {
        mTag = aTag;
        isTag = true;
    }

    /**
     * Sets the search text, source type and end time together; the next load reads them.
     */
    public void setParams(String params, String from, String time) {
        mQuery = params;
        mFromType = from;
        endTime = time;

    }

    public void setFromType(String fromType) {
        this.mFromType = fromType;
    }


    /**
     * Appends to the existing path, so repeated calls lengthen the reported content type; null or
     * empty input is ignored.
     */
    public void setmPathList(ArrayList<CategoryPath> aPathList) {
        if (null != aPathList && aPathList.size() > 0) {
            mPathList.addAll(aPathList);
        }
    }
}
