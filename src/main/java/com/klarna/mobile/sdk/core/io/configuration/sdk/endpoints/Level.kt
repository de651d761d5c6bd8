/*
 * Endpoint logging levels, ordered by integer value from off (0) to all (3).
 */
package com.klarna.mobile.sdk.core.io.configuration.sdk.endpoints

internal enum class Level(val value: Int) {
    off(0),
    error(1),
    info(2),
    all(3)
}
