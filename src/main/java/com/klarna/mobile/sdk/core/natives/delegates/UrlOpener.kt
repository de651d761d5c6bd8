/*
 * Turns a url into an ACTION_VIEW intent and either checks that some app resolves it or starts it
 * from the application context. Both paths return false when the SDK has no application set.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import android.content.Intent
import android.net.Uri
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import com.klarna.mobile.sdk.internal.log.Logger

/**
 * Opens urls for the delegates in another app (browser, bank app).
 */
internal object UrlOpener {

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the application
     * context, not from an Activity.
     */
    private fun intent(url: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun canOpen(url: String?): Boolean {
        val context = KlarnaMobileSDKCommon.application ?: return false
        return url != null && intent(url).resolveActivity(context.packageManager) != null
    }

    fun open(url: String?): Boolean {
        val context = KlarnaMobileSDKCommon.application ?: return false
        if (url.isNullOrBlank()) return false
        // Any throwable from startActivity, such as no app handling the url, is logged and turned
        // into false.
        return try {
            context.startActivity(intent(url))
            true
        } catch (e: Throwable) {
            Logger.logError(this, "Failed to open url, exception: ${e.message}")
            false
        }
    }
}
