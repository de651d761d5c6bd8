package com.zalleren.android.business.signin;

import android.view.View;

/**
 * Selector 0 signs in, 1 opens forgot password, and other values toggle password visibility.
 */
public final class SignInChildClickListener implements View.OnClickListener {
    public final int selector;
    public final SignInChildFragment fragment;

    public SignInChildClickListener(SignInChildFragment signInChildFragment, int selector) {
        this.selector = selector;
        this.fragment = signInChildFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                SignInChildFragment.onSignInClick(this.fragment, view);
                return;
            case 1:
                SignInChildFragment.onForgotPasswordClick(this.fragment, view);
                return;
            default:
                SignInChildFragment.onShowPasswordClick(this.fragment, view);
                return;
        }
    }
}
