/*
 * Wraps the YouTube Data API for uploading review videos and looking videos up, as one shared
 * instance tied to the activity last passed to getInstance. Every public request goes through
 * checkAccessability, which checks the network, then Google Play services, then picks a Google
 * account (asking for GET_ACCOUNTS first if needed), and only then calls an
 * OnGoogleAccountGotListener built for that request. Each such listener runs an AsyncTask on
 * ThreadPoolManager that calls VideoUploader or VideoSearcher with the shared YouTube client and
 * reports to an IRequestListener from AsyncTask's main-thread callbacks. Large videos are
 * compressed first, and upload tasks write status, progress and the video id into the
 * ImageReviewItem.
 */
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
import androidx.coordinatorlayout.widget.StringLogHelpers;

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
import com.zalleren.android.config.GlobalConstants;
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

import pub.devrel.easypermissions.EasyPermissions;
import com.zalleren.android.youtube.compressor.VideoCompress;
import java.io.File;
import com.zalleren.android.util.CameraHelper;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import java.io.IOException;
import android.os.AsyncTask;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.zalleren.android.youtube.manager.VideoUploader;
import com.zalleren.android.youtube.thread.ThreadPoolManager;
import com.google.api.services.youtube.model.SearchResult;
import com.zalleren.android.youtube.manager.VideoSearcher;

/**
 * Implements EasyPermissions.PermissionCallbacks so the GET_ACCOUNTS request made in chooseAccount
 * can resume; the owning activity has to forward its permission results to
 * onRequestPermissionsResult for onPermissionsGranted or onPermissionsDenied to run.
 */
public class LitbYouTubeUtils implements EasyPermissions.PermissionCallbacks {

    private static final String VIDEO_URL_FORMAT = "%s";
    private static final String THUMB_URL_FORMAT = "%s";
    public static final String YOUTUBE_SIGNIN_URL = "";

    /**
     * Key under which chooseAccount looks up a saved account name in the current activity's
     * private preferences; this class only reads it.
     */
    public static final String PREF_ACCOUNT_NAME = "accountName";

    /**
     * Created on the first getInstance call and reused afterwards, so the credential and client
     * below are built once per process.
     */
    private static LitbYouTubeUtils mInstance;

    /**
     * OAuth2 credential for all YouTube scopes; a null selected account name is what sends
     * checkAccessability into chooseAccount.
     */
    private GoogleAccountCredential mCredential;
    private WeakReference<Activity> mContext;
    /**
     * Application context of the first activity, used for system services, toasts and the
     * credential because it outlives any single activity.
     */
    private Context mAppContext;
    /**
     * Client built once in init and shared by every upload and search task through getService.
     */
    private com.google.api.services.youtube.YouTube mService;
    /**
     * Listener waiting on the GET_ACCOUNTS request (code 1003); cleared on grant or denial, and a
     * second request made before the result replaces it.
     */
    private BaseYouTubeActivity.OnGoogleAccountGotListener mPermissionListener;

    private LitbYouTubeUtils(Activity context) {
        setContext(context);
        mAppContext = context.getApplicationContext();
        init();
    }

    /**
     * Gives the nested task classes the shared YouTube client.
     */
    public static YouTube getService(LitbYouTubeUtils utils) {
        return utils.mService;
    }

    /**
     * Shows the Play services dialog only when the error is user-resolvable; otherwise nothing is
     * shown and checkAccessability simply returns false.
     */
    private void acquireGooglePlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(mAppContext);
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            showPlayServicesErrorDialog(connectionStatusCode);
        }
    }

    /**
     * Used by the tasks to start the recovery intent carried by UserRecoverableAuthIOException
     * from the current activity.
     */
    public static Activity getContext(LitbYouTubeUtils utils) {
        return utils.mContext.get();
    }

    /**
     * When request code 1003 is granted, onPermissionsGranted calls this again with the listener
     * kept from the request.
     */
    private boolean chooseAccount(final BaseYouTubeActivity.OnGoogleAccountGotListener listener) {
        // True only when a saved account name was found and the listener ran synchronously; false
        // when the account picker (request 1000) or the permission request (1003) was started, in
        // which case the listener runs later, if at all.
        boolean ret = false;
        if (EasyPermissions.hasPermissions(
                mContext.get(), Manifest.permission.GET_ACCOUNTS)) {
            // Retrieve a preference value using its key
            String accountName = mContext.get().getPreferences(Context.MODE_PRIVATE).getString(
                    PREF_ACCOUNT_NAME, null);
            // Setting the name on the credential makes later checkAccessability calls skip this
            // method and call their listener at once.
            if (accountName != null) {
                mCredential.setSelectedAccountName(accountName);
                if (listener != null) {
                    listener.onGoogleAccountGot();
                }
                ret = true;
            } else {
                // The listener goes to the activity, which receives the picker result under
                // request code 1000; if the activity is not a BaseYouTubeActivity the listener is
                // not kept anywhere.
                if (mContext.get() instanceof BaseYouTubeActivity) {
                    ((BaseYouTubeActivity) mContext.get()).setOnGoogleAccountGotListener(listener);
                }
                // Start a dialog from which the user can choose an account
                mContext.get().startActivityForResult(
                        mCredential.newChooseAccountIntent(),
                        1000);
            }
        } else {
            // Request the GET_ACCOUNTS permission via a user dialog
            mPermissionListener = listener;
            // The request code 1003 is the one onPermissionsGranted matches to resume account
            // selection.
            EasyPermissions.requestPermissions(
                    mContext.get(),
                    "This app needs to access your Google account (via Contacts).",
                    1003,
                    Manifest.permission.GET_ACCOUNTS);
        }
        return ret;
    }

    /**
     * Uses public privacy, a title built by StringLogHelpers.withTime from a fixed prefix and the
     * current time in milliseconds, a fixed description and no tags, which arrive as an empty
     * array.
     */
    public void uploadVideo(final IRequestListener listener, final ImageReviewItem item) {
        uploadVideo(listener, item, "public",
                StringLogHelpers.withTime("Shopora_Review_Photo_", System.currentTimeMillis()), "A video for Shopora reviews.");
    }

    /**
     * The first caller's application context builds the credential; later callers only replace the
     * activity used for dialogs and intents.
     */
    public static LitbYouTubeUtils getInstance(Activity context) {
        if (mInstance == null) {
            mInstance = new LitbYouTubeUtils(context);
        }
        mInstance.setContext(context);
        return mInstance;
    }

    /**
     * Called once from the constructor, so the credential and the client that holds it stay the
     * same for the instance's whole life.
     */
    private void init() {
        mCredential = GoogleAccountCredential.usingOAuth2(
                mAppContext, YouTubeScopes.all())
                .setBackOff(new ExponentialBackOff());

        HttpTransport transport = AndroidHttp.newCompatibleTransport();
        JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
        // The client signs its requests with mCredential, so the account chosen later on that
        // credential applies to every call made through mService.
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
                (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, which counts as
        // offline.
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
                .isGooglePlayServicesAvailable(mAppContext);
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
        final Activity activity = mContext.get();
        // Posted to the main thread, as the upload and search tasks call this from the background.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(
                        activity, connectionStatusCode, 1002);
                dialog.show();
            }
        });
    }

    /**
     * The boolean is checkAccessability's result, so true means only that an account was ready and
     * the listener ran; if the item's video file does not exist, that listener does nothing and no
     * IRequestListener callback follows.
     */
    public boolean compressAndUploadVideo(@NonNull final IRequestListener listener, final @NonNull ImageReviewItem item,
                                          final String privacyStatus, final String title, final String description, final String... tags) {
        return checkAccessability(new CompressAndUploadAccountListener(this, item, listener, privacyStatus, title, description, tags));
    }

    public String getThumbByVideoId(String videoId) {
        return String.format(THUMB_URL_FORMAT, videoId);
    }

    public String getVideoUrlById(String videoId) {
        return String.format(VIDEO_URL_FORMAT, videoId);
    }

    public boolean isYouTubeInstalled() {
        return AppUtil.checkAppExist(mAppContext, "");
    }

    /**
     * A thumbnail URL already on reviewImage is loaded directly; otherwise the video is looked up
     * by id and its high-quality thumbnail URL is stored back on reviewImage, so the next call
     * skips the lookup.
     */
    public void loadVideoThumb(final IReviewImage reviewImage, final ImageView imageView, final GlideImageLoader imageLoader) {
        if (!TextUtils.isEmpty(reviewImage.getVideoThumb())) {
            imageLoader.loadImage(reviewImage.getVideoThumb(), imageView);
        } else {
            // The lookup passes through checkAccessability, so when offline or without Play
            // services neither callback runs and the image view is left as it was.
            searchVideoById(new IRequestListener<Video>() {
                @Override
                public void onStart(Object request) {

                }

                @Override
                public void onSuccess(Object request, Video response) {
                    if (response != null) {
                        try {
                            // Any null in the snippet, thumbnails or high entry throws here and is
                            // caught below, which shows the placeholder instead.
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
        // EasyPermissions dispatches the result back to onPermissionsGranted or
        // onPermissionsDenied on this object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the GET_ACCOUNTS request code is handled.
        if (requestCode == 1003) {
            BaseYouTubeActivity.OnGoogleAccountGotListener listener = mPermissionListener;
            // Cleared before chooseAccount runs, so if it has to ask for the permission again the
            // listener it stores is not wiped afterwards.
            mPermissionListener = null;
            chooseAccount(listener);
        }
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
        // The pending request's listener is dropped, so neither it nor its IRequestListener is
        // ever called for that request.
        mPermissionListener = null;
    }

    private void setContext(Activity context) {
        // Held weakly, so the singleton keeps no finished activity in memory.
        mContext = new WeakReference<>(context);
    }

    /**
     * Checks run in order: network, then Play services, then account. Returns true only when the
     * listener has already run synchronously; offline gives a toast and false, missing Play
     * services gives a dialog when resolvable and false, and in both cases the listener is never
     * called.
     */
    public boolean checkAccessability(BaseYouTubeActivity.OnGoogleAccountGotListener listener) {
        if (!isDeviceOnline()) {
            ToastUtil.showMessage(mAppContext, "No network connection available.");
        } else if (isGooglePlayServicesAvailable()) {
            // With no account yet, the outcome and timing of the listener call are whatever
            // chooseAccount decides.
            if (mCredential.getSelectedAccountName() == null) {
                return chooseAccount(listener);
            } else {
                if (listener != null) {
                    listener.onGoogleAccountGot();
                }
                return true;
            }
        } else {
            acquireGooglePlayServices();
        }

        return false;
    }

    /**
     * Same defaults as the short uploadVideo: public privacy, time-stamped title, fixed
     * description and no tags.
     */
    public boolean compressAndUploadVideo(final IRequestListener listener, final ImageReviewItem item) {
        return compressAndUploadVideo(listener, item, "public",
                StringLogHelpers.withTime("Shopora_Review_Photo_", System.currentTimeMillis()), "A video for Shopora reviews.");
    }


    public void uploadVideo(final @NonNull IRequestListener listener, final @NonNull ImageReviewItem item,
                            final String privacyStatus, final String title, final String description, final String... tags) {
        // The check's boolean result is not passed back to the caller.
        checkAccessability(new UploadAccountListener(this, item, privacyStatus, title, description, tags, listener));
    }

    public void searchVideo(final IRequestListener listener, final String query) {
        checkAccessability(new SearchAccountListener(this, query, listener));
    }

    public void searchVideoById(final IRequestListener listener, final String videoId) {
        checkAccessability(new SearchByIdAccountListener(this, videoId, listener));
    }

    /**
     * Receives compression events for one compress-and-upload request and, whether compression
     * succeeds or fails, hands the request on to uploadVideo with the parameters kept in parent.
     */
    static class UploadAfterCompressListener implements VideoCompress.CompressListener {

        public final File file;
        public final String compressedFilePath;
        public final CompressAndUploadAccountListener parent;

        public UploadAfterCompressListener(CompressAndUploadAccountListener parent,
                             File file,
                             String compressedFilePath) {
            this.parent = parent;
            this.file = file;
            this.compressedFilePath = compressedFilePath;
        }

        /**
         * On failure the original, uncompressed file at item.mVideoPath is uploaded with the same
         * parameters.
         */
        @Override
        public void onFail() {
            CompressAndUploadAccountListener accountListener = this.parent;
            accountListener.utils.uploadVideo(
                    accountListener.listener,
                    accountListener.item,
                    accountListener.privacyStatus,
                    accountListener.title,
                    accountListener.description,
                    accountListener.tags);
        }

        @Override
        public void onProgress(float percent) {
            // Compression fills only the first half of the progress range; for example percent
            // 37.9 gives 18.95, truncated by the cast to 18.
            int progress = (int) (percent * 0.5);
            CompressAndUploadAccountListener accountListener = this.parent;
            // Stored on the item because the upload reads it as its starting progress and scales
            // the upload from there to 100.
            accountListener.item.mVideoUploadProgress = progress;
            IRequestListener iRequestListener = accountListener.listener;
            if (iRequestListener != null) {
                iRequestListener.onProgress(accountListener.item, progress);
            }
        }

        @Override
        public void onStart() {
            CompressAndUploadAccountListener accountListener = this.parent;
            // The same running status the upload task sets when it starts.
            accountListener.item.mUploadStatus = GlobalConstants.STATUS_UPLOAD_RUNNING;
            IRequestListener iRequestListener = accountListener.listener;
            if (iRequestListener != null) {
                // This is the only onStart the caller gets for a compressed upload, because the
                // upload skips its own start signal when it begins above zero.
                iRequestListener.onStart(accountListener.item);
            }
        }

        @Override
        public void onSuccess() {
            try {
                // Deleting the original and renaming the compressed output onto its path makes
                // item.mVideoPath point at the smaller file, which is what the upload task reads.
                if (this.file != null && this.file.exists()) {
                    this.file.delete();
                }
                File compressedFile = new File(this.compressedFilePath);
                if (compressedFile.exists()) {
                    compressedFile.renameTo(this.file);
                }
            } catch (Exception e) {
                // Errors here are only printed; the upload below runs regardless.
                e.printStackTrace();
            }

            CompressAndUploadAccountListener accountListener = this.parent;
            // This passes through checkAccessability again before UploadVideoTask starts.
            accountListener.utils.uploadVideo(
                    accountListener.listener,
                    accountListener.item,
                    accountListener.privacyStatus,
                    accountListener.title,
                    accountListener.description,
                    accountListener.tags);
        }
    }

    /**
     * Holds one compress-and-upload request's parameters until an account is available.
     */
    static class CompressAndUploadAccountListener implements BaseYouTubeActivity.OnGoogleAccountGotListener {
        public final LitbYouTubeUtils utils;
        public final ImageReviewItem item;
        public final IRequestListener listener;
        public final String privacyStatus;
        public final String title;
        public final String description;
        public final String[] tags;

        public CompressAndUploadAccountListener(LitbYouTubeUtils utils, ImageReviewItem item, IRequestListener listener, String privacyStatus, String title, String description, String[] tags) {
            this.utils = utils;
            this.item = item;
            this.listener = listener;
            this.privacyStatus = privacyStatus;
            this.title = title;
            this.description = description;
            this.tags = tags;
        }

        @Override
        public void onGoogleAccountGot() {
            File file = new File(this.item.mVideoPath);
            if (file.exists()) {
                // Compresses when the larger of the on-disk length and mVideoSize exceeds
                // 30000000; for example a 25000000-byte file with mVideoSize 31000000 gives
                // 31000000, which is over the limit.
                if (Math.max(file.length(), this.item.mVideoSize) > 30000000L) {
                    // The output path is derived by CameraHelper from the input path, and
                    // onSuccess later moves that file onto the input path.
                    String outputCompressedMediaFile = CameraHelper.getOutputCompressedMediaFile(this.item.mVideoPath);
                    VideoCompress.compressVideoLow(this.item.mVideoPath, outputCompressedMediaFile, new UploadAfterCompressListener(this, file, outputCompressedMediaFile));
                    return;
                }
                // Smaller files upload directly, starting from whatever progress the item already
                // holds.
                this.utils.uploadVideo(this.listener, this.item, this.privacyStatus, this.title, this.description, this.tags);
            }
        }
    }

    /**
     * Turns MediaHttpUploader state changes into progress values that UploadVideoTask publishes to
     * the main thread.
     */
    static class UploadProgressListener implements MediaHttpUploaderProgressListener {

        public final File videoFile;
        public final int initialProgress;
        public final UploadVideoTask uploadTask;

        public UploadProgressListener(UploadVideoTask uploadTask,
                               int initialProgress,
                               File videoFile) {
            this.uploadTask = uploadTask;
            this.initialProgress = initialProgress;
            this.videoFile = videoFile;
        }

        @Override
        public void progressChanged(MediaHttpUploader mediaHttpUploader) throws IOException {
            int progress;
            // Only initiation and in-progress states produce updates; completion and failure reach
            // the caller through onPostExecute instead.
            switch (mediaHttpUploader.getUploadState()) {
                case INITIATION_STARTED:
                    progress = this.initialProgress;
                    // -1 marks the start of the upload
                    if (progress <= 0) {
                        UploadVideoTask.publishStartProgress(
                                this.uploadTask,
                                new Integer[]{Integer.valueOf(-1)}
                        );
                        return;
                    }
                    // With a starting progress above zero, compression has already reported the
                    // start, so nothing is published.
                    return;
                case MEDIA_IN_PROGRESS:
                    // scale uploaded bytes into the range from the initial progress to 100
                    progress = (int) (((((long) (100 - this.initialProgress)) * mediaHttpUploader.getNumBytesUploaded()) / this.videoFile.length()) + ((long) this.initialProgress));
                    // For example, with initial progress 50 and 3000000 of 12000000 bytes sent: 50
                    // * 3000000 / 12000000 = 12 after integer division, plus 50 gives 62. The long
                    // arithmetic keeps the product from overflowing an int.
                    UploadVideoTask.publishProgressValue(
                            this.uploadTask,
                            new Integer[]{Integer.valueOf(progress)}
                    );
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Runs one upload off the main thread; the string parameters are not read, as the file path
     * comes from the parent's item.
     */
    static class UploadVideoTask extends AsyncTask<String, Integer, Video> {

        public final UploadAccountListener parent;

        public UploadVideoTask(UploadAccountListener parent) {
            super();
            this.parent = parent;
        }

        @Override
        public Video doInBackground(String... strArr) {

            Video video = null;

            try {
                File videoFile = new File(this.parent.item.mVideoPath);

                // Read once at start, so a compressed upload resumes from the value compression
                // left on the item, such as 50.
                int initialProgress = this.parent.item.mVideoUploadProgress;
                MediaHttpUploaderProgressListener progressListener = new UploadProgressListener(this, initialProgress, videoFile);
                video = VideoUploader.getInstance(
                        LitbYouTubeUtils.getService(this.parent.utils))
                        .uploadVideo(
                                progressListener,
                                videoFile,
                                this.parent.privacyStatus,
                                this.parent.title,
                                this.parent.description,
                                this.parent.tags
                        );

            } catch (Exception e) {
                // These handlers run on the background thread; the dialog is posted to the main
                // thread, the activity is started from here.
                if (e instanceof GooglePlayServicesAvailabilityIOException) {
                    this.parent.utils.showPlayServicesErrorDialog(
                            ((GooglePlayServicesAvailabilityIOException) e).getConnectionStatusCode()
                    );
                } else if (e instanceof UserRecoverableAuthIOException) {
                    LitbYouTubeUtils.getContext(this.parent.utils).startActivityForResult(
                            ((UserRecoverableAuthIOException) e).getIntent(),
                            1001);
                } else if (e instanceof GoogleJsonResponseException) {
                    // The 401 is parked in mUploadStatus as a marker that onPostExecute reads to
                    // pick the error code before overwriting it.
                    if (((GoogleJsonResponseException) e).getStatusCode() == 401) {
                        this.parent.item.mUploadStatus = 401;
                    }
                } else {
                    e.printStackTrace();
                }
            }

            return video;
        }

        @Override
        public void onPostExecute(Video result) {
            super.onPostExecute(result);

            // Any exception leaves the result null, so every failure reaches this branch. The failed
            // status with progress 0 marks the item as failed.
            if (result == null) {
                ErrorCode errorCode = ErrorCode.UNDEFINED;
                // An unauthorised response becomes NOT_LOGGED_IN_ON_YOUTUBE; every other failure
                // is reported as UNDEFINED.
                if (this.parent.item.mUploadStatus == 401) {
                    errorCode = ErrorCode.NOT_LOGGED_IN_ON_YOUTUBE;
                }

                this.parent.item.mUploadStatus = GlobalConstants.STATUS_UPLOAD_FAILED;
                this.parent.item.mVideoUploadProgress = 0;
                if (this.parent.listener != null) {
                    this.parent.listener.onFailed(this.parent.item, errorCode);
                }
            } else {
                // The item stores the video id as its link.
                this.parent.item.mVideoLink = result.getId();
                // On success progress is forced to 100 whatever the last published value was.
                this.parent.item.mVideoUploadProgress = 100;
                this.parent.item.mUploadStatus = GlobalConstants.STATUS_UPLOAD_COMPLETE;
                if (this.parent.listener != null) {
                    this.parent.listener.onSuccess(this.parent.item, result);
                }
            }
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            // -1 is the start signal sent by UploadProgressListener; it marks the item running and
            // calls onStart instead of reporting a progress value.
            if (progress[0] == -1) {
                this.parent.item.mUploadStatus = GlobalConstants.STATUS_UPLOAD_RUNNING;
                if (this.parent.listener != null) {
                    this.parent.listener.onStart(this.parent.item);
                }
            } else {
                // Every other value is a 0 to 100 percentage that is both stored on the item and
                // forwarded.
                this.parent.item.mVideoUploadProgress = progress[0];
                if (this.parent.listener != null) {
                    this.parent.listener.onProgress(this.parent.item, progress[0]);
                }
            }
        }

        /**
         * publishProgress is protected in AsyncTask, so UploadProgressListener, which is not a
         * subclass, publishes through these two helpers; both do the same thing.
         */
        public static void publishStartProgress(UploadVideoTask task, Integer[] result) {
            task.publishProgress(result);
        }

        public static void publishProgressValue(UploadVideoTask task, Integer[] result) {
            task.publishProgress(result);
        }
    }

    /**
     * Holds one upload's parameters until an account is available, then starts UploadVideoTask.
     */
    static class UploadAccountListener implements BaseYouTubeActivity.OnGoogleAccountGotListener {
        public final LitbYouTubeUtils utils;
        public final ImageReviewItem item;
        public final String privacyStatus;
        public final String title;
        public final String description;
        public final String[] tags;
        public final IRequestListener listener;

        public UploadAccountListener(LitbYouTubeUtils utils, ImageReviewItem item, String privacyStatus, String title, String description, String[] tags, IRequestListener listener) {
            this.utils = utils;
            this.item = item;
            this.privacyStatus = privacyStatus;
            this.title = title;
            this.description = description;
            this.tags = tags;
            this.listener = listener;
        }

        @Override
        public void onGoogleAccountGot() {
            AsyncTask<String, Integer, Video> task = new UploadVideoTask(this);
            // The path is passed as the task's parameter, but doInBackground reads it from the
            // item instead.
            ThreadPoolManager.newInstance().excuteTask(this.item.mVideoPath, task, new String[]{this.item.mVideoPath});
        }
    }

    /**
     * Runs a text search off the main thread and keeps only the first result.
     */
    static class SearchVideoTask extends AsyncTask<String, Integer, SearchResult> {

        public final SearchAccountListener parent;

        public SearchVideoTask(SearchAccountListener parent) {
            super();
            this.parent = parent;
        }

        @Override
        public SearchResult doInBackground(String... strArr) {
            SearchResult searchResult = null;

            try {
                List<SearchResult> search = VideoSearcher.getInstance(
                        LitbYouTubeUtils.getService(this.parent.utils))
                        .search(this.parent.query);
                // A null or empty result list leaves searchResult null, which onPostExecute
                // reports as a failure.
                if (!(search == null || search.isEmpty())) {
                    searchResult = search.get(0);
                }
            } catch (Exception e) {
                // Unlike the upload task, a GoogleJsonResponseException has no special case here
                // and is only printed.
                if (e instanceof GooglePlayServicesAvailabilityIOException) {
                    this.parent.utils.showPlayServicesErrorDialog(
                            ((GooglePlayServicesAvailabilityIOException) e).getConnectionStatusCode());
                } else if (e instanceof UserRecoverableAuthIOException) {
                    LitbYouTubeUtils.getContext(this.parent.utils).startActivityForResult(
                            ((UserRecoverableAuthIOException) e).getIntent(),
                            1001);
                } else {
                    e.printStackTrace();
                }
            }

            return searchResult;
        }

        @Override
        public void onPostExecute(SearchResult searchResult) {
            super.onPostExecute(searchResult);
            // No match and an exception look the same to the listener: onFailed with the query and
            // UNDEFINED.
            if (searchResult == null) {
                if (this.parent.listener != null) {
                    this.parent.listener.onFailed(this.parent.query, ErrorCode.UNDEFINED);
                }
            } else if (this.parent.listener != null) {
                this.parent.listener.onSuccess(this.parent.query, searchResult);
            }
        }
    }

    /**
     * Holds one text search until an account is available, then starts SearchVideoTask.
     */
    static class SearchAccountListener implements BaseYouTubeActivity.OnGoogleAccountGotListener {
        public final LitbYouTubeUtils utils;
        public final IRequestListener listener;
        public final String query;

        public SearchAccountListener(LitbYouTubeUtils utils, String query, IRequestListener listener) {
            this.utils = utils;
            this.listener = listener;
            this.query = query;
        }

        @Override
        public void onGoogleAccountGot() {
            AsyncTask<String, Integer, SearchResult> task = new SearchVideoTask(this);
            ThreadPoolManager.newInstance().excuteTask(this.query, task, new String[]{this.query});
        }
    }

    /**
     * Looks up one video by id off the main thread; the request object handed to the listener is
     * the video id.
     */
    static class SearchVideoByIdTask extends AsyncTask<String, Integer, Video> {

        public final SearchByIdAccountListener parent;

        public SearchVideoByIdTask(SearchByIdAccountListener parent) {
            super();
            this.parent = parent;
        }

        @Override
        public Video doInBackground(String... strArr) {
            Video video = null;

            try {
                video = VideoSearcher.getInstance(
                        LitbYouTubeUtils.getService(this.parent.utils))
                        .searchById(this.parent.videoId);

            } catch (Exception e) {
                if (e instanceof GooglePlayServicesAvailabilityIOException) {
                    this.parent.utils.showPlayServicesErrorDialog(
                            ((GooglePlayServicesAvailabilityIOException) e).getConnectionStatusCode());

                } else if (e instanceof UserRecoverableAuthIOException) {
                    LitbYouTubeUtils.getContext(this.parent.utils).startActivityForResult(
                            ((UserRecoverableAuthIOException) e).getIntent(),
                            1001);
                } else {
                    e.printStackTrace();
                }
            }

            return video;
        }

        @Override
        public void onPostExecute(Video video) {
            super.onPostExecute(video);

            // A missing video or any exception both reach the listener as onFailed with UNDEFINED.
            if (video == null) {
                if (this.parent.listener != null) {
                    this.parent.listener.onFailed(this.parent.videoId, ErrorCode.UNDEFINED);
                }
            } else if (this.parent.listener != null) {
                this.parent.listener.onSuccess(this.parent.videoId, video);
            }
        }
    }

    /**
     * Holds one id lookup until an account is available, then starts SearchVideoByIdTask.
     */
    static class SearchByIdAccountListener implements BaseYouTubeActivity.OnGoogleAccountGotListener {
        public final LitbYouTubeUtils utils;
        public final IRequestListener listener;
        public final String videoId;

        public SearchByIdAccountListener(LitbYouTubeUtils utils, String videoId, IRequestListener listener) {
            this.utils = utils;
            this.listener = listener;
            this.videoId = videoId;
        }

        @Override
        public void onGoogleAccountGot() {
            AsyncTask<String, Integer, Video> task = new SearchVideoByIdTask(this);
            ThreadPoolManager.newInstance().excuteTask(this.videoId, task, new String[]{this.videoId});
        }
    }
}
