// Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha:recaptcha), which is not served here.
// No token is ever given, so the app goes on without one.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {

    /** A token for the action, to be checked by the backend. */
    Task<String> executeTask(RecaptchaAction action);
}
