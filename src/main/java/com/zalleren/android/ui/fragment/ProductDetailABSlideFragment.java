/*
 * Shows one product's detail page as a header scroll view over a footer web view, filled by about
 * a dozen request objects whose answers come back to onSuccess or onFailure keyed by request type.
 * On first load it sends detail, review, detail-attribute, Q&A and user-photo requests. A set of
 * boolean response flags decides when the loading dialog closes and the content appears through
 * onAllDataLoaded; in practice it waits for the detail, review and specification answers, since
 * the other flags start true. Adding to cart takes two clicks: the first opens the SKU panel and
 * sets mAddToCartBtnType to 1, the second validates the selection in addToCartDone and sends the
 * cart request. The group-buy fields mAddToCartGroupBuy, mSelectedGroupId and mAddType carry the
 * chosen purchase mode from the click handler through the panel into that request. The public
 * static call and invoke helpers forward to private methods for the listener fields.
 */
package com.zalleren.android.ui.fragment;

import app.text.PathStringHelpers;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.QAItem;
import com.zalleren.android.model.SizeChart;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.model.Specifications;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.ZeusSkuValidationRequest;
import com.zalleren.android.ui.adapter.BabyDetailTopImgPagerAdapter;
import com.zalleren.android.ui.adapter.BabyReviewsAdapter;
import com.zalleren.android.ui.adapter.GiftListAdapter;
import com.zalleren.android.ui.adapter.GroupBuyBuyingListAdapter;
import com.zalleren.android.ui.adapter.KeyFeatureAdpter;
import com.zalleren.android.ui.adapter.NewArrivalHorizontalRecyclerViewAdapter;
import com.zalleren.android.ui.adapter.SpecificationsAdpter;
import com.zalleren.android.ui.adapter.UltiBuyHorizontalRecyclerViewAdapter;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.FavoriteIndexView;
import com.zalleren.android.ui.view.GroupBuyCountingView;
import com.zalleren.android.ui.view.ProductDetailQAView;
import com.zalleren.android.ui.view.PromotionRelaytiveLayout;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentView;
import com.zalleren.android.ui.view.TBLayout;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;
import com.zalleren.android.util.EndTime;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.widget.BaseAdapter;
import androidx.core.view.ViewCompat;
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
import com.zalleren.android.model.FreeGift;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.PromotionInfor;
import com.zalleren.android.model.Sku;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.ui.activity.KeyFeaturesActivity;
import com.zalleren.android.ui.activity.PaymentMethodActivity;
import com.zalleren.android.ui.activity.ProductQaSubmitActivity;
import com.zalleren.android.ui.activity.SpecificationActivity;
import com.zalleren.android.util.AppUtil;
import outlined.code.common.helpers.MessageBuilder;
import java.util.HashSet;
import android.graphics.Paint;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.zalleren.android.request.favorite.FavoriteAddRequest;
import com.zalleren.android.request.favorite.FavoriteRemoveRequest;
import com.zalleren.android.request.item.ItemSetEdmKeyRequest;
import com.zalleren.android.request.promotion.PromotionJoinSuperSaleRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartAddRequest;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ShoppingCartUtil;
import android.content.IntentFilter;
import android.view.animation.AnimationUtils;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.util.Constants;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebSettings;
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
import com.zalleren.android.util.FileUtil;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import android.util.Log;
import android.view.InflateException;
import android.view.ViewConfiguration;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;
import com.google.android.gms.appindexing.AppIndex;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.util.ToastUtil;
import android.graphics.Color;
import android.text.Layout;
import android.text.TextPaint;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.FavoriteAddStatus;
import com.zalleren.android.model.FavoriteRemoveStatus;
import com.zalleren.android.model.IsMyFavorite;
import com.zalleren.android.model.JoinSuperSaleInfo;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.QAResults;
import com.zalleren.android.model.ReviewAllPhotosData;
import com.zalleren.android.model.SkuValidationInfo;
import com.zalleren.android.request.item.ItemItemViewGetRequest;
import com.zalleren.android.ui.view.GroupBuyDetailCountingView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.BrowseHistory;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import com.zalleren.android.request.promotion.PromotionIsWinnerRequest;
import java.net.HttpCookie;
import java.util.List;


/**
 * Product detail slide fragment: shows product info, reviews, specifications,
 * SKU selection and the add-to-cart and group buy areas.
 */
public class ProductDetailABSlideFragment extends BaseFragment implements TBLayout.OnPullListener, TBLayout.OnPageChangedListener, CustomScrollView.OnScrollViewListener {
    public static final String JUPITERHOST = "http://gm.shop.example/";
    /**
     * Request codes for results returned to the host activity. The click handler passes the bare
     * values 9528 and 9529 to its login jumps instead of these names, so a changed value here has
     * to be changed there as well.
     */
    public static final int RESULT_FOR_REPLY = 9527;
    public static final int RESULT_FOR_QA_SUBMIT = 9528;
    // Lightning sale result codes
    public static final int RESULT_FOR_LIGHTNING_SALE = 9529;
    /**
     * These three values match the reasons handled for the lightning-sale check in onSuccess: 0
     * shows a failure toast and re-enables the buttons, 1 shows an already-bought toast, and 2
     * goes on to the cart request.
     */
    public static final int RESULT_FOR_LIGHTNING_SALE_FAILED = 0;
    public static final int RESULT_FOR_LIGHTNING_SALE_SUCCESS = 2;
    public static final int RESULT_FOR_LIGHTNING_SALE_YOU_ALREADY_BOUGHT = 1;
    // Add to cart button type
    public static final int ADD_TO_CART_TYPE_DONE = 1;
    /**
     * Values of mAddToCartBtnType: 2 while the SKU panel is hidden, so a click opens it, and 1
     * while it is shown, so a click submits the cart add. showPopUpWindowSkuView and
     * hidePopUpSkuView switch between them.
     */
    public static final int ADD_TO_CART_TYPE_POP_VIEW = 2;
    // Add to cart group buy flag
    public boolean mAddToCartGroupBuy = false;
    // Add to cart group buy ID
    public int mSelectedGroupId = 0;
    // Add type
    public int mAddType = 0;
    /**
     * Copy of the group list from the last group-buying list answer. It is cleared and refilled
     * before the rows are built, so its indexes line up with mGroupBuyGroupInfo.groupList, which
     * the detail popup indexes with the same row number.
     */
    public ArrayList<GroupBuyGroupInfo.GroupBuyGroup> mGroupsArray = new ArrayList<GroupBuyGroupInfo.GroupBuyGroup>();
    // Detail url parameter
    public String mDetailUrlParameter = null;
    // Product ID
    public String mProductID = "";
    // Recommend ID
    public String mRecommendId = "";
    // Top imageview height and width
    public int mTopImgWidth;
    /**
     * Starts as the screen height minus the status bar in initView. mGlobalLayoutListener then
     * subtracts the footer and description heights to get the room left for the top images.
     */
    public int mTopImgHeight;
    /**
     * Sent with currentPage to the ulti-buy request. The answer handler separately hides "view
     * all" when fewer than 12 items come back.
     */
    public int pageSize = 12;
    /**
     * FIFO queue of review positions with a like request in flight. A click appends; the success
     * and failure handlers each take the head, so they rely on answers arriving in the order the
     * requests were sent.
     */
    public ArrayList<Integer> likeList = new ArrayList<Integer>();
    // Category path data
    public Map mCategoryMap = new HashMap<>();
    // Review data list
    public ArrayList<BabyReview> mReviewDataList;
    // Write a review item
    public UserReview userReview;
    // Q&A data list
    public ArrayList<QAItem> mQAItems;
    // Random resource array
    public TypedArray mRandomResArray;
    // Product photo list
    public ArrayList<ProductPhotoItem> mProductPhotoList;
    // Group buy group information
    public GroupBuyGroupInfo mGroupBuyGroupInfo;
    // Product specification response
    public boolean mIsSpecificationsResponse = false;
    // Key feature response
    public boolean mIsKeyFeatureRponse = true;
    // Product detail loaded
    public boolean mIsProductDetailLoaded = true;
    // Review data response
    public boolean mIsReviewResponse = false;
    // Detail data success response
    public boolean mIsDetailSuccessResponse = false;
    // Whether the free gift list is empty
    public boolean mIsFreeGiftEmpty = true;
    // Whether Square
    public boolean isSquare = true;
    // Whether is Lightning sale
    public boolean isLightningSale = false;
    // Is Lightning sale counting
    public boolean isLightningSaleCountOn = false;

    // Zeus Request SKU Validation
    public ZeusSkuValidationRequest mSkuValidationRequest;
    // 2: the button adds the product to the cart alone
    public int mAddToCartBtnType = 2;
    /**
     * Set after a successful cart add. When the SKU panel's slide-out animation ends, the listener
     * reads it, clears it and opens the cart. Opening the panel again resets it to false.
     */
    public boolean mIsAddToCartDone = false;
    /**
     * Field list for fetching the product cards of new-arrival ids. The same text is written out
     * in full where ITEM_SIMILAR_RELATED_PRODUCT_GET issues that request.
     */
    public final String FIELDS = "item_id,display_text,item_icons,imageUrlDto,sale_price,original_price,is_discount,currency";

    /**
     * Like button on a review row. The request asks for the negation of the row's current isLike,
     * but isLike itself only changes when the success answer arrives, where the position queued
     * here is used to find the review again.
     */
    public View.OnClickListener likeClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            // The tag must be an Integer position set on the row's button; any other tag makes
            // this unboxing cast throw.
            int position = (int) v.getTag();
            if (mReviewDataList == null)
                return;
            // Guards against positions from a list that has since been replaced by a shorter
            // review answer, and against null entries.
            if (mReviewDataList.size() > position && mReviewDataList.get(position) != null) {
                ReviewLikeRequest request = new ReviewLikeRequest(ProductDetailABSlideFragment.this);
                BabyReview review = mReviewDataList.get(position);
                request.get(review.item_id, review.review_id, !review.isLike);
                // Queued only after the request is built, so the head of likeList always matches
                // the oldest request still awaiting an answer.
                likeList.add(position);

            }
        }
    };

    /** ----------------------------------------------- UI Parts  ---------------------------------------------- **/
    // Root Fragment
    public View mRootView;
    // Fragment Container Layout
    public FrameLayout mFragmentContainerLayout;
    // Detail header view
    public FrameLayout mDetailHeaderView;
    // Product Details & Image base layout
    public RelativeLayout mTopImgs;
    // Top Image Favorite index
    public FavoriteIndexView mTopImgFavIndexView;
    // Page number text view
    public TextView mTopImgPageNum;
    // Details base layout
    public LinearLayout mDetailLayout;
    // Like text view
    public TextView mFavorite;
    // Like image view
    public ImageView mFavoriteHeart;
    // Product price view
    public RelativeLayout mBabyDetailPriceLayout;
    // Sold amount text view
    public TextView mSoldAmount;
    // Product original price,use for show line
    public TextView mOriginalPrice;
    // Original price off text view
    public TextView mOriginalPriceOff;
    // Product special price text view
    public TextView mSpecialPrice;
    // Rating count text view
    public TextView mRatingCount;
    // Rating bar view
    public RatingBar mRatingBar;
    public LinearLayout mRatingBarLayout;
    // Product title
    public TextView mName;
    // Add to cart Image view
    public ImageView mAddCart;
    // Might like header
    public LinearLayout mHeaderMightLike;
    // Wrap header view
    public LinearLayout mHeader;
    // Promotion layout
    public PromotionRelaytiveLayout mPromotionRelaytiveLayout;
    // Brand image view
    public ImageView mBrandImage;
    // Number of bought text view
    public TextView mNumOfBought;
    // Number of remain text view
    public TextView mNumOfRemain;
    // Time text view
    public TextView mTime;
    // Remaining text view
    public TextView mRemaining;
    // From text view
    public TextView mFrom;
    // Bought text view
    public TextView mBought;
    // Lightning Sale Count down view
    public LightningCountingView mEndTimeText;
    // Add to cart layout
    public RelativeLayout mBuyCarContainer;
    // Brand text view
    public TextView mBrandText;
    // Brand name text view
    public TextView mBrandName;
    // End times
    public String mEndtimes;
    //Lightning time
    public EndTime.CountdownBean mBean;
    public EndTime.CountdownBean mBeans;
    /**
     * Handles the four local-broadcast actions that initView registers, and is unregistered in
     * onDestroy. Any other action falls through with no effect.
     */
    public BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The cart count arrives as text; refreshCartIcon hides the badge for empty, zero or
            // non-digit text.
            if (action.equals("ACTION_REFRESH_CART_DATA")) {
                refreshCartIcon(intent.getStringExtra("ACTION_REFRESH_CART_DATA"), mNumHint);
            } else if (action.equals("ACTION_REFRESH_USER_REVIEW")) {
                // A new review counts only when product info is loaded and the broadcast pid
                // equals this product's id. The rating bar then shows the larger of the stored
                // average and the user's stars: with an average of 3.5, a user rating of 5 shows 5
                // and a rating of 2 keeps 3.5.
                if (mProductInfo != null) {
                    String pid = intent.getStringExtra("pid");
                    if (pid != null && pid.equals(mProductInfo.item_id)) {
                        mProductInfo.review_count++;
                        mRatingCount.setText("(" + mProductInfo.review_count + ")");
                        mRatingCount.setVisibility(View.VISIBLE);
                        // A missing Rating extra defaults to 0, which leaves the bar untouched
                        // while the count still goes up.
                        int userRate = intent.getIntExtra("Rating", 0);
                        if (userRate > 0) {
                            mRatingBar.setRating(mProductInfo.review_rating > userRate ?
                                    (float) mProductInfo.review_rating : userRate);
                        }
                    }
                }
            } else if (action.equals("ACTION_REFRESH_RATE")) {
                int userRate = intent.getIntExtra("Rating", 0);
                // With more than one review the bar keeps the larger of average and new rating.
                // With zero or one review it shows the user's rating alone: review_count 1 and
                // Rating 4 give 4 stars.
                if (mProductInfo.review_count > 1) {
                    mRatingBar.setRating(mProductInfo.review_rating > userRate ?
                            (float) mProductInfo.review_rating : userRate);
                } else {
                    mRatingBar.setRating(userRate);
                }

            } else if (action.equals("com.zalleren.ACTION_REFRESH_QA_ANSWER")) {
                // A new answer from elsewhere reloads the Q&A block; QA_QUERY then redraws the
                // counter.
                callLoadQas(ProductDetailABSlideFragment.this);
            }
        }
    };

    /**
     * Retry action of the error view. It puts the response flags back to their first-load values
     * and resends the same five first-load requests. mIsKeyFeatureRponse keeps its value, and the
     * photo flag is set true, so the gate waits again for the detail, review and specification
     * answers.
     */
    public LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener() {

        @Override
        public void onRefresh() {
            // Setting this true means the photo answer does not hold back onAllDataLoaded on a
            // retry, the same as on first load.
            mIsProductPhotoSuccessResponse = true;
            mIsDetailSuccessResponse = false;
            mIsSpecificationsResponse = false;
            mIsProductDetailLoaded = true;
            mIsReviewResponse = false;
            mIsFreeGiftEmpty = true;
            // Hides both the content and the error view before the progress dialog comes up, so
            // the failed page is not visible behind it.
            callHideContentView(ProductDetailABSlideFragment.this);
            showLoading();
            callLoadBabyDetail(ProductDetailABSlideFragment.this);
            callLoadBabyReviews(ProductDetailABSlideFragment.this);
            callLoadProductDetails(ProductDetailABSlideFragment.this);
            callLoadQas(ProductDetailABSlideFragment.this);
            callLoadUserProductPhotos(ProductDetailABSlideFragment.this);
        }


    };
    //ProductInfo Info
    public ProductInfo mProductInfo;
    //ProductDetails Info
    public ProductDetails mProductDetails;
    /**
     * Makes sure user-review photos are appended to mProductPhotoList only once. The detail
     * failure handler clears the list and resets this to false so a later photo answer may fill it
     * again.
     */
    public boolean mIsProductPhotoDataLoaded = false;
    /**
     * Starts true, so the photo request never blocks the all-loaded gate. setTopImgFlowView shows
     * the page counter only while it is true.
     */
    public boolean mIsProductPhotoSuccessResponse = true;
    /**
     * Read once in onCreate. They size the top image area, the add-to-cart scale ratio and the
     * width limit of the category path.
     */
    public int mScreenWidth;
    public int mScreenHeight;
    /**
     * Label beside the add-to-cart icon. setBuyCarStatus switches it between Add to Cart, Buy Now,
     * Out Of Stock or the raw item_status text.
     */
    public TextView mAddToCartTv;

    /**
     * Error and retry view. showErrorView shows it, while showResultView and hideContentView hide
     * it.
     */
    public LoadingInfoView mLoadingInfoView;
    //For edm
    public String mEdmKey;
    /**
     * Shown by setPrice only when edm_price holds a real value. Otherwise setPrice clears the
     * stored key for this product and sets mEdmKey to null, so addToCartDone skips the key
     * request.
     */
    public LinearLayout mEdmPriceView;
    public TextView mEdmPrice;

    //Sku show
    public SkuContentView mSkuContentView;

    /**
     * Called when a value is picked in the SKU panel. The id gives the attribute's index, used in
     * both the selected-SKU list and mProductInfo.skus, so the two must keep the same order. The
     * position gives the value's index, and the position one past the last value is the extra
     * entry for custom input.
     */
    public SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener = new SkuContentAbsView.IWrapViewItemClickListener() {
        @Override
        public void onWrapViewItemClick(AdapterView<?> parent, View view, int position, long id) {
            SkuContentAbsView skuContentView = mSkuContentView;
            if (skuContentView == null) {
                return;
            }
            // The list is read before the custom branch, so selectSku points at the same entry
            // that branch updates.
            ArrayList<SkuContentAbsView.SelectSku> selectedSkus = skuContentView.getSelectedSku();
            // The long id is narrowed to an int index; an attribute index outside either list
            // makes the get calls throw.
            int skuIndex = (int) id;
            SkuContentAbsView.SelectSku selectSku = selectedSkus.get(skuIndex);
            Sku sku = mProductInfo.skus.get(skuIndex);
            // show the thumbnail that belongs to the chosen value
            if (position < sku.values.size()) {
                int imagePosition = sku.values.get(position).image_position;
                if (imagePosition > 0) {
                    for (ItemImg img : mProductInfo.item_imgs_small) {
                        if (img != null && img.postion == imagePosition) {
                            // The URL is built as host + scale text + "/" + path when all three
                            // are non-empty, else img_url is used. For example host "h/", scale
                            // "s" and path "p.jpg" give "h/s/p.jpg".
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
                // The custom entry hands the attribute, its current custom text and the product to
                // SkuCustomActivity through static fields. The host activity starts it for a
                // result with request code 0, and the method returns without touching stock or
                // price.
                mSkuContentView.setCurrentSelectSku(selectSku);
                SkuCustomActivity.CustomeSku = sku;
                SkuCustomActivity.mCustomString = selectSku.customSku;
                Intent intent = new Intent(mContext, SkuCustomActivity.class);
                SkuCustomActivity.mPinf = mProductInfo;
                // Clears the plain value of the first entry with the same skuId and no custom
                // text, so the custom input is not sent alongside a chosen value.
                if (!mSkuContentView.isNoSku()) {
                    ArrayList<SkuContentAbsView.SelectSku> currentSkus = mSkuContentView.getSelectedSku();
                    for (int i = 0; i < currentSkus.size(); i++) {
                        SkuContentAbsView.SelectSku currentSku = currentSkus.get(i);
                        if (selectSku.skuId.equals(currentSku.skuId) && TextUtils.isEmpty(currentSku.customSku)) {
                            currentSku.valueId = null;
                            break;
                        }
                    }
                }
                // The start is skipped when the fragment is detached, but the static fields above
                // are already set either way.
                if (getActivity() != null) {
                    getActivity().startActivityForResult(intent, 0);
                    getActivity().overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                }
                return;
            }
            // Stores the chosen value. checkSkuValidationAndPrice sends the price request only
            // once every attribute has a value or custom text.
            selectSku.valueId = sku.values.get(position).value_id;
            if (position < sku.values.size()) {
                checkSkuValidationAndPrice();
            }
            // Stock check once a full selection string exists. The "distribute" type uses a set of
            // unavailable combinations, the "stock" type a map of available ones. Out of stock
            // disables both add triggers and shows a popup message. In stock re-enables them and
            // asks for the processing time of the new combination. Other sales types change
            // nothing here.
            if (!TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                String selectSkuValue = mSkuContentView.getSelectSkuValue();
                if ("distribute".equals(mProductInfo.sales_type)) {
                    HashSet<String> unavailableSkus = mProductInfo.distribute_unavailble_skus;
                    if (unavailableSkus != null && unavailableSkus.contains(selectSkuValue)) {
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
                } else if ("stock".equals(mProductInfo.sales_type)) {
                    // A null map skips the check, and the combination counts as available.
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
    /**
     * True while the SKU panel slides out; taps on the shadow are ignored then. The animation-end
     * listener and showPopUpWindowSkuView clear it.
     */
    public boolean mIsBackAnimation = false;
    //Brand Layout
    public LinearLayout mBrandLayout;
    public LinearLayout mSupplierLayout;
    //Ulti buy & new arrival
    public LinearLayout mUltiBuyLayout;
    public LinearLayout mNewArrivalLayout;
    public RecyclerView mUltiBuyHorizontalRecyclerView;
    public RecyclerView mNewArrivalHorizontalRecyclerView;
    public UltiBuyHorizontalRecyclerViewAdapter mUltiBuyHorizontalRecyclerViewAdapter;
    public NewArrivalHorizontalRecyclerViewAdapter mNewArrivalHorizontalRecyclerViewAdapter;

    /**
     * New-arrival card tap. The card's tag must hold the item id as a String, and a new product
     * detail activity opens for it.
     */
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

    /**
     * Same handling for the "you might also like" cards: the item id from the tag opens its own
     * detail page.
     */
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
    public LinearLayout mMadeToOrderLayout;
    //Size Chart
    public SizeChart mSizeChart;
    public LinearLayout mSizeChartLayout;
    //Select Attrs
    public LinearLayout mSelectAttrsLayout;
    public TextView mSelectAttrsText;
    //CategoryPath
    public LinearLayout mCategoryPathLayout;
    /**
     * Breadcrumb parts. The first layout's tag holds "id&name", while the second and third texts
     * hold the bare category id. All are filled by the category path answer.
     */
    public RelativeLayout mCategoryPathFirstLayout;
    public RelativeLayout mCategoryPathSecondLayout;
    public RelativeLayout mCategoryPathThirdLayout;
    public TextView mCategoryPathSecond, mCategoryPathThird;
    // Category Path Dividers
    public ImageView mCategoryPathFirstDot;
    /**
     * Widths and paddings of these dividers are subtracted when the category path answer limits
     * the second crumb's width.
     */
    public ImageView mCategoryPathFirstDivider;
    public ImageView mCategoryPathSecondDivider;
    /**
     * One click handler shared by every button on the page, dispatching on view id.
     */
    public NoDoubleClickListener mOnclickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // Every branch reads product fields, so clicks before the detail answer arrives do
            // nothing.
            if (null == mProductInfo) {
                return;
            }
            switch (v.getId()) {
                // Three triggers share the add-to-cart path. When the panel is hidden (type 2),
                // the group-buy mode is reset to a plain purchase: mAddType 0 means a single
                // purchase, 1 starting a group, 2 joining one. When the panel is shown, the mode
                // chosen while opening it is kept for the submit.
                case R.id.addcart: //Add to Cart
                case R.id.select_choosable_attr_layout:
                case R.id.group_buy_add_cart_alone_layout:
                    if (mAddToCartBtnType == 2) {
                        mAddToCartGroupBuy = false;
                        mSelectedGroupId = 0;
                        mAddType = 0;

                    }
                    // Once a lightning sale has started, a user who is not logged in and is not in
                    // a group buy is sent to login with request code 9529 instead of seeing the
                    // panel.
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
                // Only the first size chart entry is passed on, and nothing opens when the chart
                // is missing or empty.
                case R.id.size_chart_layout:
                    if (mSizeChart == null || mSizeChart.items == null || mSizeChart.items.size() <= 0)
                        return;
                    SizeChart.SizeChartItem item = mSizeChart.items.get(0);
                    Intent sizeChartIntent = new Intent(mContext, SizeChartActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", item);
                    sizeChartIntent.putExtras(bundle);
                    startActivity(sizeChartIntent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(
                                R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                // SupplierProductsActivity gets type 0 for a third-party shop, 2 for a supplier
                // and 1 for a brand. mTopCategoryId comes from the category path answer and may
                // still be null before it.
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
                // Uses the current path's category when it has an id, else the product's cid with
                // an empty name. When neither exists the break leaves without opening anything.
                // mSpecificationNew is null unless the detail-attribute answer held specification
                // items.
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

                // The description opens in a cookie-carrying web view. When mDetailUrlParameter is
                // set, the sections already shown natively are appended as a hide query:
                // "specifications|keyfeature" gives url?hide='specifications|keyfeature'.
                case R.id.product_details_layout://Product details
                case R.id.description_layout:

                    mIntent = new Intent(mContext, WebViewCookiesBaseActivity.class);
                    String url = mProductInfo.desc_url;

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

                // Optimistic toggle: the flag and count change at once and the heart redraws.
                // favoriteAdd or favoriteRemove then contacts the server or local store, and the
                // server answer overwrites both values in onSuccess.
                case R.id.fav_ll: // Favorite
                case R.id.baby_detail_favorite_count_layout:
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
                // Opens the gallery at the pager's current page. Entries with an index below the
                // product image count use the large product image URL; the rest use the review
                // photo's own image, and each entry copies the review metadata. The request code 1
                // equals RESULT_FOR_TOP_IMAGE_INDEX.
                case R.id.index_ll:
                    if (mProductPhotoList != null && getActivity() != null) {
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
                        Intent galleryIntent = new Intent(mContext, BabyDetailImageGalleryActivity.class);
                        galleryIntent.putExtra("product_photo_list", list);
                        galleryIntent.putExtra("product_photo_list_index", p);
                        getActivity().startActivityForResult(galleryIntent, 1);
                        getActivity().overridePendingTransition(R.anim.zoon_in_out, 0);
                    }
                    break;
                // Passes a review summary of id, web URL, title, first small image and formatted
                // price to the full review list.
                case R.id.view_all:
                case R.id.reviewlayout: // All Reviews look details
                    Intent babyReviewIntent = new Intent(mContext, BabyReviewActivityV2.class);
                    UserReview user_review = new UserReview();

                    user_review.pid = mProductID;
                    user_review.item_url_pc = mProductInfo.item_url_pc;
                    user_review.productDetail = mProductInfo.display_text;
                    if (mProductInfo.item_imgs_small.size() > 0) {
                        user_review.productImgUrl = mProductInfo.item_imgs_small.get(0).img_url;
                    }
                    user_review.productPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);
                    babyReviewIntent.putExtra("user_review", user_review);
                    startActivity(babyReviewIntent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(
                                R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                // Writing a review needs login. The page opens only when jumpLogin returns false,
                // and a true result ends the click there.
                case R.id.recent_reviews_write_first_review_layout:

                    if (!AppUtil.jumpLogin(getActivity(), "fromReviews")) {

                        intent = new Intent(mContext, WriteReviewActivityV2.class);
                        user_review = new UserReview();

                        user_review.pid = mProductID;
                        user_review.item_url_pc = mProductInfo.item_url_pc;
                        user_review.productDetail = mProductInfo.display_text;
                        if (mProductInfo.item_imgs_small.size() > 0) {
                            user_review.productImgUrl = mProductInfo.item_imgs_small.get(0).img_url;
                        }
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
                // With questions already loaded the list page opens without login. With none, a
                // user who is not logged in is sent to login with code 9528, and a logged-in user
                // goes to the question form. Both pages receive the same item summary.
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
                // The tag is split at the first '&': "12&Clothing" gives cid "12" and title
                // "Clothing". A tag without '&' makes indexOf return -1 and the substring throw,
                // so the category path answer always writes both parts.
                case R.id.product_category_path_first_layout:
                    String cid = (String) v.getTag();
                    int len = cid.indexOf("&");
                    Intent categoryTreeIntent = new Intent(mContext, CategoryTreeMenuActivity.class);
                    categoryTreeIntent.putExtra("title", cid.substring(len + 1));
                    categoryTreeIntent.putExtra("cid", cid.substring(0, len));
                    if (getActivity() != null) {
                        getActivity().startActivity(categoryTreeIntent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                // The title comes from the crumb's visible text, the id from its tag.
                case R.id.product_category_path_second_text:
                    cid = (String) v.getTag();
                    categoryTreeIntent = new Intent(mContext, CategoryTreeMenuActivity.class);
                    categoryTreeIntent.putExtra("title", ((TextView) v).getText());
                    categoryTreeIntent.putExtra("cid", cid);
                    if (getActivity() != null) {
                        getActivity().startActivity(categoryTreeIntent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                // The last crumb opens the product listing of that category instead of the
                // category tree.
                case R.id.product_category_path_third_text:
                    String cidNo = (String) v.getTag();
                    ProductListActivity.Companion.openCategoryActivity(String.valueOf(cidNo), getActivity(), null);
                    break;
                // The promotion's category type in mCategoryMap picks the page: "1" opens the
                // category tree, "2" a product list. Missing keys or other types do nothing.
                case R.id.promotion_detail:
                    PromotionInfor.Promotion promotion = (PromotionInfor.Promotion) v.getTag();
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
                // Join from the group popup: the mode is set to join with the group id from the
                // tag, the popup closes and that group's status is fetched.
                // ITEM_GROUP_BUY_STATUS_STATUS then checks expiry and free places before it opens
                // the panel.
                case R.id.join_group_pop_up_join_group_text:
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
                        mSelectedGroupId = (int) v.getTag();
                        mAddType = 2;
                        if (mGroupDetailPopupWindow != null) {
                            mGroupDetailPopupWindow.dismiss();
                        }
                        reloadGroupBuyInfoById(ProductDetailABSlideFragment.this);
                    } else {
                        return;
                    }
                    break;
                // Starting a new group needs login, and it opens the panel at once in mode 1 with
                // no group id.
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
                // Join from a list row follows the same path as the popup's join button, but
                // without a popup to close.
                case R.id.group_buy_buying_list_item_join_group_layout://join
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
                        mSelectedGroupId = (int) v.getTag();
                        mAddType = 2;
                        reloadGroupBuyInfoById(ProductDetailABSlideFragment.this);
                    } else {
                        return;
                    }
                    break;
                // The detail button's tag is the row index. An index past the current group list
                // ends the click.
                case R.id.group_buy_buying_list_item_detail_layout://show groups pop up window
                    int index = (int) v.getTag();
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
                // OK button of the made-to-order dialog, which showMadeToOrderDialog wires to this
                // handler.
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
    // PDP New UI Changes
    public RelativeLayout mNormalAddCartLayout;
    public LinearLayout mInsiderPickLayout;
    // Payment block description
    public String mPaymentBlockDesc;
    // Dialogs
    public Dialog mMadeOrderDialog;
    /**
     * Full-screen countdown shown after joining a lightning sale; showLightningCown creates a new
     * one on each run.
     */
    public Dialog mLightningSaleCowntDownDialog;
    /**
     * Client of the footer web view that shows the product description.
     */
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
            // Marks the description as loaded as soon as a page starts; the field already starts
            // true, so the web view never holds back the all-loaded gate.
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
    /**
     * Chrome client for the same web view; progress of 20 or more also counts as loaded.
     */
    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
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
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {

        }

        public void openFileChooser(ValueCallback uploadMsgs, String acceptType) {

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

        }
    };

    /**
     * -1 means not yet computed. The first panel opening sets these to the screen size over the
     * add-to-cart button size, so a 360 px wide button on a 1080 px screen gets a ratio of 3.0. A
     * button larger than the screen keeps 1.
     */
    public float mScaleRatio = -1.0F;
    public float mScaleYRatio = -1.0F;
    /**
     * Bottom overlays of the current and next top-image pages during a swipe. They are looked up
     * once per swipe and cleared when the pager settles.
     */
    public ViewGroup mScrollCurrView;
    public ViewGroup mScrollNextView;

    /**
     * Limits the top image area to the room left between the footer and description. When the
     * wanted height (the width when square, else width × 1.335) is larger, the area takes the
     * remaining height instead.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            RelativeLayout llFooter = (RelativeLayout) (mRootView
                    .findViewById(R.id.footer));
            // mTopImgHeight is reduced in place, so a second run would subtract the heights again.
            // The listener removes itself at the end for that reason.
            mTopImgHeight = mTopImgHeight - llFooter.getHeight();

            llFooter = (RelativeLayout) (mRootView
                    .findViewById(R.id.description_layout));
            mTopImgHeight = mTopImgHeight - llFooter.getHeight();
            // Example: 1920 screen minus 60 status bar, 150 footer and 120 description leaves
            // 1590; a square 1080 image fits and keeps its height, while a 1200 px width tall
            // image wants 1602 and is cut to 1590.
            if ((isSquare ? mTopImgWidth : (int) (mTopImgWidth * 1.335f)) > mTopImgHeight) {
                ViewGroup.LayoutParams layoutParams = mTopImgs.getLayoutParams();
                layoutParams.height = mTopImgHeight;
                mTopImgs.setLayoutParams(layoutParams);
            }

            // Removing the listener only works while the observer is alive; otherwise it stays
            // registered.
            ViewTreeObserver obs = mRootView.getViewTreeObserver();
            if (obs.isAlive()) {
                obs.removeOnGlobalLayoutListener(this);
            }
        }
    };

    /**
     * Scroll handler for a waterfall list variant. A state below 1 recomputes the title bar and
     * lightning bar opacities and the parallax shift; any other state makes the title bar opaque
     * and hides the lightning bar.
     */
    public PLA_AbsListView.OnWaterfallScrollChangeListener mOnScrollChangeListener = new PLA_AbsListView.OnWaterfallScrollChangeListener() {
        @Override
        public void onScrollStateChanged(PLA_AbsListView listView, int scrollState) {

        }

        @Override
        public void onScrollChange(PLA_AbsListView listView, int mScrollState, int visibleCount, int totalCount, int offset) {
            // The start positions come from the top image height and dimension resources through
            // subtractDimension; the fade then covers the height of the 300px dimension.
            if (mScrollState < 1) {
                int mScrollY = getScrollY(listView);
                float temp = MessageBuilder.subtractDimension(mContext, R.dimen.dip_size_300px, mTopImgs.getHeight());
                int scrollAlphaStartPosY = (int) MessageBuilder.subtractDimension(mContext, R.dimen.title_bar_height, temp);

                float lightningSaleTemp = MessageBuilder.subtractDimension(mContext, R.dimen.dip_size_670px, mTopImgs.getHeight());
                float lightningSaleTempAlpha = MessageBuilder.subtractDimension(mContext, R.dimen.dip_size_140px, lightningSaleTemp);
                int lightningSaleAlphaStartPosY = (int) MessageBuilder.subtractDimension(mContext, R.dimen.title_bar_height, lightningSaleTempAlpha);

                if (mScrollY >= scrollAlphaStartPosY) {
                    // A start at or below 0 gives a value of 0, so the bar stays transparent.
                    // Otherwise alpha = (scrollY − start) / fade height clamped to 0..1: start
                    // 200, height 300 and scrollY 350 give 0.5.
                    int scrollAlphaValue = scrollAlphaStartPosY > 0 ? mScrollY - scrollAlphaStartPosY : 0;
                    int scrollAlphaHeight = (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);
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
                if (mScrollY >= lightningSaleAlphaStartPosY) {
                    int scrollAlphaValue = lightningSaleAlphaStartPosY > 0 ? mScrollY - lightningSaleAlphaStartPosY : 0;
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
                    // The top images move down by half the scroll distance, so they scroll up at
                    // half speed.
                    ViewCompat.setTranslationY(mTopImgs, mScrollY * 0.5f);
                }
            } else {
                if (mTitleBarAlphaChangeListener != null) {
                    mTitleBarAlphaChangeListener.onAlphaChangeListener(1.0F);
                    mTitleBarAlphaChangeListener.onLightningSaleListener(0.0F);
                }
            }
        }

        // Jumping to the top resets the bars and the parallax shift at once instead of waiting for
        // scroll events.
        @Override
        public void onScrollToTopDirectly(PLA_AbsListView listView) {
            if (mTitleBarAlphaChangeListener != null) {
                mTitleBarAlphaChangeListener.onAlphaChangeListener(0.0F);
                mTitleBarAlphaChangeListener.onLightningSaleListener(1.0F);
            }
            if (mTopImgs != null) {
                ViewCompat.setTranslationY(mTopImgs, 0);
            }
        }
    };

    //Specifications
    public LinearLayout mSpecificationsLayout;
    public SpecificationNew mSpecificationNew;
    public Specifications mSpecifications;
    public SpecificationsAdpter mSpecificationsAdpter;
    /**
     * Category used by the specification page. When it has no id, that page falls back to the
     * product's cid.
     */
    public CategoryPath mCurrentPath;
    public SpecificationNew mKeyFeature;
    public KeyFeatureAdpter mKeyFeatureAdpter;
    public LinearLayout mKeyFeatureLayout;
    public LinearLayout mBlockViewLayout;

    //Review Layout
    public LinearLayout mReviewLayout;
    public InbuiltListView mReviewList;
    public BabyReviewsAdapter mBabyReviewsAdapter;

    //Gift List
    public GiftListAdapter mGiftListAdapter;
    public LinearLayout mFreeGiftLayout;
    public InbuiltListView mFreeGiftList;

    /**
     * Free-gift row tap. An adapter that is missing, a position out of range or a null gift item
     * ends the tap; otherwise the gift product's own detail page opens.
     */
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

    /** ----------------------------------------------- TB Layout Parts  ---------------------------------------------- **/
    // TBLayout
    public TBLayout mTBLayout;
    // Slide page footer and header
    public ScrollView mSlidePageFooter;
    public LinearLayout mSlidePageFooterContent;
    public CustomScrollView mSlidePageHeader;
    public LinearLayout mSlidePageHeaderContent;

    // TextView
    public TextView mSlideMoreDetail;

    /** ----------------------------------------------- Sku content UI  ---------------------------------------------- **/
    // Sku Content Animation
    public Animation mSkuInAnimation, mSkuOutAnimation;

    /**
     * Attached only to the slide-out animation. It finishes hiding the panel and shadow once the
     * slide ends, so they stay visible while they animate.
     */
    public Animation.AnimationListener mSkuAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            mIsBackAnimation = false;
            mSkuContentView.setAnimation(null);
            mSkuContentView.setVisibility(View.GONE);
            mSkuPopShadowView.setAnimation(null);
            mSkuPopShadowView.setVisibility(View.GONE);
            // open the cart once the sku panel is closed after a successful add
            if (mIsAddToCartDone) {
                // Cleared before the cart opens, so the next panel close does not open the cart
                // again.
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

    /**
     * Dim layer behind the SKU panel. Tapping it closes the panel unless a close is already
     * running.
     */
    public View mSkuPopShadowView;

    // Bottom footer
    public RelativeLayout mBottomFooterLayout;

    public LinearLayout mPaymentLayout;
    //ThirtyDay
    public LinearLayout mThirtyDatLayout;
    public LinearLayout mShipping24HrsLayout;
    public LinearLayout mShippingFromeLayout;
    public LinearLayout mShippingLocalLayout;
    public View mShipOneDay;
    // Q&A content view
    public ProductDetailQAView mQaContentView;

    /** ----------------------------------------------- PDP Header Tab UI  ---------------------------------------------- **/
    public RelativeLayout mCountdownLayout;
    public TextView mCountDownTimmer;
    public TextView mCountdownHour;
    public TextView mCountdownMin;
    public TextView mCountdownSec;
    /**
     * Cart badge, updated by refreshCartIcon from initView and from the cart refresh broadcast.
     */
    public TextView mNumHint;
    public TextView mTimeType;
    public RelativeLayout mWriteFirstReviewLayout;
    public TextView mReviewViewAll;
    public TextView mQAZeroText;
    public TextView mQAAddNewText;
    public ImageView mQAMoreImage;
    public TextView mUltiBuyView;
    public TextView mUltiBuyViewAll;
    public LinearLayout mQALayout;

    /** ----------------------------------------------- Group Buy ---------------------------------------------- **/
    public RelativeLayout mGroupBuyInfoLayout;
    public RelativeLayout mGroupBuyBuyingListLayout;
    public LinearLayout mGroupBuyBuyingList;
    public GroupBuyBuyingListAdapter nGroupBuyBuyingListAdapter;
    public TextView mGroupBuyPrice;
    public GroupBuyCountingView mGroupCountDownView;
    public TextView mGroupCountDownDay;
    public TextView mGroupCountDownHour;
    public TextView mGroupCountDownMin;
    public TextView mGroupCountDownSec;
    public TextView mGroupDetailGuide;
    public GroupBuyGuidePopupWindow mGroupDetailPopupWindow;
    /**
     * Built once on the first "how it works" tap and reused after that; onDestroy dismisses it.
     */
    public CustomDialog mGroupBuyGuideDialog;
    public RelativeLayout mGroupAddCartLayout;
    public RelativeLayout mGroupAddAloneLayout;
    public RelativeLayout mGroupAddGroupLayout;
    public TextView mAddAlonePrice;
    public TextView mAddGroupPrice;
    public TextView mBuyAlonePrice;

    /**
     * Implemented by the host to react to scrolling. onAlphaChangeListener sets the title bar
     * opacity and onLightningSaleListener the lightning bar opacity, both from 0 to 1;
     * onLightningSaleVisibleListener switches the lightning logo.
     */
    public interface OnTitleBarAlphaChangeListener {
        public void onAlphaChangeListener(float alpha);
        public void onLightningSaleListener(float alpha);
        public void onLightningSaleVisibleListener( boolean isShow);
    }

    /**
     * Set by the host through setTitleBarAlphaChangeListener. Scroll handlers check it for null
     * before use.
     */
    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;

    /**
     * Request code of the gallery activity started from the top images.
     */
    public static final  int RESULT_FOR_TOP_IMAGE_INDEX = 1;

    /** ----------------------------------------------- Third Party ---------------------------------------------- **/
    public LinearLayout mThirdPartyShopLayout;
    public TextView mThirdPartySoldBy;
    public TextView mThirdPartyShopName;

    public WebView mWebView = null;
    /** ----------------------------------------------- New Top Imgs  ---------------------------------------------- **/
    public BabyDetailTopImgPagerAdapter mTopImgPagerAdapter;
    // Top imgs view pager
    public ViewPager mTopImgsViewPager;

    /**
     * Tapping a top image opens the gallery at the tapped index. The list is built the same way as
     * for the index button in mOnclickListener.
     */
    public BabyDetailTopImgPagerAdapter.OnGalleryItemClickListener mTopImgsItemClickListener = new BabyDetailTopImgPagerAdapter.OnGalleryItemClickListener() {

        @Override
        public void onItemClicked(View v, int index) {
            if (mProductPhotoList != null && getActivity() != null) {
                ArrayList<ProductPhotoItem> list = new ArrayList<ProductPhotoItem>();
                for (int i = 0; i < mProductPhotoList.size(); i++) {
                    ProductPhotoItem item_url = new ProductPhotoItem();
                    // Indexes below the product image count take the large product image, since
                    // mProductPhotoList holds the product images first and review photos after
                    // them.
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

    /**
     * Keeps the page counters and the swipe fade of the bottom overlays in step with the top image
     * pager.
     */
    public ViewPager.OnPageChangeListener mTopImgPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager settles, both overlays go back to full opacity and the cached views
            // are dropped, so the next swipe looks them up for its own pages.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                callAlphaAnimationView(ProductDetailABSlideFragment.this, 1.0F, mScrollNextView);
                callAlphaAnimationView(ProductDetailABSlideFragment.this, 1.0F, mScrollCurrView);
                mScrollCurrView = null;
                mScrollNextView = null;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            callOnViewPageScrollAlphaAnimation(ProductDetailABSlideFragment.this, position, positionOffset, positionOffsetPixels);
        }

        // Counters show a one-based page number: position 0 of 5 photos gives page 1 of 5 through
        // the current_page_num format.
        @Override
        public void onPageSelected(int position) {
            mTopImgPageNum.setText(String.format(mContext.getResources().getString(R.string.current_page_num), (position + 1), mProductPhotoList.size()));
            mTopImgFavIndexView.setIndexTextView(String.format(mContext.getResources().getString(R.string.current_page_num), (position + 1), mProductPhotoList.size()));
        }

    };
    /**
     * Page number for the ulti-buy request, set to 1 in onCreate.
     */
    public int currentPage;

    /** ----------------------------------------------- Helpers ---------------------------------------------- **/
    public LayoutInflater mInflater;
    public GlideImageLoader mImageLoader;

    // App indexing
    public GoogleApiClient mClient;
    /**
     * App-indexing view action started on the detail answer and ended in onStop with the same
     * client.
     */
    public Action mViewAction;

    /**
     * Id of the first entry in the category path answer. The supplier pages need it, and the shop
     * and supplier rows appear only when it is non-empty and not the text "null".
     */
    public String mTopCategoryId;

    /**
     * Finds the header section views and attaches the shared click listener. It must run before
     * any answer arrives, because the answer handlers write to these fields without null checks.
     */
    private void initBodyListItems(View headerView){
        initTopImgsViewflow(headerView);

        mDetailHeaderView = (FrameLayout) headerView.findViewById(R.id.baby_detail_header_info);

        mSpecialPrice = (TextView) headerView
                .findViewById(R.id.baby_detail_price_special);
        mOriginalPrice = (TextView) headerView
                .findViewById(R.id.baby_detail_price_normal);
        mOriginalPriceOff = (TextView) headerView
                .findViewById(R.id.baby_detail_price_normal_off);
        // setFlags replaces every paint flag, so anti-aliasing is set again together with the
        // strike-through.
        mOriginalPrice.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mEdmPriceView = (LinearLayout)headerView.findViewById(R.id.edm_price_view);
        mEdmPrice = (TextView)headerView.findViewById(R.id.edm_price);
        mMadeToOrderLayout = (LinearLayout)headerView.findViewById(R.id.made_to_order_layout);
        mMadeToOrderLayout.setOnClickListener(mOnclickListener);
        mThirtyDatLayout = (LinearLayout) headerView.findViewById(R.id.thirty_day_layout);

        mShipping24HrsLayout = (LinearLayout)headerView.findViewById(R.id.product_ship_in_24hrs_layout);

        mSelectAttrsText = (TextView) headerView.findViewById(R.id.select_choosable_attr_text);
        mSelectAttrsLayout = (LinearLayout) headerView
                .findViewById(R.id.select_choosable_attr_layout);
        mSelectAttrsLayout.setOnClickListener(mOnclickListener);

        mShippingLocalLayout = (LinearLayout)headerView.findViewById(R.id.product_shipping_locally_layout);

        mShipOneDay = headerView.findViewById(R.id.shipin24view);

        ((TextView) headerView.findViewById(R.id.new_arrival_textview)).setText(appContext.getString(R.string.NewArrivals));
        mNewArrivalLayout = (LinearLayout) headerView
                .findViewById(R.id.new_arrival_layout);
        mNewArrivalHorizontalRecyclerView = (RecyclerView) headerView
                .findViewById(R.id.new_arrival_horizontal_listview);
        // One-row horizontal strip for new arrivals.
        mNewArrivalHorizontalRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));

        ((TextView) headerView.findViewById(R.id.ultibuytext)).setText(appContext.getString(R.string.Youmightalsolike));

        mUltiBuyLayout = (LinearLayout) headerView
                .findViewById(R.id.ultibuy_list_layout);
        mUltiBuyHorizontalRecyclerView = (RecyclerView) headerView
                .findViewById(R.id.ulti_buy_horizontal_listview);
        // Two-row horizontal grid for "you might also like".
        mUltiBuyHorizontalRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL));

        mUltiBuyViewAll = (TextView) headerView.findViewById(R.id.ulti_buy_view_all);
        mUltiBuyViewAll.setOnClickListener(mOnclickListener);

        mFreeGiftLayout = (LinearLayout)headerView.findViewById(R.id.free_gift_layout);
        mFreeGiftList = (InbuiltListView)headerView.findViewById(R.id.free_gift_list);
        ((TextView)headerView.findViewById(R.id.free_gift)).setText(appContext.getString(R.string.free_gift));

        mSpecificationsLayout = (LinearLayout)headerView.findViewById(R.id.specification_layout);
        mSpecificationsLayout.setOnClickListener(mOnclickListener);
        mKeyFeatureLayout = (LinearLayout)headerView.findViewById(R.id.key_feature_layout);
        mKeyFeatureLayout.setOnClickListener(mOnclickListener);
        mSizeChartLayout = (LinearLayout)headerView.findViewById(R.id.size_chart_layout);
        mSizeChartLayout.setOnClickListener(mOnclickListener);
        mPaymentLayout = (LinearLayout)headerView.findViewById(R.id.payment_methods_layout);
        mPaymentLayout.setOnClickListener(mOnclickListener);
        mDetailLayout = (LinearLayout)headerView.findViewById(R.id.product_details_layout);
        mDetailLayout.setOnClickListener(mOnclickListener);

        mQALayout = (LinearLayout)headerView.findViewById(R.id.product_qa_layout);
        mQALayout.setOnClickListener(mOnclickListener);
        mQAMoreImage = (ImageView)headerView.findViewById(R.id.product_qa_more_img);
        mQAZeroText = (TextView)headerView.findViewById(R.id.product_qa_text_zero);
        mQAAddNewText = (TextView)headerView.findViewById(R.id.product_qa_new_text);

        mThirdPartyShopLayout = (LinearLayout)headerView.findViewById(R.id.product_thirdparty_shop_layout);
        mThirdPartyShopLayout.setOnClickListener(mOnclickListener);

        mThirdPartySoldBy = (TextView)headerView.findViewById(R.id.product_thirdparty_shop_sold_by);
        mThirdPartySoldBy.setText(context.getString(R.string.product_detail_sold_by)+":");
        mThirdPartyShopName = (TextView)headerView.findViewById(R.id.product_thirdparty_shop_name);
        // Underline set with setFlags, which replaces the paint's other flags.
        mThirdPartyShopName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        mBrandLayout = (LinearLayout)headerView.findViewById(R.id.product_brand_layout);
        mBrandLayout.setOnClickListener(mOnclickListener);

        mBrandText = (TextView)headerView.findViewById(R.id.product_brand_text);
        mBrandText.setText(context.getString(R.string.product_detail_brand)+":");
        mBrandName = (TextView)headerView.findViewById(R.id.product_brand_name);
        mBrandImage = (ImageView)headerView.findViewById(R.id.product_brand_image);

        mSupplierLayout = (LinearLayout)headerView.findViewById(R.id.product_supplier_layout);
        mSupplierLayout.setOnClickListener(mOnclickListener);

        mReviewList = (InbuiltListView)headerView.findViewById(R.id.review_list);
        mReviewLayout = (LinearLayout)headerView.findViewById(R.id.recent_reviews_layout);
        mReviewViewAll = (TextView)headerView.findViewById(R.id.view_all);
        mReviewViewAll.setOnClickListener(mOnclickListener);

        mWriteFirstReviewLayout = (RelativeLayout)headerView.findViewById(R.id.recent_reviews_write_first_review_layout);
        mWriteFirstReviewLayout.setOnClickListener(mOnclickListener);

        ((Button)headerView.findViewById(R.id.recent_reviews_write_first_review_button)).setText(PathStringHelpers.newBuilderFrom("   ").append(getString(R.string.write_first_review)).append("   ").toString());

        ((TextView)headerView.findViewById(R.id.recent_reviews)).setText(getString(R.string.Reviews));

        mEndTimeText = (LightningCountingView)headerView.findViewById(R.id.saleend);
        mRatingBarLayout = (LinearLayout) headerView.findViewById(R.id.reviewlayout);
        mRatingBarLayout.setOnClickListener(mOnclickListener);

        mRatingBar = (RatingBar) headerView.findViewById(R.id.ratingBar);
        mRatingCount = (TextView) headerView.findViewById(R.id.baby_detail_rating_count);
        mName = (TextView) headerView.findViewById(R.id.name);

        mPromotionRelaytiveLayout = (PromotionRelaytiveLayout)headerView.findViewById(R.id.promotion_RelaytiveLayout);
        mPromotionRelaytiveLayout.setIntentOnClickListener(mOnclickListener);
        RelativeLayout mDescriptionLayout = (RelativeLayout)headerView.findViewById(R.id.description_layout);
        mDescriptionLayout.setOnClickListener(mOnclickListener);

        mUltiBuyView = (TextView)headerView.findViewById(R.id.ultibuytext);
        mUltiBuyView.setText(getString(R.string.Youmightalsolike));
    }

    /**
     * Shows the footer. For group buying it shows the two-button bar with the single price
     * (sale_price) and the group price and hides the plain add button; otherwise the reverse.
     * INVISIBLE keeps the hidden views' space.
     */
    private void initBottomAddCartLayout(boolean forGroupBuying){
        mBottomFooterLayout.setVisibility(View.VISIBLE);
        // The group price is read through doubleValue, so group_buying_price must be set whenever
        // is_group_buying is true.
        if(forGroupBuying){

            CountryExtKt.textSymbolLeftPrice(mAddAlonePrice,mProductInfo.currency,mProductInfo.sale_price);
            CountryExtKt.textSymbolLeftPrice(mAddGroupPrice,mProductInfo.currency,mProductInfo.group_buying_price.doubleValue());
            mGroupAddCartLayout.setVisibility(View.VISIBLE);
            mAddCart.setVisibility(View.INVISIBLE);
            mAddToCartTv.setVisibility(View.INVISIBLE);
        }else{
            mGroupAddCartLayout.setVisibility(View.INVISIBLE);
            mAddCart.setVisibility(View.VISIBLE);
            mAddToCartTv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Logged-in users get a server add, with the item kept as a pending local add. Logged-out
     * users only get a local record and a local favorite.
     */
    private void favoriteAdd(final String item_id,ProductInfo productInfo){
        if (AppUtil.isLogin(context)) {
            FavoriteAddRequest addRequest = new FavoriteAddRequest(this);
            addRequest.addRecommendID(productInfo.recommend_id);
            addRequest.addItem(item_id);
            LocalFavorites.getInstance().tmpAdd(item_id);
        }else{
            LatestRecord.getInstance().recordFav(mProductInfo.cid,mProductInfo.item_id);
            LocalFavorites.getInstance().add(item_id, productInfo);
        }
    }
    /**
     * Mirror of favoriteAdd: a server remove with a pending local removal when logged in,
     * otherwise local removal only.
     */
    private void favoriteRemove(final String item_id){
        if (AppUtil.isLogin(context)) {
            FavoriteRemoveRequest removeRequest = new FavoriteRemoveRequest(this);
            removeRequest.removeItem(item_id);
            LocalFavorites.getInstance().tmpRemove(item_id);
        }else{
            LatestRecord.getInstance().removeFav(mProductInfo.item_id);
            LocalFavorites.getInstance().remove(item_id);
        }
    }

    /**
     * Fixes a view's opacity with a zero-length animation whose start and end alpha are equal,
     * kept after it ends by setFillAfter: 0.3 draws the view at 30% until the next call. A null
     * view is ignored.
     */
    private void alphaAnimationView(float from,View view){
        if(view!=null){
            AlphaAnimation alai = new AlphaAnimation(from,from);
            alai.setDuration(0);
            alai.setFillAfter(true);
            view.startAnimation(alai);
        }

    }

    private void hideContentView(){
        if(mFragmentContainerLayout != null){
            mFragmentContainerLayout.setVisibility(View.GONE);
        }
        mLoadingInfoView.setVisibility(View.GONE);
    }

    /**
     * Builds the cart request. The preorder id is reset to 0 before it is read for the request.
     * The group variant adds the chosen group id, and both send mAddType.
     */
    private void doAddToCartRequest(){
        ShoppingCartUtil.reSetUnPreorderId(0);
        ShopingCartAddRequest request = new ShopingCartAddRequest(this);
        request.addRecommentID(mProductInfo.recommend_id);
        if(mAddToCartGroupBuy){
            request.get(mProductInfo.item_id,
                    mSkuContentView.getUpdateSkuValue(),
                    mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId(), mAddType,mSelectedGroupId);
        }else{
            request.get(mProductInfo.item_id,
                    mSkuContentView.getUpdateSkuValue(),
                    mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId(), mAddType);
        }
        request.trackAddToCart(null,mProductInfo);
        // The dialog cannot be cancelled, so the user waits for the answer; the success handler
        // closes it through onAllDataLoaded.
        showLoadingDialog();
        processDialog.setCancelable(false);
    }

    /**
     * Runs when the panel is already open. It checks, in order, group expiry, that every attribute
     * has a value, and stock. Then it may send the promo key, and finally joins a lightning sale
     * or adds to cart. Any failed check shows a message and returns without a request.
     */
    private void addToCartDone(){
        if(mSkuContentView == null || mProductInfo == null){
            return ;
        }
        // groupbuy_end_time is read as epoch milliseconds, and a null or non-numeric value makes
        // Long.valueOf throw. An end at or before now shows the expired dialog.
        if(mProductInfo.is_group_buying){
            long delta = Long.valueOf(mProductInfo.groupbuy_end_time) - System.currentTimeMillis();
            if(delta <= 0){
                showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                return ;
            }
        }

        // Index i ties each selection to mProductInfo.skus, so the popup names the attribute that
        // is still missing. Select-type attributes need a value id or custom text; other types
        // need non-blank typed text.
        if(!mSkuContentView.isNoSku()){
            ArrayList<SkuContentAbsView.SelectSku> selectSkus = mSkuContentView.getSelectedSku();
            for (int i=0;i<selectSkus.size();i++){
                SkuContentAbsView.SelectSku selectSku = selectSkus.get(i);
                if(selectSku.skuMod.equals("select")){
                    if(selectSku.valueId == null && TextUtils.isEmpty(selectSku.customSku)){
                        mSkuContentView.showPopMsg(mProductInfo.skus.get(i).title);
                        return;
                    }
                }else{
                    if(TextUtils.isEmpty(selectSku.editText.getText().toString().trim())){
                        mSkuContentView.showPopMsg(mProductInfo.skus.get(i).title);
                        return;
                    }
                }
            }
        }
        // Same stock rules as the value picker: the "distribute" type blocks listed combinations,
        // the "stock" type allows only listed ones, and a missing set or map skips the check.
        String skuvalue = mSkuContentView.getSelectSkuValue();
        if("distribute".equals(mProductInfo.sales_type)){
            HashSet<String> unavailbleSkus = mProductInfo.distribute_unavailble_skus;
            if(unavailbleSkus != null){
                if(unavailbleSkus.contains(skuvalue)){
                    mSkuContentView.showPopMsg(appContext.getString(R.string.OutOfStock));
                    return ;
                }
            }
        }else if("stock".equals(mProductInfo.sales_type)){
            HashMap<String, Integer> availableSkusMap = mSkuContentView.getAvailableSkuMap();
            if(availableSkusMap != null){
                if(!availableSkusMap.containsKey(skuvalue)){
                    mSkuContentView.showPopMsg(appContext.getString(R.string.OutOfStock));
                    return ;
                }
            }
        }

        // The promo key is sent only when it exists and edm_price differs from sale_price written
        // as text. "9.99" against 9.99 matches and sends nothing, while "10" against 10.0 ("10.0")
        // differs and sends the key.
        if(!TextUtils.isEmpty(mEdmKey) && !mProductInfo.edm_price.equalsIgnoreCase(PathStringHelpers.newBuilderFrom("").append(mProductInfo.sale_price).toString())){
            ItemSetEdmKeyRequest edmKeyRequest = new ItemSetEdmKeyRequest();
            edmKeyRequest.get(mProductID, mEdmKey);
        }
        // A version 2 lightning sale outside group buying joins the sale first. Its answer shows
        // the countdown, the winner check follows, and reason 2 of that check adds to cart.
        if (!mProductInfo.is_group_buying && isLightningSale && mProductInfo.lightningSaleVersion == 2){
            PromotionJoinSuperSaleRequest promotionJoinSuperSaleRequest = new PromotionJoinSuperSaleRequest(this);
            promotionJoinSuperSaleRequest.get(mProductInfo.lightningSaleRuleId,mProductInfo.item_id);
        }else{
            doAddToCartRequest();
        }

    }

	/**
	 * Puts the product images at the front of the photo list. Walking backwards and inserting at 0
	 * keeps their order ahead of any review photos already there: images A,B,C and list [R1] give
	 * [A,B,C,R1].
	 */
	private void initFlowViewData() {
		if (this.mProductPhotoList == null) {
			this.mProductPhotoList = new ArrayList<>();
		}
		// item_imgs_small must have at least as many entries as item_imgs, since the same index
		// reads both.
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
		// Two pages on each side stay built, so the overlays fetched during a swipe exist.
		this.mTopImgsViewPager.setOffscreenPageLimit(2);
		this.mTopImgsViewPager.setCurrentItem(0);
	}

	/**
	 * Group buying hides the normal price block, shows the group price with the struck original
	 * price, fetches the open groups and starts the group countdown. Otherwise it sets up the buy
	 * button state and shows the normal price block.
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
				// Milliseconds left until the group end; a past end gives a negative value to the
				// countdown view.
				long leftMillis = Long.valueOf(this.mProductInfo.groupbuy_end_time) - System.currentTimeMillis();
				this.mGroupCountDownView.setCountingMillSeconds(leftMillis);
			}
		} else {
			setBuyCarStatus();
			this.mBabyDetailPriceLayout.setVisibility(View.VISIBLE);
			this.mGroupBuyInfoLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Loads the panel's slide animations, makes the shadow close the panel and wires the
	 * value-picker callback. It runs during initView, before any data arrives.
	 */
	private void initPopUpWindowSkuView() {
		this.mSkuInAnimation = AnimationUtils.loadAnimation(this.mActivity, R.anim.sku_slide_up_in);
		this.mSkuOutAnimation = AnimationUtils.loadAnimation(this.mActivity, R.anim.sku_slide_down_out);
		this.mSkuOutAnimation.setAnimationListener(this.mSkuAnimationListener);
		// Taps are ignored while the slide-out runs, so the close animation does not restart.
		this.mSkuPopShadowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ProductDetailABSlideFragment.this.mIsBackAnimation) {
					return;
				}
				ProductDetailABSlideFragment.this.hidePopUpSkuView();
			}
		});
		this.mSkuContentView.setWrapViewItemClickListener(this.mWrapViewItemClickListener);
	}

	/**
	 * Shows "hint: Color,Size" for attributes named Color and Size, and hides the row when there
	 * are no attributes or no product.
	 */
	private void initSelectAttributesView() {
		if (this.mProductInfo != null) {
			ArrayList<Sku> skus = this.mProductInfo.skus;
			if (skus != null && skus.size() > 0) {
				StringBuilder builder = new StringBuilder();
				int size = this.mProductInfo.skus.size();
				for (int i = 0; i < size; i++) {
					builder.append(this.mProductInfo.skus.get(i).name);
					if (i < size - 1) {
						builder.append(",");
					}
				}
				// The joined names are checked for text, not each single name; two blank names
				// still give "," and show the row.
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

	/**
	 * Fills the panel's value lists and available combinations. A product without attributes asks
	 * right away for the processing time with an empty country code, since no selection will
	 * trigger it.
	 */
	private void initSkuViewData() {
		if (this.mProductInfo != null) {
			this.mSkuContentView.initAvailableSkuItems(this.mProductInfo);
			this.mSkuContentView.initSkuList(this.mProductInfo);
			// Attribute products get their processing time later, from the value picker once a
			// full selection is in stock.
			if (this.mSkuContentView.isNoSku()) {
				loadProcessingTime("");
			}
		}
		// Both add triggers start disabled in initView and become usable only here, after the SKU
		// data exists.
		this.mAddCart.setEnabled(true);
		this.mSelectAttrsLayout.setEnabled(true);
	}

	/**
	 * Sizes the top image area as a square as wide as the screen. setTopImgFlowView later sets the
	 * real height once the image shape is known.
	 */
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

	/**
	 * Product summary for the review pages: id, title, first small image if any, and the price
	 * with its currency symbol on the left.
	 */
	private void initUserReview() {
		this.userReview = new UserReview();
		this.userReview.pid = this.mProductID;
		this.userReview.productDetail = this.mProductInfo.display_text;
		// With no small image the review's product image stays unset.
		if (this.mProductInfo.item_imgs_small.size() > 0) {
			this.userReview.productImgUrl = this.mProductInfo.item_imgs_small.get(0).img_url;
		}
		this.userReview.productPrice = CountryExtKt.textSymbolLeftPrice(this.mProductInfo.sale_price,
				this.mProductInfo.currency);
	}

	/**
	 * Finds and wires every view. The image sizes are set first because initBodyListItems sizes
	 * the top images from mTopImgWidth.
	 */
	private void initView(View viewLayout) {
		
		// Top images take the full screen width; the height budget excludes the status bar.
		this.mTopImgWidth = this.mScreenWidth;
		this.mTopImgHeight = this.mScreenHeight - AppUtil.getStatusBarHeight(this.mActivity);

		this.mSkuContentView = ((SkuContentView) viewLayout.findViewById(R.id.sku_content_view));
		this.mSkuPopShadowView = viewLayout.findViewById(R.id.sku_bg_shadow_view);
		this.mSkuPopShadowView.setVisibility(View.GONE);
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
		this.mCategoryPathSecond.getPaint().setFlags(8);
		this.mCategoryPathSecond.setOnClickListener(this.mOnclickListener);

		this.mCategoryPathThird = ((TextView) viewLayout.findViewById(R.id.product_category_path_third_text));
		this.mCategoryPathThird.getPaint().setFlags(8);
		this.mCategoryPathThird.setOnClickListener(this.mOnclickListener);

		this.mGroupBuyInfoLayout = ((RelativeLayout) viewLayout.findViewById(R.id.group_buy_info_layout));
		this.mGroupBuyPrice = ((TextView) viewLayout.findViewById(R.id.group_buy_info_price_special));
		this.mBuyAlonePrice = ((TextView) viewLayout.findViewById(R.id.group_buy_info_price_normal));
		this.mBuyAlonePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		this.mSoldAmount = ((TextView) viewLayout.findViewById(R.id.group_buy_info_sold_amount));
		this.mGroupCountDownView = ((GroupBuyCountingView) viewLayout.findViewById(R.id.group_buy_info_countdown));

		this.mGroupBuyBuyingListLayout = ((RelativeLayout) viewLayout.findViewById(R.id.group_buy_buying_list_layout));
		this.mGroupBuyBuyingList = ((LinearLayout) viewLayout.findViewById(R.id.group_buy_buying_list));
		this.mGroupDetailGuide = ((TextView) viewLayout.findViewById(R.id.group_buy_buying_list_guide));
		this.mGroupDetailGuide.setOnClickListener(this.mOnclickListener);

		this.mBottomFooterLayout = ((RelativeLayout) viewLayout.findViewById(R.id.footer));
		this.mBottomFooterLayout.setVisibility(View.GONE);

		this.mGroupAddCartLayout = ((RelativeLayout) viewLayout.findViewById(R.id.group_buy_add_cart_layout));
		this.mGroupAddAloneLayout = ((RelativeLayout) viewLayout.findViewById(R.id.group_buy_add_cart_alone_layout));
		this.mGroupAddAloneLayout.setOnClickListener(this.mOnclickListener);
		this.mGroupAddGroupLayout = ((RelativeLayout) viewLayout.findViewById(R.id.group_buy_add_cart_group_layout));
		this.mGroupAddGroupLayout.setOnClickListener(this.mOnclickListener);
		this.mAddAlonePrice = ((TextView) viewLayout.findViewById(R.id.group_buy_add_cart_alone_price));
		this.mAddGroupPrice = ((TextView) viewLayout.findViewById(R.id.group_buy_add_cart_group_price));

		this.mCountdownLayout = ((RelativeLayout) viewLayout.findViewById(R.id.lightning_counting));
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
		// Disabled until initSkuViewData has loaded the SKU data.
		this.mAddCart.setEnabled(false);
		this.mNumHint = ((TextView) viewLayout.findViewById(R.id.menu_local_shortcut_number));
		this.mBuyCarContainer = ((RelativeLayout) viewLayout.findViewById(R.id.buycar_container));
		this.mBuyCarContainer.setOnClickListener(this.mOnclickListener);

		// Actions handled by mRefreshReceiver. It is registered here and unregistered in
		// onDestroy, so each view creation registers it again.
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_REFRESH_CART_DATA");
		filter.addAction("ACTION_REFRESH_USER_REVIEW");
		filter.addAction("ACTION_REFRESH_RATE");
		filter.addAction("com.zalleren.ACTION_REFRESH_QA_ANSWER");
		filter.addCategory("android.intent.category.DEFAULT");
		BoxApplication.getLocalBroadcastManager().registerReceiver(this.mRefreshReceiver, filter);
		// The badge starts from the last cart count kept in Constants.
		refreshCartIcon(Constants.CART_COUNT, this.mNumHint);

		// The page starts with a transparent title bar and a fully visible lightning bar, matching
		// the scroll-to-top state.
		if (this.mTitleBarAlphaChangeListener != null) {
			this.mTitleBarAlphaChangeListener.onAlphaChangeListener(0);
			this.mTitleBarAlphaChangeListener.onLightningSaleListener(1.0F);
		}
	}

	/**
	 * Sets up the description web view with JavaScript and DOM storage on and the cache bypassed.
	 */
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
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAppCacheEnabled(true);
		webSettings.setSavePassword(false);
		// Below API 19 the database path is set to the app's own databases folder.
		if(Build.VERSION.SDK_INT < 19) {
			webSettings.setDatabasePath("/data/data/" + getActivity().getPackageName() + "/databases/");
		}
		// Remote debugging of web contents is turned on only in debuggable builds on API 19 and
		// above.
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
		// The fade starts after one third of the width: alpha = (pixel − w/3) / (w − w/3). With w
		// = 1080 the third is 360, so 720 px gives 360/720 = 0.5, and each overlay draws at half.
		// At 360 px or less the next overlay is hidden and the current one fully shown.
		float alpha = 0.0f;
		if (positionOffset != 0.0f && mTopImgPagerAdapter != null) {
			if (mScrollCurrView == null) {
				mScrollCurrView = mTopImgPagerAdapter.getUserBottomLayoutForIndex(position);
			}
			if (mScrollNextView == null) {
				mScrollNextView = mTopImgPagerAdapter.getUserBottomLayoutForIndex(position + 1);
			}

			if (mScrollCurrView != null && mScrollNextView != null) {
				int viewPageHalfWidth = mTopImgWidth / 3;
				if (pixel > viewPageHalfWidth) {
					alpha = (float) (pixel - viewPageHalfWidth) / (float) (mTopImgWidth - viewPageHalfWidth);
				}
				alphaAnimationView(alpha, mScrollNextView);
				alphaAnimationView(1.0f - alpha, mScrollCurrView);
			}
		}
	}

	/*
	 *请求数据
	 *
	 */


	private void loadProductDetails() {//产品描述
		// Fetches the description attributes; the answer arrives as PRODUCT_DETAIL_ATTRIBUTE_ALL
		// and sets the specification, key feature, size chart and payment rows.
		new ProductDetailsZeusRequest(this).get(mProductID);
	}

	/**
	 * Fetches new-arrival ids for a category; ITEM_SIMILAR_RELATED_PRODUCT_GET then fetches their
	 * cards.
	 */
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
		// Main product request. It carries the stored promo key and the recommend id, and its
		// answer drives most of the page setup in onSuccess.
		new ItemGetRequest(this).get(mProductID, mEdmKey, mRecommendId);
	}


	private void loadKeyFeature() {//关键特征
		new ItemKeyFeatureZeusRequest(this).get(mProductID);
	}

	private void loadSpecifications() {//规格参数
		new ItemSpecificationZeusRequest(this).get(mProductID);
	}

	private void loadQas() {//最佳提问
		new ItemQAsGetRequest(this).get(mProductID, 1, 2);
	}

	private void loadCategoryPath(String categoryId) {
		new CategoriesPathRequest(this).get(categoryId);
	}

	private void loadProcessingTime(String countryCode) {

		new ItemsOverseaSkuGet(this).get(mProductInfo.item_id, countryCode);
	}

	private void loadBabyReviews() {//最佳评论
		new ItemReviewsGetRequest(this).get(mProductID, 1, 2);
	}

	/**
	 * Logged-in users ask the server. Otherwise the local store decides, and a locally stored
	 * favorite adds one to the count shown.
	 */
	private void loadFavoriteStatus() {
		if (AppUtil.isLogin(mActivity)) {
			new FavoriteIsMyRequest(this).get(mProductID);
		} else {
			if (LocalFavorites.getInstance().get(mProductID) != null) {
				mProductInfo.favorite_times = mProductInfo.favorite_times + 1;
				mProductInfo.is_favorited = true;
			} else {
				mProductInfo.is_favorited = false;
			}
			setFavoriteStatus(false);
		}
	}

	private void loadGroupBuyingListInfo() {
		new ItemGroupBuyInfoRequest(this).get(mProductID, null);
	}

	private void loadGroupBuyInfoById() {
		new ItemGroupBuyInfoByIDRequest(this).get(mProductID, String.valueOf(mSelectedGroupId));
	}

	/**
	 * Sets the title as "name #id", with the "#id" part coloured, then fills price, reviews,
	 * gifts, top images and promotion icons. These later setters expect the views from initView.
	 */
	private void setBabyDetailInfo() {//设置产品信息
		if (TextUtils.isEmpty(mProductInfo.item_name) ||
				TextUtils.isEmpty(mProductInfo.item_id)) {
			mName.setText(mProductInfo.item_name);
		} else {
			String temp = mProductInfo.item_name + " #" + mProductInfo.item_id;
			// With Arabic as the chosen language, a right-to-left mark is put in front of the
			// text.
			if ("ar".equals(FileUtil.loadString("pref_language"))) {
				temp = "\u200F" + temp;
			}
			SpannableStringBuilder style = new SpannableStringBuilder(temp);
			// indexOf finds the first occurrence, and the colour starts one character before it to
			// take in '#': "Dress #123" finds 7 and colours from 6. An id that also appears inside
			// the name is coloured from that earlier place.
			int startIndex = temp.indexOf(mProductInfo.item_id);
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
		// Shows the gift list with its click handler when gifts exist. The mIsFreeGiftEmpty flag
		// is read again after loading to show the gift layout.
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



	/**
	 * Shows the sale price, plus the struck original price and "  25% OFF" for a discount of 25. A
	 * discount end in the future starts the countdown unless the product shows lightning-sale info
	 * or is in a group buy.
	 */
	private void setPrice() {//设置价格
		if (null == mProductInfo) {
			return;
		} else {
			if (TextUtils.isEmpty(mProductInfo.currency)) {
				mProductInfo.currency = "";//避免$null
			}
		}
		CountryExtKt.textSymbolLeftPrice(mSpecialPrice, mProductInfo.currency, mProductInfo.sale_price);// 特价/团购价/闪购价
		// A discount of 0 or less hides the original price, the off text and the countdown row.
		if (mProductInfo.discount <= 0) {//折扣
			mOriginalPrice.setVisibility(View.GONE);// 原始价/非闪购
			mOriginalPriceOff.setVisibility(View.GONE);//off

			mShipOneDay.setVisibility(View.GONE);
		} else {
			// discount_end_timestamp is read as epoch milliseconds; a non-numeric value makes
			// Long.valueOf throw.
			if (mProductInfo.discount_end_timestamp != null && Long.valueOf(mProductInfo.discount_end_timestamp) - System.currentTimeMillis() > 0 &&
					!mProductInfo.isShowProductInfo() && !mProductInfo.is_group_buying) {
				mShipOneDay.setVisibility(View.VISIBLE);
				mEndTimeText.setCountingSeconds(System.currentTimeMillis() - 1000,
						Long.valueOf(mProductInfo.discount_end_timestamp));
			}

			CountryExtKt.textSymbolLeftPrice(mOriginalPrice, mProductInfo.currency, mProductInfo.original_price);
			mOriginalPrice.setVisibility(View.VISIBLE);
			mOriginalPriceOff.setVisibility(View.VISIBLE);
			mOriginalPriceOff.setText("  " + mProductInfo.discount + "% " + mContext.getString(R.string.OFF) + "");
		}

		// The texts "null" and "(null)" count as no promo price, the same as an empty one.
		if (!TextUtils.isEmpty(mProductInfo.edm_price) && !"null".equalsIgnoreCase(mProductInfo.edm_price)
				&& !"(null)".equalsIgnoreCase(mProductInfo.edm_price)) {
			mEdmPriceView.setVisibility(View.VISIBLE);
			CountryExtKt.textSymbolLeftPrice(mEdmPrice, mProductInfo.currency, mProductInfo.edm_price);
		} else {
			// Clearing the stored key under the product's preference name and mEdmKey makes
			// addToCartDone skip the key request.
			FileUtil.clearValue("pref_edm_key_" + mProductInfo.item_id);
			mEdmKey = null;
		}
	}

	/**
	 * A rating of 0 or less leaves the bar as it was, and a count of 0 or less hides the count.
	 */
	private void setReviewInfo() {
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





	/**
	 * The view receives the negation of recordUA: the favorite click passes true and so sends
	 * false, while the answer handlers pass false and send true.
	 */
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

		// The lightning logo shows for products with lightning info outside group buying. The
		// title bar listener must be set by then, as it is called here without a null check.
		if (mProductInfo.isShowProductInfo() && !mProductInfo.is_group_buying) {
			mTitleBarAlphaChangeListener.onLightningSaleVisibleListener(true);
		} else {
			mTitleBarAlphaChangeListener.onLightningSaleVisibleListener(false);
		}
	}

	/**
	 * Sets the lightning countdown and the add-to-cart label and clickability from the product
	 * status. Lightning products show bought and remaining counts and tick a countdown; otherwise
	 * "onsale" may be added, "outofstock" may not, and any other status shows its raw text and
	 * blocks adding.
	 */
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
			// lightningSaleEndTime must parse as a long, or parseLong throws. The first countdown
			// tick comes one second after the delayed message is sent.
			mBeans.setSeconds(EndTime.getDiffTime(Long
					.parseLong(mProductInfo.lightningSaleEndTime)));
			mBeans.setTimeTvs(countDownViewList);
			Handler mHandler = endTime.new MyHandler(mBeans);
			Message message = mHandler.obtainMessage(1);
			mHandler.removeMessages(1);
			mHandler.sendMessageDelayed(message, 1000);
			// Version 2 sales show Buy Now with the lightning icon left of the text; other
			// versions keep Add to Cart.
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
			// Sets the label and both add triggers to clickable.
			mAddToCartTv.setText(R.string.AddToCart);
			mSelectAttrsLayout.setClickable(true);// 为添加到购物车
			mAddCart.setClickable(true);
		} else if ("outofstock"
				.equals(mProductInfo.item_status)) {
			mAddToCartTv.setText(R.string.OutOfStock);
			mAddCart.setClickable(false);
			mSelectAttrsLayout.setClickable(false);
		} else {
			// Unknown statuses are shown as given, and adding is blocked.
			mAddToCartTv.setText(mProductInfo.item_status);// 商品状态
			mAddCart.setClickable(false);
			mSelectAttrsLayout.setClickable(false);
		}

	}

	/**
	 * Static forwarders that let the listener fields call private methods with the fragment passed
	 * in.
	 */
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
		// The argument is a row index into mGroupBuyGroupInfo.groupList, not a group id.
		fragment.showGroupDetailPopupWindow(selectedGroupId);
	}

	public static void callLoadProcessingTime(ProductDetailABSlideFragment fragment, String countryCode) {
		fragment.loadProcessingTime(countryCode);
	}

	/**
	 * Shows the badge only for a positive digit count: "3" shows 3, while "0", "" or "9+" hide it.
	 * A digit string beyond the int range makes parseInt throw.
	 */
	public static void refreshCartIcon(String shopCartCount, TextView mCartCount) {//购物车数量提示
		if (TextUtils.isEmpty(shopCartCount)
				|| !TextUtils.isDigitsOnly(shopCartCount)) {
			if (mCartCount != null) {
				mCartCount.setText("");
				mCartCount.setVisibility(View.GONE);
			}
		} else {
			// Leading zeros parse fine, but the badge shows the original text: "03" shows "03".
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

    /**
     * set shipping time info.
     */
    private void setShippingTime() {
        // Sets the shipping type text, a "min - max business days" range and the warehouse origin.
        if (mProductInfo == null) {
            return ;
        }
        // set shipping time type.
        if (!TextUtils.isEmpty(mProductInfo.shipping_time_type)) {
            if (mTimeType != null && mContext != null) {
                // Type "1" means expedited and "0" standard. Other values leave the label
                // unchanged, and the label is only set when the view and context exist.
                if (mProductInfo.shipping_time_type.equals("1")) {
                    common.ui.view.text.MessageBuilder.setText(mContext, R.string.expedited_shipping_ab, mTimeType);
                } else if (mProductInfo.shipping_time_type.equals("0")) {
                    common.ui.view.text.MessageBuilder.setText(mContext, R.string.standard_shipping_ab, mTimeType);
                }
            }
        }

        // set shipping time.
        if (!TextUtils.isEmpty(mProductInfo.shipping_time_max) && !TextUtils.isEmpty(mProductInfo.shipping_time_min)) {
            mTime.setText(mProductInfo.shipping_time_min.trim() + " - " + mProductInfo.shipping_time_max.trim() + " " + mContext.getResources().getString(R.string.business_days));
        }

        // warehouse info.
        if (mProductInfo.warehouse_group_id_oversea.equals("1")) {
            common.ui.view.text.MessageBuilder.setText(mContext, R.string.american_warehouse, mFrom);
        } else if (mProductInfo.warehouse_group_id_oversea.equals("2")) {
            mFrom.setText(mContext.getString(R.string.europe_warehouse));
        } else if (mProductInfo.warehouse_group_id_oversea.equals("3")) {
            mShippingFromeLayout.setVisibility(View.GONE);
        } else {
            mShippingFromeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Set Special Promotions info.
     */
    private void setSpecialPromotionsInfo() {
        // Shows made-to-order and the 30-day icon when flagged, without hiding them otherwise. The
        // two shipping icons are hidden only when neither flag is set.
        if (mProductInfo == null) {
            return ;
        }
        if (mProductInfo.is_made_to_order) {
            mMadeToOrderLayout.setVisibility(View.VISIBLE);
        }

        if (mProductInfo.is_show_thiry_day_icon) {
            mThirtyDatLayout.setVisibility(View.VISIBLE);
        }

        if (mProductInfo.is_show_overseas_icon || mProductInfo.is_show_ship_in_24_hrs_icon) {
            if (mProductInfo.is_show_overseas_icon) {
                mShippingLocalLayout.setVisibility(View.VISIBLE);
            }
            if (mProductInfo.is_show_ship_in_24_hrs_icon) {
                mShipping24HrsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mShippingLocalLayout.setVisibility(View.GONE);
            mShipping24HrsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Whether all product attributes have been selected.
     * @return Return true only when all attributes have been selected.
     */
    public boolean allSkusSelected() {
        // A product without attributes counts as not selected, so checkSkuValidationAndPrice never
        // sends a price request for it.
        if (mSkuContentView == null || mSkuContentView.isNoSku()) {
            return false;
        }
        ArrayList<SkuContentAbsView.SelectSku> skus = mSkuContentView.getSelectedSku();
        for (int i = 0; i < skus.size(); i++) {
            SkuContentAbsView.SelectSku sku = skus.get(i);
            if (sku.skuMod.equals("select")) {
                if (sku.valueId == null) {
                    if (TextUtils.isEmpty(sku.customSku)) {
                        return false;
                    }
                }
            } else {
                if (TextUtils.isEmpty(sku.editText.getText().toString().trim())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Check product validation and price info.
     */
    public void checkSkuValidationAndPrice() {
        // Skips until the selection is complete, so a partial pick sends nothing.
        if (!allSkusSelected()) {
            return;
        }
        // A single request object is created and then reused; before each reuse,
        // HttpManager.cancelAll is called with this fragment.
        if (mSkuValidationRequest != null) {
            HttpManager.getInstance().cancelAll(this);
        } else {
            mSkuValidationRequest = new ZeusSkuValidationRequest(this);
        }
        // The server receives the combined selection text; an empty one sends nothing.
        String sku = mSkuContentView.getUpdateSkuValue();
        if (!TextUtils.isEmpty(sku)) {
            mSkuValidationRequest.get(this.mProductID, sku);
        }
    }

    /**
     * Skip to shopping cart page.
     */
    private void skipToShoppingCartActivity() {
        // When RootActivity.mCurrentPage equals 3, the root activity is brought forward with an
        // extra asking it to show the cart. Otherwise the cart activity is opened on top.
        if (RootActivity.mCurrentPage == 3) {
            final Intent intent = new Intent(mContext, RootActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("on_new_intent", "goo_root_cart");
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, ShoppingCartActivity.class));
        }

        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void setTopImgFlowView() {
        final int height;
        // check isSquare.
        isSquare = mProductInfo.item_img_shape == null || mProductInfo.item_img_shape.equalsIgnoreCase("square");

        // A missing shape counts as square. Other shapes use a height of 1.335 × width: a 1080 px
        // width gives 1441.
        height = isSquare ? mTopImgWidth : (int)(mTopImgWidth * 1.335f);
        ViewGroup.LayoutParams topImgsParams = mTopImgs.getLayoutParams();
        topImgsParams.height = height;
        mTopImgs.setLayoutParams(topImgsParams);
        initFlowViewData();
        if (mIsProductPhotoSuccessResponse) {
            mTopImgPageNum.setText(String.format(mContext.getResources().getString(R.string.current_page_num), 1, mProductPhotoList.size()));
            mTopImgFavIndexView.setVisibility(View.VISIBLE);
            mTopImgFavIndexView.setIndexTextView(String.format(mContext.getResources().getString(R.string.current_page_num), 1, mProductPhotoList.size()));
        }
    }

    /**
     * The footer may give way to the header only when it is scrolled to its top.
     */
    @Override
    public boolean footerHeadReached(MotionEvent ev) {

        return mSlidePageFooter.getScrollY() == 0;
    }

    @Override
    public boolean headerFootReached(MotionEvent ev) {

        // The header counts as scrolled to its end when scroll position plus view height reaches
        // the content height: content 3000, view 1800 and scroll 1200 give 3000, which is true.
        int scrollY = mSlidePageHeader.getScrollY();
        scrollY += mSlidePageHeader.getHeight();

        return (scrollY >= mSlidePageHeaderContent.getHeight());
    }

    /**
     * Show error view.
     */
    private void showErrorView() {

        // The error view's retry button leads to mRefreshListener.
        if (mFragmentContainerLayout != null) {
            mFragmentContainerLayout.setVisibility(View.GONE);
        }
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showError(true);
    }

    /**
     * Click button pop up sku layout.
     */
    public void addToCartBtnClick() {
        // With the panel hidden, the sponsor area of the panel is set up for the current mode and
        // the panel opens. With the panel shown, the click submits through addToCartDone.
        if (mAddToCartBtnType == 2) {
            // Joining a known group shows the first sponsor's photo and name from that group's
            // members. The last argument is false here, and a group with no member info shows no
            // sponsor.
            if (mAddToCartGroupBuy && mSelectedGroupId != 0 && mGroupBuyGroupInfo != null&& mGroupBuyGroupInfo.groupList != null && mGroupBuyGroupInfo.groupList.size() > 0) {
                for (int i = 0; i < mGroupBuyGroupInfo.groupList.size(); i++) {
                    GroupBuyGroupInfo.GroupBuyGroup item = mGroupBuyGroupInfo.groupList.get(i);
                    if (mSelectedGroupId == item.groupbuyId) {
                        if (item.customInfosList != null && item.customInfosList.size() > 0) {
                            for (int j = 0; j < item.customInfosList.size(); j++) {
                                GroupBuyGroupInfo.GroupBuyGroupCustomInfo info = item.customInfosList.get(j);
                                if (info.sponsor) {
                                    mSkuContentView.initGroupBuySponsorInfo(true, info.customerPhoto, info.customerName, i, false);
                                    break;
                                }
                            }
                        } else {
                            mSkuContentView.initGroupBuySponsorInfo(false, null, null, 0, false);
                        }
                        break;
                    }
                }
            } else if (mAddToCartGroupBuy && mSelectedGroupId == 0) {
                // add to cart group buy.
                mSkuContentView.initGroupBuySponsorInfo(false, null, null, 0, true);
            } else {
                // Plain purchases, and joins whose group list is missing, show no sponsor.
                mSkuContentView.initGroupBuySponsorInfo(false, null, null, 0, false);
            }
            showPopUpWindowSkuView();
        } else {
            addToCartDone();
        }
    }

    /**
     * Show sku view when click add to cart button.
     */
    private void showPopUpWindowSkuView() {
        // Type 1 makes the next add click submit. The cart icon is hidden and disabled while the
        // panel is open.
        mAddToCartBtnType = 1;
        mIsAddToCartDone = false;
        mIsBackAnimation = false;
        mBuyCarContainer.setVisibility(View.GONE);
        mBuyCarContainer.setEnabled(false);
        mBuyCarContainer.setClickable(false);
        mSkuContentView.setVisibility(View.VISIBLE);
        // The panel always uses the single add button, even for group buying; the two-button bar
        // comes back on close.
        mGroupAddCartLayout.setVisibility(View.INVISIBLE);
        mAddCart.setVisibility(View.VISIBLE);
        mAddToCartTv.setVisibility(View.VISIBLE);
        // Group buying re-runs the status setup to set the button label, since the group layout
        // hides that label.
        if (mProductInfo != null && mProductInfo.is_group_buying) {
            setBuyCarStatus();
        }

        // With no selection yet the panel makes its default pick. Otherwise the saved selection is
        // checked for stock by the same rules as the value picker.
        if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
            mSkuContentView.setDefaultClick();
        } else {
            String skuValue = mSkuContentView.getSelectSkuValue();
            if ("distribute".equals(mProductInfo.sales_type)) {
                HashSet<String> unavailableSkus = mProductInfo.distribute_unavailble_skus;
                if (unavailableSkus != null && unavailableSkus.contains(skuValue)) {
                    mSkuContentView.showPopMsg(mAppContext.getString(R.string.OutOfStock));
                    mSelectAttrsLayout.setClickable(false);
                    mSelectAttrsLayout.setEnabled(false);
                    mAddCart.setClickable(false);
                    mAddCart.setEnabled(false);
                } else {
                    mSelectAttrsLayout.setClickable(true);
                    mSelectAttrsLayout.setEnabled(true);
                    mAddCart.setClickable(true);
                    mAddCart.setEnabled(true);
                }
            } else if ("stock".equals(mProductInfo.sales_type)) {
                HashMap<String, Integer> availableSkuMap = mSkuContentView.getAvailableSkuMap();
                if (availableSkuMap != null && !availableSkuMap.containsKey(skuValue)) {
                    mSkuContentView.showPopMsg(mAppContext.getString(R.string.OutOfStock));
                    mSelectAttrsLayout.setClickable(false);
                    mSelectAttrsLayout.setEnabled(false);
                    mAddCart.setClickable(false);
                    mAddCart.setEnabled(false);
                } else {
                    mSelectAttrsLayout.setClickable(true);
                    mSelectAttrsLayout.setEnabled(true);
                    mAddCart.setClickable(true);
                    mAddCart.setEnabled(true);
                }
            }
        }
        mSkuContentView.startAnimation(mSkuInAnimation);
        // Before a full selection exists, the panel shows the base price: the group price when
        // mAddType is above 0, else the sale price. Full selections get their price from the
        // validation answer.
        if (!allSkusSelected()) {
            if (mAddType > 0) {
                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, mProductInfo.group_buying_price);
            } else {
                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, mProductInfo.sale_price);
            }
        }

        mSkuPopShadowView.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation= new AlphaAnimation(0, 1);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(300);
        mSkuPopShadowView.startAnimation(alphaAnimation);
        // Computed once on the first open, since the button and screen sizes stay the same
        // afterwards.
        if (mScaleRatio < 0) {
            float screenW = mScreenWidth;
            float screenH = mScreenHeight;
            float addCartW = mAddCart.getWidth();
            float addCartH = mAddCart.getHeight();

            if (addCartW <= screenW) {
                mScaleRatio = screenW / addCartW;
            } else {
                mScaleRatio = 1f;
            }

            if (addCartH <= screenH) {
                mScaleYRatio = screenH / addCartH;
            } else {
                mScaleYRatio = 1f;
            }
        }

        // The add button grows by the stored ratios together with the panel's slide-in;
        // hidePopUpSkuView shrinks it back to 1.
        ViewCompat.animate(mAddCart).scaleX(mScaleRatio)
                .scaleY(mScaleYRatio).setDuration(300)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Show product info content view.
     */
    private void showResultView() {
        // Shows the content and hides the error view; the progress dialog is handled separately.
        mFragmentContainerLayout.setVisibility(View.VISIBLE);
        mLoadingInfoView.setVisibility(View.GONE);
    }

    /** The first load runs: the progress dialog shows until the answers are in. */
    private void showLoadingView() {
        showLoading();
    }

    /** A request failed: the progress dialog closes. */
    private void hideLoadingView() {
        hideLoading();
    }

    /** The last awaited answer came: the progress dialog closes and the content is shown. */
    private void onAllDataLoaded() {
        hideLoadingView();
        showResultView();
    }

    /**
     * hide pop up sku view to show add to card/buy car button.
     */
    public void hidePopUpSkuView() {
        // Closing re-enables every trigger and sets type 2, so the next add click opens the panel
        // again. The views are hidden by the animation listener once the slide ends.
        mAddCart.setClickable(true);
        mAddCart.setEnabled(true);
        mSelectAttrsLayout.setClickable(true);
        mSelectAttrsLayout.setEnabled(true);
        mBuyCarContainer.setEnabled(true);
        mBuyCarContainer.setClickable(true);
        // Blocks shadow taps until the slide-out ends.
        mIsBackAnimation = true;
        mAddToCartBtnType = 2;
        mSkuContentView.startAnimation(mSkuOutAnimation);
        AlphaAnimation alphaAnimation= new AlphaAnimation(1, 0);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(300);
        mSkuPopShadowView.startAnimation(alphaAnimation);

        ViewCompat.animate(mAddCart).scaleX(1f).scaleY(1f).setDuration(300)
                .setInterpolator(new AccelerateInterpolator());

        // Restores the two-button bar for group buying, or the single button otherwise.
        initBottomAddCartLayout(mProductInfo.is_group_buying);
        mBuyCarContainer.setVisibility(View.VISIBLE);
    }

    /**
     * show group buy detail popup window.
     */
    private void showGroupDetailPopupWindow(int groupIndex) {
        // A new popup is built on each call and replaces the field. It sits at the bottom of the
        // footer and its buttons go to the shared click handler.
        mGroupDetailPopupWindow = new GroupBuyGuidePopupWindow(mContext, mOnclickListener);
        mGroupDetailPopupWindow.initGroupDetailData(mGroupBuyGroupInfo, groupIndex, mProductInfo.groupbuy_member_num, mProductInfo.groupbuy_effective_time, mProductInfo.currency);
        mGroupDetailPopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Get addToCart button type.
     * @return Return mAddToCartBtnType, 1 means skuLayout is showing, 2 means buy car button is showing.
     */
    public int getAddToCartBtnType() {
        return mAddToCartBtnType;
    }

    /**
     * Fetches one group's status; ITEM_GROUP_BUY_STATUS_STATUS then decides whether the join can
     * go on.
     */
    public static void reloadGroupBuyInfoById(ProductDetailABSlideFragment fragment) {
        fragment.loadGroupBuyInfoById();
    }

    public ProductInfo getProductInfo() {
        return mProductInfo;
    }

    public int getScrollY(PLA_AbsListView view) {
        // Scroll distance as the negative top of the first visible child. It is only exact while
        // the first list item is the first one on screen, and it gives 0 for an empty list.
        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        } else {
            return -c.getTop();
        }
    }

	/**
	 * Argument keys read in onCreate.
	 */
	public static final String RECOMMEND_ID = "recommend_id";
	private static final String PRODUCT_ID = "product_id";
	private static final String END_TIME = "end_time";
	/**
	 * Prefix of the per-product preference holding the promo key; setPrice clears the same name
	 * written out in full.
	 */
	private static final String EDM_KEY = "pref_edm_key_";

	@Override
	public void onPageChanged(int screen) {
		// Screen 11 is the header and 12 the footer; both are only logged.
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the product id stays empty and the promo key is not read.
		Bundle bundle = getArguments();
		if (bundle != null) {
			mProductID = bundle.getString(PRODUCT_ID);
			mRecommendId = bundle.getString(RECOMMEND_ID);
			mEndtimes = bundle.getString(END_TIME);
			// The key is read from the preference stored under the prefix plus the product id. It
			// stays null when the fragment has no arguments.
			mEdmKey = FileUtil.loadString(EDM_KEY + mProductID);
		}

		// Screen sizes taken here are used by initView before any layout pass.
		mScreenWidth = AppUtil.getScreenWidth();
		mScreenHeight = AppUtil.getScreenHeight();

		currentPage = 1;

		mImageLoader = new GlideImageLoader(mContext);

		// Default header backgrounds for group members without a photo, picked by row index.
		mRandomResArray = mContext.getResources().obtainTypedArray(R.array.group_buy_default_header_bg_array);

		// App-indexing client; it connects in onStart and disconnects in onStop.
		mClient = new GoogleApiClient.Builder(mContext).addApi(AppIndex.API).build();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mInflater = inflater;

		// If inflation fails the activity is finished, mRootView stays null and no views are set
		// up.
		try {
			mRootView = inflater.inflate(R.layout.product_detail_fragment_ab_slide, container, false);
		} catch (InflateException e) {
			getActivity().finish();
		}
		if (mRootView != null) {
			initView(mRootView);
		}

		// Requests are sent only while no product is loaded, so a view rebuilt after the detail
		// answer keeps its data and skips the reload.
		if (mProductInfo == null) {
			loadBabyDetail();
			loadBabyReviews();
			loadProductDetails();
			loadQas();
			loadUserProductPhotos();
			showLoadingView();
		}

		return mRootView;
	}

	@Override
	public void onDestroy() {
		// Runs before mRefreshReceiver is set to null further down.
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
			mSkuOutAnimation.setAnimationListener(null);
			mSkuContentView.setAnimation(null);
			mSkuContentView.releaseResource();
		}

		if (null != mWebView) {
			mWebView.setVisibility(View.GONE);
			WebView wb = mWebView;
			CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(mContext);
			cookieSyncManager.startSync();
			// Removes every web view cookie of the app, not only those synced for the description
			// page.
			CookieManager.getInstance().removeAllCookie();
			cookieSyncManager.stopSync();
			if (wb != null) {
				wb.stopLoading();
				wb.clearFormData();
				wb.clearAnimation();
				wb.clearDisappearingChildren();
				wb.clearHistory();
				wb.destroyDrawingCache();
				mSlidePageFooterContent.removeView(wb);
				wb.removeAllViews();
			}

			// The web view is removed from the footer now but destroyed only after the
			// zoom-controls timeout, on the main thread.
			final long delayTime = ViewConfiguration.getZoomControlsTimeout();

			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mWebView != null) {
						mWebView.destroy();
					}
				}
			}, delayTime);

		}

		if (null != mRootView) {
			// Removes the layout listener only while the observer is alive.
			ViewTreeObserver vto = mRootView.getViewTreeObserver();
			if (null != vto && vto.isAlive()) {
				vto.removeOnGlobalLayoutListener(mGlobalLayoutListener);
			}
		}

		mGlobalLayoutListener = null;
		mRefreshReceiver = null;
		super.onDestroy();

		// Asks the runtime for a garbage collection after cleanup.
		System.gc();
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();

	}

	/**
	 * Dispatches on the request type's ordinal number. Each case resets its response flag where it
	 * has one, so failures still let the loading gate finish.
	 */
	@Override
	public void onFailure(RequestType requestType, Object result) {
		switch (requestType.ordinal()) {
		// A message containing "Item not found in our system" shows a dialog whose OK closes the
		// page. Other failures clear the photos, allow them to load again and show the retry view.
		case 40:
			mIsDetailSuccessResponse = false;
			mIsFreeGiftEmpty = true;
			hideLoadingView();
			if (result != null && result instanceof String) {
				String errorMsg = (String) result;
				// The dialog returns before the photo list is cleared, so only the dialog shows.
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
		// Counts the specification answer as done and hides its key feature, specification and
		// size chart rows. When every flag is set only the dialog closes; the content view is not
		// shown here.
		case 133:
		case 136:
			mIsSpecificationsResponse = true;
			mKeyFeatureLayout .setVisibility(View.GONE);
			mSpecificationsLayout.setVisibility(View.GONE);
			mSizeChartLayout.setVisibility(View.GONE);
			if (mIsDetailSuccessResponse && mIsProductPhotoSuccessResponse && mIsReviewResponse
					&& mIsSpecificationsResponse&&mIsKeyFeatureRponse && mIsProductDetailLoaded) {
				hideLoadingView();
			}
			break;
		// Marks the key feature answer done and hides its row.
		case 137:		
			mIsKeyFeatureRponse = true;
			mKeyFeatureLayout .setVisibility(View.GONE);
			if (mIsDetailSuccessResponse && mIsProductPhotoSuccessResponse && mIsReviewResponse
					&& mIsSpecificationsResponse&&mIsKeyFeatureRponse && mIsProductDetailLoaded) {
				hideLoadingView();
			}
			break;
		// Marks photos done; the page counter is updated only once the detail answer has arrived.
		case 150:
			mIsProductPhotoSuccessResponse = true;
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
		// The review section is hidden only if no earlier review list exists, so a failed reload
		// keeps the old reviews.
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
		// Takes the oldest pending like. Without a network it asks the user to check the
		// connection; with one, an already liked review gets the already-liked message and others
		// the connection message.
		case 53: {
			if (result != null && result instanceof String) {
				int reviewId;
				// Removed even when no message follows, so the queue stays in step with the
				// requests sent.
				if (likeList.size() > 0) {
					reviewId = likeList.get(0).intValue();
					likeList.remove(0);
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
		// Redraws the heart with the values set by the optimistic toggle.
		case 78:
			setFavoriteStatus(false);
			break;
		// Keeps the favorite locally when the server add fails, then adds one to the count.
		case 77: {
			LocalFavorites.getInstance().add(mProductID, mProductInfo);
			mProductInfo.is_favorited = true;
			mProductInfo.favorite_times = mProductInfo.favorite_times + 1;
			setFavoriteStatus(false);
			break;
		}
		// Removes locally when the server removal fails, then takes one from the count.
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
				// "sku not found in our system" shows a dialog whose OK does nothing. Other
				// failures show the retry view.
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
		// Plain toasts with fixed English text.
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
		// Reloads Q&A and reviews when coming back to a loaded page, so answers written elsewhere
		// show. On first resume the product is still null, so nothing is sent twice.
		if (mProductInfo != null) {
			loadQas();
			loadBabyReviews();
		}
	}

	@Override
	public void onScrollChanged(CustomScrollView who, int l, int t, int oldl, int oldt) {
		/*
		 * There is a title bar and image position relationship, we should first
		 * that the height of the image layout to calculate the change rate
		 * according to the scale of y
		 */

		/* custom sale */

		final float titleBarTopImgH = mTopImgs.getHeight();

		// Title fade start = image height − 300px dimension − title bar height: 1080 − 300 − 150 =
		// 630.
		final float titleBarTopImgYReference = titleBarTopImgH - mContext.getResources().getDimension(R.dimen.dip_size_300px);
		final int titleBarTotalHeight = (int) (titleBarTopImgYReference - mContext.getResources().getDimension(R.dimen.title_bar_height));

		/* lightning sale */

		final float lightningSaleTopImgH = mTopImgs.getHeight();

		// Lightning fade start = image height − 670px − 140px − title bar height: 1080 − 670 − 140
		// − 150 = 120.
		final float lightningSaleTopImgYReference = lightningSaleTopImgH - mContext.getResources().getDimension(R.dimen.dip_size_670px);
		final float lightningSaleHeight = lightningSaleTopImgYReference - mContext.getResources().getDimension(R.dimen.dip_size_140px);
		final int lightningSaleTotalHeight = (int) (lightningSaleHeight - mContext.getResources().getDimension(R.dimen.title_bar_height));

		float titleBarAlpha = 0f;

		float lightningSaleAlpha = 0f;

		// Past the start, alpha = (t − start) / 300px dimension clamped to 0..1: t = 780 with
		// start 630 gives 0.5. A start at or below 0 keeps alpha at 0.
		if (t >= titleBarTotalHeight) {
             
			// calculate the value of alpha can not exceed 1.0
			int titleBarAlphaHeight = titleBarTotalHeight > 0 ? (t - titleBarTotalHeight) : 0;

			// The divisor is truncated to an int before the division.
			float titleBarScaleAlpha = (float) titleBarAlphaHeight / (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);

			if (titleBarScaleAlpha > 1.0f) {
				titleBarAlpha = 1.0f;
			} else if (titleBarScaleAlpha < 0f) {
				titleBarAlpha = 0f;
			} else {
				titleBarAlpha = titleBarScaleAlpha;
			}

			if(null != mTitleBarAlphaChangeListener){
				mTitleBarAlphaChangeListener.onAlphaChangeListener(titleBarAlpha);
			}

		} else {

			titleBarAlpha = 0f;

			if(null != mTitleBarAlphaChangeListener){
				mTitleBarAlphaChangeListener.onAlphaChangeListener(titleBarAlpha);
			}
		}

		// Same rule for the lightning bar: with start 120, t = 270 gives 150/300 = 0.5.
		if (t >= lightningSaleTotalHeight) {

			// calculate the value of alpha can not exceed 1.0
			int lightningSaleAlphaHeight = lightningSaleTotalHeight > 0 ? (t - lightningSaleTotalHeight) : 0;

			float lightningSaleScaleAlpha = (float) lightningSaleAlphaHeight / (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);

			if (lightningSaleScaleAlpha > 1.0f) {
				lightningSaleAlpha = 1.0f;
			} else if (lightningSaleScaleAlpha < 0f) {
				lightningSaleAlpha = 0f;
			} else {
				lightningSaleAlpha = lightningSaleScaleAlpha;
			}

			if(null != mTitleBarAlphaChangeListener){
				mTitleBarAlphaChangeListener.onLightningSaleListener(lightningSaleAlpha);
			}

		} else {

			lightningSaleAlpha = 0f;

			if(null != mTitleBarAlphaChangeListener){
				mTitleBarAlphaChangeListener.onLightningSaleListener(lightningSaleAlpha);
			}
		}

		// Half-speed parallax of the top images, as in the list scroll handler.
		if (mTopImgs != null) {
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
			// Ends the indexing action only if the detail answer started one.
			AppIndex.AppIndexApi.end(mClient, mViewAction);
		}
		mClient.disconnect();
	}


    /**
     * View references for one group row. Each row gets its own holder while it is filled and it is
     * not kept afterwards.
     */
    public static final class GroupHolder {
        public CircleImageView mHeaderIcon;
        public TextView mNeedCount;
        public GroupBuyDetailCountingView mCountDownView;
        public RelativeLayout mJoinGroupLayout;
        public RelativeLayout mGroupDetailLayout;
    }

    /**
     * Dispatches each answer by request type. Several cases set a response flag and then try
     * onAllDataLoaded.
     */
    @Override
    public void onSuccess(RequestType type, Object object) {
        switch (type) {

            // The detail answer replaces mProductInfo and sets up the whole page, unless the
            // product is blocked by isNudityProduct.
            case ITEM_ITEM_VIEW_GET://单个商品详情
                ProductInfo resInfo = (ProductInfo) object;
                mProductInfo = resInfo;

                // Blocked products hide the page, show the block layout, close loading and skip
                // all setup, including the detail flag.
                if (mProductInfo != null && AppUtil.isNudityProduct(mProductInfo))
                {
                    mTBLayout.setVisibility(View.INVISIBLE);
                    onAllDataLoaded();
                    mBlockViewLayout.setVisibility(View.VISIBLE);
                    break;
                }
                else
                {
                    mBlockViewLayout.setVisibility(View.GONE);
                }

                // Set before the setup calls below, so later answers see the detail as present.
                mIsDetailSuccessResponse = true;
                mTBLayout.setVisibility(View.VISIBLE);
                // Everything in this block needs item_url; without it the page is neither indexed
                // nor is the description loaded.
                if (mProductInfo != null && mProductInfo.item_url != null) {
                    String loc = FileUtil.loadString("pref_language");
                    loc = TextUtils.isEmpty(loc) ? "en" : loc;

                    // The public page URL swaps the API host text in item_url for the configured
                    // host followed by "/" and the chosen language, with "en" when none is set.
                    String urlSuffix = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + loc;
                    String url = mProductInfo.item_url.replace("api.shop.example", urlSuffix);
                    mViewAction = Action.newAction(
                            "http://schema.org/ViewAction",
                            mProductInfo.item_name,
                            Uri.parse(url),
                            Uri.parse("android-app://com.example.shop/shop/product/" + mProductID)
                    );
                    AppIndex.AppIndexApi.start(mClient, mViewAction);

                    String helpUrl = mProductInfo.desc_url;
                    if (helpUrl != null && !helpUrl.startsWith("http")) {
                        helpUrl = "https://" + helpUrl;
                    }

                    Log.d("tag", "--- loadUrl = " + helpUrl);
                    // Cookies are written before loadUrl so the first page request carries them.
                    synCookies(mActivity, helpUrl);
                    mWebView.loadUrl(helpUrl);
                }

                // Adds promotions made from reward_effect_value unless a promotion of that type
                // already exists. A product without promotions gets a list built only from that
                // value, and either way the first three are shown.
                if (mProductInfo.promotionInfor != null && !mProductInfo.promotionInfor.promotionArrayList.isEmpty())
                {
                    boolean isVAT = false;
                    for (int i = 0; i < mProductInfo.promotionInfor.promotionArrayList.size(); i++)
                    {
                        if ("reward_effect_value".equals(mProductInfo.promotionInfor.promotionArrayList.get(i).promotionType))
                        {
                            isVAT = true;
                            break;
                        }
                    }
                    if (!isVAT)
                    {
                        PromotionInfor infor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                        mProductInfo.promotionInfor.promotionArrayList.addAll(infor.promotionArrayList);
                    }

                    mPromotionRelaytiveLayout.setData(mProductInfo);
                    mPromotionRelaytiveLayout.showFirstThree();
                } else {
                    PromotionInfor infor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                    mProductInfo.promotionInfor = infor;

                    mPromotionRelaytiveLayout.setData(mProductInfo);
                    mPromotionRelaytiveLayout.showFirstThree();
                }

                /** load product category info */
                if (!TextUtils.isEmpty(mProductInfo.cid)) {
                    // The category path is fetched only when the product has a category id.
                    loadCategoryPath(mProductInfo.cid);
                }

                // Runs the setup in this order: group-buy or lightning state, favorite status,
                // attribute hint, SKU data, title and prices, review summary, related items,
                // footer and new arrivals. The SKU data must come before the footer that enables
                // adding.
                initGroupBuyInfoView(mProductInfo.is_group_buying);
                setLightingLogoStatus();
                loadFavoriteStatus();
                initSelectAttributesView();
                initSkuViewData();
                setBabyDetailInfo();
                initUserReview();
                loadUltimatelyBuyList();
                initBottomAddCartLayout(mProductInfo.is_group_buying);
                loadNewArrival(mProductInfo.cid);

                // Records the view in the recent and browse histories.
                LatestRecord.getInstance().record(mProductInfo.cid, mProductInfo.item_id);
                BrowseHistory.getInstance().update(mProductID, null);

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    onAllDataLoaded();
                }

                // Shown in every non-blocked case, even while other answers are pending.
                mDetailHeaderView.setVisibility(View.VISIBLE);
                break;
            case ITEM_CATEGORY_PATH_GET:
                ArrayList<CategoryPath> categoryPathList = (ArrayList<CategoryPath>) object;
                if (categoryPathList != null && categoryPathList.size() > 0) {
                    // The first path entry is treated as the top category.
                    mTopCategoryId = categoryPathList.get(0).categories_id;
                    // Shows one of three rows: brand when brand_id is above 0; else the
                    // third-party shop when the product is third-party with a manufacturer, a shop
                    // name and a valid top category; else the supplier when the top category is
                    // valid and a manufacturer exists.
                    if (mProductInfo.brand_id > 0) {
                        mBrandName.setText(mProductInfo.brand_name);
                        if (!TextUtils.isEmpty(mProductInfo.brand_logo_url)) {
                            mImageLoader.setPlaceHolderResId(-1);
                            mImageLoader.loadImage(mProductInfo.brand_logo_url, mBrandImage);
                        }
                        mBrandLayout.setVisibility(View.VISIBLE);
                    } else if (mProductInfo.is_third_product && mProductInfo.manufacturers_id > 0
                            && !TextUtils.isEmpty(mProductInfo.shop_name)
                            && !TextUtils.isEmpty(mTopCategoryId) && !"null".equals(mTopCategoryId)) {
                        mThirdPartyShopName.setText(mProductInfo.shop_name);
                        mThirdPartyShopLayout.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(mTopCategoryId) && !"null".equals(mTopCategoryId)
                            && mProductInfo.manufacturers_id > 0) {
                        mSupplierLayout.setVisibility(View.VISIBLE);
                    }

                    int size = categoryPathList.size();
                    // One entry shows only the last crumb; two show the last two; three or more
                    // show the last three, with the first one as the dotted root.
                    if (size == 1) {
                        mCategoryPathFirstLayout.setVisibility(View.GONE);
                        mCategoryPathSecondLayout.setVisibility(View.GONE);
                        CategoryPath thirdPath = categoryPathList.get(size - 1);
                        if (thirdPath != null) {
                            mCategoryPathThird.setText(thirdPath.categories_name);
                            mCategoryPathThird.setTag(thirdPath.categories_id);
                        }
                        mCategoryPathThirdLayout.setVisibility(View.VISIBLE);
                    } else if (size == 2) {
                        mCategoryPathFirstLayout.setVisibility(View.GONE);
                        CategoryPath thirdPath = categoryPathList.get(size - 1);
                        if (thirdPath != null) {
                            mCategoryPathThird.setText(thirdPath.categories_name);
                            mCategoryPathThird.setTag(thirdPath.categories_id);
                            // limit the second name so the last one stays readable
                            TextPaint paint = mCategoryPathThird.getPaint();
                            String thirdName = mCategoryPathThird.getText().toString();
                            if (thirdName != null) {
                                float desiredWidth = Layout.getDesiredWidth(thirdName, 0, thirdName.length(), paint);
                                // The second crumb may take the screen width minus paddings, the
                                // divider, a 250 px margin and the last crumb's text width: 1080 −
                                // 20 − 30 − 10 − 250 − 300 = 470. Below 200 no limit is set.
                                int maxWidth = (int) (mScreenWidth
                                        - mCategoryPathSecondLayout.getPaddingRight()
                                        - mCategoryPathSecondDivider.getWidth()
                                        - mCategoryPathSecondDivider.getPaddingLeft() - 250
                                        - desiredWidth);
                                if (maxWidth >= 200) {
                                    mCategoryPathSecond.setMaxWidth(maxWidth);
                                }
                            }
                        }
                        CategoryPath secondPath = categoryPathList.get(size - 2);
                        if (secondPath != null) {
                            mCategoryPathSecond.setText(secondPath.categories_name);
                            mCategoryPathSecond.setTag(secondPath.categories_id);
                        }
                        mCategoryPathSecondLayout.setVisibility(View.VISIBLE);
                        mCategoryPathThirdLayout.setVisibility(View.VISIBLE);
                    } else {
                        // The root crumb links the third-from-last entry through its "id&name"
                        // tag.
                        mCategoryPathFirstLayout.setVisibility(View.VISIBLE);
                        mCategoryPathSecondLayout.setVisibility(View.VISIBLE);
                        mCategoryPathThirdLayout.setVisibility(View.VISIBLE);
                        CategoryPath thirdPath = categoryPathList.get(size - 1);
                        if (thirdPath != null) {
                            mCategoryPathThird.setText(thirdPath.categories_name);
                            mCategoryPathThird.setTag(thirdPath.categories_id);
                            // limit the second name so the last one stays readable
                            TextPaint paint = mCategoryPathThird.getPaint();
                            String thirdName = mCategoryPathThird.getText().toString();
                            if (thirdName != null) {
                                float desiredWidth = Layout.getDesiredWidth(thirdName, 0, thirdName.length(), paint);
                                int maxWidth = (int) (mScreenWidth
                                        - mCategoryPathFirstDot.getWidth()
                                        - mCategoryPathFirstDivider.getWidth()
                                        - mCategoryPathFirstDivider.getPaddingLeft()
                                        - mCategoryPathFirstLayout.getPaddingRight()
                                        - mCategoryPathSecondLayout.getPaddingRight()
                                        - mCategoryPathSecondDivider.getWidth()
                                        - mCategoryPathSecondDivider.getPaddingLeft() - 250
                                        - desiredWidth);
                                if (maxWidth >= 200) {
                                    mCategoryPathSecond.setMaxWidth(maxWidth);
                                }
                            }
                        }
                        CategoryPath secondPath = categoryPathList.get(size - 2);
                        if (secondPath != null) {
                            mCategoryPathSecond.setText(secondPath.categories_name);
                            mCategoryPathSecond.setTag(secondPath.categories_id);
                        }
                        CategoryPath firstPath = categoryPathList.get(size - 3);
                        if (firstPath != null) {
                            // Joined with '&' because the click handler splits at the first '&'.
                            String firstTag = firstPath.categories_id + "&" + firstPath.categories_name;
                            mCategoryPathFirstLayout.setTag(firstTag);
                        }
                    }
                    mCategoryPathLayout.setVisibility(View.VISIBLE);
                }
                break;
            case ITEM_ULT_BUY_LIST_GET:
                if (object != null) {
                    ItemUltimatelyBuyGetRequest.UltimatelyBuy resUltiBuy = (ItemUltimatelyBuyGetRequest.UltimatelyBuy) object;

                    if (resUltiBuy.items.size() != 0) {
                        ArrayList<ProductInfo> itemsUltiBuy = resUltiBuy.items;
                        // Fewer than 12 items hide "view all"; 12 or more keep it.
                        if (itemsUltiBuy.size() < 12) {
                            mUltiBuyViewAll.setVisibility(View.GONE);
                        }
                        mUltiBuyLayout.setVisibility(View.VISIBLE);
                        mUltiBuyHorizontalRecyclerViewAdapter = new UltiBuyHorizontalRecyclerViewAdapter(mActivity, itemsUltiBuy);
                        mUltiBuyHorizontalRecyclerViewAdapter.setOnRecyclerItemClickListener(mUltiBuyListener);
                        mUltiBuyHorizontalRecyclerView.setAdapter(mUltiBuyHorizontalRecyclerViewAdapter);
                        mUltiBuyHorizontalRecyclerView.setNestedScrollingEnabled(false);
                    } else {
                        mUltiBuyLayout.setVisibility(View.GONE);
                    }
                } else {
                    mUltiBuyLayout.setVisibility(View.GONE);
                }
                break;
            // An id list leads to a second request for those items' card fields. An empty or
            // missing list hides the section.
            case ITEM_SIMILAR_RELATED_PRODUCT_GET:
                if (object != null) {
                    String[] ids = (String[]) object;
                    if (ids.length == 0) {
                        mNewArrivalLayout.setVisibility(View.GONE);
                    } else {
                        new ItemItemViewGetRequest(this).get(ids, "item_id,display_text,item_icons,imageUrlDto,sale_price,original_price,is_discount,currency");
                    }
                } else {
                    mNewArrivalLayout.setVisibility(View.GONE);
                }
                break;
            // A non-empty list shows the new-arrival strip; anything else hides it.
            case ITEM_SIMILAR_RELATED_RRODUCT_BUILD_GET:
                if (object != null) {
                    ArrayList<ProductInfo> similarRelatedRroductList = (ArrayList<ProductInfo>) object;
                    if (similarRelatedRroductList.size() != 0) {
                        mNewArrivalLayout.setVisibility(View.VISIBLE);
                        mNewArrivalHorizontalRecyclerViewAdapter = new NewArrivalHorizontalRecyclerViewAdapter(mActivity, similarRelatedRroductList);
                        mNewArrivalHorizontalRecyclerViewAdapter.setOnRecyclerItemClickListener(mListener);
                        mNewArrivalHorizontalRecyclerView.setAdapter(mNewArrivalHorizontalRecyclerViewAdapter);
                        break;
                    }
                }
                mNewArrivalLayout.setVisibility(View.GONE);
                break;
            // The server's status and count replace the optimistic values when present.
            case SELLER_FAVORITES_IS_FAVORITE_ADD:  //add
                FavoriteAddStatus favoriteAddStatus = (FavoriteAddStatus) object;
                if (favoriteAddStatus != null) {
                    mProductInfo.is_favorited = favoriteAddStatus.add_status;//true - 已经添加，false - 未添加
                    mProductInfo.favorite_times = favoriteAddStatus.favorite_times;
                }
                setFavoriteStatus(false);
                break;
            // Server favorite state replaces the flag and count.
            case SELLER_FAVORITES_IS_FAVORITE_GET://查询当前商品是否已经添加收藏
                IsMyFavorite isMyFavorite = (IsMyFavorite) object;
                if (isMyFavorite != null) {
                    mProductInfo.is_favorited = isMyFavorite.is_favorited;
                    mProductInfo.favorite_times = isMyFavorite.favorite_times;
                }
                setFavoriteStatus(false);
                break;
            case SELLER_FAVORITES_REMOVE://删除收藏结果
                FavoriteRemoveStatus remove = (FavoriteRemoveStatus) object;

                if (remove != null) {
                    //remove.delete_status true--->删除成功，false 删除失败
                    mProductInfo.is_favorited = !remove.delete_status; //true - 已经添加，false - 未添加
                    mProductInfo.favorite_times = remove.favorite_times;
                }
                setFavoriteStatus(false);

                //往上层广播删除收藏消息
                Intent removeFavoriteIntent = new Intent();
                // Tells a favorites list elsewhere which product was removed, through a global
                // broadcast rather than the local broadcast manager.
                removeFavoriteIntent.putExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID, mProductID);
                removeFavoriteIntent.setAction(MyFavoritesFragment.REMOVE_FAVOURITE);
                removeFavoriteIntent.addCategory(Intent.CATEGORY_DEFAULT);
                mActivity.sendBroadcast(removeFavoriteIntent);

                break;

            // Marks reviews as answered, then shows either the review list or the
            // write-first-review prompt. The insider badge appears when any review's customerGroup
            // map contains the value 1.
            case ITEM_ITEM_REVIEW_REVIEW_GET:
                mIsReviewResponse = true;
                mReviewDataList = (ArrayList<BabyReview>) object;

                if (mReviewDataList != null && mReviewDataList.size() > 0) {
                    for (int i = 0; i < mReviewDataList.size(); i++) {
                        if (mReviewDataList.get(i).customerGroup.containsValue(1)) {
                            mInsiderPickLayout.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    // The adapter also serves as the row click listener and gets the like
                    // listener, which reads positions from the same list.
                    mBabyReviewsAdapter = new BabyReviewsAdapter(mActivity, mReviewDataList, likeClickListener);
                    mBabyReviewsAdapter.setmProductId(mProductID);
                    mReviewList.setAdapter(mBabyReviewsAdapter);
                    mReviewList.setOnItemClickListener(mBabyReviewsAdapter);
                    mBabyReviewsAdapter.notifyDataSetChanged();

                    mWriteFirstReviewLayout.setVisibility(View.GONE);
                    mReviewList.setVisibility(View.VISIBLE);

                    mReviewLayout.setVisibility(View.VISIBLE);
                    mRatingBarLayout.setVisibility(View.VISIBLE);
                    mReviewViewAll.setVisibility(View.VISIBLE);


                } else {
                    // No reviews: the rating row, view-all and list are hidden and the write-first
                    // prompt is shown.
                    mRatingBarLayout.setVisibility(View.GONE);
                    mReviewViewAll.setVisibility(View.GONE);
                    mReviewList.setVisibility(View.GONE);

                    mWriteFirstReviewLayout.setVisibility(View.VISIBLE);
                    mReviewLayout.setVisibility(View.VISIBLE);
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    onAllDataLoaded();
                }
                break;

            // Applies the oldest pending like: flips isLike and adjusts the count, so a review
            // with 4 likes and not liked becomes liked with 5.
            case GET_LIKE_DATA:
                if (likeList.size() > 0) {
                    int pos = likeList.get(0);
                    mReviewDataList.get(pos).isLike = !mReviewDataList.get(pos).isLike;
                    if (mReviewDataList.get(pos).isLike) {
                        mReviewDataList.get(pos).review_like++;
                    } else {
                        mReviewDataList.get(pos).review_like--;
                    }
                    likeList.remove(0);
                    mBabyReviewsAdapter.notifyDataSetChanged();
                    //刷新其他review列表数据通知的广播
                    Intent intent = new Intent();
                    // Sends the new like and reply state so other review lists can update the same
                    // review.
                    intent.setAction("ACTION_REFRESH_LIKE");
                    intent.putExtra("reviewId", mReviewDataList.get(pos).review_id);
                    intent.putExtra("reply", mReviewDataList.get(pos).reply_count);
                    intent.putExtra("like", mReviewDataList.get(pos).review_like);
                    intent.putExtra("isLike", mReviewDataList.get(pos).isLike);
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                }
                break;

            // The Q&A section appears on any answer, with the count in brackets. No questions show
            // "(0)" plus the add-new prompt and hide the arrow.
            case QA_QUERY:

                mQALayout.setVisibility(View.VISIBLE);
                QAResults qaResult = (QAResults) object;
                if (qaResult != null) {
                    mQAItems = qaResult.items;
                    if (mQAItems != null && mQAItems.size() > 0) {
                        // The total from the server is shown, not the number of items loaded.
                        mQAZeroText.setText(new StringBuilder("(").append(qaResult.total_results).append(")").toString());
                        mQAZeroText.setVisibility(View.VISIBLE);
                        mQAAddNewText.setVisibility(View.GONE);
                        mQAMoreImage.setVisibility(View.VISIBLE);
                    } else {
                        mQAZeroText.setText("(0)");
                        mQAZeroText.setVisibility(View.VISIBLE);
                        mQAAddNewText.setVisibility(View.VISIBLE);
                        mQAMoreImage.setVisibility(View.GONE);
                    }
                }
                break;

            // Join check for the chosen group. It stops if the product's group buy has ended, the
            // group is full (needCount 0) or the group has ended; otherwise it opens the panel in
            // join mode.
            case ITEM_GROUP_BUY_STATUS_STATUS:

                GroupBuyGroupInfo info = (GroupBuyGroupInfo) object;
                //保证以防万一，再判断一次
                if (info != null) {
                    if (info.groupList != null && info.groupList.size() > 0) {
                        // Only the first group in the answer is checked, since the request asked
                        // for a single group id.
                        GroupBuyGroupInfo.GroupBuyGroup group = info.groupList.get(0);
                        if (Long.valueOf(mProductInfo.groupbuy_end_time) - System.currentTimeMillis() <= 0) {
                            showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                            return;
                        }
                        if (group.needCount == 0) {
                            showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_full, R.string.group_buy_you_can_join_other);
                            return;
                        }
                        if (Long.valueOf(group.endTime) - System.currentTimeMillis() <= 0) {
                            showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                            return;
                        }
                        //加车
                        addToCartBtnClick();
                    }
                }
                break;
            // Builds the open-group rows: the sold count when above 0, then one row per group with
            // sponsor photo, people still needed, countdown and buttons.
            case ITEM_GROUP_BUYING_LIST_GET:

                mGroupBuyGroupInfo = (GroupBuyGroupInfo) object;
                if (mGroupBuyGroupInfo != null) {
                    if (mGroupBuyGroupInfo.totalCount > 0) {
                        mSoldAmount.setText(String.format(mActivity.getResources().getString(R.string.group_buy_sold_amount), mGroupBuyGroupInfo.totalCount));
                        mSoldAmount.setVisibility(View.VISIBLE);
                    }
                    if (mGroupBuyGroupInfo.groupList != null && mGroupBuyGroupInfo.groupList.size() > 0) {

                        // Old rows and the group copy are cleared first, so repeated answers do
                        // not stack rows.
                        mGroupBuyBuyingList.removeAllViews();
                        mGroupsArray.clear();
                        mGroupsArray.addAll(mGroupBuyGroupInfo.groupList);

                        for (int i = 0; i < mGroupsArray.size(); i++) {
                            View item = mInflater.inflate(R.layout.group_buy_buying_list_item, null);
                            GroupHolder holder = new GroupHolder();
                            holder.mHeaderIcon = (CircleImageView) item.findViewById(R.id.group_buy_buying_list_item_circle_image);
                            holder.mNeedCount = (TextView) item.findViewById(R.id.group_buy_buying_list_item_need_count);
                            holder.mCountDownView = (GroupBuyDetailCountingView) item.findViewById(R.id.group_buy_buying_list_item_endsin_time);
                            holder.mJoinGroupLayout = (RelativeLayout) item.findViewById(R.id.group_buy_buying_list_item_join_group_layout);
                            holder.mJoinGroupLayout.setOnClickListener(mOnclickListener);
                            holder.mGroupDetailLayout = (RelativeLayout) item.findViewById(R.id.group_buy_buying_list_item_detail_layout);
                            holder.mGroupDetailLayout.setOnClickListener(mOnclickListener);

                            GroupBuyGroupInfo.GroupBuyGroup group = mGroupsArray.get(i);

                            if (group != null) {
                                if (group.customInfosList != null && group.customInfosList.size() > 0) {
                                    ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> customInfosList = group.customInfosList;
                                    for (int j = 0; j < customInfosList.size(); j++) {
                                        GroupBuyGroupInfo.GroupBuyGroupCustomInfo groupCustomInfo = customInfosList.get(j);
                                        if (groupCustomInfo.sponsor) {
                                            // A photo that is missing or the text "null" uses a
                                            // default background picked by row index modulo 7. A
                                            // relative path is prefixed with the image host.
                                            if (!TextUtils.isEmpty(groupCustomInfo.customerPhoto) && !"null".equals(groupCustomInfo.customerPhoto)) {
                                                mImageLoader.setPlaceHolderResId(R.drawable.siderbar_head_ic);
                                                if (groupCustomInfo.customerPhoto.startsWith("http")) {
                                                    mImageLoader.loadImage(groupCustomInfo.customerPhoto, holder.mHeaderIcon);
                                                } else {
                                                    String url = MatchInterfaceFactory.getMatchInterface().getImageHost() + groupCustomInfo.customerPhoto;
                                                    mImageLoader.loadImage(url, holder.mHeaderIcon);
                                                }

                                            } else {
                                                holder.mHeaderIcon.setImageResource(mRandomResArray.getResourceId(i % 7, R.drawable.group_buy_default_header_bg3));
                                            }
                                            break;
                                        }
                                    }
                                    //need people more setText
                                    String message;
                                    int foundIndex;
                                    // Above 1 uses the plural text, otherwise the singular.
                                    if (group.needCount > 1) {
                                        message = String.format(mActivity.getString(R.string.group_buy_participants_need_i), group.needCount);
                                        foundIndex = message.indexOf(String.valueOf(group.needCount));
                                    } else {
                                        message = String.format(mActivity.getString(R.string.group_buy_participants_need_2), group.needCount);
                                        foundIndex = message.indexOf(String.valueOf(group.needCount));
                                    }
                                    // The red span covers the count's digits: 1 for 0–9, 2 for
                                    // 10–99 and 3 for 100 and up.
                                    int length = 1;
                                    if (group.needCount >= 100) {
                                        length = 3;
                                    } else if (group.needCount >= 10) {
                                        length = 2;
                                    }
                                    SpannableStringBuilder needPeopleTv = new SpannableStringBuilder(message);
                                    // When the count is at the start or not found, the first
                                    // digits are red and the rest black. Otherwise the text before
                                    // is black, the count red and the rest black: "Only 12 left"
                                    // colours characters 5 to 7.
                                    if (foundIndex <= 0) {
                                        needPeopleTv.setSpan(new ForegroundColorSpan(Color.RED), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        needPeopleTv.setSpan(new ForegroundColorSpan(Color.BLACK), length, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else {
                                        needPeopleTv.setSpan(new ForegroundColorSpan(Color.BLACK), 0, foundIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        needPeopleTv.setSpan(new ForegroundColorSpan(Color.RED), foundIndex, foundIndex + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        needPeopleTv.setSpan(new ForegroundColorSpan(Color.BLACK), foundIndex + length, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    holder.mNeedCount.setText(needPeopleTv);

                                    // Countdown in milliseconds left until the group's end time.
                                    if (!TextUtils.isEmpty(group.endTime)) {
                                        long endtime = Long.valueOf(group.endTime) - System.currentTimeMillis();
                                        holder.mCountDownView.setCountingMillSeconds(endtime);
                                    }

                                    // The join button's tag holds the group id and the detail
                                    // button's tag the row index. The click handler casts both to
                                    // int.
                                    holder.mJoinGroupLayout.setTag(group.groupbuyId);
                                    holder.mGroupDetailLayout.setTag(Integer.valueOf(i));

                                    // Only groups with member info get a row, so a group without
                                    // members has no row while its index still counts.
                                    mGroupBuyBuyingList.addView(item);
                                }
                            }
                        }
                        mGroupBuyBuyingListLayout.setVisibility(View.VISIBLE);
                    }
                }

                break;
            // Older specification answer: it sets the flag and shows or hides the specification
            // row. Once everything is loaded it also shows the gift layout if gifts exist.
            case PRODUCT_DE_LIGHT_COMPONENTS://specifications:
                mIsSpecificationsResponse = true;

                Specifications mSpecifications = (Specifications) object;
                this.mSpecifications = mSpecifications;

                if (this.mSpecifications != null && this.mSpecifications.specificationsList != null && this.mSpecifications.specificationsList.size() > 0) {
                    mSpecificationsAdpter = new SpecificationsAdpter(mSpecifications, mActivity);
                    mSpecificationsLayout.setVisibility(View.VISIBLE);
                } else {
                    mSpecificationsLayout.setVisibility(View.GONE);
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    onAllDataLoaded();
                    if (!mIsFreeGiftEmpty) {
                        mFreeGiftLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case PRODUCT_DETAIL_ATTRIBUTE_ALL:
                // Set before the null check, so a null answer still counts as answered for the
                // loading gate.
                mIsSpecificationsResponse = true;

                mProductDetails = (ProductDetails) object;
                // A null answer returns without checking whether loading is complete.
                if (mProductDetails == null)
                    return;

                //商品规范 specification
                if (mProductDetails.specification != null && mProductDetails.specification.specificationItemList != null && mProductDetails.specification.specificationItemList.size() > 0) {
                    // Each section found is shown natively and added to the hide list in the order
                    // specifications, keyfeature, sizechart, payment. With specifications and
                    // payment only, the list is "specifications|payment".
                    mSpecificationNew = mProductDetails.specification;
                    mSpecificationsLayout.setVisibility(View.VISIBLE);
                    mDetailUrlParameter = "specifications";
                }


                //商品特点 keyfeature
                if (mProductDetails.keyfeature != null && mProductDetails.keyfeature.specificationItemList != null && mProductDetails.keyfeature.specificationItemList.size() > 0) {
                    mKeyFeature = mProductDetails.keyfeature;
                    mKeyFeatureLayout.setVisibility(View.VISIBLE);

                    if (TextUtils.isEmpty(mDetailUrlParameter)) {
                        mDetailUrlParameter = "keyfeature";
                    } else {
                        mDetailUrlParameter += "|keyfeature";
                    }
                }

                //尺码表 size chart
                if (mProductDetails.sizeChart != null && mProductDetails.sizeChart.items != null && mProductDetails.sizeChart.items.size() > 0) {
                    mSizeChart = mProductDetails.sizeChart;
                    mSizeChartLayout.setVisibility(View.VISIBLE);


                    if (TextUtils.isEmpty(mDetailUrlParameter)) {
                        mDetailUrlParameter = "sizechart";
                    } else {
                        mDetailUrlParameter += "|sizechart";
                    }
                }

                if (mProductDetails.hasPaymentInfo) {
                    mPaymentBlockDesc = mProductDetails.payment_block_desc;
                    mPaymentLayout.setVisibility(View.VISIBLE);

                    if (TextUtils.isEmpty(mDetailUrlParameter)) {
                        mDetailUrlParameter = "payment";
                    } else {
                        mDetailUrlParameter += "|payment";
                    }
                }

                // Without other info the hide list is dropped, so the description opens its plain
                // URL.
                if (!mProductDetails.hasOthersInfo) {
                    mDetailUrlParameter = null;
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    onAllDataLoaded();
                }


                break;
            // Key feature answer: stores it, shows the row when it has items and completes the
            // gate as the specification answer does.
            case PRODUCT_DETAIL_KEY_FEATURE:
                mIsKeyFeatureRponse = true;

                SpecificationNew keyFeature = (SpecificationNew) object;
                mKeyFeature = keyFeature;

                if (keyFeature != null && keyFeature.specificationItemList != null && keyFeature.specificationItemList.size() > 0) {
                    mKeyFeatureLayout.setVisibility(View.VISIBLE);
                } else {
                    mKeyFeatureLayout.setVisibility(View.GONE);
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsKeyFeatureRponse && mIsProductPhotoSuccessResponse && mIsProductDetailLoaded && mIsSpecificationsResponse) {
                    onAllDataLoaded();
                    if (!mIsFreeGiftEmpty) {
                        mFreeGiftLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Review photos are appended after the product images. If they arrive before the
            // detail answer, initFlowViewData still inserts the product images in front of them.
            case PRODUCT_PHOTOS_GET:
                mIsProductPhotoSuccessResponse = true;

                if (mProductPhotoList == null) {
                    mProductPhotoList = new ArrayList<ProductPhotoItem>();
                }
                if (object != null && object instanceof ReviewAllPhotosData) {
                    // Appended only once per load.
                    if (!mIsProductPhotoDataLoaded && object instanceof ReviewAllPhotosData) {
                        ReviewAllPhotosData reviewAllPhotosData = (ReviewAllPhotosData) object;
                        mProductPhotoList.addAll(reviewAllPhotosData.mUserReviewPhotos);

                        if (mTopImgPagerAdapter != null)
                            mTopImgPagerAdapter.notifyDataSetChanged();

                        mIsProductPhotoDataLoaded = true;
                    }
                }
                // The page counter waits for the detail answer, whose images also count toward the
                // total.
                if (mIsDetailSuccessResponse) {
                    mTopImgPageNum.setText(String.format(mActivity.getResources().getString(R.string.current_page_num), (1), mProductPhotoList.size()));
                    mTopImgFavIndexView.setVisibility(View.VISIBLE);
                    mTopImgFavIndexView.setIndexTextView(String.format(mActivity.getResources().getString(R.string.current_page_num), (1), mProductPhotoList.size()));
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    onAllDataLoaded();
                }
                break;

            // Price for the full selection; updateCustomSkuPrice falls back to product prices for
            // missing values.
            case SKU_VALIDATION:
                if (object != null) {
                    SkuValidationInfo skuValidationInfo = (SkuValidationInfo) object;
                    updateCustomSkuPrice(skuValidationInfo.price, skuValidationInfo.promotional_price, skuValidationInfo.group_buying_price);
                }
                break;

            // Updates the panel's processing time, the allowed quantity range and the shipping
            // text for the chosen combination.
            case ITEM_STOCK_PROCESS_SHIPMETN_GET:
                if (object != null) {
                    OverseaSkuItem item = (OverseaSkuItem) object;
                    mSkuContentView.updateProcessingTime(item.time);
                    mSkuContentView.setSkuMaxQty(item.stockQuantityMax);
                    mSkuContentView.setSkuMinQty(item.stockQuantityMin);
                    mSkuContentView.updateSkuText();

                    mSkuContentView.updateProcessingAndShippingTime(item);
                }
                break;

            // Winner check after the lightning countdown. 0 and 1 show a toast and re-enable the
            // buttons disabled when the countdown ended. 2 adds to cart.
            case CAMPAIGNS_LIGHTNINGSALE_ORUAPRODUCT_CHECK_GET:
                int reason = (Integer) object;
                switch (reason) {
                    case 0:
                        Toast.makeText(mActivity, getResources().getText(R.string.lightningsale_failed), Toast.LENGTH_LONG).show();
                        mSelectAttrsLayout.setClickable(true);
                        mAddCart.setClickable(true);
                        break;
                    case 1:
                        Toast.makeText(mActivity, "You already bought it.", Toast.LENGTH_LONG).show();
                        mSelectAttrsLayout.setClickable(true);
                        mAddCart.setClickable(true);
                        break;

                    case 2:
                        ShoppingCartUtil.reSetUnPreorderId(0);
                        ShopingCartAddRequest request = new ShopingCartAddRequest(this);
                        request.addRecommentID(mProductInfo.recommend_id);
                        // This call has no add type or group id, unlike doAddToCartRequest, and no
                        // loading dialog is shown.
                        request.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(), mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId());
                        request.trackAddToCart(null, mProductInfo);
                        break;
                }
                break;

            // Starts the countdown that ends in the winner check.
            case JOIN_LIGHTNING_SALE:
                JoinSuperSaleInfo joinSuperSaleInfo = (JoinSuperSaleInfo) object;
                showLightningCown(joinSuperSaleInfo);
                break;

            // Cart add succeeded: the new count is stored and broadcast, the dialog closes, and
            // the cart opens.
            case ADD_ITEM_FAVOURITES_TO_PREPAIDORDERS_FOR_TLY:
                if (object instanceof String) {
                    final String cartCount = (String) object;
                    // The count is stored and the badge broadcast sent from a new thread; the
                    // receiver updates the badge.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ShoppingCartUtil.reSetUnPreorderId(0);
                            Constants.CART_COUNT = cartCount;
                            Intent intent = new Intent("ACTION_REFRESH_CART_DATA");
                            intent.putExtra("ACTION_REFRESH_CART_DATA", cartCount + "");
                            intent.putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                        }
                    }).start();


                }

                // Closes the non-cancellable dialog from doAddToCartRequest and shows the content.
                onAllDataLoaded();
                mIsAddToCartDone = true;
                // Version 2 lightning sales open the cart at once. Otherwise the panel closes and
                // its animation listener opens the cart because of the flag set here.
                if (isLightningSale && mProductInfo.lightningSaleVersion == 2) {
                    skipToShoppingCartActivity();
                } else {
                    hidePopUpSkuView();
                }

                // Logs an add-to-cart analytics event with the item id, currency and sale price.
                Bundle parameters = new Bundle();
                parameters.putString("fb_content_type", mProductInfo.item_id);
                parameters.putString("fb_currency", mProductInfo.currency);
                Track.getSingleton().getAppEventsLogger().logEvent(
                        "fb_mobile_add_to_cart",
                        mProductInfo.sale_price,
                        parameters);

                break;
            default:
                break;
        }

    }

    /**
     * Passes a custom selection string into the panel; nothing happens before the panel exists.
     */
    public void setCustomSelectSku(String skuSelectedData){
        if(mSkuContentView != null){
            mSkuContentView.setCurrentSelectSkuData(skuSelectedData);
        }
    }

    public void setTitleBarAlphaChangeListener(OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener) {
        this.mTitleBarAlphaChangeListener = mTitleBarAlphaChangeListener;
    }

    /**
     * Moves the pager without animation, and does nothing before the pager exists.
     */
    public void setTopImgsViewflowSelection(int position){
        if (mTopImgsViewPager != null) {
            mTopImgsViewPager.setCurrentItem(position, false);
        }
    }


    /**
     * Title and message are string resource ids. The dialog is created with true and closes on OK.
     */
    public void showGroupBuyFailedReasonDialog(int title,int msg){
        View view = mInflater.inflate(R.layout.place_order_reson_dialog, null);
        TextView infoTv = (TextView)view.findViewById(R.id.info_tv);

        infoTv.setText(msg);
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setContentView(view);
        builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setTitle(title);
        builder.create(true).show();
    }


    public void showGroupBuyGuideDetailDialog(){
        // Built once; later calls show the same dialog and text.
        if (mGroupBuyGuideDialog == null){
            View dialogFrame = mInflater.inflate (R.layout.group_buy_guide_detail_dialog, null);
            TextView titleTv = (TextView)dialogFrame.findViewById(R.id.guide_title);
            titleTv.setText(R.string.group_buy_guide);
            titleTv.getPaint().setFakeBoldText(true);

            StringBuilder gustBuilder = new StringBuilder();

            String ruleStr = mContext.getString(R.string.group_buy_group_buying_is_now);
            String price = CountryExtKt.textSymbolLeftPrice(mProductInfo.group_buying_price.doubleValue(),mProductInfo.currency);
            gustBuilder.append(String.format(ruleStr,price,mProductInfo.groupbuy_member_num)).append("\n\n");
            gustBuilder.append(mContext.getString(R.string.group_buy_participation_rule)).append("\n\n 1.");
            gustBuilder.append(mContext.getString(R.string.group_buy_place_an_order)).append("\n\n 2.");
            gustBuilder.append(mContext.getString(R.string.group_buy_share_the_product)).append("\n\n 3.");
            gustBuilder.append(mContext.getString(R.string.group_buy_complete_the_group_need)).append("\n\n 4.");

            gustBuilder.append(mContext.getString(R.string.group_buy_shipment_and_delivery)).append("\n\n ");

            String tipFormat = mContext.getString(R.string.group_buy_tip_1_1);
            // 有效时间以秒计，换算成小时
            String leftSpace = String.format(tipFormat,mProductInfo.groupbuy_member_num -1,Long.valueOf(mProductInfo.groupbuy_effective_time) / (60 * 60));
            // The tip uses members minus one and effective seconds divided by 3600: 3 members and
            // 172800 s give 2 and 48.
            gustBuilder.append(leftSpace).append("\n\n ").append(mContext.getString(R.string.group_buy_tip_2));
            TextView guidText = (TextView)dialogFrame.findViewById(R.id.guide_detail);
            guidText.setText(gustBuilder.toString());

            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setContentView(dialogFrame);
            builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            mGroupBuyGuideDialog = builder.create();

        }

        mGroupBuyGuideDialog.show();

    }

    public void showLightningCown(final JoinSuperSaleInfo saleInfo){
        // Ignores repeated join answers while a countdown runs.
        if(isLightningSaleCountOn){
            return;
        }

        isLightningSaleCountOn = true;

        // A fresh dialog each run, cancellable only by the timer.
        mLightningSaleCowntDownDialog = new Dialog(getActivity(), R.style.DialogStyle);

        mLightningSaleCowntDownDialog.setCancelable(false);
        View lightningCountDownView = mInflater.inflate(R.layout.lightning_sale_countdown_layout,null);

        mLightningSaleCowntDownDialog.setContentView(lightningCountDownView);
        Window dialogWindow = mLightningSaleCowntDownDialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Half-transparent dialog covering the whole display.
        lp.alpha = 0.5f; // 透明度
        lp.width = d.getWidth(); // 宽度
        lp.height = d.getHeight(); // 高度

        dialogWindow.setAttributes(lp);
        mCountDownTimmer = (TextView)lightningCountDownView.findViewById(R.id.countdown_time);
        //同时收起skuPopupLayout界面
        hidePopUpSkuView();

        // Shown after the panel starts closing, so the panel is on its way out behind it.
        mLightningSaleCowntDownDialog.show();

        //倒数10秒钟
        CountDownTimer lightningSaleCountDownTimer = new CountDownTimer(11000,1000) {
            // An 11 s timer ticking each second; the shown seconds are the remaining milliseconds
            // divided by 1000, counting down from about 10.
            @Override
            public void onTick(long millisUntilFinished) {
                mCountDownTimmer.setText(new StringBuilder("").append(millisUntilFinished / 1000).toString());
            }

            @Override
            public void onFinish() {
                mLightningSaleCowntDownDialog.dismiss();
                isLightningSaleCountOn = false;

                // Only a non-null join answer leads to the winner check. The add triggers stay
                // unclickable until that answer re-enables them or adds to cart.
                if(saleInfo != null){
                    PromotionIsWinnerRequest promotionIsWinnerRequest = new PromotionIsWinnerRequest(ProductDetailABSlideFragment.this);
                    promotionIsWinnerRequest.get(mProductInfo.item_id,mProductInfo.lightningSaleRuleId);
                    mSelectAttrsLayout.setClickable(false);
                    mAddCart.setClickable(false);
                }

            }
        };
        lightningSaleCountDownTimer.start();

    }

    /**
     * Dialog 70% of the display wide; its OK button goes to the shared click handler.
     */
    public void showMadeToOrderDialog(){
        mMadeOrderDialog = new Dialog(getActivity(), R.style.DialogStyle);

        View madeOrderView = mInflater.inflate(R.layout.made_order_dialog,null);

        mMadeOrderDialog.setContentView(madeOrderView);
        Window dialogWindow = mMadeOrderDialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        lp.width = (int) (d.getWidth() * 0.7); // 宽度

        dialogWindow.setAttributes(lp);

        mMadeOrderDialog.show();

        madeOrderView.findViewById(R.id.ok_button).setOnClickListener(mOnclickListener);

    }

    /**
     * Writes preference-based cookies for the cookie host onto the given URL before the
     * description loads, then syncs them.
     */
    public void synCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Preference values are put into the cookies as they are, so a missing value becomes the
        // text "null".
        String pref_country = FileUtil.loadString("pref_country");
        String tokenStr = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null);
        String pref_language = FileUtil.loadString("pref_language");
        String pref_currency = FileUtil.loadString("pref_currency");

        String ci_sid = FileUtil.loadString("pref_sid");
        String pref_email = FileUtil.loadString("pref_email");

        String cokkieHost = MatchInterfaceFactory.getMatchInterface().getCookieHost();

        // Each cookie is scoped to the configured cookie domain with path "/", Secure and
        // SameSite=None.
        cookieManager.setCookie(url, "ci-language=" + pref_language + ";domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-currency=" + pref_currency + ";domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-country=" + pref_country + ";domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci_sid=" + ci_sid + ";domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-client=android;domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "case-origin=android-litb;domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "app_key=APP_KEY_PLACEHOLDER;domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "app_secret=APP_SECRET_PLACEHOLDER;domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "sessionKey=" + tokenStr + ";domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-email="+ pref_email +";domain=" + cokkieHost + ";path=/;Secure;SameSite=None");

        // The version cookie is only set when the encoded value is non-empty.
        String ex_args = AppUtil.getVersionEncode();
        if (!TextUtils.isEmpty(ex_args)) {
            cookieManager.setCookie(url, "ex_args=" + ex_args + ";domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        }

        //将服务端返回的__cust写入cookie
        List<HttpCookie> serverCookies = HttpManager.getInstance().getCookies();
        // The first "__cust" cookie whose domain is contained in the API host is copied, without a
        // domain part.
        String mDefalutHost = MatchInterfaceFactory.getMatchInterface().getApiHost();
        if (serverCookies != null && serverCookies.size() > 0) {
            for (HttpCookie cookie : serverCookies) {
                if (cookie.getName().equals("__cust") && mDefalutHost.contains(cookie.getDomain())) {
                    cookieManager.setCookie(url, "__cust=" + cookie.getValue() + ";path=/;Secure;SameSite=None");
                    break;
                }
            }
        }

        CookieSyncManager.getInstance().sync();

    }

    /**
     * Shows the validated price for the current mode. Group modes use groupBuyPrice, promoted
     * products the promotional price, others the default price.
     */
    public void updateCustomSkuPrice(double currentDefaultPrice,double currentPromotionPrice, double groupBuyPrice ){
        if(mSkuContentView != null && mProductInfo != null){
            if(mAddType > 0){
                // Values at or below 0, or NaN, fall back to the product's group price; the isNaN
                // check is needed because NaN <= 0 is false.
                if(groupBuyPrice <= 0 || Double.isNaN(groupBuyPrice)){
                    groupBuyPrice = mProductInfo.group_buying_price.doubleValue();
                }

                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency,groupBuyPrice);

            }else {

                // Promoted products fall back to sale_price when the promotional price is missing:
                // 0 gives sale_price.
                if(mProductInfo.is_promotions){

                    if(currentPromotionPrice <= 0 || Double.isNaN(currentPromotionPrice)){
                        currentPromotionPrice = mProductInfo.sale_price;
                    }

                    mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency,currentPromotionPrice);
                }else {
                    // Non-promoted products fall back to sale_price in the same way.
                    if(currentDefaultPrice <= 0 || Double.isNaN(currentDefaultPrice)){
                        currentDefaultPrice = mProductInfo.sale_price;
                    }

                    mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency,currentDefaultPrice);
                }

            }

        }
    }

    public void updateReply(int review_id, int updateReplyCount) {
        if(mReviewDataList == null){
            return;
        }
        for (BabyReview mBabyReview : mReviewDataList) {
            // The review id is compared as text without case; the first match is updated and the
            // list redrawn.
            if(mBabyReview.review_id.equalsIgnoreCase(String.valueOf(review_id))){
                mBabyReview.reply_count = updateReplyCount;
                mBabyReviewsAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    // Static accessors for members used from inner classes
    public static void invokeSkipToShoppingCart(ProductDetailABSlideFragment _this) {
        // Static forwarders for the listener fields, each calling the private method on the given
        // fragment.
        _this.skipToShoppingCartActivity();
    }

    /**
     * Forwards to favoriteRemove on the given fragment.
     */
    public static void invokeFavoriteRemove(ProductDetailABSlideFragment _this, String itemId) {
        _this.favoriteRemove(itemId);
    }

    /**
     * Forwards to setFavoriteStatus; true makes the heart receive false.
     */
    public static void invokeSetFavoriteStatus(ProductDetailABSlideFragment _this, boolean recordUA) {
        _this.setFavoriteStatus(recordUA);
    }

    /**
     * Forwards to favoriteAdd with the product used for the local record.
     */
    public static void invokeFavoriteAdd(ProductDetailABSlideFragment _this, String itemId, com.zalleren.android.model.ProductInfo productInfo) {
        _this.favoriteAdd(itemId, productInfo);
    }
}
