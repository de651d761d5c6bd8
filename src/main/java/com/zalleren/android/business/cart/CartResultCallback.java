/*
 * Receives an activity result for the cart fragment, casts it to ActivityResult and forwards it to
 * one of two static handlers. Kind 0 goes to onLoginResult, and any other value goes to
 * onCheckoutResult.
 */
package com.zalleren.android.business.cart;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class CartResultCallback implements ActivityResultCallback {
    // Selects which result handler of the fragment is called.
    public final int kind;
    public final CartFragmentV2 fragment;

    public CartResultCallback(CartFragmentV2 cartFragmentV2, int kind) {
        this.kind = kind;
        this.fragment = cartFragmentV2;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        if (this.kind != 0) {
            CartFragmentV2.onCheckoutResult(this.fragment, (ActivityResult) obj);
        } else {
            CartFragmentV2.onLoginResult(this.fragment, (ActivityResult) obj);
        }
    }
}
