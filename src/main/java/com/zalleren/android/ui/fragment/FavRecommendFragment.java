/*
 * Shows the cart page's "You May Also Like" waterfall grid of recommended products, with the first
 * page restored from a local cache and refreshed from the server. onCreate sets the request type
 * and a Gson instance, and setupAdapter builds the adapter and replays the cached page.
 * loadListData sends a recommend request whose engine id rotates through values stored in
 * preferences. onRequestSuccess checks for an empty result, merges the items through
 * applyProductList, and for page 1 posts a title-refresh event and rewrites the cache. The
 * isRefresh and page fields inherited from the base class decide whether items replace or extend
 * the list.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemCartRecommendRequest;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.ProductReferenceManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class FavRecommendFragment extends BaseWaterFallFragment<ProductInfo> {

    public boolean isABRecommend = false;
    public int pageIndex = 0;
    public int defaultPageIndex = 0;
    public boolean isFavorite = false;
    /**
     * Set when setupAdapter fills the list from the cached JSON; the first later applyProductList
     * refresh clears it instead of scrolling to the top.
     */
    public boolean isCache = false;
    /**
     * Counts calls that reached the engine-id list; once it passes MAX_TIMES_FOR_SAME_ENGINEID,
     * each call moves one position further through the list.
     */
    public int mSameEngineIdTime = 0;
    public ArrayList<Integer> mCurrentEngineIds;
    /**
     * Counts consecutive uses of the engine id stored under "pref_recommend_pr_type"; after two
     * uses that preference is reset to DEFAULT_ENGINE_ID.
     */
    public int mUserEngineIdTime = 0;
    public Gson mGson;
    public View.OnClickListener mCartIcOnClickListener;

    public static final String[] FIELDS = new String[]{
            "item_id",
            "masterCategoryId",
            "cate_show_imgs",
            "item_img_shape",
            "item_status",
            "currency",
            "sale_price",
            "original_price",
            "discount",
            "is_discount",
            "favorite_times",
            "is_freeshipping",
            "has_freegifts",
            "has_simple_video",
            "positionIcons",
            "specialPromotionIcons",
            "display_text",
            "item_name",
            "is_show_name",
            "super_sale",
            "specialPromotionIconsUrl",
            "is_groupbuying",
            "groupbuy_promotion_end_timestamp",
            "groupbuying_price",
            "item_images_info",
            "is_cash_on_delivery",
            "is_made_to_order"
    };
    public static final String mFields;
    public static final int MAX_TIMES_FOR_SAME_ENGINEID = 2;
    public static final int DEFAULT_ENGINE_ID = -1;

    static {
        // Joins FIELDS with commas, for example "item_id,masterCategoryId,...", which is sent as
        // the field list of every recommend request; FIELDS must not be empty because element 0 is
        // read unconditionally.
        StringBuilder stringBuilder = new StringBuilder(FIELDS.length);
        stringBuilder.append(FIELDS[0]);
        for (int i = 1; i < FIELDS.length; i++) {
            stringBuilder.append(",").append(FIELDS[i]);
        }

        mFields = stringBuilder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setListRequestType(RequestType.TYPE_SHOPPINGCART_RECOMMEND_GET);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lets toJson write NaN or infinite floating-point values when the result is cached, where
        // a default Gson would throw.
        gsonBuilder.serializeSpecialFloatingPointValues();
        mGson = gsonBuilder.create();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pageSize = 18;
        // The A/B recommendation flag defaults to true when no value has been saved.
        isABRecommend = FileUtil.loadBoolean("feature_ab_personalize_recommend", true);
        // When setupAdapter has already shown cached items, a refresh request replaces them with
        // server data.
        if (isCache && productList.size() > 0) {
            isRefresh = true;
            loadListData(true);
        }
    }

    @Override
    public void setupAdapter() {
        productAdapter = new WaterfallProductListAdapter(context, productList);

        ((WaterfallProductListAdapter) productAdapter).setShowCartIc(true);
        ((WaterfallProductListAdapter) productAdapter).setCartIcOnClickListener(mCartIcOnClickListener);
        try {
            String localFavRecommend = FileUtil.loadString(context, "pref_local_fav_recommend");

            if (!AppUtil.isEmptyString(localFavRecommend)) {
                Type type = new TypeToken<NarrowSearchResult>() {
                }.getType();
                NarrowSearchResult narrowSearchResult = mGson.fromJson(localFavRecommend, type);
                // Only a cached result with at least one product is replayed; otherwise the list
                // stays empty until the server responds.
                if (narrowSearchResult != null && narrowSearchResult.productItems.size() > 0) {
                    isCache = true;
                    refreshView();
                    isRefresh = true;
                    isFavorite = narrowSearchResult.isFavorite;
                    BusEvent refreshEvent = new BusEvent("busevent_msg_refresh_favrecommendtitle");
                    EventBus.getDefault().post(refreshEvent);

                    int total;
                    try {
                        // A missing or non-numeric total is treated as 0.
                        total = Integer.valueOf(narrowSearchResult.total);
                    } catch (Exception e) {
                        e.printStackTrace();
                        total = 0;
                    }

                    // An empty cached list ends the setup here, before the tracking info is set
                    if (checkEmptyList(RequestType.TYPE_SHOPPINGCART_RECOMMEND_GET, narrowSearchResult.productItems, total))
                        return;

                    // Cached items are applied without the welfare-package follow-up request,
                    // which only server results trigger.
                    applyProductList(narrowSearchResult.productItems, false);
                }
            }
        } catch (JsonSyntaxException e) {
            // Malformed cached JSON is skipped, and the tracking page and section below are still
            // set.
            e.printStackTrace();
        }

        ((WaterfallProductListAdapter) productAdapter).setTrackPage("Cart");
        ((WaterfallProductListAdapter) productAdapter).setTrackSection("Cart_You May Also Like");
    }

    @Override
    public boolean canLoadMore() {
        return true;
    }

    @Override
    public void loadListData() {
        favoritesRecommendGet();
    }

    /**
     * Merges one page of products into productList according to isRefresh and page. When
     * shouldGetWelfarePackage is true and the user is logged in, a short first page triggers
     * another request. A null list, or productList not yet created, is ignored.
     */
    public void applyProductList(ArrayList<ProductInfo> productInfoList, boolean shouldGetWelfarePackage) {
        // Cleared first so that a null input does not leave the fragment marked as still
        // requesting.
        isRequesting = false;
        if (productInfoList == null || productList == null) {
            return;
        }

        if (refreshActionBarListener != null) {
            refreshActionBarListener.onRefresh(true);
        }

        if (isRefresh) {
            refreshComplete();

            productList.clear();
            productList.addAll(productInfoList);
            productAdapter.notifyDataSetChanged();

            // With pageSize 18, a refreshed first page of 10 items asks for more data, while one
            // of 18 does not.
            if (page == 1 && (shouldGetWelfarePackage) && AppUtil.isLogin(context)) {
                if (productList.size() < pageSize)
                    loadListData(false);
            }

            // Posted so that the scroll runs after the adapter change has been handled, rather
            // than during notifyDataSetChanged.
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    if (!isCache)
                        listView.scrollToTopDirect();
                    else
                        isCache = false;
                }
            });
        } else {
            if (page == 1) {
                productList.clear();
                productList.addAll(productInfoList);
                productAdapter.notifyDataSetChanged();

                if ((shouldGetWelfarePackage) && AppUtil.isLogin(context)) {
                    // In this non-refresh path, the follow-up request runs only for 4 items or
                    // fewer, not for fewer than pageSize.
                    if (productList.size() <= 4)
                        loadListData(false);
                }

                refreshView();
            } else {
                // Later pages are appended, and the loading-more footer is hidden.
                productList.addAll(productInfoList);
                productAdapter.notifyDataSetChanged();
                listView.hideLoadingMore();
            }
        }

    }

    /**
     * Picks the engine id for the next request. A preferred id saved under
     * "pref_recommend_pr_type" is used on two calls; the third call resets it to -1 and falls
     * through. The saved index then selects from the JSON id list. For example, with ids [5,7,9]
     * and index 0, the calls return 5, 5, 7, 9, then 5 again, because an index past the end wraps
     * to 0.
     */
    public int getCurrentEngineId() {
        int default_engine_id = FileUtil.loadInt("pref_recommend_pr_type");
        if (default_engine_id > -1) {
            mUserEngineIdTime++;
            if (mUserEngineIdTime <= MAX_TIMES_FOR_SAME_ENGINEID) {
                return default_engine_id;
            } else {
                FileUtil.saveInt("pref_recommend_pr_type", DEFAULT_ENGINE_ID);
                mUserEngineIdTime = 0;
            }
        }

        int currentIndex = FileUtil.loadInt("pref_engineid_index");
        // A negative stored index turns rotation off, and the default id is used.
        if (currentIndex < 0) {
            mSameEngineIdTime = 0;
            return DEFAULT_ENGINE_ID;
        }

        // The id list is parsed from preferences only once and then kept in memory; a JSON error
        // leaves the list partly filled or empty.
        if (mCurrentEngineIds == null || mCurrentEngineIds.isEmpty()) {
            String engineIdArray = FileUtil.loadString("pref_engineid_array");
            if (!TextUtils.isEmpty(engineIdArray)) {
                try {
                    JSONArray jsonArray = new JSONArray(engineIdArray);
                    mCurrentEngineIds = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        mCurrentEngineIds.add(jsonArray.getInt(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (mCurrentEngineIds == null || mCurrentEngineIds.isEmpty()) {
            return DEFAULT_ENGINE_ID;
        }

        mSameEngineIdTime++;
        if (mSameEngineIdTime > MAX_TIMES_FOR_SAME_ENGINEID) {
            currentIndex++;
        }

        int defaultListPosition = 0;
        if (currentIndex < mCurrentEngineIds.size()) {
            defaultListPosition = currentIndex;
        }
        // The index is saved back so that the rotation position persists across fragments and
        // restarts.
        FileUtil.saveInt("pref_engineid_index", defaultListPosition);

        return mCurrentEngineIds.get(defaultListPosition);
    }

    public boolean getIsFavorite() {
        return isFavorite;
    }

    /***************************************
     * REQUESTS
     ***************************************/

    private void favoritesRecommendGet() {

        // Engine rotation applies only to sort order "0"; other sort orders always send
        // DEFAULT_ENGINE_ID.
        int engineId = DEFAULT_ENGINE_ID;
        if ("0".equals(sortOrder)) {
            engineId = getCurrentEngineId();
        }
        boolean isCardRecommendType = AppUtil.getRecommendState();
        new ItemCartRecommendRequest(this).get("0", page, pageSize, mFields, isABRecommend, false, isCardRecommendType, engineId);
    }

    @Override
    public void onPullRefresh(WaterfallPullRefreshListView refreshView) {
        // Pull-to-refresh is disabled here, and no reload is started.
        setListPullRefreshEnable(false);
    }

    @Override
    public void onRequestFailed(RequestType type, Object data) {
        // A failure of the recommend request falls through to default and changes nothing on
        // screen.
        switch (type) {
            case TYPE_USER_FAVORITE_REMOVE:
                dismissLoading();
                Toast.makeText(context, appContext.getString(R.string.SorryYournetworkisnotavailabe), Toast.LENGTH_SHORT).show();
                break;
            case TYPE_USER_FAVORITES_GET:
                refreshFavorites();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(RequestType type, Object data) {
        switch (type) {
            case TYPE_SHOPPINGCART_RECOMMEND_GET:
                NarrowSearchResult nsResult = (NarrowSearchResult) data;
                if (nsResult != null) {
                    ArrayList<ProductInfo> productInfoList = nsResult.productItems;
                    int total = 0;
                    try {
                        // A total that fails to parse stays 0 and is passed to checkEmptyList as
                        // such.
                        total = Integer.valueOf(((NarrowSearchResult) data).total);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (checkEmptyList(type, productInfoList, total))
                        return;

                    applyProductList(productInfoList, true);

                    // Only the first page updates the favorite flag, posts the title event with
                    // data true, and replaces the JSON that setupAdapter restores next time.
                    if (page == 1) {
                        isFavorite = nsResult.isFavorite;
                        BusEvent refreshEvent = new BusEvent("busevent_msg_refresh_favrecommendtitle");
                        refreshEvent.setData(true);
                        EventBus.getDefault().post(refreshEvent);
                        FileUtil.saveString("pref_local_fav_recommend", mGson.toJson(nsResult));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks the next result as a refresh, so applyProductList replaces the list and scrolls to the
     * top.
     */
    public void refreshFirstPage() {
        isRefresh = true;
        loadListData(true);
    }

    @Override
    public void loadCache() {
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
        final ProductInfo productInfo = productList.get(position);
        if (productInfo != null) {

            Intent intent = new Intent(context, ProductDetailWaterfallActivityV2.class);
            intent.putExtra("product_id", productInfo.item_id);
            // The referral code combines the fixed page prefix with the item's list position.
            String prmCode = ProductReferenceManager.getInstance().getPagePrmCode("-3.10.750.", position);
            intent.putExtra("prm_code", prmCode);
            intent.putExtra("bundle_key_productinfo", productInfo); //将产品信息存入Intent

            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            //存入TrackData
            TrackDataManager.getInstance().insertTrackData(80,
                    "track_type_enhancement", "Cart",
                    TrackDataManager.getInstance()
                            .generateProductTrackData(
                                    "Cart",
                                    productInfo.item_id,
                                    productInfo.item_name,
                                    productInfo.mCategoryName,
                                    productInfo.brand_name,
                                    null, // color_id
                                    position,
                                    "Cart_You May Also Like",
                                    TrackDataManager.ACTION.ACTION_CLICK),
                    TrackDataManager.getInstance()
                            .generateProductLogData(
                                    productInfo.item_id,
                                    productInfo.item_name,
                                    productInfo.mCategoryName,
                                    productInfo.brand_name,
                                    null, // color_id
                                    position,
                                    (productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price) + "",
                                    TrackDataManager.ACTION.ACTION_CLICK));
        }
    }

    /**
     * Stores the listener for an adapter created later and also applies it to any adapter that
     * already exists.
     */
    public void setmCartIcOnClickListener(View.OnClickListener cartIcOnListener) {
        mCartIcOnClickListener = cartIcOnListener;
        if (productAdapter != null)
            ((WaterfallProductListAdapter) productAdapter).setCartIcOnClickListener(cartIcOnListener);
    }
}
