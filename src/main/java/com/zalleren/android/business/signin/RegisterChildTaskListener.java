/*
 * Acts as both the success and the failure callback of a Play services Task in the registration
 * fragment. It carries the RegisterReq so a static handler receives the request and fragment
 * explicitly once the task settles. The success value is cast to String, so the task must yield a
 * String.
 */
package com.zalleren.android.business.signin;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zalleren.android.entity.login.RegisterReq;

public final class RegisterChildTaskListener implements OnSuccessListener, OnFailureListener {
    public final int selector;
    public final RegisterChildFragment fragment;
    public final RegisterReq request;

    public RegisterChildTaskListener(RegisterChildFragment registerChildFragment, RegisterReq registerReq, int selector) {
        this.selector = selector;
        this.fragment = registerChildFragment;
        this.request = registerReq;
    }

    /**
     * Sets the same fields as the other constructor; only the argument order differs, so either
     * form builds an equivalent listener.
     */
    public RegisterChildTaskListener(RegisterReq registerReq, RegisterChildFragment registerChildFragment, int selector) {
        this.selector = selector;
        this.request = registerReq;
        this.fragment = registerChildFragment;
    }

    @Override
    public void onSuccess(Object obj) {
        // Selector 0 sends the string to the RegisterChildFragment$emailRegister$1$3 handler; any
        // other value sends it to onRecaptchaToken.
        switch (this.selector) {
            case 0:
                RegisterChildFragment$emailRegister$1$3.onRecaptchaSuccess(this.request, this.fragment, (String) obj);
                return;
            default:
                RegisterChildFragment.onRecaptchaToken(this.request, this.fragment, (String) obj);
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Here selector 1 picks the RegisterChildFragment$emailRegister$1$3 failure handler and
        // any other value picks onRecaptchaError. Fragment precedes request in both calls.
        switch (this.selector) {
            case 1:
                RegisterChildFragment$emailRegister$1$3.onRecaptchaFailure(this.fragment, this.request, exception);
                return;
            default:
                RegisterChildFragment.onRecaptchaError(this.fragment, this.request, exception);
                return;
        }
    }
}
