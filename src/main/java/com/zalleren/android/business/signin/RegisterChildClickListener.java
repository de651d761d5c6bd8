/*
 * Sends clicks in the registration fragment to RegisterChildFragment's static register, terms or
 * privacy handlers, chosen by the selector. The fragment is passed along so the handler works on
 * that instance.
 */
package com.zalleren.android.business.signin;

import android.view.View;

public final class RegisterChildClickListener implements View.OnClickListener {
    public final int selector;
    public final RegisterChildFragment fragment;

    public RegisterChildClickListener(RegisterChildFragment registerChildFragment, int selector) {
        this.selector = selector;
        this.fragment = registerChildFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any selector other than 0 or 1 lands on the privacy handler.
        switch (this.selector) {
            case 0:
                RegisterChildFragment.onRegisterClick(this.fragment, view);
                return;
            case 1:
                RegisterChildFragment.onTermsClick(this.fragment, view);
                return;
            default:
                RegisterChildFragment.onPrivacyClick(this.fragment, view);
                return;
        }
    }
}
