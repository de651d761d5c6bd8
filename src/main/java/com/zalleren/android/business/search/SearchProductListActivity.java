/*
 * Shows a waterfall list of products for a search query, a category or a deal, and drives the sort
 * bar, the filter entry, the category drop-down, the slim banner and the category coupon around
 * it. onCreate or onNewIntent reads a ProductListData, init copies it into the query, cid, type
 * and title fields, and init fires network requests whose replies all come back through onSuccess
 * and onFailure, keyed by RequestType. Sort, category and filter choices are pushed into the
 * SearchProductListWaterfallFragment held in mListView and followed by loadListData(true). Filter
 * state lives in resultListCategory, is shared with the filter screens through EventBus events and
 * activity results, and must be set to null before fresh filters can load.
 */
package com.zalleren.android.business.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.telnedor.litbcore.glide.EzGlide;
import com.telnedor.litbcore.glide.config.GlideConfigBuilder;
import com.telnedor.litbcore.utils.LogUtils;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.mine.MyFavoritesActivity;
import com.zalleren.android.deeplink.ParseDeepLinkActivity;
import com.zalleren.android.model.Advertisement;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.CategoryCoupon;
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
import com.zalleren.android.request.advertisement.AdvertisementRequest;
import com.zalleren.android.request.category.CategoryCouponRequest;
import com.zalleren.android.request.category.CategoryTreeRequest;
import com.zalleren.android.request.narrowSearch.NarrowSearchRequest;
import com.zalleren.android.request.promotion.SlimBannerByCatetoryRequest;
import com.zalleren.android.request.system.SysSortsRequest;
import com.zalleren.android.ui.activity.BaseActivity;
import com.zalleren.android.ui.activity.BrowseHistoryActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.SearchProductListWaterfallFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields such as mResources, mInflater and mContext, and the helpers showProgressBar and
 * hideProgressBar, are used here without being declared, so they come from SwipeBackBaseActivity
 * or its parents. The activity is also the callback for its requests, which is why onSuccess and
 * onFailure are overridden.
 */
public class SearchProductListActivity extends SwipeBackBaseActivity {

    /**
     * Intent extra key under which the current mCId is handed to NarrowSearchFilterActivity.
     */
    public static final String CID = "CID";
    /**
     * Values compared against mFromType. TYPE_SEARCH also makes Relevance the first sort entry,
     * and any other type gets Popular. Only TYPE_CATEGORY and TYPE_DEAL, with a non-empty cid,
     * trigger the filter, category and banner requests in init.
     */
    public static final String TYPE_SEARCH = "search";
    public static final String TYPE_CATEGORY = "category_type";
    public static final String TYPE_DEAL = "deal_type";
    public static final String TYPE_RECOMMEND = "recommend";
    /**
     * Key for the ProductListData, read from the launching intent and written to and read back
     * from the saved instance state.
     */
    public static final String TYPE_DATA = "data";

    /**
     * Used both as the broadcast action and as the string extra that carries the new cart count.
     */
    public static final String ACTION_REFRESH_CART_DATA = "ACTION_REFRESH_CART_DATA";

    /**
     * Sort codes passed to the fragment through updataSort. PRICESORT only tags the price item of
     * the header scroll and is swapped for PRICEUPSORT or PRICEDOWNSORT before it reaches the
     * fragment. PRICESORT, SALES and NEWSORT turn mCanShowCategories off.
     */
    public static final String RELEVANCESORT = "2d";
    public static final String POPULARSORT = "6d";
    public static final String SALES = "7d";
    public static final String PRICESORT = "4";
    public static final String NEWSORT = "5d";
    public static final String PRICEUPSORT = "4a";
    public static final String PRICEDOWNSORT = "4d";
    public static final String FAVORITES = "8d";

    /**
     * Request codes for startActivityForResult, told apart in onActivityResult: one for the old
     * filter screen, one for the login flow started by the coupon dialog.
     */
    public static final int REQUEST_CODE_PRICEiNTERVAL = 120;
    public static final int REQUEST_CODE_CATEGORY_COUPON = 121;

    public String mQuery;
    public String mCId;
    public String mTitle;
    public String mKeyword;
    public String mFromType;
    /**
     * Copied from ProductListData in init and forwarded untouched to the fragment through
     * setParams.
     */
    public String endtimes = null;
    /**
     * Cid highlighted in the category drop-down. It starts equal to mCId, and both change together
     * when a different category row is picked.
     */
    public String mSelectedCategoryCid;
    public int mCidPathIndex = 0;
    /**
     * Set to true in onCreate before init runs. When true, filters are requested and the filter
     * button can be shown.
     */
    public boolean mIsSupportNarrowSearch = false;
    /**
     * Time the filter screen was opened. It is appended to the event name that onMessageEvent
     * waits for, so only the reply from that opening is accepted.
     */
    public long mStartFilterTime;
    public TextView mTitleView;
    public ImageView mLeftButton;
    public ImageView mRightButton;
    public RelativeLayout mNewSortView;
    public TextView mNewSortTv;
    public TextView mNewPriceTv;
    public ImageView mPriceUpIv;
    public ImageView mPriceDownIv;
    public ImageView mNewSortIv;
    public TextView mFilterTv;
    public AppCompatImageView ivNewuserBanner;
    /**
     * Entries of the sort popup, rebuilt by initNewSortItems. The price sort is not in this list
     * but is stood for by the index newSortItems.size().
     */
    public ArrayList<NewSortModel> newSortItems;
    public RelativeLayout mMiddleView;

    public GoogleApiClient mClient;

    /**
     * Index into newSortItems for the chosen popup sort. A value equal to newSortItems.size()
     * means the price sort is active. With the three entries built by initNewSortItems, indices 0
     * to 2 are popup sorts and 3 is price.
     */
    public int mCurrentSelectIndex;
    public ImageView mTitleDrawableRight;
    /**
     * Created only by initPopupWindowView, which runs when the category tree reply has children,
     * so it stays null for searches and deals.
     */
    public PopupWindow mPopupCategoryPannel;
    /**
     * Despite its name, this holds the list fragment. A new instance replaces the old one on each
     * setWaterfallListFragment call.
     */
    public SearchProductListWaterfallFragment mListView;
    public ListView mProductCategoryLv;
    public View mHeaderView;
    public RelativeLayout mMainTitleBar;
    /**
     * Hidden no-result header added to the list. setTopNoResultVisible toggles it, and each new
     * sort or list reload hides it first.
     */
    public RelativeLayout mNoResultHeader = null;
    /**
     * Placeholder list header that reserves room for the slim banner. It stays hidden until a
     * banner reply arrives.
     */
    public RelativeLayout mSlimBannerHolder;
    public LinearLayout mNewFilterRl;
    public RelativeLayout mBannerLayout;
    public CustomMarqueeTextView mSlimBanner;
    public GlideImageLoader mImageLoader;
    public RelativeLayout mNewSlimBannerRl;
    public ImageView mNewSlimBannerBg;
    public TextView mNewSlimBannerTv;
    public CountDownClock mNewSlimBannerClock;
    public ImageView mBackToHome;
    public ImageView mCouponIv;
    public LinearLayout mCouponLl;
    /**
     * Set to false in onCreate. The category coupon reply shows the coupon entry only when this is
     * true.
     */
    public boolean mShowCoupon;
    public CategoryCoupon mCoupon;
    public CategoryCouponDialog mCateCouponDialog;

    /**
     * Last ProductListData received. It is saved in onSaveInstanceState so a recreated activity
     * can restore the same list.
     */
    public ProductListData mProductListData;
    public ArrayList<SysSortsRequest.SortItem> sortItems;
    /**
     * Current filter groups with their selection flags. A null value means no filters are loaded
     * yet, which is the only state in which loadPriceIntervals sends its request. onNewIntent and
     * the category click set it to null for that reason.
     */
    public ArrayList<NarrowCategory> resultListCategory;

    /**
     * Registered on the app's local broadcast manager in onCreate and unregistered in onDestroy.
     * It copies the broadcast cart count into the tab menu badge.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // The null check on mTabMenuView covers a broadcast that arrives before the menu view
            // is found.
            if (arg1.getAction().equals(ACTION_REFRESH_CART_DATA)) {
                String count = arg1.getStringExtra(ACTION_REFRESH_CART_DATA);
                if (mTabMenuView != null) {
                    mTabMenuView.setAddedCartNum(count);
                }
            }
        }
    };

    public HomeAnimBuilder mAnimBuilder;
    public ProductNavigationScrollView mHeaderScroll;
    public AutoHideableViewHelper mAutoHideViewHelper;
    public TableHorizonMenuView mTabMenuView;
    public NewFlashSaleDetailPopupWindow mPopupWindow;
    /**
     * Scroll listener that hides or shows the title bar. initAutoHideView keeps at most one
     * instance attached to the fragment by removing the previous one first.
     */
    public PLA_AbsListView.OnWaterfallScrollChangeListener mOnWaterfallScrollChangeListener;
    /**
     * Direction of the price sort. It starts as true, so the first tap on price gives PRICEUPSORT,
     * and each further tap while price is active flips it.
     */
    public boolean mIsPriceUp = true;
    /**
     * Switches read by the filter button, the slim banner branch and the auto-hide height.
     * onCreate sets all three to false.
     */
    public boolean mEnableA04884 = false;
    public boolean mEnableA04944 = false;
    public boolean mEnableA04914 = false;

    /**
     * Answer given by canShowCategories. It is false after a price, sales or new sort and true
     * after relevance or popular.
     */
    public boolean mCanShowCategories = true;

    public boolean canShowCategories() {
        return mCanShowCategories;
    }


    /**
     * Order matters here. Every view that init and initTitleBar touch, mFilterTv included, is
     * found before init runs. The fragment is created after init and before initAutoHideView,
     * because initAutoHideView calls into mListView.
     */
    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.search_activity_product_list);
        mIsSupportNarrowSearch = true;

        mBannerLayout = findViewById(R.id.bannerlayout);
        mSlimBanner = findViewById(R.id.slim_banner);
        mImageLoader = new GlideImageLoader(this);
        mHeaderView = findViewById(R.id.root_title);
        mTabMenuView = findViewById(R.id.table_menu_layout);
        mTabMenuView.setRecentViewOnClickListener(mTabMenuItemClickListener);
        mTabMenuView.setMyFavoriteViewOnClickListener(mTabMenuItemClickListener);
        mTabMenuView.setCartViewOnClickListener(mTabMenuItemClickListener);
        mTabMenuView.setVisibility(View.GONE);
        mTabMenuView.setAddedCartNum(Constants.CART_COUNT);
        mNewSortView = findViewById(R.id.new_navigation_view);
        mNewSortTv = findViewById(R.id.sort_tv);
        mNewSortTv.setOnClickListener(mOnClickListener);
        mNewSortIv = findViewById(R.id.new_arrow_ic);
        mNewPriceTv = findViewById(R.id.new_sort_price_tv);
        mNewPriceTv.setOnClickListener(mOnClickListener);
        mPriceDownIv = findViewById(R.id.left_down_iv);
        mPriceUpIv = findViewById(R.id.right_up_iv);
        mBackToHome = findViewById(R.id.back_to_home);
        ivNewuserBanner = findViewById(R.id.iv_newuser_banner);
        // The back-to-home shortcut appears only when the shared activity list holds five or more
        // activities, so shallow stacks rely on the back button.
        if (BaseActivity.mActivities.size() >= 5) {
            mBackToHome.setVisibility(View.VISIBLE);
            mBackToHome.setOnClickListener(mOnClickListener);
        } else {
            mBackToHome.setVisibility(View.GONE);
        }
        // Client for the App Indexing API. onStart connects it and onStop disconnects it, but only
        // when mCId is non-empty.
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        mFilterTv = findViewById(R.id.new_sort_filter_tv);
        mMainTitleBar = findViewById(R.id.main_top_title);
        Intent intent = getIntent();
        // Saved state wins over the intent, so a recreated activity shows the data it had before,
        // not the launching extras. If both are null, mProductListData stays null and init keeps
        // its defaults.
        if (arg0 != null) {
            mProductListData = (ProductListData) arg0
                    .getSerializable(TYPE_DATA);
        } else if (intent != null) {
            this.mProductListData = (ProductListData) intent
                    .getSerializableExtra(TYPE_DATA);
        }
        mNewSlimBannerRl = findViewById(R.id.new_slim_banner);
        mNewSlimBannerRl.setVisibility(View.GONE);
        mNewSlimBannerBg = findViewById(R.id.bg_img);
        mNewSlimBannerTv = findViewById(R.id.slim_banner_tv);
        mNewSlimBannerClock = findViewById(R.id.timerProgramCountdown);
        // init runs while mListView is still null, so the updateNarrowIcon call inside
        // initTitleBar falls through to the unfiltered icon.
        init(mProductListData);
        setWaterfallListFragment();
        // Starts with the title-only auto-hide height. The banner reply may switch it to the
        // taller banner height later.
        initAutoHideView(false);

        // The default category is added to match the filter, and the filter then receives the cart
        // count broadcasts.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_REFRESH_CART_DATA);
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver,
                intentFilter);

        mEnableA04884 = false;
        mEnableA04944 = false;
        mEnableA04914 = false;
        // Registration is needed for onMessageEvent to receive filter changes. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        // The coupon entry starts hidden. Only the category coupon reply can show it.
        mShowCoupon = false;
        mCouponLl = findViewById(R.id.coupon_ll);
        mCouponIv = findViewById(R.id.coupon_iv);
        mCouponLl.setVisibility(View.GONE);
    }

    /**
     * The activity is reused with new data. Both the fields and the list fragment are rebuilt, and
     * the new fragment replaces the old one in the container.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            this.mProductListData = (ProductListData) intent
                    .getSerializableExtra(TYPE_DATA);
        }
        // The old filter data is dropped, so init loads the filters of the new data.
        resultListCategory = null;

        // A null extra leaves mProductListData null, and init then keeps the field values from the
        // previous data.
        init(mProductListData);
        setWaterfallListFragment();

        initAutoHideView(false);
    }

    /**
     * The parameter shadows the field of the same name. When it is null, the query, cid, type and
     * title fields keep whatever values they had.
     */
    private void init(ProductListData mProductListData) {
        if (mProductListData != null) {
            this.endtimes = mProductListData.endtimes;
            this.mCId = mProductListData.mCId;
            this.mSelectedCategoryCid = mProductListData.mCId;
            this.mFromType = mProductListData.mFromType;
            this.mQuery = mProductListData.mQuery;
            this.mTitle = mProductListData.mTitle;
            // Builds a separate String copy of mTitle. A null title gives the text "null" here.
            this.mKeyword = new StringBuilder("").append(mTitle).toString();
        }

        // The log is sent before the null check below, so a missing query goes in as null.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("search/1?q=%s", mQuery, "",
                "");

        // An empty or null query is normalised to "" and skips search tracking. A non-empty one
        // sends both the analytics screen view and the Firebase event with the search term.
        if (TextUtils.isEmpty(mQuery)) {
            mQuery = "";
        } else {
            Track.getSingleton().GAScreenTrack(40, "view_search_results");

            Bundle searchBundle = new Bundle();
            searchBundle.putString("search_term", mQuery);
            Track.getSingleton().sendFireBaseEvent("view_search_results", searchBundle);
        }

        // Normalising to "" lets later TextUtils.isEmpty checks decide whether category requests
        // and app indexing run.
        if (TextUtils.isEmpty(mCId)) {
            mCId = "";
        }

        initTitleBar();
        // The header scroll view is hidden. Sorting goes through the sort text view and the price
        // view of the title bar instead.
        View scroll = findViewById(R.id.navigation_scroll_view);
        scroll.setVisibility(View.GONE);

        // A new sort popup is created on every init, and its listeners write straight into
        // mCurrentSelectIndex and the sort views.
        mPopupWindow = new NewFlashSaleDetailPopupWindow(this);
        mPopupWindow.setPopupWindowListener(new NewFlashSaleDetailPopupWindow.NewSortPopupWindowClickListener() {

                                                @Override
                                                public void onItemClick() {
                                                    mPopupWindow.dismiss();
                                                }

                                                @Override
                                                public void onSortSelect(int position) {
                                                    // Guards against a position past the popup list, for
                                                    // example when the list was cleared in onDestroy.
                                                    if (position >= newSortItems.size()) {
                                                        return;
                                                    }

                                                    String code = newSortItems.get(position).code;
                                                    mCurrentSelectIndex = position;
                                                    mPopupWindow.mSortItemSelectIndex = position;
                                                    mNewSortTv.setText(newSortItems.get(position).name);
                                                    updateSortItemStatus();
                                                    // The popup index and the text are updated before
                                                    // the fragment is asked to reload, so the bar
                                                    // already shows the new sort. Offset 0 is passed
                                                    // with the code.
                                                    mListView.updataSort(code, 0);

                                                    // Example: picking SALES sets mCanShowCategories to
                                                    // false, while picking POPULARSORT or RELEVANCESORT
                                                    // sets it to true.
                                                    mCanShowCategories = !PRICESORT.equalsIgnoreCase(code) && !SALES.equalsIgnoreCase(code) && !NEWSORT.equalsIgnoreCase(code);
                                                    mListView.loadListData(true);
                                                    setTopNoResultVisible(false);

                                                }
                                            }
        );

        // On dismiss, the arrow shows selected only while a popup sort is active. When price is
        // active the index equals the list size and the arrow is unselected.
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


        // Filters, the category tree and the slim banner are requested only for category or deal
        // lists with a cid. The category tree is requested for the category type alone, so deals
        // never get the drop-down.
        if (mFromType != null
                && (mFromType.equals(TYPE_CATEGORY) || mFromType
                .equals(TYPE_DEAL)) && !TextUtils.isEmpty(mCId)) {

            if (mIsSupportNarrowSearch) {
                loadPriceIntervals();
            }
            if (mFromType.equals(TYPE_CATEGORY)) {
                loadCategoryData(mCId);
            }

            loadSlimBanner(mCId);
        }
    }

    /**
     * Rebuilds the motion control that hides the title bar on scroll. The height covers the title
     * bar, plus the banner when showStroBanner is true. mListView must already exist.
     */
    private void initAutoHideView(boolean showStroBanner) {
        // Removing the old listener first keeps a single scroll listener attached, so repeated
        // calls from banner replies or countdown end do not stack animations.
        if (showStroBanner) {
            if (mOnWaterfallScrollChangeListener != null) {
                mListView
                        .removeScrollChangeListener(mOnWaterfallScrollChangeListener);
            }
            // The two branches differ only in the banner dimension added to the title bar height.
            if(mEnableA04914) {
                mAnimBuilder = HomeAnimTools
                        .setupMotionControl(mMainTitleBar)
                        .viewHeight(
                                (int) mResources
                                                .getDimension(R.dimen.title_bar_height)
                                        + (int) mResources.getDimension(R.dimen.dip_size_174px));
            }else{
                mAnimBuilder = HomeAnimTools
                        .setupMotionControl(mMainTitleBar)
                        .viewHeight(
                                (int) mResources
                                                .getDimension(R.dimen.title_bar_height)
                                        + (int) mResources.getDimension(R.dimen.dip_size_140px));
            }
            mOnWaterfallScrollChangeListener = mAnimBuilder
                    .build();
            mListView
                    .addScrollChangeListener(mOnWaterfallScrollChangeListener);
        } else {
            if (mOnWaterfallScrollChangeListener != null) {
                mListView
                        .removeScrollChangeListener(mOnWaterfallScrollChangeListener);
            }
            // Title bar height only, used once the banner is gone or was never shown.
            mAnimBuilder = HomeAnimTools
                    .setupMotionControl(mMainTitleBar)
                    .viewHeight(
                            (int) mResources
                                    .getDimension(R.dimen.title_bar_height));
            mOnWaterfallScrollChangeListener = mAnimBuilder
                    .build();
            mListView
                    .addScrollChangeListener(mOnWaterfallScrollChangeListener);
        }
    }

    /**
     * Finds the header scroll view, sets its click handler, fills it with sort items and then
     * calls its init. The items must exist before that last call.
     */
    private void initHeaderScrollView() {

        mHeaderScroll = (ProductNavigationScrollView) findViewById(R.id.navigation_scroll_view);
        mHeaderScroll.setOnItemClickListener(mHScrollClick);
        refreshHeaderScroll();
        mHeaderScroll.init();
    }


    /**
     * Reuses the list when one exists, so references held elsewhere, such as the popup's, see the
     * new entries. It always ends with three entries: Relevance or Popular first, then Sales and
     * New.
     */
    private void initNewSortItems() {
        if (newSortItems == null) {
            newSortItems = new ArrayList<>();
        } else {
            newSortItems.clear();
        }

        if (TYPE_SEARCH.equalsIgnoreCase(mFromType)) {
            newSortItems.add(new NewSortModel(getString(R.string.Relevance), RELEVANCESORT, 0, 0));
        } else {
            newSortItems.add(new NewSortModel(getString(R.string.Popular), POPULARSORT, 0, 0));
        }

        newSortItems.add(new NewSortModel(getString(R.string.sortSales), SALES, 0, 0));

        newSortItems.add(new NewSortModel(getString(R.string.New), NEWSORT, 0, 0));
    }

    /**
     * Wires the title bar: back button, sort bar, filter entry and a title that opens the search
     * screen. The sort state is reset to the first popup entry with price going up.
     */
    private void initTitleBar() {
        mLeftButton = mHeaderView.findViewById(com.ador.android.R.id.leftbutton);
        mLeftButton.setOnClickListener(mLeftBtnClickLsn);

        mNewFilterRl = findViewById(R.id.filter_rl);
        mMiddleView = mHeaderView.findViewById(R.id.middleView);

        initNewSortItems();
        mRightButton = findViewById(R.id.new_sort_filter_ic);
        // The stock right button of the shared title layout is hidden, and mRightButton comes from
        // the filter row instead.
        findViewById(com.ador.android.R.id.rightbutton).setVisibility(View.INVISIBLE);
        mNewFilterRl.setOnClickListener(mRightBtnClickLsn);
        // The filter row stays hidden until a filter reply holds at least one group.
        mNewFilterRl.setVisibility(View.GONE);
        mNewSortView.setVisibility(View.VISIBLE);
        // Index 0 picks the first popup entry, so updateSortItemStatus highlights the sort text
        // and not the price.
        mCurrentSelectIndex = 0;
        ViewGroup.LayoutParams layoutParams = this.mMiddleView.getLayoutParams();
        mIsPriceUp = true;
        updateSortItemStatus();

        if (TYPE_SEARCH.equalsIgnoreCase(mFromType)) {
            mNewSortTv.setText(R.string.Relevance);
        } else {
            mNewSortTv.setText(R.string.Popular);
        }
        // The layout parameters are fetched earlier and the height is applied only here, after the
        // sort state is set up.
        layoutParams.height = (int) mResources.getDimension(R.dimen.dip_size_94px);
        mMiddleView.setLayoutParams(layoutParams);
        mTitleView = mHeaderView
                .findViewById(R.id.titleText_featureB);

        findViewById(R.id.titleText).setVisibility(View.GONE);
        mRightButton.setOnClickListener(mRightBtnClickLsn);
        mRightButton.setVisibility(View.INVISIBLE);
        // The marquee banner text is capped at 90% of the screen width. On a 1080-pixel-wide
        // screen that is 972 pixels.
        mSlimBanner.setMaxWidth((int) (AppUtil.getScreenWidth() * 0.9));

        mTitleView.setVisibility(View.VISIBLE);
        mTitleView.setText(mTitle);
        // A title tap opens SearchActivity with the current mCId, so a new search can be scoped to
        // the shown category.
        mTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        SearchProductListActivity.this,
                        SearchActivity.class);
                intent.putExtra("search_category_id", mCId);
                startActivity(intent);
            }

        });
        // The drop-down arrow next to the title stays hidden until initPopupWindowView runs.
        mTitleDrawableRight = (ImageView) mHeaderView
                .findViewById(R.id.narrowIcon);
        mTitleDrawableRight.setVisibility(View.GONE);
        updateNarrowIcon();
    }

    /**
     * Builds the category drop-down once the tree reply has children. It shows the arrow, makes
     * the middle of the title bar clickable and creates the popup that holds mProductCategoryLv.
     */
    private void initPopupWindowView() {
        mTitleDrawableRight.setVisibility(View.VISIBLE);
        mTitleDrawableRight.setImageResource(R.drawable.title_narrow_icon_down);
        mMiddleView.setOnClickListener(mOnTitleClickListener);
        RelativeLayout menu = (RelativeLayout) mInflater.inflate(
                R.layout.product_list_category_menu, null);
        mProductCategoryLv = menu
                .findViewById(R.id.product_list_category_lv);
        // The popup takes 60% of the screen width. On a 1080-pixel-wide screen that is 648 pixels.
        int width = (int) (AppUtil.getScreenWidth() * 0.6);
        mPopupCategoryPannel = new PopupWindow(menu, width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupCategoryPannel.setTouchable(true);
        mPopupCategoryPannel.setOutsideTouchable(true);
        // A background drawable is set, even though it wraps a null bitmap, so the focusable,
        // outside-touchable popup dismisses on outside touches.
        mPopupCategoryPannel.setBackgroundDrawable(new BitmapDrawable(
                getResources(), (Bitmap) null));
        mPopupCategoryPannel
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mTitleDrawableRight
                                .setImageResource(R.drawable.title_narrow_icon_down);
                    }
                });
    }

    /**
     * Forwards to onBackPressed, so the swipe-back base class handles the closing.
     */
    public View.OnClickListener mLeftBtnClickLsn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };
    /**
     * Opens a filter screen. The V2 screen returns its choice through an EventBus event keyed by
     * mStartFilterTime. The older screen returns it through onActivityResult under
     * REQUEST_CODE_PRICEiNTERVAL.
     */
    public View.OnClickListener mRightBtnClickLsn = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!isTypeCategory() && mEnableA04884) {
                mStartFilterTime = System.currentTimeMillis();
                NarrowSearchFilterActivityV2.start(SearchProductListActivity.this, resultListCategory, mStartFilterTime);
            } else if (mEnableA04944) {
                mStartFilterTime = System.currentTimeMillis();
                NarrowSearchFilterActivityV2.start(SearchProductListActivity.this, resultListCategory, mStartFilterTime);
            } else {
                // The old screen receives the cid, the current filter groups and the list type,
                // and slides up over a held activity.
                Intent intent = new Intent(SearchProductListActivity.this, NarrowSearchFilterActivity.class);
                intent.putExtra(CID, mCId);
                intent.putExtra("result_price", resultListCategory);
                intent.putExtra("from_type", mFromType);
                startActivityForResult(intent, REQUEST_CODE_PRICEiNTERVAL);
                overridePendingTransition(R.anim.slide_up_in, R.anim.hold);
            }
        }
    };

    /**
     * Drops the category popup below the title text, centred horizontally, 3 dp below it.
     */
    public View.OnClickListener mOnTitleClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            View anchor = mTitleView;
            float density = getResources().getDisplayMetrics().density;
            if (mPopupCategoryPannel != null && anchor != null) {
                // Example: a 600-pixel title and a 648-pixel popup give (600 - 648) / 2 = -24,
                // shifting the popup 24 pixels to the left so it is centred.
                int xOff = (anchor.getWidth() - mPopupCategoryPannel.getWidth()) / 2;
                // When the saved language is Arabic the offset is negated, to +24 in that example,
                // so centring holds in the mirrored layout.
                if ("ar".equals(FileUtil
                        .loadString("pref_language"))) {
                    xOff = -(anchor.getWidth() - mPopupCategoryPannel
                            .getWidth()) / 2;
                }
                mPopupCategoryPannel.showAsDropDown(anchor, xOff,
                        (int) (density * 3));
                mTitleDrawableRight
                        .setImageResource(R.drawable.title_narrow_icon_up);
            }
        }
    };

    /**
     * The data is put into the bundle before super saves the rest. onCreate reads it back under
     * TYPE_DATA.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putSerializable(TYPE_DATA, mProductListData);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Click handler for the header scroll items. Each child's tag holds its sort code, set in
     * refreshHeaderScroll.
     */
    public HomeTopNavigationScrollView.OnItemClickListener mHScrollClick = new HomeTopNavigationScrollView.OnItemClickListener() {

        @Override
        public void onItemClickListener(HorizontalScrollView scrollView,
                                        View v) {
            if (mListView == null) {
                return;
            }
            // mCanShowCategories is computed from the raw tag, so the generic PRICESORT tag
            // already turns it off before the code is swapped.
            String code = (String) v.getTag();
            mCanShowCategories = !PRICESORT.equalsIgnoreCase(code) && !SALES.equalsIgnoreCase(code) && !NEWSORT.equalsIgnoreCase(code);
            // PRICESORT is never sent as is. The scroll view's isPriceUp picks PRICEUPSORT or
            // PRICEDOWNSORT.
            if (code.equalsIgnoreCase(SearchProductListActivity.PRICESORT)) {
                if (mHeaderScroll.isPriceUp) {
                    code = SearchProductListActivity.PRICEUPSORT;
                } else {
                    code = SearchProductListActivity.PRICEDOWNSORT;
                }
            } else if (!code.equalsIgnoreCase(SearchProductListActivity.RELEVANCESORT)
                    && !code.equalsIgnoreCase(SearchProductListActivity.SALES)
                    && !code.equalsIgnoreCase(SearchProductListActivity.FAVORITES)
                    && !code.equalsIgnoreCase(SearchProductListActivity.POPULARSORT)) {
                if (code.equalsIgnoreCase(SearchProductListActivity.NEWSORT)) {
                }
            }
            // Same sequence as the popup: set the sort at offset 0, reload from the start, hide
            // the no-result header.
            mListView.updataSort(code, 0);
            mListView.loadListData(true);
            setTopNoResultVisible(false);
        }

    };

    /**
     * Only three request types are handled. Other failures are ignored.
     */
    @Override
    public void onFailure(RequestType type, Object msg) {
        switch (type) {
            // When the filter request fails, the filter entry is hidden so the user cannot open an
            // empty filter screen.
            case TYPE_NS_DETAIL_GET:
                mNewFilterRl.setVisibility(View.GONE);
                mRightButton.setVisibility(View.INVISIBLE);
                break;

            // When the filter update fails, an event is posted so the open filter screen can
            // react. The filter fields here stay as they were.
            case TYPE_NS_DETAIL_UPDATE:
                BusEvent event = new BusEvent("busevent_msg_narrowsearch_filter_request_failed");
                EventBus.getDefault().post(event);
                break;

            // The progress bar shown by getCoupon is hidden. A message is shown only when the
            // failure payload is a String.
            case TYPE_GET_COUPON:
                hideProgressBar();
                if (msg instanceof String) {
                    ToastUtil.showMessage(SearchProductListActivity.this, (String) msg);
                }
                break;
        }

    }

    /**
     * Dispatches request replies by type. Each branch checks the payload type before casting,
     * except the two coupon branches, which cast directly.
     */
    @Override
    public void onSuccess(RequestType type, Object msg) {
        switch (type) {
            // Reply to updateNarrowSearchAttributes. The response does not rebuild the tag group,
            // so the current leading tag group, if any, is carried over to the front of the new
            // list.
            case TYPE_NS_DETAIL_UPDATE:
                if (msg != null && msg instanceof NarrowSearchResult) {
                    NarrowSearchResult result = (NarrowSearchResult) msg;
                    ArrayList<NarrowCategory> resultList = result.resultList;
                    NarrowCategory nc = null;
                    // Only the first entry is checked, because the tag group is always inserted at
                    // index 0.
                    if (resultListCategory != null && resultListCategory.size() > 0) {
                        nc = resultListCategory.get(0);
                        if (!nc.is_tag) {
                            nc = null;
                        }
                    }
                    // resultList is the same list object as result.resultList, so this insertion
                    // also appears in resultList below.
                    if (nc != null) {
                        if (result.resultList.size() > 0) {
                            result.resultList.add(0, nc);
                        } else {
                            result.resultList.add(nc);
                        }
                    }
                    // A non-empty reply replaces the current filters and refreshes the icon. An
                    // empty one hides the filter entry but keeps the old resultListCategory.
                    if (resultList != null && resultList.size() > 0) {
                        resultListCategory = resultList;
                        mRightButton.setVisibility(View.VISIBLE);
                        mNewFilterRl.setVisibility(View.VISIBLE);
                        updateNarrowIcon();
                    } else {
                        mNewFilterRl.setVisibility(View.GONE);
                        mRightButton.setVisibility(View.INVISIBLE);
                    }

                }
                // Posted whatever the outcome, so the filter screen always gets the current filter
                // groups, which may be the old ones.
                BusEvent event = new BusEvent("busevent_msg_refresh_narrowsearch_filter");
                event.setData(resultListCategory);
                EventBus.getDefault().post(event);
                break;

            // First filter load. The null check on resultListCategory makes later replies of this
            // type change nothing, and only category lists use the reply.
            case TYPE_NS_DETAIL_GET:
                if (resultListCategory == null && msg != null && msg instanceof NarrowSearchResult) {
                    if ("category_type".equals(mFromType)) {
                        NarrowSearchResult result = (NarrowSearchResult) msg;
                        ArrayList<NarrowCategory> resultList = result.resultList;
                        // When the reply holds tags, a type-3 "Tags" group is built with one child
                        // per ProductTag, carrying its name, key and tag id. The group is placed
                        // first in the list.
                        if (result.tagsInfo.size() > 0) {
                            NarrowCategory nc = new NarrowCategory();
                            nc.is_tag = true;
                            nc.setType(3);
                            nc.display_text = "Tags";
                            nc.group = "tag";
                            nc.key = "tag";
                            nc.count = "0";
                            nc.is_selected = false;
                            for (int i = 0; i < result.tagsInfo.size(); i++) {
                                ProductTag productTag = result.tagsInfo.get(i);
                                NarrowCategory subCategory = new NarrowCategory();
                                subCategory.is_tag = true;
                                subCategory.setType(3);
                                subCategory.group = "tag";
                                subCategory.count = "0";
                                subCategory.display_text = productTag.getTagName();
                                subCategory.key = productTag.getTagKey();
                                subCategory.tag_id = productTag.getTagId();

                                nc.subItemList.add(subCategory);
                            }
                            // The count is set to "0" again after the children are added, so the
                            // group's count never reflects how many tags it holds.
                            nc.count = String.valueOf(0);

                            if (result.resultList.size() > 0) {
                                result.resultList.add(0, nc);
                            } else {
                                result.resultList.add(nc);
                            }
                        }
                        // resultList and result.resultList are the same object, so the added tag
                        // group reaches updateNarrowSearchResult.
                        updateNarrowSearchResult(resultList);
                    }
                }
                break;

            // Advertisement reply for the new-user banner. Only the first main_banner entry is
            // used for the image and the click target.
            case TYPE_AD_DETAIL_GET:
                if (msg instanceof Advertisement) {
                    String imageUrl = "";
                    String jumpUrl = "";
                    Advertisement advertisement = (Advertisement) msg;
                    ArrayList<Advertisement.AdvertisementItem> banners = advertisement.main_banner;
                    // An empty banner list, or a null first entry, leaves imageUrl empty, which
                    // hides the banner and resets the list margin.
                    if (banners != null && banners.size() > 0 && banners.get(0) != null) {
                        imageUrl = banners.get(0).ad_img_url;
                        jumpUrl = banners.get(0).adUrl;
                    }
                    LogUtils.d("LITB_NEWUSER", "imageUrl:" + imageUrl + " url:" + jumpUrl);
                    // A show event is tracked before the load starts, so it counts a banner being
                    // requested, not one that finished loading.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        trackEvent("商品列表页", "newuserzone", "categorypagebanner", "show");
                        GlideConfigBuilder glideConfigBuilder = GlideConfigBuilder.Companion.builder()
                                .url(imageUrl)
                                .imageView(ivNewuserBanner)
                                .requestListener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, final Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // Waits for the target's size, because the width is only
                                        // known after layout. Returning false lets Glide still set
                                        // the drawable on the image view.
                                        target.getSize(new SizeReadyCallback() {
                                            @Override
                                            public void onSizeReady(int width, int height) {
                                                // Height follows a 212:750 ratio of the width. For a
                                                // 1080-pixel width, 212 * 1080 / 750 = 305 after
                                                // integer division, and the list is pushed down by
                                                // that much on top of the base margin.
                                                int realHeight = 212 * width / 750;
                                                setFrgContentMarginTopTitleBarHeight(realHeight);
                                                LogUtils.d("LITB_NEWUSER", "height:" + realHeight);
                                            }
                                        });

                                        return false;
                                    }
                                }).build();

                        // The click listener is installed right after the load is started and does
                        // not wait for it to finish.
                        EzGlide.INSTANCE.loadImage(this, glideConfigBuilder);
                        // Copied into a final local so the anonymous click listener can use the
                        // URL.
                        final String clickUrl = jumpUrl;
                        ivNewuserBanner.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                trackNewUserBannerEvent(SearchProductListActivity.this, "商品列表页", "newuserzone", "categorypagebanner", "click");
                                if (!TextUtils.isEmpty(clickUrl)) {
                                    LogUtils.d("LITB_NEWUSER", "BANNER CLICK:" + clickUrl);
                                    ParseDeepLinkActivity.openDeepLinkActivity(SearchProductListActivity.this, clickUrl);
                                }
                            }
                        });
                        ivNewuserBanner.setVisibility(View.VISIBLE);
                    } else {
                        // With no image, the list margin goes back to the base value and the
                        // banner is hidden.
                        setFrgContentMarginTopTitleBarHeight(0);
                        ivNewuserBanner.setVisibility(View.GONE);
                    }
                }
                break;

            // Category tree reply. The drop-down is built only when there are second-level
            // children.
            case TYPE_CATEGORIES_TREE_GET:
                if (msg != null && msg instanceof CategoryTreeBean) {
                    CategoryTreeBean bean = (CategoryTreeBean) msg;
                    ArrayList<CategoryTreeItem> children = bean.mSecondMenuList;
                    // An "All Products" row with the current cid and title goes on top. Choosing
                    // it later matches mSelectedCategoryCid and just closes the popup.
                    if (children != null && children.size() > 0) {
                        initPopupWindowView();
                        CategoryTreeItem item = new CategoryTreeItem();
                        item.cid = mCId;
                        item.category_name = mTitle;
                        item.display_text = getResources().getString(R.string.AllProducts);
                        children.add(0, item);
                        refreshCategoryData(children);
                    }
                }
                break;

            // Slim banner reply. Empty content shows nothing. Otherwise the flag picks the newer
            // layout with background and countdown, or the older marquee text.
            case TYPE_SLIMBANNER_BYCATEGORY_GET:

                if (msg != null && msg instanceof SlimBanner) {
                    SlimBanner sb = (SlimBanner) msg;
                    if (!TextUtils.isEmpty(sb.content)) {
                        if(mEnableA04914) {
                            mNewSlimBannerRl.setVisibility(View.VISIBLE);
                            // Bold tags are rewritten as red font tags before Html.fromHtml. For
                            // example, "Save <b>50%</b>" shows 50% in red.
                            if (sb.content.contains("<b>")) {
                                String content = sb.content.replaceAll("<b>", "<font color=\"#FF0000\">")
                                        .replaceAll("</b>", "</font>");
                                mNewSlimBannerTv.setText(Html.fromHtml(content));
                            } else {
                                mNewSlimBannerTv.setText(sb.content);
                            }
                            // The end timestamp is formatted as a local date string and turned
                            // back into a time by AppConfigUtil before the countdown starts.
                            long endTime = sb.endTimestamp;
                            Date date = new Date(endTime);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String endformat = format.format(date);
                            mNewSlimBannerClock.setCountdownListener(mFinishListener);
                            // When the countdown ends, mFinishListener hides the banner and goes
                            // back to the title-only auto-hide height.
                            mNewSlimBannerClock.startCountDown(AppConfigUtil.getInstance().getTime(endformat));
                            initAutoHideView(true);
                            if(null != mSlimBannerHolder) {
                                mSlimBannerHolder.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(sb.mobileBackground)) {
                                mImageLoader.loadImage(sb.mobileBackground, mNewSlimBannerBg);
                            }
                        }else {
                            // The older layout shows the marquee in the banner layout and gives
                            // the placeholder header a fixed banner height, so list rows start
                            // below it.
                            mBannerLayout.setVisibility(View.VISIBLE);
                            if (sb.content.contains("<b>")) {
                                String content = sb.content.replaceAll("<b>", "<font color=\"#FF0000\">")
                                        .replaceAll("</b>", "</font>");
                                mSlimBanner.setText(Html.fromHtml(content));
                            } else {
                                mSlimBanner.setText(sb.content);
                            }
                            if(null != mSlimBannerHolder) {
                                mSlimBannerHolder.setVisibility(View.VISIBLE);
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mSlimBannerHolder.getLayoutParams();
                                // Sets the placeholder height to the same dimension that
                                // initAutoHideView(true) adds in this branch, which keeps the
                                // header and the hide distance equal.
                                lp.height = (int)getResources().getDimension(R.dimen.dip_size_140px);
                                mSlimBannerHolder.setLayoutParams(lp);
                            }
                            initAutoHideView(true);
                        }
                    }
                }
                break;

            // Claim reply. The progress bar and the dialog are closed first whatever the outcome.
            case TYPE_GET_COUPON:
                hideProgressBar();
                if (mCateCouponDialog != null) {
                    mCateCouponDialog.dismiss();
                }
                // The payload must be an Integer status. Anything else throws here.
                int showContent = (int) msg;
                // Status 4 is a successful claim: a toast names the value and the entry is hidden.
                // Status 3 means already claimed and also hides it. Any other status keeps the
                // entry so the user can retry.
                if (4 == showContent) {
                    String value = "";
                    // A discount wins over an amount. Example: discount "20" gives "20%OFF" with
                    // the localised word upper-cased, and an amount "5" with currency "USD" gives
                    // "USD 5".
                    if (!AppUtil.isEmptyString(mCoupon.couponShowDiscount)) {
                        value = mCoupon.couponShowDiscount + "%" + mContext.getString(R.string.OFF).toUpperCase();
                    } else if (!AppUtil.isEmptyString(mCoupon.couponShowAmount)) {
                        value = mCoupon.currency + " " + mCoupon.couponShowAmount;
                    }
                    LitbToast.makeText(this, String.format(getString(R.string.coupon_get_success_format), value), Toast.LENGTH_LONG).show();
                    mCouponLl.setVisibility(View.GONE);
                } else if (3 == showContent) {
                    mCouponLl.setVisibility(View.GONE);
                    ToastUtil.showMessage(SearchProductListActivity.this, R.string.coupon_already_claimed);
                } else {
                    ToastUtil.showMessage(SearchProductListActivity.this, R.string.coupon_claim_failed);
                    mCouponLl.setVisibility(View.VISIBLE);
                }
                break;

            // Category coupon reply. It is stored in mCoupon even when unusable, and is shown only
            // when both the campaign key and the coupon id are present.
            case TYPE_CATEGORY_COUPON:
                CategoryCoupon coupons = (CategoryCoupon) msg;
                mCoupon = coupons;
                // The first half of the test reads coupons, the rest reads mCoupon. Both point to
                // the same object here.
                if (coupons != null && !AppUtil.isEmptyString(coupons.campaignKey) && !AppUtil.isEmptyString(mCoupon.couponId)) {
                    if (mShowCoupon) {
                        mCouponLl.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.coupon_scale);
                        mCouponIv.startAnimation(animation);
                        mCouponLl.setOnClickListener(mOnClickListener);
                        // The flag is saved before the dialog opens, so the automatic dialog
                        // appears once per install even if this reply comes again.
                        if (!FileUtil.loadBoolean("has_show_cate_dialog", false)) {
                            FileUtil.saveBoolean("has_show_cate_dialog", true);
                            showCategoryCouponDialog();
                        }
                    } else {
                        mCouponLl.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Shared click handler. The two switch statements both test the view id, and each id matches
     * at most one case.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Goes to RootActivity, clearing activities above it and reusing the existing
                // instance. The "go_home" extra tells it why, and this activity finishes.
                case R.id.back_to_home:
                    Intent intent = new Intent(SearchProductListActivity.this, RootActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("on_new_intent", "go_home");
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                    finish();
                    break;

                case R.id.coupon_ll:
                    openCategoryCouponDialog(SearchProductListActivity.this);
                    break;
            }

            // Sort controls. The popup opens with the current index, and the price view toggles or
            // selects price ordering.
            switch (v.getId()) {
                case R.id.sort_tv:
                    if (mPopupWindow != null) {
                        mPopupWindow.showWithSelect(mMainTitleBar, newSortItems, mCurrentSelectIndex);
                        if (mCurrentSelectIndex < newSortItems.size()) {
                            mNewSortIv.setImageResource(R.drawable.new_arrow_u_select);
                        } else {
                            mNewSortIv.setImageResource(R.drawable.new_arrow_u_unselect);
                        }
                    }
                    break;

                // Tapping price while price is already active flips the direction. Otherwise it
                // selects price with the current direction. Example: from index 0 the first tap
                // gives PRICEUPSORT, the second gives PRICEDOWNSORT.
                case R.id.new_sort_price_tv:
                    if (newSortItems == null) {
                        return;
                    }

                    // The check is made before the index is moved, because only a tap on an
                    // already active price sort should flip the direction.
                    if (mCurrentSelectIndex == newSortItems.size()) {
                        mIsPriceUp = !mIsPriceUp;
                    }
                    mCurrentSelectIndex = newSortItems.size();
                    updateSortItemStatus();
                    String code = mIsPriceUp ? PRICEUPSORT : PRICEDOWNSORT;
                    mNewSortIv.setImageResource(R.drawable.new_arrow_d_unselect);
                    mListView.updataSort(code, 0);
                    mCanShowCategories = false;
                    mListView.loadListData(true);
                    setTopNoResultVisible(false);
                    break;
            }
        }
    };

    /**
     * Colours the sort bar from mCurrentSelectIndex. An index below the list size highlights the
     * sort text. The price index highlights the price view and its arrow for the current
     * direction.
     */
    private void updateSortItemStatus() {
        if (mCurrentSelectIndex < newSortItems.size()) {
            mNewSortTv.setTextColor(ContextCompat.getColor(mContext, R.color.titlered));
            mNewPriceTv.setTextColor(ContextCompat.getColor(mContext, R.color.register_hint));
            mPriceUpIv.setImageResource(R.drawable.right_arrow_up_unselect);
            mPriceDownIv.setImageResource(R.drawable.left_arrow_down_unselect);
        } else {
            mNewSortTv.setTextColor(ContextCompat.getColor(mContext, R.color.register_hint));
            // Under price sort, the sort label falls back to the first entry's name, so the text
            // does not keep showing an old popup choice.
            if (newSortItems.size() > 0) {
                mNewSortTv.setText(newSortItems.get(0).name);
            }
            mNewPriceTv.setTextColor(ContextCompat.getColor(mContext, R.color.titlered));
            mPriceUpIv.setImageResource(mIsPriceUp ? R.drawable.right_arrow_up_select : R.drawable.right_arrow_up_unselect);
            mPriceDownIv.setImageResource(mIsPriceUp ? R.drawable.left_arrow_down_unselect : R.drawable.left_arrow_down_select);
        }
    }


    /**
     * Sends the claim only when a coupon with a campaign key is loaded. The TYPE_GET_COUPON
     * branches of onSuccess and onFailure hide the progress bar again.
     */
    private void getCoupon() {
        if (null == mCoupon || AppUtil.isEmptyString(mCoupon.campaignKey)) {
            return;
        }
        showProgressBar();
        new GetCouponFromCampainKey(this).get(mCoupon.campaignKey);
    }


    /**
     * Puts the tree rows in the drop-down. With more than seven rows the list height is fixed to
     * the first seven, so the popup scrolls instead of growing.
     */
    private void refreshCategoryData(ArrayList<CategoryTreeItem> children) {
        MyCategoryListAdapter adapter = new MyCategoryListAdapter(children);
        mProductCategoryLv.setAdapter(adapter);
        if (adapter.getCount() > 7) {
            setListViewHeightBasedOnChild(mProductCategoryLv, 7);
        }
        mProductCategoryLv.setOnItemClickListener(mOnCategoryItemClickListener);
    }

    /**
     * Adapter for the category drop-down. It reads mSelectedCategoryCid from the activity to
     * colour the current row.
     */
    public class MyCategoryListAdapter extends BaseAdapter {

        public ArrayList<CategoryTreeItem> mGroupList;

        public MyCategoryListAdapter(ArrayList<CategoryTreeItem> list) {

            mGroupList = list;
        }

        @Override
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

        /**
         * Recycles rows through a ViewHolder kept in the view tag, so findViewById runs only when
         * a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = convertView;
            if (convertView == null) {
                holder = new ViewHolder();
                view = getInflater(SearchProductListActivity.this).inflate(
                        R.layout.product_list_category_menu_item, null);
                holder.mTitleView = view
                        .findViewById(R.id.product_list_category_title);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            CategoryTreeItem item = ((CategoryTreeItem) getItem(position));
            holder.mTitleView.setText(item.display_text);

            // The row whose cid equals mSelectedCategoryCid is drawn in red and all others in the
            // normal text colour. The click handler calls notifyDataSetChanged so this is redrawn.
            if (mSelectedCategoryCid != null && mSelectedCategoryCid.equals(item.cid)) {
                holder.mTitleView.setTextColor(getResources().getColor(
                        R.color.titlered));
            } else {
                holder.mTitleView.setTextColor(getResources().getColor(
                        R.color.primary_text_on_light));
            }

            return view;
        }

        public class ViewHolder {
            public TextView mTitleView;

        }

    }

    /**
     * Gives the inner adapter access to the activity's inflater.
     */
    public static LayoutInflater getInflater(SearchProductListActivity activity) {
        return activity.mInflater;
    }

    /**
     * Fixes a ListView's height to its first size rows plus size dividers. It returns the row
     * height sum, or -1 without an adapter. The adapter must hold at least size items.
     */
    private int setListViewHeightBasedOnChild(ListView listView, int size) {
        BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return -1;
        }
        int totalHeight = 0;
        // Each row is inflated fresh and measured unconstrained. Example: seven rows of 120 pixels
        // and 1-pixel dividers give a height of 840 + 7 = 847.
        for (int i = 0; i < size; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The divider is counted size times, so one divider is added after the last row as well.
        params.height = totalHeight + (listView.getDividerHeight() * (size));
        listView.setLayoutParams(params);
        return totalHeight;
    }

    /**
     * Builds the selected filter attributes as JSON for the filter request. It returns null when
     * no filters are loaded, and an empty object when none are selected.
     */
    public JSONObject getSelectedAttributes() {
        JSONObject ja = null;
        if (resultListCategory != null && resultListCategory.size() != 0) {
            ja = new JSONObject();
            for (NarrowCategory item : resultListCategory) {
                // Only normal groups that are selected are included, keyed by their group name.
                // Example: group "size" with child key "11" selected gives
                // {"size":[{"attributesValuesId":"11"}]}.
                if (item.is_selected && item.isNormal()) {
                    JSONArray jab = new JSONArray();
                    for (NarrowCategory subItem : item.subItemList) {
                        if (subItem.is_selected) {
                            JSONObject jo = new JSONObject();
                            try {
                                jo.put("attributesValuesId", subItem.key);
                                jab.put(jo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    try {
                        // A selected group with no selected children still appears, with an empty
                        // array.
                        ja.put(item.group, jab);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return ja;
    }

    /**
     * Creates a new list fragment from the current fields and swaps it into the container. The
     * header placeholders must be added before the fragment's list is shown.
     */
    private void setWaterfallListFragment() {
        mListView = new SearchProductListWaterfallFragment();
        mListView.setHeaderRefreshListener(mRefreshListener);
        mListView.setCategoryId(mCId);
        if (mProductListData != null && !TextUtils.isEmpty(mProductListData.mTitle)) {
            // Spaces in the title become plus signs for the category name. Example: "Wedding
            // Dresses" becomes "Wedding+Dresses".
            mListView.setCategoryName(mProductListData.mTitle.replace(" ", "+"));
        }
        mListView.setParams(mQuery, mFromType, endtimes);

        initPlaceholderHeaderView();

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.fragmentContainer, mListView);
        // Allowing state loss lets the swap run even after the state has been saved, where a plain
        // commit would throw.
        ft.commitAllowingStateLoss();
    }

    /**
     * Adds three list headers in order: a blank spacer as tall as the title bar, the slim banner
     * placeholder, and the no-result header. The first rows therefore sit below the overlaid title
     * bar.
     */
    private void initPlaceholderHeaderView(){
        if(mListView == null) return;
        // The spacer uses the waterfall list's own LayoutParams type, as its header views need.
        View headerTmp = new View(this);
        int titleHeight = (int) getResources().getDimension(R.dimen.title_bar_height);
        headerTmp.setLayoutParams(
                new PLA_AbsListView.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        titleHeight));
        mListView.addListHeaderView(headerTmp);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // mSlimBannerHolder is replaced on each call, so banner replies always resize the holder
        // of the current fragment.
        View newHeaderTmp = inflater.inflate(R.layout.layout_listview_placeholder, null);
        mSlimBannerHolder = newHeaderTmp.findViewById(R.id.slim_banner_holder);
        mListView.addListHeaderView(newHeaderTmp);
        mSlimBannerHolder.setVisibility(View.GONE);

        // mNoResultHeader is replaced here, and setTopNoResultVisible then acts on the newest
        // fragment's header.
        View h = this.mInflater.inflate(R.layout.search_no_result_header, null);
        mNoResultHeader = h.findViewById(R.id.search_no_result_container);
        mNoResultHeader.setVisibility(View.GONE);
        mListView.addListHeaderView(h);
    }

    /**
     * Rebuilds the header scroll with one child per sort item. Each child's id is its index and
     * its tag is its sort code, which mHScrollClick reads.
     */
    private void refreshHeaderScroll() {
        loadSortTypes();
        mHeaderScroll.removeAllViews();

        int size = sortItems.size();

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = (int) this.getResources().getDimension(R.dimen.dip_size_140px);

        // Item width depends on the count. loadSortTypes always adds four, so each takes a quarter
        // of the screen, 270 pixels on a 1080-pixel screen.
        if (size <= 3) {
            lp.width = (int) (AppUtil.getScreenWidth() * 0.3333);
        } else if (size == 4) {
            lp.width = (int) (AppUtil.getScreenWidth() * 0.25);
        } else {
            lp.width = (int) (AppUtil.getScreenWidth() * 0.2857);
        }

        SysSortsRequest.SortItem mSortItem;

        for (int i = 0; i < size; i++) {
            mSortItem = (SysSortsRequest.SortItem) sortItems.get(i);

            View child = mInflater.inflate(R.layout.sort_h_item, null);
            child.setLayoutParams(lp);
            TextView name = child.findViewById(R.id.name);
            child.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            View vLine = child.findViewById(R.id.divider_view);
            vLine.setVisibility(View.GONE);

            View bottomLine = child.findViewById(com.ador.android.R.id.bottom_line);
            bottomLine.setVisibility(View.GONE);
            name.setText(mSortItem.text);

            // The index is used as the view id, so ids run 0 to size - 1.
            child.setId(i);
            child.setTag(mSortItem.code);
            mHeaderScroll.addItemView(child);
        }
    }


    /**
     * A single dialog instance is reused. It is loaded with the current mCoupon on each show, so a
     * newer coupon reply is shown.
     */
    private void showCategoryCouponDialog() {
        if (mCateCouponDialog == null) {
            mCateCouponDialog = new CategoryCouponDialog(this);
        }
        mCateCouponDialog.setData(mCoupon);
        mCateCouponDialog.setmOnGetNowListener(mGetNowListener);
        mCateCouponDialog.show();
    }

    /**
     * When jumpLoginForResult returns false, the coupon is claimed at once. Otherwise the claim
     * waits for onActivityResult under REQUEST_CODE_CATEGORY_COUPON.
     */
    public CategoryCouponDialog.OnGetNowClickListener mGetNowListener = new CategoryCouponDialog.OnGetNowClickListener() {
        @Override
        public void getNow() {
            if (!AppUtil.jumpLoginForResult(SearchProductListActivity.this, "from_category_coupon", REQUEST_CODE_CATEGORY_COUPON)) {
                getCoupon();
            }
        }
    };

    /**
     * Handles results from the old filter screen and from the login flow started for the coupon.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // On RESULT_OK the returned filters are applied and the list reloads. The selection is
            // then turned into a query string for the page log and handed to the fragment.
            case REQUEST_CODE_PRICEiNTERVAL:
                if (resultCode == RESULT_OK) {
                    // The data intent must be present here. Only the extra may be missing.
                    ArrayList<NarrowCategory> result_price = (ArrayList<NarrowCategory>) data.getSerializableExtra("result_price");
                    if (result_price != null) {
                        updataNarrowCategory(result_price);
                    }

                    // The reload runs before filterStr is rebuilt, so the fragment gets the new
                    // tag and filter values only after loadListData has started.
                    onRefresh();
                    filterStr = "";
                    // Each selected child adds "tag=key_tagid&" for tag groups or "a=group_key&"
                    // for others. Example: tag k1 with id 9, then color red, gives
                    // "tag=k1_9&a=color_red&".
                    StringBuilder sb = new StringBuilder();
                    // This loop runs over result_price only when the extra was present.
                    if (result_price != null)
                    for (NarrowCategory item : result_price) {
                        if (item.is_tag) {
                            for (NarrowCategory subItem : item.subItemList) {
                                if (subItem.is_selected) {
                                    sb.append("tag").append("=").append(subItem.key).append("_").append(subItem.tag_id).append("&");
                                    // mTag and mNotTag are fields and are not cleared in this
                                    // class, so a flag set by an earlier result still counts in
                                    // the log choice below.
                                    mTag = "tag";
                                }
                            }
                        } else {
                            for (NarrowCategory subItem : item.subItemList) {
                                if (subItem.is_selected) {
                                    sb.append("a=").append(item.group).append("_").append(subItem.key).append("&");
                                    mNotTag = "notTag";
                                }
                            }
                        }

                    }
                    // The trailing "&" is cut off, so the example becomes "tag=k1_9&a=color_red".
                    if (sb.length() > 0) {
                        filterStr = sb.toString().substring(0, sb.toString().length() - 1);
                    }

                    // Spaces in the title become underscores for the log path. Example: "Wedding
                    // Dresses" gives "Wedding_Dresses".
                    String mTitleStr = "";
                    if (!TextUtils.isEmpty(mTitle)) {
                        mTitleStr = mTitle.replace(" ", "_");
                    }
                    // No selection logs the plain category path. Tags without attribute filters
                    // log the category path with the query. Anything else logs the narrow path.
                    if (TextUtils.isEmpty(filterStr)) {
                        JupiterLogUtil.getInstance().sendMsgJupiterLog("c/%s_%s", mTitleStr, mCId,
                                "");
                    } else if (!TextUtils.isEmpty(mTag) && TextUtils.isEmpty(mNotTag)) {
                        JupiterLogUtil.getInstance().sendMsgJupiterLog("c/%s_%s?%s", mTitleStr, mCId,
                                filterStr);
                    } else {
                        JupiterLogUtil.getInstance().sendMsgJupiterLog(
                                "narrow/%s_%s?%s",
                                mTitleStr, mCId, filterStr);
                    }

                    // The fragment receives the underscored title and the final filter string.
                    mListView.setParamsTag(mTitleStr, filterStr);

                }
                break;
            // Login result for the coupon. A positive "from_category_coupon" flag claims the
            // coupon. Any other RESULT_OK hides the entry and shows a tip after a delay.
            case REQUEST_CODE_CATEGORY_COUPON:
                if (resultCode == RESULT_OK) {
                    boolean fromCategoryCoupon = false;
                    // A missing data intent or a missing extra counts as false.
                    if (null != data && data.hasExtra("from_category_coupon")) {
                        fromCategoryCoupon = data.getBooleanExtra("from_category_coupon", false);
                    }
                    if (fromCategoryCoupon) {
                        getCoupon();
                    } else {
                        if (null != mCouponLl) {
                            mCouponLl.setVisibility(View.GONE);
                        }
                        ToastUtil.showMessageDelay(this, R.string.coupon_new_user_only_tip, Toast.LENGTH_LONG, 2000);
                    }
                }
                break;
        }
    }

    /**
     * Fills sortItems for the header scroll with four entries: Relevance or Popular, then Sales,
     * Price and New. The codes match the constants above.
     */
    private void loadSortTypes() {
        if (sortItems == null) {
            sortItems = new ArrayList<>();
        } else {
            sortItems.clear();
        }


        if ("search".equalsIgnoreCase(mFromType)) {
            sortItems.add(new SysSortsRequest.SortItem(getString(R.string.Relevance), "2d"));
        } else {
            sortItems.add(new SysSortsRequest.SortItem(getString(R.string.Popular), "6d"));
        }

        sortItems.add(new SysSortsRequest.SortItem(getString(R.string.sortSales), "7d"));
        sortItems.add(new SysSortsRequest.SortItem(getString(R.string.Price), "4"));
        sortItems.add(new SysSortsRequest.SortItem(getString(R.string.New), "5d"));
    }

    /**
     * Stores the filter list and pushes it to the current fragment. A null argument clears both,
     * which lets loadPriceIntervals request fresh filters.
     */
    private void updataNarrowCategory(ArrayList<NarrowCategory> resultListCategory) {
        this.resultListCategory = resultListCategory;
        if (mListView != null) {
            mListView.updataNarrowCategory(resultListCategory);
        }
    }

    /**
     * Requests page 1 with 20 items, sorted by the popular code, together with any selected
     * attributes. It is skipped when mCId is empty or filters are already loaded.
     */
    private void loadPriceIntervals() {
        if (!TextUtils.isEmpty(mCId) && resultListCategory == null) {
            JSONObject arrs = getSelectedAttributes();
            String selectAttributes = null;
            if (arrs != null) {
                selectAttributes = arrs.toString();
            }
            NarrowSearchRequest nsr = new NarrowSearchRequest(this);
            // No request type is passed here, unlike updateNarrowSearchAttributes, which asks for
            // TYPE_NS_DETAIL_UPDATE.
            nsr.get(mCId, 1, 20, selectAttributes, "6d", false, null);
        }
    }

    /**
     * The reply arrives in onSuccess as TYPE_SLIMBANNER_BYCATEGORY_GET, and only non-empty content
     * shows a banner.
     */
    private void loadSlimBanner(String cId) {
        SlimBannerByCatetoryRequest request = new SlimBannerByCatetoryRequest(this);
        request.get(cId);
    }

    /**
     * The tree reply may come from a one-day cache. The reply lands in onSuccess as
     * TYPE_CATEGORIES_TREE_GET.
     */
    private void loadCategoryData(String id) {
        CategoryTreeRequest request = new CategoryTreeRequest(this);
        request.setDaysCache(1);
        request.get(id, 1);
    }

    /**
     * Set by onActivityResult when a tag or a non-tag filter is selected. They choose which log
     * path is used.
     */
    public String mTag = "";
    public String mNotTag = "";

    /**
     * Opens the cart, favourites or browse history from the tab menu, with a push-left transition.
     * Other ids do nothing.
     */
    public View.OnClickListener mTabMenuItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = null;
            switch (v.getId()) {
                case R.id.cart_content:
                    intent = new Intent(SearchProductListActivity.this, ShoppingCartActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;

                case R.id.my_fav_content:
                    intent = new Intent(SearchProductListActivity.this, MyFavoritesActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;

                case R.id.recent_view_content:
                    intent = new Intent(SearchProductListActivity.this, BrowseHistoryActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;

                default:
                    break;
            }

        }
    };

    public boolean isTypeCategory() {
        return TYPE_CATEGORY.equals(mFromType);
    }

    /**
     * These static helpers just call the activity's private methods, so anonymous listeners and
     * other code can reach them through an activity reference.
     */
    public static void openCategoryCouponDialog(SearchProductListActivity activity) {
        activity.showCategoryCouponDialog();
    }

    public static void fetchCoupon(SearchProductListActivity activity) {
        activity.getCoupon();
    }

    public static void reloadCategoryData(SearchProductListActivity activity, String cId) {
        activity.loadCategoryData(cId);
    }

    public static void reloadPriceIntervals(SearchProductListActivity activity) {
        activity.loadPriceIntervals();
    }

    /**
     * The list argument is ignored, and the filters are always cleared to null.
     */
    public static void clearNarrowCategory(SearchProductListActivity activity, ArrayList param) {
        activity.updataNarrowCategory(null);
    }

    public static void refreshNarrowIcon(SearchProductListActivity activity) {
        activity.updateNarrowIcon();
    }

    public static void refreshListFor(SearchProductListActivity activity, String cId) {
        activity.refreshList(cId);
    }

    public static void refreshSortItemStatus(SearchProductListActivity activity) {
        activity.updateSortItemStatus();
    }

    /**
     * Points the fragment at cid, hides the no-result header and reloads from the first page. It
     * does nothing before a fragment exists.
     */
    private void refreshList(String cId) {
        if (mListView != null) {
            mListView.setCategoryId(cId);
            setTopNoResultVisible(false);
            mListView.loadListData(true);
        }
    }

    public static void setAutoHideView(SearchProductListActivity activity, boolean showStroBanner) {
        activity.initAutoHideView(showStroBanner);
    }

    /**
     * Category drop-down click. It changes the shown category, resets the filters and reloads
     * filters and list for the new cid.
     */
    public AdapterView.OnItemClickListener mOnCategoryItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            BaseAdapter adapter = ((BaseAdapter) parent.getAdapter());
            // Header rows are subtracted so the position indexes the adapter. Out-of-range
            // positions are ignored.
            position = position - mProductCategoryLv.getHeaderViewsCount();

            if (position < 0 || position >= adapter.getCount()) {
                return;
            }

            CategoryTreeItem item = (CategoryTreeItem) adapter.getItem(position);
            if (item == null) {
                return;
            }

            // Picking the category already shown just closes the popup, without a reload.
            if (mSelectedCategoryCid != null && item.cid != null && mSelectedCategoryCid.equals(item.cid)) {
                mPopupCategoryPannel.dismiss();
                return;
            }

            // The filters are cleared before reloadPriceIntervals, because loadPriceIntervals
            // skips its request while resultListCategory is not null.
            clearNarrowCategory(SearchProductListActivity.this, null);
            refreshNarrowIcon(SearchProductListActivity.this);


            mSelectedCategoryCid = item.cid;
            ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();

            mCId = item.cid;
            // The cid is updated before the filter reload and the list refresh, so both use the
            // new category.
            if (mIsSupportNarrowSearch) {
                reloadPriceIntervals(SearchProductListActivity.this);
            }

            refreshListFor(SearchProductListActivity.this, mCId);

            mTitle = item.category_name;

            mTitleView.setText(mTitle);
            mPopupCategoryPannel.dismiss();
        }

    };

    public static void trackNewUserBannerEvent(SearchProductListActivity activity, String page, String zone, String element, String action) {
        activity.trackEvent(page, zone, element, action);
    }

    /**
     * Pull-to-refresh for category lists with a cid: reloads the tree and asks for filters.
     * loadPriceIntervals adds nothing while filters are already loaded.
     */
    public LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener() {
        @Override
        public void onRefresh() {
            if (mFromType != null && mFromType.equals(TYPE_CATEGORY) && !TextUtils.isEmpty(mCId)) {
                reloadCategoryData(SearchProductListActivity.this, mCId);
                if (mIsSupportNarrowSearch) {
                    reloadPriceIntervals(SearchProductListActivity.this);
                }
            }
        }
    };

    /**
     * When the banner countdown ends, the banner and its placeholder are hidden and auto-hide goes
     * back to the title-only height. The about-to-finish callback does nothing.
     */
    public CountDownClock.CountdownCallBack mFinishListener = new CountDownClock.CountdownCallBack() {
        @Override
        public void countdownFinished() {
            mNewSlimBannerRl.setVisibility(View.GONE);
            if(null != mSlimBannerHolder) {
                mSlimBannerHolder.setVisibility(View.GONE);
            }
            setAutoHideView(SearchProductListActivity.this, false);
        }

        @Override
        public void countdownAboutToFinish() {

        }
    };

    /**
     * Shows the active filter icon and red label when the fragment reports a filter, selected tag
     * ids or a filter category. It returns early before the title bar is wired.
     */
    private void updateNarrowIcon() {
        if (mRightButton == null) return;
        if (mListView != null && (mListView.isFilter()
                || !TextUtils.isEmpty(mListView.getSelectedTagIds())
                || !TextUtils.isEmpty(mListView.getFilterCategory()))) {
            mRightButton.setImageResource(R.drawable.new_sort_filter);
            mFilterTv.setTextColor(getResources().getColor(R.color.titlered));
        } else {
            mRightButton.setImageResource(R.drawable.new_sort_unfilter);
            mFilterTv.setTextColor(getResources().getColor(R.color.register_hint));
        }
    }

    /**
     * Asks for updated filter groups for the current selection and tag ids. The reply is handled
     * in onSuccess as TYPE_NS_DETAIL_UPDATE.
     */
    public void updateNarrowSearchAttributes(String selectedTagIds) {
        if (TextUtils.isEmpty(mCId)) {
            return;
        }
        JSONObject arrs = getSelectedAttributes();
        String attributesStr = null;
        if (arrs != null) {
            attributesStr = arrs.toString();
        }
        // update narrow search
        NarrowSearchRequest nsr = new NarrowSearchRequest(RequestType.TYPE_NS_DETAIL_UPDATE, this);
        // The expanded parent groups from the filter screen are sent along, so the reply can keep
        // them open.
        nsr.setCurrentExpandedIds(mCurrentExpandedSelectedParents);
        nsr.get(mCId, 1, 20, attributesStr, "6d", false, null, selectedTagIds);
    }

    /**
     * Applies a first filter load. A non-empty list becomes the current filters, shows the filter
     * entry and is posted to the filter screen. An empty list hides the entry and posts the
     * failure event.
     */
    public void updateNarrowSearchResult(ArrayList<NarrowCategory> resultList) {
        if (mIsSupportNarrowSearch) {
            if (resultList != null && resultList.size() > 0) {
                resultListCategory = resultList;
                mRightButton.setVisibility(View.VISIBLE);
                mNewFilterRl.setVisibility(View.VISIBLE);

                BusEvent event = new BusEvent("busevent_msg_refresh_narrowsearch_filter");
                event.setData(resultListCategory);
                EventBus.getDefault().post(event);
            } else {
                mNewFilterRl.setVisibility(View.GONE);
                mRightButton.setVisibility(View.INVISIBLE);
                BusEvent event = new BusEvent("busevent_msg_narrowsearch_filter_request_failed");
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Undoes what onCreate and init set up: the receiver and the EventBus registration, the popup,
     * the shared lists and the listener fields.
     */
    @Override
    public void onDestroy() {
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        // Clears the narrow icon's image, so the view no longer holds its drawable.
        mTitleDrawableRight.setImageResource(0);
        mTabMenuView.setVisibility(View.GONE);

        if (mPopupCategoryPannel != null) {
            mPopupCategoryPannel.dismiss();
            mPopupCategoryPannel = null;
        }

        if (sortItems != null) {
            sortItems.clear();
        }

        if (newSortItems != null) {
            newSortItems.clear();
        }

        if (resultListCategory != null) {
            resultListCategory.clear();
        }
        if (mAutoHideViewHelper != null) {
            mAutoHideViewHelper.releaseResource();
        }
        // Only the fields are set to null. Views that were given these listeners keep their own
        // references.
        if (mRefreshListener != null) {
            mRefreshListener = null;
        }

        if (mOnCategoryItemClickListener != null) {
            mOnCategoryItemClickListener = null;
        }

        if (mOnTitleClickListener != null) {
            mOnTitleClickListener = null;
        }

        if (mLeftBtnClickLsn != null) {
            mLeftBtnClickLsn = null;
        }

        if (mRightBtnClickLsn != null) {
            mRightBtnClickLsn = null;
        }

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * App Indexing runs only for lists with a cid. It records a view action on a category deep
     * link built from mCId and the title.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (TextUtils.isEmpty(mCId)) {
            return;
        }
        mClient.connect();
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                mTitle,
                null,
                Uri.parse("android-app://com.ador.android/litb/category/" + mCId)
        );
        AppIndex.AppIndexApi.start(mClient, viewAction);
    }

    /**
     * Ends the same action that onStart started, with the same URI, before disconnecting the
     * client.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (TextUtils.isEmpty(mCId)) {
            return;
        }
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                mTitle,
                null,
                Uri.parse("android-app://com.ador.android/litb/category/" + mCId)
        );
        AppIndex.AppIndexApi.end(mClient, viewAction);
        mClient.disconnect();
    }

    public List<String> mCidList;

    /**
     * Empty ids are ignored. The reply arrives in onSuccess as TYPE_CATEGORY_COUPON.
     */
    private void loadCategoryCoupon(String id) {
        if (AppUtil.isEmptyString(id)) {
            return;
        }

        new CategoryCouponRequest(this).get(id);
    }

    /**
     * The reply arrives in onSuccess as TYPE_AD_DETAIL_GET, where the first main banner fills the
     * new-user banner.
     */
    public void loadNewUserMoule(String positionArg) {
        AdvertisementRequest request = new AdvertisementRequest(this);
        request.setPositionId("8532");
        request.get(positionArg);
    }

    /**
     * Shows or hides the no-result header of the current fragment. It does nothing before the
     * headers exist.
     */
    public void setTopNoResultVisible(boolean visible) {
        if (mNoResultHeader != null) {
            mNoResultHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds the total in parentheses after the title. Example: "Dresses" and "120" give
     * "Dresses(120)". An empty total or title leaves the text as it is.
     */
    public void setTotalNum(String totalNum) {
        if (!TextUtils.isEmpty(totalNum) && !TextUtils.isEmpty(mTitle)) {
            mTitleView.setText(mTitle + "(" + totalNum + ")");
        }
    }

    /**
     * The list's top margin is the base dimension plus the new-user banner height. With the
     * 305-pixel example height, the margin becomes the base value plus 305.
     */
    public void setFrgContentMarginTopTitleBarHeight(int topMargin) {
        View frgListView = findViewById(R.id.fragmentContainer);
        int height = (int) getResources().getDimension(R.dimen.dip_size_100px) + topMargin;
        if (frgListView != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) frgListView.getLayoutParams();
            lp.topMargin = height;
            frgListView.setLayoutParams(lp);
        }
    }

    /**
     * Updates the filter icon and reloads the list for the current cid. Filter changes call this
     * after applying their result.
     */
    public void onRefresh() {
        updateNarrowIcon();
        refreshList(mCId);
    }

    /**
     * Switches a search into a category view for cid. It rebuilds the sort entries, loads the slim
     * banner, the filters when none are loaded yet, and the category coupon.
     */
    public void searchToBigWordsCategory(String title, String cid) {
        this.mCId = cid;
        this.mFromType = "category_type";
        this.mTitle = title;
        mTitleView.setText(mTitle);

        initNewSortItems();
        // mFromType has just been set to the category type, so the label becomes Popular and the
        // slim banner for the new cid is requested.
        if (TYPE_SEARCH.equalsIgnoreCase(mFromType)) {
            mNewSortTv.setText(R.string.Relevance);
        } else {
            mNewSortTv.setText(R.string.Popular);
            //update slim banner
            loadSlimBanner(mCId);
        }
        if (mIsSupportNarrowSearch) {
            loadPriceIntervals();
        }
        loadCategoryCoupon(mCId);
    }

    /**
     * Expanded parent groups last reported by the filter screen. They are sent with each filter
     * update request.
     */
    public String mCurrentExpandedSelectedParents = null;

    /**
     * EventBus handler for the V2 filter screen. It applies the returned filters, refreshes the
     * filter groups for categories and reloads the list.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (null != event) {
            String contentStr = event.getEventContent();
            Object data = event.getData();
            // Only events named with the current mStartFilterTime count. Example: opening the
            // filter at 12345 waits for "busevent_msg_narrowsearch_filter_change12345".
            String messageStr = "busevent_msg_narrowsearch_filter_change" + mStartFilterTime;
            if (messageStr.equals(contentStr)) {
                ArrayList<NarrowCategory> result_price = (ArrayList<NarrowCategory>) data;
                if (result_price != null) {
                    updataNarrowCategory(result_price);
                }

                // Category lists read the expanded parents, which are caught if the extra has
                // another type, and ask for updated groups. Other lists switch the fragment to the
                // search type.
                if (isTypeCategory()) {
                    try {
                        mCurrentExpandedSelectedParents = (String) event.getData("key_busevent_data_selectedexpanded_parents");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateNarrowSearchAttributes(mListView.getSelectedTagIds());
                } else {
                    mListView.setFromType(TYPE_SEARCH);
                }

                // The refresh runs last, so the list reloads with the filters just stored.
                onRefresh();
            }
        }
    }

    /**
     * Query string built from the last filter result in onActivityResult. It is empty when nothing
     * was selected.
     */
    public String filterStr;

    /**
     * Sends a Google Analytics event under screen id 40 with the given labels. The extra value
     * argument is left null.
     */
    private void trackEvent(String screenName, String eventCategory, String eventAction, String eventLabel) {
        Track.getSingleton().GAEventTrack(40, screenName, eventCategory, eventAction, eventLabel, null);
    }
}
