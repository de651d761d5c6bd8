package com.zalleren.android.ui.fragment;

import app.text.PathStringHelpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.pay.repository.PayPalRepository;
import com.zalleren.android.business.pay.repository.PaymentRepository;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.network.coupon.RewardCouponService;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemShippingReachableGet;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.BaseGroupAdapter;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ToastUtil;

import shared.outline.helper.util.OutlinedHelpers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingCartFragmentV2 extends HomeBaseFragment implements View.OnClickListener,
      LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener,
      LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener {

   public LoadingInfoView mLoadingInfoView = null;
   public TextView mRightView = null; // nav right button
   public ImageView mLeftView = null; // nav back button (<)

   public View mNoResult = null;
   public boolean isLoadingMore = false;
   public int mCurPage = 1;

   public ProductInfo mAddToCartProductInfo = null;
   public boolean isFromSkuCustomer = false;
   public SkuContentNewProductView mSkuContentView = null;
   public Animation mSkuOutAnimation;
   public String mEdmKey;
   public int mAddToCartBtnType = 2;

   public ShoppingCartListAdapter mShoppingCartListAdapter = null;

   public BaseGroupAdapter<ProductInfo> mListViewAdapter = null;
   public FavRecommendFragment mFavRecommendFragment = null;
   public ArrayList<ProductInfo> mDataList = new ArrayList<ProductInfo>();
   public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<ProductInfo>();

   public LayoutInflater mInflater;
   public LinearLayout mFavRecommendHeader = null;
   public View mFooterView = null;
   public LinearLayout mCombineCartLayout;

   public View mEditArea = null;
   public View mTotalArea = null;
   public View mCheckoutArea = null;

   public boolean mIsEditMode = false;
   public HashSet<PartialCheckoutCartItem> mEditCheckedItem;

   public PartialCheckoutCartItem mCurrentItem = null; // long click on ListView item
   public int preCount = 1;

   public RelativeLayout totalContainer;
   public WaterfallPullRefreshListView mListView;
   public int mCartItemCount;
   public Gson mGson;
   public boolean mIsJupiterCheckout = false;
   public GlideImageLoader mImageLoader;

   public HashMap<String, String> itemsWithInvalidAttributes; // items with invalid attributes passed in when entering the cart
   public boolean mIsCombineCart = false; // check it is combined cart

   public String mCurrency = null; // customer's currency
   public View mRootView;
   public RelativeLayout mBrandRl;
   public Map<String, String> mSkuSelectNameValueMap = new HashMap<>();
   public List<String> mSkuSelectedNameKeyList = new ArrayList<>();
   public OverseaSkuItem mSkuItem;
   public PayPalRepository payPalRepository;
   public PaymentRepository paymentRepository;

   public TextView mYouMightAlsoLike;
   public Dialog mPopDialog;
   public TextView mTvCoupons;
   public boolean mCouponsAvailabe = false;

   @Override
   public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // PayPal checkout result
      if (requestCode == 10086) {
         hideLoading();
         if (resultCode == Activity.RESULT_CANCELED) {
            ToastUtil.showToast(mResources.getString(R.string.payment_canceled));
         } else if (resultCode == Activity.RESULT_OK) {
            fetchPaypalDetailInfo(data);
         }
      }
   }

   @Override
   public void onClick(View view) {
      int viewId = view.getId();
      switch (viewId) {
         case com.ador.android.R.id.rightbutton:
         case com.ador.android.R.id.right_tv:
            onRightButtonClick();
            break;
         case R.id.btn_cart_checkout:
            // Checkout and PayPal checkout both require a passing check of the selected items.
            // Passing true here, versus false for delete and favourites, selects the checkout
            // rules.
            if (verifySelectedItems(true)) {
               //checkout click
               TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart",
                     TrackDataManager.getInstance().generateCheckOutTrackData("checkout_click", mShoppingCartListAdapter.getDatas()),
                     TrackDataManager.getInstance().generateCheckOutLogData("checkout_click", mShoppingCartListAdapter.getDatas()));

               handleCheckout(false);
            }
            break;
         case R.id.btn_cart_paycheckout:
            if (!verifySelectedItems(true)) {
               return;
            }
            handleCheckout(true);
            trackPaypalCheckout(); //paypalCheckoutClick
            break;
         case R.id.add_to_cart_iv:
            // add the tagged product to cart
            resetAddToCartState();
            Object obj = view.getTag();
            if (obj != null) {
               ProductInfo info = (ProductInfo) obj;
               if (!TextUtils.isEmpty(info.item_id)) {
                  if (mSkuContentView != null) {
                     // The quantity is reset to 1 so a new product does not inherit the quantity
                     // of the previous selection.
                     mSkuContentView.setCurrentQty(1);
                  }
                  mAddToCartProductInfo = info;
                  mAddToCartProductInfo.mIsFromSkuEdit = false;
                  // The EDM key is "pref_edm_key_" followed by the item id. For example, item 123
                  // gives "pref_edm_key_123", and the same key is built again on resume.
                  mEdmKey = OutlinedHelpers.appendAndBuild(PathStringHelpers.newBuilderFrom("pref_edm_key_"), info.item_id);
                  ItemShippingReachableGet itemReachableGet = new ItemShippingReachableGet(this);
                  itemReachableGet.get(info.item_id, mEdmKey, "", true);
               }
            }
            break;
         case R.id.normal_add_cart_layout:
            addToCartDone();
            break;
         case R.id.tv_shopingcart_header_coupons:
            showUseCouponPopupWindow();
            break;
         case R.id.tv_cart_edit_delete:
            if (verifySelectedItems(false)) {
               showCartDeleteDialog(true);
            }
            break;
         case R.id.tv_cart_edit_favorites:
            if (verifySelectedItems(false)) {
               moveTofavorite();
            }
            break;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      mIsEditMode = false;
      mCurrentItem = null;
      mCartItemCount = 1;

      // When no currency is saved, "USD" is used, and onResume compares against this value.
      mCurrency = FileUtil.loadString("pref_currency");
      if (TextUtils.isEmpty(mCurrency)) {
         mCurrency = "USD";
      }

      GsonBuilder builder = new GsonBuilder();
      // This lets Gson write NaN and Infinity doubles instead of throwing on them.
      builder.serializeSpecialFloatingPointValues();
      mGson = builder.create();

      mIsJupiterCheckout = FileUtil.loadBoolean("feature_ab_jupiter_checkout", true);
      mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);

      RewardCouponService rewardCouponService = new RewardCouponService(this);
      rewardCouponService.get();
      // This registration is paired with the unregister in onDestroy, not onDestroyView, so events
      // still arrive while the view is gone. Handlers must therefore tolerate null views.
      EventBus.getDefault().register(this);
      payPalRepository = new PayPalRepository(this);
      paymentRepository = new PaymentRepository();
   }

   @Override
   @SuppressWarnings("deprecation")
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);

      mInflater = inflater;
      if (mContext instanceof RootActivity) {
         ((RootActivity) mContext).setFrgContentMarginTopTitleBarHeight();
         ((RootActivity) mContext).setFrgContentMarginBottomTabHeight();
      }
      View view = mInflater.inflate(R.layout.fragment_cart_v2, container, false);
      return view;
   }

   @Override
   public void onDestroy() {
      mDataList.clear();
      mFavoriteSearchDataList.clear();
      mCurPage = 1;
      mFooterView = null;
      mAddToCartProductInfo = null;
      mSkuItem = null;
      mSkuSelectedNameKeyList.clear();
      mSkuSelectNameValueMap.clear();
      mAddToCartBtnType = 2;
      if ((mFavRecommendFragment != null) && (mFavRecommendFragment.isAdded())) {
         getChildFragmentManager().beginTransaction().remove(mFavRecommendFragment).commitAllowingStateLoss();
      }
      mFavRecommendHeader = null;
      if (mSkuContentView != null) {
         // mSkuOutAnimation is assumed to be set whenever mSkuContentView is set. mRootView and
         // the activity below are likewise assumed non-null here.
         mSkuOutAnimation.setAnimationListener(null);
         mSkuContentView.setAnimation(null);
         mSkuContentView.releaseResource();
      }
      mRootView.setAnimation(null);
      ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
      if (null != rootView) {
         // mRootView is attached directly to the activity's content view, so it has to be removed
         // by hand or it would outlive the fragment.
         rootView.removeView(mRootView);
      }
      if (mListView != null) {
         mListView.releaseResource();
      }
      mListViewAdapter = null;
      mCurrency = null;
      // The fragment unregisters before super.onDestroy so that no bus event reaches a fragment
      // whose fields are already cleared.
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   @Override
   public void onDestroyView() {
      if (mPopDialog != null) {
         if (mPopDialog.isShowing()) {
            mPopDialog.dismiss();
         }
         mPopDialog = null;
      }

      // The edit selection is dropped with the view, so edit mode state must be rebuilt after
      // onCreateView.
      mEditCheckedItem = null;
      super.onDestroyView();
   }

   @Override
   public void onFailure(RequestType type, Object result) {
      hideLoading();
      // request types are matched by their ordinal
      switch (type.ordinal()) {
         case 57:
         case 143:
         case 144:
            hideLoading();
            break;
         case 61:
            if (mLoadingInfoView != null) {
               mLoadingInfoView.setVisibility(View.GONE);
            }
            if (isLoadingMore) {
               // When a load-more page fails, this rolls back the page number that onLoadMore
               // advanced, so the next attempt asks for the same page again. If the rollback lands
               // on page 1, the empty-result view is shown.
               mCurPage--;
            }
            isLoadingMore = false;
            if (mCurPage == 1) {
               if (mNoResult != null) {
                  mNoResult.setVisibility(View.VISIBLE);
               }
            }
            break;

         case 111:
            if (mYouMightAlsoLike != null) {
               mYouMightAlsoLike.setVisibility(View.GONE); // hide "You Might Also Like" header
            }
            break;
         case 94:
            if (mYouMightAlsoLike != null) {
               mYouMightAlsoLike.setVisibility(View.GONE); // hide "You Might Also Like" header
            }
            if (mListView != null) {
               mListView.setVisibility(View.GONE);
            }
            if (mLoadingInfoView != null) {
               mLoadingInfoView.showError(true);
            }
            break;
         case 96:
            if (mListView != null) {
               mListView.setVisibility(View.GONE);
            }
            if (mCurrentItem != null && mShoppingCartListAdapter != null) {
               // If the quantity change fails, the item goes back to the quantity it had before
               // the edit (preCount), so the list shows what the server still holds.
               mCurrentItem.item_qty = preCount;
               mShoppingCartListAdapter.notifyDataChange();
            }
            if (totalContainer != null) {
               totalContainer.setVisibility(View.GONE);
            }
            // Unlike most branches, this one calls mLoadingInfoView without a null check, so it
            // assumes the loading view has been bound.
            mLoadingInfoView.showError(true);
            break;
         case 187:
            hideLoading();
            if (result instanceof String) {
               String resultStr = (String) result;
               // The SKU error is recognised by matching this substring of the server's message
               // text. If the wording changes, the SKU view will not be marked.
               if (resultStr.contains("sku not found in our system")) {
                  OutlinedHelpers.markSkuNotFound(true, mSkuContentView);
               }
            }
            break;
         case 95:
            if (result != null && result instanceof String) {
               ToastUtil.showMessage(mContext, (String) result);
            }
            hideLoading();
            break;
         case 129:
            // When the favourites search fails, the list is redrawn from whatever was collected so
            // far, and then the buffer is emptied for the next search.
            refreshListData(mFavoriteSearchDataList);
            mFavoriteSearchDataList.clear();
            break;
         case 213:
            if (mBrandRl != null) {
               mBrandRl.setVisibility(View.GONE);
            }
            break;
         case 232:
            loadShopingCartList();
            break;
      }
   }

   @Override
   public boolean onItemLongClick(ViewGroup viewGroup, View view, int position, long id) {
      mCurrentItem = mShoppingCartListAdapter.getCartItem(position);
      // Subtotal free-gift lines still consume the long click, but no item menu opens for them.
      if (mCurrentItem != null && mCurrentItem.is_subtotal_free_gift) {
         return true;
      }
      showMenuListDialog();
      return true;
   }

   @Override
   public void onLoadMore() {
      // Guards against overlapping page requests. The page number is advanced before the request,
      // and onFailure rolls it back.
      if (isLoadingMore) {
         return;
      }
      isLoadingMore = true;
      mCurPage++;
      loadPendingOrderData();
   }

   @Override
   public boolean onLongClick(View v) {
      // The view's tag must hold the item position as an Integer. A missing tag fails on unboxing.
      int position = (Integer) v.getTag();
      mCurrentItem = mShoppingCartListAdapter.getCartItem(position);
      showMenuListDialog();
      return true;
   }

   @Subscribe
   public void onMessageEvent(BusEvent event) {
      if (event == null) {
         return;
      }
      String eventStr = event.getEventContent();
      if (TextUtils.isEmpty(eventStr)) {
         return;
      }
      switch (eventStr) {
         case "busevent_msg_refresh_favrecommendtitle":
            updateFavRecoomendTitle();
            break;
         case "busevent_msg_country_changed":
            onCountryChanged();
            break;
         case "busevent_msg_refresh_cart_coupon":
            requestCoupons();
            break;
         case "busevent_msg_show_vat_include":
            updateAmountText();
            break;
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      Bundle args = getArguments();
      if (args != null) {
         // This clears the one-shot combine-cart flag so a later resume does not show the
         // combined-cart layout again.
         args.putBoolean("combine_cart", false);
      }
   }

   @Override
   public void onRefresh() {
      loadData();
   }

   @Override
   public void onResume() {
      super.onResume();
      if (getActivity() instanceof RootActivity) {
         ((RootActivity) getActivity()).setmRootMockStatusBarBg(R.color.colorPrimary);
      }

      String newCurrency = FileUtil.loadString("pref_currency");
      showLoadPaypalExpress();
      refreshTvs();

      // When returning from the SKU picker, this skips every reload and state reset below, so the
      // pending add-to-cart selection survives. The flag is cleared at once, which means only the
      // first resume after the picker is skipped.
      if (isFromSkuCustomer) {
         isFromSkuCustomer = false;
         return;
      } else {
         // Button type 2 is the default, restored in onDestroy. With type 2, any leftover
         // add-to-cart product and SKU selection are dropped, so the branch below falls through to
         // a full reload.
         if (mAddToCartBtnType == 2) {
            mAddToCartProductInfo = null;
            mSkuItem = null;
            mSkuSelectedNameKeyList.clear();
            mSkuSelectNameValueMap.clear();
         }
         if (mSkuContentView != null && mAddToCartProductInfo != null) {
            mEdmKey = OutlinedHelpers.appendAndBuild(PathStringHelpers.newBuilderFrom("pref_edm_key_"), mAddToCartProductInfo.item_id);
            if (TextUtils.isEmpty(newCurrency)) {
               newCurrency = "USD";
            }

            // The lists are reloaded only when the saved currency differs from the one cached at
            // creation, ignoring case. An empty saved currency counts as "USD", the same default
            // onCreate uses.
            if (!TextUtils.isEmpty(newCurrency) && !TextUtils.isEmpty(mCurrency) && !mCurrency.equalsIgnoreCase(newCurrency)) {
               if (mShoppingCartListAdapter != null && mShoppingCartListAdapter.getCount() > 0) {
                  loadData();
                  refreshFavoriteList();
                  mListView.scrollToTopDirect();
               }
               if (mFavRecommendFragment != null) {
                  mFavRecommendFragment.loadListData(true);
                  // The cached currency is updated only when the recommend fragment exists.
                  // Without it, the mismatch stays and the reload repeats on every resume.
                  mCurrency = newCurrency;
               }
            }
         } else {
            Bundle args = getArguments();
            if (args != null) {
               // The arguments are read again on every full reload, so a combine-cart request
               // passed in by the caller takes effect here. onPause clears "combine_cart"
               // afterwards, so the combined layout is shown only on the first resume after it was
               // requested.
               itemsWithInvalidAttributes = (HashMap<String, String>) args.getSerializable("itemsWithInvalidAttributes");
               mIsCombineCart = args.getBoolean("combine_cart");
               if (mIsCombineCart) {
                  if (mCombineCartLayout != null) {
                     mCombineCartLayout.setVisibility(View.VISIBLE);
                  }
               }
            }
            loadData();
            refreshFavoriteList();
            mListView.scrollToTopDirect();
         }
      }

      JupiterLogUtil.getInstance().sendMsgJupiterLog("cart", "", "", "");
   }

   @Override
   public void onRightButtonClick() {
      // This toggles between edit and normal mode. Edit mode swaps the total and checkout bars for
      // the edit bar, and it hides the footer and, if present, the coupon entry.
      mIsEditMode = !mIsEditMode;
      if (mShoppingCartListAdapter != null) {
         mShoppingCartListAdapter.switchMode(mIsEditMode, true);
      }

      if (mIsEditMode) {
         if (mActionBarWrapper != null) {
            mActionBarWrapper.setRightButtonText(R.string.Done);
            mActionBarWrapper.setLeftButtonVisible(View.GONE);
         } else {
            mRightView.setText(R.string.Done);
            mLeftView.setVisibility(View.GONE);
         }
         mEditArea.setVisibility(View.VISIBLE);
         mTotalArea.setVisibility(View.GONE);
         mCheckoutArea.setVisibility(View.GONE);
         if (mFooterView != null) {
            mFooterView.setVisibility(View.GONE);
         }
         if (mCouponsAvailabe && mTvCoupons != null) {
            mTvCoupons.setVisibility(View.GONE);
         }
      } else {
         if (mActionBarWrapper != null) {
            mActionBarWrapper.setRightButtonText(R.string.Edit);
            // With the action bar wrapper, the left button stays hidden in both modes. Only the
            // fallback nav restores the back button.
            mActionBarWrapper.setLeftButtonVisible(View.GONE);
         } else {
            mRightView.setText(R.string.Edit);
            mLeftView.setVisibility(View.VISIBLE);
         }
         mEditArea.setVisibility(View.GONE);
         mTotalArea.setVisibility(View.VISIBLE);
         mCheckoutArea.setVisibility(View.VISIBLE);
         if (mFooterView != null) {
            mFooterView.setVisibility(View.VISIBLE);
         }
         if (mCouponsAvailabe && mTvCoupons != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
         }
      }
   }
}
