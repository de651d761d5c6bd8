package com.zalleren.android.ui.fragment;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.FreeGift;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.ProductReviewPhotoRequest;
import com.zalleren.android.request.category.CategoriesNewArrivalsZeusRequest;
import com.zalleren.android.request.category.CategoriesPathRequest;
import com.zalleren.android.request.favorite.FavoriteIsMyRequest;
import com.zalleren.android.request.item.ItemGetRequest;
import com.zalleren.android.request.item.ItemGroupBuyInfoByIDRequest;
import com.zalleren.android.request.item.ItemGroupBuyInfoRequest;
import com.zalleren.android.request.item.ItemKeyFeatureZeusRequest;
import com.zalleren.android.request.item.ItemQAsGetRequest;
import com.zalleren.android.request.item.ItemReviewsGetRequest;
import com.zalleren.android.request.item.ItemSpecificationZeusRequest;
import com.zalleren.android.request.item.ItemUltimatelyBuyGetRequest;
import com.zalleren.android.request.item.ItemsOverseaSkuGet;
import com.zalleren.android.request.item.ProductDetailsZeusRequest;
import com.zalleren.android.ui.adapter.BabyDetailTopImgPagerAdapter;
import com.zalleren.android.ui.adapter.GiftListAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.FavoriteIndexView;
import com.zalleren.android.ui.view.TBLayout;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.EndTime;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LocalFavorites;

import java.util.ArrayList;

public class ProductDetailABSlideFragment extends BaseFragment implements
		TBLayout.OnPullListener, TBLayout.OnPageChangedListener, CustomScrollView.OnScrollViewListener {
	public int mSelectedGroupId = 0;

	public int mTopImgWidth;

	public String mProductID = "";
	public String mRecommendId = "";


	public WebView mWebView;

	public String mEdmKey;

	public LinearLayout mSelectAttrsLayout;

	public TextView mAddToCartTv;
	public ImageView mAddCart;

	public BabyDetailTopImgPagerAdapter mTopImgPagerAdapter;
	public FavoriteIndexView mTopImgFavIndexView;
	public TextView mName;
	public LightningCountingView mEndTimeText;
	public TextView mOriginalPrice;
	public TextView mOriginalPriceOff;
	public LinearLayout mEdmPriceView;
	public TextView mEdmPrice;
	public TextView mSpecialPrice;
	public RatingBar mRatingBar;
	public TextView mRatingCount;
	public ViewGroup mScrollCurrView;
	public ViewGroup mScrollNextView;

	public int pageSize = 12;
	public int currentPage;

	public boolean mIsFreeGiftEmpty = true;
	public InbuiltListView mFreeGiftList;
	public LinearLayout mFreeGiftLayout;
	public GiftListAdapter mGiftListAdapter;
	public View mShipOneDay;
	public RelativeLayout mCountdownLayout;
	public TextView mCountdownHour;
	public TextView mCountdownMin;
	public TextView mCountdownSec;
	public TextView mNumOfBought;
	public TextView mNumOfRemain;
	public TextView mBought;
	public TextView mRemaining;
	public boolean isLightningSale = false;
	public EndTime.CountdownBean mBeans;

	// 产品信息
	public ProductInfo mProductInfo;

	public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;

	public WebViewClient mWebViewClient;
	public WebChromeClient mWebChromeClient;
	public AdapterView.OnItemClickListener mOnGiftListItemClickListener;

	private void initWebView() {
		mWebView.setWebViewClient(mWebViewClient);
		mWebView.setWebChromeClient(mWebChromeClient);
		mWebView.clearHistory();
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAllowFileAccess(true);
		// Pages are always fetched from the network, while DOM storage and the app cache stay
		// enabled.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAppCacheEnabled(true);
		webSettings.setSavePassword(false);
		if(Build.VERSION.SDK_INT < 19) {
			// Before API 19 the WebView needs an explicit database path for web database storage
			// to work.
			webSettings.setDatabasePath("/data/data/" + getActivity().getPackageName() + "/databases/");
		}
		if(Build.VERSION.SDK_INT >= 19
				&& (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0){
			WebView.setWebContentsDebuggingEnabled(true);
		}
	}

	/**
	 * 回调viewpage的滑动不变的alpha动画
	 *
	 * @param position       右边的下标位置
	 * @param positionOffset 保持不变的alpha值
	 * @param pixel          滑动的坐标
	 */
	private void onViewPageScrollAlphaAnimation(int position, float positionOffset, int pixel) {
		float alpha = 0.0f;
		// A zero offset means the pager is at rest, so nothing is faded and the cached views are
		// left untouched.
		if (positionOffset != 0.0f && mTopImgPagerAdapter != null) {
			// Bottom layouts are looked up once and kept in fields, so later scroll callbacks
			// reuse them; they stay set until something else clears them.
			if (mScrollCurrView == null) {
				mScrollCurrView = mTopImgPagerAdapter.getUserBottomLayoutForIndex(position);
			}
			if (mScrollNextView == null) {
				mScrollNextView = mTopImgPagerAdapter.getUserBottomLayoutForIndex(position + 1);
			}

			if (mScrollCurrView != null && mScrollNextView != null) {
				int viewPageHalfWidth = mTopImgWidth / 3;
				if (pixel > viewPageHalfWidth) {
					// Fade starts only after the drag passes one third of the page width and
					// reaches 1 at a full page width. For example, with width 900 and pixel 600:
					// threshold 300, alpha = (600-300)/(900-300) = 0.5.
					alpha = (float) (pixel - viewPageHalfWidth) / (float) (mTopImgWidth - viewPageHalfWidth);
				}
				alphaAnimationView(alpha, mScrollNextView);
				// The current page's bottom layout gets the complement, so the two layouts always
				// fade in opposite directions and their alphas sum to 1.
				alphaAnimationView(1.0f - alpha, mScrollCurrView);
			}
		}
	}

	/*
	 *请求数据
	 *
	 */


	private void loadProductDetails() {//产品描述
		// Each load method sends one request with this fragment as the callback target; results
		// arrive asynchronously through it.
		new ProductDetailsZeusRequest(this).get(mProductID);
	}

	private void loadNewArrival(String id) {//New Arrivals

		new CategoriesNewArrivalsZeusRequest(this).get(id);
	}

	private void loadUltimatelyBuyList() {//猜你喜欢

		new ItemUltimatelyBuyGetRequest(this).get(mProductID, currentPage, pageSize, false);
	}



	private void loadUserProductPhotos() {
		new ProductReviewPhotoRequest(this).get(mProductID);
	}


	private void loadBabyDetail() {//产品信息
		new ItemGetRequest(this).get(mProductID, mEdmKey, mRecommendId);
	}


	private void loadKeyFeature() {//关键特征
		new ItemKeyFeatureZeusRequest(this).get(mProductID);
	}

	private void loadSpecifications() {//规格参数
		new ItemSpecificationZeusRequest(this).get(mProductID);
	}

	private void loadQas() {//最佳提问
		// Requests page 1 with two entries, enough for the preview section.
		new ItemQAsGetRequest(this).get(mProductID, 1, 2);
	}

	private void loadCategoryPath(String categoryId) {
		new CategoriesPathRequest(this).get(categoryId);
	}

	private void loadProcessingTime(String countryCode) {

		// Uses the loaded item id rather than mProductID, so product info must be loaded before
		// this is called.
		new ItemsOverseaSkuGet(this).get(mProductInfo.item_id, countryCode);
	}

	private void loadBabyReviews() {//最佳评论
		new ItemReviewsGetRequest(this).get(mProductID, 1, 2);
	}

	private void loadFavoriteStatus() {
		if (AppUtil.isLogin(mActivity)) {
			new FavoriteIsMyRequest(this).get(mProductID);
		} else {
			if (LocalFavorites.getInstance().get(mProductID) != null) {
				// Logged-out users keep favourites locally, so the server count does not include
				// this one; one is added here to match what the user sees.
				mProductInfo.favorite_times = mProductInfo.favorite_times + 1;
				mProductInfo.is_favorited = true;
			} else {
				mProductInfo.is_favorited = false;
			}
			// Passing false makes the favourite view get true for its third argument, as the flag
			// is inverted there.
			setFavoriteStatus(false);
		}
	}

	private void loadGroupBuyingListInfo() {
		// A null group id asks for the full group-buy list rather than a single group.
		new ItemGroupBuyInfoRequest(this).get(mProductID, null);
	}

	private void loadGroupBuyInfoById() {
		new ItemGroupBuyInfoByIDRequest(this).get(mProductID, String.valueOf(mSelectedGroupId));
	}

	private void setBabyDetailInfo() {//设置产品信息
		// With either part missing the plain name is shown without the " #id" suffix, avoiding
		// output like "name #" or "null #id".
		if (TextUtils.isEmpty(mProductInfo.item_name) ||
				TextUtils.isEmpty(mProductInfo.item_id)) {
			mName.setText(mProductInfo.item_name);
		} else {
			String temp = mProductInfo.item_name + " #" + mProductInfo.item_id;
			if ("ar".equals(FileUtil.loadString("pref_language"))) {
				// Prefixing a right-to-left mark makes the mixed Arabic/Latin title lay out from
				// the right when the saved language is Arabic.
				temp = "\u200F" + temp;
			}
			SpannableStringBuilder style = new SpannableStringBuilder(temp);
			// The id is searched in the final string, so the mark prefix shifts the index. If the
			// item name itself contains the id text, the first match is coloured instead.
			int startIndex = temp.indexOf(mProductInfo.item_id);
			// The span starts one character early to include the '#' before the id; requiring a
			// positive index keeps startIndex - 1 from going negative.
			if (startIndex > 0) {
				int color = mActivity.getResources().getColor(R.color.dividecolor);
				style.setSpan(new ForegroundColorSpan(color), startIndex - 1,
						temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置编号部分的文字颜色
			}
			mName.setText(style);
		}
		setPrice();//设置产品价格
		setReviewInfo();
		setFreeGift();
		setTopImgFlowView();
		setSpecialPromotionsInfo();
	}

	private void setFreeGift() {//赠品信息
		ArrayList<FreeGift> gifts = mProductInfo.free_gifts;
		if (gifts != null && gifts.size() > 0) {
			mGiftListAdapter = new GiftListAdapter(mProductInfo.free_gifts, mActivity, mProductInfo.currency);
			mFreeGiftList.setAdapter(mGiftListAdapter);
			mFreeGiftList.setOnItemClickListener(mOnGiftListItemClickListener);
			mFreeGiftLayout.setVisibility(View.VISIBLE);
			mIsFreeGiftEmpty = false;
		} else {
			mFreeGiftLayout.setVisibility(View.GONE);
			mIsFreeGiftEmpty = true;
		}
	}



	private void setPrice() {//设置价格
		if (null == mProductInfo) {
			return;
		} else {
			// An empty currency is forced to "" so a null never turns into the text "null" next to
			// the price.
			if (TextUtils.isEmpty(mProductInfo.currency)) {
				mProductInfo.currency = "";//避免$null
			}
		}
		CountryExtKt.textSymbolLeftPrice(mSpecialPrice, mProductInfo.currency, mProductInfo.sale_price);// 特价/团购价/闪购价
		// A discount of zero or less hides the original price, the "off" label and the banner
		// together.
		if (mProductInfo.discount <= 0) {//折扣
			mOriginalPrice.setVisibility(View.GONE);// 原始价/非闪购
			mOriginalPriceOff.setVisibility(View.GONE);//off

			mShipOneDay.setVisibility(View.GONE);
		} else {
			// The one-day shipping banner and countdown only show for a live discount that is
			// neither a lightning sale nor a group buy; an expired timestamp leaves the banner's
			// visibility as it was.
			if (mProductInfo.discount_end_timestamp != null && Long.valueOf(mProductInfo.discount_end_timestamp) - System.currentTimeMillis() > 0 &&
					!mProductInfo.isShowProductInfo() && !mProductInfo.is_group_buying) {
				mShipOneDay.setVisibility(View.VISIBLE);
				// The counter starts one second in the past so the first tick already shows
				// elapsed time; the end timestamp is parsed from a string and is in milliseconds.
				mEndTimeText.setCountingSeconds(System.currentTimeMillis() - 1000,
						Long.valueOf(mProductInfo.discount_end_timestamp));
			}

			CountryExtKt.textSymbolLeftPrice(mOriginalPrice, mProductInfo.currency, mProductInfo.original_price);
			mOriginalPrice.setVisibility(View.VISIBLE);
			mOriginalPriceOff.setVisibility(View.VISIBLE);
			mOriginalPriceOff.setText("  " + mProductInfo.discount + "% " + mContext.getString(R.string.OFF) + "");
		}

		// The server can send the literal text "null" or "(null)" for a missing EDM price, so both
		// are treated as empty.
		if (!TextUtils.isEmpty(mProductInfo.edm_price) && !"null".equalsIgnoreCase(mProductInfo.edm_price)
				&& !"(null)".equalsIgnoreCase(mProductInfo.edm_price)) {
			mEdmPriceView.setVisibility(View.VISIBLE);
			CountryExtKt.textSymbolLeftPrice(mEdmPrice, mProductInfo.currency, mProductInfo.edm_price);
		} else {
			// Without a valid EDM price the stored EDM key for this item is cleared, so later
			// loads stop sending a key that no longer applies.
			FileUtil.clearValue("pref_edm_key_" + mProductInfo.item_id);
		}
	}

	private void setReviewInfo() {
		// A rating of zero or less leaves the bar's existing value in place instead of resetting
		// it.
		if (mProductInfo.review_rating > 0) {
			mRatingBar.setRating(mProductInfo.review_rating);
		}
		if (mProductInfo.review_count > 0) {
			mRatingCount.setVisibility(View.VISIBLE);
			mRatingCount.setText("(" + mProductInfo.review_count + ")");
		} else {
			mRatingCount.setVisibility(View.GONE);
		}
	}





	private void setFavoriteStatus(boolean recordUA) {
		if (mProductInfo == null)
			return;

		if (mTopImgFavIndexView != null) {
			mTopImgFavIndexView.changeButtonStatus(mProductInfo.is_favorited, mProductInfo.favorite_times, !recordUA);
		}
	}

	private void setLightingLogoStatus() {
		if (null == mProductInfo) {
			return;
		}

		if (mProductInfo.isShowProductInfo() && !mProductInfo.is_group_buying) {
			mTitleBarAlphaChangeListener.onLightningSaleVisibleListener(true);
		} else {
			mTitleBarAlphaChangeListener.onLightningSaleVisibleListener(false);
		}
	}

	private void setBuyCarStatus() {//设置闪购信息
		if (null == mProductInfo) {
			return;
		}
		if (mProductInfo.isShowProductInfo() &&
				!mProductInfo.is_group_buying) {
			isLightningSale = true;
			Resources res = getResources();
			mCountdownLayout.setVisibility(View.VISIBLE);
			ArrayList<TextView> countDownViewList = new ArrayList<TextView>();
			countDownViewList.add(mCountdownHour);
			countDownViewList.add(mCountdownMin);
			countDownViewList.add(mCountdownSec);
			mNumOfBought.setText(mProductInfo.lightningSaleBought + "");
			mNumOfRemain.setText(mProductInfo.lightningSaleRemain + "");
			mBought.setText(res.getString(R.string.bought) + ",");
			mRemaining.setText(res.getString(R.string.Remaining) + "!");
			EndTime endTime = new EndTime();
			mBeans = endTime.new CountdownBean();
			mBeans.setIsTimeTvs(true);
			mBeans.setSeconds(EndTime.getDiffTime(Long
					.parseLong(mProductInfo.lightningSaleEndTime)));
			mBeans.setTimeTvs(countDownViewList);
			// A new handler is made on each call; removeMessages only clears messages on this
			// handler, so earlier countdown handlers keep running.
			Handler mHandler = endTime.new MyHandler(mBeans);
			Message message = mHandler.obtainMessage(1);
			mHandler.removeMessages(1);
			// The first tick is posted one second out, and each tick is handled by the EndTime
			// handler working on mBeans.
			mHandler.sendMessageDelayed(message, 1000);
			// Version 2 lightning sales show "Buy Now" with a lightning icon; other versions keep
			// the normal add-to-cart label.
			if (mProductInfo.lightningSaleVersion == 2) {
				Drawable drawable = res.getDrawable(R.drawable.lightning);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());

				mAddToCartTv.setText(R.string.Buy_Now);// "立即抢购"
				mAddToCartTv.setCompoundDrawables(drawable, null, null, null);// 为添加到购物车
				// 设置左侧的图片
				mSelectAttrsLayout.setClickable(true);// 为添加到购物车
				mAddCart.setClickable(true);
			} else {
				mAddToCartTv.setText(R.string.AddToCart);
				mSelectAttrsLayout.setClickable(true);// 为添加到购物车
				mAddCart.setClickable(true);
			}

		} else if ("onsale".equals(mProductInfo.item_status)) {
			mAddToCartTv.setText(R.string.AddToCart);
			mSelectAttrsLayout.setClickable(true);// 为添加到购物车
			mAddCart.setClickable(true);
		} else if ("outofstock"
				.equals(mProductInfo.item_status)) {
			mAddToCartTv.setText(R.string.OutOfStock);
			mAddCart.setClickable(false);
			mSelectAttrsLayout.setClickable(false);
		} else {
			mAddToCartTv.setText(mProductInfo.item_status);// 商品状态
			mAddCart.setClickable(false);
			mSelectAttrsLayout.setClickable(false);
		}

	}

	public static void callOnViewPageScrollAlphaAnimation(
			ProductDetailABSlideFragment fragment, int position, float positionOffset, int pixel) {
		fragment.onViewPageScrollAlphaAnimation(position, positionOffset, pixel);
	}

	public static void callAlphaAnimationView(ProductDetailABSlideFragment fragment, float alpha, View view) {
		fragment.alphaAnimationView(alpha, view);
	}

	public static void callLoadQas(ProductDetailABSlideFragment fragment) {
		fragment.loadQas();
	}

	public static void callHideContentView(ProductDetailABSlideFragment fragment) {
		fragment.hideContentView();
	}

	public static void callLoadBabyDetail(ProductDetailABSlideFragment fragment) {
		fragment.loadBabyDetail();
	}

	public static void callLoadBabyReviews(ProductDetailABSlideFragment fragment) {
		fragment.loadBabyReviews();
	}

	public static void callLoadProductDetails(ProductDetailABSlideFragment fragment) {
		fragment.loadProductDetails();
	}

	public static void callLoadUserProductPhotos(ProductDetailABSlideFragment fragment) {
		fragment.loadUserProductPhotos();
	}

	/**
	 * 显示团购的详细信息
	 *
	 * @param selectedGroupId 当前选中的团购ID
	 */
	public static void callShowGroupDetailPopupWindow(
			ProductDetailABSlideFragment fragment, int selectedGroupId) {
		fragment.showGroupDetailPopupWindow(selectedGroupId);
	}

	public static void callLoadProcessingTime(ProductDetailABSlideFragment fragment, String countryCode) {
		fragment.loadProcessingTime(countryCode);
	}

	public static void refreshCartIcon(String shopCartCount, TextView mCartCount) {//购物车数量提示
		if (TextUtils.isEmpty(shopCartCount)
				|| !TextUtils.isDigitsOnly(shopCartCount)) {
			if (mCartCount != null) {
				mCartCount.setText("");
				mCartCount.setVisibility(View.GONE);
			}
		} else {
			int cartNum = Integer.parseInt(shopCartCount);
			if (cartNum > 0) {
				if (mCartCount != null) {
					mCartCount.setText(shopCartCount);
					mCartCount.setVisibility(View.VISIBLE);
				}
			} else {
				if (mCartCount != null) {
					mCartCount.setText("");
					mCartCount.setVisibility(View.GONE);
				}
			}
		}
	}
}
