package com.zalleren.android.youtube.utils;

import com.zalleren.android.model.ImageReviewItem;
import com.zalleren.android.util.CameraHelper;
import com.zalleren.android.youtube.base.BaseYouTubeActivity;
import com.zalleren.android.youtube.compressor.VideoCompress;
import com.zalleren.android.youtube.thread.IRequestListener;

import java.io.File;

/**
 * Runs once an account is available; compresses large videos before handing them to the upload
 * flow.
 */
class LitbYouTubeUtils$1 implements BaseYouTubeActivity.OnGoogleAccountGotListener {
    public final LitbYouTubeUtils utils;
    public final ImageReviewItem item;
    public final IRequestListener listener;
    public final String privacyStatus;
    public final String title;
    public final String description;
    public final String[] tags;

    public LitbYouTubeUtils$1(LitbYouTubeUtils litbYouTubeUtils, ImageReviewItem imageReviewItem, IRequestListener iRequestListener, String str, String str2, String str3, String[] strArr) {
        this.utils = litbYouTubeUtils;
        this.item = imageReviewItem;
        this.listener = iRequestListener;
        this.privacyStatus = str;
        this.title = str2;
        this.description = str3;
        this.tags = strArr;
    }

    @Override
    public void onGoogleAccountGot() {
        // If the file does not exist, nothing happens and the listener is never called.
        File file = new File(this.item.mVideoPath);
        if (file.exists()) {
            // The larger of the on-disk length and the recorded size is used, so either one above
            // 30,000,000 bytes triggers compression.
            if (Math.max(file.length(), this.item.mVideoSize) > 30000000L) {
                String outputCompressedMediaFile = CameraHelper.getOutputCompressedMediaFile(this.item.mVideoPath);
                VideoCompress.compressVideoLow(this.item.mVideoPath, outputCompressedMediaFile, new LitbYouTubeUtils$1$1(this, file, outputCompressedMediaFile));
                return;
            }
            this.utils.uploadVideo(this.listener, this.item, this.privacyStatus, this.title, this.description, this.tags);
        }
    }
}
