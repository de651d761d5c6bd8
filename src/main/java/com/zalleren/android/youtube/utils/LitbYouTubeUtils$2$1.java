package com.zalleren.android.youtube.utils;

import android.os.AsyncTask;

import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.google.api.services.youtube.model.Video;
import com.zalleren.android.youtube.error.ErrorCode;
import com.zalleren.android.youtube.manager.VideoUploader;
import com.zalleren.android.youtube.thread.IRequestListener;

import java.io.File;

/**
 * Uploads the item's video in the background, then reports the result on the main thread and
 * updates the item's status fields.
 */
class LitbYouTubeUtils$2$1 extends AsyncTask<String, Integer, Video> {

    public final LitbYouTubeUtils$2 parent;

    public LitbYouTubeUtils$2$1(LitbYouTubeUtils$2 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public Video doInBackground(String... strArr) {

        Video video = null;

        try {
            File videoFile = new File(this.parent.item.mVideoPath);

            // Compression progress is read here so upload progress continues from it rather than
            // from zero.
            int initialProgress = this.parent.item.mVideoUploadProgress;
            MediaHttpUploaderProgressListener progressListener = new LitbYouTubeUtils$2$1$1(this, initialProgress, videoFile);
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
            // These handlers run on the background thread, yet they show a dialog or start an
            // activity, which touches UI.
            if (e instanceof GooglePlayServicesAvailabilityIOException) {
                this.parent.utils.showPlayServicesErrorDialog(
                        ((GooglePlayServicesAvailabilityIOException) e).getConnectionStatusCode()
                );
            } else if (e instanceof UserRecoverableAuthIOException) {
                // Request code 1001 lets the activity retry after the user grants access.
                LitbYouTubeUtils.getContext(this.parent.utils).startActivityForResult(
                        ((UserRecoverableAuthIOException) e).getIntent(),
                        1001);
            } else if (e instanceof GoogleJsonResponseException) {
                if (((GoogleJsonResponseException) e).getStatusCode() == 401) {
                    // Status 401 is kept only so onPostExecute can report
                    // NOT_LOGGED_IN_ON_YOUTUBE; it is then overwritten.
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

        IRequestListener iRequestListener;
        // Any exception leaves the result null, so every failure reaches this branch. Status 4
        // with progress 0 marks the item as failed.
        if (result == null) {
            ErrorCode errorCode = ErrorCode.UNDEFINED;
            if (this.parent.item.mUploadStatus == 401) {
                errorCode = ErrorCode.NOT_LOGGED_IN_ON_YOUTUBE;
            }

            this.parent.item.mUploadStatus = 4;
            this.parent.item.mVideoUploadProgress = 0;
            if (this.parent.listener != null) {
                iRequestListener = this.parent.listener;
                iRequestListener.onFailed(this.parent.item, errorCode);
            }
        } else {
            // The item stores the video id as its link; status 3 marks success.
            this.parent.item.mVideoLink = result.getId();
            this.parent.item.mVideoUploadProgress = 100;
            this.parent.item.mUploadStatus = 3;
            if (this.parent.listener != null) {
                iRequestListener = this.parent.listener;
                iRequestListener.onSuccess(this.parent.item, result);
            }
        }
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);

        IRequestListener iRequestListener;
        // -1 is the start marker from the progress listener, not a percentage.
        if (progress[0] == -1) {
            this.parent.item.mUploadStatus = 2;
            if (this.parent.listener != null) {
                iRequestListener = this.parent.listener;
                iRequestListener.onStart(this.parent.item);
            }
        } else {
            this.parent.item.mVideoUploadProgress = progress[0];
            if (this.parent.listener != null) {
                iRequestListener = this.parent.listener;
                iRequestListener.onProgress(this.parent.item, progress[0]);
            }
        }
    }

    public static void publishStartProgress(LitbYouTubeUtils$2$1 task, Integer[] result) {
        task.publishProgress(result);
    }

    public static void publishProgressValue(LitbYouTubeUtils$2$1 task, Integer[] result) {
        task.publishProgress(result);
    }
}
