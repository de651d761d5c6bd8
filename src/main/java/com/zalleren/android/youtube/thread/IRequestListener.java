package com.zalleren.android.youtube.thread;

import com.zalleren.android.youtube.error.ErrorCode;

/**
 * Progress of a YouTube request (upload, search) about the given request object.
 */
public interface IRequestListener<T> {

    void onStart(Object request);

    void onProgress(Object request, int progress);

    void onSuccess(Object request, T response);

    void onFailed(Object request, ErrorCode errorCode);
}
