package com.threatmetrix.TrustDefender.internal;

import android.content.Context;

/**
 * The SDK's native library. It is not shipped in this build, so it is never enabled.
 */
public class NativeBridge {

    public boolean isEnabled() {
        return false;
    }

    public String lookupValue(Context context, boolean firebaseAvailable) {
        return null;
    }

    public GenericToken requestToken(String requestId, String seed, Context context) {
        return null;
    }
}
