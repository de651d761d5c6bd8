/*
 * Forwards focus changes to a static BaseLogInRegisterFragment handler chosen by the constructor
 * mode: 0 runs onAccountFocusChanged, and any other value runs onPasswordFocusChanged, each given
 * the fragment, view and focus flag.
 */
package com.zalleren.android.business.login;

import android.view.View;

public final class RegisterFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final BaseLogInRegisterFragment fragment;

    public RegisterFocusListener(BaseLogInRegisterFragment fragment, int mode){
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean focus) {
        switch (mode) {
            case 0:
                BaseLogInRegisterFragment.onAccountFocusChanged(fragment, view, focus);
                break;
            default:
                BaseLogInRegisterFragment.onPasswordFocusChanged(fragment, view, focus);

        }
    }
}
