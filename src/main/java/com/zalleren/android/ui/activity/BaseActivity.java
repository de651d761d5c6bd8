/*
 * Provides a base for the app's screens that applies the saved language to each activity's context
 * and resources. It hides the keyboard when a tap lands outside the focused EditText and keeps
 * progress dialogs per activity or per request key in a static map. A local broadcast receiver
 * turns currency, login, logout and language actions into overridable hooks. While resumed, it
 * watches the external image store; a new image whose path contains "screenshot" is passed to a
 * Handler that shows a floating thumbnail, which opens a share popup when tapped or is removed
 * after four seconds. The activity list, progress map and tips flag are static and shared by all
 * live instances, so onCreate and onDestroy must stay paired.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.telnedor.litbcore.utils.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.zalleren.android.R;
import com.zalleren.android.analytics.v2.IScreenName;
import com.zalleren.android.analytics.v2.TrackerDataHelper;
import com.zalleren.android.analytics.v2.TrackerEvent;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.base.LITBDialog;
import com.zalleren.android.business.login.dialog.DialogCouponView;
import com.zalleren.android.entity.coupon.Coupon;
import com.zalleren.android.entity.coupon.CouponListInfo;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.user.QueryNewUserCouponRequest;
import com.zalleren.android.ui.fragment.LitbShareCapturePopupWindow;
import com.zalleren.android.ui.view.ProcessDialog;
import com.zalleren.android.ui.view.detailcouponview.CouponBean;
import com.zalleren.android.ui.widget.LitbContextWrapper;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.CurrencyUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.HomeWatcher;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public abstract class BaseActivity extends AppCompatActivity implements RequestResultListener,
        HomeWatcher.OnHomePressedListener, IScreenName {
    /**
     * String form of the external images URI. Observer callbacks are matched by substring, so item
     * URIs that extend this base, such as the base followed by an id, also match.
     */
    private static final String EXTERNAL_CONTENT_URI_MATCHER = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
    /**
     * Columns read from the newest image row: display name, file path and the time it was added,
     * in seconds since the epoch.
     */
    private static final String[] PROJECTION = new String[]{
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED,};
    /**
     * Assigned in onCreate; showFloatingView inflates the thumbnail with it.
     */
    public LayoutInflater layoutInflater = null;
    /**
     * Assigned in onCreate before updateLanguage, which reads it; onFailure also uses it to load
     * the no-network string.
     */
    public Resources resources = null;
    /**
     * This class only ever sets it to true, on the first focus gained while logged in; onResume
     * waits for it before asking for the coupon dialog.
     */
    public boolean hasWindowFocus = false;
    public int counter = 0;
    /**
     * Started with this activity as listener in onResume and stopped with a null listener in
     * onPause, so home-key callbacks only arrive while resumed.
     */
    public HomeWatcher homeWatcher = new HomeWatcher(this);
    /**
     * Static gate shared by every activity; the coupon dialog is requested only while it is true.
     */
    public static boolean mCanShowTips = true;
    /**
     * Holds each instance from onCreate to onDestroy. Adds and removes here synchronize on the
     * list itself, because LinkedList has no locking of its own.
     */
    public static List<Activity> mActivities = new LinkedList<Activity>();
    /**
     * Dialogs keyed by request URL, shared across all activities, so an entry may belong to
     * another screen; isOwnDialog is checked before reuse and during cleanup.
     */
    public static Map<String, ProcessDialog> mProgressMap = new HashMap<String, ProcessDialog>();
    /**
     * The single unkeyed dialog, created on first use by showProgressBar().
     */
    public ProcessDialog progressDialog;
    /**
     * Set in onCreate; onResume and onPause register and unregister the screenshot observer
     * through it.
     */
    public ContentResolver mContentResolver;
    // 新增图片路径包含 screenshot 且刚刚添加时视为截屏，并显示分享浮窗
    public final ContentObserver screenshotObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean arg0, Uri uri) {
            Log.d("BaseActivity", "onChange: " + arg0+", "+uri.toString());
            if (uri.toString().contains(EXTERNAL_CONTENT_URI_MATCHER)) {
                Cursor cursor = null;
                try {
                    // Queries all external images, newest first by date_added, and reads only the
                    // first row, so the checked file is the latest image rather than the row the
                    // notified URI names.
                    cursor = mContentResolver.query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            BaseActivity.getProjection(), null, null, "date_added desc");
                    if (cursor != null && cursor.moveToFirst()) {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                        long dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
                        // Divided by 1000 to get seconds, the unit DATE_ADDED uses.
                        long currentTime = System.currentTimeMillis() / 1000;

                        // Accepts a path containing "screenshot" in any case, added within 50
                        // seconds of now in either direction. For example, an image added at 1000
                        // and checked at 1030 differs by 30 and passes; checked at 1060 it differs
                        // by 60 and is ignored.
                        if ((path != null
                                && path.toLowerCase().contains("screenshot")) && (Math.abs(currentTime - dateTaken) <= 50)) {
                            Log.d("BaseActivity", "screenshot");
                            // Repeated notifications whose newest file is the last path handled
                            // are dropped here, so one screenshot shows the floating view once.
                            if (path.equals(mPath)) {
                                return;
                            }

                            // showFloatingView needs both mUri and mPath set before it adds the
                            // view.
                            mUri = uri;
                            mPath = path;
                            // what 1 goes to the handler created with the activity, so
                            // showFloatingView runs on that thread instead of the observer's.
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

            super.onChange(arg0, uri);
        }

    };
    /**
     * Created lazily on the first add. Copy-on-write lets a listener remove itself while
     * onUserInteraction is iterating, without a ConcurrentModificationException.
     */
    private CopyOnWriteArraySet<OnUserInteractionListener> mUserInteractionListenerSet;
    private TextView mCheckNowBtn;
    private TextView mCouponTipsTv;
    /**
     * The coupon tips layout and its popup are built in initPopupTipsView; onDestroy dismisses the
     * popup and clears the field.
     */
    private RelativeLayout mPopupLayout;
    private PopupWindow mPopupTips;
    private WindowManager mWindowManager;
    /**
     * Built once on the first floating view and reused after, including the window token captured
     * at that time.
     */
    private WindowManager.LayoutParams wmParams;
    /**
     * Read once in onCreate; showFloatingView places the thumbnail from these values.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Inflated once and reused; the window manager adds it on each screenshot and removes it by
     * timer, by tap, or before the next add.
     */
    private View mSharePopupView;
    private ImageView mShareImage;
    private TextView mShareText;
    /**
     * Path of the last screenshot handled; used for the duplicate check and as the file to share.
     */
    private String mPath;
    private Uri mUri;
    public View mShareRootView;
    /**
     * what 1 shows the floating view and what 2 removes it; what 2 is sent four seconds after a
     * show. Removal sits in a try because the view may no longer be attached.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showFloatingView();
                    break;
                case 2:
                    try {
                        mWindowManager.removeView(mSharePopupView);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Cancels the pending timed removal first, so the handler does not try to remove the view
     * again. Then it removes the view and opens the share popup.
     */
    private final View.OnClickListener shareOnClicker = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mHandler.removeMessages(2);
            mWindowManager.removeView(mSharePopupView);

            showScreenShotSharePopup();
        }
    };
    /**
     * Closes the screen using the hold and slide_down_out animation pair.
     */
    public NoDoubleClickListener finishSlideDownListener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View v) {
            finish();
            overridePendingTransition(R.anim.hold, R.anim.slide_down_out);
        }
    };
    /**
     * Closes the screen with the same push-right animations that onKeyDown uses for back.
     */
    public NoDoubleClickListener finishPushRightListener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View v) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    };
    /**
     * Registered in onCreate for six actions, each mapped to a hook. A currency change also posts
     * an EventBus event so subscribers outside activities can update. Country change and checkout
     * success are received and ignored. Any other action finishes this activity.
     */
    private final BroadcastReceiver mExitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("action.change.currency")) {
                onCurrencyChanged();
                EventBus.getDefault().post(new BusEvent("busevent_change_currency"));
            } else if (action.equals("action.change.country")) {
                // 不做处理
            } else if (action.equals("action.user.login")) {
                onUserLogin();
            } else if (action.equals("action.user.logout")) {
                onUserLogout();
            } else if (action.equals("action.checkout.success")) {
                // 不做处理
            } else if (action.equals("action.change.language")) {
                updateLanguage();
            } else {
                BaseActivity.this.finish();
            }

        }
    };

    /**
     * Sets the global Constants.CURRENT_LOCAL from a stored code. Seven codes map to built-in
     * locales, "cz" maps to language cs, and any other code uses the same string for language and
     * country; for example "es" gives es_ES.
     */
    private void changeAppLanguage(String lang) {
        if (lang.equalsIgnoreCase("en")) {
            Constants.CURRENT_LOCAL = Locale.ENGLISH;
        } else if (lang.equalsIgnoreCase("fr")) {
            Constants.CURRENT_LOCAL = Locale.FRENCH;
        } else if (lang.equalsIgnoreCase("zh")) {
            Constants.CURRENT_LOCAL = Locale.CHINESE;
        } else if (lang.equalsIgnoreCase("de")) {
            Constants.CURRENT_LOCAL = Locale.GERMAN;
        } else if (lang.equalsIgnoreCase("it")) {
            Constants.CURRENT_LOCAL = Locale.ITALIAN;
        } else if (lang.equalsIgnoreCase("ja")) {
            Constants.CURRENT_LOCAL = Locale.JAPANESE;
        } else if (lang.equalsIgnoreCase("ko")) {
            Constants.CURRENT_LOCAL = Locale.KOREAN;
        } else if (lang.equalsIgnoreCase("cz")) {
            Constants.CURRENT_LOCAL = new Locale("cs", "cs");
        } else {
            Constants.CURRENT_LOCAL = new Locale(lang, lang);
        }
    }

    /**
     * Returns the shared static array itself, so callers must not change its contents.
     */
    public static String[] getProjection() {
        return PROJECTION;
    }

    /**
     * Walks the dialog's context down through ContextWrapper base contexts until it reaches this
     * activity or a context that is not a wrapper. A dialog built on a themed wrapper around this
     * activity therefore still counts as owned.
     */
    private boolean isOwnDialog(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && context != this) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == this;
    }

    /**
     * Null is ignored. Because the listeners are kept in a set, adding the same listener twice
     * leaves one entry.
     */
    public void addUserInteractionListener(OnUserInteractionListener listener) {
        if (listener == null) return;
        getUserInteractionListenerSet(true).add(listener);
    }

    /**
     * With init false it never allocates, so read paths get null until the first add.
     */
    private CopyOnWriteArraySet<OnUserInteractionListener> getUserInteractionListenerSet(boolean init) {
        if (mUserInteractionListenerSet == null && init) {
            mUserInteractionListenerSet = new CopyOnWriteArraySet<OnUserInteractionListener>();
        }
        return mUserInteractionListenerSet;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with a locale built from the saved language before any resources
        // load, so strings resolve in that language from the start of the activity.
        super.attachBaseContext(LitbContextWrapper.wrap(newBase, new Locale(FileUtil.loadString("pref_language"))));
    }

    /**
     * On each touch-down, hides the keyboard when an EditText has focus and the touch lies outside
     * it. The event always goes on to super, so the tap still reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                IBinder token = view.getWindowToken();
                hideSoftInput(token);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * A null token, such as one from a view with no window, is skipped.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Bounds are strict, so an edge counts as outside. For example, an EditText with left 100
        // and width 200 has right 300, and a tap at x = 300 returns true and hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Dismisses the keyed dialog if it is showing but leaves it in the map, so
     * showProgressBar(url) can reuse it. Exceptions from a window that is already gone are logged.
     */
    public void hideProgressBar(String url) {
        try {
            ProcessDialog pd = mProgressMap.get(url);
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化抵用券提示的视图
     */
    public void initPopupTipsView() {
        // Built in onCreate and dismissed in onDestroy. The popup is full width, 300 pixels tall,
        // focusable, and set to close on outside touches.
        mPopupLayout = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.tips_for_mycoupon, null);
        mCouponTipsTv = mPopupLayout.findViewById(R.id.coupon_tips_text);
        mCheckNowBtn = mPopupLayout.findViewById(R.id.check_now_btn);
        mPopupTips = new PopupWindow(mPopupLayout, ViewGroup.LayoutParams.MATCH_PARENT, 300, true);

        mPopupTips.setTouchable(true);
        mPopupTips.setOutsideTouchable(true);
        mPopupTips.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load Settings
        if (savedInstanceState != null) {
            // Runs only when the activity is recreated; the saved language is restored through
            // AppUtil before the rest of setup.
            String lang = FileUtil.loadString(this, "pref_language");
            if (!TextUtils.isEmpty(lang)) {
                AppUtil.restoreAppLanguage(lang);
            }
        }
        mContentResolver = this.getContentResolver();
        // Taken from the application, but views added through it still attach to this activity's
        // window through the token in wmParams.
        mWindowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);

        mScreenWidth = AppUtil.getScreenWidth();
        mScreenHeight = AppUtil.getScreenHeight();
        // Must come before setContentView, which subclasses call after super.onCreate returns.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);


        //这里设置状态栏的颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.status_bar_bg), 0);
        // The content view, used as the anchor for the screenshot share popup.
        mShareRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Makes the volume keys adjust the media stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        layoutInflater = LayoutInflater.from(this);
        resources = getResources();
        updateLanguage();
        initPopupTipsView();
        synchronized (mActivities) {
            mActivities.add(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.change.currency");
        filter.addAction("action.change.country");
        filter.addAction("action.user.login");
        filter.addAction("action.user.logout");
        filter.addAction("action.change.language");
        filter.addAction("action.checkout.success");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Local broadcasts stay within this process; onDestroy unregisters the receiver.
        BoxApplication.getLocalBroadcastManager().registerReceiver(mExitReceiver, filter);
    }

    /**
     * Empty hooks that subclasses override; mExitReceiver calls the currency, login and logout
     * ones.
     */
    public void onCurrencyChanged() {
    }

    public void onUserLogin() {
    }

    public void onUserLogout() {
    }

    public void switchSlideMenu() {
    }

    /**
     * Releases what this instance created: its unkeyed dialog, the tips popup, its list entry, its
     * keyed dialogs and its receiver, then asks HttpManager to cancel requests tied to this
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtil.cancelToast();
        // hideProgressBar clears the field only when the dialog is showing, so the next line
        // clears it again for the hidden case.
        hideProgressBar();
        progressDialog = null;
        if (mPopupTips != null) {
            mPopupTips.dismiss();
            mPopupTips = null;
        }
        synchronized (mActivities) {
            mActivities.remove(this);
        }
        // The progress map is static, so only dialogs created by this activity are dismissed and
        // dropped here; those of other live activities stay.
        Iterator<ProcessDialog> progressIterator = mProgressMap.values().iterator();
        while (progressIterator.hasNext()) {
            ProcessDialog pd = progressIterator.next();
            if (pd != null && isOwnDialog(pd)) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                progressIterator.remove();
            }
        }

        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mExitReceiver);

        HttpManager.getInstance().cancelAll(this);
    }

    @Override
    public void onFailure(@Nullable LitbError success) {

    }

    @Override
    public void onFailure(RequestType t, Object arg0) {
        // Treats the failure value as a String. Three known network messages, matched ignoring
        // case, are replaced with the localized no-network text; any other message is shown as it
        // is.
        String errorStr = (String) arg0;
        if ("can't resolve host".equalsIgnoreCase(errorStr)
                || "socket time out".equalsIgnoreCase(errorStr)
                || "error, please try again".equalsIgnoreCase(errorStr)) {
            errorStr = resources.getString(R.string.SorryYournetworkisnotavailabe);
        }
        Toast.makeText(this, errorStr, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back only on its first press, ignoring auto-repeat, by finishing with push-right
        // animations. Super is not called, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }

        return false;
    }

    @Override
    public void onPause() {
        // Undoes onResume, so screenshots are detected and home presses reported only while this
        // screen is in front.
        super.onPause();
        this.homeWatcher.setOnHomePressedListener(null);
        this.homeWatcher.stopWatch();
        mContentResolver.unregisterContentObserver(screenshotObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("当前启动activity = " + getClass().getSimpleName());
        // Asks for the coupon dialog only after focus has once been gained while logged in, never
        // on RootActivity, and only while both the stored flag and the static gate allow it.
        if (hasWindowFocus && AppUtil.isLogin(this) && !(this instanceof RootActivity) &&
                FileUtil.loadBoolean("popup_you_have_new_coupon", false)
                && mCanShowTips) {
            showPopupTips(null);
        }

        this.homeWatcher.setOnHomePressedListener(this);
        this.homeWatcher.startWatch();
        // Passing true also reports changes to descendant URIs, such as single image items.
        mContentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, screenshotObserver);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onUserInteraction() {
        // Uses the lookup that does not allocate, so no set is created when no listener was ever
        // added.
        final CopyOnWriteArraySet<OnUserInteractionListener> listenerSet = getUserInteractionListenerSet(false);
        if (listenerSet != null) {
            for (OnUserInteractionListener listener : listenerSet) {
                if (listener != null) listener.OnUserInteractionHappened();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus is recorded only when it is gained while logged in. This callback and onResume can
        // each request the coupon dialog.
        if (hasFocus && AppUtil.isLogin(this)) {
            hasWindowFocus = hasFocus;
            if (!(this instanceof RootActivity) && FileUtil.loadBoolean("popup_you_have_new_coupon", false)
                    && mCanShowTips) {
                showPopupTips(null);
            }
        }
    }

    public void removeUserInteractionListener(OnUserInteractionListener listener) {
        // Removing a listener that was never added, or removing before any add, does nothing.
        final CopyOnWriteArraySet<OnUserInteractionListener> listenerSet = getUserInteractionListenerSet(false);
        if (listenerSet != null) {
            listenerSet.remove(listener);
        }
    }

    public void updateLanguage() {
        //语言变化
        changeAppLanguage(FileUtil.loadString(this, "pref_language"));
        if (Constants.CURRENT_LOCAL != null) {
            //更新当前语言环境
            Configuration config = resources.getConfiguration();                   //获取设置对象
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();         //获取屏幕参数：分辨率等
            //更新操作
            if (Build.VERSION.SDK_INT >= 24) {
                config.setLocales(new LocaleList(Constants.CURRENT_LOCAL));
            } else {
                config.setLocale(Constants.CURRENT_LOCAL);
            }
            resources.updateConfiguration(config, displayMetrics);                 //保存配置信息
        }
    }

    /**
     * Notified from onUserInteraction, which the framework calls for key, touch and trackball
     * events sent to the activity.
     */
    public interface OnUserInteractionListener {
        void OnUserInteractionHappened();
    }



    @NonNull
    @Override
    public String screenName() {
        // Looks up tracker data by the runtime subclass's canonical name, so each screen is
        // matched by its own class; returns an empty string when there is no entry.
        TrackerEvent trackerEvent = TrackerDataHelper.queryTrackerEvent(getClass().getCanonicalName());
        if (trackerEvent != null) {
            return trackerEvent.getScreenName();
        }
        return "";
    }

    /**
     * Runs on the handler for what 1. The view is placed as an application panel at x = width −
     * 232 and y = height / 2; for example, a 1080×1920 screen gives 848 and 960. If the window has
     * no token yet, addView throws BadTokenException, which is caught.
     */
    public void showFloatingView() {
        try {
            if (mSharePopupView == null) {
                mSharePopupView = layoutInflater.inflate(R.layout.screenshot_share_toast, null);
                mSharePopupView.setOnClickListener(shareOnClicker);
                mShareImage = mSharePopupView.findViewById(R.id.image);
                mShareText = mSharePopupView.findViewById(R.id.message);
            }

            if (wmParams == null) {
                wmParams = new WindowManager.LayoutParams();
                wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
                wmParams.token = getWindow().getDecorView().getWindowToken();
                wmParams.format = 1;
                wmParams.flags = 327976;
                wmParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                wmParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                wmParams.gravity = Gravity.LEFT | Gravity.TOP;
                wmParams.x = mScreenWidth - 180 - 52;
                wmParams.y = mScreenHeight / 2;

            }
            if (mShareText != null) {
                mShareText.setText(R.string.group_buy_share);
            }
            try {
                // Detaches any copy left from an earlier screenshot. The exception when it is not
                // attached is only logged, and the finally block goes on to add it.
                mWindowManager.removeViewImmediate(mSharePopupView);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mUri != null && mPath != null) {
                    // The view is added only if the screenshot decodes to a bitmap; otherwise
                    // nothing shows.
                    Bitmap bitmap = AppUtil.getBitmapFromScreenshotImage(mPath);
                    if (bitmap != null) {
                        mShareImage.setImageBitmap(bitmap);
                        mWindowManager.addView(mSharePopupView, wmParams);
                        // Removal is scheduled 4000 ms later unless a tap cancels it first.
                        mHandler.sendEmptyMessageDelayed(2, 1000 * 4);
                    }
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void showPopupTips(View parentView) {
        // Builds the dialog up front but shows it only when the query returns a non-empty coupon
        // list. The stored flag is cleared as soon as the request succeeds or fails with a
        // RequestType, before the result is checked.
        Dialog dialog = new LITBDialog(BaseActivity.this);
        dialog.setContentView(R.layout.dailog_register_newuser_coupon);
        LinearLayout layout = dialog.findViewById(com.ador.android.R.id.llCoupon);
        dialog.findViewById(R.id.okbut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        QueryNewUserCouponRequest newUserCouponRequest = new QueryNewUserCouponRequest
                (RequestType.TYPE_QUERY_NEW_USER_COUPON_HOME,new RequestResultListener(){
            @Override
            public void onSuccess(@Nullable RequestType t, @Nullable Object arg0) {
                FileUtil.saveBoolean("popup_you_have_new_coupon", false);

                CouponListInfo event = (CouponListInfo) arg0;
                if (event == null) {
                    return;
                }


                if (event.getHasCoupon()) {
                    List<Coupon> couponList = event.getCouponList();
                    if (couponList != null && couponList.size() > 0) {

                        for (Coupon coupon : couponList) {
                            addCouponView(coupon);
                        }
                        dialog.show();
                    }
                }
            }

            @Override
            public void onFailure(@Nullable RequestType t, @Nullable Object arg0) {


                FileUtil.saveBoolean("popup_you_have_new_coupon", false);
            }

            @Override
            public void onFailure(@Nullable LitbError success) {

            }
            private void addCouponView(Coupon couponInfo) {
                // A null discount counts as 0, and the bean receives 100 − discount; a discount of
                // 15 gives 85, and no discount gives 100.
                int discount = couponInfo.getCoupon_discount() == null ? 0 : couponInfo.getCoupon_discount();
                CouponBean bean = new CouponBean(CurrencyUtil.Companion.getCurrency(), couponInfo.getCoupon_amount(),
                        couponInfo.getCoupon_minimum_order(), CouponBean.Companion.converType(couponInfo.getCoupon_kind()),
                        100 - discount, couponInfo.getCoupon_expire_date(), false,
                        couponInfo.getCoupon_start_date(), couponInfo.getCurrencyCode());
                DialogCouponView couponView = new DialogCouponView(dialog.getContext());
                couponView.setData(bean);
                layout.addView(couponView);
            }
        });

        newUserCouponRequest.queryHomeNewUserCoupon();


    }

    /**
     * Reuses one dialog per activity and creates it on first use. Window errors raised after the
     * activity is gone are logged instead of crashing.
     */
    public void showProgressBar() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProcessDialog(this);
                progressDialog.show();
            } else {
                progressDialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void showProgressBar(String url) {
        try {
            ProcessDialog pd = mProgressMap.get(url);
            // An entry owned by another activity is replaced in the shared map by a new dialog
            // owned by this one, so later lookups by this key find this activity's dialog.
            if (pd == null || !isOwnDialog(pd)) {
                pd = new ProcessDialog(this);
                mProgressMap.put(url, pd);
                pd.show();
            } else {
                pd.show();
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the share popup at the bottom centre of the content view with a file URI for the last
     * screenshot. Nothing happens when no path is saved, and any failure is logged.
     */
    public void showScreenShotSharePopup() {
        try {
            if (!TextUtils.isEmpty(mPath)) {
                Uri shareImage = Uri.fromFile(new File(mPath));
                LitbShareCapturePopupWindow screenshotShareDialog = new LitbShareCapturePopupWindow(
                        this,shareImage, mPath,getString(R.string.group_buy_share));
                screenshotShareDialog.showAtLocation(mShareRootView,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Map<String, Object> trackProperties() {
        return new HashMap<>();
    }

    @Override
    public void onSuccess(RequestType t, Object arg0) {

    }

    /**
     * Called through homeWatcher only while resumed; does nothing by default.
     */
    @Override
    public void onHomePressed() {

    }

    @Override
    public void onHomeLongPressed() {

    }

    /** Called when the app's language is changed; a screen showing server text in it reloads that. */
    public void onLanguageChanged() {
    }

    /**
     * Clears the field only when the dialog was showing; otherwise the dialog is kept for
     * showProgressBar() to reuse.
     */
    public void hideProgressBar() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
