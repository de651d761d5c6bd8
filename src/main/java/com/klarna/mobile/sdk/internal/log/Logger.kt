package com.klarna.mobile.sdk.internal.log

import android.util.Log
import com.klarna.mobile.sdk.internal.component.AnalyticsLogger
import com.klarna.mobile.sdk.internal.component.Component

/**
 * SDK log output. The tag is the given string, or the simple class name of the object that logs.
 */
internal object Logger {

    private fun tagOf(target: Any?): String = when (target) {
        is String -> target
        null -> "KlarnaMobileSDK"
        else -> target.javaClass.simpleName
    }

    fun logError(parentComponent: Any?, message: String) {
        Log.e(tagOf(parentComponent), message)
    }

    fun logWarning(tag: Any?, message: String) {
        Log.w(tagOf(tag), message)
    }

    fun logInfo(target: Any?, message: String) {
        Log.i(tagOf(target), message)
    }

    fun error(target: Any?, message: String) = logError(target, message)

    fun debug(target: Any?, message: String) {
        Log.d(tagOf(target), message)
    }

    fun log(target: Any?, message: String) = debug(target, message)

    /** An error event named [tag] with [message], to log through AnalyticsLogger. */
    fun createTagged(component: Component?, tag: String?, message: String?) =
        AnalyticsLogger.createEventWithTag(component, tag, message)
}

/** Logs an error of the SDK under its own tag. */
internal fun logError(message: String) = Logger.logError(null, message)
