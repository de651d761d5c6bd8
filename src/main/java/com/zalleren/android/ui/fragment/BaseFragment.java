/*
 * Base class for the app's fragments. On attach it stores the host context, application context
 * and resources under several field names. It shows and hides a lazily created ProcessDialog for
 * loading states and toasts failure messages. Volley and gRPC requests passed to onBind are tied
 * to a LifecycleHelper and cancelled when the view is destroyed. It also keeps a string-keyed tag
 * map, and on first visibility it sends a screen tracking event looked up by class name.
 */
package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.LifecycleHelper;
import com.zalleren.RequestLifecycle;
import com.zalleren.android.R;
import com.zalleren.android.analytics.v2.IScreenName;
import com.zalleren.android.analytics.v2.TrackerDataHelper;
import com.zalleren.android.analytics.v2.TrackerEvent;
import com.zalleren.android.analytics.v2.TrackerUtilsKt;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.base.VisibilityFragment;
import com.zalleren.android.base.impl.IUiView;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.view.ProcessDialog;
import com.zalleren.android.util.ToastUtil;
import com.zalleren.grpc.GrpcRequest;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class BaseFragment extends VisibilityFragment implements
        RequestResultListener, RequestLifecycle, IScreenName, IUiView {
    /**
     * Set in onCreate from getActivity; onFailure uses it as the toast's context.
     */
    public Activity activity;

    /** The host activity and context, set on attach. */
    public Activity mActivity;

    public Context mContext;

    /** The host context, its application context and resources, under the names the screens use. */
    public Context context;
    public Context appContext;
    public Context mAppContext;
    public Resources mResources;

    public ProcessDialog processDialog;

    /** Retries of a failed first load; the screens retry up to a few times. */
    public int mRetryCount = 0;

    /** Same dialog as processDialog, once showProgressDialog has shown it. */
    public ProcessDialog mProgressDialog;

    /**
     * True from onDestroyView until the next onCreateView. onFailure shows no toast while it is
     * set.
     */
    public boolean viewDestroyed;

    public Resources resources;
    /**
     * Collects the requests passed to onBind so that cancelAllRequest can cancel them together.
     */
    private final LifecycleHelper helper = LifecycleHelper.create();
    public int counter = 0;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        this.context = context;
        appContext = context.getApplicationContext();
        mAppContext = appContext;
        mResources = context.getResources();
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    public void showLoading() {
        showProcessDialog();
    }

    public void hideLoading() {
        dismissProcessDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = new WeakReference<Activity>(getActivity()).get();

        // Needs the fragment to be attached, since getActivity must not be null here.
        resources = getActivity().getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewDestroyed = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean isForceLoad() {
        return false;
    }

    public void showProcessDialog() {
        // The dialog is created only while an activity is attached. Later calls show it again only
        // if it is hidden.
        if (processDialog == null) {
            if (getActivity() != null) {
                processDialog = new ProcessDialog(getActivity());
                processDialog.show();
            }
        } else {
            if (!processDialog.isShowing()) {
                processDialog.show();
            }
        }
    }

    public void showProgressDialog() {
        showProcessDialog();
        // mProgressDialog refers to the same instance and stays null if no activity was attached.
        mProgressDialog = processDialog;
    }

    public void dismissProcessDialog() {
        if ((processDialog != null) && processDialog.isShowing()) {
            processDialog.dismiss();
        }
    }

    public void onFailure(RequestType type, Object data) {

        if (getActivity() != null && !getActivity().isFinishing()) {

            if (!viewDestroyed) {
                // data must be a String; any other type throws ClassCastException. Three low-level
                // network messages, compared case-insensitively, are replaced with the localized
                // network-unavailable text before the toast is shown.
                String message = (String) data;
                if ("can't resolve host".equalsIgnoreCase(message)
                        || "socket time out".equalsIgnoreCase(message)
                        || "error, please try again".equalsIgnoreCase(message)) {
                    message = resources
                            .getString(R.string.SorryYournetworkisnotavailabe);
                }

                Toast.makeText(activity, message, Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    public void onSuccess(RequestType type, Object data) {

        if (getActivity() != null) {
            if (getActivity().isFinishing())
                return;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        // The dialog is dropped as well as dismissed, so the next view creates a fresh one.
        // Requests bound to the helper and those HttpManager holds for this fragment are both
        // cancelled, and viewDestroyed then silences later failure toasts.
        ToastUtil.cancelToast();
        dismissProcessDialog();
        processDialog = null;
        cancelAllRequest();
        super.onDestroyView();
        viewDestroyed = true;
        final HttpManager httpManager = HttpManager.getInstance();
        httpManager.cancelAll(this);
    }

    @Override
    public void cancelAllRequest() {
        helper.cancelAllRequest();
    }

    @Override
    public void onBind(Request request) {
        helper.onBind(request);
    }

    @Override
    public void onFailure(@Nullable LitbError error) {

    }

    @Override
    public void onBind(GrpcRequest request) {
        helper.onBind(request);
    }

    private Map<String, Object> mTagMap;

    /**
     * Returns defValue when the map has not been created, the key is missing or the stored value
     * is null. The cast is unchecked, so a wrong T fails only where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T getTag(String key, T defValue) {
        Map<String, Object> tagMap = getTagMap(false);
        final Object value = tagMap == null ? null : tagMap.get(key);
        return value != null ? (T) value : defValue;
    }

    public <T> void setTag(String key, T tag) {
        getTagMap(true).put(key, tag);
    }

    /**
     * The map is created only on a write, so reads before any setTag never allocate it.
     */
    private Map<String, Object> getTagMap(boolean forceCreate) {
        Map<String, Object> tagMap = mTagMap;
        if (tagMap == null && forceCreate) {
            tagMap = mTagMap = new HashMap<>();
        }
        return tagMap;
    }

    /**
     * Sends nothing when no tracker event is registered for this class's canonical name. Otherwise
     * it merges trackProperties, overrides the event's screen name only when screenName is
     * non-empty, stores the updated event and tracks it.
     */
    @Override
    public void onVisibleFirst() {
        //首次可见
        final String name = screenName();
        final Map<String, Object> properties = trackProperties();
        final TrackerEvent event = TrackerDataHelper.queryTrackerEvent(this.getClass().getCanonicalName());
        if (event != null) {
            event.addProperties(properties);
            if (!TextUtils.isEmpty(name)) {
                event.setScreenName(name);
            }
            TrackerDataHelper.updateTrackEvent(event);
            TrackerUtilsKt.trackScreenEvent(event);
        }
    }

    @NonNull
    @Override
    public String screenName() {
        // Returns "" when no event is registered, so by default onVisibleFirst keeps the event's
        // own name.
        final String canonicalName = this.getClass().getCanonicalName();
        final TrackerEvent event = TrackerDataHelper.queryTrackerEvent(canonicalName);
        return event != null ? event.getScreenName() : "";
    }

    @NonNull
    @Override
    public Map<String, Object> trackProperties() {
        // A new empty map on each call; subclasses override this to add their properties.
        return new HashMap<>();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logs the simple class name each time the fragment resumes.
        LogUtils.d(new StringBuilder("当前启动fragment = ").append(getClass().getSimpleName()).toString());
    }

    @Override
    public void showLoadingDialog() {
        // Uses the same ProcessDialog as showLoading.
        showProcessDialog();
    }

    @Override
    public void hideLoadingDialog() {
        dismissProcessDialog();
    }
}
