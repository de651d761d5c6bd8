// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served here.
// Nobody is signed in unless a test calls FirebaseAuth.setTestIdToken.
package com.google.firebase.auth;

/** A verification id with the SMS code typed for it; the stand-in checks neither. */
public class PhoneAuthCredential {

    PhoneAuthCredential() {
    }

    public String getProvider() {
        return PhoneAuthProvider.PROVIDER_ID;
    }
}
