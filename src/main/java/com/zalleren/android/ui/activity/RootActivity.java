/*
 * Runs the app's main screen: a bottom TabLayout whose tabs swap fragments inside
 * activity_root_content, plus routing of deep links, new intents, local broadcasts and EventBus
 * messages to other screens. onCreate fills the tabs from mTabItems, attaches the fragment for
 * mCurrentPage, registers mReceiver and the EventBus subscriber, and fires several network
 * requests whose answers come back through onSuccess and onFailure. Tab selection, deep links and
 * drawer ids all lead to tab selects, fragment transactions or new activities. State shared across
 * methods includes the static mCurrentPage and mInstance, the tab and drawer lists, and many
 * FileUtil preference keys. onDestroy undoes the registrations made in onCreate.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telnedor.litbcore.glide.EzGlideApp;
import com.telnedor.litbcore.utils.LogUtils;
import com.telnedor.litbcore.utils.StringExtensionsKt;
import com.google.android.material.tabs.TabLayout;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.service.GoogleTrackWorker;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.address.v2.AddressListActivity;
import com.zalleren.android.business.address.v2.AddressSource;
import com.zalleren.android.business.cart.CartActivityV2;
import com.zalleren.android.business.cart.CartFragmentV2;
import com.zalleren.android.business.category.CategoriesMainActivity;
import com.zalleren.android.business.category.CategoryHomeFragment;
import com.zalleren.android.business.home.HomeFragment;
import com.zalleren.android.business.home.HomeTabFragmentV2;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.checkout.VipPresenter;
import com.zalleren.android.business.communityv2.CommunityExploreData;
import com.zalleren.android.business.communityv2.CommunityTabFragment;
import com.zalleren.android.business.communityv2.common.ECommunityTab;
import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.business.flash.FlashJumpHelperKt;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.mine.MyAccountActivity;
import com.zalleren.android.business.mine.MyFavoritesActivity;
import com.zalleren.android.business.mine.MyPointsActivity;
import com.zalleren.android.business.order.v2.OrderDetailActivityV2;
import com.zalleren.android.business.order.v2.OrderListActivityV2;
import com.zalleren.android.business.pay.GooglePaymentUtils;
import com.zalleren.android.business.review.BabyReviewActivityV2;
import com.zalleren.android.business.review.CustomerReviewActivityV2;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.business.review.ReviewsPostsActivityV2;
import com.zalleren.android.business.review.WriteReviewActivityV2;
import com.zalleren.android.business.root.CustomTabManager;
import com.zalleren.android.business.root.wrapper.RootNaviWrapper;
import com.zalleren.android.business.search.NewProductsV2WaterfallActivity;
import com.zalleren.android.business.searchv2.SearchWordsActivity;
import com.zalleren.android.business.searchv2.SearchWordsViewModel;
import com.zalleren.android.business.signin.LoginHelper;
import com.zalleren.android.business.web.WebViewCallerActivity;
import com.zalleren.android.business.webview.QAWebViewActivity;
import com.zalleren.android.business.webview.TicketsWebViewActivity;
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.deeplink.FacebookAppLink;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.Advertisement;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.DrawerItem;
import com.zalleren.android.model.GetRegisterForCouponResult;
import com.zalleren.android.model.InviteRewardsResult;
import com.zalleren.android.model.Message.DialogMessage;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.ShoppingCartListBean;
import com.zalleren.android.model.TabItem;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.model.VelaOnlineCategoryMenu;
import com.zalleren.android.model.checkIn.CheckInStatus;
import com.zalleren.android.network.coupon.RewardCouponService;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.request.advertisement.AdvertisementRequest;
import com.zalleren.android.request.category.CategoryTemplateOneFiveSevenZeusRequest;
import com.zalleren.android.request.category.VelaSecondCategoryGet;
import com.zalleren.android.request.checkIn.CheckInStatusRequest;
import com.zalleren.android.request.reward.GetInviteRewardsInfoRequest;
import com.zalleren.android.request.reward.RewardGetRequest;
import com.zalleren.android.request.user.RegisterForCouponRequest;
import com.zalleren.android.ui.fragment.CommunityTabFragmentV2;
import com.zalleren.android.ui.fragment.LitbSharePopupWindow;
import com.zalleren.android.ui.view.RegisterForCouponDialog;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.CrashMonitor;
import com.zalleren.android.util.FileUtil;
import com.zalleren.util.GsonUtils;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.OpenAppUtils;
import com.zalleren.android.util.SearchManager;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主页入口
 */
public class RootActivity extends BaseActivity implements CrashMonitor.ICrashHandler,
        View.OnLayoutChangeListener, CancelAdapt {

    /**
     * Fallback category id used by onSuccess when a category menu response has no usable cid;
     * onFailure then opens the product list for it.
     */
    public static final String DEFAULT_CATEGORY_ID_LITB = "1180";
    public static final String DEFAULT_CATEGORY_ID_MINI = "4861";
    /**
     * Intent extra holding the category or product id that goes with FROM_TYPE when the screen is
     * launched from an ad; read once in onCreate.
     */
    public static final String ADVERTISEMENT_ITEM_ID = "category_id";
    /**
     * Bundle key that carries mCurrentPage across recreation: written in onSaveInstanceState, read
     * back in onCreate before the tabs are built.
     */
    private static final String KEY_SAVE_CURRENT_PAGE_INDEX = "KEY_SAVE_CURRENT_PAGE_INDEX";
    /**
     * Delay in milliseconds before the community fragment is told to change its inner tab or item.
     * Selecting the tab commits its fragment transaction asynchronously, so the call is posted
     * later rather than made at once.
     */
    private static final int NAVDRAWER_LAUNCH_DELAY = 250;
    private static final ILogger logger = LoggerFactory.getLogger("RootActivity");
    /**
     * Boolean extra read in onNewIntent; together with GO_HOME it makes the tab titles and the
     * category and community fragments rebuild for the new language.
     */
    public static final String CHANGE_LANGUAGE = "change_language";
    /**
     * String-array extra: element 0 names the target kind (for example "product" or "cart") and
     * later elements carry that kind's arguments, read by index in deepLinkJumpActivity.
     */
    public static final String DEEP_LINK_DATA = "deep_link_data";
    public static final String GO_ROOT_CART = "goo_root_cart";
    /**
     * The GO_* values here are matched against the ON_NEW_INTENT extra in onNewIntent;
     * GO_NOTIFICATION is also compared with FROM_TYPE in onPostCreate.
     */
    public static final String GO_HOME = "go_home";
    public static final String GO_NOTIFICATION = "go_notification";
    public static final String GO_CART = "go_cart";
    public static final String GO_ORDER = "go_order";
    public static final String GO_ACCOUNT = "go_account";
    public static final String GO_COMMUNITY = "deeplink_community";
    public static final String GO_COMMUNITY_IN_TRENDS = "deeplink_community_in_trends";
    /**
     * Selects tab 3 in onNewIntent; onCreate checks the same value on the launch intent so the
     * screen starts on page 3 instead.
     */
    public static final String GO_ROOT_CART_FRAGMENT = "go_root_cart_fragment";

    public static final String COMBINE_ROOT_CART = "combine_root_cart";
    /**
     * When this boolean extra is true, the "homepage" and "cart" deep links first post
     * busevent_finish_notification_activity so another screen can close itself.
     */
    public static final String EXTRA_SHOULD_FINISH_NOTIFICATION_ACTIVITY = "should_finish_notification_activity";
    /**
     * Int extra forwarded, default 0, as the data of busevent_home_index when onNewIntent handles
     * GO_HOME.
     */
    public static final String HOME_INDEX = "home_index";
    @Nullable
    public static final String GO_COMMUNITY_REVIEWS = "deeplink_community_reviews";
    /**
     * Extra whose string value selects the branch taken in onNewIntent; any value not matched
     * falls through to deep link handling.
     */
    public static final String ON_NEW_INTENT = "on_new_intent";
    /**
     * Extra read in onCreate ("ad_category" or "ad_product" open the ad target) and in
     * onPostCreate (GO_NOTIFICATION opens drawer position 3).
     */
    public static final String FROM_TYPE = "from_type";
    /**
     * Used both as a broadcast action and as the extra key under which the cart count string
     * travels from onSuccess to mReceiver.
     */
    public static final String ACTION_REFRESH_CART_DATA = "ACTION_REFRESH_CART_DATA";
    public static final String CART_NOTIFICATION_TIME = "cart_notification_time";
    public static final String RETURN_NOTIFICATION_TIME = "return_notification_time";
    /**
     * Extra whose value is passed as the title to DeepLinkProductListActivity for
     * "productcollection" links.
     */
    public static final String EXTRA_DATA_TITLE = "extra_data_title";//产品标题
    /**
     * Static handle to the live instance: set in onCreate, cleared in onDestroy and on the
     * double-back exit in onKeyDown.
     */
    public static RootActivity mInstance;
    /**
     * Index into mTabItems of the page on screen. Being static, it outlives the activity and seeds
     * the next instance when no saved state is given.
     */
    public static int mCurrentPage = 0;

    /**
     * True between onStart and onStop of this activity, false otherwise.
     */
    public static boolean mAppForegroundRunning = false;

    /**
     * Root view that receives this activity as layout-change listener in onResume, which drives
     * the keyboard check in onLayoutChange.
     */
    private View mActivityRootView;
    /**
     * Channel name loaded from the "current_channel" preference; shareProduct picks which store
     * link to share by comparing it.
     */
    private String mChannelName;
    private VipPresenter mVipPresenter;
    /**
     * Anchor view for the share popup shown at the bottom of the screen.
     */
    private View mBottomView;

    /**
     * Fragment container; every tab fragment is added to, shown in or replaced inside this frame.
     */
    private FrameLayout mListFrameLayout;
    private TabLayout mLitbTabLayout;
    private LoadingInfoView mLoadingView;
    /**
     * Shared search manager; doSearchABKeyGet records each searched keyword in its history.
     */
    private final SearchManager mSearchManager = SearchManager.getInstance();
    private String mSearchWord;
    private TextView mSearchText;

    /**
     * Created and registered once by initNavi and unregistered in onDestroy.
     */
    private RootNaviWrapper mNaviWrapper;

    private GlideImageLoader mImageLoader;//加载图片loader类

    /**
     * Resources whose configuration resetRootLanguageResource rewrites; tab titles are read from
     * it, so it must be set before setTabs runs.
     */
    public Resources rootResources = null;
    /**
     * Display height in pixels taken in onCreate; used only to derive keyHeight.
     */
    private int screenHeight = 0;//屏幕高度
    /**
     * One fifth of screenHeight. For a 2000 px screen it is 400, so a root-view bottom moving by
     * more than 400 px is treated as the soft keyboard opening or closing.
     */
    private int keyHeight = 0;//软件盘弹起后所占高度阀值
    /**
     * Last coupon dialog built by showRegisterForCouponDialog, kept so onResume can dismiss it
     * once the user is logged in.
     */
    private RegisterForCouponDialog mRegisterForCouponDialog;
    /**
     * Id from a "reward" deep link, kept so busevent_msg_get_rewards can request the same reward
     * after login.
     */
    private String mGetRewardId;
    /**
     * Set to this in onCreate; several navigation paths start activities through it.
     */
    private Context mContext;
    /**
     * mCategoryCid holds the id from a "category" deep link, mPreCategoryCid the id from a
     * "homepage" deep link.
     */
    private String mCategoryCid, mPreCategoryCid;
    private String mPreGroupId;

    /**
     * Main-looper handler used to post the delayed community-tab calls.
     */
    private Handler mHandler;
    /**
     * Raw list read through DrawerItem casts; getFragmentIndex searches it by id and
     * switchSlideMenuItem indexes it by position.
     */
    private final List mDrawerItems = new ArrayList<>();
    /**
     * Raw list of DrawerItem entries scanned for id 14 to attach the invite-rewards text.
     */
    private final List mSlideItems = new ArrayList<>();
    /**
     * Tab model list handed to the match interface in onCreate before setTabs reads it. The code
     * assumes fixed positions: 0 is home, 1 is checked for CategoryHomeFragment, 2 for
     * CommunityTabFragment, 3 carries the cart badge and 4 is selected for account and history
     * links.
     */
    private final List<TabItem> mTabItems = new ArrayList<>();
    /**
     * Status bar height in pixels, added to the fragment container's top margin.
     */
    private int statusBarHeight;
    private boolean isABRecommend = false;
    /**
     * Becomes true on the first focus gain while logged in; onResume shows the new-coupon popup
     * only after that.
     */
    private boolean mWindowFocused;
    private SearchWordsViewModel searchWordsViewModel;

    /**
     * Currency symbol plus the invite rewards value, built in onSuccess for the drawer item with
     * id 14.
     */
    private String mInviteFriendsRewards = null;

    /**
     * Returns this activity for callers that need its context.
     */
    public Context getRootContext() {
        return this;
    }

    @Override
    public void switchSlideMenu() {

    }

    /**
     * Receives the local broadcasts whose actions are registered in onCreate and dispatches on the
     * action string; it is unregistered in onDestroy.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_REFRESH_CART_DATA)) {
                String cartCount = intent.getStringExtra(ACTION_REFRESH_CART_DATA);
                // The count arrives as the string the sender put under the same key and is handed
                // on to the badge.
                RootActivity.this.setTabCartNum(cartCount);
            } else if (action.equals("action.push.update_channel")) {
                updateChannelIdField();
            } else if (action.equals("action.user.login")) {
                onLoginIn();
            } else if (action.equals("action.user.logout")) {
                onLoginOut();
            } else if (action.equals("action.user.header_img_change")) {
                onUserHeaderImgChange();
            } else if (action.equals("action.change.language")) {
                // The language is applied first, then home and the mine page are told to refresh
                // so they reload with the new locale.
                onLanguageChange();
                refreshHome();
                refreshMinePage();
            } else if (action.equals("action.finish.root")) {
                // Saves the version code, finishes and relaunches the process.
                onActionFinish();
            } else if (action.equals("ACTION_REFRESH_MSG_STATUS")) {
                RootActivity.this.getMsgStatus();
            } else if (action.equals("action.notice.msg.read")) {
                RootActivity.this.noticeMsgRead();
            } else if (action.equals("action.change.country")) {
                // The community fragment is rebuilt and the mine page notified, then home
                // refreshes.
                onCountryChange();
                refreshHome();
            }
        }
    };

    /**
     * Maps a language code, ignoring case, to Constants.CURRENT_LOCAL; "cz" becomes Czech ("cs"),
     * and any unlisted code X becomes new Locale(X, X), so "es" gives language es with country ES.
     * It does not touch the resources itself; callers run resetRootLanguageResource for that.
     */
    private void changeAppLanguage(String language) {
        logger.d("changeAppLanguage:" + language);
        if (language.equalsIgnoreCase("en")) {
            Constants.CURRENT_LOCAL = Locale.ENGLISH;
        } else if (language.equalsIgnoreCase("fr")) {
            Constants.CURRENT_LOCAL = Locale.FRENCH;
        } else if (language.equalsIgnoreCase("zh")) {
            Constants.CURRENT_LOCAL = Locale.CHINESE;
        } else if (language.equalsIgnoreCase("de")) {
            Constants.CURRENT_LOCAL = Locale.GERMAN;
        } else if (language.equalsIgnoreCase("it")) {
            Constants.CURRENT_LOCAL = Locale.ITALIAN;
        } else if (language.equalsIgnoreCase("ja")) {
            Constants.CURRENT_LOCAL = Locale.JAPANESE;
        } else if (language.equalsIgnoreCase("ko")) {
            Constants.CURRENT_LOCAL = Locale.KOREAN;
        } else if (language.equalsIgnoreCase("cz")) {
            Constants.CURRENT_LOCAL = new Locale("cs", "cs");
        } else {
            Constants.CURRENT_LOCAL = new Locale(language, language);
        }
        // Only logs when no push registration id is stored.
        setPushLanguageTag(language);
    }

    private void onUserHeaderImgChange() {
    }

    /**
     * Login and logout both request the message status again so the unread flags match the current
     * account.
     */
    private void onLoginIn() {
        RequestUtil.getMsgStatus(this);
    }

    private void onLoginOut() {
        RequestUtil.getMsgStatus(this);
    }

    /**
     * Stores the current version code under pref_first_launch_versioncode, finishes this screen
     * and then restarts the whole process through restartApplication.
     */
    public void onActionFinish() {
        FileUtil.saveInt("pref_first_launch_versioncode", AppUtil.getAppVersionCode());
        finish();
        restartApplication();
        System.gc();
    }

    /**
     * Reloads the language preference, rebuilds the locale and resources, returns to the home tab,
     * re-requests ads and the home category cache, and retitles the tabs. Search keywords stored
     * under pref_search_keywords are cleared and the hint text reset before SearchManager loads
     * them again.
     */
    private void onLanguageChange() {
        String language = FileUtil.loadString(this, "pref_language");
        changeAppLanguage(language);
        resetRootLanguageResource();
        // Also sets the locale field on the configuration that was just updated.
        rootResources.getConfiguration().locale = Constants.CURRENT_LOCAL;
        selectHomePage();
        getAdvertiseDataList();
        RequestUtil.getHomeCatCache(RootActivity.this);
        tabLayoutOnLanguageChange();
        FileUtil.saveString("pref_search_keywords", null);
        if (mSearchText != null) {
            mSearchText.setText(R.string.what_are_you_looking_for);
        }
        SearchManager.loadSearchKeywords();
    }

    /**
     * Rebuilds the community fragment if it is added and posts an event so the mine page refreshes
     * for the new country.
     */
    private void onCountryChange() {

        refreshCommunityTab();
        BusEvent busEvent = new BusEvent("bus_refresh_mine_page_on_country_change");
        EventBus.getDefault().post(busEvent);
    }

    /**
     * Posts the event that asks a notification screen to finish, used before re-entering the root
     * from a notification deep link.
     */
    private void postFinishNotificationActivityEvent() {
        BusEvent busEvent = new BusEvent(
                "busevent_finish_notification_activity");
        EventBus.getDefault().post(busEvent);
    }

    /**
     * Builds the share text from the shareInfo format string with a store link chosen by
     * mChannelName, and shows the share popup at the bottom, anchored on mBottomView, with the
     * activity title.
     */
    private void shareProduct() {
        String url;
        if ("Amazon".equals(mChannelName)) {
            url = String.format(getString(R.string.shareInfo), "ExampleShop",
                    "http://www.amazon.com/gp/mas/dl/android?p=com.zalleren.android");
        } else {
            url = String.format(getString(R.string.shareInfo), "ExampleShop",
                    "https://play.google.com/store/apps/details?id=com.zalleren.android");
        }
        String title = this.getTitle().toString();
        String jupiterRoot = MatchInterfaceFactory.getMatchInterface().getWebHost();
        LitbSharePopupWindow pop = new LitbSharePopupWindow(this, title, url, jupiterRoot, null,
                -1, "invite", "sidebar_invite");
        pop.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Wraps the launcher intent in a PendingIntent, schedules it on the RTC alarm one second
     * ahead, then kills this process so the app starts again from the launcher activity. The
     * PendingIntent flag is picked by SDK level: above 28 it is FLAG_MUTABLE, otherwise
     * FLAG_CANCEL_CURRENT.
     */
    private void restartApplication() {
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        int flags = Build.VERSION.SDK_INT > 28 ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_CANCEL_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, flags);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
        Process.killProcess(Process.myPid());
    }

    /**
     * Selects tab 0 when any tab exists. select() fires onTabSelected, or onTabReselected when tab
     * 0 is already selected.
     */
    private void selectHomePage() {
        if (mTabItems != null && mTabItems.size() > 0) {//home位置不会变
            mLitbTabLayout.getTabAt(0).select();
        }
    }

    /**
     * Routes a new launch intent by its ON_NEW_INTENT value: a tab select, a home event, a drawer
     * item, or a community sub-tab. Any other value, null included, goes to deepLinkJumpActivity
     * with this intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String onNewIntent = intent.getStringExtra(ON_NEW_INTENT);
        int indexToGo = intent.getIntExtra(HOME_INDEX, 0);
        boolean isRefreshCategoryBottomView = intent.getBooleanExtra(CHANGE_LANGUAGE, false);
        if (TextUtils.equals(onNewIntent, GO_ROOT_CART_FRAGMENT)) {
            mLitbTabLayout.getTabAt(3).select();
        } else if (GO_HOME.equals(onNewIntent)) {
            selectHomePage();
            if (isRefreshCategoryBottomView) {
                tabLayoutOnLanguageChange();
            }
            BusEvent busEvent = new BusEvent("busevent_home_index");
            // indexToGo is 0 unless HOME_INDEX was given; home listeners get it as the event data.
            busEvent.setData(indexToGo);
            EventBus.getDefault().post(busEvent);
        } else if (GO_NOTIFICATION.equals(onNewIntent)) {
            // getFragmentIndex returns -1 when no drawer item has the id; switchSlideMenuItem then
            // returns without doing anything.
            this.switchSlideMenuItem(getFragmentIndex(4));
        } else if (GO_CART.equals(onNewIntent)) {
            this.switchSlideMenuItem(getFragmentIndex(5));
        } else if (GO_ORDER.equals(onNewIntent)) {
            this.switchSlideMenuItem(getFragmentIndex(6));
        } else if (GO_ACCOUNT.equals(onNewIntent)) {
            this.switchSlideMenuItem(getFragmentIndex(7));
        } else if (GO_COMMUNITY.equals(onNewIntent)) {
            if (mLitbTabLayout != null) {
                TabLayout.Tab tab = mLitbTabLayout.getTabAt(2);
                if (tab != null) {
                    tab.select();
                }
            }
        } else if (GO_COMMUNITY_IN_TRENDS.equals(onNewIntent)) {
            // Tab 2 is selected first; the fragment switch to the reviews tab is posted
            // NAVDRAWER_LAUNCH_DELAY ms later so the select transaction can run first.
            mLitbTabLayout.getTabAt(2).select();
            if (mTabItems != null && mTabItems.size() > 0) {
                Fragment tabFragment = mTabItems.get(2).getFragment();
                if (tabFragment instanceof CommunityTabFragment) {
                    mHandler.postDelayed(
                            () -> ((CommunityTabFragment) tabFragment).switchCurrentItem(ECommunityTab.REVIEWS),
                            NAVDRAWER_LAUNCH_DELAY);

                }
            }
        } else if (GO_COMMUNITY_REVIEWS.equals(onNewIntent)) {
            mLitbTabLayout.getTabAt(2).select();
            if (mTabItems != null && mTabItems.size() > 0) {
                Fragment tabFragment = mTabItems.get(2).getFragment();
                if (tabFragment instanceof CommunityTabFragment) {
                    mHandler.postDelayed(
                            () -> ((CommunityTabFragment) tabFragment)
                                    .switchCurrentItem(ECommunityTab.CUSTOMERS_PICKS),
                            NAVDRAWER_LAUNCH_DELAY);

                }
            }
        } else {
            this.deepLinkJumpActivity(intent);
        }
    }

    /**
     * Builds the screen in a fixed order: restore the page index, inflate the layout, set
     * rootResources, apply the language, build the tabs, then attach the listener and the first
     * fragment. Afterwards it registers receivers, handles ad launches, starts requests and
     * subscriptions, and requests reward coupons once per 24 hours.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mInstance = this;
        BoxApplication.getInstance().startRoot = true;
        ShoppingCartUtil.reSetUnPreorderId(0);
        AppUtil.checkVersion(this);
        if (savedInstanceState != null) {
            // Restores the page from saved state; a GO_ROOT_CART_FRAGMENT launch overrides it with
            // page 3 just below.
            mCurrentPage = savedInstanceState.getInt(KEY_SAVE_CURRENT_PAGE_INDEX);
        }
        mContext = this;
        statusBarHeight = AppUtil.getStatusBarHeight(RootActivity.this);
        if (TextUtils.equals(getIntent().getStringExtra(RootActivity.ON_NEW_INTENT),
                RootActivity.GO_ROOT_CART_FRAGMENT)) {
            mCurrentPage = 3;
        }
        // The layout must be in place before the views are looked up later in this method.
        setContentView(R.layout.activity_root);
        loadRegisterForCoupon();
        RequestUtil.getRewards(this);
        // rootResources has to be set here because resetRootLanguageResource and setTabs both read
        // it.
        this.rootResources = this.getResources();

        resetRootLanguageResource();
        AppUtil.isAvailableToRecommend();

        WindowManager wm = getWindowManager();
        // Uses the default display height; keyHeight is then one fifth of it.
        screenHeight = wm.getDefaultDisplay().getHeight();//获取屏幕高度
        keyHeight = screenHeight / 5;//阀值设置为屏幕高度的1/5

        mChannelName = FileUtil.loadString("current_channel");

        SearchManager.loadSearchKeywords();
        // The search pages show and search the default word stored under "search_default_keyword"
        // (the top words' answer for no category).
        searchWordsViewModel = new ViewModelProvider(this).get(SearchWordsViewModel.class);
        // Saves the returned info as JSON under search_default_keyword; failures are ignored.
        searchWordsViewModel.getTopKeyWord("0", info -> {
            FileUtil.saveString("search_default_keyword", GsonUtils.getGsonInstance().toJson(info));
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
        // Defaults to true when the preference was never stored.
        isABRecommend = FileUtil.loadBoolean("feature_ab_personalize_recommend", true);

        mLitbTabLayout = findViewById(R.id.root_tablayout);

        // The tab list is passed to the match interface before setTabs iterates it; setTabs adds
        // one tab per item.
        MatchInterfaceFactory.getMatchInterface().setTabItemList(mTabItems);

        // The tabs are added before the selection listener exists, so the initial selection fires
        // no listener and no fragment switch; the first fragment is attached by the replace
        // further down.
        setTabs(mLitbTabLayout, getLayoutInflater());
        mSearchText = findViewById(R.id.middleSearchText);
        mBottomView = findViewById(R.id.root_bottom_view);
        mActivityRootView = findViewById(R.id.root_layout);
        mLoadingView = findViewById(R.id.loading_view);
        mListFrameLayout = findViewById(R.id.activity_root_content);
        if (mListFrameLayout != null) {
            if (mListFrameLayout.getForeground() != null) {
                // Makes any foreground drawable of the content frame fully transparent.
                mListFrameLayout.getForeground().setAlpha(0);
            }
        }
        StatusBarUtil.setTransparentStatusBar(this);
        mHandler = new Handler(Looper.getMainLooper());
        mImageLoader = new GlideImageLoader(this);//加载图片loader
        CrashMonitor.getSingleInstance().setCrashHandler(this);
        String language = FileUtil.loadString(this, "pref_language");
        if (!TextUtils.isEmpty(language)) {
            changeAppLanguage(language);
        }
        // mCurrentPage must be a valid index into mTabItems here, otherwise get throws.
        Fragment fragment = mTabItems.get(mCurrentPage).getFragment();
        FragmentManager fm = getSupportFragmentManager();
        mLitbTabLayout.setVisibility(View.VISIBLE);
        // Handles tab clicks: custom tabs are handed to CustomTabManager, other tabs hide the
        // current fragment and show or add the fragment of the chosen tab.
        mLitbTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                List<TabItem> tabItems = mTabItems;
                if (tabItems != null && tabItems.size() > 0) {
                    // Opening the community tab clears its red dot and stores false under the
                    // device's unique id key; onStart reads that key with default true.
                    if (CommunityTabFragmentV2.COMMUNITY_TAB_INDEX == tab.getPosition()) {
                        setCommunityStatus(false);
                        String uniqueId = AppUtil.getUniqueId(RootActivity.this);
                        FileUtil.saveBoolean(uniqueId, false);
                    }
                    // Custom tabs never reach the fragment swap: either onCustomTabClick consumes
                    // the click, or the selected index is only recorded.
                    if (tabItems.get(tab.getPosition()).isCustomTab()) {
                        if (CustomTabManager.INSTANCE.onCustomTabClick(tab, true)) {
                            return;
                        }
                    }
                    if (tabItems.get(tab.getPosition()).isCustomTab()) {
                        CustomTabManager.INSTANCE.updateSelectedIndex(tab.getPosition());
                        return;
                    }
                    // Hides the current page's fragment and shows or adds the fragment of the
                    // selected tab.
                    ViewCompat.animate(mLitbTabLayout).translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    // mCurrentPage must still hold the old index here; it is changed only after the old
                    // fragment is hidden.
                    ft.hide(tabItems.get(mCurrentPage).getFragment());
                    Fragment f = tabItems.get(tab.getPosition()).getFragment();
                    if (f instanceof CartFragmentV2) {
                        ((CartFragmentV2) f).setOpenCartByTab(true);
                    }
                    // Static field, so the selected page is shared by all RootActivity instances.
                    mCurrentPage = tab.getPosition();
                    CustomTabManager.INSTANCE.updateTabSelected(mCurrentPage);
                    // A fragment that is already added is only shown; adding it again would fail.
                    if (f.isAdded()) {
                        ft.show(f).commitAllowingStateLoss();
                    } else {
                        // Tagged with its tab index as a string, e.g. "2" for the third tab.
                        ft.add(R.id.activity_root_content, f, Integer.toString(tab.getPosition()));
                        // Allowing state loss lets a tab switch go through even after the state has been saved.
                        ft.commitAllowingStateLoss();
                    }
                    // The tab position is then used as a drawer index; switchSlideMenuItem ignores
                    // positions outside mDrawerItems.
                    switchSlideMenuItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // On reselect the fragment is told it is visible again, home may scroll back to the
            // top, and tab 2 is rebuilt as a CommunityTabFragment if another fragment holds it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                List<TabItem> tabItems = mTabItems;
                if (tabItems != null && tabItems.size() > 0) {
                    Fragment fragment = tabItems.get(tab.getPosition()).getFragment();
                    // Calls onHiddenChanged(false) directly so the fragment can refresh as if it
                    // had just been shown.
                    fragment.onHiddenChanged(false);
                    // Back-to-top runs only when tab 0 is reselected, holds a HomeFragment whose current tab
                    // is HomeTabFragmentV2, and that tab reports it can go back.
                    HomeFragment homeFragment;
                    HomeTabFragmentV2 homeTabNewsFragment;
                    if (tab.getPosition() == 0 && (fragment instanceof HomeFragment) && ((homeFragment = (HomeFragment) fragment).getCurrentTabFragment() instanceof HomeTabFragmentV2) && (homeTabNewsFragment = (HomeTabFragmentV2) homeFragment.getCurrentTabFragment()).getCanBackToTop()) {
                        homeTabNewsFragment.backToTop();
                    }
                    boolean isCustom = tabItems.get(tab.getPosition()).isCustomTab();
                    // Tab 2 clears the community red dot the same way onTabSelected does.
                    if (tab.getPosition() == 2) {
                        setCommunityStatus(false);
                        String uniqueId = AppUtil.getUniqueId(RootActivity.this);
                        FileUtil.saveBoolean(uniqueId, false);
                        Fragment tabFragment = tabItems.get(tab.getPosition()).getFragment();
                        if (tabFragment instanceof CommunityTabFragment) {
                            //什么也不做
                        } else {
                            if (isCustom) {
                                CustomTabManager.INSTANCE.onCustomTabClick(tab, false);
                            } else {
                                // A non-custom tab 2 holding some other fragment gets it removed
                                // and replaced by a new CommunityTabFragment, which
                                // switchSlideMenuItem and the next tab select can then show.
                                getSupportFragmentManager().beginTransaction().remove(tabFragment)
                                        .commitAllowingStateLoss();
                                tabItems.get(tab.getPosition()).setFragment(new CommunityTabFragment());
                                switchSlideMenuItem(tab.getPosition());
                            }
                        }
                    } else {
                        // Any other reselected custom tab is passed to CustomTabManager with false
                        // as the second argument.
                        if (isCustom) {
                            CustomTabManager.INSTANCE.onCustomTabClick(tab, false);
                        }
                    }
                }
            }
        });
        // The starting fragment is tagged with its page index as a string, e.g. "0" for home;
        // onKeyDown uses that tag to know when home is showing.
        fm.beginTransaction()
                .replace(R.id.activity_root_content, fragment, String.valueOf(mCurrentPage))
                .commitAllowingStateLoss();
        if (AppUtil.isLogin(this)) {
            // Counts consecutive login days only for a logged-in user.
            AppUtil.continuousLogin(AppUtil.getAppContext());//连续登录天数
        }
        // Lists every action mReceiver handles. The default category is added because the senders,
        // such as onSuccess, add CATEGORY_DEFAULT to their intents, and a filter matches only when
        // it holds every category of the intent.
        IntentFilter savedFilter = new IntentFilter();
        savedFilter.addAction(ACTION_REFRESH_CART_DATA);
        savedFilter.addAction("ACTION_REFRESH_MSG_STATUS");
        savedFilter.addAction("action.push.update_channel");
        savedFilter.addAction("action.user.login");
        savedFilter.addAction("action.user.logout");
        savedFilter.addAction("action.user.header_img_change");
        savedFilter.addAction("action.change.language");
        savedFilter.addAction("action.finish.root");
        savedFilter.addAction("action.change.country");
        savedFilter.addAction("action.notice.msg.read");
        savedFilter.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, savedFilter);
        // Requests the ad banner; the result arrives in onSuccess as TYPE_AD_DETAIL_GET.
        getAdvertiseDataList();
        Intent intent = getIntent();
        if (null != intent) {
            // Check if got ad data from intent
            String type = intent.getStringExtra(FROM_TYPE);
            String id = intent.getStringExtra(ADVERTISEMENT_ITEM_ID);
            // "ad_category" opens the category list for the id; "ad_product" opens the product
            // page and records display and click tracking for it.
            if ("ad_category".equals(type)) {
                ProductListActivity.Companion.openCategoryActivity(this, id, null,
                        "category_type");
            } else if ("ad_product".equals(type)) {
                NativeJumper.INSTANCE.jumpProductDetail(this, id);
                TrackDataManager trackDataManager = TrackDataManager.getInstance();
                // Two records are written for the same product, one with the display action and
                // one with the click action.
                trackDataManager.insertTrackData(101,
                        "track_type_enhancement",
                        "Deep Link",
                        TrackDataManager.getInstance().generateProductTrackData("Deep Link", id,
                                null, null, null, null, 0,
                                "Deep Link",
                                TrackDataManager.ACTION.ACTION_DISPLAY),
                        TrackDataManager.getInstance().generateProductLogData(
                                id, null, null, null,
                                null, 0, "", TrackDataManager.ACTION.ACTION_DISPLAY));

                trackDataManager.insertTrackData(80,
                        "track_type_enhancement",
                        "Deep Link",
                        TrackDataManager.getInstance().generateProductTrackData("Deep Link", id,
                                null, null, null, null, 0,
                                "Deep Link",
                                TrackDataManager.ACTION.ACTION_CLICK),
                        TrackDataManager.getInstance().generateProductLogData(
                                id, null, null, null,
                                null, 0, "", TrackDataManager.ACTION.ACTION_CLICK));
            }
        }
        // Invite reward info arrives in onSuccess as TYPE_ZUES_GET_INVITE_REWARDS_INFO.
        getInviteRewards();
        AppUtil.checkNotificationStatus(this);
        //subscribe
        EventBus.getDefault().register(this);
        // Registers the navigation wrapper once; initNavi does nothing when one already exists.
        initNavi();

        //获取AppLink数据
        FacebookAppLink.INSTANCE.fetchAppLink(this);
        //获取是否可用google pay
        GooglePaymentUtils.Companion.getINSTANCE().fetchCanUseGooglePay(canUseGooglePay -> {
            // Stores whether Google Pay can be used under can_use_google_pay_key for other screens
            // to read.
            FileUtil.saveBoolean("can_use_google_pay_key", canUseGooglePay);
            return null;
        });
        FileUtil.loadBoolean(this, "IS_SHOW_DNA", false);
        FileUtil.loadInt(this, "pref_first_launch_versioncode", 0);
        // Time of the last reward-coupon request. If it was stored at 10:00 yesterday and it is
        // now 11:00 today, 25 h exceeds 86,400,000 ms (24 h), so the request fires and the stored
        // time is reset to now.
        long firstRequest = FileUtil.loadLong("is_first_request");
        long currentTime = System.currentTimeMillis();
        long segmentDuration = currentTime - firstRequest;
        if (segmentDuration > 24 * 60 * 60 * 1000L) {//大于24小时 请求一次接口
            //请求优惠券接口 弹窗
            RewardCouponService rewardRequest = new RewardCouponService(null);
            rewardRequest.get();
            //记录当前时间
            FileUtil.saveLong("is_first_request", System.currentTimeMillis());
        }
    }

    /**
     * Opens the screen named by a deep link. It ignores an intent with no DEEP_LINK_DATA, an empty
     * array, or a first element that is null, empty or "null". It logs every element, then
     * switches on element 0. Most cases store a pattern under deeplink_target before navigating.
     * The cases read later elements by index, so a short array throws inside the try and the link
     * is dropped with a stack trace.
     */
    private void deepLinkJumpActivity(Intent intent) {
        LogUtils.d("deepLinkJumpActivity");
        if (intent == null) {
            return;
        }
        String[] deepLinks = intent.getStringArrayExtra(DEEP_LINK_DATA);
        if (deepLinks == null || deepLinks.length == 0) {
            return;
        }
        String target = deepLinks[0];
        if (target == null || "null".equals(target) || TextUtils.isEmpty(target)) {
            return;
        }
        // Produces text such as "DeepLink to : deepLinks[0] --> product , deepLinks[1] --> 123".
        StringBuilder builder = new StringBuilder("DeepLink to : ");
        for (int i = 0; i < deepLinks.length; i++) {
            builder.append("deepLinks[");
            builder.append(i);
            builder.append("] --> ");
            builder.append(deepLinks[i]);
            if (i < deepLinks.length - 1) {
                builder.append(" , ");
            }
        }
        logger.i(builder.toString());
        try {
            // Element 0 picks the target kind; several kinds share a branch, such as "order" and
            // "preorder".
            switch (deepLinks[0]) {
                case "product": {
                    FileUtil.saveString("deeplink_target", "p/%s_p%s.html");
                    String productId = deepLinks[1];
                    String productUrl = deepLinks.length > 2 ? deepLinks[2] : "";
                    String defaultSkuId = intent.getStringExtra("defaultSkuId");
                    String defaultSkuValueId = intent.getStringExtra("defaultSkuValueId");
                    // If both SKU extras are set the SKU is "skuId_valueId", e.g. "12_34";
                    // otherwise it is the "sku" query parameter of the product URL in element 2,
                    // which is null when absent.
                    String sku = !TextUtils.isEmpty(defaultSkuId) && !TextUtils.isEmpty(defaultSkuValueId)
                            ? defaultSkuId + "_" + defaultSkuValueId
                            : Uri.parse(productUrl).getQueryParameter("sku");
                    // A non-empty numeric id opens the native product page and writes display and
                    // click tracking; otherwise the URL in element 2, if any, opens as a web page.
                    if (!TextUtils.isEmpty(productId) && AppUtil.isNumric(deepLinks[1])) {
                        NativeJumper.INSTANCE.jumpProductDetail(this, productId, sku);
                        TrackDataManager trackDataManager = TrackDataManager.getInstance();
                        trackDataManager.insertTrackData(101,
                                "track_type_enhancement",
                                "Deep Link",
                                TrackDataManager.getInstance().generateProductTrackData("Deep Link", productId,
                                        null, null, null, null, 0,
                                        "Deep Link",
                                        TrackDataManager.ACTION.ACTION_DISPLAY),
                                TrackDataManager.getInstance().generateProductLogData(
                                        productId, null, null, null,
                                        null, 0, "", TrackDataManager.ACTION.ACTION_DISPLAY));

                        trackDataManager.insertTrackData(80,
                                "track_type_enhancement",
                                "Deep Link",
                                TrackDataManager.getInstance().generateProductTrackData("Deep Link", productId,
                                        null, null, null, null, 0,
                                        "Deep Link",
                                        TrackDataManager.ACTION.ACTION_CLICK),
                                TrackDataManager.getInstance().generateProductLogData(
                                        productId, null, null, null,
                                        null, 0, "", TrackDataManager.ACTION.ACTION_CLICK));
                        break;
                    }
                    if (deepLinks.length > 2) {
                        String webUrl = deepLinks[2];
                        if (!TextUtils.isEmpty(webUrl)) {
                            gotoWeb(webUrl);
                        }
                    }
                    return;
                }
                case "sales":
                case "newFlash": {
                    // Missing flash id, parameter or fourth element default to empty strings.
                    String flashId = deepLinks.length > 1 ? deepLinks[1] : "";
                    String flashParam = deepLinks.length > 2 ? deepLinks[2] : "";
                    FlashJumpHelperKt.jumpToFlashHome(this, flashId, null,
                            deepLinks.length > 3 ? deepLinks[3] : "", flashParam);
                    break;
                }
                // Needs at least four elements: the category id is element 1, tag ids element 2
                // and title element 3, which falls back to the Products string when empty.
                case "category": {
                    FileUtil.saveString("deeplink_target", "c/%s_%s?top_category=%s");
                    mCategoryCid = deepLinks[1];
                    ProductListData data = new ProductListData();
                    data.mCId = mCategoryCid;
                    data.mTitle = TextUtils.isEmpty(deepLinks[3]) ? getString(R.string.Products) : deepLinks[3];
                    data.mFromType = "category_type";
                    if (!TextUtils.isEmpty(deepLinks[2])) {
                        data.mSelectedTagIds = deepLinks[2];
                    }
                    data.isNARROW = false;
                    ProductListActivity.Companion.openCategoryActivity(mCategoryCid, mContext,
                            TextUtils.isEmpty(deepLinks[3]) ? getString(R.string.Products) : deepLinks[3]);
                    break;
                }
                case "narrow":
                    FileUtil.saveString("deeplink_target", "c/%s_%s?top_category=%s");
                    if (deepLinks.length > 1) {
                        String categoryId = deepLinks[1];
                        ProductListActivity.Companion.openCategoryActivity(this, categoryId, null, "category_type");
                    }
                    break;
                case "checkin":
                    // When jumpLoginForResult returns false the check-in page opens at once;
                    // otherwise its result comes back in onActivityResult under the same request
                    // code 10001.
                    if (!AppUtil.jumpLoginForResult(this, "from-check-in", 10001)) {
                        Constants.SHOW_CHECK_IN_POINT = false;
                        CheckInActivity.startActivity(this);
                    }
                    break;
                // Re-launches RootActivity and selects the home tab, first closing a notification
                // screen when the extra asks for it.
                case "homepage":
                    if (intent.getBooleanExtra(EXTRA_SHOULD_FINISH_NOTIFICATION_ACTIVITY, false)) {
                        postFinishNotificationActivityEvent();
                    }
                    FileUtil.saveString("deeplink_target", "home/personal_flow");
                    mPreCategoryCid = deepLinks[1];
                    startActivity(new Intent(this, RootActivity.class));
                    selectHomePage();
                    break;
                case "search": {
                    String keyword = deepLinks[1];
                    if (TextUtils.isEmpty(keyword)) {
                        FileUtil.saveString("deeplink_target", "search");
                        startActivity(new Intent(this, SearchWordsActivity.class));
                        break;
                    }
                    // A non-empty keyword is searched directly; an empty one opens the search
                    // words screen instead.
                    doSearchABKeyGet(keyword);
                    break;
                }
                // For "preorder" the preorder id is element 2 when present and non-empty,
                // otherwise element 1, and the order id is "-1"; for "order" the roles are
                // swapped. The detail page opens only when jumpLoginForOrderDetail returns false.
                case "order":
                case "preorder": {
                    FileUtil.saveString("deeplink_target", "auto");
                    String orderId = deepLinks[1];
                    Order order = new Order();
                    String orderPath = "";
                    if ("preorder".equalsIgnoreCase(deepLinks[0])) {
                        orderPath = "/preorder";
                        String preorderId = deepLinks.length > 2 && !TextUtils.isEmpty(deepLinks[2])
                                ? deepLinks[2] : orderId;
                        order.order_id = "-1";
                        order.unique_preorder_id = preorderId;
                    } else {
                        order.order_id = orderId;
                        order.unique_preorder_id = "-1";
                    }
                    if (!AppUtil.jumpLoginForOrderDetail(this, deepLinks[1],
                            deepLinks.length > 2 ? deepLinks[2] : "-1", orderPath)) {
                        OrderDetailActivityV2.Companion.openActivity(this,
                                new OrderDetailActivityV2.OrderDetailParams(StringExtensionsKt.toSafeLong(orderId), 3));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                }
                case "shopping_cart":
                case "cart":
                    FileUtil.saveString("deeplink_target", "cart");
                    // With tabs the cart tab (3) is selected after re-launching the root; without
                    // tabs the drawer item with id 5 opens the cart screen.
                    if (mTabItems != null && mTabItems.size() > 0) {
                        if (intent.getBooleanExtra(EXTRA_SHOULD_FINISH_NOTIFICATION_ACTIVITY, false)) {
                            postFinishNotificationActivityEvent();
                        }
                        startActivity(new Intent(this, RootActivity.class));
                        mLitbTabLayout.getTabAt(3).select();
                        break;
                    }
                    switchSlideMenuItem(getFragmentIndex(5));
                    break;
                case "my_orders":
                case "mobile_order_list":
                case "orders":
                    FileUtil.saveString("deeplink_target", "orders");
                    switchSlideMenuItem(getFragmentIndex(6));
                    break;
                case "account":
                case "my_litb":
                    FileUtil.saveString("deeplink_target", "mylitb");
                    // Account links select tab 4.
                    switchToLitbMenuItem();
                    break;
                case "manage_address":
                case "addresses":
                    FileUtil.saveString("deeplink_target", "auto");
                    // When jumpLogin returns false the address book opens as a web page at https,
                    // the Jupiter host, the saved language and "/addresses".
                    if (!AppUtil.jumpLogin(this, "fromAddress")) {
                        Intent addressIntent = new Intent(this, CategoryWebViewActivity.class);
                        addressIntent.putExtra("title", getResources().getString(R.string.AddressBook));
                        String language = FileUtil.loadString("pref_language");
                        addressIntent.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                                + "/" + language + "/addresses");
                        startActivity(addressIntent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case "rewards":
                case "my_rewards":
                case "store_credit":
                case "reward":
                    // Only the "reward" kind with a non-empty id requests a reward; the id is kept
                    // in mGetRewardId so busevent_msg_get_rewards can request it again after
                    // login.
                    if ("reward".equalsIgnoreCase(deepLinks[0]) && !TextUtils.isEmpty(deepLinks[1])) {
                        mGetRewardId = deepLinks[1];
                        if (!AppUtil.jumpLogin(this, "fromGetRewards")) {
                            getReward(deepLinks[1]);
                        }
                    }
                    break;
                case "history":
                case "mobile_recent_views":
                case "recently-viewed": {
                    // History links select tab 4 if it exists.
                    TabLayout.Tab tab = mLitbTabLayout.getTabAt(4);
                    if (tab != null) {
                        tab.select();
                    }
                    break;
                }
                case "wish_list":
                case "favorites":
                    FileUtil.saveString("deeplink_target", "favorites");
                    startActivity(new Intent(this, MyFavoritesActivity.class));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "favorite_history":
                    startActivity(new Intent(this, FavHistoryModeTabActivity.class));
                    break;
                case "edm_product":
                    FileUtil.saveString("deeplink_target", "p/%s_p%s.html");
                    NativeJumper.INSTANCE.jumpProductDetail(this, deepLinks[1]);
                    break;
                case "wallet":
                    if (!AppUtil.jumpLogin(this, "fromWallet")) {
                        Intent walletIntent = new Intent(this, WalletActivity.class);
                        mContext.startActivity(walletIntent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case "newproduct": {
                    Intent newProductIntent = new Intent(mContext, NewProductsV2WaterfallActivity.class);
                    mContext.startActivity(newProductIntent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                }
                case "web":
                case "webUrl":
                    // Opens element 1 in the category web view with an empty title; nothing
                    // happens without it.
                    if (deepLinks.length > 1) {
                        FileUtil.saveString("deeplink_target", "auto");
                        LogUtils.d("gotoWeb: " + deepLinks[1]);
                        Intent webIntent = new Intent(this, CategoryWebViewActivity.class);
                        webIntent.putExtra("title", "");
                        webIntent.putExtra("url", deepLinks[1]);
                        startActivity(webIntent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case "appCaller":
                    if (deepLinks.length > 1) {
                        LogUtils.d("gotoWeb: " + deepLinks[1]);
                        Intent callerIntent = new Intent(this, WebViewCallerActivity.class);
                        callerIntent.putExtra("title", "");
                        callerIntent.putExtra("url", deepLinks[1]);
                        startActivity(callerIntent);
                    }
                    break;
                case "packagereview": {
                    // Needs product, order and package ids; the order and package ids are attached
                    // only when both are non-empty.
                    if (deepLinks.length < 4) {
                        return;
                    }
                    String productId = deepLinks[1];
                    String orderId = deepLinks[2];
                    String packageId = deepLinks[3];
                    UserReview review = new UserReview();
                    review.pid = productId;
                    Intent reviewIntent = new Intent(this, WriteReviewActivityV2.class);
                    reviewIntent.putExtra("user_review", review);
                    if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(packageId)) {
                        reviewIntent.putExtra("order_id", orderId);
                        reviewIntent.putExtra("package_id", packageId);
                    }
                    startActivity(reviewIntent);
                    break;
                }
                case "register":
                    FileUtil.saveString("deeplink_target", "auto");
                    // A logged-in user is sent to the account tab instead of registration.
                    if (AppUtil.isLogin(this)) {
                        switchToLitbMenuItem();
                        break;
                    }
                    AppUtil.jumpRegister(this);
                    break;
                case "review": {
                    FileUtil.saveString("deeplink_target", "reviews/detail/%s");
                    Intent reviewDetailIntent = new Intent(this, ReviewDetailAndWaterFallActivityV2.class);
                    reviewDetailIntent.putExtra("review_id", deepLinks[1]);
                    startActivity(reviewDetailIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                }
                case "reviews":
                    if (TextUtils.isEmpty(deepLinks[1])) {
                        if (!AppUtil.jumpLogin(this, "fromMyReviews")) {
                            Intent reviewsIntent = new Intent(this, ReviewsPostsActivityV2.class);
                            reviewsIntent.putExtra("type", "type_reviews");
                            mContext.startActivity(reviewsIntent);
                            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                        break;
                    }
                    if (!AppUtil.jumpLogin(this, "fromMyReviews")) {
                        Intent reviewsIntent = new Intent(this, ReviewsPostsActivityV2.class);
                        reviewsIntent.putExtra("type", "type_reviews");
                        mContext.startActivity(reviewsIntent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case "notification":
                case "notifications":
                    FileUtil.saveString("deeplink_target", "notifications");
                    switchSlideMenuItem(getFragmentIndex(4));
                    break;
                case "deals":
                case "flash-sales": {
                    FileUtil.saveString("deeplink_target", "flash-sales");
                    Intent dealsIntent = new Intent(mContext, DealsActivity.class);
                    // The category id is passed to the deals screen only when element 1 is
                    // non-empty.
                    if (!TextUtils.isEmpty(deepLinks[1])) {
                        dealsIntent.putExtra("cid", deepLinks[1]);
                    }
                    startActivity(dealsIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                }
                case "categories":
                    FileUtil.saveString("deeplink_target", "auto");
                    startActivity(new Intent(this, RootActivity.class));
                    if (mTabItems != null && mTabItems.size() > 0) {
                        // getFragmentIndex(3) is the drawer position of id 3, used here as the tab
                        // index.
                        mLitbTabLayout.getTabAt(getFragmentIndex(3)).select();
                    }
                    break;
                case "my_tickets":
                case "ticket_center":
                    FileUtil.saveString("deeplink_target", "auto");
                    switchSlideMenuItem(getFragmentIndex(15));
                    break;
                case "coupons":
                case "my_coupon":
                case "coupon_list":
                    FileUtil.saveString("deeplink_target", "auto");
                    // Coupons and points are opened through EventBus, so they reach onMessageEvent
                    // and pass its login check.
                    EventBus.getDefault().post(new BusEvent("busevent_jumpto_mycoupons"));
                    break;
                case "mypoints":
                    FileUtil.saveString("deeplink_target", "auto");
                    EventBus.getDefault().post(new BusEvent("busevent_jumpto_mypoints"));
                    break;
                case "my_reviews":
                case "manage_reviews":
                    FileUtil.saveString("deeplink_target", "auto");
                    if (!AppUtil.jumpLogin(this, "fromMyReviews")) {
                        Intent myReviewsIntent = new Intent(this, ReviewsPostsActivityV2.class);
                        myReviewsIntent.putExtra("type", "type_reviews");
                        startActivity(myReviewsIntent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case "my_account":
                    FileUtil.saveString("deeplink_target", "auto");
                    if (!AppUtil.jumpLogin(this, "fromMyAccount")) {
                        startActivity(new Intent(this, MyAccountActivity.class));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case "my_QA":
                case "manage_qas":
                    FileUtil.saveString("deeplink_target", "auto");
                    if (!AppUtil.jumpLogin(this, "fromMyQas")) {
                        Intent qaIntent = new Intent(this, QAWebViewActivity.class);
                        String language = FileUtil.loadString("pref_language");
                        qaIntent.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                                + "/" + language + "/my_qa");
                        startActivity(qaIntent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case "email_subscriptions":
                    FileUtil.saveString("deeplink_target", "auto");
                    if (!AppUtil.jumpLogin(this, "fromemailsubscription")) {
                        Intent emailIntent = new Intent(this, WebViewCookiesBaseActivity.class);
                        String language = FileUtil.loadString("pref_language");
                        emailIntent.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                                + "/" + language + "/settings/email_preference");
                        emailIntent.putExtra("title", getString(R.string.email_subscriptions));
                        startActivity(emailIntent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case "address":
                    FileUtil.saveString("deeplink_target", "auto");
                    if (!AppUtil.jumpLogin((Activity) mContext, "fromAddress")) {
                        AddressListActivity.Companion.openActivity(mContext, AddressSource.MINE);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case "product_reviews": {
                    FileUtil.saveString("deeplink_target", "reviews/%s_%s");
                    Intent productReviewsIntent = new Intent(this, BabyReviewActivityV2.class);
                    UserReview review = new UserReview();
                    review.pid = deepLinks[1];
                    // The product id must be non-empty and numeric; otherwise the method returns
                    // without opening anything.
                    if (!TextUtils.isEmpty(review.pid) && AppUtil.isNumric(review.pid)) {
                        productReviewsIntent.putExtra("user_review", review);
                        startActivity(productReviewsIntent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    }
                    return;
                }
                case "user_review": {
                    FileUtil.saveString("deeplink_target", "auto");
                    String customerId = deepLinks[1];
                    if (!TextUtils.isEmpty(customerId) && AppUtil.isNumric(customerId)) {
                        Intent customerIntent = new Intent(this, CustomerReviewActivityV2.class);
                        // isNumric must pass first; a numeric value beyond int range would make
                        // parseInt throw, which the surrounding catch swallows.
                        customerIntent.putExtra("customer_id", Integer.parseInt(customerId));
                        customerIntent.putExtra("user_name", "");
                        startActivity(customerIntent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    }
                    return;
                }
                case "ticket_detail":
                    if (deepLinks.length > 1) {
                        if (TextUtils.isEmpty(deepLinks[1])) {
                            return;
                        }
                        // When jumpLoginForTicketDetail returns false the ticket detail page opens
                        // for element 1; an empty id returns early.
                        if (!AppUtil.jumpLoginForTicketDetail(this, deepLinks[1])) {
                            Intent ticketIntent = new Intent(this, TicketsWebViewActivity.class);
                            String language = FileUtil.loadString("pref_language");
                            ticketIntent.putExtra("url", MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                                    + "/" + language + "/ticket/detail/" + deepLinks[1]);
                            ticketIntent.putExtra("title", getString(R.string.MyTickets));
                            startActivity(ticketIntent);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }
                    break;
                case "ticket":
                    if (!AppUtil.jumpLogin((Activity) mContext, "fromTickets")) {
                        Intent ticketsIntent = new Intent(mContext, TicketsWebViewActivity.class);
                        String language = FileUtil.loadString("pref_language");
                        ticketsIntent.putExtra("url", MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                                + "/" + language + "/ticket/list");
                        ticketsIntent.putExtra("title", mContext.getString(R.string.MyTickets));
                        mContext.startActivity(ticketsIntent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case "settings":
                    FileUtil.saveString("deeplink_target", "settings");
                    switchSlideMenuItem(getFragmentIndex(9));
                    break;
                case "signin":
                case "signup":
                    // Starts login only for a user who is not logged in; signup links take the
                    // same path.
                    if (!AppUtil.isLogin(this)) {
                        LoginHelper.INSTANCE.login(this);
                    }
                    break;
                case "productcollection": {
                    FileUtil.saveString("deeplink_target", "productcollection/%s");
                    String collectionId = deepLinks[1];
                    // A third element equal to "push", ignoring case, is passed on to
                    // DeepLinkProductListActivity as well.
                    if (deepLinks.length > 2 && !AppUtil.isEmptyString(deepLinks[2])
                            && TextUtils.equals("push", deepLinks[2].toLowerCase())) {
                        DeepLinkProductListActivity.start(this, collectionId, deepLinks[2],
                                intent.getStringExtra(EXTRA_DATA_TITLE));
                        break;
                    }
                    DeepLinkProductListActivity.start(this, collectionId, intent.getStringExtra(EXTRA_DATA_TITLE));
                    break;
                }
                default:
                    // Unknown kinds open element 2 as a web page when it is present and non-empty;
                    // gotoWeb skips home page URLs.
                    if (deepLinks.length > 2) {
                        String webUrl = deepLinks[2];
                        if (!TextUtils.isEmpty(webUrl)) {
                            FileUtil.saveString("deeplink_target", "auto");
                            gotoWeb(webUrl);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blank or whitespace-only keywords are ignored; others go into search history and open the
     * product list for that word.
     */
    private void doSearchABKeyGet(String abKey) {
        if (TextUtils.isEmpty(abKey) || abKey.trim().length() == 0) {
            return;
        }
        mSearchManager.addHistory(abKey);
        mSearchWord = abKey;
        doSearch();
    }

    private void doSearch() {
        ProductListActivity.Companion.openActivity(mSearchWord, this);
    }

    /**
     * Looks only at the first main carousel item, taking its GIF URL when set and otherwise its
     * image URL.
     */
    private void refreshBannerHeaderData(Advertisement advertisement) {

        if (null != advertisement) {
            ArrayList<Advertisement.AdvertisementItem> adItemList = advertisement.main_carouselList;
            if (adItemList != null && adItemList.size() > 0) {
                Advertisement.AdvertisementItem advertisementItem = adItemList.get(0);
                if (null != advertisementItem) {

                    if (!BabyTextUtil.isEmptyOrEqualsNull(advertisementItem.ad_gif_url)) {
                        Log.d("SplashActivity",
                                "RootActivity refreshBannerHeaderData gif enter url = " + advertisementItem.ad_gif_url);
                        EzGlideApp.with(this)
                                .load(advertisementItem.ad_gif_url)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                    } else if (!BabyTextUtil.isEmptyOrEqualsNull(advertisementItem.ad_img_url)) {
                        Log.d("SplashActivity",
                                "RootActivity refreshBannerHeaderData bitmap enter url = " + advertisementItem.ad_img_url);
                        mImageLoader.loadImage(advertisementItem.ad_img_url, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                            }
                        });
                    }
                }
            }
        }

    }

    /**
     * Get advertise data list
     */
    private void getAdvertiseDataList() {
        // Ad position request cached for 4 hours; its answer is handled in onSuccess.
        AdvertisementRequest advertisementRequest = new AdvertisementRequest(this);
        advertisementRequest.setHoursCache(4);
        advertisementRequest.setPositionId("120102");
        advertisementRequest.get();
    }

    /**
     * Get Invite rewards
     */
    private void getInviteRewards() {
        GetInviteRewardsInfoRequest inviteRewardsInfoRequest = new GetInviteRewardsInfoRequest(this);
        inviteRewardsInfoRequest.get();
    }

    /**
     * The answer arrives as TYPE_GET_REWARD in onSuccess or onFailure, each opening
     * RewardResultActivity.
     */
    private void getReward(String id) {
        RewardGetRequest request = new RewardGetRequest(this);
        request.get(id);
    }


    /**
     * Undoes onCreate: clears the static instance and the startRoot flag, cancels this screen's
     * requests, drops the crash handler, unregisters the receiver, EventBus and navi wrapper, and
     * empties both lists.
     */
    @Override
    public void onDestroy() {
        mInstance = null;
        BoxApplication.getInstance().startRoot = false;
        FileUtil.saveInt("pref_first_launch_versioncode", AppUtil.getAppVersionCode());//标记版本号;
        HttpManager.getInstance().cancelAll(this);
        CrashMonitor.getSingleInstance().setCrashHandler(null);
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        mDrawerItems.clear();
        mTabItems.clear();
        BoxApplication.mFeatureAbRequestComplete = false;
        EventBus.getDefault().unregister(this);
        if (mNaviWrapper != null) {
            mNaviWrapper.unregister();
        }
        super.onDestroy();
    }

    /**
     * On a crash the local favorites and recent records are saved; any error while saving is only
     * printed. Returns true.
     */
    @Override
    public boolean handleException(Throwable e) {
        try {
            LocalFavorites localFavorites = LocalFavorites.getInstance();
            localFavorites.save();
            LatestRecord.getInstance().save();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return true;
    }

    /**
     * A currency change posts the home and community refresh events.
     */
    @Override
    public void onCurrencyChanged() {
        refreshHome();
        refreshCommunity();
    }

    /**
     * Saves favorites and recent records each time the screen stops, marks the app as not in the
     * foreground and stops the tracking worker.
     */
    @Override
    public void onStop() {
        super.onStop();
        LocalFavorites localFavorites = LocalFavorites.getInstance();
        localFavorites.save();
        LatestRecord.getInstance().save();

        mAppForegroundRunning = false;

        GoogleTrackWorker.getInstance().stop();
    }

    /**
     * Checks check-in status, marks the app as in the foreground, starts the tracking worker if it
     * is not running, and shows the community red dot from the flag stored under the device's
     * unique id.
     */
    @Override
    public void onStart() {
        super.onStart();
        requestCheckInStatus();

        mAppForegroundRunning = true;

        if (!GoogleTrackWorker.mRunning) {
            GoogleTrackWorker.getInstance().startWork();
        }
        String uniqueId = AppUtil.getUniqueId(this);
        // Defaults to true, so the dot shows until the community tab is opened and writes false.
        boolean isNewPost = FileUtil.loadBoolean(uniqueId, true);
        setCommunityStatus(isNewPost);
    }

    /**
     * Clears only the stored new-message flag.
     */
    public void noticeMsgRead() {
        FileUtil.saveBoolean("pref_have_new_msg", false);

    }

    private void refreshHome() {
        BusEvent busEvent = new BusEvent("busevent_refresh_home");
        EventBus.getDefault().post(busEvent);
    }

    /**
     * Replaces an added CommunityTabFragment with a new one; the new instance is not added yet, so
     * the next onTabSelected adds it.
     */
    private void refreshCommunityTab() {
        if (mTabItems != null && mTabItems.size() > 0) {
            Fragment tabFragment = mTabItems.get(2).getFragment();
            FragmentManager fm = getSupportFragmentManager();
            if (tabFragment.isAdded()) {
                if (tabFragment instanceof CommunityTabFragment) {
                    fm.beginTransaction().remove(tabFragment).commitAllowingStateLoss();
                    mTabItems.get(2).setFragment(new CommunityTabFragment());
                }
            }
        }
    }

    private void refreshCommunity() {
        BusEvent busEvent = new BusEvent("bus_refresh_community");
        EventBus.getDefault().post(busEvent);
    }

    private void refreshMinePage() {
        BusEvent busEvent = new BusEvent("bus_refresh_mine_page_on_language_change");
        EventBus.getDefault().post(busEvent);
    }

    /**
     * On each resume: refresh the message status, listen for layout changes, dismiss the coupon
     * dialog after login, maybe show the new-coupon popup, and resync the selected tab with
     * CustomTabManager.
     */
    @Override
    public void onResume() {
        super.onResume();
        RequestUtil.getMsgStatus(this);
        mActivityRootView.addOnLayoutChangeListener(this);
        if (mRegisterForCouponDialog != null) {
            if (AppUtil.isLogin(this)) {
                mRegisterForCouponDialog.dismiss();
            }
        }
        if (mWindowFocused && AppUtil.isLogin(this)) {
            boolean needShowPopupTipsDialog = FileUtil.loadBoolean(
                    "popup_you_have_new_coupon", false);
            if (mCanShowTips && needShowPopupTipsDialog) {

                // The flag is cleared before the popup is shown so it appears only once.
                FileUtil.saveBoolean("popup_you_have_new_coupon", false);
                showPopupTips(null);
            }
        }
        // If CustomTabManager holds a different selected index, that tab is selected, which runs
        // onTabSelected.
        int selectedTabIndex = CustomTabManager.INSTANCE.getSelectedTabIndex();
        if (mLitbTabLayout.getSelectedTabPosition() != selectedTabIndex) {
            mLitbTabLayout.getTabAt(selectedTabIndex).select();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus counts only while logged in; the popup flag is cleared before showing, as in
        // onResume.
        if (hasFocus && AppUtil.isLogin(this)) {
            mWindowFocused = true;
            if (mCanShowTips && FileUtil.loadBoolean("popup_you_have_new_coupon", false)) {
                FileUtil.saveBoolean("popup_you_have_new_coupon", false);
                showPopupTips(null);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before the super call so the index is in the saved state.
        outState.putInt(KEY_SAVE_CURRENT_PAGE_INDEX, mCurrentPage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK results act: code 555 opens ChooseYourCollectionActivity, and code
            // 10001, from the check-in deep link login, hides the check-in point and opens the
            // check-in web page.
            if (requestCode == 555) {
                startActivity(new Intent(this, ChooseYourCollectionActivity.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (requestCode == 10001) {
                Constants.SHOW_CHECK_IN_POINT = false;
                EventBus.getDefault().post(new BusEvent("HIDE_CHECKIN_POINT"));
                Intent checkInIntent = new Intent(this, WebViewCookiesBaseActivity.class);
                checkInIntent.putExtra("url", MatchInterfaceFactory.getMatchInterface().getOldJupiterHost() + "/"
                        + FileUtil.loadString("pref_language") + "/app/checkin_new");
                startActivity(checkInIntent);
            }
        }
    }

    /**
     * Back on any non-home tab returns to home. On home, tagged "0", the first press only shows a
     * toast; a second press within 2000 ms exits. Presses at 0 ms and 1500 ms exit, while presses
     * at 0 ms and 2500 ms show the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment fragment = mTabItems.get(mCurrentPage).getFragment();
            // With no fragment for the page, the key is consumed and nothing else happens.
            if (fragment == null) {
                return true;
            }
            String tag = fragment.getTag();
            if (String.valueOf(0).equals(tag)) {
                if (System.currentTimeMillis() - existTime > 2000) {
                    Toast.makeText(this, R.string.click_again_to_exit, Toast.LENGTH_SHORT).show();
                    existTime = System.currentTimeMillis();
                    return true;
                } else {
                    onHomePressed();
                    finish();
                    BoxApplication.getInstance().startRoot = false;
                    mInstance = null;
                    System.gc();
                }
                return true;
            }
            selectHomePage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 上次按下返回键的时间
    private long existTime = 0;

    /**
     * 获取签到状态
     */
    private void requestCheckInStatus() {
        // The static flag is set before the request, so later onStart calls skip it while the flag
        // stays true.
        if (!Constants.REQUEST_CHECK_IN_STATUS) {
            Constants.REQUEST_CHECK_IN_STATUS = true;
            CheckInStatusRequest checkInStatusRequest = new CheckInStatusRequest(this);
            checkInStatusRequest.get();
        }
    }

    /**
     * Linear search returning the position of the first drawer item with the id, or -1 when none
     * matches.
     */
    public int getFragmentIndex(int fragmentId) {
        int index = -1;
        for (int i = 0; i < mDrawerItems.size(); i++) {
            DrawerItem item = (DrawerItem) mDrawerItems.get(i);
            if (fragmentId == item.getId()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Returns the fragment of the first drawer item, or null when the list is empty.
     */
    public Fragment getHomeFragment() {
        Fragment homeFragment = null;
        try {
            DrawerItem item = (DrawerItem) mDrawerItems.get(0);
            homeFragment = item.getFragment();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return homeFragment;
    }

    /**
     * Acts on the drawer item at a position; out-of-range positions, including -1, do nothing. Ids
     * 14, 15 and 0 are handled first; other ids either start the activity chosen in the switch
     * with a slide animation or run their own action.
     */
    public void switchSlideMenuItem(int position) {
        if (position < 0 || position >= mDrawerItems.size()) {
            return;
        }
        DrawerItem item = (DrawerItem) mDrawerItems.get(position);
        int id = item.getId();
        Intent intent = null;
        if (id == 14) {
            shareProduct();
            return;
        } else if (id == 15) {
            goToMyTickets();
            return;
        } else if (id == 0) {
            switchBetweenShopingAndCommunity(getFragmentIndex(0));
            return;
        }

        switch (id) {
            case 0:
                selectHomePage();
                break;
            case 3:
                intent = new Intent(this, CategoriesMainActivity.class);
                break;
            case 1:
                intent = new Intent(this, DealsActivity.class);
                break;
            case 4:
                intent = new Intent(this, NotificationActivity.class);
                break;
            case 5:
                new Intent(this, CartActivityV2.class);
                intent = new Intent(this, CartActivityV2.class);
                break;
            case 6:
                // The order list opens only when jumpLogin returns false.
                if (!AppUtil.jumpLogin(this, "fromOrders")) {
                    OrderListActivityV2.Companion.openActivity(this,
                            new OrderListActivityV2.Companion.MyOrderParams(0, ""));
                }
                break;
            case 7:
                switchToLitbMenuItem();
                break;
            case 9:
                intent = new Intent(this, SettingsActivity.class);
                break;
            case 16:
                intent = new Intent(this, CountrySelectActivity.class);
                break;
            case 17:
                intent = new Intent(this, LanguageSelectFeatureBActivity.class);
                intent.putExtra("intent_data_fromdraweritem", true);
                break;
            case 18:
                intent = new Intent(this, CurrencySelectFeatureBActivity.class);
                break;
            case 19:
                EventBus.getDefault().post(new BusEvent("busevent_jumpto_faq"));
                break;
            case 21:
                OpenAppUtils.startNewActivity(this, "com.zalleren.android");
                break;
            default:
                break;
        }
        if (null != intent) {
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * Puts the fragment of a drawer item in the content frame. Nothing changes when the current
     * fragment's tag equals the item id as a string; a non-home current fragment is removed, while
     * home is only hidden. The target is then shown, or added with its id as tag. A fragment must
     * already be in the frame, since its tag is read.
     */
    public void switchBetweenShopingAndCommunity(int position) {
        if (position < 0 || position >= mDrawerItems.size()) {
            return;
        }
        DrawerItem item = (DrawerItem) mDrawerItems.get(position);
        int id = item.getId();
        Fragment homePageFrg = getHomeFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment currentFragment = fm.findFragmentById(R.id.activity_root_content);
        String currentTag = currentFragment.getTag();
        if (currentTag.equals(Integer.toString(id))) {
            return;
        } else if (homePageFrg != null && !currentTag.equals(homePageFrg.getTag())) {
            ft.remove(currentFragment);
        } else {
            ft.hide(homePageFrg);

        }
        Fragment fragment = item.getFragment();
        if (fragment.isAdded()) {
            ft.show(fragment).commitAllowingStateLoss();
        } else {
            ft.add(R.id.activity_root_content, fragment, Integer.toString(id));
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Selects tab 4; a missing tab's exception is caught and printed.
     */
    public void switchToLitbMenuItem() {
        try {
            mLitbTabLayout.getTabAt(4).select();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Selects a tab only when the position is below the tab count.
     */
    public void switchBottomItem(int position) {
        if (mTabItems != null && mTabItems.size() > position) {
            mLitbTabLayout.getTabAt(position).select();
        }
    }

    /**
     * Hides the tab bar while the keyboard is open on page 2. With keyHeight 400, a bottom
     * dropping from 2000 to 1200 (800 > 400) removes the bottom margin and hides the tabs; rising
     * back by more than 400 restores both. Layouts reporting a zero bottom are ignored.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            if (mCurrentPage == 2 && mTabItems != null && mTabItems.size() > 0) {
                setFrgContentMarginBottom(0);
                mLitbTabLayout.setVisibility(View.GONE);
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            if (mCurrentPage == 2 && mTabItems != null && mTabItems.size() > 0) {
                setFrgContentMarginBottomTabHeight();
                mLitbTabLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the content frame's bottom margin, in pixels, when the frame exists.
     */
    public void setFrgContentMarginBottom(int margin) {
        View frgContent = findViewById(R.id.activity_root_content);
        if (frgContent != null) {
            RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) frgContent.getLayoutParams());
            params.bottomMargin = margin;
            frgContent.setLayoutParams(params);
        }
    }

    public void setFrgContentMarginBottomTabHeight() {
        View frgContent = findViewById(R.id.activity_root_content);
        // Restores the bottom margin to the dip_size_140px dimension so content clears the tab
        // bar.
        int margin = (int) (getResources().getDimension(R.dimen.dip_size_140px));
        if (frgContent != null) {
            RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) frgContent.getLayoutParams());
            params.bottomMargin = margin;
            frgContent.setLayoutParams(params);
        }
    }

    /**
     * The root screen has no title bar of its own (each tab shows its own), so it hands no action
     * bar wrapper to the fragments that ask; they check for null.
     */
    public LightNavActionBarWrapper getLightNavActionBar() {
        return null;
    }

    /** Shows or hides the bottom tab menu (the deals fragments hide it while they are hidden). */
    public void isShowTableMenuView(boolean show) {
        mLitbTabLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Colours the strip under the transparent status bar, as the tab shown asks (a color resource). */
    public void setmRootMockStatusBarBg(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Top margin is the status bar height plus the title bar height, since the status bar is
     * transparent.
     */
    public void setFrgContentMarginTopTitleBarHeight() {
        View frgContent = findViewById(R.id.activity_root_content);
        int margin = (int) (getResources().getDimension(R.dimen.title_bar_height));
        if (frgContent != null) {
            RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) frgContent.getLayoutParams());
            params.topMargin = statusBarHeight + margin;
            frgContent.setLayoutParams(params);
        }
    }

    /**
     * Same as above with a caller-given margin in pixels added to the status bar height.
     */
    public void setFrgContentMarginTopTitleBarHeight(int margin) {
        View frgContent = findViewById(R.id.activity_root_content);
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) frgContent.getLayoutParams());
        params.topMargin = statusBarHeight + margin;
        frgContent.setLayoutParams(params);
    }

    /**
     * Runs after onCreate, so tabs and views exist. A "Notification" extra opens the cart drawer
     * item and stops; otherwise deep link data is handled, and a GO_NOTIFICATION FROM_TYPE opens
     * drawer position 3.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("Notification", false)) {
            switchSlideMenuItem(getFragmentIndex(5));
            return;
        }
        Intent intent = getIntent();
        String[] deepLinkData = intent.getStringArrayExtra(DEEP_LINK_DATA);
        if (deepLinkData != null && deepLinkData.length > 0) {
            deepLinkJumpActivity(intent);
        }
        if (getIntent() != null) {
            if (GO_NOTIFICATION.equals(getIntent().getStringExtra(FROM_TYPE))) {
                switchSlideMenuItem(3);
            }
        }
    }

    /**
     * Subscriber with EventBus's default thread mode; handles navigation and request events by
     * their content string. Null events and empty names are ignored.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (null == event) {
            return;
        }
        String name = event.getEventContent();
        Object data = event.getData();

        if (TextUtils.isEmpty(name)) {
            return;
        }
        switch (name) {
            case "busevent_jumpto_mycoupons":
                if (!AppUtil.jumpLogin(this, "fromMyCoupons")) {
                    Intent mycouponsIntent = new Intent(this, CategoryWebViewActivity.class);
                    mycouponsIntent.putExtra("title", this.getResources().getString(R.string.my_conpons));
                    String language = FileUtil.loadString("pref_language");
                    mycouponsIntent.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/coupons/1");
                    startActivity(mycouponsIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;

            case "busevent_jumpto_faq":
                Intent faqIntent = new Intent(this, CategoryWebViewActivity.class);
                faqIntent.putExtra("title", getResources().getString(R.string.my_litb_faq));
                String language = FileUtil.loadString("pref_language");
                String url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost();
                // English FAQ pages have no language segment; "de" gives https, the Jupiter host
                // and "/de/knowledge-base/".
                if (language.equalsIgnoreCase("en")) {
                    url += "/knowledge-base/";
                } else {
                    url += "/" + language + "/knowledge-base/";
                }
                faqIntent.putExtra("url", url);
                startActivity(faqIntent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case "BUSEVENT_BACK_HOME":
                switchBottomItem(0);
                break;
            case "busevent_jumpto_mypoints":
                if (!AppUtil.jumpLogin(this, "fromMyPoints")) {
                    Intent intent = new Intent(mContext, MyPointsActivity.class);
                    startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;

            case "busevent_jumpto_deeplink":
                if (data != null) {
                    if (data instanceof Intent) {
                        deepLinkJumpActivity((Intent) data);
                        // After the deep link runs, the stored affb_deeplink value is cleared.
                        FileUtil.saveString("affb_deeplink", null);
                    }
                }
                break;
            case "busevent_request_vela_online_category_menu":
                String catId = "";
                if (data instanceof String) {
                    catId = (String) data;
                }
                // A non-string payload leaves the category id empty.
                this.requestVelaOnlineCategoryMenu(catId);
                break;
            case "busevent_request_vela_secondthree_floors":
                String groupIdsInfo = "";
                if (data instanceof String) {
                    groupIdsInfo = (String) data;
                }
                this.requestVelaSecondThreeFloor(groupIdsInfo);
                break;
            case "busevent_msg_get_invite_rewards":
                getInviteRewards();
                break;

            case "busevent_msg_get_rewards":
                getReward(mGetRewardId);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, RootActivity.this);
    }

    /**
     * Shows the loading view; onSuccess or onFailure for the same type hides it.
     */
    public void requestVelaOnlineCategoryMenu(String catId) {
        mLoadingView.showLoading();
        VelaSecondCategoryGet categoryRequest = new VelaSecondCategoryGet(this);
        categoryRequest.get(catId);
    }

    public void requestVelaSecondThreeFloor(String groupIdsInfo) {
        mLoadingView.showLoading();
        // Expects two group ids joined by "_&_": "12_&_34" gives "12" and "34".
        String[] groupIds = groupIdsInfo.split("_&_");
        CategoryTemplateOneFiveSevenZeusRequest request = new CategoryTemplateOneFiveSevenZeusRequest(this);
        request.get(groupIds[0], groupIds[1]);

    }

    /**
     * Handles every request answer by its RequestType.
     */
    @Override
    public void onSuccess(RequestType type, Object object) {
        getSupportFragmentManager();
        switch (type) {
            case TYPE_GET_REWARD:
                if (object instanceof Integer) {
                    // Opens the reward result with the flag rewardType == 4 and the type itself.
                    int rewardType = (int) object;
                    RewardResultActivity.start(this, rewardType == 4, rewardType);
                }
                break;
            case TYPE_SHOPPINGCART_GET:
                if (object instanceof ShoppingCartListBean) {
                    ShoppingCartListBean bean = (ShoppingCartListBean) object;
                    // The count is stored globally, then broadcast locally so mReceiver updates
                    // the badge through setTabCartNum.
                    Constants.CART_COUNT = bean.total_results + "";
                    Intent intent = new Intent();
                    intent.setAction(ACTION_REFRESH_CART_DATA);
                    intent.addCategory(android.content.Intent.CATEGORY_DEFAULT);
                    intent.putExtra(ACTION_REFRESH_CART_DATA, "" + Constants.CART_COUNT);
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                }
                break;
            case TYPE_AD_DETAIL_GET:
                refreshBannerHeaderData((Advertisement) object);
                break;
            case TYPE_ZEUS_CARTSTORE_GET:
                if (object instanceof PartialCheckoutShoppingCartListBean) {
                    PartialCheckoutShoppingCartListBean bean = (PartialCheckoutShoppingCartListBean) object;
                    Constants.CART_COUNT = bean.total_results + "";
                    Intent intent = new Intent();
                    intent.setAction(ACTION_REFRESH_CART_DATA);
                    intent.addCategory(android.content.Intent.CATEGORY_DEFAULT);
                    intent.putExtra(ACTION_REFRESH_CART_DATA, "" + Constants.CART_COUNT);
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                }
                break;
            case TYPE_MSGCENTER_STATUS_GET:
                // Saves the new-message and new-flash-sale flags returned by the message center.
                DialogMessage msg = (DialogMessage) object;
                boolean isHaveNewFDSE = msg.isHaveNewFlashSale;
                setTabDealsNew(isHaveNewFDSE);
                FileUtil.saveBoolean("pref_have_new_msg", msg.isHaveNewMsgs);
                FileUtil.saveBoolean("pref_have_new_flash_sale",
                        msg.isHaveNewFlashSale);
                break;
            case TYPE_USER_REGISTER_FOR_COUPON:
                GetRegisterForCouponResult registerForCouponResult = (GetRegisterForCouponResult) object;
                showRegisterForCouponDialog(registerForCouponResult);
                break;

            case TYPE_ZUES_GET_INVITE_REWARDS_INFO:
                // Drawer item 14 gets the left currency symbol for the saved currency followed by
                // the two reward amounts, and the text is kept in mInviteFriendsRewards.
                InviteRewardsResult result = (InviteRewardsResult) object;
                if (object != null) {
                    for (Object slideItem : mSlideItems) {
                        DrawerItem item = (DrawerItem) slideItem;
                        if (item.getId() == 14) {
                            String symbolLeft = AppConfigUtil.getInstance().getSymbolLeft(FileUtil.loadString(
                                    "pref_currency"));
                            mInviteFriendsRewards = new StringBuilder().append(
                                    symbolLeft).append(result.mOldCustomerRewardsAmountByRegister + result.mOldCustomerRewardsAmountByFirstOrder).toString();
                            item.setInviteRewards(mInviteFriendsRewards);
                            break;
                        }
                    }
                }
                break;
            case TYPE_CHECK_IN_STATUS:
                CheckInStatus checkInStatus = (CheckInStatus) object;
                if (checkInStatus != null) {
                    // When check-in is possible the global button flag is set and
                    // busevent_msg_can_check_in is posted.
                    if (checkInStatus.canCheckIn) {
                        Constants.SHOW_CHECK_IN_BUTTON = true;
                        mSlideItems.clear();
                        if (!TextUtils.isEmpty(mInviteFriendsRewards)) {
                            for (Object slideItem : mSlideItems) {
                                DrawerItem item = (DrawerItem) slideItem;
                                if (item.getId() == 14) {
                                    item.setInviteRewards(mInviteFriendsRewards);
                                    break;
                                }
                            }
                        }
                        BusEvent busEvent = new BusEvent("busevent_msg_can_check_in");
                        EventBus.getDefault().post(busEvent);
                    }
                }
                break;
            case TYPE_CATEGORY_SECON_THREE_FLOOR_TEMPLATE:
            case TYPE_VELA_ONLINE_CATEGORY_MENU_GET:
                // Both category request types share this path: a menu with categories opens
                // CategoriesMainActivity; otherwise onFailure opens the product list for the
                // response cid, or DEFAULT_CATEGORY_ID_LITB when the cid is empty.
                mLoadingView.hide();
                String cid = "";
                if (object instanceof VelaOnlineCategoryMenu) {
                    final VelaOnlineCategoryMenu categoryMenu = (VelaOnlineCategoryMenu) object;
                    cid = categoryMenu.cid;
                    if (categoryMenu.categoryList.size() > 0) {
                        Intent intent = new Intent(mContext, CategoriesMainActivity.class);
                        intent.putExtra("intent_cid", categoryMenu.cid);
                        intent.putExtra("category_menu", categoryMenu);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        return;
                    }
                }
                onFailure(type, AppUtil.isEmptyString(cid) ? DEFAULT_CATEGORY_ID_LITB : cid);
                break;
        }
    }

    /**
     * Main-thread subscriber for community floor clicks; it selects tab 2 and, after
     * NAVDRAWER_LAUNCH_DELAY, marks the clicked item in the community fragment. Every BusEvent
     * reaches both subscribers, so each filters by content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityFloorItemClick(BusEvent busEvent) {
        if (busEvent.getEventContent()
                .equals("bus_event_home_community_click")) {
            CommunityExploreData.OrderProductDto product = (CommunityExploreData.OrderProductDto) busEvent.getData();
            mLitbTabLayout.getTabAt(2).select();
            if (mTabItems != null && mTabItems.size() > 0) {
                Fragment tabFragment = mTabItems.get(2).getFragment();
                if (tabFragment instanceof CommunityTabFragment) {
                    mHandler.postDelayed(
                            () -> ((CommunityTabFragment) tabFragment).setExploreItemSelect(product),
                            NAVDRAWER_LAUNCH_DELAY);

                }
            }
        }
    }

    /**
     * A failed reward still opens RewardResultActivity with false and 0; a failed category request
     * hides the loader and opens the product list when the error carries a category id string.
     */
    @Override
    public void onFailure(RequestType type, Object errorMsg) {
        switch (type) {
            case TYPE_GET_REWARD:
                RewardResultActivity.start(this, false, 0);
                break;
            case TYPE_CATEGORY_SECON_THREE_FLOOR_TEMPLATE:
            case TYPE_VELA_ONLINE_CATEGORY_MENU_GET:
                mLoadingView.hide();
                if (errorMsg instanceof String) {
                    String catId = (String) errorMsg;
                    ProductListActivity.Companion.openCategoryActivity(catId, this, null);
                }
                break;
        }

    }

    /**
     * Returns the tab layout, or null before onCreate has found it.
     */
    public View getTabLayout() {
        if (mLitbTabLayout != null) {
            return mLitbTabLayout;
        }
        return null;
    }

    private void initNavi() {
        if (mNaviWrapper == null) {
            mNaviWrapper = new RootNaviWrapper(this).register();
        }
    }

    private boolean isHomePageUrl(String url) {
        String oldHost = MatchInterfaceFactory.getMatchInterface().getOldJupiterHost();
        String oldUrl = "https://" + oldHost + "/en";
        String host = MatchInterfaceFactory.getMatchInterface().getJupiterHost();
        String newUrl = "https://" + host + "/en";
        return oldUrl.contains(url) || newUrl.contains(url);
    }

    /**
     * Opens the URL in the category web view unless isHomePageUrl says it is the home page.
     */
    private void gotoWeb(String webUrl) {
        if (!isHomePageUrl(webUrl)) {
            Intent dealIntent = new Intent(this, CategoryWebViewActivity.class);
            LogUtils.d("gotoWeb: " + webUrl);
            dealIntent.putExtra("title", "");
            dealIntent.putExtra("url", webUrl);
            startActivity(dealIntent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void setPushLanguageTag(String languageCode) {
        String regId = FileUtil.loadString("registration_id");
        if (TextUtils.isEmpty(regId)) {
            logger.d("setPushLanguageTag failed: device not register");
        }
    }

    /**
     * Falls back to "en" when no language is saved.
     */
    private void updateChannelIdField() {
        String language = FileUtil.loadString(this, "pref_language");
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        setPushLanguageTag(language);
    }

    /**
     * CustomTabManager always gets the count; the tab 3 badge is updated only with more than one
     * tab. "0" or empty hides it, "5" shows 5, and "120" shows "99+".
     */
    private void setTabCartNum(String num) {
        CustomTabManager.INSTANCE.updateCartCount(num);
        if (mTabItems == null || mTabItems.size() <= 1) {
            return;
        }
        int count = TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
        TabLayout.Tab tab = mLitbTabLayout.getTabAt(3);
        View view = tab.getCustomView();
        TextView tv_cart_count = view.findViewById(R.id.cart_num);
        if (count > 0) {
            String formattedNum = num;
            if (count > 99) {
                formattedNum = "99+";
            }
            tv_cart_count.setVisibility(View.VISIBLE);
            tv_cart_count.setText(formattedNum);
        } else {
            tv_cart_count.setVisibility(View.GONE);
        }
    }

    private void setTabDealsNew(boolean isNew) {
        if (mTabItems != null) {
            mTabItems.size();
        }
    }

    /**
     * Sets the tab.
     *
     * @param tabLayout the tab layout
     * @param inflater  the inflater
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater) {
        for (int i = 0; i < mTabItems.size(); i++) {
            TabLayout.Tab newtab = tabLayout.newTab();
            View customView = inflater.inflate(R.layout.root_tab, tabLayout, false);
            newtab.setCustomView(customView);
            TabItem item = mTabItems.get(i);
            String title = rootResources.getString(item.getTitle());
            ((TextView) customView.findViewById(R.id.tv_tab)).setText(title);
            ((ImageView) customView.findViewById(R.id.img_tab)).setImageResource(item.getIcon());
            tabLayout.addTab(newtab, i == mCurrentPage);
            tabLayout.getSelectedTabPosition();
        }
    }

    /**
     * Requests the register-for-coupon offer only when a device id exists; the answer reaches
     * showRegisterForCouponDialog through onSuccess.
     */
    private void loadRegisterForCoupon() {
        RegisterForCouponRequest request = new RegisterForCouponRequest(this);
        String deviceId = AppUtil.getUniqueId(this);
        if (!TextUtils.isEmpty(deviceId)) {
            request.get(deviceId);
        }
    }

    /**
     * Only a status of 1 for a logged-out user goes on. The stored value is compared with today's
     * Calendar.DAY_OF_MONTH: stored 14 and today 14 skips setData, 15 calls it, and -1 (never
     * stored) always calls it. Today's value is stored afterwards.
     */
    private void showRegisterForCouponDialog(GetRegisterForCouponResult result) {
        if (result == null || result.getStatus() != 1) {
            return;
        }
        boolean isLogin = AppUtil.isLogin(this);
        if (isLogin) {
            return;
        }
        int lastYear = FileUtil
                .loadInt(getApplicationContext(), "pref_last_register_forcoupon_day", -1);
        Calendar cal = Calendar.getInstance();
        int dayOfYear = cal.get(Calendar.DAY_OF_MONTH);
        RegisterForCouponDialog dialog = new RegisterForCouponDialog(this);
        mRegisterForCouponDialog = dialog;
        if (lastYear > 0) {
            if (dayOfYear != lastYear) {
                dialog.setData(result);
            }
        } else {
            dialog.setData(result);
        }
        FileUtil.saveInt("pref_last_register_forcoupon_day", dayOfYear);
    }

    /**
     * Opens the ticket list web page titled customer_service when jumpLogin returns false.
     */
    private void goToMyTickets() {
        if (!AppUtil.jumpLogin(this, "fromTickets")) {
            final Intent intent = new Intent(this, TicketsWebViewActivity.class);
            String localLanguage = FileUtil.loadString("pref_language");
            intent.putExtra("url",
                    MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                            + "/" + localLanguage + "/ticket/list");
            intent.putExtra("title", getString(R.string.customer_service));
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * 重置语言和国家
     */
    private void resetRootLanguageResource() {
        // Applies CURRENT_LOCAL to rootResources only when it is set: LocaleList on API 24 and
        // above, setLocale below. The resources are then updated and the tab titles re-read.
        if (Constants.CURRENT_LOCAL != null) {
            Configuration config = rootResources.getConfiguration();
            DisplayMetrics dm = rootResources.getDisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocales(new LocaleList(Constants.CURRENT_LOCAL));
            } else {
                config.setLocale(Constants.CURRENT_LOCAL);
            }
            rootResources.updateConfiguration(config, dm);
            tabLayoutOnLanguageChange();
        }
    }

    /**
     * Re-reads every tab title from rootResources and replaces an added CategoryHomeFragment at 1
     * and CommunityTabFragment at 2 with new instances that build with the new language. Needs at
     * least three tabs, each with a custom view.
     */
    private void tabLayoutOnLanguageChange() {
        if (mTabItems != null && mTabItems.size() > 0) {
            for (int i = 0; i < mTabItems.size(); i++) {
                TextView textView = (TextView) mLitbTabLayout.getTabAt(i).getCustomView()
                        .findViewById(R.id.tv_tab);
                String title = rootResources.getString(mTabItems.get(i).getTitle());
                textView.setText(title);
            }
            Fragment tabFragment = mTabItems.get(1).getFragment();
            FragmentManager fm = getSupportFragmentManager();
            if (tabFragment.isAdded()) {
                if (tabFragment instanceof CategoryHomeFragment) {
                    fm.beginTransaction().remove(tabFragment).commitAllowingStateLoss();
                    mTabItems.get(1).setFragment(new CategoryHomeFragment());
                }
            }
            tabFragment = mTabItems.get(2).getFragment();
            if (tabFragment.isAdded()) {
                if (tabFragment instanceof CommunityTabFragment) {
                    fm.beginTransaction().remove(tabFragment).commitAllowingStateLoss();
                    mTabItems.get(2).setFragment(new CommunityTabFragment());
                }
            }
        }
    }

    /**
     * Requests the message-center status; the answer is handled as TYPE_MSGCENTER_STATUS_GET.
     */
    public void getMsgStatus() {
        RequestUtil.getMsgStatus(this);
    }

    /**
     * Shows or hides the red_point image on the community tab; a negative COMMUNITY_TAB_INDEX, a
     * missing tab or a missing custom view leaves it unchanged.
     */
    private void setCommunityStatus(boolean isNewPost) {
        if (mTabItems != null) {
            int communityTabIndex = CommunityTabFragmentV2.COMMUNITY_TAB_INDEX;
            if (communityTabIndex >= 0) {
                TabLayout.Tab communityTab = mLitbTabLayout.getTabAt(communityTabIndex);
                if (communityTab != null) {
                    View communityTabView = communityTab.getCustomView();
                    if (communityTabView != null) {
                        ImageView img = communityTabView.findViewById(R.id.red_point);
                        if (isNewPost) {
                            img.setVisibility(View.VISIBLE);
                        } else {
                            img.setVisibility(View.GONE);
                        }
                    }
                }
            }

        }

    }
}
