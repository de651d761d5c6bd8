/*
 * Drives a product detail page. Arguments supply the product id, tracking codes and an optional
 * partial ProductInfo. A header of top images, prices, promotions, SKU summary, reviews,
 * specifications and Q&A sits above a child ProductDetailNewListFragment. Network answers come
 * back through onSuccess and onFailure, dispatched on the RequestType ordinal; the item answer
 * replaces mProductInfo and starts the follow-up requests, and readiness flags decide when the
 * loading view gives way to content. A SKU drawer handles buying: mAddToCartBtnType is 2 while it
 * is closed and 1 while it is open, so the same buttons first open it and then submit.
 */
package com.zalleren.android.ui.fragment;

import app.text.PathStringHelpers;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.business.flash.ProductDetailFlashLabelLayout;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BlockNote;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.ModuleItem;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.ProductDetailBigImg;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.QAItem;
import com.zalleren.android.model.RelatedCategory;
import com.zalleren.android.model.SizeChart;
import com.zalleren.android.model.SkuValidationInfo;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.model.Specifications;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.ZeusSkuValidationRequest;
import com.zalleren.android.ui.adapter.GiftListAdapter;
import com.zalleren.android.ui.adapter.GroupBuyBuyingListAdapter;
import com.zalleren.android.ui.adapter.KeyFeatureAdpter;
import com.zalleren.android.ui.adapter.ProductBuyTogetherRecyclerAdapter;
import com.zalleren.android.ui.adapter.ProductDetailNewTopImgPagerAdapter;
import com.zalleren.android.ui.adapter.ProductNewDetailSellingPointAdapter;
import com.zalleren.android.ui.adapter.SpecificationsAdpter;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.FavoriteView;
import com.zalleren.android.ui.view.GroupBuyCountingView;
import com.zalleren.android.ui.view.GroupBuyNewCountingView;
import com.zalleren.android.ui.view.LitbRatingBar;
import com.zalleren.android.ui.view.BlockNoteDialog;
import com.zalleren.android.ui.view.ProductAddedToShoppingCartDialog;
import com.zalleren.android.ui.view.ProductDetailQAView;
import com.zalleren.android.ui.view.PromotionNewRelaytiveLayout;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.view.VerticalBannerView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.ProductDetailBubbleView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;
import com.zalleren.android.util.EndTime;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import androidx.core.view.ViewCompat;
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
import com.zalleren.android.model.FreeGift;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.PromotionInfor;
import com.zalleren.android.model.Sku;
import com.zalleren.android.ui.activity.CountrySelectActivity;
import com.zalleren.android.ui.activity.CurrencySelectFeatureBActivity;
import com.zalleren.android.ui.activity.KeyFeaturesActivity;
import com.zalleren.android.ui.activity.SpecificationActivity;
import com.zalleren.android.ui.view.AdjustImageView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ProductReferenceManager;
import support.helper.outline.common.MessageBuilder;
import java.util.HashMap;
import android.graphics.Matrix;
import android.view.animation.AlphaAnimation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalleren.android.business.webview.QAWebViewActivity;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.favorite.FavoriteAddRequest;
import com.zalleren.android.request.favorite.FavoriteRemoveRequest;
import com.zalleren.android.request.item.ItemSetEdmKeyRequest;
import com.zalleren.android.request.promotion.PromotionJoinSuperSaleRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartAddRequest;
import com.zalleren.android.ui.activity.ProductQaSubmitActivity;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ShoppingCartUtil;
import java.lang.reflect.Type;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import androidx.core.content.ContextCompat;
import com.telnedor.litbcore.utils.StringUtil;
import com.google.android.gms.appindexing.AppIndex;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.model.ProductDetailBlock;
import com.zalleren.android.model.Value;
import com.zalleren.android.util.BrowseHistory;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import android.graphics.Paint;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.zalleren.android.request.RequestType;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.animation.AnimationUtils;
import com.zalleren.android.ui.activity.ChooseBuyTogetherActivity;
import com.zalleren.android.ui.widget.CenteredImageSpan;
import android.content.IntentFilter;
import com.bumptech.glide.Glide;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.util.Constants;
import com.zalleren.android.featureAB.AbtestFeaturesGroup;
import com.zalleren.android.request.GetBoughtTogetherItemsRequest;
import com.zalleren.android.request.ProductReviewPhotoRequest;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.request.favorite.FavoriteIsMyRequest;
import com.zalleren.android.request.item.ItemBabyDetailReviewsGetResult;
import com.zalleren.android.request.item.ItemGetRequest;
import com.zalleren.android.request.item.ItemGroupBuyInfoRequest;
import com.zalleren.android.request.item.ItemKeyFeatureZeusRequest;
import com.zalleren.android.request.item.ItemQAsGetRequest;
import com.zalleren.android.request.item.ItemShippingReachableGet;
import com.zalleren.android.request.item.ItemsOverseaSkuGet;
import com.zalleren.android.request.item.ProductBrandItemQueryRequest;
import com.zalleren.android.request.item.ProductBubbleMsgZeusRequest;
import com.zalleren.android.request.item.ProductDetailsZeusRequest;
import com.zalleren.android.request.item.SupplierProductsZeusRequest;
import com.zalleren.android.request.review.UserReviewsGetRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.res.Resources;
import android.os.Message;
import android.view.Gravity;
import android.os.Build;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import android.view.InflateException;
import android.widget.Toast;
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.util.ToastUtil;
import android.graphics.Color;
import android.util.SparseArray;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.facebook.appevents.AppEventsConstants;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalleren.android.model.BabyReviewRsp;
import com.zalleren.android.model.IsMyFavorite;
import com.zalleren.android.model.JoinSuperSaleInfo;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductBuyTogetherItem;
import com.zalleren.android.model.QAResults;
import com.zalleren.android.model.ReviewAllPhotosData;
import com.zalleren.android.model.ShoppingCartAddBean;
import com.zalleren.android.model.SkuSizeChartItem;
import com.zalleren.android.ui.adapter.GroupItemAdapter;
import com.zalleren.android.ui.view.GroupBuyDetailCountingView;
import java.util.Iterator;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import com.bumptech.glide.request.target.Target;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.request.category.CategoriesPathRequest;
import com.zalleren.android.request.promotion.PromotionIsWinnerRequest;
import com.zalleren.android.ui.view.SelectableRoundedImageView;


/**
 * The fragment listens to a CustomScrollView through onScrollChanged, while the waterfall list
 * reports scrolling through mOnScrollChangeListener. Both paths compute the same title bar and
 * lightning-sale alpha values and apply the same half-speed parallax to the top images.
 */
public class ProductDetailNewWaterfallFragment extends BaseFragment implements
        CustomScrollView.OnScrollViewListener {

    /**
     * Callbacks to the host for the title bar. Both scroll handlers clamp every alpha they send to
     * the range 0 (transparent) to 1 (opaque) before calling.
     */
    public interface OnTitleBarAlphaChangeListener {
		void onAlphaChangeListener(float alphaValue);

		/**
		 * Receives the lightning-sale bar alpha. A direct jump to the top sends 1.0, and normal
		 * scrolling sends a clamped ramp that starts at a separate, lower threshold.
		 */
		void onLightningSaleListener(float alphaValue);

        /**
         * setLightingLogoStatus calls this with true only when isShowProductInfo holds and the
         * product is not group buying.
         */
        void onLightningSaleVisibleListener(boolean visible);
    }

    /**
     * These two values match the literals the fragment stores in mAddToCartBtnType: 1 while the
     * SKU drawer is open and 2 while it is closed.
     */
    public static final int ADD_TO_CART_TYPE_DONE = 1;
    public static final int ADD_TO_CART_TYPE_POP_VIEW = 2;
    /**
     * The same page size, 10, is passed as a literal in loadBabyReviews, together with page 1.
     */
    public static final int REQUEST_ITEM_REVIEWS_PAGE_SIZE = 10;
    /**
     * ChooseBuyTogetherActivity is started with this same request code (9530) when the
     * bought-together block is tapped.
     */
    public static final int RESULT_FOR_BUYTOGETHER = 9530;
    /**
     * The add-to-cart button sends a logged-out user to login with this code (9529) once a
     * lightning sale has begun.
     */
    public static final int RESULT_FOR_LIGHTNING_SALE = 9529;
    /**
     * These three outcome codes match the Integer result handled in onSuccess for the
     * lightning-sale winner check: 0 shows a failure toast, 1 reports an earlier purchase, and 2
     * goes on to the cart request.
     */
    public static final int RESULT_FOR_LIGHTNING_SALE_FAILED = 0;
    public static final int RESULT_FOR_LIGHTNING_SALE_SUCCESS = 2;
    public static final int RESULT_FOR_LIGHTNING_SALE_YOU_ALREADY_BOUGHT = 1;
    /**
     * This has the same value as REQUEST_CODE_GO_SUBMIT; onActivityResult opens the Q&A submit
     * page when a result arrives with that code.
     */
    public static final int RESULT_FOR_QA_SUBMIT = 9528;
    public static final int RESULT_FOR_REPLY = 9527;
    /**
     * The image galleries are started with request code 1, the same value as this constant.
     */
    public static final int RESULT_FOR_TOP_IMAGE_INDEX = 1;

    /**
     * Set when the bought-together request is sent and cleared when its answer arrives; taps on
     * the bought-together block are ignored while it is true.
     */
    public boolean isLoadingBuyTogether;
    public TextView mAddAlonePrice;
    public ImageView mAddCart;
    public TextView mAddGroupHint;
    public TextView mAddGroupPrice;
    public TextView mAddPayZeroHint;
    public ImageView mAddPayZeroHintBg;
    public TextView mAddToCartTv;
    public ProductAddedToShoppingCartDialog mAddedToCartSuccessfulDialog;
    public RelativeLayout mBabyDetailPriceLayout;
    public EndTime.CountdownBean mBean;
    /**
     * Holds the lightning-sale countdown built in setBuyCarStatus, which ticks the hour, minute
     * and second text views.
     */
    public EndTime.CountdownBean mBeans;
    public BlockNoteDialog mBlockNoteDialog;
    public LinearLayout mBlockViewLayout;
    public RelativeLayout mBottomFooterLayout;
    public TextView mBought;
    public RecyclerView mBoughtTogetherHorizontalList;
    public View mBoughtTogetherLayout;
    public TextView mBoughtTogetherPriceTv;
    public TextView mBoughtTogetherSaveTv;
    public TextView mBoughtTogetherSelectTv;
    public ViewStub mBoughtTogetherStub;
    public ImageView mBrandImage;
    public BrandProductItemAdapter mBrandItemAdapter;
    public LinearLayout mBrandLayout;
    public TextView mBrandName;
    public RecyclerView mBrandProductListView;
    public ProductDetailBubbleView mBubbleView;
    public TextView mBuyAlonePrice;
    public LinearLayout mBuyCarContainer;
    public ProductBuyTogetherRecyclerAdapter mBuyTogetherAdapter;
    public RelativeLayout mCarContainer;
    public TextView mCashOnDeliveryTv;
    public GoogleApiClient mClient;
    public RelativeLayout mContainer;
    public TextView mCountDownTimmer;
    public TextView mCountdownHour;
    public RelativeLayout mCountdownLayout;
    public TextView mCountdownMin;
    public TextView mCountdownSec;
    public LinearLayout mCountryCurrencySelectLl;
    public ImageView mCountryImage;
    public TextView mCountryNameTv;
    public RelativeLayout mCountrySelectRl;
    public LinearLayout mCouponNotApplicableLl;
    public TextView mCurrencyNameTv;
    public RelativeLayout mCurrencySelectRl;
    public TextView mCurrencyTitleTv;
    public CategoryPath mCurrentPath;
    public FrameLayout mDetailHeaderView;
    public LinearLayout mDetailHeaderViewForce;
    public String mEdmKey;
    public TextView mEdmPrice;
    public LinearLayout mEdmPriceView;
    public LightningCountingView mEndTimeText;
    public String mEndtimes;
    public TextView mFavCount;
    public TextView mFavorite;
    public ImageView mFavoriteHeart;
    public FavoriteView mFavoriteView;
    public boolean mFeatureABCombineSale;
    public ProductDetailFlashLabelLayout mFlashLabelLayout;
    public String mForwardCategoryId;
    public FrameLayout mFragmentContainerLayout;
    public LinearLayout mFreeDutyInsuranceLl;
    public LinearLayout mFreeGiftLayout;
    public InbuiltListView mFreeGiftList;
    public GiftListAdapter mGiftListAdapter;
    public RelativeLayout mGroupAddAloneLayout;
    public LinearLayout mGroupAddCartLayout;
    public RelativeLayout mGroupAddGroupLayout;
    public LinearLayout mGroupBuyBuyingList;
    public View mGroupBuyBuyingListLayout;
    public VerticalBannerView mGroupBuyBuyingVertical;
    /**
     * The group-buy list answer. addToCartBtnClick searches its groupList for the selected group
     * id to find the sponsor, and the group detail popup reads it by index.
     */
    public GroupBuyGroupInfo mGroupBuyGroupInfo;
    public CustomDialog mGroupBuyGuideDialog;
    public TextView mGroupBuyHint;
    public RelativeLayout mGroupBuyInfoLayout;
    public GroupBuyNewCountingView mGroupBuyNewCountingDownView;
    public TextView mGroupBuyNewDesc;
    public TextView mGroupBuyNewNormalPrice;
    public TextView mGroupBuyNewSpecialPrice;
    public TextView mGroupBuyPrice;
    public TextView mGroupCountDownDay;
    public TextView mGroupCountDownHour;
    public TextView mGroupCountDownMin;
    public TextView mGroupCountDownSec;
    public GroupBuyCountingView mGroupCountDownView;
    public TextView mGroupDetailGuide;
    public GroupBuyGuidePopupWindow mGroupDetailPopupWindow;
    public ViewStub mGroupListStubFeatureB;
    public LinearLayout mHeader;
    public LinearLayout mHeaderBottomLayout;
    public LinearLayout mHeaderMightLike;
    public ImageView mIconExpandSellingPoints;
    public ImageView mIconExpandSpecifications;
    public ImageView mIconMadeToMeasure;
    public GlideImageLoader mImageLoader;
    public LayoutInflater mInflater;
    /**
     * True between onResume and onPause. The bubble view asks for new messages only while this is
     * true; otherwise it is told to load again later.
     */
    public boolean mIsVisible;
    public SpecificationNew mKeyFeature;
    public KeyFeatureAdpter mKeyFeatureAdpter;
    public TextView mLabelAvailableColorCount;
    public RelativeLayout mLayoutAllReviews;
    public LinearLayout mLayoutAvailableColorImgs;
    public LinearLayout mLayoutBabyReviews;
    public LinearLayout mLayoutBlockNote;
    public LinearLayout mLayoutBrandProductItemList;
    public RelativeLayout mLayoutGoBrandPage;
    public LinearLayout mLayoutGroupBuyNew;
    public LinearLayout mLayoutGroupBuyNewQuestion;
    public View mLayoutIconTip;
    public LinearLayout mLayoutImages;
    public LinearLayout mLayoutProductImages;
    public LinearLayout mLayoutQAContent;
    public LinearLayout mLayoutQAView;
    public LinearLayout mLayoutReviewImages;
    public LinearLayout mLayoutSellingPoints;
    public LinearLayout mLayoutSellingPointsExpand;
    public LinearLayout mLayoutSizeChartView;
    public LinearLayout mLayoutSkuAvailableColors;
    public LinearLayout mLayoutSpecifications;
    public LinearLayout mLayoutSpecificationsDetail;
    public LinearLayout mLayoutViewMoreRatings;
    public LinearLayout mLayoutWriteFirstReview;
    public Dialog mLightningSaleCowntDownDialog;
    public TextView mLimitTv;
    public ProductDetailNewListFragment mListView;
    public LoadingInfoView mLoadingInfoView;
    public TextView mName;
    public RelativeLayout mNormalAddCartLayout;
    public TextView mNumHint;
    public TextView mNumOfBought;
    public TextView mNumOfRemain;
    public OnlyMessagePopupWindow mOnlyMsgPopupWindow;
    public TextView mOriginalPrice;
    public TextView mOriginalPriceOff;
    public RelativeLayout mPayZeroGuide;
    public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;
    public String mPaymentBlockDesc;
    public RelativeLayout mPresaleRl;
    public TextView mPresaleShippingDateTv;
    public ImageView mProcudtMainPicIv;
    public int mProductDetailModulePadding;
    /**
     * The product-details answer: size chart, specifications, key features, coupon and reward
     * restrictions and the long product images all come from it.
     */
    public ProductDetails mProductDetails;
    public TextView mProductImagesViewAll;
    /**
     * Starts as the partial ProductInfo from the arguments, if any. It is replaced by the full
     * item answer, which keeps the earlier favorite flag and count when that count was positive.
     */
    public ProductInfo mProductInfo;
    /**
     * Items shown in the top pager: product images first, in server order, then user review photos
     * appended by the photo answer. The gallery launches copy from this list.
     */
    public ArrayList<ProductPhotoItem> mProductPhotoList;
    public PromotionNewRelaytiveLayout mPromotionRelaytiveLayout;
    public ArrayList<QAItem> mQAItems;
    public TextView mQaAskNewQuestion;
    public ProductDetailQAView mQaContentView;
    public TextView mQaViewMoreQuestions;
    public TypedArray mRandomResArray;
    public TextView mRemaining;
    public TextView mReviewContent;
    public ArrayList<BabyReview> mReviewDataList;
    public LinearLayout mReviewLayout;
    public LitbRatingBar mReviewRatingBar;
    public CircleImageView mReviewUserAvatar;
    public TextView mReviewUserName;
    public View mReviewsBottomDivider;
    public View mRootView;
    public int mScreenHeight;
    public int mScreenWidth;
    public LinearLayout mSelectAttrsLayout;
    public TextView mSelectAttrsText;
    public ProductNewDetailSellingPointAdapter mSellingPointAdapter;
    public View mSellingPointsDividerView;
    public InbuiltListView mSellingPointsListView;
    public RelativeLayout mShareBtn;
    public TextView mShareTv;
    public View mShipOneDay;
    public TextView mShipToTitleTv;
    public LinearLayout mShipping24HrsLayout;
    public LinearLayout mShippingLocalLayout;
    public SizeChart mSizeChart;
    public SkuContentNewProductView mSkuContentView;
    public Animation mSkuInAnimation;
    /**
     * The per-SKU answer with reachability, processing time and quantity limits.
     * updateItemReachable uses it, and the ProductInfo refresh re-applies it to the SKU view.
     */
    public OverseaSkuItem mSkuItem;
    public Animation mSkuOutAnimation;
    public View mSkuPopShadowView;
    /**
     * The last validated prices for the chosen SKUs. Clicks that change mAddType re-apply them
     * through updateCustomSkuPrice, so the drawer price follows the buying mode.
     */
    public SkuValidationInfo mSkuValidationInfo;
    /**
     * Created once and reused. A request still in flight is cancelled before the next one is sent,
     * so only the newest SKU combination updates the price.
     */
    public ZeusSkuValidationRequest mSkuValidationRequest;
    public TextView mSnapUp;
    public TextView mSoldAmount;
    public ImageView mSpecialIconLayout;
    public TextView mSpecialPrice;
    public SpecificationNew mSpecificationNew;
    public Specifications mSpecifications;
    public SpecificationsAdpter mSpecificationsAdpter;
    public LinearLayout mSupplierLayout;
    public LinearLayout mThirdPartyShopLayout;
    public TextView mThirdPartyShopName;
    public TextView mThirdPartySoldBy;
    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;
    public String mTopCategoryId;
    /**
     * Upper bound for the top image height: screen height minus the status bar at first, then
     * reduced by the footer height once the header has been laid out.
     */
    public int mTopImgHeight;
    public TextView mTopImgPageNum;
    public ProductDetailNewTopImgPagerAdapter mTopImgPagerAdapter;
    /**
     * Set to the screen width in initView; the top image container starts square at this size.
     */
    public int mTopImgWidth;
    public ConstraintLayout mTopImgs;
    public HorizontalViewPager mTopImgsViewPager;
    public UserReview mUserReview;
    public Action mViewAction;
    public RelativeLayout mYouLikeLayout;
    /**
     * A two-element array reused by getLocationInWindow; index 1 holds the window Y of the "you
     * might also like" layout.
     */
    public int[] mYouMightLikeLayoutLocation;
    public GroupBuyBuyingListAdapter nGroupBuyBuyingListAdapter;

    public final String FIELDS = "item_id,display_text,item_icons,cate_item_img_shape,cate_show_imgs,item_img_shape,imageUrlDto,sale_price,original_price,is_discount,currency,is_cash_on_delivery";

    /**
     * Set once a positive favorite count has been shown. After that handleProductInfo skips
     * reloading the favorite status, and the favorite answer no longer overwrites the count.
     */
    public boolean hasFavLoaded = false;
    public List<ProductPhotoItem> mProductCoverPhotoItemList = new ArrayList<>();

    /**
     * True by default. updateItemReachable recomputes it from the local and china reachability
     * flags, and it decides whether the drawer's cart button is enabled.
     */
    public boolean mReachable = true;

    /**
     * Set whenever the top-left badge is taken by a presale, pay-zero, group-buy or promotion
     * icon, so the review answer does not replace it with the insider-pick badge.
     */
    public boolean hasSpecialIcon = false;
    /**
     * True when the next cart request is a group-buy one. doAddToCartRequest then passes
     * mSelectedGroupId as well.
     */
    public boolean mAddToCartGroupBuy = false;
    /**
     * 0 means starting a new group; any other value is the id of the group being joined, read from
     * the tapped view's tag.
     */
    public int mSelectedGroupId = 0;
    /**
     * Buying mode sent with the cart request, as the click listener sets it: 0 for the normal or
     * buy-alone button, 1 for starting a group, 2 for joining a group, 3 for starting a pay-zero
     * group. Any value above 0 makes the drawer show group prices.
     */
    public int mAddType = 0;
    /**
     * Loaded from the "has_read_pay_zero_guide" preference in onCreate. While it is false, the
     * first tap on the group button shows the pay-zero guide instead of buying.
     */
    public boolean mHasReadPayZeroGuide = false;
    // 点击购物车，第一次是否弹指引
    public boolean shouldShowCart = false;
    /**
     * Copy of the group list used to build the inline rows when two or fewer groups are open.
     */
    public ArrayList<GroupBuyGroupInfo.GroupBuyGroup> mGroupsArray = new ArrayList<>();

    public String mDetailUrlParameter = null;

    /**
     * Starts empty and is replaced from the "product_id" argument in onCreate.
     */
    public String mProductID = "";
    public String mRecommendId = "";
    public String mPrmCode = "";
    public ArrayList<RelatedCategory> mRelatedCategories = new ArrayList<>();

    public ArrayList<CategoryPath> mCategoryPathList = new ArrayList<>();
    /**
     * Queue of review positions waiting for a like answer. Success and failure of the like request
     * both take the head entry and remove it.
     */
    public ArrayList<Integer> likeList = new ArrayList<>();
    /**
     * Raw map from category id to node type, where "1" opens the category tree and "2" opens a
     * product list. initView clears it.
     */
    public Map mCategoryMap = new HashMap<>();
    /**
     * Index of the page selected in the top pager; the global layout listener sizes the header
     * from this image.
     */
    public int mCurrentImagePosition = 0;
    /**
     * Block notes from the server plus local made-to-order and free-returns notes, rebuilt by
     * handleBlockNoteData and shown by BlockNoteDialog.
     */
    public ArrayList<BlockNote> mBlockNoteList = new ArrayList<>();

    public ArrayList<ModuleItem> mAddModuleList = new ArrayList<>();

    // 是否data请求成功
    public boolean mIsProductPhotoDataLoaded = false; // 是否调用了 “获取商品图片” 接口
    /**
     * The readiness flags below are checked together: content is shown once the detail, review,
     * specifications, photo, key feature and product-detail flags are all true. Photo, key feature
     * and product-detail flags start true, so only the detail, review and specifications answers
     * are awaited. mRefreshListener resets them to these same starting values.
     */
    public boolean mIsProductPhotoSuccessResponse = true; // 是否调用图片接口数据成功
    /**
     * Set by both the specifications answer and the product-details answer, and also on their
     * failures, so a failed request still lets the page leave the loading state.
     */
    public boolean mIsSpecificationsResponse = false;
    public boolean mIsKeyFeatureRponse = true; // 是否调用卖点接口数据成功
    public boolean mIsProductDetailLoaded = true; // 是否调用产品接口数据成功
    public boolean mIsReviewResponse = false; // 是否调用review接口数据成功
    public boolean mIsDetailSuccessResponse = false; // 是否调用detail基本信息接口数据成功
    public boolean mIsDetailForAppSuccessResponse = false; // 是否调用detail粗体信息接口数据成功
    public boolean mIsFreeGiftEmpty = true; // 是否调用Free Gift 的接口数据成功

    /**
     * Recomputed in setTopImgFlowView: true when the product's image shape is missing or "square".
     */
    public boolean isSquare = true;

    // 限时抢购
    public boolean isLightningSale = false;
    /**
     * Guards the lightning-sale countdown dialog so a second answer cannot open another dialog
     * while one is running; it is cleared when the countdown ends.
     */
    public boolean isLightningSaleCountOn = false;

    /**
     * 2 while the SKU drawer is closed and 1 while it is open. showPopUpWindowSkuView and
     * hidePopUpSkuView switch it.
     */
    public int mAddToCartBtnType = 2;
    /**
     * Set after a successful cart answer; when the drawer's slide-out animation ends, a true value
     * shows the added-to-cart dialog and resets the flag.
     */
    public boolean mIsAddToCartDone = false;
    public boolean mCanLoadMoreInfo = true;

    /**
     * Opens the full-screen gallery from a tapped top image. Each photo is copied into a new item
     * so the gallery gets its own list, and the gallery starts at the tapped position with request
     * code 1.
     */
    public ProductDetailNewTopImgPagerAdapter.OnGalleryItemClickListener mTopImgsItemClickListener = new ProductDetailNewTopImgPagerAdapter.OnGalleryItemClickListener() {
        @Override
        public void onItemClicked(View view, int position) {
            // mProductPhotoList is null after onDestroy, and the activity may be gone; both cases
            // skip the launch.
            if (mProductPhotoList != null && getActivity() != null) {
                ArrayList<ProductPhotoItem> productPhotoList = new ArrayList<>();
                for (int i = 0; i < mProductPhotoList.size(); i++) {
                    ProductPhotoItem tmpProductPhotoItem = new ProductPhotoItem();
                    ProductPhotoItem productPhotoItem = mProductPhotoList.get(i);
                    tmpProductPhotoItem.reviewImg.bigimage = productPhotoItem.reviewImg.bigimage;
                    // For server product images with a positive scale, the gallery URL is rebuilt
                    // as host + scale text + "/" + path. For example, host "H", scale text "S" and
                    // path "p.jpg" give "HS/p.jpg". User review photos keep their own big image.
                    if (productPhotoItem.reviewImg.image_scale > 0 && productPhotoItem.reviewImg.server_image_url != null && !productPhotoItem.isUserReviewPhoto) {
                        tmpProductPhotoItem.reviewImg.bigimage = productPhotoItem.reviewImg.server_image_host + productPhotoItem.reviewImg.image_scale_text + "/" + productPhotoItem.reviewImg.server_image_url;
                    }
                    tmpProductPhotoItem.approved = productPhotoItem.approved;
                    tmpProductPhotoItem.isVideoSnapshot = productPhotoItem.isVideoSnapshot;
                    tmpProductPhotoItem.videoUri = productPhotoItem.videoUri;
                    tmpProductPhotoItem.isUserReviewPhoto = productPhotoItem.isUserReviewPhoto;
                    tmpProductPhotoItem.customerName = productPhotoItem.customerName;
                    // The assignment inside the condition copies customerPhotoUrl. When it is a
                    // real value (not empty and not the text "null"), the mobile image is used as
                    // the big image.
                    if (!TextUtils.isEmpty(tmpProductPhotoItem.customerPhotoUrl = productPhotoItem.customerPhotoUrl) && !"null".equals(tmpProductPhotoItem.customerPhotoUrl)) {
                        tmpProductPhotoItem.reviewImg.bigimage = productPhotoItem.reviewImg.moblieimage;
                    }
                    tmpProductPhotoItem.tags_id = productPhotoItem.tags_id;
                    tmpProductPhotoItem.photo_by = productPhotoItem.photo_by;
                    productPhotoList.add(tmpProductPhotoItem);
                }
                // The extras carry the copied list, the start index and whether the product has a
                // video, which marks the first item as a video snapshot.
                Intent intent = new Intent(mContext, BabyDetailImageGalleryPhotoByActivity.class);
                intent.putExtra("product_photo_list", productPhotoList);
                intent.putExtra("product_photo_list_index", position);
                intent.putExtra("product_has_video", mProductInfo.hasVideoInfo);
                getActivity().startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.zoon_in_out, 0);
            }
        }
    };
    /**
     * -1 means "no reference yet". The pager's scroll handler records the first offset there and
     * resets it when the pager goes idle.
     */
    public float mLastX = -1;
    public float mScrollX = 0;

    /**
     * Set true only by setTopImgsViewflowSelection and false as soon as a page scroll starts, so
     * onPageSelected resizes the pager only for a programmatic jump.
     */
    public boolean mCanResize = true;

    /**
     * Opens a free gift as its own product page. A minimal ProductInfo is built from the gift's
     * string fields so the next page has a name, prices and one image before its own item answer
     * arrives.
     */
    public AdapterView.OnItemClickListener mOnGiftListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Without an adapter there is no item to read.
            BaseAdapter adapter = (BaseAdapter) parent.getAdapter();
            if (adapter == null) {
                return;
            }

            // Positions outside the adapter range are ignored.
            if (position >= 0 && position < adapter.getCount()) {
                FreeGift item = (FreeGift) adapter.getItem(position);

                if (item != null) {
                    Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
                    intent.putExtra("product_id", item.item_id);
                    ProductInfo pf = new ProductInfo();
                    pf.item_id = item.item_id;
                    pf.item_name = item.item_name;
                    pf.item_url = item.item_url;
                    // Prices and discount arrive as strings. A value that does not parse leaves
                    // that field at its default, and the exception is only printed; fields parsed
                    // before it keep their values.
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
                    // Boolean.parseBoolean gives true only for "true", ignoring case; null or any
                    // other text gives false.
                    pf.is_discount = Boolean.parseBoolean(item.is_discount);
                    pf.main_img_url = item.main_img_url;
                    ItemImg itemImg = new ItemImg();
                    itemImg.img_url = item.main_img_url;
                    ArrayList<ItemImg> imgList = new ArrayList<>();
                    imgList.add(itemImg);
                    pf.item_imgs = imgList;
                    intent.putExtra("bundle_key_productinfo", pf);
                    // Each gift click is tagged with a PRM code built from a fixed prefix and the
                    // list position.
                    intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.3.733.", position));
                    startActivity(intent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    // The tracked price is the group buying price when the product is group
                    // buying, otherwise the sale price, appended to an empty string.
                    TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Product",
                            TrackDataManager.getInstance().generateProductTrackData("Product", pf.item_id, pf.item_name, pf.mCategoryName, pf.brand_name, null, position, "Product_FreeGift", TrackDataManager.ACTION.ACTION_CLICK),
                            TrackDataManager.getInstance().generateProductLogData(pf.item_id, pf.item_name, pf.mCategoryName, pf.brand_name, null, position, (pf.is_group_buying ? pf.group_buying_price.doubleValue() : pf.sale_price) + "", TrackDataManager.ACTION.ACTION_CLICK));
                }
            }
        }
    };

    /**
     * Local broadcast receiver registered in initView for five actions. Only three are handled: a
     * cart count refresh, a Q&A refresh that reloads two questions, and a "no products" signal
     * that hides the "you might also like" layout.
     */
    public BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The cart count comes as a string extra under the same key as the action, and
            // refreshCartIcon validates it.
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
        // Retry from the error view: the readiness flags go back to their starting values, the
        // content is hidden, the progress dialog is shown, and every main request is sent again,
        // including a forced reload of the list.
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
            callLoadBabyReviews(ProductDetailNewWaterfallFragment.this);
            invokeLoadProductDetails(ProductDetailNewWaterfallFragment.this);
            callLoadQas(ProductDetailNewWaterfallFragment.this);
            invokeLoadUserProductPhotos(ProductDetailNewWaterfallFragment.this);
            // The list fragment exists once initBodyListView has run; before that there is no list
            // to reload.
            if (mListView != null) {
                mListView.loadListData(true);

            }
        }
    };
    public PLA_AbsListView.OnWaterfallScrollChangeListener mOnScrollChangeListener = new PLA_AbsListView.OnWaterfallScrollChangeListener() {
        // A direct jump to the top makes the title bar transparent, shows the lightning-sale bar
        // fully, and resets the parallax offset.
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

        // Updates the title bar only while the header (item 0) is the first visible item; once the
        // header has scrolled away, the bar is fully opaque.
        @Override
        public void onScrollChange(final PLA_AbsListView view, int firstVisibleItem,
                                   int visibleItemCount, int totalItemCount, final int visibleHeight) {
            if (firstVisibleItem < 1) {//it is when visible item is first
                // getScrollY returns minus the top of the first child, so a header pulled up by
                // 250 px gives 250.
                final int scrollY = getScrollY(view);
                //region 普通topbar变换

                float bHeight = MessageBuilder.offsetByDimension(mContext, R.dimen.dip_size_300px, mTopImgs.getHeight());

                // The start offset for the normal bar comes from two dimension resources and the
                // current top image height, combined through MessageBuilder.offsetByDimension; the
                // lightning-sale offset below is derived the same way from different resources.
                final int normal = (int) MessageBuilder.offsetByDimension(mContext, R.dimen.title_bar_height, bHeight);

                float baHeight = MessageBuilder.offsetByDimension(mContext, R.dimen.dip_size_670px, mTopImgs.getHeight());

                final int lightning = (int) MessageBuilder.offsetByDimension(mContext, R.dimen.title_bar_height, MessageBuilder.offsetByDimension(mContext, R.dimen.dip_size_140px, baHeight));
                // The alpha ramps over a distance of dip_size_300px past the threshold. For
                // example, a threshold of 200, a ramp of 300 and scrollY 350 give (350 - 200) /
                // 300 = 0.5; at scrollY 600 the result 1.33 is clamped to 1.
                if (scrollY >= normal) {
                    // When the threshold is zero or negative, height is taken as 0, so the alpha
                    // stays 0 until the else branch resets it.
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
                    // Same ramp as the normal bar, with the lightning-sale threshold.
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
                    // The top images move down by half the scroll distance, so a 400 px scroll
                    // shifts them 200 px and they appear to scroll at half speed.
                    ViewCompat.setTranslationY(mTopImgs, scrollY * 0.5f);
                }

            } else {
                // The header is no longer first, so the bar is forced opaque; the lightning-sale
                // alpha keeps its last value.
                if (mTitleBarAlphaChangeListener != null) {
                    mTitleBarAlphaChangeListener.onAlphaChangeListener(1.0f);
                }
            }
        }

        @Override
        public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
        }
    };

    /**
     * Runs on the first layout of the header only: it reduces mTopImgHeight by the footer height,
     * sizes the top image block for the current image, and then removes itself.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            RelativeLayout footer = (RelativeLayout) mRootView.findViewById(R.id.footer);
            // This subtraction must happen once; removing the listener at the end keeps later
            // layouts from shrinking the limit again.
            mTopImgHeight -= footer.getHeight();

            // Before the adapter exists there is no image view, so imgHeight stays 0 and the block
            // falls back to the full limit.
            AdjustImageView adjustImageView = mTopImgPagerAdapter != null ? mTopImgPagerAdapter.getTopImageViewByIndex(mCurrentImagePosition) : null;
            int imgHeight = 0;
            if (adjustImageView != null) {
                float imgElongation = adjustImageView.getScale();
                // Scale precedence: the product's own image_scale, then the first item image's
                // scale, then the scale the view measured.
                if (mProductInfo.image_scale > 0) {
                    imgElongation = mProductInfo.image_scale;
                } else if (mProductInfo.item_imgs != null && mProductInfo.item_imgs.size() > 0 && mProductInfo.item_imgs.get(0).image_scale > 0) {
                    imgElongation = mProductInfo.item_imgs.get(0).image_scale;
                }
                // Height is the scale times the screen width, for example 1.335 × 1080 = 1441 px.
                imgHeight = (int) (imgElongation * mScreenWidth);
            }
            // set mTopImgs height
            ViewGroup.LayoutParams layoutParams = mTopImgs.getLayoutParams();
            // A height of zero or less, or one above the limit, is replaced by the limit.
            if (imgHeight > mTopImgHeight || imgHeight <= 0) {
                imgHeight = mTopImgHeight;
            }
            layoutParams.height = imgHeight;
            mTopImgs.setLayoutParams(layoutParams);

            ViewTreeObserver obs = mRootView.getViewTreeObserver();

            // Removing through the root's observer works only while that observer is alive;
            // otherwise the listener stays registered.
            if (obs.isAlive()) {
                obs.removeOnGlobalLayoutListener(this);
            }
        }
    };

    /**
     * Set by handleProductInfo when any SKU value has an image position above 0. Then the first
     * row holding such a value becomes mColorSkuIndex and the "no image" tip may be shown.
     */
    public boolean mCanShowNoImgTip = false;

    public int mColorSkuIndex = 0;
    /**
     * Maps "skuName_skuId" to the chosen value name; mSkuSelectedNameKeyList keeps the order in
     * which rows were first chosen. Both are passed to the drawer's summary.
     */
    public Map<String, String> mSkuSelectNameValueMap = new HashMap<>();
    public List<String> mSkuSelectedNameKeyList = new ArrayList<>();

    /**
     * Reacts to taps in the SKU drawer's value grids: it updates the thumbnail, the selection maps
     * and the price, opens the custom SKU page for the extra cell, and in open-drawer mode
     * rechecks stock.
     */
    public SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener = new SkuContentAbsView.IWrapViewItemClickListener() {
        // id is the SKU row index, used both in the drawer's selected list and in
        // mProductInfo.skus. position is the value index within that row, and position equal to
        // values.size() means the extra custom-entry cell.
        @Override
        public void onWrapViewItemClick(AdapterView<?> parent, View view, int position, long id) {


            // Taps arriving before the drawer is bound are ignored.
            if (mSkuContentView == null)
                return;

            ArrayList<SkuContentAbsView.SelectSku> selectSkus = mSkuContentView.getSelectedSku();
            // Both lookups assume id is a valid row index for the selected list and for
            // mProductInfo.skus.
            SkuContentAbsView.SelectSku select = selectSkus.get((int) id);
            Sku sku = mProductInfo.skus.get((int) id);

            // A preset value was tapped, so the thumbnail is looked for.
            if (sku != null && sku.values != null && position < sku.values.size()) {
                // image_position links the value to a small image with the same postion field; 0
                // or less means the value has no image.
                int postion = sku.values.get(position).image_position;
                if (postion > 0) {
                    ArrayList<ItemImg> itemImgSmall = mProductInfo.item_imgs_small;
                    if (itemImgSmall != null && itemImgSmall.size() > 0) {
                        String url = "";
                        for (ItemImg itemImg : itemImgSmall) {
                            // The first small image with the matching position sets the thumbnail
                            // (rebuilt from host, scale text and path when all three exist), marks
                            // the color index, hides the tip and ends the loop.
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
                                // Images before the match show the "no image" tip with the list
                                // rectangle image; a later match in the same loop overwrites that
                                // and dismisses the tip.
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
                    // A value without an image shows the tip only when it belongs to the row that
                    // has images, so other rows such as sizes do not change the thumbnail.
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

                // Picking a preset value clears any custom text typed earlier for this row.
                select.customSku = null;
            }

            // The custom cell hands its data to SkuCustomActivity through static fields and opens
            // it with request code 125; setCustomSelectSku later applies the result.
            if (sku != null && sku.values != null && position == sku.values.size()) {
                mSkuContentView.setCurrentSelectSku(select);
                SkuCustomActivity.CustomeSku = sku;
                SkuCustomActivity.mCustomString = select.customSku;
                Intent intent = new Intent(mContext, SkuCustomActivity.class);
                SkuCustomActivity.mPinf = mProductInfo;
                // The first selected row with the same SKU id and no custom text loses its value
                // id, so the custom entry replaces the preset choice.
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

                // Without an activity nothing is launched, but the method still returns, skipping
                // the price update.
                if (getActivity() != null) {
                    getActivity().startActivityForResult(intent, 125);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                return;
            } else if (sku != null) {
                String skuValue;
                if (sku.values != null && position < sku.values.size()) {
                    select.valueId = sku.values.get(position).value_id;
                    checkSkuValidationAndPrice();
                    skuValue = sku.values.get(position).name;
                } else {
                    skuValue = "";
                }

                // Rows with child SKUs report the size pick by "name_id" key to the drawer.
                if (sku.child != null && sku.child.size() > 0) {
                    mSkuContentView.skuSizeSelected(sku.name + "_" + sku.sku_id);
                }

                // 构建show在商品页的sku图片位置
                String key = sku.name + "_" + sku.sku_id;
                // A key is added once, so re-picking a row keeps its first position in the
                // summary.
                if (!mSkuSelectedNameKeyList.contains(key)) {
                    mSkuSelectedNameKeyList.add(key);
                }

                // The map keeps only the latest value per row; position past the values leaves an
                // empty name.
                mSkuSelectNameValueMap.put(key, skuValue);
            }

            // sku弹窗副本设置
            mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
            // 已选中sku价格
            if (!TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                // While the drawer is open, each change rechecks stock: an unavailable combination
                // turns the buttons into a disabled "Out of stock" state and returns early; an
                // available one asks for the processing time and re-enables the buttons.
                if (mAddToCartBtnType == 1) {
                    String selectedSkuValue = mSkuContentView.getSelectSkuValue();
                    // For "distribute" items the combination is unavailable when it is listed in
                    // distribute_unavailble_skus; a null list means nothing is blocked.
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

                            return;
                        } else {
                            // Processing time is requested for the new SKU value only after the
                            // stock check passes.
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
                        // For "stock" items the combination must be a key of the available SKU
                        // map; a null map skips the check.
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
                // With nothing selected the drawer shows the processing time for the no-selection
                // case, using the current reachability.
                if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                    mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
                }
            }
        }

        // Undoes a value tap: clears that row's value id, removes its key from the summary maps,
        // and rechecks stock and processing time the same way as a selection.
        @Override
        public void onWrapViewItemCancelClick(AdapterView<?> parent, View view, int position, long id) {
            if (mSkuContentView == null) {
                return;
            }

            ArrayList<SkuContentAbsView.SelectSku> selectSkus = mSkuContentView.getSelectedSku();
            SkuContentAbsView.SelectSku select = selectSkus.get((int) id); // id是产品列表的index
            select.valueId = null; // 清除valueId
            // Row lookup by the same index convention as in onWrapViewItemClick.
            Sku sku = mProductInfo.skus.get((int) id);

            // Cancelling the custom cell still opens the custom SKU page with the same static
            // hand-over and request code 125.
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
                // Both removals are guarded, so cancelling a row that was never chosen leaves the
                // maps unchanged.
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
                // Stock is rechecked only while the drawer is open, as in the selection path.
                if (mAddToCartBtnType == 1) {

                    String selectedSku = mSkuContentView.getSelectSkuValue();
                    if ("distribute".equals(mProductInfo.sales_type)) {
                        if (null != mProductInfo.distribute_unavailble_skus && mProductInfo.distribute_unavailble_skus.contains(selectedSku)) {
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
                        if (skuStockMap != null && !skuStockMap.containsKey(selectedSku)) {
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
    /**
     * True from hidePopUpSkuView until the slide-out animation ends; taps on the shadow are
     * ignored meanwhile, so the drawer is not closed twice.
     */
    public boolean mIsBackAnimation = false;
    /**
     * One dispatcher for most taps on the page, keyed by view id. Every branch depends on
     * mProductInfo, so taps before any product data exists are ignored.
     */
    public NoDoubleClickListener mOnclickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(final View view) {
            if(mProductInfo == null) {
                return;
            }
            
            // Views from the SKU drawer tagged with SkuContentAbsView's simple name open the
            // "learn more" page for receiving time, ahead of the id switch.
            String tag = (String) view.getTag(R.id.sku_learn_more);
            if (TextUtils.equals(SkuContentAbsView.class.getSimpleName(), tag)) {
                Intent intent = new Intent(mContext, SizeChartPopupActivity.class);
                intent.putExtra("url", SkuContentAbsView.getSkuReceivingTimeLearnMoreUrl());
                // The popup height is the drawer's top margin minus dip_size_48px, capped at 30%
                // of the screen height. For example, a 2000 px screen caps it at 600; a result of
                // 0 or less is not passed.
                int bt = mSkuContentView.getTopMargin() - getResources().getDimensionPixelSize(R.dimen.dip_size_48px);
                int maxHeight = (int) (AppUtil.getScreenHeight() * 0.3);
                bt = Math.min(bt, maxHeight);
                if (bt > 0) {
                    intent.putExtra("height", bt);
                }
                startActivity(intent);
                return;
            }

            // Ids not listed fall to the default case and do nothing.
            switch (view.getId()) {
                case R.id.description_layout:
                case R.id.product_details_layout:
                    callGoProductDetailPage(ProductDetailNewWaterfallFragment.this);
                    break;
                // 到pc端版描述页面
                case R.id.layout_sku_size_chart:

                    // The size chart popup opens only when the product details hold at least one
                    // size chart item.
                    if (mSkuContentView != null && mProductDetails != null && mProductDetails.sizeChart != null && mProductDetails.sizeChart.items != null && mProductDetails.sizeChart.items.size() > 0) {
                        Intent intent = new Intent(mContext, SizeChartPopupActivity.class);
                        // The description page is loaded with a hide parameter listing sections to
                        // leave out, so only the size chart part remains; the height rule matches
                        // the learn-more case but has no 30% cap.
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
                    // Needs both a payment description and a description URL; the hide list here
                    // keeps the payment section.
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
                    // Opens the gallery at the pager's current page. Unlike the image click
                    // listener, it passes each big image and customer photo URL unchanged.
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
                    // Country and currency pages are started from mContext, which is cast to
                    // Activity for the transition.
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
                    // While the drawer is closed, these buttons mean "buy normally": group-buy
                    // state is cleared, and if the mode was not already 0 the last validated price
                    // is re-applied at normal prices.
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
                        // Once the lightning sale has started, a logged-out user on a
                        // non-group-buy product is sent to login with request code 9529 instead of
                        // opening the drawer.
                        AppUtil.jumpLoginForResult((Activity) mContext, "fromProductDetail", 9529);
                        break;
                    }
                    // Opens the drawer when it is closed; submits the cart request when it is
                    // open.
                    addToCartBtnClick();
                    break;
                //购物车
                case R.id.buycar_container:
                    // While the drawer is open the cart icon is not active.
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
                    // The favorites broadcast is sent before the state flips, then the count and
                    // flag change at once while the server or local store is updated.
                    updateFavoriteIntent.setAction(MyFavoritesFragment.UPDATE_FAVOURITE);
                    updateFavoriteIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    mContext.sendBroadcast(updateFavoriteIntent);
                    // Toggle: a favorited item is removed and its count drops by one; otherwise it
                    // is added and the count rises by one. The heart is redrawn in both cases.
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
                    // The review page opens only when AppUtil.jumpLogin returns false.
                    if (!AppUtil.jumpLogin(getActivity(), "fromReviews")) {
                        Intent writeReviewIntent = new Intent(mContext, WriteReviewActivityV2.class);
                        if (mUserReview == null) {
                            // Builds mUserReview from the product if the review answer has not
                            // supplied one.
                            callInitUserReview(ProductDetailNewWaterfallFragment.this);
                        }
                        writeReviewIntent.putExtra("user_review", mUserReview);
                        startActivity(writeReviewIntent);
                        if(getActivity() != null)
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                // free duty & insurance
                case R.id.free_duty_insurance_layout:
                    // One BlockNoteDialog is created lazily and reused; each tap shows the current
                    // block note list.
                    if (mBlockNoteDialog == null) {
                        mBlockNoteDialog = new BlockNoteDialog(mContext);
                    }
                    mBlockNoteDialog.show(mBlockNoteList);
                    break;
                // baby review
                case R.id.layout_baby_reviews:

                    Intent reviewDetailIntent = new Intent(mContext, ReviewDetailAndWaterFallActivityV2.class);
                    // Opens the first review. This layout is made visible only when the review
                    // list is non-empty.
                    reviewDetailIntent.putExtra("review_id", mReviewDataList.get(0).review_id);
                    reviewDetailIntent.putExtra("product_id", mProductID);

                    mContext.startActivity(reviewDetailIntent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                // view more ratings
                case R.id.layout_view_more_ratings:
                    // A fresh UserReview carries the product's id, page URL, display text, first
                    // small image and formatted sale price to the reviews page.
                    Intent babyReviewIntent = new Intent(mContext, BabyReviewActivityV2.class);

                    UserReview userReview = new UserReview();
                    userReview.pid = mProductID;
                    userReview.item_url_pc = mProductInfo.item_url_pc;
                    userReview.productDetail = mProductInfo.display_text;
                    if (null != mProductInfo.item_imgs_small && mProductInfo.item_imgs_small.size() > 0) {
                        userReview.productImgUrl = mProductInfo.item_imgs_small.get(0).img_url;
                    }
                    userReview.productPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);

                    babyReviewIntent.putExtra("product_name", mProductInfo.products_url);
                    babyReviewIntent.putExtra("user_review", userReview);
                    startActivity(babyReviewIntent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                // qa (customer qa list)
                case R.id.qa_view_more_questions:
                    callGoToQaPages(ProductDetailNewWaterfallFragment.this);
                    break;
                case R.id.qa_ask_new_question:
                    // The Q&A submit page opens only when no login redirect happened; after login,
                    // onActivityResult with code 9528 opens it.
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
                    Intent specificationIntent = new Intent(mContext, SpecificationActivity.class);
                    Bundle specificationBundle = new Bundle();
                    // The category comes from the current category path when it has an id,
                    // otherwise from the product's cid; with neither, the break leaves the case
                    // without opening anything.
                    if (mCurrentPath != null && !TextUtils.isEmpty(mCurrentPath.categories_id)) {
                        specificationIntent.putExtra("categories_id", mCurrentPath.categories_id);
                        specificationIntent.putExtra("categories_name", mCurrentPath.categories_name);
                    } else {
                        if (TextUtils.isEmpty(mProductInfo.cid))
                            break;
                        specificationIntent.putExtra("categories_id", mProductInfo.cid);
                        specificationIntent.putExtra("categories_name", "");
                    }

                    specificationIntent.putExtra("product_name", mProductInfo.products_url);
                    specificationIntent.putExtra("product_id", mProductInfo.item_id);
                    specificationBundle.putSerializable("items", mSpecificationNew);
                    specificationIntent.putExtras(specificationBundle);
                    startActivity(specificationIntent);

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
                    Intent supplierIntent = new Intent(mContext, SupplierProductsActivity.class);
                    supplierIntent.putExtra("type", 2);
                    supplierIntent.putExtra("top_category_id", mTopCategoryId);
                    supplierIntent.putExtra("supplier_id", mProductInfo.manufacturers_id);
                    startActivity(supplierIntent);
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
                    Intent brandIntent = new Intent(mContext, SupplierProductsActivity.class);
                    brandIntent.putExtra("type", 1);
                    brandIntent.putExtra("top_category_id", mTopCategoryId);
                    brandIntent.putExtra("brand_name", mProductInfo.brand_name);
                    brandIntent.putExtra("brand_id", mProductInfo.brand_id);
                    startActivity(brandIntent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;

                // key features
                case R.id.key_feature_layout:
                    Intent keyFeaturesIntent = new Intent(mContext, KeyFeaturesActivity.class);
                    Bundle keyFeaturesBundle = new Bundle();

                    if (mCurrentPath != null && !TextUtils.isEmpty(mCurrentPath.categories_id)) {
                        keyFeaturesIntent.putExtra("categories_id", mCurrentPath.categories_id);
                        keyFeaturesIntent.putExtra("categories_name", mCurrentPath.categories_name);
                    } else {
                        if (TextUtils.isEmpty(mProductInfo.cid))
                            break;
                        keyFeaturesIntent.putExtra("categories_id", mProductInfo.cid);
                        keyFeaturesIntent.putExtra("categories_name", "");
                    }

                    keyFeaturesIntent.putExtra("product_name", mProductInfo.products_url);
                    keyFeaturesIntent.putExtra("product_id", mProductInfo.item_id);
                    keyFeaturesBundle.putSerializable("items", mKeyFeature);
                    keyFeaturesIntent.putExtras(keyFeaturesBundle);
                    startActivity(keyFeaturesIntent);

                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }

                    JupiterLogUtil.getInstance().sendMsgJupiterLog("sellpoints/%s_%s", mProductInfo.products_url, mProductInfo.item_id, "");
                    break;

                case R.id.promotion_detail:
                    //跳到品类页面
                    PromotionInfor.Promotion promotion = (PromotionInfor.Promotion) view.getTag();
                    // A promotion's category opens the category tree when its node type is "1" and
                    // a product list when it is "2"; categories missing from mCategoryMap do
                    // nothing.
                    if (mCategoryMap != null && mCategoryMap.containsKey(promotion.category_id)) {
                        String nodeType = (String) mCategoryMap.get(promotion.category_id);
                        // A switch on a String value needs a non-null node type.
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
                                    Intent productListIntent = new Intent(mContext, com.zalleren.android.business.search.ProductListActivity.class);
                                    productListIntent.putExtra("data", productListData);
                                    startActivity(productListIntent);
                                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;

                case R.id.product_category_path_first_layout:
                    // The tag has the form "cid&name", split at the first "&". For example,
                    // "123&Dresses" gives cid "123" and title "Dresses".
                    String path = (String) view.getTag();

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
                    // The third path level opens a listing through ProductListActivity's companion
                    // helper with the tagged id.
                    ProductListActivity.Companion.openCategoryActivity(String.valueOf(third_cid), getActivity(), null);

                    break;
                case R.id.join_group_pop_up_space_container:
                    if (mGroupDetailPopupWindow != null) {
                        mGroupDetailPopupWindow.dismiss();
                    }
                    break;
                case R.id.join_group_pop_up_join_group_text:
                    // Joining from the group detail popup: after login, group-buy mode 2 uses the
                    // tagged group id, the price is re-applied, the popup closes, and the drawer
                    // opens.
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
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
                        // For pay-zero products the mode is 3. The first tap shows the guide and
                        // sets shouldShowCart, so its OK button continues to the drawer; later
                        // taps open the drawer directly.
                        if (mProductInfo.is_pay_zero) {
                            if (mAddType != 3) {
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
                    // The tag holds the group's index, which must be inside groupList before the
                    // popup opens.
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
                    // Closing the guide by its background drops the pending cart step.
                    shouldShowCart = false;
                    break;
                case R.id.okTv:
                    if (mPayZeroGuidePopupWindow != null) {
                        mPayZeroGuidePopupWindow.dismiss();
                    }
                    // OK continues to the drawer only when the guide was opened from the group
                    // button.
                    if (shouldShowCart) {
                        addToCartBtnClick();
                    }
                    shouldShowCart = false;
                    break;
                case R.id.icon_expand_specifications:
                    // The arrow shows the state being left, the flag flips, and the list is
                    // rebuilt with three or all items.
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

    /**
     * Finishes closing the drawer when its slide-out animation ends.
     */
    public Animation.AnimationListener mSkuAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The drawer and shadow are hidden only here, after the animation, and their
            // animations are cleared so later visibility changes take effect.
            mIsBackAnimation = false;
            mSkuContentView.setAnimation(null);
            mSkuContentView.setVisibility(View.GONE);
            mSkuPopShadowView.setAnimation(null);
            mSkuPopShadowView.setVisibility(View.GONE);
            // A cart success that arrived while the drawer was open is confirmed here, after the
            // drawer is gone.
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
        // The tag string maps to a flag: specifications 0, key features 1, size chart 2, payment
        // 3; other tags do nothing. A break inside a case leaves the inner switch only, so an
        // empty category id simply skips the launch.
        @Override
        public void onClick(View v) {
            Intent intent;
            Bundle bundle;
            String tag = (String) v.getTag();
            if (!TextUtils.isEmpty(tag)) {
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
                // Flags 0 and 1 repeat the category rules of the main listener; flags 2 and 3 open
                // the description page with hide lists that keep the size chart or the payment
                // section.
                switch (flag) {
                    case 0:
                        intent = new Intent(mContext, SpecificationActivity.class);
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
                        intent.putExtra("url", mProductInfo.desc_url + "?hide='madetoorder|highlight|keyfeature|specifications|video|photos|sizechart|howtomeasure|model|learnmore|faqs|restrictions'");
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

    /**
     * The largest window Y seen for the "you might also like" layout. It is reset to 0 when the
     * pager resizes, so the next layout pass measures it again.
     */
    public int mYouMightAlsoLikeScrollY = 0;

    /**
     * Tracks swipes on the top pager to animate its height between images and to update the page
     * counter.
     */
    public ViewPager.OnPageChangeListener mTopImgPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager settles, the swipe reference is cleared so the next swipe starts
            // fresh.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                mLastX = -1;
                mScrollX = 0;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Any user swipe turns off the resize in onPageSelected, because the scroll animation
            // already set the height.
            mCanResize = false;
            callViewPageScrollAlphaAnimation(ProductDetailNewWaterfallFragment.this, position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentImagePosition = position;
            //判断是否需要重绘topImage的高度
            if (mCanResize) {
                // Reached only after setTopImgsViewflowSelection: the pager is sized once for the
                // new image, and the tip and container are repositioned.
                mYouMightAlsoLikeScrollY = 0;
                int height = 0;
                AdjustImageView adjustImageView = mTopImgPagerAdapter.getTopImageViewByIndex(position);

                if (adjustImageView != null) {
                    float imgElongation = adjustImageView.getScale();

                    // Height is the image view's scale times the screen width, and stays 0 when
                    // the view does not exist yet.
                    height = (int) (imgElongation * mScreenWidth);
                }

                // Heights above mTopImgHeight are cut to that limit.
                if (height > mTopImgHeight) {
                    height = mTopImgHeight;
                }
                if (mTopImgPagerAdapter != null) {
                    // relayout高度
                    mTopImgsViewPager.setHeight(height);

                }

                //设置tips的Y
                if (mLayoutIconTip != null) {
                    // The tip sits at the bottom edge of the pager.
                    ViewCompat.setY(mLayoutIconTip, height - mLayoutIconTip.getMeasuredHeight());
                }
                if (mContainer != null) {
                    mContainer.forceLayout();
                }
                mCanResize = false;
            }
            // The counter reads from the current_page_num format with the 1-based page and the
            // total photo count.
            String format = mContext.getResources().getString(R.string.current_page_num);
            int num = position + 1;
            format = String.format(format, num, mProductPhotoList.size());
            // The large text span covers as many leading characters as the page number has digits:
            // page 7 gives 1, page 12 gives 2, page 150 gives 3. It enlarges the number when the
            // format starts with it.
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
            if (mYouLikeLayout != null) {
                // Reuses the array allocated in onCreate; index 1 is the Y position in the window.
                mYouLikeLayout.getLocationInWindow(mYouMightLikeLayoutLocation);
                if (mYouMightLikeLayoutLocation[1] > mYouMightAlsoLikeScrollY) {
                    mYouMightAlsoLikeScrollY = mYouMightLikeLayoutLocation[1];
                }
            }
        }
    };
    /**
     * Combined with mHasPaymentInfo in initProductDetailBlocks to decide hasPaymentInfo.
     */
    public boolean mLoadPaymentConfigInfosResult = false;
    /**
     * Set the first time the product detail blocks are built.
     */
    public boolean mInitProductDetailBlocks = false;
    public boolean mHasPaymentInfo;
    public ArrayList<ProductPhotoItem> mProductImageList;
    /**
     * Compressed bitmaps of the long product images keyed by their list index; showProductPhotos
     * reads keys 0 up to size - 1 in order.
     */
    public Map<Integer, Bitmap> mProductImgBitmapMap;

    /**
     * Counts finished downloads; reaching the number of product images triggers showProductPhotos.
     */
    public int mDownloadSuccessCount = 0;
    /**
     * Created in the constructor, so it posts to the looper of the thread that builds the
     * fragment; download threads use it to get back to that thread.
     */
    public Handler mProductImgHandler;
    public List<ProductDetailBigImg> mProductBigImgList;
    /**
     * False shows at most three specification lines, each on one line; true shows all of them,
     * unclamped.
     */
    public boolean mExpandSpecification;
    /**
     * Groups specification views by group title so that only the first view of each group shows
     * the title.
     */
    public Map<String, List<View>> mSpecificationViewMap;
    public List<String> mSpecificationGroupTitleList;

    /**
     * Sets up the collections and the handler before any view exists, so the callbacks can use
     * them right away.
     */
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

    /**
     * Skips any resource id that is not positive, then passes the resolved string to the String
     * overload.
     */
    private void addModuleList(String tag, int moduleNameRes, int imgRes) {
        if (moduleNameRes > 0) {
            addModuleList(tag, getResources().getString(moduleNameRes), imgRes);
        }
    }

    /**
     * Final step of a cart add from the open drawer. In order it checks the group-buy end time,
     * every SKU row, stock for the chosen combination, and the EDM price, then either joins the
     * lightning sale or sends the cart request directly.
     */
    private void addToCartDone() {
        // Both the drawer and the product must exist.
        if (mSkuContentView == null || mProductInfo == null) {
            return;
        }
        //团购过期弹框

        if (mProductInfo.is_group_buying && (Long.valueOf(mProductInfo.groupbuy_end_time) - System.currentTimeMillis() <= 0)) {
            // The end time is a millisecond timestamp string; end minus now at or below 0 means
            // expired, and the expired dialog replaces the cart add.
            showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
            return;
        }

        // Products without SKUs skip the row check.
        if (!mSkuContentView.isNoSku()) {
            ArrayList<SkuContentAbsView.SelectSku> selectSkuList = mSkuContentView.getSelectedSku();
            if (selectSkuList != null) {
                for (int i = 0; i < selectSkuList.size(); i++) {

                    SkuContentAbsView.SelectSku tempSelectSku = selectSkuList.get(i);
                    // "select" rows need a value id or custom text. Other rows are text inputs and
                    // need non-blank text. The first failing row's title is shown and nothing is
                    // sent.
                    if (tempSelectSku.skuMod.equals("select")) {
                        if (tempSelectSku.valueId == null && TextUtils.isEmpty(tempSelectSku.customSku)) {
                            // Row i of the selected list is matched to row i of the product's SKUs
                            // for the message.
                            mSkuContentView.showPopMsg(mProductInfo.skus.get(i).title);
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(tempSelectSku.editText.getText().toString().trim())) {
                            mSkuContentView.showPopMsg(mProductInfo.skus.get(i).title);
                            return;
                        }
                    }
                }
            }
        }

        // The same stock rules as in the click listener; a blocked combination stops the add.
        String selectedSkuValue = mSkuContentView.getSelectSkuValue();
        if ("distribute".equals(mProductInfo.sales_type)) {
            if (mProductInfo.distribute_unavailble_skus != null && mProductInfo.distribute_unavailble_skus.contains(selectedSkuValue)) {
                mSkuContentView.showPopMsg(mContext.getString(R.string.OutOfStock));
                return;
            }
        } else if ("stock".equals(mProductInfo.sales_type)) {
            HashMap<String, Integer> skuMap = mSkuContentView.getAvailableSkuMap();
            if (skuMap != null && !skuMap.containsKey(selectedSkuValue)) {
                mSkuContentView.showPopMsg(mContext.getString(R.string.OutOfStock));
                return;
            }
        }

        // The EDM key is sent only when the EDM price text differs from the sale price written as
        // a string. For example, "9.99" against a sale price of 9.99 gives "9.99" on both sides,
        // so nothing is sent.
        if (!TextUtils.isEmpty(mEdmKey) && !mProductInfo.edm_price.equalsIgnoreCase("" + mProductInfo.sale_price)) {
            new ItemSetEdmKeyRequest().get(mProductID, mEdmKey);
        }

        // For version 2 lightning sales on non-group-buy items the cart add waits: the join
        // request goes first, and its answer opens the countdown dialog.
        if (!mProductInfo.is_group_buying && isLightningSale && mProductInfo.lightningSaleVersion == 2) {
            PromotionJoinSuperSaleRequest joinSuperSaleRequest = new PromotionJoinSuperSaleRequest(this);
            joinSuperSaleRequest.get(mProductInfo.lightningSaleRuleId, mProductInfo.item_id);
        } else {
            doAddToCartRequest();
        }
    }

    /**
     * Sends the cart add with the chosen SKU value, quantity, pre-order id and buying mode;
     * joining or starting a group also sends the group id. The progress dialog cannot be cancelled
     * until an answer arrives.
     */
    private void doAddToCartRequest() {
        // The pre-order id is reset before getPreorderId is read for this request.
        ShoppingCartUtil.reSetUnPreorderId(0);
        final ShopingCartAddRequest shopingCartAddRequest = new ShopingCartAddRequest(this);
        shopingCartAddRequest.addRecommentID(mRecommendId);

        // A group id of 0 here means starting a new group.
        if (mAddToCartGroupBuy) {
            shopingCartAddRequest.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(), mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId(), mAddType, mSelectedGroupId);
        } else {
            shopingCartAddRequest.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(), mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId(), mAddType);
        }
        shopingCartAddRequest.trackAddToCart(null, mProductInfo);
        // Progress is shown after the request and its tracking are queued; the cart answer or
        // failure closes it.
        showProgressDialog();
        mProgressDialog.setCancelable(false);
    }

    /**
     * Downloads the product detail images as bitmaps, one thread per image. When the details have
     * no images, the top image URLs gathered in mProductBigImgList are used instead, and
     * mProductImageList gets one gallery item per image in the same order.
     */
    private void downloadProductDetailImagesBitmap() {
        // A null or empty list is replaced, so the completion count later compares against the
        // list actually downloaded.
        if (mProductDetails.productImageList == null || mProductDetails.productImageList.size() == 0) {
            mProductDetails.productImageList = new ArrayList<>();
            mProductDetails.productImageList.addAll(mProductBigImgList);
        }

        // The copy keeps the loop stable while index lookups run against it.
        ArrayList<ProductDetailBigImg> downloadImageList = new ArrayList<>(mProductDetails.productImageList);
        if (downloadImageList.size() > 0) {
            for (ProductDetailBigImg bitmapImg : downloadImageList) {
                String imgUrl = mImageLoader.changeDomainString(bitmapImg.image_url);
                ProductPhotoItem tmp = new ProductPhotoItem();
                tmp.isUserReviewPhoto = false;
                tmp.reviewImg.bigimage = imgUrl;
                mProductImageList.add(tmp);
                // Each runnable gets the image's index in the copy, which becomes its key in the
                // bitmap map.
                new Thread(new DownloadProductDetailImagesBitmapRunnable(downloadImageList.indexOf(bitmapImg), imgUrl)).start();
            }
        }
    }


    /**
     * Logged-in users get a server add plus a temporary local mark. Guests have the item stored
     * locally with its ProductInfo and recorded in LatestRecord under the product's category.
     */
    private void favoriteAdd(String item_id, ProductInfo productInfo) {
        if (AppUtil.isLogin(mActivity)) {
            FavoriteAddRequest favoriteAddRequest = new FavoriteAddRequest(this);
            favoriteAddRequest.addRecommendID(mRecommendId);
            favoriteAddRequest.addItem(item_id);
            LocalFavorites.getInstance().tmpAdd(item_id);
        } else {
            LatestRecord.getInstance().recordFav(mProductInfo.cid, mProductInfo.item_id);
            LocalFavorites.getInstance().add(item_id, productInfo);
        }
    }

    /**
     * Mirror of favoriteAdd: a server remove plus a temporary local unmark, or a local-only remove
     * for guests.
     */
    private void favoriteRemove(String item_id) {
        if (AppUtil.isLogin(mActivity)) {
            FavoriteRemoveRequest favoriteRemoveRequest = new FavoriteRemoveRequest(this);
            favoriteRemoveRequest.removeItem(item_id);
            LocalFavorites.getInstance().tmpRemove(item_id);
        } else {
            LatestRecord.getInstance().removeFav(mProductInfo.item_id);
            LocalFavorites.getInstance().remove(item_id);
        }
    }


    /**
     * Opens the full description page. Without a description URL nothing happens. The category
     * comes from the current path when known, else the product cid with an empty name.
     */
    private void goProductDetailPage() {
        if (TextUtils.isEmpty(mProductInfo.desc_url)) {
            return;
        }

        JupiterLogUtil.getInstance().sendMsgJupiterLog("description/%s", mProductInfo.item_id, "", "");
        Intent intent = new Intent(mActivity, WebViewCookiesBaseActivity.class);
        String url = mProductInfo.desc_url;
        intent.putExtra("is_show_title", true);
        intent.putExtra("url", url);
        intent.putExtra("title", getString(R.string.ProductDetails));
        if (mCurrentPath != null) {
            intent.putExtra("extra_category_id", mCurrentPath.categories_id);
            intent.putExtra("extra_category_name", mCurrentPath.categories_name);
        } else {
            intent.putExtra("extra_category_id", mProductInfo.cid);
            intent.putExtra("extra_category_name", "");
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_specifications_new", mSpecificationNew);

        intent.putExtras(bundle);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * The Q&A form receives the product id, name, formatted sale price and first small image
     * (empty when none).
     */
    private void goQASubmitPage() {
        String photoUrl = "";
        if (mProductInfo.item_imgs_small != null && mProductInfo.item_imgs_small.size() > 0) {
            photoUrl = mProductInfo.item_imgs_small.get(0).img_url;
        }
        String price = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);
        UserReview userReview = new UserReview();
        userReview.pid = mProductID;
        userReview.productDetail = mProductInfo.item_name;
        userReview.productPrice = price;
        userReview.productImgUrl = photoUrl;
        Intent intent = new Intent(mActivity, ProductQaSubmitActivity.class);
        JupiterLogUtil.getInstance().sendMsgJupiterLog("qa/%s/create", mProductInfo.item_id, "", "");
        intent.putExtra("item_info", userReview);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void goToQaPages() {
        String lang = FileUtil.loadString("pref_language");
        String url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + lang + "/qa/" + mProductInfo.products_url + "_p" + mProductID + ".html";
        Intent intent = new Intent(mActivity, QAWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * Synchronized so that download threads finishing together still count each download once.
     */
    private synchronized void handleAfterProductImgBitmapDownload() {
        mDownloadSuccessCount += 1;
        // Only downloads that produced a bitmap call this; when the count equals the product image
        // count, the photo list is built on the handler's thread.
        if (mDownloadSuccessCount == mProductDetails.productImageList.size()) {
            mProductImgHandler.post(new Runnable() {
                @Override
                public void run() {
                    showProductPhotos();
                }
            });
        }
    }

    /**
     * Rebuilds the block note list from three sources: the server's JSON notes, a made-to-measure
     * note, and a 30-day free returns note. It then shows or hides the notes row.
     */
    private void handleBlockNoteData() {
        // Clearing first lets this run again after the reachability answer replaces block_notes.
        mBlockNoteList.clear();
        // nothing to show: no notes from the server and no local notes apply
        if (AppUtil.isEmptyString(mProductInfo.block_notes) && !mProductInfo.is_made_to_order && (!mProductInfo.is_show_thiry_day_icon || mProductInfo.is_pay_zero)) {
            mFreeDutyInsuranceLl.setVisibility(View.GONE);
            return;
        }

        // Gson parses the JSON text into a list of BlockNote; a null result adds no server notes.
        Type objectType = new TypeToken<ArrayList<BlockNote>>() {
        }.getType();
        Gson gson = new Gson();
        ArrayList<BlockNote> tmpBlockNoteList = gson.fromJson(mProductInfo.block_notes, objectType);
        if (tmpBlockNoteList != null) {
            for (BlockNote tmpBlockNote : tmpBlockNoteList) {
                // Notes without a type name are dropped because the row shows only the name.
                if (!AppUtil.isEmptyString(tmpBlockNote.block_type_name)) {
                    mBlockNoteList.add(tmpBlockNote);
                }
            }
        }

        // Local notes come after the server notes.
        if (mProductInfo.is_made_to_order) {
            BlockNote tmpBlockNote = new BlockNote();
            tmpBlockNote.block_type_name = getString(R.string.Made_to_Measure);
            tmpBlockNote.block_desc = getString(R.string.this_is_a_Made_to_Order_item);
            mBlockNoteList.add(tmpBlockNote);
        }

        // Free returns are shown only when the product flags the 30-day icon and is not pay-zero.
        if (mProductInfo.is_show_thiry_day_icon && !mProductInfo.is_pay_zero){
            BlockNote tmpBlockNote = new BlockNote();
            tmpBlockNote.block_type_name = getString(R.string.thirty_day_free_returns);
            tmpBlockNote.block_desc = getString(R.string.return_policy);
            mBlockNoteList.add(tmpBlockNote);
        }

        // The row is shown and filled only when at least one note survived.
        if (mBlockNoteList.size() > 0) {
            mFreeDutyInsuranceLl.setVisibility(View.VISIBLE);
            updateBlockNotesView();
        } else {
            mFreeDutyInsuranceLl.setVisibility(View.GONE);
        }
    }

    /**
     * A zero-duration AlphaAnimation with fillAfter sets a fixed alpha on the view without
     * changing its alpha property.
     */
    private void alphaAnimationView(float alpha, View view) {
        if (view != null) {
            AlphaAnimation alphaAni = new AlphaAnimation(alpha, alpha);
            alphaAni.setDuration(0);
            alphaAni.setFillAfter(true);
            view.startAnimation(alphaAni);
        }
    }

    /**
     * Compress bitmap by scale, remember call 'recycle' manually
     */
    private Bitmap compressBitmap(float scale, Bitmap bitmap) {
        // Scales width and height by the same factor with filtering; for example, 0.5 turns a 2000
        // × 4000 bitmap into 1000 × 2000.
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // recreate the new Bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Applies a full item answer to the header: app indexing, presale row, promotions, badges,
     * price, SKUs, reviews and footer. At the end it finds the SKU row that has images. It runs
     * after mProductInfo is replaced, so every section reflects the new data.
     */
    private void handleProductInfo() {
        if (null == mProductInfo) {
            return;
        }

        if (mListView != null) {
            mListView.setProductName(mProductInfo.products_url);
        }

        // Builds an app indexing action from the item URL with its API host swapped for the site
        // host plus language, and an app deep link ending in the product id. The action is ended
        // in onStop.
        if (mProductInfo.item_url != null) {
            String language = FileUtil.loadString("pref_language");
            if (TextUtils.isEmpty(language)){
                language = "en";
            }
            String hostUrl = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language;
            // An empty language preference falls back to "en".
            String nItemUrl = mProductInfo.item_url.replace("api.shop.example", hostUrl);
            mViewAction = Action.newAction(
                    Action.TYPE_VIEW,
                    mProductInfo.item_name,
                    Uri.parse(nItemUrl),
                    Uri.parse("android-app://app.shop.example/shop/product/" + mProductID));
            AppIndex.AppIndexApi.start(mClient, mViewAction);
        }

        // The presale row appears only for presale items with a positive presell time; its icon
        // goes on the right for Arabic and on the left otherwise.
        if (mProductInfo.is_pre_sale
                && mProductInfo.presellTime > 0) {
            mPresaleRl.setVisibility(View.VISIBLE);

            int mLogoHeight = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_36px);
            int mLogoWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_20px);

            Drawable mLogo = mContext.getResources().getDrawable(R.drawable.presale_flash);
            mLogo.setBounds(0, 0, mLogoWidth, mLogoHeight);

            String mLanguage = FileUtil.loadString("pref_language");
            if (TextUtils.equals("ar", mLanguage)) {
                mSnapUp.setCompoundDrawables(null,null,mLogo,null);
            } else {
                mSnapUp.setCompoundDrawables(mLogo,null,null,null);
            }

            // The shipping date is the presell timestamp in milliseconds, formatted as
            // year-month-day in the device's default time zone.
            SimpleDateFormat presaleSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String presaleShippingDate = presaleSimpleDateFormat.format(new Date(mProductInfo.presellTime));
            if (!TextUtils.isEmpty(presaleShippingDate)) {
                mPresaleShippingDateTv.setText(presaleShippingDate);
            }

            mPresaleRl.setOnClickListener(mOnclickListener);
        } else {
            mPresaleRl.setVisibility(View.GONE);
        }

        // When the server sent promotions, a reward entry built from reward_effect_value is
        // appended unless one of type "reward_effect_value" is already present; then the first
        // three are shown.
        if (mProductInfo.promotionInfor != null && mProductInfo.promotionInfor.promotionArrayList != null
                && !mProductInfo.promotionInfor.promotionArrayList.isEmpty()) {

            boolean exist = false;

            for (int i = 0; i < mProductInfo.promotionInfor.promotionArrayList.size(); i++){
                PromotionInfor.Promotion promotion = mProductInfo.promotionInfor.promotionArrayList.get(i);
                if ("reward_effect_value".equals(promotion.promotionType)){
                    exist = true;
                    break;
                }
            }

            if (!exist){
                PromotionInfor rewardPromotion = new PromotionInfor(null,mProductInfo.reward_effect_value);
                mProductInfo.promotionInfor.promotionArrayList.addAll(rewardPromotion.promotionArrayList);
            }
            mPromotionRelaytiveLayout.setData(mProductInfo);

            mPromotionRelaytiveLayout.showFirstThree();
        } else {

            PromotionInfor promotionInfor;
            // Without server promotions a list is built locally; cash-on-delivery products with a
            // real COD value (not empty and not "null") add the COD entry beside the reward entry.
            if(mProductInfo.is_cash_on_delivery && !TextUtils.isEmpty(mProductInfo.cod_effect_velue) && !"null".equalsIgnoreCase(mProductInfo.cod_effect_velue)){
                promotionInfor = new PromotionInfor(null,mProductInfo.reward_effect_value, mProductInfo.currency, mProductInfo.cod_effect_velue);
            }else{
                promotionInfor = new PromotionInfor(null,mProductInfo.reward_effect_value);
            }

            mProductInfo.promotionInfor = promotionInfor;
            mPromotionRelaytiveLayout.setData(mProductInfo);

            mPromotionRelaytiveLayout.showFirstThree();
        }
        // The promotion block always starts collapsed after new data.
        mPromotionRelaytiveLayout.reSetDetailShown(false);

        Track.getSingleton().GAScreenTrack(40, "view_item");

        Bundle singleBundle = new Bundle();
        singleBundle.putString("item_id", mProductInfo.item_id);
        Track.getSingleton().sendFireBaseEvent("view_item", singleBundle);

        // The "feature_ab_product_detail_video" preference, true by default, can turn off video
        // for this page by clearing hasVideoInfo.
        boolean bVideoFeature = FileUtil.loadBoolean("feature_ab_product_detail_video", true);

        if (!bVideoFeature && mProductInfo != null) {
            mProductInfo.hasVideoInfo = false;
        }
        // Reachability is recomputed before the group-buy views and footer are built.
        updateItemReachable(mProductInfo, mSkuItem);
        initGroupBuyInfoView(mProductInfo.is_group_buying);
        // Group-buy items move the share button up by a negative dimension margin.
        if (mProductInfo.is_group_buying){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShareBtn.getLayoutParams();
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dip_size_minus_175px);
            mShareBtn.setLayoutParams(layoutParams);
        }
        // Badge priority: presale, then pay-zero, then group buying, then a promotion icon URL.
        // Pay-zero and group-buy badges are skipped while an EDM key is present.
        if (mProductInfo.is_pre_sale) {
            hasSpecialIcon = true;
            mSpecialIconLayout.setVisibility(View.VISIBLE);
            String currentLanguage = FileUtil.loadString("pref_language");
            // The badge resource is looked up by name with the language code appended; a missing
            // resource (id 0) falls back to the English image.
            int id = AppUtil.getResId("presale_" + currentLanguage);
            if (id > 0) {
                mSpecialIconLayout.setImageResource(id);
            }else {
                mSpecialIconLayout.setImageResource(R.drawable.presale_en);
            }
        }else if (mProductInfo.is_pay_zero && TextUtils.isEmpty(mEdmKey)) {
            hasSpecialIcon = true;
            mSpecialIconLayout.setVisibility(View.VISIBLE);
            String currentLanguage = FileUtil.loadString("pref_language");
            int id = AppUtil.getResId("payzero_" + currentLanguage);
            if (id > 0) {
                mSpecialIconLayout.setImageResource(id);
            }else {
                mSpecialIconLayout.setImageResource(R.drawable.payzero_en);
            }
        } else if (mProductInfo.is_group_buying && TextUtils.isEmpty(mEdmKey)) {
            hasSpecialIcon = true;
            mSpecialIconLayout.setVisibility(View.VISIBLE);
            String currentLanguage = FileUtil.loadString("pref_language");
            int id = AppUtil.getResId("groupbuy_" + currentLanguage);
            if (id > 0) {
                mSpecialIconLayout.setImageResource(id);
            }else {
                mSpecialIconLayout.setImageResource(R.drawable.groupbuy_en);
            }
        } else {
            String url = mProductInfo.getSpecialTopLeftIconUrl(mProductInfo.specialPromotionIconType);
            if (!StringUtil.isStringNull(url)) {
                hasSpecialIcon =true;
                mSpecialIconLayout.setVisibility(View.VISIBLE);
                mImageLoader.loadImage(url, mSpecialIconLayout);
            } else {
                mSpecialIconLayout.setVisibility(View.GONE);
            }
        }
        setLightingLogoStatus();
        // The favorite status is fetched only until a positive count has been shown once.
        if (!hasFavLoaded) {
            loadFavoriteStatus();
        }
        // SKU views are set up before price, images and reviews, so the drawer already has rows
        // when the page becomes usable.
        initSelectAttributesView();
        initSkuViewData();
        setBabyDetailInfo();
        initUserReview();

        initBottomAddCartLayout(mProductInfo.is_group_buying);

        // The view is recorded in the latest record and browse history.
        LatestRecord.getInstance().record(mProductInfo.cid, mProductInfo.item_id);
        BrowseHistory.getInstance().update(mProductID, null);


        showResultView();

        mDetailHeaderView.setVisibility(View.VISIBLE);
        mDetailHeaderViewForce.setVisibility(View.VISIBLE);

        // Finds the first SKU row with any value whose image position is above 0; that row becomes
        // mColorSkuIndex and enables the "no image" tip.
        mCanShowNoImgTip = false;
        ArrayList<Sku> skus = mProductInfo.skus;

        if (skus != null && !skus.isEmpty()){
            for (int i = 0; i < mProductInfo.skus.size(); i++){
                Sku sku = mProductInfo.skus.get(i);
                if (sku != null && sku.values != null){
                    for (int j = 0; j < sku.values.size(); j ++){
                        Value value = sku.values.get(j);
                        if (value != null && value.image_position > 0){
                            mCanShowNoImgTip = true;
                            mColorSkuIndex = i;
                            // Setting i to the size ends the outer loop after the inner break.
                            i = mProductInfo.skus.size();
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows the size chart row when the blocks include one of type "product_size_chart" and the
     * details carry size chart items.
     */
    private void handleSizeChartView() {
        if (null != mProductDetails && null != mProductDetails.mBlockList && mProductDetails.mBlockList.size() > 0) {
            for(ProductDetailBlock block:mProductDetails.mBlockList) {
                if (TextUtils.equals(block.block_type_key,"product_size_chart")){
                    handleSizeChartDefaultView();
                    break;
                }
            }
        }
    }
    /**
     * Builds the specification lines: each line has a bold title followed by comma-separated
     * values with duplicates removed, normal values before feature values, clickable underlined
     * values for narrow links, and a star icon after lines with features. Lines are grouped by
     * group title. With no items the section is hidden.
     */
    private void handleSpecificationsView() {
        if (null != mProductDetails && null != mProductDetails.specification
                && null != mProductDetails.specification.specificationItemList
                && mProductDetails.specification.specificationItemList.size() > 0) {
            mSpecificationNew = mProductDetails.specification;
            mLayoutSpecifications.setVisibility(View.VISIBLE);
            int maxSize;
            ArrayList<SpecificationNew.SpecificationNewItem> allSpecificationItems = mProductDetails.specification.specificationItemList;
            int size = allSpecificationItems.size();
            boolean foldView = false;
            // Lists longer than three items get an expand arrow; while collapsed, only three lines
            // are built and each is limited to one line.
            if (size > 3) {
                mIconExpandSpecifications.setVisibility(View.VISIBLE);
                if (!mExpandSpecification) {
                    maxSize = 3;
                    foldView = true;
                } else  {
                    maxSize = size;
                }
            }else {
                maxSize = size;
                mIconExpandSpecifications.setVisibility(View.GONE);
            }
            // Maps, titles and child views are cleared so that each toggle rebuilds from scratch.
            mSpecificationViewMap.clear();
            mSpecificationGroupTitleList.clear();
            mLayoutSpecificationsDetail.removeAllViews();


            for (int i = 0; i < maxSize; i++) {
                SpecificationNew.SpecificationNewItem item = allSpecificationItems.get(i);
                if (!mSpecificationGroupTitleList.contains(item.group_title)) {
                    mSpecificationGroupTitleList.add(item.group_title);
                }

                View view = mInflater.inflate(R.layout.item_new_product_specifications_content_view, mLayoutSpecificationsDetail, false);
                TextView specificationGroupTitle = view.findViewById(R.id.specification_group_title);
                specificationGroupTitle.setText(item.group_title);

                TextView specificationValueTxt = view.findViewById(R.id.specification_value);
                specificationValueTxt.setMovementMethod(LinkMovementMethod.getInstance());
                if (foldView) {
                    specificationValueTxt.setMaxLines(1);
                } else {
                    specificationValueTxt.setMaxLines(Integer.MAX_VALUE);
                }

                // Arabic lines are laid out right to left.
                String language = FileUtil.loadString("pref_language");
                if (TextUtils.equals("ar", language)) {
                    ViewCompat.setLayoutDirection(specificationValueTxt, ViewCompat.LAYOUT_DIRECTION_RTL);
                } else {
                    ViewCompat.setLayoutDirection(specificationValueTxt, ViewCompat.LAYOUT_DIRECTION_LTR);
                }
                // Each line starts with the values title and a space.
                StringBuilder stringBuilder = new StringBuilder(item.values_title);
                stringBuilder.append(" ");
                Set<Integer> attributeValueIds = new HashSet<>();
                List<SpecificationNew.SpecificationIntentItem> featureList = new ArrayList<>();
                List<SpecificationNew.SpecificationIntentItem> normalList = new ArrayList<>();
                List<SpecificationNew.SpecificationIntentItem> sortList = new ArrayList<>();
                boolean hasFeature = false;
                for (int k = 0; k < item.intent_items.size(); k++) {
                    SpecificationNew.SpecificationIntentItem intentItem = item.intent_items.get(k);
                    // HashSet.add returns false for an id already seen, so a repeated value id is
                    // listed once.
                    if (attributeValueIds.add(intentItem.attribute_value_id)) {
                        if (intentItem.isFeature == 1) {
                            featureList.add(intentItem);
                            hasFeature = true;
                        } else  {
                            normalList.add(intentItem);
                        }
                    }
                }
                // Normal values come first and feature values last, so the star icon sits next to
                // the feature values.
                sortList.addAll(normalList);
                sortList.addAll(featureList);

                Map<Integer, Integer> indexMap = new HashMap<>();
                // Builds the text and records each value's start through lastIndexOf, which finds
                // the copy just appended even when the title contains the same word. For example,
                // title "Color:" with Red (normal) and Blue (feature) gives "Color: Red, Blue  ",
                // Red at 7 and Blue at 12.
                for (SpecificationNew.SpecificationIntentItem intentItem : sortList) {
                    int position = sortList.indexOf(intentItem);
                    stringBuilder.append(intentItem.attribute_value);
                    if (position < (sortList.size() - 1)) {
                        //不是最后一个
                        stringBuilder.append(",");
                        stringBuilder.append(" ");
                    }
                    indexMap.put(intentItem.attribute_value_id, stringBuilder.lastIndexOf(intentItem.attribute_value));
                }
                // Two trailing spaces leave room for the icon, which replaces the last one.
                if (hasFeature) {
                    stringBuilder.append("  ");
                }

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuilder);
                // The title is found at the start of the text and styled bold in the title color.
                int groupTitlePosition = stringBuilder.indexOf(item.values_title);
                int groupTitleLength = item.values_title.length();
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), groupTitlePosition, groupTitlePosition + groupTitleLength,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.font_color)), groupTitlePosition,
                        groupTitlePosition + groupTitleLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                for (SpecificationNew.SpecificationIntentItem intentItem : sortList) {
                    String attributeValue = intentItem.attribute_value;
                    int position = indexMap.get(intentItem.attribute_value_id);
                    int len = attributeValue.length();
                    int color = (intentItem.isFeature == 1) ? R.color.titlered : R.color.cor_8;
                    // Values that carry narrow links are clickable and underlined; every value
                    // gets red for features and gray otherwise.
                    if (intentItem.isNarrow) {
                        spannableStringBuilder.setSpan(new SpecificationSpanClickListener(intentItem),
                                position, position + len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableStringBuilder.setSpan(new UnderlineSpan(), position, position + len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, color)),
                            position, position + len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                // The star replaces the last trailing character; in the example it covers index 17
                // of 18.
                if (hasFeature) {
                    Drawable featureIcon = ContextCompat.getDrawable(mContext, R.drawable.icon_product_specifications_star);
                    if (featureIcon != null) {
                        int iconSize = getResources().getDimensionPixelSize(R.dimen.dip_size_40px);
                        featureIcon.setBounds(0, 0, iconSize, iconSize);
                    }
                    ImageSpan imageSpan = new ImageSpan(featureIcon, DynamicDrawableSpan.ALIGN_BOTTOM);
                    spannableStringBuilder.setSpan(imageSpan, stringBuilder.length() - 1, stringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                specificationValueTxt.setText(spannableStringBuilder);
                List<View> views = mSpecificationViewMap.get(item.group_title);
                if (null == views) {
                    views = new ArrayList<>();
                    mSpecificationViewMap.put(item.group_title, views);
                }
                views.add(view);
            }

            // Group titles are shown only when there is more than one group, and then only on each
            // group's first line; lines are added in the order their groups were first seen.
            boolean isShowGroupTitle = mSpecificationViewMap.size() > 1;
            for (String title:mSpecificationGroupTitleList) {
                List<View> views = mSpecificationViewMap.get(title);
                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);
                    TextView tvGroupTitle = view.findViewById(R.id.specification_group_title);
                    if (isShowGroupTitle && i == 0) {
                        tvGroupTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvGroupTitle.setVisibility(View.GONE);
                    }
                    mLayoutSpecificationsDetail.addView(view);
                }
            }
        } else {
            mLayoutSpecifications.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the question titles when any exist, with a "view more" link; otherwise the "ask a
     * question" link. The section itself is always visible.
     */
    private void handleQAView() {
        mLayoutQAView.setVisibility(View.VISIBLE);
        // A null list, as set by the failure path, counts as empty.
        if (null != mQAItems && mQAItems.size() > 0) {
            mQaAskNewQuestion.setVisibility(View.GONE);
            mQaViewMoreQuestions.setVisibility(View.VISIBLE);
            mLayoutQAContent.removeAllViews();
            for (QAItem qaItem : mQAItems) {
                View view = mInflater.inflate(R.layout.item_qa_each_content, mLayoutQAContent, false);
                TextView contentTxt = view.findViewById(R.id.qa_question_content);
                contentTxt.setText(qaItem.question_text);
                mLayoutQAContent.addView(view);
            }
        } else {
            mQaAskNewQuestion.setVisibility(View.VISIBLE);
            mQaViewMoreQuestions.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the size chart row when the details hold at least one item; it never hides it.
     */
    private void handleSizeChartDefaultView() {
        if (mProductDetails.sizeChart != null && mProductDetails.sizeChart.items != null && mProductDetails.sizeChart.items.size() > 0) {
            mLayoutSizeChartView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the block layout and shows the content; used when a product passes the nudity check.
     */
    private void hideBlockView() {
        if (mBlockViewLayout != null) {
            mBlockViewLayout.setVisibility(View.GONE);
        }
        showResultView();
    }

    /**
     * Hides both the content and the loading view during a retry; the progress dialog covers the
     * gap.
     */
    private void hideContentView() {
        if (mFragmentContainerLayout != null) {
            mFragmentContainerLayout.setVisibility(View.GONE);
        }
        mLoadingInfoView.setVisibility(View.GONE);
    }

    // Static entry point so the private review loading can be triggered from outside an instance method.
    public static void callLoadBabyReviews(ProductDetailNewWaterfallFragment fragment) {
        fragment.loadBabyReviews();
    }

    /**
     * Binds the header's views and wires their clicks. It expects the header inflated by
     * initHeaderView, and also fills the country and currency labels and the selling points list.
     */
    private void initBodyListItems(View view) {
        initTopImgsViewflow(view);


        mContainer = (RelativeLayout) view.findViewById(com.ador.android.R.id.container);
        mHeaderBottomLayout = (LinearLayout) view.findViewById(R.id.baby_detail_header_bottom);
        mYouLikeLayout = (RelativeLayout) view.findViewById(R.id.you_like_layout);
        mSpecialIconLayout = (ImageView) view.findViewById(R.id.baby_detail_img_insider);
        mLayoutIconTip = view.findViewById(R.id.layout_icon_tip);
        mDetailHeaderView = (FrameLayout) view.findViewById(R.id.baby_detail_header_info);
        mDetailHeaderViewForce = (LinearLayout) view.findViewById(R.id.baby_detail_header_info_force);
        mSpecialPrice = (TextView) view.findViewById(R.id.baby_detail_price_special);
        mIconMadeToMeasure = (ImageView) view.findViewById(R.id.icon_made_to_measure);
        mShareBtn = (RelativeLayout) view.findViewById(R.id.product_share_rl);
        // The share button stays hidden until the host calls setShareOnClickListener.
        mShareBtn.setVisibility(View.GONE);
        mOriginalPrice = (TextView) view.findViewById(R.id.baby_detail_price_normal);
        mOriginalPriceOff = (TextView) view.findViewById(R.id.baby_detail_price_normal_off);
        // Setting the paint flags directly turns on strike-through and anti-aliasing for the
        // original price.
        mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mEdmPriceView = (LinearLayout)view.findViewById(R.id.edm_price_view);
        mEdmPrice = (TextView)view.findViewById(R.id.edm_price);
        mFreeDutyInsuranceLl = (LinearLayout) view.findViewById(R.id.free_duty_insurance_layout);
        mFreeDutyInsuranceLl.setOnClickListener(mOnclickListener);
        mCashOnDeliveryTv = (TextView) view.findViewById(R.id.cash_on_delivery_text);
        mShipping24HrsLayout = (LinearLayout) view.findViewById(R.id.product_ship_in_24hrs_layout);
        mSelectAttrsText = (TextView) view.findViewById(R.id.select_choosable_attr_text);
        mSelectAttrsLayout = (LinearLayout) view.findViewById(R.id.select_choosable_attr_layout);
        mSelectAttrsLayout.setOnClickListener(mOnclickListener);
        mShippingLocalLayout = (LinearLayout) view.findViewById(R.id.product_shipping_locally_layout);
        mShipOneDay = view.findViewById(R.id.shipin24view);
        mCountryCurrencySelectLl = (LinearLayout) view.findViewById(R.id.currency_country_select_ll);
        mCountrySelectRl = (RelativeLayout) view.findViewById(R.id.country_select_rl);
        mCurrencySelectRl = (RelativeLayout) view.findViewById(R.id.currency_select_rl);
        mCountryImage = (ImageView) view.findViewById(R.id.ship_to_country_image);
        mShipToTitleTv = (TextView) view.findViewById(R.id.country_select_title);
        mCurrencyTitleTv = (TextView) view.findViewById(R.id.currency_select_title);
        mCountryNameTv = (TextView) view.findViewById(R.id.ship_to_country_name);
        mCurrencyNameTv = (TextView) view.findViewById(R.id.currency_name);

        // The labels read "Ship to:" and "Currency:" from the string resources followed by a
        // colon.
        mShipToTitleTv.setText(mResources.getText(R.string.shopping_cart_ship_to).toString() + ":");
        mCountrySelectRl.setOnClickListener(mOnclickListener);
        mCurrencySelectRl.setOnClickListener(mOnclickListener);

        mCurrencyTitleTv.setText(mResources.getText(R.string.Currency).toString() + ":");
        // Country and currency come from saved preferences.
        updateCountryCurrency();
        mCountryCurrencySelectLl.setVisibility(View.VISIBLE);

        mGroupBuyInfoLayout = (RelativeLayout) view.findViewById(R.id.group_buy_info_layout);
        mGroupBuyPrice = (TextView) view.findViewById(R.id.group_buy_info_price_special);
        mPayZeroGuide = (RelativeLayout) view.findViewById(R.id.zero_buy_guide);
        mBuyAlonePrice = (TextView) view.findViewById(R.id.group_buy_info_price_normal);

        mBuyAlonePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mSoldAmount = (TextView) view.findViewById(R.id.group_buy_info_sold_amount);
        mGroupCountDownView = (GroupBuyCountingView) view.findViewById(R.id.group_buy_info_countdown);
        mGroupListStubFeatureB = (ViewStub) view.findViewById(R.id.stub_import_featureB);
        mBoughtTogetherStub = (ViewStub) view.findViewById(R.id.buy_together_stub);

        mGroupBuyNewCountingDownView = (GroupBuyNewCountingView)view.findViewById(R.id.group_buy_new_counting_down);
        mLayoutGroupBuyNew = (LinearLayout) view.findViewById(R.id.layout_group_buy_new);
        mGroupBuyNewSpecialPrice = (TextView) view.findViewById(R.id.group_buy_new_special_price);
        mGroupBuyNewNormalPrice = (TextView) view.findViewById(R.id.group_buy_new_normal_price);
        mGroupBuyNewNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mLayoutGroupBuyNewQuestion = (LinearLayout) view.findViewById(R.id.layout_group_buy_new_question);
        mGroupBuyNewDesc = (TextView) view.findViewById(R.id.group_buy_new_desc);

        //free gift
        mFreeGiftLayout = (LinearLayout) view.findViewById(R.id.free_gift_layout);
        mFreeGiftList = (InbuiltListView) view.findViewById(R.id.free_gift_list);
        TextView freeGiftLabel = (TextView) view.findViewById(R.id.free_gift);
        freeGiftLabel.setText(mResources.getString(R.string.free_gift));

        //third party shop
        mThirdPartyShopLayout = (LinearLayout) view.findViewById(R.id.product_thirdparty_shop_layout);
        mThirdPartyShopLayout.setOnClickListener(mOnclickListener);
        mThirdPartySoldBy = (TextView) view.findViewById(R.id.product_thirdparty_shop_sold_by);
        mThirdPartySoldBy.setText(mContext.getString(R.string.product_detail_sold_by) + ":");
        mThirdPartyShopName = (TextView) view.findViewById(R.id.product_thirdparty_shop_name);
        mThirdPartyShopName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //brand
        mBrandLayout = (LinearLayout) view.findViewById(R.id.product_brand_layout);
        mLayoutGoBrandPage = (RelativeLayout) view.findViewById(R.id.layout_go_product_brand_page);
        mLayoutGoBrandPage.setOnClickListener(mOnclickListener);
        mBrandName = (TextView) view.findViewById(R.id.product_brand_name);
        mBrandImage = (ImageView) view.findViewById(R.id.product_brand_image);
        mLayoutBrandProductItemList = (LinearLayout) view.findViewById(R.id.layout_brand_product_item_list);
        mBrandProductListView = (RecyclerView) view.findViewById(R.id.brand_product_list_view);
        // The brand list stays hidden until brand products arrive.
        mLayoutBrandProductItemList.setVisibility(View.GONE);

        // A horizontal RecyclerView with the inner adapter shows the brand's products.
        mBrandItemAdapter = new BrandProductItemAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mBrandProductListView.setAdapter(mBrandItemAdapter);
        mBrandProductListView.setLayoutManager(layoutManager);
        mBrandProductListView.setItemAnimator(new DefaultItemAnimator());


        //original supplier
        mSupplierLayout = (LinearLayout) view.findViewById(R.id.product_supplier_layout);
        mSupplierLayout.setOnClickListener(mOnclickListener);

        mBabyDetailPriceLayout = (RelativeLayout) view.findViewById(R.id.baby_detail_price_layout);

        //all reviews
        mLayoutAllReviews = (RelativeLayout) view.findViewById(R.id.layout_all_reviews);

        //recent reviews
        mReviewLayout = (LinearLayout) view.findViewById(R.id.recent_reviews_layout);
        mReviewUserAvatar = (CircleImageView) view.findViewById(R.id.review_user_avatar);
        mReviewUserName = (TextView) view.findViewById(R.id.review_user_name);
        mReviewRatingBar = (LitbRatingBar) view.findViewById(R.id.review_rating_bar);
        mReviewContent = (TextView) view.findViewById(R.id.review_content);
        mLayoutReviewImages = (LinearLayout) view.findViewById(R.id.layout_review_images);
        mReviewsBottomDivider = view.findViewById(R.id.reviews_bottom_divider);
        mLayoutBabyReviews = (LinearLayout) view.findViewById(R.id.layout_baby_reviews);
        mLayoutBabyReviews.setOnClickListener(mOnclickListener);
        mLayoutWriteFirstReview = (LinearLayout) view.findViewById(R.id.layout_write_first_review);
        mLayoutViewMoreRatings = (LinearLayout)view.findViewById(R.id.layout_view_more_ratings);
        mLayoutViewMoreRatings.setOnClickListener(mOnclickListener);

        mLayoutSellingPoints = (LinearLayout) view.findViewById(R.id.layout_selling_points);
        mSellingPointsListView = (InbuiltListView) view.findViewById(R.id.key_feature_list);
        mIconExpandSellingPoints = (ImageView) view.findViewById(R.id.icon_expand_selling_points);
        mSellingPointsDividerView = view.findViewById(R.id.selling_points_divider_view);
        mLayoutSellingPointsExpand = (LinearLayout) view.findViewById(R.id.layout_selling_points_expand);
        mLayoutBlockNote = (LinearLayout) view.findViewById(R.id.layout_block_note);
        initSellingPoints();

        TextView textview = (TextView) view.findViewById(R.id.recent_reviews);
        textview.setText(getString(R.string.Reviews));
        mEndTimeText = (LightningCountingView) view.findViewById(R.id.saleend);
        mName = (TextView) view.findViewById(R.id.name);
        mPresaleRl = (RelativeLayout) view.findViewById(R.id.presale_layout);
        mSnapUp = (TextView) view.findViewById(R.id.snap_up_tv);
        mPresaleShippingDateTv = (TextView) view.findViewById(R.id.presale_shipping_date);
        mPromotionRelaytiveLayout = (PromotionNewRelaytiveLayout) view.findViewById(R.id.promotion_RelaytiveLayout);
        mPromotionRelaytiveLayout.setIntentOnClickListener(mOnclickListener);

        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.description_layout);
        rl.setOnClickListener(mOnclickListener);
        mCouponNotApplicableLl = (LinearLayout) view.findViewById(R.id.coupon_reward_not_applicable_ll);
        mLimitTv = (TextView) view.findViewById(R.id.not_applicable_tv);


        // Tracks the lowest position of the "you might also like" layout; onDestroy removes this
        // listener.
        mYouLikeLayout.getViewTreeObserver().addOnGlobalLayoutListener(mYouMayLikeLayoutListener);

        mLayoutProductImages = (LinearLayout) view.findViewById(R.id.layout_product_images);
        mLayoutImages = (LinearLayout) view.findViewById(R.id.layout_images);
        mProductImagesViewAll = (TextView) view.findViewById(R.id.product_images_view_all);

        mLayoutSizeChartView = (LinearLayout) view.findViewById(R.id.layout_size_chart);
        mLayoutSizeChartView.setOnClickListener(mOnclickListener);
        // "View all" images open the same description page as the description row.
        mProductImagesViewAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ProductDetailNewWaterfallFragment.callGoProductDetailPage(ProductDetailNewWaterfallFragment.this);
            }
        });

        //{Question & Answers}
        mLayoutQAView = (LinearLayout) view.findViewById(R.id.layout_qa_view);
        mLayoutQAContent = (LinearLayout) view.findViewById(R.id.layout_qa_content);
        mQaAskNewQuestion = (TextView) view.findViewById(R.id.qa_ask_new_question);
        mQaViewMoreQuestions = (TextView) view.findViewById(R.id.qa_view_more_questions);
        mQaAskNewQuestion.setOnClickListener(mOnclickListener);
        mQaViewMoreQuestions.setOnClickListener(mOnclickListener);

        //{Specifications}
        mLayoutSpecifications = (LinearLayout) view.findViewById(R.id.layout_specifications);
        mLayoutSpecificationsDetail = (LinearLayout) view.findViewById(R.id.layout_specifications_detail);
        mIconExpandSpecifications = (ImageView) view.findViewById(R.id.icon_expand_specifications);
        mIconExpandSpecifications.setOnClickListener(mOnclickListener);

        mLayoutSkuAvailableColors = (LinearLayout) view.findViewById(R.id.layout_sku_available_colors_selection);
        mLayoutAvailableColorImgs = (LinearLayout) view.findViewById(R.id.layout_available_color_imgs);
        mLabelAvailableColorCount = (TextView) view.findViewById(R.id.available_color_count_label);

    }

    /**
     * Initialize the waterfall body view.
     */
    private void initBodyListView() {
        // The list fragment is created once; later calls keep the existing one.
        if (mListView != null)
            return;

        mListView = new ProductDetailNewListFragment();
        mListView.setDataFromBabyProductDetailPage(true);
        mListView.setListRequestType(RequestType.TYPE_ITEM_ULTIMATELY_BUY_GET);
        mListView.setProductID(mProductID);
        mListView.addScrollChangeListener(mOnScrollChangeListener);
        // The header must exist before the transaction, because initView passes mHeader to
        // initBodyListItems right after this method.
        initHeaderView();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragmentContainer, mListView);

        // Committing with state loss allowed avoids an exception if the state was already saved.
        ft.commitAllowingStateLoss();

    }


    /**
     * Init view
     */
    private void initHeaderView() {
        // Inflated without a parent and handed to the list as its header.
        mHeader = (LinearLayout) mInflater.inflate(R.layout.fragment_new_product_header, null);
        mListView.addListHeaderView(mHeader);
        ViewTreeObserver viewTreeObserver = mHeader.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            // The one-time global layout listener sizes the top images once the header has real
            // sizes.
            viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    /**
     * Shows the bought-together block. The stub is inflated once, with the main product image and
     * a horizontal list; later calls only replace the list data. The totals are then refreshed.
     */
    private void initBoughtTogether() {
        if (mBoughtTogetherLayout == null) {
            mBoughtTogetherLayout = mBoughtTogetherStub.inflate();
            mBoughtTogetherSelectTv = (TextView) mBoughtTogetherLayout.findViewById(R.id.select_tv);
            mBoughtTogetherPriceTv = (TextView) mBoughtTogetherLayout.findViewById(R.id.price_tv);
            mBoughtTogetherSaveTv = (TextView) mBoughtTogetherLayout.findViewById(R.id.save_price_tv);
            mProcudtMainPicIv = (ImageView) mBoughtTogetherLayout.findViewById(R.id.main_product_ic);
            mBoughtTogetherHorizontalList = (RecyclerView) mBoughtTogetherLayout.findViewById(R.id.bought_together_list);

            // The main product picture uses the square image from the "grid" shape set.
            String url = mProductInfo.cateShapeImgs.get("grid").getImgUrl("square");
            mImageLoader.loadImage(url, mProcudtMainPicIv);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);

            mBuyTogetherAdapter = new ProductBuyTogetherRecyclerAdapter(mActivity);
            mBoughtTogetherHorizontalList.setAdapter(mBuyTogetherAdapter);
            mBoughtTogetherHorizontalList.setLayoutManager(layoutManager);
            mBoughtTogetherHorizontalList.setItemAnimator(new DefaultItemAnimator());
            mBuyTogetherAdapter.addData(mProductInfo.buyTogetherItems);
        } else {
            // Data is swapped only if the adapter was created by the first inflation.
            if (mBuyTogetherAdapter != null) {
                mBuyTogetherAdapter.clearData();
                mBuyTogetherAdapter.addData(mProductInfo.buyTogetherItems);
            }
        }

        mBoughtTogetherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a bought-together request is in flight, so the chooser
                // never opens with stale items.
                if (isLoadingBuyTogether) {
                    return;
                }
                Intent intent = new Intent(mActivity, ChooseBuyTogetherActivity.class);
                intent.putExtra("buy_together_main_product", mProductInfo);
                if (mSkuContentView != null && mProductDetails.sizeChart != null && mProductDetails.sizeChart.items != null && mProductDetails.sizeChart.items.size() > 0) {
                    intent.putExtra("buy_together_main_product_sizechart", mProductDetails.sizeChart);
                }

                // The chooser gets the main product, plus its size chart when the drawer exists
                // and the chart has items, and returns with request code 9530.
                getActivity().startActivityForResult(intent, 9530);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);//从右往左滑入
                }

            }
        });
        // false: the list is already the product's own, so no copy is made.
        updateBuyTogetherSelect(mProductInfo.buyTogetherItems, false);

    }

    /**
     * Wires the review row clicks and lets the drawer open the group-buy guide.
     */
    private void initListener() {
        mLayoutAllReviews.setOnClickListener(mOnclickListener);
        mLayoutWriteFirstReview.setOnClickListener(mOnclickListener);

        // 通过popup的sku ui 回调发起show group buying detail dialog
        mSkuContentView.setOnShowGroupBuyDetailGuideDialogListener(new SkuContentAbsView.OnShowGroupBuyDetailGuideDialogListener() {
            @Override
            public void showGuideDialog() {
                showGroupBuyGuideDetailDialog();
            }
        });
    }

    /**
     * Loads the drawer's slide animations; only the slide-out one has a listener, which finishes
     * the close.
     */
    private void initPopUpWindowSkuView() {
        mSkuInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sku_slide_up_in);
        mSkuOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sku_slide_down_out);
        mSkuOutAnimation.setAnimationListener(mSkuAnimationListener);
        mSkuPopShadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the shadow close the drawer unless it is already closing.
                if (mIsBackAnimation) {
                    return;
                }
                hidePopUpSkuView();
            }
        });
        mSkuContentView.setWrapViewItemClickListener(mWrapViewItemClickListener);
    }

    /**
     * Rebuilds the top pager from the product's images and reports their URLs to the host
     * activity. Iterating backwards and inserting at 0 keeps server order. When the product has a
     * video, the first photo becomes its snapshot.
     */
    private void initFlowViewData() {

        // A list from a previous item answer is cleared and the adapter told before new items are
        // added.
        if (mProductPhotoList == null) {
            mProductPhotoList = new ArrayList<ProductPhotoItem>();
        } else {
            mProductPhotoList.clear();
            if (mTopImgPagerAdapter != null) {
                mTopImgPagerAdapter.notifyDataSetChanged();
            }
        }
        mProductCoverPhotoItemList.clear();


        final ArrayList<ItemImg> imgList = mProductInfo.item_imgs;
        if (imgList != null) {
            ProductPhotoItem photoItem;
            ItemImg img;

            for (int i = imgList.size() - 1; i >= 0; i--) {
                photoItem = new ProductPhotoItem();
                img = mProductInfo.item_imgs.get(i);
                photoItem.isUserReviewPhoto = false;
                photoItem.isVideoSnapshot = false;
                photoItem.reviewImg.smallimage = photoItem.reviewImg.bigimage = img.img_url;
                // Tags and "photo by" ids come from the server only after the full item answer;
                // before that they are -1.
                if (mIsDetailSuccessResponse) {
                    photoItem.tags_id = img.tags_id;
                    photoItem.photo_by = img.photo_by;
                } else {
                    photoItem.tags_id = -1;
                    photoItem.photo_by = -1;
                }
                photoItem.reviewImg.image_scale = img.image_scale;
                photoItem.reviewImg.image_scale_text = img.image_scale_text;
                photoItem.reviewImg.server_image_host = img.server_image_host;
                photoItem.reviewImg.server_image_url = img.server_image_url;
                photoItem.reviewImg.width = img.width;
                photoItem.reviewImg.height = img.height;

                mProductPhotoList.add(0, photoItem);
                mProductCoverPhotoItemList.add(0, photoItem);
            }
            if (mProductCoverPhotoItemList.size() > 0) {
                ArrayList<String> coverImagePathArrayList = new ArrayList<String>();
                // 更新商品详情顶图区域的图片
                if (mProductCoverPhotoItemList != null && mProductCoverPhotoItemList.size() > 0) {
                    coverImagePathArrayList.clear();
                    mProductBigImgList.clear();
                    for (int i = 0; i < mProductCoverPhotoItemList.size(); i++) {
                        ProductPhotoItem item = mProductCoverPhotoItemList.get(i);
                        String filePath = null;
                        // The cover URL is built from host, scale text and path when the scale is
                        // not negative and the item is the first or not a user photo; otherwise
                        // the big image is used. Empty paths are skipped.
                        if (!(item.reviewImg.image_scale < 0.0f) && (i == 0 || !item.isUserReviewPhoto)) {
                            if (item.reviewImg.server_image_url != null) {
                                StringBuilder builder = new StringBuilder().append(item.reviewImg.server_image_host).append(item.reviewImg.image_scale_text).append("/").append(item.reviewImg.server_image_url);
                                filePath = builder.toString();
                            }
                        } else {
                            filePath = item.reviewImg.bigimage;
                        }
                        if (AppUtil.isEmptyString(filePath)) {
                            continue;
                        }
                        ProductDetailBigImg bigImg = new ProductDetailBigImg();
                        bigImg.image_url = filePath;
                        mProductBigImgList.add(bigImg);
                        coverImagePathArrayList.add(filePath);
                    }
                    // The host activity is cast to ProductDetailWaterfallActivityV2 to receive the
                    // cover URLs.
                    if (coverImagePathArrayList.size() > 0) {
                        ((ProductDetailWaterfallActivityV2) mActivity).updateProductCoverImageData(coverImagePathArrayList);
                    }
                }
            }
        }

        // The video is attached to the first photo only.
        if (mProductInfo.hasVideoInfo && mProductPhotoList.size() > 0) {
            ProductPhotoItem photoItem = mProductPhotoList.get(0);
            photoItem.isVideoSnapshot = true;
            photoItem.videoUri = mProductInfo.video_url;
        }

        // The adapter is created once and keeps a reference to mProductPhotoList, so later
        // additions appear after notifyDataSetChanged.
        if (mTopImgPagerAdapter == null) {
            mTopImgPagerAdapter = new ProductDetailNewTopImgPagerAdapter(mActivity, mProductPhotoList, mTopImgsItemClickListener);
        }
        mTopImgPagerAdapter.notifyDataSetChanged();
        mTopImgsViewPager.setAdapter(mTopImgPagerAdapter);
        mTopImgsViewPager.setOnPageChangeListener(mTopImgPageChangeListener);
        // Two pages on each side stay loaded.
        mTopImgsViewPager.setOffscreenPageLimit(2);
        mTopImgsViewPager.setCurrentItem(0);

    }

    //初始化产品详情展示区域
    private synchronized void initProductDetailBlocks() {

        // Records that the blocks have been built at least once.
        mInitProductDetailBlocks = true;

        if (mAddModuleList != null) {
            mAddModuleList.clear();
        } else {
            mAddModuleList = new ArrayList<ModuleItem>();
        }

        // hasPaymentInfo is true only when mHasPaymentInfo is true and the payment config result
        // is false; for example, true and false give true, while true and true give false.
        mProductDetails.hasPaymentInfo = !(mLoadPaymentConfigInfosResult || !mHasPaymentInfo);
        // With blocks, the size chart row depends on a size chart block; without blocks it depends
        // only on the items.
        if (mProductDetails.mBlockList != null && !mProductDetails.mBlockList.isEmpty()) {
            handleSizeChartView();
        } else {
            handleSizeChartDefaultView();
        }
    }

    /**
     * Shows the footer and chooses the group-buy pair (buy alone and group) or the single cart
     * button. The pair requires group buying and no EDM key.
     */
    private void initBottomAddCartLayout(boolean isBlock) {

        mBottomFooterLayout.setVisibility(View.VISIBLE);

        // The group button shows the group price, or for pay-zero items a hint with its background
        // instead of a price.
        if (isBlock && TextUtils.isEmpty(mEdmKey)) {
            String alonePriceStr = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);
            mAddAlonePrice.setText(alonePriceStr);

            if (mProductInfo.is_pay_zero) {
                mAddGroupPrice.setVisibility(View.GONE);
                mAddGroupHint.setVisibility(View.GONE);
                mAddPayZeroHint.setVisibility(View.VISIBLE);
                mAddPayZeroHintBg.setVisibility(View.VISIBLE);
            } else {
                mAddPayZeroHint.setVisibility(View.GONE);
                mAddPayZeroHintBg.setVisibility(View.GONE);
                CountryExtKt.textSymbolLeftPrice(mAddGroupPrice, mProductInfo.currency, mProductInfo.group_buying_price);

            }
            mGroupAddCartLayout.setVisibility(View.VISIBLE);
            mNormalAddCartLayout.setVisibility(View.GONE);
        } else {
            mGroupAddCartLayout.setVisibility(View.GONE);
            mNormalAddCartLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets up the group-buy header: when group buying with no EDM key it hides the normal price,
     * shows group and original prices, a rules line with the price and member count, and a
     * countdown. Otherwise it shows the normal price layout and the buy state.
     */
    private void initGroupBuyInfoView(boolean isBlock) {

        if (isBlock && TextUtils.isEmpty(mEdmKey)) {
            // The group list is requested only after the full item answer.
            if (mIsDetailSuccessResponse) {
                loadGroupBuyingListInfo();
            }
            mBabyDetailPriceLayout.setVisibility(View.GONE);

            //group
            String oldPriceStr = null;
            String newPriceStr = CountryExtKt.textSymbolLeftPrice(mProductInfo.group_buying_price, mProductInfo.currency);
            oldPriceStr = CountryExtKt.textSymbolLeftPrice(mProductInfo.original_price, mProductInfo.currency);

            mLayoutGroupBuyNew.setVisibility(View.VISIBLE);
            mGroupBuyNewNormalPrice.setText(oldPriceStr);
            mGroupBuyNewSpecialPrice.setText(newPriceStr);

            String priceStr = CountryExtKt.textSymbolLeftPrice(mProductInfo.group_buying_price, mProductInfo.currency);
            String membsStr = String.valueOf(mProductInfo.groupbuy_member_num);
            String textGup = getString(R.string.group_buy_group_buying);
            int oldPriceColor = ContextCompat.getColor(mActivity, R.color.littlered);

            // The text starts with the placeholder "icon", later covered by an image span,
            // followed by the rules text.
            StringBuilder desc = new StringBuilder();
            desc.append("icon");
            desc.append("  ");
            desc.append(getString(R.string.group_buy_rules_title_new));


            // -1 marks a part not found, so its span is skipped.
            int textGup_s = -1, textGup_e = 0;
            int priceStr_s = -1, priceStr_e = 0;
            int membsStr_s = -1, membsStr_e = 0;

            // The bold range of the group-buying words is measured before the placeholders are
            // replaced.
            int temp = desc.indexOf(textGup);
            if (temp >= 0) {
                textGup_s = temp;
                textGup_e = textGup_s + textGup.length();
            }
            // "%1$s" is 4 characters long and is replaced by the price text. The span range then
            // covers that text, for example 4 characters for "$9.9".
            temp = desc.indexOf("%1$s");
            if (temp >= 0) {
                desc.replace(temp, temp + 4, priceStr);
                priceStr_s = temp;
                priceStr_e = priceStr_s + priceStr.length();
            }
            temp = desc.indexOf("%2$s");
            // "%2$s" is replaced by the member count, which is colored the same as the price.
            if (temp > 0) {
                desc.replace(temp, temp + 4, membsStr);
                membsStr_s = temp;
                membsStr_e = membsStr_s + membsStr.length();
            }
            SpannableString strSpan = new SpannableString(desc.toString());
            if (textGup_s >= 0) {
                strSpan.setSpan(new StyleSpan(Typeface.BOLD), textGup_s, textGup_e, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (priceStr_s >= 0) {
                strSpan.setSpan(new ForegroundColorSpan(oldPriceColor), priceStr_s, priceStr_e, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (membsStr_s >= 0) {
                strSpan.setSpan(new ForegroundColorSpan(oldPriceColor), membsStr_s, membsStr_e, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            temp = 0;
            // The image covers characters 0 to 4, the "icon" placeholder.
            strSpan.setSpan(new CenteredImageSpan(mActivity, R.drawable.icon_group_buy_desc), temp, 4, 33);
            mGroupBuyNewDesc.setText(strSpan);
            mGroupBuyInfoLayout.setVisibility(View.GONE);
            mPayZeroGuide.setVisibility(View.VISIBLE);

            mGroupBuyInfoLayout.setOnClickListener(mOnclickListener);
            mLayoutGroupBuyNewQuestion.setOnClickListener(mOnclickListener);
            // The countdown receives the milliseconds left until the group-buy end time.
            if (!AppUtil.isEmptyString(mProductInfo.groupbuy_end_time)) {
                long time = Long.valueOf(mProductInfo.groupbuy_end_time);
                time = time - System.currentTimeMillis();
                mGroupBuyNewCountingDownView.setCountingMillSeconds(time);
            }

            // Until the full item answer arrives, both group buttons are shown in light colors and
            // do not respond.
            if (!mIsDetailSuccessResponse) {
                mGroupAddAloneLayout.setClickable(false);
                mGroupAddAloneLayout.setBackgroundResource(R.color.buyalonecolor_light);
                mGroupAddGroupLayout.setClickable(false);
                mGroupAddGroupLayout.setBackgroundResource(R.color.titlered_light);
                mAddPayZeroHintBg.setBackgroundResource(R.drawable.group_buy_image_backgound);
            } else {
                mGroupAddAloneLayout.setClickable(true);
                mGroupAddAloneLayout.setBackgroundResource(R.color.buyalonecolor);
                mGroupAddGroupLayout.setClickable(true);
                mGroupAddGroupLayout.setBackgroundResource(R.color.titlered);
                mAddPayZeroHintBg.setBackgroundResource(R.drawable.group_buy_image_backgound_light);
            }

        } else {

            // Non-group items get the regular or lightning-sale buy state.
            setBuyCarStatus();

            if (mBabyDetailPriceLayout == null) {
                return;
            }
            mBabyDetailPriceLayout.setVisibility(View.VISIBLE);
            mGroupBuyInfoLayout.setVisibility(View.GONE);
            mLayoutGroupBuyNew.setVisibility(View.GONE);

            // Before the full item answer, the cart button is disabled and light.
            if (!mIsDetailSuccessResponse) {
                mAddCart.setClickable(false);
                mAddCart.setEnabled(false);
                mAddCart.setBackgroundResource(R.color.product_add_cart_cor_light);
                mAddPayZeroHintBg.setBackgroundResource(R.drawable.group_buy_image_backgound_light);
            }
        }
    }

    /**
     * Shows how many colors are available and as many color thumbnails as fit on one line.
     */
    private void initSkuAvailableColorsLayout() {
        if (null == mLayoutSkuAvailableColors) {
            return;
        }
        // The image list and color count come from the drawer after initSkuList.
        final List availableImages = mSkuContentView.getAvailableImageCount();
        final int availableColorCount = mSkuContentView.getAvailableColorCount();
        final int imageCount = availableImages.size();
        // Without images or colors the row is hidden.
        if (imageCount <= 0 || availableColorCount <= 0) {
            mLayoutSkuAvailableColors.setVisibility(View.GONE);
            return;
        }

        mLayoutSkuAvailableColors.setVisibility(View.VISIBLE);

        String language = FileUtil.loadString("pref_language");
        // The singular string is used only for English with exactly one color.
        String strColors = (availableColorCount == 1 && TextUtils.equals(language, "en")) ?
                mActivity.getString(R.string.sku_available_color_count, availableColorCount) :
                mActivity.getString(R.string.sku_available_colors_count, availableColorCount);
        mLabelAvailableColorCount.setText(strColors);
        // Posting waits for layout, so the row's measured width is known.
        mLabelAvailableColorCount.post(new Runnable() {
            @Override
            public void run() {
                mLayoutAvailableColorImgs.removeAllViews();
                int width = mLayoutAvailableColorImgs.getMeasuredWidth();

                int imgWidth = mActivity.getResources().getDimensionPixelSize(R.dimen.dip_size_88px);

                // Each thumbnail needs its width plus a gap. For example, a 1000 px row with 88 px
                // images and 10 px gaps fits 1000 / 98 = 10.
                int max = width / (imgWidth + mActivity.getResources().getDimensionPixelSize(R.dimen.dip_size_10px));// 最多显示个order

                // The loop stops at the smaller of the image count and the fitting count; empty
                // URLs leave a gap in the count.
                int minCount = Math.min(imageCount, max);

                for (int i = 0; i < minCount; i++) {
                    String url = ((ProductPhotoItem) availableImages.get(i)).reviewImg.bigimage;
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
     * Shows one review: avatar (relative paths get the image host prepended), name, stars, text,
     * and as many review images as fit on one line.
     */
    private void initReviews(final BabyReview review) {
        if (!AppUtil.isEmptyString(review.photo_url)) {
            // Photo URLs not starting with "http" are relative to the image host.
            String imgUrl = review.photo_url.startsWith("http") ?
                    review.photo_url :
                    (MatchInterfaceFactory.getMatchInterface().getImageHost() + review.photo_url);
            mImageLoader.loadImage(imgUrl, mReviewUserAvatar,
                    null, getResources().getDrawable(R.drawable.siderbar_head_ic), false);
        } else {
            mReviewUserAvatar.setImageDrawable(null);
            mReviewUserAvatar.setImageResource(R.drawable.siderbar_head_ic);
        }
        mReviewUserName.setText(review.customer_name);
        mReviewRatingBar.setStar(review.review_rating);
        mReviewContent.setText(review.destReviewText);

        // Images are shown only when the review says it has images and the array is non-empty.
        boolean hasImages = review.has_imgs && null != review.review_imgs && review.review_imgs.length > 0;
        if (hasImages) {
            mLayoutReviewImages.removeAllViews();
            mLayoutReviewImages.setVisibility(View.VISIBLE);
            mLayoutReviewImages.post(new Runnable() {
                @Override
                public void run() {
                    // The post may run after the fragment is detached, when resources cannot be
                    // read.
                    if (!isAdded() || getResources() == null) {
                        return;
                    }
                    int width = mLayoutReviewImages.getMeasuredWidth();
                    int imgWidth = getResources().getDimensionPixelSize(R.dimen.dip_size_300px);
                    // Fit count is width / (image width + gap), like the color row.
                    int max = width / (imgWidth + getResources().getDimensionPixelSize(R.dimen.dip_size_20px));// 最多显示个order

                    int imgCount = review.review_imgs.length;
                    // A fit count of 0 or less, or at least the image count, shows every image.
                    if (max <= 0 || max >= imgCount) {
                        max = imgCount;
                    }

                    for (int i = 0; i < max; i++) {
                        View v = mInflater.inflate(R.layout.layout_review_image, mLayoutReviewImages, false);
                        ImageView img = (ImageView) v.findViewById(R.id.review_image);
                        String url = review.review_imgs[i].mobile_img_url;

                        // Images after the first get a start margin.
                        if (i != 0) {// 除了第一张图片，其他给marginleft
                            ((RelativeLayout.LayoutParams) img.getLayoutParams())
                                    .setMarginStart(getResources().getDimensionPixelSize(R.dimen.dip_size_20px));
                        }

                        // Empty URLs leave the image empty; the view is still added.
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

    /**
     * Finds the page number view, the top image block and the pager; the block starts square at
     * screen width until setTopImgFlowView resizes it.
     */
    private void initTopImgsViewflow(View v) {
        mTopImgPageNum = (TextView) v.findViewById(R.id.baby_detail_img_page_num_tv);
        mTopImgs = (ConstraintLayout) v.findViewById(R.id.baby_detail_imgs_vg);
        ViewGroup.LayoutParams layoutParams = mTopImgs.getLayoutParams();
        layoutParams.width = mTopImgWidth;
        layoutParams.height = mTopImgWidth;
        mTopImgs.setLayoutParams(layoutParams);
        mTopImgsViewPager = (HorizontalViewPager) v.findViewById(R.id.baby_detail_view_pager);

        mFlashLabelLayout = (ProductDetailFlashLabelLayout) v.findViewById(R.id.flashLabel);

    }

    /**
     * Fills the drawer from the product and enables the cart button and attribute row.
     */
    private void initSkuViewData() {

        if (mProductInfo != null) {
            mSkuContentView.initAvailableSkuItems(mProductInfo);
            mSkuContentView.initSkuList(mProductInfo);
            mSkuContentView.setSizeChartOnClickListener(mOnclickListener);
            mSkuContentView.setPreSaleDescriptionOnClickListener(mOnclickListener);
            // Items without SKUs request processing time with an empty SKU value.
            if (mSkuContentView.isNoSku()) {
                loadProcessingTime("");
            }
            initSkuAvailableColorsLayout();
        }
        // Buttons are enabled even when mProductInfo is null.
        mAddCart.setEnabled(true);
        mSelectAttrsLayout.setEnabled(true);
    }

    /**
     * Builds the review context once from the product: id, page URL, display text, first small
     * image and formatted sale price.
     */
    private void initUserReview() {
        if (null == mUserReview) {
            mUserReview = new UserReview();
            mUserReview.pid = mProductID;
            mUserReview.item_url_pc = mProductInfo.item_url_pc;
            mUserReview.productDetail = mProductInfo.display_text;
            if (null != mProductInfo.item_imgs_small && mProductInfo.item_imgs_small.size() > 0) {
                mUserReview.productImgUrl = mProductInfo.item_imgs_small.get(0).img_url;
            }
            mUserReview.productPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);
        }
    }

    /**
     * Binds the fragment's own views and creates the list, header, drawer and footer. Order
     * matters: the list fragment must create the header before the header's views are bound.
     */
    private void initView(View view) {
        // top image is as wide as the screen
        mTopImgWidth = mScreenWidth;
        // The top image limit starts as screen height minus the status bar; the header layout
        // listener later subtracts the footer.
        mTopImgHeight = mScreenHeight - AppUtil.getStatusBarHeight(mActivity);

        mSkuContentView = view.findViewById(R.id.sku_content_view);
        mSkuPopShadowView = view.findViewById(R.id.sku_bg_shadow_view);
        mSkuPopShadowView.setVisibility(View.GONE);
        mCategoryMap.clear();

        mBlockViewLayout = (LinearLayout) view.findViewById(R.id.blockViewLayout);
        mLoadingInfoView = (LoadingInfoView) view.findViewById(R.id.loadingInfoView);
        mLoadingInfoView.setRefreshListener(mRefreshListener);

        // Creates the list fragment and mHeader.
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
        // The pay-zero hint reads "0 " followed by the start-your-group text.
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
        // The cart button stays disabled until SKU data arrives.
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

        // All five actions use the default category, which the broadcasts sent here also add.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_REFRESH_CART_DATA");
        intentFilter.addAction("ACTION_REFRESH_USER_REVIEW");
        intentFilter.addAction("ACTION_REFRESH_RATE");
        intentFilter.addAction("com.zalleren.ACTION_REFRESH_QA_ANSWER");
        intentFilter.addAction("ACTION_NO_PRODUCTS");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mRefreshReceiver, intentFilter);

        // Shows the cart count saved in Constants.CART_COUNT.
        refreshCartIcon(Constants.CART_COUNT, mNumHint);

        if (null != mTitleBarAlphaChangeListener) {
            mTitleBarAlphaChangeListener.onAlphaChangeListener(0f);
            mTitleBarAlphaChangeListener.onLightningSaleListener(1f);
        }
        mBubbleView = (ProductDetailBubbleView) mRootView.findViewById(R.id.pdbv_product_detail_bubble);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBubbleView.getLayoutParams();
        int titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        // The bubble view sits below the title bar and status bar with 30 extra pixels.
        layoutParams.topMargin = titleBarHeight + AppUtil.getStatusBarHeight(getActivity()) + 30;
        mBubbleView.setLayoutParams(layoutParams);
    }

    /**
     * Shows "Select" followed by the SKU names joined with "/", for example "Color/Size"; hidden
     * when there are no SKUs.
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

    /**
     * The selling points list starts with expand disabled; the adapter's callback shows the arrow
     * when the points need expanding.
     */
    private void initSellingPoints() {
        mLayoutSellingPointsExpand.setEnabled(false);
        mSellingPointAdapter = new ProductNewDetailSellingPointAdapter(mActivity);
        mSellingPointsListView.setAdapter(mSellingPointAdapter);
        mSellingPointsListView.setEnabled(false);
        mSellingPointAdapter.setOnShowExpandSellingPointsListener(new ProductNewDetailSellingPointAdapter.OnShowExpandSellingPointsListener() {
            @Override
            public void onShowExpand() {
                // The arrow and expand are turned on only the first time.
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
                // The arrow shows the state being left, then the adapter toggles.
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
     * Bridges below let callers and listeners start private loads.
     */
    public static void invokeLoadProductDetails(ProductDetailNewWaterfallFragment fragment) {
        fragment.loadProductDetails();
    }

    public static void invokeLoadUserProductPhotos(ProductDetailNewWaterfallFragment fragment) {
        fragment.loadUserProductPhotos();
    }

    // Static accessors to private members, used from listeners and callbacks
    public static void callLoadProcessingTime(ProductDetailNewWaterfallFragment fragment, String s) {
        fragment.loadProcessingTime(s);
    }

    public static void callLoadQas(ProductDetailNewWaterfallFragment fragment) {
        fragment.loadQas();
    }

    public static void callShowPresaleDiscription(ProductDetailNewWaterfallFragment fragment) {
        fragment.showPresaleDiscription();
    }

    public static void callGoProductDetailPage(ProductDetailNewWaterfallFragment fragment) {
        fragment.goProductDetailPage();
    }

    public static void callShowGroupDetailPopupWindow(ProductDetailNewWaterfallFragment fragment, int groupIndex) {
        fragment.showGroupDetailPopupWindow(groupIndex);
    }

    public static void callShowPayZeroPopupWindow(ProductDetailNewWaterfallFragment fragment) {
        fragment.showPayZeroPopupWindow();
    }

    public static void callInitUserReview(ProductDetailNewWaterfallFragment fragment) {
        fragment.initUserReview();
    }

    public static void callSkipToShoppingCartActivity(ProductDetailNewWaterfallFragment fragment) {
        fragment.skipToShoppingCartActivity();
    }

    /**
     * Requests the product details: size chart, specifications, key features and images.
     */
    private void loadProductDetails() {
        ProductDetailsZeusRequest requestProductDetails = new ProductDetailsZeusRequest(this);
        requestProductDetails.getNewProductDetails(mProductID);
    }

    /**
     * The second argument is sent as null.
     */
    private void loadGroupBuyingListInfo() {
        ItemGroupBuyInfoRequest request = new ItemGroupBuyInfoRequest(this);
        request.get(mProductID, null);
    }

    /**
     * The user's own review is requested too, then page 1 of reviews with 10 per page.
     */
    private void loadBabyReviews() {
        loadUserReview();
        ItemBabyDetailReviewsGetResult request = new ItemBabyDetailReviewsGetResult(this);
        request.get(mProductID, 1, 10);
    }

    private void loadUserProductPhotos() {
        ProductReviewPhotoRequest request = new ProductReviewPhotoRequest(this);
        request.get(mProductID);
    }

    /**
     * No request is sent for an empty product id.
     */
    private void loadUserReview() {
        if (!TextUtils.isEmpty(mProductID)) {
            new UserReviewsGetRequest(this).get(mProductID);
        }
    }

    /**
     * Page 1, up to 18 products of the brand.
     */
    private void loadBrandProduct() {
        ProductBrandItemQueryRequest request = new ProductBrandItemQueryRequest(this);
        request.get(mProductInfo.brand_id, 1, 18);
    }

    /**
     * The supplier request asks for page 1, 18 items, with a "7d" window; the first argument is
     * the top category id.
     */
    private void loadSupplierProducts(String seller_nick, int shopId) {
        SupplierProductsZeusRequest request = new SupplierProductsZeusRequest(this);
        request.get(seller_nick, shopId, 1, 18, "7d");
    }

    /**
     * Processing time for the given SKU value; an empty value means no SKU.
     */
    private void loadProcessingTime(String s) {
        new ItemsOverseaSkuGet(this).get(mProductInfo.item_id, s);
    }


    /**
     * Requests the category path for the category the user came from. When that id is empty, "0"
     * or "-300", the product's cid is used under the same rule; with neither, no request is sent.
     */
    private void loadCategoryPath() {

        String nodeId = mForwardCategoryId;
        if (TextUtils.isEmpty(nodeId) || "0".equals(nodeId) || "-300".equals(nodeId)) {
            if (mProductInfo != null && !TextUtils.isEmpty(mProductInfo.cid) && !"0".equals(mProductInfo.cid) && !"-300".equals(mProductInfo.cid)) {
                nodeId = mProductInfo.cid;
            } else {
                return;
            }
        }

        if (!TextUtils.isEmpty(nodeId)) loadCategoryPath(nodeId);
    }

    /**
     * Same selection rule as loadCategoryPath and the same request.
     */
    private void loadCategoryPathAndRelated() {

        String nodeId = mForwardCategoryId;
        if (TextUtils.isEmpty(nodeId) || "0".equals(nodeId) || "-300".equals(nodeId)) {
            if (mProductInfo != null && !TextUtils.isEmpty(mProductInfo.cid) && !"0".equals(mProductInfo.cid) && !"-300".equals(mProductInfo.cid)) {
                nodeId = mProductInfo.cid;
            } else {
                return;
            }
        }

        if (!TextUtils.isEmpty(nodeId)) loadCategoryPath(nodeId);
    }

    private void loadKeyFeature() {
        ItemKeyFeatureZeusRequest request = new ItemKeyFeatureZeusRequest(this);
        request.get(mProductID);
    }

    /**
     * The flag blocks the bought-together block until the answer arrives.
     */
    private void loadBoughtTogetherItems() {
        isLoadingBuyTogether = true;
        GetBoughtTogetherItemsRequest requestBuyTogetherItems = new GetBoughtTogetherItemsRequest(this);
        requestBuyTogetherItems.get(mProductID);
    }

    /**
     * Only the first two questions are requested.
     */
    private void loadQas() {
        new ItemQAsGetRequest(this).get(mProductID,1,2);
    }

    /**
     * Fills the page from the argument ProductInfo before the full item answer. When it has no
     * images, one image is built, using the server path, the grid shape image or the main image,
     * with the small images as a last resort.
     */
    private void loadFirstPhotoInfo() {
        if (mProductInfo == null) return;
        if (mProductInfo.item_imgs == null || mProductInfo.item_imgs.isEmpty()) {
            ItemImg itemImg = new ItemImg();
            String scaleText = mProductInfo.image_scale_text;
            if (TextUtils.isEmpty(scaleText)) {
                // A missing scale text is looked up from the product's scale value.
                scaleText = com.zalleren.android.model.ProductInfo.mScaleTextMap.get(mProductInfo.image_scale);
            }

            // With host and path, the URL is host + scale text + "/" + path.
            if (!AppUtil.isEmptyString(mProductInfo.server_image_url) && !AppUtil.isEmptyString(mProductInfo.server_image_host)) {
                StringBuilder urlBuilder = new StringBuilder();
                helper.text.builder.util.MessageBuilder.appendAll(urlBuilder, mProductInfo.server_image_host, scaleText, "/");
                urlBuilder.append(mProductInfo.server_image_url);
                itemImg.img_url = urlBuilder.toString();
            }

            // Without a server path, a product with an image shape uses the grid image for that
            // shape; otherwise the main image URL wins.
            if (AppUtil.isEmptyString(mProductInfo.server_image_url) && !TextUtils.isEmpty(mProductInfo.item_img_shape) && mProductInfo.cateShapeImgs != null && mProductInfo.cateShapeImgs.get("grid") != null) {
                itemImg.img_url = mProductInfo.cateShapeImgs.get("grid").getImgUrl(mProductInfo.item_img_shape);
            } else if (!AppUtil.isEmptyString(mProductInfo.main_img_url)) {
                itemImg.img_url = mProductInfo.main_img_url;
            }

            if (!AppUtil.isEmptyString(itemImg.img_url)) {
                ArrayList<ItemImg> temp = new ArrayList<>();
                itemImg.image_scale = mProductInfo.image_scale;
                itemImg.server_image_host = mProductInfo.server_image_host;
                itemImg.server_image_url = mProductInfo.server_image_url;
                itemImg.image_scale_text = scaleText;
                temp.add(itemImg);
                mProductInfo.item_imgs = temp;
            }

            // If nothing was built, the small images stand in.
            if (mProductInfo.item_imgs == null || mProductInfo.item_imgs.isEmpty()) {
                mProductInfo.item_imgs = mProductInfo.item_imgs_small;
            }
        }
        // The partial page is shown at once; the loading view is hidden.
        showResultView();
        initGroupBuyInfoView(mProductInfo.is_group_buying);

        // Pay-zero and group-buy badges follow the same language lookup as handleProductInfo; a
        // later group-buy badge replaces a pay-zero one.
        if (mProductInfo.is_pay_zero && TextUtils.isEmpty(mEdmKey)) {
            hasSpecialIcon = true;
            mSpecialIconLayout.setVisibility(View.VISIBLE);
            int resId;
            if ((resId = AppUtil.getResId("payzero_" + FileUtil.loadString("pref_language"))) > 0) {
                mSpecialIconLayout.setImageResource(resId);
            } else {
                mSpecialIconLayout.setImageResource(R.drawable.payzero_en);
            }
        }

        if (mProductInfo.is_group_buying&&TextUtils.isEmpty(mEdmKey)) {
            FileUtil.loadBoolean("feature_ab_data_from_request", true);
            hasSpecialIcon = true;
            mSpecialIconLayout.setVisibility(View.VISIBLE);
            int resId;
            if ((resId = AppUtil.getResId("groupbuy_" + FileUtil.loadString("pref_language"))) > 0) {
                mSpecialIconLayout.setImageResource(resId);
            } else {
                mSpecialIconLayout.setImageResource(R.drawable.groupbuy_en);
            }
        } else {
            String info = mProductInfo.getSpecialTopLeftIconUrl(mProductInfo.specialPromotionIconType);
            if (!StringUtil.isStringNull(info)) {
                hasSpecialIcon = true;
                mSpecialIconLayout.setVisibility(View.VISIBLE);
                mImageLoader.loadImage(info, mSpecialIconLayout);
            }
        }
        setLightingLogoStatus();
        // Favorite status is requested here as well as after the full item answer.
        loadFavoriteStatus();
        initSelectAttributesView();

        setBabyDetailInfo();
        initBottomAddCartLayout(mProductInfo.is_group_buying);
        mDetailHeaderView.setVisibility(View.VISIBLE);
        mDetailHeaderViewForce.setVisibility(View.VISIBLE);
    }

    private void loadProductBubbleMsg() {
        new ProductBubbleMsgZeusRequest(this).get(mProductID);
    }

    private void loadItemShippingReachable() {
        if (mProductID != null && !"".equals(mProductID) && mProductInfo != null) {
            ItemShippingReachableGet request = new ItemShippingReachableGet(this);
            request.get(mProductID, mEdmKey, mRecommendId, true);
        }
    }

    private void loadBabyDetail() {
        new ItemGetRequest(this).get(mProductID, mEdmKey, mRecommendId, true);
    }

    /**
     * Logged-in users ask the server. Guests read the local favorites: a stored entry means
     * favorited, and the heart is set without animation.
     */
    private void loadFavoriteStatus() {
        if (AppUtil.isLogin(mContext)) {
            FavoriteIsMyRequest request = new FavoriteIsMyRequest(this);
            request.get(mProductID);
        } else {
            ProductInfo temp = LocalFavorites.getInstance().get(mProductID);
            mProductInfo.is_favorited = (temp != null);
            setFavoriteStatus(false);
        }

        // A positive count is shown at once and marks the favorite count as loaded.
        int count = mProductInfo.favorite_times;
        if (count > 0) {
            mFavCount.setText(BabyTextUtil.formatFavoriteCount(count));
            hasFavLoaded = true;

        }
    }

    /**
     * The flash label appears only when the product carries flash info.
     */
    private void loadFlashDealLabel() {
        if (mProductInfo.mFlashInfoEntity != null) {
            mFlashLabelLayout.setVisibility(View.VISIBLE);
            mFlashLabelLayout.onBindData("ProductDetail", mProductInfo.mFlashInfoEntity, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The label's callback recreates the activity.
                    getActivity().recreate();
                    return Unit.INSTANCE;
                }
            });
        }

    }

    /**
     * Shows the added-to-cart dialog, created once. "Go to cart" opens the cart and closes the
     * dialog; "continue shopping" only closes it.
     */
    private void onAddedToCartSuccessful() {
        if (mAddedToCartSuccessfulDialog == null) {
            mAddedToCartSuccessfulDialog = new ProductAddedToShoppingCartDialog(mContext);
            mAddedToCartSuccessfulDialog.addDialogClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.dialog_go_to_cart:
                        case R.id.dialog_multi_language_go_to_cart:
                            callSkipToShoppingCartActivity(ProductDetailNewWaterfallFragment.this);
                            mAddedToCartSuccessfulDialog.dismiss();
                            break;
                        case R.id.dialog_continue_shopping:
                            mAddedToCartSuccessfulDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // The A/B record is sent once per process; the static flag blocks repeats.
        if (!Constants.REPORT_SHOW_GO_TO_SHOPPING_CART_DIALOG_FEATURE_B) {
            RequestUtil.putAbTest(null, true, new AbtestFeaturesGroup.FeaturesEntity("A04334", "B"));
            Constants.REPORT_SHOW_GO_TO_SHOPPING_CART_DIALOG_FEATURE_B = true;
        }

        mAddedToCartSuccessfulDialog.showDialog();
    }

    /**
     * Animates the pager height between two images as the user swipes; alpha is the swipe fraction
     * toward the next page.
     */
    private void onViewPageScrollAlphaAnimation(int position, float alpha, int positionOffsetPixels) {
        if (alpha != 0.0f) {
            if (mTopImgPagerAdapter != null) {
                mYouMightAlsoLikeScrollY = 0;
                // The first offset of a swipe becomes the reference, and mScrollX stores the
                // change since then.
                if (mLastX < 0) {
                    mLastX = positionOffsetPixels;
                }
                if (mLastX != positionOffsetPixels) {
                    mScrollX = positionOffsetPixels - mLastX;
                }

                // leftAlpha is a third of the image width.
                int leftAlpha = mTopImgWidth / 3;
                // Both heights use the image views' scales and are capped at mTopImgHeight.
                int scaleHeight = (int) (mTopImgPagerAdapter.getTopImageViewByIndex(position).getScale() * mScreenWidth);
                int toScaleHeight = (int) (mTopImgPagerAdapter.getTopImageViewByIndex(position + 1).getScale() * mScreenWidth);
                if (scaleHeight > mTopImgHeight) {
                    scaleHeight = mTopImgHeight;
                }
                if (toScaleHeight > mTopImgHeight) {
                    toScaleHeight = mTopImgHeight;
                }
                // Linear blend: for example, 1080 and 1440 at 0.25 give 1440 × 0.25 + 1080 × 0.75
                // = 1170.
                int height = (int) (toScaleHeight * alpha + (1.0f - alpha) * scaleHeight);
                if (mTopImgPagerAdapter != null) {
                    mTopImgsViewPager.setHeight(height);
                }

                if (mLayoutIconTip != null) ViewCompat.setY(mLayoutIconTip, height - mLayoutIconTip.getMeasuredHeight());
                if (mContainer != null) mContainer.forceLayout();
            }
        }
    }

    /**
     * Shows the count only for a digits-only string above 0, for example "3"; "0", an empty or
     * null string, or "abc" clear and hide the badge.
     */
    public static void refreshCartIcon(String cartNum, TextView cartCountTextView) {

        if (!TextUtils.isEmpty(cartNum) && TextUtils.isDigitsOnly(cartNum)) {
            if (Integer.parseInt(cartNum) > 0) {
                if (cartCountTextView != null) {
                    cartCountTextView.setText(cartNum);
                    cartCountTextView.setVisibility(View.VISIBLE);
                }
            } else {
                if (cartCountTextView != null) {
                    cartCountTextView.setText("");
                    cartCountTextView.setVisibility(View.GONE);
                }
            }

        } else {
            if (cartCountTextView != null) {
                cartCountTextView.setText("");
                cartCountTextView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Writes the name with "#" and the item id appended, the id part in gray. An Arabic name
     * starts with a right-to-left mark. Then price, gifts, top images and badges follow.
     */
    private void setBabyDetailInfo() {
        if (!TextUtils.isEmpty(mProductInfo.item_name) && !TextUtils.isEmpty(mProductInfo.item_id)) {
            String name = mProductInfo.item_name + " #" + mProductInfo.item_id;
            if ("ar".equals(FileUtil.loadString("pref_language"))) {
                name = PathStringHelpers.concatStrings("\u200f",name);//right-to-left mark for Arabic
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(name);
            // Gray starts one character before the id, which covers "#". For example, "Dress #123"
            // has the id at 7, so gray covers "#123".
            int start = name.indexOf(mProductInfo.item_id);
            if (start > 0) {
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.cor_8));
                ssb.setSpan(span, start - 1, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mName.setText(ssb);
        } else {
            mName.setText(mProductInfo.item_name);
        }
        setPrice();
        setFreeGift();
        setTopImgFlowView();
        setSpecialPromotionsInfo();
    }


    /**
     * Sets the bottom button for a non-group item. Normal items get "Add to cart" when on sale, or
     * a disabled state with the status text. The other branch is the lightning-sale setup with its
     * countdown.
     */
    private void setBuyCarStatus() {
        if(mProductInfo == null
                || mSelectAttrsLayout == null
                || mAddToCartTv == null
                || mAddCart == null){
            return;
        }

        // The normal path runs when isShowProductInfo is false or the item is group buying.
        if(!mProductInfo.isShowProductInfo() || mProductInfo.is_group_buying){
            // An empty status counts as on sale.
            if("onsale".equals(mProductInfo.item_status)
                    || TextUtils.isEmpty(mProductInfo.item_status)){

                if(mAddToCartTv != null){
                    mAddToCartTv.setText(R.string.AddToCart);
                }

                if(mSelectAttrsLayout != null){
                    mSelectAttrsLayout.setClickable(true);
                }

                if(mAddCart != null) {
                    mAddCart.setClickable(true);
                    mAddCart.setEnabled(true);
                    if(mProductInfo != null && mProductInfo.is_group_buying){
                        mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                    }else{
                        mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                    }
                }
            }else {
                if("outofstock".equals(mProductInfo.item_status)){
                    //out of stock
                    mAddToCartTv.setText(R.string.OutOfStock);
                    mAddCart.setClickable(false);
                    mAddCart.setEnabled(false);
                    mAddCart.setBackgroundResource(R.color.dividecolor);
                    mSelectAttrsLayout.setClickable(false);
                }else {
                    // Other statuses show the raw status text and block taps.
                    mAddToCartTv.setText(mProductInfo.item_status);
                    mAddCart.setClickable(false);
                    mSelectAttrsLayout.setClickable(false);
                }
            }
        }else{
            // This branch sets isLightningSale, which later routes version 2 cart adds through the
            // join request.
            isLightningSale = true;
            Resources res = getResources();
            mCountdownLayout.setVisibility(View.VISIBLE);
            ArrayList<TextView> times = new ArrayList<>();
            times.add(mCountdownHour);
            times.add(mCountdownMin);
            times.add(mCountdownSec);

            mNumOfBought.setText(String.valueOf(mProductInfo.lightningSaleBought));
            mNumOfRemain.setText(String.valueOf(mProductInfo.lightningSaleRemain));

            mBought.setText(res.getString(R.string.bought) + ",");
            mRemaining.setText(res.getString(R.string.Remaining) + "!");

            // The countdown is driven by an EndTime handler that receives message 1 after one
            // second.
            EndTime endTimeUtil = new EndTime();
            mBeans = endTimeUtil.new CountdownBean();
            mBeans.setIsTimeTvs(true);
            // The end time is a number string parsed as a long before being converted to seconds
            // left.
            mBeans.setSeconds(EndTime.getDiffTime(Long.parseLong(mProductInfo.lightningSaleEndTime)));
            mBeans.setTimeTvs(times);
            Handler handler = endTimeUtil.new MyHandler(mBeans);
            Message msg = handler.obtainMessage(1);
            handler.removeMessages(1);
            handler.sendMessageDelayed(msg, 1000);

            if(mProductInfo != null && mProductInfo.is_group_buying){
                mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
            }else{
                mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
            }

            // Version 2 shows "Buy now" with a lightning icon; other versions show "Add to cart".
            if(mProductInfo.lightningSaleVersion == 2) {

                Drawable drawable= res.getDrawable(R.drawable.lightning);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                mAddToCartTv.setText(R.string.Buy_Now);
                mAddToCartTv.setCompoundDrawables(drawable, null, null, null);
                mSelectAttrsLayout.setClickable(true);
                mAddCart.setClickable(true);
            } else {
                mAddToCartTv.setText(R.string.AddToCart);
                mSelectAttrsLayout.setClickable(true);
                mAddCart.setClickable(true);
                mAddCart.setEnabled(true);
            }

        }
    }

    /**
     * The FavoriteView receives the inverse of the animate flag.
     */
    private void setFavoriteStatus(boolean animate) {
        if(mProductInfo == null){
            return;
        }

        if(mFavoriteView != null) {
            mFavoriteView.changeButtonStatus(mProductInfo.is_favorited, !animate);
        }
    }

    /**
     * Shows the gift list when there are gifts; the empty flag also decides whether the gift
     * layout is shown again once the page is ready.
     */
    private void setFreeGift() {
        if(mProductInfo.free_gifts != null && mProductInfo.free_gifts.size()>0){
            mGiftListAdapter = new GiftListAdapter(mProductInfo.free_gifts, mContext, mProductInfo.currency);
            mFreeGiftList.setAdapter(mGiftListAdapter);
            mFreeGiftList.setOnItemClickListener(mOnGiftListItemClickListener);
            mFreeGiftLayout.setVisibility(View.VISIBLE);
            mIsFreeGiftEmpty = false;
        }else{
            mFreeGiftLayout.setVisibility(View.GONE);
            mIsFreeGiftEmpty = true;
        }
    }

    /**
     * Tells the host whether to show the lightning-sale bar.
     */
    private void setLightingLogoStatus() {
        if(mProductInfo == null){
            return;
        }

        if(mTitleBarAlphaChangeListener != null){
            if(mProductInfo.isShowProductInfo() && !mProductInfo.is_group_buying){
                mTitleBarAlphaChangeListener.onLightningSaleVisibleListener(true);
            }else{
                mTitleBarAlphaChangeListener.onLightningSaleVisibleListener(false);
            }
        }
    }

    /**
     * Sets the sale price, the original price with the discount label and a discount countdown,
     * and the EDM price. A missing EDM price clears the stored EDM key.
     */
    private void setPrice() {
        if(mProductInfo == null){
            return;
        }

        // A null currency becomes empty so formatting works.
        if(TextUtils.isEmpty(mProductInfo.currency)){
            mProductInfo.currency = "";
        }

        String salePrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);

        mSpecialPrice.setText(salePrice);

        if (mProductInfo.discount > 0) {
            // The countdown runs only while the discount end time is in the future and the item is
            // neither lightning sale nor group buying.
            if (!AppUtil.isEmptyString(mProductInfo.discount_end_timestamp)
                    && Long.valueOf(mProductInfo.discount_end_timestamp) - System.currentTimeMillis() > 0
                    && !mProductInfo.isShowProductInfo() && !mProductInfo.is_group_buying) {
                mShipOneDay.setVisibility(View.VISIBLE);
                // The countdown starts one second in the past and ends at the discount end
                // timestamp.
                mEndTimeText.setCountingSeconds(System.currentTimeMillis() - 1000, Long.valueOf(mProductInfo.discount_end_timestamp));
            }

            CountryExtKt.textSymbolLeftPrice(mOriginalPrice, mProductInfo.currency, mProductInfo.original_price);

            mOriginalPrice.setVisibility(View.VISIBLE);
            mOriginalPriceOff.setVisibility(View.VISIBLE);
            // The label reads two spaces, the discount and "%", then the OFF word; a discount of
            // 20 gives "  20% OFF".
            mOriginalPriceOff.setText(PathStringHelpers.newBuilderFrom("  ").append(mProductInfo.discount + "%").append(" ").append(mResources.getString(R.string.OFF)).append("").toString());
        } else {
            mOriginalPrice.setVisibility(View.GONE);
            mOriginalPriceOff.setVisibility(View.GONE);
            mShipOneDay.setVisibility(View.GONE);

        }

        // The EDM price shows unless it is empty, "null" or "(null)".
        if (!TextUtils.isEmpty(mProductInfo.edm_price) && !"null".equalsIgnoreCase(mProductInfo.edm_price) && !"(null)".equalsIgnoreCase(mProductInfo.edm_price)) {
            mEdmPriceView.setVisibility(View.VISIBLE);
            CountryExtKt.textSymbolLeftPrice(mEdmPrice, mProductInfo.currency, mProductInfo.edm_price);

        } else {
            // Without an EDM price, the "pref_edm_key_<id>" preference is cleared and mEdmKey
            // becomes null, so later badges and cart steps treat the visit as a normal one.
            FileUtil.clearValue(PathStringHelpers.newBuilderFrom("pref_edm_key_").append(mProductInfo.item_id).toString());
            mEdmKey = null;
        }
    }

    /**
     * Rebuilds block notes, the made-to-measure icon and the shipping badges.
     */
    private void setSpecialPromotionsInfo() {
        if (mProductInfo == null) {
            return;
        }
        handleBlockNoteData();

        // set made to measure icon
        if (mProductInfo.is_made_to_order) {
            mIconMadeToMeasure.setVisibility(View.VISIBLE);

        } else {
            if (mIconMadeToMeasure != null) {
                mIconMadeToMeasure.setVisibility(View.GONE);
            }
        }

        // set shipping badges
        if (mProductInfo.is_show_overseas_icon || mProductInfo.is_show_ship_in_24_hrs_icon) {
            // Each badge shows on its own flag; neither is hidden when only the other flag is set.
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
     * The goods image at the top
     */
    private void setTopImgFlowView() {
        // A null shape counts as square.
        isSquare = mProductInfo.item_img_shape == null || mProductInfo.item_img_shape.equalsIgnoreCase("square");

        // The starting height is 1.335 times the width for rectangles and the width itself for
        // squares.
        int newHeight = (int) (mTopImgWidth * 1.335f);
        if (isSquare) {
            newHeight = mTopImgWidth;
        }

        // Rectangular scaling
        if (mProductInfo != null) {
            float scale = 1.335f;

            if (isSquare) {
                scale = 1;
            }

            // The product's scale, then the first image's scale, replaces the default ratio. For
            // example, width 1080 and scale 1.5 give 1620.
            if (mProductInfo.image_scale > 0) {
                scale = mProductInfo.image_scale;
            } else {
                if (mProductInfo.item_imgs != null && mProductInfo.item_imgs.size() > 0
                        && mProductInfo.item_imgs.get(0).image_scale > 0) {
                    scale = mProductInfo.item_imgs.get(0).image_scale;
                }
            }

            newHeight = (int) (mTopImgWidth * scale);
        }

        // Heights above the limit, or negative, use the limit.
        int newTopImageHeight = mTopImgHeight;
        if (newHeight <= mTopImgHeight && newHeight >= 0) {
            newTopImageHeight = newHeight;
        }
        ViewGroup.LayoutParams flowViewLayoutParams = mTopImgs.getLayoutParams();
        flowViewLayoutParams.height = newTopImageHeight;//the image height after zoom
        mTopImgs.setLayoutParams(flowViewLayoutParams);

        initFlowViewData();

        // Shows "1 of N" with the first character enlarged.
        if (mIsProductPhotoSuccessResponse) {
            mTopImgPageNum.setVisibility(View.VISIBLE);
            String pageNum = String.format(mContext.getResources().getString(R.string.current_page_num), 1, mProductPhotoList.size());
            SpannableStringBuilder spanBuilder=new SpannableStringBuilder(pageNum);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.text_size_48px));
            spanBuilder.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTopImgPageNum.setText(spanBuilder);
        }

    }

    /**
     * Shows the block layout in place of the content and loading views.
     */
    private void showBlockView() {
        if (mFragmentContainerLayout != null) {
            mFragmentContainerLayout.setVisibility(View.GONE);
        }
        mLoadingInfoView.setVisibility(View.GONE);
        mBlockViewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the retry view with its error state.
     */
    private void showErrorView() {
        if (mFragmentContainerLayout != null) {
            mFragmentContainerLayout.setVisibility(View.GONE);
        }

        if (mLoadingInfoView != null) {
            mLoadingInfoView.setVisibility(View.VISIBLE);
            mLoadingInfoView.showError(true);
        }
    }

    /**
     * A new popup is made for each tap, filled with the group at that index and the product's
     * group rules, and anchored at the bottom of the footer.
     */
    private void showGroupDetailPopupWindow(int groupIndex) {
        mGroupDetailPopupWindow = new GroupBuyGuidePopupWindow(mContext, mOnclickListener);
        mGroupDetailPopupWindow.initGroupDetailData(mGroupBuyGroupInfo, groupIndex,
                mProductInfo.groupbuy_member_num, mProductInfo.groupbuy_effective_time, mProductInfo.currency);
        mGroupDetailPopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Opening the guide marks it read in memory and in preferences, so the group button goes
     * straight to the drawer next time.
     */
    private void showPayZeroPopupWindow() {
        mHasReadPayZeroGuide = true;
        FileUtil.saveBoolean("has_read_pay_zero_guide", true);
        mPayZeroGuidePopupWindow = new PayZeroGuidePopupWindow(mContext, mOnclickListener);
        mPayZeroGuidePopupWindow.initPayZeroGuideData(mProductInfo.groupbuy_effective_time, mProductInfo.groupbuy_member_num);
        mPayZeroGuidePopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Opens the product image gallery at a fixed index of mProductImageList.
     */
    public class ProductImageClickListener implements View.OnClickListener {
        public int mIndex = 0;

        public ProductImageClickListener(int index) {
            this.mIndex = index;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(ProductDetailNewWaterfallFragment.this.mContext, BabyDetailImageGalleryActivity.class);
            intent.putExtra("product_photo_list", ProductDetailNewWaterfallFragment.this.mProductImageList);
            intent.putExtra("product_photo_list_index", this.mIndex);
            ProductDetailNewWaterfallFragment.this.mContext.startActivity(intent);
        }
    }

    /**
     * Shows the content and hides the retry view.
     */
    private void showResultView() {
        if (this.mFragmentContainerLayout != null) {
            this.mFragmentContainerLayout.setVisibility(View.VISIBLE);
        }
        if (this.mLoadingInfoView != null) {
            this.mLoadingInfoView.setVisibility(View.GONE);
        }
    }

    /** A retry starts: the progress dialog shows while the page's requests run again. */
    private void loadProductInfo() {
        showLoading();
    }

    /** A request failed: the progress dialog closes. */
    private void showContent() {
        hideLoading();
    }

    /** An answer came: the progress dialog closes and the page's content is shown. */
    private void refreshLoadState() {
        showContent();
        showResultView();
    }

    /** The shown prices follow the current currency. */
    private void refreshPrice() {
        setPrice();
    }

    /**
     * Shows the long product images in index order and makes each one open the gallery.
     */
    private void showProductPhotos() {
        this.mLayoutProductImages.setVisibility(View.VISIBLE);
        this.mLayoutImages.removeAllViews();
        // Keys run from 0 to size - 1; they are Integer keys, not positions.
        for (int i = 0; i < this.mProductImgBitmapMap.size(); i++) {
            Bitmap bitmap = this.mProductImgBitmapMap.get(i);
            View layout = this.mInflater.inflate(R.layout.item_product_image, this.mLayoutImages, false);
            ImageView ivProductImage = (ImageView) layout.findViewById(R.id.image);

            // On one device model, bitmaps taller than 4000 px are loaded through the image loader
            // from the original URL instead of being set directly.
            if ("SM-N9200".equalsIgnoreCase(Build.MODEL) && bitmap.getHeight() > 4000) {
                // very tall bitmaps on this model go through the image loader instead
                try {
                    this.mImageLoader.loadImage(this.mProductDetails.productImageList.get(i).image_url, ivProductImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ivProductImage.setImageBitmap(bitmap);
            }

            ivProductImage.setOnClickListener(new ProductImageClickListener(i));
            this.mLayoutImages.addView(layout);
        }
    }


    /**
     * Opens the cart. When the root activity's current page is 3, the root is brought up with the
     * "goo_root_cart" extra; otherwise ShoppingCartActivity starts.
     */
    private void skipToShoppingCartActivity() {
        if (RootActivity.mCurrentPage == 3) {
            Intent intent = new Intent(this.mContext, RootActivity.class);
            intent.addFlags(872415232);
            intent.putExtra("on_new_intent", "goo_root_cart");
            startActivity(intent);
        } else {
            startActivity(new Intent(this.mContext, ShoppingCartActivity.class));
        }
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * Adds a label for each block note, then after layout hides labels whose text would start past
     * the right edge of the row.
     */
    private void updateBlockNotesView() {
        this.mLayoutBlockNote.removeAllViews();
        for (int i = 0; i < this.mBlockNoteList.size(); i++) {
            BlockNote note = this.mBlockNoteList.get(i);
            View layout = LayoutInflater.from(this.mContext).inflate(R.layout.layout_new_free_duty_insurance_label, this.mLayoutBlockNote, false);
            ImageView icon = (ImageView) layout.findViewById(R.id.icon_block_note);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
            // Only the first label has no start margin.
            if (i == 0) {
                layoutParams.setMarginStart(0);
            } else {
                layoutParams.setMarginStart(this.getResources().getDimensionPixelSize(R.dimen.dip_size_44px));
            }
            icon.setLayoutParams(layoutParams);
            ((TextView) layout.findViewById(R.id.label_free_duty_insurance)).setText(note.block_type_name);

            this.mLayoutBlockNote.addView(layout);
        }
        // The post waits for measured positions.
        this.mLayoutBlockNote.post(new Runnable() {
            @Override
            public void run() {
                final float maxX = mLayoutBlockNote.getX() + mLayoutBlockNote.getMeasuredWidth();
                int childCount = mLayoutBlockNote.getChildCount();
                if (childCount > 0) {
                    ArrayList<View> hideViewList = new ArrayList<>();
                    for (int i = 0; i < childCount; ++i) {
                        LinearLayout tmpView = (LinearLayout) mLayoutBlockNote.getChildAt(i);
                        TextView textView = (TextView) tmpView.getChildAt(1);
                        int x = tmpView.getLeft();
                        // A label is hidden when its left plus the text's left is at or beyond the
                        // row's right edge.
                        if (textView.getLeft() + x >= maxX) {
                            hideViewList.add(tmpView);
                        }
                    }
                    if (hideViewList.size() > 0) {
                        for (View v : hideViewList) {
                            v.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the saved country with its flag and the currency name. Nothing changes when no country
     * is saved.
     */
    private void updateCountryCurrency() {
        final String shipCountryName = FileUtil.loadString(mContext, "pref_country_name");
        if (shipCountryName != null && !"".equals(shipCountryName)) {
            if (mCountryNameTv != null) {
                mCountryNameTv.setText(shipCountryName);
            }
            // The flag name comes from the country name: lower case, punctuation and accents
            // removed, spaces, commas and dashes turned into "_". For example, "United States"
            // gives "united_states" and the resource "icon_header_country_united_states".
            final String shipCountryCode = shipCountryName.trim().toLowerCase().replace(", ", "_").replace("(", "").replace(")", "").replace("'", "").replace(".", "").replace("é", "").replace(",", "_").replace("-", "_").replace(" ", "_").replace(" ", "_");
            final String packageName = mContext.getPackageName();
            String imgName = PathStringHelpers.concatStrings("icon_header_country_", shipCountryCode);
            // getIdentifier returns 0 when no drawable has that name, and the case is only logged.
            int imgId = getResources().getIdentifier(imgName, "drawable", packageName);
            if (imgId > 0 && mCountryImage != null) {
                mCountryImage.setImageDrawable(mContext.getResources().getDrawable(imgId));
            } else {
                Log.d("CountrySelectActivity", "updateShipToCountry image_name = " + imgName + ", countryName = " + shipCountryName);
            }
            //update currency
            int currencyId = mContext.getResources().getIdentifier(FileUtil.loadString("pref_currency"), "string", mContext.getPackageName());
            String currencyStr;
            // The currency text comes from a string resource named after the currency code, else
            // from the saved currency text.
            if (currencyId > 0) {
                currencyStr = mContext.getResources().getString(currencyId);
            } else {
                currencyStr = FileUtil.loadString(mContext, "pref_currency_text");
            }
            // An empty result shows "US Dollar".
            if (TextUtils.isEmpty(currencyStr)) {
                currencyStr = "US Dollar";
            }
            mCurrencyNameTv.setText(currencyStr);
        }
    }

    /**
     * Opens the SKU drawer: sets the cart button state from reachability, switches to drawer mode,
     * selects defaults or rechecks stock, sets the starting price, fades in the shadow and swaps
     * the footer.
     */
    private void showPopUpWindowSkuView() {
        mSkuContentView.initSkuCoverImg();
        mSkuContentView.showSkuView();
        // An unreachable item keeps the cart button disabled and gray.
        mAddCart.setClickable(mReachable);
        mAddCart.setEnabled(mReachable);
        if (mReachable) {
            if (mProductInfo != null && mProductInfo.is_group_buying) {
                mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
            } else {
                mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
            }
        } else {
            mAddCart.setBackgroundResource(R.color.dividecolor);
        }

        // From here the cart button submits.
        mAddToCartBtnType = 1;
        mIsAddToCartDone = false;
        mIsBackAnimation = false;
        //check sku for have default value or not.
        if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
            // Nothing selected yet: the drawer picks its defaults.
            mSkuContentView.setDefaultClick();
        } else {
            String selectedSkuValue = mSkuContentView.getSelectSkuValue();
            // The same stock rules as in the click listener for the existing selection.
            if ("distribute".equals(mProductInfo.sales_type)) {
                if (null != mProductInfo.distribute_unavailble_skus && mProductInfo.distribute_unavailble_skus.contains(selectedSkuValue)) {
                    mSkuContentView.showPopMsg(mAppContext.getString(R.string.OutOfStock));

                    mSelectAttrsLayout.setClickable(false);
                    mSelectAttrsLayout.setEnabled(false);
                    mAddCart.setClickable(false);
                    mAddCart.setEnabled(false);
                    mAddCart.setBackgroundResource(R.color.dividecolor);
                    mAddToCartTv.setText(R.string.OutOfStock);
                    helper.shared.outline.support.MessageBuilder.setViewState(true, mSkuContentView);
                } else {
                    // Processing time is requested only when the quantity is 1 or less.
                    if (mSkuContentView.getCurrentQty() <= 1)
                        loadProcessingTime(mSkuContentView.getNewSkuValue());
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
            } else if ("stock".equals(mProductInfo.sales_type)) {
                HashMap<String, Integer> skuMap = mSkuContentView.getAvailableSkuMap();
                if (skuMap != null && !skuMap.containsKey(selectedSkuValue)) {
                    mSkuContentView.showPopMsg(mAppContext.getString(R.string.OutOfStock));
                    mSelectAttrsLayout.setClickable(false);
                    mSelectAttrsLayout.setEnabled(false);
                    mAddCart.setClickable(false);
                    mAddCart.setEnabled(false);
                    mAddCart.setBackgroundResource(R.color.dividecolor);
                    mAddToCartTv.setText(R.string.OutOfStock);
                    helper.shared.outline.support.MessageBuilder.setViewState(true, mSkuContentView);
                } else {
                    if (mSkuContentView.getCurrentQty() <= 1)
                        loadProcessingTime(mSkuContentView.getNewSkuValue());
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

        }

        mSkuContentView.startAnimation(mSkuInAnimation);

        // Until every row is chosen, the price is the group price for group modes (0 for pay-zero)
        // or the sale price.
        if (!allSkusSelected()) {
            if (mAddType > 0) {
                if (mProductInfo.is_pay_zero) {
                    mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, 0.0);
                } else {
                    mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, mProductInfo.group_buying_price);
                }
            } else {
                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, mProductInfo.sale_price);
            }
        }

        if (mProductInfo != null) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("sku/%s_%s?page=%s", mProductInfo.item_name, mProductInfo.item_id, "ProductDetailNewWaterfallFragment");
        }

        // The shadow fades in over 300 ms.
        this.mSkuPopShadowView.setVisibility(View.VISIBLE);
        AlphaAnimation animationShadowIn = new AlphaAnimation(0.0f, 1.0f);
        animationShadowIn.setInterpolator(new DecelerateInterpolator());
        animationShadowIn.setDuration(300);
        this.mSkuPopShadowView.startAnimation(animationShadowIn);

        // The bottom cart bar is hidden while the drawer is open.
        mBuyCarContainer.setVisibility(View.GONE); //hide bottom layout
        mBuyCarContainer.setEnabled(false);
        mBuyCarContainer.setClickable(false);
        mSkuContentView.setVisibility(View.VISIBLE); //显示sku弹抽屉
        mGroupAddCartLayout.setVisibility(View.GONE);
        mAddCart.setVisibility(View.VISIBLE);
        mAddToCartTv.setVisibility(View.VISIBLE);
        mNormalAddCartLayout.setVisibility(View.VISIBLE);

    }

    private void showPresaleDiscription() {
        mOnlyMsgPopupWindow = new OnlyMessagePopupWindow(mContext);
        mOnlyMsgPopupWindow.initGroupBuyGuideData(mContext.getString(R.string.presaleDescription));
        mOnlyMsgPopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Returns true only when the drawer has SKU rows and each one is complete: "select" rows need
     * a value id or custom text, others need non-blank text. No rows gives false.
     */
    public boolean allSkusSelected() {
        if (mSkuContentView == null || mSkuContentView.isNoSku()) {
            return false;
        }
        ArrayList<SkuContentAbsView.SelectSku> skuList = mSkuContentView.getSelectedSku();
        if (skuList == null) {
            return false;
        } else {
            for (int i = 0; i < skuList.size(); i++) {
                SkuContentAbsView.SelectSku sku = skuList.get(i);
                // A null mode would throw here; rows are expected to carry one.
                if (sku.skuMod.equals("select")) {
                    if (sku.valueId == null && TextUtils.isEmpty(sku.customSku)) {
                        return false;
                    }
                } else {
                    if (TextUtils.isEmpty(sku.editText.getText().toString().trim())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 1 while the drawer is open, 2 while it is closed.
     */
    public int getAddToCartBtnType() {
        return mAddToCartBtnType;
    }

    /**
     * When the drawer is closed, this configures the sponsor header for group buying and opens the
     * drawer; when it is open, it submits.
     */
    public void addToCartBtnClick() {
        if (mAddToCartBtnType == 2) {
            {// Sponsor info for group buy

                //if group buy set sponsor info
                if (mAddToCartGroupBuy && mSelectedGroupId != 0
                        && mGroupBuyGroupInfo != null && mGroupBuyGroupInfo.groupList != null
                        && mGroupBuyGroupInfo.groupList.size() > 0) {
                    // The first customer marked as sponsor in the group with the selected id fills
                    // the header; a group with no customers clears it.
                    int sponsorRowIndex = 0;
                    for (int i = 0; i < mGroupBuyGroupInfo.groupList.size(); ++i) {
                        GroupBuyGroupInfo.GroupBuyGroup groupBuyGroup = mGroupBuyGroupInfo.groupList.get(i);
                        if (groupBuyGroup != null && mSelectedGroupId == groupBuyGroup.groupbuyId) {
                            ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> customInfos = groupBuyGroup.customInfosList;
                            if (customInfos != null && customInfos.size() > 0) {
                                for (int j = 0; j < customInfos.size(); ++j) {
                                    GroupBuyGroupInfo.GroupBuyGroupCustomInfo customInfo = customInfos.get(j);
                                    if (customInfo != null && customInfo.sponsor) {
                                        sponsorRowIndex = i;
                                        mSkuContentView.initGroupBuySponsorInfo(true, customInfo.customerPhoto, customInfo.customerName, sponsorRowIndex, false);
                                        break;
                                    }
                                }
                            } else {
                                // There are no group buy customer.
                                mSkuContentView.initGroupBuySponsorInfo(false, null, null, 0, false);
                            }
                            break;
                        }
                    }
                } else if (mAddToCartGroupBuy && mSelectedGroupId == 0) {
                    // Starting a new group shows the start-group header.
                    mSkuContentView.initGroupBuySponsorInfo(false, null, null, 0, true);
                } else {
                    // Normal product
                    mSkuContentView.initGroupBuySponsorInfo(false, null, null, 0, false);
                }
            }
            // The drawer opens after the header is set.
            showPopUpWindowSkuView();
        } else {
            addToCartDone();
        }
    }

    /**
     * Loads the supplier's products for the top category when both are known.
     */
    private void updateSupplierProducts() {
        if (this.mProductInfo != null && !AppUtil.isEmptyString(this.mTopCategoryId) && this.mProductInfo.manufacturers_id > 0) {
            new SupplierProductsZeusRequest(this).get(this.mTopCategoryId, mProductInfo.manufacturers_id, 1, 18, "7d");
        }
    }

    /**
     * Deletes the characters at index 1 and 2 of the string built from "#" and the color.
     */
    public String getColor(int color) {
        StringBuilder hexColor = new StringBuilder(helper.shared.outline.support.MessageBuilder.appendAndBuild(color, PathStringHelpers.newBuilderFrom("#")));
        return hexColor.deleteCharAt(1).deleteCharAt(1).toString();
    }

    /**
     * Scroll offset measured by the first child's top; an empty list returns 0.
     */
    public int getScrollY(PLA_AbsListView listView) {
        View c = listView.getChildAt(0);
        if (c == null) return 0;
        return -c.getTop();
    }

    public ProductInfo getProductInfo() {
        return mProductInfo;
    }

    // static bridges to private members
    public static void callOnAddedToCartSuccessful(ProductDetailNewWaterfallFragment fragment) {
        // Bridges below let inner listeners reach private methods.
        fragment.onAddedToCartSuccessful();
    }

    public static void callGoToQaPages(ProductDetailNewWaterfallFragment fragment) {
        fragment.goToQaPages();
    }

    public static void callGoQASubmitPage(ProductDetailNewWaterfallFragment fragment) {
        fragment.goQASubmitPage();
    }

    public static void callHandleSpecificationsView(ProductDetailNewWaterfallFragment fragment) {
        fragment.handleSpecificationsView();
    }

    public static void callFavoriteAdd(ProductDetailNewWaterfallFragment fragment, String notifyEmail, ProductInfo productInfo) {
        // The second argument is passed through as the item id.
        fragment.favoriteAdd(notifyEmail, productInfo);
    }

    public static void callFavoriteRemove(ProductDetailNewWaterfallFragment fragment, String notifyEmail) {
        fragment.favoriteRemove(notifyEmail);
    }

    public static void callSetFavoriteStatus(ProductDetailNewWaterfallFragment fragment, boolean isFavored) {
        // The flag is passed as the animate argument.
        fragment.setFavoriteStatus(isFavored);
    }

    /**
     * check sku validation and update sku price
     */
    public void checkSkuValidationAndPrice() {
        // Validates the chosen combination only once all rows are chosen; an in-flight request is
        // cancelled so a slower, older answer cannot set a stale price.
        if (!allSkusSelected()) {
            return;
        }
        if (mSkuValidationRequest != null) {
            HttpManager.getInstance().cancelAll(mSkuValidationRequest);
        } else {
            mSkuValidationRequest = new ZeusSkuValidationRequest(this);
        }
        // An empty SKU value sends nothing.
        String skuValue = mSkuContentView.getUpdateSkuValue();
        if (!TextUtils.isEmpty(skuValue)) {
            mSkuValidationRequest.get(mProductID, skuValue);
        }
    }

    /**
     * Closes the drawer: restores the cart button and text, switches back to closed mode, starts
     * the slide-out and a 300 ms fade of the shadow, and rebuilds the footer. The animation
     * listener hides the views.
     */
    public void hidePopUpSkuView() {
        mAddCart.setClickable(true);
        mAddCart.setEnabled(true);
        if (mProductInfo != null && mProductInfo.is_group_buying) {
            mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
        } else {
            mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
        }
        // Version 2 lightning items go back to "Buy now".
        if (mProductInfo.lightningSaleVersion == 2) {
            mAddToCartTv.setText(R.string.Buy_Now);
        } else {
            mAddToCartTv.setText(R.string.AddToCart);
        }
        mSelectAttrsLayout.setClickable(true);
        mSelectAttrsLayout.setEnabled(true);
        mBuyCarContainer.setEnabled(true);
        mBuyCarContainer.setClickable(true);

        // Marks closing so shadow taps are ignored until the animation ends.
        mIsBackAnimation = true;
        mAddToCartBtnType = 2;
        mSkuContentView.startAnimation(mSkuOutAnimation);
        AlphaAnimation animationAlphaOut = new AlphaAnimation(1.0f, 0.0f);
        animationAlphaOut.setInterpolator(new AccelerateInterpolator());
        animationAlphaOut.setDuration(300);
        mSkuPopShadowView.startAnimation(animationAlphaOut);
        // The footer is rebuilt before the cart bar is shown again.
        initBottomAddCartLayout(mProductInfo.is_group_buying);
        mBuyCarContainer.setVisibility(View.VISIBLE);
    }
	/**
	 * Request code used to return from login to the Q&A submit page.
	 */
	private static final int REQUEST_CODE_GO_SUBMIT = 9528;




	/**
	 * Reads the arguments, loads preferences and sizes, and builds the image loader and the
	 * indexing client.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			mProductID = bundle.getString("product_id");
            mRecommendId = bundle.getString("recommend_id");
            mPrmCode = bundle.getString("prm_code");
            mEndtimes = bundle.getString("end_time");
            // The EDM key is read from a per-product preference. If "product_id" is missing, the
            // preference name ends in "null".
            mEdmKey = FileUtil.loadString("pref_edm_key_" + mProductID);
            // The category the user came from, used for the category path request.
            mForwardCategoryId = bundle.getString("product_forward_category_id");
            // A partial ProductInfo lets the page show something before the item answer.
            mProductInfo = (ProductInfo) bundle.getSerializable("bundle_key_productinfo");
        }

		mHasReadPayZeroGuide = FileUtil.loadBoolean("has_read_pay_zero_guide", false);
        // Combined sale is always on here, so bought-together items are shown when they arrive.
        mFeatureABCombineSale = true;

		mScreenWidth = AppUtil.getScreenWidth();
		mScreenHeight = AppUtil.getScreenHeight();
		mProductDetailModulePadding = getResources().getDimensionPixelSize(R.dimen.dip_size_20px);
		mImageLoader = new GlideImageLoader(mContext);
		// Default avatar backgrounds for group sponsors without photos.
		mRandomResArray = mContext.getResources().obtainTypedArray(
				R.array.group_buy_default_header_bg_array);
		mClient = new GoogleApiClient.Builder(mContext).addApi(AppIndex.API).build();
		mYouMightLikeLayoutLocation = new int[2];
	}

	/**
	 * Inflates the page, binds views, shows the argument data, then sends the item, category path
	 * and key feature requests.
	 */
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
			// A failed inflation closes the activity; the requests below still run.
			getActivity().finish();
		}
		if (mRootView != null) {
			initView(mRootView);
			initListener();

            // Fills the page from the argument data right away.
            loadFirstPhotoInfo();
		}
        mCanLoadMoreInfo = true;

		// The item answer starts the remaining requests.
		loadBabyDetail();
		loadCategoryPath();
        loadKeyFeature();

        // Prices are set from the argument data before any answer arrives.
        refreshPrice();
		return mRootView;
	}

	/**
	 * Refreshes everything that depends on currency: prices, the list, reachability and supplier
	 * products.
	 */
	public void onCurrencyChange() {
		refreshPrice();
		if (mListView != null) {
			mListView.loadListData(true);
		}
		// Reachability needs the drawer to exist.
		if (mSkuContentView != null) {
			loadItemShippingReachable();
		}
		updateCountryCurrency();
		if(mProductInfo != null) {
			updateSupplierProducts();
		}
	}

	/**
	 * Unregisters receivers and listeners, closes popups, releases adapters and the drawer, and
	 * clears lists before the base teardown.
	 */
	@Override
	public void onDestroy() {
		// The receiver is unregistered from the same local manager it was registered with.
		BoxApplication.getLocalBroadcastManager().unregisterReceiver(mRefreshReceiver);

		if (mYouLikeLayout != null && mYouMayLikeLayoutListener != null) {
			mYouLikeLayout.getViewTreeObserver()
					.removeOnGlobalLayoutListener(mYouMayLikeLayoutListener);
			// Cleared so it cannot be removed twice.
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

		// The adapter frees its resources and is dropped.
		if (mTopImgPagerAdapter != null) {
			mTopImgPagerAdapter.clearResource();
			mTopImgPagerAdapter = null;
		}

		if (mProductPhotoList != null) {
			mProductPhotoList.clear();
			mProductPhotoList = null;
		}

		// The animation listener is removed so a running slide-out does not touch the released
		// drawer.
		if (mSkuContentView != null) {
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

		// The header layout listener is removed if it has not run yet.
		if (mRootView != null) {
			ViewTreeObserver observer = mRootView.getViewTreeObserver();
			if (observer != null && observer.isAlive()) {
				observer.removeOnGlobalLayoutListener(mGlobalLayoutListener);
			}
		}
		// The receiver field is nulled after being unregistered.
		mGlobalLayoutListener = null;
		mRefreshReceiver = null;

		super.onDestroy();
		// Asks for a garbage collection after teardown.
		System.gc();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Failure handling keyed by the request type's ordinal. Most cases set their readiness flag
	 * anyway, so the page can still leave loading; the item failure shows a retry view or a
	 * not-found dialog.
	 */
	@Override
	public void onFailure(RequestType requestType, Object errorTip) {
		// request types are matched by their position in RequestType
		switch (requestType.ordinal()) {
			// The item request failed: the gift state resets and the progress dialog closes.
			case 40:
				mIsDetailSuccessResponse = false;
				mIsFreeGiftEmpty = true;
				showContent();
				if (errorTip != null && errorTip instanceof String) {
					String temp = (String) errorTip;
					// A "not found" message shows a dialog whose OK button closes the page, and
					// returns without the retry view.
					if (temp.indexOf("Item not found in our system") != -1) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								mContext);
						builder.setDialogMessage(temp);
						builder.setPositiveBut(mContext.getResources().getString(
										R.string.OK),
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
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
				// Other failures clear the top images and show the retry view.
				if (mProductPhotoList != null) {
					mProductPhotoList.clear();
					if (mTopImgPagerAdapter != null) {
						mTopImgPagerAdapter.notifyDataSetChanged();
					}
				}
				mIsProductPhotoDataLoaded = false;
				showErrorView();
				break;
			// A review failure still counts as answered, so the page can finish loading.
			case 44:
				mIsReviewResponse = true;
				if (mIsDetailSuccessResponse && mIsSpecificationsResponse
						&& mIsProductPhotoSuccessResponse && mIsReviewResponse
						&& mIsKeyFeatureRponse && mIsProductDetailLoaded) {
					showContent();
				}
				break;
			// Both specification-type failures set the same flag.
			case 133:
			case 136:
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
			// A supplier failure hides the supplier section.
			case 134:
				mListView.hideSupplierProducts();
				break;

			case 150:
				mIsProductPhotoSuccessResponse = true;
				// A photo failure still shows "1 of N" for the product images when the item answer
				// has arrived.
				if (mIsDetailSuccessResponse || mIsDetailForAppSuccessResponse) {
					if (mProductPhotoList != null) {
						mTopImgPageNum.setVisibility(View.VISIBLE);
						String text = String.format(mContext.getResources()
										.getString(R.string.current_page_num), 1,
								mProductPhotoList.size());
						SpannableStringBuilder style = new SpannableStringBuilder(text);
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
			// A null list makes the Q&A block show the "ask" link.
			case 50:
				mQAItems = null;
				handleQAView();
				break;
			// Like failure: the head of the queue is removed. No network gives a network message;
			// otherwise the message depends on whether the review was already liked.
			case 53:
				if (errorTip != null && errorTip instanceof String && likeList.size() > 0) {

					int currentPosition = likeList.get(0);

					likeList.remove(0);
					// An empty network type means no connection.
					if (AppUtil.getNetWorkType().equalsIgnoreCase("")) {
						ToastUtil.showMessage(mContext, getString(R.string.pleaseCheckYourNetworkConnection));
						return;
					}

					if (mReviewDataList.get(currentPosition).isLike) {
						ToastUtil.showMessage(mContext, getString(R.string.youLikedItAlready));
					} else {
						ToastUtil.showMessage(mContext, getString(R.string.pleaseCheckYourNetworkConnection));
					}
				}
				break;
			// Cart add failure: the server's text is shown as a toast and progress closes.
			case 95:
				if (errorTip != null && errorTip instanceof String) {
					ToastUtil.showMessage(mContext, (String) errorTip);
				}
				showContent();
				break;
			// A failed server add still stores the favorite locally.
			case 77:
				LocalFavorites.getInstance().add(mProductID, mProductInfo);
				break;
			// A failed status check keeps the current heart.
			case 78:
				setFavoriteStatus(false);
				break;
			// A failed server remove also removes the local copy.
			case 79:
				LocalFavorites.getInstance().remove(mProductID);
				break;
			// Processing-time failure closes progress; a "sku not found" message returns before
			// the retry view.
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
				mSelectAttrsLayout.setClickable(true);
				mAddCart.setClickable(true);
				// falls through: the brand product list is hidden as well
			case 48:
				mLayoutBrandProductItemList.setVisibility(View.GONE);
				break;
			// The countdown join failed; a toast is shown.
			case 189:
				Toast.makeText(mContext, "Pleast try again later.",
						Toast.LENGTH_LONG).show();
				break;
			default:
				break;
		}
	}


	/**
	 * Any result with request code 9528 opens the Q&A submit page.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_GO_SUBMIT) {
			goQASubmitPage();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		mIsVisible = false;
	}

	/**
	 * Once the item answer has arrived, each resume logs the view, sends an AppsFlyer product
	 * event and reloads reviews.
	 */
	@Override
	public void onResume() {
		super.onResume();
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
		mIsVisible = true;
	}

	/**
	 * Scroll handling for a CustomScrollView, using the same ramps as the list listener.
	 */
	@Override
	public void onScrollChanged(CustomScrollView scrollView, int x, int y,
			int oldX, int oldY) {
			// Offsets come from dimension resources and the top image height through
			// MessageBuilder.offsetByDimension.
			float topImgsHight = mTopImgs.getHeight();
			float topImgsWillAlpha = helper.android.app.util.MessageBuilder.offsetByDimension(mContext, R.dimen.dip_size_300px, topImgsHight);
			int startAlpha = (int) helper.android.app.util.MessageBuilder.offsetByDimension(mContext, R.dimen.title_bar_height, topImgsWillAlpha);
			float lightningSaleTopImgsHight = mTopImgs.getHeight();
			float lightningSaleTopImgsWillAlpha = helper.android.app.util.MessageBuilder.offsetByDimension(mContext, R.dimen.dip_size_670px, lightningSaleTopImgsHight);
			float lightningSaleTopImgsStartAlpha = helper.android.app.util.MessageBuilder.offsetByDimension(mContext, R.dimen.dip_size_140px, lightningSaleTopImgsWillAlpha);
			int lightningSaleStartAlpha = (int) helper.android.app.util.MessageBuilder.offsetByDimension(mContext, R.dimen.title_bar_height, lightningSaleTopImgsStartAlpha);

			// 标题栏透明度
			if (y >= startAlpha) {
				// The ramp is (y - start) / dip_size_300px, clamped to 0..1. For example, start
				// 200, ramp 300 and y 500 give 1.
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

		// Half-speed parallax, as in the list listener.
		if (mTopImgs != null) {
			ViewCompat.setTranslationY(mTopImgs, y * 0.5f);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The indexing client connects with the fragment's start and disconnects in onStop.
		mClient.connect();
	}

	@Override
	public void onStop() {
		super.onStop();
		// The view action is ended only if it was started.
		if (mViewAction != null) {
			AppIndex.AppIndexApi.end(mClient, mViewAction);
		}
		mClient.disconnect();
	}

    /**
     * Holds the views of one inline group row.
     */
    public static final class GroupHolder {

        public CircleImageView avatarImage;
        public TextView needCountText;
        public GroupBuyDetailCountingView countdownView;
        public TextView joinButton;
        public RelativeLayout container;

    }

    // Dispatches request results by the ordinal of their request type.
    @Override
    public void onSuccess(RequestType requestType, Object response) {
        // Success handling keyed by the request type's ordinal; each case casts the response to
        // the type that request returns.
        switch (requestType.ordinal()) {
            // The full item answer: it replaces the product, keeps favorite state, checks nudity,
            // fills the page and starts every follow-up request.
            case 40:
                mIsDetailSuccessResponse = true;
                // Favorite state from the partial product is kept when its count was positive.
                boolean isFavorited = false;
                int favoriteTimes = 0;
                if(mProductInfo != null) {
                    isFavorited = mProductInfo.is_favorited;
                    favoriteTimes = mProductInfo.favorite_times;
                }
                mProductInfo = (ProductInfo) response;
                // A product that fails the nudity check shows the block view and stops.
                if(AppUtil.isNudityProduct(mProductInfo)){
                    refreshLoadState();
                    showBlockView();
                    return;
                }
                if(favoriteTimes > 0) {
                    mProductInfo.is_favorited = isFavorited;
                    mProductInfo.favorite_times = favoriteTimes;
                }
                // The block view is hidden before content is shown.
                hideBlockView();

                refreshLoadState();

                handleProductInfo();

                // Follow-up requests run only after the item answer, since several need the
                // product's fields.
                loadProductDetails();
                loadUserProductPhotos();
                loadBabyReviews();
                loadQas();
                loadCategoryPathAndRelated();

                loadProductBubbleMsg();
                loadBoughtTogetherItems();
                loadFlashDealLabel();
                ((ProductDetailWaterfallActivityV2)getActivity()).onProductInfoGetSuccess();
                // Tracks a detail view with the group price for group items, else the sale price.
                TrackDataManager trackDataManager = TrackDataManager.getInstance();
                Map<String, String> productTrackData = TrackDataManager.getInstance().generateProductTrackData("ProductDetail", mProductInfo.item_id, mProductInfo.item_name, mProductInfo.mCategoryName,
                        mProductInfo.brand_name, null, -1, mProductInfo.is_group_buying ? mProductInfo.group_buying_price.doubleValue() : mProductInfo.sale_price,
                        -1, new StringBuilder().append("ProductDetail_").append(mProductInfo.item_id).toString(), TrackDataManager.ACTION.ACTION_DETAIL);
                trackDataManager.insertTrackData(80, "track_type_enhancement", "ProductDetail",
                        productTrackData, trackDataManager.generateProductLogData(mProductInfo.item_id,
                                mProductInfo.item_name, mProductInfo.mCategoryName, mProductInfo.brand_name, null, -1,
                                new StringBuilder().append(mProductInfo.is_group_buying ? mProductInfo.group_buying_price.doubleValue() : mProductInfo.sale_price).append("").toString(),
                                TrackDataManager.ACTION.ACTION_DETAIL));
                break;
            // Brand products fill the horizontal list; an empty result hides it.
            case 48:
                NarrowSearchResult result = (NarrowSearchResult) response;
                ArrayList<ProductInfo> productItems = null;
                if (result!= null) {
                    productItems = result.productItems;
                }
                if(productItems != null && productItems.size() > 0) {
                    mLayoutBrandProductItemList.setVisibility(View.VISIBLE);
                    mBrandItemAdapter.addData(productItems);
                } else {
                    mLayoutBrandProductItemList.setVisibility(View.GONE);
                }
                break;
            // Category path: the parts are stored, the view is tracked, the top category is set,
            // and brand, third-party shop and supplier sections follow.
            case 120:
                ArrayList<CategoryPath> categoryPathList = (ArrayList<CategoryPath>) response;
                if (categoryPathList != null && categoryPathList.size() > 0) {
                    // Paths accumulate; repeated answers append.
                    mCategoryPathList.addAll(categoryPathList);
                    // Without a product only the path is stored.
                    if (mProductInfo == null) {
                        break;
                    }
                    HashMap<String, Object> afValues = new HashMap<>();
                    String preferedLanguage =  FileUtil.loadString("pref_language");
                    if(TextUtils.isEmpty(preferedLanguage)){
                        preferedLanguage = "en";
                    }
                    // The content id is the item id and language joined by "_", for example
                    // "123_en".
                    afValues.put(AFInAppEventParameterName.CONTENT_ID, mProductInfo.item_id + "_" + preferedLanguage.toLowerCase());
                    if(mCategoryPathList != null && mCategoryPathList.size() > 0) {
                        StringBuilder categorySB = new StringBuilder("");
                        String categoryColon = " c";
                        String categoryDivider = " > ";
                        Iterator<CategoryPath> pathIterator = mCategoryPathList.iterator();
                        while (pathIterator.hasNext()) {
                            CategoryPath next = pathIterator.next();
                            categorySB.append(next.categories_name).append(categoryColon).append(next.categories_id);
                            categorySB.append("_").append(categoryDivider);
                        }
                        // Each part is "name c<id>_ > ". Deleting from the last divider to one
                        // before the end leaves one trailing character. For example, A(1) and B(2)
                        // give "A c1_ > B c2_ ".
                        categorySB.delete(categorySB.lastIndexOf(categoryDivider), categorySB.length() - 1);
                        afValues.put(AFInAppEventParameterName.CONTENT_TYPE, categorySB.toString());
                    }
                    afValues.put(AFInAppEventParameterName.CURRENCY, mProductInfo.currency);
                    afValues.put(AFInAppEventParameterName.PRICE, mProductInfo.sale_price);
                    AppsFlyerHelper.INSTANCE.trackEvent(mContext, AFInAppEventType.CONTENT_VIEW, afValues);

                    // The first path entry is the top category.
                    mTopCategoryId = categoryPathList.get(0).categories_id;
                    JupiterLogUtil.getInstance().sendProductDetailMsgWithPrm(mProductInfo.products_url,
                            mProductInfo.item_id, mPrmCode, mTopCategoryId);

                    // Brand items show the brand row and request its products.
                    if(mProductInfo.brand_id > 0) {
                        mBrandName.setText(mProductInfo.brand_name);
                        if(!TextUtils.isEmpty(mProductInfo.brand_logo_url)) {
                            mImageLoader.setPlaceHolderResId(-1);
                            mImageLoader.loadImage(mProductInfo.brand_logo_url, mBrandImage);
                        }
                        mBrandLayout.setVisibility(View.VISIBLE);
                        loadBrandProduct();
                    } else if(mProductInfo.is_third_product) {
                        if(mProductInfo.manufacturers_id > 0 && !TextUtils.isEmpty(mProductInfo.shop_name) &&
                                !TextUtils.isEmpty(mTopCategoryId) && !"null".equals(mTopCategoryId)) {
                            mThirdPartyShopName.setText(mProductInfo.shop_name);
                            mThirdPartyShopLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    // Supplier products need a real top category and a supplier id; otherwise the
                    // section is hidden.
                    if(!TextUtils.isEmpty(mTopCategoryId) && !"null".equals(mTopCategoryId) && mProductInfo.manufacturers_id > 0 ) {
                        loadSupplierProducts(mTopCategoryId, mProductInfo.manufacturers_id);
                    } else {
                        mListView.hideSupplierProducts();
                    }
                }
                break;
            // Supplier products pass through to the list; an empty result hides the section.
            case 134:
                NarrowSearchResult narrowSearchResult = (NarrowSearchResult) response;
                if(narrowSearchResult == null || narrowSearchResult.productItems.size() == 0){
                    mListView.hideSupplierProducts();
                } else {
                    mListView.setSupplierId(mProductInfo.manufacturers_id);
                    mListView.setTopCategoryId(mTopCategoryId);
                    mListView.showNewSupplierProducts(narrowSearchResult.productItems);
                }
                break;
            // Group list: shows the sold amount and, for non-pay-zero items with open groups,
            // inline rows for up to two groups or a vertical banner for more.
            case 42:
                mGroupBuyGroupInfo = (GroupBuyGroupInfo) response;
                if(mGroupBuyGroupInfo != null){
                    if(mGroupBuyGroupInfo.totalCount > 0){
                        mSoldAmount.setText(String.format(mContext.getResources().getString(R.string.group_buy_sold_amount), mGroupBuyGroupInfo.totalCount));
                        mSoldAmount.setVisibility(View.VISIBLE);
                    }
                    if((mProductInfo == null || !mProductInfo.is_pay_zero)
                            && (mGroupBuyGroupInfo.groupList != null && mGroupBuyGroupInfo.groupList.size() > 0)){

                            // When the layout already exists it is shown again and the method
                            // returns without rebuilding.
                            if(mGroupBuyBuyingListLayout != null) {
                                mGroupBuyBuyingListLayout.setVisibility(View.VISIBLE);
                                return;
                            }
                            mGroupBuyBuyingListLayout = mGroupListStubFeatureB.inflate();
                            mGroupBuyBuyingListLayout.findViewById(R.id.top_divide).setVisibility(View.VISIBLE);
                            mGroupBuyBuyingListLayout.setVisibility(View.VISIBLE);

                            mGroupDetailGuide = (TextView) mGroupBuyBuyingListLayout.findViewById(R.id.group_buy_buying_list_guide);
                            mGroupDetailGuide.setOnClickListener(mOnclickListener);

                            // Two or fewer groups are drawn inline; more use a rotating banner.
                            if (mGroupBuyGroupInfo.groupList.size() <= 2) {
                                LinearLayout mGroupListLayout = (LinearLayout) mGroupBuyBuyingListLayout.findViewById(R.id.group_buy_buying_list);
                                mGroupListLayout.setVisibility(View.VISIBLE);
                                mGroupListLayout.removeAllViews();

                                mGroupsArray.clear();
                                mGroupsArray.addAll(mGroupBuyGroupInfo.groupList);

                                for (int i = 0; i < mGroupsArray.size(); i++) {
                                    View groupBuyItemView = mInflater.inflate(R.layout.group_buy_single_item, mGroupListLayout, false);
                                    GroupHolder holder = new GroupHolder();
                                    holder.avatarImage = (CircleImageView) groupBuyItemView.findViewById(R.id.group_buy_buying_list_item_circle_image);
                                    holder.needCountText = (TextView) groupBuyItemView.findViewById(R.id.group_buy_buying_list_item_need_count);
                                    holder.countdownView = (GroupBuyDetailCountingView) groupBuyItemView.findViewById(R.id.group_buy_buying_list_item_endsin_time);
                                    holder.joinButton = (TextView) groupBuyItemView.findViewById(R.id.join_group_btn);
                                    holder.container = (RelativeLayout) groupBuyItemView.findViewById(R.id.group_buy_buying_list_item_detail_layout);
                                    GroupBuyGroupInfo.GroupBuyGroup group = mGroupsArray.get(i);
                                    if (group != null && group.customInfosList != null && group.customInfosList.size() > 0) {
                                        ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> groupBuyGroupCustomInfoList = group.customInfosList;
                                        // The row's tag is the group's index, read by the detail
                                        // popup.
                                        holder.container.setTag(group.index);
                                        holder.container.setOnClickListener(mOnclickListener);

                                        // Show the photo of the group's sponsor
                                        for (int j = 0; j < groupBuyGroupCustomInfoList.size(); j++) {
                                            GroupBuyGroupInfo.GroupBuyGroupCustomInfo customInfo = groupBuyGroupCustomInfoList.get(j);
                                            if (customInfo.sponsor) {
                                                // A sponsor without a photo (empty or the text
                                                // "null") gets the first default avatar.
                                                if (TextUtils.isEmpty(customInfo.customerPhoto) || "null".equals(customInfo.customerPhoto)) {
                                                    holder.avatarImage.setImageResource(mRandomResArray.getResourceId(0, R.drawable.group_buy_default_header_bg3));
                                                } else {
                                                    mImageLoader.setPlaceHolderResId(R.drawable.siderbar_head_ic);
                                                    if (customInfo.customerPhoto.startsWith("http")) {
                                                        mImageLoader.loadImage(customInfo.customerPhoto, holder.avatarImage);
                                                    } else {
                                                        String urlHeaderImg = MatchInterfaceFactory.getMatchInterface().getImageHost() + customInfo.customerPhoto;
                                                        mImageLoader.loadImage(urlHeaderImg, holder.avatarImage);
                                                    }
                                                }
                                                break;
                                            }
                                        }

                                        // The text shows the number of friends still needed.
                                        String friendsNeededText = "";
                                        int index = -1;
                                        if (group.needCount > 1) {
                                            friendsNeededText = String.format(mContext.getString(R.string.pay_zero_friend_needed), group.needCount);
                                            index = friendsNeededText.indexOf(group.needCount + "");
                                        } else {
                                            friendsNeededText = String.format(mContext.getString(R.string.pay_zero_friend_needed), group.needCount);
                                            index = friendsNeededText.indexOf(group.needCount + "");
                                        }

                                        int count = -1;
                                        // count is the digit count: 1, 2 or 3 for up to 999.
                                        if (group.needCount >= 100) {
                                            count = 3;
                                        } else if (group.needCount >= 10 && group.needCount < 100) {
                                            count = 2;
                                        } else {
                                            count = 1;
                                        }
                                        SpannableStringBuilder friendsNeededBuilder = new SpannableStringBuilder(friendsNeededText);
                                        // A number at the start is colored red and the rest black;
                                        // otherwise the text before it is black, the number red
                                        // and the text after black.
                                        if (index <= 0) {
                                            ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
                                            friendsNeededBuilder.setSpan(redSpan, 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                            ForegroundColorSpan trailingBlackSpan = new ForegroundColorSpan(Color.BLACK);
                                            friendsNeededBuilder.setSpan(trailingBlackSpan, count, friendsNeededText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        } else {
                                            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);
                                            friendsNeededBuilder.setSpan(blackSpan, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                            ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
                                            friendsNeededBuilder.setSpan(redSpan, index, index + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                            ForegroundColorSpan trailingBlackSpan = new ForegroundColorSpan(Color.BLACK);
                                            friendsNeededBuilder.setSpan(trailingBlackSpan, index + count, friendsNeededText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        holder.needCountText.setText(friendsNeededBuilder);

                                        // Each row counts down to its group's end time.
                                        if (!TextUtils.isEmpty(group.endTime)) {
                                            long leftMil = Long.valueOf(group.endTime) - System.currentTimeMillis();
                                            holder.countdownView.setCountingMillSeconds(leftMil);
                                        }

                                        View bottomDividerView = groupBuyItemView.findViewById(com.ador.android.R.id.bottom_divide);
                                        // The last row's bottom divider is kept in layout but
                                        // invisible.
                                        if (i == mGroupsArray.size() - 1) {
                                            bottomDividerView.setVisibility(View.INVISIBLE);
                                        } else {
                                            bottomDividerView.setVisibility(View.VISIBLE);
                                        }

                                        mGroupListLayout.addView(groupBuyItemView);
                                    }
                                }
                            } else {
                                VerticalBannerView mVerticalBannerView = (VerticalBannerView) mGroupBuyBuyingListLayout.findViewById(R.id.group_buy_buying_vertical);
                                mVerticalBannerView.setVisibility(View.VISIBLE);
                                GroupItemAdapter groupItemAdapter = new GroupItemAdapter(mGroupBuyGroupInfo.verticalList, mContext);
                                groupItemAdapter.setOnItemClickListener(mOnclickListener);
                                groupItemAdapter.setJoinClickListener(mOnclickListener);
                                mVerticalBannerView.setAdapter(groupItemAdapter);
                                mVerticalBannerView.start();
                            }
                    }
                }
                break;
            // Before joining, the group is checked: the product's group-buy time, a group that is
            // full (needCount 0), or a group whose own time has passed each show a dialog;
            // otherwise the drawer opens.
            case 43:
                GroupBuyGroupInfo resultGroup= (GroupBuyGroupInfo) response;
                if(resultGroup != null && resultGroup.groupList != null && resultGroup.groupList.size() > 0){
                    GroupBuyGroupInfo.GroupBuyGroup group = resultGroup.groupList.get(0);
                    long leftMil = Long.valueOf(mProductInfo.groupbuy_end_time) - System.currentTimeMillis();
                    if(leftMil <= 0){
                        showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                        return;
                    }
                    if(group.needCount == 0){
                        showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_full, R.string.group_buy_you_can_join_other);
                        return;
                    }
                    leftMil = Long.valueOf(group.endTime) - System.currentTimeMillis();
                    if(leftMil <= 0){
                        showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                        return;
                    }
                    addToCartBtnClick();
                }
                break;
            // Reachability and price refresh: copies reachability, shipping, prices, SKUs and
            // promotions into the product, then redraws prices, promotions and the drawer.
            case 57:
                ProductInfo productInfo = (ProductInfo) response;
                if(productInfo != null) {
                    // Reachability fields are copied before updateItemReachable reads them.
                    mProductInfo.reachable_china = productInfo.reachable_china;
                    mProductInfo.reachable_local = productInfo.reachable_local;
                    mProductInfo.block_notes = productInfo.block_notes;
                    if(!TextUtils.isEmpty(productInfo.shipping_method_title)) {
                        mProductInfo.shipping_method_title = productInfo.shipping_method_title;

                        if(mSkuContentView != null) {
                            mSkuContentView.updateShippingMethod(mProductInfo.shipping_method_title);
                        }
                    }
                    // Progress closes and content shows.
                    refreshLoadState();
                    mProductInfo.is_duty_tax_covered = productInfo.is_duty_tax_covered;
                    mProductInfo.is_cash_on_delivery = productInfo.is_cash_on_delivery;
                    handleBlockNoteData();

                    loadBoughtTogetherItems();

                    // Reachability is recomputed before the price fields are copied.
                    updateItemReachable(mProductInfo, mSkuItem);
                    mProductInfo.sale_price = productInfo.sale_price;
                    mProductInfo.discount = productInfo.discount;
                    mProductInfo.is_discount = productInfo.is_discount;
                    mProductInfo.is_group_buying = productInfo.is_group_buying;
                    mProductInfo.group_buying_price = productInfo.group_buying_price;
                    mProductInfo.original_price = productInfo.original_price;
                    mProductInfo.currency = productInfo.currency;
                    mProductInfo.edm_price = productInfo.edm_price;
                    mProductInfo.promotionInfor = productInfo.promotionInfor;
                    mProductInfo.skus = productInfo.skus;
                    mProductInfo.shipping_time_max = productInfo.shipping_time_max;
                    mProductInfo.shipping_time_min = productInfo.shipping_time_min;
                    mProductInfo.shipping_time_type = productInfo.shipping_time_type;
                    mProductInfo.cod_effect_velue = productInfo.cod_effect_velue;
                    mProductInfo.distribute_unavailble_skus = productInfo.distribute_unavailble_skus;
                    mProductInfo.stock_availble_skus = productInfo.stock_availble_skus;
                    // Prices are redrawn after the copy.
                    setPrice();
                    // Promotions follow the same rule as handleProductInfo.
                    if(mProductInfo.promotionInfor == null || mProductInfo.promotionInfor.promotionArrayList == null || mProductInfo.promotionInfor.promotionArrayList.isEmpty()) {
                        PromotionInfor promotionInfor = null;
                        if(mProductInfo.is_cash_on_delivery && !TextUtils.isEmpty(mProductInfo.cod_effect_velue) && !"null".equalsIgnoreCase(mProductInfo.cod_effect_velue)) {
                            promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value, mProductInfo.currency, mProductInfo.cod_effect_velue);
                        } else {
                            promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                        }
                        mProductInfo.promotionInfor = promotionInfor;
                        mPromotionRelaytiveLayout.setData(mProductInfo);
                        mPromotionRelaytiveLayout.showFirstThree();
                    } else {
                        boolean findReward = false;
                        for (int i = 0; i < mProductInfo.promotionInfor.promotionArrayList.size(); i++) {
                            PromotionInfor.Promotion promotion = mProductInfo.promotionInfor.promotionArrayList.get(i);
                            if("reward_effect_value".equals(promotion.promotionType)){
                                findReward = true;
                                break;
                            }
                        }
                        if(!findReward){
                            PromotionInfor promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                            mProductInfo.promotionInfor.promotionArrayList.addAll(promotionInfor.promotionArrayList);
                        }
                        mPromotionRelaytiveLayout.setData(mProductInfo);
                        mPromotionRelaytiveLayout.showFirstThree();
                    }
                    mPromotionRelaytiveLayout.reSetDetailShown(false);
                    initGroupBuyInfoView(mProductInfo.is_group_buying);
                    // The footer is rebuilt only while the drawer is closed.
                    if(mAddToCartBtnType == 2) {
                        initBottomAddCartLayout(mProductInfo.is_group_buying);
                    }
                }
                // The drawer is refreshed even when the response is null.
                initSkuViewData();
                if(mSkuItem != null) {
                    mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                    mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                    mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                    mSkuContentView.updateSkuText();
                    mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                }
                ((ProductDetailWaterfallActivityV2)getActivity()).onProductInfoGetSuccess();
                break;
            // Favorite status: the server count replaces the local one only before a count has
            // been shown.
            case 78:
                IsMyFavorite isMyFavorite = (IsMyFavorite) response;
                if (isMyFavorite != null) {
                    if (!hasFavLoaded) {
                        mProductInfo.favorite_times = isMyFavorite.favorite_times;
                    }
                    mProductInfo.is_favorited = isMyFavorite.is_favorited;
                }
                setFavoriteStatus(false);
                break;
            // A removal is broadcast so the favorites list drops the item.
            case 79:
                Intent removeFavoriteIntent = new Intent();
                removeFavoriteIntent.putExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID, mProductID);
                removeFavoriteIntent.setAction(MyFavoritesFragment.REMOVE_FAVOURITE);
                removeFavoriteIntent.addCategory(Intent.CATEGORY_DEFAULT);
                mContext.sendBroadcast(removeFavoriteIntent);
                break;
            // Reviews: the first review is shown and an insider pick badge may be set; an empty
            // list shows the "write first" link.
            case 44:
                mIsReviewResponse = true;

                BabyReviewRsp babyReviewRsp = (BabyReviewRsp) response;

                if(babyReviewRsp == null){
                    mReviewDataList = new ArrayList<>();
                } else {
                    mReviewDataList = babyReviewRsp.mBabyReviewList;
                }
                mReviewLayout.setVisibility(View.VISIBLE);
                if(mReviewDataList != null && mReviewDataList.size() > 0){
                    for(int i=0; i<mReviewDataList.size();i++){
                        // A review whose customer group contains 1 shows the insider pick badge
                        // unless another badge is already set.
                        if(mReviewDataList.get(i).customerGroup.containsValue(1) && !hasSpecialIcon){
                            mSpecialIconLayout.setVisibility(View.VISIBLE);
                            mSpecialIconLayout.setImageResource(R.drawable.product_detail_insider_pick);
                            break;
                        }
                    }
                    initReviews(mReviewDataList.get(0));
                    mLayoutViewMoreRatings.setVisibility(View.VISIBLE);
                    mLayoutBabyReviews.setVisibility(View.VISIBLE);
                    mLayoutWriteFirstReview.setVisibility(View.GONE);
                    mReviewsBottomDivider.setVisibility(View.GONE);

                } else {
                    mLayoutViewMoreRatings.setVisibility(View.GONE);
                    mLayoutBabyReviews.setVisibility(View.GONE);
                    mLayoutWriteFirstReview.setVisibility(View.VISIBLE);
                    mReviewsBottomDivider.setVisibility(View.VISIBLE);
                }

                // Content shows once every readiness flag is true.
                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshLoadState();
                }

                break;
            // Specifications fill an adapter when the list is not empty.
            case 133:

                mIsSpecificationsResponse = true;
                mSpecifications = (Specifications) response;
                if(mSpecifications != null && mSpecifications.specificationsList != null && mSpecifications.specificationsList.size()>0){
                    mSpecificationsAdpter = new SpecificationsAdpter(mSpecifications, mContext);
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshLoadState();
                    if (!mIsFreeGiftEmpty) {
                        mFreeGiftLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Product details: images download, restrictions and specifications show, blocks are
            // built, key features and size chart are set.
            case 136:
                mIsSpecificationsResponse = true;
                mProductDetails = (ProductDetails) response;
                // A null answer stops after setting the flag, so loading may not finish from this
                // answer.
                if (mProductDetails == null) {
                    return;
                }
                // Downloads start before the rest of the details are applied.
                downloadProductDetailImagesBitmap();
                mHasPaymentInfo = mProductDetails.hasPaymentInfo;
                // With both restrictions the text is "coupon/reward"; with one, only that one.
                if (!mProductDetails.couponRestrict && !mProductDetails.rewardRestrict) {
                    mCouponNotApplicableLl.setVisibility(View.GONE);
                } else {
                    mCouponNotApplicableLl.setVisibility(View.VISIBLE);
                    String limitText;
                    if (mProductDetails.couponRestrict && mProductDetails.rewardRestrict) {
                        StringBuilder limitBuilder = new StringBuilder();
                        limitBuilder.append(mContext.getString(R.string.CouponNotApplicable));
                        limitBuilder.append("/");
                        limitText = limitBuilder.append(mContext.getString(R.string.RewardNotApplicable)).toString();
                    } else {
                        limitText = mProductDetails.couponRestrict
                                ? mContext.getString(R.string.CouponNotApplicable)
                                : mContext.getString(R.string.RewardNotApplicable);
                    }
                    mLimitTv.setText(limitText);
                }
                handleSpecificationsView();
                initProductDetailBlocks();
                // Key features fill the selling points or hide them.
                if (mProductDetails.keyfeature != null && mProductDetails.keyfeature.specificationItemList != null
                        && mProductDetails.keyfeature.specificationItemList.size() > 0) {
                    mKeyFeature = mProductDetails.keyfeature;
                    mSellingPointAdapter.addData(mKeyFeature.specificationItemList);
                    mLayoutSellingPoints.setVisibility(View.VISIBLE);
                } else {
                    mLayoutSellingPoints.setVisibility(View.GONE);
                }
                if (mSkuContentView != null && mProductDetails.sizeChart != null
                        && mProductDetails.sizeChart.items != null && mProductDetails.sizeChart.items.size() > 0) {
                    mSkuContentView.setSkuSizeChartItems(SkuSizeChartItem.getSkuSizeChartItems(mProductDetails.sizeChart.items));
                    // The drawer reapplies its current click once the size chart items arrive.
                    mSkuContentView.rePerformItemClick();
                }
                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshLoadState();
                }
                break;
            // Key features: the flag is set and the page may finish loading.
            case 137:
                mIsKeyFeatureRponse = true;

                mKeyFeature = (SpecificationNew) response;

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsProductPhotoSuccessResponse && mIsProductDetailLoaded && mIsSpecificationsResponse) {
                    refreshLoadState();
                    if (!mIsFreeGiftEmpty) {
                        mFreeGiftLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;

            // User photos are appended once to the top images; the counter is refreshed.
            case 150:
                mIsProductPhotoSuccessResponse = true;

                if (mProductPhotoList == null) {
                    mProductPhotoList = new ArrayList<>();
                }
                // The data-loaded flag keeps a second answer from appending the photos again.
                if(response!=null && response instanceof ReviewAllPhotosData && !mIsProductPhotoDataLoaded) {
                    ReviewAllPhotosData reviewAllPhotosData = (ReviewAllPhotosData) response;
                    mProductPhotoList.addAll(reviewAllPhotosData.mUserReviewPhotos);
                    if(mTopImgPagerAdapter != null)
                        mTopImgPagerAdapter.notifyDataSetChanged();
                    mIsProductPhotoDataLoaded = true;
                }

                if(mIsDetailSuccessResponse||mIsDetailForAppSuccessResponse) {
                    mTopImgPageNum.setVisibility(View.VISIBLE);
                    String topImgPagerNum = String.format(mContext.getResources().getString(R.string.current_page_num),1,mProductPhotoList.size());
                    SpannableStringBuilder builder = new SpannableStringBuilder(topImgPagerNum);
                    AbsoluteSizeSpan redSpan =  new AbsoluteSizeSpan((int)mContext.getResources().getDimension(R.dimen.text_size_48px));
                    builder.setSpan(redSpan,0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTopImgPageNum.setText(builder);
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshLoadState();
                }

                break;

            // Q&A answer: stores the items and redraws the block.
            case 50:

                QAResults results = (QAResults) response;
                if(results != null) {
                    mQAItems = results.items;
                    handleQAView();
                } else {

                    handleQAView();
                }
                break;

            // Like success: the head review flips its like; the count goes up when liked and down
            // when not, for example 5 to 6. A broadcast carries the new state.
            case 53:
                if (likeList.size() > 0) {
                    int likePosition = likeList.get(0);
                    BabyReview likedReview = mReviewDataList.get(likePosition);
                    likedReview.isLike = !likedReview.isLike;
                    if (likedReview.isLike) {
                        likedReview.review_like++;
                    } else {
                        likedReview.review_like--;
                    }
                    likeList.remove(0);
                    Intent likeIntent = new Intent();
                    likeIntent.setAction("ACTION_REFRESH_LIKE");
                    likeIntent.putExtra("reviewId", likedReview.review_id);
                    likeIntent.putExtra("reply", likedReview.reply_count);
                    likeIntent.putExtra("like", likedReview.review_like);
                    likeIntent.putExtra("isLike", likedReview.isLike);
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(likeIntent);
                }
                break;

            // The user's review for this product, when it exists, replaces mUserReview.
            case 152:
                UserReview userReview = null;
                ArrayList<UserReview> userReviewList = (ArrayList<UserReview>) response;
                if(userReviewList !=null && !userReviewList.isEmpty()){
                    userReview = userReviewList.get(0);
                    mUserReview = userReview;
                }
                break;
            // Processing time: reachability, quantity limits and times are pushed to the drawer.
            case 187:
                mSkuItem = (OverseaSkuItem) response;
                if(mSkuItem != null) {
                    updateItemReachable(mProductInfo, mSkuItem);
                    mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                    mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                    mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                    mSkuContentView.updateSkuText();
                    mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                }
                break;
            // Lightning winner result: 0 and 1 restore the buttons with a message; 2 sends the
            // cart request without a buying mode.
            case 188:
                int lightningResult = (Integer) response;
                if (lightningResult == 0) {
                    Toast.makeText(mContext, getResources().getText(R.string.lightningsale_failed), Toast.LENGTH_LONG).show();
                    mSelectAttrsLayout.setClickable(true);
                    mAddCart.setClickable(true);
                } else if (lightningResult == 1) {
                    Toast.makeText(mContext, "You already bought it.", Toast.LENGTH_LONG).show();
                    mSelectAttrsLayout.setClickable(true);
                    mAddCart.setClickable(true);
                } else if (lightningResult == 2) {
                    ShoppingCartUtil.reSetUnPreorderId(0);
                    ShopingCartAddRequest request = new ShopingCartAddRequest(this);
                    request.addRecommentID(mRecommendId);
                    request.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(),
                            mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId());
                    request.trackAddToCart(null, mProductInfo);
                }
                break;
            // The join answer opens the countdown dialog.
            case 189:
                showLightningCown((JoinSuperSaleInfo) response);
                break;
            // Cart add: a warning message aborts with a toast and closes the drawer; otherwise the
            // count is broadcast and the add is tracked.
            case 95:
                if(response instanceof ShoppingCartAddBean) {
                    final ShoppingCartAddBean shoppingCartAddBean = (ShoppingCartAddBean) response;
                    final String totalResults = shoppingCartAddBean.total_results;

                    if (shoppingCartAddBean.messageList.size() > 0) {
                        for (ShoppingCartAddBean.ShoppingCartMessage shoppingCartMessage : shoppingCartAddBean.messageList) {
                            if (shoppingCartMessage != null && !TextUtils.isEmpty(shoppingCartMessage.text)) {
                                // A message of type "warning" or with a quantity warning stops
                                // here.
                                if (TextUtils.equals(shoppingCartMessage.type, "warning") ||
                                        TextUtils.equals(shoppingCartMessage.qtyWarning, "warning")) {

                                    Toast toast = Toast.makeText(mContext, shoppingCartMessage.text, Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    refreshLoadState();
                                    mIsAddToCartDone = false;
                                    hidePopUpSkuView();
                                    return;
                                }
                            }
                        }
                    }

                    // The count broadcast is sent from a worker thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ShoppingCartUtil.reSetUnPreorderId(0);
                            Constants.CART_COUNT = totalResults;
                            Intent intent = new Intent("ACTION_REFRESH_CART_DATA");
                            intent.putExtra("ACTION_REFRESH_CART_DATA", totalResults + "");
                            intent.putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                        }
                    }).start();
                }

                refreshLoadState();
                mIsAddToCartDone = true;
                // Version 2 lightning sales confirm at once, since the countdown already closed
                // the drawer; otherwise closing the drawer triggers the confirmation when the
                // animation ends.
                if(isLightningSale && mProductInfo.lightningSaleVersion == 2) {
                    onAddedToCartSuccessful();
                    mSelectAttrsLayout.setClickable(true);
                    mAddCart.setClickable(true);
                } else {
                    hidePopUpSkuView();
                }

                // The add is tracked with Facebook, Google Analytics, Firebase and AppsFlyer using
                // the sale price.
                Bundle facebookLogParamsProductDetail = new Bundle();
                facebookLogParamsProductDetail.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, mProductInfo.item_id);
                facebookLogParamsProductDetail.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, mProductInfo.currency);
                double price = mProductInfo.sale_price;
                Track.getSingleton().getAppEventsLogger().logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, facebookLogParamsProductDetail);
                Track.getSingleton().GAScreenTrack(40, "add_to_cart");

                JupiterLogUtil.getInstance().sendMsgJupiterLog("cart/add/%s?page=%s",mProductID, "ProductDetailNewWaterfallFragment","");

                Bundle fireBasePurchaseParams = new Bundle();
                fireBasePurchaseParams.putString(FirebaseAnalytics.Param.ITEM_ID, mProductInfo.item_id);
                fireBasePurchaseParams.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, mProductInfo.cid);
                fireBasePurchaseParams.putString(FirebaseAnalytics.Param.ITEM_NAME, mProductInfo.item_name);
                fireBasePurchaseParams.putDouble(FirebaseAnalytics.Param.PRICE, mProductInfo.sale_price);
                fireBasePurchaseParams.putString(FirebaseAnalytics.Param.CURRENCY, mProductInfo.currency);
                Track.getSingleton().sendFireBaseEvent(FirebaseAnalytics.Event.ADD_TO_CART, fireBasePurchaseParams);

                if(mProductInfo != null) {
                    HashMap<String, Object> afValues = new HashMap<>();
                    String preferedLanguage =  FileUtil.loadString("pref_language");
                    if(TextUtils.isEmpty(preferedLanguage)){
                        preferedLanguage = "en";
                    }
                    afValues.put(AFInAppEventParameterName.CONTENT_ID, mProductInfo.item_id + "_" + preferedLanguage.toLowerCase());
                    if(mCategoryPathList != null && mCategoryPathList.size() > 0) {
                        StringBuilder categorySB = new StringBuilder("");
                        String categoryColon = " c";
                        String categoryDivider = " > ";
                        Iterator<CategoryPath> pathIterator = mCategoryPathList.iterator();
                        while (pathIterator.hasNext()) {
                            CategoryPath next = pathIterator.next();
                            categorySB.append(next.categories_name).append(categoryColon).append(next.categories_id);
                            categorySB.append("_").append(categoryDivider);
                        }
                        // Same category text as the category path case.
                        categorySB.delete(categorySB.lastIndexOf(categoryDivider), categorySB.length() - 1);
                        afValues.put(AFInAppEventParameterName.CONTENT_TYPE, categorySB.toString());
                    }
                    afValues.put(AFInAppEventParameterName.PRICE, mProductInfo.sale_price);
                    afValues.put(AFInAppEventParameterName.CURRENCY, mProductInfo.currency);
                    if(mSkuContentView != null)
                        afValues.put(AFInAppEventParameterName.QUANTITY, mSkuContentView.getQty());
                    AppsFlyerHelper.INSTANCE.trackEvent(mContext, AFInAppEventType.ADD_TO_CART, afValues);
                }
                break;
            // Validated prices update the drawer.
            case 208:
                if(response != null) {
                    mSkuValidationInfo = (SkuValidationInfo) response;
                    updateCustomSkuPrice(mSkuValidationInfo.price, mSkuValidationInfo.promotional_price, mSkuValidationInfo.group_buying_price);
                }
                break;
            // Bubble messages start scrolling; at the end more are loaded while visible, or the
            // view is asked to try again.
            case 217:
                SparseArray bubbleList = (SparseArray) response;
                if (bubbleList == null || bubbleList.size() <= 0)
                    break;
                if (mBubbleView != null) {
                    mBubbleView.setData(bubbleList, new ProductDetailBubbleView.OnLoadMsgListener() {
                        @Override
                        public void onLoadMsg() {
                            if(mIsVisible) {
                                callLoadProductBubbleMsg(ProductDetailNewWaterfallFragment.this);
                            }else if(mBubbleView != null){
                                mBubbleView.loadAgain();
                            }
                        }
                    });
                    mBubbleView.start();
                }
                break;
            // Bought-together items replace the product's list and show the block, only when items
            // arrived and combined sale is on.
            case 229:
                isLoadingBuyTogether = false;
                ArrayList<ProductBuyTogetherItem> buyTogetherItems = (ArrayList<ProductBuyTogetherItem>) response;
                if (buyTogetherItems != null && mProductInfo != null && buyTogetherItems.size() > 0 && mFeatureABCombineSale) {
                    if (mProductInfo.buyTogetherItems == null) {
                        mProductInfo.buyTogetherItems = new ArrayList<>();
                    } else {
                        mProductInfo.buyTogetherItems.clear();
                    }
                    mProductInfo.buyTogetherItems.addAll(buyTogetherItems);
                    initBoughtTogether();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies the custom SKU result: the custom id maps to the item id, the drawer shows the
     * custom value, and processing time reloads.
     */
    public void setCustomSelectSku(String skuJson, String itemId, String customId, String customValue) {

        // An empty custom id leaves the maps unchanged.
        if (AppUtil.isEmptyString(customId) == false) {

            mSkuSelectNameValueMap.put(customId, itemId);

            if (mSkuSelectedNameKeyList.contains(customId) == false) {
                mSkuSelectedNameKeyList.add(customId);
            }
        }

        if (mSkuContentView != null) {
            mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
            mSkuContentView.skuCustomSelected(customId, customValue);
            mSkuContentView.setCurrentSelectSkuData(skuJson);

            if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);

            } else {
                this.loadProcessingTime(mSkuContentView.getNewSkuValue());
            }
        }

    }

    /**
     * Shows the share button with the host's listener.
     */
    public void setShareOnClickListener(View.OnClickListener listener) {
        if (mShareBtn != null) {
            mShareBtn.setVisibility(View.VISIBLE);
            mShareBtn.setOnClickListener(listener);
        }
    }

    public void setTitleBarAlphaChangeListener(
            OnTitleBarAlphaChangeListener listener) {
        mTitleBarAlphaChangeListener = listener;
    }

    /**
     * Moves the pager without animation and allows one resize.
     */
    public void setTopImgsViewflowSelection(int position) {
        if (mTopImgsViewPager != null) {
            mCanResize = true;
            mTopImgsViewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Shows a dialog with a title and message; OK closes it.
     */
    public void showGroupBuyFailedReasonDialog(int title_id_res, int content_id_res) {
        View view = mInflater.inflate(R.layout.place_order_reson_dialog, null);
        ((TextView) view.findViewById(R.id.info_tv)).setText(content_id_res);

        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setContentView(view);
        builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setTitle(title_id_res);
        Dialog groupGuideDialog = builder.create(true);
        groupGuideDialog.show();
    }

    /**
     * Shows the group-buy guide with the product's group rules, saving the current read flag
     * first.
     */
    public void showGroupBuyGuideDetailDialog() {

        FileUtil.saveBoolean("has_read_pay_zero_guide", mHasReadPayZeroGuide);
        mPayZeroGuidePopupWindow = new PayZeroGuidePopupWindow(activity, mOnclickListener);

        mPayZeroGuidePopupWindow.initGroupBuyGuideData(mProductInfo.groupbuy_effective_time, mProductInfo.groupbuy_member_num, mProductInfo.currency, mProductInfo.group_buying_price);
        mPayZeroGuidePopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Shows a full-screen countdown after joining a lightning sale; when it ends, the winner check
     * runs and the buttons are blocked until it answers.
     */
    public void showLightningCown(final JoinSuperSaleInfo joinSuperSaleInfo
    ) {
        // A running countdown blocks a second one.
        if (isLightningSaleCountOn)
            return;
        isLightningSaleCountOn = true;
        mLightningSaleCowntDownDialog = new Dialog(getActivity(), R.style.DialogStyle);
        mLightningSaleCowntDownDialog.setCancelable(false);
        View v = mInflater.inflate(R.layout.lightning_sale_countdown_layout, null);
        mLightningSaleCowntDownDialog.setContentView(v);
        Window window = mLightningSaleCowntDownDialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog window is half-transparent and the size of the display.
        p.alpha = 0.5f;
        p.width = d.getWidth();
        p.height = d.getHeight();
        window.setAttributes(p);

        mCountDownTimmer = (TextView) v.findViewById(R.id.countdown_time);
        // The drawer closes before the countdown shows.
        hidePopUpSkuView();
        mLightningSaleCowntDownDialog.show();
        // 11 seconds with 1-second ticks; each tick shows the whole seconds left.
        CountDownTimer countDownTimer = new CountDownTimer(11000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mCountDownTimmer.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // The winner check runs only while the fragment is attached.
                if (!isDetached()) {
                    mLightningSaleCowntDownDialog.dismiss();
                    isLightningSaleCountOn = false;
                    if (null != joinSuperSaleInfo) {
                        PromotionIsWinnerRequest request = new PromotionIsWinnerRequest(ProductDetailNewWaterfallFragment.this);
                        String item_id = mProductInfo.item_id;
                        int ruleId = mProductInfo.lightningSaleRuleId;
                        request.get(item_id, ruleId);
                        mSelectAttrsLayout.setClickable(false);
                        mAddCart.setClickable(false);
                    }

                }

            }
        };
        countDownTimer.start();

    }

    /**
     * Updates the bought-together totals: the main sale price plus each selected item's sale
     * price, and the savings as original minus sale. Example: main 20, items 10 (original 15) and
     * 5 (original 8) give price 35, savings 8, "2/3 selected".
     */
    public void updateBuyTogetherSelect(ArrayList<ProductBuyTogetherItem> list, boolean isCallFromSkuTabSetData) {
        if (list != null && list.size() > 0) {
            // A call from the drawer copies the new selection into the product first.
            if (isCallFromSkuTabSetData == true) {
                mProductInfo.buyTogetherItems.clear();
                mProductInfo.buyTogetherItems.addAll(list);
            }

            double price = mProductInfo.sale_price;
            double save = 0.0;
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                ProductBuyTogetherItem item = list.get(i);
                if (item.isSelected) {
                    price += item.sale_price;
                    save += item.original_price - item.sale_price;
                    count++;
                }
            }

            String selectedFormat = activity.getResources().getString(R.string.selected_format_string);
            String selectedStr = count + "/" + list.size() + " " + selectedFormat;
            mBoughtTogetherSelectTv.setText(selectedStr);

            // Totals use the saved currency preference.
            String currencyCode = FileUtil.loadString("pref_currency");
            CountryExtKt.textSymbolLeftPrice(mBoughtTogetherPriceTv, currencyCode, price);
            // Savings appear only when at least one item is selected.
            if (count > 0) {
                mBoughtTogetherSaveTv.setVisibility(View.VISIBLE);
                StringBuilder saveSb = new StringBuilder();
                saveSb.append(activity.getResources().getString(R.string.Save)).append(": ").append(CountryExtKt.textSymbolLeftPrice(save, currencyCode));
                mBoughtTogetherSaveTv.setText(saveSb.toString());
            } else {
                mBoughtTogetherSaveTv.setVisibility(View.GONE);

            }
        }

    }

    /**
     * set sku price
     */
    public void updateCustomSkuPrice(double sale_price, double promotion_price, double group_buying_price) {
        // The price shown follows mAddType: group modes use the group price (0 for pay-zero),
        // others the promotion price when promotions apply, else the sale price. Values that are
        // not positive, or NaN, fall back to the product's own price.
        if (null == mSkuContentView || null == mProductInfo) {
            return;
        } else if (mAddType > 0) {
            if (group_buying_price <= 0 || Double.isNaN(group_buying_price)) {
                group_buying_price = mProductInfo.group_buying_price;
            }
            if (mProductInfo.is_pay_zero) {
                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, 0.0);
            } else {
                mSkuContentView
                        .updatePriceBySelectedSku(mProductInfo.currency, group_buying_price);
            }
            mSkuContentView.updateGroupHintVisibility(true);
        } else {
            if (mProductInfo.is_promotions) {
                if (promotion_price <= 0 || Double.isNaN(promotion_price)) {
                    promotion_price = mProductInfo.sale_price;
                }
                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, promotion_price);
            } else {
                if (sale_price <= 0 || Double.isNaN(sale_price)) {
                    sale_price = mProductInfo.sale_price;
                }
                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, sale_price);
            }
            mSkuContentView.updateGroupHintVisibility(false);
        }
    }

    /**
     * Without both a product and a SKU answer, the item counts as reachable. Otherwise it is
     * reachable locally or from china, and while the drawer is open the cart button follows unless
     * it reads "Out of stock".
     */
    public void updateItemReachable(ProductInfo productInfo, OverseaSkuItem overseaSkuItem) {
        if (productInfo == null || overseaSkuItem == null) {
            mReachable = true;
            return;
        }
        mReachable = productInfo.reachable_local || productInfo.reachable_china;
        if (mAddToCartBtnType == 1) {
            String addToCartName = mAddToCartTv.getText().toString();
            // An "Out of stock" label keeps the button disabled regardless of reachability.
            if (activity.getResources().getString(R.string.OutOfStock).equalsIgnoreCase(addToCartName)) {
                mAddCart.setClickable(false);
                mAddCart.setEnabled(false);
                return;
            }

            mAddCart.setClickable(mReachable);
            mAddCart.setEnabled(mReachable);
            if (mReachable) {
                if (mProductInfo != null && mProductInfo.is_group_buying) {
                    mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                } else {
                    mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                }
            } else {
                mAddCart.setBackgroundResource(R.color.dividecolor);
            }
        }

    }

    /**
     * Sets the reply count on the review with the given id on the UI thread.
     */
    public void updateReply(final int reviewId, final int replyCount) {
        if (mReviewDataList == null) {
            return;
        }
        ((Activity) activity).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BabyReview review : mReviewDataList) {
                    // The first review with a matching id is updated.
                    if (review.review_id.equalsIgnoreCase(String.valueOf(reviewId))) {
                        review.reply_count = replyCount;
                        break;
                    }
                }
            }
        });
    }

    /**
     * Downloads one product image on a worker thread and stores a screen-width copy under its
     * index.
     */
    public class DownloadProductDetailImagesBitmapRunnable implements Runnable {

        public int mImgIndex;
        public String mImageUrl;

        public DownloadProductDetailImagesBitmapRunnable(int imgIndex, String imageUrl) {
            mImgIndex = imgIndex;
            mImageUrl = imageUrl;
        }

        @Override
        public void run() {

            Bitmap bitmap;

            try {
                // Glide's get blocks this worker thread until the bitmap is ready, at original
                // size.
                bitmap = Glide.with(activity).asBitmap().load(mImageUrl).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            } catch (Exception e) {
                // On failure the loading placeholder is used while attached; otherwise nothing is
                // stored and the count does not advance.
                if (isAdded() && getResources() != null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cateloading);
                } else {
                    bitmap = null;
                }
                e.printStackTrace();
            }
            if (bitmap != null) {

                // The scale makes the image as wide as the screen, for example 1080 / 2160 = 0.5.
                float scaleRate = AppUtil.getScreenWidth() * 1.0f / bitmap.getWidth();
                Bitmap compressedBitmap = callCompressBitmap(ProductDetailNewWaterfallFragment.this, scaleRate, bitmap);

                mProductImgBitmapMap.put(mImgIndex, compressedBitmap);
                callHandleAfterProductImgBitmapDownload(ProductDetailNewWaterfallFragment.this);

            }

        }

    }

    /**
     * Clickable span on a specification value; a click opens the product list for the category
     * narrowed to that value.
     */
    public class SpecificationSpanClickListener extends ClickableSpan {

        public SpecificationNew.SpecificationIntentItem mSpecificationItem;

        public SpecificationSpanClickListener(
                SpecificationNew.SpecificationIntentItem specificationItem) {
            mSpecificationItem = specificationItem;
        }

        @Override
        public void onClick(View widget) {
            // The category comes from the current path when known, else from the product cid with
            // an empty name.
            String categoryId = mProductInfo.cid;
            String categoryName = "";
            if (mCurrentPath != null) {
                categoryId = mCurrentPath.categories_id;
                categoryName = mCurrentPath.categories_name;
            }

            // The second part of the "_" split becomes the narrow group; for example "a_b_c" gives
            // "b".
            String[] groupStrings = mSpecificationItem.attribute_url.split("_");

            NarrowCategory narrowCategory = new NarrowCategory();
            narrowCategory.cid = "";
            narrowCategory.display_text = mSpecificationItem.values_title;
            narrowCategory.group = groupStrings[1];
            narrowCategory.is_selected = true;
            narrowCategory.count = "1";

            NarrowCategory childNarrowCategory = new NarrowCategory();
            childNarrowCategory.display_text = mSpecificationItem.attribute_value;
            childNarrowCategory.key = mSpecificationItem.attribute_value_id + "";
            childNarrowCategory.count = "0";
            childNarrowCategory.is_selected = true;
            narrowCategory.subItemList.add(childNarrowCategory);

            ProductListData data = new ProductListData();
            data.mCId = categoryId;
            data.mTitle = categoryName;
            data.mFromType = "category_type";
            data.isNARROW = false; // not from narrow

            Intent intent = new Intent(activity, com.zalleren.android.business.search.ProductListActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("AID", mSpecificationItem.attribute_value_id + "");
            intent.putExtra("INTENTCATEGORY", narrowCategory);

            startActivity(intent);
            if (getActivity() != null) {
                getActivity()
                        .overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }

        /**
         * Draws feature values in red and others in gray.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            int textColor = R.color.cor_8;
            if (mSpecificationItem.isFeature == 1) {
                // red
                textColor = R.color.titlered;
            }
            ds.setColor(ContextCompat.getColor(activity, textColor));
        }

    }

    /**
     * Adds a module entry with its tag, name and icon.
     */
    private void addModuleList(String tag, String moduleName, int imgRes) {
        ModuleItem moduleItem = new ModuleItem();
        moduleItem.tag = tag;
        moduleItem.moduleName = moduleName;
        moduleItem.imgRes = imgRes;
        mAddModuleList.add(moduleItem);
    }

    /**
     * Requests the category path for the given id.
     */
    private void loadCategoryPath(String productId) {
        CategoriesPathRequest request = new CategoriesPathRequest(this);
        request.get(productId);
    }

    /**
     * brand adapter
     */
    public class BrandProductItemAdapter extends RecyclerView.Adapter<BrandProductItemAdapter.BrandItemViewHolder> {

        /**
         * Adapter for the brand's products; addData replaces the list and redraws.
         */
        public LayoutInflater mInflater;
        public List<ProductInfo> mDataList;

        public Context mContext;

        public BrandProductItemAdapter(Context context) {
            mDataList = new ArrayList<>();
            mContext = context;
            this.mInflater = LayoutInflater.from(mContext);

        }

        public void addData(List<ProductInfo> moduleProductList) {
            mDataList.clear();
            mDataList.addAll(moduleProductList);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        /**
         * Shows each product's image, built from host, scale text and path, or the placeholder.
         * The price is 0 for pay-zero, the group price for group items, otherwise the sale price.
         * A tap opens its page.
         */
        @Override
        public void onBindViewHolder(BrandItemViewHolder holder, final int position) {

            final ProductInfo info = mDataList.get(position);

            String url = null;
            if (info.server_image_url != null)
                url = info.server_image_host + info.image_scale_text + "/" + info.server_image_url;

            if (!TextUtils.isEmpty(url)) {
                mImageLoader.loadImage(url, holder.productImage);
            } else {
                holder.productImage.setImageDrawable(null);
                holder.productImage.setImageResource(R.drawable.cateloading);
            }

            String sale_price;
            if (info.is_pay_zero) {
                sale_price = CountryExtKt.textSymbolLeftPrice(0, info.currency);
            } else if (info.is_group_buying) {
                sale_price = CountryExtKt.textSymbolLeftPrice(info.group_buying_price, info.currency);
            } else {
                sale_price = CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency);
            }
            holder.priceTv.setText(sale_price);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
                    intent.putExtra("product_id", info.item_id);
                    intent.putExtra("bundle_key_productinfo", info);

                    // The PRM code uses its own prefix and the position.
                    intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.3.732.", position));

                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                }
            });
        }

        @Override
        public BrandItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_brand_product_item, parent, false);
            return new BrandItemViewHolder(v);
        }

        /**
         * Holds the image and price views of one brand product.
         */
        public class BrandItemViewHolder extends RecyclerView.ViewHolder {

            public SelectableRoundedImageView productImage;
            public TextView priceTv;

            public BrandItemViewHolder(View itemView) {
                super(itemView);
                productImage = (SelectableRoundedImageView) itemView.findViewById(R.id.product_cover_img);
                priceTv = (TextView) itemView.findViewById(R.id.price);
            }
        }
    }

    // Static accessors for members used from inner classes
    public static void callHideContentView(ProductDetailNewWaterfallFragment _this) {
        _this.hideContentView();
    }

    public static void callLoadBabyDetail(ProductDetailNewWaterfallFragment _this) {
        _this.loadBabyDetail();
    }

    public static void callViewPageScrollAlphaAnimation(ProductDetailNewWaterfallFragment _this, int position, float alpha, int positionOffsetPixels) {
        _this.onViewPageScrollAlphaAnimation(position, alpha, positionOffsetPixels);
    }

    public static void callLoadProductBubbleMsg(ProductDetailNewWaterfallFragment _this) {
        _this.loadProductBubbleMsg();
    }

    public static Bitmap callCompressBitmap(ProductDetailNewWaterfallFragment _this, float scale, android.graphics.Bitmap bitmap) {
        return _this.compressBitmap(scale, bitmap);
    }

    public static void callHandleAfterProductImgBitmapDownload(ProductDetailNewWaterfallFragment _this) {
        _this.handleAfterProductImgBitmapDownload();
    }
}
