/*
 * Shows the user's favorite products in a waterfall list, loaded page by page from the server when
 * logged in, or all at once from local favorites otherwise. Loading runs loadListData, then
 * favoritesGet, then a request whose result comes back in onRequestSuccess, which feeds
 * onListDataLoaded and checkEnd. Deleting uses a select mode: the nav bar delete icon turns it on,
 * item clicks collect items into mSelectedDataList, and the confirm dialog calls deleteListData,
 * which removes them locally or sends server requests of at most 100 ids, each success sending the
 * next. Receivers registered in onCreate drop single removed items, flag pending updates or reload
 * on login, and refreshData resets paging before each reload.
 */
package com.zalleren.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.product.v1.SkuContentActivity;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.common.track.TrackHooker;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.favorite.FavoriteRemoveRequest;
import com.zalleren.android.request.favorite.FavoritesGetRequest;
import com.zalleren.android.ui.activity.FavHistoryModeTabActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.HistoryAndMyFavProductAdapter;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.LocalFavorites;

import java.util.ArrayList;
import java.util.List;

/**
 * Favorites list fragment; it also acts as the nav bar back-button listener when it is not hosted
 * by RootActivity.
 */
public class MyFavoritesFragment extends BaseWaterFallFragment<ProductInfo> implements 
        LightNavActionBarWrapper.ILeftButtonClickListener{

    private LightNavActionBarWrapper mLightNavActionBarWrapper;
    /**
     * Items picked in select mode, in the order picked. favoritesRemove sends ids from the head of
     * this list, and a remove success pops the same head items, so the list must not change
     * between a request and its response.
     */
    private final ArrayList<ProductInfo> mSelectedDataList = new ArrayList<ProductInfo>();
    private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<ProductInfo>();
    /**
     * Server-reported total; Integer.MAX_VALUE means not yet known, so only the first page
     * response sets it and later pages leave it alone. refreshData puts it back to MAX_VALUE.
     */
    private int mTotalCount = Integer.MAX_VALUE;
    /**
     * Action names for the activity-registered receiver; REMOVE_FAVOURITE_PID is the extra key
     * that carries the item_id to drop.
     */
    public static String REMOVE_FAVOURITE = "remove";
    public static String REMOVE_FAVOURITE_PID = "remove_pid";
    public static String UPDATE_FAVOURITE = "update";

    /**
     * Starts true, becomes false in onCreate and then follows onHiddenChanged; it gates reloads in
     * onResume and showing the delete icon after a page loads.
     */
    public boolean hidden = true;
    /**
     * Set by the language broadcast; makes initRootActivityTitle rebuild the title on the next
     * first-page load, which then clears it.
     */
    private boolean mLanguageChanged = false;
    /**
     * Set by the UPDATE_FAVOURITE broadcast so the reload waits until onResume or resetDeleteBtn;
     * refreshData clears it.
     */
    private boolean mHasUpdate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hidden = false;
        // The request type is set before any load so the base class requests favorites.
        setListRequestType(RequestType.TYPE_USER_FAVORITES_GET);

        IntentFilter filter = new IntentFilter();
        filter.addAction(REMOVE_FAVOURITE);
        filter.addAction(UPDATE_FAVOURITE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registered on the host activity; onDestroy unregisters it only when activity is
        // non-null.
        activity.registerReceiver(mBroadcastReceiver, filter);

        IntentFilter localFilter = new IntentFilter();
        localFilter.addAction("action.change.language");
        localFilter.addAction("action.user.login");
        localFilter.addAction("action.change.currency");
        localFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // Language, login and currency changes come through the app-wide local broadcast manager
        // instead.
        BoxApplication.getLocalBroadcastManager().registerReceiver(mLocalBroadcast, localFilter);

        // The nav bar wrapper is taken only from FavHistoryModeTabActivity; under any other host
        // it stays null, so every nav bar update, and the whole listener wiring in initListener,
        // is skipped.
        if (getActivity() instanceof FavHistoryModeTabActivity) {
            mLightNavActionBarWrapper = ((FavHistoryModeTabActivity) getActivity())
                    .getLightNavActionBar();
        }
    }

    @Override
    public void onDestroy() {
        mSelectedDataList.clear();
        mFavoriteSearchDataList.clear();
        dismissProcessDialog();
        if (activity != null) {
            activity.unregisterReceiver(mBroadcastReceiver);
        }

        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mLocalBroadcast);

        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Reacts only under the two known host activities and only while attached.
        if ((activity instanceof FavHistoryModeTabActivity
                || activity instanceof RootActivity) && isAdded()) {
            // Hiding leaves select mode and hides all delete controls; showing again reloads from
            // page 1.
            if (hidden) {
                if (mLightNavActionBarWrapper != null) {
                    mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.GONE);
                    mLightNavActionBarWrapper.setTvFavoritesDoneVisibility(View.GONE);
                }
                favoritesDeleteLayout.setVisibility(View.GONE);
                setSelectViewStatus(false);
                adapter.notifyDataSetChanged();
            } else {
                refreshData();
            }
        }
    }

    @Override
    public void onLeftButtonClick() {
        // Closes the tab activity with a slide-right animation.
        if (activity instanceof FavHistoryModeTabActivity) {
            ((FavHistoryModeTabActivity) activity).finish();
            ((FavHistoryModeTabActivity) activity).overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNullTipMsg(activity.getResources()
                .getString(R.string.YouHaventFavoriteAnyProductnDoitNow));
        // Wires the delete controls; nothing is wired when no nav bar wrapper was found.
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only if an update broadcast arrived meanwhile and the fragment is visible; when
        // hidden, the flag stays set and showing the fragment reloads anyway.
        if (mHasUpdate) {
            if (!hidden) {
                refreshData();
            }
        }

    }

    @Override
    public void onItemClicked(PLA_AdapterView<?> parent, View view, int position, long id) {

        // The position indexes dataList directly.
        ProductInfo mobileFavoriteInfo = dataList.get(position);
        if (mobileFavoriteInfo != null) {
            // In select mode a click toggles is_selected and the item's place in
            // mSelectedDataList; otherwise it opens the product detail and logs a click.
            if (adapter != null && ((HistoryAndMyFavProductAdapter) adapter).isDisplaySelectView()) {
                if (mobileFavoriteInfo.is_selected) {
                    mobileFavoriteInfo.is_selected = false;
                    if (mSelectedDataList != null) {
                        mSelectedDataList.remove(mobileFavoriteInfo);
                    }
                } else {
                    mobileFavoriteInfo.is_selected = true;
                    if (mSelectedDataList != null) {
                    	mSelectedDataList.add(mobileFavoriteInfo);
                    }
                }

                adapter.notifyDataSetChanged();
            } else {
                NativeJumper.INSTANCE.jumpProductDetail(activity,mobileFavoriteInfo.item_id);
	            // Click tracking; the price logged is group_buying_price when is_group_buying is
	            // set, else sale_price.
	            TrackDataManager.getInstance().insertTrackData(80,
	                 "track_type_enhancement",
	                 screenName(),
	                 TrackDataManager.getInstance().
	                         generateProductTrackData(screenName(),
				         mobileFavoriteInfo.item_id,
				         mobileFavoriteInfo.item_name,
				         mobileFavoriteInfo.mCategoryName,
				         mobileFavoriteInfo.brand_name,
				         null,
				         position,
						 screenName()+"_Water Fall",
	                     TrackDataManager.ACTION.ACTION_CLICK),
	                 TrackDataManager.getInstance().
	                         generateProductLogData(
				         mobileFavoriteInfo.item_id,
				         mobileFavoriteInfo.item_name,
				         mobileFavoriteInfo.mCategoryName,
				         mobileFavoriteInfo.brand_name,
				         null,
				         position,
                         String.valueOf((
                                 mobileFavoriteInfo.is_group_buying
	                                 ? mobileFavoriteInfo.group_buying_price.doubleValue()
	                                 : mobileFavoriteInfo.sale_price)),
	                     TrackDataManager.ACTION.ACTION_CLICK));

	                TrackHooker.INSTANCE.tracePageId(getContext(),"0");
            }
        }

    }

    @Override
    public void onRequestSuccess(RequestType requestType, Object data) {
        switch (requestType) {
            case TYPE_USER_FAVORITES_GET:
                NarrowSearchResult result = (NarrowSearchResult) data;
                if (result != null) {
                    ArrayList<ProductInfo> list = result.productItems;
                    int total = 0;
                    try {
                        // total arrives as a string; if parsing throws, total stays 0 and
                        // mTotalCount keeps its previous value.
                        total = Integer.valueOf(((NarrowSearchResult) data).total);
                        if (mTotalCount == Integer.MAX_VALUE) {
                            mTotalCount = total;
                        }
                    } catch (Exception e) {
                    	e.printStackTrace();
                    }
                    // When the base class reports the result as handled, the list and the delete
                    // icon are left untouched.
                    if (handleEmptyResultWithSize(requestType, list, total)) {
                        return;
                    }

                    // Reset the Delete button as we add new data into Adapter.
                    if (allowDelete && !hidden && null != mLightNavActionBarWrapper) {
                        if (null != list && list.size() > 0) {
                            if (favoritesDeleteLayout.getVisibility() != View.VISIBLE) {
                                mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.VISIBLE);
                            }
                        } else {
                            // An empty page hides the delete icon only on page 1, so items already
                            // loaded keep it.
                            if (pageNow == 1) {
                                mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.GONE);
                            }
                        }
                    }

                    onListDataLoaded(list);

                    // Paging end is checked only when logged in; the logged-out path sets
                    // noMoreData itself in favoritesGet.
                    if (AppUtil.isLogin(activity)) {
                        checkEnd();
                    }
                }

                break;

            case TYPE_USER_FAVORITE_REMOVE:
                // Drops the same head items, at most 100, that favoritesRemove sent. Example: 250
                // selected go out as batches of 100, 100 and 50, and after the third success the
                // selection is empty.
                int removeSize = mSelectedDataList.size() > 100 ? 100 : mSelectedDataList.size();
                ProductInfo productInfo;
                for (int i = 0; i < removeSize; i++) {
                    if (mSelectedDataList.size() > 0) {
                        productInfo = mSelectedDataList.get(0);
                        dataList.remove(productInfo);
                        mSelectedDataList.remove(0);
                    }
                }
                adapter.notifyDataSetChanged();
                // An empty selection ends the chain and closes the progress dialog; otherwise
                // favoritesRemove sends the next batch.
                if (mSelectedDataList.size() == 0) {
                    dismissProcessDialog();
                    if (dataList.size() == 0) {
                        showFavoritesEmptyView();
                        // HIDE DELETE BUTTON
                        if (null != mLightNavActionBarWrapper) {
                            mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.GONE);
                        }
                    }
                    return;
                }
                favoritesRemove();

                break;

            default:
                break;
        }
    }

    private void checkEnd() {
        // Example: page 3 of size 10 with total 25 gives 30 >= 25, so paging stops.
        if (pageNow * requestPageSize >= mTotalCount) {
            noMoreData = true;
            removeNoMoreFooter();
        }
    }

    @Override
    public void onRequestFailed(RequestType requestType, Object data) {
        switch (requestType) {
            case TYPE_USER_FAVORITES_GET:
                onLoadFailed();
                break;

            case TYPE_USER_FAVORITE_REMOVE:
                // Items whose batch failed stay in both dataList and the selection.
                dismissProcessDialog();
                Toast.makeText(activity, resources.getString(R.string.SorryYournetworkisnotavailabe),
                        Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    private void favoritesGet() {
        if (AppUtil.isLogin(activity)) {
            // Server pages are fixed at 10 items, which checkEnd relies on.
            requestPageSize = 10;
            setListRequestType(RequestType.TYPE_USER_FAVORITES_GET);
            new FavoritesGetRequest(this).get(pageNow, requestPageSize, fieldNames,
                    Boolean.TRUE);
        } else {
            // Logged out, the whole local list arrives at once, so paging is marked finished.
            noMoreData = true;
            if (LocalFavorites.getInstance().getFavoriteList() == null
                    || LocalFavorites.getInstance().getFavoriteList().isEmpty()) {
                if (null != mLightNavActionBarWrapper) {
                    mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.GONE);
                }
                // A missing or empty local list delivers a null result and then shows the empty
                // view.
                onSuccess(RequestType.TYPE_USER_FAVORITES_GET, null);
                showFavoritesEmptyView();
            } else {
                List<ProductInfo> productList = LocalFavorites.getInstance().getFavoriteList();
                // An empty local list is handled above, together with a missing one.
                if (productList != null && productList.size() > 0) {
                    NarrowSearchResult result = new NarrowSearchResult();
                    result.productItems.addAll(productList);
                    onSuccess(RequestType.TYPE_USER_FAVORITES_GET, result);
                    removeNoMoreFooter();
                }
            }
        }
    }

    private void favoritesRemove() {
        int ids_length = mSelectedDataList.size();
        if (ids_length == 0) {
            return;
        }
        if (AppUtil.isLogin(activity)) {
            // Caps each request at 100 ids joined by commas, such as "a,b,c"; each sent id is also
            // passed to LocalFavorites.tmpRemove before the request goes out.
            ids_length = ids_length > 100 ? 100 : ids_length;
            ProductInfo mobileFavoriteInfo = mSelectedDataList.get(0);
            StringBuilder ids = new StringBuilder(mobileFavoriteInfo.item_id);
            LocalFavorites.getInstance().tmpRemove(mobileFavoriteInfo.item_id);
            for (int i = 1; i < ids_length; i++) {
                mobileFavoriteInfo = mSelectedDataList.get(i);
                ids.append(",");
                ids.append(mobileFavoriteInfo.item_id);
                LocalFavorites.getInstance().tmpRemove(mobileFavoriteInfo.item_id);
            }
            new FavoriteRemoveRequest(this).removeItems(ids.toString());
            // The dialog is closed only when the chain empties the selection or a request fails.
            this.showProcessDialog();
        } else {
            // Logged out, items are removed from local favorites and the record helper right away,
            // with no network call.
            for (ProductInfo pro : mSelectedDataList) {
                 LocalFavorites.getInstance().remove(pro.item_id);
                 LatestRecord.getInstance().removeFav(pro.item_id);
            }
            // ids_length is uncapped on this path, so equal sizes mean every loaded item was
            // selected and the list is simply cleared.
            if (dataList.size() == ids_length) {
                dataList.clear();
                showFavoritesEmptyView();
            } else {
                dataList.removeAll(mSelectedDataList);
            }
            mSelectedDataList.clear();
            if (null != mLightNavActionBarWrapper && dataList.size() <= 0) {
                mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        if (null != mLightNavActionBarWrapper) {
            // The delete icon enters select mode and shows the delete bar; done leaves it; both do
            // nothing while allowDelete is false.
            mLightNavActionBarWrapper.setOnFavoritesListener(new LightNavActionBarWrapper.IFavoritesDeleteClickListener() {
                @Override
                public void onClickDelete() {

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

            favoritesDeleteBtnLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The confirm dialog appears only when something is selected.
                    if (hasDeleteData()) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        alertDialogBuilder.setDialogMessage(getString(R.string.delete_confirm));
                        alertDialogBuilder.setPositiveBut(getString(R.string.Delete), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming hides the delete bar, shows the delete icon again and
                                // hides done before deleting.
                                favoritesDeleteLayout.setVisibility(View.GONE);
                                mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(
                                        View.VISIBLE);
                                mLightNavActionBarWrapper.setTvFavoritesDoneVisibility(View.GONE);
                                deleteListData();
                            }
                        });
                        alertDialogBuilder.setNegativeBut(getString(R.string.Cancel), null);
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                }

            });
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Removes only the first item whose item_id matches, then shows the empty view if
            // nothing remains.
            if (TextUtils.equals(action, REMOVE_FAVOURITE)) {
                String id = intent.getStringExtra(REMOVE_FAVOURITE_PID);
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).item_id.equals(id)) {
                        dataList.remove(i);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                if (dataList.size() == 0) {
                    showFavoritesEmptyView();
                    // HIDE DELETE BUTTON
                    if (null != mLightNavActionBarWrapper) {
                        mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.GONE);
                    }
                }
            } else if (TextUtils.equals(action, UPDATE_FAVOURITE)) {
                // Only flags the update; the reload waits for onResume or resetDeleteBtn.
                mHasUpdate = true;
            }
        }
    };

    private BroadcastReceiver mLocalBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "action.change.language")) {
                mLanguageChanged = true;
            } else if (TextUtils.equals(action, "action.user.login")) {
                // Login reloads from page 1 so server favorites replace the local ones.
                refreshData();
            } else if (TextUtils.equals(action, "action.change.currency")){
                // On a currency change, while logged in, the current page is requested again
                // without resetting paging.
                if (AppUtil.isLogin(activity)){
                    favoritesGet();
                }
            }
        }
    };

    @NonNull
    @Override
    public String screenName(){
        // Screen name used in tracking and passed to the SKU screen.
        return "account.favourite";
    }

    @Override
    public void loadCache() {
        // do nothing
    }

    @Override
    public void configureListView(WaterfallPullRefreshListView listView) {
        // Pull-to-refresh is off; reloads come only from refreshData.
        setListPullRefreshEnable(false);
    }

    @Override
    public void loadListData() {
        // The title and nav bar are set up only on the first page.
        if (pageNow == 1) {
            if (null != mLightNavActionBarWrapper) {
                initRootActivityTitle();
            }
        }
        favoritesGet();
        JupiterLogUtil.getInstance().sendMsgJupiterLog("favorites/%s", String.valueOf(pageNow), "", "");
    }

    /**
     * Sets the nav bar for the host; the title comes from the "title" argument when given,
     * otherwise from a host-specific string, and is rebuilt only when empty or after a language
     * change.
     */
    private void initRootActivityTitle(){
        Bundle fromBundle = getArguments();
        String fromTitle = null;
        if (null != fromBundle) {
            fromTitle = fromBundle.getString("title");
        }
        mLightNavActionBarWrapper.resetActionBar();
        // Under RootActivity there is no back button and the content margins are adjusted;
        // elsewhere the back button calls onLeftButtonClick.
        if (activity instanceof RootActivity) {
            ((RootActivity) activity).setFrgContentMarginTopTitleBarHeight();
            mLightNavActionBarWrapper.setActionBarVisible(View.VISIBLE);
            mLightNavActionBarWrapper.setLeftButtonVisible(View.GONE);
            ((RootActivity) activity).setFrgContentMarginBottomTabHeight();
        } else {
            mLightNavActionBarWrapper.setLeftButtonVisible(View.VISIBLE);
            mLightNavActionBarWrapper.setLeftButtonImg(R.drawable.back_button);
            mLightNavActionBarWrapper.setOnLeftButtonClickListener(this);
        }
        if (AppUtil.isEmptyString(title) || mLanguageChanged) {
            mLanguageChanged = false;
            if (AppUtil.isEmptyString(fromTitle)) {
                if (activity instanceof FavHistoryModeTabActivity) {
                    title = activity.getResources().getString(R.string.my_favorites_and_history);
                } else {
                    title = activity.getResources().getString(R.string.Favorites);
                }
            } else {
                title = fromTitle;
            }
        }

        mLightNavActionBarWrapper.setTitle(title);
        mLightNavActionBarWrapper.setTitleVisible(View.VISIBLE);
        // Only show the Delete button when we have data.
        if (null != mLightNavActionBarWrapper && adapter.getCount() > 0) {
            mLightNavActionBarWrapper.setIconFavoritesDeleteVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initAdapter() {
        // The adapter shares dataList, so edits to dataList show after notifyDataSetChanged.
        adapter = new HistoryAndMyFavProductAdapter(activity, dataList);
        ((HistoryAndMyFavProductAdapter)adapter).setDisplayFavoriteView(true);
        ((HistoryAndMyFavProductAdapter)adapter).setmShowCartIc(true);
        ((HistoryAndMyFavProductAdapter)adapter).setmIsFavoriteFragment(true);
        ((HistoryAndMyFavProductAdapter)adapter).setmCartIcOnClickListener(mAddToCartClickListener);
    }

    @Override
    public void resetDeleteBtn() {
        // The nav action bar is updated only when mLightNavActionBarWrapper is set.
        if (adapter != null && adapter instanceof HistoryAndMyFavProductAdapter) {
            if (mLightNavActionBarWrapper != null) {
                mLightNavActionBarWrapper.setTitle(title);
                mLightNavActionBarWrapper.setTitleVisible(View.VISIBLE);
            }
            if (mHasUpdate) {
                refreshData();
            } else {
                // Only show the Delete button when we have data.
                if (null != mLightNavActionBarWrapper) {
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
                }
            }
        }
    }

    public boolean hasDeleteData() {
        return ((null != mSelectedDataList) && (mSelectedDataList.size() != 0));
    }

    /**
     * Select mode closes at once even while a server batch chain is still running; the selection
     * list empties only as responses arrive.
     */
    public void deleteListData() {
        favoritesRemove();
        setSelectViewStatus(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing unless the adapter is a HistoryAndMyFavProductAdapter.
     */
    public void setSelectViewStatus(boolean selectViewStatus) {
        if (adapter == null || !(adapter instanceof HistoryAndMyFavProductAdapter)) {
            return;
        }
        if (selectViewStatus) {
            ((HistoryAndMyFavProductAdapter) adapter).displaySelectView();
        } else {
            ((HistoryAndMyFavProductAdapter) adapter).hideSelectView();
        }
    }

    public int getListDataSize() {
        // Returns 0 when dataList is null.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Resets page, end flag and total so the next response sets mTotalCount again, restores the
     * load-more view, scrolls to top and loads page 1.
     */
    private void refreshData() {

        mHasUpdate = false;
        pageNow = 1;
        noMoreData = false;
        mTotalCount = Integer.MAX_VALUE;
        if (null != listView) {
            listView.addLoadMoreView();
            listView.scrollToTopDirect();
        }
        loadListData();
    }

    private final View.OnClickListener mAddToCartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The view's tag holds the ProductInfo; the integer tag holds the group-buy position,
            // which stays 0 if reading it throws.
            ProductInfo info = (ProductInfo) v.getTag();
            int groupBuyPosition = 0;
            try {
                groupBuyPosition = (int) v.getTag(R.id.view_tag_key_integer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Opens the SKU screen asking for the go-to-cart dialog, only for an item with a
            // non-empty item_id.
            if (null != info && !TextUtils.isEmpty(info.item_id)) {
                Intent skuActivityIntent = new Intent(activity, SkuContentActivity.class);
                  skuActivityIntent.putExtra("extra_show_go_to_cart_selection_dialog", true);
                  skuActivityIntent.putExtra("productId", info.item_id);
                  skuActivityIntent.putExtra("bundle_key_productinfo", info);
                  skuActivityIntent.putExtra("bundle_key_position", groupBuyPosition);
                  skuActivityIntent.putExtra("from_page_name", screenName());
                  SkuContentActivity.setTrackSection("Favorite");
                  getActivity().startActivity(skuActivityIntent);

                JupiterLogUtil.getInstance().sendMsgJupiterLog("sku/%s_%s?page=%s",info.item_name,info.item_id,"MyFavoritesFragment");

            }
        }
    };
}
