/*
 * Shows a waterfall product list for keyword search, category pages, a few fixed special listings
 * and recommendations, plus a row of category tiles that can sit in the list header. loadListData
 * calls loadItemsData, which picks one request from the filter state, categoryId and mFromType and
 * records the matching request type. Responses come back through onRequestSuccess: product
 * responses go to handleSearchResult, and category responses build tiles. handleSearchResult may
 * switch to a big-word category and reload, fall back to recommendations when the first page is
 * empty, or pass the page to addDataList; that method may fetch favorite flags before
 * onProductsLoaded merges the page into productList. The host activity changes pageIndex-driven
 * state such as mSortCode, tagId and resultListCategory through updataSort, updataNarrowCategory
 * and onTagSelected, and then triggers a reload.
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
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.ViewExtensionKt;
import com.zalleren.android.business.category.CategoryTreeMenuActivity;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.flash.FlashTrackHelper;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.business.search.SearchProductListActivity;
import com.zalleren.android.deeplink.ParseDeepLinkActivity;
import com.zalleren.android.model.BigWords;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.CategorySecondThreeFloorRequestBean;
import com.zalleren.android.model.CategoryTreeBean;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.PriceInterval;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.CategoriesPathRequest;
import com.zalleren.android.request.category.CategorySecondThreeFloorZeusRequest;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.index.BestDealsRequest;
import com.zalleren.android.request.index.FreeShippingRequest;
import com.zalleren.android.request.index.NewArrivalRequest;
import com.zalleren.android.request.item.ItemQueryRequest;
import com.zalleren.android.request.item.ItemQueryZeusRequest;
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
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the tag navigation listener, so choosing a tag in the header clears the list and
 * reloads the results with the new tag ids.
 */
public class SearchProductListWaterfallFragment extends BaseWaterFallFragment<ProductInfo> implements TagNavigationUtil.OnTagSelectedListener {
    /**
     * Narrow groups supplied by the host, each with selectable sub items; getSelectedAttributes,
     * getFilterAttributes, getFilterCategory and getSelectedTagIds all read their is_selected
     * flags.
     */
    public ArrayList<NarrowCategory> resultListCategory;
    /**
     * Comma-separated selected tag ids; attached to item and category requests only when
     * non-empty.
     */
    public String tagId;
    /**
     * Search keyword; cleared when a response redirects the search to a big-word category.
     */
    public String mQuery = "";
    public boolean isSort = false;
    public boolean isFilter = false;
    public boolean isBigWord = false;
    /**
     * Null or empty means each request branch fills in its own default: "2d" for keyword search,
     * "6d" for narrow and category listings.
     */
    public String mSortCode = null;
    /**
     * Holds a page of products while their favorite flags are fetched; it is handed to
     * onProductsLoaded and cleared once the favorites request succeeds or fails.
     */
    public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();
    public int scrollPosition = 0;
    /**
     * Index in productList of the tile that the two-tag picture response updates; stays -1 until a
     * category response sets it to the number of category tiles.
     */
    public int sizeOfCategory = -1;
    /**
     * Clearance count from the last search response; -1 until one arrives.
     */
    public int countOfClearance = -1;
    /**
     * Flips to true the first time a clearance tag is built, so later responses take the else-if
     * branch instead of the first one.
     */
    public boolean haveTagEnter = false;
    /**
     * Starts at Integer.MAX_VALUE and is replaced only by a parsed, non-negative total that
     * differs from the current value.
     */
    public int mTotalNum = Integer.MAX_VALUE;
    public RecyclerView mTopCategoryRecyclerView;
    public CategoriesHoriziontalAdapter mAdapter;
    /**
     * True until the first loadListData call; while it is true, first-page responses leave the tag
     * navigation header alone.
     */
    public boolean mIsLevelFirst = true;
    public boolean mFeatureA04781 = false;
    /**
     * Engine ids from the latest recommendation response, or loaded from preferences by
     * getCurrentEngineId when empty.
     */
    public ArrayList<Integer> mCurrentEngineIds;
    /**
     * Counts calls that reuse the stored engine index; once it passes
     * MAX_TIMES_FOR_SAME_ENGINE_ID, each call moves to the next id.
     */
    public int mSameEngineIdTime = 0;
    /**
     * Counts how many times a stored user engine preference has been returned before it is
     * cleared.
     */
    public int mUserEngineIdTime = 0;
    public TagNavigationUtil mTagNavigationUtil;

    public static final int DEFAULT_ENGINE_ID = -1;
    public static final int MAX_TIMES_FOR_SAME_ENGINE_ID = 2;
    public String mMainShape = "";
    public String endTime;
    public String mFromType;
    /**
     * Reset to false in onCreate; when true, keyword search builds its filters from
     * resultListCategory and asks for the narrow panel.
     */
    public boolean mEnableA04884 = false;
    public boolean mEnableA04944 = false;
    public BigWords bigWords;
    public PriceInterval mPriceInterval;

    //jupiter
    public String jupiterTitle = "";
    public String filterStr = "";

    /**
     * When a tile carries a category URL, it is parsed as a deep link and posted on the EventBus
     * as an Intent extra, leaving navigation to the subscriber. Otherwise the category list is
     * opened directly by id and name.
     */
    public CategoriesHoriziontalAdapter.OnItemClickListener mOnCategoryClickListener = new CategoriesHoriziontalAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, ProductInfo data) {
            if (data == null) return;
            if(!AppUtil.isEmptyString(data.mCategoryUrl)){
                Uri uri = Uri.parse(data.mCategoryUrl);
                String[] deepLinkData = ParseDeepLinkActivity.parseUri(uri);
                Intent intent = new Intent();
                intent.putExtra("deep_link_data", deepLinkData);
                BusEvent busEvent = new BusEvent("busevent_jumpto_deeplink");
                busEvent.setData(intent);
                EventBus.getDefault().post(busEvent);
                return;
            }
            ProductListActivity.Companion.openCategoryActivity(String.valueOf(data.mCategoryId), getActivity(), data.mCategoryName);
        }
    };

    // first page came back empty (or without items), so the caller should fall back to recommendations
    private boolean checkIsEmptyResult(ArrayList<ProductInfo> productItems, int total) {
        int listSize = productList.size();
        // && binds tighter than ||, so this reads (no items, or an empty page while productList
        // already holds at least total items) and first page. For example, page 1 with an empty
        // page, an empty productList and a total of 0 gives true; the same page with a total of 5
        // gives false.
        return (null == productItems || productItems.size() <= 0 && listSize >= total) && pageIndex == 1;
    }

    @Nullable
    private JSONObject getSelectedAttributes() {
        if ((null == resultListCategory || 0 == resultListCategory.size()))
            return null;
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray;
        JSONObject valuesObj;
        boolean allAsNoneSelected = true;
        for (NarrowCategory category : resultListCategory) {
            if (category.is_selected && category.isNormal()) {
                allAsNoneSelected = false;
                jsonArray = new JSONArray();
                for (NarrowCategory attributesValue : category.subItemList) {
                    if (attributesValue.is_selected) {
                        valuesObj = new JSONObject();
                        try {
                            valuesObj.put("attributesValuesId", attributesValue.key);
                            jsonArray.put(valuesObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    jsonObject.put(category.group, jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return allAsNoneSelected ? null : jsonObject;
    }

    @Nullable
    private String getFilterAttributes() {
        if ((null == resultListCategory || 0 == resultListCategory.size()))
            return null;
        String category = " OR ";
        boolean allAsNoneSelected = true;
        StringBuilder builder = new StringBuilder();
        for (NarrowCategory item : resultListCategory) {
            // Tag and category groups are excluded here; they go out through tagId and
            // getFilterCategory instead.
            if (item.is_selected && !item.isTag() && !item.isCategory()) {
                allAsNoneSelected = false;
                if (builder.length() > 0) {
                    category = ") AND (";
                }
                for (NarrowCategory s : item.subItemList) {
                    if (s.is_selected) {
                        if (builder.length() > 0) {
                            builder.append(category);
                        }
                        builder.append(s.key);
                        category = " OR ";
                    }
                }
            }
        }
        if (allAsNoneSelected) {
            return null;
        } else {
            String append = builder.toString();
            if (append.contains("AND")) {//处理多个组条件用括号包裹
                append = "(" + append + ")";
            }
            return "attributes:(" + append + ")";
        }
    }

    /**
     * The tiles sit in a single-row horizontal staggered grid added as a list header. It stays
     * hidden until a category floor response has tiles to show, and updataNarrowCategory hides it
     * again.
     */
    private void initTopCategoryListHeader() {
        View mTopCategoryView = LayoutInflater.from(context).inflate(R.layout.top_horiziontal_rv_layout, null);
        mTopCategoryRecyclerView = mTopCategoryView.findViewById(R.id.rv_products_categories);
        mTopCategoryRecyclerView.setLayoutManager(new androidx.recyclerview.widget.StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mTopCategoryRecyclerView.setVisibility(View.GONE);
        addListHeaderView(mTopCategoryView);
    }

    /**
     * Returns early when the host activity says categories can't be shown or when a normal filter
     * is active. Otherwise it asks for the category floor only on the first page of a big-word
     * result. The request is given this fragment, and onRequestSuccess handles the category floor
     * types.
     */
    private void loadCategoryData() {
        if (getActivity() != null && getActivity() instanceof SearchProductListActivity) {
            if (!((SearchProductListActivity) getActivity()).canShowCategories()) {
                return;
            }
        }
        if (isFilter) {
            return;
        }

        if (bigWords != null && pageIndex == 1) {
            int categoryLevel = bigWords.categoryLevel;
            CategorySecondThreeFloorZeusRequest mCatThreeFloorRequest = new CategorySecondThreeFloorZeusRequest(this);
            if (!TextUtils.isEmpty(tagId)) {
                mCatThreeFloorRequest.setTags(tagId);
            }
            mCatThreeFloorRequest.get(categoryId);
        }
    }

    private void loadCategoryPath(String s) {
        new CategoriesPathRequest(this).get(s);
    }

    //update selected narrow category adapter
    public void updataNarrowCategory(ArrayList<NarrowCategory> selectList) {
        this.resultListCategory = selectList;
        isFilter = getSelectedAttributes() != null;
        tagId = getSelectedTagIds();
        mTopCategoryRecyclerView.setVisibility(View.GONE);
    }
    //update selected sort mode
    public void updataSort(String sortCode, int sortIndex) {
        mSortCode = sortCode;
        isSort = !TextUtils.isEmpty(mSortCode);
        if (null != mTagNavigationUtil) {
            mTagNavigationUtil.setIsRefreshTags(true);
            mTagNavigationUtil.setShouldRefreshTagCount(false);
            mTagNavigationUtil.hideTagNavigationHeader();
            mTagNavigationUtil.setOnTagSelectedListener(null);
        }
        if ("4a".equals(sortCode) || "4d".equals(sortCode)) {
            ((WaterfallProductListAdapter) mProductAdapter).setFilter("price");
        } else if ("5d".equals(sortCode)) {
            ((WaterfallProductListAdapter) mProductAdapter).setFilter("new");
        } else if ("6d".equals(sortCode)) {
            ((WaterfallProductListAdapter) mProductAdapter).setFilter("popular");
        } else if ("7d".equals(sortCode)) {
            ((WaterfallProductListAdapter) mProductAdapter).setFilter("sales");
        } else if ("2d".equals(sortCode)) {
            ((WaterfallProductListAdapter) mProductAdapter).setFilter("relevance");
        }

    }
    //fetch container product data
    private void loadItemsData() {
        // Cancels outstanding requests for this fragment before a new one is sent, so results from
        // an earlier page or filter state don't mix into the new list.
        HttpManager.getInstance().cancelAll(this);

        // The narrow-search branch needs an active normal filter, a source other than search or
        // recommend, and a non-empty categoryId; the special ids below are only checked when one
        // of these fails.
        if(isFilter && !"search".equals(mFromType) && (!"recommend".equals(mFromType)) && !AppUtil.isEmptyString(categoryId)){
            setListRequestType(RequestType.TYPE_NS_DETAIL_GET);
            if (TextUtils.isEmpty(mSortCode)) {
                mSortCode = "6d";
            }
            NarrowSearchRequest narrowSearchRequest = new NarrowSearchRequest(this);
            JSONObject jsonObject = getSelectedAttributes();
            String attributes = null;
            if(jsonObject != null){
                attributes = jsonObject.toString();
            }
            narrowSearchRequest.get(categoryId, pageIndex, pageSize, attributes, mSortCode, false,requestSource,tagId);
            return;
        }else if ("271".equals(categoryId)) {
            setListRequestType(RequestType.TYPE_INDEX_BESTDEALS_GET);
            new BestDealsRequest(this).get(requestSource);
        } else if ("66".equals(categoryId)) {
            setListRequestType(RequestType.TYPE_INDEX_FREESHIPPING_GET);
            new FreeShippingRequest(this).get(requestSource);
        } else if ("272".equals(categoryId)) {
            setListRequestType(RequestType.TYPE_RECOMMEND_NEWARRIVALS_GET);
            new NewArrivalRequest(this).get(categoryId, pageIndex, pageSize,requestSource);
        } else if ("search".equals(mFromType)) {
            setListRequestType(RequestType.TYPE_ITEMS_GET);
            if (TextUtils.isEmpty(mSortCode)) {
                mSortCode = "2d";
            }
            String selectCategory = "";
            String currentAttributes = null;



            ItemQueryRequest itemQueryRequest = new ItemQueryRequest(this);
            // With mEnableA04884 on, attributes, category and tags come from this fragment's
            // narrow groups, and the narrow panel is requested only for page 1. Otherwise the
            // attribute JSON is taken from the host activity.
            if(getActivity() instanceof SearchProductListActivity){
                if(mEnableA04884){
                    currentAttributes = getFilterAttributes();
                    selectCategory = getFilterCategory();
                    if(null != resultListCategory){
                        itemQueryRequest.setCurrentNarrowCategories(resultListCategory);
                    }
                    if (1 == pageIndex) {
                        itemQueryRequest.needNarrowPanel(true);
                    }
                }else {
                    JSONObject attributes = ((SearchProductListActivity)getActivity()).getSelectedAttributes();
                    if(attributes != null){currentAttributes = attributes.toString();}
                }
            }

            itemQueryRequest.hasSearchFlashSale(false);
            itemQueryRequest.showSearchFlashSale(false);

            if (!TextUtils.isEmpty(tagId)) {
                itemQueryRequest.setTag(tagId);
            }


            // Without a price interval, both bounds are sent as empty strings.
            itemQueryRequest.query(
                    mQuery,
                    selectCategory,
                    pageIndex,
                    pageSize,
                    mPriceInterval == null ? "" : mPriceInterval.min_price,
                    mPriceInterval == null ? "" : mPriceInterval.max_price,
                    mSortCode,
                    requestSource,
                    currentAttributes);
        } else if ("recommend".equalsIgnoreCase(mFromType)) {
            // An empty categoryId is stored as "0". Only the "0" case picks an engine through
            // getCurrentEngineId; any other category sends -1.
            boolean isRandom = AppUtil.getRecommendState();
            if (AppUtil.isEmptyString(categoryId)) {
                categoryId = "0";
            }
            int ngtTypeId = -1;
            if ("0".equals(categoryId)) {
                ngtTypeId = getCurrentEngineId();
            }
            setListRequestType(RequestType.TYPE_HOMEPAGES_LATEST_GET);
            new ItemQueryZeusRequest(this).get(categoryId, pageIndex, pageSize, requestSource,true,false,isRandom,ngtTypeId);
        } else {
            // Fallback for a plain category listing, sorted by "6d" unless a sort was chosen.
            setListRequestType(RequestType.TYPE_ITEMS_GET);
            ItemQueryRequest itemQueryRequest = new ItemQueryRequest(this);
            itemQueryRequest.hasSearchFlashSale(false);
            itemQueryRequest.showSearchFlashSale(false);

            if (!TextUtils.isEmpty(tagId)) {
                itemQueryRequest.setTag(tagId);
            }
            if (TextUtils.isEmpty(mSortCode)) {
                mSortCode = "6d";
            }
            itemQueryRequest.get(categoryId, pageIndex, pageSize,
                    mSortCode, requestSource);
        }
    }

    @Override
    public void onProductsLoaded(ArrayList<ProductInfo> list) {
        isLoading = false;
        if (list != null && productList != null) {
            if (mRefreshActionBarListener != null) {
                mRefreshActionBarListener.onRefresh(true);
            }
            // For a big-word category the track section is keyed by categoryId, since mQuery was
            // cleared during the redirect.
            String s = isBigWord ? categoryId : mQuery;
            ((WaterfallProductListAdapter) mProductAdapter).setTrackSection("Search Result_" + s);
            if (isRefreshing) {
                refreshComplete();
                productList.clear();
                productList.addAll(list);
                mProductAdapter.notifyDataSetChanged();
                loadCategoryData();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mListView.scrollToTopDirect();
                    }
                });
            } else if (pageIndex == 1) {
                productList.clear();
                productList.addAll(list);
                mProductAdapter.notifyDataSetChanged();
                resetListState();
                loadCategoryData();
                ViewExtensionKt.visibleReport(mListView);
            } else {
                productList.addAll(list);
                mProductAdapter.notifyDataSetChanged();
                mListView.hideLoadingMore();
            }
        }
    }

    /**
     * For a logged-in user the page is stashed in mFavoriteSearchDataList and a favorites lookup
     * is sent for the comma-joined ids of its non flash-sale items (e.g. "101,102"). The method
     * then returns, and onRequestSuccess or onRequestFailure shows the page later. For a guest the
     * flags come from LocalFavorites, and each favorited item's favorite_times is raised by one
     * before it is shown at once. A null or empty list goes straight to onProductsLoaded.
     */
    public void addDataList(ArrayList<ProductInfo> list) {
        if (null != list && list.size() > 0 && null != mProductAdapter) {
            if (AppUtil.isLogin(context)) {
                mFavoriteSearchDataList.addAll(list);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    ProductInfo info = list.get(i);
                    if (!info.mIsSearchFlashSale) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(info.item_id);
                    }
                }
                new FavoritesSearchRequest(this).get(sb.toString());
                return;
            } else {
                for (ProductInfo item : list) {
                    if (!item.mIsSearchFlashSale) {
                        item.is_favorited = LocalFavorites.getInstance()
                                .contains(item.item_id);
                        if (item.is_favorited) {
                            item.favorite_times += 1;
                        }
                    }
                }
            }
        }

        onProductsLoaded(list);
    }

    @Override
    public void initNewHomePage() {
        super.initNewHomePage();
        initTopCategoryListHeader();
    }

    public boolean isFilter() {
        return isFilter;
    }

    @Override
    public void createAdapter() {
        mProductAdapter = new WaterfallProductListAdapter(context, productList);
        ((WaterfallProductListAdapter) mProductAdapter).setTrackPage("Search Result");
        ((WaterfallProductListAdapter) mProductAdapter).setKeywords(mQuery);


    }
    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void loadCache() {
    }

    @Override
    public void loadListData() {
        mIsLevelFirst= false;
        loadItemsData();

        if (pageIndex != 1){
            JupiterLogUtil.getInstance().sendMsgJupiterLogV2("narrow/%s_%s/%s?%s", jupiterTitle, categoryId,pageIndex +"",filterStr);
        }
        JupiterLogUtil.getInstance().sendMsgJupiterLog("search/%s?q=%s", pageIndex + "",mQuery,"");

    }

    public void setFromType(String fromType) {
        mFromType = fromType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEnableA04884 = false;
        mEnableA04944 = false;
    }

    @Override
    public void onDestroy() {
        mSortCode = null;
        if (null != resultListCategory) {
            resultListCategory.clear();
            resultListCategory = null;
        }
        mFavoriteSearchDataList.clear();
        ProductReferenceManager.getInstance().getProductReference().setFromCategoryId(null);
        super.onDestroy();
    }

    @Override
    public void onItemClick3(PLA_AdapterView<?> parent, View view,
                             int position, long id) {
        ProductInfo info = productList.get(position);
        if (info != null) {
            Intent intent = null;
            switch (((WaterfallProductListAdapter) mProductAdapter).getItemType(position)) {
                case 0:
                    intent = new Intent(context, ProductDetailWaterfallActivityV2.class);
                    BabyTextUtil.setBabyIntent(info, intent);
                    intent.putExtra("product_id", info.item_id);
                    intent.putExtra("product_forward_category_id", categoryId);
                    if (!TextUtils.isEmpty(endTime)) {
                        intent.putExtra("end_time", endTime);
                    }
                    // Non big-word results use one fixed code. For big-word results the code
                    // follows the sort, in the same grouping as updataSort: "4a" and "4d" share
                    // one, and "6d" and unknown sorts share the default. The code is combined with
                    // the clicked position.
                    String prmCode = "-3.5.710.";
                    if (isBigWord) {
                        switch (mSortCode) {
                            case "4a":
                            case "4d":
                                prmCode = "-3.2.782.";
                                break;
                            case "5d":
                                prmCode = "-3.2.783.";
                                break;
                            case "7d":
                                prmCode = "-3.2.781.";
                                break;
                            case "6d":
                            default:
                                prmCode = "-3.2.780.";
                                break;
                        }
                    }
                    intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode(prmCode, position));
                    intent.putExtra("bundle_key_productinfo", info);

                    String s = isBigWord ? this.categoryId : mQuery;
                    // The click is tracked under "Search Result_" plus categoryId or the query,
                    // the same key the adapter uses. The price is the group-buying price when the
                    // item is in a group buy, otherwise the sale price.
                    TrackDataManager.getInstance().insertTrackData(80,"track_type_enhancement","Search Result_" + s, TrackDataManager.getInstance().generateProductTrackData("Search Result_" + s, info.item_id, info.item_name, info.mCategoryName, info.brand_name, null, position, "Search Result_" + s, TrackDataManager.ACTION.ACTION_CLICK),TrackDataManager.getInstance().generateProductLogData(info.item_id, info.item_name, info.mCategoryName, info.brand_name, null, position, (info.is_group_buying ? info.group_buying_price : info.sale_price) + "", TrackDataManager.ACTION.ACTION_CLICK));
                    if(null!=info.mFlashInfoEntity){
                        FlashTrackHelper.INSTANCE.flashItemonListingShow();
                    }

                    break;
                case 1:
                    String url = info.mCategoryUrl;
                    if (CategoryWebViewActivity.shouldJumpActivity(getActivity(), url)) {
                        return;
                    } else {
                        intent = new Intent(getActivity(), CategoryWebViewActivity.class);

                        intent.putExtra("url", info.mCategoryUrl);
                        intent.putExtra("title", "");
                    }

                    break;
                case 2:
                    ProductListActivity.Companion.openCategoryActivity(String.valueOf(info.mCategoryId), getActivity(), info.mCategoryName);
                    break;
                case 3:
                    intent = new Intent(context, CategoryTreeMenuActivity.class);
                    intent.putExtra("title", info.mCategoryName);
                    intent.putExtra("cid", String.valueOf(info.mCategoryId));
                    intent.putExtra("count", 0);
                    intent.putExtra("selected_tag_ids", tagId);
                    break;
            }
            if (getActivity() != null && intent != null) {
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }

    @Override
    public void onRequestSuccess(RequestType type, Object result) {
        // Every product listing type goes to handleSearchResult. The remaining cases handle the
        // favorites lookup and the three kinds of category tile responses; other types are
        // ignored.
        switch (type) {
            case TYPE_INDEX_BESTDEALS_GET:
            case TYPE_INDEX_FREESHIPPING_GET:
            case TYPE_RECOMMEND_NEWARRIVALS_GET:
            case TYPE_HOMEPAGES_LATEST_GET:
            case TYPE_NS_DETAIL_GET:
            case TYPE_ITEMS_GET:
                handleSearchResult(type, result);
                break;
            case TYPE_FAVORITES_SEARCH:
                // Flags are overwritten only when the returned set is non-empty; an empty or null
                // set leaves them as they came from the server. The stashed page is shown and then
                // cleared, ready for the next lookup.
                HashSet<String> favorites = (HashSet<String>) result;
                if (null != favorites && favorites.size() > 0) {
                    for (ProductInfo info : mFavoriteSearchDataList) {
                        info.is_favorited = favorites.contains(info.item_id);
                    }
                }
                onProductsLoaded(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
            case TYPE_TWO_TAG_PIC:
                NarrowSearchResult catPic = (NarrowSearchResult) result;
                // Ignored until a category response has set sizeOfCategory, and also when that
                // index is past the end of productList or the item there has category_tag_id -1.
                if (null == catPic || sizeOfCategory == -1) {
                    return;
                }
                ArrayList<ProductInfo> pList = catPic.productItems;
                if (null == pList) {
                    return;
                }
                if (pList.size() >= 2) {
                    if (sizeOfCategory >= productList.size() || productList.get(sizeOfCategory).category_tag_id == -1) {
                        return;
                    }
                    // The first two products' grid rectangle images go into the tile and are
                    // cached under "Clearance1"/"Clearance2" plus categoryId; handleSearchResult
                    // later reads these keys back. With a single product both slots get the same
                    // image.
                    String image1 = pList.get(0).cateShapeImgs.get("grid").getImgUrl("rectangle");
                    String image2 = pList.get(1).cateShapeImgs.get("grid").getImgUrl("rectangle");
                    if(sizeOfCategory < productList.size() && productList.get(sizeOfCategory).category_tag_id != -1){
                        productList.get(sizeOfCategory).mCategoryImage[0] = image1;
                        productList.get(sizeOfCategory).mCategoryImage[1] = image2;
                        if (!TextUtils.isEmpty(image1)) {
                            FileUtil.saveString("Clearance1" + categoryId, image1);
                        }
                        if (!TextUtils.isEmpty(image2)) {
                            FileUtil.saveString("Clearance2" + categoryId, image2);
                        }
                        // Fills any of the first three image slots that are still empty with the
                        // placeholder string; this relies on mCategoryImage having at least three
                        // slots.
                        for (int i = 0; i <3 ; i++) {
                            if(StringUtil.isStringNull(productList.get(sizeOfCategory).mCategoryImage[i])){
                                productList.get(sizeOfCategory).mCategoryImage[i] = "zheliyoukeng";
                            }
                        }
                        mProductAdapter.notifyDataSetChanged();
                    }

                } else if (pList.size() > 0) {
                    if (sizeOfCategory >= productList.size() || productList.get(sizeOfCategory).category_tag_id == -1) {
                        return;
                    }
                    String imageA = pList.get(0).cateShapeImgs.get("grid").getImgUrl("rectangle");
                    String imageB = pList.get(0).cateShapeImgs.get("grid").getImgUrl("rectangle");

                    if(sizeOfCategory < productList.size()&& productList.get(sizeOfCategory).category_tag_id != -1){
                        productList.get(sizeOfCategory).mCategoryImage[0] = imageA;
                        productList.get(sizeOfCategory).mCategoryImage[1] = imageB;
                        if (!TextUtils.isEmpty(imageA)) {
                            FileUtil.saveString("Clearance1" + categoryId, imageA);
                        }
                        if (!TextUtils.isEmpty(imageB)) {
                            FileUtil.saveString("Clearance2" + categoryId, imageB);
                        }
                        for (int i = 0; i <3 ; i++) {
                            if(StringUtil.isStringNull(productList.get(sizeOfCategory).mCategoryImage[i])){
                                productList.get(sizeOfCategory).mCategoryImage[i] = "zheliyoukeng";
                            }
                        }
                        mProductAdapter.notifyDataSetChanged();
                    }

                }


                break;

            case TYPE_CATEGORIES_TREE_GET:
                CategoryTreeBean mCatTreeBean = (CategoryTreeBean) result;
                ArrayList<ProductInfo> secondFloor = new ArrayList<>();
                // Read before sizeOfCategory is replaced below, so it reflects the state of
                // earlier responses.
                boolean categoryClearanceExit = sizeOfCategory != -1 && haveTagEnter;

                // Integer.parseInt needs a numeric cid. The loop stops at the first entry without
                // default images, so that entry and everything after it are dropped.
                for (int i = 0; i < mCatTreeBean.mSecondMenuList.size(); i++) {
                    ProductInfo productInfo = new ProductInfo();
                    productInfo.mCategoryId = Integer.parseInt(mCatTreeBean.mSecondMenuList.get(i).cid);
                    if (null == mCatTreeBean.mSecondMenuList.get(i).category_default_images) {
                        break;
                    }
                    for (int j = 0; j < mCatTreeBean.mSecondMenuList.get(i).category_default_images.length; j++) {
                        productInfo.mCategoryImage[j] = mCatTreeBean.mSecondMenuList.get(i).category_default_images[j];

                    }
                    productInfo.cid = mCatTreeBean.mSecondMenuList.get(i).cid;
                    productInfo.mCategoryName = mCatTreeBean.mSecondMenuList.get(i).category_name;
                    secondFloor.add(productInfo);
                }
                scrollPosition = secondFloor.size();
                sizeOfCategory = secondFloor.size();
                // With clearance items present and no tag built yet, haveTagEnter flips to true,
                // so this first branch can run once per fragment. categoryId has to be numeric for
                // the parse.
                if (countOfClearance > 0 && sizeOfCategory != -1 && !haveTagEnter) {
                    haveTagEnter = true;
                    ProductInfo clearanceTag = new ProductInfo();
                    clearanceTag.mCategoryId = Integer.parseInt(categoryId);
                    clearanceTag.mCategoryName = context.getString(R.string.Clearance);
                    clearanceTag.category_tag_id = 4;
                    String image1 = "Clearance1" + categoryId;
                    String image2 = "Clearance2" + categoryId;
                    clearanceTag.mCategoryImage[0]  = image1;
                    clearanceTag.mCategoryImage[1]  = image2;
                    for (int i = 0; i <3 ; i++) {
                        if(StringUtil.isStringNull(clearanceTag.mCategoryImage[i])){
                            clearanceTag.mCategoryImage[i] = "zheliyoukeng";
                        }
                    }
                } else if (haveTagEnter && categoryClearanceExit) {
                    ProductInfo clearanceTag = new ProductInfo();
                    clearanceTag.mCategoryId = Integer.parseInt(categoryId);
                    clearanceTag.mCategoryName = context.getString(R.string.Clearance);
                    clearanceTag.category_tag_id = 4;
                    String image1 = "Clearance1" + categoryId;
                    String image2 = "Clearance2" + categoryId;
                    clearanceTag.mCategoryImage[0]  = image1;
                    clearanceTag.mCategoryImage[1]  = image2;
                    for (int i = 0; i <3 ; i++) {
                        if(StringUtil.isStringNull(clearanceTag.mCategoryImage[i])){
                            clearanceTag.mCategoryImage[i] = "zheliyoukeng";
                        }
                    }
                }

                // When any tiles were built, they replace the whole product list after the list
                // state is reset.
                if (scrollPosition > 0) {
                    resetListState();
                    productList.clear();
                    productList.addAll(0, secondFloor);
                    mProductAdapter.notifyDataSetChanged();

                }
                break;
            case TYPE_CATEGORY_SECOND_THREE_FLOOR:
            case TYPE_CATEGORY_FIRST_FLOOR:
                // Shared by the first-floor and second/third-floor responses. Both produce tiles
                // that go to the header row when there is one, and otherwise to the top of the
                // list.
                List<CategorySecondThreeFloorRequestBean> f = (List<CategorySecondThreeFloorRequestBean>) result;
                ArrayList<ProductInfo> firstFloor = new ArrayList<>();
                boolean categoryClearanceTagExit = sizeOfCategory != -1 && haveTagEnter;

                for (int i = 0; i < f.size(); i++) {
                    ProductInfo productInfo = new ProductInfo();
                    // A missing category_id falls back to id 1. A tile with a link URL keeps a
                    // single image, and a tile without one is skipped when it has no image array.
                    if(StringUtil.isStringNull(f.get(i).category_id)){
                        productInfo.mCategoryId = 1;
                    }else{
                        productInfo.mCategoryId = Integer.parseInt(f.get(i).category_id);
                    }
                    productInfo.mCategoryName = f.get(i).category_name;
                    productInfo.mCategoryUrl = f.get(i).link_url;
                    if(!StringUtil.isStringNull(productInfo.mCategoryUrl)){
                        productInfo.mCategoryImage[0] = f.get(i).category_image_url;
                    }else{
                        if(null == f.get(i).category_muti_images_url) continue;
                        for (int j = 0; j < f.get(i).category_muti_images_url.length ; j++) {
                            productInfo.mCategoryImage[j] = f.get(i).category_muti_images_url[j];
                        }
                        // Each empty slot after the first copies the slot before it, so ["a",
                        // null, null] becomes ["a", "a", "a"]. An empty first slot stays empty.
                        for (int j = 0; j <3 ; j++) {
                            if(StringUtil.isStringNull(productInfo.mCategoryImage[j])){
                                if(j > 0){
                                    productInfo.mCategoryImage[j] = productInfo.mCategoryImage[j-1];
                                }

                            }
                        }
                    }

                    firstFloor.add(productInfo);
                }
                scrollPosition = firstFloor.size();
                sizeOfCategory = firstFloor.size();
                if (countOfClearance > 0 && sizeOfCategory != -1 && !haveTagEnter) {
                    haveTagEnter = true;
                    ProductInfo clearanceTag = new ProductInfo();
                    clearanceTag.mCategoryId = Integer.parseInt(categoryId);
                    clearanceTag.mCategoryName = context.getString(R.string.Clearance);
                    clearanceTag.category_tag_id = 4;
                    String image1 = "Clearance1" + categoryId;
                    String image2 = "Clearance2" + categoryId;
                    clearanceTag.mCategoryImage[0]  = image1;
                    clearanceTag.mCategoryImage[1]  = image2;
                    for (int i = 0; i <3 ; i++) {
                        if(StringUtil.isStringNull(clearanceTag.mCategoryImage[i])){
                            clearanceTag.mCategoryImage[i] = "zheliyoukeng";
                        }
                    }
                } else if (haveTagEnter && categoryClearanceTagExit) {
                    ProductInfo clearanceTag = new ProductInfo();
                    clearanceTag.mCategoryId = Integer.parseInt(categoryId);
                    clearanceTag.mCategoryName = context.getString(R.string.Clearance);
                    clearanceTag.category_tag_id = 4;
                    String image1 = "Clearance1" + categoryId;
                    String image2 = "Clearance2" + categoryId;
                    clearanceTag.mCategoryImage[0]  = image1;
                    clearanceTag.mCategoryImage[1]  = image2;
                    for (int i = 0; i <3 ; i++) {
                        if(StringUtil.isStringNull(clearanceTag.mCategoryImage[i])){
                            clearanceTag.mCategoryImage[i] = "zheliyoukeng";
                        }
                    }
                }

                // Tiles go to the horizontal header when it exists, and the method returns without
                // touching productList. Otherwise they are put in front of the existing products.
                if (null != mTopCategoryRecyclerView && firstFloor.size() > 0) {
                    resetListState();
                    mTopCategoryRecyclerView.setVisibility(View.VISIBLE);
                    updateCategories(firstFloor);
                    return;
                }

                if (scrollPosition > 0) {
                    resetListState();
                    productList.addAll(0, firstFloor);
                    mProductAdapter.notifyDataSetChanged();
                    return;
                }
                // With no tiles but a non-empty list, the state is still reset and the list is
                // redrawn.
                if (productList.size() > 0) {
                    resetListState();
                    mProductAdapter.notifyDataSetChanged();
                }

                break;
        }
    }
    /**
     * The adapter is created once with the first tile list; later calls hand new tiles to the same
     * adapter.
     */
    public void updateCategories(ArrayList<ProductInfo> firstFloor) {
        if (null == mAdapter) {
            mAdapter = new CategoriesHoriziontalAdapter(context, firstFloor, mOnCategoryClickListener);
            mTopCategoryRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.updateData(firstFloor);
        }
    }
    /**
     * Handles every product listing response. A null result is passed to onFailure. The order
     * matters: the tag header and recommendation cleanup come first, then a big-word redirect,
     * which reloads and skips this page, then the empty-page fallback, and only then are the
     * products added.
     */
    private void handleSearchResult(RequestType type, Object result) {
        NarrowSearchResult narrowSearchResult = (NarrowSearchResult) result;
        if(null != narrowSearchResult){
            //tag navigation
            if(1 == pageIndex && !mIsLevelFirst){
                if(mTagNavigationUtil!=null){
                    if(mTagNavigationUtil.isRefreshTags()){
                        mTagNavigationUtil.refreshTagNavigationHeader(narrowSearchResult.tagsInfo);
                        mTagNavigationUtil.setOnTagSelectedListener(this);
                    }else{
                        mTagNavigationUtil.addSelectedTagIds(tagId);
                        mTagNavigationUtil.addTagNavigationHeader(narrowSearchResult.tagsInfo);
                        mTagNavigationUtil.setOnTagSelectedListener(this);
                    }
                }
            }
            if ("recommend".equalsIgnoreCase(mFromType)) {
                // Saved so getCurrentEngineId can rotate through these ids on later recommendation
                // requests.
                mCurrentEngineIds = narrowSearchResult.engineIds;
                if (getActivity() instanceof SearchProductListActivity) {
                    ((SearchProductListActivity) getActivity()).setTopNoResultVisible(true);
                }
                //remove entries that carry a category id
                if(pageIndex == 1){
                    // Entries with a non-zero category id are collected in a separate list first
                    // and removed afterwards, which avoids changing the list while iterating over
                    // it.
                    List<ProductInfo> products = narrowSearchResult.productItems;
                    List<ProductInfo> delProducts = new ArrayList<>();
                    for (ProductInfo product : products) {
                        if(product.mCategoryId != 0){
                            delProducts.add(product);
                        }
                    }
                    if (delProducts.size() > 0){
                        for (ProductInfo product : delProducts) {
                            products.remove(product);
                        }
                        delProducts.clear();
                    }
                }

            }
            // The literal text "null" is treated like a missing id. The fragment switches to
            // category mode (no query, no sort, source "category_type") only when hosted by
            // SearchProductListActivity. It then reloads with the new categoryId, and this
            // response's products are not shown.
            if (narrowSearchResult.bigWords != null && !TextUtils.isEmpty(narrowSearchResult.bigWords.categoryID) && !"null".equals(narrowSearchResult.bigWords.categoryID)) {
                categoryId = narrowSearchResult.bigWords.categoryID;
                bigWords = narrowSearchResult.bigWords;
                ProductReferenceManager.getInstance().getProductReference().setFromCategoryId(categoryId);
                if (getActivity() instanceof SearchProductListActivity) {
                    String title = narrowSearchResult.bigWords.categoryName;
                    if (TextUtils.isEmpty(title) || "null".equals(title)) {
                        title = narrowSearchResult.bigWords.categoryUrl;
                    }
                    ((SearchProductListActivity) getActivity()).searchToBigWordsCategory(title, categoryId);
                    isBigWord = true;
                    mSortCode = null;
                    isSort = false;
                    mQuery = "";
                    mFromType = "category_type";
                }
                loadListData(); //跳转到品类
                if(getActivity() instanceof SearchProductListActivity){
                    ((SearchProductListActivity) getActivity()).loadNewUserMoule(categoryId);
                }
            }else{

                //首页加载数据，携带narrow filters，进行narrow requeset数据处理
                if(1 == pageIndex && !isBigWord){
                    // Pushes the response's narrow groups to the host activity on the first non
                    // big-word page. Recommendation responses are left out.
                    if(mEnableA04884 ){
                        ArrayList<NarrowCategory> narrowCategories = narrowSearchResult.resultList;
                        if(null != narrowCategories && type != RequestType.TYPE_HOMEPAGES_LATEST_GET){
                            ((SearchProductListActivity) getActivity()).updateNarrowSearchResult(narrowCategories);
                        }
                    }
                }

                int totalNum = 0;
                try {
                    // A total that fails to parse leaves totalNum at 0 and mTotalNum unchanged;
                    // for example "37" sets both to 37. An empty first page then forces totalNum
                    // to 0, so checkIsEmptyResult sees an empty result.
                    totalNum = Integer.valueOf(((NarrowSearchResult) result).total);
                    if(totalNum >= 0 && mTotalNum!=totalNum){
                        mTotalNum = totalNum;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ArrayList<ProductInfo> list = narrowSearchResult.productItems;
                if(pageIndex == 1 && (null == list || list.size() <=0)){
                    totalNum = 0;//first use 0
                }

                try {
                    // An empty first page switches the source to "recommend" and reloads, so the
                    // user sees recommendations instead of a blank list. An empty recommendation
                    // page itself is shown as is.
                    if (checkIsEmptyResult(list, totalNum) && !"recommend".equalsIgnoreCase(mFromType)) {
                        mFromType = "recommend";
                        //recommend
                        loadListData(true);
                        return;
                    }
                    // A true return means the result was fully handled there, and nothing more is
                    // done with it here.
                    if(handleSpecialResult(type, list)){
                        return;
                    }else{

                        // When clearance items exist and a tile index is known, a clearance tag is
                        // built once with the image URLs cached by the two-tag picture response;
                        // empty slots get the placeholder string.
                        countOfClearance = ((NarrowSearchResult) result).countOfClearance;
                        if (countOfClearance > 0 && sizeOfCategory != -1 && !haveTagEnter) {
                            haveTagEnter = true;
                            ProductInfo clearanceTag = new ProductInfo();
                            clearanceTag.mCategoryId = Integer.parseInt(categoryId);
                            clearanceTag.mCategoryName = getString(R.string.Clearance);
                            clearanceTag.category_tag_id = 4;
                            String image1 = FileUtil.loadString("Clearance1" + categoryId);
                            String image2 = FileUtil.loadString("Clearance2" + categoryId);
                            clearanceTag.mCategoryImage[0]  = image1;
                            clearanceTag.mCategoryImage[1]  = image2;
                            for (int i = 0; i <3 ; i++) {
                                if(StringUtil.isStringNull(clearanceTag.mCategoryImage[i])){
                                    clearanceTag.mCategoryImage[i] = "zheliyoukeng";
                                }
                            }
                        }

                        // For the three fixed listings, a response whose first item belongs to a
                        // different category than the current one is dropped without being shown.
                        if (type == RequestType.TYPE_INDEX_FREESHIPPING_GET
                                || type == RequestType.TYPE_INDEX_BESTDEALS_GET
                                || type == RequestType.TYPE_RECOMMEND_NEWARRIVALS_GET ) {
                            if (null != list && list.size() != 0) {
                                ProductInfo info = list.get(0);
                                if (!info.cid.equals(categoryId)) {
                                    return;
                                }
                            }
                        }

                        //栏目页Jupiter
                        if(null!=((NarrowSearchResult) result).bigWords){
                            JupiterLogUtil.getInstance().sendMsgJupiterLog("c/%s_%s/%s",((NarrowSearchResult) result).bigWords.categoryName,categoryId,pageIndex + "");
                        }

                        // The first page resets the list state before its items are added through
                        // the favorites step.
                        if (pageIndex == 1) {
                            resetListState();
                        }
                        addDataList(list);
                    }
                    // Reached only when the page was handled without an early return or a cast
                    // error.
                    mRetryCount = 0;
                } catch (ClassCastException e) {//防止类型转换错误
                    // A ClassCastException is retried up to twice: mRetryCount goes 0 to 1 to 2
                    // with a new request each time. A third failure resets the count and reports
                    // the failure.
                    if (mRetryCount < 2) {
                        mRetryCount++;
                        loadItemsData();
                    } else {
                        mRetryCount = 0;
                        onFailure(type, null);
                    }
                }
            }
        }else{
            onFailure(type, null);
        }
    }

    @Override
    public void onRequestFailure(RequestType type, Object result) {
        switch (type) {
            case TYPE_INDEX_BESTDEALS_GET:
            case TYPE_INDEX_FREESHIPPING_GET:
            case TYPE_RECOMMEND_NEWARRIVALS_GET:
            case TYPE_HOMEPAGES_LATEST_GET:
            case TYPE_NS_DETAIL_GET:
            case TYPE_ITEMS_GET:
                retryRequest();
                break;
            case TYPE_FAVORITES_SEARCH:
                refreshComplete();
                onProductsLoaded(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
        }
    }

    /**
     * A stored user preference above -1 is returned for two calls in a row; the third call clears
     * it, resets its counter and falls through to the rotation. A negative stored index turns
     * rotation off and returns DEFAULT_ENGINE_ID. Ids come from the last response or, when that is
     * empty, from a JSON array in preferences. Trace with ids [5, 8, 9] and index 0: calls 1 and 2
     * return 5; the counter is never reset after that, so calls 3, 4 and 5 move the index to 1, 2
     * and wrap to 0, returning 8, 9 and 5.
     */
    public int getCurrentEngineId(){
        int preferencePrType = FileUtil.loadInt("pref_recommend_pr_type");
        if(preferencePrType > -1){
            if(++mUserEngineIdTime <= MAX_TIMES_FOR_SAME_ENGINE_ID){
                return preferencePrType;
            }
            //Clear user preference setting
            FileUtil.saveInt("pref_recommend_pr_type",-1);
            mUserEngineIdTime = 0;
        }

        int index = FileUtil.loadInt("pref_engineid_index");
        if(index < 0){
            mSameEngineIdTime = 0;
            return DEFAULT_ENGINE_ID;
        }
        if(null == mCurrentEngineIds || mCurrentEngineIds.isEmpty()){
            String engineIds = FileUtil.loadString("pref_engineid_array");
            if(!TextUtils.isEmpty(engineIds)){
                // A malformed JSON array can leave the list empty or partly filled; an empty list
                // leads to DEFAULT_ENGINE_ID below.
                try{
                    JSONArray jsonArray = new JSONArray(engineIds);
                    mCurrentEngineIds = new ArrayList<>();
                    for (int i=0; i < jsonArray.length(); i++){
                        mCurrentEngineIds.add(jsonArray.getInt(i));
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }
        if(null == mCurrentEngineIds || mCurrentEngineIds.isEmpty()){
            return DEFAULT_ENGINE_ID;
        }
        if(++mSameEngineIdTime > MAX_TIMES_FOR_SAME_ENGINE_ID){
            index ++;
        }
        if(index >= mCurrentEngineIds.size()){
            index = 0;
        }
        // The index is saved every time so the rotation carries on across requests and new
        // fragments.
        FileUtil.saveInt("pref_engineid_index",index);
        return mCurrentEngineIds.get(index);
    }

    /**
     * Sets the keyword, the source ("search", "recommend" or any other value for a category
     * listing) and the optional end time passed on to product detail.
     */
    public void setParams(String query, String fromType, String endTime) {
        mQuery = query;
        mFromType = fromType;
        this.endTime = endTime;
    }

    /**
     * Forwards non-negative totals to the host activity as text, but only when the host is
     * SearchProductListActivity.
     */
    public void setTotalNum(int totalNum){
        if(totalNum >= 0 && getActivity() != null && getActivity() instanceof SearchProductListActivity){
            ((SearchProductListActivity)getActivity()).setTotalNum(String.valueOf(totalNum));
        }
    }

    @Nonnull
    public String getFilterCategory() {
        if (null == resultListCategory || 0 == resultListCategory.size())
            return null;
        for (NarrowCategory item : resultListCategory) {
            if (item.isCategory() && item.is_selected) {
                for (NarrowCategory s : item.subItemList) {
                    if (s.is_selected) {
                        return s.key;
                    }
                }
            }
        }
        return "";
    }
    /**
     * Joins the tag_id of every selected value in selected tag groups, e.g. "3,7". It returns ""
     * when none are selected and null when there are no groups.
     */
    public String getSelectedTagIds(){
        if (null == resultListCategory || 0 == resultListCategory.size())
            return null;
        boolean isFirst = true;
        StringBuilder stringBuilder = new StringBuilder();
        for (NarrowCategory category : resultListCategory) {
            if(category.is_selected && category.is_tag){
                for (NarrowCategory item : category.subItemList) {
                    if(item.is_selected){
                        if(!isFirst){
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(item.tag_id);
                        isFirst = false;
                    }

                }
            }

        }
        return stringBuilder.toString();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (productList == null || productList.size() == 0) {
            return;
        }

        if (AppUtil.isLogin(context)) {
            HashSet<String> addFavoritesList = LocalFavorites.getInstance().getTmpAddFavoritesList();
            HashSet<String> removeFavoritesList = LocalFavorites.getInstance().getTmpRemoveFavoritesList();
            for (ProductInfo info : productList) {
                if (!TextUtils.isEmpty(info.item_id)) {
                    if (info.is_favorited) {
                        if (removeFavoritesList.contains(info.item_id)) {
                            info.is_favorited = false;
                            info.favorite_times -= 1;
                        }
                    } else {
                        if (addFavoritesList.contains(info.item_id)) {
                            info.is_favorited = true;
                            info.favorite_times += 1;
                        }
                    }
                }
            }

            LocalFavorites.getInstance().tmpClearAll();
        } else {
            ConcurrentHashMap<String, ProductInfo> favoritesMap = LocalFavorites.getInstance().getFavoriteMap();
            for (ProductInfo info : productList) {
                // 防止空指针
                if (null == info || TextUtils.isEmpty(info.item_id)) {
                    continue;
                }
                ProductInfo productInfo = favoritesMap.get(info.item_id);
                if (productInfo == null) {
                    if (info.is_favorited) {
                        info.is_favorited = false;
                        info.favorite_times -= 1;
                    }
                } else {
                    info.is_favorited = productInfo.is_favorited;
                    info.favorite_times = productInfo.favorite_times;
                }
            }
        }
        if(mProductAdapter!=null){
            mProductAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(WaterfallPullRefreshListView listView) {
        setListPullRefreshEnable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setListPullRefreshEnable(true, true);
    }

    @Override
    public void  onTagSelected(String selectedTagIds) {
        mTagNavigationUtil.setIsRefreshTags(true);
        mTagNavigationUtil.setShouldRefreshTagCount(false);
        tagId = selectedTagIds;
        productList.clear();
        FragmentActivity activity = getActivity();
        if(activity instanceof SearchProductListActivity && !mEnableA04884)
        {
            ((SearchProductListActivity)activity).updateNarrowSearchAttributes(tagId);
        }
        loadListData(true);
    }

    /**
     * These values fill the narrow log line that loadListData sends for pages after the first.
     */
    public void setParamsTag(String jupiterTitle, String filterStr){
        this.jupiterTitle = jupiterTitle;
        this.filterStr = filterStr;
    }
}
