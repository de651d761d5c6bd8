/*
 * Shows flash-sale products in a waterfall grid. loadItemsData picks one of several item requests
 * from the category id or the source type, and onRequestSuccess or onRequestFailed handles each
 * response and appends the results to the shared dataList that the inner adapter draws. For a
 * logged-in user, each page waits in mFavoriteSearchDataList until a favorites lookup marks its
 * items, and only then goes to onListDataLoaded. A logged-out user's page is marked from
 * LocalFavorites at once. Category floor tiles from a separate response go to the top of dataList,
 * and sizeOfCategory records how many there are, so the tile-image response can find the slot just
 * after them.
 */
package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.CategorySecondThreeFloorRequestBean;
import com.zalleren.android.model.CategoryTreeBean;
import com.zalleren.android.model.IType;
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
import com.zalleren.android.ui.activity.NewFlashSaleProductListActivity;
import com.zalleren.android.ui.adapter.BaseGroupAdapter;
import com.zalleren.android.ui.adapter.viewholder.homeNewV3.BaseNewHomeViewHolder;
import com.zalleren.android.ui.adapter.viewholder.homeNewV3.NewFlashSaleWaterfallHolder;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.widget.FavoriteButtonView;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewFlashSaleWaterfallFragment extends BaseWaterFallFragment<ProductInfo> {

    private String mQuery = "";
    /**
     * Only the value "search" changes the branch that loadItemsData takes. Both setFromType and
     * setParams write this field.
     */
    private String mFromType; // 表明是属于"搜索"， "新品推荐", "最受欢迎", "主题精选",...
    /**
     * When this is null, empty strings are sent as both price bounds of a search query.
     */
    private PriceInterval mPriceInterval;
    private final boolean isFilter = false;
    /**
     * Set only by setTag. While it is true, every item query carries mTag as its tag.
     */
    private boolean isTag = false;
    /**
     * Holds the last non-negative total parsed from a list response. It stays at Integer.MAX_VALUE
     * until a response with a numeric total arrives.
     */
    private int mTotalNum = Integer.MAX_VALUE;
    private int mTag = -1;
    /**
     * This is the sort code sent with item queries. When it is empty, loadItemsData stores "2d"
     * for search or "6d" for a single category, and that default then stays for later pages.
     */
    private String mSortCode = null;
    /**
     * This is the category breadcrumb that addDataList turns into the AppsFlyer content type. No
     * content-list event is sent while it is empty.
     */
    private final ArrayList<CategoryPath> mPathList = new ArrayList<CategoryPath>();
    /**
     * Filter groups, each with a subItemList. getSelectedAttributes reads the is_selected flags at
     * both levels.
     */
    private final ArrayList<NarrowCategory> resultListCategory = new ArrayList<NarrowCategory>();
    /**
     * Query fragment built by getSelectedAttributes and added to the reported category URL. For
     * example, key 3 in group color gives "&a=3_color".
     */
    private String mSelectedAttributes;
    /**
     * A logged-in user's page waits here between the FavoritesSearchRequest and its response. It
     * is cleared once it has been handed to onListDataLoaded, on success or failure.
     */
    private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<ProductInfo>();

    /**
     * Number of floor tiles from the last floor response. Only a positive value causes them to be
     * inserted at the top of the list.
     */
    private int scrollPosition = 0;
    /**
     * This is -1 until a floor response arrives, then the number of floor tiles. That count is
     * also the dataList index of the first entry after the tiles, which the tile-image branch
     * writes to.
     */
    private int sizeOfCategory = -1;
    /**
     * Copied from each list response. A positive value, together with a known sizeOfCategory,
     * unlocks the one-time clearance setup.
     */
    private int countOfClearance = -1;
    /**
     * Set to true the first time the clearance setup runs, so that first-time branch is entered at
     * most once per fragment instance.
     */
    private boolean haveTagEnter = false;
    /**
     * Becomes true after updataSort gets a non-empty code. The next loadItemsData then reports the
     * category URL, and categoryRequestUrlReport resets the flag.
     */
    private boolean mHasSortByClicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean isFilter(){
        return false;
    }

    @Override
    public void onDestroy() {
        // Resets the sort and drops the filter groups and any page still waiting for favorites
        // before the base class tears down.
        mSortCode = null;
        resultListCategory.clear();
        mFavoriteSearchDataList.clear();
        super.onDestroy();
    }

    /**
     * The body is empty, so nothing is shown from cache, and the first content comes from the
     * loadItemsData call in onViewCreated.
     */
    @Override
    public void loadCache() {
        // 不加载缓存
    }

    @Override
    public void onResume() {
        super.onResume();
        // With nothing listed there is nothing to reconcile, and the adapter is not notified.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // A logged-in user's changes made elsewhere are held in two temporary id sets. A favorited
        // item turns off only if its id is in the remove set, and an unfavorited item turns on
        // only if its id is in the add set.
        if (AppUtil.isLogin(activity)) {
            HashSet<String> tmpAddFavoritesList = LocalFavorites.getInstance()
                    .getTmpAddFavoritesList();
            HashSet<String> tmpRemoveFavoritesList = LocalFavorites.getInstance()
                    .getTmpRemoveFavoritesList();

            for (ProductInfo info : dataList) {
                if (info.is_favorited) {
                    if (tmpRemoveFavoritesList.contains(info.item_id)) {
                        info.is_favorited = false;
                    }
                } else {
                    if (tmpAddFavoritesList.contains(info.item_id)) {
                        info.is_favorited = true;
                    }
                }
            }

            // The temporary sets are emptied after being applied, so the same change is not
            // applied again on the next resume.
            LocalFavorites.getInstance().tmpClearAll();

        } else {
            // A logged-out user's local favoriteMap is the source of truth. An item missing from
            // it becomes unfavorited, and an item present copies the stored flag. For example, if
            // id 12 is stored with is_favorited true, a listed item 12 shows as favorited.
            ConcurrentHashMap<String, ProductInfo> favoriteMap = LocalFavorites.getInstance()
                    .getFavoriteMap();
            ProductInfo infoFav = null;

            for (ProductInfo info : dataList) {
                // Entries that are null or have no id are skipped, because they cannot be looked
                // up in the map.
                if (info == null || TextUtils.isEmpty(info.item_id)) {
                    continue;
                }

                infoFav = favoriteMap.get(info.item_id);
                if (infoFav == null) {
                    if (info.is_favorited) {
                        info.is_favorited = false;
                    }
                } else {
                    info.is_favorited = infoFav.is_favorited;
                }
            }
        }

        // The adapter's own notifyDataSetChanged forwards the redraw only when a visible row has
        // changed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The view is set up first, and the first page is requested after that.
        initScrollToTopButton();

        // Pull-to-refresh, with both flags true, is switched on only when the host activity is
        // NewFlashSaleProductListActivity.
        if (getActivity() instanceof NewFlashSaleProductListActivity){
            setListPullRefreshEnable(true, true);
        }

        setNewHalfArcBgVisible(true);

        loadItemsData();
    }

    public void setFromType(String fromType) {
        this.mFromType = fromType;
    }

    /**
     * Sets the search text and the source type. Passing "search" as the type makes loadItemsData
     * send mQuery through ItemQueryRequest.query.
     */
    public void setParams(String query, String type, String totalNum) {
        this.mQuery = query;
        this.mFromType = type;
    }



    /**
     * After this call, every later item query carries String.valueOf(tag). For example, setTag(5)
     * sends "5".
     */
    public void setTag(int tag) {
        this.mTag = tag;
        isTag = true;
    }

    @Override
    public void configureListView(WaterfallPullRefreshListView listView) {
        setListPullRefreshEnable(false);
    }

    /**
     * The new sort takes effect from the next loadItemsData call, because this method starts no
     * request itself. An empty or null code clears the report flag, so the next load falls back to
     * the default sort without reporting.
     */
    public void updataSort(String sortCode, int count) {
        this.mSortCode = sortCode;
        mHasSortByClicked = !AppUtil.isEmptyString(mSortCode);
    }

    /**
     * This is the base class hook for paging and refresh. loadItemsData reads pageNow, which the
     * base class advances.
     */
    @Override
    public void loadListData() {
        loadItemsData();
    }

    /**
     * Builds the category URL for the current sort and filters and sends it to the Jupiter log.
     * The flag is cleared first, so each sort change is reported once.
     */
    private void categoryRequestUrlReport(){
        mHasSortByClicked = false;
        if(AppUtil.isEmptyString(mSortCode))
            mSortCode = "6d";
        String host = MatchInterfaceFactory.getMatchInterface().getOldJupiterHost();
        String lang = FileUtil.loadString("pref_language");
        String categoryIdAndCategoryName = categoryName + "_" + categoryId;
        String narrow = "";
        StringBuilder sb = new StringBuilder("https://%s/%s%s/%s?s=%s");
        if(!AppUtil.isEmptyString(mSelectedAttributes)){
            narrow = "/narrow";
            sb.append(mSelectedAttributes);
        }
        sb.append("&");
        String url = String.format(sb.toString(), host, lang, narrow, categoryIdAndCategoryName, mSortCode);
        JupiterLogUtil.getInstance().sendCategoryRequestUrlReportMsgJupiterLog(url);
    }

    private JSONObject getSelectedAttributes() {
        // 1、判断筛选条件是否都没有选中
        // 2、记录选中的筛选条件
        if (resultListCategory == null || resultListCategory.size() == 0)
            return null;
        boolean isNoneSelected = true;
        JSONObject jsonObj = new JSONObject();
        StringBuilder sb = new StringBuilder();
        // 获取选择的筛选条件
        for (NarrowCategory nc : resultListCategory) {
            // A group counts as a selection by its own flag. A selected group with no selected
            // sub-items still adds an empty array under its name.
            if (nc.is_selected) {
                isNoneSelected = false;
                JSONArray jsonArrayTemp = new JSONArray();

                for (NarrowCategory sc : nc.subItemList) {
                    if (sc.is_selected) {

                        // Each selected value adds "&a=key_group". For example, key 3 in group
                        // color gives "&a=3_color" and the JSON entry
                        // {"color":[{"attributesValuesId":"3"}]}.
                        sb.append("&a=");
                        sb.append(sc.key);
                        sb.append("_");
                        sb.append(nc.group);

                        JSONObject jsonObTemp = new JSONObject();

                        try {
                            jsonObTemp.put("attributesValuesId", sc.key);
                            jsonArrayTemp.put(jsonObTemp);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                try {
                    jsonObj.put(nc.group, jsonArrayTemp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        if (isNoneSelected) {
            return null;
        } else {
            mSelectedAttributes = sb.toString();
            return jsonObj;
        }
    }

    private void loadCategoryPath(String cid) {
        // Sends a category path request for cid with this fragment as the listener.
        new CategoriesPathRequest(this).get(cid);
    }

    private void loadItemsData() {
        // Any request this fragment still has in flight is cancelled first, so a response to an
        // earlier load cannot be appended after a new load begins.
        HttpManager.getInstance().cancelAll(this);
        // The fixed category ids "271", "66" and "272" each use their own endpoint. Otherwise
        // mFromType "search" runs a text query, and anything else loads the category by its id.
        // setListRequestType records which response type the base list expects.
        if ("271".equals(categoryId)) {
            setListRequestType(RequestType.TYPE_INDEX_BESTDEALS_GET);
            // Best deals and free shipping send only fieldNames, so no page number or page size
            // goes with them.
            new BestDealsRequest(this).get(fieldNames);
        } else if ("66".equals(categoryId)) {
            setListRequestType(RequestType.TYPE_INDEX_FREESHIPPING_GET);
            new FreeShippingRequest(this).get(fieldNames);
        } else if ("272".equals(categoryId)) {
            setListRequestType(RequestType.TYPE_RECOMMEND_NEWARRIVALS_GET);
            new NewArrivalRequest(this).get(categoryId, pageNow, requestPageSize, fieldNames);
        } else if ("search".equals(mFromType)) {// 搜索
            setListRequestType(RequestType.TYPE_ITEMS_GET);
            // The default is written into the field, so later pages and any URL report use the
            // same sort.
            if (TextUtils.isEmpty(mSortCode))
                mSortCode = "2d";
            ItemQueryRequest request = new ItemQueryRequest(this);
            String tagOfSearch = null;
            String categoryIdOfSearch = null;
            if (isTag) {
                tagOfSearch = String.valueOf(mTag);
                request.setTag(tagOfSearch);
            }
            if (!TextUtils.isEmpty(categoryIdOfSearch)) {
                request.setTag(categoryIdOfSearch);
            }
            // brandId字段
            if (brandId != -1) {
                // A brandId of -1 means no brand filter, so the field is sent only for a real
                // brand.
                request.setBrandId(brandId);
            }
            request.query(mQuery, mFromType, pageNow, requestPageSize,
                    mPriceInterval == null ? "" : mPriceInterval.min_price,
                    mPriceInterval == null ? "" : mPriceInterval.max_price, mSortCode, fieldNames);
        } else { // 单一分类
            setListRequestType(RequestType.TYPE_ITEMS_GET);
            ItemQueryRequest request = new ItemQueryRequest(this);
            if (isTag)
                request.setTag(String.valueOf(mTag));
            // brandId字段
            if (brandId != -1) {
                request.setBrandId(brandId);
            }
            if (TextUtils.isEmpty(mSortCode))
                mSortCode = "6d";
            request.get(categoryId, pageNow, requestPageSize, mSortCode, fieldNames);
        }
        // The category URL is reported only on the load that follows a sort change.
        if (mHasSortByClicked)
            categoryRequestUrlReport();
        // Every load, including paging, logs the page view.
        reportPage();
    }

    private void reportPage() {
        // pageNow is passed as text together with categoryId. For example, page 2 of category 12
        // sends "2" and "12" into the two placeholders of the template.
        StringBuilder sb = new StringBuilder();
        sb.append(pageNow);
        JupiterLogUtil.getInstance().sendMsgJupiterLog("flash-sales/detail/%s?cid=%s", sb.toString(), categoryId,"");
    }

    @Override
    public void onRequestSuccess(RequestType requestType, Object data) {
        switch (requestType) {
            case TYPE_INDEX_BESTDEALS_GET:
            case TYPE_INDEX_FREESHIPPING_GET:
            case TYPE_RECOMMEND_NEWARRIVALS_GET:
            case TYPE_NS_DETAIL_GET:
            case TYPE_ITEMS_GET:
                // A null payload is treated like a failed request.
                if (data == null) {
                    this.onFailure(requestType, null);
                    break;
                }
                ArrayList<ProductInfo> list = null;
                int total = 0;
                NarrowSearchResult result = (NarrowSearchResult) data;
                if (result != null) {
                    list = result.productItems;
                    try {
                        // The total arrives as a string. If it is not numeric, the exception is
                        // printed, total stays 0 and mTotalNum is left unchanged.
                        total = Integer.valueOf(result.total);
                        if (total >= 0 && mTotalNum != total) {

                            mTotalNum = total;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    // The empty-result check runs while the list is empty or before floor data has
                    // arrived. When handleEmptyResultForView handles the result, processing stops
                    // here, and the retry counter is not reset.
                    if (dataList.isEmpty() || !mCategoryDataLoaded) {
                        if (handleEmptyResultForView(requestType, list, total, null)) {
                            return;
                        }
                    }

                    countOfClearance = result.countOfClearance;
                    // This needs a positive clearance count and a floor response that has already
                    // arrived. haveTagEnter is set here, so later pages and the floor branch no
                    // longer take their first-time path.
                    if (countOfClearance > 0 && sizeOfCategory != -1 && !haveTagEnter) {
                        haveTagEnter = true;

                        ProductInfo productInfo = new ProductInfo();
                        productInfo.mCategoryId = Integer.parseInt(categoryId);
                        productInfo.mCategoryName = getString(R.string.Clearance);
                        productInfo.category_tag_id = 4;
                        productInfo.mCategoryImage[0] = FileUtil.loadString("Clearance1" + categoryId);
                        productInfo.mCategoryImage[1] = FileUtil.loadString("Clearance2" + categoryId);
                        for (int i = 0; i < 3; i++) {
                            if (StringUtil.isStringNull(productInfo.mCategoryImage[i])) {
                                productInfo.mCategoryImage[i] = "zheliyoukeng";
                            }
                        }
                    }

                    if (requestType == RequestType.TYPE_INDEX_FREESHIPPING_GET
                            || requestType == RequestType.TYPE_INDEX_BESTDEALS_GET
                            || requestType == RequestType.TYPE_RECOMMEND_NEWARRIVALS_GET) {
                        // Results that belong to another category are dropped.
                        if (list != null && list.size() != 0 && !list.get(0).cid.equals(categoryId)) {
                            // Only the first item's cid is compared. A dropped page never reaches
                            // addDataList, and the counter is not reset.
                            return;
                        }
                    }

                    addDataList(list);
                } catch (ClassCastException e) {
                    // A ClassCastException while processing starts a reload, up to two times.
                    // Counter 0 becomes 1 with a reload, 1 becomes 2 with another reload, and a
                    // third failure reports onFailure, after which the counter falls through to 0.
                    if (counter < 2) {
                        counter++;
                        loadItemsData();
                        break;
                    } else {
                        this.onFailure(requestType, null);
                    }
                }

                counter = 0;
                break;
            case TYPE_FAVORITES_SEARCH:
                // The payload is the set of ids the user has favorited. Each waiting item takes
                // its flag from membership in that set, and a null or empty set leaves the flags
                // as they were received.
                HashSet<String> favoriteSet = (HashSet<String>) data;
                if (favoriteSet != null && favoriteSet.size() > 0) {
                    for (ProductInfo info : mFavoriteSearchDataList) {
                        info.is_favorited = favoriteSet.contains(info.item_id);
                    }
                }
                // The waiting page is handed on only now, after its flags are set. The buffer is
                // then emptied for the next page.
                onListDataLoaded(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
            case TYPE_CATEGORIES_TREE_GET:
                CategoryTreeBean categoryTreeBean = (CategoryTreeBean) data;
                ArrayList<ProductInfo> treeTiles = new ArrayList<ProductInfo>();
                ProductInfo treeTile = null;
                // Each second-level menu entry becomes a category tile. The loop stops at the
                // first entry with no images, keeping the tiles built before it.
                for (int i = 0; i < categoryTreeBean.mSecondMenuList.size(); i++) {
                    treeTile = new ProductInfo();
                    treeTile.mCategoryId = Integer.parseInt(
                            categoryTreeBean.mSecondMenuList.get(i).cid);
                    if (categoryTreeBean.mSecondMenuList.get(i).category_default_images == null) {
                        break;
                    }
                    for (int j = 0; j <
                            categoryTreeBean.mSecondMenuList.get(i).category_default_images.length; j++) {
                        treeTile.mCategoryImage[j] =
                                categoryTreeBean.mSecondMenuList.get(i).category_default_images[j];
                    }
                    treeTile.mCategoryName =
                            categoryTreeBean.mSecondMenuList.get(i).category_name;
                    treeTiles.add(treeTile);
                }
                // The tree tiles go in front of any products already in the list.
                dataList.addAll(0, treeTiles);
                adapter.notifyDataSetChanged();
                showListContent();
                break;
            case TYPE_CATEGORY_SECOND_THREE_FLOOR:
                List<CategorySecondThreeFloorRequestBean> categoryBean =
                        (List<CategorySecondThreeFloorRequestBean>) data;
                ArrayList<ProductInfo> floorTiles = new ArrayList<ProductInfo>();
                ProductInfo floorTile = null;

                // This is evaluated before sizeOfCategory is updated below. It is true only when
                // an earlier floor response already set the size and the clearance setup has run.
                boolean isClearanceExisted = (sizeOfCategory != -1) && haveTagEnter;

                for (int i = 0; i < categoryBean.size(); i++) {
                    floorTile = new ProductInfo();
                    String categoryId = categoryBean.get(i).category_id;
                    // Entries with an empty id or id "0" are skipped, because they cannot be
                    // parsed into a category tile.
                    if (StringUtil.isStringNull(categoryId) || TextUtils.equals("0", categoryId))
                        continue;
                    floorTile.mCategoryId = Integer.parseInt(categoryBean.get(i).category_id);
                    floorTile.mCategoryName =
                            categoryBean.get(i).category_name;
                    floorTile.mCategoryUrl =
                            categoryBean.get(i).link_url;
                    // A tile without a link uses the multi-image set, and an entry without images
                    // is skipped. A tile with a link shows one image, and onClick opens its link.
                    if (StringUtil.isStringNull(floorTile.mCategoryUrl)) {
                        if (categoryBean.get(i).category_muti_images_url == null)
                            continue;
                        for (int j = 0; j <
                                categoryBean.get(i).category_muti_images_url.length; j++) {
                            floorTile.mCategoryImage[j] =
                                    categoryBean.get(i).category_muti_images_url[j];
                        }
                        // Empty slots after the first copy the slot before them. For example,
                        // images ["a", null] become [a, a, a]. An empty first slot stays empty.
                        for (int k = 0; k < 3; k++) {
                            if (StringUtil.isStringNull(floorTile.mCategoryImage[k])) {
                                if (k > 0) {
                                    floorTile.mCategoryImage[k] = floorTile.mCategoryImage[k - 1];
                                }
                            }
                        }
                    } else {
                        floorTile.mCategoryImage[0] =
                                categoryBean.get(i).category_image_url;
                    }
                    floorTiles.add(floorTile);
                }

                // Both fields take the tile count. With zero tiles nothing is inserted, but
                // sizeOfCategory becomes 0 rather than -1.
                scrollPosition = floorTiles.size();
                sizeOfCategory = floorTiles.size();
                int size = sizeOfCategory;

                if (countOfClearance > 0 && size != -1 && !haveTagEnter) {
                    haveTagEnter = true;

                    ProductInfo productInfo = new ProductInfo();
                    productInfo.mCategoryId = Integer.parseInt(categoryId);
                    productInfo.mCategoryName = activity.getString(R.string.Clearance);
                    productInfo.category_tag_id = 4;
                    productInfo.mCategoryImage[0] = FileUtil.loadString("Clearance1" + categoryId);
                    productInfo.mCategoryImage[1] = FileUtil.loadString("Clearance2" + categoryId);
                    for (int i = 0; i < 3; i++) {
                        if (StringUtil.isStringNull(productInfo.mCategoryImage[i])) {
                            productInfo.mCategoryImage[i] = "zheliyoukeng";
                        }
                    }
                } else if (haveTagEnter && isClearanceExisted) {
                    ProductInfo productInfo = new ProductInfo();
                    productInfo.mCategoryId = Integer.parseInt(categoryId);
                    productInfo.mCategoryName = activity.getString(R.string.Clearance);
                    productInfo.category_tag_id = 4;
                    productInfo.mCategoryImage[0] = FileUtil.loadString("Clearance1" + categoryId);
                    productInfo.mCategoryImage[1] = FileUtil.loadString("Clearance2" + categoryId);
                    for (int i = 0; i < 3; i++) {
                        if (StringUtil.isStringNull(productInfo.mCategoryImage[i])) {
                            productInfo.mCategoryImage[i] = "zheliyoukeng";
                        }
                    }
                }

                // Once floor data has been seen, later item pages run the empty-result check only
                // while the list is empty.
                mCategoryDataLoaded = true;

                // The tiles are inserted at the front before the redraw, so product positions
                // shift by the tile count.
                if (scrollPosition > 0) {
                    showListContent();
                    this.dataList.addAll(0, floorTiles);
                    adapter.notifyDataSetChanged();
                }
                break;

            case TYPE_TWO_TAG_PIC:
                // Fills the two image slots of the entry at index sizeOfCategory, but only when
                // that entry exists and its category_tag_id is not -1. It also saves non-empty
                // URLs under the Clearance1 and Clearance2 keys for this category, for the
                // clearance setup to read later.
                NarrowSearchResult resultOfTwoTagPic = (NarrowSearchResult) data;
                if (resultOfTwoTagPic == null)
                    break;
                ArrayList<ProductInfo> twoTagPicItems = resultOfTwoTagPic.productItems;
                if (sizeOfCategory == -1 || twoTagPicItems == null)
                    break;
                if (twoTagPicItems.size() >= 2) {
                    if (sizeOfCategory >= this.dataList.size() || this.dataList.get(sizeOfCategory).category_tag_id == -1)
                        break;

                    // With two or more results, the first two grid rectangle images fill slots 0
                    // and 1.
                    String category1 = twoTagPicItems.get(0).cateShapeImgs.get("grid")
                            .getImgUrl("rectangle");
                    String category2 = twoTagPicItems.get(1).cateShapeImgs.get("grid")
                            .getImgUrl("rectangle");
                    if (sizeOfCategory < this.dataList.size() && this.dataList.get(sizeOfCategory).category_tag_id != -1) {
                        this.dataList.get(sizeOfCategory).mCategoryImage[0] = category1;
                        this.dataList.get(sizeOfCategory).mCategoryImage[1] = category2;
                        if (!TextUtils.isEmpty(category1)) {
                            FileUtil.saveString("Clearance1" + categoryId, category1);
                        }
                        if (!TextUtils.isEmpty(category2)) {
                            FileUtil.saveString("Clearance2" + categoryId, category2);
                        }
                        // Any slot still empty gets the fixed string that the clearance setup also
                        // uses.
                        for (int i = 0; i < 3; i++) {
                            if (StringUtil.isStringNull(this.dataList.get(sizeOfCategory).mCategoryImage[i])) {
                                this.dataList.get(sizeOfCategory).mCategoryImage[i] = "zheliyoukeng";
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                } else if (twoTagPicItems.size() > 0) {
                    if (sizeOfCategory >= this.dataList.size() || this.dataList.get(sizeOfCategory).category_tag_id == -1)
                        break;

                    // With a single result, its one image fills both slots.
                    String category1 = twoTagPicItems.get(0).cateShapeImgs.get("grid")
                            .getImgUrl("rectangle");
                    String category2 = twoTagPicItems.get(0).cateShapeImgs.get("grid")
                            .getImgUrl("rectangle");
                    if (sizeOfCategory < this.dataList.size() && this.dataList.get(sizeOfCategory).category_tag_id != -1) {
                        this.dataList.get(sizeOfCategory).mCategoryImage[0] = category1;
                        this.dataList.get(sizeOfCategory).mCategoryImage[1] = category2;
                        if (!TextUtils.isEmpty(category1)) {
                            FileUtil.saveString("Clearance1" + categoryId, category1);
                        }
                        if (!TextUtils.isEmpty(category2)) {
                            FileUtil.saveString("Clearance2" + categoryId, category2);
                        }
                        for (int i = 0; i < 3; i++) {
                            if (StringUtil.isStringNull(this.dataList.get(sizeOfCategory).mCategoryImage[i])) {
                                this.dataList.get(sizeOfCategory).mCategoryImage[i] = "zheliyoukeng";
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(RequestType requestType, Object data) {
        // List requests report a load failure. A failed favorites lookup still delivers the
        // waiting page, with its flags as received, so paging can go on. A failed floor request
        // marks the floor data as loaded so item pages are not held back.
        switch (requestType) {
            case TYPE_INDEX_BESTDEALS_GET:
            case TYPE_INDEX_FREESHIPPING_GET:
            case TYPE_RECOMMEND_NEWARRIVALS_GET:
            case TYPE_NS_DETAIL_GET:
            case TYPE_ITEMS_GET:
                onLoadFailed();
                break;

            case TYPE_FAVORITES_SEARCH:
                refreshComplete();
                onListDataLoaded(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
            case TYPE_CATEGORY_SECOND_THREE_FLOOR:
                mCategoryDataLoaded = true;
                showListContent();
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    public void addDataList(ArrayList<ProductInfo> data) {
        // For a non-empty page, this first sends an AppsFlyer content-list event when a category
        // path is known. It then marks favorites before handing the page to onListDataLoaded.
        if (data != null) {
            if (data.size() > 0) {
                String lang = FileUtil.loadString("pref_language");
                if (TextUtils.isEmpty(lang))
                    lang = "en";
                ArrayList<String> cids = new ArrayList<String>();
                for (ProductInfo it : data) {
                    // Only product items, those with mCategoryId 0, are listed. Each becomes
                    // "itemId_lang", for example "123_en", and the language falls back to "en"
                    // when none is saved.
                    if (it != null && it.mCategoryId == 0) {
                        cids.add(it.item_id + "_" + lang.toLowerCase());
                    }
                }
                if (cids.size() > 0 && mPathList.size() > 0) {
                    Map<String,Object> values = new HashMap<>();
                    String[] array = new String[cids.size()];
                    array = cids.toArray(array);
                    StringBuffer sb = new StringBuffer("");
                    // The content type is the path made from mPathList entries in order, each
                    // written as its name followed by c and its id.
                    for (CategoryPath cp : mPathList) {
                        sb.append(cp.categories_name + " c" + cp.categories_id + "_ > ");
                    }
                    sb.delete(sb.lastIndexOf(" > "), sb.length() - 1);
                    String catPath = sb.toString();
                    values.put("af_content_type", catPath);
                    values.put("af_content_list", array);
                    AppsFlyerHelper.INSTANCE.trackEvent(activity,"af_content_list", values);
                }

                if (adapter != null) {
                    // A logged-in user's page is held back and the favorites lookup gets the ids
                    // joined by commas, for example "11,12,13". The return skips onListDataLoaded,
                    // because the favorites response delivers the page.
                    if (AppUtil.isLogin(activity)) {
                        mFavoriteSearchDataList.addAll(data);
                        StringBuilder sb = new StringBuilder();
                        sb.append(data.get(0).item_id);
                        int size = data.size();
                        for (int i = 1; i < size; i++) {
                            sb.append(',');
                            sb.append(data.get(i).item_id);
                        }
                        String ids = sb.toString();

                        new FavoritesSearchRequest(this).get(ids);
                        return;
                    } else {
                        // A logged-out user's items are marked straight from the local favorites
                        // store.
                        for (ProductInfo info : data) {
                            info.is_favorited = LocalFavorites.getInstance().contains(
                                    info.item_id);
                        }
                    }
                }
            }
        }

        // A null or empty page is also passed on, so the base list can finish its load state.
        onListDataLoaded(data);
    }

    /**
     * 初始化适配器
     */
    @Override
    public void initAdapter() {
        adapter = new FlashSaleWaterfallProductListAdapter(activity, dataList);
    }

    @Override
    public void onItemClicked(PLA_AdapterView<?> parent, View view,
                              final int position, long arg3) {
        onWaterfallItemClick(position);
    }

    private void onWaterfallItemClick(int position) {
        // Opens product detail by item_id, but only while the fragment is still attached to an
        // activity.
        ProductInfo info = dataList.get(position);
        if (info != null) {
            if(getActivity() != null) {
                NativeJumper.INSTANCE.jumpProductDetail(activity, info.item_id);
            }
        }
    }

    public class FlashSaleWaterfallProductListAdapter extends BaseGroupAdapter
            implements View.OnClickListener, View.OnLongClickListener, IViewVisibility {

        /**
         * This is the height-to-width ratio used for rectangle images when an item has no
         * image_scale of its own.
         */
        private final static float SCALE = 1.34f;
        public final static int TYPE_NORMAL = 0;
        private final int mItemWidth = Integer.MIN_VALUE;

        private int mVisibility = View.VISIBLE;
        /**
         * Becomes true only on a change from INVISIBLE to VISIBLE, in setViewVisibility.
         */
        private boolean mReAppear = false;
        private boolean mReportable = true;

        private final LayoutInflater mInflater;

        public FlashSaleWaterfallProductListAdapter(Context context,
                                                   ArrayList<ProductInfo> dataList) {
            super(context, dataList);
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_NORMAL;
        }

        private View initConvertView() {
            // The holder is kept in the view's tag so getView can rebind recycled views without
            // looking them up again.
            View convertView = mInflater.inflate(R.layout.new_flash_sale_list_item, null);
            BaseNewHomeViewHolder holder = new NewFlashSaleWaterfallHolder(convertView, context);
            convertView.setTag(holder);
            return convertView;
        }

        @Override
        public RequestBuilder buildPreloadRequest(IType item) {
            ProductInfo product = (ProductInfo) item;
            String url;
            if(product ==null
            || product.isFlashSale
                    || product.isPlaceHolderView){
                url = "";
            }else{
                if (product.mCategoryId == 0) {
                    String shape = "rectangle".equals(product.item_img_shape)
                            ? product.item_img_shape : "square";
                    url = product.cateShapeImgs.get("grid").getImgUrl(shape);
                } else {
                    url = product.mCategoryImage[0];
                }
            }

            boolean loadAsBitmap = false;
            RequestBuilder request = imageLoader.beginImageLoad(url, null, loadAsBitmap);
            return request;
        }

        @Override
        public int[] computePreloadSize(IType item, int displayWidth, int columnWidth) {
            ProductInfo product = (ProductInfo) item;
            int height = Integer.MIN_VALUE;
            if(product != null) {
                if (product.image_scale < 0) {

                    if ("rectangle".equals(product.item_img_shape))
                        height = (int) (mItemWidth * SCALE);

                } else {
                    height = (int) (mItemWidth * product.image_scale);
                }
            }
            int[] size = new int[] {Integer.MIN_VALUE, height};
            return size;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final int pos = position;
            final ProductInfo productInfo = (ProductInfo) getItem(position);
            super.getView(position, convertView, parent);

            // Recycled views keep their holder from the tag. Only a new view is inflated.
            if (convertView == null) {
                convertView = initConvertView();
            }

            BaseNewHomeViewHolder holder = (BaseNewHomeViewHolder) convertView.getTag();
            holder.showData(productInfo);
            // A new listener is set on each bind so that it captures this row's position and item.
            holder.setOnHomeViewClickListener(new BaseNewHomeViewHolder.OnHomeViewClickListener() {
                @Override
                public void onItemClick() {
                    // Placeholder rows ignore clicks. A real click opens detail and logs a click
                    // event, where the price is the group-buying price when is_group_buying is set
                    // and the sale price otherwise.
                    if (!productInfo.isPlaceHolderView){
                        onWaterfallItemClick(pos);
                        TrackDataManager itemMananger = TrackDataManager.getInstance();
                        itemMananger.insertTrackData(80,
                                "track_type_enhancement",
                                "Deals 2.0",
                                TrackDataManager.getInstance().generateProductTrackData("Deals 2.0",productInfo.item_id,productInfo.item_name,productInfo.mCategoryName,productInfo.brand_name,null,pos,"Deals 2.0_Water Fall", TrackDataManager.ACTION.ACTION_CLICK),
                                TrackDataManager.getInstance().generateProductLogData(productInfo.item_id,productInfo.item_name,productInfo.mCategoryName,productInfo.brand_name,null,pos,(productInfo.is_group_buying?productInfo.group_buying_price.doubleValue():productInfo.sale_price)+"",TrackDataManager.ACTION.ACTION_CLICK));
                    }
                }

                @Override
                public void onFavViewClick(FavoriteButtonView v) {

                }

                @Override
                public void onDislikeClick() {

                }
            });

            if (reportable() && mVisibility == View.VISIBLE) {
                // 上报曝光数据
                TrackDataManager itemMananger = TrackDataManager.getInstance();
                // The display event is logged on every bind while reporting is on and the list is
                // visible, so a row scrolled back into view is logged again.
                itemMananger.insertTrackData(101,
                        "track_type_enhancement",
                        "Deals 2.0",
                        TrackDataManager.getInstance().generateProductTrackData("Deals 2.0",productInfo.item_id,productInfo.item_name,productInfo.mCategoryName,productInfo.brand_name,null,position,"Deals 2.0_Water Fall", TrackDataManager.ACTION.ACTION_DISPLAY),
                        TrackDataManager.getInstance().generateProductLogData(productInfo.item_id,productInfo.item_name,productInfo.mCategoryName,productInfo.brand_name,null,position,(productInfo.is_group_buying?productInfo.group_buying_price.doubleValue():productInfo.sale_price)+"", TrackDataManager.ACTION.ACTION_DISPLAY));
            }
            return convertView;
        }

        @Override
        public int getViewVisibility() {
            return mVisibility;
        }

        @Override
        public boolean reAppear() {
            return mReAppear;
        }

        @Override
        public void setViewVisibility(int visibility) {
            // mReAppear is computed from the old value before mVisibility is overwritten.
            mReAppear = mVisibility == View.INVISIBLE && visibility == View.VISIBLE;
            mVisibility = visibility;
        }

        @Override
        public void notifyDataSetChanged() {
            // Checks only the rows on screen, from the first visible position through childCount
            // rows. The base redraw runs only if one of them has changed, so with no child views
            // nothing is forwarded.
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int childCount = listView.getChildCount();
            boolean isItemChanged = false;
            for (int i = 0; i < childCount; i++) {
                isItemChanged = isItemChanged(firstVisiblePosition + i);
                if (isItemChanged) {
                    break;
                }
            }
            if (isItemChanged) {
                super.notifyDataSetChanged();
            }
        }

        @Override
        public void onClick(View v) {
            ProductInfo productInfo = null;
            // The row position is stored under view_tag_key_integer. A view without that tag is
            // ignored.
            Object tag = v.getTag(R.id.view_tag_key_integer);
            if (tag == null)
                return;
            int position = 0;
            if (tag instanceof Integer) {
                position = (Integer) tag;
                productInfo = (ProductInfo) getItem(position);
            }
            switch (v.getId()) {
                case R.id.fav_layout:
                    break;
                case R.id.item_container:
                    if (productInfo != null) {
                        // A category tile with a URL opens the web view, unless shouldJumpActivity
                        // has already handled the URL. A category tile without a URL opens the
                        // category list with this fragment's title. A product item opens its
                        // detail page.
                        if (productInfo.mCategoryId != 0) {
                            if (!StringUtil.isStringNull(productInfo.mCategoryUrl)) {
                                String url = productInfo.mCategoryUrl;

                                if (!CategoryWebViewActivity.shouldJumpActivity(getActivity(), url)) {
                                    Intent intent = new Intent(getActivity(),
                                            CategoryWebViewActivity.class);
                                    intent.putExtra("url",
                                            productInfo.mCategoryUrl);
                                    intent.putExtra("title", "");
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.push_left_in,
                                            R.anim.push_left_out);
                                }
                            } else {
                                if (getActivity() != null)
                                    ProductListActivity.Companion.openCategoryActivity(context,
                                            productInfo.mCategoryId + "",
                                            title,
                                            "category_type");
                            }
                        } else {
                            NativeJumper.INSTANCE.jumpProductDetail(context, productInfo.item_id);
                        }
                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            ProductInfo productInfo = null;
            switch (v.getId()) {
                case R.id.item_container:
                    Object tag = v.getTag(R.id.view_tag_key_integer);
                    if (tag == null)
                        return false;
                    int position = 0;
                    if (tag instanceof Integer) {
                        position = (Integer) tag;
                        productInfo = (ProductInfo) getItem(position);
                        if (productInfo != null && !TextUtils.isEmpty(productInfo.explain)
                                && !"null".equals(productInfo.explain)) {
                            String reson = productInfo.explain;
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View layout = inflater.inflate(R.layout.place_order_reson_dialog, null);
                            TextView infoTV = (TextView) layout.findViewById(R.id.info_tv);
                            infoTV.setText(reson);
                            final CustomDialog.Builder builder =
                                    new CustomDialog.Builder(context);
                            builder.setContentView(layout);
                            builder.setPositiveButton(R.string.OK,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int arg1) {
                                            dialog.dismiss();
                                        }
                                    });
                            CustomDialog customDialog = builder.create();
                            customDialog.show();
                            return true;
                        }
                    }
                    break;
            }

            return false;
        }

        @Override
        public boolean reportable() {
            return mReportable;
        }

        @Override
        public void setReportable(boolean reportable) {
            // Switching this off stops display events from getView until it is switched back on.
            mReportable = reportable;
        }
    }
}
