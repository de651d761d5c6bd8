package com.threatmetrix.TrustDefender.internal;

import android.content.Context;

/**
 * Makes the request token from the token seed when the Firebase token is there.
 */
public final class TokenFactory {
    private TokenFactory() {
    }

    public static boolean isAvailable(Context context) {
        return FirebaseTokenProvider.isAvailable();
    }

    public static GenericToken create(String requestId, AppFileStore store, String seed) {
        return new GenericToken(requestId, StringUtils.hashOf(seed));
    }
}
