package com.zalleren.android.ui.fragment;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnedor.litbcore.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportOnClickListener;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.bean.GAEvent;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.PartialCheckoutCartItem;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.Promotion;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.ZeusSkuValidationRequest;
import com.zalleren.android.request.carts.CartTopTipsRequest;
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartUpdateRequest;
import com.zalleren.android.ui.adapter.BaseGroupAdapter;
import com.zalleren.android.ui.view.LitbNestListView;
import com.zalleren.android.ui.view.LitbToast;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.view.WheelPickerView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ShoppingCartUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shopping cart main
 *
 */
public class ShoppingCartFragmentV2 extends HomeBaseFragment implements
		View.OnClickListener, LoadingInfoView.RefreshListener, LightNavActionBarWrapper.IRightButtonClickListener,
		LitbNestListView.OnItemLongClickListener, View.OnLongClickListener, IOSListView.IOSListViewListener {

	public int mAddToCartBtnType = 2;

    public boolean mIsEditMode = false;

    public PartialCheckoutCartItem mCurrentItem = null;

	public int preCount = 1;
	public WaterfallPullRefreshListView mListView;
	public View mSkuPopShadowView;

	public TextView mFavRecommendTitle;

	public View mBottomView;
	public HashSet<PartialCheckoutCartItem> mEditCheckedItem;
	public OnlyMessagePopupWindow mOnlyMsgPopupWindow;
	public View mRootView;
	public PopupWindow mPopupPannel;

	public WheelPickerView<Integer> mCountPicker;

	public LoadingInfoView mLoadingInfoView = null;

	public RelativeLayout mAddToCartBtn;

	public TextView mTvTotalAmount = null;

	public View mNoResult = null;

	public String amountOriginalText = null;

	public int mSameEngineIdTime = 0;
    
	public int mUserEngineIdTime = 0;

	public ArrayList<Integer> mCurrentEngineIds;

	public ArrayList<ProductInfo> mDataList = new ArrayList<ProductInfo>();

	public BaseGroupAdapter<ProductInfo> mListViewAdapter;
	
	public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<ProductInfo>();

	public PartialCheckoutShoppingCartListBean mPartialCheckoutShoppingCartListBean;
	
	public LinearLayout mHeaderLayout;


	public FavRecommendFragment mFavRecommendFragment;
	
	public TextView tvShippingFeeHeaderView;

    private void showPreSaleDescription() {
        mOnlyMsgPopupWindow = new OnlyMessagePopupWindow(mActivity);
        mOnlyMsgPopupWindow.initGroupBuyGuideData(mActivity.getString(R.string.presaleDescription));
		mOnlyMsgPopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

	public SkuContentNewProductView mSkuContentView;
	public Animation mSkuOutAnimation;

	public boolean mIsBackAnimation = false;

	public Gson mGson;

	public ProductInfo mAddToCartProductInfo;

	public ZeusSkuValidationRequest mSkuValidationRequest;
	public Map<String, String> mSkuSelectNameValueMap = new HashMap<String, String>();
	public List<String> mSkuSelectedNameKeyList = new ArrayList<String>();

	public OverseaSkuItem mSkuItem;

	public LitbNestListView mLnlvCartItemListView;
	public ShoppingCartListAdapter mShoppingCartListAdapter;

	public TextView mYouMightAlsoLike;

	/**
	 * Builds the quantity choices qty_order_min..qty_order_max inclusive and preselects the
	 * current quantity. Example: min 1, max 5, qty 3 gives [1..5] with position 2 selected. If the
	 * quantity is outside the range, position 0 is used.
	 */
	private void showSelectShoppingCartCountPicker(View view) {
		if (mPopupPannel != null) {
			ArrayList<Integer> list = new ArrayList<Integer>(1);
			int initSelected = 0;
			for (int i = mCurrentItem.qty_order_min; i <= mCurrentItem.qty_order_max; i++) {
				list.add(Integer.valueOf(i));
				if (mCurrentItem.item_qty == i) {
					initSelected = list.size() - 1;
				}
			}
			mCountPicker.setmSelectedItemPosition(initSelected);
			mCountPicker.setData(list);
			mCountPicker.setTag(view);
			int[] location = new int[2];
			view.getLocationOnScreen(location);
			String language = FileUtil.loadString("pref_language");
			// For Arabic the panel is placed by absolute screen coordinates just below the view
			// instead of showAsDropDown.
			if ("ar".equals(language)) {
				int mHeight = view.getHeight();
				mPopupPannel.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + mHeight);
			} else {
				mPopupPannel.showAsDropDown(view, 0, 0);
			}
		}
	}

	private void showShippingFeeHeaderView(Promotion promotion) {
		if (promotion != null) {
			tvShippingFeeHeaderView.setVisibility(View.VISIBLE);

			// 设置文字
			tvShippingFeeHeaderView.setText(Html.fromHtml(promotion.getMessage()));
			tvShippingFeeHeaderView.setTag(R.id.clickTag,
			                               ReportUtils.INSTANCE.createFreeShipping("buy_more_tips"));

			// Only type 1 promotions get the icon. The go-arrow and click handler appear only
			// while the promotion is not yet valid, that is, while more must be bought.
			if (promotion.getType() == 1) {

				Drawable drawable = null;
				if (!promotion.getValid()) {
					drawable = mActivity.getResources().getDrawable(R.drawable.icon_go_arrow_new_home);
					tvShippingFeeHeaderView.setOnClickListener(new ReportOnClickListener() {
						@Override
						public void onClick(View view) {
							super.onClick(view);
							GAEvent gaEvent = new GAEvent();
							gaEvent.setScreenName("shopping cart");
							gaEvent.setEventCategory("free_shipping_click");
							gaEvent.setEventAction("free_shipping_click");
							gaEvent.setEventLabel("点击全场包邮凑单文案");
							Track.getSingleton().GAEventTrack(gaEvent);
							// scroll until the cart item list leaves the screen
							for (int i = 0; i < mHeaderLayout.getHeight(); ++i) {
								mListView.scrollBy(-i + 10);
								Rect rect = new Rect();
								if (!mLnlvCartItemListView.getGlobalVisibleRect(rect)) {
									Log.d("scrollBy", "" + i);
									break;
								}
							}
						}
					});
				} else {
					tvShippingFeeHeaderView.setOnClickListener(null);
				}
				// 设置图标
				tvShippingFeeHeaderView.setCompoundDrawablesRelativeWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.ic_shipping),
				                                                                        null,
				                                                                        drawable,
				                                                                        null);
			}
		} else {
			tvShippingFeeHeaderView.setVisibility(View.GONE);
		}
	}

    private void trackPaypalCheckout() {
        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart", TrackDataManager.getInstance().generateCheckOutTrackData("paypal_click", mShoppingCartListAdapter.getDatas()), 
                TrackDataManager.getInstance().generateCheckOutLogData("paypal_click", mShoppingCartListAdapter.getDatas()));
        TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Cart", 
                TrackDataManager.getInstance().generateCheckOutOptionTrackData(false, 2, "logged_in"), 
                TrackDataManager.getInstance().generateCheckOutOptionLogData(false, 2, "logged_in"), null);
        Track.getSingleton().GAScreenTrack(40, "add_payment_info");
        Track.getSingleton().sendFireBaseEvent("add_payment_info", new Bundle());
    }

	/**
	 * Guest results are appended right away. For logged-in users the rows are kept in
	 * mFavoriteSearchDataList until the favourites search returns.
	 */
	private void updateNewCartRecommend(ArrayList<ProductInfo>	mCartRecommends) {

		((IViewVisibility)mListViewAdapter).setReportable(true);
		if(AppUtil.isLogin(mActivity)) {
			if(mCartRecommends.size() > 0) {
				mFavoriteSearchDataList.addAll(mCartRecommends);
				StringBuilder idsStringBuilder = new StringBuilder(mCartRecommends.get(0).item_id);
				for (int i = 1; i < mCartRecommends.size(); i++) {
					idsStringBuilder.append(",").append(mCartRecommends.get(i).item_id);
				}
				new FavoritesSearchRequest(this).get(idsStringBuilder.toString());
			}
		} else {
			if (mCartRecommends.size() > 0) {
				for (ProductInfo guesslikeInfo : mCartRecommends) {
					guesslikeInfo.is_favorited = LocalFavorites.getInstance().contains(guesslikeInfo.item_id);
					if (guesslikeInfo.is_favorited) {
						guesslikeInfo.favorite_times ++;
					}
				}
			}
			updateListData(mCartRecommends);
		}
		
	}
	
	/**
	 * When save is true, a null or empty list stores "" first, but the Gson output written right
	 * after overwrites it. The later size() calls require a non-null list.
	 */
	private void updateBoughtTogether(ArrayList<ProductInfo> mCartRecommends, boolean save) {
		if (mCartRecommends == null || mCartRecommends.isEmpty()) {
			if (save) {
				FileUtil.saveString("pref_local_bought_together", "");
			}
			mYouMightAlsoLike.setVisibility(View.GONE);
		}
		if (save) {
			FileUtil.saveString("pref_local_bought_together", mGson.toJson(mCartRecommends));
		}
		// Logged-in users get favourite state from the server through one comma-joined id query,
		// for example "12,34,56". Guests use local favourites, and favorite_times is bumped for
		// each match.
		if (AppUtil.isLogin(mActivity)) {
			if(mCartRecommends.size() > 0) {
				mFavoriteSearchDataList.addAll(mCartRecommends);
				StringBuilder idsStringBuilder = new StringBuilder(mCartRecommends.get(0).item_id);
				for (int i = 1; i < mCartRecommends.size(); i++) {
					idsStringBuilder.append(",").append(mCartRecommends.get(i).item_id);
				}
				new FavoritesSearchRequest(this).get(idsStringBuilder.toString());
			}
		} else {
			if (mCartRecommends.size() > 0) {
				for (ProductInfo guesslikeInfo : mCartRecommends) {
					guesslikeInfo.is_favorited = LocalFavorites.getInstance().contains(guesslikeInfo.item_id);
					if (guesslikeInfo.is_favorited) {
						guesslikeInfo.favorite_times ++;
					}
				}
			}
		}
		// Reporting is turned off here, while the recommend path turns it on. refreshListData
		// replaces the list rather than appending to it.
		if (mListViewAdapter != null) {
			((IViewVisibility) mListViewAdapter).setReportable(false);
			refreshListData(mCartRecommends);
		}
	}

	/**
	 * Appends rows and shows the "you might also like" header once there is any data. A null list,
	 * a null backing list or a null adapter does nothing.
	 */
	private void updateListData(ArrayList<ProductInfo> newList) {

		if (newList == null || mDataList == null || mListViewAdapter == null) {
			return;
		}

		mDataList.addAll(newList);
		mListViewAdapter.notifyDataSetChanged();

		if(mDataList.size() > 0) {
			mYouMightAlsoLike.setVisibility(View.VISIBLE);
		}
	}

	private void updateFavRecoomendTitle(){
		if(mFavRecommendFragment!=null){
			String recommendStr = mContext.getString(mFavRecommendFragment.getIsFavorite()?R.string.Favorites:R.string.You_might_also_like);
			mFavRecommendTitle.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(recommendStr)){
				mFavRecommendTitle.setText(recommendStr);
			}
		}
	}

	public void loadShopingCartList() {
		// The from-cart flag is 1 only when there is no preorder id (0), and 0 otherwise.
		int preOrderId = ShoppingCartUtil.getPreorderId();
		if(preOrderId==0){
			ShoppingCartUtil.setFromCart(1);
		}else {
			ShoppingCartUtil.setFromCart(0);
		}
		new ZeusCartstoreGetRequest(this).get(ShoppingCartUtil.getPreorderId(),"1",true);
	}

	public void loadTopTips(){
		new CartTopTipsRequest(this).get();
	}

	public void loadData() {
        if(mLoadingInfoView!=null){
			try {
				String previousDataJsonStr = FileUtil.loadString(mActivity, "pref_local_shoppingcart_list_json");
                PartialCheckoutShoppingCartListBean previousData = null;
				if(AppUtil.isEmptyString(previousDataJsonStr)) {
                    previousData = new PartialCheckoutShoppingCartListBean();
                } else {
					Type type = new TypeToken<PartialCheckoutShoppingCartListBean>(){}.getType();
					previousData = mGson.fromJson(previousDataJsonStr, type);
                }
                // Both an empty cache and "no cached file" (an empty bean) render at once when the
                // global cart count is "0". Otherwise the loading view is shown until the network
                // response arrives.
                if (previousData !=null && previousData.cart_items.size() > 0 || Constants.CART_COUNT.equalsIgnoreCase("0")) {
                    refreshItemList(previousData, false);
                } else {
                    mLoadingInfoView.setVisibility(View.VISIBLE);
                    mLoadingInfoView.showLoading();
                    mListView.setVisibility(View.GONE);
                }
				previousDataJsonStr = FileUtil.loadString(mActivity, "pref_local_bought_together");
				if(!AppUtil.isEmptyString(previousDataJsonStr)) {
					Type type = new TypeToken<ArrayList<ProductInfo>>(){}.getType();
					updateBoughtTogether(
							mGson.<ArrayList<ProductInfo>>fromJson(previousDataJsonStr, type),
							false);
				}
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
            // These run even after a JsonSyntaxException, so the list is always made visible
            // before the network refresh.
            mListView.setVisibility(View.VISIBLE);
            mNoResult.setVisibility(View.GONE);
        }
		// Cache rendering is only a preview. The server cart and top tips are always requested
		// afterwards, even when mLoadingInfoView is null.
		loadShopingCartList();
		loadTopTips();
	}

	/**
	 * The VAT tip is prefixed, and everything after the first ':' is coloured red. If there is no
	 * ':', indexOf gives -1 and the whole text is coloured.
	 */
	private void updateAmountText() {
		LogUtils.i("LITB_VAT", "购物车文字更新了.... " + AppUtil.isShowVatIncluded());
		String   amount = amountOriginalText;
		String disc=getVATTips();
		amount=disc+amount;
		SpannableStringBuilder builder = new SpannableStringBuilder(
				amount);
		builder.setSpan(
				new ForegroundColorSpan(mContext.getColor(R.color.littlered)), amount.indexOf(":") + 1,
				amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvTotalAmount.setText(builder);
	}

	/**
	 * Recommendation engine choice. A stored user override in "pref_recommend_pr_type" (any value
	 * above -1) is returned for two calls, then cleared to -1 and the counter reset. After that
	 * the id rotates through the cached array "pref_engineid_array". A negative stored index
	 * disables recommendations and the method returns -1.
	 */
	public int getCurrentEngineId() {
		int engineId = FileUtil.loadInt("pref_recommend_pr_type");
		if (engineId > -1) {
			mUserEngineIdTime ++;
			if (mUserEngineIdTime <= 2) {
				return engineId;
			} else {
				FileUtil.saveInt("pref_recommend_pr_type", -1);
				mUserEngineIdTime = 0;
			}
		}
		int index = FileUtil.loadInt("pref_engineid_index");
		if (index < 0) {
			mSameEngineIdTime = 0;
			return -1;
		}
		// Only parse the cached JSON array once. A parse failure leaves the list null or partly
		// filled, and the next check below then returns -1.
		if (mCurrentEngineIds == null || mCurrentEngineIds.isEmpty()) {
			String cachedEngineIds = FileUtil.loadString("pref_engineid_array");
			if (!TextUtils.isEmpty(cachedEngineIds)) {
				try {
					JSONArray jsonArr = new JSONArray(cachedEngineIds);
					mCurrentEngineIds = new ArrayList<Integer>();
					for (int i = 0; i < jsonArr.length(); i++) {
						mCurrentEngineIds.add(Integer.valueOf(jsonArr.getInt(i)));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		if (mCurrentEngineIds == null || mCurrentEngineIds.isEmpty()) {
			return -1;
		}
		// Each engine id is reused for two calls before the index advances. On the third call and
		// every later one the index moves forward once per call, because mSameEngineIdTime is not
		// reset here. Example: with index 0 the calls return ids[0], ids[0], ids[1], ids[2], and
		// so on.
		mSameEngineIdTime ++;
		if (mSameEngineIdTime > 2) {
			index ++;
		}
		// The index wraps to 0 past the end of the array. The saved value is always inside the
		// current array's bounds, even if the cached array has shrunk.
		if (index >= mCurrentEngineIds.size()) {
			index = 0;
		}
		FileUtil.saveInt("pref_engineid_index", index);
		return mCurrentEngineIds.get(index);
	}

	/**
	 * count is a delta added to the current quantity. The old quantity is also sent alongside the
	 * target.
	 */
	private void updateShopingCart(int count, PartialCheckoutCartItem item) {
        showLoading();
        ShoppingCartUtil.reSetUnPreorderId(0);
		int aimCount = item.item_qty + count;
		new ShopingCartUpdateRequest(this).get(item.checked, true, item.cart_item_key, aimCount, item.item_qty, null);
	}

	/**
	 * No request is sent when the picked value equals preCount.
	 */
	private void updateShoppingCartCount(PartialCheckoutCartItem item,int value){
		if(value!=preCount){
            showLoading();
            ShoppingCartUtil.reSetUnPreorderId(0);
			new ShopingCartUpdateRequest(this).get(item.checked, true, item.cart_item_key, value, item.item_qty, null);
		}
	}

    /**
     * The network check runs first and shows the slow-internet text. The same toast is then reused
     * for the "select at least one" message. In edit mode without the network check, the
     * edit-selection set decides the result; otherwise at least one checked cart item is needed.
     */
    private boolean verifySelectedItems(boolean checkInternet) {
        LitbToast toast = LitbToast.makeText(getActivity(), ShoppingCartFragmentV2.this.mContext.getString(R.string.internet_slow_tip), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
        if (checkInternet && AppUtil.isNetworkAvailable(getActivity()) == false) {
            toast.show();
            return false;
        }
        toast.setText(mContext.getString(R.string.select_at_least_one_item));
        if (mIsEditMode && checkInternet == false) {
            if (mEditCheckedItem == null || mEditCheckedItem.isEmpty()) {
                toast.show();
                return false;
            } else {
                return true;
            }
        }
        boolean hasSelectedItems = false;
        if (mPartialCheckoutShoppingCartListBean != null
                && mPartialCheckoutShoppingCartListBean.cart_items != null
                && !mPartialCheckoutShoppingCartListBean.cart_items.isEmpty()) {
            for (PartialCheckoutCartItem item : mPartialCheckoutShoppingCartListBean.cart_items) {
                if (item != null && item.checked == true) {
                    hasSelectedItems = true;
                }
            }
        }
        if (!hasSelectedItems) {
            toast.show();
        }
        return hasSelectedItems;
    }

	/**
	 * Validation runs only once every SKU is chosen. A pending request is cancelled before it is
	 * reused, so only the latest selection gets a response.
	 */
	public void checkSkuValidationAndPrice() {
		if (!allSkusSelected()) {
			return;
		}

		if (mSkuValidationRequest != null) {
			HttpManager.getInstance().cancelAll(mSkuValidationRequest);
		} else {
			mSkuValidationRequest = new ZeusSkuValidationRequest(this);
		}

		String skuValue = mSkuContentView.getUpdateSkuValue();
		if (!TextUtils.isEmpty(skuValue)) {
			mSkuValidationRequest.mIsEdittingShoppingCartSku = false;
			mSkuValidationRequest.get(mAddToCartProductInfo.item_id, skuValue);
		}
	}

	/**
	 * A "select" SKU counts as chosen when it has a value id or custom text. Any other mode needs
	 * non-blank typed text. A missing view or a product with no SKU returns false.
	 */
	public boolean allSkusSelected() {
		if (mSkuContentView == null || mSkuContentView.isNoSku()) {
			return false;
		}
		ArrayList<SkuContentAbsView.SelectSku> list = mSkuContentView.getSelectedSku();
		for (int i = 0; i < list.size(); i++) {
			SkuContentAbsView.SelectSku selectSku = list.get(i);
			if (selectSku.skuMod.equals("select")) {
				if (selectSku.valueId == null && TextUtils.isEmpty(selectSku.customSku)) {
					return false;
				}
			} else {
				if (TextUtils.isEmpty(selectSku.editText.getText().toString().trim())) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Does nothing if already hidden. Otherwise it restores the add-to-cart button state, runs the
	 * exit and fade animations, and clears all SKU selection state.
	 */
	public void hidePopUpSkuView() {
		if(mSkuContentView.getVisibility() == View.GONE){
			return;
		}
		mAddToCartBtn.setClickable(true);
		mAddToCartBtn.setEnabled(true);
		mIsBackAnimation = true;
		mAddToCartBtnType = 2;
		mSkuContentView.startAnimation(mSkuOutAnimation);
		AlphaAnimation ani = new AlphaAnimation(1.0f, 0.0f);
		ani.setInterpolator(new AccelerateInterpolator());
		ani.setDuration(300);
		mSkuPopShadowView.startAnimation(ani);
		mRootView.startAnimation(ani);
		mAddToCartProductInfo = null;
		mSkuItem = null;
		mSkuSelectedNameKeyList.clear();
		mSkuSelectNameValueMap.clear();
		mAddToCartBtn.setVisibility(View.INVISIBLE);
	}

	public boolean ismIsEditMode() {
		return mIsEditMode;
	}
}
