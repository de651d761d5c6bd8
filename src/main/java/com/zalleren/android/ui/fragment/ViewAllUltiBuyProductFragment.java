/*
 * Hosts a child ProductDetailUltiBuyListFragment that loads the "ultimately buy" list for the
 * product id given in the arguments. A LoadingInfoView offers a retry that reloads that list.
 * onCreate reads product_id and builds a GoogleApiClient with the App Indexing API. The fragment
 * connects this client in onStart and disconnects it in onStop. onCreateView inflates the layout,
 * wires the retry listener and adds the child list. Of the request callbacks, only
 * TYPE_ITEMS_QAS_GET is handled, and it closes the loading indicator.
 */
package com.zalleren.android.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.R;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.Specifications;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.adapter.BabyDetailTopImgPagerAdapter;
import com.zalleren.android.ui.adapter.BabyReviewsAdapter;
import com.zalleren.android.ui.adapter.GiftListAdapter;
import com.zalleren.android.ui.adapter.NewArrivalHorizontalRecyclerViewAdapter;
import com.zalleren.android.ui.adapter.SpecificationsAdpter;
import com.zalleren.android.ui.view.PromotionRelaytiveLayout;
import com.zalleren.android.ui.view.SkuContentView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.EndTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Ultimately buy product list
 * 
 */
public class ViewAllUltiBuyProductFragment extends BaseFragment {

    public static final String JUPITERHOST = "http://gm.store.example/";
    public static final int RESULT_FOR_TOP_IMAGE_INDEX = 1;
    public static final int RESULT_FOR_LIGHTNING_SALE_FAILED = 0;
    public static final int RESULT_FOR_LIGHTNING_SALE_YOU_ALREADY_BOUGHT = 1;
    public static final int RESULT_FOR_LIGHTNING_SALE_SUCCESS = 2;
    public static final int RESULT_FOR_REPLY = 9527;
    public static final int RESULT_FOR_QA_SUBMIT = 9528;
    public static final int RESULT_FOR_LIGHTNING_SALE = 9529;
    public static final int ADD_TO_CART_TYPE_DONE = 1;
    public static final int ADD_TO_CART_TYPE_POP_VIEW = 2;
    /**
     * Starts as an empty string. onCreate overwrites it whenever arguments exist, and it becomes
     * null if those arguments lack "product_id".
     */
    public String mProductID = "";

    public LoadingInfoView mLoadingInfoView;
    public View mRootView;
    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;

    
    public ArrayList<Integer> likeList = new ArrayList<>();
    
    
    public ProductInfo mProductInfo;
    public ArrayList<BabyReview> mReviewDataList;
    public BabyReviewsAdapter mBabyReviewsAdapter;
    public BabyDetailTopImgPagerAdapter mTopImgPagerAdapter;
    public GiftListAdapter mGiftListAdapter;
    public int mTopImgWidth, mTopImgHeight;
    public EndTime.CountdownBean mBean;
    public EndTime.CountdownBean mBeans;
    public ArrayList<ProductPhotoItem> mProductPhotoList;

    public Map mCategoryMap = new HashMap();
    public LayoutInflater mInflater;
    public TextView mUltiBuyView;
    public ProductDetailUltiBuyListFragment mListView;

    public boolean mIsProductPhotoDataLoaded = false;
    public boolean mIsProductPhotoSuccessResponse = false;
    public boolean mIsSpecificationsResponse = false;
    public boolean mIsReviewResponse = false;
    public boolean mIsDetailSuccessResponse = false;
    public boolean mIsFreeGiftEmpty = true;
    public boolean isSquare = true;
    public boolean isLightningSale = false;
    public boolean isLightningSaleCountOn = false;

    public final String FIELDS = "item_id,display_text,item_icons,imageUrlDto,sale_price,original_price,is_discount,currency";
    /**
     * The add-to-cart button type starts as the pop-view type (2) rather than done (1).
     */
    public int mAddToCartBtnType = ADD_TO_CART_TYPE_POP_VIEW;
    public boolean mIsAddToCartDone = false;
    

    public Dialog mMadeOrderDialog;

    public Dialog mLightningSaleCowntDownDialog;

    public ViewPager mTopImgsViewPager;
    public String mEdmKey;
    public TextView mTopImgPageNum, mName, mTimeType, mTime, mCountDownTimmer,
            mCountdownHour, mCountdownMin, mCountdownSec,mNumOfBought, mNumOfRemain,mBought,mRemaining,mFavorite,mFrom,mAddToCartTv,mMultiColorsTv,mShipping24HrsTv,mShippingLocalTv,mNumHint;
    public LinearLayout mThirtyDatLayout, mEdmPriceView,mShippingFromeLayout;
    public TextView mEdmPrice, mSpecialPrice, mRatingCount;
    public ImageView mAddCart,mFavoriteHeart;
    public RatingBar mRatingBar;
    public TextView mOriginalPrice, mOriginalPriceOff;
    public LinearLayout mStatusView;
    public InbuiltListView mReviewList;
    public RecyclerView mNewArrivalHorizontalRecyclerView;
    public NewArrivalHorizontalRecyclerViewAdapter mNewArrivalHorizontalRecyclerViewAdapter;
    public InbuiltListView mFreeGiftList;
    public String mEndtimes;
    
    public FrameLayout mFragmentContainerLayout;
    public RelativeLayout mCountdownLayout;
    public View mShipOneDay;
    public LinearLayout mSpecificationsLayout;
    public LinearLayout mHeader;
    public LinearLayout mHeaderMightLike;
    
    public LinearLayout mMadeToOrderLayout;
    public LinearLayout mFreeGiftLayout;
    public LinearLayout mNewArrivalLayout;
    public LinearLayout mReviewLayout;
    public RelativeLayout mOriginalPriceView;
    public PromotionRelaytiveLayout mPromotionRelaytiveLayout;

    public View mSkuPopShadowView;
    public SkuContentView mSkuContentView;
    public Animation mSkuInAnimation, mSkuOutAnimation;
    public RelativeLayout mTopImgs;
    public Specifications mSpecifications;
    public InbuiltListView mSpecificationList;
    public SpecificationsAdpter mSpecificationsAdpter;

    public GoogleApiClient mClient;
    
    public UserReview userReview;
    public Action mViewAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            mProductID = data.getString("product_id");
        }
        
         // The client is built once per fragment instance here. Connecting and disconnecting
         // follow the visible lifetime through onStart and onStop.
         mClient = new GoogleApiClient.Builder(context).addApi(AppIndex.API).build();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.mInflater = inflater;
        mRootView = inflater.inflate(R.layout.view_all_ulti_buy_product_fragment, container, false);

        initView(mRootView);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        // This relies on mRootView from onCreateView. The isAlive check is needed because calling
        // remove on a dead ViewTreeObserver throws IllegalStateException.
        ViewTreeObserver observer = mRootView.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
        // Clearing the field drops the anonymous listener, which holds a reference to this
        // fragment.
        mGlobalLayoutListener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFailure(RequestType requestType, Object object) {
        // TYPE_ITEMS_QAS_GET is the only case and has no break. Because nothing follows it, there
        // is nothing to fall through to.
        switch (com.zalleren.android.request.RequestType.values()[requestType.ordinal()]) {

            case TYPE_ITEMS_QAS_GET:
                refreshQas();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Guarded so the child list fragment is added at most once, even if the view or the fragment is
     * recreated.
     */
    private void initBodyListView(){
        // Returns early so the child list is created at most once per fragment instance, even if
        // onCreateView runs again.
        if(mListView!=null){
            return;
        }
        // After a recreation the child FragmentManager has already restored the list fragment. It
        // is reused and given the product id again instead of a second one being added.
        if(getChildFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ProductDetailUltiBuyListFragment){
            mListView = (ProductDetailUltiBuyListFragment) getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
            mListView.setProductID(mProductID);
            return;
        }
        FragmentTransaction transaction;
        // A new list needs both its request type and its product id before the transaction adds it
        // into R.id.fragmentContainer.
        mListView = new ProductDetailUltiBuyListFragment();
        mListView.setListRequestType(
                com.zalleren.android.request.RequestType.TYPE_ITEM_ULTIMATELY_BUY_GET);
        mListView.setProductID(mProductID);
        transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentContainer,mListView);
        // commitAllowingStateLoss does not throw if the state is already saved. The cost is that
        // this add may not be restored if the process is recreated.
        transaction.commitAllowingStateLoss();
    }
    
    

    /** The questions' answer came: the loading dialog closes (this page lists no questions). */
    private void refreshQas() {
        // A response and a failure both only close the loading indicator through hideLoading.
        hideLoading();
    }

    /** A retry: the error view goes away while the list below loads again. */
    private void reloadData() {
        mLoadingInfoView.setVisibility(View.GONE);
    }

    private void initView(View view) {
        
        mLoadingInfoView = (LoadingInfoView) view.findViewById(R.id.loadingInfoView);
        // The retry listener must be set before the user can tap refresh on the error view.
        mLoadingInfoView.setRefreshListener(this.mRefreshListener);

        // Runs inside onCreateView, after onCreate has set mProductID, so the child list gets the
        // real id.
        initBodyListView();
    }

    
    @Override
    public void onSuccess(RequestType requestType, Object object) {
        switch (com.zalleren.android.request.RequestType.values()[requestType.ordinal()]) {

            case TYPE_ITEMS_QAS_GET:
                refreshQas();

                break;
        }
    }

    

    public interface OnTitleBarAlphaChangeListener {
        public void onAlphaChangeListener(float alpha);
        
        public void onLightningSaleListener(float alpha);
        
        public void onLightningSaleVisibleListener(boolean visiable);
    }

    /**
     * loading state
     */
    public LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener() {
        // Hides the error view first, then asks the child to reload with true. If the child was
        // never created, only the error view is hidden.
        public void onRefresh() {
            reloadData();

            if (null != mListView) {
                mListView.loadListData(true);
            }
        }
    };

    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        // This is a one-shot listener: on its first layout callback it removes itself, checking
        // isAlive first for the same reason as onDestroy.
        public void onGlobalLayout() {
            ViewTreeObserver obs = mRootView.getViewTreeObserver();
            if (obs.isAlive()) {
                obs.removeOnGlobalLayoutListener(this);
            }
        }

    };

    @Override
    public void onStart() {
        super.onStart();
        // The App Indexing client is connected while the fragment is visible and disconnected in
        // onStop.
        mClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        mClient.disconnect();
    }
}
