/*
 * Lists New In or Best Seller products, or flash-sale best sellers, in a paged waterfall grid.
 * start and startFlashSale put the options into the Intent. The activity reads the title and shows
 * it (with a fallback), then places into fragmentContainer a ProductListFragment that it builds
 * from the sales type, venue type and flash-sale flag. For each page the fragment fetches, it sets
 * every product's favorite state before appending it. When signed out that state comes from
 * LocalFavorites; when signed in, the page waits in a buffer until a FavoritesSearchRequest
 * answers. On every resume the fragment applies favorite changes made elsewhere to the products
 * already shown. Page loads and item clicks are logged under a page name built from the venue and
 * sales type.
 */
package com.zalleren.android.ui.activity;

import app.text.PathStringHelpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.NewInBestSellerProductListRequest;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.flashSales.FlashSalesBestSellerItemListRequest;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.fragment.BaseWaterFallFragment;
import com.zalleren.android.ui.view.CustomMarqueeTextView;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ProductReferenceManager;

import common.util.text.builder.MessageBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public class NewInOrBestSellerActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    public static final String EXTRA_VENUE_TYEP = "venue_type";
    public static final String EXTRA_SALES_TYPE = "sales_type";
    public static final String EXTRA_TITLE = "title";
    public static final String IS_FLASH_SALE = "is_flash_sale";

    /**
     * Codes sent with the list request and compared when choosing log paths, track pages and prm
     * codes. Any venue other than VENUE_TYPE_WOMEN_FASHION is handled as men's, and any sales type
     * other than SALES_TYPE_NEW_IN as best seller.
     */
    public static final String VENUE_TYPE_MEN_FASHION = "12";
    public static final String VENUE_TYPE_WOMEN_FASHION = "11";
    public static final String SALES_TYPE_NEW_IN = "1";
    public static final String SALES_TYPE_BEST_SELLER = "2";

    public ImageView mLeftButton;
    public CustomMarqueeTextView mTitleView;
    public ProductListFragment mWaterFallFragment;

    public String salesType;
    public String venueType;
    public boolean mIsFlashSale; // whether is flash sale

    private void setTotalNum(String num) {
        if (mTitleView == null) {
            return;
        }

        String title = mTitleView.getText().toString();

        if (!TextUtils.isEmpty(num) && !TextUtils.isEmpty(title)) {
            mTitleView.setText(title + "(" + num + ")");
        }
    }

    private void setupWaterfallListFragment() {
        // get salesType, venueType and isFlashSale from intent
        salesType = getIntent().getStringExtra(EXTRA_SALES_TYPE);
        venueType = getIntent().getStringExtra(EXTRA_VENUE_TYEP);
        mIsFlashSale = getIntent().getBooleanExtra(IS_FLASH_SALE, false);
        // The options reach the fragment through its arguments Bundle and are read back in its
        // onCreate.
        mWaterFallFragment = ProductListFragment.create(salesType, venueType, mIsFlashSale);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragmentContainer, mWaterFallFragment);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved.
        ft.commitAllowingStateLoss();

    }

    /**
     * IS_FLASH_SALE is not set, so the activity reads false and loads the regular list for
     * salesType and venueType.
     */
    public static void start(Activity activity, String salesType, String venueType, String title) {
        Intent intent = new Intent(activity, NewInOrBestSellerActivity.class);
        intent.putExtra(EXTRA_SALES_TYPE, salesType);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_VENUE_TYEP, venueType);
        activity.startActivity(intent);
    }

    /**
     * Only the title and the flag are set. salesType and venueType arrive null; the flash-sale
     * request does not use them, and createAdapter and onItemClick use the fixed Flash Sale page
     * name.
     */
    public static void startFlashSale(Activity activity, String title) {
        Intent intent = new Intent(activity, NewInOrBestSellerActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(IS_FLASH_SALE, true);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The id is compared against the com.ador.android resources, the same id that onCreate
        // binds this listener to.
        if (com.ador.android.R.id.leftbutton == v.getId()) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_deeklink_product_list);
        mTitleView = (CustomMarqueeTextView) findViewById(R.id.titleText);

        String title = getIntent().getStringExtra(EXTRA_TITLE);

        // A missing or empty title falls back to the recommendation string.
        if (TextUtils.isEmpty(title)) {
            mTitleView.setText(R.string.recommendation);
        } else {
            mTitleView.setText(title);
        }

        findViewById(com.ador.android.R.id.leftbutton).setOnClickListener(this);
        setupWaterfallListFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Displays and loads products.
     */
    public static class ProductListFragment extends BaseWaterFallFragment<ProductInfo> {
        /**
         * Copied from the arguments in onCreate. With no arguments they stay null and false, which
         * selects the regular list and the men's best-seller labels.
         */
        public String salesType;
        public String venueType;
        public boolean isFlashSale;

        /**
         * Holds a page for a signed-in user while its favorite states are fetched. It is appended
         * to the grid and emptied whether FavoritesSearchRequest succeeds or fails.
         */
        public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<ProductInfo>();

        /**
         * Static factory that passes the options as fragment arguments, which Android keeps when
         * it re-creates the fragment.
         */
        public static ProductListFragment create(String salesType, String venueType, boolean isFlashSale) {
            ProductListFragment fragment = new ProductListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_SALES_TYPE, salesType);
            bundle.putString(EXTRA_VENUE_TYEP, venueType);
            bundle.putBoolean(IS_FLASH_SALE, isFlashSale);
            fragment.setArguments(bundle);
            return fragment;
        }

        /** 刷新购物车对象的关注数=============== */
        private void refreshFavoriteList() {

            // Brings the products already shown up to date with favorite changes made on other
            // screens; does nothing while the list is null or empty.
            if (null != mDataList && mDataList.size() != 0) {
                // When signed in, only the temporary add and remove id sets are applied, each
                // flipping the flag and moving favorite_times by one. For example, a favorited
                // item with 12 favorites whose id is in the remove set becomes unfavorited with
                // 11. The sets are then cleared so a later resume does not apply them twice.
                if (AppUtil.isLogin(mContext)) {
                    HashSet<String> addCartListID = LocalFavorites.getInstance()
                            .getmTmpAddFavoritesListForHistory();// local favorite
                    HashSet<String> removeCartListID = LocalFavorites.getInstance()
                            .getmTmpRemoveFavoritesListForHistory();// local delete favorite
                    for (ProductInfo product : mDataList) {
                        if (product.is_favorited) {
                            // remove favorite
                            if (removeCartListID.contains(product.item_id)) {
                                product.is_favorited = false;
                                product.favorite_times = product.favorite_times - 1;
                            }
                        } else {
                            // add favorite
                            if (addCartListID.contains(product.item_id)) {
                                product.is_favorited = true;
                                product.favorite_times = product.favorite_times + 1;
                            }
                        }

                    }
                    LocalFavorites.getInstance().tmpClearForHistory();

                } else {
                    // When signed out, the local favorite map decides. A product missing from it
                    // is unfavorited (its count drops by one if it was favorited). A product found
                    // in it copies both the flag and the count from the stored entry. Products
                    // with a null or empty item_id are skipped.
                    ConcurrentHashMap<String, ProductInfo> cartMap = LocalFavorites.getInstance().getFavoriteMap();
                    for (ProductInfo product : mDataList) {
                        if (product != null && !TextUtils.isEmpty(product.item_id)) {
                            ProductInfo infoP = cartMap.get(product.item_id);
                            if (infoP == null) {
                                // not in the local favorites list
                                if (product.is_favorited) {
                                    product.is_favorited = false;
                                    product.favorite_times = product.favorite_times - 1;
                                }
                            } else {
                                product.is_favorited = infoP.is_favorited;
                                product.favorite_times = infoP.favorite_times;
                            }
                        }
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onDestroy() {
            // Drops any page still waiting for a favorite lookup.
            mFavoriteSearchDataList.clear();
            super.onDestroy();
        }

        @Override
        public void onResume() {
            super.onResume();
            // Runs on every return to the screen, so changes made in a product detail are
            // reflected without reloading.
            refreshFavoriteList();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle bundle = getArguments();
            if (null != bundle) {
                salesType = bundle.getString(EXTRA_SALES_TYPE);
                venueType = bundle.getString(EXTRA_VENUE_TYEP);
                isFlashSale = bundle.getBoolean(IS_FLASH_SALE);
            }
        }

        @Override
        public void onRequestSuccess(RequestType tag, Object data) {
            switch (tag) {
                case TYPE_NEW_IN_BEST_SELLERS: {
                    onRequestNarrowSearchResultSuccess(tag, data);
                }
                    break;
                case TYPE_FAVORITES_SEARCH: {
                    // For a signed-in page the payload is the set of favorited ids among the
                    // requested items. If the set is null or empty, every buffered item keeps the
                    // flag it arrived with; otherwise each flag is set by membership. The buffer
                    // is then appended and emptied.
                    final HashSet<String> favoritesSet = (HashSet<String>) data;
                    // show favorite state
                    if (null != favoritesSet && favoritesSet.size() > 0) {
                        for (ProductInfo info : mFavoriteSearchDataList) {
                            info.is_favorited = favoritesSet.contains(info.item_id);
                        }
                    }
                    appendData(mFavoriteSearchDataList);
                    mFavoriteSearchDataList.clear();
                }
                    break;
                case TYPE_FLASHSALE_BESTSELLER_GET: {
                    // Flash-sale pages share the same handler as the regular list.
                    onRequestNarrowSearchResultSuccess(tag, data);
                }
                default:
                    break;

            }

        }

        protected void onRequestNarrowSearchResultSuccess(RequestType tag, Object data) {
            if (data instanceof NarrowSearchResult) {
                final ArrayList<ProductInfo> list = ((NarrowSearchResult) data).productItems;
                int allNum = 0;
                try {
                    // total arrives as text. If parsing throws, allNum stays 0 and the page is
                    // still handled.
                    allNum = Integer.valueOf(((NarrowSearchResult) data).total);
                    if (allNum >= 0) {
                        // Pull refresh is turned back on after the first page once a non-negative
                        // total has been parsed.
                        if (mPageIndex == 1) {
                            if (mPageIndex == 1) {
                                setListPullRefreshEnable(true, true);
                            }
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                // The base fragment's handleEmptyResult gets the page first; when it returns true,
                // nothing is added.
                if (handleEmptyResult(tag, list, allNum)) {
                    return;
                }
                addDataList(list);

                // For example, with 20 per page and a total of 45, page 3 gives 60 > 45, so paging
                // stops, while page 2 gives 40 and the next page is allowed. A total of 0 never
                // marks the list complete here.
                if (allNum > 0 && mPageIndex * mPageSize > allNum) {
                    // if all data have been load successfully, will not load
                    // next page, and set load more no more
                    mLoadedAll = true;
                    showNoMoreData();
                }
            } else {
                // Any other payload type is treated as a failure of the same request.
                onFailure(tag, null);
            }
        }

        private void addDataList(ArrayList<ProductInfo> list) {
            // Before the adapter exists, the page is appended with no favorite merge.
            if (mAdapter == null) {
                appendData(list);
                return;
            }
            // 获取用户登录状态
            if (!AppUtil.isLogin(mContext)) {

                // When signed out, each flag comes from LocalFavorites, and a favorited item's
                // count goes up by one.
                for (ProductInfo product : list) {
                    // get favorites status
                    product.is_favorited = LocalFavorites.getInstance().contains(product.item_id);
                    if (product.is_favorited) {
                        product.favorite_times = product.favorite_times + 1;
                    }
                }
                appendData(list);

            } else {
                // When signed in, the page is held back until the favorite lookup answers. The ids
                // go out as one comma-joined string, so items a, b, c become a,b,c. list.get(0)
                // means the list must hold at least one item here.
                mFavoriteSearchDataList.addAll(list);
                final StringBuilder itemIds = new StringBuilder(list.get(0).item_id);
                for (int i = 1; i < list.size(); i++) {
                    itemIds.append(",").append(list.get(i).item_id);
                }
                new FavoritesSearchRequest(this).get(itemIds.toString());
            }
        }

        @Override
        public void onRequestFailed(RequestType tag, Object data) {

            switch (tag) {
                case TYPE_FLASHSALE_BESTSELLER_GET:
                case TYPE_NEW_IN_BEST_SELLERS:
                    // A failed page load for either list goes to the base fragment's onLoadFailed.
                    onLoadFailed();
                    break;

                case TYPE_FAVORITES_SEARCH: {
                    // If the favorite lookup fails, the buffered page is still shown with the
                    // flags it arrived with.
                    appendData(mFavoriteSearchDataList);
                    mFavoriteSearchDataList.clear();
                }
                    break;
                default:
                    break;
            }

        }

        /**
         * Requests the current page and logs the page view.
         */
        @Override
        public void loadListData() {
            // Cancels requests still pending for this fragment before asking for the current page.
            HttpManager.getInstance().cancelAll(this);

            // Flash sale uses its own paged request; only the regular request gets the sales and
            // venue types.
            if (isFlashSale) {
                new FlashSalesBestSellerItemListRequest(this).getList(this.mPageIndex, this.mPageSize);
            } else {
                new NewInBestSellerProductListRequest(this).get(this.mPageIndex, this.mPageSize, salesType, venueType);
            }
            // Logs only for the regular list: WF or MF by venue, then NewIn or BestSeller by sales
            // type. Page 1 sends the bare path; later pages send the %s form with mPageIndex
            // appended to a fresh StringBuilder as its argument.
            if (!isFlashSale) {
                if (VENUE_TYPE_WOMEN_FASHION.equals(venueType))// 女装
                {
                    if (SALES_TYPE_NEW_IN.equals(salesType)) {
                        if (mPageIndex == 1) {
                            JupiterLogUtil.getInstance().sendMsgJupiterLog("WF/NewIn", "", "", "");
                        } else {
                            JupiterLogUtil.getInstance().sendMsgJupiterLog("WF/NewIn/%s",
                                    PathStringHelpers.appendIntString(new StringBuilder(), mPageIndex, ""), "", "");
                        }
                    } else {
                        if (mPageIndex == 1) {
                            JupiterLogUtil.getInstance().sendMsgJupiterLog("WF/BestSeller", "", "", "");
                        } else {
                            JupiterLogUtil.getInstance().sendMsgJupiterLog("WF/BestSeller/%s",
                                    PathStringHelpers.appendIntString(new StringBuilder(), mPageIndex, ""), "", "");
                        }
                    }

                } else// 男装
                {
                    if (SALES_TYPE_NEW_IN.equals(salesType))
                    {
                        if (mPageIndex == 1) {
                            JupiterLogUtil.getInstance().sendMsgJupiterLog("MF/NewIn", "", "", "");
                        } else {
                            JupiterLogUtil.getInstance().sendMsgJupiterLog("MF/NewIn/%s",
                                    PathStringHelpers.appendIntString(new StringBuilder(), mPageIndex, ""), "", "");
                        }
                    } else {
                        if (mPageIndex == 1) {
                            JupiterLogUtil.getInstance().sendMsgJupiterLog("MF/BestSeller", "", "", "");
                        } else {
                            JupiterLogUtil.getInstance().sendMsgJupiterLog("MF/BestSeller/%s",
                                    PathStringHelpers.appendIntString(new StringBuilder(), mPageIndex, ""), "", "");
                        }
                    }

                }
            }
        }

        @Override
        public void loadCache() {
            // do nothing
        }

        @Override
        public void createAdapter() {
            mAdapter = new WaterfallProductListAdapter(mContext, mDataList);
            ((WaterfallProductListAdapter) mAdapter).setShowCartIc(false);
            // The track page is Flash Sale for flash sales, and otherwise is built from venue and
            // sales type, for example Women New In. The section is always the page plus _Water
            // Fall.
            if (isFlashSale) {
                ((WaterfallProductListAdapter) mAdapter).setTrackPage("Flash Sale");
                ((WaterfallProductListAdapter) mAdapter).setTrackSection("Flash Sale_Water Fall");
            } else {
                String page;
                if (VENUE_TYPE_WOMEN_FASHION.equalsIgnoreCase(venueType)) {
                    if (SALES_TYPE_NEW_IN.equalsIgnoreCase(salesType)) {
                        page = "Women New In";
                    } else {
                        page = "Women Best Seller";
                    }
                } else {
                    if (SALES_TYPE_NEW_IN.equalsIgnoreCase(salesType)) {
                        page = "Men New In";
                    } else {
                        page = "Men Best Seller";
                    }
                }
                ((WaterfallProductListAdapter) mAdapter).setTrackPage(page);
                ((WaterfallProductListAdapter) mAdapter).setTrackSection(page + "_Water Fall");

            }
        }

        @Override
        public void onPullDownToRefresh(WaterfallPullRefreshListView refreshView) {
            // A pull-down only turns pull refresh off; no reload is started here.
            setListPullRefreshEnable(false);
        }

        @Override
        public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
            final ProductInfo productInfo = mDataList.get(position);
            if (productInfo != null) {
                Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
                intent.putExtra("product_id", productInfo.item_id);
                String page;
                String prmCode;
                // Each branch picks the tracking page name and a fixed prm code.
                // ProductReferenceManager combines that code with the tapped position before it is
                // passed to the detail screen.
                if (isFlashSale) {
                    prmCode = "-3.709.710.";
                    page = "Flash Sale";
                } else if (VENUE_TYPE_WOMEN_FASHION.equals(venueType)) {
                    if (SALES_TYPE_NEW_IN.equals(salesType)) {
                        page = "Women New In";
                        prmCode = "-3.705.710.";
                    } else {
                        page = "Women Best Seller";
                        prmCode = "-3.706.710.";
                    }
                } else {
                    if (SALES_TYPE_NEW_IN.equals(salesType)) {
                        page = "Men New In";
                        prmCode = "-3.707.710.";
                    } else {
                        page = "Men Best Seller";
                        prmCode = "-3.708.710.";
                    }
                }
                final String pagePrmCode = ProductReferenceManager.getInstance().getPagePrmCode(prmCode, position);
                intent.putExtra("prm_code", pagePrmCode);
                intent.putExtra("bundle_key_productinfo", productInfo);
                startActivity(intent);
                // After the transition starts, the click is recorded with the page name and
                // position. The price logged is group_buying_price for group-buying items and
                // sale_price otherwise.
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                // tracking
                TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", page,
                        TrackDataManager.getInstance().generateProductTrackData(page, productInfo.item_id,
                                productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name,
                                null, position, MessageBuilder.concat(page, "Water Fall"),
                                TrackDataManager.ACTION.ACTION_CLICK),
                        TrackDataManager.getInstance().generateProductLogData(productInfo.item_id,
                                productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name,
                                null, position,
                                MessageBuilder.concatDouble(new StringBuilder(),
                                        productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue()
                                                : productInfo.sale_price,
                                        ""), TrackDataManager.ACTION.ACTION_CLICK));

            }

        }

        @Override
        public boolean supportsPullRefresh() {
            // Makes the base fragment offer pull-to-refresh on this list.
            return true;
        }
    }
}
