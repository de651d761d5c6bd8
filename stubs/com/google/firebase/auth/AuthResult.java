// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served here.
// Nobody is signed in unless a test calls FirebaseAuth.setTestIdToken.
package com.google.firebase.auth;

/** The outcome of a successful sign-in. */
public interface AuthResult {
}
