package com.zalleren.android.youtube.compressor;

/**
 * Shrinks a large video before it is uploaded. No transcoder is available in this build, so every
 * compression reports onFail() after onStart(), and the caller uploads the original file.
 */
public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart();
        listener.onFail();
    }
}
