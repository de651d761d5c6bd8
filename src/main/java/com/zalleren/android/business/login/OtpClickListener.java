/*
 * Routes a click to one of two static OTPActivity handlers chosen by the mode fixed at
 * construction: 0 runs onVerifyClick, and any other value runs onResendClick, each given the
 * stored activity.
 */
package com.zalleren.android.business.login;

import android.view.View;

public final class OtpClickListener implements View.OnClickListener{
    public final int mode;
    public final OTPActivity activity;

    public OtpClickListener(OTPActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                OTPActivity.onVerifyClick(activity,view);
                break;
            default:
                OTPActivity.onResendClick(activity,view);
                break;
        }
    }
}
