package com.klarna.mobile.sdk.util

/**
 * Runs the given block and returns its result, or null if it throws.
 */
internal fun <T> runSafely(block: () -> T): T? = try {
    // Errors are caught as well. A block that returns null cannot be told apart from one that
    // failed.
    block()
} catch (e: Throwable) {
    null
}
