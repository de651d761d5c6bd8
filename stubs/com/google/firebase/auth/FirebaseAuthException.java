// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served here.
// Nobody is signed in unless a test calls FirebaseAuth.setTestIdToken.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** A sign-in failure; errorCode names its kind, for example ERROR_INVALID_VERIFICATION_CODE. */
public class FirebaseAuthException extends FirebaseException {

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
    }
}
