/*
 * Implements three callback types in one class: Play services Task success and failure, and the
 * Facebook Graph JSON-object callback. The stored target is untyped, and each callback casts it to
 * what it needs. An instance used for Task results must be built with a SignInChildFragment, and
 * one used for Graph results with a SignInActivity; the wrong type throws ClassCastException.
 */
package com.zalleren.android.business.signin;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import org.json.JSONObject;

public final class SignInChildTaskListener implements OnSuccessListener, OnFailureListener, GraphRequest.GraphJSONObjectCallback {
    public final int selector;
    public final Object target;

    public SignInChildTaskListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onSuccess(Object obj) {
        // 0 hands the token string to the SignInChildFragment$initView$1$1$3 handler; any other
        // value hands it to onLoginRecaptchaToken.
        switch (this.selector) {
            case 0:
                SignInChildFragment$initView$1$1$3.onRecaptchaToken((SignInChildFragment) this.target, (String) obj);
                return;
            default:
                SignInChildFragment.onLoginRecaptchaToken((SignInChildFragment) this.target, (String) obj);
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Failures route differently: selector 1 uses the SignInChildFragment$initView$1$1$3
        // handler, and any other value uses onLoginRecaptchaFailure.
        switch (this.selector) {
            case 1:
                SignInChildFragment$initView$1$1$3.onRecaptchaFailure((SignInChildFragment) this.target, exception);
                return;
            default:
                SignInChildFragment.onLoginRecaptchaFailure((SignInChildFragment) this.target, exception);
                return;
        }
    }

    @Override
    public void onCompleted(JSONObject jSONObject, GraphResponse graphResponse) {
        // Ignores the selector; both the parsed JSON object and the full response go to
        // facebookGraphResult.
        SignInActivity.facebookGraphResult((SignInActivity) this.target, jSONObject, graphResponse);
    }
}
