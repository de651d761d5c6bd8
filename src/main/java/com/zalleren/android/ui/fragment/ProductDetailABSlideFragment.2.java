package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import com.zalleren.android.R;
import com.zalleren.android.business.category.CategoryTreeMenuActivity;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.product.v1.ProductDetailABActivity;
import com.zalleren.android.business.product.v1.SizeChartActivity;
import com.zalleren.android.business.product.v1.SkuCustomActivity;
import com.zalleren.android.business.product.v1.SupplierProductsActivity;
import com.zalleren.android.business.product.v1.ViewAllUltiBuyProductActivity;
import com.zalleren.android.business.review.BabyReviewActivityV2;
import com.zalleren.android.business.review.WriteReviewActivityV2;
import com.zalleren.android.business.search.ProductQAListActivity;
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.FreeGift;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.PromotionInfor;
import com.zalleren.android.model.QAItem;
import com.zalleren.android.model.SizeChart;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.ui.activity.KeyFeaturesActivity;
import com.zalleren.android.ui.activity.PaymentMethodActivity;
import com.zalleren.android.ui.activity.ProductQaSubmitActivity;
import com.zalleren.android.ui.activity.SpecificationActivity;
import com.zalleren.android.ui.adapter.BabyDetailTopImgPagerAdapter;
import com.zalleren.android.ui.adapter.NewArrivalHorizontalRecyclerViewAdapter;
import com.zalleren.android.ui.adapter.UltiBuyHorizontalRecyclerViewAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.FavoriteIndexView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentView;
import com.zalleren.android.ui.view.TBLayout;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.EndTime;
import com.zalleren.android.util.NoDoubleClickListener;

import outlined.code.common.helpers.MessageBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

// This file shows one part of the product detail slide fragment class: its fields and its
// click and page listeners. The members used below that are declared elsewhere in the
// class have these signatures:
//   public static void invokeSkipToShoppingCart(ProductDetailABSlideFragment fragment)
//   public static void invokeFavoriteRemove(ProductDetailABSlideFragment fragment, String s)
//   public static void invokeSetFavoriteStatus(ProductDetailABSlideFragment fragment, boolean z)
//   public static void invokeFavoriteAdd(ProductDetailABSlideFragment fragment, String s, ProductInfo info)
//   public static void callViewPageScrollAlphaAnimation(ProductDetailABSlideFragment fragment, int i, float f, int i1)
//   public static void callAlphaAnimationView(ProductDetailABSlideFragment fragment, float f, View view)
//   public static void callLoadQas(ProductDetailABSlideFragment fragment)
//   public static void callHideContentView(ProductDetailABSlideFragment fragment)
//   public static void callLoadBabyDetail(ProductDetailABSlideFragment fragment)
//   public static void callLoadBabyReviews(ProductDetailABSlideFragment fragment)
//   public static void callLoadProductDetails(ProductDetailABSlideFragment fragment)
//   public static void callLoadUserProductPhotos(ProductDetailABSlideFragment fragment)
//   public static void callShowGroupDetailPopupWindow(ProductDetailABSlideFragment fragment, int i)
//   public static void callLoadProcessingTime(ProductDetailABSlideFragment fragment, String s)
//   public static void reloadGroupBuyInfo(ProductDetailABSlideFragment fragment)
//   public void addToCartBtnClick()
//   public void checkSkuValidationAndPrice()
//   public int getScrollY(PLA_AbsListView view)
//   public static void refreshCartIcon(String s, TextView textView)
//   public void showGroupBuyGuideDetailDialog()
//   public void showMadeToOrderDialog()
public class ProductDetailABSlideFragment extends BaseFragment implements TBLayout.OnPullListener,
        TBLayout.OnPageChangedListener, CustomScrollView.OnScrollViewListener {
    public int mTopImgWidth;
    public int mTopImgHeight;
    public SkuContentView mSkuContentView;
    // 0: add to cart alone, 1: start a new group, 2: join an existing group
    public int mAddType = 0;
    public String mPaymentBlockDesc;
    public View mSkuPopShadowView;
    public TextView mNumHint;
    public int currentPage;

    public ProductInfo mProductInfo;
    public SpecificationNew mSpecificationNew;
    public SpecificationNew mKeyFeature;
    public CategoryPath mCurrentPath;
    public SizeChart mSizeChart;
    public ArrayList<ProductPhotoItem> mProductPhotoList;

    public RatingBar mRatingBar;
    public TextView mRatingCount;

    public View mRootView;

    public WebView mWebView = null;
    public boolean mIsProductDetailLoaded = true;
    public String mTopCategoryId;

    /* User Reviews*/
    public ArrayList<BabyReview> mReviewDataList;
    public ArrayList<QAItem> mQAItems;

    public FavoriteIndexView mTopImgFavIndexView;
    public TextView mTopImgPageNum;


    public RelativeLayout mTopImgs;
    public ViewPager mTopImgsViewPager;

    public LinearLayout mSelectAttrsLayout;

    public boolean mIsProductPhotoSuccessResponse = true;
    public boolean mIsSpecificationsResponse = false;
    public boolean mIsReviewResponse = false;
    public boolean mIsDetailSuccessResponse = false;
    public boolean mIsFreeGiftEmpty = true;
    public boolean isSquare = true;
    public final String FIELDS = "item_id,display_text,item_icons,imageUrlDto,sale_price,original_price,is_discount,currency";
    // 2: the button adds the product to the cart alone
    public int mAddToCartBtnType = 2;
    public boolean mIsAddToCartDone = false;
    public String mDetailUrlParameter = null;
    public ImageView mAddCart;

    public String mProductID = "";
    public int pageSize = 12;
    public Dialog mMadeOrderDialog;
    public ArrayList<Integer> likeList = new ArrayList<Integer>();
    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;


    /**
     * Maps a promotion category id to its type string "1" or "2".
     */
    public Map mCategoryMap = new HashMap<>();
    public GroupBuyGuidePopupWindow mGroupDetailPopupWindow;
    public ViewGroup mScrollCurrView;
    public ViewGroup mScrollNextView;
    public GroupBuyGroupInfo mGroupBuyGroupInfo;
    public boolean mAddToCartGroupBuy = false;
    public int mSelectedGroupId = 0;

    public float mScaleRatio = -1.0F;
    public float mScaleYRatio = -1.0F;
    public boolean mIsBackAnimation = false;

    public interface OnTitleBarAlphaChangeListener {
        void onAlphaChangeListener(float alpha);

        void onLightningSaleListener(float alpha);

        void onLightningSaleVisibleListener(boolean status);
    }

    public NewArrivalHorizontalRecyclerViewAdapter.OnRecyclerItemClickListener mListener = new NewArrivalHorizontalRecyclerViewAdapter.OnRecyclerItemClickListener() {

        @Override
        public void onItemClick(View view) {
            String itemId = (String) view.getTag();
            Intent mIntent = new Intent(mContext, ProductDetailABActivity.class);
            mIntent.putExtra("product_id", itemId);
            startActivity(mIntent);
            getActivity().overridePendingTransition(
                    R.anim.push_left_in,
                    R.anim.push_left_out);
        }
    };

    public UltiBuyHorizontalRecyclerViewAdapter.OnRecyclerItemClickListener mUltiBuyListener = new UltiBuyHorizontalRecyclerViewAdapter.OnRecyclerItemClickListener() {

        @Override
        public void onItemClick(View view) {
            String itemId = (String) view.getTag();
            Intent mIntent = new Intent(mContext, ProductDetailABActivity.class);
            mIntent.putExtra("product_id", itemId);
            startActivity(mIntent);
            getActivity().overridePendingTransition(
                    R.anim.push_left_in,
                    R.anim.push_left_out);
        }
    };

    public View.OnClickListener likeClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (mReviewDataList == null)
                return;
            // The tag position is checked against the review list, which may have been reloaded
            // with fewer items. The request sends the opposite of the current like state.
            if (mReviewDataList.size() > position && mReviewDataList.get(position) != null) {
                ReviewLikeRequest request = new ReviewLikeRequest(ProductDetailABSlideFragment.this);
                BabyReview review = mReviewDataList.get(position);
                request.get(review.item_id, review.review_id, !review.isLike);
                // The position is recorded so the like response can be matched back to its review.
                likeList.add(position);

            }
        }
    };
    public NoDoubleClickListener mOnclickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // Every action below reads product data, so taps are ignored until the product has
            // loaded.
            if (null == mProductInfo) {
                return;
            }
            switch (v.getId()) {
                case R.id.addcart: //Add to Cart
                case R.id.select_choosable_attr_layout:
                case R.id.group_buy_add_cart_alone_layout:
                    // Only button type 2 resets the group-buy state to a plain single add. Other
                    // types keep the group and add type chosen earlier.
                    if (mAddToCartBtnType == 2) {
                        mAddToCartGroupBuy = false;
                        mSelectedGroupId = 0;
                        mAddType = 0;

                    }
                    // During a running lightning sale, a product that is not a group buy requires
                    // login first. The result comes back under request code 9529.
                    if (EndTime.isLightningSaleBegin(mProductInfo.lightningSaleStartTime)) {
                        if (!mProductInfo.is_group_buying && !AppUtil.isLogin(mContext)) {
                            AppUtil.jumpLoginForResult((Activity) mContext, "fromProductDetail", 9529);
                            return;
                        }
                    }
                    addToCartBtnClick();
                    break;
                case R.id.buycar_container:
                    invokeSkipToShoppingCart(ProductDetailABSlideFragment.this);
                    break;
                case R.id.size_chart_layout:
                    if (mSizeChart == null || mSizeChart.items == null || mSizeChart.items.size() <= 0)
                        return;
                    SizeChart.SizeChartItem item = mSizeChart.items.get(0);
                    Intent mIntent2 = new Intent(mContext, SizeChartActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", item);
                    mIntent2.putExtras(bundle);
                    startActivity(mIntent2);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(
                                R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                case R.id.product_thirdparty_shop_layout:
                    Intent intent = new Intent(mContext, SupplierProductsActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("shop_name", mProductInfo.shop_name);
                    intent.putExtra("top_category_id", mTopCategoryId);
                    intent.putExtra("supplier_id", mProductInfo.manufacturers_id);
                    startActivity(intent);
                    getActivity().overridePendingTransition(
                            R.anim.push_left_in,
                            R.anim.push_left_out);
                    break;
                case R.id.product_supplier_layout:
                    intent = new Intent(mContext, SupplierProductsActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("top_category_id", mTopCategoryId);
                    intent.putExtra("supplier_id", mProductInfo.manufacturers_id);
                    startActivity(intent);
                    getActivity().overridePendingTransition(
                            R.anim.push_left_in,
                            R.anim.push_left_out);
                    break;
                case R.id.product_brand_layout:
                    intent = new Intent(mContext, SupplierProductsActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("brand_name", mProductInfo.brand_name);
                    intent.putExtra("brand_id", mProductInfo.brand_id);
                    startActivity(intent);
                    getActivity().overridePendingTransition(
                            R.anim.push_left_in,
                            R.anim.push_left_out);
                    break;
                case R.id.specification_layout://Specification

                    Intent mIntent = new Intent(mContext, SpecificationActivity.class);
                    Bundle mSpecificationBundle = new Bundle();
                    if (mCurrentPath == null || TextUtils.isEmpty(mCurrentPath.categories_id)) {
                        if (TextUtils.isEmpty(mProductInfo.cid)) {
                            break;
                        }
                        mIntent.putExtra("categories_id", mProductInfo.cid);
                        mIntent.putExtra("categories_name", "");
                    } else {
                        mIntent.putExtra("categories_id", mCurrentPath.categories_id);
                        mIntent.putExtra("categories_name", mCurrentPath.categories_name);
                    }
                    mSpecificationBundle.putSerializable("items", mSpecificationNew);
                    mIntent.putExtras(mSpecificationBundle);
                    startActivity(mIntent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }

                    break;

                case R.id.product_details_layout://Product details
                case R.id.description_layout:

                    mIntent = new Intent(mContext, WebViewCookiesBaseActivity.class);
                    String url = mProductInfo.desc_url;

                    // The hide parameter is appended as a quoted query value, for example
                    // desc?hide='x'. The URL is passed unchanged when the parameter is empty.
                    mIntent.putExtra("url", TextUtils.isEmpty(mDetailUrlParameter) ? url : url + "?hide='" + mDetailUrlParameter + "'");
                    mIntent.putExtra("title", getString(R.string.ProductDetails));
                    startActivity(mIntent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(
                                R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                case R.id.key_feature_layout:

                    mIntent = new Intent(mContext, KeyFeaturesActivity.class);
                    Bundle bundle_KeyFeature = new Bundle();
                    bundle_KeyFeature.putSerializable("items", mKeyFeature);
                    mIntent.putExtras(bundle_KeyFeature);
                    startActivity(mIntent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(
                                R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;

                case R.id.fav_ll: // Favorite
                case R.id.baby_detail_favorite_count_layout:
                    // The favorite flag and count change locally at once, before the add or remove
                    // call, so the UI reflects the tap immediately.
                    if (mProductInfo.is_favorited) {
                        mProductInfo.is_favorited = false;
                        mProductInfo.favorite_times--;
                        invokeFavoriteRemove(ProductDetailABSlideFragment.this, mProductID);
                        invokeSetFavoriteStatus(ProductDetailABSlideFragment.this, true);
                    } else {
                        mProductInfo.is_favorited = true;
                        mProductInfo.favorite_times++;
                        invokeFavoriteAdd(ProductDetailABSlideFragment.this, mProductID, mProductInfo);
                        invokeSetFavoriteStatus(ProductDetailABSlideFragment.this, true);
                    }
                    break;
                case R.id.index_ll:
                    if (mProductPhotoList != null && getActivity() != null) {
                        // The gallery opens at the current pager page. Its first entries take the
                        // product's own image URLs; positions beyond item_imgs use the photo
                        // list's image, and the rest of each entry's fields come from the photo
                        // list.
                        int p = mTopImgsViewPager.getCurrentItem();
                        ArrayList<ProductPhotoItem> list = new ArrayList<ProductPhotoItem>();
                        for (int i = 0; i < mProductPhotoList.size(); i++) {

                            ProductPhotoItem item_url = new ProductPhotoItem();
                            if (i < mProductInfo.item_imgs.size()) {
                                item_url.reviewImg.bigimage = mProductInfo.item_imgs.get(i).img_url;
                            } else {
                                item_url.reviewImg.bigimage = mProductPhotoList.get(i).reviewImg.bigimage;
                            }
                            ProductPhotoItem photoItem = mProductPhotoList.get(i);
                            item_url.approved = photoItem.approved;
                            item_url.isUserReviewPhoto = photoItem.isUserReviewPhoto;
                            item_url.customerName = photoItem.customerName;
                            item_url.customerPhotoUrl = photoItem.customerPhotoUrl;
                            item_url.reviewImg.video = photoItem.reviewImg.video;
                            list.add(item_url);
                        }
                        Intent intent2 = new Intent(mContext, BabyDetailImageGalleryActivity.class);
                        intent2.putExtra("product_photo_list", list);
                        intent2.putExtra("product_photo_list_index", p);
                        getActivity().startActivityForResult(intent2, 1);
                        getActivity().overridePendingTransition(R.anim.zoon_in_out, 0);
                    }
                    break;
                case R.id.view_all:
                case R.id.reviewlayout: // All Reviews look details
                    Intent intent3 = new Intent(mContext, BabyReviewActivityV2.class);
                    UserReview user_review = new UserReview();

                    user_review.pid = mProductID;
                    user_review.item_url_pc = mProductInfo.item_url_pc;
                    user_review.productDetail = mProductInfo.display_text;
                    user_review.productImgUrl = mProductInfo.item_imgs_small.get(0).img_url;
                    user_review.productPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);
                    intent3.putExtra("user_review", user_review);
                    startActivity(intent3);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(
                                R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                case R.id.recent_reviews_write_first_review_layout:

                    if (!AppUtil.jumpLogin(getActivity(), "fromReviews")) {

                        intent = new Intent(mContext, WriteReviewActivityV2.class);
                        user_review = new UserReview();

                        user_review.pid = mProductID;
                        user_review.item_url_pc = mProductInfo.item_url_pc;
                        user_review.productDetail = mProductInfo.display_text;
                        user_review.productImgUrl = mProductInfo.item_imgs_small.get(0).img_url;
                        user_review.productPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);

                        intent.putExtra("user_review", user_review);
                        startActivity(intent);
                        if (getActivity() != null) {

                            getActivity().overridePendingTransition(
                                    R.anim.push_left_in,
                                    R.anim.push_left_out);
                        }
                    }
                    break;
                case R.id.qa_view_all:
                case R.id.qa_add_new_layout:
                case R.id.product_qa_layout: // Product QA

                    String pimgUrl = "";
                    if (mProductInfo.item_imgs_small.size() > 0) {
                        pimgUrl = mProductInfo.item_imgs_small.get(0).img_url;
                    }
                    String DefaultPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);
                    UserReview defu = new UserReview();

                    defu.pid = mProductID;
                    defu.productDetail = mProductInfo.item_name;
                    defu.productPrice = DefaultPrice;
                    defu.productImgUrl = pimgUrl;

                    intent = new Intent();
                    // When questions already exist the list page opens; otherwise the user goes
                    // straight to asking a question.
                    if (mQAItems != null && mQAItems.size() > 0) {
                        intent.setClass(mContext, ProductQAListActivity.class);
                        intent.putExtra("item_id", mProductID);
                    } else if (AppUtil.jumpLoginForResult((Activity) mContext, "fromQaList", 9528)) {
                        return;
                    } else {
                        intent.setClass(mContext, ProductQaSubmitActivity.class);
                    }
                    intent.putExtra("item_info", defu);
                    startActivity(intent);

                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(
                                R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                case R.id.product_category_path_first_layout:
                    String cid = (String) v.getTag();
                    // The tag holds the category id before the first '&' and the title after it.
                    int len = cid.indexOf("&");
                    Intent mIntent11 = new Intent(mContext, CategoryTreeMenuActivity.class);
                    mIntent11.putExtra("title", cid.substring(len + 1));
                    mIntent11.putExtra("cid", cid.substring(0, len));
                    if (getActivity() != null) {
                        getActivity().startActivity(mIntent11);
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                case R.id.product_category_path_second_text:
                    cid = (String) v.getTag();
                    mIntent11 = new Intent(mContext, CategoryTreeMenuActivity.class);
                    mIntent11.putExtra("title", ((TextView) v).getText());
                    mIntent11.putExtra("cid", cid);
                    if (getActivity() != null) {
                        getActivity().startActivity(mIntent11);
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                case R.id.product_category_path_third_text:
                    String cidNo = (String) v.getTag();
                    ProductListActivity.Companion.openCategoryActivity(String.valueOf(cidNo), getActivity(), null);
                    break;
                case R.id.promotion_detail:
                    PromotionInfor.Promotion promotion = (PromotionInfor.Promotion) v.getTag();
                    // The category map gives each promotion category a type. "1" opens the
                    // category tree, "2" opens a product list, and any other value or a missing
                    // key does nothing.
                    if (mCategoryMap.containsKey(promotion.category_id)) {
                        String type = (String) mCategoryMap.get(promotion.category_id);
                        switch (type) {
                            case "1":
                                Intent intent_category = new Intent(mContext, CategoryTreeMenuActivity.class);
                                intent_category.putExtra("title", promotion.category_name);
                                intent_category.putExtra("cid", promotion.category_id);
                                if (getActivity() != null) {
                                    getActivity().startActivity(intent_category);
                                    getActivity().overridePendingTransition(R.anim.push_left_in,
                                            R.anim.push_left_out);
                                }
                                break;
                            case "2":
                                ProductListData data = new ProductListData();
                                data.mCId = promotion.category_id;
                                data.mTitle = promotion.category_name;
                                data.mFromType = "category_type";
                                data.isNARROW = false;
                                if (getActivity() != null) {
                                    Intent intent_product_list = new Intent(mContext,
                                            com.zalleren.android.business.search.ProductListActivity.class);
                                    intent_product_list.putExtra("data", data);
                                    startActivity(intent_product_list);
                                    getActivity().overridePendingTransition(R.anim.push_left_in,
                                            R.anim.push_left_out);
                                }
                                break;
                        }

                    }

                    break;

                case R.id.payment_methods_layout: //Payment Method
                    if (TextUtils.isEmpty(mPaymentBlockDesc)) {
                        break;
                    }
                    Intent intent_payment_method = new Intent(mContext, PaymentMethodActivity.class);
                    Bundle data_payment_method = new Bundle();
                    data_payment_method.putString("block_desc", mPaymentBlockDesc);
                    intent_payment_method.putExtras(data_payment_method);
                    startActivity(intent_payment_method);

                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                case R.id.ulti_buy_view_all:
                    //view all ulti buy product list
                    intent = new Intent(mContext, ViewAllUltiBuyProductActivity.class);
                    intent.putExtra("product_id", mProductID);
                    startActivity(intent);
                    getActivity().overridePendingTransition(
                            R.anim.push_left_in,
                            R.anim.push_left_out);
                    break;
                case R.id.join_group_pop_up_join_group_text:
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
                        // Joining an existing group stores that group's id from the tag and
                        // reloads group-buy info. Creating a new group uses id 0 and goes straight
                        // to the cart.
                        mSelectedGroupId = (int) v.getTag();
                        mAddType = 2;
                        if (mGroupDetailPopupWindow != null) {
                            mGroupDetailPopupWindow.dismiss();
                        }
                        reloadGroupBuyInfo(ProductDetailABSlideFragment.this);
                    } else {
                        return;
                    }
                    break;
                case R.id.group_buy_add_cart_group_layout://create new group
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
                        mSelectedGroupId = 0;
                        mAddType = 1;
                        addToCartBtnClick();
                    } else {
                        return;
                    }
                    break;
                case R.id.group_buy_buying_list_item_join_group_layout://join
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
                        mSelectedGroupId = (int) v.getTag();
                        mAddType = 2;
                        reloadGroupBuyInfo(ProductDetailABSlideFragment.this);
                    } else {
                        return;
                    }
                    break;
                case R.id.group_buy_buying_list_item_detail_layout://show groups pop up window
                    int index = (int) v.getTag();
                    // The index tag is checked against the group list so the popup is not asked
                    // for a group that no longer exists.
                    if ((index) >= mGroupBuyGroupInfo.groupList.size()) {
                        return;
                    }
                    callShowGroupDetailPopupWindow(ProductDetailABSlideFragment.this, index);
                    break;
                case R.id.group_buy_buying_list_guide://see how it works
                    showGroupBuyGuideDetailDialog();
                    break;
                case R.id.made_to_order_layout:
                    showMadeToOrderDialog();
                    break;
                case R.id.ok_button:
                    mMadeOrderDialog.dismiss();
                    break;
                case R.id.join_group_pop_up_space_container:
                    if (mGroupDetailPopupWindow != null) {
                        mGroupDetailPopupWindow.dismiss();
                    }
                    break;
                case R.id.group_buy_learn_more:
                    Intent intentLearnMore = new Intent(mContext, CategoryWebViewActivity.class);
                    intentLearnMore.putExtra("url", AppUtil.getGroupBuyLearnMoreUrl());
                    startActivity(intentLearnMore);
                    break;
                default:
                    break;
            }
        }
    };

    public BabyDetailTopImgPagerAdapter.OnGalleryItemClickListener mTopImgsItemClickListener = new BabyDetailTopImgPagerAdapter.OnGalleryItemClickListener() {

        @Override
        public void onItemClicked(View v, int index) {
            if (mProductPhotoList != null && getActivity() != null) {
                ArrayList<ProductPhotoItem> list = new ArrayList<ProductPhotoItem>();
                // The gallery list is built the same way as for the index button, but it opens at
                // the tapped image instead of the pager position.
                for (int i = 0; i < mProductPhotoList.size(); i++) {
                    ProductPhotoItem item_url = new ProductPhotoItem();
                    if (i < mProductInfo.item_imgs.size()) {
                        item_url.reviewImg.bigimage = mProductInfo.item_imgs.get(i).img_url;
                    } else {
                        item_url.reviewImg.bigimage = mProductPhotoList.get(i).reviewImg.bigimage;
                    }
                    ProductPhotoItem item = mProductPhotoList.get(i);
                    item_url.approved = item.approved;
                    item_url.isUserReviewPhoto = item.isUserReviewPhoto;
                    item_url.customerName = item.customerName;
                    item_url.customerPhotoUrl = item.customerPhotoUrl;
                    item_url.reviewImg.video = item.reviewImg.video;
                    list.add(item_url);
                }
                Intent intent = new Intent(mContext, BabyDetailImageGalleryActivity.class);
                intent.putExtra("product_photo_list", list);
                intent.putExtra("product_photo_list_index", index);
                getActivity().startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.zoon_in_out, 0);
            }

        }

    };

    public ViewPager.OnPageChangeListener mTopImgPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // When paging stops, both views that were faded during the swipe return to full
            // opacity and are forgotten until the next swipe.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                callAlphaAnimationView(ProductDetailABSlideFragment.this, 1.0F, mScrollNextView);
                callAlphaAnimationView(ProductDetailABSlideFragment.this, 1.0F, mScrollCurrView);
                mScrollCurrView = null;
                mScrollNextView = null;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            callViewPageScrollAlphaAnimation(ProductDetailABSlideFragment.this, position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Pager positions are 0-based, so the display adds 1: position 0 of 5 photos is passed
            // as 1 and 5.
            mTopImgPageNum.setText(String.format(mContext.getResources().getString(R.string.current_page_num), (position + 1), mProductPhotoList.size()));
            mTopImgFavIndexView.setIndexTextView(String.format(mContext.getResources().getString(R.string.current_page_num), (position + 1), mProductPhotoList.size()));
        }

    };

    public AdapterView.OnItemClickListener mOnGiftListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BaseAdapter adapter = (BaseAdapter) parent.getAdapter();
            if (adapter == null) {
                return;
            }

            if (position < 0 || position >= adapter.getCount()) {
                return;
            }

            FreeGift freeGift = (FreeGift) adapter.getItem(position);
            if (freeGift == null) {
                return;
            }
            Intent mIntent = new Intent(mContext, ProductDetailABActivity.class);
            mIntent.putExtra("product_id", freeGift.item_id);
            startActivity(mIntent);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(
                        R.anim.push_left_in,
                        R.anim.push_left_out);
            }

        }
    };
    public BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ACTION_REFRESH_CART_DATA")) {
                refreshCartIcon(intent.getStringExtra("ACTION_REFRESH_CART_DATA"), mNumHint);
            } else if (action.equals("ACTION_REFRESH_USER_REVIEW")) {
                if (mProductInfo != null) {
                    String pid = intent.getStringExtra("pid");
                    if (pid != null && pid.equals(mProductInfo.item_id)) {
                        // A review posted for this product bumps the count locally, and the bar
                        // shows the higher of the stored rating and the new rating. A missing
                        // rating extra reads as 0 and leaves the bar unchanged.
                        mProductInfo.review_count++;
                        mRatingCount.setText("(" + mProductInfo.review_count + ")");
                        mRatingCount.setVisibility(View.VISIBLE);
                        int userRate = intent.getIntExtra("Rating", 0);
                        if (userRate > 0) {
                            mRatingBar.setRating(mProductInfo.review_rating > userRate ?
                                    (float) mProductInfo.review_rating : userRate);
                        }
                    }
                }
            } else if (action.equals("ACTION_REFRESH_RATE")) {
                int userRate = intent.getIntExtra("Rating", 0);
                // With at most one review, the user's rating alone is shown; otherwise the higher
                // of the stored and user ratings is used.
                if (mProductInfo.review_count > 1) {
                    mRatingBar.setRating(mProductInfo.review_rating > userRate ?
                            (float) mProductInfo.review_rating : userRate);
                } else {
                    mRatingBar.setRating(userRate);
                }

            } else if (action.equals("com.zalleren.ACTION_REFRESH_QA_ANSWER")) {
                callLoadQas(ProductDetailABSlideFragment.this);
            }
        }
    };

    public LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener() {

        @Override
        public void onRefresh() {
            // All load flags are reset before the five loads start again, so stale results from
            // the previous attempt are not counted as done.
            mIsProductPhotoSuccessResponse = true;
            mIsDetailSuccessResponse = false;
            mIsSpecificationsResponse = false;
            mIsProductDetailLoaded = true;
            mIsReviewResponse = false;
            mIsFreeGiftEmpty = true;
            callHideContentView(ProductDetailABSlideFragment.this);
            showLoading();
            callLoadBabyDetail(ProductDetailABSlideFragment.this);
            callLoadBabyReviews(ProductDetailABSlideFragment.this);
            callLoadProductDetails(ProductDetailABSlideFragment.this);
            callLoadQas(ProductDetailABSlideFragment.this);
            callLoadUserProductPhotos(ProductDetailABSlideFragment.this);
        }


    };

    public PLA_AbsListView.OnWaterfallScrollChangeListener mOnScrollChangeListener = new PLA_AbsListView.OnWaterfallScrollChangeListener() {
        @Override
        public void onScrollStateChanged(PLA_AbsListView listView, int scrollState) {

        }

        @Override
        public void onScrollChange(PLA_AbsListView listView, int mScrollState, int visibleCount, int totalCount, int offset) {
            // Only a scroll state below 1 drives the fades. Any other state forces the title bar
            // fully opaque and hides the lightning-sale bar.
            if (mScrollState < 1) {
                int mScrollY = getScrollY(listView);
                float temp = MessageBuilder.combineDimension(mContext, R.dimen.dip_size_300px, mTopImgs.getHeight());
                int scrollAlphaStartPosY = (int) MessageBuilder.combineDimension(mContext, R.dimen.title_bar_height, temp);

                float temp1 = MessageBuilder.combineDimension(mContext, R.dimen.dip_size_670px, mTopImgs.getHeight());
                float tempAlpha1 = MessageBuilder.combineDimension(mContext, R.dimen.dip_size_140px, temp1);
                int scrollAlphaStartPosY1 = (int) MessageBuilder.combineDimension(mContext, R.dimen.title_bar_height, tempAlpha1);

                if (mScrollY >= scrollAlphaStartPosY) {
                    // A start position of zero or less gives a fade distance of 0, so the alpha
                    // stays 0 instead of jumping to the raw scroll offset.
                    int scrollAlphaValue = scrollAlphaStartPosY > 0 ? mScrollY - scrollAlphaStartPosY : 0;
                    int scrollAlphaHeight = (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);
                    // Alpha grows with the distance scrolled past the start position, over a span
                    // one dip_size_300px tall. For example, 150 px past the start with a 300 px
                    // span gives 0.5. The result is then clamped to 0..1.
                    float alpha = (float) scrollAlphaValue / (float) scrollAlphaHeight;
                    if (alpha > 1.0F) {
                        alpha = 1.0F;
                    } else if (alpha < 0.0F) {
                        alpha = 0.0F;
                    }
                    if (mTitleBarAlphaChangeListener != null) {
                        mTitleBarAlphaChangeListener.onAlphaChangeListener(alpha);
                    }
                } else if (mTitleBarAlphaChangeListener != null) {
                    mTitleBarAlphaChangeListener.onAlphaChangeListener(0.0F);
                }
                // The lightning-sale bar fades the same way as the title bar, from its own start
                // position.
                if (mScrollY >= scrollAlphaStartPosY1) {
                    int scrollAlphaValue = scrollAlphaStartPosY1 > 0 ? mScrollY - scrollAlphaStartPosY1 : 0;
                    int scrollAlphaHeight = (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);
                    float alpha = (float) scrollAlphaValue / (float) scrollAlphaHeight;
                    if (alpha > 1.0F) {
                        alpha = 1.0F;
                    } else if (alpha < 0.0F) {
                        alpha = 0.0F;
                    }
                    if (mTitleBarAlphaChangeListener != null) {
                        mTitleBarAlphaChangeListener.onLightningSaleListener(alpha);
                    }
                } else if (mTitleBarAlphaChangeListener != null) {
                    mTitleBarAlphaChangeListener.onLightningSaleListener(0.0F);
                }
                if (mTopImgs != null) {
                    // The top images move at half the scroll speed to give a parallax effect: a
                    // scroll of 400 px shifts them down 200 px.
                    ViewCompat.setTranslationY(mTopImgs, mScrollY * 0.5f);
                }
            } else {
                if (mTitleBarAlphaChangeListener != null) {
                    mTitleBarAlphaChangeListener.onAlphaChangeListener(1.0F);
                    mTitleBarAlphaChangeListener.onLightningSaleListener(0.0F);
                }
            }
        }

        @Override
        public void onScrollToTopDirectly(PLA_AbsListView listView) {
            // Jumping straight to the top restores the initial look: the title bar is transparent,
            // the lightning-sale bar is fully shown and the images sit back at offset 0.
            if (mTitleBarAlphaChangeListener != null) {
                mTitleBarAlphaChangeListener.onAlphaChangeListener(0.0F);
                mTitleBarAlphaChangeListener.onLightningSaleListener(1.0F);
            }
            if (mTopImgs != null) {
                ViewCompat.setTranslationY(mTopImgs, 0);
            }
        }
    };

    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            RelativeLayout llFooter = (RelativeLayout) (mRootView
                    .findViewById(R.id.footer));
            // The footer and description heights are subtracted from the stored height. This is
            // safe only because the listener removes itself at the end of its first run; a second
            // pass would subtract them again.
            mTopImgHeight = mTopImgHeight - llFooter.getHeight();

            llFooter = (RelativeLayout) (mRootView
                    .findViewById(R.id.description_layout));
            mTopImgHeight = mTopImgHeight - llFooter.getHeight();
            // Non-square images are treated as 1.335 times taller than wide: a width of 1080 gives
            // 1441. The top image area is shrunk to the remaining height only when the image would
            // not fit.
            if ((isSquare ? mTopImgWidth : (int) (mTopImgWidth * 1.335f)) > mTopImgHeight) {
                ViewGroup.LayoutParams layoutParams = mTopImgs.getLayoutParams();
                layoutParams.height = mTopImgHeight;
                mTopImgs.setLayoutParams(layoutParams);
            }

            // The observer is checked for being alive because removing a listener from a dead
            // ViewTreeObserver throws.
            ViewTreeObserver obs = mRootView.getViewTreeObserver();
            if (obs.isAlive()) {
                obs.removeOnGlobalLayoutListener(this);
            }
        }
    };
    public WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.clearAnimation();
            view.clearDisappearingChildren();
            view.destroyDrawingCache();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mIsProductDetailLoaded = true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    };
    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 20% progress the detail page already counts as loaded.
            if (newProgress >= 20) {
                mIsProductDetailLoaded = true;
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true takes over the file chooser request. The callback is never invoked
            // here.
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {

        }

        public void openFileChooser(ValueCallback uploadMsgs, String acceptType) {

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

        }
    };

    public Animation.AnimationListener mSkuAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            // After the close animation the sku panel and its shadow are hidden. The cart opens
            // only if an add finished while the panel was open, and the flag is cleared so it
            // opens once.
            mIsBackAnimation = false;
            mSkuContentView.setAnimation(null);
            mSkuContentView.setVisibility(View.GONE);
            mSkuPopShadowView.setAnimation(null);
            mSkuPopShadowView.setVisibility(View.GONE);
            // open the cart once the sku panel is closed after a successful add
            if (mIsAddToCartDone) {
                mIsAddToCartDone = false;
                invokeSkipToShoppingCart(ProductDetailABSlideFragment.this);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }
    };

    public SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener = new SkuContentAbsView.IWrapViewItemClickListener() {
        @Override
        public void onWrapViewItemClick(AdapterView<?> parent, View view, int position, long id) {
            SkuContentAbsView skuContentView = mSkuContentView;
            if (skuContentView == null) {
                return;
            }
            ArrayList<SkuContentAbsView.SelectSku> selectedSkus = skuContentView.getSelectedSku();
            // The adapter id carries the index of the sku row. It indexes both the selected-sku
            // list and mProductInfo.skus, so the two lists must stay in the same order.
            int skuIndex = (int) id;
            SkuContentAbsView.SelectSku selectSku = selectedSkus.get(skuIndex);
            Sku sku = mProductInfo.skus.get(skuIndex);
            // show the thumbnail that belongs to the chosen value
            if (position < sku.values.size()) {
                int imagePosition = sku.values.get(position).image_position;
                // An image_position of 0 or less means the value has no linked picture, so the
                // thumbnail is left unchanged.
                if (imagePosition > 0) {
                    for (ItemImg img : mProductInfo.item_imgs_small) {
                        if (img != null && img.postion == imagePosition) {
                            // The full server URL is built only when the host, scale text and path
                            // are all present; otherwise the plain img_url is used.
                            String imageUrl = !TextUtils.isEmpty(img.image_scale_text)
                                    && !TextUtils.isEmpty(img.server_image_url)
                                    && !TextUtils.isEmpty(img.server_image_host)
                                    ? img.server_image_host + img.image_scale_text + "/" + img.server_image_url
                                    : img.img_url;
                            mSkuContentView.updateProductThumbImage(imageUrl, mProductInfo.item_img_shape);
                            break;
                        }
                    }
                }
            }
            // the item after the last value opens the custom sku page
            if (position == sku.values.size()) {
                mSkuContentView.setCurrentSelectSku(selectSku);
                // The custom page receives its sku, its current custom text and the product
                // through static fields, so these must be set before the activity starts.
                SkuCustomActivity.CustomeSku = sku;
                SkuCustomActivity.mCustomString = selectSku.customSku;
                Intent intent = new Intent(mContext, SkuCustomActivity.class);
                SkuCustomActivity.mPinf = mProductInfo;
                if (!mSkuContentView.isNoSku()) {
                    ArrayList<SkuContentAbsView.SelectSku> currentSkus = mSkuContentView.getSelectedSku();
                    for (int i = 0; i < currentSkus.size(); i++) {
                        SkuContentAbsView.SelectSku currentSku = currentSkus.get(i);
                        // Before the custom page opens, the plain value of the same sku row is
                        // cleared, but only when it has no custom text, so a preset value and a
                        // custom entry are not both selected.
                        if (selectSku.skuId.equals(currentSku.skuId) && TextUtils.isEmpty(currentSku.customSku)) {
                            currentSku.valueId = null;
                            break;
                        }
                    }
                }
                if (getActivity() != null) {
                    getActivity().startActivityForResult(intent, 0);
                    getActivity().overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                }
                return;
            }
            selectSku.valueId = sku.values.get(position).value_id;
            if (position < sku.values.size()) {
                checkSkuValidationAndPrice();
            }
            if (!TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                String selectSkuValue = mSkuContentView.getSelectSkuValue();
                // Distribute products list their out-of-stock combinations, while stock products
                // list their available ones. The two checks are therefore inverted, and in both
                // cases a missing set or map lets the choice through.
                if ("distribute".equals(mProductInfo.sales_type)) {
                    HashSet<String> unavailableSkus = mProductInfo.distribute_unavailble_skus;
                    if (unavailableSkus != null && unavailableSkus.contains(selectSkuValue)) {
                        mSkuContentView.showPopMsg(mActivity.getString(R.string.OutOfStock));
                        // An unavailable combination disables both the attribute selector and the
                        // cart button. They stay disabled until an available combination is
                        // picked.
                        mSelectAttrsLayout.setClickable(false);
                        mSelectAttrsLayout.setEnabled(false);
                        mAddCart.setClickable(false);
                        mAddCart.setEnabled(false);
                    } else {
                        callLoadProcessingTime(ProductDetailABSlideFragment.this, mSkuContentView.getNewSkuValue());
                        mSelectAttrsLayout.setClickable(true);
                        mSelectAttrsLayout.setEnabled(true);
                        mAddCart.setClickable(true);
                        mAddCart.setEnabled(true);
                    }
                } else if ("stock".equals(mProductInfo.sales_type)) {
                    HashMap<String, Integer> availableSkuMap = mSkuContentView.getAvailableSkuMap();
                    if (availableSkuMap != null && !availableSkuMap.containsKey(selectSkuValue)) {
                        mSkuContentView.showPopMsg(mActivity.getString(R.string.OutOfStock));
                        mSelectAttrsLayout.setClickable(false);
                        mSelectAttrsLayout.setEnabled(false);
                        mAddCart.setClickable(false);
                        mAddCart.setEnabled(false);
                    } else {
                        callLoadProcessingTime(ProductDetailABSlideFragment.this, mSkuContentView.getNewSkuValue());
                        mSelectAttrsLayout.setClickable(true);
                        mSelectAttrsLayout.setEnabled(true);
                        mAddCart.setClickable(true);
                        mAddCart.setEnabled(true);
                    }
                }
            }
        }

        @Override
        public void onWrapViewItemCancelClick(AdapterView<?> parent, View view, int position, long id) {

        }
    };

}
