/*
 * Reports an incoming deep link to ad and tracking services, then lets the parent activity route
 * it. In onCreate, a link in the intent data is first handed to doAdThings, before super.onCreate
 * starts routing. After that it initialises customer data and reports the link in one of two ways,
 * chosen by the "FROM" extra. If that extra equals FromType.PUSH, the link is sent as a
 * "push/open" event. Any other link is sent to AdsLogService at once. The static open method
 * starts this activity for a URL.
 */
package com.zalleren.android.deeplink;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.analytics.adslog.AdsLogService;
import com.zalleren.android.analytics.appsflyer.AppsFlyerDDLManager;
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.analytics.v2.TrackerEvent;
import com.zalleren.android.analytics.v2.TrackerService;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.config.GoogleAdsManager;
import com.zalleren.android.network.ad.ADChannelManager;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.util.AppUtil;

import java.util.HashMap;

/**
 * Variant of {@link ParseDeepLinkActivity} that additionally reports ad and push data
 * for the incoming deep link before routing it.
 */
public class DeepLinkAliasActivity extends ParseDeepLinkActivity {
    /**
     * The caller must pass a non-null uri. The link is sent to three helpers in a fixed order:
     * first as a string, then as a saved ad channel, then as a Uri. It is then logged.
     */
    private void doAdThings(Uri uri) {

        AppsFlyerHelper.INSTANCE.sendDeepLink(uri.toString());

        saveADInfo(uri);

        GoogleAdsManager.INSTANCE.parseAdsByUri(uri);

        LogUtils.d(AppsFlyerDDLManager.INSTANCE.getLOG_TAG() + "  mUri =  " + uri);
    }

    /**
     * 通过该方法进行跳转界面
     */
    public static void open(Activity context, String url) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // With no caller activity, the application's top activity is used; if there is none
        // either, nothing opens.
        if (context == null) {
            context = BoxApplication.getInstance().getTopActivity();
        }

        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, DeepLinkAliasActivity.class);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);

        LogUtils.d("DeepLinkAliasActivity", "open url = " + url);
    }

    /**
     * The event is sent only when FROM equals the PUSH name and uri is non-null. The link string
     * goes into the "deeplink" property.
     */
    private void reportPushOpenEvent(Uri uri) {
        String from = getIntent().getStringExtra("FROM");
        if (FromType.PUSH.name().equals(from) && uri != null) {
            TrackerEvent event = new TrackerEvent();
            HashMap<String, Object> params = new HashMap<>();
            params.put("deeplink", uri.toString());
            event.addProperties(params);
            TrackerService.INSTANCE.reportCustom("push/open", event);
        }
    }

    private void saveADInfo(Uri uri) {
        // This also skips a uri whose text is the literal "null".
        if (null == uri || "null".equals(uri.toString())) {
            return;
        }
        String uriStr = uri.toString();
        ADChannelManager.INSTANCE.saveAdChannel(uriStr);
    }

    private void startRootActivity() {
        // RootActivity is started in a new task only when its static instance is null.
        if (RootActivity.mInstance == null) {
            Intent intent = new Intent(this,
                    RootActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    @SuppressLint("LogNotTimber")
    public void onCreate(Bundle savedInstanceState) {
        Uri uri = getIntent().getData();

        if (null != uri) {
            doAdThings(uri);
        }

        // super.onCreate calls finish(), but finish only schedules the close, so the lines below
        // still run.
        super.onCreate(savedInstanceState);
        AppUtil.initCust(this);
        reportPushOpenEvent(uri);

        if (uri != null) {
            String from = getIntent().getStringExtra("FROM");
            // Only non-push links reach here; push links were already reported by
            // reportPushOpenEvent.
            if (!FromType.PUSH.name().equals(from)) {
                String url = uri.toString();
                Log.d("AdjustHelper", "DeepLink: " + url);
                AdsLogService.INSTANCE.reportAtOnce(uri.toString(), null);
            }
        }
    }

}
