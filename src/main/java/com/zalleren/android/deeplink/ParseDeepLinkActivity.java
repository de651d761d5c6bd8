/*
 * Receives a deep link and routes it, without showing any UI. The link comes either from the
 * intent data or from shared plain text, which is turned into a link. onCreate first makes sure
 * RootActivity is started and sends any A/B features carried in the link. It then routes the
 * stored mUri through LitbRouter, but only if the session id is already available. Otherwise the
 * link waits in mUri until onSuccess receives the session id result. The activity finishes in
 * onCreate on every path. A GoogleApiClient for App Indexing is connected in onStart and released
 * in onStop. parseUri and sendCTRLogWithParameterForPublic are static helpers for other callers.
 */
package com.zalleren.android.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.telnedor.litbcore.utils.LogUtils;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.R;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.common.router.LitbRouter;
import com.zalleren.android.featureAB.AbtestFeaturesGroup;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.CTRLogUtil;
import com.zalleren.android.util.DeepLinkUtils;
import com.zalleren.android.util.FileUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

import ru.tachos.admitadstatisticsdk.AdmitadTracker;

/**
 * Entry activity for deep links. It shows no UI: it reads the incoming link,
 * makes sure {@link RootActivity} is running and routes the link via {@link LitbRouter}.
 */
public class ParseDeepLinkActivity extends Activity implements RequestResultListener {
    /**
     * The big promotion page, shown in a web page for the home tab's promotion categories
     * (HomeTopNavData); on the web host of the host setting.
     */
    public static final String DEEPLINK_URL_BIGPROMOTION = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/promotions/";

    /**
     * The deep link being handled; kept so it can still be routed once the session id request succeeds.
     */
    private Uri mUri = null;

    /**
     * Starts {@link RootActivity} once per application run.
     */
    private void checkToStartRootActivity() {
        // The flag lives on the application object and is set before the start, so a later run of
        // this activity does not start RootActivity again.
        if (!BoxApplication.getInstance().startRoot) {
            BoxApplication.getInstance().startRoot = true;
            startActivity(new Intent(this, RootActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private Uri handleSendText(Intent intent) {
        try {
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            String uri = "";
            if (!TextUtils.isEmpty(text)) {
                if (text.contains("http")) {
                    uri = text.substring(text.indexOf("http"));
                } else {
                    uri = "litb://search/" + text;
                }
                LogUtils.d("ParseDeepLinkActivity  text/plain = " + uri);
                return Uri.parse(uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void navigateToUri() {
        // This is only posted when mUri is non-null.
        LitbRouter.INSTANCE.navigation(mUri.toString());
    }

    /**
     * 通过该方法进行跳转界面
     */
    public static void openDeepLinkActivity(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (context == null) {
            context = BoxApplication.getInstance().getTopActivity();
        }

        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, ParseDeepLinkActivity.class);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);

        // The slide animation is set only when the caller is an Activity, since a plain Context
        // has no transition to override.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

    }

    /**
     * Splits a deep link into its page type and parameters.
     *
     * @param data uri should contain host name and page id
     * @return page
     */
    public static String[] parseUri(Uri data) {
        // data must be non-null, because this line runs outside the try. Spaces are turned into
        // %20 before the link is parsed again.
        String path = data.toString();
        if (path != null) {
            path = path.replaceAll(" ", "%20");
        }
        data = Uri.parse(path);
        AdmitadTracker.getInstance().handleDeeplink(data);
        String[] deepLinkParams = new String[4];
        String host = data.getHost();
        try {
            // For the affiliate host, the whole link is URL-decoded. Its "u" query parameter then
            // becomes the real link, and its host is used from here on.
            if ("affiliate.shop.example".equals(host)) {
                String deep = URLDecoder.decode(data.toString());
                Uri uri = Uri.parse(deep);
                data = Uri.parse(uri.getQueryParameter("u"));
                host = data.getHost();
            }
            ArrayList<String> paramList = new ArrayList<>();
            if ("deeplink".equals(host)) {
                // from push
                deepLinkParams[0] = data.getPathSegments().get(0);
                paramList.addAll(data.getPathSegments());
                if (paramList.size() > 0) {
                    paramList.remove(0);
                }
            } else {
                deepLinkParams[0] = host;
                paramList.addAll(data.getPathSegments());
            }
            // Parsing also changes the app language when the link has a "lang" parameter.
            AppUtil.changeAppLanguage(data.getQueryParameter("lang"));
            // DeepLinkUtils fills the remaining slots 1 to 3 from the link and the parameter list.
            DeepLinkUtils.getDeeplinkParams(deepLinkParams, data, paramList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deepLinkParams;
    }

    /**
     * An empty or missing query sends nothing. Otherwise the raw query is saved under
     * "deeplink_query".
     */
    private void sendCTRLogWithParameter(Uri data) {
        String query = data.getQuery();
        if (query == null || "".equals(query)) {
            return;
        }
        ConcurrentHashMap<String, Object> pros = new ConcurrentHashMap<>();
        String[] pairs = query.split("&");
        if (pairs.length > 0) {
            FileUtil.saveString("deeplink_query",
                    query);
            HashMap<String, String> ctr = new HashMap<>();
            for (String pair : pairs) {
                if (pair != null) {
                    // Only pairs with exactly one "=" are kept. For "utm_source=mail&x&a=b=c&d=",
                    // only utm_source=mail is sent.
                    String[] keyValue = pair.split("=");
                    if (keyValue.length == 2) {
                        if ("utm_source".equalsIgnoreCase(keyValue[0])) {
                            ctr.put("&cs", keyValue[1]);
                        }
                        if ("utm_medium".equalsIgnoreCase(keyValue[0])) {
                            ctr.put("&cm", keyValue[1]);
                        }
                        if ("utm_campaign".equalsIgnoreCase(keyValue[0])) {
                            ctr.put("&cc", keyValue[1]);
                        }
                        pros.put(keyValue[0], keyValue[1]);
                    }
                }
            }
            CTRLogUtil.getInstance().sendCTRLog(pros);
        }
    }

    /**
     * This splits and sends the query the same way as sendCTRLogWithParameter, but it is static,
     * so callers need no activity instance.
     */
    public static void sendCTRLogWithParameterForPublic(Uri data) {
        String query = data.getQuery();
        if (query == null || "".equals(query)) {
            return;
        }
        ConcurrentHashMap<String, Object> pros = new ConcurrentHashMap<>();
        String[] pairs = query.split("&");
        if (pairs != null && pairs.length > 0) {
            FileUtil.saveString("deeplink_query",
                    query);
            HashMap<String, String> ctr = new HashMap<>();
            for (String pair : pairs) {
                if (pair != null) {
                    String[] keyValue = pair.split("=");
                    if (keyValue != null && keyValue.length == 2) {
                        if ("utm_source".equalsIgnoreCase(keyValue[0])) {
                            ctr.put("&cs", keyValue[1]);
                        }
                        if ("utm_medium".equalsIgnoreCase(keyValue[0])) {
                            ctr.put("&cm", keyValue[1]);
                        }
                        if ("utm_campaign".equalsIgnoreCase(keyValue[0])) {
                            ctr.put("&cc", keyValue[1]);
                        }
                        pros.put(keyValue[0], keyValue[1]);
                    }
                }
            }
            CTRLogUtil.getInstance().sendCTRLog(pros);
        }
    }

    /**
     * 上传 deeplink 中携带的abtest标示
     */
    private void uploadFeatureAbToZEUS() {
        // isHierarchical is checked first because Uri.getQueryParameter throws on opaque URIs such
        // as "mailto:x".
        if (mUri != null && mUri.isHierarchical()) {
            String push_abtest = mUri.getQueryParameter("crm_features");
            if (push_abtest != null) {
                LinkedList<AbtestFeaturesGroup.FeaturesEntity> featureList = new LinkedList<>();
                String[] listFeatures = push_abtest.split(",");
                if (listFeatures != null && listFeatures.length > 0) {
                    for (String feature : listFeatures) {
                        if (feature != null) {
                            // For crm_features "a-1,b-2", two entities are made: (a,1) and (b,2).
                            // Entries without exactly one "-" are skipped, and nothing is sent
                            // when no entry is valid.
                            String[] nameAndValue = feature.split("-");
                            if (nameAndValue != null && nameAndValue.length == 2) {
                                featureList.add(new AbtestFeaturesGroup.FeaturesEntity(nameAndValue[0], nameAndValue[1]));
                            }
                        }
                    }
                }
                if (featureList.size() > 0) {
                    RequestUtil.putAbTest(null, true,
                            featureList.toArray(new AbtestFeaturesGroup.FeaturesEntity[featureList.size()]));
                }
            }
        }
    }

    /**
     * The client is built in onCreate, which runs before onStart, so it is never null when onStart
     * or onStop use it.
     */
    private GoogleApiClient client;
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the link is read, so RootActivity is started even when there is no link.
        checkToStartRootActivity();

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getData() != null) {
                mUri = intent.getData();
                if (mUri != null) {
                    LogUtils.d("ParseDeepLinkActivity  mUri = " + mUri);
                }
            } else if ("text/plain".equals(intent.getType())) {
                mUri = handleSendText(intent);
            }
        }
        //upload feature abtest to zeus.
        uploadFeatureAbToZEUS();

        // When this returns true, the link is routed here. Otherwise only onSuccess for
        // TYPE_SYS_SID_GET routes it, using the stored mUri.
        if (RequestUtil.getSessionId(this, this)) {
            if (mUri != null) {
                // send ctr log
                sendCTRLogWithParameter(mUri);

                // When RootActivity has no instance yet, it is started and navigation is posted
                // 1000 ms later through the application handler. Without a handler, the link is
                // routed at once.
                if (RootActivity.mInstance == null) {
                    Intent rootIntent = new Intent(this, RootActivity.class);
                    startActivity(rootIntent);
                    if (BoxApplication.getInstance().getHandler() != null) {
                        BoxApplication.getInstance().getHandler().postDelayed(() -> navigateToUri(), 1000);
                    } else {
                        LitbRouter.INSTANCE.navigation(mUri.toString());
                    }
                } else {
                    LitbRouter.INSTANCE.navigation(mUri.toString());
                }
            }
        }
        // finish() is called even when routing still waits for the session id callback.
        finish();
    }

    @Override
    public void onSuccess(final RequestType type, final Object requestData) {
        // Results for other request types are ignored.
        if (type == RequestType.TYPE_SYS_SID_GET) {
            // When the sid request succeeds, route to the deep link.
            if (mUri != null) {
                // send ctr log
                sendCTRLogWithParameter(mUri);
                LitbRouter.INSTANCE.navigation(mUri.toString());
            }
            finish();
        }
    }

    @Override
    public void onFailure(final RequestType type, final Object requestData) {
        if (type == RequestType.TYPE_SYS_SID_GET) {
            // When failed to get sid from server, it finish the current activity.
            finish();
        }
    }

    @SuppressWarnings("deprecation")
    public Action getIndexApiAction() {
        // Each call builds a new Action with the same fixed name and URL, so start and end
        // describe the same page.
        Thing object = new Thing.Builder()
                .setName("ParseDeepLink Page")
                .setUrl(Uri.parse("http://m.shop.example/"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks every key event, including Back, as handled, so the default key
        // handling never runs.
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart() {
        super.onStart();
        // The client is connected before the indexing view starts. In onStop, the view is ended
        // before the client disconnects.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * Errors reported as LitbError are ignored here; only the RequestType overload of onFailure
     * finishes the activity.
     */
    @Override
    public void onFailure(@Nullable LitbError apiLitbError) {

    }

}
