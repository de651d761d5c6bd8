package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.category.CategoryTreeMenuActivity;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryPhotoByActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.business.product.v1.SizeChartPopupActivity;
import com.zalleren.android.business.product.v1.SupplierProductsActivity;
import com.zalleren.android.business.product.v1.ViewAllUltiBuyProductActivity;
import com.zalleren.android.business.review.BabyReviewActivityV2;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.business.review.WriteReviewActivityV2;
import com.zalleren.android.business.web.WebViewCookiesActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BlockNote;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.FreeGift;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ModuleItem;
import com.zalleren.android.model.ProductDetailBigImg;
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
import com.zalleren.android.ui.activity.YouMayAlsoLikeActivity;
import com.zalleren.android.ui.adapter.ProductDetailNewTopImgPagerAdapter;
import com.zalleren.android.ui.adapter.ProductNewDetailSellingPointAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.NewProductBlockNoteDialog;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ProductReferenceManager;

import outline.shared.helper.common.MessageBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

/**
 * Product detail screen. It holds the loaded product data, the SKU picker state and the group-buy
 * or pay-zero purchase mode, and it routes every click on the page through one listener. The page
 * is a waterfall list whose header carries the top image pager.
 */
public class ProductDetailWaterfallFragmentV2 extends BaseFragment implements CustomScrollView.OnScrollViewListener, ProductDetailFootWaterFallFragment.OnHeadersVisibilityChangedListener {

    public List<ProductPhotoItem> mProductCoverPhotoItemList = new ArrayList<ProductPhotoItem>();

    public boolean mReachable = true;

    public boolean hasSpecialIcon = false;

    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;

    public boolean mAddToCartGroupBuy = false;
    public int mSelectedGroupId = 0; // 选中的要拼的团id
    public int mAddType = 0; // 0单独购买1参团2参团, 3PayZero
    public boolean mHasReadPayZeroGuide = false;
    public boolean shouldShowCart = false;
    public GroupBuyGroupInfo mGroupBuyGroupInfo;
    public GroupBuyGuidePopupWindow mGroupDetailPopupWindow;

    public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;

    public ImageView mAddCart;
    public TextView mAddToCartTv;

    public HorizontalViewPager mTopImgsViewPager;
    public TextView mTopImgPageNum;
    public ProductNewDetailSellingPointAdapter mSellingPointAdapter;
    public TextView mFavCount;
    public ArrayList<GroupBuyGroupInfo.GroupBuyGroup> mGroupsArray = new ArrayList<>();

    public ProductInfo mProductInfo;
    public ProductDetails mProductDetails;
    public SkuValidationInfo mSkuValidationInfo;
    public SizeChart mSizeChart;
    public SpecificationNew mSpecificationNew;
    public SpecificationNew mKeyFeature;
    public UserReview mUserReview;
    public ArrayList<BabyReview> mReviewDataList;
    public ArrayList<ProductPhotoItem> mProductPhotoList;
    public String mPaymentBlockDesc;
    public boolean mIsBackAnimation = false;
    public View mSkuPopShadowView;
    /**
     * 可选择属性的布局
     */
    public LinearLayout mSelectAttrsLayout;
    /**
     * 属性选择弹出窗口
     */
    public SkuContentNewProductView mSkuContentView;
    public boolean mIsAddToCartDone = false;
    public String mDetailUrlParameter = null;
    public String mProductID = "";
    public String mRecommendId = "";
    public CategoryPath mCurrentPath;
    public String mTopCategoryId;
    public String mPrmCode = "";
    public TextView mNumHint;
    public ProductDetailFootWaterFallFragment mListView;
    /**
     * Comma-separated field list for item requests. Entries must stay comma-joined with no spaces,
     * since the string is passed on as is.
     */
    public final String FIELDS = "item_id,display_text,item_icons,cate_item_img_shape,cate_show_imgs,item_img_shape,imageUrlDto,sale_price,original_price,is_discount,currency,is_cash_on_delivery";

    public ArrayList<RelatedCategory> mRelatedCategories = new ArrayList<RelatedCategory>();
    public ArrayList<CategoryPath> mCategoryPathList = new ArrayList<>();
    public ArrayList<Integer> likeList = new ArrayList<Integer>();
    public Map mCategoryMap = new HashMap();

    public int mCurrentImagePosition = 0;

    public boolean mCanLoadMoreInfo = true;
    public boolean needLoadDetail = true;

    public ArrayList<BlockNote> mBlockNoteList = new ArrayList<BlockNote>();
    public NewProductBlockNoteDialog mBlockNoteDialog;

    public ArrayList<ModuleItem> mAddModuleList = new ArrayList<>();

    public ConstraintLayout mTopImgs;

    public ImageView mIconExpandImages;
    public ImageView mIconExpandSellingPoints;
    public ImageView mIconExpandSpecifications;
    public LinearLayout mLayoutImages;
    public LinearLayout mLayoutSellingPointsExpand;

    /**
     * Opens the full-screen gallery from a tap on a top image. Each item is rebuilt so that the
     * gallery gets the large image URL instead of the list thumbnail.
     */
    public ProductDetailNewTopImgPagerAdapter.OnGalleryItemClickListener mTopImgsItemClickListener = new ProductDetailNewTopImgPagerAdapter.OnGalleryItemClickListener() {
        @Override
        public void onItemClicked(View v, int pos) {
            if (mProductPhotoList != null && getActivity() != null) {
                // 大图加载
                ArrayList<ProductPhotoItem> mBigProductPhotoList = new ArrayList<>();
                for (int i = 0; i < mProductPhotoList.size(); i++) {
                    ProductPhotoItem pItem = new ProductPhotoItem();
                    ProductPhotoItem sItem = mProductPhotoList.get(i);
                    pItem.reviewImg.bigimage = sItem.reviewImg.bigimage;
                    // A scaled URL is built only for product photos that have both a positive
                    // scale and a server path. Review photos keep their own bigimage.
                    if (sItem.reviewImg.image_scale > 0
                            && sItem.reviewImg.server_image_url != null) {
                        // Example: host "h/", scale text "800x800" and path "a.jpg" give
                        // "h/800x800/a.jpg".
                        if (!sItem.isUserReviewPhoto) {
                            pItem.reviewImg.bigimage = sItem.reviewImg.server_image_host
                                    + sItem.reviewImg.image_scale_text + "/"
                                    + sItem.reviewImg.server_image_url;
                        }
                    }
                    pItem.approved = sItem.approved;
                    pItem.isVideoSnapshot = sItem.isVideoSnapshot;
                    pItem.videoUri = sItem.videoUri;
                    pItem.isUserReviewPhoto = sItem.isUserReviewPhoto;
                    pItem.customerName = sItem.customerName;
                    pItem.customerPhotoUrl = sItem.customerPhotoUrl;
                    // A customer avatar marks a review photo. For those the mobile image is used,
                    // and it overrides any URL set above. The literal "null" counts as no avatar.
                    if (!TextUtils.isEmpty(pItem.customerPhotoUrl)
                            && !"null".equals(pItem.customerPhotoUrl)) {
                        pItem.reviewImg.bigimage = sItem.reviewImg.moblieimage;
                    }
                    pItem.tags_id = sItem.tags_id;
                    pItem.photo_by = sItem.photo_by;
                    mBigProductPhotoList.add(pItem);

                }
                Intent intent = new Intent(mContext, BabyDetailImageGalleryPhotoByActivity.class);
                intent.putExtra("product_photo_list", mBigProductPhotoList);
                intent.putExtra("product_photo_list_index", pos);
                intent.putExtra("product_has_video", mProductInfo.hasVideoInfo);
                // Request code 1 is shared with the country picker. Results are told apart by the
                // receiver, not by this code.
                getActivity().startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.zoon_in_out, 0);
            }
        }
    };
    public int mDownloadSuccessCount = 0;
    public Handler mProductImgHandler = new Handler();

    public float mLastX = -1;

    public boolean mCanShowNoImgTip;
    public int mColorSkuIndex;

    /**
     * One click handler for the whole page. NoDoubleClickListener filters rapid repeat taps.
     * Nothing is handled until mProductInfo is loaded.
     */
    public NoDoubleClickListener mOnclickListener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View v) {
            if (mProductInfo == null) {
                return;
            }
            // The SKU view tags its "learn more" link with its own class name. That link is
            // checked before the id switch, so it never reaches the switch.
            String tag = (String) v.getTag(R.id.sku_learn_more);
            if (TextUtils.equals(SkuContentAbsView.class.getSimpleName(), tag)) {
                Intent i = new Intent(mContext, SizeChartPopupActivity.class);
                i.putExtra("url",
                        SkuContentAbsView.getSkuReceivingTimeLearnMoreUrl());
                int topMargin = mSkuContentView.getTopMargin()
                        - getResources().getDimensionPixelSize(
                        R.dimen.dip_size_48px);
                // The popup height is capped at 30% of the screen. Example: on a 2000 px screen
                // the cap is 600, so a margin of 900 becomes 600. A zero or negative margin leaves
                // the height unset.
                topMargin = Math
                        .min(topMargin, (int) (AppUtil.getScreenHeight() * 0.3));
                if (topMargin > 0) {
                    i.putExtra("height", topMargin);
                }
                startActivity(i);
                return;
            }
            switch (v.getId()) {
                case R.id.country_select_rl:
                    Intent intent00 = new Intent(mContext, CountrySelectActivity.class);
                    getActivity().startActivityForResult(intent00, 1);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case R.id.currency_select_rl:
                    Intent intent0 = new Intent(mContext, CurrencySelectFeatureBActivity.class);
                    mContext.startActivity(intent0);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case R.id.addcart:
                case R.id.select_choosable_attr_layout:
                case R.id.group_buy_add_cart_alone_layout:
                    // In mode 2 these buttons mean buy alone. The group-buy flags are reset first.
                    // Prices are recomputed only when mAddType actually changes, to avoid
                    // redundant updates.
                    if (mAddToCartBtnType == 2) {
                        mAddToCartGroupBuy = false;
                        mSelectedGroupId = 0;
                        if (mAddType != 0) {
                            mAddType = 0;
                            if (mSkuValidationInfo != null) {
                                updateCustomSkuPrice(
                                        mSkuValidationInfo.price,
                                        mSkuValidationInfo.promotional_price,
                                        mSkuValidationInfo.group_buying_price);
                            }
                        }
                    }
                    addToCartBtnClick();
                    break;
                case R.id.index_ll:
                    if (mProductPhotoList != null && getActivity() != null) {
                        int pos = mTopImgsViewPager.getCurrentItem();
                        // 大图加载
                        ArrayList<ProductPhotoItem> mBigProductPhotoList = new ArrayList<>();
                        for (int i = 0; i < mProductPhotoList.size(); i++) {
                            ProductPhotoItem pItem = new ProductPhotoItem();
                            ProductPhotoItem sItem = mProductPhotoList.get(i);
                            pItem.reviewImg.bigimage = sItem.reviewImg.bigimage;
                            pItem.isVideoSnapshot = sItem.isVideoSnapshot;
                            pItem.videoUri = sItem.videoUri;
                            pItem.approved = sItem.approved;
                            pItem.isUserReviewPhoto = sItem.isUserReviewPhoto;
                            pItem.customerName = sItem.customerName;
                            pItem.customerPhotoUrl = sItem.customerPhotoUrl;
                            pItem.tags_id = sItem.tags_id;
                            pItem.photo_by = sItem.photo_by;
                            mBigProductPhotoList.add(pItem);
                        }
                        Intent intent = new Intent(mContext, BabyDetailImageGalleryPhotoByActivity.class);
                        intent.putExtra("product_photo_list", mBigProductPhotoList);
                        intent.putExtra("product_photo_list_index", pos);
                        intent.putExtra("product_has_video", mProductInfo.hasVideoInfo);
                        getActivity().startActivityForResult(intent,
                                1);
                        getActivity().overridePendingTransition(R.anim.zoon_in_out, 0);
                    }
                    break;

                case R.id.fav_ll:
                case R.id.baby_detail_favorite_count_layout:
                    Intent intent1 = new Intent();
                    intent1.setAction(MyFavoritesFragment.UPDATE_FAVOURITE);
                    intent1.addCategory(Intent.CATEGORY_DEFAULT);
                    mContext.sendBroadcast(intent1);
                    // The favourite state and count are flipped locally before the request
                    // returns, so the label updates at once. The broadcast lets the favourites
                    // list refresh.
                    if (mProductInfo.is_favorited) {
                        mProductInfo.is_favorited = false;
                        mProductInfo.favorite_times -= 1;
                        callFavoriteRemove(ProductDetailWaterfallFragmentV2.this, mProductID);
                        callSetFavoriteStatus(ProductDetailWaterfallFragmentV2.this, true);
                    } else {
                        mProductInfo.is_favorited = true;
                        mProductInfo.favorite_times += 1;
                        callFavoriteAdd(ProductDetailWaterfallFragmentV2.this,
                                mProductID, mProductInfo);
                        callSetFavoriteStatus(ProductDetailWaterfallFragmentV2.this, true);
                    }
                    mFavCount.setText(BabyTextUtil
                            .formatFavoriteCount(mProductInfo.favorite_times));
                    break;

                case R.id.product_category_path_first_layout:
                    String catId = (String) v.getTag();
                    // The tag holds the category id and the title joined by '&': the part before
                    // it becomes "cid" and the part after it becomes "title".
                    int index = catId.indexOf("&");
                    Intent intent = new Intent(mContext, CategoryTreeMenuActivity.class);
                    intent.putExtra("title", catId.substring(index + 1));
                    intent.putExtra("cid", catId.substring(0, index));
                    if (getActivity() != null) {
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;

                case R.id.product_category_path_second_text:
                    String categories_id = (String) v.getTag();
                    intent = new Intent(mContext, CategoryTreeMenuActivity.class);
                    intent.putExtra("title", ((TextView) v).getText());
                    intent.putExtra("cid", categories_id);
                    if (getActivity() != null) {
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;

                case R.id.product_category_path_third_text:
                    String categoryId = (String) v.getTag();
                    ProductListActivity.Companion.openCategoryActivity(categoryId+"",getActivity(),null);
                    break;
                case R.id.promotion_detail:
                    PromotionInfor.Promotion info = (PromotionInfor.Promotion) v.getTag();
                    // mCategoryMap maps a category id to a type. "1" opens the category tree and
                    // "2" opens a search listing. Any other type, or an id not in the map, does
                    // nothing.
                    if (mCategoryMap != null && mCategoryMap.containsKey(info.category_id)) {
                        String type = (String) mCategoryMap.get(info.category_id);
                        if (type.equals("1")) {
                            intent = new Intent(mContext, CategoryTreeMenuActivity.class);
                            intent.putExtra("title", info.category_name);
                            intent.putExtra("cid", info.category_id);
                            if (getActivity() != null) {
                                getActivity().startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_out);
                            }
                        } else if (type.equals("2")) {

                            // 切换到搜索结果
                            ProductListData productListData = new ProductListData();
                            productListData.mCId = info.category_id;
                            productListData.mTitle = info.category_name;
                            productListData.mFromType = "category_type";
                            productListData.isNARROW = false;
                            if (getActivity() != null) {
                                Intent listIntent = new Intent(mContext, com.zalleren.android.business.search.ProductListActivity.class);
                                listIntent.putExtra("data", productListData);
                                startActivity(listIntent);
                                getActivity().overridePendingTransition(
                                        R.anim.push_left_in,
                                        R.anim.push_left_out);
                            }
                        }
                    }
                    break;

                case R.id.area_new_product_photos:
                case R.id.icon_expand_product_photos:
                    // Toggles the photos block. The flag flips after the views change, so it
                    // always records the state now shown.
                    if (mProductPhotoShowing) { // 收缩
                        mLayoutImages.setVisibility(View.GONE);
                        mIconExpandImages.setImageResource(R.drawable.ic_product_detail_show);
                    } else { // 展开
                        mIconExpandImages.setImageResource(R.drawable.ic_product_detail_hide);
                        mLayoutImages.setVisibility(View.VISIBLE);
                    }
                    mProductPhotoShowing = !mProductPhotoShowing;
                    break;

                case R.id.layout_go_product_brand_page:
                    intent = new Intent(mContext, SupplierProductsActivity.class);
                    String catIDTmp = mTopCategoryId;
                    intent.putExtra("type", 1);
                    intent.putExtra("top_category_id", catIDTmp);
                    intent.putExtra("brand_name", mProductInfo.brand_name);
                    intent.putExtra("brand_id", mProductInfo.brand_id);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                    break;

                case R.id.area_new_product_sellingpoints:
                case R.id.icon_expand_selling_points:
                    if (mShowSellingPoints) {
                        mIconExpandSellingPoints.setImageResource(R.drawable.ic_product_detail_show);
                        mLayoutSellingPointsExpand.setVisibility(View.GONE);
                    } else {
                        mIconExpandSellingPoints.setImageResource(R.drawable.ic_product_detail_hide);
                        mLayoutSellingPointsExpand.setVisibility(View.VISIBLE);
                        // Expanding the selling points also expands every item inside the adapter.
                        mSellingPointAdapter.expandAllSellingPoints(true);
                    }
                    mShowSellingPoints = !mShowSellingPoints;
                    break;

                case R.id.product_supplier_layout:
                    intent = new Intent(mContext, SupplierProductsActivity.class);
                    String catIDTmp2 = mTopCategoryId;
                    intent.putExtra("type", 2);
                    intent.putExtra("top_category_id", catIDTmp2);
                    intent.putExtra("supplier_id",
                            mProductInfo.manufacturers_id);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                    break;

                case R.id.product_thirdparty_shop_layout:
                    intent = new Intent(mContext, SupplierProductsActivity.class);
                    String catIDTmp3 = mTopCategoryId;
                    intent.putExtra("type", 0);
                    intent.putExtra("shop_name", mProductInfo.shop_name);
                    intent.putExtra("top_category_id", catIDTmp3);
                    intent.putExtra("supplier_id",
                            mProductInfo.manufacturers_id);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                    break;

                case R.id.promotion_RelaytiveLayout:
                    invokeShowPomorionDetailPopup(ProductDetailWaterfallFragmentV2.this);
                    break;

                case R.id.size_chart_layout:
                    if (mSizeChart == null
                            || mSizeChart.items == null
                            || mSizeChart.items.size() <= 0) {
                        return;
                    }
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;

                case R.id.description_layout:
                case R.id.product_details_layout:
                    invokeGoProductDetailPage(ProductDetailWaterfallFragmentV2.this);
                    break;

                case R.id.specification_layout:
                    intent = new Intent(mContext, SpecificationActivity.class);
                    Bundle bundle = new Bundle();
                    // The current category path is preferred. It falls back to the product's own
                    // cid with an empty name. With neither, nothing opens.
                    if ((mCurrentPath != null && !TextUtils.isEmpty(mCurrentPath.categories_id))) {
                        intent.putExtra("categories_id", mCurrentPath.categories_id);
                        intent.putExtra("categories_name", mCurrentPath.categories_name);
                    } else if (!TextUtils.isEmpty(mProductInfo.cid)) {
                        intent.putExtra("categories_id", mProductInfo.cid);
                        intent.putExtra("categories_name", "");
                    } else {
                        return;
                    }
                    intent.putExtra("product_name", mProductInfo.products_url);
                    intent.putExtra("product_id", mProductInfo.item_id);
                    bundle.putSerializable("items", mSpecificationNew);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                case R.id.key_feature_layout:
                    Intent keyFeatureIntent = new Intent(mContext, KeyFeaturesActivity.class);
                    Bundle KeyfeatureBundle = new Bundle();
                    if (mCurrentPath != null && !TextUtils.isEmpty(mCurrentPath.categories_id)) {
                        keyFeatureIntent.putExtra("categories_id", mCurrentPath.categories_id);
                        keyFeatureIntent.putExtra("categories_name", mCurrentPath.categories_name);
                    } else if (!TextUtils.isEmpty(mProductInfo.cid)) {
                        keyFeatureIntent.putExtra("categories_id", mProductInfo.cid);
                        keyFeatureIntent.putExtra("categories_name", "");
                    } else {
                        return;
                    }
                    keyFeatureIntent.putExtra("product_name", mProductInfo.products_url);
                    keyFeatureIntent.putExtra("product_id", mProductInfo.item_id);
                    KeyfeatureBundle.putSerializable("items", mKeyFeature);
                    keyFeatureIntent.putExtras(KeyfeatureBundle);
                    startActivity(keyFeatureIntent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("sellpoints/%s_%s", mProductInfo.products_url,
                            mProductInfo.item_id, "");
                    break;
                case R.id.tv_product_review_viewmore:
                    Intent xintent = new Intent(mContext, BabyReviewActivityV2.class);
                    UserReview review = new UserReview();
                    review.pid = mProductID;
                    review.item_url_pc = mProductInfo.item_url_pc;
                    review.productDetail = mProductInfo.display_text;
                    if (mProductInfo.item_imgs_small != null && mProductInfo.item_imgs_small.size() > 0) {
                        review.productImgUrl = mProductInfo.item_imgs_small.get(0).img_url;
                    }
                    review.productPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);

                    xintent.putExtra("product_name", mProductInfo.products_url);
                    xintent.putExtra("user_review", review);
                    startActivity(xintent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;

                case R.id.layout_write_first_review: {
                    if (!AppUtil.jumpLogin(getActivity(), "fromReviews")) {
                        Intent i = new Intent(mContext, WriteReviewActivityV2.class);
                        // initUserReview fills mUserReview lazily before it is passed to the
                        // writer.
                        if (mUserReview == null) {
                            initUserReview(ProductDetailWaterfallFragmentV2.this);
                        }
                        i.putExtra("user_review", mUserReview);
                        startActivity(i);
                        if (getActivity() != null) {
                            getActivity().overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_out);
                        }
                    }
                }
                break;
                case R.id.area_new_product_specifications:
                case R.id.icon_expand_specifications: {
                    // Only the icon is toggled here. callHandleSpecificationsView reads the new
                    // flag to show or hide the rows, so the flag must flip before that call.
                    if (mExpandSpecification) { // 收缩
                        mIconExpandSpecifications.setImageResource(R.drawable.ic_product_detail_show);
                    } else { // 展开
                        mIconExpandSpecifications.setImageResource(R.drawable.ic_product_detail_hide);
                    }
                    mExpandSpecification = !mExpandSpecification;
                    callHandleSpecificationsView(ProductDetailWaterfallFragmentV2.this);
                    break;
                }
                case R.id.ulti_buy_view_all: {
                    Intent xintent2 = new Intent(mContext, ViewAllUltiBuyProductActivity.class);
                    xintent2.putExtra("product_id", mProductID);
                    startActivity(xintent2);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                }

                case R.id.buycar_container:
                    // In mode 1 the cart container does not open the cart.
                    if (mAddToCartBtnType == 1) {
                        break;
                    }
                    invokeSkipToShoppingCartActivity(ProductDetailWaterfallFragmentV2.this);
                    break;

                case R.id.group_buy_info_layout:
                case R.id.layout_group_buy_new_question:
                    if (mProductInfo != null) {
                        if (mProductInfo.is_pay_zero) {
                            invokeShowPayZeroPopupWindow(ProductDetailWaterfallFragmentV2.this);
                        } else {
                            showGroupBuyGuideDetailDialog();
                        }
                    }
                    break;

                case R.id.group_buy_buying_list_item_join_group_layout:
                case R.id.join_group_btn:
                case R.id.join_group_btn2:
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
                        // The join buttons carry the target group id as an Integer tag. Mode 2
                        // means joining an existing group.
                        mSelectedGroupId = (Integer) v.getTag();
                        if (mAddType != 2) {
                            mAddType = 2;
                            if (mSkuValidationInfo != null) {
                                updateCustomSkuPrice(
                                        mSkuValidationInfo.price,
                                        mSkuValidationInfo.promotional_price,
                                        mSkuValidationInfo.group_buying_price);
                            }
                        }
                        addToCartBtnClick();
                    }
                    break;

                case R.id.group_buy_add_cart_group_layout:
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
                        mSelectedGroupId = 0;
                        // Pay-zero products use mode 3, and other group buys use mode 1 (start a
                        // group). Id 0 means no existing group is chosen.
                        if (mProductInfo.is_pay_zero) {
                            if (mAddType != 3) {
                                mAddType = 3;
                                if (mSkuValidationInfo != null) {
                                    updateCustomSkuPrice(
                                            mSkuValidationInfo.price,
                                            mSkuValidationInfo.promotional_price,
                                            mSkuValidationInfo.group_buying_price);
                                }
                            }
                            // Until the pay-zero guide is read, the guide is shown first.
                            // shouldShowCart makes its OK button continue to add to cart. Tapping
                            // outside clears the flag, which cancels that.
                            if (!mHasReadPayZeroGuide) {
                                shouldShowCart = true;
                                invokeShowPayZeroPopupWindow(ProductDetailWaterfallFragmentV2.this);
                            } else {
                                addToCartBtnClick();
                            }
                        } else {
                            if (mAddType != 1) {
                                mAddType = 1;
                                if (mSkuValidationInfo != null) {
                                    updateCustomSkuPrice(
                                            mSkuValidationInfo.price,
                                            mSkuValidationInfo.promotional_price,
                                            mSkuValidationInfo.group_buying_price);
                                }
                            }
                            addToCartBtnClick();
                        }
                    }
                    break;

                case R.id.join_group_pop_up_join_group_text:
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
                        mSelectedGroupId = (Integer) v.getTag();
                        if (mAddType != 2) {
                            mAddType = 2;
                            if (mSkuValidationInfo != null) {
                                updateCustomSkuPrice(
                                        mSkuValidationInfo.price,
                                        mSkuValidationInfo.promotional_price,
                                        mSkuValidationInfo.group_buying_price);
                            }
                        }
                        if (mGroupDetailPopupWindow != null) {
                            mGroupDetailPopupWindow.dismiss();
                        }
                        addToCartBtnClick();
                    }
                    break;

                case R.id.group_buy_buying_list_guide:
                    showGroupBuyGuideDetailDialog();
                    break;

                case R.id.group_buy_learn_more:
                    intent = new Intent(mContext, CategoryWebViewActivity.class);
                    intent.putExtra("url", AppUtil.getGroupBuyLearnMoreUrl());
                    intent.putExtra("shoul_close_current_page", false);
                    startActivity(intent);
                    break;

                case R.id.join_group_pop_up_space_container:
                    if (mGroupDetailPopupWindow != null) {
                        mGroupDetailPopupWindow.dismiss();
                    }
                    break;

                case R.id.group_buy_buying_list_item_detail_layout:
                case R.id.group_buy_buying_list_item_detail_layout2:
                    // The detail rows carry their list position as a tag. The position is
                    // bounds-checked against groupList before the popup opens.
                    int position = (Integer) v.getTag();
                    if (mGroupBuyGroupInfo != null && mGroupBuyGroupInfo.groupList != null
                            && position < mGroupBuyGroupInfo.groupList.size()) {
                        invokeShowGroupDetailPopupWindow(ProductDetailWaterfallFragmentV2.this, position);
                    }
                    break;

                case R.id.okTv:
                    if (mPayZeroGuidePopupWindow != null) {
                        mPayZeroGuidePopupWindow.dismiss();
                    }
                    if (shouldShowCart) {
                        addToCartBtnClick();
                    }
                    // The flag is cleared after every OK tap, so a later OK without a new request
                    // does not add to cart.
                    shouldShowCart = false;
                    break;

                case R.id.pay_zero_pop_up_space_container:
                    if (mPayZeroGuidePopupWindow != null) {
                        mPayZeroGuidePopupWindow.dismiss();
                    }
                    shouldShowCart = false;
                    break;

                case R.id.free_duty_insurance_layout:
                    if (mBlockNoteDialog == null) {
                        mBlockNoteDialog = new NewProductBlockNoteDialog(mContext);
                    }
                    mBlockNoteDialog.show(mBlockNoteList);
                    break;

                case R.id.presale_layout:
                    invokeShowPresaleDiscription(ProductDetailWaterfallFragmentV2.this);
                    break;

                case R.id.layout_size_chart:
                    Intent i = new Intent(mContext, WebViewCookiesActivity.class);
                    // The hide parameter lists the description sections to suppress, so that only
                    // the size chart remains.
                    i.putExtra("url", mProductInfo.desc_url
                            + "?hide='payment|madetoorder|highlight|keyfeature|specifications|video|photos|howtomeasure|model|learnmore|faqs'");
                    i.putExtra("title", getString(R.string.SizeCharts));
                    startActivity(i);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;

                case R.id.layout_sku_size_chart:
                    if (mSkuContentView == null
                            || mProductDetails == null
                            || mProductDetails.sizeChart == null
                            || mProductDetails.sizeChart.items == null
                            || mProductDetails.sizeChart.items.size() <= 0) {
                        return;
                    }
                    Intent intent2 = new Intent(mContext, SizeChartPopupActivity.class);
                    intent2.putExtra(
                            "url",
                            mProductInfo.desc_url
                                    + "?hide='payment|madetoorder|highlight|keyfeature|specifications|video|photos|howtomeasure|model|learnmore|faqs|importantlinks|restrictions'");
                    // The height is the space above the SKU panel, minus 48px. It is only passed
                    // when positive. There is no 30% cap here.
                    int topMargin2 = mSkuContentView.getTopMargin()
                            - getResources().getDimensionPixelSize(
                            R.dimen.dip_size_48px);
                    if (topMargin2 > 0) {
                        intent2.putExtra("height", topMargin2);
                    }
                    startActivity(intent2);
                    break;

                case R.id.payment_methods_layout:
                    // The payment page opens only when there is payment text and a description
                    // URL.
                    if (TextUtils.isEmpty(mPaymentBlockDesc)
                            || TextUtils.isEmpty(mProductInfo.desc_url)) {
                        return;
                    }
                    Intent paymentIntent = new Intent(mContext, WebViewCookiesActivity.class);
                    paymentIntent.putExtra("url", mProductInfo.desc_url
                            + "?hide='madetoorder|highlight|keyfeature|specifications|video|photos|howtomeasure|sizechart|model|learnmore|faqs|restrictions'");
                    paymentIntent.putExtra("title", getString(R.string.PaymentMethod));
                    startActivity(paymentIntent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;

                case R.id.layout_baby_reviews: {
                    Intent i3 = new Intent(mContext, ReviewDetailAndWaterFallActivityV2.class);
                    // This expects mReviewDataList to already hold at least one review when this
                    // block is shown.
                    i3.putExtra("review_id", mReviewDataList.get(0).review_id);
                    i3.putExtra("product_id", mProductID);
                    mContext.startActivity(i3);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;
                case R.id.tv_new_product_youmayalsolike_viewmore:
                    YouMayAlsoLikeActivity.start(getActivity(), mProductInfo);
                    break;
            }

        }
    };

    /**
     * Specification expand state starts collapsed with empty view caches.
     */
    public ProductDetailWaterfallFragmentV2() {
        mExpandSpecification = false;
        mSpecificationViewMap = new HashMap<>();
        mSpecificationGroupTitleList = new ArrayList<>();
    }

    /**
     * Opens the tapped free gift as its own product page. A ProductInfo is pre-filled from the
     * gift so that the page can show it before loading.
     */
    public AdapterView.OnItemClickListener mOnGiftListItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            BaseAdapter adapter = (BaseAdapter) adapterView.getAdapter();
            if (adapter == null) {
                return;
            }
            // Positions outside the adapter range are ignored.
            if (position >= 0 && position < adapter.getCount()) {
                FreeGift freeGift = (FreeGift) adapter.getItem(position);
                if (freeGift != null) {
                    Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
                    intent.putExtra("product_id", freeGift.item_id);

                    ProductInfo mProductInfo = new ProductInfo();
                    mProductInfo.item_id = freeGift.item_id;
                    mProductInfo.item_name = freeGift.item_name;
                    mProductInfo.item_url = freeGift.item_url;
                    // A malformed number is logged. The fields parsed before it keep their values,
                    // the rest keep their defaults, and the page still opens.
                    try {
                        if (!TextUtils.isEmpty(freeGift.discount)) {
                            mProductInfo.discount = Integer.parseInt(freeGift.discount);
                        }
                        if (!TextUtils.isEmpty(freeGift.original_price)) {
                            mProductInfo.original_price = Double.parseDouble(freeGift.original_price);
                        }
                        if (!TextUtils.isEmpty(freeGift.sale_price)) {
                            mProductInfo.sale_price = Double.parseDouble(freeGift.sale_price);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    mProductInfo.is_discount = Boolean.parseBoolean(freeGift.is_discount);
                    mProductInfo.main_img_url = freeGift.main_img_url;
                    ItemImg itemImg = new ItemImg();
                    itemImg.img_url = freeGift.main_img_url;
                    ArrayList<ItemImg> itemImgs = new ArrayList<ItemImg>();
                    itemImgs.add(itemImg);
                    mProductInfo.item_imgs = itemImgs;

                    intent.putExtra("bundle_key_productinfo", mProductInfo);
                    intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode(
                            "-3.3.733.", position));
                    startActivity(intent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    TrackDataManager.getInstance().insertTrackData(80,
                            "track_type_enhancement",
                            "Product",
                            TrackDataManager.getInstance().generateProductTrackData(
                                    "Product",
                                    mProductInfo.item_id,
                                    mProductInfo.item_name,
                                    mProductInfo.mCategoryName,
                                    mProductInfo.brand_name,
                                    null,
                                    position,
                                    "Product_FreeGift",
                                    TrackDataManager.ACTION.ACTION_CLICK
                            ),
                            TrackDataManager.getInstance().generateProductLogData(
                                    mProductInfo.item_id,
                                    mProductInfo.item_name,
                                    mProductInfo.mCategoryName,
                                    mProductInfo.brand_name,
                                    null,
                                    position,
                                    (mProductInfo.is_group_buying ? mProductInfo.group_buying_price.doubleValue() : mProductInfo.sale_price) + "",
                                    TrackDataManager.ACTION.ACTION_CLICK
                            )
                    );
                }
            }
        }
    };

    /**
     * Updates the cart badge when a cart refresh broadcast carries a new count.
     */
    public BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "ACTION_REFRESH_CART_DATA")) {
                refreshCartIcon(intent.getStringExtra("ACTION_REFRESH_CART_DATA"), mNumHint);
            }
        }
    };

    /**
     * Retry after a failed load. The response flags are reset to their start values, the content
     * is hidden, and every request is fired again. The waterfall list is reloaded from the start.
     */
    public LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener() {
        @Override
        public void onRefresh() {
            ProductDetailWaterfallFragmentV2.this.mIsProductPhotoSuccessResponse = true;
            ProductDetailWaterfallFragmentV2.this.mIsDetailSuccessResponse = false;
            ProductDetailWaterfallFragmentV2.this.mIsDetailForAppSuccessResponse = false;
            ProductDetailWaterfallFragmentV2.this.mIsSpecificationsResponse = false;
            ProductDetailWaterfallFragmentV2.this.mIsProductDetailLoaded = true;
            ProductDetailWaterfallFragmentV2.this.mIsReviewResponse = false;
            ProductDetailWaterfallFragmentV2.this.mIsFreeGiftEmpty = true;

            invokeHideContentView(ProductDetailWaterfallFragmentV2.this);

            startLoading();

            invokeLoadBabyDetail(ProductDetailWaterfallFragmentV2.this);
            invokeLoadBabyReviews(ProductDetailWaterfallFragmentV2.this);
            loadProductDetailsFor(ProductDetailWaterfallFragmentV2.this);
            callLoadUserProductPhotos(ProductDetailWaterfallFragmentV2.this);

            if (mListView != null) {
                mListView.loadListData(true);
            }
        }
    };

    public PLA_AbsListView.OnWaterfallScrollChangeListener mOnScrollChangeListener = new PLA_AbsListView.OnWaterfallScrollChangeListener() {
        @Override
        public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {

        }

        @Override
        public void onScrollChange(PLA_AbsListView v, int firstVisibleItem, int visibleItemCount, int lastFirstVisibleItem, int oldScrollY) {
            // The header effects apply only while the first item (the header) is visible. Past it,
            // the title bar is fully opaque.
            if (firstVisibleItem < 1) {
                int surplusHeight = getScrollY(v);
                // Scroll threshold at which the title bar starts to fade in, derived from the
                // header height.
                int titleHight = (int) MessageBuilder.subtractDimension(mContext, R.dimen.title_bar_height, MessageBuilder.subtractDimension(mContext, R.dimen.dip_size_300px, mTopImgs.getHeight()));
                int lightningSaleTitleHeight =
                        (int) MessageBuilder.subtractDimension(mContext, R.dimen.title_bar_height, MessageBuilder.subtractDimension(mContext, R.dimen.dip_size_140px, MessageBuilder.subtractDimension(mContext, R.dimen.dip_size_670px, mTopImgs.getHeight())));

                if (surplusHeight >= titleHight) {
                    // Example: a scroll of 450 with a threshold of 150 over a 300px range gives
                    // alpha 1.0. The value is clamped to 0..1.
                    float distanceY = titleHight > 0 ? surplusHeight - titleHight : 0;
                    float alpha = (float) distanceY / (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);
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

                if (surplusHeight >= lightningSaleTitleHeight) {
                    float distanceY = lightningSaleTitleHeight > 0 ? surplusHeight - lightningSaleTitleHeight : 0;
                    float alpha = (float) distanceY / (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);

                    if (alpha > 1) {
                        alpha = 1;
                    } else if (alpha < 0) {
                        alpha = 0;
                    }

                    if (null != mTitleBarAlphaChangeListener) {
                        mTitleBarAlphaChangeListener.onLightningSaleListener(alpha);
                    }
                } else {
                    if (mTitleBarAlphaChangeListener != null) {
                        mTitleBarAlphaChangeListener.onLightningSaleListener(0);
                    }
                }

                if (mTopImgs != null) {
                    // The header moves at half the scroll speed, which gives a parallax effect.
                    ViewCompat.setTranslationY(mTopImgs, surplusHeight * 0.5f);
                }

            } else {
                if (mTitleBarAlphaChangeListener != null) {
                    mTitleBarAlphaChangeListener.onAlphaChangeListener(1.0f);
                }
            }
        }

        @Override
        public void onScrollToTopDirectly(PLA_AbsListView v) {
            // On a jump to the top the normal title bar is made transparent and the lightning-sale
            // bar fully visible.
            if (mTitleBarAlphaChangeListener != null) {
                mTitleBarAlphaChangeListener.onAlphaChangeListener(0f);
                mTitleBarAlphaChangeListener.onLightningSaleListener(1.0f);
            }
            if (mTopImgs != null) {
                ViewCompat.setTranslationY(mTopImgs, 0);
            }
        }
    };

    /**
     * The key is "name_skuId" for each attribute. The list keeps the order of first selection and
     * the map keeps the latest chosen value name.
     */
    public Map<String, String> mSkuSelectNameValueMap = new HashMap<String, String>();
    public List<String> mSkuSelectedNameKeyList = new ArrayList<String>();

    public SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener = new SkuContentAbsView.IWrapViewItemClickListener() {
        @Override
        public void onWrapViewItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mSkuContentView == null) {
                return;
            }
            ArrayList<SkuContentAbsView.SelectSku> mSelectedSkuList = mSkuContentView
                    .getSelectedSku();
            // id is the attribute row index, and it indexes both the selected list and
            // mProductInfo.skus in parallel.
            SkuContentAbsView.SelectSku selectSku = mSelectedSkuList.get((int) id);
            Sku SkuValue = mProductInfo.skus.get((int) id);
            if (SkuValue != null
                    && SkuValue.values != null
                    && position < SkuValue.values.size()) {

                int image_position = SkuValue.values.get(position).image_position;
                // A positive image_position means the value has its own product image, matched by
                // img.postion.
                if (image_position > 0) {
                    ArrayList<ItemImg> itemList = mProductInfo.item_imgs_small;
                    if (itemList != null && itemList.size() > 0) {
                        for (ItemImg img : itemList) {
                            if (img != null
                                    && img.postion == image_position) {
                                String imgUrl = img.img_url;
                                // The scaled URL is used only when host, scale text and path are
                                // all present. Otherwise img_url is kept.
                                if (!TextUtils
                                        .isEmpty(img.image_scale_text)
                                        && !TextUtils
                                        .isEmpty(img.server_image_url)
                                        && !TextUtils
                                        .isEmpty(img.server_image_host)) {
                                    imgUrl = img.server_image_host
                                            + img.image_scale_text
                                            + "/"
                                            + img.server_image_url;
                                }
                                mSkuContentView.updateProductThumbImage(imgUrl,
                                        mProductInfo.item_img_shape);
                                mSkuContentView.updateSkuColorIndex(position);
                                mSkuContentView.dismissProductImgTips();
                                break;
                            }
                            // This runs for each image that does not match before a match is
                            // found. A later match replaces the thumbnail and dismisses the tip.
                            if (mCanShowNoImgTip) {
                                String currentColorName = SkuValue.values
                                        .get(position).name;
                                mSkuContentView.showProductImgTips(currentColorName);
                                String imgUrl = mProductInfo.cateShapeImgs.get("list").getImgUrl("rectangle");
                                mSkuContentView.updateProductThumbImage(imgUrl,
                                        mProductInfo.item_img_shape);
                                mSkuContentView.updateSkuColorIndex(position);
                            }
                        }
                    }
                } else if ((id == mColorSkuIndex)
                        && mCanShowNoImgTip) {
                    String currentColorName = SkuValue.values.get(position).name;
                    mSkuContentView.showProductImgTips(currentColorName);
                    String imgUrl = mProductInfo.cateShapeImgs.get("list").getImgUrl("rectangle");
                    mSkuContentView.updateProductThumbImage(imgUrl,
                            mProductInfo.item_img_shape);
                    mSkuContentView.updateSkuColorIndex(position);
                }
                // Picking a listed value drops any custom value for this attribute.
                selectSku.customSku = null;
            }

            // A position one past the last value is the extra "custom" cell. It opens the custom
            // entry page with request code 125.
            if (SkuValue != null
                    && SkuValue.values != null
                    && position == SkuValue.values.size()) {
                mSkuContentView.setCurrentSelectSku(selectSku);
                Intent intent = callToCustomActivity(ProductDetailWaterfallFragmentV2.this, selectSku, SkuValue);
                if (!mSkuContentView.isNoSku()) {
                    ArrayList<SkuContentAbsView.SelectSku> mTmpSkuList = mSkuContentView
                            .getSelectedSku();
                    for (int i = 0; i < mTmpSkuList.size(); i++) {
                        SkuContentAbsView.SelectSku tmp = mTmpSkuList.get(i);
                        // Clears the value of the first entry for this attribute that has no
                        // custom value, so the custom result can fill it.
                        if (selectSku.skuId.equals(tmp.skuId)
                                && TextUtils.isEmpty(tmp.customSku)) {
                            tmp.valueId = null;
                            break;
                        }
                    }
                }
                String cartText = mAddToCartTv.getText().toString();
                // The custom page does not open while the button shows out of stock.
                if (getActivity() != null && !TextUtils.equals(cartText, getString(R.string.OutOfStock))) {
                    getActivity().startActivityForResult(intent, 125);
                    getActivity().overridePendingTransition(
                            R.anim.push_left_in,
                            R.anim.push_left_out);
                }
                return;
            }

            if (SkuValue != null) {
                String currentValueName = "";
                if (SkuValue.values != null
                        && position < SkuValue.values.size()) {
                    selectSku.valueId = SkuValue.values.get(position).value_id;
                    // The price and validation check runs as soon as a value is picked.
                    checkSkuValidationAndPrice();
                    currentValueName = SkuValue.values.get(position).name;
                }
                if (SkuValue.child != null
                        && SkuValue.child.size() > 0) {
                    mSkuContentView.skuSizeSelected(SkuValue.name + "_"
                            + SkuValue.sku_id);
                }
                String pairKey = SkuValue.name + "_" + SkuValue.sku_id;
                if (!mSkuSelectedNameKeyList.contains(pairKey)) {
                    mSkuSelectedNameKeyList.add(pairKey);
                }
                mSkuSelectNameValueMap.put(pairKey, currentValueName);
            }
            mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList,
                    mSkuSelectNameValueMap);
            // Stock checks run only in button mode 1 once a full SKU is resolved. "distribute"
            // products check a block list and "stock" products check the available map. Any other
            // sales type is left unchanged.
            if (!TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())
                    && mAddToCartBtnType == 1) {
                String curSkuId = mSkuContentView.getSelectSkuValue();
                if ("distribute"
                        .equals(mProductInfo.sales_type)) {
                    if (mProductInfo.distribute_unavailble_skus != null
                            && mProductInfo.distribute_unavailble_skus
                            .contains(curSkuId)) {
                        mSkuContentView.showPopMsg(mResources
                                .getString(R.string.OutOfStock));
                        // Out of stock disables both the attribute row and the add button, so
                        // nothing can be added.
                        mSelectAttrsLayout.setClickable(false);
                        mSelectAttrsLayout.setEnabled(false);
                        mAddCart.setClickable(false);
                        mAddCart.setEnabled(false);
                        mAddCart.setBackgroundResource(R.color.dividecolor);
                        mAddToCartTv.setText(R.string.OutOfStock);
                        MessageBuilder.updateViewState(true, mSkuContentView);
                    } else {
                        // An available SKU reloads its processing time and re-enables buying. The
                        // group-buy background is kept for group products.
                        callLoadProcessingTime(ProductDetailWaterfallFragmentV2.this, mSkuContentView.getNewSkuValue());
                        mSelectAttrsLayout.setClickable(true);
                        mSelectAttrsLayout.setEnabled(true);
                        mAddCart.setClickable(true);
                        mAddCart.setEnabled(true);
                        if (mProductInfo != null && mProductInfo.is_group_buying) {
                            mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                        } else {
                            mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                        }
                        mAddToCartTv.setText(R.string.AddToCart);
                    }
                } else if ("stock"
                        .equals(mProductInfo.sales_type)) {
                    HashMap<String, Integer> skuMap = mSkuContentView
                            .getAvailableSkuMap();
                    if (skuMap != null && !skuMap.containsKey(curSkuId)) {
                        mSkuContentView.showPopMsg(mResources
                                .getString(R.string.OutOfStock));
                        mSelectAttrsLayout.setClickable(false);
                        mSelectAttrsLayout.setEnabled(false);
                        mAddCart.setClickable(false);
                        mAddCart.setEnabled(false);
                        mAddCart.setBackgroundResource(R.color.dividecolor);
                        mAddToCartTv.setText(R.string.OutOfStock);
                        MessageBuilder.updateViewState(true, mSkuContentView);
                    } else {
                        callLoadProcessingTime(ProductDetailWaterfallFragmentV2.this, mSkuContentView.getNewSkuValue());
                        mSelectAttrsLayout.setClickable(true);
                        mSelectAttrsLayout.setEnabled(true);
                        mAddCart.setClickable(true);
                        mAddCart.setEnabled(true);
                        if (mProductInfo != null && mProductInfo.is_group_buying) {
                            mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                        } else {
                            mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                        }
                        mAddToCartTv.setText(R.string.AddToCart);
                    }
                }
            } else if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
            }
        }

        // Deselecting clears the row's value first. The custom cell still reopens the custom page.
        @Override
        public void onWrapViewItemCancelClick(AdapterView<?> parent, View view, int position, long id) {
            if (mSkuContentView == null) {
                return;
            }
            ArrayList<SkuContentAbsView.SelectSku> mSelectedSkuList = mSkuContentView
                    .getSelectedSku();
            SkuContentAbsView.SelectSku selectSku = mSelectedSkuList.get((int) id);
            selectSku.valueId = null;

            Sku SkuValue = mProductInfo.skus.get((int) id);
            if (SkuValue != null
                    && SkuValue.values != null
                    && position == SkuValue.values.size()) {
                mSkuContentView.setCurrentSelectSku(selectSku);
                Intent intent = callToCustomActivity(ProductDetailWaterfallFragmentV2.this, selectSku, SkuValue);
                if (!mSkuContentView.isNoSku()) {
                    ArrayList<SkuContentAbsView.SelectSku> mTmpSkuList = mSkuContentView
                            .getSelectedSku();
                    for (int i = 0; i < mTmpSkuList.size(); i++) {
                        SkuContentAbsView.SelectSku tmp = mTmpSkuList.get(i);
                        if (selectSku.skuId.equals(tmp.skuId)
                                && TextUtils.isEmpty(tmp.customSku)) {
                            tmp.valueId = null;
                            break;
                        }
                    }
                }
                if (getActivity() != null) {
                    getActivity().startActivityForResult(intent,
                            125);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                return;
            }

            if (SkuValue != null) {
                if (SkuValue.child != null
                        && SkuValue.child.size() > 0) {
                    mSkuContentView.skuSizeCancelSelect();
                }
                String pairKey = SkuValue.name + "_" + SkuValue.sku_id;
                // Both the key and its value name are removed, so the summary no longer shows the
                // attribute.
                mSkuSelectedNameKeyList.remove(pairKey);
                mSkuSelectNameValueMap.remove(pairKey);
            }
            mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList,
                    mSkuSelectNameValueMap);

            if (!TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())
                    && mAddToCartBtnType == 1) {
                String curSkuId = mSkuContentView.getSelectSkuValue();
                if ("distribute"
                        .equals(mProductInfo.sales_type)) {
                    if (mProductInfo.distribute_unavailble_skus != null
                            && mProductInfo.distribute_unavailble_skus
                            .contains(curSkuId)) {
                        mSkuContentView.showPopMsg(mResources
                                .getString(R.string.OutOfStock));
                        mSelectAttrsLayout.setClickable(false);
                        mSelectAttrsLayout.setEnabled(false);
                        mAddCart.setClickable(false);
                        mAddCart.setEnabled(false);
                        mAddCart.setBackgroundResource(R.color.dividecolor);
                        mAddToCartTv.setText(R.string.OutOfStock);
                        MessageBuilder.updateViewState(true, mSkuContentView);
                    } else {
                        callLoadProcessingTime(ProductDetailWaterfallFragmentV2.this, mSkuContentView.getNewSkuValue());
                        mSelectAttrsLayout.setClickable(true);
                        mSelectAttrsLayout.setEnabled(true);
                        mAddCart.setClickable(true);
                        mAddCart.setEnabled(true);
                        if (mProductInfo != null && mProductInfo.is_group_buying) {
                            mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                        } else {
                            mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                        }
                        mAddToCartTv.setText(R.string.AddToCart);
                    }
                } else if ("stock"
                        .equals(mProductInfo.sales_type)) {
                    HashMap<String, Integer> skuMap = mSkuContentView
                            .getAvailableSkuMap();
                    if (skuMap != null && !skuMap.containsKey(curSkuId)) {
                        mSkuContentView.showPopMsg(mResources
                                .getString(R.string.OutOfStock));
                        mSelectAttrsLayout.setClickable(false);
                        mSelectAttrsLayout.setEnabled(false);
                        mAddCart.setClickable(false);
                        mAddCart.setEnabled(false);
                        mAddCart.setBackgroundResource(R.color.dividecolor);
                        mAddToCartTv.setText(R.string.OutOfStock);
                        MessageBuilder.updateViewState(true, mSkuContentView);
                    } else {
                        callLoadProcessingTime(ProductDetailWaterfallFragmentV2.this, mSkuContentView.getNewSkuValue());
                        mSelectAttrsLayout.setClickable(true);
                        mSelectAttrsLayout.setEnabled(true);
                        mAddCart.setClickable(true);
                        mAddCart.setEnabled(true);
                        if (mProductInfo != null && mProductInfo.is_group_buying) {
                            mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                        } else {
                            mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                        }
                        mAddToCartTv.setText(R.string.AddToCart);
                    }
                }
            } else if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
            }
        }
    };

    public boolean hasFavLoaded = false;
    public float mScaleRatio = -1;
    public float mScaleYRatio = -1;
    public Animation.AnimationListener mSkuAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        // Runs when the SKU panel's hide animation ends. The success callback waits for the panel
        // to close, so the two do not overlap on screen.
        @Override
        public void onAnimationEnd(Animation animation) {
            mIsBackAnimation = false;
            mSkuContentView.setAnimation(null);
            mSkuContentView.setVisibility(View.GONE);
            mSkuPopShadowView.setAnimation(null);
            mSkuPopShadowView.setVisibility(View.GONE);
            if (mIsAddToCartDone) {
                mIsAddToCartDone = false;
                callOnAddedToCartSuccessful(ProductDetailWaterfallFragmentV2.this);
            }
        }
    };

    public ViewPager.OnPageChangeListener mTopImgPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // State 0 is idle, so mLastX is reset and the next drag starts fresh.
            if (state == 0) {
                mLastX = -1;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            handleTopImgPageScrolled(ProductDetailWaterfallFragmentV2.this, position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentImagePosition = position;
            String format = mContext.getResources().getString(R.string.current_page_num);
            // The span enlarges the leading page digits, so the format must start with the page
            // number. Examples: page 9 gives 1 digit, page 42 gives 2 and page 120 gives 3.
            int digitCount = 2;
            int pageNum = position + 1;
            String text = String.format(format, pageNum, mProductPhotoList.size());
            if (pageNum >= 100) {
                digitCount = 3;
            } else if (pageNum < 10) {
                digitCount = 1;
            }
            // Enlarge the digits of the current page number
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources()
                    .getDimension(R.dimen.text_size_48px)), 0, digitCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTopImgPageNum.setText(builder);
        }
    };

    public boolean mIsProductPhotoDataLoaded = false;
    public boolean mIsProductPhotoSuccessResponse = true;
    public boolean mIsSpecificationsResponse = false;
    public boolean mIsKeyFeatureRponse = true;
    public boolean mIsProductDetailLoaded = true;
    public boolean mIsReviewResponse = false;
    public boolean mIsDetailSuccessResponse = false;
    public boolean mIsDetailForAppSuccessResponse = false;
    public boolean mIsFreeGiftEmpty = true;

    public boolean isLightningSale = false;
    /**
     * Add-to-cart mode. 2 allows group-buy handling on the add buttons, and 1 enables stock checks
     * and disables the cart shortcut.
     */
    public int mAddToCartBtnType = 2;

    public boolean mLoadPaymentConfigInfosResult = false;
    public boolean mInitProductDetailBlocks = false;
    public boolean mHasPaymentInfo = false;
    public boolean mShowSellingPoints = false;

    public ArrayList<ProductPhotoItem> mProductImageList = new ArrayList<>();

    /**
     * Cached pixel size of each product image, keyed by its position.
     */
    public Map<Integer, int[]> mProductImgSizes = new HashMap<>();
    public RequestListener mRequestListener = new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            // Returning false lets Glide handle the failure itself.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // Counts down the pending image loads. The photos block shows only when the last one
            // succeeds. Failures never decrement the count.
            if (--mDownloadSuccessCount == 0) {
                invokeShowProductPhotos(ProductDetailWaterfallFragmentV2.this);
            }
            return false;
        }
    };

    public boolean mProductPhotoShowing = false;

    public List<ProductDetailBigImg> mProductBigImgList = new ArrayList<>();
    public boolean isFirstShow = true;
    public int mStateCount = 0;
    public long mLastTimestamp = 0L;
}
