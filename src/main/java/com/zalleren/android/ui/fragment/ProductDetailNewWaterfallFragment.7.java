package com.zalleren.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.flash.ProductDetailFlashLabelLayout;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.ui.adapter.ProductNewDetailSellingPointAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.FavoriteView;
import com.zalleren.android.ui.view.LitbRatingBar;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.ProductDetailBubbleView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;

import java.util.List;
import java.util.Map;

public class ProductDetailNewWaterfallFragment extends BaseFragment
        implements CustomScrollView.OnScrollViewListener {

    public RelativeLayout mCarContainer;

    public View mRootView;

    public LinearLayout mHeader;

    public RelativeLayout mBottomFooterLayout;
    public TextView mBought, mRemaining;

    public TextView mReviewUserName, mReviewContent;

    public CircleImageView mReviewUserAvatar;

    public LinearLayout mLayoutReviewImages;

    public ImageView mAddCart;

    public LinearLayout mBuyCarContainer;

    public View mSkuPopShadowView;

    public FrameLayout mFragmentContainerLayout;
    public SkuContentNewProductView mSkuContentView;

    public FavoriteView mFavoriteView;

    public TextView mFavCount;

    public LoadingInfoView mLoadingInfoView;

    public LinearLayout mBlockViewLayout;

    public LoadingInfoView.RefreshListener mRefreshListener;

    public BroadcastReceiver mRefreshReceiver;

    public LayoutInflater mInflater;

    public GlideImageLoader mImageLoader;

    public ProductInfo mProductInfo;

    public String mProductID;

    public UserReview mUserReview;

    public TextView mNumOfBought, mTopImgPageNum, mLabelAvailableColorCount;
    public HorizontalViewPager mTopImgsViewPager;

    public TextView mNumOfRemain;

    public TextView mNumHint;

    public int mScreenWidth, mScreenHeight;

    public int mTopImgWidth;

    public int mTopImgHeight;

    public ConstraintLayout mTopImgs;
    public LinearLayout mLayoutSkuAvailableColors, mLayoutAvailableColorImgs;

    public RelativeLayout mGroupAddAloneLayout;

    public RelativeLayout mGroupAddGroupLayout;

    public RelativeLayout mCountdownLayout;

    public TextView mCountdownHour, mCountdownMin, mCountdownSec;

    public LinearLayout mGroupAddCartLayout;

    public RelativeLayout mNormalAddCartLayout;

    public TextView mAddToCartTv, mAddAlonePrice, mAddGroupPrice, mAddGroupHint, mAddPayZeroHint;
    public ImageView mAddPayZeroHintBg;

    public NoDoubleClickListener mOnclickListener;

    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;

    public ProductDetailBubbleView mBubbleView;

    public ProductDetailFlashLabelLayout mFlashLabelLayout;

    public LinearLayout mSelectAttrsLayout;
    public TextView mSelectAttrsText;
    public LitbRatingBar mReviewRatingBar;
    public ImageView mIconExpandSellingPoints;

    public InbuiltListView mSellingPointsListView;
    public ProductNewDetailSellingPointAdapter mSellingPointAdapter;
    public LinearLayout mLayoutSellingPointsExpand;
    public View mSellingPointsDividerView;

    public Map mCategoryMap;

    /**
     * Shows a row of available-colour thumbnails, as many as fit in the measured width.
     */
    private void initSkuAvailableColorsLayout() {
        // The colour row is optional in the layout, so this returns early when it is absent.
        if (null == mLayoutSkuAvailableColors) {
            return;
        }
        final List availableImages = mSkuContentView.getAvailableImageCount();
        final int availableColorCount = mSkuContentView.getAvailableColorCount();
        final int imageCount = availableImages.size();
        // The colour row is hidden unless there is at least one image and at least one available
        // colour.
        if (imageCount <= 0 || availableColorCount <= 0) {
            mLayoutSkuAvailableColors.setVisibility(View.GONE);
            return;
        }

        mLayoutSkuAvailableColors.setVisibility(View.VISIBLE);

        String language = FileUtil.loadString("pref_language");
        // The singular string is used only for exactly one colour and only when the saved language
        // is "en"; every other case uses the plural string.
        String strColors = (availableColorCount == 1 && TextUtils.equals(language, "en")) ?
                mActivity.getString(R.string.sku_available_color_count, availableColorCount) :
                mActivity.getString(R.string.sku_available_colors_count, availableColorCount);
        mLabelAvailableColorCount.setText(strColors);
        mLabelAvailableColorCount.post(new Runnable() {
            @Override
            public void run() {
                // Clears the strip first so that a second call does not add the thumbnails twice.
                mLayoutAvailableColorImgs.removeAllViews();
                // Runs after a post so the strip has been laid out; read earlier, the measured
                // width could still be 0 and no thumbnails would fit.
                int width = mLayoutAvailableColorImgs.getMeasuredWidth();

                int imgWidth = mActivity.getResources().getDimensionPixelSize(R.dimen.dip_size_88px);

                // Number of thumbnails that fit, each taking its width plus a gap. Example: a
                // 400px strip with 88px images and 10px gaps gives 400 / 98 = 4.
                int max = width / (imgWidth + mActivity.getResources().getDimensionPixelSize(R.dimen.dip_size_10px));// 最多显示个order

                // Shows no more thumbnails than there are images. If the width is still 0 then max
                // is 0 and nothing is drawn.
                int minCount = Math.min(imageCount, max);

                for (int i = 0; i < minCount; i++) {
                    String url = ((ProductPhotoItem) availableImages.get(i)).reviewImg.bigimage;
                    // A photo with an empty big-image url is skipped, so the strip can hold fewer
                    // views than minCount.
                    if (!AppUtil.isEmptyString(url)) {
                        ImageView img = (ImageView) mInflater.inflate(R.layout.image_sku_available_color,
                                mLayoutAvailableColorImgs, false);
                        mImageLoader.loadImage(url, img);
                        mLayoutAvailableColorImgs.addView(img);
                    }
                }
            }
        });

    }

    /**
     * Fills the featured-review block: avatar, name, rating, text and a row of review images.
     */
    private void initReviews(final BabyReview review) {
        if (!AppUtil.isEmptyString(review.photo_url)) {
            // Relative photo paths are prefixed with the image host, while absolute "http" or
            // "https" urls are used as they are.
            String imgUrl = review.photo_url.startsWith("http") ?
                    review.photo_url :
                    (MatchInterfaceFactory.getMatchInterface().getImageHost() + review.photo_url);
            mImageLoader.loadImage(imgUrl, mReviewUserAvatar,
                    null, getResources().getDrawable(R.drawable.siderbar_head_ic), false);
        } else {
            // The drawable is cleared before the default avatar is set, so the previous reviewer's
            // picture does not stay on screen.
            mReviewUserAvatar.setImageDrawable(null);
            mReviewUserAvatar.setImageResource(R.drawable.siderbar_head_ic);
        }
        mReviewUserName.setText(review.customer_name);
        mReviewRatingBar.setStar(review.review_rating);
        mReviewContent.setText(review.destReviewText);

        // Images are shown only when the flag is set and the array is non-null and non-empty, so
        // the array indexing below is safe.
        boolean hasImages = review.has_imgs && null != review.review_imgs && review.review_imgs.length > 0;
        if (hasImages) {
            mLayoutReviewImages.removeAllViews();
            mLayoutReviewImages.setVisibility(View.VISIBLE);
            mLayoutReviewImages.post(new Runnable() {
                @Override
                public void run() {
                    // The post can run after the fragment is detached, and getResources() on a
                    // detached fragment throws, so this returns early.
                    if (!isAdded() || getResources() == null) {
                        return;
                    }
                    int width = mLayoutReviewImages.getMeasuredWidth();
                    int imgWidth = getResources().getDimensionPixelSize(R.dimen.dip_size_300px);
                    // Number of review images that fit in one row. Example: a 1000px row with
                    // 300px images and 20px gaps gives 1000 / 320 = 3.
                    int max = width / (imgWidth + getResources().getDimensionPixelSize(R.dimen.dip_size_20px));// 最多显示个order

                    int imgCount = review.review_imgs.length;
                    // If the width is not known yet (max is 0), or there are no more images than
                    // slots, every image is shown.
                    if (max <= 0 || max >= imgCount) {
                        max = imgCount;
                    }

                    for (int i = 0; i < max; i++) {
                        View v = mInflater.inflate(R.layout.layout_review_image, mLayoutReviewImages, false);
                        ImageView img = (ImageView) v.findViewById(R.id.review_image);
                        String url = review.review_imgs[i].mobile_img_url;

                        // Only the second image onward gets a start margin, so the first one sits
                        // flush with the row edge.
                        if (i != 0) {// 除了第一张图片，其他给marginleft
                            ((RelativeLayout.LayoutParams) img.getLayoutParams())
                                    .setMarginStart(getResources().getDimensionPixelSize(R.dimen.dip_size_20px));
                        }

                        // A view is still added for an empty url, so the slot stays in place and
                        // keeps the image from the layout.
                        if (!AppUtil.isEmptyString(url)) {
                            Glide.with(mActivity).load(url).placeholder(R.drawable.cateloading)
                                    .error(R.drawable.cateloading).into(img);
                        }
                        mLayoutReviewImages.addView(v);

                    }
                }
            });
        } else {
            mLayoutReviewImages.setVisibility(View.GONE);
        }
    }

    private void initTopImgsViewflow(View v) {
        mTopImgPageNum = (TextView) v.findViewById(R.id.baby_detail_img_page_num_tv);
        mTopImgs = (ConstraintLayout) v.findViewById(R.id.baby_detail_imgs_vg);
        ViewGroup.LayoutParams layoutParams = mTopImgs.getLayoutParams();
        // The image area is square: its height is also set to the screen width, not to
        // mTopImgHeight.
        layoutParams.width = mTopImgWidth;
        layoutParams.height = mTopImgWidth;
        mTopImgs.setLayoutParams(layoutParams);
        mTopImgsViewPager = (HorizontalViewPager) v.findViewById(R.id.baby_detail_view_pager);

        mFlashLabelLayout = (ProductDetailFlashLabelLayout) v.findViewById(R.id.flashLabel);

    }

    /**
     * Fills the SKU panel from the product info. Add-to-cart and attribute selection are enabled
     * even when the product info is null, which undoes the disabling done in initView.
     */
    private void initSkuViewData() {

        if (mProductInfo != null) {
            mSkuContentView.initAvailableSkuItems(mProductInfo);
            mSkuContentView.initSkuList(mProductInfo);
            mSkuContentView.setSizeChartOnClickListener(mOnclickListener);
            mSkuContentView.setPreSaleDescriptionOnClickListener(mOnclickListener);
            // A product with no SKUs loads its processing time right away with an empty selection.
            if (mSkuContentView.isNoSku()) {
                loadProcessingTime("");
            }
            // Must run after initAvailableSkuItems, because it reads the available images and
            // colour count from the SKU view.
            initSkuAvailableColorsLayout();
        }
        mAddCart.setEnabled(true);
        mSelectAttrsLayout.setEnabled(true);
    }

    /**
     * Builds the review draft only once and keeps an existing one. mProductInfo must be non-null
     * at this point.
     */
    private void initUserReview() {
        if (null == mUserReview) {
            mUserReview = new UserReview();
            mUserReview.pid = mProductID;
            mUserReview.item_url_pc = mProductInfo.item_url_pc;
            mUserReview.productDetail = mProductInfo.display_text;
            // The first small image is used as the product thumbnail; if there is none the field
            // is left unset.
            if (null != mProductInfo.item_imgs_small && mProductInfo.item_imgs_small.size() > 0) {
                mUserReview.productImgUrl = mProductInfo.item_imgs_small.get(0).img_url;
            }
            mUserReview.productPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);
        }
    }

    /**
     * Binds the views and listeners. The listener fields, mRefreshReceiver, mCategoryMap and
     * mHeader must be set before this is called.
     */
    private void initView(View view) {
        // top image is as wide as the screen
        mTopImgWidth = mScreenWidth;
        // The height is the full screen height minus the status bar.
        mTopImgHeight = mScreenHeight - AppUtil.getStatusBarHeight(mActivity);

        mSkuContentView = view.findViewById(R.id.sku_content_view);
        mSkuPopShadowView = view.findViewById(R.id.sku_bg_shadow_view);
        mSkuPopShadowView.setVisibility(View.GONE);
        // Clears the category map left over from an earlier product.
        mCategoryMap.clear();

        mBlockViewLayout = (LinearLayout) view.findViewById(R.id.blockViewLayout);
        mLoadingInfoView = (LoadingInfoView) view.findViewById(R.id.loadingInfoView);
        mLoadingInfoView.setRefreshListener(mRefreshListener);

        initBodyListView();

        initBodyListItems(mHeader);

        initPopUpWindowSkuView();

        mFragmentContainerLayout = (FrameLayout) view.findViewById(R.id.fragmentContainer);

        mBottomFooterLayout = (RelativeLayout) view.findViewById(R.id.footer);
        mBottomFooterLayout.setVisibility(View.GONE);
        mNormalAddCartLayout = (RelativeLayout) view.findViewById(R.id.normal_add_cart_layout);
        mGroupAddCartLayout = view.findViewById(R.id.group_buy_add_cart_layout);
        mGroupAddAloneLayout = (RelativeLayout) view.findViewById(R.id.group_buy_add_cart_alone_layout);
        mGroupAddAloneLayout.setOnClickListener(mOnclickListener);
        mGroupAddGroupLayout = (RelativeLayout) view.findViewById(R.id.group_buy_add_cart_group_layout);
        mGroupAddGroupLayout.setOnClickListener(mOnclickListener);
        mAddAlonePrice = (TextView) view.findViewById(R.id.group_buy_add_cart_alone_price);
        mAddGroupPrice = (TextView) view.findViewById(R.id.group_buy_add_cart_group_price);
        mAddGroupHint = (TextView) view.findViewById(R.id.group_buy_add_cart_group_hint);
        mAddPayZeroHint = (TextView) view.findViewById(R.id.pay_zero_add_cart_hint);
        // The count on the pay-zero hint is fixed at 0.
        String payZeroHint = 0 + " " +
                getString(R.string.group_buy_start_your_group);
        mAddPayZeroHint.setText(payZeroHint);
        mAddPayZeroHintBg = (ImageView) view.findViewById(R.id.pay_zero_add_cart_hint_bg);

        mCountdownLayout = (RelativeLayout) view.findViewById(R.id.lightning_counting);
        mCountdownLayout.setVisibility(View.GONE);
        mCountdownHour = (TextView) view.findViewById(R.id.countdown_hour);
        mCountdownMin = (TextView) view.findViewById(R.id.countdown_min);
        mCountdownSec = (TextView) view.findViewById(R.id.countdown_sec);

        mNumOfBought = (TextView) view.findViewById(R.id.numOfBought);
        mBought = (TextView) view.findViewById(R.id.textOfBought);

        mNumOfRemain = (TextView) view.findViewById(R.id.numOfRemain);
        mRemaining = (TextView) view.findViewById(R.id.textOfRemain);

        mAddToCartTv = view.findViewById(R.id.add_to_cart_tv);
        mAddCart = (ImageView) view.findViewById(R.id.addcart);
        mAddCart.setOnClickListener(mOnclickListener);
        // Stays disabled until initSkuViewData enables it, so taps before the data loads are
        // ignored.
        mAddCart.setEnabled(false);
        mNumHint = (TextView) view.findViewById(R.id.menu_local_shortcut_number);
        mBuyCarContainer = (LinearLayout) view
                .findViewById(R.id.buycar_container_layout);
        mCarContainer = (RelativeLayout) view
                .findViewById(R.id.buycar_container);
        mCarContainer.setOnClickListener(mOnclickListener);

        mFavoriteView = (FavoriteView) view.findViewById(R.id.baby_detail_fav_view);
        mFavoriteView.setLayoutOnClickListener(mOnclickListener);

        mFavCount = (TextView) view.findViewById(R.id.fav_count);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_REFRESH_CART_DATA");
        intentFilter.addAction("ACTION_REFRESH_USER_REVIEW");
        intentFilter.addAction("ACTION_REFRESH_RATE");
        intentFilter.addAction("com.zalleren.ACTION_REFRESH_QA_ANSWER");
        intentFilter.addAction("ACTION_NO_PRODUCTS");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registered with the local broadcast manager, so it receives only broadcasts sent inside
        // the app. It must be unregistered with the same manager.
        BoxApplication.getLocalBroadcastManager().registerReceiver(mRefreshReceiver, intentFilter);

        refreshCartIcon(Constants.CART_COUNT, mNumHint);

        if (null != mTitleBarAlphaChangeListener) {
            // Starts with a transparent title bar; the alpha changes later as the view scrolls.
            mTitleBarAlphaChangeListener.onAlphaChangeListener(0f);
            mTitleBarAlphaChangeListener.onLightningSaleListener(1f);
        }
        mBubbleView = (ProductDetailBubbleView) mRootView.findViewById(R.id.pdbv_product_detail_bubble);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBubbleView.getLayoutParams();
        int titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        // Places the bubble below the title bar and the status bar, with a 30px gap.
        layoutParams.topMargin = titleBarHeight + AppUtil.getStatusBarHeight(getActivity()) + 30;
        mBubbleView.setLayoutParams(layoutParams);
    }

    /**
     * Shows "hint: name1/name2/..." built from the SKU names. The row is hidden when there are no
     * SKUs or the joined text is empty.
     */
    private void initSelectAttributesView() {
        if (null == mProductInfo || null == mProductInfo.skus || mProductInfo.skus.size() <= 0) {
            mSelectAttrsLayout.setVisibility(View.GONE);
            return;
        }
        StringBuilder strAttrs = new StringBuilder();
        int count = mProductInfo.skus.size();
        for (int index = 0; index < count; index++) {
            Sku sk = mProductInfo.skus.get(index);
            strAttrs.append(sk.name);
            // A slash goes only between names, never after the last one.
            if (index < count - 1) {
                strAttrs.append("/");
            }
        }
        if (!TextUtils.isEmpty(strAttrs.toString())) {
            mSelectAttrsText.setText(getString(R.string.select_choosable_attributes_hint) + ": " + strAttrs.toString());
            mSelectAttrsLayout.setVisibility(View.VISIBLE);
        } else {
            mSelectAttrsLayout.setVisibility(View.GONE);
        }

    }

    private void initSellingPoints() {
        // Expanding stays disabled until the adapter reports that some selling points are hidden.
        mLayoutSellingPointsExpand.setEnabled(false);
        mSellingPointAdapter = new ProductNewDetailSellingPointAdapter(mActivity);
        mSellingPointsListView.setAdapter(mSellingPointAdapter);
        mSellingPointsListView.setEnabled(false);
        mSellingPointAdapter.setOnShowExpandSellingPointsListener(new ProductNewDetailSellingPointAdapter.OnShowExpandSellingPointsListener() {
            @Override
            public void onShowExpand() {
                // Runs the first time the adapter asks for the expand control; later calls change
                // nothing.
                if (mIconExpandSellingPoints.getVisibility() != View.VISIBLE) {
                    mIconExpandSellingPoints.setVisibility(View.VISIBLE);
                    mSellingPointsDividerView.setVisibility(View.GONE);
                    mLayoutSellingPointsExpand.setEnabled(true);
                }
            }
        });
        mLayoutSellingPointsExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow shows the state being switched to, and then the adapter is toggled to
                // the opposite of its current state.
                boolean isExpand = mSellingPointAdapter.getExpandSellingPoints();
                if (isExpand) {
                    mIconExpandSellingPoints.setImageResource(R.drawable.arrow_show);
                } else {
                    mIconExpandSellingPoints.setImageResource(R.drawable.arrow_hide);
                }
                mSellingPointAdapter.expandAllSellingPoints(!isExpand);
            }
        });
    }

    /**
     * Static entry point so other classes can start the private-style load on a given fragment.
     */
    public static void invokeLoadProductDetails(ProductDetailNewWaterfallFragment fragment) {
        fragment.loadProductDetails();
    }

    public static void invokeLoadUserProductPhotos(ProductDetailNewWaterfallFragment fragment) {
        fragment.loadUserProductPhotos();
    }

    /**
     * Callbacks that let the host update the title bar's alpha and the lightning-sale header.
     */
    public interface OnTitleBarAlphaChangeListener {

        void onAlphaChangeListener(float alpha);

        void onLightningSaleListener(float alpha);

        void onLightningSaleVisibleListener(boolean visible);

    }
}
