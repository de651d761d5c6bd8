// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served here.
// Nobody is signed in unless a test calls FirebaseAuth.setTestIdToken.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

/**
 * Signs users in. Nobody can be signed in here: sign-in fails as with a wrong code and no ID token
 * is given, unless a test has called {@link #setTestIdToken}; then any credential signs in and
 * that token is given.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private String testIdToken;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** For tests: makes sign-in succeed with this ID token; null makes it fail again. */
    public void setTestIdToken(String idToken) {
        testIdToken = idToken;
    }

    String testIdToken() {
        return testIdToken;
    }

    /** Language of the SMS texts; no SMS is sent here. */
    public void setLanguageCode(String languageCode) {
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        if (testIdToken == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_VERIFICATION_CODE", "The verification code is invalid."));
        }
        return Tasks.forResult(new AuthResult() { });
    }

    /** The signed-in user's ID token; fails when nobody is signed in. */
    public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        if (testIdToken == null) {
            return Tasks.forException(new FirebaseException("No user is signed in."));
        }
        return Tasks.forResult(new GetTokenResult(testIdToken));
    }
}
