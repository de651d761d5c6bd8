package com.zalleren.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.flash.ProductDetailFlashLabelLayout;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.GetBoughtTogetherItemsRequest;
import com.zalleren.android.request.item.ItemBabyDetailReviewsGetResult;
import com.zalleren.android.request.item.ItemGetRequest;
import com.zalleren.android.request.item.ProductBrandItemQueryRequest;
import com.zalleren.android.ui.adapter.ProductNewDetailSellingPointAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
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

public class ProductDetailWaterfallFragmentV2 extends BaseFragment
        implements CustomScrollView.OnScrollViewListener, ProductDetailFootWaterFallFragment.OnHeadersVisibilityChangedListener {
    public LinearLayout mHeader;
    public String mEdmKey;
    public View mRootView, mEmptyBottomView;
    public View mPromotionPopupBg;
    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;
    public String mForwardCategoryId;
    public LinearLayout mBlockViewLayout;
    public FrameLayout mFragmentContainerLayout;
    public LoadingInfoView mLoadingInfoView;
    public View mSkuPopShadowView;
    public SkuContentNewProductView mSkuContentView;
    public Map mCategoryMap;
    public RelativeLayout mBottomFooterLayout, mNormalAddCartLayout, mCarContainer, mGroupAddAloneLayout, mGroupAddGroupLayout;
    public LinearLayout mBuyCarContainer, mGroupAddCartLayout;
    public ImageView mAddCart, mAddPayZeroHintBg;
    public TextView mNumHint, mAddAlonePrice, mAddGroupPrice, mAddGroupHint, mAddPayZeroHint;
    public boolean isLoadingBuyTogether;
    public int mScreenWidth;
    public int mTopImgWidth;
    public ProductInfo mProductInfo;
    public String mProductID;
    public String mRecommendId;
    public boolean isLitb;
    public BroadcastReceiver mRefreshReceiver;
    public LinearLayout mSelectAttrsLayout;
    public TextView mSelectAttrsText;
    public ConstraintLayout mTopImgs;
    public HorizontalViewPager mTopImgsViewPager;
    public ProductDetailFlashLabelLayout mFlashLabelLayout;
    public GlideImageLoader mImageLoader;
    public TextView mTopImgPageNum;
    public LinearLayout mLayoutSkuAvailableColors;
    public LinearLayout mLayoutAvailableColorImgs;
    public TextView mLabelAvailableColorCount;
    public ImageView mIconExpandSellingPoints;
    public LinearLayout mLayoutSellingPointsExpand;
    public ProductNewDetailSellingPointAdapter mSellingPointAdapter;
    public InbuiltListView mSellingPointsListView;
    public UserReview mUserReview;

    // count down lightning sale
    public RelativeLayout mCountdownLayout;
    public TextView mCountdownHour, mCountdownMin, mCountdownSec;
    public TextView mNumOfBought, mNumOfRemain, mBought, mRemaining, mAddToCartTv;

    public LayoutInflater mInflater;
    public ProductDetailBubbleView mBubbleView;

    /**
     * Static bridge that forwards to the private instance method, so callers outside this class
     * can reach it.
     */
    public static void callLoadUserProductPhotos(ProductDetailWaterfallFragmentV2 v2) {
        v2.loadUserProductPhotos();
    }

    public static Intent callToCustomActivity(ProductDetailWaterfallFragmentV2 v2, SkuContentAbsView.SelectSku selectSku, Sku failedSku) {
        return v2.toCustomActivity(selectSku, failedSku);
    }

    public static void callLoadProcessingTime(ProductDetailWaterfallFragmentV2 v2, String skuId) {
        v2.loadProcessingTime(skuId);
    }

    /**
     * Sets the loading flag before the request is sent, so code checking the flag sees the load as
     * in progress until it is cleared.
     */
    private void loadBoughtTogetherItems() {
        isLoadingBuyTogether = true;
        GetBoughtTogetherItemsRequest request = new GetBoughtTogetherItemsRequest(this);
        request.get(mProductID);
    }

    private void loadBabyReviews() {
        loadUserReview();
        ItemBabyDetailReviewsGetResult result = new ItemBabyDetailReviewsGetResult(this);
        // Requests page 1 with 3 reviews per page.
        result.get(mProductID, 1, 3);
    }

    private void loadBabyDetail() {
        ItemGetRequest itemGetRequest = new ItemGetRequest(this);
        itemGetRequest.get(mProductID, mEdmKey, mRecommendId, true);
    }

    private void loadBrandProduct() {
        ProductBrandItemQueryRequest result = new ProductBrandItemQueryRequest(this);
        // Requests page 1 with 18 items for the product's brand; this needs mProductInfo to be
        // non-null.
        result.get(mProductInfo.brand_id, 1, 18);
    }

    private void loadCategoryPathAndRelated() {
        String cid = mForwardCategoryId;
        // An empty, "0" or "-300" page category is not used; the product's own category takes its
        // place, and if that is also empty, "0" or "-300" no path is loaded.
        if (TextUtils.isEmpty(mForwardCategoryId) || "0".equals(mForwardCategoryId) || "-300".equals(mForwardCategoryId)) {
            // 当前页面的cid为空、0或-300时使用商品分类cid
            if (mProductInfo == null || TextUtils.isEmpty(mProductInfo.cid) || "0".equals(mProductInfo.cid) || "-300".equals(mProductInfo.cid)) {
                return;
            } else {
                cid = mProductInfo.cid;
            }
        }

        // 加载分类路径
        if (!TextUtils.isEmpty(cid)) {
            loadCategoryPath(cid);
        }
    }

    private void loadCategoryPath() {
        String cid = mForwardCategoryId;
        // Same rule as in loadCategoryPathAndRelated: an empty, "0" or "-300" page category falls
        // back to the product's category, and loading stops if that one is unusable too.
        if (TextUtils.isEmpty(mForwardCategoryId) || "0".equals(mForwardCategoryId) || "-300".equals(mForwardCategoryId)) {
            // 当前页面的cid为空、0或-300时使用商品分类cid
            if (mProductInfo == null || TextUtils.isEmpty(mProductInfo.cid) || "0".equals(mProductInfo.cid) || "-300".equals(mProductInfo.cid)) {
                return;
            } else {
                cid = mProductInfo.cid;
            }
        }

        // 加载分类路径
        if (!TextUtils.isEmpty(cid)) {
            loadCategoryPath(cid);
        }
    }

    private void initView(View view) {
        mTopImgWidth = mScreenWidth;
        // Sku
        mSkuContentView = (SkuContentNewProductView) view.findViewById(R.id.sku_content_view);
        // add shadow bg view
        mSkuPopShadowView = view.findViewById(R.id.sku_bg_shadow_view);
        mSkuPopShadowView.setVisibility(View.GONE);

        // Empties the category map on each view set-up so entries from a previous product do not
        // carry over.
        mCategoryMap.clear();

        // 数据View容器
        mBlockViewLayout = (LinearLayout) view.findViewById(R.id.blockViewLayout);
        // 提醒View
        mLoadingInfoView = (LoadingInfoView) view.findViewById(R.id.loadingInfoView);
        mLoadingInfoView.setRefreshListener(mRefreshListener);

        initBodyListView();

        if (isLitb) {
            initBodyListItemsPreSale(mHeader);
        } else {
            initBodyListItems(mHeader);
        }

        initPopUpWindowSkuView();

        // 推荐商品View 容器
        mFragmentContainerLayout = (FrameLayout) view.findViewById(R.id.fragmentContainer);

        // 底部按钮
        mBottomFooterLayout = (RelativeLayout) view.findViewById(R.id.footer);
        mBottomFooterLayout.setVisibility(View.GONE);

        // addcart footer layout
        mNormalAddCartLayout = (RelativeLayout) view.findViewById(R.id.normal_add_cart_layout);
        mGroupAddCartLayout = (LinearLayout) view.findViewById(R.id.group_buy_add_cart_layout);
        mGroupAddAloneLayout = (RelativeLayout) view.findViewById(R.id.group_buy_add_cart_alone_layout);

        mGroupAddAloneLayout.setOnClickListener(mOnclickListener);
        mGroupAddGroupLayout = (RelativeLayout) view.findViewById(R.id.group_buy_add_cart_group_layout);
        mGroupAddGroupLayout.setOnClickListener(mOnclickListener);
        mAddAlonePrice = (TextView) view.findViewById(R.id.group_buy_add_cart_alone_price);
        mAddGroupPrice = (TextView) view.findViewById(R.id.group_buy_add_cart_group_price);
        mAddGroupHint = (TextView) view.findViewById(R.id.group_buy_add_cart_group_hint);
        mAddPayZeroHint = (TextView) view.findViewById(R.id.pay_zero_add_cart_hint);

        StringBuilder sb = new StringBuilder();
        // The hint text is "0", a space, then the group-buy string.
        sb.append("0").append(" ").append(getString(R.string.group_buy_start_your_group));
        String text = sb.toString();
        mAddPayZeroHint.setText(text);
        mAddPayZeroHintBg = (ImageView) view.findViewById(R.id.pay_zero_add_cart_hint_bg);

        // countdown lightning
        mCountdownLayout = (RelativeLayout) view.findViewById(R.id.lightning_counting);
        mCountdownLayout.setVisibility(View.GONE);
        mCountdownHour = (TextView) view.findViewById(R.id.countdown_hour);
        mCountdownMin = (TextView) view.findViewById(R.id.countdown_min);
        mCountdownSec = (TextView) view.findViewById(R.id.countdown_sec);

        mNumOfBought = (TextView) view.findViewById(R.id.numOfBought);
        mBought = (TextView) view.findViewById(R.id.textOfBought);
        mNumOfRemain = (TextView) view.findViewById(R.id.numOfRemain);
        mRemaining = (TextView) view.findViewById(R.id.textOfRemain);

        mAddToCartTv = (TextView) view.findViewById(R.id.add_to_cart_tv);

        mAddCart = (ImageView) view.findViewById(R.id.addcart);
        mAddCart.setOnClickListener(mOnclickListener);
        // Disabled until initSkuViewData has run, so the button cannot be used before SKU data
        // exists.
        mAddCart.setEnabled(false);



        // 添加车车个数显示
        mNumHint = (TextView) view.findViewById(R.id.menu_local_shortcut_number);
        mBuyCarContainer = (LinearLayout) view.findViewById(R.id.buycar_container_layout);
        mCarContainer = (RelativeLayout) view.findViewById(R.id.buycar_container);
        mCarContainer.setOnClickListener(mOnclickListener);

        // Listens for the cart, review, rate and no-products refresh actions on the app's local
        // broadcast manager; the matching unregister must use the same mRefreshReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_CART_DATA");
        filter.addAction("ACTION_REFRESH_USER_REVIEW");
        filter.addAction("ACTION_REFRESH_RATE");
        filter.addAction("ACTION_NO_PRODUCTS");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mRefreshReceiver, filter);


        refreshCartIcon(Constants.CART_COUNT, mNumHint);
        // 更新title bar的透明度
        if (mTitleBarAlphaChangeListener != null) {
            // 修改topbar的透明度
            mTitleBarAlphaChangeListener.onAlphaChangeListener(0);
            mTitleBarAlphaChangeListener.onLightningSaleListener(1);
        }

        mBubbleView = (ProductDetailBubbleView) mRootView.findViewById(R.id.pdbv_product_detail_bubble);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBubbleView.getLayoutParams();
        int titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        // Places the bubble below the status bar and the title bar, plus 30 more pixels.
        layoutParams.topMargin = titleBarHeight + AppUtil.getStatusBarHeight(getActivity()) + 30;
        mBubbleView.setLayoutParams(layoutParams);

        mEmptyBottomView = mRootView.findViewById(R.id.view_new_product_emptybottom);
        mPromotionPopupBg = mRootView.findViewById(R.id.view_new_product_promotion_bg);
    }

    public interface OnTitleBarAlphaChangeListener {
        void onAlphaChangeListener(float alpha);

        void onLightningSaleVisibleListener(boolean visible);

        void onLightningSaleListener(float alpha);
    }

    private void initTopImgsViewflow(View view) {
        mTopImgPageNum = view.findViewById(R.id.baby_detail_img_page_num_tv);
        mTopImgs = (ConstraintLayout) view.findViewById(R.id.baby_detail_imgs_vg);
        mTopImgsViewPager = view.findViewById(R.id.baby_detail_view_pager);
        mFlashLabelLayout = view.findViewById(R.id.flashLabel);
    }

    private void initSelectAttributesView() {
        // Hidden when there is no product or the SKU list is null or empty.
        if (mProductInfo == null || mProductInfo.skus == null || mProductInfo.skus.size() <= 0) {
            mSelectAttrsLayout.setVisibility(View.GONE);
            return;
        }
        StringBuilder sb = new StringBuilder();
        int selectAttrsLength = mProductInfo.skus.size();
        // Joins SKU names with "/", none after the last; e.g. names "Color" and "Size" give
        // "Color/Size".
        for (int i = 0; i < selectAttrsLength; i++) {
            Sku sku = mProductInfo.skus.get(i);
            sb.append(sku.name);
            if (i < (selectAttrsLength - 1)) {
                sb.append("/");
            }
        }

        String attrs = sb.toString();
        // The joined text can still be empty when every SKU name is empty, so the row is hidden in
        // that case as well.
        if (TextUtils.isEmpty(attrs)) {
            mSelectAttrsLayout.setVisibility(View.GONE);
        } else {
            String firstSkuHint = getString(R.string.select_choosable_attributes_hint);
            StringBuilder hintSb = new StringBuilder(firstSkuHint);
            hintSb.append(": ").append(attrs);
            mSelectAttrsText.setText(hintSb.toString());
            mSelectAttrsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initSellingPoints() {
        mLayoutSellingPointsExpand.setVisibility(View.GONE);

        mSellingPointAdapter = new ProductNewDetailSellingPointAdapter(mContext);
        mSellingPointsListView.setAdapter(mSellingPointAdapter);
        mSellingPointsListView.setEnabled(false);

        mSellingPointAdapter
                .setOnShowExpandSellingPointsListener(new ProductNewDetailSellingPointAdapter.OnShowExpandSellingPointsListener() {
                    @Override
                    public void onShowExpand() {
                        if (mIconExpandSellingPoints.getVisibility() != View.VISIBLE) {
                            mIconExpandSellingPoints.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initSkuViewData() {
        if (mProductInfo != null) {
            mSkuContentView.initAvailableSkuItems(mProductInfo);
            mSkuContentView.initSkuList(mProductInfo);
            mSkuContentView.setSizeChartOnClickListener(mOnclickListener);
            mSkuContentView.setPreSaleDescriptionOnClickListener(mOnclickListener);
            // 驱动加载process time
            if (mSkuContentView.isNoSku()) {
                loadProcessingTime("");
            }

            initSkuAvailableColorsLayout();
        }
        // The add-to-cart button starts disabled in initView and is enabled here, after SKU data
        // is set, even when mProductInfo is null.
        mAddCart.setEnabled(true);
        mSelectAttrsLayout.setEnabled(true);
    }

    private void initSkuAvailableColorsLayout() {
        // The colour row is optional in the layout; without it there is nothing to fill.
        if (mLayoutSkuAvailableColors == null) {
            return;
        }

        List<ProductPhotoItem> images = mSkuContentView.getAvailableImageCount();
        int colorCount = mSkuContentView.getAvailableColorCount();
        int imgCount = images.size();
        // The colour row is hidden unless there is at least one image and at least one colour.
        if (imgCount <= 0 || colorCount <= 0) {
            mLayoutSkuAvailableColors.setVisibility(View.GONE);
        } else {
            mLayoutSkuAvailableColors.setVisibility(View.VISIBLE);

            String language = FileUtil.loadString("pref_language");
            String skuColorCount;
            // The singular string is used only for exactly one colour when the saved language is
            // "en"; every other case takes the plural string.
            if (colorCount == 1 && TextUtils.equals(language, "en")) {
                skuColorCount = mContext.getString(R.string.sku_available_color_count, colorCount);
            } else {
                skuColorCount = mContext.getString(R.string.sku_available_colors_count, colorCount);
            }
            mLabelAvailableColorCount.setText(skuColorCount);
            mLabelAvailableColorCount.post(new Runnable() {
                @Override
                public void run() {
                    // Clears thumbnails from any earlier pass first, so calling this again does
                    // not stack duplicates.
                    mLayoutAvailableColorImgs.removeAllViews();
                    // Runs in a posted Runnable so the row has been laid out; read any earlier,
                    // getMeasuredWidth() can be 0 and no thumbnails would be added.
                    int layoutWidth = mLayoutAvailableColorImgs.getMeasuredWidth();
                    int imgPhotoWidth = mContext.getResources()
                            .getDimensionPixelSize(R.dimen.dip_size_88px);
                    int imgPhotoMargin = mContext.getResources()
                            .getDimensionPixelSize(R.dimen.dip_size_10px);
                    // Integer division floors the fit, so a partly fitting thumbnail is dropped;
                    // e.g. a 700px row with 88px images and 10px margins gives 700 / 98 = 7
                    // thumbnails.
                    int maxCount = layoutWidth / (imgPhotoWidth + imgPhotoMargin);
                    // Caps the count at the number of images as well as the fit, so images.get(i)
                    // stays inside the list.
                    int requiredCount = Math.min(imgCount, maxCount);
                    for (int i = 0; i < requiredCount; i++) {
                        ProductPhotoItem photo = images.get(i);
                        String reviewImg = photo.reviewImg.bigimage;
                        // Photos without a big image are skipped and not replaced, so fewer
                        // thumbnails than requiredCount may appear.
                        if (!AppUtil.isEmptyString(reviewImg)) {
                            ImageView imgView = (ImageView) mInflater
                                    .inflate(R.layout.image_sku_available_color,
                                            mLayoutAvailableColorImgs, false);
                            mImageLoader.loadImage(reviewImg, imgView);
                            mLayoutAvailableColorImgs.addView(imgView);
                        }
                    }
                }
            });
        }
    }

    private void initUserReview() {
        // 兼容无评论数据情况
        if (mUserReview == null) {
            mUserReview = new UserReview();
            mUserReview.pid = mProductID;
            mUserReview.item_url_pc = mProductInfo.item_url_pc;
            mUserReview.productDetail = mProductInfo.display_text;
            // Only the first small image is used; if the list is null or empty, productImgUrl is
            // left unset.
            if (mProductInfo.item_imgs_small != null && mProductInfo.item_imgs_small.size() > 0) {
                mUserReview.productImgUrl = mProductInfo.item_imgs_small.get(0).img_url;
            }
            mUserReview.productPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);
        }
    }

    private void isWinnerError() {
        // On a lost lightning sale the sale state is reset, and the attribute row and cart button
        // are made clickable again.
        resetLightningSale();
        Toast.makeText(mContext, "Sorry,you failed in lightning sale", Toast.LENGTH_LONG).show();
        mSelectAttrsLayout.setClickable(true);
        mAddCart.setClickable(true);
    }

    public LoadingInfoView.RefreshListener mRefreshListener;

    public NoDoubleClickListener mOnclickListener;
}
