package com.zalleren.android.youtube.utils;

import android.os.AsyncTask;

import com.google.api.services.youtube.model.SearchResult;
import com.zalleren.android.youtube.base.BaseYouTubeActivity;
import com.zalleren.android.youtube.thread.IRequestListener;
import com.zalleren.android.youtube.thread.ThreadPoolManager;

/**
 * Runs once an account is available and queues the search task.
 */
class LitbYouTubeUtils$3 implements BaseYouTubeActivity.OnGoogleAccountGotListener {
    public final LitbYouTubeUtils utils;
    public final IRequestListener listener;
    public final String query;

    public LitbYouTubeUtils$3(LitbYouTubeUtils litbYouTubeUtils, String str, IRequestListener iRequestListener) {
        this.utils = litbYouTubeUtils;
        this.listener = iRequestListener;
        this.query = str;
    }

    @Override
    public void onGoogleAccountGot() {
        AsyncTask<String, Integer, SearchResult> task = new LitbYouTubeUtils$3$1(this);
        // The query string serves as both the task key and the task argument.
        ThreadPoolManager.newInstance().excuteTask(this.query, task, new String[]{this.query});
    }
}
