package com.zalleren.android.application

import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient

/**
 * Holds the app's reCAPTCHA client; sign-in and register ask it for a token and make it on first
 * use.
 */
object RecaptchaHelper {
    /** The site key (placeholder, set per build). */
    private const val SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY"

    /** Null until initRecaptcha has made the client. */
    var tasksClient: RecaptchaTasksClient? = null
        private set

    /**
     * Makes the client; onReady runs once it is there or could not be made (tasksClient stays
     * null then).
     */
    fun initRecaptcha(onReady: () -> Unit = {}) {
        Recaptcha.getTasksClient(BoxApplication.getInstance(), SITE_KEY)
            .addOnSuccessListener {
                tasksClient = it
                onReady()
            }
            .addOnFailureListener { onReady() }
    }
}
