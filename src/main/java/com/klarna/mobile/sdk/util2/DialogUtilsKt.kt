/*
 * Shows a dialog only when its context unwraps to an Activity that is not finishing. Otherwise it
 * logs the reason, both locally and as a tagged failedToShowDialog analytics event for the given
 * component. Any throwable from the lookup or from show is caught and reported the same way. The
 * return value is isShowing, read after the attempt, so a dialog that was already visible reports
 * true even if nothing new was shown.
 */
package com.klarna.mobile.sdk.util2

import android.app.Activity
import android.app.Dialog
import com.klarna.mobile.sdk.analytics.logging.LogEventFactory
import com.klarna.mobile.sdk.internal.component.AnalyticsLogger
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.log.Logger

/**
 * Utility method to safely show the created dialog, handling edge-cases (invalid context).
 */
internal fun Dialog.showSafely(component: Component?): Boolean {
    try {
        val context = this.context
        // findActivity walks the ContextWrapper chain and returns null for a context that does not
        // wrap an Activity.
        val activity = context?.findActivity<Activity>()

        if (activity != null) {
            // Check if activity instance has already finished
            if (!activity.isFinishing) {
                this.show()
            } else {
                Logger.log(this, "Activity context instance is finishing, dialog will not be shown.")
                AnalyticsLogger.logEvent(
                    component,
                    LogEventFactory.createTagged(component, "failedToShowDialog", "Activity context instance is finishing, dialog will not be shown.")
                )
            }
        } else {
            val errorMessage = "Non activity context instance has been used to create a dialog/view: $context"
            Logger.log(this, errorMessage)
            AnalyticsLogger.logEvent(
                component,
                LogEventFactory.createTagged(component, "failedToShowDialog", errorMessage)
            )
        }
    } catch (anyException: Throwable) {
        Logger.log(this, "${anyException::class.java.simpleName}:${anyException.message}")
        AnalyticsLogger.logEvent(
            component,
            LogEventFactory.createTagged(component, "failedToShowDialog", "${anyException::class.java.simpleName}:${anyException.message}")
        )
    }
    return this.isShowing
}
