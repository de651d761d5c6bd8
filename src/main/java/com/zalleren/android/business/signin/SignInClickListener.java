/*
 * Routes taps on the sign-in screen to SignInActivity's static back, Facebook, Google or skip
 * handlers, using the selector chosen when the listener is built.
 */
package com.zalleren.android.business.signin;

import android.view.View;

public final class SignInClickListener implements View.OnClickListener {
    public final int selector;
    public final SignInActivity activity;

    public SignInClickListener(SignInActivity signInActivity, int selector) {
        this.selector = selector;
        this.activity = signInActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 to 2 match exactly; 3 and any other value run the skip handler.
        switch (this.selector) {
            case 0:
                SignInActivity.onBackClick(this.activity, view);
                return;
            case 1:
                SignInActivity.onFacebookClick(this.activity, view);
                return;
            case 2:
                SignInActivity.onGoogleClick(this.activity, view);
                return;
            default:
                SignInActivity.onSkipClick(this.activity, view);
                return;
        }
    }
}
