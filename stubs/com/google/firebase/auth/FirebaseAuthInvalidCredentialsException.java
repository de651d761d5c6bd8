// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served here.
// Nobody is signed in unless a test calls FirebaseAuth.setTestIdToken.
package com.google.firebase.auth;

/** The credential (for example the SMS code) was wrong. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {

    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
