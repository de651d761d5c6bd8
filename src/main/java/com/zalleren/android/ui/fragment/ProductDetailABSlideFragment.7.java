package com.zalleren.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.adapter.BabyDetailTopImgPagerAdapter;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.FavoriteIndexView;
import com.zalleren.android.ui.view.SkuContentView;
import com.zalleren.android.ui.view.TBLayout;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;

/**
 * Product detail page with a sliding header/footer layout.
 */
public class ProductDetailABSlideFragment extends BaseFragment implements TBLayout.OnPullListener,
		TBLayout.OnPageChangedListener, CustomScrollView.OnScrollViewListener {

	/**
	 * Argument keys read in onCreate. Callers must use the same strings when building the bundle.
	 */
	public static final String RECOMMEND_ID = "recommend_id";
	private static final String PRODUCT_ID = "product_id";
	private static final String END_TIME = "end_time";
	private static final String EDM_KEY = "pref_edm_key_";

	@Override
	public void onPageChanged(int screen) {
		switch (screen) {
		case 11: // header screen
			Log.d("tag", "SCREEN_HEADER");
			break;
		case 12: // footer screen
			Log.d("tag", "SCREEN_FOOTER");
			break;
		default:
			break;
		}
	}

	public ArrayList<Integer> likeList = new ArrayList<Integer>();

	public LayoutInflater mInflater;

	public RelativeLayout mTopImgs;
	public SkuContentView mSkuContentView;
	public View mRootView;
	public Animation mSkuOutAnimation;
	public String mProductID = "";
	public String mEndtimes;
	public ProductInfo mProductInfo;
	public Action mViewAction;

	public String mRecommendId = "";

	public GlideImageLoader mImageLoader;
	public GoogleApiClient mClient;
	public CustomDialog mGroupBuyGuideDialog;
	public GroupBuyGuidePopupWindow mGroupDetailPopupWindow;
	public TypedArray mRandomResArray;

	public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;
	
	public interface OnTitleBarAlphaChangeListener {
		 void onAlphaChangeListener(float alpha);
		 void onLightningSaleListener(float alpha);
		 void onLightningSaleVisibleListener(boolean isVisible);
	}
	
	public int mScreenWidth;
	public int mScreenHeight;
	public String mEdmKey;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			mProductID = bundle.getString(PRODUCT_ID);
			mRecommendId = bundle.getString(RECOMMEND_ID);
			mEndtimes = bundle.getString(END_TIME);
			// The key is the prefix plus the product id. It stays null when the fragment has no
			// arguments.
			mEdmKey = EDM_KEY + mProductID;
		}

		mScreenWidth = AppUtil.getScreenWidth();
		mScreenHeight = AppUtil.getScreenHeight();

		// Paging starts at 1.
		currentPage = 1;

		mImageLoader = new GlideImageLoader(mContext);

		mRandomResArray = mContext.getResources().obtainTypedArray(R.array.group_buy_default_header_bg_array);

		mClient = new GoogleApiClient.Builder(mContext).addApi(AppIndex.API).build();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mInflater = inflater;

		try {
			// If inflation fails, the activity is finished and this method returns null.
			mRootView = inflater.inflate(R.layout.product_detail_fragment_ab_slide, container, false);
		} catch (InflateException e) {
			getActivity().finish();
		}
		if (mRootView != null) {
			initView(mRootView);
		}

		// Requests are sent only on the first view creation. A recreated view with loaded product
		// info keeps its data.
		if (mProductInfo == null) {
			loadBabyDetail();
			loadBabyReviews();
			loadProductDetails();
			loadQas();
			loadUserProductPhotos();
			// The loading view is shown after the requests are sent, and hiding it depends on the
			// response flags.
			showLoadingView();
		}

		return mRootView;
	}

	public BroadcastReceiver mRefreshReceiver;

	@Override
	public void onDestroy() {
		BoxApplication.getLocalBroadcastManager().unregisterReceiver(mRefreshReceiver);

		if (likeList != null) {
			likeList.clear();
		}

		if (mProductPhotoList != null) {
			mProductPhotoList.clear();
			mProductPhotoList = null;
		}

		if (mGroupBuyGuideDialog != null) {
			mGroupBuyGuideDialog.dismiss();
			mGroupBuyGuideDialog = null;
		}

		if (mGroupDetailPopupWindow != null) {
			mGroupDetailPopupWindow.dismiss();
			mGroupDetailPopupWindow = null;
		}

		if (mTopImgPagerAdapter != null) {
			mTopImgPagerAdapter.clearResource();
			mTopImgPagerAdapter = null;
		}

		if (mSkuContentView != null) {
			// mSkuOutAnimation is assumed non-null whenever mSkuContentView is set.
			mSkuOutAnimation.setAnimationListener(null);
			mSkuContentView.setAnimation(null);
			mSkuContentView.releaseResource();
		}

		if (null != mWebView) {
			mWebView.setVisibility(View.GONE);
			WebView wb = mWebView;
			// CookieManager is process-wide, so this clears cookies for every WebView in the app,
			// not only this one.
			CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(mContext);
			cookieSyncManager.startSync();
			CookieManager.getInstance().removeAllCookie();
			cookieSyncManager.stopSync();
			if (wb != null) {
				wb.stopLoading();
				wb.clearFormData();
				wb.clearAnimation();
				wb.clearDisappearingChildren();
				wb.clearHistory();
				wb.destroyDrawingCache();
				// The WebView is detached from its parent before destroy, because destroy requires
				// that it is no longer attached.
				mSlidePageFooterContent.removeView(wb);
				wb.removeAllViews();
			}

			// Destroy is delayed by the zoom controls timeout, so pending zoom control callbacks
			// run before the WebView is torn down.
			final long delayTime = ViewConfiguration.getZoomControlsTimeout();

			mWebView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mWebView != null) {
						mWebView.destroy();
					}
				}
			}, delayTime);

		}

		if (null != mRootView) {
			ViewTreeObserver vto = mRootView.getViewTreeObserver();
			// An observer that is no longer alive throws on removal, so the listener is removed
			// only while it is alive.
			if (null != vto && vto.isAlive()) {
				vto.removeOnGlobalLayoutListener(mGlobalLayoutListener);
			}
		}

		mGlobalLayoutListener = null;
		mRefreshReceiver = null;
		super.onDestroy();

		System.gc();
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();

	}

	public ArrayList<BabyReview> mReviewDataList;

	@Override
	public void onFailure(RequestType requestType, Object result) {
		// Cases switch on the enum ordinal, so reordering RequestType changes which branch runs.
		switch (requestType.ordinal()) {
		case 40:
			mIsDetailSuccessResponse = false;
			mIsFreeGiftEmpty = true;
			hideLoadingView();
			if (result != null && result instanceof String) {
				String errorMsg = (String) result;
				// An "Item not found" message shows a dialog whose OK button closes the activity.
				// The return skips the error view and the photo reset below.
				if (errorMsg.indexOf("Item not found in our system") != -1) {
					AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
					builder.setDialogMessage(errorMsg);
					builder.setPositiveBut(mContext.getResources().getString(R.string.OK), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (getActivity() != null) {
								getActivity().finish();
								getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
							}
						}
					});
					builder.create(false).show();
					return;
				}
			}
			if (mProductPhotoList != null) {
				mProductPhotoList.clear();
			}
			mIsProductPhotoDataLoaded = false;
			showErrorView();
			break;
		case 133:
		case 136:
			mIsSpecificationsResponse = true;
			mKeyFeatureLayout .setVisibility(View.GONE);
			mSpecificationsLayout.setVisibility(View.GONE);
			mSizeChartLayout.setVisibility(View.GONE);
			// The loading view is hidden only once all six response flags are true. Photo, key
			// feature and product detail flags start true, so by default this waits on detail,
			// review and specifications.
			if (mIsDetailSuccessResponse && mIsProductPhotoSuccessResponse && mIsReviewResponse
					&& mIsSpecificationsResponse&&mIsKeyFeatureRponse && mIsProductDetailLoaded) {
				hideLoadingView();
			}
			break;
		case 137:		
			mIsKeyFeatureRponse = true;
			mKeyFeatureLayout .setVisibility(View.GONE);
			if (mIsDetailSuccessResponse && mIsProductPhotoSuccessResponse && mIsReviewResponse
					&& mIsSpecificationsResponse&&mIsKeyFeatureRponse && mIsProductDetailLoaded) {
				hideLoadingView();
			}
			break;
		case 150:
			mIsProductPhotoSuccessResponse = true;
			// The page counter is set only after the detail request has succeeded. It always
			// starts at page 1 of the photo list size.
			if (mIsDetailSuccessResponse) {
				if (mProductPhotoList != null) {
					mTopImgPageNum.setText(String.format(mContext.getResources().getString(R.string.current_page_num), 1,
							mProductPhotoList.size()));
					mTopImgFavIndexView.setVisibility(View.VISIBLE);
					mTopImgFavIndexView.setIndexTextView(String.format(
							mContext.getResources().getString(R.string.current_page_num), 1, mProductPhotoList.size()));
				}

				if (mIsDetailSuccessResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse
						&& mIsReviewResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
					hideLoadingView();
				}
			}
			break;
		case 50:
			mQALayout.setVisibility(View.GONE);
			break;
		case 44: {
			mIsReviewResponse = true;
			if (mReviewDataList == null) {
				mReviewLayout.setVisibility(View.GONE);
			}

			if (mIsDetailSuccessResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse
					&& mIsReviewResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
				hideLoadingView();
			}
			break;
		}
		case 53: {
			if (result != null && result instanceof String) {
				int reviewId;
				// likeList is a queue of review indexes, one per like request. Each failure takes
				// the oldest entry, and that entry must be a valid index into mReviewDataList.
				if (likeList.size() > 0) {
					reviewId = likeList.get(0).intValue();
					likeList.remove(0);
					// An empty network type string is treated as no connection.
					if (AppUtil.getNetWorkType().equalsIgnoreCase("")) {
						ToastUtil.showMessage(mContext, getString(R.string.pleaseCheckYourNetworkConnection));
					} else {
						boolean isLike = mReviewDataList.get(reviewId).isLike;
						if (isLike) {
							ToastUtil.showMessage(mContext, getString(R.string.youLikedItAlready));
						} else {
							ToastUtil.showMessage(mContext, getString(R.string.pleaseCheckYourNetworkConnection));
						}
					}
				}
			}
			break;
		}

		case 95: {
			if (result != null && result instanceof String) {
				ToastUtil.showMessage(mContext, (String) result);
			}
			hideLoadingView();
			break;
		}
		case 78:
			setFavoriteStatus(false);
			break;
		case 77: {
			// This branch updates the local favorites store and the favorite count, so
			// mProductInfo must already be loaded.
			LocalFavorites.getInstance().add(mProductID, mProductInfo);
			mProductInfo.is_favorited = true;
			mProductInfo.favorite_times = mProductInfo.favorite_times + 1;
			setFavoriteStatus(false);
			break;
		}
		case 79: {
			LocalFavorites.getInstance().remove(mProductID);
			mProductInfo.is_favorited = false;
			mProductInfo.favorite_times = mProductInfo.favorite_times - 1;
			setFavoriteStatus(false);
			break;
		}
		case 187: {
			hideLoadingView();
			if (result != null && result instanceof String) {
				String errorMsg = (String) result;
				// A "sku not found" dialog only closes itself and keeps the page open. The return
				// skips the error view.
				if (errorMsg.indexOf("sku not found in our system") != -1) {
					AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
					builder.setDialogMessage(errorMsg);
					builder.setPositiveBut(mContext.getResources().getString(R.string.OK), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
					builder.create(false).show();
					return;
				}
			}
			showErrorView();
			break;
		}
		case 188:
			Toast.makeText(mContext, "Sorry,you failed in lightning sale", Toast.LENGTH_LONG).show();
			break;
		case 189:
			Toast.makeText(mContext, "Pleast try again later.", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads Q&A and reviews only after product info exists, so the first resume does not
		// repeat the requests from onCreateView.
		if (mProductInfo != null) {
			loadQas();
			loadBabyReviews();
		}
	}

	/**
	 * Title bar alpha rises from 0 to 1 over the first dip_size_300px scrolled past a threshold,
	 * which is the image height minus that same dimension minus the title bar height. With a
	 * 1000px image, a 300px dimension and a 100px title bar, the threshold is 600, so t = 750
	 * gives 150 / 300 = 0.5.
	 */
	@Override
	public void onScrollChanged(CustomScrollView who, int l, int t, int oldl, int oldt) {
		/*
		 * There is a title bar and image position relationship, we should first
		 * that the height of the image layout to calculate the change rate
		 * according to the scale of y
		 */

		/* custom sale */

		final float topImgH1 = mTopImgs.getHeight();

		final float topImgYReference1 = topImgH1 - mContext.getResources().getDimension(R.dimen.dip_size_300px);
		final int totalHeight1 = (int) (topImgYReference1 - mContext.getResources().getDimension(R.dimen.title_bar_height));

		/* lightning sale */

		final float topImgH2 = mTopImgs.getHeight();

		// The lightning sale threshold also subtracts dip_size_670px and dip_size_140px, so its
		// fade starts higher than the title bar fade but still ramps over dip_size_300px.
		final float topImgYReference2 = topImgH2 - mContext.getResources().getDimension(R.dimen.dip_size_670px);
		final float lightningSaleHeight = topImgYReference2 - mContext.getResources().getDimension(R.dimen.dip_size_140px);
		final int totalHeight2 = (int) (lightningSaleHeight - mContext.getResources().getDimension(R.dimen.title_bar_height));

		float alpha1 = 0f;

		float alpha2 = 0f;

		if (t >= totalHeight1) {
             
			// calculate the value of alpha can not exceed 1.0
			int alphaHeight1 = totalHeight1 > 0 ? (t - totalHeight1) : 0;

			// The divisor is cast to int, so a fractional pixel dimension is truncated before
			// dividing.
			float scaleAlpha1 = (float) alphaHeight1 / (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);

			// Clamps the ratio to the range 0 to 1, because t keeps growing past the ramp.
			if (scaleAlpha1 > 1.0f) {
				alpha1 = 1.0f;
			} else if (scaleAlpha1 < 0f) {
				alpha1 = 0f;
			} else {
				alpha1 = scaleAlpha1;
			}

			if(null != mTitleBarAlphaChangeListener){
				mTitleBarAlphaChangeListener.onAlphaChangeListener(alpha1);
			}

		} else {

			alpha1 = 0f;

			if(null != mTitleBarAlphaChangeListener){
				mTitleBarAlphaChangeListener.onAlphaChangeListener(alpha1);
			}
		}

		if (t >= totalHeight2) {

			// calculate the value of alpha can not exceed 1.0
			int alphaHeight2 = totalHeight2 > 0 ? (t - totalHeight2) : 0;

			float scaleAlpha2 = (float) alphaHeight2 / (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);

			if (scaleAlpha2 > 1.0f) {
				alpha2 = 1.0f;
			} else if (scaleAlpha2 < 0f) {
				alpha2 = 0f;
			} else {
				alpha2 = scaleAlpha2;
			}

			if(null != mTitleBarAlphaChangeListener){
				mTitleBarAlphaChangeListener.onLightningSaleListener(alpha2);
			}

		} else {

			alpha2 = 0f;

			if(null != mTitleBarAlphaChangeListener){
				mTitleBarAlphaChangeListener.onLightningSaleListener(alpha2);
			}
		}

		if (mTopImgs != null) {
			// Moves the header images down by half the scroll offset, so they scroll at half speed
			// for a parallax effect.
			ViewCompat.setTranslationY(mTopImgs, t * 0.5f);
		}

	}

	@Override
	public void onStart() {
		super.onStart();

		// App Indexing API client
		mClient.connect();
	}

	@Override
	public void onStop() {
		super.onStop();

		// App Indexing API client
		if (mViewAction != null) {
			AppIndex.AppIndexApi.end(mClient, mViewAction);
		}
		mClient.disconnect();
	}

	public FavoriteIndexView mTopImgFavIndexView;
	public BabyDetailTopImgPagerAdapter mTopImgPagerAdapter;
	public ArrayList<ProductPhotoItem> mProductPhotoList;
	public TextView mTopImgPageNum;

	public WebView mWebView;
	public int currentPage;

	public boolean mIsProductPhotoDataLoaded = false;

	/**
	 * the global layout listener of layout height;
	 * when window or layout resize, this layout listener will be call.
	 */
	public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

	public LinearLayout mReviewLayout;
	public LinearLayout mQALayout;
	public LinearLayout mKeyFeatureLayout;
	public LinearLayout mSpecificationsLayout;
	public LinearLayout mSizeChartLayout;
	public LinearLayout mSlidePageFooterContent;

	/**
	 * request photo information is success
	 */
	public boolean mIsProductPhotoSuccessResponse = true;

	/**
	 * request review information is success
	 */
	public boolean mIsReviewResponse = false;

	/**
	 * request specifications information is success
	 */
	public boolean mIsSpecificationsResponse = false;

	public boolean mIsKeyFeatureRponse = true;
	
	public boolean mIsProductDetailLoaded = true;

	/**
	 * request review information and product basic information is success
	 */
	public boolean mIsDetailSuccessResponse = false;

	public boolean mIsFreeGiftEmpty = true;
	

}
