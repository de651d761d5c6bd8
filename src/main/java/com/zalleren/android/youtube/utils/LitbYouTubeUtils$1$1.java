package com.zalleren.android.youtube.utils;

import com.zalleren.android.youtube.compressor.VideoCompress;
import com.zalleren.android.youtube.thread.IRequestListener;

import java.io.File;

/**
 * Receives compression callbacks and continues with the upload whether compression succeeds or
 * fails.
 */
class LitbYouTubeUtils$1$1 implements VideoCompress.CompressListener {

    public final File file;
    public final String compressedFilePath;
    public final LitbYouTubeUtils$1 parent;

    public LitbYouTubeUtils$1$1(LitbYouTubeUtils$1 parent,
                         File file,
                         String str) {
        this.parent = parent;
        this.file = file;
        this.compressedFilePath = str;
    }

    @Override
    public void onFail() {
        // On compression failure the original, uncompressed file is uploaded.
        LitbYouTubeUtils$1 accountListener = this.parent;
        accountListener.utils.uploadVideo(
                accountListener.listener,
                accountListener.item,
                accountListener.privacyStatus,
                accountListener.title,
                accountListener.description,
                accountListener.tags);
    }

    @Override
    public void onProgress(float f) {
        // Compression fills the first half of the bar: compressor progress 80 gives 40. The upload
        // then scales from that value to 100.
        int i = (int) (f * 0.5);
        LitbYouTubeUtils$1 accountListener = this.parent;
        accountListener.item.mVideoUploadProgress = i;
        IRequestListener iRequestListener = accountListener.listener;
        if (iRequestListener != null) {
            iRequestListener.onProgress(accountListener.item, i);
        }
    }

    @Override
    public void onStart() {
        LitbYouTubeUtils$1 accountListener = this.parent;
        // Status 2 is the same in-progress value the upload task sets when it starts.
        accountListener.item.mUploadStatus = 2;
        IRequestListener iRequestListener = accountListener.listener;
        if (iRequestListener != null) {
            iRequestListener.onStart(accountListener.item);
        }
    }

    @Override
    public void onSuccess() {
        try {
            File file = this.file;
            // The original is deleted and the compressed output renamed into its path, so the
            // upload reads the same mVideoPath.
            if (file != null && file.exists()) {
                this.file.delete();
            }
            File file2 = new File(this.compressedFilePath);
            if (file2.exists()) {
                file2.renameTo(this.file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LitbYouTubeUtils$1 accountListener = this.parent;
        accountListener.utils.uploadVideo(
                accountListener.listener,
                accountListener.item,
                accountListener.privacyStatus,
                accountListener.title,
                accountListener.description,
                accountListener.tags);
    }
}
