/*
 * Fetches a version answer from the Jupiter host and stores the plain-text reply as a saved
 * boolean flag. The constructor builds the single GET request from the host, the saved language
 * and a version string read from the app manifest metadata. get() then sends that request
 * asynchronously through the Firebase-instrumented OkHttp client. The client's cookie jar adds a
 * fixed host-only cookie to every request and drops any cookies the server returns. The listener,
 * if set before get(), is told the outcome on OkHttp's callback thread.
 */
package com.zalleren.android.request;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.util.FileUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class JupiterAPreparedRequest {

    public Request mRequest;
    /**
     * Each instance builds its own client. Its cookie jar ignores cookies from responses and hands
     * back the same single cookie on every load.
     */
    public OkHttpClient mHttpClient = new OkHttpClient.Builder().cookieJar(new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            Cookie.Builder builder = new Cookie.Builder();
            // The cookie is host-only, so it is sent only when the request host matches exactly.
            // The host is read again on each load rather than cached.
            Cookie cookie = builder.hostOnlyDomain(MatchInterfaceFactory.getMatchInterface().getJupiterHost())
                    .name("MSRV").value("A_201802231600").path("/").build();
            List<Cookie> cookies = new ArrayList<>();
            cookies.add(cookie);
            return cookies;
        }
    }).build();

    public JupiterAPreparedRequest(Context context) {
        mRequest = new Request.Builder().url(getUrl(context)).build();
    }

    public interface OnRequestListener{
        void onSuccess();
        void onFailed(String errorMsg);
    }

    /**
     * The callback reads the field only when the response arrives, so the listener must be set
     * before that happens to be notified.
     */
    public void setOnRequsetListener(OnRequestListener onRequsetListener) {
        mOnRequestListener = onRequsetListener;
    }

    public OnRequestListener mOnRequestListener;

    private String getUrl(Context context){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://").append(MatchInterfaceFactory.getMatchInterface().getJupiterHost()).append("/").append(FileUtil.loadString("pref_language")).append("/ajax2/version?v=");
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the string metadata entry from the manifest. If the package lookup fails, the
            // fixed "3.4.5" is appended instead.
            stringBuilder.append(info.metaData.getString("jupiter_version_code"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            stringBuilder.append("3.4.5");
        }
        return stringBuilder.toString();
    }
    public void get(){
        FirebasePerfOkHttpClient.enqueue(mHttpClient.newCall(mRequest), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(e != null){
                    LoggerFactory.getLogger(JupiterAPreparedRequest.class.getSimpleName()).w(e.getMessage());
                }
                // A network failure clears the flag, so a true value from an earlier run does not
                // survive.
                FileUtil.saveBoolean("shared_preferences_jupiter_a_prepared", false);
                // onFailed is skipped when no exception is passed, even though the flag has
                // already been cleared.
                if(mOnRequestListener != null && e != null){
                    mOnRequestListener.onFailed(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Only a body equal to "true", ignoring case, stores true; any other text,
                    // including an empty body, stores false. onSuccess follows whatever was
                    // stored, so the listener must read the flag to learn the answer.
                    FileUtil.saveBoolean("shared_preferences_jupiter_a_prepared", "true".equalsIgnoreCase(response.body().string()));
                } catch (Exception e) {
                    e.printStackTrace();
                    FileUtil.saveBoolean("shared_preferences_jupiter_a_prepared", false);
                }
                if(mOnRequestListener != null){
                    mOnRequestListener.onSuccess();
                }
            }
        });
    }
}
