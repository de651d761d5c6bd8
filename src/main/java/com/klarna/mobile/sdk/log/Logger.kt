/*
 * log and logError pass the target and message to LogConfig's formatDisabled and formatError.
 */
package com.klarna.mobile.sdk.log

fun log(target: Any, message: String) {
    LogConfig.formatDisabled(target, message)
}

fun logError(target: Any, message: String) {
    LogConfig.formatError(target, message)
}

fun logTagged(tag: String, message: String) {
}

fun logVerbose(target: Any, message: String) {
}
