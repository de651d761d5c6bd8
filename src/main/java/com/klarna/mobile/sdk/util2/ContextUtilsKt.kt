package com.klarna.mobile.sdk.util2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import com.klarna.mobile.sdk.internal.component.AnalyticsLogger
import com.klarna.mobile.sdk.analytics.logging.LogEventFactory
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.log.Logger

/**
 * Returns the [Activity] instance of a given [Context] if present.
 */
internal inline fun <reified T : Activity> Context.findActivity(): T? {
    var context = this
    // Walks the wrapper chain inward and returns the first context of type T. Returns null if the
    // chain ends at a non-wrapper.
    while (context is ContextWrapper) {
        if (context is T) return context
        // Stops at a wrapper whose base is itself, which would otherwise loop forever.
        if (context == context.baseContext) break
        context = context.baseContext
    }
    return null
}

/**
 * @return the night mode value from [Configuration].
 */
internal fun getNightMode(context: Context): Int =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

/**
 * @return `true` if device has dark mode enabled
 */
internal fun Context.isDarkMode(): Boolean =
    getNightMode(this) == Configuration.UI_MODE_NIGHT_YES

/**
 * @return `true` if applications target android 11 or above
 */
@Suppress("BooleanMethodIsAlwaysInverted")
internal fun Context.isAndroid11OrAbove(): Boolean = getTargetSdkVersion() >= Build.VERSION_CODES.R

/**
 * @return application target SDK version
 */
internal fun Context.getTargetSdkVersion(): Int = applicationInfo.targetSdkVersion

/**
 * Checks if the device has the given system feature.
 *
 * @param name A feature defined in PackageManager.
 * @return True if the feature is available.
 */
internal fun Context.hasSystemFeature(name: String) =
    packageManager.hasSystemFeature(name)

/**
 * Starts an activity for the given intent, logging any failure.
 *
 * @return true if the activity was started, otherwise false.
 */
internal fun Context.startExternalActivity(component: Component?, intent: Intent): Boolean {
    // Only ActivityNotFoundException is reported to analytics. Any other failure is just logged.
    // Both cases return false.
    return try {
        this.startActivity(intent)
        true
    } catch (activityNotFoundException: ActivityNotFoundException) {
        val message = "ActivityNotFoundException was " +
            "thrown when trying to open external activity. " +
            "error: ${activityNotFoundException.message}"
        Logger.logError(this, message + "\nintent: $intent")
        AnalyticsLogger.logEvent(component, LogEventFactory.createTagged(component, "externalActivityNotFound", message))
        false
    } catch (throwable: Throwable) {
        Logger.logError(
            this,
            "Failed to open external activity when trying to open external app. error: ${throwable.message}"
        )
        false
    }
}

/**
 * Checks if browsable app or URI is installed in order to open it
 *
 * @return true if successful launch of an activity, otherwise false.
 */
internal fun Context.startActivityIfResolvable(
    component: Component?,
    intent: Intent,
    tryOpenDirectly: Boolean
): Boolean {
    // For targets 11 and above, package visibility can make resolveActivity return null even when
    // a handler exists. So the activity is started directly first.
    if (this.isAndroid11OrAbove() && tryOpenDirectly) {
        val didStartExternalActivity = startExternalActivity(component, intent)
        if (didStartExternalActivity) {
            return true
        }
    }
    // This startActivity call is not guarded, so ActivityNotFoundException reaches the caller. If
    // a direct attempt fails, execution falls through to the resolveActivity check.
    return if (isAndroid11OrAbove() && !tryOpenDirectly) {
        this.startActivity(intent)
        true
    } else if (intent.resolveActivity(this.packageManager) != null) {
        this.startActivity(intent)
        true
    } else {
        false
    }
}
