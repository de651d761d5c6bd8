// Stand-in for the VK SDK (com.vk:androidsdk 1.6.9; served, but its VKShareDialog extends the support
// library DialogFragment, which clashes with AndroidX). Nobody can sign in to VK here, so requests
// and shares fail as not signed in.
package com.vk.sdk.api;

import android.os.Handler;
import android.os.Looper;

/** A VK API call; with nobody signed in it fails on the main thread. */
public class VKRequest {

    public VKRequest() {
    }

    /** The class the answer is parsed into. */
    public void setModelClass(Class<?> modelClass) {
    }

    public void executeWithListener(VKRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new VKError("Not signed in to VK")));
    }

    public abstract static class VKRequestListener {

        public void onComplete(VKResponse response) {
        }

        public void onError(VKError error) {
        }
    }
}
