package com.zalleren.android.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telnedor.litbcore.CoreAppKt;
import com.tencent.mmkv.MMKV;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.appsflyer.AdjustHelper;
import com.zalleren.android.application.components.AppLaunchInit;
import com.zalleren.android.common.router.LitbRouter;
import com.zalleren.android.common.track.TrackHooker;
import com.zalleren.android.config.CyberSourceHelper;
import com.zalleren.android.log.SentryManager;
import com.zalleren.android.manager.LitbSpMoveHelper;
import com.zalleren.android.model.CheckOut.CheckoutSuccessDetail;
import com.zalleren.android.util.CountryInitUtil;
import com.zalleren.android.util.CurrencyInitUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LanguageInitUtil;
import com.zalleren.grpc.LitbGrpc;
import com.zalleren.android.analytics.database.dao.DaoMaster;
import com.zalleren.android.analytics.database.dao.DaoSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's Application: the global context, the main-thread handler, the app-internal
 * broadcasts, the stack of live activities (and so the top one) and the analytics database.
 */
public class BoxApplication extends Application {

    /** The analytics (greenDAO) database file. */
    private static final String TRACK_DATABASE_NAME = "zalleren_track.db";

    public static BoxApplication instance;
    /** Main-thread handler. */
    public static Handler handler;
    /** Set once the feature A/B groups have come back from the server. */
    public static boolean mFeatureAbRequestComplete = false;
    /** When this process started, in milliseconds, as text. */
    public static String mAppLaunchTime = "";

    /** Set while RootActivity is up, so entry screens do not start a second one. */
    public boolean startRoot = false;

    private final List<Activity> activityStack = new ArrayList<>();
    private Activity topActivity;
    private DaoSession greenDaoSession;

    public static BoxApplication getInstance() {
        return instance;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static LocalBroadcastManager getLocalBroadcastManager() {
        return LocalBroadcastManager.getInstance(instance);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CoreAppKt.setCoreApp(this);
        handler = new Handler(Looper.getMainLooper());
        mAppLaunchTime = String.valueOf(System.currentTimeMillis());
        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
        LitbGrpc.INSTANCE.initialize(this);
        initMMKV();
        initLocale();
        SentryManager.init(this);
        CyberSourceHelper.INSTANCE.initConfig();
        AdjustHelper.INSTANCE.initAdjustSdk();
        AppLaunchInit.INSTANCE.launch(this);
        LitbRouter.INSTANCE.initRouter();
        TrackHooker.INSTANCE.init(this, true);
    }

    /**
     * Opens MMKV and moves the old preferences into it. Without MMKV's native library (a plain
     * JVM host) the preferences stay in SharedPreferences, where FileUtil reads them by default.
     */
    private void initMMKV() {
        try {
            MMKV.initialize(this);
        } catch (UnsatisfiedLinkError e) {
            return;
        }
        LitbSpMoveHelper.INSTANCE.moveTask();
    }

    /**
     * The language, currency and country before the first request and the first-launch cookies:
     * the bundled currency list and the country list saved last; a first start (nothing stored)
     * takes the device's language where the bundled list has it, else English, and the country's
     * currency, else US dollars. Later starts keep what Settings stored.
     */
    private void initLocale() {
        CurrencyInitUtil currencyInit = new CurrencyInitUtil();
        currencyInit.setCurrencyMap();
        new CountryInitUtil().setCountryMap();
        if (TextUtils.isEmpty(FileUtil.loadString("pref_language"))) {
            LanguageInitUtil.getInstance().setAppLanguage();
        }
        if (TextUtils.isEmpty(FileUtil.loadString("pref_currency"))) {
            currencyInit.setCurrency(this);
        }
        AppInfoManager.Companion.getInstance().init();
    }

    /** The resumed activity, or the last one created while none is resumed. */
    public Activity getTopActivity() {
        return topActivity;
    }

    public List<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * Reports a placed order to the analytics as the check-out success pages do: the enhanced
     * e-commerce "transactions" record and the Firebase purchase, in the first item's currency
     * ("USD" without items). The web check-out calls it when the order succeeds and again once
     * its gross profit has come back.
     */
    public void statisticsOrderSuccess(CheckoutSuccessDetail detail) {
        CheckoutSuccessDetail.InternalCheckoutSuccessDetail successDetail = detail.checkout_success_detail;
        String currency = "USD";
        if (!successDetail.mOrderItemList.isEmpty()) {
            currency = successDetail.mOrderItemList.get(0).currency;
        }
        HashMap<String, String> dimensionMap = new HashMap<>();
        dimensionMap.put("&cu", currency);
        TrackDataManager.getInstance().insertTrackData(100, "track_type_enhancement", "transactions",
                TrackDataManager.getInstance().generatePurchaseTrackData(successDetail),
                TrackDataManager.getInstance().generatePurchaseLogData(successDetail), dimensionMap);
        Track.getSingleton().FireBaseEcommerceTrack(successDetail.order_id, successDetail.order_ecommerce, currency);
    }

    /** The analytics database session, opened on first use. */
    public synchronized DaoSession getGreenDaoSession() {
        if (greenDaoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, TRACK_DATABASE_NAME);
            greenDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return greenDaoSession;
    }

    private class ActivityStackCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            activityStack.add(activity);
            topActivity = activity;
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            topActivity = activity;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            activityStack.remove(activity);
            if (topActivity == activity) {
                topActivity = activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
            }
        }
    }
}
