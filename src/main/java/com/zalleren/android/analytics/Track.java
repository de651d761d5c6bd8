package com.zalleren.android.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.reflect.TypeToken;
import com.zalleren.android.analytics.bean.GAEvent;
import com.zalleren.android.analytics.database.TrackDataEntity;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.featureAB.FeatureABValueManager;
import com.zalleren.android.featureAB.FeatureAbHelper;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.util.GsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics hits. Screen and event hits are stored (TrackDataManager) and sent later by
 * the track service through {@link #uploadGATrackData}; e-commerce and named events go to
 * Firebase at once; Facebook app events go through {@link #getAppEventsLogger()}.
 */
public class Track {

    private static final ILogger logger = LoggerFactory.getLogger("Track");

    private static volatile Track singleton;

    /** Values ("&cm1" ...) set once and sent with every later hit. */
    private final Map<String, String> sessionValues = new HashMap<>();

    private AppEventsLogger appEventsLogger;

    public static Track getSingleton() {
        if (singleton == null) {
            synchronized (Track.class) {
                if (singleton == null) {
                    singleton = new Track();
                }
            }
        }
        return singleton;
    }

    private FirebaseAnalytics firebase() {
        return FirebaseAnalytics.getInstance(BoxApplication.getInstance());
    }

    public AppEventsLogger getAppEventsLogger() {
        if (appEventsLogger == null) {
            appEventsLogger = AppEventsLogger.newLogger(BoxApplication.getInstance());
        }
        return appEventsLogger;
    }

    /** Stores an event hit (category, action, label) of the screen, with its custom dimensions. */
    public void GAEventTrack(int priority, String screenName, String eventCategory, String eventAction,
                             String eventLabel, Map<String, String> trackDimensionValues) {
        TrackDataManager manager = TrackDataManager.getInstance();
        Map<String, String> trackData = manager.generateEventTrackData(eventCategory, eventAction, eventLabel);
        trackData.putAll(sessionValues);
        manager.insertTrackData(priority, "track_type_event", screenName, trackData,
                manager.generateEventLogData(eventCategory, eventAction, eventLabel), trackDimensionValues);
    }

    public void GAEventTrack(GAEvent event) {
        if (event == null) {
            return;
        }
        GAEventTrack(event.getPriority(), event.getScreenName(), event.getEventCategory(), event.getEventAction(),
                event.getEventLabel(), event.getTrackDimensionValues());
    }

    /** Stores a screen-view hit. */
    public void GAScreenTrack(int priority, String screenName) {
        TrackDataManager manager = TrackDataManager.getInstance();
        Map<String, String> trackData = manager.generateScreenUrlTrackData();
        trackData.putAll(sessionValues);
        manager.insertTrackData(priority, "track_type_screen", screenName, trackData, manager.generateScreenLogData());
    }

    /** Sets a value (a custom metric such as "&cm1") that goes with every later hit. */
    public void GAEventTrackSet(String key, String value) {
        if (key != null) {
            sessionValues.put(key, value);
        }
    }

    public void SetCustomerId(String customerId) {
        firebase().setUserId(customerId);
    }

    public void sendFireBaseEvent(String eventName, Bundle params) {
        firebase().logEvent(eventName, params);
    }

    /** The purchase of an order, as a Firebase e-commerce event. */
    public void FireBaseEcommerceTrack(String transactionId, double value, String currency) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        firebase().logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }

    public void FireBaseEcommerceTrack(String transactionId, String value, String currency) {
        double amount = 0;
        try {
            amount = TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            logger.w("FireBaseEcommerceTrack value: " + value);
        }
        FireBaseEcommerceTrack(transactionId, amount, currency);
    }

    /** The order's gross profit, as an event apart from the purchase. */
    public void sendFirebaseNonPurchaseEvent(String transactionId, double value, String currency) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        firebase().logEvent("non_purchase", bundle);
    }

    /** Tells analytics which A/B variant of each current feature this user has. */
    public void setFeatureValues() {
        for (String key : FeatureAbHelper.getInstance().currentAbArray()) {
            firebase().setUserProperty(key, FeatureABValueManager.getFeatureBooleanValue(key) ? "B" : "A");
        }
    }

    /** Sends one stored hit: its data and dimensions become the parameters of an event named by its type. */
    public void uploadGATrackData(TrackDataEntity entity) {
        if (entity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        putAll(bundle, entity.getMTrackData());
        putAll(bundle, entity.getMTrackDimensionValues());
        if (!TextUtils.isEmpty(entity.getMScreenName())) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, entity.getMScreenName());
        }
        String type = TextUtils.isEmpty(entity.getMTrackType()) ? "track_type_event" : entity.getMTrackType();
        firebase().logEvent(type, bundle);
    }

    private static void putAll(Bundle bundle, String json) {
        if (TextUtils.isEmpty(json) || "null".equals(json)) {
            return;
        }
        try {
            Map<String, String> map = GsonUtils.getGsonInstance().fromJson(json,
                    new TypeToken<HashMap<String, String>>() { }.getType());
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    bundle.putString(entry.getKey().replace("&", ""), entry.getValue());
                }
            }
        } catch (Exception e) {
            logger.w("uploadGATrackData: " + e.getMessage());
        }
    }
}
