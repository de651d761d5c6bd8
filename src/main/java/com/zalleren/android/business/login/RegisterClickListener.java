/*
 * Routes a click to one of two static BaseLogInRegisterFragment handlers, chosen by the mode fixed
 * at construction: 0 runs onPasswordVisibilityToggled, and any other value runs
 * onPhoneCodeClicked, each given the stored fragment and view.
 */
package com.zalleren.android.business.login;

import android.view.View;

public final class RegisterClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseLogInRegisterFragment fragment;

    public RegisterClickListener(BaseLogInRegisterFragment fragment, int mode){
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                BaseLogInRegisterFragment.onPasswordVisibilityToggled(fragment, view);
                break;
            default:
                BaseLogInRegisterFragment.onPhoneCodeClicked(fragment, view);
                break;
        }
    }
}
