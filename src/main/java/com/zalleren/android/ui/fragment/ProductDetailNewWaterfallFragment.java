package com.zalleren.android.ui.fragment;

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
import com.zalleren.android.ui.view.NewProductBlockNoteDialog;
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

/**
 * Product detail screen hosted as a fragment; it listens to scroll changes of its CustomScrollView
 * so that header and title bar state can follow the scroll position. Almost all state is held in
 * public fields, so other classes in the package may read or write them directly and no field here
 * has a single owner.
 */
public class ProductDetailNewWaterfallFragment extends BaseFragment implements
        CustomScrollView.OnScrollViewListener {

    /**
     * Callback to the hosting screen for title bar changes driven by scrolling. The alpha values
     * are floats, so the listener receives a fraction rather than an 0 to 255 integer alpha.
     */
    public interface OnTitleBarAlphaChangeListener {
        void onAlphaChangeListener(float alpha);

        /**
         * Separate alpha channel for the lightning sale bar, so it can fade independently of the
         * main title bar.
         */
        void onLightningSaleListener(float alpha);

        /**
         * Tells the host whether the lightning sale bar should be shown at all, apart from its
         * alpha.
         */
        void onLightningSaleVisibleListener(boolean visible);
    }

    /**
     * The two add-to-cart types are distinct values so a stored type can tell which flow started
     * the add; see mAddType and mAddToCartBtnType.
     */
    public static final int ADD_TO_CART_TYPE_DONE = 1;
    public static final int ADD_TO_CART_TYPE_POP_VIEW = 2;
    /**
     * Number of reviews asked for per reviews request.
     */
    public static final int REQUEST_ITEM_REVIEWS_PAGE_SIZE = 10;
    /**
     * Request codes for results coming back to this fragment. They are distinct from each other
     * (9527 to 9530), so one result handler can tell them apart; a new code must not reuse any of
     * these.
     */
    public static final int RESULT_FOR_BUYTOGETHER = 9530;
    public static final int RESULT_FOR_LIGHTNING_SALE = 9529;
    /**
     * Result values for the lightning sale request code. They form their own 0 to 2 range and are
     * only meaningful together with RESULT_FOR_LIGHTNING_SALE, not as request codes.
     */
    public static final int RESULT_FOR_LIGHTNING_SALE_FAILED = 0;
    public static final int RESULT_FOR_LIGHTNING_SALE_SUCCESS = 2;
    public static final int RESULT_FOR_LIGHTNING_SALE_YOU_ALREADY_BOUGHT = 1;
    public static final int RESULT_FOR_QA_SUBMIT = 9528;
    public static final int RESULT_FOR_REPLY = 9527;
    /**
     * This value equals ADD_TO_CART_TYPE_DONE and RESULT_FOR_LIGHTNING_SALE_YOU_ALREADY_BOUGHT. It
     * can only be told apart from them by the request code it is read with.
     */
    public static final int RESULT_FOR_TOP_IMAGE_INDEX = 1;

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
    /**
     * Two separate countdown holders, so two timers can run at once without sharing state.
     */
    public EndTime.CountdownBean mBean;
    public EndTime.CountdownBean mBeans;
    public NewProductBlockNoteDialog mBlockNoteDialog;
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
    /**
     * Pixel padding shared by the detail modules, kept once so every block lays out with the same
     * spacing.
     */
    public int mProductDetailModulePadding;
    public ProductDetails mProductDetails;
    public TextView mProductImagesViewAll;
    public ProductInfo mProductInfo;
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
    /**
     * Screen size, kept so that layout sizes such as the top image width and height can be worked
     * out from it.
     */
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
    public OverseaSkuItem mSkuItem;
    public Animation mSkuOutAnimation;
    public View mSkuPopShadowView;
    public SkuValidationInfo mSkuValidationInfo;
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
     * Size of the top image gallery. When the gallery is square, width and height are expected to
     * match; see isSquare.
     */
    public int mTopImgHeight;
    public TextView mTopImgPageNum;
    public ProductDetailNewTopImgPagerAdapter mTopImgPagerAdapter;
    public int mTopImgWidth;
    public ConstraintLayout mTopImgs;
    public HorizontalViewPager mTopImgsViewPager;
    public UserReview mUserReview;
    public Action mViewAction;
    public RelativeLayout mYouLikeLayout;
    /**
     * Screen location of the "you might like" block, held as an int array, for example {x, y} as
     * filled by View.getLocationOnScreen.
     */
    public int[] mYouMightLikeLayoutLocation;
    public GroupBuyBuyingListAdapter nGroupBuyBuyingListAdapter;
    /**
     * Final field with no initializer, so every constructor must assign it exactly once, or the
     * class will not compile.
     */
    public final String FIELDS;
    public boolean hasFavLoaded;
    public List<ProductPhotoItem> mProductCoverPhotoItemList;
    public boolean mReachable;
    public boolean hasSpecialIcon;
    public boolean mAddToCartGroupBuy;
    public int mSelectedGroupId;
    public int mAddType;
    public boolean mHasReadPayZeroGuide;
    public boolean shouldShowCart;
    public ArrayList<GroupBuyGroupInfo.GroupBuyGroup> mGroupsArray;
    public String mDetailUrlParameter;
    public String mProductID;
    public String mRecommendId;
    public String mPrmCode;
    public ArrayList<RelatedCategory> mRelatedCategories;
    public ArrayList<CategoryPath> mCategoryPathList;
    public ArrayList<Integer> likeList;
    public Map mCategoryMap;
    /**
     * Index of the image now shown in the top gallery, restored when a gallery result returns with
     * RESULT_FOR_TOP_IMAGE_INDEX.
     */
    public int mCurrentImagePosition;
    public ArrayList<BlockNote> mBlockNoteList;
    public ArrayList<ModuleItem> mAddModuleList;
    /**
     * Each detail request sets its own loaded or response flag, because the responses can arrive
     * in any order. The blocks that need more than one response check these flags before they
     * build.
     */
    public boolean mIsProductPhotoDataLoaded;
    public boolean mIsProductPhotoSuccessResponse;
    public boolean mIsSpecificationsResponse;
    public boolean mIsKeyFeatureRponse;
    public boolean mIsProductDetailLoaded;
    public boolean mIsReviewResponse;
    public boolean mIsDetailSuccessResponse;
    public boolean mIsDetailForAppSuccessResponse;
    public boolean mIsFreeGiftEmpty;
    public boolean isSquare;
    public boolean isLightningSale;
    public boolean isLightningSaleCountOn;
    public int mAddToCartBtnType;
    public boolean mIsAddToCartDone;
    /**
     * Guard against asking for more info while a load is still running.
     */
    public boolean mCanLoadMoreInfo;
    public ProductDetailNewTopImgPagerAdapter.OnGalleryItemClickListener mTopImgsItemClickListener;
    /**
     * Last touch X and horizontal scroll distance, used to tell a sideways swipe on the gallery
     * apart from a vertical page scroll.
     */
    public float mLastX;
    public float mScrollX;
    public boolean mCanResize;
    public AdapterView.OnItemClickListener mOnGiftListItemClickListener;
    public BroadcastReceiver mRefreshReceiver;
    public LoadingInfoView.RefreshListener mRefreshListener;
    public PLA_AbsListView.OnWaterfallScrollChangeListener mOnScrollChangeListener;
    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    public boolean mCanShowNoImgTip;
    /**
     * Position of the color attribute among the SKU attributes, so a color choice can also change
     * the matching image.
     */
    public int mColorSkuIndex;
    /**
     * Chosen SKU values by attribute name. The key list keeps the selection order, which a map
     * alone does not hold.
     */
    public Map<String, String> mSkuSelectNameValueMap;
    public List<String> mSkuSelectedNameKeyList;
    public SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener;
    /**
     * Scale factors for the SKU panel animation. X and Y are kept apart because the panel and its
     * target need not share an aspect ratio.
     */
    public float mScaleRatio;
    public float mScaleYRatio;
    /**
     * Marks the animation as the closing one, so the shared animation listener can tell opening
     * from closing.
     */
    public boolean mIsBackAnimation;
    public NoDoubleClickListener mOnclickListener;
    public Animation.AnimationListener mSkuAnimationListener;
    public View.OnClickListener mModuleOnClickListener;
    /**
     * Scroll offset at which the "you might also like" block begins, compared against the current
     * scroll to react when the user reaches it.
     */
    public int mYouMightAlsoLikeScrollY;
    public ViewPager.OnPageChangeListener mTopImgPageChangeListener;
    public ViewTreeObserver.OnGlobalLayoutListener mYouMayLikeLayoutListener;
    /**
     * Payment config and block init flags. They let the payment-related blocks be built once, and
     * only after the payment config has loaded.
     */
    public boolean mLoadPaymentConfigInfosResult;
    public boolean mInitProductDetailBlocks;
    public boolean mHasPaymentInfo;
    public ArrayList<ProductPhotoItem> mProductImageList;
    /**
     * Downloaded product bitmaps keyed by image position. The success count is compared with the
     * image list size to know when every download has finished; the handler carries that result
     * back to the main thread.
     */
    public Map<Integer, Bitmap> mProductImgBitmapMap;
    public int mDownloadSuccessCount;
    public Handler mProductImgHandler;
    public List<ProductDetailBigImg> mProductBigImgList;
    public boolean mExpandSpecification;
    /**
     * Specification rows grouped by group title. The separate title list keeps the groups in
     * display order, which the map does not promise.
     */
    public Map<String, List<View>> mSpecificationViewMap;
    public List<String> mSpecificationGroupTitleList;
}
