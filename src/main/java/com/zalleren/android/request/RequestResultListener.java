package com.zalleren.android.request;

import com.zalleren.android.api.LitbError;

/**
 * Receives the outcome of a request: the parsed result on success, the parsed failure and the
 * wrapped error on failure. Both failure callbacks have empty defaults.
 */
public interface RequestResultListener {

    void onSuccess(RequestType type, Object result);

    default void onFailure(RequestType type, Object result) {
    }

    default void onFailure(LitbError error) {
    }
}
