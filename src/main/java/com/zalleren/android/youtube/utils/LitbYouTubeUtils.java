package com.zalleren.android.youtube.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.a_2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.YouTubeScopes;
import com.google.api.services.youtube.model.Video;
import com.zalleren.android.R;
import com.zalleren.android.model.ImageReviewItem;
import com.zalleren.android.ui.widget.nineGridView.IReviewImage;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.ToastUtil;
import com.zalleren.android.youtube.base.BaseYouTubeActivity;
import com.zalleren.android.youtube.error.ErrorCode;
import com.zalleren.android.youtube.thread.IRequestListener;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LitbYouTubeUtils implements EasyPermissions.PermissionCallbacks {

    /**
     * Both formats only substitute the video id, so the returned string is the id itself unless
     * the format changes.
     */
    private static final String VIDEO_URL_FORMAT = "%s";
    private static final String THUMB_URL_FORMAT = "%s";
    public static final String YOUTUBE_SIGNIN_URL = "";

    public static final String PREF_ACCOUNT_NAME = "accountName";

    /**
     * Single shared instance; getInstance swaps its activity on every call, so every pending flow
     * uses whichever activity asked last.
     */
    private static LitbYouTubeUtils mInstance;

    private GoogleAccountCredential mCredential;
    private Activity mContext;
    private com.google.api.services.youtube.YouTube mService;

    /**
     * The credential and service are built once here and reused for the life of the singleton,
     * even when the activity changes.
     */
    private LitbYouTubeUtils(Activity context) {
        setContext(context);
        init();
    }

    public static YouTube getService(LitbYouTubeUtils utils) {
        return utils.mService;
    }

    private void acquireGooglePlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(mContext);
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            showPlayServicesErrorDialog(connectionStatusCode);
        }
    }

    public static Activity getContext(LitbYouTubeUtils utils) {
        return utils.mContext;
    }

    /**
     * EasyPermissions re-invokes this method after request code 1003 is granted, so it must stay
     * parameter-free in effect; a re-invocation receives no listener.
     */
    @AfterPermissionGranted(1003)
    private boolean chooseAccount(final BaseYouTubeActivity.OnGoogleAccountGotListener listener) {
        // True only when a saved account name was applied and the listener fired right away; false
        // means a chooser or a permission request is pending.
        boolean ret = false;
        if (EasyPermissions.hasPermissions(
                mContext, Manifest.permission.GET_ACCOUNTS)) {
            // Retrieve a preference value using its key
            String accountName = mContext.getPreferences(Context.MODE_PRIVATE).getString(
                    PREF_ACCOUNT_NAME, null);
            // A null name means no account was ever saved, so the user is asked to pick one with
            // request code 1000.
            if (accountName != null) {
                mCredential.setSelectedAccountName(accountName);
                if (listener != null) {
                    listener.onGoogleAccountGot();
                }
                ret = true;
            } else {
                // The listener is parked on the activity so the chooser result can resume the
                // flow; any other activity type loses the callback.
                if (mContext instanceof BaseYouTubeActivity) {
                    ((BaseYouTubeActivity) mContext).setOnGoogleAccountGotListener(listener);
                }
                // Start a dialog from which the user can choose an account
                mContext.startActivityForResult(
                        mCredential.newChooseAccountIntent(),
                        1000);
            }
        } else {
            // Request the GET_ACCOUNTS permission via a user dialog
            EasyPermissions.requestPermissions(
                    mContext,
                    "This app needs to access your Google account (via Contacts).",
                    1003,
                    Manifest.permission.GET_ACCOUNTS);
        }
        return ret;
    }

    /**
     * The default title appends the current time in milliseconds, so two uploads in the same
     * millisecond get the same title.
     */
    public void uploadVideo(final IRequestListener listener, final ImageReviewItem item) {
        uploadVideo(listener, item, "public",
                a_2.k("Shopora_Review_Photo_", System.currentTimeMillis()), "A video for Shopora reviews.");
    }

    /**
     * The first caller's activity builds the credential; later callers only replace the context
     * used for dialogs and intents.
     */
    public static LitbYouTubeUtils getInstance(Activity context) {
        if (mInstance == null) {
            mInstance = new LitbYouTubeUtils(context);
        }
        mInstance.setContext(context);
        return mInstance;
    }

    /**
     * The OAuth2 credential requests every YouTube scope and retries with exponential backoff; the
     * service sends requests with that credential.
     */
    private void init() {
        mCredential = GoogleAccountCredential.usingOAuth2(
                mContext, YouTubeScopes.all())
                .setBackOff(new ExponentialBackOff());

        HttpTransport transport = AndroidHttp.newCompatibleTransport();
        JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
        mService = new com.google.api.services.youtube.YouTube.Builder(
                transport, jsonFactory, mCredential)
                .setApplicationName("Shopora")
                .build();
    }

    /**
     * Checks whether the device currently has a network connection.
     *
     * @return true if the device has a network connection, false otherwise.
     */
    private boolean isDeviceOnline() {
        ConnectivityManager connMgr =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Check that Google Play services APK is installed and up to date.
     *
     * @return true if Google Play Services is available and up to
     * date on this device; false otherwise.
     */
    private boolean isGooglePlayServicesAvailable() {
        final int connectionStatusCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(mContext);
        return connectionStatusCode == ConnectionResult.SUCCESS;
    }

    /**
     * Display an error dialog showing that Google Play Services is missing
     * or out of date.
     *
     * @param connectionStatusCode code describing the presence (or lack of)
     *                             Google Play Services on this device.
     */
    public void showPlayServicesErrorDialog(final int connectionStatusCode) {
        // Request code 1002 identifies this dialog's result in the activity.
        Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(
                mContext, connectionStatusCode, 1002);
        dialog.show();
    }

    /**
     * The upload starts only once an account is available; the returned value is true only when
     * that happened synchronously.
     */
    public boolean compressAndUploadVideo(@NonNull final IRequestListener listener, final @NonNull ImageReviewItem item,
                                          final String privacyStatus, final String title, final String description, final String... tags) {
        return checkAccessability(new LitbYouTubeUtils$1(this, item, listener, privacyStatus, title, description, tags));
    }

    public String getThumbByVideoId(String videoId) {
        return String.format(THUMB_URL_FORMAT, videoId);
    }

    public String getVideoUrlById(String videoId) {
        return String.format(VIDEO_URL_FORMAT, videoId);
    }

    public boolean isYouTubeInstalled() {
        return AppUtil.checkAppExist(mContext, "");
    }

    public void loadVideoThumb(final IReviewImage reviewImage, final ImageView imageView, final GlideImageLoader imageLoader) {
        // A cached thumbnail url is used directly; otherwise the video is looked up and the url is
        // stored on the item for next time.
        if (!TextUtils.isEmpty(reviewImage.getVideoThumb())) {
            imageLoader.loadImage(reviewImage.getVideoThumb(), imageView);
        } else {
            searchVideoById(new IRequestListener<Video>() {
                @Override
                public void onStart(Object request) {

                }

                @Override
                public void onSuccess(Object request, Video response) {
                    // A null response leaves the image view unchanged; any missing part of the
                    // snippet-to-high-thumbnail chain shows the placeholder.
                    if (response != null) {
                        try {
                            String thumb = response.getSnippet().getThumbnails().getHigh().getUrl();
                            imageLoader.loadImage(thumb, imageView);
                            reviewImage.setVideoThumb(thumb);
                        } catch (Exception e) {
                            imageView.setImageResource(R.drawable.cateloading);
                        }
                    }
                }

                @Override
                public void onProgress(Object request, int progress) {

                }

                @Override
                public void onFailed(Object request, ErrorCode errorCode) {
                    imageView.setImageResource(R.drawable.cateloading);
                }
            }, reviewImage.getYouTubeVideoId());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // NOP
    }

    /**
     * Callback for when a permission is denied using the EasyPermissions
     * library.
     * @param requestCode The request code associated with the requested
     *         permission
     * @param list The requested permission list. Never null.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // NOP
    }

    private void setContext(Activity context) {
        // The weak reference is dropped at once, so mContext holds a strong reference to the
        // activity.
        mContext = new WeakReference<>(context).get();
    }

    /**
     * Checks run in order: network, Play services, account. Every failure path returns false
     * without calling the listener.
     */
    public boolean checkAccessability(BaseYouTubeActivity.OnGoogleAccountGotListener listener) {
        if (!isDeviceOnline()) {
            ToastUtil.showMessage(mContext, "No network connection available.");
        } else if (isGooglePlayServicesAvailable()) {
            // Once an account name is set on the credential, later calls skip the chooser and call
            // the listener straight away.
            if (mCredential.getSelectedAccountName() == null) {
                return chooseAccount(listener);
            } else {
                if (listener != null) {
                    listener.onGoogleAccountGot();
                }
                return true;
            }
        } else {
            // A Play services error dialog is shown only when the user can resolve the error;
            // otherwise nothing visible happens.
            acquireGooglePlayServices();
        }

        return false;
    }

    public boolean compressAndUploadVideo(final IRequestListener listener, final ImageReviewItem item) {
        return compressAndUploadVideo(listener, item, "public",
                a_2.k("Shopora_Review_Photo_", System.currentTimeMillis()), "A video for Shopora reviews.");
    }


    public void uploadVideo(final @NonNull IRequestListener listener, final @NonNull ImageReviewItem item,
                            final String privacyStatus, final String title, final String description, final String... tags) {
        checkAccessability(new LitbYouTubeUtils$2(this, item, privacyStatus, title, description, tags, listener));
    }

    public void searchVideo(final IRequestListener listener, final String query) {
        checkAccessability(new LitbYouTubeUtils$3(this, query, listener));
    }

    public void searchVideoById(final IRequestListener listener, final String videoId) {
        checkAccessability(new LitbYouTubeUtils$4(this, videoId, listener));
    }
}
