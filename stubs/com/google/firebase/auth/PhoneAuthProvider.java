// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served here.
// Nobody is signed in unless a test calls FirebaseAuth.setTestIdToken.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.FirebaseException;

import java.util.concurrent.TimeUnit;

/**
 * Sends SMS verification codes. No SMS is sent here: with nobody signed in the request fails; once
 * a test has set an ID token the code counts as sent.
 */
public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /** Answers on the main thread through the callbacks. */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
            OnVerificationStateChangedCallbacks callbacks) {
        boolean available = FirebaseAuth.getInstance().testIdToken() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (available) {
                callbacks.onCodeSent("verification:" + phoneNumber, new ForceResendingToken());
            } else {
                callbacks.onVerificationFailed(new FirebaseException("Phone verification is not available"));
            }
        });
    }

    /** @throws IllegalArgumentException when the verification id or the code is empty */
    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (TextUtils.isEmpty(verificationId) || TextUtils.isEmpty(smsCode)) {
            throw new IllegalArgumentException("Cannot create PhoneAuthCredential without both verificationId and smsCode");
        }
        return new PhoneAuthCredential();
    }

    /** Lets a later request send the code again. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        /** The code was read from the SMS without the user typing it. */
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }
}
