/*
 * Sends free-form log text as JSON to a fixed tracking endpoint through one shared OkHttp client.
 * Each entry is tagged with the app launch time and device brand. Requests are queued
 * asynchronously through the Firebase performance wrapper, and both outcomes only go to the debug
 * log. It also caches in a static flag whether the app is a debuggable build.
 */
package com.zalleren.android.analytics.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.log.LoggerFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TrackLogRequest {

    public static final String TAG = TrackLogRequest.class.getSimpleName();

    public OkHttpClient mHttpClient;
    public Gson mGson;

    public TrackLogRequest() {
        // Connect timeout is 60 seconds and read and write timeouts are 20 seconds. The singleton
        // lets every post reuse this client.
        mHttpClient = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();

        mGson = new Gson();
    }

    public static TrackLogRequest getInstance() {
        return SingletonInstance.sInstance;
    }

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call, so creation is lazy and thread-safe under JVM class-initialization
     * rules.
     */
    public static class SingletonInstance {

        public static final TrackLogRequest sInstance = new TrackLogRequest();
    }

    public void post(String content) {
        TrackLog log = new TrackLog();
        // Launch time and brand are joined by an underscore, for example L_B.
        log.setIdentifier(BoxApplication.mAppLaunchTime + "_" + Build.BRAND);
        log.setContent(content);
        // Gson omits null fields by default, so a null content leaves the content key out of the
        // body.
        String jsonText = mGson.toJson(log);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonText);
        Request request = new Request.Builder().url(getUrl()).post(body).build();
        // The call is enqueued, so post returns at once, and the callbacks run on an OkHttp worker
        // thread.
        FirebasePerfOkHttpClient.enqueue(mHttpClient
                .newCall(request), new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LoggerFactory.getLogger(TAG).d(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoggerFactory.getLogger(TAG).d("Track log request successfully --> " + call.toString());
            }
        });
    }

    private String getUrl() {
        return "https://www.tracking.example:3000/admin/logs";
    }

    /**
     * -1 means not yet computed, 0 means not debuggable and 1 means debuggable. Once the value is
     * 0 or 1 it is never recomputed.
     */
    public static int sDebugable = -1;

    /**
     * Only the first call reads FLAG_DEBUGGABLE. A null context, an empty launch time or an
     * exception caches 0, so later calls return false even with a valid context.
     */
    public static boolean isDebugable(Context context) {
        if (sDebugable < 0) {
            try {
                if (context != null && !TextUtils.isEmpty(BoxApplication.mAppLaunchTime)) {
                    sDebugable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0;
                } else {
                    sDebugable = 0;
                }
            } catch (Exception e) {
                sDebugable = 0;
            }
        }
        return sDebugable == 1;
    }

    /**
     * Payload serialized by Gson, whose field names become the JSON keys identifier and content.
     */
    public static class TrackLog {

        public String identifier;
        public String content;


        public String getContent() {
            return content;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }
}
