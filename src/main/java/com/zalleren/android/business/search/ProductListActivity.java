/*
 * Shows a product list for a category, search, deal or brand/supplier entry. onCreate reads a
 * ProductListData from saved state or the intent, opens the listing screen with the category id
 * and keyword, and calls finish(), then still sets up the views, the cart broadcast receiver and
 * the EventBus subscription. onPostCreate and onNewIntent build a ProductListWaterfallFragment
 * that loads and sorts the products. Category entries also request subcategories, title, slim
 * banner, breadcrumb path, narrow-search filters and a coupon; the replies arrive in onSuccess and
 * onFailure, switched on RequestType, and update shared fields such as mCId, resultListCategory
 * and mCurrentSelectIndex.
 */
package com.zalleren.android.business.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.mine.MyFavoritesActivity;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryCoupon;
import com.zalleren.android.model.CategoryMenuListBean;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.CategorySecondThreeFloorRequestBean;
import com.zalleren.android.model.CategoryTreeBean;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.NewSortModel;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.ProductTag;
import com.zalleren.android.model.SlimBanner;
import com.zalleren.android.request.GetCouponFromCampainKey;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.CategoriesPathRequest;
import com.zalleren.android.request.category.CategoryCouponRequest;
import com.zalleren.android.request.category.CategoryDataRequest;
import com.zalleren.android.request.category.CategorySecondThreeFloorZeusRequest;
import com.zalleren.android.request.narrowSearch.NarrowSearchRequest;
import com.zalleren.android.request.promotion.SlimBannerByCatetoryRequest;
import com.zalleren.android.request.system.SysSortsRequest;
import com.zalleren.android.ui.activity.BaseActivity;
import com.zalleren.android.ui.activity.BrowseHistoryActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.ProductListWaterfallFragment;
import com.zalleren.android.ui.view.CategoryCouponDialog;
import com.zalleren.android.ui.view.CustomMarqueeTextView;
import com.zalleren.android.ui.view.LitbToast;
import com.zalleren.android.ui.view.NewFlashSaleDetailPopupWindow;
import com.zalleren.android.ui.view.TableHorizonMenuView;
import com.zalleren.android.ui.view.fliptimerview.CountDownClock;
import com.zalleren.android.ui.widget.AutoHideableViewHelper;
import com.zalleren.android.ui.widget.HomeAnimTools.HomeAnimTools;
import com.zalleren.android.ui.widget.HomeAnimTools.scroll_controller.HomeAnimBuilder;
import com.zalleren.android.ui.widget.HomeTopNavigationScrollView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.ProductNavigationScrollView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListActivity extends SwipeBackBaseActivity {

    /**
     * Key under which the deep-linked NarrowCategory group travels, both as an intent extra and in
     * saved state; loadPriceIntervals and the first narrow-search reply use that group to
     * preselect filter values.
     */
    public static final String INTENTCATEGORY = "INTENTCATEGORY";

    public static final String AID = "AID";
    public static final String CID = "CID";
    public static final String ATTRIBUTES = "attributes";
    public static final int REQUEST_CODE_PRICEiNTERVAL = 120;
    /**
     * Sort codes passed to the fragment's updataSort. PRICESORT is the bare price code used as a
     * header-scroll tag, and it is replaced by PRICEUPSORT or PRICEDOWNSORT before any request is
     * made.
     */
    public static final String PRICESORT = "4";
    public static final String PRICEUPSORT = "4a";
    public static final String PRICEDOWNSORT = "4d";
    public static final String POPULARSORT = "6d";
    public static final String RELEVANCESORT = "2d";
    public static final String NEWSORT = "5d";
    public static final String SALES = "7d";
    public static final String FAVORITES = "8d";

    /**
     * Values of mFromType. Only TYPE_CATEGORY and TYPE_DEAL with a non-empty mCId make init()
     * start the category requests, and only TYPE_CATEGORY loads subcategories, title and banner.
     */
    public static final String TYPE_CATEGORY =  "category_type";
    public static final String TYPE_SEARCH = "search";
    public static final String TYPE_DEAL = "deal_type";
    public static final String TYPE_BRAND_SUPPLIER = "type_brand_supplier";
    public static final String TYPE_DATA = "data";  // extra key of the list data

    /**
     * Used as both the local broadcast action and the extra key that carries the new cart count as
     * a string.
     */
    public static final String ACTION_REFRESH_CART_DATA = "ACTION_REFRESH_CART_DATA";

    public String mAttributeValueId;
    public String mAttributes;

    /**
     * Index of the active sort. Values 0 to newSortItems.size()-1 select an entry in the sort
     * popup; a value equal to newSortItems.size() (3 after initNewSortItems) means price sort,
     * with the direction kept in mIsPriceUp.
     */
    public int mCurrentSelectIndex;

    public static final int REQUEST_CODE_CATEGORY_COUPON = 121;

    /**
     * Set to false in onCreate; the coupon reply only shows mCouponLl while this flag is true.
     */
    public boolean mCouponEnabled;
    public CategoryCoupon mCoupon;
    public LinearLayout mCouponLl;
    public ImageView mCouponIv;
    public CategoryCouponDialog mCateCouponDialog;

    public CustomMarqueeTextView mSlimBanner;
    public RelativeLayout mBannerLayout;
    public RelativeLayout mNewSlimBannerRl;
    public ImageView mNewSlimBannerBg;
    public TextView mNewSlimBannerTv;
    public CountDownClock mNewSlimBannerClock;
    public GlideImageLoader mImageLoader;

    /**
     * End time taken from ProductListData and handed to the fragment through setParams; it is left
     * null when the data carries none.
     */
    public String endtimes = null;

    public List<String> mCidList;
    public int mCidPathIndex = 0;
    /**
     * 面包屑
     */
    public ArrayList<CategoryPath> mCategoryPath = new ArrayList<CategoryPath>();

    public RelativeLayout mSlimBannerHolder;
    /**
     * 筛选view
     */
    public LinearLayout mNewFilterRl;
    public ImageView mRightButton;
    public TextView mFilterTv;
    public ProductListData mProductListData;
    public NarrowCategory mIntentCategory;

    /**
     * Narrow-search filter groups, each holding a subItemList of values with is_selected flags.
     * Null means no filter data has been loaded yet: loadPriceIntervals and the first
     * narrow-search reply act only in that state, so a new category resets it to null first.
     */
    public ArrayList<NarrowCategory> resultListCategory;

    public ProductListWaterfallFragment mListView;
    public View mHeaderView;
    public ImageView mLeftButton;
    public ImageView mTitleDrawableRight;
    public ListView mProductCategoryLv;
    public PopupWindow mPopupCategoryPannel;
    public TextView mTitleView;
    public String mCId;
    public String mTopCategoryId;
    public String mFromType;
    public String mQuery;
    public String mTitle;
    public AutoHideableViewHelper mAutoHideViewHelper;
    public ProductNavigationScrollView mHeaderScroll;  // 顶部分类滚动
    /**
     * Items of the horizontal sort header, rebuilt by loadSortTypes each time the header is
     * refreshed.
     */
    public ArrayList<SysSortsRequest.SortItem> sortItems;
    public boolean mIsFromBrandOrSupplier = false;
    /**
     * Price direction: true selects PRICEUPSORT, false PRICEDOWNSORT. A second tap on the price
     * label flips it.
     */
    public boolean mIsPriceUp = true;
    public ImageView mBackToHome;
    public ImageView mPriceUpIv;
    public ImageView mPriceDownIv;
    public TextView mNewPriceTv;
    public TextView mNewSortTv;
    public RelativeLayout mNewSortView;
    public RelativeLayout mMainTitleBar;

    public ArrayList<NewSortModel> newSortItems;
    public boolean mEnableA04914 = false;
    public boolean mEnableA04944 = false;

    public NewFlashSaleDetailPopupWindow mPopupWindow;
    public HomeAnimBuilder mAnimBuilder;
    /**
     * Highlighted entry in the subcategory drop-down; a tap on this same cid only closes the
     * drop-down.
     */
    public String mSelectedCategoryCid;    // current seleceted category cid in drop down list

    public RelativeLayout mMiddleView;
    public ImageView mNewSortIv;

    /**
     * Claim button of the coupon dialog. If jumpLoginForResult returns false, the coupon is
     * claimed at once; otherwise the claim is left to onActivityResult, which handles
     * REQUEST_CODE_CATEGORY_COUPON.
     */
    public CategoryCouponDialog.OnGetNowClickListener mGetNowListener =
            new CategoryCouponDialog.OnGetNowClickListener() {
        @Override
        public void getNow() {
            boolean islogin = AppUtil.jumpLoginForResult(ProductListActivity.this, "from_category_coupon",
                    REQUEST_CODE_CATEGORY_COUPON);
            if (!islogin) getCoupon();
        }
    };

    /**
     * Starts a claim only when a coupon with a campaign key has been loaded. The progress bar
     * shown here is hidden again by the TYPE_GET_COUPON branch of onSuccess or onFailure.
     */
    private void getCoupon() {
        if (mCoupon == null || AppUtil.isEmptyString(mCoupon.campaignKey)) {
            return;
        }
        showProgressBar();
        GetCouponFromCampainKey couponRequest = new GetCouponFromCampainKey(this);
        couponRequest.get(mCoupon.campaignKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Saved state wins over the intent, so a recreated activity keeps its own data even though
        // the launching intent is still attached.
        if (savedInstanceState != null) {
            mProductListData = (ProductListData) savedInstanceState
                    .getSerializable(TYPE_DATA);
            mIntentCategory = (NarrowCategory) savedInstanceState.getSerializable(INTENTCATEGORY);
            mAttributeValueId = savedInstanceState.getString(AID);
            mAttributes = savedInstanceState.getString(ATTRIBUTES);
        } else if (intent != null) {
            mProductListData = (ProductListData) intent
                    .getSerializableExtra(TYPE_DATA);
            mIntentCategory = (NarrowCategory) intent.getSerializableExtra(INTENTCATEGORY);
            mAttributeValueId = intent.getStringExtra(AID);
            mAttributes = intent.getStringExtra(ATTRIBUTES);
        }

        // Copies the entry parameters into fields. mSelectedCategoryCid starts equal to mCId, so
        // the "All products" row of the drop-down is highlighted until another subcategory is
        // picked.
        if(mProductListData != null) {
            if (mProductListData.endtimes != null) {
                endtimes = mProductListData.endtimes;
            }
            mCId = mProductListData.mCId;
            mSelectedCategoryCid = mCId;

            mFromType = mProductListData.mFromType;
            mQuery = mProductListData.mQuery;
            mTitle = mProductListData.mTitle;
        }

        // Empty or null query and cid become "", so later string concatenation and equals calls
        // never see null.
        if (TextUtils.isEmpty(mQuery)) {
            mQuery = "";
        }
        if (TextUtils.isEmpty(mCId)) {
            mCId = "";
        }

        // A search entry passes its query as the keyword; every other entry passes the title.
        String keyword = TextUtils.isEmpty(mQuery)? mTitle: mQuery;
        com.zalleren.android.business.listing.ProductListActivity.Companion.openCategoryActivity(this, mCId,
                keyword, mFromType);
        // finish() only marks the activity to close; the rest of onCreate still runs and inflates
        // this layout.
        finish();
        setContentView(R.layout.activity_product_list);
        mBannerLayout = (RelativeLayout) findViewById(R.id.bannerlayout);
        mSlimBanner = (CustomMarqueeTextView) findViewById(R.id.slim_banner);

        mHeaderView = (View) findViewById(R.id.root_title);
        mTabMenuView = (TableHorizonMenuView) findViewById(R.id.table_menu_layout);
        mTabMenuView.setRecentViewOnClickListener(mTabMenuItemClickListener);
        mTabMenuView.setMyFavoriteViewOnClickListener(mTabMenuItemClickListener);
        mTabMenuView.setCartViewOnClickListener(mTabMenuItemClickListener);

        // The tab menu starts hidden but gets the current cart count, which mReceiver keeps up to
        // date.
        mTabMenuView.setVisibility(View.GONE);
        mTabMenuView.setAddedCartNum(Constants.CART_COUNT);


        mNewSortView = (RelativeLayout) findViewById(R.id.new_navigation_view);
        mNewSortTv = (TextView) findViewById(R.id.sort_tv);
        mNewSortTv.setOnClickListener(mOnClickListener);
        mNewSortIv = (ImageView) findViewById(R.id.new_arrow_ic);
        mNewPriceTv = (TextView) findViewById(R.id.new_sort_price_tv);
        mNewPriceTv.setOnClickListener(mOnClickListener);
        mPriceDownIv = (ImageView) findViewById(R.id.left_down_iv);
        mPriceUpIv = (ImageView) findViewById(R.id.right_up_iv);

        // App indexing client; onStart connects it and onStop disconnects it, both only when mCId
        // is non-empty.
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        mFilterTv = (TextView) findViewById(R.id.new_sort_filter_tv);

        mMainTitleBar = (RelativeLayout) findViewById(R.id.main_top_title);

        mBackToHome = (ImageView) findViewById(R.id.back_to_home);

        // The back-to-home button is shown only when at least five activities are tracked in
        // BaseActivity.mActivities.
        if (BaseActivity.mActivities.size() >= 5) {
            mBackToHome.setVisibility(View.VISIBLE);
            mBackToHome.setOnClickListener(mOnClickListener);
        } else {
            mBackToHome.setVisibility(View.GONE);
        }

        mImageLoader = new GlideImageLoader(this);
        mNewSlimBannerRl = (RelativeLayout) findViewById(R.id.new_slim_banner);
        // The newer slim banner stays hidden until a banner reply arrives with the new-banner flag
        // on.
        mNewSlimBannerRl.setVisibility(View.GONE);
        mNewSlimBannerBg = (ImageView) findViewById(R.id.bg_img);
        mNewSlimBannerTv = (TextView) findViewById(R.id.slim_banner_tv);
        mNewSlimBannerClock = (CountDownClock) findViewById(R.id.timerProgramCountdown);

        // init needs the title bar views found above (mHeaderView, mNewSortView, mSlimBanner)
        // because initTitleBar reads them.
        init(mProductListData);

        // Listens for cart-count updates on the app's local broadcast manager; onDestroy
        // unregisters the same receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH_CART_DATA);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, filter);

        mEnableA04944 = false;
        mEnableA04914 = false;

        // Registration lets onMessageEvent receive filter-screen results; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);


        mCouponEnabled = false;
        mCouponLl = (LinearLayout) findViewById(R.id.coupon_ll);
        mCouponIv = (ImageView) findViewById(R.id.coupon_iv);
        mCouponLl.setVisibility(View.GONE);
        // The coupon request is skipped when mCId is empty (see loadCategoryCoupon).
        loadCategoryCoupon(mCId);
    }

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only ACTION_REFRESH_CART_DATA is registered, so this check guards against any other
            // action reaching the receiver.
            if(action.equals(ACTION_REFRESH_CART_DATA)) {
                String shoppingCount = intent.getStringExtra(ACTION_REFRESH_CART_DATA);
                if(mTabMenuView != null) {
                    mTabMenuView.setAddedCartNum(shoppingCount);
                }
            }
        }
    };

    /**
     * Pushes the fragment container down by the dip_size_100px dimension so the list starts below
     * the title bar. It assumes the container sits in a RelativeLayout, because the layout params
     * are cast to that type.
     */
    public void setFrgContentMarginTopTitleBarHeight() {
        float topMargin = getResources().getDimension(R.dimen.dip_size_100px);
        View frgContent = findViewById(R.id.fragmentContainer);
        if(frgContent != null) {
            RelativeLayout.LayoutParams frgLayoutParams = (RelativeLayout.LayoutParams)frgContent.getLayoutParams();
            frgLayoutParams.topMargin = (int)topMargin;
            frgContent.setLayoutParams(frgLayoutParams);
        }
    }

    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.coupon_ll:
                    showCategoryCouponDialog();
                    break;
                case R.id.sort_tv:
                    // Opens the sort popup with the current index. The arrow shows the "up
                    // selected" icon only when a popup entry, not price, is the active sort.
                    if (null != mPopupWindow) {
                        mPopupWindow.showWithSelect(mMainTitleBar, newSortItems, mCurrentSelectIndex);
                        if (mCurrentSelectIndex < newSortItems.size()) {
                            mNewSortIv.setImageResource(R.drawable.new_arrow_u_select);
                        } else {
                            mNewSortIv.setImageResource(R.drawable.new_arrow_u_unselect);
                        }
                    }
                    break;
                case R.id.new_sort_price_tv:
                    if (null == newSortItems) {
                        return;
                    }

                    // Price sort is active when the index equals the list size. For example, with
                    // 3 entries the first tap sets the index to 3 and sorts by "4a"; a second tap
                    // finds index 3, flips mIsPriceUp and sorts by "4d".
                    if (mCurrentSelectIndex == newSortItems.size()) {
                        mIsPriceUp = !mIsPriceUp;
                    }
                    mCurrentSelectIndex = newSortItems.size();
                    updateSortItemStatus();
                    mNewSortIv.setImageResource(R.drawable.new_arrow_d_unselect);

                    String sort = mIsPriceUp ? PRICEUPSORT: PRICEDOWNSORT;
                    // Sets the sort with page 0 and then reloads, so the list restarts from the
                    // first page in the new order.
                    mListView.updataSort(sort, 0);
                    mListView.loadListData(true);
                    break;
                case R.id.back_to_home:
                    Intent intent = new Intent(ProductListActivity.this, RootActivity.class);
                    // CLEAR_TOP with SINGLE_TOP returns to the existing root activity, and the
                    // "go_home" extra tells it which view to show.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("on_new_intent", "go_home");
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    finish();
                    break;

            }
        }
    };

    public TableHorizonMenuView mTabMenuView;

    /**
     * Shared listener for the three tab menu entries, told apart by view id; each opens its screen
     * with the push-left animation.
     */
    public View.OnClickListener mTabMenuItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = null;
            int id = v.getId();
            if(id == R.id.recent_view_content) {
                intent = new Intent(ProductListActivity.this, BrowseHistoryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            } else if(id == R.id.my_fav_content) {
                intent = new Intent(ProductListActivity.this, MyFavoritesActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            } else if(id == R.id.cart_content) {
                intent = new Intent(ProductListActivity.this, ShoppingCartActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        }
    };
    /**
     * When the new slim banner's countdown ends, both the banner and its placeholder header are
     * hidden, and the title bar's auto-hide height shrinks back to the title bar alone.
     */
    public CountDownClock.CountdownCallBack mFinishListener = new CountDownClock.CountdownCallBack() {
        @Override
        public void countdownFinished() {
            mNewSlimBannerRl.setVisibility(View.GONE);
            if(mSlimBannerHolder != null) {
                mSlimBannerHolder.setVisibility(View.GONE);
            }
            initAutoHideView(false);
        }

        @Override
        public void countdownAboutToFinish() {
        }
    };

    /**
     * Rebuilds the scroll listener that slides the title bar out of view. The old listener is
     * removed first so only one is attached at a time. With a banner, the height is the title bar
     * plus the banner dimension (dip_size_174px for the new banner, dip_size_140px for the older
     * one); without a banner, it is the title bar height alone.
     */
    private void initAutoHideView(boolean isBanner) {
        if(isBanner) {
            if (mOnWaterfallScrollChangeListener != null) {
                mListView.removeScrollChangeListener(mOnWaterfallScrollChangeListener);
            }
            if (mEnableA04914) {
                mAnimBuilder = HomeAnimTools.setupMotionControl(mMainTitleBar).viewHeight((int) mResources
                        .getDimension(R.dimen.title_bar_height) +
                (int) mResources.getDimension(R.dimen.dip_size_174px));
            } else {
                mAnimBuilder = HomeAnimTools.setupMotionControl(mMainTitleBar).viewHeight((int) mResources
                        .getDimension(R.dimen.title_bar_height) +
                (int) mResources.getDimension(R.dimen.dip_size_140px));
            }
            mOnWaterfallScrollChangeListener = mAnimBuilder.build();
            mListView.addScrollChangeListener(mOnWaterfallScrollChangeListener);
        } else {
            if (mOnWaterfallScrollChangeListener != null) {
                mListView.removeScrollChangeListener(mOnWaterfallScrollChangeListener);
            }
            mAnimBuilder = HomeAnimTools.setupMotionControl(mMainTitleBar).viewHeight((int) mResources
                            .getDimension(R.dimen.title_bar_height));
            mOnWaterfallScrollChangeListener = mAnimBuilder.build();
            mListView.addScrollChangeListener(mOnWaterfallScrollChangeListener);
        }
    }
    /**
     * Current title-bar auto-hide listener attached to the fragment; null until initAutoHideView
     * first runs.
     */
    public PLA_AbsListView.OnWaterfallScrollChangeListener mOnWaterfallScrollChangeListener = null;

    /**
     * Sets up the title bar and the sort popup, then starts the category requests. It runs from
     * onCreate and again from onNewIntent, so each call creates a new popup window and rebuilds
     * the sort entries.
     */
    private void init(ProductListData data) {
        initTitleBar();
        View headerView = findViewById(R.id.navigation_scroll_view);
        headerView.setVisibility(View.GONE);

        initNewSortItems();
        mPopupWindow = new NewFlashSaleDetailPopupWindow(this);
        // Picking popup entry index sets both the activity's and the popup's selected index, shows
        // that entry's name, recolors the sort row and reloads the list from page 0 with the
        // entry's code.
        mPopupWindow.setPopupWindowListener(new NewFlashSaleDetailPopupWindow.NewSortPopupWindowClickListener() {
            @Override
            public void onItemClick() {
                mPopupWindow.dismiss();
            }

            @Override
            public void onSortSelect(int index) {
                if (index < newSortItems.size()) {
                    String sort = newSortItems.get(index).code;
                    mCurrentSelectIndex = index;
                    mPopupWindow.mSortItemSelectIndex = index;
                    mNewSortTv.setText(newSortItems.get(mCurrentSelectIndex).name);
                    updateSortItemStatus();
                    mListView.updataSort(sort, 0);
                    mListView.loadListData(true);
                }
            }
        });

        // When the popup closes, the arrow points down again: highlighted while a popup entry is
        // the active sort, gray while price is active.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCurrentSelectIndex < newSortItems.size()) {
                    mNewSortIv.setImageResource(R.drawable.new_arrow_d_selected);
                } else {
                    mNewSortIv.setImageResource(R.drawable.new_arrow_d_unselect);
                }
            }
        });
        // Category and deal entries need a cid. Filters load only when the data asks for the
        // narrow header; subcategories, title and banner load for category entries only; the
        // breadcrumb path loads for both.
        if (null != mFromType && (mFromType.equals(TYPE_CATEGORY) || mFromType.equals(TYPE_DEAL)) && !TextUtils.isEmpty(mCId)) {
            if(data != null && data.shouldShowNarrowHeader) {
                loadPriceIntervals();
            }

            if (mFromType.equals(TYPE_CATEGORY)) {
                loadCategoryData(mCId);
                loadCategoryTitle(mCId);
                loadSlimBanner(mCId);
            }

            loadCatePath(mCId);
        }
    }

    /**
     * Recolors the sort row. When a popup entry is active, the sort text is red and both price
     * arrows are gray. When price is active, the price label is red, the sort text goes back to
     * the first entry's name in gray, and only the arrow matching mIsPriceUp is highlighted.
     */
    private void updateSortItemStatus() {
        if (mCurrentSelectIndex < newSortItems.size()) {
            mNewSortTv.setTextColor(ContextCompat.getColor(mContext, R.color.titlered));
            mNewPriceTv.setTextColor(ContextCompat.getColor(mContext, R.color.register_hint));
            mPriceUpIv.setImageResource(R.drawable.right_arrow_up_unselect);
            mPriceDownIv.setImageResource(R.drawable.left_arrow_down_unselect);
        } else {
            mNewSortTv.setTextColor(ContextCompat.getColor(mContext,R.color.register_hint));
            if (newSortItems.size() > 0) {
                mNewSortTv.setText(newSortItems.get(0).name);
            }
            mNewPriceTv.setTextColor(ContextCompat.getColor(mContext, R.color.titlered));
            mPriceUpIv.setImageResource(mIsPriceUp ? R.drawable.right_arrow_up_select:R.drawable.right_arrow_up_unselect);
            mPriceDownIv.setImageResource(mIsPriceUp ? R.drawable.left_arrow_down_unselect:R.drawable.left_arrow_down_select);
        }
    }

    /**
     * Fetches the first page of narrow-search groups with popular sort. It runs only while
     * resultListCategory is null, so getSelectedAttributes returns null here. When a deep-linked
     * group exists, the attributes instead become {group:[{attributesValuesId:key},...]} built
     * from its selected values.
     */
    private void loadPriceIntervals() {
        if (!TextUtils.isEmpty(mCId) && resultListCategory == null) {
            String attributes = null;
            JSONObject JsonObj = getSelectedAttributes();
            if (JsonObj != null) {
                attributes = JsonObj.toString();
            }
            if (mIntentCategory != null && AppUtil.isEmptyString(attributes)) {
                JSONObject newJsonObj = new JSONObject();
                JSONArray listArray = new JSONArray();
                for (NarrowCategory item : mIntentCategory.subItemList) {
                    if (item.is_selected) {
                        JSONObject newItem = new JSONObject();
                        try {
                            newItem.put("attributesValuesId", item.key);
                            listArray.put(newItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    newJsonObj.put(mIntentCategory.group, listArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                attributes = newJsonObj.toString();
            }

            NarrowSearchRequest request = new NarrowSearchRequest(this);
            // For tag lists the tag id goes with the request so the filter groups match the tagged
            // products.
            if(mProductListData.isTag) {
                request.setTag(String.valueOf(mProductListData.mTagId));
            }
            request.get(mCId, 1, 20, attributes, POPULARSORT, false, null);
        }
    }

    /**
     * Builds the three popup sort entries (popular, sales, new). Index 3, one past the end, is
     * used for price sort.
     */
    private void initNewSortItems() {
        if (newSortItems == null) {
            newSortItems = new ArrayList<>();
        } else {
            newSortItems.clear();
        }
        NewSortModel item = new NewSortModel(getString(R.string.Popular),POPULARSORT,0,0);
        newSortItems.add(item);
        item = new NewSortModel(getString(R.string.sortSales),SALES,0,0);
        newSortItems.add(item);
        item = new NewSortModel(getString(R.string.New),NEWSORT,0,0);
        newSortItems.add(item);
    }

    /**
     * Appends the total to the title, e.g. "Shoes" and "120" become "Shoes(120)". Nothing changes
     * if either is empty.
     */
    public void setTotalNum(String totalNum) {
        if (!TextUtils.isEmpty(totalNum) && !TextUtils.isEmpty(mTitle)) {
            mTitleView.setText(mTitle + "(" + totalNum + ")");
        }
    }

    /**
     * 按当前选中的筛选属性重新请求筛选数据
     *
     * @param commaStr 选中的tag id
     */
    public void updateNarrowSearchAttributes(String commaStr) {
        // Requests refreshed filter counts for the current selection and tag ids
        // (comma-separated). The reply comes back as TYPE_NS_DETAIL_UPDATE and is forwarded to the
        // filter page. mCurrentExpandedSelectedParents is passed along so the reply keeps the same
        // groups expanded.
        if (TextUtils.isEmpty(mCId)) {
            return;
        }

        JSONObject JsonObj = getSelectedAttributes();
        String attributes = null;
        if (JsonObj != null) {
            attributes = JsonObj.toString();
        }
        NarrowSearchRequest request = new NarrowSearchRequest(RequestType.TYPE_NS_DETAIL_UPDATE, this);
        request.setCurrentExpandedIds(mCurrentExpandedSelectedParents);
        request.get(mCId, 1, 20, attributes, POPULARSORT, false, null, commaStr);
    }

    public boolean isTypeCategory() {
        return TYPE_CATEGORY.equals(mFromType);
    }
    /**
     * 构造筛选属性
     *
     * @return JSONObject: {group:[{attributesValuesId},...]} || null
     */
    private JSONObject getSelectedAttributes() {
        // Only groups with is_selected set are written, and a selected group with no selected
        // values becomes an empty array. If nothing is selected the result is an empty object;
        // null is returned only when there are no groups at all.
        if (resultListCategory == null
                || resultListCategory.size() == 0) {
            return null;
        }

        JSONObject newJsonObj = new JSONObject();
        for (NarrowCategory item : resultListCategory) {
            if (!item.is_selected) {
                continue;
            }
            JSONArray listArray = new JSONArray();
            for (NarrowCategory subItem : item.subItemList) {
                if (!subItem.is_selected) {
                    continue;
                }
                JSONObject newItem = new JSONObject();
                try {
                    newItem.put("attributesValuesId", subItem.key);
                    listArray.put(newItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                newJsonObj.put(item.group, listArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return newJsonObj;
    }

    /**
     * Finds the title bar views and sets their initial state. The filter row stays hidden and the
     * right button invisible until a narrow-search reply with groups makes them visible. The slim
     * banner text is limited to 90% of the screen width.
     */
    private void initTitleBar() {
        mLeftButton = (ImageView) mHeaderView.findViewById(com.ador.android.R.id.leftbutton);
        mLeftButton.setOnClickListener(mLeftBtnClickLsn);
        mNewFilterRl = (LinearLayout) findViewById(R.id.filter_rl);
        mMiddleView = (RelativeLayout) mHeaderView.findViewById(R.id.middleView);
        ViewGroup.LayoutParams params = mMiddleView.getLayoutParams();
        params.height = (int) mResources.getDimension(R.dimen.dip_size_94px);
        mMiddleView.setLayoutParams(params);

        mTitleView = (TextView) mHeaderView.findViewById(R.id.titleText_featureB);
        View titleLayout = findViewById(R.id.titleText);
        titleLayout.setVisibility(View.GONE);
        mRightButton = (ImageView) findViewById(R.id.new_sort_filter_ic);
        View rightLayout = findViewById(com.ador.android.R.id.rightbutton);
        rightLayout.setVisibility(View.INVISIBLE);
        mNewFilterRl.setOnClickListener(mRightBtnClickLsn);
        mNewFilterRl.setVisibility(View.GONE);
        mNewSortView.setVisibility(View.VISIBLE);
        mRightButton.setOnClickListener(mRightBtnClickLsn);
        mRightButton.setVisibility(View.INVISIBLE);
        mSlimBanner.setMaxWidth((int)((double)AppUtil.getScreenWidth() * 0.9));

        mTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title opens search limited to the current category id.
                Intent intent = new Intent(ProductListActivity.this, SearchActivity.class);
                intent.putExtra("search_category_id", mCId);
                startActivity(intent);
                if (isTypeCategory()) {

                }
            }
        });
        mTitleView.setVisibility(View.VISIBLE);
        mTitleView.setText(mTitle);

        mTitleDrawableRight = (ImageView) mHeaderView.findViewById(R.id.narrowIcon);
        mTitleDrawableRight.setVisibility(View.GONE);
        updateNarrowIcon();
    }

    /**
     * Switches the screen into category mode under the given name and builds the horizontal sort
     * header for it.
     */
    public void searchToBigWordsCategory(String categoryName) {
        mFromType = TYPE_CATEGORY;
        mTitle = categoryName;
        mTitleView.setText(categoryName);
        initHeaderScrollView();
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in onCreate: the local receiver here, EventBus at the end,
        // before the superclass teardown.
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);

        mTitleDrawableRight.setImageResource(0);
        mTabMenuView.setVisibility(View.GONE);
        // The drop-down is dismissed and dropped so its window does not outlive the activity.
        if (mPopupCategoryPannel != null) {
            mPopupCategoryPannel.dismiss();
            mPopupCategoryPannel = null;
        }

        if (sortItems != null) {
            sortItems.clear();
        }
        if (resultListCategory != null) {
            resultListCategory.clear();
        }

        if(mAutoHideViewHelper != null) {
            mAutoHideViewHelper.releaseResource();
        }

        mRefreshListener = null;
        mOnCategoryItemClickListener = null;
        mOnTitleClickListener = null;
        mLeftBtnClickLsn = null;
        mRightBtnClickLsn = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the older filter screen: the returned groups replace resultListCategory, and
        // the list is reloaded with them. Cancelling leaves both unchanged.
        if (requestCode == REQUEST_CODE_PRICEiNTERVAL) {
            if (resultCode == RESULT_OK) {
                ArrayList<NarrowCategory> receiveList = (ArrayList<NarrowCategory>) data.getSerializableExtra("result_price");
                if (receiveList!= null) {
                    updateNarrowCategory(receiveList);
                }
                onRefresh();
            }
        } else if (requestCode == REQUEST_CODE_CATEGORY_COUPON) {
            // Return from the login screen started by the coupon dialog. The claim goes ahead only
            // if the result carries from_category_coupon=true; otherwise the coupon entry is
            // hidden and a delayed new-user-only tip is shown.
            if (resultCode == RESULT_OK) {
                boolean fromCategoryCoupon = false;
                if (data != null && data.hasExtra("from_category_coupon"))
                    fromCategoryCoupon = data.getBooleanExtra("from_category_coupon", false);

                if (fromCategoryCoupon) {
                    getCoupon();
                } else {
                    if (mCouponLl != null)
                        mCouponLl.setVisibility(View.GONE);
                    ToastUtil.showMessageDelay(this, R.string.coupon_new_user_only_tip, 1, 2000);
                }
            }
        }
    }

    /**
     * Keeps the activity's filter groups and the fragment's copy in step. Passing null clears the
     * filters on both sides.
     */
    private void updateNarrowCategory(ArrayList<NarrowCategory> categories) {
        resultListCategory = categories;
        if (null != mListView) {
            mListView.updateNarrowCategory(resultListCategory);
        }
    }

    /**
     * Updates the filter icon before reloading the list from page 0 for the current mCId.
     */
    public void onRefresh() {
        updateNarrowIcon();
        refreshList(mCId);
    }

    private void refreshList(String cateId) {
        if(mListView != null) {
            mListView.setCategoryId(cateId);
            mListView.loadListData(true);
        }
    }
    /**
     * Pull-to-refresh in the list's loading view reloads the subcategories and, when none are
     * loaded yet, the filter groups, for category entries with a cid.
     */
    public LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener() {
        @Override
        public void onRefresh() {
            if (mFromType != null && mFromType.equals(ProductListActivity.TYPE_CATEGORY)) {
                if (!TextUtils.isEmpty(mCId)) {
                    loadCategoryData(mCId);
                    loadPriceIntervals();
                }
            }
        }
    };

    public AdapterView.OnItemClickListener mOnCategoryItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BaseAdapter adapter = (BaseAdapter) parent.getAdapter();
            // The list position includes header views, so they are subtracted before indexing into
            // the adapter.
            int curIndex = position - mProductCategoryLv.getHeaderViewsCount();
            boolean isCurIndexOK = curIndex >= 0 && curIndex < adapter.getCount();
            if (isCurIndexOK) {
                CategoryTreeItem item = (CategoryTreeItem) adapter.getItem(curIndex);
                if (item == null) {
                    return;
                }
                if (mSelectedCategoryCid != null && item.cid != null
                        && mSelectedCategoryCid.equals(item.cid)) {
                    mPopupCategoryPannel.dismiss();
                    return;
                }

                // A new subcategory starts with no filters. Clearing resultListCategory first is
                // what lets loadPriceIntervals below request fresh groups for the new cid.
                updateNarrowCategory(null);
                updateNarrowIcon();

                mSelectedCategoryCid = item.cid;
                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();

                String cid = item.cid;
                mCId = cid;
                loadPriceIntervals();
                refreshList(cid);
                mTitle = item.category_name;
                mTitleView.setText(mTitle);
                mPopupCategoryPannel.dismiss();
            }
        }
    };
    public View.OnClickListener mOnTitleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            View parent = mTitleView;
            PopupWindow popuWindow = mPopupCategoryPannel;
            if (popuWindow == null || parent == null) {
                return;
            }
            Resources resources = getResources();
            float density = resources.getDisplayMetrics().density;
            // Centers the drop-down under the title. For example, a 600 px title and a 648 px
            // popup give (600-648)/2 = -24; with the "ar" language the sign is flipped to 24. The
            // vertical gap is 3 dp, i.e. 9 px at density 3.
            int offsetX = (parent.getWidth() - popuWindow.getWidth()) / 2;
            String language = FileUtil.loadString("pref_language");
            if ("ar".equals(language)) {
                offsetX = -(parent.getWidth() - popuWindow.getWidth()) / 2;
            }
            int offsetY = (int) (3 * density);
            popuWindow.showAsDropDown(parent, offsetX, offsetY);
            mTitleDrawableRight.setImageResource(R.drawable.title_narrow_icon_up);
        }
    };
    public View.OnClickListener mLeftBtnClickLsn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };
    public long mStartFilterTime;
    /**
     * With the newer filter flag set, the V2 screen is opened with the current time as a token,
     * and its result comes back through onMessageEvent. Otherwise the older screen is started for
     * a result under REQUEST_CODE_PRICEiNTERVAL with the current groups.
     */
    public View.OnClickListener mRightBtnClickLsn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mEnableA04944) {
                mStartFilterTime = System.currentTimeMillis();
                NarrowSearchFilterActivityV2.start(ProductListActivity.this, resultListCategory, mStartFilterTime);
            } else {
                Intent intent = new Intent(ProductListActivity.this, NarrowSearchFilterActivity.class);
                intent.putExtra(CID, mCId);
                intent.putExtra("result_price", resultListCategory);
                intent.putExtra("from_type", mFromType);
                startActivityForResult(intent, REQUEST_CODE_PRICEiNTERVAL);
                overridePendingTransition(R.anim.slide_up_in, R.anim.hold);
            }

        }
    };

    /**
     * Creates the subcategory drop-down: 60% of the screen wide, focusable, with an empty bitmap
     * background so a touch outside closes it. The title arrow and the click on the title area are
     * enabled only for narrow-header lists.
     */
    private void initPopupWindowView() {
        if (mProductListData != null && mProductListData.shouldShowNarrowHeader) {
            mTitleDrawableRight.setVisibility(View.VISIBLE);
            mTitleDrawableRight.setImageResource(R.drawable.title_narrow_icon_down);
            mMiddleView.setOnClickListener(mOnTitleClickListener);
        }

        RelativeLayout v = (RelativeLayout) mInflater.inflate(R.layout.product_list_category_menu, null);

        mProductCategoryLv = (ListView) v.findViewById(R.id.product_list_category_lv);
        mPopupCategoryPannel = new PopupWindow(v, (int) ((AppUtil.getScreenWidth() * 0.6)),
                                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupCategoryPannel.setTouchable(true);
        mPopupCategoryPannel.setOutsideTouchable(true);
        mPopupCategoryPannel.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        mPopupCategoryPannel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The title arrow points down again whenever the drop-down closes, however it was
                // closed.
                mTitleDrawableRight.setImageResource(R.drawable.title_narrow_icon_down);
            }
        });
    }

    /**
     * Reads the new entry parameters and starts over. Filter groups and breadcrumb are cleared so
     * the new category's replies are not mixed with the old ones, because the path reply appends
     * to mCategoryPath.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            mProductListData = (ProductListData) intent
                    .getSerializableExtra(TYPE_DATA);
            mIntentCategory = (NarrowCategory) intent.getSerializableExtra(INTENTCATEGORY);
            mAttributeValueId = intent.getStringExtra(AID);
            mAttributes = intent.getStringExtra(ATTRIBUTES);
        }
        if (mProductListData != null) {
            if (mProductListData.endtimes != null) {
                endtimes = mProductListData.endtimes;
            }
            mCId = TextUtils.isEmpty(mProductListData.mCId) ? "" : mProductListData.mCId;
            mSelectedCategoryCid = mCId;
            mFromType = mProductListData.mFromType;
            mQuery = TextUtils.isEmpty(mProductListData.mQuery) ? "" : mProductListData.mQuery;
            mTitle = mProductListData.mTitle;
        }
        resultListCategory = null;
        mCategoryPath.clear();
        init(mProductListData);
        // A new list fragment replaces the old one so it picks up the new ids, query and type.
        setWaterfallListFragment();
        if(mProductListData != null && mProductListData.shouldShowNarrowHeader) {
            initAutoHideView(false);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The list fragment is built here, after onCreate has set the fields it reads. The top
        // margin keeps it below the title bar.
        setWaterfallListFragment();
        setFrgContentMarginTopTitleBarHeight();
        if(mProductListData != null && mProductListData.shouldShowNarrowHeader) {
            initAutoHideView(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the list data and the attributes string are written here; the AID and
        // INTENTCATEGORY keys read in onCreate come back null after a restore.
        if (outState != null) {
            outState.putSerializable(TYPE_DATA, mProductListData);
            outState.putString(ATTRIBUTES, mAttributes);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Creates a fresh list fragment configured from the current fields and swaps it into the
     * container. It reads mProductListData directly, so that must be non-null.
     * commitAllowingStateLoss lets the swap go through even after state has been saved.
     */
    private void setWaterfallListFragment() {
        mListView = new ProductListWaterfallFragment();
        mListView.setHeaderRefreshListener(mRefreshListener);
        mListView.setCategoryId(mCId);
        mListView.setBrandId(mProductListData.mBrandId);
        mListView.setSupplierId(mProductListData.mSupplierId);
        mListView.setCategoryName(mTitle);
        mListView.setSelectedTagIds(mProductListData.mSelectedTagIds);
        if(mProductListData.isTag) {
            mListView.setTag(mProductListData.mTagId);
        }
        // A breadcrumb or filter groups already loaded are handed over now; replies that arrive
        // later are pushed to the fragment by onSuccess.
        if (mCategoryPath.size() > 0) {
            mListView.setmPathList(mCategoryPath);
        }
        if (resultListCategory != null && resultListCategory.size() > 0) {
            mListView.updateNarrowCategory(resultListCategory);
        }
        if(!TextUtils.isEmpty(mAttributeValueId)) {
            mListView.setFromSpecification(true);
        }
        mListView.setParams(mQuery, mFromType, endtimes);
        // The placeholder header views need mListView, so they are added only after the fragment
        // has been created above.
        if(mProductListData != null && mProductListData.shouldShowNarrowHeader) {
            initPlaceholderHeaderView();
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragmentContainer, mListView);
        ft.commitAllowingStateLoss();
    }

    /**
     * Adds two header views to the list: a blank view as tall as the title bar, so the first
     * products are not hidden under it, and a slim-banner placeholder that stays hidden until a
     * banner reply arrives.
     */
    private void initPlaceholderHeaderView() {
        if(mListView == null) {
            return;
        }
        View headerPlaceHolderView = new View(this);
        int titleBarHeight = (int) this.getResources().getDimension(R.dimen.title_bar_height);
        headerPlaceHolderView.setLayoutParams(new PLA_AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight));
        mListView.addListHeaderView(headerPlaceHolderView);

        View slimBannerHolderView = LayoutInflater.from(mContext).inflate(R.layout.layout_listview_placeholder, null);
        mSlimBannerHolder = (RelativeLayout) slimBannerHolderView.findViewById(R.id.slim_banner_holder);
        mListView.addListHeaderView(slimBannerHolderView);
        mSlimBannerHolder.setVisibility(View.GONE);
    }
    public String mCurrentExpandedSelectedParents = null;

    /**
     * Handles results from the V2 filter screen. The event name carries mStartFilterTime, so only
     * the screen opened by the latest filter tap is matched. The new groups are stored,
     * expanded-parent ids are read if present, fresh counts are requested, and the list is
     * reloaded.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event != null) {
            String msg = event.getEventContent();
            Object data = event.getData();
            if (("busevent_msg_narrowsearch_filter_change" + mStartFilterTime).equals(msg)) {
                ArrayList<NarrowCategory> receiveList = (ArrayList<NarrowCategory>) data;
                if ((receiveList != null)) {
                    updateNarrowCategory(receiveList);
                }

                try {
                    mCurrentExpandedSelectedParents = (String) event.getData(
                            "key_busevent_data_selectedexpanded_parents");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateNarrowSearchAttributes(mListView.getSelectedTagIds());
                onRefresh();
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(RequestType type, Object o) {
        // Dispatches request replies by type. Most branches check the payload's type before
        // casting and ignore anything unexpected.
        switch (type) {
            case TYPE_CATEGORIES_TREE_GET:
                if (o != null && o instanceof CategoryTreeBean) {
                    CategoryTreeBean categoryTreeBean = (CategoryTreeBean) o;
                    ArrayList<CategoryTreeItem> items = categoryTreeBean.mSecondMenuList;
                    if (items != null && items.size() > 0) {
                        // Subcategories exist, so the drop-down is created. An "All products" row
                        // carrying the current cid and title is placed first, so picking it
                        // returns to the parent category.
                        initPopupWindowView();
                        CategoryTreeItem firstItem = new CategoryTreeItem();
                        firstItem.cid = mCId;
                        firstItem.category_name = mTitle;
                        firstItem.display_text = getResources().getString(R.string.AllProducts);
                        items.add(0, firstItem);
                        refreshCategoryData(items);
                    }
                }
                break;
            case TYPE_CATEGORIES_PATH_GET:
                // Breadcrumb reply: entries are appended to mCategoryPath, and the first entry's
                // id is taken as the top category. The page view is logged with spaces in the
                // title replaced by underscores, e.g. "Home Decor" becomes "Home_Decor".
                ArrayList<CategoryPath> categoryPaths = (ArrayList<CategoryPath>) o;
                if ((categoryPaths != null) && (categoryPaths.size() > 0)) {
                    mCategoryPath.addAll(categoryPaths);
                    mTopCategoryId = categoryPaths.get(0).categories_id;
                    if (!TextUtils.isEmpty(mTopCategoryId)) {
                        JupiterLogUtil.getInstance().sendMsgJupiterLog("c/%s_%s?top_category=%s",
                                mTitle.replace(" ","_"), mCId, mTopCategoryId);
                    }
                    if (mListView != null) {
                        mListView.setmPathList(mCategoryPath);
                    }
                }
                break;
            case TYPE_NS_DETAIL_GET:
                // First filter load only: it is ignored once groups exist or when the entry is not
                // a category.
                if (resultListCategory == null && o != null && o instanceof NarrowSearchResult
                        && TYPE_CATEGORY.equals(mFromType)) {
                    NarrowSearchResult searchResult = (NarrowSearchResult) o;
                    ArrayList<NarrowCategory> list = searchResult.resultList;

                    boolean needAddTagCol = false;
                    // Tags from the reply become one extra group, "tag", placed at index 0. Its
                    // values are preselected when their id is in mSelectedTagIds, and its count is
                    // the number selected, e.g. ids "3,15" matching two tags give count "2". Since
                    // list is the same object as resultList, the tag group is part of list below.
                    if(searchResult.tagsInfo.size() > 0) {
                        needAddTagCol = true;
                        NarrowCategory tagGroupCol = new NarrowCategory();
                        tagGroupCol.is_tag = true;
                        tagGroupCol.setType(3);
                        tagGroupCol.display_text = "Tags";
                        tagGroupCol.group = "tag";
                        tagGroupCol.key = "tag";
                        tagGroupCol.count = "0";
                        tagGroupCol.is_selected = false;

                        int tagSelectedCount = 0;
                        for(int i = 0; i < searchResult.tagsInfo.size(); ++i) {
                            ProductTag tagItem = searchResult.tagsInfo.get(i);
                            NarrowCategory itemCateObj = new NarrowCategory();
                            itemCateObj.is_tag = true;
                            itemCateObj.setType(3);
                            itemCateObj.group = "tag";
                            itemCateObj.count = "0";
                            itemCateObj.display_text = tagItem.getTagName();
                            itemCateObj.key = tagItem.getTagKey();
                            itemCateObj.tag_id = tagItem.getTagId();
                            tagGroupCol.subItemList.add(itemCateObj);

                            if(!AppUtil.isEmptyString(mProductListData.mSelectedTagIds)
                                    && containsTagId(mProductListData.mSelectedTagIds, String.valueOf(itemCateObj.tag_id))) {
                                itemCateObj.is_selected= true;
                                tagGroupCol.is_selected = true;

                                ++tagSelectedCount;
                            }
                        }

                        tagGroupCol.count = String.valueOf(tagSelectedCount);

                        if(searchResult.resultList.size() > 0) {
                            searchResult.resultList.add(0, tagGroupCol);
                        } else {
                            searchResult.resultList.add(tagGroupCol);
                        }
                    }

                    if (list != null && list.size() > 0) {
                        this.resultListCategory = list;
                        // Deep link to one attribute value: the first sub-item whose key equals
                        // mAttributeValueId is selected, its group is expanded with count "1", and
                        // the list reloads. Later matches are not looked at.
                        if (!TextUtils.isEmpty(mAttributeValueId)) {
                            boolean hasFound = false;
                            for (NarrowCategory item : resultListCategory) {
                                if (item.subItemList.size() > 0) {
                                    for (NarrowCategory subItem : item.subItemList) {
                                        if (mAttributeValueId.equals(subItem.key)) {
                                            subItem.is_selected = true;
                                            item.is_selected = true;
                                            item.is_expanded = true;
                                            item.count = "1";
                                            hasFound = true;
                                            updateNarrowCategory(resultListCategory);
                                            onRefresh();
                                            break;
                                        }
                                    }
                                }
                                if (hasFound) {
                                    break;
                                }
                            }

                            // When the value is not among the returned groups, the deep-linked
                            // group is inserted instead, after the tag group if there is one
                            // (index 1) and otherwise first (index 0).
                            if (!hasFound && mIntentCategory != null) {
                                resultListCategory.add(needAddTagCol?1:0, mIntentCategory);
                                updateNarrowCategory(resultListCategory);
                                onRefresh();
                            }
                        }

                        // Preselects values named in the mAttributes string. A group's count
                        // becomes the number of values matched and keeps its old value when none
                        // match.
                        if (!TextUtils.isEmpty(mAttributes)) {
                            for (NarrowCategory item : resultListCategory) {
                                if (item.subItemList.size() > 0) {
                                    int selectedSubItemCount = 0;
                                    for (NarrowCategory subItem : item.subItemList) {
                                        // A value is selected when the attributes string holds its
                                        // whole "key_group" pair, as in "a=12_3&a=7_5".
                                        if (Pattern.compile("(?<!\\w)" + Pattern.quote(subItem.key + "_" + item.group) + "(?!\\w)").matcher(mAttributes).find()) {
                                            subItem.is_selected = true;
                                            item.is_selected = true;
                                            selectedSubItemCount ++;
                                        }
                                    }
                                    item.count = selectedSubItemCount > 0 ? selectedSubItemCount + "" : item.count;
                                }
                            }
                            updateNarrowCategory(resultListCategory);
                            onRefresh();
                        }

                        if (null != mListView) {
                            mListView.updateNarrowCategory(resultListCategory);
                        }

                        // Groups exist, so the filter icon is recolored and the filter row is
                        // shown.
                        updateNarrowIcon();
                        mRightButton.setVisibility(View.VISIBLE);
                        mNewFilterRl.setVisibility(View.VISIBLE);
                    } else {
                        // With no groups, a deep-linked attribute cannot be applied, so the list
                        // is loaded as is and the filter entry is hidden.
                        if (!TextUtils.isEmpty(mAttributeValueId)) {
                            mListView.loadListData(true);
                        }
                        mRightButton.setVisibility(View.INVISIBLE);
                        mNewFilterRl.setVisibility(View.GONE);
                    }
                }
                break;
            case TYPE_NS_DETAIL_UPDATE:
                if (o != null && o instanceof NarrowSearchResult) {
                    NarrowSearchResult updateResult = (NarrowSearchResult) o;
                    ArrayList<NarrowCategory> updateList = updateResult.resultList;

                    NarrowCategory tagGroupCol = null;
                    // Count refresh: new tags rebuild the tag group in the same way as the first
                    // load. Without tags, the tag group at index 0 of the current groups is kept,
                    // so the tag filter does not disappear from the screen.
                    if(updateResult.tagsInfo.size() > 0) {
                        tagGroupCol = new NarrowCategory();
                        tagGroupCol.is_tag = true;
                        tagGroupCol.setType(3);
                        tagGroupCol.display_text = "Tags";
                        tagGroupCol.group = "tag";
                        tagGroupCol.key = "tag";
                        tagGroupCol.count = "0";
                        tagGroupCol.is_selected = false;

                        int tagSelectedCount = 0;
                        for(int i = 0; i < updateResult.tagsInfo.size(); ++i) {
                            ProductTag tagItem = updateResult.tagsInfo.get(i);
                            NarrowCategory itemCateObj = new NarrowCategory();
                            itemCateObj.is_tag = true;
                            itemCateObj.setType(3);
                            itemCateObj.group = "tag";
                            itemCateObj.count = "0";
                            itemCateObj.display_text = tagItem.getTagName();
                            itemCateObj.key = tagItem.getTagKey();
                            itemCateObj.tag_id = tagItem.getTagId();
                            tagGroupCol.subItemList.add(itemCateObj);

                            if(!AppUtil.isEmptyString(mProductListData.mSelectedTagIds)
                                    && containsTagId(mProductListData.mSelectedTagIds, String.valueOf(itemCateObj.tag_id))) {
                                tagGroupCol.is_selected = true;
                                itemCateObj.is_selected= true;

                                ++tagSelectedCount;
                            }
                        }

                        tagGroupCol.count = String.valueOf(tagSelectedCount);
                    } else if(resultListCategory != null && resultListCategory.size() > 0) {
                        // keep the existing tag column
                        NarrowCategory tagCate = resultListCategory.get(0);
                        if(tagCate.isTag()) {
                            tagGroupCol = tagCate;
                        }
                    }

                    if(tagGroupCol != null) {
                        if(updateResult.resultList.size() > 0) {
                            updateResult.resultList.add(0, tagGroupCol);
                        } else {
                            updateResult.resultList.add(tagGroupCol);
                        }
                    }
                    // An empty reply keeps the old groups but hides the filter entry.
                    if (updateList != null && updateList.size() > 0) {
                        this.resultListCategory = updateList;
                        mRightButton.setVisibility(View.VISIBLE);
                        mNewFilterRl.setVisibility(View.VISIBLE);
                        updateNarrowIcon();
                    } else {
                        mNewFilterRl.setVisibility(View.GONE);
                        mRightButton.setVisibility(View.INVISIBLE);
                    }
                }

                /* dispatch the result to the filter page */
                BusEvent event = new BusEvent("busevent_msg_refresh_narrowsearch_filter");
                // Posted even when the reply had no usable payload, so the filter page always gets
                // the current groups after an update.
                event.setData(resultListCategory);
                EventBus.getDefault().post(event);
                break;
            case TYPE_CATEGORY_MENU_GET:
                // Title reply: mTitle takes the first menu entry's name, but the visible title
                // changes only for non-tag lists with the narrow header.
                if (o instanceof CategoryMenuListBean) {
                    CategoryMenuListBean listBean = (CategoryMenuListBean)o;
                        if(listBean != null) {
                            ArrayList<Category> mMenuList = listBean.mMenuList;
                            if(mMenuList != null && mMenuList.size() > 0) {
                                String categoryName = listBean.mMenuList.get(0).category_name;
                                mTitle = categoryName;
                                if(!TextUtils.isEmpty(categoryName)) {
                                    if(!mProductListData.isTag && mProductListData != null && mProductListData.shouldShowNarrowHeader) {
                                        mTitleView.setText(mTitle);
                                    }
                                }
                            }
                        }
                }
                break;
            case TYPE_CATEGORY_SECOND_THREE_FLOOR:
                ArrayList<CategoryTreeItem> skItemList = null;
                if (o != null) {
                    List<CategorySecondThreeFloorRequestBean> list = (List<CategorySecondThreeFloorRequestBean>) o;
                    if (list != null) {
                        skItemList = new ArrayList<>();

                        // Entries with no id or no name are skipped. If none are left, no
                        // drop-down is built. Otherwise the list gets the same leading "All
                        // products" row as the tree reply.
                        for (CategorySecondThreeFloorRequestBean i : list) {
                            if (i == null || AppUtil.isEmptyString(i.category_id) || AppUtil.isEmptyString(i.category_name)) {
                                continue;
                            }
                            CategoryTreeItem item = new CategoryTreeItem();
                            item.cid = i.category_id;
                            item.category_name = i.category_name;
                            item.display_text = item.category_name;
                            skItemList.add(item);
                        }
                    }
                }

                if (skItemList != null && skItemList.size() > 0) {
                    initPopupWindowView();
                    CategoryTreeItem firstItem = new CategoryTreeItem();
                    firstItem.cid = mCId;
                    firstItem.category_name = mTitle;
                    firstItem.display_text = getResources().getString(R.string.AllProducts);
                    skItemList.add(0, firstItem);
                    refreshCategoryData(skItemList);
                }
                break;
            case TYPE_SLIMBANNER_BYCATEGORY_GET:
                if(o instanceof SlimBanner) {
                    SlimBanner banner = (SlimBanner)o;
                    String content = banner.content;
                    if(!TextUtils.isEmpty(content)) {
                        // Bold tags in the banner text are turned into red font tags before HTML
                        // parsing, e.g. "Save <b>20%</b>" shows "20%" in red. Text without "<b>"
                        // is shown as plain text.
                        if(mEnableA04914) {
                            mNewSlimBannerRl.setVisibility(View.VISIBLE);

                            if (content.contains("<b>")) {
                                content = content.replaceAll("<b>" , "<font color=\"#FF0000\">");
                                content = content.replaceAll("</b>" , "</font>");
                                mNewSlimBannerTv.setText(Html.fromHtml(content));
                            } else {
                                mNewSlimBannerTv.setText(banner.content);
                            }

                            // The end timestamp is formatted as "yyyy-MM-dd HH:mm:ss" and
                            // converted back through AppConfigUtil.getTime to start the countdown.
                            // mFinishListener hides the banner when it reaches zero.
                            long endTimestamp = banner.endTimestamp;
                            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
                            Date endDate = new Date(endTimestamp);
                            String endDateStr = formatter.format(endDate);
                            mNewSlimBannerClock.setCountdownListener(mFinishListener);
                            mNewSlimBannerClock.startCountDown(AppConfigUtil.getInstance().getTime(endDateStr));
                            // The title bar now also has to slide away the banner, so the
                            // auto-hide height is rebuilt, and the banner placeholder in the list
                            // is shown.
                            initAutoHideView(true);
                            if(mSlimBannerHolder != null) {
                                mSlimBannerHolder.setVisibility(View.VISIBLE);
                            }
                            if(!TextUtils.isEmpty(banner.mobileBackground)) {
                                mImageLoader.loadImage(banner.mobileBackground, mNewSlimBannerBg);
                            }
                        } else {
                            mBannerLayout.setVisibility(View.VISIBLE);
                            if (content.contains("<b>")) {
                                content = content.replaceAll("<b>" , "<font color=\"#FF0000\">");
                                content = content.replaceAll("</b>" , "</font>");
                                mSlimBanner.setText(Html.fromHtml(content));
                            } else {
                                mSlimBanner.setText(banner.content);
                            }
                            // For the older banner, the placeholder is set to the dip_size_140px
                            // height, the same extra height initAutoHideView(true) adds in this
                            // case.
                            if(mSlimBannerHolder != null) {
                                mSlimBannerHolder.setVisibility(View.VISIBLE);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSlimBannerHolder.getLayoutParams();
                                params.height = (int)getResources().getDimension(R.dimen.dip_size_140px);
                                mSlimBannerHolder.setLayoutParams(params);
                            }
                            initAutoHideView(true);
                        }
                    }
                }
                break;
                case TYPE_CATEGORY_COUPON:
                    // The reply is stored even when unusable, but the entry is shown only for a
                    // coupon with both a campaign key and a coupon id.
                    mCoupon = (CategoryCoupon) o;
                    if (mCoupon == null
                            || AppUtil.isEmptyString(mCoupon.campaignKey)
                            || AppUtil.isEmptyString(mCoupon.couponId)) {
                        break;
                    }
                    if (mCouponEnabled) {
                        mCouponLl.setVisibility(View.VISIBLE);
                        //动画
                        Animation translation = AnimationUtils.loadAnimation(mContext, R.anim.coupon_scale);
                        mCouponIv.startAnimation(translation);//播放动画
                        mCouponLl.setOnClickListener(mOnClickListener);

                        // The saved "has_show_cate_dialog" flag opens the coupon dialog by itself
                        // only once; after that it opens on tap only.
                        boolean show_cate_dialog = FileUtil.loadBoolean("has_show_cate_dialog", false);
                        if (!show_cate_dialog) {
                            FileUtil.saveBoolean("has_show_cate_dialog", true);
                            showCategoryCouponDialog();
                        }
                    } else {
                        mCouponLl.setVisibility(View.GONE);
                    }
                    break;
                case TYPE_GET_COUPON:
                    hideProgressBar();
                    if (mCateCouponDialog != null)
                        mCateCouponDialog.dismiss();
                    // Claim reply code. Code 4 shows the success-format toast with the discount
                    // and hides the entry; code 3 hides the entry with the already-claimed
                    // message; any other code shows the failure message and keeps the entry
                    // visible for another try.
                    int returnCode = (int) o;
                    if (4 == returnCode) {
                        String discountStr = "";
                        // A percentage discount wins over an amount: "20" becomes "20%" followed
                        // by the upper-cased OFF string, while an amount becomes currency, a
                        // space, then the amount, e.g. "USD 5".
                        if (!AppUtil.isEmptyString(mCoupon.couponShowDiscount)) {
                            discountStr = mCoupon.couponShowDiscount + "%" + mContext.getString(R.string.OFF).toUpperCase();
                        } else if (!AppUtil.isEmptyString(mCoupon.couponShowAmount)) {
                            discountStr = mCoupon.currency + " " + mCoupon.couponShowAmount;
                        }
                        String notify = String.format(getString(R.string.coupon_get_success_format), discountStr);
                        LitbToast.makeText(this, notify, 1).show();

                        mCouponLl.setVisibility(View.GONE);
                    } else if (3 == returnCode) {
                        mCouponLl.setVisibility(View.GONE);
                        ToastUtil.showMessage(this, R.string.coupon_already_claimed);
                    } else {
                        ToastUtil.showMessage(this, R.string.coupon_claim_failed);
                        mCouponLl.setVisibility(View.VISIBLE);
                    }
                    break;
        }
    }

    /**
     * Shows the filter icon and label as active when the list has filters applied or any tag ids
     * selected. It does nothing before the title bar exists.
     */
    private void updateNarrowIcon() {
        if (mRightButton == null) {
            return;
        }
        if (mListView != null && (mListView.isFilter() || !TextUtils.isEmpty(mListView.getSelectedTagIds()))) {
            mRightButton.setImageResource(R.drawable.new_sort_filter);
            mFilterTv.setTextColor(getResources().getColor(R.color.titlered));
        } else {
            mRightButton.setImageResource(R.drawable.new_sort_unfilter);
            mFilterTv.setTextColor(getResources().getColor(R.color.register_hint));
        }
    }

    /**
     * Builds a new adapter over the items. With more than seven rows the list height is fixed to
     * seven rows, so the drop-down scrolls instead of growing.
     */
    private void refreshCategoryData(ArrayList<CategoryTreeItem> items) {
        MyCategoryListAdapter adapter = new MyCategoryListAdapter(items);
        mProductCategoryLv.setAdapter(adapter);
        if(adapter.getCount()> 7) {
            setListViewHeightBasedOnChild(mProductCategoryLv, 7);
        }
        mProductCategoryLv.setOnItemClickListener(mOnCategoryItemClickListener);
    }

    /**
     * Measures the first max rows with unspecified specs and adds one divider per row. For
     * example, 7 rows of 48 px with 1 px dividers give a height of 336 + 7 = 343. The return value
     * is the rows' height without dividers, or -1 when there is no adapter.
     */
    private int setListViewHeightBasedOnChild(ListView listView, int max) {
        BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return -1;
        }

        int totalHeight = 0;
        for (int i = 0; i < max; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (max));
        listView.setLayoutParams(params);
        return totalHeight;
    }

    @Override
    public void onFailure(RequestType type, Object o) {
        switch (type) {
            // A failed count refresh is reported to the filter page as its own event. A failed
            // first load hides the filter entry, and a failed claim shows the server message when
            // one is given.
            case TYPE_NS_DETAIL_UPDATE:
                {
                    BusEvent event = new BusEvent("busevent_msg_narrowsearch_filter_request_failed");
                    EventBus.getDefault().post(event);
                }
                break;
            case TYPE_NS_DETAIL_GET:
                mRightButton.setVisibility(View.INVISIBLE);
                mNewFilterRl.setVisibility(View.GONE);
                break;
            case TYPE_GET_COUPON:
                hideProgressBar();
                if (o instanceof String) {
                    ToastUtil.showMessage(this, (String) o);
                }
                break;
        }
    }

    /**
     * Exact match against a comma list with spaces trimmed, e.g. "3, 15,7" contains "15" but not
     * "1" or "5".
     */
    private boolean containsTagId(String tagIds, String tagId) {
        for (String id : tagIds.split(",")) {
            if (id.trim().equals(tagId)) {
                return true;
            }
        }
        return false;
    }

    private void loadCatePath(String cid) {
        CategoriesPathRequest categoriesPath = new CategoriesPathRequest(this);
        categoriesPath.get(cid);
    }

    /**
     * Tag lists get no subcategory drop-down. The request result is cached for one day.
     */
    private void loadCategoryData(String cid) {
        if(mProductListData.isTag) {
            return;
        }

        CategorySecondThreeFloorZeusRequest request = new CategorySecondThreeFloorZeusRequest(this);
        request.get(mCId);
        request.setDaysCache(1);
    }

    /**
     * No coupon is requested without a category id.
     */
    private void loadCategoryCoupon(String cid) {
        if (AppUtil.isEmptyString(cid))
            return;
        CategoryCouponRequest request = new CategoryCouponRequest(this);
        request.get(cid);
    }

    private void loadSlimBanner(String cid) {
        SlimBannerByCatetoryRequest request = new SlimBannerByCatetoryRequest(this);
        request.get(cid);
    }

    /**
     * Asks only for the category name, cached for two hours; the reply is handled as
     * TYPE_CATEGORY_MENU_GET.
     */
    private void loadCategoryTitle(String cid) {
        CategoryDataRequest request = new CategoryDataRequest(this);
        request.setHoursCache(2);
        request.get(cid, "category_name");
    }

    private void initHeaderScrollView() {
        mHeaderScroll = (ProductNavigationScrollView) findViewById(R.id.navigation_scroll_view);
        mHeaderScroll.setOnItemClickListener(mHScrollClick);
        refreshHeaderScroll();
        mHeaderScroll.init();

    }

    /**
     * Rebuilds the header items from loadSortTypes. Item width depends on the count: a third of
     * the screen for up to three, a quarter for four, 0.2857 for more. loadSortTypes adds four
     * items, e.g. 270 px each on a 1080 px screen. Each view's tag holds its sort code, and its id
     * is its index.
     */
    private void refreshHeaderScroll() {
        loadSortTypes();

        mHeaderScroll.removeAllViews();

        int size = sortItems.size();
        RelativeLayout.LayoutParams headerScrollParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        headerScrollParams.height = (int)getResources().getDimension(R.dimen.dip_size_140px);

        if (size <= 3) {
            headerScrollParams.width = (int) (AppUtil.getScreenWidth() * 0.3333);
        }else if (size == 4) {
            headerScrollParams.width = (int) (AppUtil.getScreenWidth() * 0.25);
        } else {
            headerScrollParams.width = (int) (AppUtil.getScreenWidth() * 0.2857);
        }
        ViewGroup hItem;

        for (int i = 0; i < size; i ++) {
            SysSortsRequest.SortItem item = sortItems.get(i);
            hItem = (ViewGroup) mInflater.inflate(R.layout.sort_h_item, null);
            hItem.setLayoutParams(headerScrollParams);

            ((TextView) (hItem.findViewById(R.id.name))).setText(item.text);
            hItem.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            hItem.findViewById(R.id.divider_view).setVisibility(View.GONE);
            hItem.findViewById(com.ador.android.R.id.bottom_line).setVisibility(View.GONE);

            hItem.setId(i);
            hItem.setTag(item.code);
            mHeaderScroll.addItemView(hItem);
        }
    }

    public HomeTopNavigationScrollView.OnItemClickListener mHScrollClick = new HomeTopNavigationScrollView.OnItemClickListener() {
        @Override
        public void onItemClickListener(HorizontalScrollView scrollView, View smallItem) {
            if (mListView == null) {
                return;
            }

            // The tapped item's tag is its sort code. The bare price code is expanded using the
            // header's own isPriceUp flag, and the list then reloads from page 0.
            String sort = (String) smallItem.getTag();
            if (sort.equalsIgnoreCase(PRICESORT)) {
                if (mHeaderScroll.isPriceUp) {
                    sort = PRICEUPSORT;
                } else {
                    sort = PRICEDOWNSORT;
                }
                if (ProductListActivity.TYPE_CATEGORY.equals(mFromType)) {
                }
            } else if (sort.equalsIgnoreCase(RELEVANCESORT) || sort.equalsIgnoreCase(SALES)
                    || sort.equalsIgnoreCase(FAVORITES)) {

            } else if (sort.equalsIgnoreCase(POPULARSORT)) {

                if (ProductListActivity.TYPE_CATEGORY.equals(mFromType)) {

                }
            }  else if (sort.equalsIgnoreCase(NEWSORT)) {
                if (ProductListActivity.TYPE_CATEGORY.equals(mFromType)) {

                }
            }
            mListView.updataSort(sort, 0);
            mListView.loadListData(true);
        }
    };

    /**
     * Search entries sort by relevance first, every other entry by popularity; sales, price and
     * new always follow, giving four items.
     */
    private void loadSortTypes() {
        if (sortItems == null) {
            sortItems = new ArrayList<>();
        } else {
            sortItems.clear();
        }

        if (TYPE_SEARCH.equalsIgnoreCase(mFromType)) {
            sortItems.add(new SysSortsRequest.SortItem(getString(R.string.Relevance), RELEVANCESORT));
        } else {
            sortItems.add(new SysSortsRequest.SortItem(getString(R.string.Popular), POPULARSORT));
        }

        sortItems.add(new SysSortsRequest.SortItem(getString(R.string.sortSales), SALES));
        sortItems.add(new SysSortsRequest.SortItem(getString(R.string.Price), PRICESORT));
        sortItems.add(new SysSortsRequest.SortItem(getString(R.string.New), NEWSORT));
    }

    /*
     * 分类列表适配器
     */
    public class MyCategoryListAdapter extends BaseAdapter {
        /**
         * Rows of the subcategory drop-down. A null list counts as empty, and the row whose cid
         * equals mSelectedCategoryCid is drawn red.
         */
        public MyCategoryListAdapter(ArrayList<CategoryTreeItem> list) {
            super();
            this.mGroupList = list;

        }

        public ArrayList<CategoryTreeItem> mGroupList;

        public int getCount() {

            return mGroupList == null ? 0 : mGroupList.size();
        }

        @Override
        public Object getItem(int position) {
            return mGroupList == null ? null : mGroupList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and reused through a ViewHolder kept in the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater
                        .inflate(R.layout.product_list_category_menu_item, null);
                holder.mTitleView = (TextView) convertView.findViewById(R.id.product_list_category_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CategoryTreeItem item = (CategoryTreeItem) getItem(position);
            holder.mTitleView.setText(item.display_text);

            if (null != mSelectedCategoryCid && mSelectedCategoryCid.equals(item.cid)) {
                holder.mTitleView.setTextColor(ProductListActivity.this.getResources().getColor(R.color.titlered));
            } else {
                holder.mTitleView.setTextColor(ProductListActivity.this.getResources().getColor(R.color.primary_text_on_light));
            }

            return convertView;
        }

        public class ViewHolder {
            public TextView mTitleView;
        }
    }

    /**
     * The dialog is created once and reused, but gets the current coupon and claim listener on
     * every show.
     */
    private void showCategoryCouponDialog() {
        if (mCateCouponDialog == null) {
            mCateCouponDialog = new CategoryCouponDialog(this);
        }
        mCateCouponDialog.setData(mCoupon);
        mCateCouponDialog.setmOnGetNowListener(mGetNowListener);
        mCateCouponDialog.show();
    }

    /* client for Google app indexing */
    public GoogleApiClient mClient;

    /**
     * Starts an app-indexing view action for the category page. It is skipped when there is no
     * cid, and onStop ends the same action with the same URL and title before disconnecting.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (TextUtils.isEmpty(mCId)) {
            return;
        }
        mClient.connect();
        String url = "android-app://app.example/store/category/" + mCId;
        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction",
                mTitle,
                null,
                Uri.parse(url));
        AppIndex.AppIndexApi.start(mClient, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (TextUtils.isEmpty(mCId)) {
            return;
        }
        String url = "android-app://app.example/store/category/" + mCId;
        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction",
                mTitle,
                null,
                Uri.parse(url));
        AppIndex.AppIndexApi.end(mClient, viewAction);
        mClient.disconnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The newer slim banner is shown only for category entries.
        if (!isTypeCategory()) {
            mNewSlimBannerRl.setVisibility(View.GONE);
        }
        // The category page view is logged again on every resume once the breadcrumb reply has set
        // the top category id.
        if (!TextUtils.isEmpty(mTopCategoryId))
            JupiterLogUtil.getInstance().sendMsgJupiterLog("c/%s_%s?top_category=%s", mTitle.replace(" ","_"),
                    mCId, mTopCategoryId);
    }
}
