package com.zalleren.android.youtube.utils;

import android.os.AsyncTask;

import com.google.api.services.youtube.model.Video;
import com.zalleren.android.youtube.base.BaseYouTubeActivity;
import com.zalleren.android.youtube.thread.IRequestListener;
import com.zalleren.android.youtube.thread.ThreadPoolManager;

/**
 * Runs once an account is available and queues the lookup by id.
 */
class LitbYouTubeUtils$4 implements BaseYouTubeActivity.OnGoogleAccountGotListener {
    public final LitbYouTubeUtils utils;
    public final IRequestListener listener;
    public final String videoId;

    public LitbYouTubeUtils$4(LitbYouTubeUtils litbYouTubeUtils, String str, IRequestListener iRequestListener) {
        this.utils = litbYouTubeUtils;
        this.listener = iRequestListener;
        this.videoId = str;
    }

    @Override
    public void onGoogleAccountGot() {
        AsyncTask<String, Integer, Video> task = new LitbYouTubeUtils$4$1(this);
        // The video id serves as both the task key and the task argument.
        ThreadPoolManager.newInstance().excuteTask(this.videoId, task, new String[]{this.videoId});
    }
}
