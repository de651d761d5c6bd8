package com.zalleren.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.R;
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.ModuleItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.QAItem;
import com.zalleren.android.model.RelatedCategory;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.adapter.ProductDetailNewTopImgPagerAdapter;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.GroupBuyCountingView;
import com.zalleren.android.ui.view.GroupBuyNewCountingView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ToastUtil;

import helper.android.app.util.MessageBuilder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment that shows product details in a waterfall layout: lifecycle callbacks,
 * request failure handling, scroll-driven title bar alpha, and the teardown of
 * views, dialogs and listeners.
 */
public class ProductDetailNewWaterfallFragment extends BaseFragment implements
		CustomScrollView.OnScrollViewListener {
	private static final int REQUEST_CODE_GO_SUBMIT = 9528;

	public GoogleApiClient mClient;
	public ArrayList<BabyReview> mReviewDataList;

	public String mProductID;
	public String mTopCategoryId;
    public String mForwardCategoryId;
    public String mRecommendId;
    public String mPrmCode;


	public boolean mIsDetailSuccessResponse;
	public boolean mIsDetailForAppSuccessResponse;
	public boolean mIsSpecificationsResponse;
	public boolean mIsProductPhotoSuccessResponse;
	public boolean mIsProductPhotoDataLoaded;
	public boolean mIsReviewResponse;
	public boolean mIsKeyFeatureRponse;

	public boolean mIsVisible;
	public boolean mIsProductDetailLoaded;


	public ArrayList<RelatedCategory> mRelatedCategories;
	public LayoutInflater mInflater;
	public int mScreenWidth, mScreenHeight;
	public int mProductDetailModulePadding;
	public View mRootView;
	public boolean mCanLoadMoreInfo;
	public TextView mTopImgPageNum;

	public ConstraintLayout mTopImgs;
	public RelativeLayout mYouLikeLayout;
	public LinearLayout mLayoutBrandProductItemList;

	public ProductDetailNewTopImgPagerAdapter mTopImgPagerAdapter;
	public ArrayList<ProductPhotoItem> mProductPhotoList;

	public ImageView mAddCart;
	public LinearLayout mSelectAttrsLayout;

	public SkuContentNewProductView mSkuContentView;
	public Animation mSkuOutAnimation;

    public String mEndtimes;
	public String mEdmKey;
	public GroupBuyCountingView mGroupCountDownView;
	public GroupBuyNewCountingView mGroupBuyNewCountingDownView;

	public GlideImageLoader mImageLoader;
	public ArrayList<ModuleItem> mAddModuleList;
	public int[] mYouMightLikeLayoutLocation;
	public ArrayList<Integer> likeList;
	public TypedArray mRandomResArray;

	public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;
	public CustomDialog mGroupBuyGuideDialog;
	public GroupBuyGuidePopupWindow mGroupDetailPopupWindow;

	public boolean mHasReadPayZeroGuide;
	public boolean mFeatureABCombineSale;


	public ProductDetailNewListFragment mListView;

	public Action mViewAction;

	public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;
	public BroadcastReceiver mRefreshReceiver;
	public ProductInfo mProductInfo;

	public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
	public ViewTreeObserver.OnGlobalLayoutListener mYouMayLikeLayoutListener;
	public ArrayList<QAItem> mQAItems;


	public boolean mIsFreeGiftEmpty;




	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			mProductID = bundle.getString("product_id");
            mRecommendId = bundle.getString("recommend_id");
            mPrmCode = bundle.getString("prm_code");
            mEndtimes = bundle.getString("end_time");
            // The key is per product. If "product_id" is missing, string concatenation makes it
            // end in "null".
            mEdmKey = "pref_edm_key_" + mProductID;
            mForwardCategoryId = bundle.getString("product_forward_category_id");
            mProductInfo = (ProductInfo) bundle.getSerializable("bundle_key_productinfo");
        }

		mHasReadPayZeroGuide = FileUtil.loadBoolean("has_read_pay_zero_guide", false);
        mFeatureABCombineSale = true;

		mScreenWidth = AppUtil.getScreenWidth();
		mScreenHeight = AppUtil.getScreenHeight();
		mProductDetailModulePadding = getResources().getDimensionPixelSize(R.dimen.dip_size_20px);
		mImageLoader = new GlideImageLoader(mContext);
		mRandomResArray = mContext.getResources().obtainTypedArray(
				R.array.group_buy_default_header_bg_array);
		mClient = new GoogleApiClient.Builder(mContext).addApi(AppIndex.API).build();
		mYouMightLikeLayoutLocation = new int[2];
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mInflater = inflater;
		try {
			mRootView = mInflater.inflate(
					R.layout.product_detail_new_fragment_waterfall, container,
					false);
		} catch (InflateException e) {
			e.printStackTrace();
			// After a failed inflate, mRootView stays null. View setup is skipped, but the loads
			// below still run and null is returned.
			getActivity().finish();
		}
		if (mRootView != null) {
			initView(mRootView);
			initListener();

            loadFirstPhotoInfo();
		}
        // Set whether or not the view inflated.
        mCanLoadMoreInfo = true;

		loadBabyDetail();
		loadCategoryPath();
        loadKeyFeature();

        refreshPrice();
		return mRootView;
	}

	/**
	 * After a currency change, prices and the dependent lists reload. Shipping and supplier
	 * reloads run only once their views or product data exist.
	 */
	public void onCurrencyChange() {
		refreshPrice();
		if (mListView != null) {
			mListView.loadListData(true);
		}
		if (mSkuContentView != null) {
			loadItemShippingReachable();
		}
		updateCountryCurrency();
		if(mProductInfo != null) {
			updateSupplierProducts();
		}
	}

	@Override
	public void onDestroy() {
		// Unregistered before the field is nulled below. Reversing the order would leave the
		// receiver registered.
		BoxApplication.getLocalBroadcastManager().unregisterReceiver(mRefreshReceiver);

		if (mYouLikeLayout != null && mYouMayLikeLayoutListener != null) {
			mYouLikeLayout.getViewTreeObserver()
					.removeOnGlobalLayoutListener(mYouMayLikeLayoutListener);
			mYouMayLikeLayoutListener = null;
		}

		if (likeList != null) {
			likeList.clear();
		}

		if (mGroupBuyGuideDialog != null) {
			mGroupBuyGuideDialog.dismiss();
			mGroupBuyGuideDialog = null;
		}

		if (mGroupDetailPopupWindow != null) {
			mGroupDetailPopupWindow.dismiss();
			mGroupDetailPopupWindow = null;
		}

		if (mPayZeroGuidePopupWindow != null) {
			mPayZeroGuidePopupWindow.dismiss();
			mPayZeroGuidePopupWindow = null;
		}

		if (mTopImgPagerAdapter != null) {
			mTopImgPagerAdapter.clearResource();
			mTopImgPagerAdapter = null;
		}

		if (mProductPhotoList != null) {
			mProductPhotoList.clear();
			mProductPhotoList = null;
		}

		if (mSkuContentView != null) {
			// A non-null mSkuContentView is taken to mean mSkuOutAnimation was set too. Creating
			// one without the other would throw here.
			mSkuOutAnimation.setAnimationListener(null);
			mSkuContentView.setAnimation(null);
			mSkuContentView.releaseResource();
		}

		if (mRelatedCategories != null) {
			mRelatedCategories.clear();
		}

		if (mGroupCountDownView != null) {
			mGroupCountDownView.removeCallback();
		}

		if (mGroupBuyNewCountingDownView != null) {
			mGroupBuyNewCountingDownView.removeCallback();
		}

		if (mAddModuleList != null) {
			mAddModuleList.clear();
		}

		if (mRootView != null) {
			ViewTreeObserver observer = mRootView.getViewTreeObserver();
			// Removing a listener from an observer that is no longer alive throws
			// IllegalStateException, so this checks isAlive first.
			if (observer != null && observer.isAlive()) {
				observer.removeOnGlobalLayoutListener(mGlobalLayoutListener);
			}
		}
		mGlobalLayoutListener = null;
		mRefreshReceiver = null;

		// All cleanup runs before super so the fields are still reachable while resources are
		// released.
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onFailure(RequestType requestType, Object errorTip) {
		// request types are matched by their position in RequestType
		switch (requestType.ordinal()) {
			case 40:
				// Clearing this flag keeps the all-flags check in the other failure cases from
				// ever passing, so no later failure can show the content after this one.
				mIsDetailSuccessResponse = false;
				mIsFreeGiftEmpty = true;
				showContent();
				if (errorTip != null && errorTip instanceof String) {
					String temp = (String) errorTip;
					// Only this exact message gets the dialog. The return skips clearing the
					// photos and showing the error view, and the dialog's OK button closes the
					// screen instead.
					if (temp.indexOf("Item not found in our system") != -1) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								mContext);
						builder.setDialogMessage(temp);
						builder.setPositiveBut(mContext.getResources().getString(
										R.string.OK),
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// The dialog can outlive the fragment's attachment, so the
										// activity may already be gone when OK is tapped.
										if (getActivity() == null)
											return;
										getActivity().finish();
										getActivity().overridePendingTransition(
												R.anim.push_right_in,
												R.anim.push_right_out);
									}
								});
						builder.create(false).show();
						return;
					}
				}
				if (mProductPhotoList != null) {
					mProductPhotoList.clear();
					if (mTopImgPagerAdapter != null) {
						mTopImgPagerAdapter.notifyDataSetChanged();
					}
				}
				mIsProductPhotoDataLoaded = false;
				showErrorView();
				break;
			case 44:
				// A failed module still counts as answered. Content appears only once all six
				// flags are true, whichever order the responses arrive in.
				mIsReviewResponse = true;
				if (mIsDetailSuccessResponse && mIsSpecificationsResponse
						&& mIsProductPhotoSuccessResponse && mIsReviewResponse
						&& mIsKeyFeatureRponse && mIsProductDetailLoaded) {
					showContent();
				}
				break;
			case 133:
			case 136:
				// Both request types set the same flag, so either failing counts as the
				// specifications response.
				mIsSpecificationsResponse = true;
				if (mIsDetailSuccessResponse && mIsProductPhotoSuccessResponse && mIsReviewResponse
						&& mIsSpecificationsResponse && mIsKeyFeatureRponse
						&& mIsProductDetailLoaded) {
					showContent();
				}
				break;
			case 137:
				mIsKeyFeatureRponse = true;
				if (mIsDetailSuccessResponse && mIsProductPhotoSuccessResponse && mIsReviewResponse
						&& mIsSpecificationsResponse && mIsKeyFeatureRponse
						&& mIsProductDetailLoaded) {
					showContent();
				}
				break;
			case 134:
				mListView.hideSupplierProducts();
				break;

			case 150:
				mIsProductPhotoSuccessResponse = true;
				// The page counter is set only if one of the two detail requests succeeded.
				// Otherwise the photo failure just records its flag.
				if (mIsDetailSuccessResponse || mIsDetailForAppSuccessResponse) {
					if (mProductPhotoList != null) {
						mTopImgPageNum.setVisibility(View.VISIBLE);
						String text = String.format(mContext.getResources()
										.getString(R.string.current_page_num), 1,
								mProductPhotoList.size());
						SpannableStringBuilder style = new SpannableStringBuilder(text);
						// The span covers only the first character of the formatted text,
						// enlarging it and leaving the rest at normal size.
						style.setSpan(new AbsoluteSizeSpan(
										(int) mContext.getResources().getDimension(
												R.dimen.text_size_48px)), 0, 1,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						mTopImgPageNum.setText(style);
					}

					if (mIsDetailSuccessResponse && mIsSpecificationsResponse
							&& mIsProductPhotoSuccessResponse && mIsReviewResponse
							&& mIsKeyFeatureRponse && mIsProductDetailLoaded) {
						showContent();
					}
				}
				break;
			case 50:
				mQAItems = null;
				handleQAView();
				break;
			case 53:
				// likeList holds pending like positions in request order. Each failure takes the
				// oldest one. The size check keeps get(0) from throwing when nothing is pending.
				if (errorTip != null && errorTip instanceof String && likeList.size() > 0) {

					int currentPosition = likeList.get(0);

					likeList.remove(0);
					// An empty network type means no connection. The position is already removed,
					// so the request is dropped rather than retried.
					if (AppUtil.getNetWorkType().equalsIgnoreCase("")) {
						ToastUtil.showMessage(mContext, getString(R.string.pleaseCheckYourNetworkConnection));
						return;
					}

					// currentPosition must still index mReviewDataList. Shrinking that list while
					// likes are pending would break this lookup.
					if (mReviewDataList.get(currentPosition).isLike) {
						ToastUtil.showMessage(mContext, getString(R.string.youLikedItAlready));
					} else {
						ToastUtil.showMessage(mContext, getString(R.string.pleaseCheckYourNetworkConnection));
					}
				}
				break;
			case 95:
				if (errorTip != null && errorTip instanceof String) {
					ToastUtil.showMessage(mContext, (String) errorTip);
				}
				showContent();
				break;
			case 77:
				LocalFavorites.getInstance().add(mProductID, mProductInfo);
				break;
			case 78:
				setFavoriteStatus(false);
				break;
			case 79:
				LocalFavorites.getInstance().remove(mProductID);
				break;
			case 187:
				showContent();
				if (errorTip != null && errorTip instanceof String) {
					String temp = (String) errorTip;
					if (temp.indexOf("sku not found in our system") != -1) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								mContext);
						builder.setDialogMessage(temp);
						builder.setPositiveBut(mContext.getResources().getString(
										R.string.OK),
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
									}
								});
						return;
					}
				}
				showErrorView();
				break;
			case 188:
				Toast.makeText(mContext, "Sorry,you failed in lightning sale",
						Toast.LENGTH_LONG).show();
				// These controls are made clickable again here so the user can retry after the
				// failed sale.
				mSelectAttrsLayout.setClickable(true);
				mAddCart.setClickable(true);
				// falls through: the brand product list is hidden as well
			case 48:
				mLayoutBrandProductItemList.setVisibility(View.GONE);
				break;
			case 189:
				Toast.makeText(mContext, "Pleast try again later.",
						Toast.LENGTH_LONG).show();
				break;
			default:
				break;
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The submit page reopens for this request code whatever the result code is, and other
		// codes are ignored.
		if (requestCode == REQUEST_CODE_GO_SUBMIT) {
			goQASubmitPage();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		mIsVisible = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Tracking and the review reload run on every resume, but only after the detail request
		// has succeeded. A failed or pending detail sends nothing.
		if (mProductInfo != null && mIsDetailSuccessResponse) {
			JupiterLogUtil.getInstance().sendProductDetailMsgWithPrm(
					mProductInfo.products_url, mProductInfo.item_id, mPrmCode, mTopCategoryId);

			HashMap map = new HashMap<>();
			map.put("product_id", mProductInfo.item_id);
			map.put("cat_id", mProductInfo.cid);
			map.put("currency", mProductInfo.currency);
			AppsFlyerHelper.INSTANCE.trackEvent(mContext, "product_page", map);
			loadBabyReviews();
		}
		// Set after the work above, so the fragment only counts as visible once resume handling is
		// done.
		mIsVisible = true;
	}

	@Override
	public void onScrollChanged(CustomScrollView scrollView, int x, int y,
			int oldX, int oldY) {
			float topImgsHight = mTopImgs.getHeight();
			float topImgsWillAlpha = MessageBuilder.offsetByDimension(mContext, R.dimen.dip_size_300px, topImgsHight);
			int startAlpha = (int) MessageBuilder.offsetByDimension(mContext, R.dimen.title_bar_height, topImgsWillAlpha);
			float lightningSaleTopImgsHight = mTopImgs.getHeight();
			float lightningSaleTopImgsWillAlpha = MessageBuilder.offsetByDimension(mContext, R.dimen.dip_size_670px, lightningSaleTopImgsHight);
			float lightningSaleTopImgsStartAlpha = MessageBuilder.offsetByDimension(mContext, R.dimen.dip_size_140px, lightningSaleTopImgsWillAlpha);
			int lightningSaleStartAlpha = (int) MessageBuilder.offsetByDimension(mContext, R.dimen.title_bar_height, lightningSaleTopImgsStartAlpha);

			// 标题栏透明度
			if (y >= startAlpha) {
				// The alpha is (y - startAlpha) divided by the 300px dimension, clamped to 0..1.
				// For example, with startAlpha 200, the dimension at 300 and y 350, the alpha is
				// 0.5. When startAlpha is not positive, the numerator is 0 and the alpha stays 0.
				// The int cast truncates the dimension before dividing.
				float alphaValue = (float) (startAlpha > 0 ? y - startAlpha : 0) / (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);
				if (alphaValue > 1) {
					alphaValue = 1;
				} else if (alphaValue < 0) {
					alphaValue = 0;
				}
				if (mTitleBarAlphaChangeListener != null) {
					mTitleBarAlphaChangeListener.onAlphaChangeListener(alphaValue);
				}
			} else if ((mTitleBarAlphaChangeListener != null) && (y < startAlpha)) {
				mTitleBarAlphaChangeListener.onAlphaChangeListener(0);
			}

			// lightning sale 透明变化
			if ((y >= lightningSaleStartAlpha)) {
				// Same formula as the title bar, but against the lightning sale threshold, so the
				// two fades start at different scroll positions.
				float alphaValue = (float) (lightningSaleStartAlpha > 0 ? y - lightningSaleStartAlpha : 0) / (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);
				if (alphaValue > 1) {
					alphaValue = 1;
				} else if (alphaValue < 0) {
					alphaValue = 0;
				}
				if (mTitleBarAlphaChangeListener != null) {
					mTitleBarAlphaChangeListener.onLightningSaleListener(alphaValue);
				}
			} else if ((mTitleBarAlphaChangeListener != null) && (y < lightningSaleStartAlpha)) {
				mTitleBarAlphaChangeListener.onLightningSaleListener(0);
			}

		if (mTopImgs != null) {
			// Moving the header by half the scroll distance gives a parallax effect. At y = 400 it
			// shifts 200px.
			ViewCompat.setTranslationY(mTopImgs, y * 0.5f);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Connected here and disconnected in onStop, so the client is only connected while the
		// fragment is started.
		mClient.connect();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mViewAction != null) {
			// The view action ends before disconnecting, because the end call needs the client
			// still connected.
			AppIndex.AppIndexApi.end(mClient, mViewAction);
		}
		mClient.disconnect();
	}

	public interface OnTitleBarAlphaChangeListener {
		void onAlphaChangeListener(float alphaValue);

		void onLightningSaleListener(float alphaValue);

		void onLightningSaleVisibleListener(boolean is);
	}
}
