package com.zalleren.android.youtube.utils;

import android.os.AsyncTask;

import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.services.youtube.model.Video;
import com.zalleren.android.youtube.error.ErrorCode;
import com.zalleren.android.youtube.manager.VideoSearcher;
import com.zalleren.android.youtube.thread.IRequestListener;

/**
 * Fetches a single video by id in the background.
 */
class LitbYouTubeUtils$4$1 extends AsyncTask<String, Integer, Video> {

    public final LitbYouTubeUtils$4 parent;

    public LitbYouTubeUtils$4$1(LitbYouTubeUtils$4 parent) {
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
            // Any exception, including the ones that open a dialog or activity, ends with a null
            // result and a failure callback.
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

        IRequestListener iRequestListener;

        // Failure is reported with ErrorCode.UNDEFINED only, whatever the cause.
        if (video == null) {
            if (this.parent.listener != null) {
                iRequestListener = this.parent.listener;
                iRequestListener.onFailed(this.parent.videoId, ErrorCode.UNDEFINED);
            }
        } else if (this.parent.listener != null) {
            iRequestListener = this.parent.listener;
            iRequestListener.onSuccess(this.parent.videoId, video);
        }
    }
}
