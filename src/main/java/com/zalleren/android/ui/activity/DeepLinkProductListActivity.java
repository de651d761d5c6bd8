/*
 * Hosts a waterfall product list for a message id, with an optional media value, passed in by the
 * start helpers. onCreate sets the title from the intent, falling back to the recommendation
 * string, and puts a ProductListFragment into fragmentContainer. The fragment loads one page
 * through PushProductListRequest, writes the total count into the activity title for page 1, and
 * sets each product's favourite flag: for a logged-in user the page waits in
 * mFavoriteSearchDataList until a FavoritesSearchRequest reply decides the flags, otherwise flags
 * come from LocalFavorites. On resume the fragment reapplies favourite changes made elsewhere and
 * redraws.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.notifycation.PushProductListRequest;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.fragment.BaseWaterFallFragment;
import com.zalleren.android.ui.view.CustomMarqueeTextView;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public class DeepLinkProductListActivity extends SwipeBackBaseActivity implements View.OnClickListener {

    private CustomMarqueeTextView mTitleView;
    private String msgId;
    private String msgMedia;
    private ProductListFragment mWaterFallFragment;


    /**
     * Leaves "msg_media" unset, so the fragment sends the single-argument product request.
     */
    public static void start(Activity context, String msgId, String title) {
        Intent intent = new Intent(context, DeepLinkProductListActivity.class);
        intent.putExtra("msg_id", msgId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * With a non-empty msgMedia the fragment uses the two-argument request.
     */
    public static void start(Activity context, String msgId, String msgMedia, String title) {
        Intent intent = new Intent(context, DeepLinkProductListActivity.class);
        intent.putExtra("msg_id", msgId);
        intent.putExtra("title", title);
        intent.putExtra("msg_media", msgMedia);
        context.startActivity(intent);
    }

    /**
     * Static bridge the fragment uses to reach the private setTotalNum.
     */
    public static void showTotalNum(DeepLinkProductListActivity activity, String num) {
        activity.setTotalNum(num);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back button id comes from the com.ador.android R class, the same one used when the
        // listener is attached in onCreate.
        if (id == com.ador.android.R.id.leftbutton) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deeklink_product_list);
        mTitleView = findViewById(R.id.titleText);
        String pageTitle = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(pageTitle)) {
            mTitleView.setText(R.string.recommendation);
        } else {
            mTitleView.setText(pageTitle);
        }
        findViewById(com.ador.android.R.id.leftbutton).setOnClickListener(this);

        setupWaterfallListFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The message id is passed as the value for the "%s" in the page key.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("productcollection/%s", msgId, "", "");
    }

    /**
     * Appends the count to whatever the title shows now. Example: title "Shoes" and num "12" give
     * "Shoes(12)". It does nothing when the view is missing, num is empty or the title is empty.
     * Since it reads the current text, the fragment calls it only for page 1.
     */
    private void setTotalNum(String num) {
        if (mTitleView == null || TextUtils.isEmpty(num))
            return;
        String title = mTitleView.getText().toString();
        if (!TextUtils.isEmpty(title)) {
            mTitleView.setText(title + "(" + num + ")");
        }
    }

    private void setupWaterfallListFragment() {
        // The ids are kept on the activity as well, because onResume logs msgId.
        msgId = getIntent().getStringExtra("msg_id");
        msgMedia = getIntent().getStringExtra("msg_media");
        mWaterFallFragment = ProductListFragment.create(msgId, msgMedia);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, mWaterFallFragment);
        // Commits even if the activity state has already been saved, at the cost of the
        // transaction possibly being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public static class ProductListFragment extends BaseWaterFallFragment<ProductInfo> {
        public String msgId;
        public String msgMedia;

        /**
         * Values travel in the arguments Bundle, which Android keeps when it recreates the
         * fragment, and onCreate reads them back.
         */
        public static ProductListFragment create(String msgId, String msgMedia) {
            ProductListFragment fragment = new ProductListFragment();
            Bundle args = new Bundle();
            args.putString("msg_id", msgId);
            args.putString("msg_media", msgMedia);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle args = getArguments();
            // Without arguments both ids stay null and the request is sent with a null id.
            if (args != null) {
                msgId = args.getString("msg_id");
                msgMedia = args.getString("msg_media");
            }
        }

        @Override
        public void loadCache() {

        }

        @Override
        public void loadListData() {
            PushProductListRequest productListRequest = new PushProductListRequest(this);
            // The media overload is used only when msgMedia has content, matching the two start
            // helpers.
            if (!AppUtil.isEmptyString(msgMedia)) {
                productListRequest.get(msgId, msgMedia);
            } else {
                productListRequest.get(msgId);
            }
        }

        @Override
        public void configureListView(WaterfallPullRefreshListView waterfallList) {
            // Pull-to-refresh is turned off; the list is loaded once per fragment.
            setListPullRefreshEnable(false);
        }

        @Override
        public void initAdapter() {
            // The adapter hides the cart icon and tags its tracking with the "Product Collection"
            // page name.
            adapter = new WaterfallProductListAdapter(activity, dataList);
            ((WaterfallProductListAdapter) adapter).setShowCartIc(false);
            ((WaterfallProductListAdapter) adapter).setTrackPage("Product Collection");
        }

        @Override
        public void onRequestSuccess(RequestType reqType, Object obj) {
            switch (reqType) {
                case TYPE_ITEMS_NOTIFICATION_PRODUCT_LIST_GET:
                    // Any other reply object is handed to the failure path with null data.
                    if (!(obj instanceof NarrowSearchResult)) {
                        onFailure(reqType, null);
                    } else {
                        NarrowSearchResult result = (NarrowSearchResult) obj;
                        ArrayList<ProductInfo> productList = result.productItems;
                        try {
                            // result.total is a string; a null or non-numeric value throws, is
                            // printed, and the title keeps no count, but the products are still
                            // loaded.
                            int totalNum = Integer.valueOf(result.total);
                            if (totalNum >= 0 && pageNow == 1) {
                                DeepLinkProductListActivity.showTotalNum((DeepLinkProductListActivity) getActivity(),
                                        String.valueOf(totalNum));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // When the base class reports the result as empty, nothing is added and
                        // the paging flags below are not touched.
                        if (handleEmptyResult(reqType, productList)) return;
                        addDataList(productList);
                        // The whole collection comes in one reply, so paging stops after the first
                        // page and the no-more footer is removed.
                        noMoreData = true;
                        removeNoMoreFooter();
                    }
                    break;
                case TYPE_FAVORITES_SEARCH:
                    // The reply is the set of item ids the server holds as favourites. Every
                    // buffered product's flag is set from membership in it. A null or empty set
                    // leaves the flags as the product reply had them. The buffer is cleared after
                    // it is shown so it is not shown twice.
                    HashSet<String> result = (HashSet<String>) obj;
                    if (result != null && result.size() > 0) {
                        for (ProductInfo info : mFavoriteSearchDataList) {
                            if (result.contains(info.item_id)) {
                                info.is_favorited = true;
                            } else {
                                info.is_favorited = false;
                            }
                        }
                    }

                    onListDataLoaded(mFavoriteSearchDataList);
                    noMoreData = true;
                    removeNoMoreFooter();
                    mFavoriteSearchDataList.clear();
                    break;
            }
        }

        /**
         * Holds the current page between the product reply and the favourites reply; it is only
         * filled for a logged-in user.
         */
        private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();

        @Override
        public void onRequestFailed(RequestType reqType, Object obj) {
            switch (reqType) {
                case TYPE_ITEMS_NOTIFICATION_PRODUCT_LIST_GET:
                    onLoadFailed();
                    break;
                case TYPE_FAVORITES_SEARCH:
                    // A failed favourites lookup still shows the buffered page, with its flags
                    // unchanged.
                    onListDataLoaded(mFavoriteSearchDataList);
                    mFavoriteSearchDataList.clear();
                    break;
            }
        }

        /**
         * Logged in: the page is buffered and its ids are joined with commas, e.g. ids 101, 102
         * and 103 give "101,102,103", for one favourites request; the method returns and the page
         * is shown in that request's reply. The list must not be empty, since get(0) seeds the
         * builder. Logged out: flags are read from LocalFavorites and the page is shown at once.
         * With no adapter the flags are not set at all.
         */
        private void addDataList(ArrayList<ProductInfo> list) {
            if (adapter != null) {
                if (AppUtil.isLogin(activity)) {
                    mFavoriteSearchDataList.addAll(list);
                    StringBuilder sb = new StringBuilder(list.get(0).item_id);
                    for (int i = 1; i < list.size(); i++) {
                        sb.append(",");
                        sb.append(list.get(i).item_id);
                    }
                    FavoritesSearchRequest request = new FavoritesSearchRequest(this);
                    request.get(sb.toString());
                    return;
                } else {
                    for (ProductInfo product : list) {
                        product.is_favorited = LocalFavorites
                                .getInstance().contains(product.item_id);
                    }
                }
            }
            onListDataLoaded(list);
        }

        @Override
        public void onItemClicked(PLA_AdapterView<?> parent, View view, int position, long id) {
            // Opens the product detail, then records a click with the list position and category
            // id. The price sent is the group-buying price when is_group_buying is set, else the
            // sale price.
            ProductInfo info = dataList.get(position);
            if (info != null) {
                NativeJumper.INSTANCE.jumpProductDetail(activity, info.item_id);

                TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Product Collection",
                        TrackDataManager.getInstance().generateProductTrackData("Product Collection", info.item_id, info.item_name, info.mCategoryName, info.brand_name, null, position, "Product Collection" + "_" + categoryId, TrackDataManager.ACTION.ACTION_CLICK),
                        TrackDataManager.getInstance().generateProductLogData(info.item_id, info.item_name, info.mCategoryName, info.brand_name, null, position, (info.is_group_buying ? info.group_buying_price : info.sale_price) + "", TrackDataManager.ACTION.ACTION_CLICK));
            }
        }


        @Override
        public void onResume() {
            super.onResume();
            // Picks up favourite changes made while another screen, such as the product detail,
            // was on top.
            refreshFavoriteList();
        }

        @Override
        public void onDestroy() {
            // Drops any page still waiting for a favourites reply.
            mFavoriteSearchDataList.clear();
            super.onDestroy();
        }

        /**
         * Logged in: a flag flips only when the opposite pending set holds the item, e.g. a
         * favourited item in the remove set becomes unfavourited. The pending sets are then
         * cleared so each change is applied once. Logged out: each flag is copied from the local
         * favourite map, and an item missing from the map is unfavourited. Items with no id are
         * skipped, and the adapter redraws afterwards.
         */
        private void refreshFavoriteList() {
            if (dataList == null || dataList.size() == 0) {
                return;
            }
            if (AppUtil.isLogin(activity)) {
                HashSet<String> tmpAddSet = LocalFavorites.getInstance().getmTmpAddFavoritesListForHistory();
                HashSet<String> tmpRemoveSet = LocalFavorites.getInstance().getmTmpRemoveFavoritesListForHistory();
                for (ProductInfo info : dataList) {
                    if (info.is_favorited) {
                        if (tmpRemoveSet.contains(info.item_id)) {
                            info.is_favorited = false;
                        }
                    } else {
                        if (tmpAddSet.contains(info.item_id)) {
                            info.is_favorited = true;
                        }
                    }

                }
                LocalFavorites.getInstance().tmpClearForHistory();
            } else {
                ConcurrentHashMap<String, ProductInfo> favoriteMap = LocalFavorites
                        .getInstance().getFavoriteMap();
                for (ProductInfo info : dataList) {
                    if (info == null || TextUtils.isEmpty(info.item_id)) continue;
                    ProductInfo favoriteInfo = favoriteMap.get(info.item_id);
                    if (favoriteInfo == null) {
                        if (info.is_favorited) {
                            info.is_favorited = false;
                        }
                    } else {
                        info.is_favorited = favoriteInfo.is_favorited;
                    }
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }


    }

}
