/*
 * Shows a paged waterfall list of products fetched by ItemUltimatelyBuyGetRequest for mProductID.
 * The host activity's type chooses the tracking labels, the referral code and how the end of the
 * list is shown. Each successful page goes through setBottomFinallyBuyDatas and then addDataList.
 * When logged in, a page is held in mFavoriteSearchDataList until a FavoritesSearchRequest
 * answers, on success or error, and only then appended; logged out, favorite flags come from
 * LocalFavorites instead. onResume reconciles the favorite flags and counts of items already
 * shown, and an empty or failed first page broadcasts ACTION_NO_PRODUCTS locally.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.business.product.v1.SupplierProductsActivity;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivity;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.item.ItemUltimatelyBuyGetRequest;
import com.zalleren.android.request.item.ItemUltimatelyBuyGetRequest.UltimatelyBuy;
import com.zalleren.android.ui.activity.YouMayAlsoLikeActivity;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.ProductDetailFooter;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ProductDetailNewListFragment extends BaseWaterFallFragment<ProductInfo> {
	public String mProductID;
	public String mProductName;
	public String mTopCategoryId;
	public int mSupplierId;
	
	/**
	 * Holds one logged-in page while its favorites lookup is pending; it is cleared after the
	 * append on either outcome, and again in onDestroy.
	 */
	public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<ProductInfo>();
	/**
	 * Read only in initAdapter, so it must be set before the adapter is built.
	 */
	public boolean mDataFromBabyProductDetailPage = false;
	
	/**
	 * Tracking page label: "Product" when the host is ProductDetailWaterfallActivityV2 or
	 * YouMayAlsoLikeActivity, otherwise "Review Detail"; it stays empty until initAdapter runs.
	 */
	public String mPage = "";

	@Override
	public boolean isTrackable() {
		return true;
	}
	
	@Override
	public void initAdapter() {
		// The third argument is false only when hosted by YouMayAlsoLikeActivity.
		mAdapter = new WaterfallProductListAdapter(mContext, mDataList, !(mContext instanceof YouMayAlsoLikeActivity));
		((WaterfallProductListAdapter) mAdapter).setDataFromBabyProductDetailPage(mDataFromBabyProductDetailPage);
		mPage = (mContext instanceof ProductDetailWaterfallActivityV2 || mContext instanceof YouMayAlsoLikeActivity) ? "Product" : "Review Detail";
		((WaterfallProductListAdapter) mAdapter).setTrackPage(mPage);
		((WaterfallProductListAdapter) mAdapter).setTrackSection(mPage+"_You May Also Like");
	}
	
	@Override
	public void loadCache() {
	}

	@Override
	public void onPullRefresh(WaterfallPullRefreshListView listView) {
		// Pull-to-refresh only switches itself off here; nothing is reloaded.
		setListPullRefreshEnable(false);
	}

	@Override
	public void loadListData() {
		// The loading view appears only for the first page in YouMayAlsoLikeActivity; both request
		// callbacks hide it.
		if (mContext instanceof YouMayAlsoLikeActivity && mPageNum == 1) {
			showLoadingView();
		}
		
		setListRequestType(RequestType.TYPE_ITEM_ULTIMATELY_BUY_GET);
		
		ItemUltimatelyBuyGetRequest request = new ItemUltimatelyBuyGetRequest(this);
		// The result comes back through onRequestSuccess or onRequestError under
		// TYPE_ITEM_ULTIMATELY_BUY_GET.
		request.get(mProductID, mPageNum, mPageSize, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		mFavoriteSearchDataList.clear();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reapplies favorite changes made on other screens while this one was in the background.
		refreshFavoriteList();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setIsEnableImgPreLoad(false);
		this.initListView();
		this.mDisplayScrollToTopBtnCont = 12;
		// Tapping the footer's supplier area opens SupplierProductsActivity with type 2, using the
		// category and supplier given through the setters.
		this.mFooter.setOnSupplierProductLayoutListener(new ProductDetailFooter.OnSupplierProductLayoutListener() {
			
			@Override
			public void onClick() {
				Intent intent = new Intent(mContext, SupplierProductsActivity.class);
				intent.putExtra("type", 2);
				intent.putExtra("top_category_id", mTopCategoryId);
				intent.putExtra("supplier_id", mSupplierId);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}
	
	@Override
	public void onItemClick(PLA_AdapterView<?> adapterView, View view, int position, long id) {
		final ProductInfo p = mDataList.get(position);
		if (p != null) {
			Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
			// The host type picks the code, and ProductReferenceManager combines it with the
			// tapped position to build prm_code.
			String code = (mContext instanceof ProductDetailWaterfallActivityV2 || mContext instanceof YouMayAlsoLikeActivity) ? "-3.3.720." : "-3.55.720.";
			intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode(code, position));
			intent.putExtra("product_id", p.item_id);
			intent.putExtra("bundle_key_productinfo", p);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			// The logged price is the group-buying price when is_group_buying is set, otherwise
			// the sale price.
			TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", mPage,
					TrackDataManager.getInstance().generateProductTrackData(mPage, p.item_id, 
			    		p.item_name, p.mCategoryName, p.brand_name, null, position, mPage + "_" + "You May Also Like", TrackDataManager.ACTION.ACTION_CLICK),
					TrackDataManager.getInstance().generateProductLogData(p.item_id, 
			    		p.item_name, p.mCategoryName, p.brand_name, null, position, "" + (p.is_group_buying ? p.group_buying_price.doubleValue() : p.sale_price), 
			    		TrackDataManager.ACTION.ACTION_CLICK));
		}
	}
	
	@Override
	public void onRequestSuccess(RequestType requestType, Object response) {
		switch (requestType) {
			case TYPE_FAVORITES_SEARCH: {
				// The response is read as the set of favorited item IDs.
				HashSet<String> mFavoritesItemIds = (HashSet<String>) response;
				
				// A null or empty set leaves the flags as the server sent them, but the page is
				// still appended below.
				if (mFavoritesItemIds != null && mFavoritesItemIds.size() > 0) {
					Iterator<ProductInfo> it = mFavoriteSearchDataList.iterator();
					while(it.hasNext()) {
						ProductInfo product = it.next();
						if (mFavoritesItemIds.contains(product.item_id)) {
							product.is_favorited = true;
						} else {
							product.is_favorited = false;
						}
					}
				}
				// Held items appear only now, after the lookup, and are cleared so the next page
				// starts empty.
				appendDataList(mFavoriteSearchDataList);
				mFavoriteSearchDataList.clear();
			}
				break;
			case TYPE_ITEM_ULTIMATELY_BUY_GET: {
				hideLoadingView();
				if (response instanceof UltimatelyBuy) {
					setBottomFinallyBuyDatas((UltimatelyBuy) response);
				}
			}
				break;
		}
	}
	
	@Override
	public void onRequestError(RequestType requestType, Object error) {
		switch (requestType) {
			case TYPE_FAVORITES_SEARCH: {
				// On a failed lookup the held page is still appended with its existing flags, so
				// it is not lost.
				appendDataList(mFavoriteSearchDataList);
				mFavoriteSearchDataList.clear();
			}
				break;
			case TYPE_ITEM_ULTIMATELY_BUY_GET: {
				hideLoadingView();
				mLoading = false;
				// When the first page fails, the header text is hidden, listeners are told there
				// are no products, and paging stops.
				if (mPageNum == 1) {
					if (mHeaderViews != null && mHeaderViews.size() >= 2) {
						View mHeaderLayout = mHeaderViews.get(1);
						mHeaderLayout.findViewById(R.id.ultibuytext).setVisibility(View.GONE);
					}
					Intent intent = new Intent();
					intent.setAction("ACTION_NO_PRODUCTS");
			        BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
					mListView.hideLoadingMore();
					mNoMoreData = true;
					if (mContext instanceof YouMayAlsoLikeActivity) {
						showEndOfList();
					} else {
						onLoadFinished();
					}
				} else {
					// A later page failing in one of these three hosts ends the list; in any other
					// host the page counter is rolled back instead.
					if (mContext instanceof ProductDetailWaterfallActivityV2 || mContext instanceof YouMayAlsoLikeActivity ||
							mContext instanceof ReviewDetailAndWaterFallActivity) {
						if (mListView != null) {
							mListView.hideLoadingMore();
						}
						mNoMoreData = true;
						if (mContext instanceof YouMayAlsoLikeActivity) {
							showEndOfList();
						} else {
							onLoadFinished();
						}
					} else {
						if (mListView != null) {
							mListView.hideLoadingMore();
						}
						// Roll back the page so the failed page can be requested again
						--mPageNum;
					}
				}
			}
				break;
		}
	}

	/**
	 * A non-empty page on page 1 reveals the text in the second header view, and in the review
	 * host also broadcasts ACTION_HAVE_PRODUCTS, before the items reach addDataList. An empty or
	 * null page clears the list and broadcasts ACTION_NO_PRODUCTS on page 1, or ends the list on
	 * later pages.
	 */
	private void setBottomFinallyBuyDatas(UltimatelyBuy mData) {
		if (mData != null && mData.items != null && mData.items.size() > 0) {
			if (mPageNum == 1) {
				// The header text is touched only when there are at least two header views.
				if (mHeaderViews != null && mHeaderViews.size() >= 2) {
					View mHeaderLayout = mHeaderViews.get(1);
					mHeaderLayout.findViewById(R.id.ultibuytext).setVisibility(View.VISIBLE);
					if (mContext instanceof ReviewDetailAndWaterFallActivity) {
						Intent intent = new Intent();
						intent.setAction("ACTION_HAVE_PRODUCTS");
						BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
					}
				}
			}
			addDataList(mData.items);
		} else {
			if (mPageNum == 1) {
				mDataList.clear();
				mAdapter.notifyDataSetChanged();
				Intent intent = new Intent();
				intent.setAction("ACTION_NO_PRODUCTS");
				BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
				mListView.hideLoadingMore();
				mNoMoreData = true;
			} else {
				mNoMoreData = true;
				if (mContext instanceof YouMayAlsoLikeActivity) {
					showEndOfList();
				}
			}
			// Only this empty branch resets mLoading and calls onLoadFinished here.
			mLoading = false;
			onLoadFinished();
		}
	}
	
	private void addDataList(ArrayList<ProductInfo> mData) {
		if (mAdapter != null) {
			// Without an adapter the items are appended directly and their favorite flags are left
			// unmarked.
			if (AppUtil.isLogin(mContext)) {
				// Logged in: ask the server which items are favorites before appending
				mFavoriteSearchDataList.addAll(mData);
				// Builds a comma-joined ID list; items A, B and C give "A,B,C". The caller's size
				// check guarantees that get(0) exists.
				StringBuilder builder = new StringBuilder(mData.get(0).item_id);
				for (int i = 1; i < mData.size(); i++) {
					builder.append(",").append(mData.get(i).item_id);
				}
				FavoritesSearchRequest request = new FavoritesSearchRequest(this);
				request.get(builder.toString());
			} else {
				for (ProductInfo product: mData) {
					// Logged out, each item found in LocalFavorites is marked favorited and its
					// favorite_times goes up by one.
					product.is_favorited = LocalFavorites.getInstance().contains(product.item_id);
					if (product.is_favorited) {
						product.favorite_times++;
					}
				}
				appendDataList(mData);
			}
		} else {
			appendDataList(mData);
		}
	}
	
	private void refreshFavoriteList() {
		// With nothing shown there is nothing to reconcile.
		if (mDataList == null || mDataList.size() == 0) {
			return;
		}

		if (AppUtil.isLogin(mContext)) {
			// Logged in, a temporary add or remove is applied only when it changes the item's
			// state, so each count moves by at most one; the sets are then cleared so no change is
			// applied twice.
			HashSet<String> tmpAddSet = LocalFavorites.getInstance().getTmpAddFavoritesList();
			HashSet<String> tmpRemoveSet = LocalFavorites.getInstance().getTmpRemoveFavoritesList();

			for (ProductInfo pi : mDataList) {
				if (pi.is_favorited) {
					if (tmpRemoveSet.contains(pi.item_id)) {
						pi.is_favorited = false;
						pi.favorite_times--;
					}
				} else {
					if (tmpAddSet.contains(pi.item_id)) {
						pi.is_favorited = true;
						pi.favorite_times++;
					}
				}
			}

			LocalFavorites.getInstance().tmpClearAll();
		} else {
			// Logged out, the local map decides: an item missing from it is unfavorited, losing
			// one from its count if it was favorited, and an item present copies both the flag and
			// the count.
			ConcurrentHashMap<String, ProductInfo> map = LocalFavorites.getInstance().getFavoriteMap();
			for (ProductInfo info : mDataList) {
				// Null items and items without an ID are skipped.
				if (info != null && !TextUtils.isEmpty(info.item_id)) {
					ProductInfo p = map.get(info.item_id);
					if (p == null) {
						if (info.is_favorited) {
							info.is_favorited = false;
							info.favorite_times--;
						}
					} else {
						info.is_favorited = p.is_favorited;
						info.favorite_times = p.favorite_times;
					}
				}
			}
		}

		// A single notify redraws every changed item at once.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}
	
	public void setProductID(String mProductID) {
		this.mProductID = mProductID;
	}
	
	public int getYouMayAlsoLikeDataCount() {
		// Returns 0 when there is no list yet.
		if (mDataList != null) {
			return mDataList.size();
		}
		return 0;
	}
	
	@Override
	public void setSupplierId(int mSupplierId) {
		this.mSupplierId = mSupplierId;
	}
	
	public void setTopCategoryId(String mTopCategoryId) {
		this.mTopCategoryId = mTopCategoryId;
	}
	
	public void smoothScrollBy(int distance, int duration) {
		if (mListView != null) {			
			mListView.smoothScrollBy(distance, duration);
		}
	}
	
	public void smoothScrollToPosition(int position) {
		if (mListView != null) {			
			mListView.smoothScrollToPosition(position);
		}
	}
	
	public void smoothScrollToPositionTopMotion(int position) {
		if (mListView != null) {			
			mListView.smoothScrollToPositionTopMotion(position);
		}
	}
	
	public int getFirstVisiblePositionWithHeaderCount() {
		if (mListView != null) {
			return mListView.getFirstVisiblePositionWithHeaderCount();
		}
		return 0;
	}
	
	public void scrollToTopDirect() {
		if (mListView != null) {
			mListView.scrollToTopDirect();
		}
	}
	
	public void setProductName(String name) {
		this.mProductName = name;
	}

	public void setDataFromBabyProductDetailPage(boolean mDataFromBabyProductDetailPage) {
		this.mDataFromBabyProductDetailPage = mDataFromBabyProductDetailPage;
	}

	/** The supplier's products in the list footer are hidden. */
	public void hideSupplierProducts() {
		mListView.hideSupplierProducts(productDetailFooter);
	}

	/** The list footer shows the supplier's new products. */
	public void showNewSupplierProducts(ArrayList<ProductInfo> supplierProducts) {
		mListView.showNewSupplierProducts(productDetailFooter, supplierProducts);
	}
}
