// Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha:recaptcha), which is not served here.
// No token is ever given, so the app goes on without one.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {

    private Recaptcha() {
    }

    /** A client for the site key; its tasks always fail, as reCAPTCHA is not reachable here. */
    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forResult(action -> Tasks.forException(
                new IllegalStateException("reCAPTCHA is not available: no token for " + action.getAction())));
    }
}
