package com.zalleren.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.ui.adapter.BabyDetailTopImgPagerAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.FavoriteIndexView;
import com.zalleren.android.ui.view.GroupBuyCountingView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentView;
import com.zalleren.android.ui.view.TBLayout;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.NoDoubleClickListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductDetailABSlideFragment extends BaseFragment implements
		TBLayout.OnPullListener, TBLayout.OnPageChangedListener,
		CustomScrollView.OnScrollViewListener {
	public RelativeLayout mBottomFooterLayout;
	public TBLayout mTBLayout;
	public ProductInfo mProductInfo;
	public int mScreenWidth;
	public int mScreenHeight;
	public int mTopImgWidth;
	public int mTopImgHeight;

	public CustomScrollView mSlidePageHeader;
	public ScrollView mSlidePageFooter;
	public WebView mWebView;
	public LinearLayout mBlockViewLayout;
	public FrameLayout mFragmentContainerLayout;
	public RelativeLayout mBabyDetailPriceLayout;
	public TextView mSlideMoreDetail;
	public LinearLayout mInsiderPickLayout;

	// top ImagesViewFlow data
	public ViewPager mTopImgsViewPager;
	public BabyDetailTopImgPagerAdapter mTopImgPagerAdapter;
	public TextView mTopImgPageNum;
	public ArrayList<ProductPhotoItem> mProductPhotoList;
	public RelativeLayout mTopImgs;
	public FavoriteIndexView mTopImgFavIndexView;

	public ImageView mAddCart;
	public TextView mNumHint;
	public TextView mAddToCartTv;

	public RelativeLayout mBuyCarContainer;

	public String mProductID = "";
	public View mSkuPopShadowView;

	public SkuContentView mSkuContentView;

	public Animation mSkuInAnimation;
	public Animation mSkuOutAnimation;

	public TextView mSelectAttrsText;
	public LinearLayout mSelectAttrsLayout;
	public LinearLayout mSlidePageHeaderContent;
	public LinearLayout mSlidePageFooterContent;

	public ImageView mCategoryPathFirstDot;
	public ImageView mCategoryPathFirstDivider;
	public ImageView mCategoryPathSecondDivider;
	public RelativeLayout mCategoryPathFirstLayout;
	public RelativeLayout mCategoryPathSecondLayout;
	public RelativeLayout mCategoryPathThirdLayout;
	public LinearLayout mCategoryPathLayout;
	public TextView mCategoryPathSecond;
	public TextView mCategoryPathThird;

	public RelativeLayout mGroupAddCartLayout;

	public Map mCategoryMap = new HashMap<>();
	public LoadingInfoView mLoadingInfoView;

	public RelativeLayout mGroupBuyInfoLayout;

	public TextView mGroupBuyPrice;
	public TextView mBuyAlonePrice;
	public TextView mSoldAmount;
	public GroupBuyCountingView mGroupCountDownView;

	// group buy join list
	public RelativeLayout mGroupBuyBuyingListLayout;
	public LinearLayout mGroupBuyBuyingList;
	public TextView mGroupDetailGuide;

	// group_add_cart_layout
	public RelativeLayout mGroupAddAloneLayout;
	public RelativeLayout mGroupAddGroupLayout;
	public TextView mAddAlonePrice;
	public TextView mAddGroupPrice;
	public RelativeLayout mCountdownLayout;

	public TextView mCountdownHour;
	public TextView mCountdownMin;
	public TextView mCountdownSec;
	public TextView mNumOfBought;
	public TextView mBought;
	public TextView mNumOfRemain;
	public TextView mRemaining;

	public UserReview userReview;
	public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;
	public NoDoubleClickListener mOnclickListener;
	public BabyDetailTopImgPagerAdapter.OnGalleryItemClickListener mTopImgsItemClickListener;
	public ViewPager.OnPageChangeListener mTopImgPageChangeListener;
	public BroadcastReceiver mRefreshReceiver;
	public LoadingInfoView.RefreshListener mRefreshListener;
	public Animation.AnimationListener mSkuAnimationListener;
	public SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener;
	public boolean mIsBackAnimation;

	public interface OnTitleBarAlphaChangeListener {
		void onAlphaChangeListener(float paramFloat);

		void onLightningSaleListener(float progress);

		void onLightningSaleVisibleListener(boolean isShow);
	}

	private void initFlowViewData() {
		if (this.mProductPhotoList == null) {
			this.mProductPhotoList = new ArrayList<>();
		}
		// Walks the images from last to first and inserts each at index 0, so the list ends in the
		// same order as item_imgs, ahead of any entries already in mProductPhotoList. It assumes
		// item_imgs_small has at least as many entries as item_imgs, since the same index reads
		// both lists.
		for (int i = this.mProductInfo.item_imgs.size() - 1; i >= 0; i--) {
			ProductPhotoItem item = new ProductPhotoItem();
			item.isUserReviewPhoto = false;
			item.reviewImg.bigimage = this.mProductInfo.item_imgs.get(i).img_url;
			item.reviewImg.smallimage = this.mProductInfo.item_imgs_small.get(i).img_url;
			this.mProductPhotoList.add(0, item);
		}
		this.mTopImgPagerAdapter = new BabyDetailTopImgPagerAdapter(this.mActivity,
				this.mProductPhotoList, this.mTopImgsItemClickListener, false);
		this.mTopImgsViewPager.setAdapter(this.mTopImgPagerAdapter);
		this.mTopImgsViewPager.setOnPageChangeListener(this.mTopImgPageChangeListener);
		// Keeps two pages on each side alive, so neighbouring images do not reload while swiping.
		this.mTopImgsViewPager.setOffscreenPageLimit(2);
		this.mTopImgsViewPager.setCurrentItem(0);
	}

	/**
	 * Group buying hides the normal price block, shows the group price next to the struck-through
	 * original price, and starts the countdown. Otherwise it refreshes the cart button and shows
	 * the normal price block.
	 */
	private void initGroupBuyInfoView(boolean isGroupBuying) {
		if (isGroupBuying) {
			loadGroupBuyingListInfo();
			this.mBabyDetailPriceLayout.setVisibility(View.GONE);
			CountryExtKt.textSymbolLeftPrice(this.mGroupBuyPrice, this.mProductInfo.currency,
					this.mProductInfo.group_buying_price.doubleValue());
			CountryExtKt.textSymbolLeftPrice(this.mBuyAlonePrice, this.mProductInfo.currency,
					this.mProductInfo.original_price);
			this.mGroupBuyInfoLayout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(this.mProductInfo.groupbuy_end_time)) {
				// groupbuy_end_time is parsed as epoch milliseconds. A non-numeric value throws
				// NumberFormatException, and an end time already in the past gives a negative
				// leftMillis.
				long leftMillis = Long.valueOf(this.mProductInfo.groupbuy_end_time) - System.currentTimeMillis();
				this.mGroupCountDownView.setCountingMillSeconds(leftMillis);
			}
		} else {
			setBuyCarStatus();
			this.mBabyDetailPriceLayout.setVisibility(View.VISIBLE);
			this.mGroupBuyInfoLayout.setVisibility(View.GONE);
		}
	}

	private void initPopUpWindowSkuView() {
		this.mSkuInAnimation = AnimationUtils.loadAnimation(this.mActivity, R.anim.sku_slide_up_in);
		this.mSkuOutAnimation = AnimationUtils.loadAnimation(this.mActivity, R.anim.sku_slide_down_out);
		// Only the out animation carries the listener. The slide-up animation finishes with no
		// callback.
		this.mSkuOutAnimation.setAnimationListener(this.mSkuAnimationListener);
		this.mSkuPopShadowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Taps on the shadow are ignored while mIsBackAnimation is set, so the hide
				// animation cannot be started twice.
				if (ProductDetailABSlideFragment.this.mIsBackAnimation) {
					return;
				}
				ProductDetailABSlideFragment.this.hidePopUpSkuView();
			}
		});
		this.mSkuContentView.setWrapViewItemClickListener(this.mWrapViewItemClickListener);
	}

	/**
	 * Shows the choosable-attribute hint row only when there is at least one SKU with a non-empty
	 * joined name. Null product info, null or empty SKUs all hide the row.
	 */
	private void initSelectAttributesView() {
		if (this.mProductInfo != null) {
			ArrayList<Sku> skus = this.mProductInfo.skus;
			if (skus != null && skus.size() > 0) {
				StringBuilder builder = new StringBuilder();
				int size = this.mProductInfo.skus.size();
				// Joins SKU names with commas and no trailing separator. Names "Color" and "Size"
				// give "Color,Size".
				for (int i = 0; i < size; i++) {
					builder.append(this.mProductInfo.skus.get(i).name);
					if (i < size - 1) {
						builder.append(",");
					}
				}
				// Names can be empty, so the joined text may still be empty, for example "" for a
				// single unnamed SKU. The row is then hidden rather than showing a bare hint.
				if (!TextUtils.isEmpty(builder.toString())) {
					this.mSelectAttrsText.setText(this.mActivity.getResources().getString(R.string.select_choosable_attributes_hint)
							+ ": " + builder.toString());
					this.mSelectAttrsLayout.setVisibility(View.VISIBLE);
					return;
				}
				this.mSelectAttrsLayout.setVisibility(View.GONE);
				return;
			}
		}
		this.mSelectAttrsLayout.setVisibility(View.GONE);
	}

	private void initSkuViewData() {
		if (this.mProductInfo != null) {
			this.mSkuContentView.initAvailableSkuItems(this.mProductInfo);
			this.mSkuContentView.initSkuList(this.mProductInfo);
			// A product with no SKU choices loads its processing time right away with an empty SKU
			// key, because no selection will trigger it later.
			if (this.mSkuContentView.isNoSku()) {
				loadProcessingTime("");
			}
		}
		// Re-enabled even when mProductInfo is null, so the button and the attribute row become
		// tappable once this runs regardless of data.
		this.mAddCart.setEnabled(true);
		this.mSelectAttrsLayout.setEnabled(true);
	}

	private void initTopImgsViewflow(View viewLayout) {
		this.mTopImgPageNum = ((TextView) viewLayout.findViewById(R.id.baby_detail_img_page_num_tv));
		this.mTopImgFavIndexView = ((FavoriteIndexView) viewLayout.findViewById(R.id.baby_detail_fav_index_view));
		this.mTopImgFavIndexView.setLayoutOnClickListener(this.mOnclickListener);
		this.mTopImgs = ((RelativeLayout) viewLayout.findViewById(R.id.baby_detail_imgs_vg));
		ViewGroup.LayoutParams layoutParams = this.mTopImgs.getLayoutParams();
		// the top image area is square, as wide as the screen
		layoutParams.height = layoutParams.width = this.mTopImgWidth;
		this.mTopImgs.setLayoutParams(layoutParams);
		this.mTopImgsViewPager = ((ViewPager) viewLayout.findViewById(R.id.baby_detail_view_pager));
	}

	private void initUserReview() {
		this.userReview = new UserReview();
		this.userReview.pid = this.mProductID;
		this.userReview.productDetail = this.mProductInfo.display_text;
		// Assumes at least one small image. An empty item_imgs_small throws
		// IndexOutOfBoundsException.
		this.userReview.productImgUrl = this.mProductInfo.item_imgs_small.get(0).img_url;
		this.userReview.productPrice = CountryExtKt.textSymbolLeftPrice(this.mProductInfo.sale_price,
				this.mProductInfo.currency);
	}

	/**
	 * Order matters: the screen size fields must be set before mTopImgWidth is copied, and the
	 * listener fields must be assigned before this runs, because each one is handed to a view
	 * here.
	 */
	private void initView(View viewLayout) {
		
		// The top image area uses mTopImgWidth for both sides (see initTopImgsViewflow), so on a
		// 1080 px wide screen it is 1080 x 1080.
		this.mTopImgWidth = this.mScreenWidth;
		// Height excludes the status bar, giving the visible page height. With a 1920 px screen
		// and a 72 px status bar, mTopImgHeight becomes 1848.
		this.mTopImgHeight = this.mScreenHeight - AppUtil.getStatusBarHeight(this.mActivity);

		this.mSkuContentView = ((SkuContentView) viewLayout.findViewById(R.id.sku_content_view));
		this.mSkuPopShadowView = viewLayout.findViewById(R.id.sku_bg_shadow_view);
		this.mSkuPopShadowView.setVisibility(View.GONE);
		// Clears category entries left from a previous view so stale paths are not reused.
		this.mCategoryMap.clear();
		this.mLoadingInfoView = ((LoadingInfoView) viewLayout.findViewById(R.id.loadingInfoView));
		mLoadingInfoView.setRefreshListener(this.mRefreshListener);
		initBodyListItems(viewLayout);
		initPopUpWindowSkuView();
		this.mBlockViewLayout = ((LinearLayout) viewLayout.findViewById(R.id.blockViewLayout));

		this.mTBLayout = ((TBLayout) viewLayout.findViewById(R.id.tblayout));
		this.mTBLayout.setOnPullListener(this);
		this.mTBLayout.setOnContentChangeListener(this);
		this.mSlidePageHeader = ((CustomScrollView) viewLayout.findViewById(R.id.slide_page_header));
		this.mSlidePageHeader.setOnScrollViewListener(this);

		this.mSlidePageFooter = (ScrollView) viewLayout.findViewById(R.id.slide_page_footer);
		// Each scroll view is expected to wrap a single LinearLayout. A different first child
		// makes this cast throw ClassCastException.
		this.mSlidePageHeaderContent = ((LinearLayout) this.mSlidePageHeader.getChildAt(0));
		this.mSlidePageFooterContent = ((LinearLayout) this.mSlidePageFooter.getChildAt(0));

		this.mWebView = ((WebView) viewLayout.findViewById(R.id.webviewshow));
		this.mSlideMoreDetail = ((TextView) viewLayout.findViewById(R.id.slide_for_more_details_text));
		this.mInsiderPickLayout = ((LinearLayout) viewLayout.findViewById(R.id.insider_pick_layout));
		initWebView();
		this.mFragmentContainerLayout = ((FrameLayout) viewLayout.findViewById(R.id.fragmentContainer));
		this.mBabyDetailPriceLayout = ((RelativeLayout) viewLayout.findViewById(R.id.baby_detail_price_layout));

		// product path category info
		this.mCategoryPathLayout = ((LinearLayout) viewLayout.findViewById(R.id.product_category_path_layout));
		this.mCategoryPathFirstLayout = ((RelativeLayout) viewLayout.findViewById(R.id.product_category_path_first_layout));
		this.mCategoryPathFirstDot = ((ImageView) viewLayout.findViewById(R.id.product_category_path_first_img));
		this.mCategoryPathFirstDivider = ((ImageView) viewLayout.findViewById(R.id.product_category_path_first_divider));

		this.mCategoryPathSecondLayout = ((RelativeLayout) viewLayout.findViewById(R.id.product_category_path_second_layout));
		this.mCategoryPathSecondDivider = ((ImageView) viewLayout.findViewById(R.id.product_category_path_second_divider));

		this.mCategoryPathThirdLayout = ((RelativeLayout) viewLayout.findViewById(R.id.product_category_path_third_layout));

		this.mCategoryPathFirstLayout.setOnClickListener(this.mOnclickListener);

		this.mCategoryPathSecond = ((TextView) viewLayout.findViewById(R.id.product_category_path_second_text));
		// Flag 8 is Paint.UNDERLINE_TEXT_FLAG. setFlags replaces every paint flag, so
		// anti-aliasing is dropped here, unlike the strike-through price below, which sets
		// ANTI_ALIAS_FLAG explicitly.
		this.mCategoryPathSecond.getPaint().setFlags(8);
		this.mCategoryPathSecond.setOnClickListener(this.mOnclickListener);

		this.mCategoryPathThird = ((TextView) viewLayout.findViewById(R.id.product_category_path_third_text));
		this.mCategoryPathThird.getPaint().setFlags(8);
		this.mCategoryPathThird.setOnClickListener(this.mOnclickListener);

		this.mGroupBuyInfoLayout = ((RelativeLayout) viewLayout.findViewById(R.id.group_buy_info_layout));
		this.mGroupBuyPrice = ((TextView) viewLayout.findViewById(R.id.group_buy_info_price_special));
		this.mBuyAlonePrice = ((TextView) viewLayout.findViewById(R.id.group_buy_info_price_normal));
		// setFlags overwrites every existing flag, so ANTI_ALIAS_FLAG must be ORed in again or the
		// crossed-out price renders without anti-aliasing.
		this.mBuyAlonePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		this.mSoldAmount = ((TextView) viewLayout.findViewById(R.id.group_buy_info_sold_amount));
		this.mGroupCountDownView = ((GroupBuyCountingView) viewLayout.findViewById(R.id.group_buy_info_countdown));

		this.mGroupBuyBuyingListLayout = ((RelativeLayout) viewLayout.findViewById(R.id.group_buy_buying_list_layout));
		this.mGroupBuyBuyingList = ((LinearLayout) viewLayout.findViewById(R.id.group_buy_buying_list));
		this.mGroupDetailGuide = ((TextView) viewLayout.findViewById(R.id.group_buy_buying_list_guide));
		this.mGroupDetailGuide.setOnClickListener(this.mOnclickListener);

		this.mBottomFooterLayout = ((RelativeLayout) viewLayout.findViewById(R.id.footer));
		// The footer stays hidden until later code decides which purchase controls apply.
		this.mBottomFooterLayout.setVisibility(View.GONE);

		this.mGroupAddCartLayout = ((RelativeLayout) viewLayout.findViewById(R.id.group_buy_add_cart_layout));
		this.mGroupAddAloneLayout = ((RelativeLayout) viewLayout.findViewById(R.id.group_buy_add_cart_alone_layout));
		this.mGroupAddAloneLayout.setOnClickListener(this.mOnclickListener);
		this.mGroupAddGroupLayout = ((RelativeLayout) viewLayout.findViewById(R.id.group_buy_add_cart_group_layout));
		this.mGroupAddGroupLayout.setOnClickListener(this.mOnclickListener);
		this.mAddAlonePrice = ((TextView) viewLayout.findViewById(R.id.group_buy_add_cart_alone_price));
		this.mAddGroupPrice = ((TextView) viewLayout.findViewById(R.id.group_buy_add_cart_group_price));

		this.mCountdownLayout = ((RelativeLayout) viewLayout.findViewById(R.id.lightning_counting));
		// The lightning countdown stays hidden until a lightning sale is shown.
		this.mCountdownLayout.setVisibility(View.GONE);
		this.mCountdownHour = ((TextView) viewLayout.findViewById(R.id.countdown_hour));
		this.mCountdownMin = ((TextView) viewLayout.findViewById(R.id.countdown_min));
		this.mCountdownSec = ((TextView) viewLayout.findViewById(R.id.countdown_sec));
		this.mNumOfBought = ((TextView) viewLayout.findViewById(R.id.numOfBought));
		this.mBought = ((TextView) viewLayout.findViewById(R.id.textOfBought));
		this.mNumOfRemain = ((TextView) viewLayout.findViewById(R.id.numOfRemain));
		this.mRemaining = ((TextView) viewLayout.findViewById(R.id.textOfRemain));

		this.mAddToCartTv = ((TextView) viewLayout.findViewById(R.id.add_to_cart_tv));
		this.mAddCart = ((ImageView) viewLayout.findViewById(R.id.addcart));
		this.mAddCart.setOnClickListener(this.mOnclickListener);
		// Add-to-cart stays disabled until initSkuViewData runs after product data arrives, which
		// stops a tap before SKUs are known.
		this.mAddCart.setEnabled(false);
		this.mNumHint = ((TextView) viewLayout.findViewById(R.id.menu_local_shortcut_number));
		this.mBuyCarContainer = ((RelativeLayout) viewLayout.findViewById(R.id.buycar_container));
		this.mBuyCarContainer.setOnClickListener(this.mOnclickListener);

		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction("ACTION_REFRESH_CART_DATA");
		localIntentFilter.addAction("ACTION_REFRESH_USER_REVIEW");
		localIntentFilter.addAction("ACTION_REFRESH_RATE");
		localIntentFilter.addAction("com.zalleren.ACTION_REFRESH_QA_ANSWER");
		localIntentFilter.addCategory("android.intent.category.DEFAULT");
		// Registered on the local broadcast manager with the DEFAULT category, so only in-app
		// broadcasts with these actions reach mRefreshReceiver. Calling initView a second time
		// registers the receiver again.
		BoxApplication.getLocalBroadcastManager().registerReceiver(this.mRefreshReceiver, localIntentFilter);
		refreshCartIcon(Constants.CART_COUNT, this.mNumHint);

		// Starts the title bar fully transparent, with lightning-sale progress at 1.0, matching an
		// unscrolled page.
		if (this.mTitleBarAlphaChangeListener != null) {
			this.mTitleBarAlphaChangeListener.onAlphaChangeListener(0);
			this.mTitleBarAlphaChangeListener.onLightningSaleListener(1.0F);
		}
	}

}
