package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.category.CategoryTreeMenuActivity;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryPhotoByActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.business.product.v1.SizeChartPopupActivity;
import com.zalleren.android.business.product.v1.SkuCustomActivity;
import com.zalleren.android.business.product.v1.SupplierProductsActivity;
import com.zalleren.android.business.product.v1.ViewAllUltiBuyProductActivity;
import com.zalleren.android.business.review.BabyReviewActivityV2;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.business.review.WriteReviewActivityV2;
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BlockNote;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.FreeGift;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ModuleItem;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.PromotionInfor;
import com.zalleren.android.model.RelatedCategory;
import com.zalleren.android.model.SizeChart;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.SkuValidationInfo;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.ui.activity.CountrySelectActivity;
import com.zalleren.android.ui.activity.CurrencySelectFeatureBActivity;
import com.zalleren.android.ui.activity.KeyFeaturesActivity;
import com.zalleren.android.ui.activity.SpecificationActivity;
import com.zalleren.android.ui.adapter.ProductDetailNewTopImgPagerAdapter;
import com.zalleren.android.ui.view.AdjustImageView;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.NewProductBlockNoteDialog;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.EndTime;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ProductReferenceManager;

import support.helper.outline.common.MessageBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailNewWaterfallFragment extends BaseFragment implements CustomScrollView.OnScrollViewListener {

    public final String FIELDS = "item_id,display_text,item_icons,cate_item_img_shape,cate_show_imgs,item_img_shape,imageUrlDto,sale_price,original_price,is_discount,currency,is_cash_on_delivery";

    public TextView mFavCount;
    public ImageView mAddCart;
    public TextView mNumHint;
    public TextView mAddToCartTv;
    public LinearLayout mSelectAttrsLayout;
    public ConstraintLayout mTopImgs;
    public HorizontalViewPager mTopImgsViewPager;
    public RelativeLayout mContainer;
    public View mRootView;
    public int mTopImgHeight;
    public int mScreenWidth;

    // product photos
    public ArrayList<ProductPhotoItem> mProductPhotoList;
    public int mCurrentImagePosition = 0;
    public ProductDetailNewTopImgPagerAdapter mTopImgPagerAdapter;

    public boolean hasFavLoaded = false;

    public ProductInfo mProductInfo;
    public ProductDetails mProductDetails;
    public SkuValidationInfo mSkuValidationInfo;
    public SpecificationNew mSpecificationNew;
    public SpecificationNew mKeyFeature;
    public SizeChart mSizeChart;

    public ArrayList<BabyReview> mReviewDataList;
    public List<ProductPhotoItem> mProductCoverPhotoItemList = new ArrayList<>();

    public boolean mReachable = true;

    public ImageView mIconExpandSpecifications;

    public boolean hasSpecialIcon = false;
    public NewProductBlockNoteDialog mBlockNoteDialog;
    public boolean mAddToCartGroupBuy = false;
    public int mSelectedGroupId = 0;
    public int mAddType = 0;
    public View mLayoutIconTip;
    public boolean mHasReadPayZeroGuide = false;
    // 点击购物车，第一次是否弹指引
    public boolean shouldShowCart = false;

    public GroupBuyGroupInfo mGroupBuyGroupInfo;
    public ArrayList<GroupBuyGroupInfo.GroupBuyGroup> mGroupsArray = new ArrayList<>();
    public GroupBuyGuidePopupWindow mGroupDetailPopupWindow;
    public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;

    public View mSkuPopShadowView;
    public SkuContentNewProductView mSkuContentView;

    public String mDetailUrlParameter = null;

    public String mProductID = "";
    public String mRecommendId = "";
    public String mPrmCode = "";

    public RelativeLayout mYouLikeLayout;
    //推荐列表
    public ProductDetailNewListFragment mListView;
    public ArrayList<RelatedCategory> mRelatedCategories = new ArrayList<>();

    public ArrayList<CategoryPath> mCategoryPathList = new ArrayList<>();
    public UserReview mUserReview;
    public ArrayList<Integer> likeList = new ArrayList<>();
    public Map mCategoryMap = new HashMap<>();
    public TextView mTopImgPageNum;
    public ArrayList<BlockNote> mBlockNoteList = new ArrayList<>();

    // 是否data请求成功
    public boolean mIsProductPhotoDataLoaded = false; // 是否调用了 “获取商品图片” 接口
    public boolean mIsProductPhotoSuccessResponse = true; // 是否调用图片接口数据成功
    public boolean mIsSpecificationsResponse = false;
    public boolean mIsKeyFeatureRponse = true; // 是否调用卖点接口数据成功
    public boolean mIsProductDetailLoaded = true; // 是否调用产品接口数据成功
    public boolean mIsReviewResponse = false; // 是否调用review接口数据成功
    public boolean mIsDetailSuccessResponse = false; // 是否调用detail基本信息接口数据成功
    public boolean mIsDetailForAppSuccessResponse = false; // 是否调用detail粗体信息接口数据成功
    public boolean mIsFreeGiftEmpty = true; // 是否调用Free Gift 的接口数据成功

    public boolean isSquare = true;

    // 限时抢购
    public boolean isLightningSale = false;
    public boolean isLightningSaleCountOn = false;

    public int mAddToCartBtnType = 2;
    public boolean mIsAddToCartDone = false;
    public boolean mCanLoadMoreInfo = true;

    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;

    public ProductDetailNewTopImgPagerAdapter.OnGalleryItemClickListener mTopImgsItemClickListener = new ProductDetailNewTopImgPagerAdapter.OnGalleryItemClickListener() {
        @Override
        public void onItemClicked(View view, int position) {
            if (mProductPhotoList != null && getActivity() != null) {
                ArrayList<ProductPhotoItem> productPhotoList = new ArrayList<>();
                for (int i = 0; i < mProductPhotoList.size(); i++) {
                    ProductPhotoItem tmpProductPhotoItem = new ProductPhotoItem();
                    ProductPhotoItem productPhotoItem = mProductPhotoList.get(i);
                    tmpProductPhotoItem.reviewImg.bigimage = productPhotoItem.reviewImg.bigimage;
                    // A positive scale with a server path builds a sized URL from host, scale text
                    // and path. Review photos keep their own big image.
                    if (productPhotoItem.reviewImg.image_scale > 0 && productPhotoItem.reviewImg.server_image_url != null && !productPhotoItem.isUserReviewPhoto) {
                        tmpProductPhotoItem.reviewImg.bigimage = productPhotoItem.reviewImg.server_image_host + productPhotoItem.reviewImg.image_scale_text + "/" + productPhotoItem.reviewImg.server_image_url;
                    }
                    tmpProductPhotoItem.approved = productPhotoItem.approved;
                    tmpProductPhotoItem.isVideoSnapshot = productPhotoItem.isVideoSnapshot;
                    tmpProductPhotoItem.videoUri = productPhotoItem.videoUri;
                    tmpProductPhotoItem.isUserReviewPhoto = productPhotoItem.isUserReviewPhoto;
                    tmpProductPhotoItem.customerName = productPhotoItem.customerName;
                    // The assignment inside the condition copies the avatar URL. A real avatar
                    // (not empty and not the literal "null") switches the big image to the mobile
                    // image.
                    if (!TextUtils.isEmpty(tmpProductPhotoItem.customerPhotoUrl = productPhotoItem.customerPhotoUrl) && !"null".equals(tmpProductPhotoItem.customerPhotoUrl)) {
                        tmpProductPhotoItem.reviewImg.bigimage = productPhotoItem.reviewImg.moblieimage;
                    }
                    tmpProductPhotoItem.tags_id = productPhotoItem.tags_id;
                    tmpProductPhotoItem.photo_by = productPhotoItem.photo_by;
                    productPhotoList.add(tmpProductPhotoItem);
                }
                Intent intent = new Intent(mContext, BabyDetailImageGalleryPhotoByActivity.class);
                intent.putExtra("product_photo_list", productPhotoList);
                intent.putExtra("product_photo_list_index", position);
                intent.putExtra("product_has_video", mProductInfo.hasVideoInfo);
                // Request code 1 identifies the gallery result in the host activity.
                getActivity().startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.zoon_in_out, 0);
            }
        }
    };

    public ProductDetailNewWaterfallFragment() {
        mHasPaymentInfo = false;
        mProductImageList = new ArrayList<>();
        mProductImgBitmapMap = new HashMap<>();
        mProductImgHandler = new Handler();
        mProductBigImgList = new ArrayList<>();
        mExpandSpecification = false;
        mSpecificationViewMap = new HashMap<>();
        mSpecificationGroupTitleList = new ArrayList<>();
    }

    public ArrayList<ModuleItem> mAddModuleList = new ArrayList<>();

    /*
     * product detail
     */
    public CategoryPath mCurrentPath;
    public String mTopCategoryId;

    public boolean mCanResize = true;
    public float mScrollX = 0;
    public float mLastX = -1;

    public AdapterView.OnItemClickListener mOnGiftListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BaseAdapter adapter = (BaseAdapter) parent.getAdapter();
            if (adapter == null) {
                return;
            }

            // Guards against stale positions after the adapter changes.
            if (position >= 0 && position < adapter.getCount()) {
                FreeGift item = (FreeGift) adapter.getItem(position);

                if (item != null) {
                    Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
                    intent.putExtra("product_id", item.item_id);
                    ProductInfo pf = new ProductInfo();
                    pf.item_id = item.item_id;
                    pf.item_name = item.item_name;
                    pf.item_url = item.item_url;
                    // Bad numbers are logged, and fields after the failing one stay unset because
                    // parsing stops at the first error.
                    try {
                        if (!TextUtils.isEmpty(item.discount))
                            pf.discount = Integer.parseInt(item.discount);
                        if (!TextUtils.isEmpty(item.original_price))
                            pf.original_price = Double.parseDouble(item.original_price);
                        if (!TextUtils.isEmpty(item.sale_price))
                            pf.sale_price = Double.parseDouble(item.sale_price);
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                    pf.is_discount = Boolean.parseBoolean(item.is_discount);
                    pf.main_img_url = item.main_img_url;
                    ItemImg itemImg = new ItemImg();
                    itemImg.img_url = item.main_img_url;
                    ArrayList<ItemImg> imgList = new ArrayList<>();
                    imgList.add(itemImg);
                    pf.item_imgs = imgList;
                    intent.putExtra("bundle_key_productinfo", pf);
                    // The prm code is built from the page prefix and the list position.
                    intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.3.733.", position));
                    startActivity(intent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Product",
                            TrackDataManager.getInstance().generateProductTrackData("Product", pf.item_id, pf.item_name, pf.mCategoryName, pf.brand_name, null, position, "Product_FreeGift", TrackDataManager.ACTION.ACTION_CLICK),
                            TrackDataManager.getInstance().generateProductLogData(pf.item_id, pf.item_name, pf.mCategoryName, pf.brand_name, null, position, (pf.is_group_buying ? pf.group_buying_price.doubleValue() : pf.sale_price) + "", TrackDataManager.ACTION.ACTION_CLICK));
                }
            }
        }
    };

    public int mYouMightAlsoLikeScrollY = 0;

    public BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The extra with the same name as the action carries the new cart count.
            if (TextUtils.equals(action, "ACTION_REFRESH_CART_DATA")) {
                refreshCartIcon(intent.getStringExtra("ACTION_REFRESH_CART_DATA"), mNumHint);
            } else if (TextUtils.equals(action, "com.zalleren.ACTION_REFRESH_QA_ANSWER")) {
                //刷新QA
                callLoadQas(ProductDetailNewWaterfallFragment.this);
            } else if (TextUtils.equals(action, "ACTION_NO_PRODUCTS")) {
                if (mYouLikeLayout != null) {
                    mYouLikeLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * LoadItemView点击刷新listener
     */
    public LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener() {
        public void onRefresh() {
            // 状态重置
            mIsProductPhotoSuccessResponse = true;
            mIsDetailSuccessResponse = false;
            mIsDetailForAppSuccessResponse = false;
            mIsSpecificationsResponse = false;
            mIsProductDetailLoaded = true;
            mIsReviewResponse = false;
            mIsFreeGiftEmpty = true;

            callHideContentView(ProductDetailNewWaterfallFragment.this);
            // 重新调用接口
            loadProductInfo();
            callLoadBabyDetail(ProductDetailNewWaterfallFragment.this);
            triggerBabyReviewLoad(ProductDetailNewWaterfallFragment.this);
            reloadProductDetails(ProductDetailNewWaterfallFragment.this);
            callLoadQas(ProductDetailNewWaterfallFragment.this);
            reloadUserProductPhotos(ProductDetailNewWaterfallFragment.this);
            if (mListView != null) {
                mListView.loadListData(true);

            }
        }
    };

    public int mColorSkuIndex = 0;
    public Map<String, String> mSkuSelectNameValueMap = new HashMap<>();
    public List<String> mSkuSelectedNameKeyList = new ArrayList<>();
    public PLA_AbsListView.OnWaterfallScrollChangeListener mOnScrollChangeListener = new PLA_AbsListView.OnWaterfallScrollChangeListener() {
        @Override
        public void onScrollToTopDirectly(final PLA_AbsListView view) {
            if (mTitleBarAlphaChangeListener != null) {
                mTitleBarAlphaChangeListener.onAlphaChangeListener(0);
                mTitleBarAlphaChangeListener.onLightningSaleListener(1.0f);
            }
            if (null != mTopImgs) {
                ViewCompat.setTranslationY(mTopImgs, 0);
            }
        }

        @Override
        public void onScrollChange(final PLA_AbsListView view, int firstVisibleItem,
                                   int visibleItemCount, int totalItemCount, final int visibleHeight) {
            // Scroll-driven title bar changes only apply while the header row is still the first
            // visible item. Past it, the normal bar is fully opaque.
            if (firstVisibleItem < 1) {//it is when visible item is first
                final int scrollY = getScrollY(view);
                //region 普通topbar变换

                float bHeight = MessageBuilder.offsetByDimension(mContext, R.dimen.dip_size_300px, mTopImgs.getHeight());

                final int normal = (int) MessageBuilder.offsetByDimension(mContext, R.dimen.title_bar_height, bHeight);

                float baHeight = MessageBuilder.offsetByDimension(mContext, R.dimen.dip_size_670px, mTopImgs.getHeight());

                final int lightning = (int) MessageBuilder.offsetByDimension(mContext, R.dimen.title_bar_height, MessageBuilder.offsetByDimension(mContext, R.dimen.dip_size_140px, baHeight));
                if (scrollY >= normal) {
                    // Alpha ramps linearly over one dip_size_300px of scroll past the threshold
                    // and is clamped to 0..1. If the dimension is 300px and you are 150px past the
                    // threshold, alpha is 0.5. When the threshold is not positive, height is
                    // forced to 0 so the bar stays transparent.
                    int height = normal > 0 ? scrollY - normal : 0;
                    int def = (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);
                    float alpha = (float) height / def;
                    if (alpha > 1) {
                        alpha = 1;
                    } else if (alpha < 0) {
                        alpha = 0;
                    }
                    if (mTitleBarAlphaChangeListener != null) {
                        mTitleBarAlphaChangeListener.onAlphaChangeListener(alpha);
                    }
                } else {
                    if (mTitleBarAlphaChangeListener != null) {
                        mTitleBarAlphaChangeListener.onAlphaChangeListener(0);
                    }
                }
                //endregion
                //region 限时抢购topbar变换

                if (scrollY >= lightning) {
                    int height = lightning > 0 ? scrollY - lightning : 0;
                    int def = (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);
                    float alpha = (float) height / def;
                    if (alpha > 1) {
                        alpha = 1;
                    } else if (alpha < 0) {
                        alpha = 0;
                    }
                    if (mTitleBarAlphaChangeListener != null) {
                        mTitleBarAlphaChangeListener.onLightningSaleListener(alpha);
                    }
                } else {
                    if (mTitleBarAlphaChangeListener != null) {
                        mTitleBarAlphaChangeListener.onLightningSaleListener(0);
                    }
                }

                //endregion
                if (null != mTopImgs) {
                    // Moves the gallery down at half the scroll speed, which gives a parallax
                    // effect; onScrollToTopDirectly resets it to 0.
                    ViewCompat.setTranslationY(mTopImgs, scrollY * 0.5f);
                }

            } else {
                if (mTitleBarAlphaChangeListener != null) {
                    mTitleBarAlphaChangeListener.onAlphaChangeListener(1.0f);
                }
            }
        }

        @Override
        public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
        }
    };

    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            RelativeLayout footer = (RelativeLayout) mRootView.findViewById(R.id.footer);
            // This subtracts from mTopImgHeight each time it runs. The listener removes itself at
            // the end so the footer height is taken off only once; if the removal is skipped, the
            // cap keeps shrinking.
            mTopImgHeight -= footer.getHeight();

            AdjustImageView adjustImageView = mTopImgPagerAdapter != null ? mTopImgPagerAdapter.getTopImageViewByIndex(mCurrentImagePosition) : null;
            int imgHeight = 0;
            if (adjustImageView != null) {
                float imgElongation = adjustImageView.getScale();
                // The server-side image_scale (height/width) wins over the view's own measured
                // scale, and the first item image's scale is the fallback. With a scale of 1.25
                // and a 1080px screen, the height is 1350px.
                if (mProductInfo.image_scale > 0) {
                    imgElongation = mProductInfo.image_scale;
                } else if (mProductInfo.item_imgs != null && mProductInfo.item_imgs.size() > 0 && mProductInfo.item_imgs.get(0).image_scale > 0) {
                    imgElongation = mProductInfo.item_imgs.get(0).image_scale;
                }
                imgHeight = (int) (imgElongation * mScreenWidth);
            }
            // set mTopImgs height
            ViewGroup.LayoutParams layoutParams = mTopImgs.getLayoutParams();
            // Caps the top gallery at the available height and falls back to that cap when no
            // scale is known (0 or negative).
            if (imgHeight > mTopImgHeight || imgHeight <= 0) {
                imgHeight = mTopImgHeight;
            }
            layoutParams.height = imgHeight;
            mTopImgs.setLayoutParams(layoutParams);

            ViewTreeObserver obs = mRootView.getViewTreeObserver();

            // Removes the listener only while the observer is alive. Calling remove on a dead
            // observer throws.
            if (obs.isAlive()) {
                obs.removeOnGlobalLayoutListener(this);
            }
        }
    };

    public boolean mCanShowNoImgTip = false;

    public SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener = new SkuContentAbsView.IWrapViewItemClickListener() {
        @Override
        public void onWrapViewItemClick(AdapterView<?> parent, View view, int position, long id) {


            if (mSkuContentView == null)
                return;

            ArrayList<SkuContentAbsView.SelectSku> selectSkus = mSkuContentView.getSelectedSku();
            // id is the index of the SKU group. It must match both the view's selected-SKU list
            // and mProductInfo.skus, because both are indexed with it.
            SkuContentAbsView.SelectSku select = selectSkus.get((int) id);
            Sku sku = mProductInfo.skus.get((int) id);

            // A position inside the values list is a normal option. position == values.size() is
            // the extra "custom" entry that is handled further down.
            if (sku != null && sku.values != null && position < sku.values.size()) {
                int postion = sku.values.get(position).image_position;
                // image_position of 0 or less means this value has no linked image. In that case
                // only the colour group (mColorSkuIndex) shows the "no image" tip.
                if (postion > 0) {
                    ArrayList<ItemImg> itemImgSmall = mProductInfo.item_imgs_small;
                    if (itemImgSmall != null && itemImgSmall.size() > 0) {
                        String url = "";
                        for (ItemImg itemImg : itemImgSmall) {
                            // Takes the first small image whose postion matches, using the
                            // host/scale/path URL when all three parts are present. The else
                            // branch runs for every non-matching image before the match, so the
                            // no-image tip can flash before the loop finds one.
                            if (itemImg != null && itemImg.postion == postion) {
                                url = itemImg.img_url;

                                if (!TextUtils.isEmpty(itemImg.image_scale_text) && !TextUtils.isEmpty(itemImg.server_image_url) && !TextUtils.isEmpty(itemImg.server_image_host)) {
                                    url = itemImg.server_image_host + itemImg.image_scale_text + "/" + itemImg.server_image_url;
                                }

                                mSkuContentView.updateProductThumbImage(url, mProductInfo.item_img_shape);

                                mSkuContentView.updateSkuColorIndex(position);
                                mSkuContentView.dismissProductImgTips();
                                break;
                            } else {
                                if (mCanShowNoImgTip) {
                                    String colorName = sku.values.get(position).name;
                                    mSkuContentView.showProductImgTips(colorName);
                                    String productImgThumbUrl = mProductInfo.cateShapeImgs.get("list").getImgUrl(
                                            "rectangle"
                                    );
                                    mSkuContentView.updateProductThumbImage(productImgThumbUrl, mProductInfo.item_img_shape);

                                    mSkuContentView.updateSkuColorIndex(position);
                                }
                            }
                        }

                    }
                } else {
                    if (id == mColorSkuIndex && mCanShowNoImgTip) {
                        String colorName = sku.values.get(position).name;
                        mSkuContentView.showProductImgTips(colorName);
                        String productImgThumbUrl = mProductInfo.cateShapeImgs.get("list").getImgUrl(
                                "rectangle"
                        );
                        mSkuContentView.updateProductThumbImage(productImgThumbUrl, mProductInfo.item_img_shape);

                        mSkuContentView.updateSkuColorIndex(position);
                    }

                }

                // Choosing a predefined value discards any custom text for this group.
                select.customSku = null;
            }

            // The trailing "custom" slot opens SkuCustomActivity. Its inputs are passed through
            // static fields rather than intent extras, so they must be set before the activity
            // starts. Request code 125 identifies the result.
            if (sku != null && sku.values != null && position == sku.values.size()) {
                mSkuContentView.setCurrentSelectSku(select);
                SkuCustomActivity.CustomeSku = sku;
                SkuCustomActivity.mCustomString = select.customSku;
                Intent intent = new Intent(mContext, SkuCustomActivity.class);
                SkuCustomActivity.mPinf = mProductInfo;
                if (!mSkuContentView.isNoSku()) {
                    ArrayList<SkuContentAbsView.SelectSku> skus = mSkuContentView.getSelectedSku();
                    for (int i = 0; i < skus.size(); i++) {
                        SkuContentAbsView.SelectSku tempSelect = skus.get(i);
                        // Clears the chosen value of the first matching group that has no custom
                        // text, so a custom entry does not coexist with a stale predefined
                        // selection.
                        if (select.skuId.equals(tempSelect.skuId) && TextUtils.isEmpty(tempSelect.customSku)) {
                            tempSelect.valueId = null;
                            break;
                        }
                    }
                }

                if (getActivity() != null) {
                    getActivity().startActivityForResult(intent, 125);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                return;
            } else if (sku != null) {
                String skuValue;
                if (sku.values != null && position < sku.values.size()) {
                    select.valueId = sku.values.get(position).value_id;
                    // valueId is set before the validation call so that the check sees the new
                    // choice.
                    checkSkuValidationAndPrice();
                    skuValue = sku.values.get(position).name;
                } else {
                    skuValue = "";
                }

                if (sku.child != null && sku.child.size() > 0) {
                    mSkuContentView.skuSizeSelected(sku.name + "_" + sku.sku_id);
                }

                // 构建show在商品页的sku图片位置
                String key = sku.name + "_" + sku.sku_id;
                if (!mSkuSelectedNameKeyList.contains(key)) {
                    mSkuSelectedNameKeyList.add(key);
                }

                mSkuSelectNameValueMap.put(key, skuValue);
            }

            // sku弹窗副本设置
            mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
            // 已选中sku价格
            if (!TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                // Stock gating only applies when mAddToCartBtnType is 1. "distribute" items are
                // blocked by an explicit unavailable list, while "stock" items are blocked when
                // the value is absent from the available map; a null map means everything is
                // allowed.
                if (mAddToCartBtnType == 1) {
                    String selectedSkuValue = mSkuContentView.getSelectSkuValue();
                    if ("distribute".equals(mProductInfo.sales_type)) {
                        if (null != mProductInfo.distribute_unavailble_skus && mProductInfo.distribute_unavailble_skus.contains(selectedSkuValue)) {
                            mSkuContentView.showPopMsg(mAppContext.getString(R.string.OutOfStock));
                            // 设置按钮点击事件
                            mSelectAttrsLayout.setClickable(false);
                            mSelectAttrsLayout.setEnabled(false);
                            mAddCart.setClickable(false);
                            mAddCart.setEnabled(false);
                            mAddCart.setBackgroundResource(R.color.dividecolor);
                            mAddToCartTv.setText(R.string.OutOfStock);
                            MessageBuilder.applyState(true, mSkuContentView);

                            // Returns early so the out-of-stock state is not overwritten by the
                            // updates that follow.
                            return;
                        } else {
                            callLoadProcessingTime(ProductDetailNewWaterfallFragment.this, mSkuContentView.getNewSkuValue());
                            // 设置按钮点击事件
                            mSelectAttrsLayout.setClickable(true);
                            mSelectAttrsLayout.setEnabled(true);
                            mAddCart.setClickable(true);
                            mAddCart.setEnabled(true);
                            if(mProductInfo != null && mProductInfo.is_group_buying) {
                                mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                            } else {
                                mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                            }
                            mAddToCartTv.setText(R.string.AddToCart);
                        }
                    } else if ("stock".equals(mProductInfo.sales_type)) {
                        // 加入购物车 库存控制
                        HashMap<String, Integer> skuStockMap = mSkuContentView.getAvailableSkuMap();
                        if (skuStockMap != null && !skuStockMap.containsKey(selectedSkuValue)) {
                            mSkuContentView.showPopMsg(mAppContext.getString(R.string.OutOfStock));
                            // 设置按钮点击事件
                            mSelectAttrsLayout.setClickable(false);
                            mSelectAttrsLayout.setEnabled(false);
                            mAddCart.setClickable(false);
                            mAddCart.setEnabled(false);
                            mAddCart.setBackgroundResource(R.color.dividecolor);
                            mAddToCartTv.setText(R.string.OutOfStock);
                            MessageBuilder.applyState(true, mSkuContentView);
                            return;
                        } else {
                            callLoadProcessingTime(ProductDetailNewWaterfallFragment.this, mSkuContentView.getNewSkuValue());
                            // 设置按钮点击事件
                            mSelectAttrsLayout.setClickable(true);
                            mSelectAttrsLayout.setEnabled(true);
                            mAddCart.setClickable(true);
                            mAddCart.setEnabled(true);
                            if(mProductInfo != null && mProductInfo.is_group_buying) {
                                mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                            } else {
                                mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                            }
                            mAddToCartTv.setText(R.string.AddToCart);
                        }
                    }
                }
            } else {
                // Always true here because the outer check already found the value empty.
                if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                    mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
                }
            }
        }

        @Override
        public void onWrapViewItemCancelClick(AdapterView<?> parent, View view, int position, long id) {
            if (mSkuContentView == null) {
                return;
            }

            ArrayList<SkuContentAbsView.SelectSku> selectSkus = mSkuContentView.getSelectedSku();
            // Deselecting clears valueId before the custom-slot branch, so reopening the custom
            // editor starts with no predefined value.
            SkuContentAbsView.SelectSku select = selectSkus.get((int) id); // id是产品列表的index
            select.valueId = null; // 清除valueId
            Sku sku = mProductInfo.skus.get((int) id);

            if (sku != null && sku.values != null && position == sku.values.size()) {
                mSkuContentView.setCurrentSelectSku(select);
                SkuCustomActivity.CustomeSku = sku;
                SkuCustomActivity.mCustomString = select.customSku;
                Intent intent = new Intent(mContext, SkuCustomActivity.class);
                SkuCustomActivity.mPinf = mProductInfo;
                if (!mSkuContentView.isNoSku()) {
                    ArrayList<SkuContentAbsView.SelectSku> skus = mSkuContentView.getSelectedSku();
                    for (int i = 0; i < skus.size(); i++) {
                        SkuContentAbsView.SelectSku tempSelect = skus.get(i);
                        if (select.skuId.equals(tempSelect.skuId) && TextUtils.isEmpty(tempSelect.customSku)) {
                            tempSelect.valueId = null;
                            break;
                        }
                    }
                }

                if (getActivity() != null) {
                    getActivity().startActivityForResult(intent, 125);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                return;
            } else if (sku != null) {
                // 清除sku的card view选中状态
                if (sku.child != null && sku.child.size() > 0) {
                    mSkuContentView.skuSizeCancelSelect();
                }

                // 构建show在商品页的sku图片位置
                String key = sku.name + "_" + sku.sku_id;
                // Removes this group's entry from both the ordered key list and the value map, so
                // the summary shown on the page drops it.
                if (mSkuSelectedNameKeyList.contains(key)) {
                    mSkuSelectedNameKeyList.remove(key);
                }

                if (mSkuSelectNameValueMap.containsKey(key)) {
                    mSkuSelectNameValueMap.remove(key);
                }
            }

            // sku弹窗副本设置
            mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
            // 已选中sku价格
            if (!TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                if (mAddToCartBtnType == 1) {

                    String sku2 = mSkuContentView.getSelectSkuValue();
                    if ("distribute".equals(mProductInfo.sales_type)) {
                        if (null != mProductInfo.distribute_unavailble_skus && mProductInfo.distribute_unavailble_skus.contains(sku2)) {
                            mSkuContentView.showPopMsg(mAppContext.getString(R.string.OutOfStock));
                            // 设置按钮点击事件
                            mSelectAttrsLayout.setClickable(false);
                            mSelectAttrsLayout.setEnabled(false);
                            mAddCart.setClickable(false);
                            mAddCart.setEnabled(false);
                            mAddCart.setBackgroundResource(R.color.dividecolor);
                            mAddToCartTv.setText(R.string.OutOfStock);
                            MessageBuilder.applyState(true, mSkuContentView);

                            return;
                        } else {
                            callLoadProcessingTime(ProductDetailNewWaterfallFragment.this, mSkuContentView.getNewSkuValue());
                            // 设置按钮点击事件
                            mSelectAttrsLayout.setClickable(true);
                            mSelectAttrsLayout.setEnabled(true);
                            mAddCart.setClickable(true);
                            mAddCart.setEnabled(true);
                            if(mProductInfo != null && mProductInfo.is_group_buying) {
                                mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                            } else {
                                mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                            }
                            mAddToCartTv.setText(R.string.AddToCart);
                        }
                    } else if ("stock".equals(mProductInfo.sales_type)) {
                        // 加入购物车 库存控制
                        HashMap<String, Integer> skuStockMap = mSkuContentView.getAvailableSkuMap();
                        if (skuStockMap != null && !skuStockMap.containsKey(sku2)) {
                            mSkuContentView.showPopMsg(mAppContext.getString(R.string.OutOfStock));
                            // 设置按钮点击事件
                            mSelectAttrsLayout.setClickable(false);
                            mSelectAttrsLayout.setEnabled(false);
                            mAddCart.setClickable(false);
                            mAddCart.setEnabled(false);
                            mAddCart.setBackgroundResource(R.color.dividecolor);
                            mAddToCartTv.setText(R.string.OutOfStock);
                            MessageBuilder.applyState(true, mSkuContentView);

                            return;
                        } else {
                            callLoadProcessingTime(ProductDetailNewWaterfallFragment.this, mSkuContentView.getNewSkuValue());
                            // 设置按钮点击事件
                            mSelectAttrsLayout.setClickable(true);
                            mSelectAttrsLayout.setEnabled(true);
                            mAddCart.setClickable(true);
                            mAddCart.setEnabled(true);
                            if(mProductInfo != null && mProductInfo.is_group_buying) {
                                mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                            } else {
                                mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                            }
                            mAddToCartTv.setText(R.string.AddToCart);
                        }
                    }
                }
            } else {
                if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                    mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
                }
            }
        }
    };

    public float mScaleRatio = -1;
    public float mScaleYRatio = -1;
    public boolean mIsBackAnimation = false;
    public NoDoubleClickListener mOnclickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(final View view) {
            if(mProductInfo == null) {
                return;
            }
            
            String tag = (String) view.getTag(R.id.sku_learn_more);
            if (TextUtils.equals(SkuContentAbsView.class.getSimpleName(), tag)) {
                Intent intent = new Intent(mContext, SizeChartPopupActivity.class);
                intent.putExtra("url", SkuContentAbsView.getSkuReceivingTimeLearnMoreUrl());
                // Popup height is the space above the SKU panel minus a 48px margin, capped at 30%
                // of the screen height. With a 500px top margin and a 1920px screen, this gives
                // min(500-48, 576) = 452. A height that is not positive is left out.
                int bt = mSkuContentView.getTopMargin() - getResources().getDimensionPixelSize(R.dimen.dip_size_48px);
                int maxHeight = (int) (AppUtil.getScreenHeight() * 0.3);
                bt = Math.min(bt, maxHeight);
                if (bt > 0) {
                    intent.putExtra("height", bt);
                }
                startActivity(intent);
                return;
            }

            switch (view.getId()) {
                case R.id.description_layout:
                case R.id.product_details_layout:
                    callGoProductDetailPage(ProductDetailNewWaterfallFragment.this);
                    break;
                // 到pc端版描述页面
                case R.id.layout_sku_size_chart:

                    if (mSkuContentView != null && mProductDetails != null && mProductDetails.sizeChart != null && mProductDetails.sizeChart.items != null && mProductDetails.sizeChart.items.size() > 0) {
                        Intent intent = new Intent(mContext, SizeChartPopupActivity.class);
                        // The hide parameter lists the description sections to suppress, so the
                        // web page shows only the size chart.
                        String url = mProductInfo.desc_url + "?hide='payment|madetoorder|highlight|keyfeature|specifications|video|photos|howtomeasure|model|learnmore|faqs|importantlinks|restrictions'";
                        intent.putExtra("url", url);
                        int bt = mSkuContentView.getTopMargin() - getResources().getDimensionPixelSize(R.dimen.dip_size_48px);
                        if (bt > 0) {
                            intent.putExtra("height", bt);
                        }
                        startActivity(intent);
                    }

                    break;
                case R.id.payment_methods_layout:
                    if (!TextUtils.isEmpty(mPaymentBlockDesc) && !TextUtils.isEmpty(mProductInfo.desc_url)) {// go to pc page PaymentMethod
                        Intent intent = new Intent(mContext, WebViewCookiesBaseActivity.class);
                        String url = mProductInfo.desc_url + "?hide='madetoorder|highlight|keyfeature|specifications|video|photos|howtomeasure|sizechart|model|learnmore|faqs|restrictions'";
                        intent.putExtra("url", url);
                        intent.putExtra("title", getString(R.string.PaymentMethod));
                        startActivity(intent);
                        if (getActivity() != null) {
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }
                    break;
                case R.id.index_ll:
                    if (mProductPhotoList != null && getActivity() != null) {
                        int current = mTopImgsViewPager.getCurrentItem();
                        ArrayList<ProductPhotoItem> productPhotoList = new ArrayList<>();
                        for (int i = 0; i < mProductPhotoList.size(); i++) {
                            ProductPhotoItem tmpProductPhotoItem = new ProductPhotoItem();
                            ProductPhotoItem productPhotoItem = mProductPhotoList.get(i);
                            tmpProductPhotoItem.reviewImg.bigimage = productPhotoItem.reviewImg.bigimage;
                            tmpProductPhotoItem.isVideoSnapshot = productPhotoItem.isVideoSnapshot;
                            tmpProductPhotoItem.videoUri = productPhotoItem.videoUri;
                            tmpProductPhotoItem.approved = productPhotoItem.approved;
                            tmpProductPhotoItem.isUserReviewPhoto = productPhotoItem.isUserReviewPhoto;
                            tmpProductPhotoItem.customerName = productPhotoItem.customerName;
                            tmpProductPhotoItem.customerPhotoUrl = productPhotoItem.customerPhotoUrl;
                            tmpProductPhotoItem.tags_id = productPhotoItem.tags_id;
                            tmpProductPhotoItem.photo_by = productPhotoItem.photo_by;
                            productPhotoList.add(tmpProductPhotoItem);
                        }
                        Intent intent = new Intent(mContext, BabyDetailImageGalleryPhotoByActivity.class);
                        intent.putExtra("product_photo_list", productPhotoList);
                        intent.putExtra("product_photo_list_index", current);
                        intent.putExtra("product_has_video", mProductInfo.hasVideoInfo);
                        getActivity().startActivityForResult(intent, 1);
                        getActivity().overridePendingTransition(R.anim.zoon_in_out, 0);
                    }
                    break;
                // country
                case R.id.country_select_rl:
                    Intent intent = new Intent(mContext, CountrySelectActivity.class);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;

                // currency
                case R.id.currency_select_rl:
                    Intent currencyIntent = new Intent(mContext, CurrencySelectFeatureBActivity.class);
                    mContext.startActivity(currencyIntent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                //  加入购物车
                case R.id.addcart:
                case R.id.group_buy_add_cart_alone_layout:
                case R.id.select_choosable_attr_layout:
                    // Plain add-to-cart resets the group-buy mode to normal pricing. Prices are
                    // recomputed only when the mode actually changes.
                    if (mAddToCartBtnType == 2) {
                        mAddToCartGroupBuy = false;
                        mSelectedGroupId = 0;
                        if (mAddType != 0) {
                            mAddType = 0;
                            if (mSkuValidationInfo != null) {
                                updateCustomSkuPrice(mSkuValidationInfo.price, mSkuValidationInfo.promotional_price, mSkuValidationInfo.group_buying_price);
                            }
                        }
                    }

                    // add to cart按钮用于限时抢购正在进行时直接跳转登录页
                    if (EndTime.isLightningSaleBegin(mProductInfo.lightningSaleStartTime) && !mProductInfo.is_group_buying && !AppUtil.isLogin(mContext)) {
                        AppUtil.jumpLoginForResult((Activity) mContext, "fromProductDetail", 9529);
                        break;
                    }
                    addToCartBtnClick();
                    break;
                //购物车
                case R.id.buycar_container:
                    // When the button type is 1, the cart icon does nothing.
                    if (mAddToCartBtnType == 1) {
                        return;
                    }

                    callSkipToShoppingCartActivity(ProductDetailNewWaterfallFragment.this);
                    break;
                // 收藏
                case R.id.baby_detail_favorite_count_layout:
                case R.id.fav_ll:
                    // 发送收藏数量更新的广播通知
                    Intent updateFavoriteIntent = new Intent();
                    updateFavoriteIntent.setAction(MyFavoritesFragment.UPDATE_FAVOURITE);
                    updateFavoriteIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    mContext.sendBroadcast(updateFavoriteIntent);
                    if (mProductInfo.is_favorited) {
                        mProductInfo.is_favorited = false;
                        mProductInfo.favorite_times--;
                        callFavoriteRemove(ProductDetailNewWaterfallFragment.this, mProductID);
                        callSetFavoriteStatus(ProductDetailNewWaterfallFragment.this, true);
                    } else {
                        mProductInfo.is_favorited = true;
                        mProductInfo.favorite_times++;
                        callFavoriteAdd(ProductDetailNewWaterfallFragment.this, mProductID, mProductInfo);
                        callSetFavoriteStatus(ProductDetailNewWaterfallFragment.this, true);
                    }
                    mFavCount.setText(BabyTextUtil.formatFavoriteCount(mProductInfo.favorite_times));
                    break;
                // write first review
                case R.id.layout_write_first_review:
                    if (!AppUtil.jumpLogin(getActivity(), "fromReviews")) {
                        Intent intent1 = new Intent(mContext, WriteReviewActivityV2.class);
                        if (mUserReview == null) {
                            callInitUserReview(ProductDetailNewWaterfallFragment.this);
                        }
                        intent1.putExtra("user_review", mUserReview);
                        startActivity(intent1);
                        if(getActivity() != null)
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                // free duty & insurance
                case R.id.free_duty_insurance_layout:
                    if (mBlockNoteDialog == null) {
                        mBlockNoteDialog = new NewProductBlockNoteDialog(mContext);
                    }
                    mBlockNoteDialog.show(mBlockNoteList);
                    break;
                // baby review
                case R.id.layout_baby_reviews:

                    Intent intent8 = new Intent(mContext, ReviewDetailAndWaterFallActivityV2.class);
                    // Assumes at least one review is loaded; an empty list throws.
                    intent8.putExtra("review_id", mReviewDataList.get(0).review_id);
                    intent8.putExtra("product_id", mProductID);

                    mContext.startActivity(intent8);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                // view more ratings
                case R.id.layout_view_more_ratings:
                    Intent intent9 = new Intent(mContext, BabyReviewActivityV2.class);

                    UserReview userReview = new UserReview();
                    userReview.pid = mProductID;
                    userReview.item_url_pc = mProductInfo.item_url_pc;
                    userReview.productDetail = mProductInfo.display_text;
                    if (null != mProductInfo.item_imgs_small && mProductInfo.item_imgs_small.size() > 0) {
                        userReview.productImgUrl = mProductInfo.item_imgs_small.get(0).img_url;
                    }
                    userReview.productPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);

                    intent9.putExtra("product_name", mProductInfo.products_url);
                    intent9.putExtra("user_review", userReview);
                    startActivity(intent9);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                // qa (customer qa list)
                case R.id.qa_view_more_questions:
                    callGoToQaPages(ProductDetailNewWaterfallFragment.this);
                    break;
                case R.id.qa_ask_new_question:
                    // If login is needed, the login result (9528) resumes the flow, so nothing
                    // more happens here.
                    if (AppUtil.jumpLoginForResult((Activity) mContext, "fromQaList", 9528)) {
                        return;
                    } else {
                        callGoQASubmitPage(ProductDetailNewWaterfallFragment.this);
                    }
                    break;
                case R.id.ulti_buy_view_all:
                    Intent intentAll = new Intent(mContext, ViewAllUltiBuyProductActivity.class);
                    intentAll.putExtra("product_id", mProductID);
                    startActivity(intentAll);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                // specifications
                case R.id.specification_layout:
                    Intent intent12 = new Intent(mContext, SpecificationActivity.class);
                    Bundle bundle12 = new Bundle();
                    if (mCurrentPath != null && !TextUtils.isEmpty(mCurrentPath.categories_id)) {
                        intent12.putExtra("categories_id", mCurrentPath.categories_id);
                        intent12.putExtra("categories_name", mCurrentPath.categories_name);
                    } else {
                        if (TextUtils.isEmpty(mProductInfo.cid))
                            break;
                        intent12.putExtra("categories_id", mProductInfo.cid);
                        intent12.putExtra("categories_name", "");
                    }

                    intent12.putExtra("product_name", mProductInfo.products_url);
                    intent12.putExtra("product_id", mProductInfo.item_id);
                    bundle12.putSerializable("items", mSpecificationNew);
                    intent12.putExtras(bundle12);
                    startActivity(intent12);

                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                // presale
                case R.id.presale_layout:
                    callShowPresaleDiscription(ProductDetailNewWaterfallFragment.this);
                    break;

                // supplier
                case R.id.product_supplier_layout:
                    Intent intent14 = new Intent(mContext, SupplierProductsActivity.class);
                    intent14.putExtra("type", 2);
                    intent14.putExtra("top_category_id", mTopCategoryId);
                    intent14.putExtra("supplier_id", mProductInfo.manufacturers_id);
                    startActivity(intent14);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;

                // thirdparty shop
                case R.id.product_thirdparty_shop_layout:
                    Intent shopInfoIntent = new Intent(mContext, SupplierProductsActivity.class);
                    shopInfoIntent.putExtra("type", 0);
                    shopInfoIntent.putExtra("shop_name", (mProductInfo.shop_name));
                    shopInfoIntent.putExtra("top_category_id", mTopCategoryId);
                    shopInfoIntent.putExtra("supplier_id", mProductInfo.manufacturers_id);
                    startActivity(shopInfoIntent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;

                // size chart
                case R.id.size_chart_layout:
                    // Both branches only apply a transition; no activity is started here.
                    if (mSizeChart != null && mSizeChart.items != null && mSizeChart.items.size() > 0) {
                        if (getActivity() != null) {
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    } else {
                        break;
                    }

                    break;

                case R.id.layout_go_product_brand_page:
                    // 品牌
                    Intent intent11 = new Intent(mContext, SupplierProductsActivity.class);
                    intent11.putExtra("type", 1);
                    intent11.putExtra("top_category_id", mTopCategoryId);
                    intent11.putExtra("brand_name", mProductInfo.brand_name);
                    intent11.putExtra("brand_id", mProductInfo.brand_id);
                    startActivity(intent11);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;

                // key features
                case R.id.key_feature_layout:
                    Intent intent15 = new Intent(mContext, KeyFeaturesActivity.class);
                    Bundle bundle15 = new Bundle();

                    if (mCurrentPath != null && !TextUtils.isEmpty(mCurrentPath.categories_id)) {
                        intent15.putExtra("categories_id", mCurrentPath.categories_id);
                        intent15.putExtra("categories_name", mCurrentPath.categories_name);
                    } else {
                        if (TextUtils.isEmpty(mProductInfo.cid))
                            break;
                        intent15.putExtra("categories_id", mProductInfo.cid);
                        intent15.putExtra("categories_name", "");
                    }

                    intent15.putExtra("product_name", mProductInfo.products_url);
                    intent15.putExtra("product_id", mProductInfo.item_id);
                    bundle15.putSerializable("items", mKeyFeature);
                    intent15.putExtras(bundle15);
                    startActivity(intent15);

                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }

                    JupiterLogUtil.getInstance().sendMsgJupiterLog("sellpoints/%s_%s", mProductInfo.products_url, mProductInfo.item_id, "");
                    break;

                case R.id.promotion_detail:
                    //跳到品类页面
                    PromotionInfor.Promotion promotion = (PromotionInfor.Promotion) view.getTag();
                    if (mCategoryMap != null && mCategoryMap.containsKey(promotion.category_id)) {
                        String nodeType = (String) mCategoryMap.get(promotion.category_id);
                        // The node type in mCategoryMap decides the target. "1" opens the category
                        // tree, "2" opens a product list, and other values do nothing. A promotion
                        // whose category is not in the map is ignored.
                        switch (nodeType) {
                            //菜单分类页面
                            case "1":
                                Intent intentCategoryTree = new Intent(mContext, CategoryTreeMenuActivity.class);
                                intentCategoryTree.putExtra("title", promotion.category_name);
                                intentCategoryTree.putExtra("cid", promotion.category_id);

                                if (getActivity() != null) {
                                    getActivity().startActivity(intentCategoryTree);
                                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                }
                                break;
                            //品类list页面
                            case "2":
                                ProductListData productListData = new ProductListData();
                                productListData.mCId = promotion.category_id;
                                productListData.mTitle = promotion.category_name;
                                productListData.mFromType = "category_type";
                                productListData.isNARROW = false;
                                if (getActivity() != null) {
                                    Intent intent10 = new Intent(mContext, com.zalleren.android.business.search.ProductListActivity.class);
                                    intent10.putExtra("data", productListData);
                                    startActivity(intent10);
                                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;

                case R.id.product_category_path_first_layout:
                    String path = (String) view.getTag();

                    // The tag must be "cid&name"; without '&', indexOf returns -1 and substring
                    // throws. Only the first '&' splits, so names may contain '&'.
                    int flag = path.indexOf("&");

                    String cid = path.substring(0, flag);
                    String categoryName = path.substring(flag + 1);

                    Intent intentCategoryTree = new Intent(mContext, CategoryTreeMenuActivity.class);

                    intentCategoryTree.putExtra("title", categoryName);
                    intentCategoryTree.putExtra("cid", cid);

                    if (getActivity() != null) {
                        getActivity().startActivity(intentCategoryTree);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case R.id.product_category_path_second_text:

                    String second_cid = (String) view.getTag();
                    CharSequence second_title = ((TextView) view).getText();

                    Intent secondIntent = new Intent(mContext, CategoryTreeMenuActivity.class);
                    secondIntent.putExtra("title", second_title);
                    secondIntent.putExtra("cid", second_cid);

                    if (getActivity() != null) {
                        getActivity().startActivity(secondIntent);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case R.id.product_category_path_third_text:
                    String third_cid = (String) view.getTag();
                    ProductListActivity.Companion.openCategoryActivity(String.valueOf(third_cid), getActivity(), null);

                    break;
                case R.id.join_group_pop_up_space_container:
                    if (mGroupDetailPopupWindow != null) {
                        mGroupDetailPopupWindow.dismiss();
                    }
                    break;
                case R.id.join_group_pop_up_join_group_text:
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
                        // The tag holds the group id as an Integer. Mode 2 means joining an
                        // existing group.
                        mSelectedGroupId = (Integer) view.getTag();

                        if (mAddType != 2) {
                            mAddType = 2;
                            if (mSkuValidationInfo != null) {
                                updateCustomSkuPrice(mSkuValidationInfo.price, mSkuValidationInfo.promotional_price, mSkuValidationInfo.group_buying_price);
                            }
                        }

                        if (mGroupDetailPopupWindow != null) {
                            mGroupDetailPopupWindow.dismiss();
                        }

                        addToCartBtnClick();
                    }
                    break;
                case R.id.group_buy_add_cart_group_layout:
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
                        mSelectedGroupId = 0;
                        // Pay-zero products use mode 3. The guide is shown once first, and
                        // shouldShowCart lets its OK button finish the add to cart.
                        if (mProductInfo.is_pay_zero) {
                            if (mAddType != 3) {
                                // Modes: 0 plain, 1 start a group, 2 join a group, 3 pay-zero
                                // group. Each change reprices the custom SKU.
                                mAddType = 3;
                                if (mSkuValidationInfo != null) {
                                    updateCustomSkuPrice(mSkuValidationInfo.price, mSkuValidationInfo.promotional_price, mSkuValidationInfo.group_buying_price);
                                }
                            }
                            if (!mHasReadPayZeroGuide) {
                                shouldShowCart = true;
                                callShowPayZeroPopupWindow(ProductDetailNewWaterfallFragment.this);
                            } else {
                                addToCartBtnClick();
                            }
                        } else {
                            if (mAddType != 1) {
                                mAddType = 1;
                                if (mSkuValidationInfo != null) {
                                    updateCustomSkuPrice(mSkuValidationInfo.price, mSkuValidationInfo.promotional_price, mSkuValidationInfo.group_buying_price);
                                }
                            }

                            addToCartBtnClick();
                        }
                    }
                    break;
                case R.id.group_buy_buying_list_item_join_group_layout:
                case R.id.join_group_btn:
                case R.id.join_group_btn2:
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
                        mSelectedGroupId = (Integer) view.getTag();

                        if (mAddType != 2) {
                            mAddType = 2;
                            if (mSkuValidationInfo != null) {
                                updateCustomSkuPrice(mSkuValidationInfo.price, mSkuValidationInfo.promotional_price, mSkuValidationInfo.group_buying_price);
                            }
                        }

                        addToCartBtnClick();
                    }
                    break;
                case R.id.group_buy_info_layout:
                case R.id.layout_group_buy_new_question:
                    if (mProductInfo != null) {
                        if (mProductInfo.is_pay_zero) {
                            callShowPayZeroPopupWindow(ProductDetailNewWaterfallFragment.this);
                        } else {
                            showGroupBuyGuideDetailDialog();
                        }
                    }
                    break;
                case R.id.group_buy_buying_list_item_detail_layout2:
                case R.id.group_buy_buying_list_item_detail_layout:
                    // For these views the tag holds the group's list index, and the bounds check
                    // keeps the popup from receiving a stale index.
                    int position = (Integer) view.getTag();
                    if (mGroupBuyGroupInfo != null && mGroupBuyGroupInfo.groupList != null && position < mGroupBuyGroupInfo.groupList.size()) {
                        callShowGroupDetailPopupWindow(ProductDetailNewWaterfallFragment.this, position);
                    }
                    break;
                case R.id.group_buy_learn_more:
                    Intent webViewIntent = new Intent(mContext, CategoryWebViewActivity.class);
                    webViewIntent.putExtra("url", AppUtil.getGroupBuyLearnMoreUrl());
                    webViewIntent.putExtra("shoul_close_current_page", false);
                    startActivity(webViewIntent);
                    break;
                case R.id.pay_zero_pop_up_space_container:
                    if (mPayZeroGuidePopupWindow != null) {
                        mPayZeroGuidePopupWindow.dismiss();
                    }
                    // Dismissing by tapping outside cancels the pending add to cart.
                    shouldShowCart = false;
                    break;
                case R.id.okTv:
                    if (mPayZeroGuidePopupWindow != null) {
                        mPayZeroGuidePopupWindow.dismiss();
                    }
                    // OK continues the add to cart only when the guide was opened from the
                    // add-to-cart path.
                    if (shouldShowCart) {
                        addToCartBtnClick();
                    }
                    shouldShowCart = false;
                    break;
                case R.id.icon_expand_specifications:
                    // Sets the icon for the state we are about to leave, then flips the flag
                    // before rebuilding the section.
                    if (mExpandSpecification) {
                        mIconExpandSpecifications.setImageResource(R.drawable.arrow_show);
                    } else {
                        mIconExpandSpecifications.setImageResource(R.drawable.arrow_hide);
                    }
                    mExpandSpecification = !mExpandSpecification;
                    callHandleSpecificationsView(ProductDetailNewWaterfallFragment.this);
                    break;
                default:
                    break;
            }
        }
    };

    public Animation.AnimationListener mSkuAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mIsBackAnimation = false;
            mSkuContentView.setAnimation(null);
            mSkuContentView.setVisibility(View.GONE);
            mSkuPopShadowView.setAnimation(null);
            mSkuPopShadowView.setVisibility(View.GONE);
            // The success callback waits until the SKU panel's exit animation ends, and the flag
            // is cleared first so it fires once.
            if (mIsAddToCartDone) {
                mIsAddToCartDone = false;
                callOnAddedToCartSuccessful(ProductDetailNewWaterfallFragment.this);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    // 上下结构moduleItem的点击事件
    public View.OnClickListener mModuleOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            Bundle bundle;
            String tag = (String) v.getTag();
            if (!TextUtils.isEmpty(tag)) {
                // Maps the module tag to an action. Unknown tags give -1 and do nothing.
                int flag = -1;
                switch (tag) {
                    case "specifications":
                        flag = 0;
                        break;
                    case "keyfeature":
                        flag = 1;
                        break;
                    case "sizechart":
                        flag = 2;
                        break;
                    case "payment":
                        flag = 3;
                        break;
                    default:
                        break;
                }
                switch (flag) {
                    case 0:
                        intent = new Intent(mContext, SpecificationActivity.class);
                        bundle = new Bundle();
                        if (mCurrentPath != null && !TextUtils.isEmpty(mCurrentPath.categories_id)) {
                            intent.putExtra("categories_id", mCurrentPath.categories_id);
                            intent.putExtra("categories_name", mCurrentPath.categories_name);
                        } else {
                            // Without a category path or cid, nothing is opened.
                            if (TextUtils.isEmpty(mProductInfo.cid))
                                break;
                            intent.putExtra("categories_id", mProductInfo.cid);
                            intent.putExtra("categories_name", "");
                        }

                        intent.putExtra("product_name", mProductInfo.products_url);
                        intent.putExtra("product_id", mProductInfo.item_id);
                        bundle.putSerializable("items", mSpecificationNew);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        if (getActivity() != null) {
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                        break;
                    case 1:
                        intent = new Intent(mContext, KeyFeaturesActivity.class);
                        bundle = new Bundle();

                        if (mCurrentPath != null && !TextUtils.isEmpty(mCurrentPath.categories_id)) {
                            intent.putExtra("categories_id", mCurrentPath.categories_id);
                            intent.putExtra("categories_name", mCurrentPath.categories_name);
                        } else {
                            if (TextUtils.isEmpty(mProductInfo.cid))
                                break;
                            intent.putExtra("categories_id", mProductInfo.cid);
                            intent.putExtra("categories_name", "");
                        }

                        intent.putExtra("product_name", mProductInfo.products_url);
                        intent.putExtra("product_id", mProductInfo.item_id);
                        bundle.putSerializable("items", mKeyFeature);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        if (getActivity() != null) {
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }

                        JupiterLogUtil.getInstance().sendMsgJupiterLog("sellpoints/%s_%s", mProductInfo.products_url, mProductInfo.item_id, "");
                        break;
                    case 2:
                        // 到pc端版描述页面
                        intent = new Intent(mContext, WebViewCookiesBaseActivity.class);
                        String url = mProductInfo.desc_url + "?hide='madetoorder|highlight|keyfeature|specifications|video|photos|payment|howtomeasure|model|learnmore|faqs|restrictions'";
                        intent.putExtra("url", url);
                        intent.putExtra("title", getString(R.string.SizeCharts));
                        startActivity(intent);
                        if (getActivity() != null) {
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                        break;
                    case 3:
                        // 到pc端版描述页面
                        intent = new Intent(mContext, WebViewCookiesBaseActivity.class);
                        String url1 = mProductInfo.desc_url + "?hide='madetoorder|highlight|keyfeature|specifications|video|photos|sizechart|howtomeasure|model|learnmore|faqs|restrictions'";
                        intent.putExtra("url", url1);
                        intent.putExtra("title", getString(R.string.PaymentMethod));
                        startActivity(intent);
                        if (getActivity() != null) {
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    public int[] mYouMightLikeLayoutLocation;

    public String mPaymentBlockDesc;
    public boolean mLoadPaymentConfigInfosResult = false;
    public boolean mInitProductDetailBlocks = false;

    public ViewPager.OnPageChangeListener mTopImgPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {
            // Resets the swipe-tracking values once the pager settles, so the next drag starts
            // from scratch (mLastX of -1 means no previous X).
            if (arg0 == ViewPager.SCROLL_STATE_IDLE) {
                mLastX = -1;
                mScrollX = 0;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Any scroll blocks the height recalculation in onPageSelected, which keeps the top
            // image from resizing while the user swipes.
            mCanResize = false;
            callViewPageScrollAlphaAnimation(ProductDetailNewWaterfallFragment.this, position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentImagePosition = position;
            //判断是否需要重绘topImage的高度
            if (mCanResize) {
                mYouMightAlsoLikeScrollY = 0;
                int height = 0;
                AdjustImageView adjustImageView = mTopImgPagerAdapter.getTopImageViewByIndex(position);

                // When the page's image view is not available yet, height stays 0 and the pager is
                // set to height 0; unlike the global layout listener, this path does not fall back
                // to mTopImgHeight.
                if (adjustImageView != null) {
                    float imgElongation = adjustImageView.getScale();

                    height = (int) (imgElongation * mScreenWidth);
                }

                if (height > mTopImgHeight) {
                    height = mTopImgHeight;
                }
                if (mTopImgPagerAdapter != null) {
                    // relayout高度
                    mTopImgsViewPager.setHeight(height);

                }

                //设置tips的Y
                if (mLayoutIconTip != null) {
                    ViewCompat.setY(mLayoutIconTip, height - mLayoutIconTip.getMeasuredHeight());
                }
                if (mContainer != null) {
                    mContainer.forceLayout();
                }
                mCanResize = false;
            }
            String format = mContext.getResources().getString(R.string.current_page_num);
            int num = position + 1;
            // Throws if mProductPhotoList is null, so pages must only be selectable after the
            // photo list is set.
            format = String.format(format, num, mProductPhotoList.size());
            // Counts the digits of the 1-based page number so only that leading part gets the
            // larger text size; for page 7 of 12 the span covers 1 character, for page 12 it
            // covers 2. This assumes the formatted string starts with the current page number.
            int correct = num < 10 ? 1 : num < 100 ? 2 : 3;
            SpannableStringBuilder text = new SpannableStringBuilder(format);
            text.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.text_size_48px)), 0, correct, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTopImgPageNum.setText(text);
        }
    };

    // keeps the largest window Y seen for the "you might also like" layout
    public ViewTreeObserver.OnGlobalLayoutListener mYouMayLikeLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Requires mYouMightLikeLayoutLocation to be a 2-element array already, since
            // getLocationInWindow writes into it. Only a larger Y replaces the stored value; the
            // page-select resize resets it to 0.
            if (mYouLikeLayout != null) {
                mYouLikeLayout.getLocationInWindow(mYouMightLikeLayoutLocation);
                if (mYouMightLikeLayoutLocation[1] > mYouMightAlsoLikeScrollY) {
                    mYouMightAlsoLikeScrollY = mYouMightLikeLayoutLocation[1];
                }
            }
        }
    };

    public int mDownloadSuccessCount = 0;

}
