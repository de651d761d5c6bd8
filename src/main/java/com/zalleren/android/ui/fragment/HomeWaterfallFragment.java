/*
 * Shows a category's product waterfall and fills it from a saved JSON cache, the network feed, a
 * new-products request or flash-sale data, handing the rows to an inner adapter that picks a
 * layout for each item. loadListData and loadReplaceListData choose one request by mCid, and
 * onRequestSuccess and onRequestError route each response type into addDataList, replaceDataList
 * or appendData. When the user is logged in, a new page is normally parked in
 * mFavoriteSearchDataList while a favourites lookup runs, and the TYPE_FAVORITES_SEARCH response
 * then puts it into the list. The choice of recommendation engine id lives in preferences and in
 * the counters mSameEngineIdTime and mUserEngineIdTime; product clicks and favourite taps reset
 * these. Favourite flags are brought in line with LocalFavorites on resume and on each tap.
 */
package com.zalleren.android.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.business.category.CategoryTreeMenuActivity;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.business.search.NewProductsWaterfallActivity;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.entity.deals.DealsGroupBuyModel;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.model.IType;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.GetNewProductsRequest;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.favorite.FavoriteAddRequest;
import com.zalleren.android.request.favorite.FavoriteRemoveRequest;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.flashSales.newRequest.FlashSalesNewRequest;
import com.zalleren.android.request.item.ItemQueryZeusRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.BabyListViewGroupBuyViewHolder;
import com.zalleren.android.ui.adapter.BabyListViewHolder;
import com.zalleren.android.ui.adapter.BabyListViewHolderForOneImage;
import com.zalleren.android.ui.adapter.BabyListViewHolderForThreeImage;
import com.zalleren.android.ui.adapter.BaseGroupAdapter;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.BaseDealsViewHolder;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.DealsFooterViewHolder;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.FlashSalesViewHolder;
import com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy.GroupBuyViewHolder;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.widget.FavoriteButtonView;
import com.zalleren.android.ui.widget.waterfall.DebugUtil;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.CTRLogUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works on state held by BaseWaterFallFragment (mCid, mPage, mProductList, mAdapter, mListView,
 * mFilterMap), and the inner adapter reads and changes the engine counters declared near the end
 * of this class.
 */
public class HomeWaterfallFragment extends BaseWaterFallFragment<ProductInfo> {
	/**
	 * Buffer for a page that is waiting on a favourites lookup. The TYPE_FAVORITES_SEARCH handlers
	 * move it into the list and clear it, and they compare its first item's cid with mCid to drop
	 * a lookup that belongs to another category.
	 */
	public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<ProductInfo>();  

	/**
	 * Read from the feature_ab_personalize_recommend preference (default true) in onViewCreated.
	 * It is passed to the feed request and logged as variant B or A with each product click.
	 */
	public boolean isABRecommend = false;
	/**
	 * 标记是否已经有缓存
	 */
	public boolean haveCache = false;
	/**
	 * Tab bar of a hosting RootActivity, fetched in onViewCreated. Under any other host it stays
	 * null and showBottomTab does nothing.
	 */
	public View			mBottomTabView = null;
	public Animator mAnimator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With the home cache flag on (default true), mHomeCacheSkipped is reset, so the next
		// loadListData call sends no request.
		mHomeCacheEnabled = FileUtil.loadBoolean("feature_ab_home_cache", true);
		if (mHomeCacheEnabled) {
			// 需要启用首页缓存功能
			mHomeCacheSkipped = false;
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onDestroy() {
		// Drops any page still parked for a favourites lookup before the base class tears down.
		mFavoriteSearchDataList.clear();
		super.onDestroy();
	}

	/** {@inheritDoc} */
	@Override
	public void onResume() {
		super.onResume();
		// Applies favourite changes made on other screens, which are held in LocalFavorites, each
		// time the fragment comes back to the foreground.
		this.refreshFavoriteList();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		isABRecommend = FileUtil.loadBoolean("feature_ab_personalize_recommend", true);
		if (mContext instanceof RootActivity) {
			// Kept so that showBottomTab can slide this tab bar back into view.
			mBottomTabView = ((RootActivity) mContext).getTabLayout();
		}

		initPullRefresh();
	}

	@Override
	public void createAdapter() {
		// The adapter binds to the base class's mProductList, so appendData and replaceData
		// changes reach it through that shared list.
		mAdapter = new HomeWaterfallProductListAdapter(mContext, mProductList);
	}

	@Override
	public void showBottomTab() {
		if (mBottomTabView != null) {
			// Animates from the current translation back to 0, which returns a tab bar that was
			// slid away to its laid-out place; at 0 already the animation changes nothing.
			mAnimator = ObjectAnimator.ofFloat(mBottomTabView, "translationY", mBottomTabView.getTranslationY(),
					0f);
			mAnimator.start();
		}
	}

	@Override
	public void loadListData() {

		// With the cache on, the first call after onCreate is used up here: it sets the skip flag
		// and returns without a request, so the following call does the real load.
		if (mHomeCacheEnabled && !mHomeCacheSkipped) {
			// 缓存功能是使能的，而且这次没有跳过
			mHomeCacheSkipped = true;
			return;
		}

		// Only the personal feed cid "0" rotates engines. Other categories send DEFAULT_ENGINE_ID
		// (-1). getCurrentEngineId moves counters and preferences, so it must not be called for
		// other cids.
		int engineId = "0".equals(mCid) ? getCurrentEngineId() : DEFAULT_ENGINE_ID;
		
		// Each helper cancels this fragment's pending requests and returns true when it sent its
		// own request for this cid. The general feed request goes out only when neither helper
		// matched.
		if (requestFlashSales()) {
			// flash sales were requested instead
		}else if(requestNewProducts()){
			// new products were requested instead
		}else{
			boolean catches = AppUtil.getRecommendState();
			setListRequestType(RequestType.TYPE_HOMEPAGES_LATEST_GET);
			new ItemQueryZeusRequest(this).get(mCid, mPage, mTrackId, BaseWaterFallFragment.sSortType , isABRecommend,false , catches, engineId);
		}
			
		// The page-view log is sent whichever request went out. Its path depends on the cid:
		// "-300", the personal feed "0", or any other cid logged with mPageName.
		if (TextUtils.equals(mCid, "-300")) {
			JupiterLogUtil.getInstance().sendMsgJupiterLog("c/groupbuy/%s", 
					String.valueOf(mPage), "", "");
		} else {
			if ("0".equals(mCid)) {
				JupiterLogUtil.getInstance().sendMsgJupiterLog("home/personal_flow/%s", 
						"" + mPage, "", "");
			} else {
				JupiterLogUtil.getInstance().sendMsgJupiterLog("home/%s/%s", 
						mPageName, "" + mPage, "");
			}
		}
		
	}

	/**
	 * 加载替换列表内容
	 * 
	 * @param pum
	 *            加载第几页列表内容
	 */
	public void loadReplaceListData(int pum){
		// Set before the request so that onRequestSuccess treats a replace response as a
		// replacement. replaceDataList or the favourites handler clears it again.
		isLoadingReplaceList = true;

		int engineId = "0".equals(mCid) ? getCurrentEngineId() : DEFAULT_ENGINE_ID;
		
		if (requestFlashSales()) {
			// flash sales were requested instead
		}else if(requestNewProducts()) {
			// new products were requested instead
		}else {
			boolean catches = AppUtil.getRecommendState();
			
			setListRequestType(RequestType.TYPE_HOMEPAGES_LATEST_GET);
			// Same arguments as the paging request, but with pum as the page number. mPage itself
			// is updated later from the first item's mPum in the response.
			new ItemQueryZeusRequest(this).getReplaceProducts(mCid, pum, mTrackId, BaseWaterFallFragment.sSortType, isABRecommend,false , catches, engineId);
		}
			
		// Logs the same page-view paths as loadListData, with pum as the page and no "-300"
		// branch.
		if ("0".equals(mCid)) {
			JupiterLogUtil.getInstance().sendMsgJupiterLog("home/personal_flow/%s", 
					"" + pum, "", "");
		} else {
			JupiterLogUtil.getInstance().sendMsgJupiterLog("home/%s/%s", 
					mPageName, "" + pum, "");
		}
	}
	
	@Override
	public void loadCache() {
		// The cache key is "cid=" followed by mCid, so each category keeps its own saved response.
		String content = null;
		content = FileUtil.loadString("cid=" + mCid);
		if(content != null && !TextUtils.isEmpty(content))
		{
			try {
				JSONObject jobRoot = new JSONObject(content);
				JSONArray items = jobRoot.optJSONArray("items");
				// haveCache is only cleared in this method. onRequestSuccess reads it to decide
				// whether the first network page replaces the list instead of being appended.
				if (items == null) {
					haveCache = false;
				} else {
					int length = items.length();
					if (length == 0) {
						haveCache = false;
					}
					ArrayList<ProductInfo> productItems = new ArrayList<ProductInfo>(length);
					for (int i = 0; i < length; i++) {
						ProductInfo item = ProductInfo.parseItem(items.optJSONObject(i));
						// Items that AppUtil flags as nudity, out of stock or sold out are
						// skipped.
						if (!AppUtil.isNudityProduct(item)) {
							if(AppUtil.isOutofStockOrSoldOut(item)){
								continue;
							}
							if (TextUtils.isEmpty(item.cid)) {
								// Cached items without a cid take mCid so that they pass the cid
								// check on mFavoriteSearchDataList in the favourites handlers.
								item.cid = mCid;
							}
							productItems.add(item);
						}
					}
					addDataList(productItems);
				}
			} catch (Exception e) {
				// Any parse failure is printed and the list is left as it was before the call.
				e.printStackTrace();
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
		// position indexes mProductList directly; a null entry is ignored.
		ProductInfo info = this.mProductList.get(position);
		if (info != null)
			onWaterfallItemClick(info, position);
	}

	

	/**
	 * Returns a copy of the list without entries whose cid contains "-" or equals "6829", then
	 * inserts a "-400" entry titled with R.string.newarrival. Example: cids [5999, -300, 12]
	 * become [5999, 12] and then [5999, -400, 12]; a list starting with any cid other than 5999 or
	 * 11293 gets the entry at index 0. The input list is not changed. If nothing is left after
	 * filtering, get(0) throws, and the catch returns the filtered copy without the new entry.
	 */
	private ArrayList<CategoryTreeItem> removeUselessItem(ArrayList<CategoryTreeItem> categoryList) {
		ArrayList<CategoryTreeItem> categoryListNew = new ArrayList<CategoryTreeItem>(categoryList);
		try {
			ArrayList<CategoryTreeItem> uselessList = new ArrayList<CategoryTreeItem>();
			for (CategoryTreeItem item : categoryListNew) {
				if (item.cid.contains("-") || item.cid.equals("6829")) {
					uselessList.add(item);
				}
			}
			categoryListNew.removeAll(uselessList);

			CategoryTreeItem itemNew = new CategoryTreeItem();
			itemNew.cid = "-400";
			itemNew.category_name = getString(R.string.newarrival);

			CategoryTreeItem itemCurrent = categoryListNew.get(0);
			if ("5999".equals(itemCurrent.cid) || "11293".equals(itemCurrent.cid)) {
				categoryListNew.add(1, itemNew);
			} else {
				categoryListNew.add(0, itemNew);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return categoryListNew;
	}

	/** {@inheritDoc} */
	@Override
	public void onPullRefresh(WaterfallPullRefreshListView waterfallListView) {

	}

	/**
	 * Does nothing on an empty list. Otherwise it sets each item's favourite flag and count from
	 * LocalFavorites, then redraws.
	 */
	private void refreshFavoriteList() {
		if (mProductList == null || mProductList.size() == 0) {
			return;
		}
		if(AppUtil.isLogin(mContext)){
			// Logged in: the temporary add and remove sets hold ids tapped since the last sync. An
			// item flips only when its flag disagrees, and its count moves by one; for example, an
			// unfavourited item whose id is in addList becomes favourited with favorite_times + 1.
			// The sets are cleared afterwards so that a second resume does not apply them twice.
			HashSet<String> addList = LocalFavorites.getInstance().getTmpAddFavoritesList();
			HashSet<String> removeList = LocalFavorites.getInstance().getTmpRemoveFavoritesList();
			for (ProductInfo info : mProductList) {
				if(info.is_favorited){
					if(removeList.contains(info.item_id)){
						info.is_favorited = false;
						info.favorite_times--;
					}
				}else{
					if(addList.contains(info.item_id)){
						info.is_favorited = true;
						info.favorite_times++;
					}
				}
			}
			LocalFavorites.getInstance().tmpClear();
		}else{
			// Logged out: LocalFavorites' map decides. An item missing from the map is
			// unfavourited (count -1 if it was favourited), and an item in the map copies the
			// map's flag and count.
			ConcurrentHashMap<String, ProductInfo> favoriteMap = LocalFavorites.getInstance().getFavoriteMap();
			for (ProductInfo info : mProductList) {
				if (info == null || info.item_id == null) {
					continue;
				}
				ProductInfo favInfo = favoriteMap.get(info.item_id);
				if (favInfo == null) {
					if(info.is_favorited){
						info.is_favorited = false;
						info.favorite_times--;
					}
					continue;
				}
				info.is_favorited = favInfo.is_favorited;
				info.favorite_times = favInfo.favorite_times;
			}
		}
		// Goes through the adapter's notifyDataSetChanged, which redraws only if a visible row
		// reports a change.
		if (mAdapter != null)
			mAdapter.notifyDataSetChanged();
	}

	public void setLoadingViewPaddingTop(int paddingTop) {
		if (mLoadingView != null) {
			// Sets the top margin, so the loading view must sit in a RelativeLayout or this cast
			// fails.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLoadingView.getLayoutParams();
			params.topMargin = paddingTop;
			mLoadingView.setLayoutParams(params);
		}
	}

	public void setColumn(int count) {
		// One column switches every product row to the single-line group-buy layout in getView.
		// The list takes the new count only if it already exists.
		isSingleLine = (count == 1);
		if (mListView != null) {
			mListView.setColumNumber(count);
		}
	}

	/**
	 * These dates are sent with new-products requests and passed on when a category card opens
	 * NewProductsWaterfallActivity.
	 */
	public void setNewProductsInterval(String startDate, String endDate) {
		mNewProductsStartDate = startDate;
		mNewProductsEndDate = endDate;
	}

	public void setIsNewProducts(boolean isNewProducts) {
		// When set, requestNewProducts handles every cid, not only "-400".
		mIsNewProducts = isNewProducts;
	}

	/**
	 * Cancels this fragment's pending requests, then for cid "6829" requests flash sales for
	 * DealsFragment.DEALS_CATEGORY_ID. The reply arrives as TYPE_FLASHSALE_DETAIL_GET.
	 */
	private boolean requestFlashSales() {
		HttpManager.getInstance().cancelAll(this);

		if (TextUtils.equals(this.mCid, "6829")) {
			FlashSalesNewRequest flashSalesNewRequest = new FlashSalesNewRequest(this);
			flashSalesNewRequest.get(DealsFragment.DEALS_CATEGORY_ID);
			return true;
		} 
		return false;
	}
	
	/**
	 * Cid "-400" is requested as category 0. In new-products mode any other cid is parsed with
	 * Integer.parseInt, which throws NumberFormatException for a non-numeric cid. The reply
	 * arrives as TYPE_ITEMS_GET_NEW_PRODUCTS.
	 */
	private boolean requestNewProducts() {
		HttpManager.getInstance().cancelAll(this);

		if (TextUtils.equals(this.mCid, "-400") || this.mIsNewProducts) {
			new GetNewProductsRequest(this).get(true, false, 
					TextUtils.equals(this.mCid, "-400")? 
							0 : Integer.parseInt(this.mCid), 
					mNewProductsStartDate, mNewProductsEndDate, this.mPage, this.mTrackId);
			return true;
		} 
		return false;
	}

	/**
	 * Adds one page. When logged in, the page is held back for a favourites lookup and the method
	 * returns early. Logged out, flags come from LocalFavorites, and the page is deduplicated and
	 * appended. An empty page, or a missing adapter, skips the favourite work and goes straight to
	 * the dedupe and append.
	 */
	private void addDataList(ArrayList<ProductInfo> productItems) {

		if(productItems != null && productItems.size() > 0 && mAdapter != null)
		{
			if(AppUtil.isLogin(mContext)){
				// A refresh or page 1 starts a new buffer; later pages add to what is already
				// waiting.
				if(mIsRefresh || mPage == 1){
					mFavoriteSearchDataList.clear();
				}
				mFavoriteSearchDataList.addAll(productItems);
				// Joins ids with commas and cuts the trailing one. Example: ids a and b give
				// "a,b," and then "a,b". Items with empty ids are left out.
				StringBuilder favoriteItemIds = new StringBuilder();
				for (int i = 0; i < productItems.size(); i++) {
					if(!AppUtil.isEmptyString(productItems.get(i).item_id)){
						favoriteItemIds.append(productItems.get(i).item_id);
						favoriteItemIds.append(",");
					}
				}
				FavoritesSearchRequest favoritesSearchRequest = new FavoritesSearchRequest(this);
				final String itemIds = favoriteItemIds.toString();
				favoritesSearchRequest.get(StringUtil.isStringNull(itemIds) ? "" : ("" + 
						String.valueOf(itemIds).substring(0, itemIds.length() - 1)));
				// During a cache load the items are shown at once, and they are taken out of the
				// buffer so that the lookup response does not append them a second time.
				if(mIsLoadingCache){
					Log.v("loadCache:", "end");
					onCacheLoaded();
					mIsLoadingCache = false;
					appendData(productItems);
					mFavoriteSearchDataList.removeAll(productItems);
				}
				
				// The logged-in path ends here. The page reaches the list from the
				// TYPE_FAVORITES_SEARCH success or error handler.
				return;
			}else{
				for (ProductInfo pi : productItems) {
					// Logged out, the flag comes from LocalFavorites, and the count is raised by
					// one for each item marked favourited.
					pi.is_favorited = LocalFavorites.getInstance().contains(pi.item_id);
					if (pi.is_favorited) {
						pi.favorite_times++;
					}
				}
				if(mIsLoadingCache){
					Log.v("loadCache:", "end");
					onCacheLoaded();
					mIsLoadingCache = false;
				}
			}
		}
		if(mPage == 1)
		{
			setListPullRefreshEnable(true, true);
		}
		// Removes duplicates against mFilterMap, which is shared across pages, so an item already
		// shown on an earlier page is not added again.
		filterRepeatedProduct(productItems);
		appendData(productItems);
	}

	/**
	 * mFilterMap maps item_id to item_name for everything accepted so far. An item whose id
	 * already maps to a non-empty name is removed in place. Items with an empty id always pass. An
	 * id first seen with an empty name is stored with that empty value, so a later copy of it is
	 * also kept.
	 */
	private void filterRepeatedProduct(ArrayList<ProductInfo> productItems) {
		if (productItems != null && productItems.size() != 0) {
			ArrayList<ProductInfo> removeProducts = new ArrayList<ProductInfo>();
			
			for (ProductInfo product : productItems) {
				if (TextUtils.isEmpty(product.item_id)) {
					continue;
				}

				if (TextUtils.isEmpty(mFilterMap.get(product.item_id))) {
					mFilterMap.put(product.item_id, product.item_name);
				}
				else {
					removeProducts.add(product);
				}
			}
			
			if(removeProducts.size() > 0) {
				productItems.removeAll(removeProducts);
			}
		}
	}

	/**
	 * Same flow as addDataList, but the page replaces the shown data. When logged in, the buffer
	 * is not cleared first, and the replacement itself happens in the favourites success handler
	 * while isLoadingReplaceList is still true.
	 */
	private void replaceDataList(ArrayList<ProductInfo> productItems) {
		if(productItems != null && productItems.size() > 0 && mAdapter != null)
		{
			if(AppUtil.isLogin(mContext)){
				mFavoriteSearchDataList.addAll(productItems);
				StringBuilder favoriteItemIds = new StringBuilder();
				for (int i = 0; i < productItems.size(); i++) {
					if(productItems.get(i).item_id != null){
						favoriteItemIds.append(productItems.get(i).item_id);
						favoriteItemIds.append(",");
					}
				}
				FavoritesSearchRequest favoritesSearchRequest = new FavoritesSearchRequest(this);
				final String itemIds = favoriteItemIds.toString();
				favoritesSearchRequest.get(StringUtil.isStringNull(itemIds) ? "" : ("" + 
						String.valueOf(itemIds).substring(0, itemIds.length() - 1)));
				if(mIsLoadingCache){
					Log.v("loadCache:", "end");
					onCacheLoaded();
					mIsLoadingCache = false;
				}
				
				return;
			}else{
				for (ProductInfo pi : productItems) {
					pi.is_favorited = LocalFavorites.getInstance().contains(pi.item_id);
					if (pi.is_favorited) {
						pi.favorite_times++;
					}
				}
				if(mIsLoadingCache){
					Log.v("loadCache:", "end");
					onCacheLoaded();
					mIsLoadingCache = false;
				}
			}
		}
		filterRepeatedProduct(productItems);
		replaceData(productItems);
		
		// Cleared only on the path that did the replacement here; the logged-in path returned
		// earlier and leaves the flag set.
		isLoadingReplaceList = false;
	}

	/** {@inheritDoc} */
	@Override
	public void onRequestError(RequestType type, Object data) {

		// Feed and new-products failures just end the loading state. A failed favourites lookup
		// still shows the parked page.
		switch (type) {
		case TYPE_HOMEPAGES_LATEST_GET:
			onRequestFinished();
			break;
		case TYPE_ITEMS_GET_NEW_PRODUCTS:
			onRequestFinished();
			break;
		// An empty buffer, or one whose first cid differs from mCid, is dropped. Unlike the
		// success handler, "-400" and new-products mode are not accepted here. Otherwise the page
		// is appended with the favourite flags it arrived with.
		case TYPE_FAVORITES_SEARCH:
			if(mFavoriteSearchDataList.size() == 0){
				mIsRequestPending = false;
				return;
			}else{
				if(!mCid.equals(mFavoriteSearchDataList.get(0).cid)){
					mIsRequestPending = false;
					return;
				}
			}
			if(mPage == 1)
			{
				setListPullRefreshEnable(true, true);
			}
			refreshComplete();
			filterRepeatedProduct(mFavoriteSearchDataList);
			appendData(mFavoriteSearchDataList);
			mFavoriteSearchDataList.clear();
			break;
		case TYPE_FLASHSALE_DETAIL_GET:
			if(mPage == 1)
			{
				setListPullRefreshEnable(true, true);
			}
			onRequestFinished();
			break;
		default:
			break;
		}
	}
	/**
	 * Return the engine id saved from the user's click while it has been used
	 * at most {@link #MAX_TIMES_FOR_SAME_ENGINEID} times. 
	 * <br/> Otherwise, return the engine id at the saved index of the current engine ids,
	 * or -1 if there is none.
	 */
	public int getCurrentEngineId() {
		// Example with MAX_TIMES_FOR_SAME_ENGINEID = 2: after a click saved engine 7 and reset the
		// counter, calls return 7 and 7; the third call clears the preference and resets the
		// counter, then falls through to the rotation.
		int engineId = -1;
		int savedEngineId = FileUtil.loadInt("pref_recommend_pr_type");
		if (savedEngineId > -1) {
			mUserEngineIdTime += 1;
			if (mUserEngineIdTime <= MAX_TIMES_FOR_SAME_ENGINEID) {
				engineId = savedEngineId;
				return engineId;
			} else {
				FileUtil.saveInt("pref_recommend_pr_type", -1);
				mUserEngineIdTime = 0;
			}
		}

		// Rotation example with ids [11, 22, 33] and saved index 0: the counter goes 1, 2 and
		// index 0 (11) is used; the third call goes over 2, so the counter becomes 1 and index 1
		// (22) is used. An index past the end wraps to 0. The chosen index is saved on every call.
		int engineIdIndex = FileUtil.loadInt("pref_engineid_index");
		if (engineIdIndex >= 0) {
			int curIndex = 0;
			// The list normally comes from the last feed response. When it is empty it is rebuilt
			// from the pref_engineid_array JSON, and a bad entry stops the parse while keeping the
			// ids read before it.
			if (mCurrentEngineIds == null || mCurrentEngineIds.isEmpty()) {
				String savedJson = FileUtil.loadString("pref_engineid_array");
				if (!TextUtils.isEmpty(savedJson)) {
					try {
						JSONArray array = new JSONArray(savedJson);
						mCurrentEngineIds = new ArrayList<Integer>();
						for (int i = 0; i < array.length(); i++) {
							mCurrentEngineIds.add(array.getInt(i));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			/**
			 * engine id index已有预值， 
			 * 并且当前没有请求过到新的engine id，可使用存储的engine id。
			 */
			if (mCurrentEngineIds != null && !mCurrentEngineIds.isEmpty()) {
				mSameEngineIdTime += 1;
				if (mSameEngineIdTime > MAX_TIMES_FOR_SAME_ENGINEID) {
					mSameEngineIdTime = 1;
					curIndex = engineIdIndex + 1;
				} else {
					curIndex = engineIdIndex;
				}
				if (curIndex >= mCurrentEngineIds.size()) {
					mSameEngineIdTime = 1;
					curIndex = 0;
				}
				FileUtil.saveInt("pref_engineid_index", curIndex);
				engineId = mCurrentEngineIds.get(curIndex);
			}
		} else {
			// A negative saved index turns rotation off: the counter is reset and -1 is returned
			// unless a user engine was served above.
			mSameEngineIdTime = 0;
		}

		return engineId;
	}
	
	
	
	
	
	
	
	
	/**
	 * Return the index of the given engine id in the current engine ids. 
	 * Return -1 if there's no index for this engine id. 
	 */
	private int getEngineIndexById(int engineId) {
		if (this.mCurrentEngineIds == null || this.mCurrentEngineIds.isEmpty() 
				|| !this.mCurrentEngineIds.contains(engineId)) {
			return -1;
		}
		return this.mCurrentEngineIds.indexOf(engineId);
	}
	
	/**
	 * Builds rows for mProductList: deal rows from flash-sale data, a group-buy style row for
	 * every product in single-column mode, and otherwise a normal product card or a one-image or
	 * three-image category card. As an inner class it also handles taps, long presses and
	 * favourite toggles, using the fragment's mCid, engine counters and preferences.
	 */
	public class HomeWaterfallProductListAdapter extends BaseGroupAdapter
			implements
				View.OnClickListener,
				View.OnLongClickListener {
		
		/**
		 * getItemType returns these: 0 to 2 classify products and category cards, and 4 to 6
		 * classify rows built from dealsFlashSale.
		 */
		public static final int		TYPE_NORMAL = 0;
		public static final int		TYPE_ONE_IMAGE = 1;
		public static final int		TYPE_THREE_IMAGE = 2;
		public static final int		TYPE_FLASH_SALE = 4;
		public static final int		TYPE_GROUP_BUY = 5;
		public static final int		TYPE_FLASH_SALE_FOOTER = 6;

		public LayoutInflater		mInflater;
		/**
		 * Height-to-width ratio for rectangle product images. Example: a 300px-wide card gets a
		 * 402px image height in computeItemSize.
		 */
		public static final float	SCALE			= 1.34f;
		/**
		 * Ratio applied to the two image views of three-image category cards.
		 */
		public static final float	CATE_SCALE		= 1.35f;
		/**
		 * Shape most recently chosen by setViewHolder ("rectangle" or "square"). getView uses it
		 * to pick the grid URL for items with a negative image_scale.
		 */
		public String				mItemShape;
		/**
		 * Image width measured once after the first normal card is laid out. Integer.MIN_VALUE
		 * marks that it has not been measured yet.
		 */
		public int					mItemWidth		= Integer.MIN_VALUE;

		public float				mDensity;

		/**
		 * When true, setViewHolder treats rectangle items as square.
		 */
		public boolean				mAllSquareImageView	= false;

		/**
		 * Pixel size of the join-group label before any shrinking. Each binding starts from it
		 * again.
		 */
		public int					mJoinGroupTextOriginalTextSize;
		public String mGroupBuyJoinGroup;

		public HomeWaterfallProductListAdapter(Context context, ArrayList<ProductInfo> list) {
			super(context, list);
			mInflater = LayoutInflater.from(context);
			mDensity = context.getResources().getDisplayMetrics().density;
			mJoinGroupTextOriginalTextSize = mContext.getResources().getDimensionPixelSize(R.dimen.text_size_36px);
		}

		/** {@inheritDoc} */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Flash-sale rows get a deals holder and return after showing their deal. Other rows
			// go to single-line binding or to the multi-column switch on getItemType. Both
			// convertView branches build the view through initConvertView.
			View view;
			ProductInfo productInfo = (ProductInfo)getItem(position);
			super.getView(position, convertView, parent);
			if (convertView == null) {
				if (productInfo.isFlashSale) {
					view = initConvertView(position, parent);
				}else {
					view = initConvertView(position);
				}
			} else {
				if (productInfo.isFlashSale) {
					view = initConvertView(position, parent);
				}else {
					view = initConvertView(position);
				}
			}

			if (productInfo.isFlashSale) {
				BaseDealsViewHolder viewHolder  = (BaseDealsViewHolder) view.getTag();
				viewHolder.showDealsDetail(productInfo.dealsFlashSale);
				return view;
			} 

			// In single-column mode every product uses the group-buy row and the three-cover image
			// set.
			if (isSingleLine) {
				final BabyListViewGroupBuyViewHolder holder = (BabyListViewGroupBuyViewHolder) view.getTag();
				// group buy item
				setGroupBuyViewHolder(holder, productInfo, position);
				String imgUrl = null;
				// A negative scale uses the grid URL for mItemShape, and any failure there falls
				// back to "". An empty result then becomes server host + scale text + "/" + server
				// url when a server url exists.
				if (productInfo.image_scale < 0) {
					try {
						imgUrl = productInfo.cateShapeImgs.get("grid").getImgUrl(mItemShape);
					} catch (Exception e) {
						e.printStackTrace();
						imgUrl = "";
					}
				}
				if (AppUtil.isEmptyString(imgUrl)) {
					if (!AppUtil.isEmptyString(productInfo.server_image_url)) {
						imgUrl = productInfo.server_image_host + productInfo.image_scale_text + "/" + productInfo.server_image_url;
					}
				}
				mGroupBuyJoinGroup = mContext.getString(R.string.group_buy_join_group);
				
				holder.mJoinGroupBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mJoinGroupTextOriginalTextSize); //set default size before measure
				holder.mJoinGroupBtn.setText(mGroupBuyJoinGroup);
				// Runs after layout so the button has a measured width. If the label is wider than
				// the inner width, the size is scaled down in proportion; for example, 200px of
				// text in 150px of space sets 0.75 times the original size.
				holder.mJoinGroupBtn.post(new Runnable() {
					@Override
					public void run() {
						Rect r = new Rect();
						Paint paint = holder.mJoinGroupBtn.getPaint();
						paint.getTextBounds(mGroupBuyJoinGroup, 0, mGroupBuyJoinGroup.length(), r);
						float text_width = r.width();
						float width = holder.mJoinGroupBtn.getMeasuredWidth()
								- holder.mJoinGroupBtn.getPaddingLeft() - holder.mJoinGroupBtn.getPaddingRight();
						if (text_width > width) {
							float scale = (width / text_width);
							holder.mJoinGroupBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale * mJoinGroupTextOriginalTextSize);
						}
					}
				});
				// The second and third covers default to the first image and take
				// item_imgs_small[1] and [2] when those exist and have a URL.
				String secondImgUrl = imgUrl;
				String thirdImgUrl = imgUrl;
				if (productInfo.item_imgs_small != null && productInfo.item_imgs_small.size() >= 2) {
					ItemImg img = productInfo.item_imgs_small.get(1);
					if (img != null && !AppUtil.isEmptyString(img.img_url)) {
						secondImgUrl = img.img_url;
					}
					
					if (productInfo.item_imgs_small.size() >= 3) {
						ItemImg thirdImg = productInfo.item_imgs_small.get(2);
						if (thirdImg != null && !AppUtil.isEmptyString(thirdImg.img_url)) {
							thirdImgUrl = thirdImg.img_url;
						}
					}
				}
				// An empty URL shows the placeholder; clearing the drawable first drops any image
				// left from an earlier binding.
				if(!TextUtils.isEmpty(imgUrl))
					mImageLoader.loadImage(imgUrl, holder.mImgCoverFirst, mImageLoader);
				else {
					holder.mImgCoverFirst.setImageDrawable(null);
					holder.mImgCoverFirst.setImageResource(mImageLoader.getPlaceHolderResId());
				}
				if (!AppUtil.isEmptyString(secondImgUrl)) {
					mImageLoader.loadImage(secondImgUrl, holder.mImgCoverSecond, mImageLoader);
				} else {
					holder.mImgCoverSecond.setImageDrawable(null);
					holder.mImgCoverSecond.setImageResource(mImageLoader.getPlaceHolderResId());
				}
				if (!AppUtil.isEmptyString(thirdImgUrl)) {
					mImageLoader.loadImage(thirdImgUrl, holder.mImgCoverThird, mImageLoader);
				} else {
					holder.mImgCoverThird.setImageDrawable(null);
					holder.mImgCoverThird.setImageResource(mImageLoader.getPlaceHolderResId());
				}
				return view;
			}
			
			switch (getItemType(position)) {
			case TYPE_NORMAL:
				BabyListViewHolder holder = (BabyListViewHolder) view.getTag();
				// normal item
				setViewHolder(holder, productInfo, position);
				// the first time to get the width of holder.mImage
				if (mItemWidth == Integer.MIN_VALUE) {
					// Width is read in a posted runnable because getWidth returns 0 before the
					// view is laid out. Until then computeItemSize works from Integer.MIN_VALUE.
					final ImageView imageView = holder.image;
					imageView.post(new Runnable() {

						@Override
						public void run() {
							mItemWidth = imageView.getWidth();
						}
					});
				}

				String imgUrl = null;
				// A negative scale takes the grid URL for the mItemShape that setViewHolder just
				// set. Otherwise the server URL is used when present, else the grid URL for the
				// item's own shape.
				if (productInfo.image_scale < 0) {
					imgUrl = productInfo.cateShapeImgs.get("grid").getImgUrl(mItemShape);
				} else {
					if (!AppUtil.isEmptyString(productInfo.server_image_url)) {
						imgUrl = productInfo.server_image_host + productInfo.image_scale_text + "/" + productInfo.server_image_url;
					} else {
						imgUrl = productInfo.cateShapeImgs.get("grid").getImgUrl(productInfo.item_img_shape);
					}
				}
				if(!TextUtils.isEmpty(imgUrl))
				{
					mImageLoader.loadImage(imgUrl, holder.image, mImageLoader);
				}else
				{
					holder.image.setImageDrawable(null);
					holder.image.setImageResource(mImageLoader.getPlaceHolderResId());
				}
				break;
			case TYPE_ONE_IMAGE:
				BabyListViewHolderForOneImage oneImageHolder = (BabyListViewHolderForOneImage) view.getTag();
				// one image item
				String category_image = productInfo.mCategoryImage[0];
				// One-image card: category image 0 or the placeholder, plus the category name.
				if (!TextUtils.isEmpty(category_image)) {
					mImageLoader.loadImage(category_image, oneImageHolder.oneBigImage, mImageLoader);
				} else {
					oneImageHolder.oneBigImage.setImageDrawable(null);
					oneImageHolder.oneBigImage.setImageResource(mImageLoader.getPlaceHolderResId());
				}

				oneImageHolder.categoryName.setText(productInfo.mCategoryName);
				break;
			case TYPE_THREE_IMAGE:
				BabyListViewHolderForThreeImage threeImageHolder = (BabyListViewHolderForThreeImage) view.getTag();
				// three image item
				String category_image_first = productInfo.mCategoryImage[0];
				String category_image_second = productInfo.mCategoryImage[1];
				String category_image_third = productInfo.mCategoryImage[2];

				// Three-image card: binds the name and category images 1 and 2 to the holder's two
				// image views.
				threeImageHolder.categoryNameTv.setText(productInfo.mCategoryName);

				mImageLoader.loadImage(category_image_second, threeImageHolder.secondImage, mImageLoader);
				mImageLoader.loadImage(category_image_third, threeImageHolder.thirdImage, mImageLoader);
				break;

			default:
				break;
			}

		
			return view;
		}

		/**
		 * Flash-sale rows are inflated against the parent without attaching: type 6 (footer) uses
		 * the footer layout, type 4 the flash-sale layout, and anything else the group-buy layout.
		 * Other rows are inflated with no parent, using the group-buy layout in single-column mode
		 * or a layout chosen by item type. An unknown type returns null.
		 */
		private View initConvertView(int position, ViewGroup parent) {
			View view;
			ProductInfo productInfo = (ProductInfo) getItem(position);
			if (productInfo.isFlashSale) {
				//flash sale item
				if (getItemType(position) == 6) {
					view = mInflater.inflate(R.layout.item_new_deals_footer, parent, false);
					DealsFooterViewHolder footerViewHolder = new DealsFooterViewHolder(view,mContext);
					view.setTag(footerViewHolder);
				}else if (getItemType(position) == 4 ) {
					view = mInflater.inflate(R.layout.item_new_flash_sales, parent, false);
					FlashSalesViewHolder flashSalesViewHolder = new FlashSalesViewHolder(view,mContext);
					view.setTag(flashSalesViewHolder);
				}else {
					view = mInflater.inflate(R.layout.item_new_group_buy, parent, false);
					GroupBuyViewHolder viewHolder = new GroupBuyViewHolder(view,mContext);
					view.setTag(viewHolder);
				}
			} else{
				if (isSingleLine) {
					view = mInflater.inflate(R.layout.item_new_group_buy, null);
					BabyListViewGroupBuyViewHolder holder = initViewHolderForGroupBuy(view);
					view.setTag(holder);
				} else {
					switch (getItemType(position)) {
					case TYPE_NORMAL:
						view = mInflater.inflate(R.layout.layout_item_product_list_new, null);
						BabyListViewHolder holder = initViewHolder(view);
						view.setTag(holder);
						break;
					case TYPE_ONE_IMAGE:
						view = mInflater.inflate(R.layout.product_list_item_one_image, null);
						BabyListViewHolderForOneImage oneImageHolder = initViewHolderForOneImage(view);
						view.setTag(oneImageHolder);
						break;
					case TYPE_THREE_IMAGE:
						view = mInflater.inflate(R.layout.product_list_item_three_image, null);
						BabyListViewHolderForThreeImage threeImageHolder = initViewHolderForThreeImage(view);
						view.setTag(threeImageHolder);
						break;
					default:
						view = null;
						break;
					}
				}
			}
			return view;
		}

		/**
		 * init holder 's view for normal item
		 */
		private BabyListViewHolder initViewHolder(View view) {
			BabyListViewHolder holder = new BabyListViewHolder();

			holder.image = (FixedShapeImageView) view.findViewById(R.id.baby_list_image);
			holder.contentLayout = (RelativeLayout)view.findViewById(R.id.item_container);
			holder.contentLayout.setOnLongClickListener(this);
			holder.contentLayout.setOnClickListener(this);
			holder.originalPrice = (TextView) view.findViewById(R.id.baby_list_original_price);
			holder.salePrice = (TextView) view.findViewById(R.id.baby_list_sale_price);
			holder.promotionInfoIv = (ImageView) view.findViewById(R.id.promotion_info_iv);
			holder.promotionInfoIv.setVisibility(View.GONE);
			
			holder.promotionInfoTv = (TextView) view.findViewById(R.id.promotion_info_tv);
			holder.promotionInfoTv.setVisibility(View.GONE);
			holder.favoriteButton = (FavoriteButtonView) view.findViewById(R.id.fav_layout);
			holder.favoriteButton.setVisibility(FavoriteButtonView.VISIBLE);
			holder.favoriteButton.setOnClickListener(this);
			holder.productNameTv = (TextView) view.findViewById(R.id.productName);
			holder.lightning_counting_tv = (LightningCountingView) view.findViewById(R.id.lightning_counting_tv);
			holder.video_ic = (ImageView) view.findViewById(R.id.video_tips);
			holder.video_ic.setVisibility(View.GONE);
			return holder;
		}

		/**
		 * init holder 's view for One Image item
		 */
		private BabyListViewHolderForOneImage initViewHolderForOneImage(View view) {
			BabyListViewHolderForOneImage holder = new BabyListViewHolderForOneImage();

			holder.oneBigImage = (FixedShapeImageView) view.findViewById(R.id.item_one_image);
			holder.categoryName = (TextView) view.findViewById(R.id.category_name_tv);
			return holder;
		}

		/**
		 * init holder 's view for three Image item
		 */
		private BabyListViewHolderForThreeImage initViewHolderForThreeImage(View view) {
			// Both images take CATE_SCALE, so they keep a fixed shape, like product images with
			// SCALE.
			BabyListViewHolderForThreeImage holder = new BabyListViewHolderForThreeImage();

			holder.secondImage = (FixedShapeImageView) view.findViewById(R.id.item_three_second_image);
			holder.thirdImage = (FixedShapeImageView) view.findViewById(R.id.item_three_third_image);
			holder.categoryNameTv = (TextView) view.findViewById(R.id.category_name_tv);
			((FixedShapeImageView) holder.secondImage).setScale(CATE_SCALE);
			((FixedShapeImageView) holder.thirdImage).setScale(CATE_SCALE);
			return holder;
		}
		
		/**
		 * Looks up the views that getView and setGroupBuyViewHolder fill for single-column rows.
		 */
		private BabyListViewGroupBuyViewHolder initViewHolderForGroupBuy(View view) {
			BabyListViewGroupBuyViewHolder holder = new BabyListViewGroupBuyViewHolder();

			holder.mImgCoverFirst = (FixedShapeImageView) view.findViewById(R.id.img_cover_1);
			holder.mImgCoverSecond = (FixedShapeImageView) view.findViewById(R.id.img_cover_2);
			holder.mImgCoverThird = (FixedShapeImageView) view.findViewById(R.id.img_cover_3);
			holder.mDiscountText = (TextView) view.findViewById(R.id.group_buy_discount_text);
			holder.mGroupBuyContent = (TextView) view.findViewById(R.id.group_buy_content);
			holder.mPriceOriginal = (TextView) view.findViewById(R.id.price_original);
			holder.mProductPrice = (TextView) view.findViewById(R.id.product_price);
			holder.mJoinGroupBtn = (TextView) view.findViewById(R.id.btn_join_group);
			return holder;
		}

		/**
		 * set the value of holder for normal
		 */
		@SuppressWarnings("deprecation")
		private void setViewHolder(BabyListViewHolder holder, ProductInfo productInfo, int position) {
			// baby_list_item image
			FixedShapeImageView imageView = (FixedShapeImageView) holder.image;

			// image height
			float scale = productInfo.image_scale;
			// A negative image_scale means no ratio came with the item. A rectangle shape gets
			// SCALE and the rectangle placeholder unless mAllSquareImageView is set; anything else
			// is square at 1.0. A non-negative scale is used as given. The placeholder is set on
			// the shared loader, so it applies to the image load that getView starts next.
			if (scale < 0) {
				// no explicit scale: size by the image shape
				if (!mAllSquareImageView && "rectangle".equals(productInfo.item_img_shape)) {
					mItemShape = productInfo.item_img_shape;
					imageView.setScale(SCALE, false);
					mImageLoader.setPlaceHolderResId(R.drawable.cateloading_rect);
				} else {
					mItemShape = "square";
					imageView.setScale(1.0f, false);
					mImageLoader.setPlaceHolderResId(R.drawable.cateloading);
				}
			} else {
				imageView.setScale(scale, false);
				mImageLoader.setPlaceHolderResId(R.drawable.cateloading_rect);
			}
			String currentPrice = "";
			// Price priority: pay-zero shows 0, then the group-buying price, then the sale price,
			// all in the item's currency.
			if (productInfo.is_pay_zero) {
				currentPrice = CountryExtKt.textSymbolLeftPrice(0, productInfo.currency);
			} else if (productInfo.is_group_buying) {
				currentPrice = CountryExtKt.textSymbolLeftPrice(productInfo.group_buying_price, productInfo.currency);
			} else {
				currentPrice = CountryExtKt.textSymbolLeftPrice(productInfo.sale_price, productInfo.currency);
			}
			holder.salePrice.setText(currentPrice);
			
			boolean hasSpecialPromotions = setSpecialPromotions(holder, productInfo);
			// The struck-through original price shows only when there is a positive discount and a
			// special promotion was shown.
			if (productInfo.discount <= 0 || !hasSpecialPromotions) {
				holder.originalPrice.setVisibility(View.GONE);
			} else {
				CountryExtKt.textSymbolLeftPrice(holder.originalPrice, productInfo.currency, productInfo.original_price);
				holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				holder.originalPrice.setVisibility(View.VISIBLE);
			}
			
			boolean showName = productInfo.is_show_name;
			holder.productNameTv.setVisibility(showName ? View.VISIBLE : View.GONE);
			holder.productNameTv.setText(productInfo.item_name);
			
			boolean is_cash_on_delivery = productInfo.is_cash_on_delivery;
			// Only one badge shows, in this priority: cash on delivery, then video, then made to
			// order.
			if (holder.video_ic != null) {
				if (is_cash_on_delivery) {
					holder.video_ic.setVisibility(View.VISIBLE);
					holder.video_ic.setBackgroundResource(R.drawable.icon_water_fall_cod);	
				} else if (productInfo.hasSimpleVideo) {
					holder.video_ic.setVisibility(View.VISIBLE);
					holder.video_ic.setBackgroundResource(R.drawable.waterfall_video_ic);
				} else if (productInfo.is_made_to_order) {
					holder.video_ic.setVisibility(View.VISIBLE);
					holder.video_ic.setBackgroundResource(R.drawable.icon_category_madetomeasure);
				} else {
					holder.video_ic.setVisibility(View.GONE);
				}
			}
			
			// item favorite image
			boolean is_favorited = productInfo.is_favorited;
			int favoriteTime = productInfo.favorite_times;

			// The position tags are what onClick and onLongClick read to find this item again.
			holder.favoriteButton.changeButtonStatus(is_favorited, favoriteTime, true);
			holder.favoriteButton.setTag(R.id.view_tag_key_integer, position);
			holder.contentLayout.setTag(R.id.view_tag_key_integer, position);
		}

		private void setGroupBuyViewHolder(BabyListViewGroupBuyViewHolder holder, ProductInfo productInfo, int position) {
			// group_type 2 takes the pay-zero label ahead of the group-buying label.
			boolean isPayZero = productInfo.group_type == 2;
			boolean isGroupBuying = productInfo.is_group_buying;
			if (isPayZero) {
				holder.mDiscountText.setText(R.string.pay_zero);
			} else if (isGroupBuying) {
				holder.mDiscountText.setText(R.string.group_buy_group_buying);
			}
			holder.mGroupBuyContent.setText(productInfo.display_text);
			String currency = productInfo.currency;
			CountryExtKt.textSymbolLeftPrice(holder.mPriceOriginal, currency, productInfo.original_price);
			holder.mPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			holder.mPriceOriginal.setVisibility(View.VISIBLE);
			CountryExtKt.textSymbolLeftPrice(holder.mProductPrice, currency, productInfo.group_buying_price);
		}

		/**
		 * 处理特殊促销标签以及限时抢购
		 */
		private boolean setSpecialPromotions(BabyListViewHolder holder, ProductInfo productInfo) {
			// Returns whether the shared helper showed a top-left promotion. The countdown shows
			// for group buys (from one second ago until groupbuy_end_time) or for lightning sales
			// (their own start and end).
			boolean hasSpecialPromotions = WaterfallProductListAdapter.setPromotionTopLeftIconImage(holder.promotionInfoIv.getContext(), mImageLoader, productInfo,
					holder.promotionInfoIv, holder.promotionInfoTv);

			if (productInfo.is_group_buying) {
				holder.lightning_counting_tv.setCountingSeconds(System.currentTimeMillis() - 1000, Long.valueOf(productInfo.groupbuy_end_time));
				holder.lightning_counting_tv.setVisibility(View.VISIBLE);
			} else if (productInfo.isShowProductInfo()) {
				holder.lightning_counting_tv.setCountingSeconds(productInfo.lightningSaleStartTime, productInfo.lightningSaleEndTime);
				holder.lightning_counting_tv.setVisibility(View.VISIBLE);
			} else {
				holder.lightning_counting_tv.setVisibility(View.GONE);
			}

			return hasSpecialPromotions;
		}

		@Override
		public void onClick(View v) {
			// A missing tag returns at once. A non-Integer tag leaves productInfo null, so neither
			// case below acts.
			Object position = v.getTag(R.id.view_tag_key_integer);
			if (position == null)
				return;
			ProductInfo productInfo = null;
			int intPosition = 0;
			if (position instanceof Integer) {
				intPosition = (Integer) position;
				productInfo = (ProductInfo) getItem(intPosition);
			}

			switch (v.getId()) {
			case R.id.fav_layout:
				// update fav status
				if (productInfo != null)
					onFavoriteButtonClick(productInfo, (FavoriteButtonView)v);
				break;
			case R.id.item_container:
				// open the category or the product detail page
				if (productInfo != null) {

					// A category card with a URL opens CategoryWebViewActivity unless
					// shouldJumpActivity already handled it; both of these paths return before the
					// click log. Without a URL, the category product list opens and the click is
					// logged.
					if (productInfo.mCategoryId != 0) {
						String url = productInfo.mCategoryUrl;
						if (!StringUtil.isStringNull(productInfo.mCategoryUrl)) {
							if (CategoryWebViewActivity.shouldJumpActivity(getActivity(), url)) {
								return;
							}

							Intent intent = new Intent(getActivity(), CategoryWebViewActivity.class);
							intent.putExtra("url", productInfo.mCategoryUrl);
							intent.putExtra("title", "");
							startActivity(intent);
							getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							return;

						} else {
							ProductListActivity.Companion.openCategoryActivity(String.valueOf(productInfo.mCategoryId), mContext, productInfo.mCategoryName);

						}
					} else {
						Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
						intent.putExtra("product_id", productInfo.item_id);
						intent.putExtra("recommend_id", productInfo.recommend_id);
						// Cid "-400" sends no forward category.
						intent.putExtra("product_forward_category_id", "-400".equals(mCid) ? null : mCid);
						// Engine feedback: an engine already in the rotation becomes the saved
						// index with its count restarted, and the user engine is cleared. Any
						// other engine is saved as the user engine with its counter reset, so
						// getCurrentEngineId serves it for the next MAX_TIMES_FOR_SAME_ENGINEID
						// calls.
						int engineIndex = getEngineIndexById(productInfo.engineID);
						if (engineIndex == -1) {
							mUserEngineIdTime = 0;
							FileUtil.saveInt("pref_recommend_pr_type", productInfo.engineID);
						} else {
							mSameEngineIdTime = 0;
							FileUtil.saveInt("pref_engineid_index", engineIndex);
							FileUtil.saveInt("pref_recommend_pr_type", -1);
						}
						// The prm code is built from the row position.
						intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.1.711.", intPosition));
						intent.putExtra("bundle_key_productinfo", productInfo);
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						
					}
					// Logs the click with the AB variant: "recom_An^B" when isABRecommend is set,
					// otherwise "recom_An^A".
					CTRLogUtil.getInstance().sendCTRLog("PersonalFlow", "product_list",
							"click", mTrackId, mPage, null, productInfo.item_id, "recom_An^" + (isABRecommend ? "B" : "A"), null);
				}

				break;

			default:
				break;
			}

		}

		/**
		 * Flips the local flag and count first, so the button changes at once. Adding also feeds
		 * the engine preferences the way a product click does, and on the personal feed (cid "0")
		 * it loads replace page mPum + 1; for example, an item from page 3 loads replace page 4.
		 */
		private void onFavoriteButtonClick(ProductInfo productInfo, FavoriteButtonView v) {
			int favoriteTime;
			if (productInfo.is_favorited) {
				productInfo.is_favorited = false;
				productInfo.favorite_times--;
				favoriteRemove(productInfo.item_id);
			} else {

				productInfo.is_favorited = true;
				productInfo.favorite_times++;
				favoriteAdd(productInfo.item_id, productInfo);

				int engineIndex = getEngineIndexById(productInfo.engineID);
				if (engineIndex == -1) {
					mUserEngineIdTime = 0;
					FileUtil.saveInt("pref_recommend_pr_type", productInfo.engineID);
				} else {
					mSameEngineIdTime = 0;
					FileUtil.saveInt("pref_engineid_index", engineIndex);
					FileUtil.saveInt("pref_recommend_pr_type", -1);
				}

				if("0".equals(mCid)){
					loadReplaceListData(productInfo.mPum + 1);
				} 
			}
			favoriteTime = productInfo.favorite_times;
			
			v.changeButtonStatus(productInfo.is_favorited, favoriteTime, false);
		}

		@Override
		public boolean onLongClick(View v) {
			// Only the item container reacts. An empty explain, or the literal string "null",
			// counts as absent, and the press is then not consumed.
			if (v.getId() == R.id.item_container) {
				Object position = v.getTag(R.id.view_tag_key_integer);
				if (position == null)
					return false;

				if (position instanceof Integer) {
					ProductInfo productInfo = (ProductInfo) getItem((Integer) position);
					if (productInfo != null) {
						if (!TextUtils.isEmpty(productInfo.explain) && !"null".equals(productInfo.explain)) {
							showItemRecommendReason(productInfo.explain);
							return true;
						}
					}
				}
			}
			return false;
		}

		/**
		 * Shows the reason text in a CustomDialog whose OK button only dismisses it.
		 */
		public void showItemRecommendReason(String reason) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			final View view = inflater.inflate(R.layout.place_order_reson_dialog, null);
			final TextView messageTv = ((TextView) view.findViewById(R.id.info_tv));
			messageTv.setText(reason);

			final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
			builder.setContentView(view);
			builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}

		/**
		 * Logged in: builds a FavoriteAddRequest with the recommend id and item, and puts the id
		 * in LocalFavorites' temporary add set, which refreshFavoriteList applies on resume.
		 * Logged out: the item is stored in LocalFavorites and recorded in LatestRecord.
		 */
		private void favoriteAdd(String itemId, ProductInfo productInfo) {
			if (AppUtil.isLogin(mContext)){
				FavoriteAddRequest favoriteAddRequest = new FavoriteAddRequest();
				favoriteAddRequest.addRecommendID(productInfo.recommend_id);
				favoriteAddRequest.addItem(itemId);
				LocalFavorites.getInstance().tmpAdd(itemId);
			}
			else
			{
				LatestRecord.getInstance().recordFav(productInfo.cid, productInfo.item_id);
				LocalFavorites.getInstance().add(itemId, productInfo);
			}
		}

		/**
		 * Mirror of favoriteAdd: the temporary remove set when logged in, or direct removal from
		 * LocalFavorites and LatestRecord when logged out.
		 */
		private void favoriteRemove(String itemId) {
			if (AppUtil.isLogin(mContext)){
				FavoriteRemoveRequest r = new FavoriteRemoveRequest();
				r.removeItem(itemId);
				LocalFavorites.getInstance().tmpRemove(itemId);				
			}
			else
			{
				LatestRecord.getInstance().removeFav(itemId);
				LocalFavorites.getInstance().remove(itemId);
			}
		}

		private View initConvertView(int position) {
			// A null parent is passed, which the flash-sale branch of initConvertView uses for
			// inflation.
			return initConvertView(position, null);
		}

		/** {@inheritDoc} */
		@Override
		public int getItemViewType(int position) {

			// Returns TYPE_NORMAL for every position; getView and initConvertView pick layouts
			// through getItemType instead.
			return TYPE_NORMAL;
		}

		/**
		 * Flash-sale rows: the footer flag first, then itemType 1 for a flash sale, else group
		 * buy. Products: a category id with a non-empty second image is a three-image card, a
		 * category id alone is a one-image card, and everything else is a normal card.
		 */
		public int getItemType(int position) {
			ProductInfo item = (ProductInfo)getItem(position);

			if (item.isFlashSale) {
				if (item.dealsFlashSale.isFooter) {
					return TYPE_FLASH_SALE_FOOTER;
				}else if ( item.dealsFlashSale.itemType == 1) {
					return TYPE_FLASH_SALE;
				}else {
					return TYPE_GROUP_BUY;
				}
			}else {
				if (item.mCategoryId != 0
						&& !StringUtil.isStringNull(item.mCategoryImage[1])) {
					return TYPE_THREE_IMAGE;
				} else if (item.mCategoryId != 0) {
					return TYPE_ONE_IMAGE;
				} else {
					return TYPE_NORMAL;
				}
			}
			
		}

		@Override
		public RequestBuilder<Bitmap> buildPreloadRequest(IType item) {
			ProductInfo product = (ProductInfo) item;
			
			RequestBuilder<Bitmap> load = null;
			// Null items and flash-sale rows preload an empty URL. Category cards preload image 0.
			// Products preload the grid URL for rectangle or square, the same shape setViewHolder
			// picks when mAllSquareImageView is off.
			if (product == null || product.isFlashSale) {
				load =  mImageLoader.beginImageLoad("", null, false);
			}else if (product.mCategoryId != 0) {
				load = mImageLoader.beginImageLoad(product.mCategoryImage[0], null, false);
			} else {
				String shape = "rectangle".equals(product.item_img_shape) ? product.item_img_shape : "square";
				String url = product.cateShapeImgs.get("grid").getImgUrl(shape);
				load =  mImageLoader.beginImageLoad(url, null, false);
			}

			return  load;
		}

		@Override
		public int[] computePreloadSize(IType item, int column, int columnPadding) {
			return computeItemSize((ProductInfo)item);
		}

		/**
		 * Returns {width, height} from mItemWidth. Example with width 300: image_scale 1.5 gives
		 * {300, 450}, a rectangle without a scale gives {300, 402}, and any other item without a
		 * scale is square.
		 */
		public int[] computeItemSize(ProductInfo item) {
			int v1 = mItemWidth;
			int v2 = mItemWidth;
			if (item != null) {
				if (item.image_scale < 0) {
					if ("rectangle".equals(item.item_img_shape)) {
						v2 = (int) (mItemWidth * SCALE);
					}
				}else {
					v2 = (int) (mItemWidth * item.image_scale);
				}
			}
			return new int[] {v1,v2};
		}

		/** {@inheritDoc} */
		@Override
		public void notifyDataSetChanged() {

			// Checks only the rows now on screen through isItemChanged and stops at the first
			// change. The base refresh runs only when a visible row reports a change.
			int numApper = mListView.getFirstVisiblePosition();
			int count = mListView.getChildCount();
			boolean itemChanged = false;
			for (int i = 0; i < count; i++) {
				if (isItemChanged(numApper + i)) {
					itemChanged = true;
					break;
				}
				itemChanged = false;
			}
			if (itemChanged) {
				DebugUtil.i("==notifyDataSetChanged==");
				super.notifyDataSetChanged();
			}
		}

		public void forceNotifyDataSetChanged() {
			// Skips the visible-row check and always refreshes.
			super.notifyDataSetChanged();
		}

	}

	/**
	 * Engine id sent for every cid other than "0", and the result of getCurrentEngineId when
	 * nothing applies.
	 */
	public static final int	DEFAULT_ENGINE_ID = -1;
	/**
	 * Limit used both for a user-chosen engine and for each index in the rotation.
	 */
	public static final int	MAX_TIMES_FOR_SAME_ENGINEID = 2;
	/** the same engine id we searched times.  */
	public int mSameEngineIdTime = 0;
	/** times the engine id from user's click behavior was used. */
	public int mUserEngineIdTime = 0;

	/**
	 * Rotation list, replaced by each feed response's engineIds or rebuilt from the
	 * pref_engineid_array preference.
	 */
	public ArrayList<Integer> mCurrentEngineIds;
	public boolean isSingleLine = false;
	/**
	 * True while a replace page is expected. onRequestSuccess and the favourites handler use it to
	 * replace the list instead of appending.
	 */
	public boolean isLoadingReplaceList = false;
	
	public boolean mIsNewProducts = false;	
	
	public String mNewProductsStartDate;
	public String mNewProductsEndDate;
	
	/**
	 * Empties the adapter's data, which the fragment's list is bound to.
	 */
	public void clearScreenViewCache() {
		if(mAdapter != null){
			mAdapter.clear();
		}
	}
	
	public void forceNotifyDataChanged() {
		if (mAdapter != null) {
			HomeWaterfallProductListAdapter adapter = (HomeWaterfallProductListAdapter) mAdapter;
			adapter.forceNotifyDataSetChanged();
		}
	}

	/**
	 * Forces a redraw only when there are products to show.
	 */
	public void synchronizeStats() {
		if (mAdapter != null) {
			if (mProductList != null && mProductList.size() > 0) {
				((HomeWaterfallProductListAdapter) mAdapter).forceNotifyDataSetChanged();
			}
		}
	}
	
	public void clearFavoriteSearchDataList(){
		mFavoriteSearchDataList.clear();
	}

	/**
	 * Category cards in new-products mode open NewProductsWaterfallActivity with the date range;
	 * other category cards open the category tree without a URL, or the web page with one.
	 * Products open the detail page. Only the category-tree and product paths reach the click log.
	 */
	private void onWaterfallItemClick(ProductInfo productInfo, int position) {
		if (productInfo.mCategoryId != 0) {
			if (TextUtils.equals(mCid, "-400") || mIsNewProducts) {
				Intent intent = new Intent(getActivity(), NewProductsWaterfallActivity.class);
				intent.putExtra("bundle_key_categoryid", productInfo.mCategoryId + "");
				intent.putExtra("bundle_key_categoryname", productInfo.mCategoryName);
				intent.putExtra("bundle_key_startdate", mNewProductsStartDate);
				intent.putExtra("bundle_key_enddate", mNewProductsEndDate);
				if (getActivity() instanceof NewProductsWaterfallActivity) {
					NewProductsWaterfallActivity parentAct = (NewProductsWaterfallActivity) getActivity();
					// Passes on the parent activity's filter data only when the host is itself
					// NewProductsWaterfallActivity.
					intent.putExtra("bundle_key_filterdata", parentAct.outputFileterData());
				}
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				return;
			} else {
				String url = productInfo.mCategoryUrl;
				if (StringUtil.isStringNull(productInfo.mCategoryUrl)) {
					Intent intent = new Intent(mContext, CategoryTreeMenuActivity.class);
					intent.putExtra("title", productInfo.mCategoryName);
					intent.putExtra("cid", String.valueOf(productInfo.mCategoryId));
					intent.putExtra("count", 0);
					// The category tree starts only while the fragment is attached to an activity.
					if(getActivity() != null){
						getActivity().startActivity(intent);
						getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				} else {
					if (CategoryWebViewActivity.shouldJumpActivity(getActivity(), url)) {
						return;
					}

					Intent intent = new Intent(getActivity(), CategoryWebViewActivity.class);
					intent.putExtra("url", productInfo.mCategoryUrl);
					intent.putExtra("title", "");
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					return;
				}
			}
		} else {
			Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
			intent.putExtra("product_id", productInfo.item_id);
			// This path forwards mCid as it is and does not change engine preferences.
			intent.putExtra("product_forward_category_id", mCid);
			intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.1.711.", position));
			intent.putExtra("bundle_key_productinfo", productInfo);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
		CTRLogUtil.getInstance().sendCTRLog("PersonalFlow", "product_list",
				"click", mTrackId, mPage, null, productInfo.item_id, "recom_An^" + (isABRecommend ? "B" : "A"), null);
	}
	
	@Override
	public void onRequestSuccess(RequestType type, Object data) {
		// Each response type is matched to the request that loadListData, loadReplaceListData,
		// addDataList or the new-products flow sent.
		switch (type) {
		case TYPE_HOMEPAGES_LATEST_GET:
			NarrowSearchResult result = (NarrowSearchResult) data;
			if (result != null) {
				// The engine list is replaced by every feed response, before the total check.
				mCurrentEngineIds = result.engineIds;

				// A non-replace response ends replace mode, so the page is appended.
				if (!result.isReplace) {
					isLoadingReplaceList = false;
				}
				
				ArrayList<ProductInfo> productItems = result.productItems;
				int mTotal = 0;
				try {
					mTotal = Integer.valueOf(((NarrowSearchResult) data).total);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// handleTotalCount can take over the response, and then nothing more is done here.
				if (handleTotalCount(type, productItems, mTotal)) {
					return;
				}
				
				if (productItems.size() > 0) {
					ProductInfo pi = productItems.get(0);
					// A page whose first item's cid differs from mCid is dropped and the pending
					// flag cleared.
					if (!mCid.equals(pi.cid)) {
						mIsRequestPending = false;
						return;
					}
					
					// Analytics content ids are item_id + "_" + language, for example "123_en",
					// and only for product rows. The content type turns underscores in mPageName
					// into spaces and adds " c" + cid + "_"; for example, "home_top" with cid 5
					// gives "home top c5_".
					String language = FileUtil.loadString("pref_language");
					if (TextUtils.isEmpty(language)) {
						language = "en";
					}
					ArrayList<String>	arrayContentList = new ArrayList<String>();
					for (ProductInfo productInfo : productItems) {
						if (productInfo != null && productInfo.mCategoryId == 0) {
							arrayContentList.add(productInfo.item_id + "_" + language.toLowerCase());
						}
					}

					if(arrayContentList.size() > 0) {
						HashMap<String,Object> mapParams = new HashMap<String,Object>();
						String[] contentList = new String[arrayContentList.size()];
						arrayContentList.toArray(contentList);
						if (!TextUtils.isEmpty(mPageName)) {
							mapParams.put("af_content_type", mPageName.contains("_")? mPageName.replace("_", " ") + " c" + mCid + "_" : mPageName + " c" + mCid + "_");
						}
						mapParams.put("af_content_list", contentList);
						AppsFlyerHelper.INSTANCE.trackEvent(mContext, "af_content_list", mapParams);
					}
				}
				
				// A list that came from the cache is replaced as a whole by the first network
				// page.
				if (haveCache) {
					mProductList.clear();
					addDataList(productItems);
					haveCache = false;
				} else {
					// A replace page sets mPage from its first item's mPum, so later paging
					// continues from the replaced page.
					if (isLoadingReplaceList && result.isReplace) {
						if (productItems.size() > 0) {
							mPage = productItems.get(0).mPum;
						}
						replaceDataList(productItems);
					} else {
						addDataList(productItems);
					}
				}
			}
			return;
		case TYPE_ITEMS_GET_NEW_PRODUCTS:
			// A NarrowSearchResult is a page of new products; an ArrayList is the result of a
			// category image lookup.
			if (data instanceof NarrowSearchResult) {
				NarrowSearchResult response = (NarrowSearchResult) data;

				if (response != null) {

					ArrayList<ProductInfo> productItems = response.productItems;

					int mTotal = 0;
					try {
						mTotal = Integer.valueOf(response.total);
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (handleTotalCount(type, productItems, mTotal)){
						return;
					}else{
						addDataList(productItems);
					}

					// Only page 1 triggers image lookups. Walking from the top, each category card
					// whose first image is the string "0" gets a GetNewProductsRequest for its
					// category. The walk stops at the first card with another image, and the
					// method returns at the first product row.
					if (mPage != 1) {
						return;
					}
					
					for(int i = 0; i < mProductList.size(); i++) {

						ProductInfo curInfo = mProductList.get(i);
						
						if(curInfo.mCategoryId == 0) {
							return;
						}
						
						if("0".equals(curInfo.mCategoryImage[0])) {
							
							new GetNewProductsRequest(HomeWaterfallFragment.this).get(false, true, curInfo.mCategoryId, mNewProductsStartDate, mNewProductsEndDate, 1, 3);
						}else {
							break;
						}
					}

				}
			} else {  //show category image

				// Element 0 is a category id. If it is the only element, the matching card is
				// removed. Otherwise the next elements fill mCategoryImage from slot 0, and a
				// single image is copied to slots 1 and 2; for example, ["42", "u1"] gives [u1,
				// u1, u1].
				ArrayList<String> ret = null;
				if (data instanceof ArrayList) {
					ret = (ArrayList<String>) data;
					if (ret == null) {
						return;
					}

					if (ret.size() == 1) {
						for (int i = 0; i < mProductList.size(); i++) {
							ProductInfo item = mProductList.get(i);

							if (ret.get(0).equals(item.mCategoryId + "")) {

								mProductList.remove(i);
								mAdapter.notifyDataSetChanged();
								break;
							}
						}

						return;
					}

					Boolean flag = false;
					for (int i = 0; i < mProductList.size(); i++) {

						ProductInfo item = mProductList.get(i);

						if (ret.get(0).equals(item.mCategoryId + "")) {

							for (int j = 1; j < ret.size(); j++) {
								item.mCategoryImage[j - 1] = ret.get(j);
							}

							if (ret.size() == 2) {
								item.mCategoryImage[1] = item.mCategoryImage[0];
								item.mCategoryImage[2] = item.mCategoryImage[0];
							}

							flag = true;
							break;
						}
					}

					if (flag)
						mAdapter.notifyDataSetChanged();
				}
			}

			break;
		case TYPE_FAVORITES_SEARCH:
			if(mFavoriteSearchDataList.size() == 0){
				mIsRequestPending = false;
				return;
			}else{
				// The parked page is accepted for a cid match, for cid "-400" or in new-products
				// mode. Flags are then set from the returned id set, and a null or empty set
				// leaves them as they were.
				if(mCid.equals(mFavoriteSearchDataList.get(0).cid) || ("-400".equals(mCid))  || mIsNewProducts) {
					HashSet<String> favItemSet = (HashSet<String>) data;
					if (favItemSet != null && favItemSet.size() > 0) {
						for (ProductInfo item : mFavoriteSearchDataList) {
							if (favItemSet.contains(item.item_id)) {
								item.is_favorited = true;
							} else {
								item.is_favorited = false;
							}
						}
					}
				}else{
					mIsRequestPending = false;
					return;
				}
			}
			if(mPage == 1)
			{
				setListPullRefreshEnable(true, true);
			}
			filterRepeatedProduct(mFavoriteSearchDataList);
			// In replace mode the parked page replaces the list and the flag is cleared; otherwise
			// it is appended.
			if (isLoadingReplaceList) {
				replaceData(mFavoriteSearchDataList);
				isLoadingReplaceList = false;
			}else {
				appendData(mFavoriteSearchDataList);
			}
			mFavoriteSearchDataList.clear();
			break;
		case TYPE_FLASHSALE_DETAIL_GET:
			if(mPage == 1)
			{
				setListPullRefreshEnable(true, true);
			}
			// Today's arrivals, current sales and ending-soon items are joined in that order, each
			// wrapped as a flash-sale ProductInfo, and a footer row is added last. No items shows
			// the empty state; a null model or bean does nothing beyond the pull-refresh setting.
			DealsGroupBuyModel model = (DealsGroupBuyModel) data;
			if (model != null) {
				DealsGroupBuyModel.FlashSalesNewBean flashSalesBean = model.flash_sales_new;
				if (flashSalesBean == null) {
					return;
				}

				if (flashSalesBean != null) {
					ArrayList<DealsDetailsItemModel> tempModel = new ArrayList<DealsDetailsItemModel>();
					List<DealsDetailsItemModel> todayArrival = flashSalesBean.today_arrival;
					if (todayArrival != null) {
						tempModel.addAll(todayArrival);
					}
					List<DealsDetailsItemModel> currentSales = flashSalesBean.current_sales;
					if (currentSales != null) {
						tempModel.addAll(currentSales);
					}
					List<DealsDetailsItemModel> endingSoon = flashSalesBean.ending_soon;
					if (endingSoon != null) {
						tempModel.addAll(endingSoon);
					}

					if (tempModel.size() > 0) {
						ArrayList<ProductInfo> lits = new ArrayList<ProductInfo>();
						for (DealsDetailsItemModel model1 : tempModel) {
							ProductInfo productInfo = new ProductInfo();
							productInfo.isFlashSale = true;
							productInfo.dealsFlashSale = model1;
							lits.add(productInfo);
						}
						if(lits.size() > 0)
						{
							DealsDetailsItemModel footerItem = new DealsDetailsItemModel();
							footerItem.isFooter = true;
							ProductInfo productInfo = new ProductInfo();
							productInfo.isFlashSale = true;
							productInfo.dealsFlashSale = footerItem;
							lits.add(productInfo);
							appendData(lits);
						}
					} else {
						// There are not flash sales products
						showEmptyState();
					}
				}
			}
			break;
		default:
			break;
		}
	}

}
