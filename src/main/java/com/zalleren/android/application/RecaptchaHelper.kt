package com.zalleren.android.application

import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient

/**
 * The reCAPTCHA client the sign-in and register pages ask for a token before they send. Null
 * until initRecaptcha has made it; the pages then go on without a token.
 */
object RecaptchaHelper {
    // The project's site key is not in the tree.
    private const val SITE_KEY = ""

    var tasksClient: RecaptchaTasksClient? = null
        private set

    /** Makes the client, then calls back whether or not that worked. */
    fun initRecaptcha(callback: () -> Unit) {
        Recaptcha.getTasksClient(BoxApplication.getInstance(), SITE_KEY)
            .addOnSuccessListener { client ->
                tasksClient = client
                callback.invoke()
            }
            .addOnFailureListener { callback.invoke() }
    }
}
