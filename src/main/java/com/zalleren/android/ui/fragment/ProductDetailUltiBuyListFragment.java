/*
 * Shows a paged waterfall list of products related to one product, and keeps each item's favorite
 * flag and count in step with the user's favorites. loadListData sends the page request, and
 * onRequestSuccess passes the result to setBottomFinallyBuyDatas. That method handles empty pages
 * itself and hands non-empty pages to addDataList. For logged-in users, addDataList first sends a
 * favorites search; the page waits in mFavoriteSearchDataList until that search succeeds or fails,
 * and either outcome fills the list. onResume reapplies favorite changes made elsewhere, and an
 * item click opens its detail page and records a click event.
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
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.ProductDetailFooter;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ProductReferenceManager;

import common.shared.util.helper.MessageBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public class ProductDetailUltiBuyListFragment extends BaseWaterFallFragment<ProductInfo> {
  /**
   * Product whose related items loadListData requests; it has to be set through setProductID
   * before the first load.
   */
  public String mProductID;
  public String mProductName;
  public String mTopCategoryId;
  /**
   * Supplier and top category are only read when the footer's supplier layout is clicked, where
   * they become extras for the supplier page.
   */
  public int mSupplierId;

  public String prmForYouMayAlsoLike = "-3.3.720.";
  public String prmForReviewDetail = "-3.55.720.";

  /**
   * Buffer for a page waiting on a favorites search. addDataList fills it, and both the success
   * and failure of TYPE_FAVORITES_SEARCH empty it after filling the list.
   */
  public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<ProductInfo>();
  /**
   * Read only in createAdapter, so it must be set before the adapter is built to have any effect.
   */
  public boolean mDataFromBabyProductDetailPage = false;

  @Override
  public void loadCache() {

  }

  @Override
  public void loadListData() {
    setListRequestType(RequestType.TYPE_ITEM_ULTIMATELY_BUY_GET);
    // Results come back through onRequestSuccess or onRequestFailed as
    // TYPE_ITEM_ULTIMATELY_BUY_GET, paged by the shared mPage and mPageSize.
    new ItemUltimatelyBuyGetRequest(this).get(mProductID, mPage, mPageSize, false);
  }

  @Override
  public void onListPullRefresh(WaterfallPullRefreshListView refreshView) {
    // A pull turns pull-to-refresh off instead of reloading, so the list only grows by paging.
    setListPullRefreshEnable(false);
  }

  @Override
  public void createAdapter() {
    // The adapter is built over mDataList, so later changes to those items appear after
    // notifyDataSetChanged.
    mAdapter = new WaterfallProductListAdapter(mContext, mDataList);
    ((WaterfallProductListAdapter) mAdapter).setDataFromBabyProductDetailPage(mDataFromBabyProductDetailPage);
    ((WaterfallProductListAdapter) mAdapter).setTrackPage("Product");
    ((WaterfallProductListAdapter) mAdapter)
        .setTrackSection("Product_You May Also Like");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    // Drops any page still waiting for a favorites search result.
    mFavoriteSearchDataList.clear();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Favorites can change while another screen is in front, so every resume reapplies them to the
    // loaded items.
    refreshFavoriteList();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setIsEnableImgPreLoad(false);
    setupViews();
    mDisplayScrollToTopBtnCont = 12;
    mFooter.setOnSupplierProductLayoutListener(new ProductDetailFooter.OnSupplierProductLayoutListener() {

      @Override
      public void onClick() {
        // The supplier page receives the category and supplier given through setTopCategoryId and
        // setSupplierId.
        Intent intent = new Intent(mContext, SupplierProductsActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("top_category_id", mTopCategoryId);
        intent.putExtra("supplier_id", mSupplierId);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }
    });
  }

  /**
   * Expects a non-empty list, because the logged-in branch reads data.get(0); the only caller
   * passes data only after checking it is non-empty. With no adapter yet, items go to fillList
   * without favorite marking.
   */
  private void addDataList(ArrayList<ProductInfo> data) {
    if (null != mAdapter) {
      if (AppUtil.isLogin(mContext)) {
        // Logged-in users: fetch the server-side favorite state before filling the list
        mFavoriteSearchDataList.addAll(data);
        // Joins the item IDs with commas, e.g. items a, b, c give "a,b,c".
        StringBuilder sb = new StringBuilder(data.get(0).item_id);
        for (int i = 1; i < data.size(); i++) {
          sb.append(",").append(data.get(i).item_id);
        }
        new FavoritesSearchRequest(this).get(sb.toString());
        // fillList is deferred until the favorites search answers, so the page is not added twice.
        return;
      } else {
        // Guests use local favorites. A liked item is flagged and its count is raised by one, e.g.
        // 5 becomes 6, so the local like is counted.
        boolean is_liked = false;
        for (ProductInfo productInfo : data) {
          is_liked = LocalFavorites.getInstance().contains(productInfo.item_id);
          productInfo.is_favorited = is_liked;
          if (is_liked) {
            productInfo.favorite_times++;
          }
        }
      }
    }
    fillList(data);
  }

  private void refreshFavoriteList() {
    // Nothing happens while the list is null or empty.
    if (null != mDataList && mDataList.size() != 0) {
      if (AppUtil.isLogin(mContext)) {
        // For logged-in users, the temporary add and remove sets hold changes since the last
        // refresh. Only items whose flag differs are touched, so a count moves by at most one. For
        // example, a favorited item in the remove set with count 6 becomes unflagged with count 5.
        HashSet<String> addFavorites = LocalFavorites.getInstance().getTmpAddFavoritesList();
        HashSet<String> removeFavorites = LocalFavorites.getInstance().getTmpRemoveFavoritesList();
        for (ProductInfo productInfo : mDataList) {
          if (productInfo.is_favorited) {
            if (removeFavorites.contains(productInfo.item_id)) {
              productInfo.is_favorited = false;
              productInfo.favorite_times--;
            }
          } else {
            if (addFavorites.contains(productInfo.item_id)) {
              productInfo.is_favorited = true;
              productInfo.favorite_times++;
            }
          }
        }
        // Clearing the sets after use keeps the same change from being applied on the next resume.
        LocalFavorites.getInstance().tmpClearAll();
      } else {
        // For guests, the local favorite map is the only source. A flagged item missing from the
        // map is unflagged and decremented, and an item found in the map copies its flag and
        // count. Null items and items with an empty id are skipped.
        ConcurrentHashMap<String, ProductInfo> data = LocalFavorites.getInstance().getFavoriteMap();
        ProductInfo productInfo = null;
        ProductInfo likedProduct = null;
        for (int i = 0; i < mDataList.size(); i++) {
          productInfo = mDataList.get(i);
          if (productInfo != null && !TextUtils.isEmpty(productInfo.item_id)) {
            likedProduct = data.get(productInfo.item_id);
            if (likedProduct == null) {
              if (productInfo.is_favorited) {
                productInfo.is_favorited = false;
                productInfo.favorite_times--;
              }
              continue;
            } else {
              productInfo.is_favorited = likedProduct.is_favorited;
              productInfo.favorite_times = likedProduct.favorite_times;
            }
          }
        }
      }
      if (null != mAdapter) {
        mAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onRequestSuccess(RequestType type, Object requestData) {

    switch (type) {
    case TYPE_ITEM_ULTIMATELY_BUY_GET:
      // Any other payload type is ignored.
      if (requestData instanceof ItemUltimatelyBuyGetRequest.UltimatelyBuy) {
        setBottomFinallyBuyDatas((ItemUltimatelyBuyGetRequest.UltimatelyBuy) requestData);
      }
      break;
    case TYPE_FAVORITES_SEARCH:
      // The search returns the set of favorited IDs. A null or empty set leaves every flag as it
      // came with the page, rather than clearing them.
      HashSet<String> ids = (HashSet<String>) requestData;
      if (null != ids && ids.size() > 0) {
        for (ProductInfo productInfo : mFavoriteSearchDataList) {
          productInfo.is_favorited = ids.contains(productInfo.item_id);
        }
      }
      fillList(mFavoriteSearchDataList);
      mFavoriteSearchDataList.clear();
      break;
    default:
      break;
    }
  }

  @Override
  public void onRequestFailed(RequestType type, Object errorMessage) {

    switch (type) {
    case TYPE_ITEM_ULTIMATELY_BUY_GET:
      // On a failed first page, the header text is hidden, listeners are told there are no
      // products, and the list is marked finished.
      mIsLoading = false;
      if (mPage == 1) {
        // The "ultibuytext" view lives in the second header, so it is looked up only when at least
        // two headers exist.
        if (null != mHeaderViews && mHeaderViews.size() >= 2) {
          View youAlsoLikeText = mHeaderViews.get(1).findViewById(R.id.ultibuytext);
          youAlsoLikeText.setVisibility(View.GONE);
        }
        Intent intent = MessageBuilder.createIntent("ACTION_NO_PRODUCTS");
        BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
        if (null != mListView) {
          mListView.hideLoadingMore();
        }
        mIsLoadFinished = true;
        onDataLoaded();
      } else {
        // On later pages inside these two activities, failure ends the list. Elsewhere, mPage
        // steps back one, e.g. from 3 to 2, so it again names the last page that loaded.
        if ((mContext instanceof ProductDetailWaterfallActivityV2)
            || mContext instanceof ReviewDetailAndWaterFallActivity) {
          if (null != mListView) {
            mListView.hideLoadingMore();
          }
          mIsLoadFinished = true;
          if (mContext instanceof ReviewDetailAndWaterFallActivity) {
            onLoadEmpty();
          } else {
            onDataLoaded();
          }
        } else {
          if (null != mListView) {
            mListView.hideLoadingMore();
          }
          --mPage;
        }
      }
      break;
    case TYPE_FAVORITES_SEARCH:
      // On failure, the waiting page is still shown, with the favorite flags it arrived with.
      fillList(mFavoriteSearchDataList);
      mFavoriteSearchDataList.clear();
      break;
    default:
      break;
    }
  }

  private void setBottomFinallyBuyDatas(ItemUltimatelyBuyGetRequest.UltimatelyBuy data) {
    // An empty or missing result on page 1 clears the list and broadcasts ACTION_NO_PRODUCTS. On a
    // later page it only marks the list finished, and inside ReviewDetailAndWaterFallActivity it
    // also calls onLoadEmpty.
    if (data == null || data.items == null || data.items.size() <= 0) {
      if (mPage == 1) {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();

        Intent intent = new Intent();
        intent.setAction("ACTION_NO_PRODUCTS");
        BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);

        if (null != mListView) {
          mListView.hideLoadingMore();
        }
        mIsLoadFinished = true;

      } else {
        mIsLoadFinished = true;

        if (mContext instanceof ReviewDetailAndWaterFallActivity) {
          onLoadEmpty();
        }
      }
    } else {
      // The first non-empty page shows the header text, and inside
      // ReviewDetailAndWaterFallActivity it also broadcasts ACTION_HAVE_PRODUCTS.
      if (mPage == 1) {
        if (null != mHeaderViews && mHeaderViews.size() >= 2) {
          View youAlsoLikeText = mHeaderViews.get(1).findViewById(R.id.ultibuytext);
          youAlsoLikeText.setVisibility(View.VISIBLE);
          if (mContext instanceof ReviewDetailAndWaterFallActivity) {
            Intent intent = MessageBuilder.createIntent("ACTION_HAVE_PRODUCTS");
            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
          }
        }
      }
      addDataList(data.items);
      // Returns so the loading reset below runs only for empty results.
      return;
    }
    mIsLoading = false;
    // ReviewDetailAndWaterFallActivity skips onDataLoaded here; on a later empty page it has
    // already received onLoadEmpty.
    if (!(mContext instanceof ReviewDetailAndWaterFallActivity)) {
      onDataLoaded();
    }
  }

  @Override
  public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
    ProductInfo productInfo = mDataList.get(position);
    if (null != productInfo) {
      final Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
      String prm = "-3.3.720.";
      // The code passed on depends on the hosting activity, and ProductReferenceManager combines
      // it with the clicked position.
      if (mContext instanceof ProductDetailWaterfallActivityV2) {
        prm = "-3.3.720.";
      } else {
        prm = "-3.55.720.";
      }
      prm = ProductReferenceManager.getInstance().getPagePrmCode(prm, position);
      intent.putExtra("prm_code", prm);
      intent.putExtra("product_id", productInfo.item_id);
      intent.putExtra("bundle_key_productinfo", productInfo);
      startActivity(intent);
      getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      // Records the click with its position and price; group-buying items report their group price
      // instead of the sale price.
      TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement",
          "Product",
          TrackDataManager.getInstance().generateProductTrackData("Product", productInfo.item_id,
              productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, position,
              "Product_You May Also Like", TrackDataManager.ACTION.ACTION_CLICK),
          TrackDataManager.getInstance().generateProductLogData(productInfo.item_id, productInfo.item_name,
              productInfo.mCategoryName, productInfo.brand_name, null, position,
              MessageBuilder.appendToString(new StringBuilder(),
                  productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue()
                      : productInfo.sale_price, ""), TrackDataManager.ACTION.ACTION_CLICK));

    }
  }

  public void setTopCategoryId(String topCategoryId) {
    this.mTopCategoryId = topCategoryId;
  }

  @Override
  public void setSupplierId(int supplierId) {
    this.mSupplierId = supplierId;
  }

  public void scrollToTopDirect() {
    if (null != mListView) {
      mListView.scrollToTopDirect();
    }
  }

  /**
   * Returns 0 before the list view exists.
   */
  public int getFirstVisiblePositionWithHeaderCount() {
    return mListView != null ? mListView.getFirstVisiblePositionWithHeaderCount() : 0;
  }

  public void smoothScrollBy(int distance, int deation) {
    if (null != mListView) {
      mListView.smoothScrollBy(distance, deation);
    }
  }

  /**
   * Number of loaded related items, or 0 while the list is null.
   */
  public int getYouMayAlsoLikeDataCount() {
    return mDataList != null ? mDataList.size() : 0;
  }

  public void smoothScrollToPositionTopMotion(int position) {
    if (null != mListView) {
      mListView.smoothScrollToPositionTopMotion(position);
    }
  }

  public void smoothScrollToPosition(int position) {
    if (null != mListView) {
      mListView.smoothScrollToPosition(position);
    }
  }

  public void setProductID(String productID) {
    this.mProductID = productID;
  }

  public void setProductName(String productName) {
    mProductName = productName;
  }

  public void setDataFromBabyProductDetailPage(boolean dataFromBabyProductDetailPage) {
    this.mDataFromBabyProductDetailPage = dataFromBabyProductDetailPage;
  }

}
