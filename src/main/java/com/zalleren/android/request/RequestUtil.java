package com.zalleren.android.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalleren.android.application.AppInfoManager;
import com.zalleren.android.featureAB.AbtestFeaturesGroup;
import com.zalleren.android.featureAB.FeatureReportRequest;
import com.zalleren.android.request.category.HomepageCategoriesRequest;
import com.zalleren.android.request.item.ItemPreloadConfigZeusRequest;
import com.zalleren.android.request.msgCenter.MsgStatusRequest;
import com.zalleren.android.request.reward.RewardGetRequest;
import com.zalleren.android.request.system.CountriesRequestV2;
import com.zalleren.android.request.system.CountryRequest;
import com.zalleren.android.request.system.CurrencyRequest;
import com.zalleren.android.request.system.LanguageRequest;
import com.zalleren.android.request.system.PhoneCodecRequest;
import com.zalleren.android.request.system.SessionIdRequest;
import com.zalleren.android.request.system.ZonesRequest;
import com.zalleren.android.request.user.UserIsLoginRequest;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Starts the app's shared backend requests (session, lists, config, A/B features, message
 * status, rewards). The answers go to the given listener, which may be null.
 */
public class RequestUtil {

    /** The A/B keys already reported in this process, for putAbTest(reportOnce). */
    private static final Set<String> sReportedAbKeys = new HashSet<>();

    /**
     * True when a session id is stored. Otherwise the session id is requested (the answer goes to
     * listener) and false is returned, so the caller waits for it.
     */
    public static boolean getSessionId(Context context, RequestResultListener listener) {
        String sid = FileUtil.loadString("pref_sid");
        if (!TextUtils.isEmpty(sid)) {
            AppInfoManager.Companion.getInstance().initSid(sid);
            return true;
        }
        new SessionIdRequest(listener).get();
        return false;
    }

    public static void isUserLogin(RequestResultListener listener) {
        new UserIsLoginRequest(listener).get();
    }

    public static void getCurrencyList(RequestResultListener listener) {
        new CurrencyRequest(listener).get();
    }

    public static void getCountryList(RequestResultListener listener) {
        new CountryRequest(listener).get();
    }

    public static void getCountryListV2(RequestResultListener listener) {
        new CountriesRequestV2(listener).get();
    }

    public static void getZonesList() {
        new ZonesRequest().get();
    }

    public static void getPhoneCodesList(RequestResultListener listener) {
        new PhoneCodecRequest(listener).get();
    }

    public static void getLanguageList(RequestResultListener listener) {
        new LanguageRequest(listener).get();
    }

    /** The home category tree, cached for two hours like the category screens ask it. */
    public static void getHomeCatCache(RequestResultListener listener) {
        HomepageCategoriesRequest request = new HomepageCategoriesRequest(listener);
        request.setHoursCache(2);
        request.get("0", 2);
    }

    public static void getItemPreloadConfig() {
        new ItemPreloadConfigZeusRequest().get();
    }

    public static void getAbTest(RequestResultListener listener, String featureKeys, boolean biLog) {
        new AbtestFeaturesGroup(listener).get(featureKeys, biLog);
    }

    /**
     * Reports the running A/B branches. With reportOnce, a key already reported in this process
     * is not reported again.
     */
    public static void putAbTest(RequestResultListener listener, boolean reportOnce,
                                 AbtestFeaturesGroup.FeaturesEntity... entities) {
        if (entities == null) {
            return;
        }
        List<AbtestFeaturesGroup.FeaturesEntity> list = new ArrayList<>();
        synchronized (sReportedAbKeys) {
            for (AbtestFeaturesGroup.FeaturesEntity entity : entities) {
                if (entity == null) {
                    continue;
                }
                if (reportOnce && !sReportedAbKeys.add(entity.key + "=" + entity.value)) {
                    continue;
                }
                list.add(entity);
            }
        }
        if (!list.isEmpty()) {
            new AbtestFeaturesGroup(listener).put(list.toArray(new AbtestFeaturesGroup.FeaturesEntity[0]));
        }
    }

    public static void getFeatureReport(RequestResultListener listener) {
        new FeatureReportRequest(listener).get();
    }

    public static void getFeatureReportByReportInfo(RequestResultListener listener, String reportInfo) {
        new FeatureReportRequest(listener).getByReportInfo(reportInfo);
    }

    public static void getMsgStatus(RequestResultListener listener) {
        new MsgStatusRequest(listener).get();
    }

    /** Claims the reward of the install campaign once, when one was stored. */
    public static void getRewards(RequestResultListener listener) {
        String campaign = FileUtil.loadString("campaign");
        if (TextUtils.isEmpty(campaign)) {
            return;
        }
        FileUtil.saveString("campaign", "");
        new RewardGetRequest(listener).get(campaign);
    }
}
