package com.zalleren.android.ui.fragment;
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

/**
 * Product detail slide fragment: shows product info, reviews, specifications,
 * SKU selection and the add-to-cart and group buy areas.
 */
public class ProductDetailABSlideFragment extends BaseFragment implements TBLayout.OnPullListener, TBLayout.OnPageChangedListener, CustomScrollView.OnScrollViewListener {
    /**
     * Base host string. It ends with a slash, so anything appended to it must not start with one,
     * or the result holds a double slash.
     */
    public static final String JUPITERHOST = "http://gm.shop.example/";
    /**
     * The request codes 9527, 9528 and 9529 are consecutive and must stay distinct from each
     * other, so each returned result can be told apart.
     */
    public static final int RESULT_FOR_REPLY = 9527;
    public static final int RESULT_FOR_QA_SUBMIT = 9528;
    // Lightning sale result codes
    public static final int RESULT_FOR_LIGHTNING_SALE = 9529;
    /**
     * Status values for a lightning sale result. The numbers do not follow the reading order:
     * failed is 0, already bought is 1 and success is 2. Compare against these names rather than
     * assuming success is the lowest or highest value.
     */
    public static final int RESULT_FOR_LIGHTNING_SALE_FAILED = 0;
    public static final int RESULT_FOR_LIGHTNING_SALE_SUCCESS = 2;
    public static final int RESULT_FOR_LIGHTNING_SALE_YOU_ALREADY_BOUGHT = 1;
    // Add to cart button type
    public static final int ADD_TO_CART_TYPE_DONE = 1;
    /**
     * Add to cart button types. An int field holds 0 until it is assigned, and 0 matches neither
     * of these types.
     */
    public static final int ADD_TO_CART_TYPE_POP_VIEW = 2;
    // Add to cart group buy flag
    public boolean mAddToCartGroupBuy = false;
    // Add to cart group buy ID
    public int mSelectedGroupId = 0;
    // Add type
    public int mAddType = 0;
    // Group buy groups
    public ArrayList<GroupBuyGroupInfo.GroupBuyGroup> mGroupsArray = new ArrayList<>();
    // Detail url parameter
    public String mDetailUrlParameter = null;
    // Product ID
    public String mProductID = "";
    // Recommend ID
    public String mRecommendId = "";
    // Top imageview height and width
    public int mTopImgWidth;
    /**
     * Top image size, unset (0) until assigned. Any ratio computed from these fields must first
     * check that they are non-zero.
     */
    public int mTopImgHeight;
    /**
     * Page size, 12 per request unless changed.
     */
    public int pageSize = 12;
    // Like ids list
    public ArrayList<Integer> likeList = new ArrayList<>();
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

    /**
     * Holds 0 until assigned, so it equals neither ADD_TO_CART_TYPE_DONE nor
     * ADD_TO_CART_TYPE_POP_VIEW until then.
     */
    public int mAddToCartBtnType;
    public boolean mIsAddToCartDone;

    /**
     * Blank final field. Java requires every constructor to assign it exactly once, and it cannot
     * change afterwards.
     */
    public final String FIELDS;
    // Like Listener
    public View.OnClickListener likeClickListener;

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
    /**
     * Container of the rating bar, separate from the bar itself, so the whole rating row can be
     * hidden at once.
     */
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
    /**
     * Second countdown value, kept beside mBean so two end times can be tracked at the same time.
     */
    public EndTime.CountdownBean mBeans;
    //Refresh Receiver
    public BroadcastReceiver mRefreshReceiver;
    public LoadingInfoView.RefreshListener mRefreshListener;
    //ProductInfo Info
    public ProductInfo mProductInfo;
    //ProductDetails Info
    public ProductDetails mProductDetails;
    /**
     * Photo flags start as "not loaded" but "successful". A missing response therefore does not
     * count as a failure.
     */
    public boolean mIsProductPhotoDataLoaded = false;
    public boolean mIsProductPhotoSuccessResponse = true;
    /**
     * Screen size in pixels, 0 until assigned.
     */
    public int mScreenWidth;
    public int mScreenHeight;
    public TextView mAddToCartTv;

    public LoadingInfoView mLoadingInfoView;
    //For edm
    public String mEdmKey;
    public LinearLayout mEdmPriceView;
    public TextView mEdmPrice;

    //Sku show
    public SkuContentView mSkuContentView;
    /**
     * Receives item clicks from the wrapped SKU option views.
     */
    public SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener;
    // Whether is BackAnimation
    public boolean mIsBackAnimation;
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
    // Select Product Item Click Listener
    public NewArrivalHorizontalRecyclerViewAdapter.OnRecyclerItemClickListener mListener;
    public UltiBuyHorizontalRecyclerViewAdapter.OnRecyclerItemClickListener mUltiBuyListener;
    public LinearLayout mMadeToOrderLayout;
    //Size Chart
    public SizeChart mSizeChart;
    public LinearLayout mSizeChartLayout;
    //Select Attrs
    public LinearLayout mSelectAttrsLayout;
    public TextView mSelectAttrsText;
    //CategoryPath
    public LinearLayout mCategoryPathLayout;
    public RelativeLayout mCategoryPathFirstLayout;
    public RelativeLayout mCategoryPathSecondLayout;
    public RelativeLayout mCategoryPathThirdLayout;
    /**
     * The second and third category path levels each get a text view. The first level is shown
     * through its layout and dot only.
     */
    public TextView mCategoryPathSecond, mCategoryPathThird;
    // Category Path Dividers
    public ImageView mCategoryPathFirstDot;
    public ImageView mCategoryPathFirstDivider;
    public ImageView mCategoryPathSecondDivider;
    // OnClick listener
    public NoDoubleClickListener mOnclickListener;
    // PDP New UI Changes
    public RelativeLayout mNormalAddCartLayout;
    public LinearLayout mInsiderPickLayout;
    // Payment block description
    public String mPaymentBlockDesc;
    // Dialogs
    public Dialog mMadeOrderDialog;
    /**
     * Dialogs are kept as fields so they can be dismissed later and not recreated on every show.
     */
    public Dialog mLightningSaleCowntDownDialog;
    public WebViewClient mWebViewClient;
    public WebChromeClient mWebChromeClient;

    /**
     * Scale ratios default to 0.0f. Multiplying by them before assignment collapses a size to
     * zero.
     */
    public float mScaleRatio;
    public float mScaleYRatio;
    /**
     * The current and next pages of the two-page slide, taken from TBLayout.
     */
    public ViewGroup mScrollCurrView;
    public ViewGroup mScrollNextView;
    /**
     * Global layout listener kept as a field so the same instance can later be removed from the
     * ViewTreeObserver. A new instance would not match the registered one.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    /**
     * Scroll listener for the waterfall list on the lower slide page.
     */
    public PLA_AbsListView.OnWaterfallScrollChangeListener mOnScrollChangeListener;

    //Specifications
    public LinearLayout mSpecificationsLayout;
    public SpecificationNew mSpecificationNew;
    public Specifications mSpecifications;
    public SpecificationsAdpter mSpecificationsAdpter;
    public CategoryPath mCurrentPath;
    public SpecificationNew mKeyFeature;
    public KeyFeatureAdpter mKeyFeatureAdpter;
    public LinearLayout mKeyFeatureLayout;
    /**
     * Container for block views within the specifications area.
     */
    public LinearLayout mBlockViewLayout;

    //Review Layout
    public LinearLayout mReviewLayout;
    public InbuiltListView mReviewList;
    public BabyReviewsAdapter mBabyReviewsAdapter;

    //Gift List
    public GiftListAdapter mGiftListAdapter;
    /**
     * Free gift section. Its visibility goes together with mIsFreeGiftEmpty, which starts as true.
     */
    public LinearLayout mFreeGiftLayout;
    public InbuiltListView mFreeGiftList;
    public AdapterView.OnItemClickListener mOnGiftListItemClickListener;

    /** ----------------------------------------------- TB Layout Parts  ---------------------------------------------- **/
    // TBLayout
    public TBLayout mTBLayout;
    // Slide page footer and header
    public ScrollView mSlidePageFooter;
    public LinearLayout mSlidePageFooterContent;
    public CustomScrollView mSlidePageHeader;
    /**
     * Header scroll content on the upper slide page. The footer scroll view and content form the
     * lower page.
     */
    public LinearLayout mSlidePageHeaderContent;

    // TextView
    public TextView mSlideMoreDetail;

    /** ----------------------------------------------- Sku content UI  ---------------------------------------------- **/
    // Sku Content Animation
    public Animation mSkuInAnimation, mSkuOutAnimation;
    /**
     * Shared listener for both the SKU in and out animations, so it has to tell the two apart
     * itself.
     */
    public Animation.AnimationListener mSkuAnimationListener;

    /**
     * Shadow view laid behind the SKU pop-up.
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
    /**
     * One-day shipping marker, kept next to the shipping option layouts.
     */
    public View mShipOneDay;
    // Q&A content view
    public ProductDetailQAView mQaContentView;

    /** ----------------------------------------------- PDP Header Tab UI  ---------------------------------------------- **/
    public RelativeLayout mCountdownLayout;
    /**
     * Countdown shown in the header as separate hour, minute and second views.
     */
    public TextView mCountDownTimmer;
    public TextView mCountdownHour;
    public TextView mCountdownMin;
    public TextView mCountdownSec;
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
    /**
     * Adapter for the group buy list. This field name starts with "n", unlike the "m" prefix used
     * by the other fields.
     */
    public GroupBuyBuyingListAdapter nGroupBuyBuyingListAdapter;
    public TextView mGroupBuyPrice;
    public GroupBuyCountingView mGroupCountDownView;
    public TextView mGroupCountDownDay;
    public TextView mGroupCountDownHour;
    public TextView mGroupCountDownMin;
    public TextView mGroupCountDownSec;
    public TextView mGroupDetailGuide;
    /**
     * Guide shown two ways, as a popup window or as a dialog.
     */
    public GroupBuyGuidePopupWindow mGroupDetailPopupWindow;
    public CustomDialog mGroupBuyGuideDialog;
    public RelativeLayout mGroupAddCartLayout;
    public RelativeLayout mGroupAddAloneLayout;
    public RelativeLayout mGroupAddGroupLayout;
    /**
     * Prices for the alone and group add buttons. Keep them updated together with the group buy
     * price.
     */
    public TextView mAddAlonePrice;
    public TextView mAddGroupPrice;
    public TextView mBuyAlonePrice;

    /**
     * Callback that lets the host adjust the title bar as the page scrolls.
     */
    public interface OnTitleBarAlphaChangeListener {
        /**
         * Receives a title bar alpha value computed from the scroll position.
         */
        void onAlphaChangeListener(float alpha);

        /**
         * Alpha value for the lightning sale part of the title bar.
         */
        void onLightningSaleListener(float alpha);

        /**
         * Shows or hides the lightning sale part of the title bar.
         */
        void onLightningSaleVisibleListener(boolean visible);
    }

    /**
     * Held until cleared. Null means no listener is registered.
     */
    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;

    /**
     * Uses the value 1, the same as ADD_TO_CART_TYPE_DONE and
     * RESULT_FOR_LIGHTNING_SALE_YOU_ALREADY_BOUGHT, so the meaning depends on where it is read.
     */
    public static final  int RESULT_FOR_TOP_IMAGE_INDEX = 1;

    /** ----------------------------------------------- Third Party ---------------------------------------------- **/
    public LinearLayout mThirdPartyShopLayout;
    public TextView mThirdPartySoldBy;
    public TextView mThirdPartyShopName;

    /**
     * Web view fed by mWebViewClient and mWebChromeClient.
     */
    public WebView mWebView;
    /** ----------------------------------------------- New Top Imgs  ---------------------------------------------- **/
    public BabyDetailTopImgPagerAdapter mTopImgPagerAdapter;
    // Top imgs view pager
    public ViewPager mTopImgsViewPager;
    // Top imgs Item click listener
    public BabyDetailTopImgPagerAdapter.OnGalleryItemClickListener mTopImgsItemClickListener;
    // Top imgs page change listener
    public ViewPager.OnPageChangeListener mTopImgPageChangeListener;
    /**
     * Index of the top image pager page, 0 until it is set.
     */
    public int currentPage;

    /** ----------------------------------------------- Helpers ---------------------------------------------- **/
    public LayoutInflater mInflater;
    /**
     * Image loader shared by the views of this fragment.
     */
    public GlideImageLoader mImageLoader;

    // App indexing
    public GoogleApiClient mClient;
    /**
     * App indexing action paired with mClient. It is built for the product currently shown.
     */
    public Action mViewAction;

    /**
     * Top category id, null until it is assigned.
     */
    public String mTopCategoryId;
}
