// Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha:recaptcha), which is not served here.
// No token is ever given, so the app goes on without one.
package com.google.android.recaptcha;

/** What the user is doing when the token is asked for. */
public final class RecaptchaAction {
    public static final RecaptchaAction LOGIN = new RecaptchaAction("login");
    public static final RecaptchaAction SIGNUP = new RecaptchaAction("signup");

    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
