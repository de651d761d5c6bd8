package com.zalleren.android.youtube.utils;

import android.os.AsyncTask;

import com.google.api.services.youtube.model.Video;
import com.zalleren.android.model.ImageReviewItem;
import com.zalleren.android.youtube.base.BaseYouTubeActivity;
import com.zalleren.android.youtube.thread.IRequestListener;
import com.zalleren.android.youtube.thread.ThreadPoolManager;

/**
 * Runs once an account is available and queues the upload task.
 */
class LitbYouTubeUtils$2 implements BaseYouTubeActivity.OnGoogleAccountGotListener {
    public final LitbYouTubeUtils utils;
    public final ImageReviewItem item;
    public final String privacyStatus;
    public final String title;
    public final String description;
    public final String[] tags;
    public final IRequestListener listener;

    public LitbYouTubeUtils$2(LitbYouTubeUtils litbYouTubeUtils, ImageReviewItem imageReviewItem, String str, String str2, String str3, String[] strArr, IRequestListener iRequestListener) {
        this.utils = litbYouTubeUtils;
        this.item = imageReviewItem;
        this.privacyStatus = str;
        this.title = str2;
        this.description = str3;
        this.tags = strArr;
        this.listener = iRequestListener;
    }

    @Override
    public void onGoogleAccountGot() {
        AsyncTask<String, Integer, Video> task = new LitbYouTubeUtils$2$1(this);
        // The video path serves as the task key for ThreadPoolManager and is also the task's
        // argument.
        ThreadPoolManager.newInstance().excuteTask(this.item.mVideoPath, task, new String[]{this.item.mVideoPath});
    }
}
