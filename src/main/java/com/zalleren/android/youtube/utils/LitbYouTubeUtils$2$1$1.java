package com.zalleren.android.youtube.utils;

import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;

import java.io.File;
import java.io.IOException;

/**
 * Maps upload state onto the item's 0–100 progress, starting at the level the compression already
 * reached.
 */
class LitbYouTubeUtils$2$1$1 implements MediaHttpUploaderProgressListener {

    public final File videoFile;
    public final int initialProgress;
    public final LitbYouTubeUtils$2$1 uploadTask;

    public LitbYouTubeUtils$2$1$1(LitbYouTubeUtils$2$1 uploadTask,
                           int i,
                           File file) {
        this.uploadTask = uploadTask;
        this.initialProgress = i;
        this.videoFile = file;
    }

    @Override
    public void progressChanged(MediaHttpUploader mediaHttpUploader) throws IOException {
        int i;
        switch (mediaHttpUploader.getUploadState()) {
            case INITIATION_STARTED:
                i = this.initialProgress;
                // -1 marks the start of the upload
                if (i <= 0) {
                    LitbYouTubeUtils$2$1.publishStartProgress(
                            this.uploadTask,
                            new Integer[]{Integer.valueOf(-1)}
                    );
                    return;
                }
                return;
            case MEDIA_IN_PROGRESS:
                // scale uploaded bytes into the range from the initial progress to 100
                i = (int) (((((long) (100 - this.initialProgress)) * mediaHttpUploader.getNumBytesUploaded()) / this.videoFile.length()) + ((long) this.initialProgress));
                LitbYouTubeUtils$2$1.publishProgressValue(
                        this.uploadTask,
                        new Integer[]{Integer.valueOf(i)}
                );
                return;
            default:
                return;
        }
    }
}
